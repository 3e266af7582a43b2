/*
 * Passes the tap to the activity's handleBack, which chooses between closing the sheet and closing
 * the screen. The listener keeps no state of its own.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The paper explanation's back footer: closes the sheet, or the screen.
 */
class FooterTwoClickListener implements View.OnClickListener {

    private final PaperExplorerActivity activity;

    FooterTwoClickListener(PaperExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBack();
    }
}
