/*
 * Assigns CouponDetailsActivity's two views through ButterKnife and throws if either id is missing
 * or has the wrong type. unbind() nulls them and throws if it is called a second time. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * before it runs.
 */
package com.fenvoza.ipmph.app.module.coupon.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class CouponDetailsActivity_ViewBinding implements Unbinder {
  private CouponDetailsActivity target;

  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.acCouponDetailsRv = Utils.findRequiredViewAsType(source, R.id.ac_coupon_details_rv, "field 'acCouponDetailsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.acCouponDetailsRv = null;
  }
}
