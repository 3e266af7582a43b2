/*
 * Fills the three text fields of a CoursePracticeAdapter row holder from its item view, and unbind
 * clears them again. The constructor runs when ButterKnife.bind is called in the holder, and
 * unbind may follow once.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CoursePracticeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CoursePracticeAdapter.ItemHolder target;

  public CoursePracticeAdapter$ItemHolder_ViewBinding(CoursePracticeAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup carries its field name, so a missing or mistyped view fails with a message
    // naming that field.
    target.itemCoursePracticeTitile = Utils.findRequiredViewAsType(source, R.id.item_course_practice_titile, "field 'itemCoursePracticeTitile'", TextView.class);
    target.itemCoursePracticeStatus = Utils.findRequiredViewAsType(source, R.id.item_course_practice_status, "field 'itemCoursePracticeStatus'", TextView.class);
    target.itemCoursePracticeCheck = Utils.findRequiredViewAsType(source, R.id.item_course_practice_check, "field 'itemCoursePracticeCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    CoursePracticeAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCoursePracticeTitile = null;
    target.itemCoursePracticeStatus = null;
    target.itemCoursePracticeCheck = null;
  }
}
