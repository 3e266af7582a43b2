/*
 * Moves the explanation to the next question by calling the activity's nextQuestion. This listener
 * does no checks of its own.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The paper explanation's next-question button.
 */
class NextClickListener implements View.OnClickListener {

    private final PaperExplorerActivity activity;

    NextClickListener(PaperExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nextQuestion();
    }
}
