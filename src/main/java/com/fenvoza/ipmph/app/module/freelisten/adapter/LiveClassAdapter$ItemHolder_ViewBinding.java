/*
 * Binds the title TextView of a LiveClassAdapter row holder to its required view in the row
 * layout. On unbind it clears that field and the target, so unbinding twice throws
 * IllegalStateException.
 */
package com.fenvoza.ipmph.app.module.freelisten.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class LiveClassAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LiveClassAdapter.ItemHolder target;

  public LiveClassAdapter$ItemHolder_ViewBinding(LiveClassAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemFdbFreeListenTitle = Utils.findRequiredViewAsType(source, R.id.item_fdb_free_listen_title, "field 'itemFdbFreeListenTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveClassAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFdbFreeListenTitle = null;
  }
}
