/*
 * Binds the nine views of a completed-order row, including a nested RecyclerView for child orders,
 * to OrderCompletedAdapter.ItemHolder, and clears them on unbind. Construction stores the target
 * and fills every field from the row view. unbind then drops the stored target and nulls each
 * field, and can run only once.
 */
package com.fenvoza.ipmph.app.module.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class OrderCompletedAdapter$ItemHolder_ViewBinding implements Unbinder {
  private OrderCompletedAdapter.ItemHolder target;

  public OrderCompletedAdapter$ItemHolder_ViewBinding(OrderCompletedAdapter.ItemHolder target,
      View source) {
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the requested class, so the layout must provide all nine ids.
    this.target = target;

    target.ivOrderCompletedCover = Utils.findRequiredViewAsType(source, R.id.iv_order_completed_cover, "field 'ivOrderCompletedCover'", ImageView.class);
    target.tvOrderCompletedTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_completed_title, "field 'tvOrderCompletedTitle'", TextView.class);
    target.tvOrderCompletedOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_completed_order_time, "field 'tvOrderCompletedOrderTime'", TextView.class);
    target.tvOrderCompletedDeadlineTime = Utils.findRequiredViewAsType(source, R.id.tv_order_completed_deadline_time, "field 'tvOrderCompletedDeadlineTime'", TextView.class);
    target.tvOrderCompletedPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_completed_price, "field 'tvOrderCompletedPrice'", TextView.class);
    target.tvOrderCompletedGoupclass = Utils.findRequiredViewAsType(source, R.id.tv_order_completed_goupclass, "field 'tvOrderCompletedGoupclass'", TextView.class);
    target.rlOrderCompleted = Utils.findRequiredViewAsType(source, R.id.rl_order_completed, "field 'rlOrderCompleted'", RelativeLayout.class);
    target.cUndonePrice = Utils.findRequiredViewAsType(source, R.id.cUndonePrice, "field 'cUndonePrice'", TextView.class);
    // cOrderRv must be a RecyclerView in the layout, because the adapter attaches a child-order
    // list to it during binding.
    target.cOrderRv = Utils.findRequiredViewAsType(source, R.id.cOrderRv, "field 'cOrderRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderCompletedAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes a repeat call fail at the check above rather than
    // clearing the fields again.
    this.target = null;

    target.ivOrderCompletedCover = null;
    target.tvOrderCompletedTitle = null;
    target.tvOrderCompletedOrderTime = null;
    target.tvOrderCompletedDeadlineTime = null;
    target.tvOrderCompletedPrice = null;
    target.tvOrderCompletedGoupclass = null;
    target.rlOrderCompleted = null;
    target.cUndonePrice = null;
    target.cOrderRv = null;
  }
}
