/*
 * Links the activity's four annotated view fields to views found by id. The one-argument
 * constructor uses the window's decor view as the search root. unbind clears the same fields and
 * can run only once per binding.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ClassActActivity_ViewBinding implements Unbinder {
  private ClassActActivity target;

  public ClassActActivity_ViewBinding(ClassActActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassActActivity_ViewBinding(ClassActActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.titleBarLl = Utils.findRequiredViewAsType(source, R.id.title_bar_ll, "field 'titleBarLl'", LinearLayout.class);
    target.classTabLayout = Utils.findRequiredViewAsType(source, R.id.classTab, "field 'classTabLayout'", TabLayout.class);
    target.classVp = Utils.findRequiredViewAsType(source, R.id.classVp, "field 'classVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClassActActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.titleBarLl = null;
    target.classTabLayout = null;
    target.classVp = null;
  }
}
