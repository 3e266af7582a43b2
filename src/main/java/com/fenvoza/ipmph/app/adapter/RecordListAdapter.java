/*
 * Base adapter that holds a CoursewareList and leaves row drawing to subclasses: getView inflates
 * the given layout once per recycled view and calls bind with the row position.
 */
package com.fenvoza.ipmph.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenvoza.common.data.CoursewareList;

/**
 * The rows of an old screen's list or spinner (a CoursewareList), each drawn in the given item
 * layout by bind.
 */
public abstract class RecordListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final int layoutId;
    /**
     * Protected so that bind in subclasses can read columns directly; may be null until data
     * arrives.
     */
    protected CoursewareList list;

    protected RecordListAdapter(Context context, CoursewareList list, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setData(CoursewareList list) {
        this.list = list;
        // Replacing the list and then notifying makes the attached view query the count and rows
        // again.
        notifyDataSetChanged();
    }

    /** Shows row position in view (an item layout). */
    protected abstract void bind(View view, int position);

    @Override
    public int getCount() {
        // A null list counts as empty, so the view can be attached before any data arrives.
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
        bind(view, position);
        return view;
    }
}
