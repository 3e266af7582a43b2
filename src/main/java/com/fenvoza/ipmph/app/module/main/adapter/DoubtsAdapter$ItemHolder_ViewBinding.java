/*
 * Generated ButterKnife binder that fills the view fields of a DoubtsAdapter.ItemHolder from one
 * inflated row and clears them again. The constructor does all the lookups at once, and unbind()
 * reverses them. Both work on the single holder stored in target.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class DoubtsAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by the first unbind() so that a second call can be
   * detected.
   */
  private DoubtsAdapter.ItemHolder target;

  /**
   * Each lookup finds the id inside source and casts it to the given class. The quoted field name
   * is used in ButterKnife's error message if a required view is missing or has the wrong type, so
   * every id must exist in the row layout.
   */
  public DoubtsAdapter$ItemHolder_ViewBinding(DoubtsAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemDoubtsNameTv = Utils.findRequiredViewAsType(source, R.id.item_doubts_name_tv, "field 'itemDoubtsNameTv'", TextView.class);
    target.itemDoubtsCourseName = Utils.findRequiredViewAsType(source, R.id.item_doubts_course_name, "field 'itemDoubtsCourseName'", TextView.class);
    target.itemDoubtsUnitName = Utils.findRequiredViewAsType(source, R.id.item_doubts_unit_name, "field 'itemDoubtsUnitName'", TextView.class);
    target.itemDoubtsRelatedIssues = Utils.findRequiredViewAsType(source, R.id.item_doubts_related_issues, "field 'itemDoubtsRelatedIssues'", TextView.class);
    target.itemDoubtsRelatedIssuesReplayStatus = Utils.findRequiredViewAsType(source, R.id.item_doubts_related_issues_replay_status, "field 'itemDoubtsRelatedIssuesReplayStatus'", ImageView.class);
    target.llUp = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'llUp'", LinearLayout.class);
    target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
    target.llDoubtsCourseName = Utils.findRequiredViewAsType(source, R.id.ll_doubts_course_name, "field 'llDoubtsCourseName'", LinearLayout.class);
    target.llDoubtsUnitName = Utils.findRequiredViewAsType(source, R.id.ll_doubts_unit_name, "field 'llDoubtsUnitName'", LinearLayout.class);
    target.itemDoubtsBackReson = Utils.findRequiredViewAsType(source, R.id.item_doubts_back_reson, "field 'itemDoubtsBackReson'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the holder's views can still be
    // nulled after the binder drops its reference.
    DoubtsAdapter.ItemHolder target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view that the constructor bound.
    target.itemDoubtsNameTv = null;
    target.itemDoubtsCourseName = null;
    target.itemDoubtsUnitName = null;
    target.itemDoubtsRelatedIssues = null;
    target.itemDoubtsRelatedIssuesReplayStatus = null;
    target.llUp = null;
    target.llDown = null;
    target.llDoubtsCourseName = null;
    target.llDoubtsUnitName = null;
    target.itemDoubtsBackReson = null;
  }
}
