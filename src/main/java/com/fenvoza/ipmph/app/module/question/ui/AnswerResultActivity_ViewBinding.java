/*
 * Binds AnswerResultActivity's eight view fields by looking up their ids in a root view, which by
 * default is the window's decor view, and clears them again on unbind. Every lookup is a required
 * one, so the layout must contain each id, and the typed lookups cast the view to the field's
 * class.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class AnswerResultActivity_ViewBinding implements Unbinder {
  private AnswerResultActivity target;

  public AnswerResultActivity_ViewBinding(AnswerResultActivity target) {
    // Uses the whole window as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerResultActivity_ViewBinding(AnswerResultActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvAnsResuDui = Utils.findRequiredViewAsType(source, R.id.tv_ans_resu_dui, "field 'tvAnsResuDui'", TextView.class);
    // The two divider fields are plain View, so no type is checked for them.
    target.vAnsResuDui = Utils.findRequiredView(source, R.id.v_ans_resu_dui, "field 'vAnsResuDui'");
    target.tvAnsResuCuo = Utils.findRequiredViewAsType(source, R.id.tv_ans_resu_cuo, "field 'tvAnsResuCuo'", TextView.class);
    target.vAnsResuCuo = Utils.findRequiredView(source, R.id.v_ans_resu_cuo, "field 'vAnsResuCuo'");
    target.lvAnswerResult = Utils.findRequiredViewAsType(source, R.id.lv_answer_result, "field 'lvAnswerResult'", LRecyclerView.class);
    target.linAnsResuDui = Utils.findRequiredViewAsType(source, R.id.lin_ans_resu_dui, "field 'linAnsResuDui'", LinearLayout.class);
    target.linAnsResuCuo = Utils.findRequiredViewAsType(source, R.id.lin_ans_resu_cuo, "field 'linAnsResuCuo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnswerResultActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that touches them later gets a
    // NullPointerException.
    target.titleBar = null;
    target.tvAnsResuDui = null;
    target.vAnsResuDui = null;
    target.tvAnsResuCuo = null;
    target.vAnsResuCuo = null;
    target.lvAnswerResult = null;
    target.linAnsResuDui = null;
    target.linAnsResuCuo = null;
  }
}
