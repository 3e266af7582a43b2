/*
 * Connects each view field of a GrifCardListAdapter.CouponItemHolder to its view in the row
 * layout, and later cuts those links. The constructor resolves every field from the given source
 * view by id and class. unbind clears the holder reference before nulling each field, so it can
 * succeed only once per binding.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class GrifCardListAdapter$CouponItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null to mark the binding as
   * released.
   */
  private GrifCardListAdapter.CouponItemHolder target;

  public GrifCardListAdapter$CouponItemHolder_ViewBinding(GrifCardListAdapter.CouponItemHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, when the id is absent from
    // source or the view is not of the requested class, so the row layout must contain all eight
    // views.
    target.tvCouponFacevalue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_facevalue, "field 'tvCouponFacevalue'", TextView.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.llCouponBalance = Utils.findRequiredViewAsType(source, R.id.ll_coupon_balance, "field 'llCouponBalance'", LinearLayout.class);
    target.tvCouponUsername = Utils.findRequiredViewAsType(source, R.id.tv_coupon_username, "field 'tvCouponUsername'", TextView.class);
    target.tvCouponAddtime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_addtime, "field 'tvCouponAddtime'", TextView.class);
    target.tvCouponBoundBook = Utils.findRequiredViewAsType(source, R.id.tv_coupon_bound_book, "field 'tvCouponBoundBook'", TextView.class);
    target.rlCouponCompleted = Utils.findRequiredViewAsType(source, R.id.rl_coupon_completed, "field 'rlCouponCompleted'", RelativeLayout.class);
    // The couponUnavilable field takes the view with id tv_card_unavilable, and that view must be
    // an ImageView.
    target.couponUnavilable = Utils.findRequiredViewAsType(source, R.id.tv_card_unavilable, "field 'couponUnavilable'", ImageView.class);
  }

  @Override
  public void unbind() {
    GrifCardListAdapter.CouponItemHolder target = this.target;
    // A second unbind call finds target already null and throws here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponFacevalue = null;
    target.tvCouponType = null;
    target.llCouponBalance = null;
    target.tvCouponUsername = null;
    target.tvCouponAddtime = null;
    target.tvCouponBoundBook = null;
    target.rlCouponCompleted = null;
    target.couponUnavilable = null;
  }
}
