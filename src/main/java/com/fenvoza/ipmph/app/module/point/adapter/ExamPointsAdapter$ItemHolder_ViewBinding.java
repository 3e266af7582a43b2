/*
 * Binds the exam point row holder's name text view from the row layout and clears it again on
 * unbind, which can succeed only once per binding.
 */
package com.fenvoza.ipmph.app.module.point.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class ExamPointsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ExamPointsAdapter.ItemHolder target;

  public ExamPointsAdapter$ItemHolder_ViewBinding(ExamPointsAdapter.ItemHolder target, View source) {
    this.target = target;

    target.examPointName = Utils.findRequiredViewAsType(source, R.id.examPointName, "field 'examPointName'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamPointsAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examPointName = null;
  }
}
