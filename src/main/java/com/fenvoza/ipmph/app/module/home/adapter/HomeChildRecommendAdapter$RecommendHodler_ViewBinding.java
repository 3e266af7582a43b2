/*
 * Binds the eight views of one recommend-course row to a RecommendHodler and later releases them.
 * The constructor looks up each view by id under the row's root view and stores it in the holder's
 * field of the same role. unbind clears those fields again and may run only once.
 */
package com.fenvoza.ipmph.app.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class HomeChildRecommendAdapter$RecommendHodler_ViewBinding implements Unbinder {
  private HomeChildRecommendAdapter.RecommendHodler target;

  /**
   * Runs when ButterKnife.bind(this, itemView) is called in the holder, so every field is set
   * before the holder's constructor goes on to use them.
   */
  public HomeChildRecommendAdapter$RecommendHodler_ViewBinding(
      HomeChildRecommendAdapter.RecommendHodler target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class. The quoted field name only feeds that error message.
    target.ivLvHomeChildRecommendCourse = Utils.findRequiredViewAsType(source, R.id.iv_lv_home_child_recommend_course, "field 'ivLvHomeChildRecommendCourse'", ImageView.class);
    target.tvLvHomeChildRecommendCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_child_recommend_course_title, "field 'tvLvHomeChildRecommendCourseTitle'", TextView.class);
    target.tvLvHomeChildRecommendCourseSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_child_recommend_course_sellprice, "field 'tvLvHomeChildRecommendCourseSellPrice'", TextView.class);
    target.tvLvHomeChildRecommendCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_child_recommend_course_price, "field 'tvLvHomeChildRecommendCoursePrice'", TextView.class);
    target.tvLvHomeChildRecommendCourseBuy = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_child_recommend_course_buy, "field 'tvLvHomeChildRecommendCourseBuy'", TextView.class);
    target.tvLvHomeChildRecommendCourseFree = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_child_recommend_course_free, "field 'tvLvHomeChildRecommendCourseFree'", TextView.class);
    target.relLvHomeChildRecommendCourse = Utils.findRequiredViewAsType(source, R.id.rel_lv_home_child_recommend_course, "field 'relLvHomeChildRecommendCourse'", RelativeLayout.class);
    target.recCourseLearn = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_child_recommend_course_learn, "field 'recCourseLearn'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeChildRecommendAdapter.RecommendHodler target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is what makes a repeated call detectable.
    this.target = null;

    target.ivLvHomeChildRecommendCourse = null;
    target.tvLvHomeChildRecommendCourseTitle = null;
    target.tvLvHomeChildRecommendCourseSellPrice = null;
    target.tvLvHomeChildRecommendCoursePrice = null;
    target.tvLvHomeChildRecommendCourseBuy = null;
    target.tvLvHomeChildRecommendCourseFree = null;
    target.relLvHomeChildRecommendCourse = null;
    target.recCourseLearn = null;
  }
}
