/*
 * Fills the four view fields of a CourseUnBuyAdapter row holder, which are a plain view, two texts
 * and a nested RecyclerView, and unbind nulls them again. ButterKnife.bind in the holder
 * constructor reaches this constructor, and unbind may run once after it.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CourseUnBuyAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CourseUnBuyAdapter.ItemHolder target;

  public CourseUnBuyAdapter$ItemHolder_ViewBinding(CourseUnBuyAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // vLvHome is typed as a plain View, so no cast is needed; the other lookups also check the
    // view's type.
    target.vLvHome = Utils.findRequiredView(source, R.id.v_lv_home, "field 'vLvHome'");
    target.tvLvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_title, "field 'tvLvHomeTitle'", TextView.class);
    target.tvLvHomeMore = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_more, "field 'tvLvHomeMore'", TextView.class);
    target.lvHomeChild = Utils.findRequiredViewAsType(source, R.id.lv_home_child, "field 'lvHomeChild'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseUnBuyAdapter.ItemHolder target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLvHome = null;
    target.tvLvHomeTitle = null;
    target.tvLvHomeMore = null;
    target.lvHomeChild = null;
  }
}
