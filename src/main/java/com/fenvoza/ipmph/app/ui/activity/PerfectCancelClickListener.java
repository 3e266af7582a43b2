/*
 * Finishes the Activity it was built with, which leaves the form without sending anything. It
 * accepts any Activity.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The cancel button of the profile completion: closes the screen without activating.
 */
class PerfectCancelClickListener implements View.OnClickListener {

    private final Activity activity;

    PerfectCancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
