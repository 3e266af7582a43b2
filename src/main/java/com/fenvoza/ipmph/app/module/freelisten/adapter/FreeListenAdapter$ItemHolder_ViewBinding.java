/*
 * Looks up the percent and title TextViews in a FreeListenAdapter row view, stores them in the
 * holder, and nulls both on unbind.
 */
package com.fenvoza.ipmph.app.module.freelisten.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class FreeListenAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FreeListenAdapter.ItemHolder target;

  public FreeListenAdapter$ItemHolder_ViewBinding(FreeListenAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming its field if the view is absent from the
    // row or is not a TextView.
    target.itemFreeListenPercent = Utils.findRequiredViewAsType(source, R.id.item_free_listen_percent, "field 'itemFreeListenPercent'", TextView.class);
    target.itemFreeListenTitle = Utils.findRequiredViewAsType(source, R.id.item_free_listen_title, "field 'itemFreeListenTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeListenAdapter.ItemHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFreeListenPercent = null;
    target.itemFreeListenTitle = null;
  }
}
