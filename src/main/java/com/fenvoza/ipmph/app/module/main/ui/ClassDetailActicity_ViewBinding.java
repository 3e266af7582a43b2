/*
 * Binds the five view fields of ClassDetailActicity to views looked up by id in a source view, and
 * releases them in unbind. ButterKnife's Utils.findRequiredViewAsType fails with an error naming
 * the quoted field if a view is missing or has the wrong type.
 */
package com.fenvoza.ipmph.app.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ClassDetailActicity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private ClassDetailActicity target;

  @UiThread
  public ClassDetailActicity_ViewBinding(ClassDetailActicity target) {
    // The decor view is the root of the activity's whole window, so ids anywhere in its layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActicity_ViewBinding(ClassDetailActicity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvClassDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_title, "field 'tvClassDetailTitle'", TextView.class);
    target.tvClassDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_time, "field 'tvClassDetailTime'", TextView.class);
    target.tvClassDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_content, "field 'tvClassDetailContent'", TextView.class);
    target.rvClassDetail = Utils.findRequiredViewAsType(source, R.id.rv_class_detail, "field 'rvClassDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActicity target = this.target;
    // A second unbind call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released along with this binding.
    target.titleBar = null;
    target.tvClassDetailTitle = null;
    target.tvClassDetailTime = null;
    target.tvClassDetailContent = null;
    target.rvClassDetail = null;
  }
}
