/*
 * Connects and disconnects the four view fields of AnswerResultAdapter.ViewHolder. The constructor
 * looks up each view by id in source and assigns it to target. unbind sets those fields back to
 * null and drops the reference to target.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class AnswerResultAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AnswerResultAdapter.ViewHolder target;

    public AnswerResultAdapter$ViewHolder_ViewBinding(AnswerResultAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or if the view is not of
        // the given class; the quoted text names the field in that error.
        target.itemMyWrongQuestionNouseNubmer = Utils.findRequiredViewAsType(source, R.id.item_my_wrong_question_nouse_nubmer, "field 'itemMyWrongQuestionNouseNubmer'", TextView.class);
        target.itemMyRightOrWrongQuestionNubmer = Utils.findRequiredViewAsType(source, R.id.item_my_right_or_wrong_question_nubmer, "field 'itemMyRightOrWrongQuestionNubmer'", TextView.class);
        target.itemMyRightOrWrongQuestionTitle = Utils.findRequiredViewAsType(source, R.id.item_my_right_or_wrong_question_title, "field 'itemMyRightOrWrongQuestionTitle'", TextView.class);
        target.itemRelMyWrongQuestion = Utils.findRequiredViewAsType(source, R.id.item_rel_my_wrong_question, "field 'itemRelMyWrongQuestion'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AnswerResultAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemMyWrongQuestionNouseNubmer = null;
        target.itemMyRightOrWrongQuestionNubmer = null;
        target.itemMyRightOrWrongQuestionTitle = null;
        target.itemRelMyWrongQuestion = null;
    }
}
