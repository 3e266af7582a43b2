package com.fenvoza.ipmph.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.ipmph.app.R;

/**
 * My feedback (OptionAndSuggestionActivity): one row per feedback with its title and time.
 */
public class SuggestionListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final int layoutId;
    private CoursewareList list;

    public SuggestionListAdapter(Context context, CoursewareList list, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setData(CoursewareList list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.getRowCount();
    }

    @Override
    public Object getItem(int position) {
        return list.getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(layoutId, parent, false);
        ((TextView) view.findViewById(R.id.tv_item_option_and_suggestion_title)).setText(list.getString(position, "title"));
        ((TextView) view.findViewById(R.id.tv_item_option_and_suggestion_time)).setText(list.getString(position, "addtime"));
        return view;
    }
}
