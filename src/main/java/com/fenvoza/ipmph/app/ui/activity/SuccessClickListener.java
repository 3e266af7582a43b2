/*
 * Finishes the activity it was built with; the clicked view is ignored.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The button of the binding success dialog: closes the screen.
 */
class SuccessClickListener implements View.OnClickListener {

    private final Activity activity;

    SuccessClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
