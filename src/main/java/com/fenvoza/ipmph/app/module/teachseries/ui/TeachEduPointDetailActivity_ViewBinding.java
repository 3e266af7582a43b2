/*
 * Binds the web view, header title and left header button of a TeachEduPointDetailActivity to its
 * fields. Left-button clicks go to onViewClicked, which takes no view argument. unbind releases
 * the fields and the listener, and it throws if called a second time.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class TeachEduPointDetailActivity_ViewBinding implements Unbinder {
  private TeachEduPointDetailActivity target;

  /**
   * Kept only so that unbind can detach the listener set on the left button.
   */
  private View view7f09009a;

  public TeachEduPointDetailActivity_ViewBinding(TeachEduPointDetailActivity target) {
    // Lookups run under the window's decor view, so this must happen after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TeachEduPointDetailActivity_ViewBinding(final TeachEduPointDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.moduleTeachPointDetailWb = Utils.findRequiredViewAsType(source, R.id.module_teach_point_detail_wb, "field 'moduleTeachPointDetailWb'", WebView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.another_main_head_center, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.another_main_head_left, "field 'headLeft' and method 'onViewClicked'");
    target.headLeft = Utils.castView(view, R.id.another_main_head_left, "field 'headLeft'", ImageButton.class);
    view7f09009a = view;
    // The debouncing listener filters out rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeachEduPointDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleTeachPointDetailWb = null;
    target.headTitle = null;
    target.headLeft = null;

    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
  }
}
