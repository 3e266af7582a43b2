/*
 * Closes the Activity it holds when clicked; finish() is its only action, so nothing is saved or
 * confirmed first.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The back button of the book question detail: closes the screen.
 */
class BookMyQuestionBackListener implements View.OnClickListener {

    private final Activity activity;

    BookMyQuestionBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
