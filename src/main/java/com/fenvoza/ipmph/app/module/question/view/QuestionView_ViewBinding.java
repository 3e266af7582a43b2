/*
 * Links each @BindView field of QuestionView to its child view by resource id, which
 * ButterKnife.bind needs to fill those fields. The constructor looks up every id in the source
 * view and fails if a view is missing or has the wrong type. unbind clears all ten fields and may
 * be called only once.
 */
package com.fenvoza.ipmph.app.module.question.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.ScrollEditText;

public class QuestionView_ViewBinding implements Unbinder {
  private QuestionView target;

  /**
   * Uses the target itself as the view to search, which is the case for QuestionView's own call.
   */
  public QuestionView_ViewBinding(QuestionView target) {
    this(target, target);
  }

  public QuestionView_ViewBinding(QuestionView target, View source) {
    this.target = target;

    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.wbQuestionTitle = Utils.findRequiredViewAsType(source, R.id.wb_question_title, "field 'wbQuestionTitle'", WebView.class);
    target.tvCurrentAns = Utils.findRequiredViewAsType(source, R.id.question_current_ans, "field 'tvCurrentAns'", TextView.class);
    target.ansWebview = Utils.findRequiredViewAsType(source, R.id.question_details_ans_webview_v2, "field 'ansWebview'", WebView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.answerExplain, "field 'tvExplain'", TextView.class);
    target.explorerWebview = Utils.findRequiredViewAsType(source, R.id.question_details_ans_explorer_webview_v2, "field 'explorerWebview'", WebView.class);
      target.linAnsExplorer = Utils.findRequiredViewAsType(source, R.id.question_ans_explorer_layout, "field 'linAnsExplorer'", LinearLayout.class);
    target.etNnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etNnswer'", ScrollEditText.class);
    target.quesAnsConfirm = Utils.findRequiredViewAsType(source, R.id.question_ans_confirm, "field 'quesAnsConfirm'", TextView.class);
    target.lvQuestion = Utils.findRequiredViewAsType(source, R.id.lv_question, "field 'lvQuestion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionView target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionTitle = null;
    target.wbQuestionTitle = null;
    target.tvCurrentAns = null;
    target.ansWebview = null;
    target.tvExplain = null;
    target.explorerWebview = null;
    target.linAnsExplorer = null;
    target.etNnswer = null;
    target.quesAnsConfirm = null;
    target.lvQuestion = null;
  }
}
