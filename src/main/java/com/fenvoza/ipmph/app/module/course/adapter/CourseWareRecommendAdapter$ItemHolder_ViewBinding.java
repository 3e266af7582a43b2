/*
 * Binds the four view fields of the recommend-section holder to views in its layout and nulls them
 * on unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CourseWareRecommendAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CourseWareRecommendAdapter.ItemHolder target;

  public CourseWareRecommendAdapter$ItemHolder_ViewBinding(
      CourseWareRecommendAdapter.ItemHolder target, View source) {
    this.target = target;

    // vLvHome is looked up as a plain View with no type check, unlike the three typed lookups
    // below. Each lookup fails with the quoted field name if the id is absent.
    target.vLvHome = Utils.findRequiredView(source, R.id.v_lv_home, "field 'vLvHome'");
    target.tvLvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_title, "field 'tvLvHomeTitle'", TextView.class);
    target.tvLvHomeMore = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_more, "field 'tvLvHomeMore'", TextView.class);
    target.lvHomeChild = Utils.findRequiredViewAsType(source, R.id.lv_home_child, "field 'lvHomeChild'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseWareRecommendAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLvHome = null;
    target.tvLvHomeTitle = null;
    target.tvLvHomeMore = null;
    target.lvHomeChild = null;
  }
}
