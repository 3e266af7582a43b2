/*
 * Binds ClassListActivity's titleBar and rvClass from a root view, the window's decor view by
 * default, using findRequiredViewAsType for each; unbind clears both fields and drops the target.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ClassListActivity_ViewBinding implements Unbinder {
  private ClassListActivity target;

  public ClassListActivity_ViewBinding(ClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassListActivity_ViewBinding(ClassListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassListActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvClass = null;
  }
}
