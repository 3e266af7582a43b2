/*
 * Binds the fragment's rvClass field to the LRecyclerView with id rv_class in a given view tree,
 * and clears it again on unbind.
 */
package com.fenvoza.ipmph.app.module.main.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;

public class NewClassListFragment_ViewBinding implements Unbinder {
  private NewClassListFragment target;

  public NewClassListFragment_ViewBinding(NewClassListFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an LRecyclerView.
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewClassListFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClass = null;
  }
}
