/*
 * Binds the micro point row holder's title text view from its layout by id and type, and nulls it
 * on unbind, which throws if called a second time.
 */
package com.fenvoza.ipmph.app.module.point.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class MicroPointAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MicroPointAdapter.ItemHolder target;

  public MicroPointAdapter$ItemHolder_ViewBinding(MicroPointAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemPointCatalogTitleTv = Utils.findRequiredViewAsType(source, R.id.item_point_catalog_title_tv, "field 'itemPointCatalogTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MicroPointAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the null check catch a repeated unbind.
    this.target = null;

    target.itemPointCatalogTitleTv = null;
  }
}
