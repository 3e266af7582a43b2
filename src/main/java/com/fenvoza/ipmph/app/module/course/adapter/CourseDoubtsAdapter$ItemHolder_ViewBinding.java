/*
 * Connects a CourseDoubtsAdapter.ItemHolder to the five TextViews of its row layout and
 * disconnects them again. ButterKnife.bind in the holder's constructor finds this class by its
 * name, the constructor fills the holder's fields, and unbind clears them.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CourseDoubtsAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private CourseDoubtsAdapter.ItemHolder target;

  public CourseDoubtsAdapter$ItemHolder_ViewBinding(CourseDoubtsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the view under that id
    // is missing or is not a TextView, so the row layout and these ids must change together.
    target.itemCourseDoubtsNameTv = Utils.findRequiredViewAsType(source, R.id.item_course_doubts_name_tv, "field 'itemCourseDoubtsNameTv'", TextView.class);
    target.moduleAcDoubtsDetailUnitName = Utils.findRequiredViewAsType(source, R.id.module_ac_doubts_detail_unit_name, "field 'moduleAcDoubtsDetailUnitName'", TextView.class);
    target.itemCourseDoubtsAdduser = Utils.findRequiredViewAsType(source, R.id.item_course_doubts_adduser, "field 'itemCourseDoubtsAdduser'", TextView.class);
    target.itemCourseDoubtsApplyStatus = Utils.findRequiredViewAsType(source, R.id.item_course_doubts_apply_status, "field 'itemCourseDoubtsApplyStatus'", TextView.class);
    target.itemCourseDoubtsApplyDate = Utils.findRequiredViewAsType(source, R.id.item_course_doubts_apply_date, "field 'itemCourseDoubtsApplyDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseDoubtsAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCourseDoubtsNameTv = null;
    target.moduleAcDoubtsDetailUnitName = null;
    target.itemCourseDoubtsAdduser = null;
    target.itemCourseDoubtsApplyStatus = null;
    target.itemCourseDoubtsApplyDate = null;
  }
}
