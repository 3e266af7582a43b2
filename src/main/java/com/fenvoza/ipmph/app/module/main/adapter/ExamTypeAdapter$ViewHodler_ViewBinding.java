/*
 * Generated ButterKnife binder that fills and later clears the single text view of an
 * ExamTypeAdapter.ViewHodler.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class ExamTypeAdapter$ViewHodler_ViewBinding implements Unbinder {
  private ExamTypeAdapter.ViewHodler target;

  public ExamTypeAdapter$ViewHodler_ViewBinding(ExamTypeAdapter.ViewHodler target, View source) {
    this.target = target;

    target.tvLvExamType = Utils.findRequiredViewAsType(source, R.id.tv_lv_exam_type, "field 'tvLvExamType'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind() throw instead of running twice.
    ExamTypeAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLvExamType = null;
  }
}
