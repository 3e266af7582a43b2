/*
 * Finishes the held Activity on click, returning to whichever screen started it; it relies on no
 * type of its own screen.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The back button of the book binding: closes the screen.
 */
class BindBooksBackClickListener implements View.OnClickListener {

    private final Activity activity;

    BindBooksBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
