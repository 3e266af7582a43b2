/*
 * Binds the speed row holder's text view from its inflated item view and clears it on unbind, so
 * the holder's field is usable only between construction and the first unbind.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class SpeedAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SpeedAdapter.ItemHolder target;

  public SpeedAdapter$ItemHolder_ViewBinding(SpeedAdapter.ItemHolder target, View source) {
    this.target = target;

    target.speedItemTv = Utils.findRequiredViewAsType(source, R.id.speed_item_tv, "field 'speedItemTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SpeedAdapter.ItemHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedItemTv = null;
  }
}
