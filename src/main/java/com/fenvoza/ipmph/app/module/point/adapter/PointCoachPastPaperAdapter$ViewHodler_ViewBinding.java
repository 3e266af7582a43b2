/*
 * Binds the five views of a past-paper row to the ViewHodler fields: a RoundProgressBar and four
 * TextViews, found by id under the row's root view. unbind nulls all five fields and allows only
 * one call.
 */
package com.fenvoza.ipmph.app.module.point.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.common.widget.RoundProgressBar;
import com.fenvoza.ipmph.app.R;

public class PointCoachPastPaperAdapter$ViewHodler_ViewBinding implements Unbinder {
  private PointCoachPastPaperAdapter.ViewHodler target;

  public PointCoachPastPaperAdapter$ViewHodler_ViewBinding(PointCoachPastPaperAdapter.ViewHodler target, View source) {
    this.target = target;

    // Each lookup casts to the declared class, so a layout whose view has this id but a different
    // type fails at bind time.
    target.pbItemMyPaperSchedule = Utils.findRequiredViewAsType(source, R.id.pb_item_my_paper_schedule, "field 'pbItemMyPaperSchedule'", RoundProgressBar.class);
    target.tvItemMyPaperProgress = Utils.findRequiredViewAsType(source, R.id.tv_item_my_paper_progress, "field 'tvItemMyPaperProgress'", TextView.class);
    target.tvItemMyPaperName = Utils.findRequiredViewAsType(source, R.id.tv_item_my_paper_name, "field 'tvItemMyPaperName'", TextView.class);
    target.tvItemMyPaperSl = Utils.findRequiredViewAsType(source, R.id.tv_item_my_paper_sl, "field 'tvItemMyPaperSl'", TextView.class);
    target.tvItemMyPaperSr = Utils.findRequiredViewAsType(source, R.id.tv_item_my_paper_sr, "field 'tvItemMyPaperSr'", TextView.class);
  }

  @Override
  public void unbind() {
    PointCoachPastPaperAdapter.ViewHodler target = this.target;
    // Nulling target first makes any later unbind call throw, so the fields cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbItemMyPaperSchedule = null;
    target.tvItemMyPaperProgress = null;
    target.tvItemMyPaperName = null;
    target.tvItemMyPaperSl = null;
    target.tvItemMyPaperSr = null;
  }
}
