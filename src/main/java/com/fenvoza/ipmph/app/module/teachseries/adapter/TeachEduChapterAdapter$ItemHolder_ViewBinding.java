/*
 * Fills the seven view fields of a catalog row holder and later clears them. The constructor looks
 * up each id under the given root view and casts it to the field's type. A later unbind sets every
 * field back to null, and it works only once.
 */
package com.fenvoza.ipmph.app.module.teachseries.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class TeachEduChapterAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. A null value means the bindings were already cleared, and unbind
   * checks for this.
   */
  private TeachEduChapterAdapter.ItemHolder target;

  public TeachEduChapterAdapter$ItemHolder_ViewBinding(TeachEduChapterAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the inflated row or has the
    // wrong view type. The quoted text names the field in that error message.
    target.itemAcTeachEduCatalogStart = Utils.findRequiredViewAsType(source, R.id.item_ac_teach_edu_catalog_start, "field 'itemAcTeachEduCatalogStart'", ImageView.class);
    target.itemAcTeachEduCatalogLeftIv = Utils.findRequiredViewAsType(source, R.id.item_ac_teach_edu_catalog_left_iv, "field 'itemAcTeachEduCatalogLeftIv'", ImageView.class);
    target.itemAcTeachEduCatalogNameTv = Utils.findRequiredViewAsType(source, R.id.item_ac_teach_edu_catalog_name_tv, "field 'itemAcTeachEduCatalogNameTv'", TextView.class);
    target.itemAcTeachEduCatalogRightIv = Utils.findRequiredViewAsType(source, R.id.item_ac_teach_edu_catalog_right_iv, "field 'itemAcTeachEduCatalogRightIv'", ImageView.class);
    target.itemAcTeachEduCatalogRv = Utils.findRequiredViewAsType(source, R.id.item_ac_teach_edu_catalog_rv, "field 'itemAcTeachEduCatalogRv'", RecyclerView.class);
    target.itemAcTeachEduLLGen = Utils.findRequiredViewAsType(source, R.id.item_ac_teach_edu_gen, "field 'itemAcTeachEduLLGen'", LinearLayout.class);
    target.itemAcTeachEduCatalogLeftContentLl = Utils.findRequiredViewAsType(source, R.id.item_ac_teach_edu_catalog_left_content_ll, "field 'itemAcTeachEduCatalogLeftContentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeachEduChapterAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is set to null before the fields are cleared. A second unbind call then stops at the
    // check above and never touches the holder.
    this.target = null;

    target.itemAcTeachEduCatalogStart = null;
    target.itemAcTeachEduCatalogLeftIv = null;
    target.itemAcTeachEduCatalogNameTv = null;
    target.itemAcTeachEduCatalogRightIv = null;
    target.itemAcTeachEduCatalogRv = null;
    target.itemAcTeachEduLLGen = null;
    target.itemAcTeachEduCatalogLeftContentLl = null;
  }
}
