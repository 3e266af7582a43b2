/*
 * Links the six view fields of a GrifCardListAdapter.ItemHolder to views in its row layout by id,
 * and unbind later releases them. Binding happens once, in the constructor. unbind may run only
 * once, because it nulls the stored holder first and throws if it is already null.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class GrifCardListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GrifCardListAdapter.ItemHolder target;

  public GrifCardListAdapter$ItemHolder_ViewBinding(GrifCardListAdapter.ItemHolder target, View source) {
    this.target = target;

    // Every field is required: a missing id or a view of a different class makes the lookup throw,
    // and the message names the quoted field.
    target.tvCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tvCardBalance'", TextView.class);
    target.llCardBalance = Utils.findRequiredViewAsType(source, R.id.ll_card_balance, "field 'llCardBalance'", LinearLayout.class);
    target.tvCardUsername = Utils.findRequiredViewAsType(source, R.id.tv_card_username, "field 'tvCardUsername'", TextView.class);
    target.tvCardAddtime = Utils.findRequiredViewAsType(source, R.id.tv_card_addtime, "field 'tvCardAddtime'", TextView.class);
    target.tvCardBoundBook = Utils.findRequiredViewAsType(source, R.id.tv_card_bound_book, "field 'tvCardBoundBook'", TextView.class);
    target.rlOrderCompleted = Utils.findRequiredViewAsType(source, R.id.rl_order_completed, "field 'rlOrderCompleted'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GrifCardListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind stops at the check above rather
    // than nulling the fields a second time.
    this.target = null;

    target.tvCardBalance = null;
    target.llCardBalance = null;
    target.tvCardUsername = null;
    target.tvCardAddtime = null;
    target.tvCardBoundBook = null;
    target.rlOrderCompleted = null;
  }
}
