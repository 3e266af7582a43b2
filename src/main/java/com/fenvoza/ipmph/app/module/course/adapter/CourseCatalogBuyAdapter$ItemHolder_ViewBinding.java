/*
 * Wires the view fields of a CourseCatalogBuyAdapter.ItemHolder to the views of one inflated
 * catalog row and later releases them. The constructor fills all eight fields from the row view,
 * and unbind clears them. unbind can run only once per binding.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CourseCatalogBuyAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are filled and cleared; it is null after unbind, and that null
   * also marks the binding as released.
   */
  private CourseCatalogBuyAdapter.ItemHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * quoted field name goes into that message. A row layout lacking any of these eight ids
   * therefore fails as soon as the holder is created.
   */
  public CourseCatalogBuyAdapter$ItemHolder_ViewBinding(CourseCatalogBuyAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.ivCourseCatalogBuyPoint = Utils.findRequiredViewAsType(source, R.id.iv_course_catalog_buy_point, "field 'ivCourseCatalogBuyPoint'", ImageView.class);
    target.tvCourseCatalogBuyProgress = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_buy_progress, "field 'tvCourseCatalogBuyProgress'", TextView.class);
    target.tvCourseCatalogBuyName = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_buy_name, "field 'tvCourseCatalogBuyName'", TextView.class);
    target.llCourseCatalogBuyName = Utils.findRequiredViewAsType(source, R.id.ll_course_catalog_buy_name, "field 'llCourseCatalogBuyName'", LinearLayout.class);
    target.ivCourseCatalogBuyButton = Utils.findRequiredViewAsType(source, R.id.iv_course_catalog_buy_button, "field 'ivCourseCatalogBuyButton'", ImageView.class);
    target.rlCourseCatalogBuyPoint = Utils.findRequiredViewAsType(source, R.id.rl_course_catalog_buy_point, "field 'rlCourseCatalogBuyPoint'", LinearLayout.class);
    target.rvCourseCatalogDriectorys = Utils.findRequiredViewAsType(source, R.id.rv_course_catalog_driectorys, "field 'rvCourseCatalogDriectorys'", RecyclerView.class);
    target.rvCourseCatalogDriectorysUnits = Utils.findRequiredViewAsType(source, R.id.rv_course_catalog_driectorys_units, "field 'rvCourseCatalogDriectorysUnits'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseCatalogBuyAdapter.ItemHolder target = this.target;
    // target serves as the bound flag. It is nulled before the fields are cleared, so a second
    // unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourseCatalogBuyPoint = null;
    target.tvCourseCatalogBuyProgress = null;
    target.tvCourseCatalogBuyName = null;
    target.llCourseCatalogBuyName = null;
    target.ivCourseCatalogBuyButton = null;
    target.rlCourseCatalogBuyPoint = null;
    target.rvCourseCatalogDriectorys = null;
    target.rvCourseCatalogDriectorysUnits = null;
  }
}
