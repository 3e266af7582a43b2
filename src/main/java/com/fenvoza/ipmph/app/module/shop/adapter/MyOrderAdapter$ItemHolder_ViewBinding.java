/*
 * Binds the three text views and the content layout of an order row to MyOrderAdapter.ItemHolder,
 * and releases them on unbind. Each lookup throws if its id is missing or the view is of another
 * class. unbind nulls the stored target first, so a second call throws instead of repeating.
 */
package com.fenvoza.ipmph.app.module.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class MyOrderAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MyOrderAdapter.ItemHolder target;

  public MyOrderAdapter$ItemHolder_ViewBinding(MyOrderAdapter.ItemHolder target, View source) {
    this.target = target;

    target.tvProducId = Utils.findRequiredViewAsType(source, R.id.tv_producId, "field 'tvProducId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProducTime = Utils.findRequiredViewAsType(source, R.id.tv_producTime, "field 'tvProducTime'", TextView.class);
    target.orderContent = Utils.findRequiredViewAsType(source, R.id.order_content, "field 'orderContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProducId = null;
    target.tvName = null;
    target.tvProducTime = null;
    target.orderContent = null;
  }
}
