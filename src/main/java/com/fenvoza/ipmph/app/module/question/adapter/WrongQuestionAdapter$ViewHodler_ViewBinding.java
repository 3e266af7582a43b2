/*
 * Attaches the six views of a wrong-question row to a WrongQuestionAdapter.ViewHodler by their ids
 * under the row root, and unbind clears them again. The five text views are checked as TextView.
 * topLine is taken as a plain View. Once target has been cleared, any further unbind throws.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class WrongQuestionAdapter$ViewHodler_ViewBinding implements Unbinder {
  private WrongQuestionAdapter.ViewHodler target;

  public WrongQuestionAdapter$ViewHodler_ViewBinding(WrongQuestionAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // Each typed lookup fails when its id is missing under source or the view is not a TextView.
    // The quoted field name labels the failure.
    target.number = Utils.findRequiredViewAsType(source, R.id.item_my_wrong_question_nubmer, "field 'number'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_my_wrong_question_date, "field 'date'", TextView.class);
    target.wrongNumber = Utils.findRequiredViewAsType(source, R.id.item_my_wrong_question_wrong_number, "field 'wrongNumber'", TextView.class);
    target.fatherName = Utils.findRequiredViewAsType(source, R.id.item_my_wrong_question_fathername, "field 'fatherName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_my_wrong_question_wrong_title, "field 'title'", TextView.class);
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
  }

  @Override
  public void unbind() {
    WrongQuestionAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.number = null;
    target.date = null;
    target.wrongNumber = null;
    target.fatherName = null;
    target.title = null;
    target.topLine = null;
  }
}
