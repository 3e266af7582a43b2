/*
 * Looks up the title TextView and the type CircleImageView in a FreeListenDetailListAdapter row
 * view, stores them in the holder, and nulls both on unbind.
 */
package com.fenvoza.ipmph.app.module.freelisten.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FreeListenDetailListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FreeListenDetailListAdapter.ItemHolder target;

  public FreeListenDetailListAdapter$ItemHolder_ViewBinding(FreeListenDetailListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvItemFreeListenTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_free_listen_title, "field 'tvItemFreeListenTitle'", TextView.class);
    // The image lookup also checks the type, so a view with this id that is not a CircleImageView
    // throws an IllegalStateException naming the field.
    target.ivItemFreeListenType = Utils.findRequiredViewAsType(source, R.id.iv_item_free_listen_type, "field 'ivItemFreeListenType'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    FreeListenDetailListAdapter.ItemHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemFreeListenTitle = null;
    target.ivItemFreeListenType = null;
  }
}
