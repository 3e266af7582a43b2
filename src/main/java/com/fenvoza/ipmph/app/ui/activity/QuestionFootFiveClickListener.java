/*
 * Moves the question screen to the next question by calling the activity's nextQuestion. No check
 * is made here.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * "下一题" of the question screen.
 */
class QuestionFootFiveClickListener implements View.OnClickListener {

    private final QuestionActivity activity;

    QuestionFootFiveClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nextQuestion();
    }
}
