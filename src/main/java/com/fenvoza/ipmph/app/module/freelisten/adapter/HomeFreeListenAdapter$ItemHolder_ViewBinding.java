/*
 * Binds and releases the single title TextView of a HomeFreeListenAdapter row holder. The
 * constructor looks up the required view in the row layout and assigns it to the holder. unbind
 * nulls that field and the stored target, so a second unbind throws.
 */
package com.fenvoza.ipmph.app.module.freelisten.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class HomeFreeListenAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HomeFreeListenAdapter.ItemHolder target;

  public HomeFreeListenAdapter$ItemHolder_ViewBinding(HomeFreeListenAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemFdbFreeListenTitle = Utils.findRequiredViewAsType(source, R.id.item_fdb_free_listen_title, "field 'itemFdbFreeListenTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFreeListenAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFdbFreeListenTitle = null;
  }
}
