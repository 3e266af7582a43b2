/*
 * Finishes the Activity it was built with, which returns to the previous screen on the back stack.
 * It accepts any Activity.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The back button of the profile completion: closes the screen.
 */
class PerfectBackClickListener implements View.OnClickListener {

    private final Activity activity;

    PerfectBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
