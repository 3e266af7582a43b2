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
 * The courses a card can change to (ZKUserChangeCourseActivity): one row per course with its
 * name; the chosen row is shown selected.
 */
public class CourseChangeAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final int layoutId;
    private CoursewareList list;
    private int selected = -1;

    public CourseChangeAdapter(Context context, CoursewareList list, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setData(CoursewareList list) {
        this.list = list;
        this.selected = -1;
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        this.selected = position;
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
        ((TextView) view.findViewById(R.id.tv_item_zk_user_changecourse_name)).setText(list.getString(position, "name"));
        view.setBackgroundColor(position == selected ? 0xFFDDEEFF : 0xFFFFFFFF);
        return view;
    }
}
