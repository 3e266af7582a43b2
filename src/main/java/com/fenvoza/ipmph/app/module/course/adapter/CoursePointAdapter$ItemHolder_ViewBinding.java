/*
 * Fills the five view fields of a CoursePointAdapter row holder from its inflated item view, and
 * unbind clears them again. ButterKnife.bind in the holder constructor reaches this constructor,
 * which looks up each view by id and casts it to the field's type. unbind must come after it, and
 * at most once.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CoursePointAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CoursePointAdapter.ItemHolder target;

  public CoursePointAdapter$ItemHolder_ViewBinding(CoursePointAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup carries its field name, so a missing or wrongly typed view fails with a message
    // that points at that field.
    target.itemCoursePointNameTv = Utils.findRequiredViewAsType(source, R.id.item_course_point_name_tv, "field 'itemCoursePointNameTv'", TextView.class);
    target.itemCoursePointExpandIv = Utils.findRequiredViewAsType(source, R.id.item_course_point_expand_iv, "field 'itemCoursePointExpandIv'", ImageView.class);
    target.itemCoursePointContentRl = Utils.findRequiredViewAsType(source, R.id.item_course_point_content_rl, "field 'itemCoursePointContentRl'", RelativeLayout.class);
    target.itemCoursePointDetailWv = Utils.findRequiredViewAsType(source, R.id.item_course_point_detail_wv, "field 'itemCoursePointDetailWv'", WebView.class);
    target.itemCoursePointDetailLl = Utils.findRequiredViewAsType(source, R.id.item_course_point_detail_ll, "field 'itemCoursePointDetailLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoursePointAdapter.ItemHolder target = this.target;
    // target is cleared before the fields, so a second unbind call finds it null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCoursePointNameTv = null;
    target.itemCoursePointExpandIv = null;
    target.itemCoursePointContentRl = null;
    target.itemCoursePointDetailWv = null;
    target.itemCoursePointDetailLl = null;
  }
}
