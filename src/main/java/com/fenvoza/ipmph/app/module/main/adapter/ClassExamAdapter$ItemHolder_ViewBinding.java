/*
 * Attaches the eight view fields of a ClassExamAdapter row holder to views found by id inside the
 * row's root view, and detaches them again. The constructor fills each field with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type. The
 * unbind method first clears the stored target and then nulls every field, so the holder no longer
 * keeps references to the row's views.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class ClassExamAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ClassExamAdapter.ItemHolder target;

  @UiThread
  public ClassExamAdapter$ItemHolder_ViewBinding(ClassExamAdapter.ItemHolder target, View source) {
    this.target = target;

    target.classPlan = Utils.findRequiredViewAsType(source, R.id.classPlan, "field 'classPlan'", LinearLayout.class);
    target.classReport = Utils.findRequiredViewAsType(source, R.id.classReport, "field 'classReport'", LinearLayout.class);
    target.classPlanTv = Utils.findRequiredViewAsType(source, R.id.classPlanTv, "field 'classPlanTv'", TextView.class);
    target.classPlanName = Utils.findRequiredViewAsType(source, R.id.classPlanName, "field 'classPlanName'", TextView.class);
    target.classPlanDate = Utils.findRequiredViewAsType(source, R.id.classPlanDate, "field 'classPlanDate'", TextView.class);
    target.classReportTv = Utils.findRequiredViewAsType(source, R.id.classReportTv, "field 'classReportTv'", TextView.class);
    target.classReportName = Utils.findRequiredViewAsType(source, R.id.classReportName, "field 'classReportName'", TextView.class);
    target.classReportDate = Utils.findRequiredViewAsType(source, R.id.classReportDate, "field 'classReportDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassExamAdapter.ItemHolder target = this.target;
    // The null check makes unbind single-use: after the first call has cleared target, a second
    // call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classPlan = null;
    target.classReport = null;
    target.classPlanTv = null;
    target.classPlanName = null;
    target.classPlanDate = null;
    target.classReportTv = null;
    target.classReportName = null;
    target.classReportDate = null;
  }
}
