/*
 * Binds the series list and the title bar of a TeachEduSeariesActivity to its fields by id, and
 * clears them on unbind, which throws if the bindings were already cleared. No click listeners are
 * set here, so unbind has none to remove.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class TeachEduSeariesActivity_ViewBinding implements Unbinder {
  private TeachEduSeariesActivity target;

  public TeachEduSeariesActivity_ViewBinding(TeachEduSeariesActivity target) {
    // The decor view is the root for lookups, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TeachEduSeariesActivity_ViewBinding(TeachEduSeariesActivity target, View source) {
    this.target = target;

    target.rvTeachSeries = Utils.findRequiredViewAsType(source, R.id.rv_teach_series, "field 'rvTeachSeries'", LRecyclerView.class);
    target.teactseariesTitleBar = Utils.findRequiredViewAsType(source, R.id.teactsearies_titleBar, "field 'teactseariesTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    TeachEduSeariesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeachSeries = null;
    target.teactseariesTitleBar = null;
  }
}
