/*
 * Finds the icon, title and time views of a protocol row and stores them on the holder. On unbind
 * it clears all three fields, so the holder no longer points at the row's views after the bindings
 * are released.
 */
package com.fenvoza.ipmph.app.module.protocol.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProtocolListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ProtocolListAdapter.ItemHolder target;

  public ProtocolListAdapter$ItemHolder_ViewBinding(ProtocolListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The field name
    // is used in the error message.
    target.ivItemProtocolType = Utils.findRequiredViewAsType(source, R.id.iv_item_protocol_type, "field 'ivItemProtocolType'", CircleImageView.class);
    target.tvItemProtocolTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_protocol_title, "field 'tvItemProtocolTitle'", TextView.class);
    target.tvItemProtocolTime = Utils.findRequiredViewAsType(source, R.id.tv_item_protocol_time, "field 'tvItemProtocolTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ProtocolListAdapter.ItemHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemProtocolType = null;
    target.tvItemProtocolTitle = null;
    target.tvItemProtocolTime = null;
  }
}
