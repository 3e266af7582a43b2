/*
 * Finishes the activity it was built with; the clicked view itself is ignored.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The back button of the shop goods detail: closes the screen.
 */
class ShopDetailBackClickListener implements View.OnClickListener {

    private final Activity activity;

    ShopDetailBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
