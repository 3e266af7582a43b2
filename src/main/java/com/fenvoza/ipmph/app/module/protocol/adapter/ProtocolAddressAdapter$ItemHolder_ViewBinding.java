/*
 * Finds the row's address text view in the inflated item layout and stores it on the holder, then
 * clears that field again on unbind, so the holder stops pointing at the view.
 */
package com.fenvoza.ipmph.app.module.protocol.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class ProtocolAddressAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ProtocolAddressAdapter.ItemHolder target;

  public ProtocolAddressAdapter$ItemHolder_ViewBinding(ProtocolAddressAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvItemProtocolDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_protocol_detail_address, "field 'tvItemProtocolDetailAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    ProtocolAddressAdapter.ItemHolder target = this.target;
    // The target is nulled on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemProtocolDetailAddress = null;
  }
}
