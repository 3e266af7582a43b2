/*
 * Attaches the four views of a question-option row to a QuestionViewAdapter.ViewHolder, and later
 * detaches them. The constructor finds each view by its id under the row root and stores it in the
 * matching holder field. unbind clears the same fields, and it can run only once for each binding.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class QuestionViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionViewAdapter.ViewHolder target;

  public QuestionViewAdapter$ViewHolder_ViewBinding(QuestionViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and the view to have the stated type, or the
    // lookup fails. The quoted field name is what the failure message reports.
    target.questionOptionChecked = Utils.findRequiredViewAsType(source, R.id.cb_question_option, "field 'questionOptionChecked'", CheckBox.class);
    target.webViewQuestionOption = Utils.findRequiredViewAsType(source, R.id.wb_question_option, "field 'webViewQuestionOption'", WebView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_question_result, "field 'ivResult'", ImageView.class);
    target.relLvQuestionView = Utils.findRequiredViewAsType(source, R.id.rel_question_view, "field 'relLvQuestionView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuestionViewAdapter.ViewHolder target = this.target;
    // On a second unbind, target is already null, so the call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionOptionChecked = null;
    target.webViewQuestionOption = null;
    target.ivResult = null;
    target.relLvQuestionView = null;
  }
}
