/*
 * Binds the number label and the square cell container of PaperResultAdapter.ViewHolder from an
 * inflated grid cell by resource id, failing with an exception naming the field if either is
 * absent or of the wrong type. unbind may run only once: it drops the holder and nulls both
 * fields, and a repeated call throws IllegalStateException.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.SquareRelativeLayout;

public class PaperResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaperResultAdapter.ViewHolder target;

  public PaperResultAdapter$ViewHolder_ViewBinding(PaperResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLvPaperResult = Utils.findRequiredViewAsType(source, R.id.tv_lv_paper_result, "field 'tvLvPaperResult'", TextView.class);
    target.relLvPaperResult = Utils.findRequiredViewAsType(source, R.id.rel_lv_paper_result, "field 'relLvPaperResult'", SquareRelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaperResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLvPaperResult = null;
    target.relLvPaperResult = null;
  }
}
