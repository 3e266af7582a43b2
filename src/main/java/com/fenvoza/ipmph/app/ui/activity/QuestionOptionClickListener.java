/*
 * Enforces single choice on the five option boxes unless the current question's type is "X" or
 * "CaseAnalysis", then asks the activity to save the answer.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;

/**
 * An option box of the question screen: a single-choice question keeps only the tapped option
 * checked (multiple choice, types "X" and "CaseAnalysis", keeps several); the answer is then kept.
 */
class QuestionOptionClickListener implements View.OnClickListener {

    private final QuestionActivity activity;

    QuestionOptionClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String type = activity.currentQuestion.getString("type");
        if (!"X".equals(type) && !"CaseAnalysis".equals(type)) {
            for (CheckBox box : new CheckBox[] { activity.optionCheckA, activity.optionCheckB, activity.optionCheckC,
                    activity.optionCheckD, activity.optionCheckE }) {
                // Each box is set checked only if it is the tapped view. For example, tapping C
                // unchecks A, B, D and E.
                box.setChecked(box == v);
            }
        }
        // saveAnswer runs after the boxes have been adjusted, so it reads their final checked
        // state.
        activity.saveAnswer();
    }
}
