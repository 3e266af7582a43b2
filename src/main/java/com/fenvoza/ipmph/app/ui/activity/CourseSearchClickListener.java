/*
 * Covers the course change screen with the loading mask and then starts loading the courses, so
 * the screen is covered before any request begins.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The search button of the course change: loads the courses of the chosen exam type and name.
 */
class CourseSearchClickListener implements View.OnClickListener {

    private final ZKUserChangeCourseActivity activity;

    CourseSearchClickListener(ZKUserChangeCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The mask is shown first so it is already visible when the load starts.
        activity.maskView.setVisibility(View.VISIBLE);
        activity.startLoadingCourses();
    }
}
