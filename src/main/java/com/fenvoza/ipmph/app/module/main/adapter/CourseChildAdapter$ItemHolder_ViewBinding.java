/*
 * Binds the title text view of the child list's row holder: the constructor looks up the row's
 * required classUnitName view and stores it in the holder. unbind() clears that field and the
 * stored target.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CourseChildAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CourseChildAdapter.ItemHolder target;

  @UiThread
  public CourseChildAdapter$ItemHolder_ViewBinding(CourseChildAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.classUnitName = Utils.findRequiredViewAsType(source, R.id.classUnitName, "field 'classUnitName'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseChildAdapter.ItemHolder target = this.target;
    // A second unbind() finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classUnitName = null;
  }
}
