/*
 * Connects a CourseJyAdapter.ItemHolder to the name text, arrow image, content layout, detail
 * WebView and detail layout of its row, and later clears them. ButterKnife.bind in the holder's
 * constructor finds this class by its name, the constructor assigns the fields, and unbind sets
 * them back to null.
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

public class CourseJyAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. Once unbind sets it to null, a repeated unbind throws instead of
   * running again.
   */
  private CourseJyAdapter.ItemHolder target;

  public CourseJyAdapter$ItemHolder_ViewBinding(CourseJyAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each view is looked up by id and checked against its own class, TextView, ImageView,
    // RelativeLayout, WebView or LinearLayout. A missing id or a wrong type throws
    // IllegalStateException that names the quoted field.
    target.itemCourseJyNameTv = Utils.findRequiredViewAsType(source, R.id.item_course_jy_name_tv, "field 'itemCourseJyNameTv'", TextView.class);
    target.itemCourseJyExpandIv = Utils.findRequiredViewAsType(source, R.id.item_course_jy_expand_iv, "field 'itemCourseJyExpandIv'", ImageView.class);
    target.itemCourseJyContentRl = Utils.findRequiredViewAsType(source, R.id.item_course_jy_content_rl, "field 'itemCourseJyContentRl'", RelativeLayout.class);
    target.itemCourseJyDetailWv = Utils.findRequiredViewAsType(source, R.id.item_course_jy_detail_wv, "field 'itemCourseJyDetailWv'", WebView.class);
    target.itemCourseJyDetailLl = Utils.findRequiredViewAsType(source, R.id.item_course_jy_detail_ll, "field 'itemCourseJyDetailLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseJyAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCourseJyNameTv = null;
    target.itemCourseJyExpandIv = null;
    target.itemCourseJyContentRl = null;
    target.itemCourseJyDetailWv = null;
    target.itemCourseJyDetailLl = null;
  }
}
