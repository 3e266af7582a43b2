/*
 * Binds the title bar and the catalog RecyclerView of a TeachSeariesCatalogActivity to its fields
 * by id, and throws if either view is missing or has another type. unbind nulls both fields once;
 * a second call throws because target is already cleared.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class TeachSeariesCatalogActivity_ViewBinding implements Unbinder {
  private TeachSeariesCatalogActivity target;

  public TeachSeariesCatalogActivity_ViewBinding(TeachSeariesCatalogActivity target) {
    // Lookups run under the decor view, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TeachSeariesCatalogActivity_ViewBinding(TeachSeariesCatalogActivity target, View source) {
    this.target = target;

    target.teactseariesTitleBar = Utils.findRequiredViewAsType(source, R.id.teactsearies_titleBar, "field 'teactseariesTitleBar'", TitleBar.class);
    target.acTeachEduCatalogRv = Utils.findRequiredViewAsType(source, R.id.ac_teach_edu_catalog_rv, "field 'acTeachEduCatalogRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeachSeariesCatalogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teactseariesTitleBar = null;
    target.acTeachEduCatalogRv = null;
  }
}
