/*
 * Wires the eleven views of an OrderUndoneAdapter.ItemHolder to their ids in the row layout. These
 * include image, layout and text views and a nested RecyclerView, each requested with the type its
 * holder field declares. The constructor assigns every field from the source view. unbind drops
 * the holder reference and then nulls the same eleven fields, so the holder keeps no view
 * references afterwards, and a second unbind throws.
 */
package com.fenvoza.ipmph.app.module.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class OrderUndoneAdapter$ItemHolder_ViewBinding implements Unbinder {
  private OrderUndoneAdapter.ItemHolder target;

  @UiThread
  public OrderUndoneAdapter$ItemHolder_ViewBinding(OrderUndoneAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup checks both presence and type. A missing id throws, and so does a view under
    // this id that is not an ImageView.
    target.ivOrderUndoneCover = Utils.findRequiredViewAsType(source, R.id.iv_order_undone_cover, "field 'ivOrderUndoneCover'", ImageView.class);
    target.llOrderUndoneCover = Utils.findRequiredViewAsType(source, R.id.ll_order_undone_cover, "field 'llOrderUndoneCover'", LinearLayout.class);
    target.tvOrderUndoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_undone_title, "field 'tvOrderUndoneTitle'", TextView.class);
    target.tvOrderUndoneTime = Utils.findRequiredViewAsType(source, R.id.tv_order_undone_time, "field 'tvOrderUndoneTime'", TextView.class);
    target.tvOrderUndonePrice = Utils.findRequiredViewAsType(source, R.id.tv_order_undone_price, "field 'tvOrderUndonePrice'", TextView.class);
    target.tvOrderCompletedCancle = Utils.findRequiredViewAsType(source, R.id.tv_order_completed_cancle, "field 'tvOrderCompletedCancle'", TextView.class);
    target.tvOrderCompletedBuy = Utils.findRequiredViewAsType(source, R.id.tv_order_completed_buy, "field 'tvOrderCompletedBuy'", TextView.class);
    target.cUndonePrice = Utils.findRequiredViewAsType(source, R.id.cUndonePrice, "field 'cUndonePrice'", TextView.class);
    target.tvOrderUndoneGoupclassFlag = Utils.findRequiredViewAsType(source, R.id.tv_order_undone_goupclass_flag, "field 'tvOrderUndoneGoupclassFlag'", TextView.class);
    // childOrder must be a RecyclerView in the layout, because OrderUndoneAdapter sets a layout
    // manager and a child adapter on it for orders that have children.
    target.rlOrderUndone = Utils.findRequiredViewAsType(source, R.id.rl_order_undone, "field 'rlOrderUndone'", RelativeLayout.class);
    target.childOrder = Utils.findRequiredViewAsType(source, R.id.childOrder, "field 'childOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUndoneAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, the single null check above is enough to reject
    // a repeated unbind.
    this.target = null;

    target.ivOrderUndoneCover = null;
    target.llOrderUndoneCover = null;
    target.tvOrderUndoneTitle = null;
    target.tvOrderUndoneTime = null;
    target.tvOrderUndonePrice = null;
    target.tvOrderCompletedCancle = null;
    target.tvOrderCompletedBuy = null;
    target.cUndonePrice = null;
    target.tvOrderUndoneGoupclassFlag = null;
    target.rlOrderUndone = null;
    target.childOrder = null;
  }
}
