/*
 * Looks up the title TextView in an FdbFreeListenAdapter row view, stores it in the holder, and
 * clears it on unbind.
 */
package com.fenvoza.ipmph.app.module.freelisten.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class FdbFreeListenAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FdbFreeListenAdapter.ItemHolder target;

  public FdbFreeListenAdapter$ItemHolder_ViewBinding(FdbFreeListenAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the row has no
    // item_fdb_free_listen_title view or that view is not a TextView.
    target.itemFreeListenTitle = Utils.findRequiredViewAsType(source, R.id.item_fdb_free_listen_title, "field 'itemFreeListenTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FdbFreeListenAdapter.ItemHolder target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFreeListenTitle = null;
  }
}
