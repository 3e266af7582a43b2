/*
 * Finishes the held Activity; no setResult call happens here, so a caller waiting for a result
 * gets RESULT_CANCELED unless a result was set earlier.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The cancel button of the folder chooser: closes it without a choice.
 */
class CancelClick implements View.OnClickListener {

    private final Activity activity;

    CancelClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
