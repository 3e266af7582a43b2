/*
 * Fills DataDownLoadActivity's titleBar and profileRv fields by looking up their ids under a root
 * view, which is the window's decor view when no root is given. Each lookup fails if the view is
 * missing or has the wrong type. unbind nulls the fields.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class DataDownLoadActivity_ViewBinding implements Unbinder {
  private DataDownLoadActivity target;

  public DataDownLoadActivity_ViewBinding(DataDownLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataDownLoadActivity_ViewBinding(DataDownLoadActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.profileRv = Utils.findRequiredViewAsType(source, R.id.profileRv, "field 'profileRv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    DataDownLoadActivity target = this.target;
    // The target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.profileRv = null;
  }
}
