/*
 * Wires the four text views of an OrderCompletedChildAdapter.ItemHolder to the views with the same
 * ids in its row layout, and clears them again on unbind. The constructor looks up each view in
 * the source view and assigns it to the matching holder field. unbind drops its own reference to
 * the holder first, so only the first call succeeds.
 */
package com.fenvoza.ipmph.app.module.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class OrderCompletedChildAdapter$ItemHolder_ViewBinding implements Unbinder {
  private OrderCompletedChildAdapter.ItemHolder target;

  @UiThread
  public OrderCompletedChildAdapter$ItemHolder_ViewBinding(OrderCompletedChildAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view found is not a
    // TextView, so a layout without any of these ids fails here, at bind time, not later in
    // onBindViewHolder.
    target.cOrderPrice = Utils.findRequiredViewAsType(source, R.id.cOrderPrice, "field 'cOrderPrice'", TextView.class);
    target.cOrderName = Utils.findRequiredViewAsType(source, R.id.cOrderName, "field 'cOrderName'", TextView.class);
    target.cOrderDate = Utils.findRequiredViewAsType(source, R.id.cOrderDate, "field 'cOrderDate'", TextView.class);
    target.cOrderStatus = Utils.findRequiredViewAsType(source, R.id.cOrderStatus, "field 'cOrderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCompletedChildAdapter.ItemHolder target = this.target;
    // Nulling this.target before the fields are cleared makes unbind one-shot: a repeated call
    // sees null here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cOrderPrice = null;
    target.cOrderName = null;
    target.cOrderDate = null;
    target.cOrderStatus = null;
  }
}
