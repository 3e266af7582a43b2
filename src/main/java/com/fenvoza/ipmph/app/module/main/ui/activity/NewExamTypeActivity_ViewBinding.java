package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

/**
 * Binds only a click on the close icon to NewExamTypeActivity.onClick; no fields are assigned.
 */
public final class NewExamTypeActivity_ViewBinding implements Unbinder {
  private NewExamTypeActivity target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View view7f0901ab;

  public NewExamTypeActivity_ViewBinding(NewExamTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewExamTypeActivity_ViewBinding(final NewExamTypeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so the layout must contain the close icon or binding throws.
    view = Utils.findRequiredView(source, R.id.examTypeClose, "method 'onClick'");
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewExamTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener releases the activity captured by the anonymous class.
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
  }
}
