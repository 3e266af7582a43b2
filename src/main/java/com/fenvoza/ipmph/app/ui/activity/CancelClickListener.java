/*
 * Click listener that finishes the Activity it was given; it holds no state beyond that reference.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The cancel button of the book binding: closes the screen without binding.
 */
class CancelClickListener implements View.OnClickListener {

    private final Activity activity;

    CancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
