/*
 * Finishes whatever Activity it was built with, which returns to the previous screen on the back
 * stack. It is not tied to one screen type.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The back button of the FAQ question detail: closes the screen.
 */
class FaqBackClick implements View.OnClickListener {

    private final Activity activity;

    FaqBackClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
