/*
 * Finds the title bar and list views of ReLearnListActivity by id under a root view, which
 * defaults to the window's decor view, and assigns them to its fields. unbind nulls those fields
 * and the stored target, so a second call throws IllegalStateException.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ReLearnListActivity_ViewBinding implements Unbinder {
  private ReLearnListActivity target;

  public ReLearnListActivity_ViewBinding(ReLearnListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReLearnListActivity_ViewBinding(ReLearnListActivity target, View source) {
    this.target = target;

    // The string names the field for the error raised when the id is missing or has the wrong
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.reClassList = Utils.findRequiredViewAsType(source, R.id.reClassList, "field 'reClassList'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReLearnListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.reClassList = null;
  }
}
