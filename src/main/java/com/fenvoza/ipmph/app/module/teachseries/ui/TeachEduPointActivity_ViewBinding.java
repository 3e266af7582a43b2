/*
 * Wires the views of a TeachEduPointActivity layout into that activity's fields and sends clicks
 * on the left header button to its onClick method. Construction looks up each view by id under a
 * root view and throws if a view is missing or has the wrong type. unbind drops those references
 * and the click listener, and it can run only once.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;

public class TeachEduPointActivity_ViewBinding implements Unbinder {
  private TeachEduPointActivity target;

  /**
   * Holds the left header button so that unbind can remove the click listener installed on it; no
   * other view here gets a listener.
   */
  private View view7f09009a;

  /**
   * With no root given, lookups search the activity window's decor view, so the content view must
   * already be set.
   */
  public TeachEduPointActivity_ViewBinding(TeachEduPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeachEduPointActivity_ViewBinding(final TeachEduPointActivity target, View source) {
    this.target = target;

    View view;
    target.rvTeachPoint = Utils.findRequiredViewAsType(source, R.id.rv_teach_point, "field 'rvTeachPoint'", LRecyclerView.class);
    target.anotherMainHeadCenter = Utils.findRequiredViewAsType(source, R.id.another_main_head_center, "field 'anotherMainHeadCenter'", TextView.class);
    // One lookup serves both the field and the click handler, and the string names both in the
    // error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.another_main_head_left, "field 'anotherMainHeadLeft' and method 'onClick'");
    target.anotherMainHeadLeft = Utils.castView(view, R.id.another_main_head_left, "field 'anotherMainHeadLeft'", ImageButton.class);
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.anotherMainHeadRight = Utils.findRequiredViewAsType(source, R.id.another_main_head_right, "field 'anotherMainHeadRight'", ImageButton.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeachEduPointActivity target = this.target;
    // Because the first call clears target, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeachPoint = null;
    target.anotherMainHeadCenter = null;
    target.anotherMainHeadLeft = null;
    target.anotherMainHeadRight = null;
    target.swipeRefreshLayout = null;

    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
  }
}
