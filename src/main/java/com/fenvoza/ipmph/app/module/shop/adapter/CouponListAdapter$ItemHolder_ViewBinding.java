/*
 * Binds the eight views of a coupon row to the fields of CouponListAdapter.ItemHolder and later
 * releases them. The constructor looks up each view by id under the row view and stores it on the
 * holder. unbind drops those references once and rejects a second call, so construction comes
 * first and unbind runs at most once per binding.
 */
package com.fenvoza.ipmph.app.module.shop.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CouponListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CouponListAdapter.ItemHolder target;

  /**
   * Each lookup throws, naming the field, if the id is not found under source or the view is not
   * of the stated class, so the row layout must contain all eight ids.
   */
  public CouponListAdapter$ItemHolder_ViewBinding(CouponListAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemCouponPriceTv = Utils.findRequiredViewAsType(source, R.id.item_coupon_price_tv, "field 'itemCouponPriceTv'", TextView.class);
    target.itemCouponTypeTv = Utils.findRequiredViewAsType(source, R.id.item_coupon_type_tv, "field 'itemCouponTypeTv'", TextView.class);
    target.itemCouponLl = Utils.findRequiredViewAsType(source, R.id.item_coupon_ll, "field 'itemCouponLl'", LinearLayout.class);
    target.itemCouponTitle = Utils.findRequiredViewAsType(source, R.id.item_coupon_title, "field 'itemCouponTitle'", TextView.class);
    target.itemCouponUseTypeTv = Utils.findRequiredViewAsType(source, R.id.item_coupon_use_type_tv, "field 'itemCouponUseTypeTv'", TextView.class);
    target.itemCouponSelect = Utils.findRequiredViewAsType(source, R.id.item_coupon_select, "field 'itemCouponSelect'", CheckBox.class);
    target.itemCouponMiddle = Utils.findRequiredViewAsType(source, R.id.item_coupon_middle, "field 'itemCouponMiddle'", RelativeLayout.class);
    target.itemCouponAvailabledateTv = Utils.findRequiredViewAsType(source, R.id.item_coupon_availabledate_tv, "field 'itemCouponAvailabledateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields makes any later unbind call fail at the
    // check above instead of running again.
    this.target = null;

    target.itemCouponPriceTv = null;
    target.itemCouponTypeTv = null;
    target.itemCouponLl = null;
    target.itemCouponTitle = null;
    target.itemCouponUseTypeTv = null;
    target.itemCouponSelect = null;
    target.itemCouponMiddle = null;
    target.itemCouponAvailabledateTv = null;
  }
}
