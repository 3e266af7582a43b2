/*
 * Looks up the five views of one coupon goods row inside a given row view, stores them in the row
 * holder's fields, and nulls them again on unbind. CouponGoodsAdapter.ItemHolder starts this
 * binding from its constructor with the inflated row view, so every id must exist in that row
 * layout or the lookup throws.
 */
package com.fenvoza.ipmph.app.module.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CouponGoodsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CouponGoodsAdapter.ItemHolder target;

  public CouponGoodsAdapter$ItemHolder_ViewBinding(CouponGoodsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both that the id is present under source and that the view is of the
    // stated class; the quoted field name only feeds the error message.
    target.itemCouponDetailsRecommendIv = Utils.findRequiredViewAsType(source, R.id.item_coupon_details_recommend_iv, "field 'itemCouponDetailsRecommendIv'", ImageView.class);
    target.itemCouponDetailsRecommendTitle = Utils.findRequiredViewAsType(source, R.id.item_coupon_details_recommend_title, "field 'itemCouponDetailsRecommendTitle'", TextView.class);
    target.itemCouponDetailsRecommendPrice = Utils.findRequiredViewAsType(source, R.id.item_coupon_details_recommend_price, "field 'itemCouponDetailsRecommendPrice'", TextView.class);
    target.itemCouponDetailsRecommendBuy = Utils.findRequiredViewAsType(source, R.id.item_coupon_details_recommend_buy, "field 'itemCouponDetailsRecommendBuy'", TextView.class);
    target.itemCouponDetailsRl = Utils.findRequiredViewAsType(source, R.id.item_coupon_details_rl, "field 'itemCouponDetailsRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CouponGoodsAdapter.ItemHolder target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCouponDetailsRecommendIv = null;
    target.itemCouponDetailsRecommendTitle = null;
    target.itemCouponDetailsRecommendPrice = null;
    target.itemCouponDetailsRecommendBuy = null;
    target.itemCouponDetailsRl = null;
  }
}
