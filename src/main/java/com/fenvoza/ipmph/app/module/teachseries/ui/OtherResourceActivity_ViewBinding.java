/*
 * Looks up the title bar and resource list by id and assigns them to the activity's fields. The
 * one-argument constructor searches the window's decor view. unbind clears both fields and drops
 * the activity reference.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class OtherResourceActivity_ViewBinding implements Unbinder {
  private OtherResourceActivity target;

  public OtherResourceActivity_ViewBinding(OtherResourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherResourceActivity_ViewBinding(OtherResourceActivity target, View source) {
    this.target = target;

    target.otherResourceTitleBar = Utils.findRequiredViewAsType(source, R.id.other_resource_titleBar, "field 'otherResourceTitleBar'", TitleBar.class);
    target.acOtherResRv = Utils.findRequiredViewAsType(source, R.id.ac_other_res_rv, "field 'acOtherResRv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherResourceActivity target = this.target;
    // A second call to unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherResourceTitleBar = null;
    target.acOtherResRv = null;
  }
}
