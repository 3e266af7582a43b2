/*
 * Moves the explanation to the previous question by calling the activity's previousQuestion. This
 * listener does no checks of its own.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The paper explanation's previous-question button.
 */
class PreviousClickListener implements View.OnClickListener {

    private final PaperExplorerActivity activity;

    PreviousClickListener(PaperExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previousQuestion();
    }
}
