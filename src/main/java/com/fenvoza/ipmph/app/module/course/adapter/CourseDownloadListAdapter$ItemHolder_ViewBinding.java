/*
 * Binds the six views of one course download row to an item holder and later clears them. The
 * constructor looks up each view by id in the row's root view and stores it, cast to the field's
 * type, in the holder. unbind nulls those same six fields and can run only once per binding.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CourseDownloadListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CourseDownloadListAdapter.ItemHolder target;

  /**
   * Each lookup throws if source has no view with that id or if the view is not of the requested
   * class, so the row layout must contain all six ids with matching view types.
   */
  public CourseDownloadListAdapter$ItemHolder_ViewBinding(CourseDownloadListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.ivCourseDownloadBuyPoint = Utils.findRequiredViewAsType(source, R.id.iv_course_download_buy_point, "field 'ivCourseDownloadBuyPoint'", ImageView.class);
    target.tvCourseDownloadBuyName = Utils.findRequiredViewAsType(source, R.id.tv_course_download_buy_name, "field 'tvCourseDownloadBuyName'", TextView.class);
    target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'tvDownloadProgress'", TextView.class);
    target.ivCourseDownloadBuyButton = Utils.findRequiredViewAsType(source, R.id.iv_course_download_buy_button, "field 'ivCourseDownloadBuyButton'", ImageView.class);
    target.rvCourseDownloadDriectorys = Utils.findRequiredViewAsType(source, R.id.rv_course_download_driectorys, "field 'rvCourseDownloadDriectorys'", RecyclerView.class);
    target.rvCourseDownloadDriectorysUnits = Utils.findRequiredViewAsType(source, R.id.rv_course_download_driectorys_units, "field 'rvCourseDownloadDriectorysUnits'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseDownloadListAdapter.ItemHolder target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call still fails even if
    // clearing is interrupted.
    this.target = null;

    target.ivCourseDownloadBuyPoint = null;
    target.tvCourseDownloadBuyName = null;
    target.tvDownloadProgress = null;
    target.ivCourseDownloadBuyButton = null;
    target.rvCourseDownloadDriectorys = null;
    target.rvCourseDownloadDriectorysUnits = null;
  }
}
