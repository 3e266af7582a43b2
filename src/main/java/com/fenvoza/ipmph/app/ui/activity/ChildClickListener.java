/*
 * Child-click listener for the course statistics' expandable chapter list; it handles no click
 * itself.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * A chapter of the course statistics' chapter list. The courseware screen it opened is the old
 * CoursewareActivity, which stays out of the build (the course package's copy is built), so the
 * tap is left to the list.
 */
class ChildClickListener implements ExpandableListView.OnChildClickListener {

    private final CoachClassScheduleActivity activity;

    ChildClickListener(CoachClassScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning false reports the click as unhandled, so the ExpandableListView goes on with
        // its default handling.
        return false;
    }
}
