/*
 * Butter Knife binding for the dialog activity. The constructors look up its four views by id
 * inside the given root view, which defaults to the window's decor view, and assign them to the
 * activity's fields. unbind clears those fields again.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class MyErrQuestionUnitAlertDialogActivity_ViewBinding implements Unbinder {
  private MyErrQuestionUnitAlertDialogActivity target;

  public MyErrQuestionUnitAlertDialogActivity_ViewBinding(
      MyErrQuestionUnitAlertDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyErrQuestionUnitAlertDialogActivity_ViewBinding(
      MyErrQuestionUnitAlertDialogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and
    // names the field in the message.
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_layout_my_errquestion_header, "field 'tvQuestionCount'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.btn_layout_my_errquestion_ok, "field 'okBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_layout_my_errquestion_cancel, "field 'cancelBtn'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_layout_my_errquestion, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    MyErrQuestionUnitAlertDialogActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionCount = null;
    target.okBtn = null;
    target.cancelBtn = null;
    target.listView = null;
  }
}
