/*
 * Binds PaymentActivity's views and click handlers in ButterKnife's generated style. The
 * constructor looks up each view id in the source view, casts it and assigns the matching activity
 * field. Three clickable rows also get a DebouncingOnClickListener that forwards to the activity's
 * onClick. unbind reverses all of this once, clearing the fields and the listeners.
 */
package com.fenvoza.ipmph.app.module.shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PaymentActivity target;

  /**
   * These view references are kept only so unbind can detach their listeners.
   */
  private View rlShopBuyWechatView;

  private View rlShopBuyAlipayView;

  private View tvOrderDetailCloseView;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type, so a layout change
    // surfaces immediately.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.paymentMoneyTv = Utils.findRequiredViewAsType(source, R.id.paymentMoneyTv, "field 'paymentMoneyTv'", TextView.class);
    target.paymentMoneyLl = Utils.findRequiredViewAsType(source, R.id.paymentMoneyLl, "field 'paymentMoneyLl'", RelativeLayout.class);
    target.rbOrderDetailWebchat = Utils.findRequiredViewAsType(source, R.id.rb_order_detail_webchat, "field 'rbOrderDetailWebchat'", RadioButton.class);
    // Found and cast in two steps because the raw view is also needed for the click listener.
    view = Utils.findRequiredView(source, R.id.rl_shop_buy_wechat, "field 'rlShopBuyWechat' and method 'onClick'");
    target.rlShopBuyWechat = Utils.castView(view, R.id.rl_shop_buy_wechat, "field 'rlShopBuyWechat'", RelativeLayout.class);
    rlShopBuyWechatView = view;
    // The debouncing listener drops clicks that arrive before its re-enable runs, which limits
    // fast double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbOrderDetailAlipay = Utils.findRequiredViewAsType(source, R.id.rb_order_detail_alipay, "field 'rbOrderDetailAlipay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_buy_alipay, "field 'rlShopBuyAlipay' and method 'onClick'");
    target.rlShopBuyAlipay = Utils.castView(view, R.id.rl_shop_buy_alipay, "field 'rlShopBuyAlipay'", RelativeLayout.class);
    rlShopBuyAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paymentContent = Utils.findRequiredViewAsType(source, R.id.paymentContent, "field 'paymentContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_detail_close, "field 'tvOrderDetailClose' and method 'onClick'");
    target.tvOrderDetailClose = Utils.castView(view, R.id.tv_order_detail_close, "field 'tvOrderDetailClose'", TextView.class);
    tvOrderDetailCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.paymentMoneyTv = null;
    target.paymentMoneyLl = null;
    target.rbOrderDetailWebchat = null;
    target.rlShopBuyWechat = null;
    target.rbOrderDetailAlipay = null;
    target.rlShopBuyAlipay = null;
    target.paymentContent = null;
    target.tvOrderDetailClose = null;

    // Clearing the listeners stops the views from holding a reference to the activity through
    // target.
    rlShopBuyWechatView.setOnClickListener(null);
    rlShopBuyWechatView = null;
    rlShopBuyAlipayView.setOnClickListener(null);
    rlShopBuyAlipayView = null;
    tvOrderDetailCloseView.setOnClickListener(null);
    tvOrderDetailCloseView = null;
  }
}
