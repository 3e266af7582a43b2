/*
 * Copies the two views from the source view into the activity's fields and clears them again on
 * unbind, releasing the activity from the binding.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

/**
 * Binds the title bar and question list for DoubtsActivity; both are required, so a missing id or
 * a wrong type throws while binding.
 */
public class DoubtsActivity_ViewBinding implements Unbinder {
  private DoubtsActivity target;

  public DoubtsActivity_ViewBinding(DoubtsActivity target) {
    // With no source given, the activity's decor view is searched, so this constructor needs the
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public DoubtsActivity_ViewBinding(DoubtsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.moduleAcDoubtsRv = Utils.findRequiredViewAsType(source, R.id.module_ac_doubts_rv, "field 'moduleAcDoubtsRv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    DoubtsActivity target = this.target;
    // Unbinding a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    // Nulling the fields lets the views be released; the activity must not use them after unbind.
    target.titleBar = null;
    target.moduleAcDoubtsRv = null;
  }
}
