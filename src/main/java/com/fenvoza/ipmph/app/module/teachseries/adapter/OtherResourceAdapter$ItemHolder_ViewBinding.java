/*
 * Fills the three view fields of an OtherResourceAdapter row holder by looking up their ids in the
 * inflated row, and nulls those fields again on `unbind`. ButterKnife's `findRequiredViewAsType`
 * throws if an id is absent from the layout or the view has another type, so the layout and these
 * ids must stay in step.
 */
package com.fenvoza.ipmph.app.module.teachseries.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class OtherResourceAdapter$ItemHolder_ViewBinding implements Unbinder {
  private OtherResourceAdapter.ItemHolder target;

  public OtherResourceAdapter$ItemHolder_ViewBinding(OtherResourceAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemOtherResProgress = Utils.findRequiredViewAsType(source, R.id.item_other_res_progress, "field 'itemOtherResProgress'", TextView.class);
    target.itemOtherResName = Utils.findRequiredViewAsType(source, R.id.item_other_res_name, "field 'itemOtherResName'", TextView.class);
    target.itemOtherResContentRl = Utils.findRequiredViewAsType(source, R.id.item_other_res_content_rl, "field 'itemOtherResContentRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OtherResourceAdapter.ItemHolder target = this.target;
    // `unbind` works only once per binding: `target` is cleared on the next line, so a second call
    // throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOtherResProgress = null;
    target.itemOtherResName = null;
    target.itemOtherResContentRl = null;
  }
}
