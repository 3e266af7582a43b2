/*
 * Calls finish() on the held Activity when clicked, so the screen closes with no confirmation.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The back button of the course change: closes the screen.
 */
class ChangeCourseBackListener implements View.OnClickListener {

    private final Activity activity;

    ChangeCourseBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
