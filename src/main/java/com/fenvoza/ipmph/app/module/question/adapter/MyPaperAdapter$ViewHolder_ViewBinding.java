/*
 * Binds and releases the view fields of MyPaperAdapter.ViewHolder for one inflated list row. The
 * constructor looks up each of the seven row views by its resource id inside the source view,
 * checks it against the field's type and stores it on the holder. Butter Knife's required lookup
 * fails with an exception naming the field if a view is absent or of another type. unbind drops
 * the link to the holder and nulls every field so the row views can be released.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.common.widget.RoundProgressBar;
import com.fenvoza.ipmph.app.R;

public class MyPaperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPaperAdapter.ViewHolder target;

  public MyPaperAdapter$ViewHolder_ViewBinding(MyPaperAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pbItemMyPaperSchedule = Utils.findRequiredViewAsType(source, R.id.pb_item_my_paper_schedule, "field 'pbItemMyPaperSchedule'", RoundProgressBar.class);
    target.tvItemMyPaperProgress = Utils.findRequiredViewAsType(source, R.id.tv_item_my_paper_progress, "field 'tvItemMyPaperProgress'", TextView.class);
    target.ivItemMyPaperJzks = Utils.findRequiredViewAsType(source, R.id.iv_item_my_paper_jzks, "field 'ivItemMyPaperJzks'", ImageView.class);
    target.tvItemMyPaperName = Utils.findRequiredViewAsType(source, R.id.tv_item_my_paper_name, "field 'tvItemMyPaperName'", TextView.class);
    target.tvItemMyPaperSl = Utils.findRequiredViewAsType(source, R.id.tv_item_my_paper_sl, "field 'tvItemMyPaperSl'", TextView.class);
    target.tvItemMyPaperSr = Utils.findRequiredViewAsType(source, R.id.tv_item_my_paper_sr, "field 'tvItemMyPaperSr'", TextView.class);
    target.tvItemMyPaperScore = Utils.findRequiredViewAsType(source, R.id.tv_item_my_paper_score, "field 'tvItemMyPaperScore'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPaperAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target already null and throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbItemMyPaperSchedule = null;
    target.tvItemMyPaperProgress = null;
    target.ivItemMyPaperJzks = null;
    target.tvItemMyPaperName = null;
    target.tvItemMyPaperSl = null;
    target.tvItemMyPaperSr = null;
    target.tvItemMyPaperScore = null;
  }
}
