/*
 * Binds the seven views of a home section holder by id and clears them again on unbind. The
 * constructor looks up each view in the inflated section layout and throws an exception naming the
 * field when an id is missing or the view has the wrong type.
 */
package com.fenvoza.ipmph.app.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class NewHomeAdapter$ItemHodler_ViewBinding implements Unbinder {
  private NewHomeAdapter.ItemHodler target;

  public NewHomeAdapter$ItemHodler_ViewBinding(NewHomeAdapter.ItemHodler target, View source) {
    this.target = target;

    target.vLvHome = Utils.findRequiredView(source, R.id.v_lv_home, "field 'vLvHome'");
    target.tvLvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_title, "field 'tvLvHomeTitle'", TextView.class);
    target.tvLvHomeMore = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_more, "field 'tvLvHomeMore'", TextView.class);
    target.lvHomeChild = Utils.findRequiredViewAsType(source, R.id.lv_home_child, "field 'lvHomeChild'", RecyclerView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    NewHomeAdapter.ItemHodler target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once;
    // nulling the fields afterwards leaves the holder with no references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLvHome = null;
    target.tvLvHomeTitle = null;
    target.tvLvHomeMore = null;
    target.lvHomeChild = null;
    target.ivFilter = null;
    target.rlParent = null;
    target.viewLine = null;
  }
}
