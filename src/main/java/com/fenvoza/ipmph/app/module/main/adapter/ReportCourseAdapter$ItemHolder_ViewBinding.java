/*
 * Connects a ReportCourseAdapter.ItemHolder to the progressTv and nameTv views of one row. Each
 * required, type-checked lookup is stored in the holder's field, and unbind nulls both fields.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class ReportCourseAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ReportCourseAdapter.ItemHolder target;

  public ReportCourseAdapter$ItemHolder_ViewBinding(ReportCourseAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportCourseAdapter.ItemHolder target = this.target;
    // Target is cleared first, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressTv = null;
    target.nameTv = null;
  }
}
