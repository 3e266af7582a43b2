/*
 * Looks up the six views of an expandable catalog row (a status icon, progress text, title, expand
 * button and two nested lists) and nulls them all on unbind. Each lookup throws if its id is
 * missing or the view has another type, and unbind may run only once.
 */
package com.fenvoza.ipmph.app.module.point.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class ExaminationOrMicPointAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ExaminationOrMicPointAdapter.ItemHolder target;

  public ExaminationOrMicPointAdapter$ItemHolder_ViewBinding(ExaminationOrMicPointAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Despite its text-style name, this field is bound as an ImageView, matching its declaration
    // in the holder.
    target.tvPointCatalogBuyPoint = Utils.findRequiredViewAsType(source, R.id.tv_point_catalog_buy_point, "field 'tvPointCatalogBuyPoint'", ImageView.class);
    target.tvPointCatalogBuyProgress = Utils.findRequiredViewAsType(source, R.id.tv_point_catalog_buy_progress, "field 'tvPointCatalogBuyProgress'", TextView.class);
    target.tvPointCatalogTitle = Utils.findRequiredViewAsType(source, R.id.tv_point_catalog_title, "field 'tvPointCatalogTitle'", TextView.class);
    target.ivPointCatalogButton = Utils.findRequiredViewAsType(source, R.id.iv_point_catalog_button, "field 'ivPointCatalogButton'", ImageView.class);
    target.rvPointCatalogDriectorys = Utils.findRequiredViewAsType(source, R.id.rv_point_catalog_driectorys, "field 'rvPointCatalogDriectorys'", RecyclerView.class);
    target.rvPointCatalogDriectorysPoints = Utils.findRequiredViewAsType(source, R.id.rv_point_catalog_driectorys_points, "field 'rvPointCatalogDriectorysPoints'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExaminationOrMicPointAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the null check.
    this.target = null;

    target.tvPointCatalogBuyPoint = null;
    target.tvPointCatalogBuyProgress = null;
    target.tvPointCatalogTitle = null;
    target.ivPointCatalogButton = null;
    target.rvPointCatalogDriectorys = null;
    target.rvPointCatalogDriectorysPoints = null;
  }
}
