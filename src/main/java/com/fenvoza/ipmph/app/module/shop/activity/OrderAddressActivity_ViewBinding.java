/*
 * Binds OrderAddressActivity's ten view fields by id and sends clicks on the save button and the
 * region row to onViewClicked through debouncing listeners. Each lookup is required, so
 * construction throws if the layout lacks one of the ids or has a view of the wrong type there.
 * unbind nulls every field, detaches both click listeners and throws if called a second time. The
 * one-argument constructor searches the activity's window decor view, so the layout must be set
 * before it runs. ivShopOrderDetailNameArrow is found by id the same way as the other fields.
 */
package com.fenvoza.ipmph.app.module.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class OrderAddressActivity_ViewBinding implements Unbinder {
  private OrderAddressActivity target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View tvAddressSaveClickView;

  /**
   * Kept only so unbind can detach the listener from the region row.
   */
  private View rlAddressDetailClickView;

  public OrderAddressActivity_ViewBinding(OrderAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAddressActivity_ViewBinding(final OrderAddressActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etAddressUsername = Utils.findRequiredViewAsType(source, R.id.et_address_username, "field 'etAddressUsername'", EditText.class);
    target.ivShopOrderDetailNameArrow = Utils.findRequiredViewAsType(source, R.id.iv_shop_order_detail_name_arrow, "field 'ivShopOrderDetailNameArrow'", ImageView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.etAddressDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_address_detail_address, "field 'etAddressDetailAddress'", EditText.class);
    target.etAddressPostalCode = Utils.findRequiredViewAsType(source, R.id.et_address_postal_code, "field 'etAddressPostalCode'", EditText.class);
    target.etAddressPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_address_phone_number, "field 'etAddressPhoneNumber'", EditText.class);
    target.etAddressTelNumber = Utils.findRequiredViewAsType(source, R.id.et_address_tel_number, "field 'etAddressTelNumber'", EditText.class);
    View view;
    // The view is found untyped first so the same reference can both get the click listener and be
    // cast into the field.
    view = Utils.findRequiredView(source, R.id.tv_address_save, "field 'tvAddressSave' and method 'onViewClicked'");
    target.tvAddressSave = Utils.castView(view, R.id.tv_address_save, "field 'tvAddressSave'", TextView.class);
    tvAddressSaveClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_detail_address, "field 'rlAddressDetailAddress' and method 'onViewClicked'");
    target.rlAddressDetailAddress = Utils.castView(view, R.id.rl_address_detail_address, "field 'rlAddressDetailAddress'", RelativeLayout.class);
    rlAddressDetailClickView = view;
    // Routes region-row taps to the same handler; the activity toggles this row's clickability
    // while the province list loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderAddressActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etAddressUsername = null;
    target.ivShopOrderDetailNameArrow = null;
    target.tvAddressDetail = null;
    target.etAddressDetailAddress = null;
    target.etAddressPostalCode = null;
    target.etAddressPhoneNumber = null;
    target.etAddressTelNumber = null;
    target.tvAddressSave = null;
    target.rlAddressDetailAddress = null;

    // Detaching the listeners drops their references to the activity before the stored views are
    // released.
    tvAddressSaveClickView.setOnClickListener(null);
    tvAddressSaveClickView = null;
    rlAddressDetailClickView.setOnClickListener(null);
    rlAddressDetailClickView = null;
  }
}
