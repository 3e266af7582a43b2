/*
 * One listener is shared by the question screen's head buttons and the list. It chooses the action
 * from the tapped view's id.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

import com.fenvoza.ipmph.app.R;

/**
 * The question screen's head buttons and list: back leaves the paper, the right button shows the
 * question list, a tap on the list goes back to the question.
 */
class QuestionNavigationClickListener implements View.OnClickListener {

    private final QuestionActivity activity;

    QuestionNavigationClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.another_main_head_left) {
            activity.onBackPressed();
        } else if (v.getId() == R.id.another_main_head_right) {
            activity.showListMode();
        } else {
            activity.showQuestionMode();
        }
    }
}
