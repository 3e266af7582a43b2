/*
 * Click handler that blocks the screen with the activity's mask and then calls startChangeCourse;
 * ChangeCourseHandler hides the mask when any reply arrives.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * "转入该课程": changes the card to the chosen course.
 */
class ChangeCourseClickListener implements View.OnClickListener {

    private final ZKUserChangeCourseActivity activity;

    ChangeCourseClickListener(ZKUserChangeCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.maskView.setVisibility(View.VISIBLE);
        activity.startChangeCourse();
    }
}
