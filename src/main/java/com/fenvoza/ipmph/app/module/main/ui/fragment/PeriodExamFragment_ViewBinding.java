/*
 * Assigns the fragment's timeline list, report text, icon and message bar fields from views found
 * by id in a view tree, and clears all four on unbind.
 */
package com.fenvoza.ipmph.app.module.main.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;

public class PeriodExamFragment_ViewBinding implements Unbinder {
  private PeriodExamFragment target;

  public PeriodExamFragment_ViewBinding(PeriodExamFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.classTimeLine = Utils.findRequiredViewAsType(source, R.id.classTimeLine, "field 'classTimeLine'", LRecyclerView.class);
    target.reportMsg = Utils.findRequiredViewAsType(source, R.id.reportMsg, "field 'reportMsg'", TextView.class);
    target.icNew = Utils.findRequiredViewAsType(source, R.id.icNew, "field 'icNew'", ImageView.class);
    target.msgRl = Utils.findRequiredViewAsType(source, R.id.msgRl, "field 'msgRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PeriodExamFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classTimeLine = null;
    target.reportMsg = null;
    target.icNew = null;
    target.msgRl = null;
  }
}
