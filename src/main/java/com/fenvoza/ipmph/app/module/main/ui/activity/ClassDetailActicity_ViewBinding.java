/*
 * Binds the activity's five view fields by looking up their IDs in a source view and casting each
 * to its field type; a missing or mistyped view makes the lookup fail. unbind sets the fields to
 * null again and throws if it is called a second time.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ClassDetailActicity_ViewBinding implements Unbinder {
  private ClassDetailActicity target;

  public ClassDetailActicity_ViewBinding(ClassDetailActicity target) {
    // Uses the window's decor view as the source, so it must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ClassDetailActicity_ViewBinding(ClassDetailActicity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvClassDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_title, "field 'tvClassDetailTitle'", TextView.class);
    target.tvClassDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_time, "field 'tvClassDetailTime'", TextView.class);
    target.tvClassDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_content, "field 'tvClassDetailContent'", TextView.class);
    target.rvClassDetail = Utils.findRequiredViewAsType(source, R.id.rv_class_detail, "field 'rvClassDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassDetailActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvClassDetailTitle = null;
    target.tvClassDetailTime = null;
    target.tvClassDetailContent = null;
    target.rvClassDetail = null;
  }
}
