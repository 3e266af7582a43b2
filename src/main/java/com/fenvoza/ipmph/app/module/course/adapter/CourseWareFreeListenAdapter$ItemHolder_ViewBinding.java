/*
 * Binds the six view fields of the free-listen course item holder to views inside its item layout,
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor builds this
 * object, so the fields are set before that constructor adds its click listeners. After unbind the
 * holder's view fields are null.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CourseWareFreeListenAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private CourseWareFreeListenAdapter.ItemHolder target;

  public CourseWareFreeListenAdapter$ItemHolder_ViewBinding(
      CourseWareFreeListenAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup searches the item view by id and checks the view's type. The quoted text names
    // the field in the error when the view is absent.
    target.ivLvHomeChildRecommendCourse = Utils.findRequiredViewAsType(source, R.id.iv_lv_home_child_recommend_course, "field 'ivLvHomeChildRecommendCourse'", ImageView.class);
    target.tvLvHomeChildRecommendCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_child_recommend_course_title, "field 'tvLvHomeChildRecommendCourseTitle'", TextView.class);
    target.tvLvHomeChildRecommendCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_child_recommend_course_price, "field 'tvLvHomeChildRecommendCoursePrice'", TextView.class);
    target.tvLvHomeChildRecommendCourseBuy = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_child_recommend_course_buy, "field 'tvLvHomeChildRecommendCourseBuy'", TextView.class);
    target.tvLvHomeChildRecommendCourseFree = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_child_recommend_course_free, "field 'tvLvHomeChildRecommendCourseFree'", TextView.class);
    target.itemCourseWareCourse = Utils.findRequiredViewAsType(source, R.id.item_course_ware_course, "field 'itemCourseWareCourse'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseWareFreeListenAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLvHomeChildRecommendCourse = null;
    target.tvLvHomeChildRecommendCourseTitle = null;
    target.tvLvHomeChildRecommendCoursePrice = null;
    target.tvLvHomeChildRecommendCourseBuy = null;
    target.tvLvHomeChildRecommendCourseFree = null;
    target.itemCourseWareCourse = null;
  }
}
