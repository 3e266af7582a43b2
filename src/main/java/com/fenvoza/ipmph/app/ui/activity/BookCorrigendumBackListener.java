/*
 * Click listener that calls finish() on the Activity passed in, with no other state and no checks.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The back button of the book errata detail: closes the screen.
 */
class BookCorrigendumBackListener implements View.OnClickListener {

    private final Activity activity;

    BookCorrigendumBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
