/*
 * Binds the past-paper list and the title bar from a view tree onto the activity's fields. Each
 * lookup throws, using the quoted field name, if its view is missing or has the wrong type. unbind
 * clears both fields and drops the activity reference.
 */
package com.fenvoza.ipmph.app.module.point.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class PointCoachPastPaperActivity_ViewBinding implements Unbinder {
  private PointCoachPastPaperActivity target;

  public PointCoachPastPaperActivity_ViewBinding(PointCoachPastPaperActivity target) {
    // With no explicit root, the window's decor view is searched for both views.
    this(target, target.getWindow().getDecorView());
  }

  public PointCoachPastPaperActivity_ViewBinding(PointCoachPastPaperActivity target, View source) {
    this.target = target;

    target.lvPastpaper = Utils.findRequiredViewAsType(source, R.id.lv_pastpaper, "field 'lvPastpaper'", LRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    PointCoachPastPaperActivity target = this.target;
    // Clearing target on the first call makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPastpaper = null;
    target.titleBar = null;
  }
}
