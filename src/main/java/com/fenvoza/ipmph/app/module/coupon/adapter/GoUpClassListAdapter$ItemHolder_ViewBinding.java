/*
 * Fills the six view fields of a GoUpClassListAdapter row holder by looking each one up under the
 * row view by id and checking its class, and clears them all on unbind.
 * GoUpClassListAdapter.ItemHolder relies on this in its constructor, where it attaches a click
 * listener to tvGoupclass right after binding, so that field must be set by then.
 */
package com.fenvoza.ipmph.app.module.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class GoUpClassListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GoUpClassListAdapter.ItemHolder target;

  public GoUpClassListAdapter$ItemHolder_ViewBinding(GoUpClassListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.ivGoupclass = Utils.findRequiredViewAsType(source, R.id.iv_goupclass, "field 'ivGoupclass'", ImageView.class);
    target.tvGoupclassName = Utils.findRequiredViewAsType(source, R.id.tv_goupclass_name, "field 'tvGoupclassName'", TextView.class);
    target.tvGoupclassPrice = Utils.findRequiredViewAsType(source, R.id.tv_goupclass_price, "field 'tvGoupclassPrice'", TextView.class);
    target.tvGoupclass = Utils.findRequiredViewAsType(source, R.id.tv_goupclass, "field 'tvGoupclass'", TextView.class);
    // This field is looked up as a TextView, matching its declared type in the holder.
    target.ivGoupclassFlag = Utils.findRequiredViewAsType(source, R.id.iv_goupclass_flag, "field 'ivGoupclassFlag'", TextView.class);
    target.relGoupclass = Utils.findRequiredViewAsType(source, R.id.rel_goupclass, "field 'relGoupclass'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoUpClassListAdapter.ItemHolder target = this.target;
    // Calling unbind again throws, because target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoupclass = null;
    target.tvGoupclassName = null;
    target.tvGoupclassPrice = null;
    target.tvGoupclass = null;
    target.ivGoupclassFlag = null;
    target.relGoupclass = null;
  }
}
