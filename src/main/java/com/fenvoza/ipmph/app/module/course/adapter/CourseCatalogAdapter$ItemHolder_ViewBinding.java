/*
 * Binds the six view fields of a catalog row holder to their child views by layout id, and later
 * clears them. The constructor fills every field from the inflated row view, and unbind nulls the
 * same fields. Unbind can be called only once.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CourseCatalogAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CourseCatalogAdapter.ItemHolder target;

  /**
   * Looks up each id under source. A missing view, or a view of the wrong class, makes the lookup
   * throw, and the quoted field name appears in the error message.
   */
  public CourseCatalogAdapter$ItemHolder_ViewBinding(CourseCatalogAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemCourseCatalogTitleTv = Utils.findRequiredViewAsType(source, R.id.item_course_catalog_title_tv, "field 'itemCourseCatalogTitleTv'", TextView.class);
    target.itemCourseCatalogButtonIv = Utils.findRequiredViewAsType(source, R.id.item_course_catalog_button_iv, "field 'itemCourseCatalogButtonIv'", ImageView.class);
    target.itemCourseCatalogTitleIv = Utils.findRequiredViewAsType(source, R.id.item_course_catalog_title_iv, "field 'itemCourseCatalogTitleIv'", ImageView.class);
    target.itemCourseCatalogTitleRl = Utils.findRequiredViewAsType(source, R.id.item_course_catalog_title_rl, "field 'itemCourseCatalogTitleRl'", RelativeLayout.class);
    target.itemDriectorysRv = Utils.findRequiredViewAsType(source, R.id.item_driectorys_rv, "field 'itemDriectorysRv'", RecyclerView.class);
    target.itemDriectorysUnitsRv = Utils.findRequiredViewAsType(source, R.id.item_driectorys_units_rv, "field 'itemDriectorysUnitsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseCatalogAdapter.ItemHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes the check above reject any later call.
    this.target = null;

    target.itemCourseCatalogTitleTv = null;
    target.itemCourseCatalogButtonIv = null;
    target.itemCourseCatalogTitleIv = null;
    target.itemCourseCatalogTitleRl = null;
    target.itemDriectorysRv = null;
    target.itemDriectorysUnitsRv = null;
  }
}
