/*
 * Saves the shared ContentUtils.answerMap for this paper and user through UserAnswerDao, then
 * closes the question screen.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

import com.fenvoza.ipmph.app.dao.UserAnswerDao;
import com.fenvoza.ipmph.app.utils.ContentUtils;

/**
 * "交卷" of the question screen: keeps the answers given and closes the paper.
 */
class QuestionFootFourClickListener implements View.OnClickListener {

    private final QuestionActivity activity;

    QuestionFootFourClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The answers are saved before finish, so they are written even though the screen goes
        // away right after.
        UserAnswerDao.saveAnswers(activity.paperId, activity.userName, ContentUtils.answerMap);
        activity.finish();
    }
}
