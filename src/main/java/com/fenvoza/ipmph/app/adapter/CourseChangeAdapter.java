/*
 * Row adapter that shows each course's "name" column and gives the one chosen row its own
 * background.
 */
package com.fenvoza.ipmph.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.ipmph.app.R;

/**
 * The courses a card can change to (ZKUserChangeCourseActivity): one row per course with its
 * name; the chosen row is shown selected.
 */
public class CourseChangeAdapter extends RecordListAdapter {

    /**
     * -1 means no row is chosen.
     */
    private int selected = -1;

    public CourseChangeAdapter(Context context, CoursewareList list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void setData(CoursewareList list) {
        // Cleared when new data arrives, so the old index does not highlight a different course in
        // the new list.
        this.selected = -1;
        super.setData(list);
    }

    public void setSelected(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void bind(View view, int position) {
        ((TextView) view.findViewById(R.id.tv_item_zk_user_changecourse_name)).setText(list.getString(position, "name"));
        // Every row gets a colour, because a recycled view would otherwise keep the selected
        // background.
        view.setBackgroundColor(position == selected ? 0xFFDDEEFF : 0xFFFFFFFF);
    }
}
