/*
 * Binds the views of one TeachEduPointAdapter.ItemHolder row. The constructor looks up nine views
 * in the inflated row by resource id and stores each one in the holder's matching field. unbind
 * clears those fields again, and it may succeed only once per binding.
 */
package com.fenvoza.ipmph.app.module.teachseries.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class TeachEduPointAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null so that a second unbind can be
   * detected.
   */
  private TeachEduPointAdapter.ItemHolder target;

  public TeachEduPointAdapter$ItemHolder_ViewBinding(TeachEduPointAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given type. A missing or
    // wrongly typed view makes Butterknife throw, with the quoted field name in the message, so
    // the row layout must contain all nine ids.
    target.itemAcTeachEduPointDownloadIv = Utils.findRequiredViewAsType(source, R.id.item_ac_teach_edu_point_download_iv, "field 'itemAcTeachEduPointDownloadIv'", ImageView.class);
    target.itemAcTeachEduPointNameTv = Utils.findRequiredViewAsType(source, R.id.item_ac_teach_edu_point_name_tv, "field 'itemAcTeachEduPointNameTv'", TextView.class);
    target.itemTeachEduPointRatioTv = Utils.findRequiredViewAsType(source, R.id.item_teach_edu_point_ratio_tv, "field 'itemTeachEduPointRatioTv'", TextView.class);
    target.itemTeachEduPointDateTv = Utils.findRequiredViewAsType(source, R.id.item_teach_edu_point_date_tv, "field 'itemTeachEduPointDateTv'", TextView.class);
    target.itemTeachEduPaperScoreTv = Utils.findRequiredViewAsType(source, R.id.item_teach_edu_paper_score_tv, "field 'itemTeachEduPaperScoreTv'", TextView.class);
    target.itemTeachEduPointPlayIv = Utils.findRequiredViewAsType(source, R.id.item_teach_edu_point_play_iv, "field 'itemTeachEduPointPlayIv'", ImageView.class);
    target.itemTeachEduPointNameLl = Utils.findRequiredViewAsType(source, R.id.item_teach_edu_point_name_ll, "field 'itemTeachEduPointNameLl'", LinearLayout.class);
    target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'tvDownloadProgress'", TextView.class);
    target.downloadFl = Utils.findRequiredViewAsType(source, R.id.download_fl, "field 'downloadFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TeachEduPointAdapter.ItemHolder target = this.target;
    // A repeated call finds target already cleared and fails here instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be released while the holder object
    // itself stays alive.
    target.itemAcTeachEduPointDownloadIv = null;
    target.itemAcTeachEduPointNameTv = null;
    target.itemTeachEduPointRatioTv = null;
    target.itemTeachEduPointDateTv = null;
    target.itemTeachEduPaperScoreTv = null;
    target.itemTeachEduPointPlayIv = null;
    target.itemTeachEduPointNameLl = null;
    target.tvDownloadProgress = null;
    target.downloadFl = null;
  }
}
