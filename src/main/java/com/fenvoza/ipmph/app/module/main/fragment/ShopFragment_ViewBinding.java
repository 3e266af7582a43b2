/*
 * Assigns ShopFragment's title bar and course list from source by ID. Each lookup fails with an
 * error naming its field if the view is missing or has the wrong type. unbind sets both fields
 * back to null.
 */
package com.fenvoza.ipmph.app.module.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.shopTitleBar = Utils.findRequiredViewAsType(source, R.id.shopTitleBar, "field 'shopTitleBar'", TitleBar.class);
    target.acModuleSelectCourseCenterRv = Utils.findRequiredViewAsType(source, R.id.ac_module_select_course_center_rv, "field 'acModuleSelectCourseCenterRv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopTitleBar = null;
    target.acModuleSelectCourseCenterRv = null;
  }
}
