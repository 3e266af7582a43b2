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
 * The choices of an old screen's spinner (exam types, error types, detail types, books): rows of
 * "key" (the id sent back) and "value" (the text shown).
 */
public class SpinnerDataAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final int layoutId;
    protected CoursewareList list;

    public SpinnerDataAdapter(Context context, CoursewareList list, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setData(CoursewareList list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** The column shown for a row. */
    protected String textOf(int position) {
        return list.getString(position, "value");
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.getRowCount();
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
        ((TextView) view.findViewById(R.id.item_myspinner2_tv)).setText(textOf(position));
        return view;
    }
}
