/*
 * Moves the question screen to the previous question by calling the activity's previousQuestion.
 * No check is made here.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * "上一题" of the question screen.
 */
class QuestionFootOneClickListener implements View.OnClickListener {

    private final QuestionActivity activity;

    QuestionFootOneClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previousQuestion();
    }
}
