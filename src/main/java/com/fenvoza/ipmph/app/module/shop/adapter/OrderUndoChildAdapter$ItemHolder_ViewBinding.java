/*
 * Wires the five text views of an OrderUndoChildAdapter.ItemHolder, cOrderPay among them, to the
 * views with the same ids in the row layout, and clears them on unbind. Each field is looked up
 * once by id and type in the constructor. unbind nulls every field after dropping the holder
 * reference.
 */
package com.fenvoza.ipmph.app.module.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class OrderUndoChildAdapter$ItemHolder_ViewBinding implements Unbinder {
  private OrderUndoChildAdapter.ItemHolder target;

  @UiThread
  public OrderUndoChildAdapter$ItemHolder_ViewBinding(OrderUndoChildAdapter.ItemHolder target, View source) {
    this.target = target;

    target.cOrderPrice = Utils.findRequiredViewAsType(source, R.id.cOrderPrice, "field 'cOrderPrice'", TextView.class);
    target.cOrderName = Utils.findRequiredViewAsType(source, R.id.cOrderName, "field 'cOrderName'", TextView.class);
    // cOrderPay has to exist in the inflated layout as a TextView. The holder constructor attaches
    // its click listener right after this binding runs, so a missing id fails here first.
    target.cOrderPay = Utils.findRequiredViewAsType(source, R.id.cOrderPay, "field 'cOrderPay'", TextView.class);
    target.cOrderDate = Utils.findRequiredViewAsType(source, R.id.cOrderDate, "field 'cOrderDate'", TextView.class);
    target.cOrderStatus = Utils.findRequiredViewAsType(source, R.id.cOrderStatus, "field 'cOrderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUndoChildAdapter.ItemHolder target = this.target;
    // Copying target to a local and then nulling the field lets a second unbind throw instead of
    // silently clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cOrderPrice = null;
    target.cOrderName = null;
    target.cOrderPay = null;
    target.cOrderDate = null;
    target.cOrderStatus = null;
  }
}
