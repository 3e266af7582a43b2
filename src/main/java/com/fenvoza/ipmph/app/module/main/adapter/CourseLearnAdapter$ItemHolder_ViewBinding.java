/*
 * Binds the learn row holder's two text views by looking up courseLearnTv and courseLearnName in
 * the row view. unbind() sets both fields and the stored target to null. A second unbind() sees
 * the target is already null and throws IllegalStateException, so each binding is released only
 * once.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CourseLearnAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CourseLearnAdapter.ItemHolder target;

  @UiThread
  public CourseLearnAdapter$ItemHolder_ViewBinding(CourseLearnAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.courseLearnTv = Utils.findRequiredViewAsType(source, R.id.courseLearnTv, "field 'courseLearnTv'", TextView.class);
    // Both views are required lookups, so the row layout must contain both IDs.
    target.courseLearnName = Utils.findRequiredViewAsType(source, R.id.courseLearnName, "field 'courseLearnName'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseLearnAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseLearnTv = null;
    target.courseLearnName = null;
  }
}
