/*
 * Expandable-list adapter over two parallel lists: courseNames gives the groups and
 * chapterNames.get(i) gives the children of group i. Group and child rows are each a single
 * Android TextView filled by text, and recycled rows are reused instead of inflated.
 */
package com.fenvoza.ipmph.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The chapter list of the course statistics (CoachClassScheduleActivity): each course with its
 * chapters under it.
 */
public class ChapterListAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    private final List<String> courseNames;
    /**
     * Must hold one inner list per course, in the same order; a missing entry makes
     * getChildrenCount throw IndexOutOfBoundsException for that group.
     */
    private final List<List<String>> chapterNames;

    public ChapterListAdapter(Context context, List<String> courseNames, List<List<String>> chapterNames) {
        this.inflater = LayoutInflater.from(context);
        this.courseNames = courseNames;
        this.chapterNames = chapterNames;
    }

    @Override
    public int getGroupCount() {
        return courseNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return chapterNames.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return courseNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return chapterNames.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so child ids repeat across groups; hasStableIds stays false to
        // match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return text(android.R.layout.simple_expandable_list_item_1, convertView, parent, courseNames.get(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return text(android.R.layout.simple_list_item_1, convertView, parent, chapterNames.get(groupPosition).get(childPosition));
    }

    private View text(int layoutId, View convertView, ViewGroup parent, String text) {
        // Both layouts have a TextView root, so the cast holds; ExpandableListView recycles group
        // and child rows as separate view types, so a reused view already has the layout asked
        // for.
        TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(layoutId, parent, false));
        view.setText(text);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be selected and lets their clicks reach an
        // OnChildClickListener.
        return true;
    }
}
