/*
 * Finds the title bar and the paper list by id in a root view and assigns them to
 * MyPaperActivity's fields. unbind clears them, and a second unbind throws.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class MyPaperActivity_ViewBinding implements Unbinder {
  private MyPaperActivity target;

  /**
   * Uses the activity window's decor view as the root for the lookups.
   */
  public MyPaperActivity_ViewBinding(MyPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPaperActivity_ViewBinding(MyPaperActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.lvPaper = Utils.findRequiredViewAsType(source, R.id.lv_paper, "field 'lvPaper'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPaperActivity target = this.target;
    // The target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lvPaper = null;
  }
}
