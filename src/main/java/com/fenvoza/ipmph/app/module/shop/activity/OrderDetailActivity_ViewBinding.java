/*
 * Looks up the order detail screen's views in an inflated layout, stores them in the activity's
 * fields, and hooks seven of them to the activity's onViewClicked; unbind undoes both. The
 * constructor is the only place the references are filled in and unbind the only place they are
 * cleared, so the two must name the same fields. Each click goes through a debouncing listener
 * that captures the activity, so the clickable views are also kept in this binding's own fields
 * for unbind to detach. Calls must go construct first, then at most one unbind.
 */
package com.fenvoza.ipmph.app.module.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views; unbind sets it to null and uses that null to detect
     * a second call.
     */
    private OrderDetailActivity target;

    /**
     * Raw clickable views, one for each view given a listener in the constructor. They are kept
     * here because unbind nulls the activity's fields before it detaches the listeners and still
     * needs these references.
     */
    private View rlShopOrderDetailAddressView;
    private View rlShopOrderDetailPaymentMethodView;
    private View tvShopOrderDetailSubmitView;
    private View tvShopOrderDetailCouponLlView;
    private View llSelectAddressView;
    private View llAddressView;
    private View rbOrderDetailProtocalTvView;

    /**
     * Binds against the activity window's decor view, so the content layout must already be set;
     * otherwise the first required lookup, title_bar, throws.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id and may be any view that contains the layout. Every
     * lookup is required: a missing id or a different widget class throws IllegalStateException
     * naming the field from the description string, and fields assigned before that point stay
     * assigned.
     */
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found untyped first so the same object can be cast into
        // the activity field, saved for unbind and given a listener.
        View view;
        // findRequiredViewAsType finds and casts in one step; it is used for views that only need
        // a reference and no click handler.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.ivShopOrderDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_shop_order_detail_cover, "field 'ivShopOrderDetailCover'", ImageView.class);
        target.tvShopOrderDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_detail_title, "field 'tvShopOrderDetailTitle'", TextView.class);
        target.relLvCourseWarePrice = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_ware_price, "field 'relLvCourseWarePrice'", TextView.class);
        target.relLvCourseWareHead = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_ware_head, "field 'relLvCourseWareHead'", RelativeLayout.class);
        target.tvShopOrderDetailCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_detail_course_price, "field 'tvShopOrderDetailCoursePrice'", TextView.class);
        target.tvShopOrderDetailCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_detail_card_price, "field 'tvShopOrderDetailCardPrice'", TextView.class);
        target.tvShopOrderDetailBalancePrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_detail_balance_price, "field 'tvShopOrderDetailBalancePrice'", TextView.class);
        target.tvShopOrderDetailAddressFlag = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_detail_address_flag, "field 'tvShopOrderDetailAddressFlag'", TextView.class);
        target.tvShopOrderDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_detail_address, "field 'tvShopOrderDetailAddress'", TextView.class);
        target.ivShopOrderDetailNameArrow = Utils.findRequiredViewAsType(source, R.id.iv_shop_order_detail_name_arrow, "field 'ivShopOrderDetailNameArrow'", ImageView.class);
        // The description names both the field and the method, so a lookup failure message points
        // at both bindings that need this view.
        view = Utils.findRequiredView(source, R.id.rl_shop_order_detail_address, "field 'rlShopOrderDetailAddress' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout and throws instead of assigning if
        // the layout declares another widget type at this id.
        target.rlShopOrderDetailAddress = Utils.castView(view, R.id.rl_shop_order_detail_address, "field 'rlShopOrderDetailAddress'", RelativeLayout.class);
        rlShopOrderDetailAddressView = view;
        // DebouncingOnClickListener drops clicks that arrive before a re-enable posted to the
        // view's queue has run, so a quick double tap calls onViewClicked once. The anonymous
        // class captures the final target parameter, not this.target, which is why unbind must
        // clear the listener to release the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this binding reaches this same method with only the view
                // as argument, so the activity has to tell the sources apart from the view it
                // receives.
                target.onViewClicked(p0);
            }
        });
        target.tvShopOrderDetailClassFlag = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_detail_class_flag, "field 'tvShopOrderDetailClassFlag'", TextView.class);
        target.tvShopOrderDetailClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_detail_class, "field 'tvShopOrderDetailClass'", TextView.class);
        target.ivShopOrderDetailClassArrow = Utils.findRequiredViewAsType(source, R.id.iv_shop_order_detail_class_arrow, "field 'ivShopOrderDetailClassArrow'", ImageView.class);
        target.ivShopOrderDetailPaymentMethod = Utils.findRequiredViewAsType(source, R.id.iv_shop_order_detail_payment_method, "field 'ivShopOrderDetailPaymentMethod'", ImageView.class);
        target.ivShopOrderDetailPaymentMethodArrow = Utils.findRequiredViewAsType(source, R.id.iv_shop_order_detail_payment_method_arrow, "field 'ivShopOrderDetailPaymentMethodArrow'", ImageView.class);
        // Same find, cast, store and listen sequence as the address row; the stored reference must
        // be set here or unbind would fail on it.
        view = Utils.findRequiredView(source, R.id.rl_shop_order_detail_payment_method, "field 'rlShopOrderDetailPaymentMethod' and method 'onViewClicked'");
        target.rlShopOrderDetailPaymentMethod = Utils.castView(view, R.id.rl_shop_order_detail_payment_method, "field 'rlShopOrderDetailPaymentMethod'", RelativeLayout.class);
        rlShopOrderDetailPaymentMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShopOrderDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_detail_price, "field 'tvShopOrderDetailPrice'", TextView.class);
        // The submit control uses the same debounced listener, so a double tap on submit also
        // reaches onViewClicked once.
        view = Utils.findRequiredView(source, R.id.tv_shop_order_detail_submit, "field 'tvShopOrderDetailSubmit' and method 'onViewClicked'");
        target.tvShopOrderDetailSubmit = Utils.castView(view, R.id.tv_shop_order_detail_submit, "field 'tvShopOrderDetailSubmit'", TextView.class);
        tvShopOrderDetailSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlShopOrderDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_shop_order_detail_bottom, "field 'rlShopOrderDetailBottom'", RelativeLayout.class);
        // Radio buttons bound without listeners; any change to their checked state is not reported
        // through this binding.
        target.rbOrderDetailZk = Utils.findRequiredViewAsType(source, R.id.rb_order_detail_zk, "field 'rbOrderDetailZk'", RadioButton.class);
        target.rbOrderDetailBalance = Utils.findRequiredViewAsType(source, R.id.rb_order_detail_balance, "field 'rbOrderDetailBalance'", RadioButton.class);
        target.tvShopOrderDetailCode = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_detail_code, "field 'tvShopOrderDetailCode'", TextView.class);
        target.tvShopOrderDetailCodeEt = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_detail_code_et, "field 'tvShopOrderDetailCodeEt'", EditText.class);
        // Bound as TextView despite its rl prefix; castView enforces that class, so the layout
        // must keep a TextView at this id.
        target.rlShopOrderDetailNotice = Utils.findRequiredViewAsType(source, R.id.rl_shop_order_detail_notice, "field 'rlShopOrderDetailNotice'", TextView.class);
        target.tvShopOrderDetailCouponFlag = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_detail_coupon_flag, "field 'tvShopOrderDetailCouponFlag'", TextView.class);
        target.tvShopOrderDetailCoupon = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_detail_coupon, "field 'tvShopOrderDetailCoupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_shop_order_detail_coupon_ll, "field 'tvShopOrderDetailCouponLl' and method 'onViewClicked'");
        target.tvShopOrderDetailCouponLl = Utils.castView(view, R.id.tv_shop_order_detail_coupon_ll, "field 'tvShopOrderDetailCouponLl'", RelativeLayout.class);
        tvShopOrderDetailCouponLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as RelativeLayout despite its tv prefix; the layout must use that class at this
        // id.
        target.tvShopOrderActivity = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_activity, "field 'tvShopOrderActivity'", RelativeLayout.class);
        // These ids use camel case rather than the underscore style above; the R.id constant must
        // match the layout's id exactly.
        view = Utils.findRequiredView(source, R.id.llSelectAddress, "field 'llSelectAddress' and method 'onViewClicked'");
        target.llSelectAddress = Utils.castView(view, R.id.llSelectAddress, "field 'llSelectAddress'", LinearLayout.class);
        llSelectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.ivShopOrderDetailCouponArrow = Utils.findRequiredViewAsType(source, R.id.iv_shop_order_detail_coupon_arrow, "field 'ivShopOrderDetailCouponArrow'", ImageView.class);
        target.tvShopOrderDetailCodeRl = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_detail_code_rl, "field 'tvShopOrderDetailCodeRl'", RelativeLayout.class);
        // The protocal checkbox is bound without a listener; only rbOrderDetailProtocalTv, bound
        // next, reports clicks to the activity.
        target.rbOrderDetailProtocalCb = Utils.findRequiredViewAsType(source, R.id.rb_order_detail_protocal_cb, "field 'rbOrderDetailProtocalCb'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.rb_order_detail_protocal_tv, "field 'rbOrderDetailProtocalTv' and method 'onViewClicked'");
        target.rbOrderDetailProtocalTv = Utils.castView(view, R.id.rb_order_detail_protocal_tv, "field 'rbOrderDetailProtocalTv'", TextView.class);
        rbOrderDetailProtocalTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbOrderDetailProtocalLl = Utils.findRequiredViewAsType(source, R.id.rb_order_detail_protocal_ll, "field 'rbOrderDetailProtocalLl'", LinearLayout.class);
        target.rbOrderDetailReceipts = Utils.findRequiredViewAsType(source, R.id.rb_order_detail_receipts, "field 'rbOrderDetailReceipts'", RadioButton.class);
        target.rbOrderReceiptsPersonal = Utils.findRequiredViewAsType(source, R.id.rb_order_receipts_personal, "field 'rbOrderReceiptsPersonal'", RadioButton.class);
        target.rbOrderReceiptsOrgan = Utils.findRequiredViewAsType(source, R.id.rb_order_receipts_organ, "field 'rbOrderReceiptsOrgan'", RadioButton.class);
        // The receipt fields from here to the end are plain references with no listeners, mixing
        // EditText inputs with TextView and LinearLayout containers.
        target.orderReceiptsHead = Utils.findRequiredViewAsType(source, R.id.order_receipts_head, "field 'orderReceiptsHead'", EditText.class);
        target.orderReceiptsContent = Utils.findRequiredViewAsType(source, R.id.order_receipts_content, "field 'orderReceiptsContent'", TextView.class);
        target.orderReceiptsReceiverPhone = Utils.findRequiredViewAsType(source, R.id.order_receipts_receiver_phone, "field 'orderReceiptsReceiverPhone'", EditText.class);
        target.orderReceiptsEmail = Utils.findRequiredViewAsType(source, R.id.order_receipts_email, "field 'orderReceiptsEmail'", EditText.class);
        target.orderReceiptsParent = Utils.findRequiredViewAsType(source, R.id.order_receipts_parent, "field 'orderReceiptsParent'", LinearLayout.class);
        target.orderReceiptsTaxpayerNo = Utils.findRequiredViewAsType(source, R.id.order_receipts_taxpayer_no, "field 'orderReceiptsTaxpayerNo'", EditText.class);
        target.orderReceiptsTaxpayerLl = Utils.findRequiredViewAsType(source, R.id.order_receipts_taxpayer_ll, "field 'orderReceiptsTaxpayerLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled first; a second unbind then sees null and
        // throws instead of clearing again.
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field the constructor assigned, so the activity holds no view references
        // after unbinding.
        target.titleBar = null;
        target.ivShopOrderDetailCover = null;
        target.tvShopOrderDetailTitle = null;
        target.relLvCourseWarePrice = null;
        target.relLvCourseWareHead = null;
        target.tvShopOrderDetailCoursePrice = null;
        target.tvShopOrderDetailCardPrice = null;
        target.tvShopOrderDetailBalancePrice = null;
        target.tvShopOrderDetailAddressFlag = null;
        target.tvShopOrderDetailAddress = null;
        target.ivShopOrderDetailNameArrow = null;
        target.rlShopOrderDetailAddress = null;
        target.tvShopOrderDetailClassFlag = null;
        target.tvShopOrderDetailClass = null;
        target.ivShopOrderDetailClassArrow = null;
        target.ivShopOrderDetailPaymentMethod = null;
        target.ivShopOrderDetailPaymentMethodArrow = null;
        target.rlShopOrderDetailPaymentMethod = null;
        target.tvShopOrderDetailPrice = null;
        target.tvShopOrderDetailSubmit = null;
        target.rlShopOrderDetailBottom = null;
        target.rbOrderDetailZk = null;
        target.rbOrderDetailBalance = null;
        target.tvShopOrderDetailCode = null;
        target.tvShopOrderDetailCodeEt = null;
        target.rlShopOrderDetailNotice = null;
        target.tvShopOrderDetailCouponFlag = null;
        target.tvShopOrderDetailCoupon = null;
        target.tvShopOrderDetailCouponLl = null;
        target.tvShopOrderActivity = null;
        target.llSelectAddress = null;
        target.llAddress = null;
        target.tvName = null;
        target.tvAddress = null;
        target.ivShopOrderDetailCouponArrow = null;
        target.tvShopOrderDetailCodeRl = null;
        target.rbOrderDetailProtocalCb = null;
        target.rbOrderDetailProtocalTv = null;
        target.rbOrderDetailProtocalLl = null;
        target.rbOrderDetailReceipts = null;
        target.rbOrderReceiptsPersonal = null;
        target.rbOrderReceiptsOrgan = null;
        target.orderReceiptsHead = null;
        target.orderReceiptsContent = null;
        target.orderReceiptsReceiverPhone = null;
        target.orderReceiptsEmail = null;
        target.orderReceiptsParent = null;
        target.orderReceiptsTaxpayerNo = null;
        target.orderReceiptsTaxpayerLl = null;

        // Detaches each listener, dropping the activity reference held by its anonymous listener,
        // then forgets the view. After a constructor that completed these are never null here,
        // since each was stored before its listener was set.
        rlShopOrderDetailAddressView.setOnClickListener(null);
        rlShopOrderDetailAddressView = null;
        rlShopOrderDetailPaymentMethodView.setOnClickListener(null);
        rlShopOrderDetailPaymentMethodView = null;
        tvShopOrderDetailSubmitView.setOnClickListener(null);
        tvShopOrderDetailSubmitView = null;
        tvShopOrderDetailCouponLlView.setOnClickListener(null);
        tvShopOrderDetailCouponLlView = null;
        llSelectAddressView.setOnClickListener(null);
        llSelectAddressView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        rbOrderDetailProtocalTvView.setOnClickListener(null);
        rbOrderDetailProtocalTvView = null;
    }
}
