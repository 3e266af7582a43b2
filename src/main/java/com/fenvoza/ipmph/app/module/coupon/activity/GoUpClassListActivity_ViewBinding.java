/*
 * Connects GoUpClassListActivity's title bar, its wrapping layout and its list to the views with
 * matching resource ids, and clears those fields again on unbind. The one-argument constructor
 * searches the activity window's decor view, so it only finds the views once the content layout is
 * in place; a missing or wrongly typed view makes the lookup throw.
 */
package com.fenvoza.ipmph.app.module.coupon.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class GoUpClassListActivity_ViewBinding implements Unbinder {
  private GoUpClassListActivity target;

  public GoUpClassListActivity_ViewBinding(GoUpClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoUpClassListActivity_ViewBinding(GoUpClassListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.titleBarLl = Utils.findRequiredViewAsType(source, R.id.title_bar_ll, "field 'titleBarLl'", LinearLayout.class);
    target.acGoUpClassRv = Utils.findRequiredViewAsType(source, R.id.ac_go_up_class_rv, "field 'acGoUpClassRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoUpClassListActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.titleBarLl = null;
    target.acGoUpClassRv = null;
  }
}
