/*
 * Finishes the Activity it was built with, which returns to the previous screen on the back stack.
 * It accepts any Activity.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The back button of the download list: closes the screen.
 */
class HeadLeftClick implements View.OnClickListener {

    private final Activity activity;

    HeadLeftClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
