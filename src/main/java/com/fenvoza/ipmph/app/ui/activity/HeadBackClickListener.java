/*
 * Finishes the Activity it was built with, which returns to the previous screen on the back stack.
 * It accepts any Activity, not only the statistics screen.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The back button of the course statistics: closes the screen.
 */
class HeadBackClickListener implements View.OnClickListener {

    private final Activity activity;

    HeadBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
