/*
 * Wires the six row views of a HomeAdapter.ViewHodler from its inflated item layout into the
 * holder's fields, and releases them again on unbind. The constructor must run before those fields
 * are read, and unbind may run only once.
 */
package com.fenvoza.ipmph.app.module.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class HomeAdapter$ViewHodler_ViewBinding implements Unbinder {
  private HomeAdapter.ViewHodler target;

  @UiThread
  public HomeAdapter$ViewHodler_ViewBinding(HomeAdapter.ViewHodler target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the source layout,
    // so a layout missing any of these six ids cannot be bound.
    target.vLvHome = Utils.findRequiredView(source, R.id.v_lv_home, "field 'vLvHome'");
    target.tvLvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_title, "field 'tvLvHomeTitle'", TextView.class);
    target.tvLvHomeMore = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_more, "field 'tvLvHomeMore'", TextView.class);
    target.lvHomeChild = Utils.findRequiredViewAsType(source, R.id.lv_home_child, "field 'lvHomeChild'", RecyclerView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ViewHodler target = this.target;
    // A second unbind throws here; target is cleared before the fields so that a repeated call
    // trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLvHome = null;
    target.tvLvHomeTitle = null;
    target.tvLvHomeMore = null;
    target.lvHomeChild = null;
    target.ivFilter = null;
    target.rlParent = null;
  }
}
