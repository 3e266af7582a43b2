/*
 * Fills the cover image, title and description fields of a TeachEduCatalogAdapter row holder from
 * the inflated row by id, and sets them back to null on `unbind`. Each lookup uses ButterKnife's
 * `findRequiredViewAsType`, which throws when the id is missing from the layout or the view has
 * another type. As a result, the row layout and these three ids must change together.
 */
package com.fenvoza.ipmph.app.module.teachseries.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class TeachEduCatalogAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TeachEduCatalogAdapter.ItemHolder target;

  public TeachEduCatalogAdapter$ItemHolder_ViewBinding(TeachEduCatalogAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemAcTeachEduCatalogCoverIv = Utils.findRequiredViewAsType(source, R.id.item_ac_teach_edu_catalog_cover_iv, "field 'itemAcTeachEduCatalogCoverIv'", ImageView.class);
    target.itemAcTeachEduCatalogTitleTv = Utils.findRequiredViewAsType(source, R.id.item_ac_teach_edu_catalog_title_tv, "field 'itemAcTeachEduCatalogTitleTv'", TextView.class);
    target.itemAcTeachEduCatalogDescriptionTv = Utils.findRequiredViewAsType(source, R.id.item_ac_teach_edu_catalog_description_tv, "field 'itemAcTeachEduCatalogDescriptionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TeachEduCatalogAdapter.ItemHolder target = this.target;
    // A second `unbind` throws, because `target` is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAcTeachEduCatalogCoverIv = null;
    target.itemAcTeachEduCatalogTitleTv = null;
    target.itemAcTeachEduCatalogDescriptionTv = null;
  }
}
