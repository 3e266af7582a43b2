/*
 * Switches the question screen to its question list view by calling showListMode. No state is kept
 * here.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * "未做题" of the question screen: shows the question list.
 */
class QuestionFootThreeClickListener implements View.OnClickListener {

    private final QuestionActivity activity;

    QuestionFootThreeClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showListMode();
    }
}
