/*
 * Marks the tapped course as the course to change to. The activity's index, check flags, course id
 * and adapter highlight are updated together, so they always point at the same row.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A course of the course change list: becomes the chosen course (the one "转入该课程" changes to).
 */
class CourseItemClickListener implements AdapterView.OnItemClickListener {

    private final ZKUserChangeCourseActivity activity;

    CourseItemClickListener(ZKUserChangeCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedIndex = position;
        // Every flag is cleared first, so only one row ends up checked and an earlier choice does
        // not stay marked.
        activity.resetCheckedStates();
        activity.checkedStates.set(position, true);
        activity.courseId = activity.courses.getString(position, "id");
        activity.courseAdapter.setSelected(position);
    }
}
