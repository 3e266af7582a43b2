/*
 * Opens the activity's no-purchase dialog on a tap. The listener itself sends nothing and changes
 * no state.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The bind button: asks to confirm the chosen book first.
 */
class OkClickListener implements View.OnClickListener {

    private final ZKUserBindBooksActivity activity;

    OkClickListener(ZKUserBindBooksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showNoPurchaseDialog();
    }
}
