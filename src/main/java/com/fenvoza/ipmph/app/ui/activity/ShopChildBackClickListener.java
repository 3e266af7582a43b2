/*
 * Finishes the activity it was built with; the clicked view is ignored.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The back button of the shop catalog: closes the screen.
 */
class ShopChildBackClickListener implements View.OnClickListener {

    private final Activity activity;

    ShopChildBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
