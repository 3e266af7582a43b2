/*
 * Finishes the Activity it was built with, which returns to whatever screen started the download
 * list on the back stack.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * "课件列表" of the download list: back to the courseware list that opened it.
 */
class HeadRightClick implements View.OnClickListener {

    private final Activity activity;

    HeadRightClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
