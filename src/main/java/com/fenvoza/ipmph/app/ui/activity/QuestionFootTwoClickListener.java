/*
 * Saves the shared ContentUtils.answerMap for this paper and user through UserAnswerDao, and keeps
 * the screen open.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenvoza.ipmph.app.dao.UserAnswerDao;
import com.fenvoza.ipmph.app.utils.ContentUtils;

/**
 * "暂存" of the question screen: keeps the answers given so far.
 */
class QuestionFootTwoClickListener implements View.OnClickListener {

    private final QuestionActivity activity;

    QuestionFootTwoClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The save runs on the UI thread before the toast. The toast confirms only that
        // saveAnswers returned.
        UserAnswerDao.saveAnswers(activity.paperId, activity.userName, ContentUtils.answerMap);
        Toast.makeText(activity, "暂存成功", Toast.LENGTH_SHORT).show();
    }
}
