/*
 * Drives the checkout screen for one product. It asks OrderDetailPresenter for an order preview,
 * then shows the price, gift-card deduction, balance, coupons, invite code, invoice form and, for
 * gift books, the member address; after that it submits the order and can start Alipay or WeChat
 * payment. The payable amount is kept as the String orderMoney and is recomputed locally by the
 * coupon tap, the card and balance toggles, the code TextWatcher and showCodeVertify. Most of
 * these start again from totalMoney, clamp the result with compareToZero and copy it into
 * tmpOrderMoney. initView fixes the call order: initCouponWindow creates the coupon list and
 * adapter before getOrderPreview, and showOrderPreview fills the totals before it requests the
 * coupon list. Otto and EventBus events reload the preview, undo a coupon after a cancelled
 * payment, take a new delivery address or close the screen.
 */
package com.fenvoza.ipmph.app.module.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bakerj.backgrounddarkpopupwindow.BackgroundDarkPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.aipay.PayResult;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.CodeBean;
import com.fenvoza.ipmph.app.bean.CouponBean;
import com.fenvoza.ipmph.app.bean.OrderPayBean;
import com.fenvoza.ipmph.app.bean.OrderPreviewBean;
import com.fenvoza.ipmph.app.bean.OrderSubmitBean;
import com.fenvoza.ipmph.app.bean.ProtocolDistrictBean;
import com.fenvoza.ipmph.app.bean.RefreshOrderEvent;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.event.OrderAddressEvent;
import com.fenvoza.ipmph.app.module.book.activity.AddAddressActivity;
import com.fenvoza.ipmph.app.module.shop.adapter.CouponListAdapter;
import com.fenvoza.ipmph.app.module.shop.presenter.OrderDetailContract;
import com.fenvoza.ipmph.app.module.shop.presenter.OrderDetailPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for OrderDetailPresenter, which delivers preview, coupon list, code
 * verification, submit and pay results through the show* callbacks. It is also the coupon
 * adapter's item listener, so a tapped coupon reaches onItemClickListener with its position.
 */
public class OrderDetailActivity extends BaseMVPActivity<OrderDetailPresenter> implements OrderDetailContract.IOrderDetailView, OnItemClickListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_shop_order_detail_cover)
    ImageView ivShopOrderDetailCover;
    @BindView(R.id.iv_shop_order_detail_name_arrow)
    ImageView ivShopOrderDetailNameArrow;
    @BindView(R.id.tv_shop_order_detail_title)
    TextView tvShopOrderDetailTitle;
    @BindView(R.id.rel_lv_course_ware_head)
    RelativeLayout relLvCourseWareHead;
    @BindView(R.id.rel_lv_course_ware_price)
    TextView relLvCourseWarePrice;
    @BindView(R.id.tv_shop_order_detail_course_price)
    TextView tvShopOrderDetailCoursePrice;
    @BindView(R.id.tv_shop_order_detail_card_price)
    TextView tvShopOrderDetailCardPrice;
    @BindView(R.id.tv_shop_order_detail_balance_price)
    TextView tvShopOrderDetailBalancePrice;
    @BindView(R.id.tv_shop_order_detail_class)
    TextView tvShopOrderDetailClass;
    @BindView(R.id.iv_shop_order_detail_class_arrow)
    ImageView ivShopOrderDetailClassArrow;
    @BindView(R.id.tv_shop_order_detail_class_flag)
    TextView tvShopOrderDetailClassFlag;
    /**
     * Gift-card toggle. Its click listener flips it by hand and mirrors its state in isZkChecked.
     * Coupons with isOverCard 0, and invite codes that cannot be combined, uncheck and lock it.
     */
    @BindView(R.id.rb_order_detail_zk)
    RadioButton rbOrderDetailZk;
    /**
     * Balance toggle. When it is checked, balance is subtracted in every price formula.
     * initZkSetting unchecks and disables it, and zeroes balance, when the preview's isuseove is
     * "1".
     */
    @BindView(R.id.rb_order_detail_balance)
    RadioButton rbOrderDetailBalance;
    @BindView(R.id.tv_shop_order_detail_coupon)
    TextView tvShopOrderDetailCoupon;
    @BindView(R.id.iv_shop_order_detail_coupon_arrow)
    ImageView ivShopOrderDetailCouponArrow;
    @BindView(R.id.tv_shop_order_detail_coupon_flag)
    TextView tvShopOrderDetailCouponFlag;
    @BindView(R.id.tv_shop_order_detail_code)
    TextView tvShopOrderDetailCode;
    @BindView(R.id.tv_shop_order_detail_coupon_ll)
    RelativeLayout tvShopOrderDetailCouponLl;
    @BindView(R.id.rl_shop_order_detail_address)
    RelativeLayout rlShopOrderDetailAddress;
    @BindView(R.id.tv_shop_order_detail_address_flag)
    TextView tvShopOrderDetailAddressFlag;
    @BindView(R.id.tv_shop_order_detail_address)
    TextView tvShopOrderDetailAddress;
    @BindView(R.id.iv_shop_order_detail_payment_method_arrow)
    ImageView ivShopOrderDetailPaymentMethodArrow;
    @BindView(R.id.rl_shop_order_detail_payment_method)
    RelativeLayout rlShopOrderDetailPaymentMethod;
    @BindView(R.id.tv_shop_order_detail_price)
    TextView tvShopOrderDetailPrice;
    @BindView(R.id.tv_shop_order_detail_submit)
    TextView tvShopOrderDetailSubmit;
    @BindView(R.id.rl_shop_order_detail_bottom)
    RelativeLayout rlShopOrderDetailBottom;
    /**
     * Shows the server's invite-code verification message. It is cleared when a coupon is applied
     * or the code field is emptied.
     */
    @BindView(R.id.rl_shop_order_detail_notice)
    TextView rlShopOrderDetailNotice;
    @BindView(R.id.iv_shop_order_detail_payment_method)
    ImageView ivShopOrderDetailPaymentMethod;
    @BindView(R.id.tv_shop_order_detail_code_rl)
    RelativeLayout tvShopOrderDetailCodeRl;
    /**
     * Invite-code input. Every edit updates code and schedules verification 2 seconds later. It is
     * disabled and cleared while a coupon is applied, so the UI does not offer a coupon and an
     * invite code together.
     */
    @BindView(R.id.tv_shop_order_detail_code_et)
    EditText tvShopOrderDetailCodeEt;
    @BindView(R.id.tv_shop_order_activity)
    RelativeLayout tvShopOrderActivity;
    @BindView(R.id.rb_order_detail_protocal_tv)
    TextView rbOrderDetailProtocalTv;
    /**
     * Protocol checkbox built on a RadioButton. initProsetting gives it a click listener so that a
     * second tap can uncheck it, which a plain RadioButton does not do.
     */
    @BindView(R.id.rb_order_detail_protocal_cb)
    RadioButton rbOrderDetailProtocalCb;
    /**
     * Protocol row. showOrderPreview makes it visible when the preview carries a non-empty
     * protocol title, and submit then insists on the checkbox.
     */
    @BindView(R.id.rb_order_detail_protocal_ll)
    LinearLayout rbOrderDetailProtocalLl;
    /**
     * Shown instead of llAddress when a gift book has no saved member address. Tapping it opens
     * AddAddressActivity with no extras.
     */
    @BindView(R.id.llSelectAddress)
    LinearLayout llSelectAddress;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * Shows the saved member address for gift books. Tapping it passes the address* fields to
     * AddAddressActivity for editing.
     */
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    /**
     * Invoice toggle. Its listener keeps isReceipts at "Y" or "" and shows or hides
     * orderReceiptsParent to match.
     */
    @BindView(R.id.rb_order_detail_receipts)
    RadioButton rbOrderDetailReceipts;
    @BindView(R.id.order_receipts_parent)
    LinearLayout orderReceiptsParent;
    @BindView(R.id.rb_order_receipts_personal)
    RadioButton rbOrderReceiptsPersonal;
    @BindView(R.id.rb_order_receipts_organ)
    RadioButton rbOrderReceiptsOrgan;
    /**
     * Taxpayer number. submitOrder requires it only when the organisation option is checked, and
     * its row is visible only in that case.
     */
    @BindView(R.id.order_receipts_taxpayer_no)
    EditText orderReceiptsTaxpayerNo;
    @BindView(R.id.order_receipts_taxpayer_ll)
    LinearLayout orderReceiptsTaxpayerLl;
    @BindView(R.id.order_receipts_head)
    EditText orderReceiptsHead;
    @BindView(R.id.order_receipts_receiver_phone)
    EditText orderReceiptsReceiverPhone;
    @BindView(R.id.order_receipts_email)
    EditText orderReceiptsEmail;
    @BindView(R.id.order_receipts_content)
    TextView orderReceiptsContent;

    /**
     * Product id read from the intent extra "id". It goes into the preview, coupon list and submit
     * requests and is forwarded to PaymentActivity.
     */
    String id;//课程ID
    /**
     * Also picks the placeholder cover icon, and the value "FDB" shows the invite-code row.
     */
    String goodsType;//产品类型
    /**
     * Filled from the preview's first goods entry. Only invite-code verification uses it, so
     * verification needs a finished preview.
     */
    String goodsId;//课程ID
    /**
     * Read in initView and read again after relogin (message 103). Every presenter request carries
     * it.
     */
    String token;
    private IWXAPI api;
    String userName;
    /**
     * Stays "" until the payment popup sets "alipay" or "wechatpay". showOrderPay takes the WeChat
     * path for any value other than "alipay".
     */
    String paymentType = "";
    String studentName = "";
    /**
     * Delivery address parts, all "" until undateAddress copies them from an OrderAddressEvent.
     * They go into the submit request and are forwarded to PaymentActivity and
     * OrderAddressActivity.
     */
    String province = "";
    String city = "";
    String country = "";
    String provinceValue = "";
    String cityValue = "";
    String countryValue = "";
    String addr = "";
    String zipCode = "";
    String tel = "";
    String mobille = "";
    String cityAddressDetail = "";

    /**
     * Saved member address taken from the preview for gift books. It is used only to prefill
     * AddAddressActivity when llAddress is tapped.
     */
    String addressName = "";
    String addressPhone = "";
    String addressPro = "";
    String addressProCode = "";
    String addressCity = "";
    String addressCityCode = "";
    String addressDistrict = "";
    String addressDistrictCode = "";
    String addressDetail = "";

    /**
     * Filled from the intent only when goupFlag is "goup". Otherwise all three upgrade fields are
     * "", so the preview and submit requests carry empty upgrade data.
     */
    String oldOrderId;//老订单ID(升级时必传)
    String oldProductID;//已购商品ID
    String oldProductType;//已购商品类型

    /**
     * Set from the submit response when payment is needed. getOrderPay sends it, and it is
     * forwarded to PaymentActivity.
     */
    String orderId;
    /**
     * Taken from the intent extra "couponId", replaced by "" when absent, and passed to the
     * preview request.
     */
    String oldCouponId;//优惠券ID

    String orderNo;

    /**
     * Protocol title and content from the preview, handed to AgreementDetailActivity. A non-empty
     * title makes the protocol row visible.
     */
    String classProTitle;
    String classProContent;

    /**
     * Multiplier of a ruleType "1" coupon, for example 0.85. The label shows it multiplied by ten,
     * so 0.85 appears as 8.5折.
     */
    BigDecimal discount;//折扣
    /**
     * Amount a ruleType "0" coupon subtracts. For example, 10 turns a 100.00 total into 90.00.
     */
    BigDecimal faceValue;//面值
    /**
     * Rule of the applied coupon: "0" subtracts faceValue and "1" multiplies by discount. It is ""
     * after deselection or a type-11 event, which removes the coupon term from the formulas.
     */
    String ruleType;//优惠券类型
    /**
     * Coupon id the preview preselects. showCouponList marks the coupon with this id and applies
     * it when isUseCoupon is "Y".
     */
    String selCouponId = "";//优惠券ID
    /**
     * Adapter position of the preselected coupon, or -1 when there is none. It is reapplied
     * through changeState after each list refresh.
     */
    int tmpPos = -1;
    /**
     * Starting point for almost every local recalculation. Card, balance, coupon and invite terms
     * are applied to this value rather than to the previous result.
     */
    BigDecimal totalMoney;//物品原价
    /**
     * Parsed from the preview's card amount and then set to 0.00 in showOrderPreview. Its
     * subtraction in the formulas therefore leaves amounts as they are.
     */
    BigDecimal zkMoney;//赠卡抵扣金额
    /**
     * Account balance from the preview. initZkSetting zeroes it when balance use is not allowed,
     * so every formula then drops it.
     */
    BigDecimal balance;//余额
    /**
     * Last payable amount as a BigDecimal, refreshed after each recalculation. Coupon application
     * compares totalMoney against it, and showCouponList builds the preselected coupon price on
     * it.
     */
    BigDecimal tmpOrderMoney;//暂存金额
    /**
     * Set when submit is pressed with a code entered. showCodeVertify sees it, continues into
     * submitOrder or shows the invalid-code dialog, and then clears it.
     */
    boolean isSubmitOrder;

    String showInfo;//活动信息
    /**
     * "Y" preselects and enables the gift card. Any other value unchecks and disables it.
     */
    String isUseCard;//是否使用赠卡
    /**
     * "1" disables the balance toggle and zeroes balance. Any other value starts the toggle
     * checked.
     */
    String isUseove;//是否使用余额
    /**
     * Also a one-shot flag for the code TextWatcher. While it is "Y", the next text change only
     * resets it to "N" and skips recalculation; this is why code-clearing setText calls are
     * preceded by setting it.
     */
    String isUseCoupon;//是否使用优惠券(判断本次是否使用优惠券抵扣)
    /**
     * "Y" for an upgrade and "" otherwise; sent with the preview request.
     */
    String isUpgrade;

    CouponListAdapter couponListAdapter;

    /**
     * Same list instance the adapter was built with. showCouponList clears and refills it in place
     * so the adapter sees the new contents.
     */
    List<CouponBean> couponList;
    RecyclerView couponRv;
    TextView closeTv;
    TextView confirmTv;
    RadioButton alipayRb, wechatRb;
    RelativeLayout alipayRl, wechatRl;
    ImageView closeIv;
    /**
     * Payment popup, rebuilt by every call to initPaymentMethodPop.
     */
    BackgroundDarkPopupWindow window;
    /**
     * Coupon popup, built once in initCouponWindow and shown again on each tap of the coupon row.
     */
    BackgroundDarkPopupWindow couponWindow;

    /**
     * Kept equal to the code field's text by the TextWatcher. delayRun reads it when it fires.
     */
    String code = "";//邀请码
    boolean isAvaliableCode;

    /**
     * Server message from the last verification. submitOrder shows it when the entered code cannot
     * be combined with a checked gift card.
     */
    String vertifyMsg;
    /**
     * Verification status; showCodeVertify treats 1 as valid and anything else as invalid.
     */
    int _status;
    /**
     * Order title, built from a string resource plus the goods name. It is sent to the pay request
     * and forwarded to PaymentActivity.
     */
    String subject;

    String paymentmoney;

    /**
     * Payable amount as text. Every recalculation passes it through compareToZero, giving two
     * decimals and no negative value; the preview's own payamount is stored as received.
     */
    String orderMoney;

    /**
     * Invoice JSON built by submitOrder, or "" without an invoice. It starts null, so
     * getOrderSubmit must only be reached through submitOrder.
     */
    String invoiceJson;

    /**
     * "Y" while the invoice form is open, otherwise "". Sent with the submit request.
     */
    private String isReceipts = "";

    String invoiceType;

    /**
     * Intent extra "goupFlag"; the value "goup" switches initView into upgrade mode.
     */
    String isGoup;

    /**
     * Set for gift books. Together with hasAddress it blocks submit until a member address exists.
     */
    Boolean isGiftBook = false;
    Boolean hasAddress = false;

    @Override
    protected int getLayoutId() {
        return R.layout.module_shop_order_detail;
    }

    @Override
    public void showProtocolDistrict(ProtocolDistrictBean result) {

    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * Handler bound to the thread that creates the activity, which is the main thread. The code
     * watcher posts and removes delayRun on it to debounce verification.
     */
    private Handler handler = new Handler();

    /**
     * Routes two message codes. 102 carries a tip text and opens the relogin dialog, which is
     * given this handler and 103. On 103 the token is read again and the preview requested anew.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    String tip = (String) msg.obj;
                    ReLoginUtils.init(OrderDetailActivity.this).showReLoginDialog(tip, mHandler, 103);
                    break;
                case 103:
                    token = Config.getValue(OrderDetailActivity.this, "token");
                    getOrderPreview();
                    break;
            }
            return false;
        }
    });

    /**
     * Read intent data, set up the protocol checkbox, pick upgrade and invite-code visibility,
     * build the coupon popup, wire the title bar, request the preview and register on both event
     * buses. The coupon popup must come before the preview request, because showCouponList uses
     * the list and adapter it creates.
     */
    @Override
    public void initView() {
        titleBar.setTitleText(getResources().getString(R.string.shop_buy));
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        token = Config.getStringValue(OrderDetailActivity.this, "token");
        id = getIntent().getStringExtra("id");//商品ID
        goodsType = getIntent().getStringExtra("goodsType");//productType
        isGoup = getIntent().getStringExtra("goupFlag");//升级判断
        oldCouponId = getIntent().getStringExtra("couponId");
        // Normalizes a missing coupon id to "" before it goes into the preview request.
        oldCouponId = StringUtil.isNull(oldCouponId) ? "" : oldCouponId;
        isUseCoupon = getIntent().getStringExtra("isUseCoupon");
        // Renders the agreement label as HTML so the 《协议书》 part appears underlined and coloured.
        // Tapping the label opens the agreement text.
        rbOrderDetailProtocalTv.setText(Html.fromHtml("我已阅读并同意<font color='#528FEC'><u>《协议书》</u></font>"));
        initProsetting();
        // An upgrade carries the old order, type and product from the intent and hides the coupon
        // row. A normal purchase sends empty upgrade fields and shows the coupon row.
        if ("goup".equals(isGoup)) {
            isUpgrade = "Y";
            oldOrderId = getIntent().getStringExtra("oldOrderId");
            oldProductType = getIntent().getStringExtra("oldProductType");
            oldProductID = getIntent().getStringExtra("oldProductID");
            tvShopOrderDetailCouponLl.setVisibility(View.GONE);
        } else {
            isUpgrade = "";
            oldOrderId = "";
            oldProductID = "";
            oldProductType = "";
            tvShopOrderDetailCouponLl.setVisibility(View.VISIBLE);
        }
        // Only "FDB" products offer an invite code. For other types the row stays hidden, so code
        // stays "" and no verification runs.
        if ("FDB".equals(goodsType)) {
            tvShopOrderDetailCodeRl.setVisibility(View.VISIBLE);
        } else {
            tvShopOrderDetailCodeRl.setVisibility(View.GONE);
        }
        initCouponWindow();
        setListener();
        // The preview answer arrives in showOrderPreview, which then requests the coupon list;
        // failures arrive in dataFailed or dataError.
        getOrderPreview();
        // Both buses are used: Otto delivers MessageEvent and OrderAddressEvent, and EventBus
        // delivers RefreshOrderEvent. onDestroy unregisters from both.
        OttoBus.getInstance().register(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Shows the loading dialog. showOrderPreview, dataFailed or dataError dismisses it.
     */
    private void getOrderPreview() {
        //订单预览
        showLoadingDialog(true, "");
        presenter.getOrderPreview(token, id, userName, goodsType, oldOrderId, isUpgrade, oldProductType, oldProductID, oldCouponId);
    }

    /**
     * Sends the order. The submit button stays unclickable until showOrderSubmit, dataError or a
     * non-logout dataFailed makes it clickable again, which stops double submission while a
     * request is pending.
     */
    private void getOrderSubmit() {
        showLoadingDialog(true, "");
        tvShopOrderDetailSubmit.setClickable(false);
        Log.e("okhttp", "getOrderSubmit: " + isCard);
        // The log shows the value submitOrder chose; the request itself carries an empty isCard.
        isCard="";
        // invoiceJson must already be set, which submitOrder guarantees before it calls this
        // method.
        presenter.getOrderSubmit(token, id, userName, goodsType, paymentType, studentName,
                province, city, country, addr, zipCode, tel, mobille, code, isCard, isBalance, couponId, oldOrderId, isReceipts, invoiceJson.toString());
    }

    /**
     * Requests payment parameters for the current orderId and paymentType. The answer goes to
     * showOrderPay.
     */
    private void getOrderPay() {
        showLoadingDialog(true, "");
        presenter.getOrderPay(token, orderId, paymentType, subject);
    }

    /**
     * Only the left title button has an action, and it closes the screen.
     */
    private void setListener() {
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    /**
     * Fills the screen from the preview: address block for gift books, protocol and activity rows,
     * cover, title, prices, totals and invoice text. It then sets the card and balance defaults
     * and requests the coupon list. The amount shown comes from the server's payamount, not from
     * local formulas.
     */
    @Override
    public void showOrderPreview(OrderPreviewBean orderPreviewBean) {
        dismissLoadingDialog();
        OrderPreviewBean.DataBean data = orderPreviewBean.getData();
        // Only the first goods entry is read; an empty goods list would throw here.
        OrderPreviewBean.DataBean.GoodsdataBean goodsdataBean = data.getGoodsdata().get(0);

        OrderPreviewBean.DataBean.GoodsdataBean.ActivityBean activity = goodsdataBean.getActivity();

        // For a gift book, a member address with a real name counts as present. Otherwise the
        // add-address row is shown and submit stays blocked.
        if (data.getGiftBook()) {
            isGiftBook = true;
            if (data.getMemberAddress() != null && !StringUtil.isEmpty(data.getMemberAddress().getRealname())) {
                hasAddress = true;
                // Null city or district parts are replaced by "" so the joined address below does
                // not contain the text "null".
                if (data.getMemberAddress().getCity() == null) {
                    data.getMemberAddress().setCity("");
                }
                if (data.getMemberAddress().getCityCode() == null) {
                    data.getMemberAddress().setCityCode("");
                }
                if (data.getMemberAddress().getDistrict() == null) {
                    data.getMemberAddress().setDistrict("");
                }
                if (data.getMemberAddress().getDistrictCode() == null) {
                    data.getMemberAddress().setDistrictCode("");
                }
                // Name and mobile are joined with four spaces; the address parts are joined with
                // no separator.
                tvName.setText(data.getMemberAddress().getRealname() + "    " + data.getMemberAddress().getMobile());
                tvAddress.setText(data.getMemberAddress().getProvince() + data.getMemberAddress().getCity()
                        + data.getMemberAddress().getDistrict() + data.getMemberAddress().getAddress());
                addressName = data.getMemberAddress().getRealname();
                addressPhone = data.getMemberAddress().getMobile();
                addressPro = data.getMemberAddress().getProvince();
                addressProCode = data.getMemberAddress().getProvinceCode();
                addressCity = data.getMemberAddress().getCity();
                addressCityCode = data.getMemberAddress().getCityCode();
                addressDistrict = data.getMemberAddress().getDistrict();
                addressDistrictCode = data.getMemberAddress().getDistrictCode();
                addressDetail = data.getMemberAddress().getAddress();
                // Shows the saved address and hides the add-address prompt.
                llSelectAddress.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
            } else {
                llAddress.setVisibility(View.GONE);
                llSelectAddress.setVisibility(View.VISIBLE);
            }
        }
        // Concatenating "" turns a null title into the text "null" before the emptiness check.
        classProTitle = data.getClassprotocoltitle() + "";
        classProTitle = StringUtil.isNull(classProTitle) ? "" : classProTitle;
        classProContent = data.getClassprotocolcontent() + "";
        selCouponId = "" + data.getSelcouponid();
        showInfo = orderPreviewBean.getData().getShowinfo();
        goodsId = goodsdataBean.getGoodsID();

        // The row is only ever made visible here. It is not hidden again when a later preview has
        // no title.
        if (!StringUtil.isEmpty(classProTitle)) {
            rbOrderDetailProtocalLl.setVisibility(View.VISIBLE);
        }
        //隐藏收货地址栏
        rlShopOrderDetailAddress.setVisibility(View.GONE);
        // With no promotion the activity row is hidden and the label reads 无.
        if (activity == null) {
            tvShopOrderActivity.setVisibility(View.GONE);
            tvShopOrderDetailClass.setText("无");
        } else {
            tvShopOrderActivity.setVisibility(View.VISIBLE);
            tvShopOrderDetailClass.setText(activity.getActivityname() + "");
        }
        // Placeholder and error icon chosen by goodsType. Types not listed keep the practice icon.
        int iconRsid = R.mipmap.default_practice_icon;

        if ("PACKAGE".equals(goodsType)) {
            iconRsid = R.mipmap.default_paper_icon;
        } else if ("Course".equals(goodsType)) {
            iconRsid = R.mipmap.default_course_icon;
        } else if ("FDB".equals(goodsType)) {
            iconRsid = R.mipmap.default_class_icon;
        } else if ("TKProduct".equals(goodsType)) {
            iconRsid = R.mipmap.default_practice_icon;
        } else if ("ERRORQUESTIONPACKAGE".equals(goodsType)) {
            iconRsid = R.mipmap.default_practice_icon;
        }

        // Glide shows the type icon while the cover loads and when loading fails.
        Glide.with(this).load(data.getGoodslogofile()).asBitmap().placeholder(iconRsid).error(iconRsid).into(ivShopOrderDetailCover);

        String goodsTypeTxt = data.getGoodstypename();

        isUseCard = data.getIsusecard();
        isUseove = data.getIsuseove();
        StringUtil.isNull(goodsTypeTxt);
        // Totals are rebuilt from the preview each time, so a RefreshOrderEvent or relogin
        // discards local coupon and card adjustments.
        totalMoney = new BigDecimal(data.getTotalpayamount());
        zkMoney = new BigDecimal(data.getCurrentcardove());
        balance = new BigDecimal(data.getTotalove());
        // Overrides the parsed card amount, so zkMoney is 0.00 in every later formula.
        zkMoney = BigDecimal.valueOf(0.00);
        // Must run after balance is parsed, because it may zero balance. It also attaches the
        // card, balance, code and invoice listeners.
        initZkSetting();
        tvShopOrderDetailTitle.setText("" + goodsdataBean.getGoodsName());
        subject = getResources().getString(R.string.buy_subject_txt) + "" + goodsdataBean.getGoodsName();
        // The currency text is drawn in the small style and the price in the large one.
        setBigAndSmallTextShow(goodsdataBean.getGoodsPrice(), getResources().getString(R.string.renminbi_txt) + " ", relLvCourseWarePrice);
        tvShopOrderDetailCoursePrice.setText(getResources().getString(R.string.renminbi_txt) + goodsdataBean.getGoodsPrice());
        tvShopOrderDetailCardPrice.setText("赠卡抵扣 " + getResources().getString(R.string.renminbi_txt) + data.getCurrentcardove());
        tvShopOrderDetailBalancePrice.setText("当前余额 " + getResources().getString(R.string.renminbi_txt) + data.getTotalove());
        // Both amounts start from the server's payamount; only orderMoney changes afterwards.
        orderMoney = "" + data.getPayamount();
        paymentmoney = "" + data.getPayamount();
        tvShopOrderDetailPrice.setText(getResources().getString(R.string.renminbi_txt) + orderMoney);
        orderReceiptsContent.setText("" + data.getInvoiceContent());
        // Seeds the comparison and base value used by coupon handling.
        tmpOrderMoney = new BigDecimal(orderMoney);

        // Requested only after the totals exist, because showCouponList applies the preselected
        // coupon on top of tmpOrderMoney.
        presenter.getCouponList(token, id, "0", userName, goodsType, selCouponId);
    }

    /**
     * Handles the submit answer. A needPayStatus of "1" opens PaymentActivity with every order
     * field. Any other value counts as paid: it toasts, opens the order list and finishes this
     * screen.
     */
    @Override
    public void showOrderSubmit(OrderSubmitBean orderSubmitBean) {
        dismissLoadingDialog();
        tvShopOrderDetailSubmit.setClickable(true);
        // Broadcasts MessageEvent 105 on Otto. finishCurrentActivity here reacts only to types 1
        // and 11.
        OttoBus.getInstance().myPost(new MessageEvent(105));
        if ("1".equals(orderSubmitBean.getData().getNeedPayStatus())) {//需要支付
            // The order id and number from the response are forwarded so PaymentActivity can pay
            // this order.
            orderId = "" + orderSubmitBean.getData().getOrderID();
            orderNo = "" + orderSubmitBean.getData().getOrderNo();
            //下单成功，跳转到支付界面
            startActivity(new Intent(OrderDetailActivity.this, PaymentActivity.class)
                    .putExtra("id", id)//productId
                    .putExtra("goodsType", goodsType)//类型
                    .putExtra("studentName", studentName)//收货人姓名
                    .putExtra("province", province)//省
                    .putExtra("city", city)//市
                    .putExtra("country", country)//县
                    .putExtra("addr", addr)//详细地址
                    .putExtra("zipCode", zipCode)//邮编
                    .putExtra("tel", tel)//电话
                    .putExtra("mobille", mobille)//手机
                    .putExtra("subject", subject)//订单名称
                    .putExtra("code", code)//邀请码
                    .putExtra("isCard", isCard)//是否使用赠卡
                    .putExtra("isBalance", isBalance)//是否使用余额
                    .putExtra("couponId", couponId)//优惠券ID
                    .putExtra("oldOrderId", oldOrderId)//已购订单ID
                    .putExtra("isReceipts", isReceipts)//是否开发票 Y:开票
                    .putExtra("orderMoney", orderMoney)//订单金额
                    .putExtra("orderId", orderId)//订单ID
                    .putExtra("orderNo", orderNo)//订单编号
                    .putExtra("invoiceJson", invoiceJson.toString())//发票信息
            );
        } else {
            ToastUtil.show(OrderDetailActivity.this, "购买成功！");
            // MessageEvent type 1 is the close request that finishCurrentActivity handles, so
            // subscribed screens close as well.
            OttoBus.getInstance().myPost(new MessageEvent(1, ""));
            Intent i = new Intent(OrderDetailActivity.this, OrderListActivity.class);
            i.putExtra("from", "pay");
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing OrderListActivity in
            // the task before it is shown.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    /**
     * Starts payment with the server's parameters. Alipay runs in PayThreadTask off the main
     * thread; otherwise a WeChat PayReq is built and sent.
     */
    @Override
    public void showOrderPay(OrderPayBean orderPayBean) {
        dismissLoadingDialog();
        // Any paymentType other than "alipay", including "", goes to WeChat.
        if ("alipay".equals(paymentType)) {
            //支付宝支付
            new PayThreadTask().execute(orderPayBean.getData().getAlipayOrderStr() + "");
        } else {
            //微信支付
            api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
            PayReq request = new PayReq();
            // Each PayReq field is copied one-to-one from the server's paymentURL object; nothing
            // is signed or computed locally.
            request.appId = orderPayBean.getData().getPaymentURL().getAppid();
            request.partnerId = orderPayBean.getData().getPaymentURL().getPartnerid();
            request.prepayId = orderPayBean.getData().getPaymentURL().getPrepayid();
            request.nonceStr = orderPayBean.getData().getPaymentURL().getNoncestr();
            request.timeStamp = orderPayBean.getData().getPaymentURL().getTimestamp();
            request.packageValue = orderPayBean.getData().getPaymentURL().getPackageX();
            request.sign = orderPayBean.getData().getPaymentURL().getSign();
            // Only sends the request; this method shows no WeChat result.
            api.sendReq(request);
        }
    }

    /**
     * One handler for all bound click targets, dispatched by view id.
     */
    @OnClick({R.id.tv_shop_order_detail_submit, R.id.rl_shop_order_detail_address, R.id.rl_shop_order_detail_payment_method, R.id.tv_shop_order_detail_coupon_ll, R.id.rb_order_detail_protocal_tv, R.id.llSelectAddress, R.id.llAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shop_order_detail_address:
                //进入编辑地址界面
                startActivity(new Intent(OrderDetailActivity.this, OrderAddressActivity.class)
                        .putExtra("studentName", studentName)
                        .putExtra("addr", addr)
                        .putExtra("zipCode", zipCode)
                        .putExtra("mobille", mobille)
                        .putExtra("tel", tel)
                        .putExtra("cityAddressDetail", cityAddressDetail)
                        .putExtra("province", province)
                        .putExtra("city", city)
                        .putExtra("country", country));
                break;
            case R.id.rl_shop_order_detail_payment_method:
                //选择支付方式
                initPaymentMethodPop();
                break;
            case R.id.tv_shop_order_detail_coupon_ll:
                // With no coupons a dialog explains it; otherwise the prepared coupon popup opens
                // at the bottom of the screen.
                if (null == couponList || couponList.size() == 0) {
                    msgDialog("暂无可用优惠券");
                } else {
                    couponWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.tv_shop_order_detail_submit:
                // A gift book cannot be ordered until a member address exists.
                if (isGiftBook && !hasAddress) {
                    ToastUtil.show(this, "请添加地址");
                    return;
                }
                // The agreement check applies only while the protocol row is visible.
                if (rbOrderDetailProtocalLl.getVisibility() == View.VISIBLE && !rbOrderDetailProtocalCb.isChecked()) {
                    msgDialog("请先阅读并同意协议!");
                } else {
                    // With a code entered, submission waits for verification: showCodeVertify
                    // continues into submitOrder on status 1 and shows the invalid-code dialog
                    // otherwise. Without a code the order is submitted at once.
                    isSubmitOrder = true;
                    if (tvShopOrderDetailCodeEt.getText().toString().length() > 0) {
                        codeVertify(code);
                    } else {
                        submitOrder();
                    }
                }
                break;
            case R.id.rb_order_detail_protocal_tv:
                // Opens the agreement with the title and content taken from the preview.
                startActivity(new Intent(OrderDetailActivity.this, AgreementDetailActivity.class).putExtra("proTitle", classProTitle).putExtra("proContent", classProContent));
                break;
            case R.id.llSelectAddress:
                // No extras, so AddAddressActivity starts with an empty form.
                startActivity(new Intent(OrderDetailActivity.this, AddAddressActivity.class));
                break;
            case R.id.llAddress:
                // Prefills AddAddressActivity with the saved member address.
                Intent intent = new Intent(OrderDetailActivity.this, AddAddressActivity.class);
                intent.putExtra("addressName", addressName);
                intent.putExtra("addressPhone", addressPhone);
                intent.putExtra("addressPro", addressPro);
                intent.putExtra("addressProCode", addressProCode);
                intent.putExtra("addressCity", addressCity);
                intent.putExtra("addressCityCode", addressCityCode);
                intent.putExtra("addressDistrict", addressDistrict);
                intent.putExtra("addressDistrictCode", addressDistrictCode);
                intent.putExtra("addressDetail", addressDetail);
                startActivity(intent);
                break;
        }
    }

    /**
     * One-button dialog. The screen is finished only when the callback receives 10011.
     */
    public void msgDialog(String msg) {
        DialogUtils.showOneButtonDialog(OrderDetailActivity.this, "提示", msg, "确定", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int which) {
                if (which == 10011) {
                    finish();
                }
            }
        });

    }

    /**
     * Validates the form and sends the order. It derives isBalance and isCard from the toggles,
     * stops on a code that cannot be combined with the card, checks the invoice form, builds
     * invoiceJson and calls getOrderSubmit.
     */
    public void submitOrder() {
        // The flags are read from the toggles at submit time, not from the shadow booleans the
        // listeners keep.
        if (!rbOrderDetailBalance.isChecked()) {
            isBalance = "";
        } else {
            isBalance = "Y";
        }
        if (!rbOrderDetailZk.isChecked()) {
            isCard = "";
        } else {
            isCard = "Y";
        }

        // A verified code that cannot be combined with the card, entered while the card is
        // checked, stops submission with the server's message.
        if (!isInviteFlag && "Y".equals(isCard) && !"".equals(code)) {
            msgDialog(vertifyMsg);
            return;
        }
        // Without an amount nothing is sent and no message is shown.
        if (StringUtil.isNull(orderMoney)) {
            return;
        }

        //判断是否发票
        if ("Y".equals(isReceipts)) {
            // Checks run in order: taxpayer number (organisation only), invoice title, phone,
            // email. The first empty field shows its dialog and stops submission.
            if (rbOrderReceiptsOrgan.isChecked()) {//判断是否单位
                invoiceType = "1"; //企业
                //判断单位发票，是否开票人识别号非空
                if (StringUtil.isNull(orderReceiptsTaxpayerNo.getText().toString())) {
                    msgDialog("请填写正确的纳税人输入号");
                    return;
                }
            } else {
                invoiceType = "0";//个人
            }
            if (StringUtil.isNull(orderReceiptsHead.getText().toString())) {
                msgDialog("请填写发票抬头");
                return;
            }
            if (StringUtil.isNull(orderReceiptsReceiverPhone.getText().toString())) {
                msgDialog("请填写收票人手机号");
                return;
            }
            if (StringUtil.isNull(orderReceiptsEmail.getText().toString())) {
                msgDialog("请填写收票人邮箱");
                return;
            }
            // For example, a personal invoice produces
            // {"invoiceType":"0","invoiceTitle":…,"perEmail":…,"perTel":…,"taxNumber":…};
            // taxNumber is included even when its row is hidden.
            JSONObject invoice = new JSONObject();
            try {
                invoice.put("invoiceType", invoiceType);
                invoice.put("invoiceTitle", orderReceiptsHead.getText().toString());
                invoice.put("perEmail", orderReceiptsEmail.getText().toString());
                invoice.put("perTel", orderReceiptsReceiverPhone.getText().toString());
                invoice.put("taxNumber", orderReceiptsTaxpayerNo.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Stored as text, so the toString calls in getOrderSubmit and showOrderSubmit return
            // it unchanged.
            invoiceJson = invoice.toString();
        } else {
            invoiceJson = "";
        }
        //提交订单
        if (Float.parseFloat(orderMoney) > 0f) {
            // Zero and positive amounts both go through the same submit. Whether payment follows
            // is decided by needPayStatus in showOrderSubmit.
            getOrderSubmit();
        } else {
            getOrderSubmit();
        }
    }

    /**
     * Applies or removes the tapped coupon. It recomputes orderMoney from totalMoney with the
     * current card and balance choices, updates the coupon label and tells the adapter which row
     * changed.
     */
    @Override
    public void onItemClickListener(int index) {
        // An isOverCard of 0 means the coupon excludes the gift card: the card is unchecked and
        // locked, and isSetZk is set so that clearing the code field checks the card again.
        isOverCard = couponList.get(index).getIsovercard();
        ruleType = "" + couponList.get(index).getRuletype();
        // The values are parsed through String.valueOf so the BigDecimal keeps the short decimal
        // text; 0.85 stays exactly 0.85 instead of a long binary expansion.
        if (StringUtil.isNotNull("" + couponList.get(index).getFacevalue()) || StringUtil.isNotEmpty("" + couponList.get(index).getFacevalue())) {
            faceValue = new BigDecimal(String.valueOf(couponList.get(index).getFacevalue()));
        }
        if (StringUtil.isNotNull("" + couponList.get(index).getDiscount()) || StringUtil.isNotEmpty("" + couponList.get(index).getDiscount())) {
            discount = new BigDecimal(String.valueOf(couponList.get(index).getDiscount()));
        }
        if (0 == isOverCard) {
            rbOrderDetailZk.setEnabled(false);
            rbOrderDetailZk.setChecked(false);
            isSetZk = true;
            isZkChecked = false;
        } else {
            rbOrderDetailZk.setEnabled(true);
        }
        // Tapping the coupon that is already selected removes it, and the price is recomputed
        // without a coupon term.
        if (1 == couponList.get(index).getIsSelect()) {//判断优惠券默认选中单选框的优惠券，防止重复记数
            //切换为不使用优惠券
            ruleType = "";
            couponId = "";
            couponList.get(index).setIsSelect(0);
            tvShopOrderDetailCoupon.setText("请选择");
            tvShopOrderDetailCoupon.setTextColor(getResources().getColor(R.color.main_red));
            rbOrderDetailZk.setEnabled(true);
            tvShopOrderDetailCodeEt.setText("");
            tvShopOrderDetailCodeEt.setHint("字母不区分大小写");
            // Set after the field was cleared, so the flag is consumed by the next edit of the
            // code field, which then skips its recalculation.
            isUseCoupon = "Y";
            tvShopOrderDetailCodeEt.setEnabled(true);
            if (rbOrderDetailBalance.isChecked()) {
                if (rbOrderDetailZk.isChecked()) {
                    // For example, a total of 100, a checked balance of 20 and the card term 0
                    // give 80.0 here.
                    orderMoney = "" + totalMoney.subtract(zkMoney).subtract(balance).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                } else {
                    orderMoney = "" + totalMoney.subtract(balance).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            } else if (rbOrderDetailZk.isChecked()) {
                orderMoney = "" + totalMoney.subtract(zkMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            } else {
                orderMoney = "" + totalMoney.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        } else {
            // Selecting a coupon records its id for the submit request.
            couponId = "" + couponList.get(index).getId();
            // Set before the code field is cleared below, so the change this causes is swallowed
            // by the watcher and does not overwrite the coupon price.
            isUseCoupon = "Y";
            //切换默认选项至选中项
            tvShopOrderDetailCodeEt.setText("");
            tvShopOrderDetailCodeEt.setHint("字母不区分大小写");
            rlShopOrderDetailNotice.setText("");
            // The code field stays disabled while a coupon is applied, so the invite discount and
            // the coupon are not combined from the UI.
            tvShopOrderDetailCodeEt.setEnabled(false);
            couponList.get(index).setIsSelect(1);
            ruleType = "" + couponList.get(index).getRuletype();
            // The coupon is applied only while totalMoney is at least tmpOrderMoney. Otherwise
            // orderMoney keeps its previous value and only the clamp below runs.
            if ("0".equals(ruleType) && (totalMoney.compareTo(tmpOrderMoney) == 1 || totalMoney.compareTo(tmpOrderMoney) == 0)) {
                //减法计算
                if (rbOrderDetailBalance.isChecked()) {
                    if (rbOrderDetailZk.isChecked()) {
                        // Subtraction coupon. For example, total 100, balance 20, card 0 and a
                        // face value of 10 give 70.0.
                        orderMoney = "" + totalMoney.subtract(zkMoney).subtract(balance).subtract(faceValue).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    } else {
                        orderMoney = "" + totalMoney.subtract(balance).subtract(faceValue).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                } else {
                    if (rbOrderDetailZk.isChecked()) {
                        orderMoney = "" + totalMoney.subtract(zkMoney).subtract(faceValue).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    } else {
                        orderMoney = "" + totalMoney.subtract(faceValue).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                }
                tvShopOrderDetailCoupon.setText(faceValue + "元优惠券");
                tvShopOrderDetailCoupon.setTextColor(getResources().getColor(R.color.c_course_content_text));
            } else if ("1".equals(ruleType) && (totalMoney.compareTo(tmpOrderMoney) == 1 || totalMoney.compareTo(tmpOrderMoney) == 0)) {
                //乘法计算
                if (rbOrderDetailBalance.isChecked()) {
                    if (rbOrderDetailZk.isChecked()) {
                        // Multiplication coupon with card and balance checked: the discount
                        // applies after both are subtracted. Total 100, balance 20 and discount
                        // 0.8 give (100 − 0 − 20) × 0.8 = 64.0.
                        orderMoney = "" + totalMoney.subtract(zkMoney).subtract(balance).multiply(discount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    } else {
                        // With only the balance checked, the discount applies before the balance
                        // is subtracted: 100 × 0.8 − 20 = 60.0.
                        orderMoney = "" + totalMoney.multiply(discount).subtract(balance).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                } else {
                    if (rbOrderDetailZk.isChecked()) {
                        orderMoney = "" + totalMoney.subtract(zkMoney).multiply(discount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    } else {
                        orderMoney = "" + totalMoney.multiply(discount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                }
                // Label value is discount × 10 rounded to two places; 0.85 becomes 8.5 and is
                // shown as 8.5折优惠券.
                BigDecimal tmpDiscount = discount.multiply(new BigDecimal("10"));
                String disCount = "" + tmpDiscount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tvShopOrderDetailCoupon.setText(disCount + "折优惠券");
                tvShopOrderDetailCoupon.setTextColor(getResources().getColor(R.color.c_course_content_text));
            }
        }
        // Negative results become 0.00. For example, total 5 with a 10 face value yields "0.00".
        orderMoney = compareToZero(new BigDecimal(orderMoney));
        tmpOrderMoney = new BigDecimal(orderMoney);
        tvShopOrderDetailPrice.setText(getResources().getString(R.string.renminbi_txt) + orderMoney);
        // Lets the adapter update the selection state of the tapped row.
        couponListAdapter.changeState(index);
    }

    /**
     * isOverCard of the last coupon read; 0 locks the gift card.
     */
    int isOverCard;
    /**
     * Records that the card was unchecked automatically by a coupon or a code, so that emptying
     * the code field checks it again.
     */
    private boolean isSetZk;
    /**
     * Result of the last successful verification. true means the invite discount is combined with
     * the card, and the card and balance toggles then use their inviteDiscount branches.
     */
    private boolean isInviteFlag;
    /**
     * "Y" or "", derived from the balance toggle in submitOrder and sent with the order.
     */
    String isBalance = "";
    String isCard = "";
    /**
     * Id of the applied coupon, or "" for none; sent with the order and forwarded to
     * PaymentActivity.
     */
    String couponId = "";

    /**
     * Verifies whatever code holds when it runs. afterTextChanged posts it 2000 ms after the
     * latest edit.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            codeVertify(code);
        }
    };

    //邀请码验证
    public void codeVertify(String code) {
        presenter.codeVertify(token, goodsId, userName, code);
    }

    private boolean isProChecked = false;

    //协议书
    public void initProsetting() {
        rbOrderDetailProtocalCb.setChecked(false);
        isProChecked = false;
        // A RadioButton's own click can only check it. The listener sets the state from
        // isProChecked, so a second tap unchecks it.
        rbOrderDetailProtocalCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isProChecked) {
                    rbOrderDetailProtocalCb.setChecked(false);
                } else {
                    rbOrderDetailProtocalCb.setChecked(true);
                }
                isProChecked = !isProChecked;
            }
        });
    }

    /**
     * Multiplier from the last successful verification. It is reset to zero before each result,
     * and the balance listener treats zero or less as no invite discount.
     */
    private BigDecimal inviteDiscount = BigDecimal.ZERO;
    /**
     * Shadow states of the card and balance toggles. The listeners read them to decide the
     * direction of a click, because the RadioButton has already checked itself before onClick
     * runs.
     */
    private boolean isZkChecked = false;
    private boolean isBalanceChecked = false;

    //赠卡与余额默认状态设置
    public void initZkSetting() {
        if ("Y".equals(isUseCard)) {//默认选中赠卡
            isCard = "Y";
            isZkChecked = true;
            rbOrderDetailZk.setChecked(true);
            rbOrderDetailZk.setEnabled(true);
        } else {
            isCard = "";
            rbOrderDetailZk.setChecked(false);
            rbOrderDetailZk.setEnabled(false);
        }
        // "1" forbids balance: it is unchecked, disabled and set to zero so every formula drops
        // it.
        if ("1".equals(isUseove)) {
            rbOrderDetailBalance.setChecked(false);
            rbOrderDetailBalance.setEnabled(false);
            balance = BigDecimal.valueOf(0.00);
        } else {
            rbOrderDetailBalance.setChecked(true);
        }
        // The balance shadow starts checked even when balance is disabled; a disabled button
        // receives no clicks, so the value is never read in that case.
        isBalanceChecked = true;

        // Card click: flips the card and recomputes orderMoney from totalMoney. It uses the
        // invite-discount branch when the code combines with the card, and otherwise the coupon
        // rule together with the balance state. It then clamps, flips isZkChecked and shows the
        // price.
        rbOrderDetailZk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invite branch multiplies by inviteDiscount only while the code field has
                // text. Total 100, discount 0.9 and balance 20 checked give 100 × 0.9 − 20 = 70.0
                // when the card is unchecked.
                if (isInviteFlag) {
                    if (isZkChecked) {
                        rbOrderDetailZk.setChecked(false);
                        if (rbOrderDetailBalance.isChecked()) {
                            // An empty field means no invite discount, so only the balance is
                            // subtracted.
                            if (tvShopOrderDetailCodeEt.getText().toString().length() == 0) {
                                orderMoney = String.valueOf(totalMoney
                                        .subtract(balance)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            } else {
                                orderMoney = String.valueOf(totalMoney
                                        .multiply(inviteDiscount)
                                        .subtract(balance)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            }

                        } else {
                            if (tvShopOrderDetailCodeEt.getText().toString().length() == 0) {
                                orderMoney = String.valueOf(totalMoney
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            } else {
                                orderMoney = String.valueOf(totalMoney
                                        .multiply(inviteDiscount)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            }

                        }
                    } else {
                        rbOrderDetailZk.setChecked(true);
                        if (rbOrderDetailBalance.isChecked()) {
                            if (tvShopOrderDetailCodeEt.getText().toString().length() == 0) {
                                orderMoney = String.valueOf(totalMoney
                                        .subtract(zkMoney)
                                        .subtract(balance)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            } else {
                                orderMoney = String.valueOf(totalMoney
                                        .subtract(zkMoney)
                                        .multiply(inviteDiscount)
                                        .subtract(balance)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            }
                        } else {
                            if (tvShopOrderDetailCodeEt.getText().toString().length() == 0) {
                                orderMoney = String.valueOf(totalMoney
                                        .subtract(zkMoney)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            } else {
                                orderMoney = String.valueOf(totalMoney
                                        .subtract(zkMoney)
                                        .multiply(inviteDiscount)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            }
                        }
                    }
                } else {
                    if (isZkChecked) {
                        rbOrderDetailZk.setChecked(false);
                        if (rbOrderDetailBalance.isChecked()) {
                            // A balance larger than the total makes the amount 0.00 straight away,
                            // without any coupon term.
                            if (totalMoney.compareTo(balance) == -1) {
                                orderMoney = "0.00";
                            } else {
                                if ("0".equals(ruleType)) {//判断是否减法折扣还是乘法折扣
                                    orderMoney = "" + totalMoney
                                            .subtract(balance)
                                            .subtract(faceValue)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue();
                                } else if ("1".equals(ruleType)) {
                                    orderMoney = "" + totalMoney
                                            .subtract(balance)
                                            .multiply(discount)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue();
                                } else {
                                    orderMoney = "" + totalMoney
                                            .subtract(balance)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue();
                                }
                            }
                        } else {
                            if ("0".equals(ruleType)) {//判断是否减法折扣还是乘法折扣
                                orderMoney = "" + totalMoney
                                        .subtract(faceValue)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue();
                            } else if ("1".equals(ruleType)) {
                                orderMoney = "" + totalMoney
                                        .multiply(discount)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue();
                            } else {
                                orderMoney = String.valueOf(totalMoney
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            }
                        }
                    } else {
                        rbOrderDetailZk.setChecked(true);
                        if (rbOrderDetailBalance.isChecked()) {
                            if (totalMoney.compareTo(balance) == -1) {
                                orderMoney = "0.00";
                            } else {
                                if ("0".equals(ruleType)) {//判断是否减法折扣还是乘法折扣
                                    orderMoney = "" + totalMoney
                                            .subtract(zkMoney)
                                            .subtract(balance)
                                            .subtract(faceValue)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue();
                                } else if ("1".equals(ruleType)) {
                                    orderMoney = "" + totalMoney
                                            .subtract(zkMoney)
                                            .subtract(balance)
                                            .multiply(discount)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue();
                                } else {
                                    orderMoney = String.valueOf(totalMoney
                                            .subtract(balance)
                                            .subtract(zkMoney)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue());
                                }
                            }
                        } else {
                            if ("0".equals(ruleType)) {//判断是否减法折扣还是乘法折扣
                                orderMoney = "" + totalMoney
                                        .subtract(zkMoney)
                                        .subtract(faceValue)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue();
                            } else if ("1".equals(ruleType)) {
                                orderMoney = "" + totalMoney
                                        .subtract(zkMoney)
                                        .multiply(discount)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue();
                            } else {
                                orderMoney = String.valueOf(totalMoney
                                        .subtract(zkMoney)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            }
                        }
                    }
                }
                // Formatting happens before tmpOrderMoney is refreshed, so both hold the same
                // two-decimal value.
                orderMoney = compareToZero(new BigDecimal(orderMoney));
                // Flipped only after the formulas ran, which read the old value to know the
                // direction.
                isZkChecked = !isZkChecked;
                tmpOrderMoney = new BigDecimal(orderMoney);
                tvShopOrderDetailPrice.setText(getResources().getString(R.string.renminbi_txt) + orderMoney);
            }
        });

        // Balance click: flips the balance and recomputes orderMoney. It uses invite-discount
        // formulas when a combinable code is active and no coupon is applied, and otherwise the
        // coupon rule or a non-combinable inviteDiscount.
        rbOrderDetailBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An applied coupon leaves ruleType non-empty and sends the click to the coupon
                // branch even after a combinable code was verified.
                if (isInviteFlag && StringUtil.isEmpty(ruleType)) {
                    if (isBalanceChecked) {
                        rbOrderDetailBalance.setChecked(false);
                        if (rbOrderDetailZk.isChecked()) {
                            if (tvShopOrderDetailCodeEt.getText().toString().length() == 0) {
                                orderMoney = String.valueOf(totalMoney
                                        .subtract(zkMoney)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            } else {
                                orderMoney = String.valueOf(totalMoney
                                        .subtract(zkMoney)
                                        .multiply(inviteDiscount)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            }

                        } else {
                            if (tvShopOrderDetailCodeEt.getText().toString().length() == 0) {
                                orderMoney = String.valueOf(totalMoney
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            } else {
                                orderMoney = String.valueOf(totalMoney
                                        .multiply(inviteDiscount)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            }
                        }
                    } else {
                        rbOrderDetailBalance.setChecked(true);
                        if (rbOrderDetailZk.isChecked()) {
                            if (tvShopOrderDetailCodeEt.getText().toString().length() == 0) {
                                orderMoney = String.valueOf(totalMoney
                                        .subtract(zkMoney)
                                        .subtract(balance)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            } else {
                                orderMoney = String.valueOf(totalMoney
                                        .subtract(zkMoney)
                                        .multiply(inviteDiscount)
                                        .subtract(balance)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            }
                        } else {
                            if (tvShopOrderDetailCodeEt.getText().toString().length() == 0) {
                                orderMoney = String.valueOf(totalMoney
                                        .subtract(balance)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            } else {
                                orderMoney = String.valueOf(totalMoney
                                        .multiply(inviteDiscount)
                                        .subtract(balance)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            }
                        }
                    }
                } else {
                    if (isBalanceChecked) {
                        rbOrderDetailBalance.setChecked(false);
                        // Zero or less means no invite discount is active, so the coupon rule
                        // decides. A positive value means a code that cannot be combined, and the
                        // price is total × inviteDiscount.
                        if (inviteDiscount.compareTo(BigDecimal.ZERO) < 1) {
                            if (rbOrderDetailZk.isChecked()) {
                                // When the balance is larger than the total, unchecking the
                                // balance leaves total minus card without any coupon term.
                                if (totalMoney.compareTo(balance) == -1) {
                                    orderMoney = String.valueOf(totalMoney
                                            .subtract(zkMoney)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue());
                                } else if ("0".equals(ruleType)) {//判断是否减法折扣还是乘法折扣
                                    orderMoney = String.valueOf(totalMoney
                                            .subtract(zkMoney)
                                            .subtract(faceValue)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue());
                                } else if ("1".equals(ruleType)) {
                                    orderMoney = String.valueOf(totalMoney
                                            .subtract(zkMoney)
                                            .multiply(discount)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue());
                                } else {
                                    orderMoney = String.valueOf(totalMoney
                                            .subtract(zkMoney)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue());
                                }
                            } else {
                                if ("0".equals(ruleType)) {//判断是否减法折扣还是乘法折扣
                                    orderMoney = String.valueOf(totalMoney
                                            .subtract(faceValue)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue());
                                } else if ("1".equals(ruleType)) {
                                    orderMoney = String.valueOf(totalMoney
                                            .multiply(discount)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue());
                                } else {
                                    orderMoney = String.valueOf(totalMoney
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue());
                                }
                            }
                        } else {
                            // For example, total 100 and inviteDiscount 0.9 give 90.0, with card
                            // and balance left out.
                            orderMoney = String.valueOf(totalMoney
                                    .multiply(inviteDiscount)
                                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue());
                        }
                    } else {
                        // Checking the balance subtracts it after the coupon. Total 100, face
                        // value 10, balance 20 and card 0 give 70.0.
                        rbOrderDetailBalance.setChecked(true);
                        if (rbOrderDetailZk.isChecked()) {
                            if ("0".equals(ruleType)) {//判断是否减法折扣还是乘法折扣
                                orderMoney = String.valueOf(totalMoney
                                        .subtract(balance)
                                        .subtract(zkMoney)
                                        .subtract(faceValue)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            } else if ("1".equals(ruleType)) {
                                orderMoney = String.valueOf(totalMoney
                                        .multiply(discount)
                                        .subtract(balance)
                                        .subtract(zkMoney)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            } else {
                                orderMoney = String.valueOf(totalMoney
                                        .subtract(balance)
                                        .subtract(zkMoney)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            }
                        } else {
                            if ("0".equals(ruleType)) {//判断是否减法折扣还是乘法折扣
                                orderMoney = String.valueOf(totalMoney
                                        .subtract(faceValue)
                                        .subtract(balance)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            } else if ("1".equals(ruleType)) {
                                orderMoney = String.valueOf(totalMoney
                                        .multiply(discount)
                                        .subtract(balance)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            } else {
                                orderMoney = String.valueOf(totalMoney
                                        .subtract(balance)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .doubleValue());
                            }
                        }
                    }
                }
                // Flipped after the formulas ran, since they read the old value to know the
                // direction.
                isBalanceChecked = !isBalanceChecked;
                orderMoney = compareToZero(new BigDecimal(orderMoney));
                tmpOrderMoney = new BigDecimal(orderMoney);
                tvShopOrderDetailPrice.setText(getResources().getString(R.string.renminbi_txt) + orderMoney);
            }
        });

        // onTextChanged keeps code current and restores the price when the field becomes empty.
        // afterTextChanged debounces verification.
        tvShopOrderDetailCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code = s.toString();
                // Swallows one change caused by code that cleared the field after applying a
                // coupon, then re-arms normal handling.
                if ("Y".equals(isUseCoupon)) {
                    isUseCoupon = "N";
                } else {
                    // Emptying the field removes the invite discount: the card is re-enabled and
                    // the price is rebuilt from totalMoney with the current card and balance
                    // choices, without any coupon term.
                    if (s.length() == 0) {
                        isAvaliableCode = false;
                        rbOrderDetailZk.setEnabled(true);
                        if (!isInviteFlag) {
                            // The card was unchecked automatically earlier, so it is checked again
                            // and the price includes the card term.
                            if (isSetZk) {
                                isSetZk = false;
                                rbOrderDetailZk.setChecked(true);
                                isZkChecked = true;
                                if (rbOrderDetailBalance.isChecked()) {
                                    orderMoney = String.valueOf(totalMoney
                                            .subtract(zkMoney)
                                            .subtract(balance)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue());
                                } else {
                                    orderMoney = String.valueOf(totalMoney
                                            .subtract(zkMoney)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue());
                                }

                            } else {
                                if (rbOrderDetailZk.isChecked()) {
                                    if (rbOrderDetailBalance.isChecked()) {
                                        orderMoney = String.valueOf(totalMoney
                                                .subtract(zkMoney)
                                                .subtract(balance)
                                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                                .doubleValue());
                                    } else {
                                        orderMoney = String.valueOf(totalMoney
                                                .subtract(zkMoney)
                                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                                .doubleValue());
                                    }
                                } else {
                                    if (rbOrderDetailBalance.isChecked()) {
                                        orderMoney = String.valueOf(totalMoney
                                                .subtract(balance)
                                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                                .doubleValue());
                                    } else {
                                        orderMoney = String.valueOf(totalMoney
                                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                                .doubleValue());
                                    }
                                }
                            }
                        } else {
                            // With a combinable code the card stays as the user left it; only the
                            // invite discount is dropped.
                            rbOrderDetailZk.setEnabled(true);
                            if (rbOrderDetailBalance.isChecked()) {
                                if (rbOrderDetailZk.isChecked()) {
                                    orderMoney = String.valueOf(totalMoney
                                            .subtract(zkMoney)
                                            .subtract(balance)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue());
                                } else {
                                    orderMoney = String.valueOf(totalMoney
                                            .subtract(balance)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue());
                                }
                            } else {
                                if (rbOrderDetailZk.isChecked()) {
                                    orderMoney = String.valueOf(totalMoney
                                            .subtract(zkMoney)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue());
                                } else {
                                    orderMoney = String.valueOf(totalMoney
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .doubleValue());
                                }
                            }
                        }
                        // Clamped before isInviteFlag is cleared, so later toggles use the
                        // non-invite branches on a formatted amount.
                        orderMoney = compareToZero(new BigDecimal(orderMoney));
                        // Clears the invite-combinable flag once the code is cleared, so later card
                        // and balance toggles take the non-invite branch.
                        isInviteFlag = false;
                        tvShopOrderDetailPrice.setText(getResources().getString(R.string.renminbi_txt) + orderMoney);
                        tmpOrderMoney = new BigDecimal(orderMoney);
                        rlShopOrderDetailNotice.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending run on every edit means a burst of typing ends in one
                // verification. Typing "AB" and then pausing sends a single request with "AB" two
                // seconds after the B.
                if (null != delayRun) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                code = s.toString();
                //如果为空，不进行校验
                if (code.length() > 0) {
                    // An empty field schedules nothing; onTextChanged has already restored the
                    // price.
                    handler.postDelayed(delayRun, 2000);
                }
            }
        });

        // Toggles the invoice form. Closing it clears both type choices and the title, phone and
        // email fields; opening it preselects the personal type.
        rbOrderDetailReceipts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("Y".equals(isReceipts)) {
                    rbOrderDetailReceipts.setChecked(false);
                    orderReceiptsParent.setVisibility(View.GONE);
                    rbOrderReceiptsPersonal.setChecked(false);
                    rbOrderReceiptsOrgan.setChecked(false);
                    orderReceiptsHead.setText("");
                    orderReceiptsReceiverPhone.setText("");
                    orderReceiptsEmail.setText("");
                    isReceipts = "";
                } else {
                    rbOrderDetailReceipts.setChecked(true);
                    orderReceiptsParent.setVisibility(View.VISIBLE);
                    rbOrderReceiptsPersonal.setChecked(true);
                    isReceipts = "Y";
                }
            }
        });

        // The organisation choice reveals the taxpayer row that submitOrder then requires.
        rbOrderReceiptsOrgan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbOrderReceiptsOrgan.setChecked(true);
                rbOrderReceiptsPersonal.setChecked(false);
                orderReceiptsTaxpayerLl.setVisibility(View.VISIBLE);
            }
        });

        // The personal choice hides the taxpayer row; its text is kept, and submitOrder still puts
        // it into taxNumber.
        rbOrderReceiptsPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbOrderReceiptsOrgan.setChecked(false);
                rbOrderReceiptsPersonal.setChecked(true);
                orderReceiptsTaxpayerLl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Applies the verification result. On status 1 the price is rebuilt with inviteDiscount,
     * either combined with the card or with the card locked off. On failure the price is rebuilt
     * without it. A submission waiting on verification then continues or is stopped.
     */
    @Override
    public void showCodeVertify(CodeBean codeBean) {

        vertifyMsg = codeBean.getData().get_Message();
        _status = codeBean.getData().get_Status();
        rlShopOrderDetailNotice.setText(codeBean.getData().get_Message());

        inviteDiscount = BigDecimal.ZERO;//先置0，防止未使用邀请码支付
        // Status 1 accepts the code and stores whether it may be combined with the card.
        if (1 == _status) {
            isInviteFlag = codeBean.getData().isOverinviteflag();
            inviteDiscount = new BigDecimal(codeBean.getData().getInvitediscount());
            // Combined example: total 100, card 0, balance 20 checked, discount 0.9 give (100 − 0)
            // × 0.9 − 20 = 70.0.
            if (isInviteFlag) {
                if (rbOrderDetailBalance.isChecked()) {
                    if (rbOrderDetailZk.isChecked()) {
                        orderMoney = String.valueOf(totalMoney
                                .subtract(zkMoney)
                                .multiply(inviteDiscount)
                                .subtract(balance)
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                .doubleValue());
                    } else {
                        orderMoney = String.valueOf(totalMoney
                                .multiply(inviteDiscount)
                                .subtract(balance)
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                .doubleValue());
                    }
                } else {
                    if (rbOrderDetailZk.isChecked()) {
                        orderMoney = String.valueOf(totalMoney
                                .subtract(zkMoney)
                                .multiply(inviteDiscount)
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                .doubleValue());
                    } else {
                        orderMoney = String.valueOf(totalMoney
                                .multiply(inviteDiscount)
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                .doubleValue());
                    }
                }
            } else {
                // A code that excludes the card makes the card unclickable and unchecks it, and
                // records isSetZk so that emptying the field restores it.
                rbOrderDetailZk.setClickable(false);
                if (rbOrderDetailZk.isChecked()) {
                    isSetZk = true;
                    rbOrderDetailZk.setChecked(false);
                    isZkChecked = false;
                }
                if (rbOrderDetailBalance.isChecked()) {
                    orderMoney = String.valueOf(totalMoney
                            .multiply(inviteDiscount)
                            .subtract(balance)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue());
                } else {
                    orderMoney = String.valueOf(totalMoney
                            .multiply(inviteDiscount)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue());
                }
            }
            // The submission started by the submit button resumes here. submitOrder checks only
            // that orderMoney is not empty; the amount forwarded later by showOrderSubmit has been
            // clamped below by then.
            if (isSubmitOrder) {
                submitOrder();
                isSubmitOrder = false;
            }
        } else {
            // An invalid code drops any invite state and rebuilds the price from the card and
            // balance toggles alone.
            isInviteFlag = false;
            isSetZk = false;
            // A submission that waited on this code stops with a dialog and is not sent.
            if (isSubmitOrder) {
                msgDialog("该邀请码无效");
                isSubmitOrder = false;
            }
            if (rbOrderDetailZk.isChecked()) {
                if (rbOrderDetailBalance.isChecked()) {
                    orderMoney = String.valueOf(totalMoney
                            .subtract(zkMoney)
                            .subtract(balance)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue());
                } else {
                    orderMoney = String.valueOf(totalMoney
                            .subtract(zkMoney)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue());
                }
            } else {
                if (rbOrderDetailBalance.isChecked()) {
                    orderMoney = String.valueOf(totalMoney
                            .subtract(balance)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue());
                } else {
                    orderMoney = String.valueOf(totalMoney
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue());
                }
            }
        }
        // Each path ends here, so the shown price and tmpOrderMoney always match the clamped
        // value.
        orderMoney = compareToZero(new BigDecimal(orderMoney));
        tvShopOrderDetailPrice.setText(getResources().getString(R.string.renminbi_txt) + orderMoney);
        tmpOrderMoney = new BigDecimal(orderMoney);
    }

    /**
     * Refills the coupon list. When isUseCoupon is "Y", it applies the coupon whose id equals
     * selCouponId on top of tmpOrderMoney, adjusts the card for it, updates the label and price,
     * clears and locks the code field, and remembers its position.
     */
    @Override
    public void showCouponList(BaseBean<List<CouponBean>> couponListBean) {
        // The list is cleared first, so a failed or empty answer leaves no stale coupons.
        couponList.clear();
        if (couponListBean != null && couponListBean.getData().size() > 0) {
            tvShopOrderDetailCoupon.setText("请选择");
            tvShopOrderDetailCoupon.setTextColor(getResources().getColor(R.color.main_red));
            // Preselection happens only while isUseCoupon is "Y": on the first load when the
            // intent asks for it, and not after a type-11 event, which sets it to "N".
            if ("Y".equals(isUseCoupon)) {//判断本次是否存在切换默认选择
                for (int i = 0; i < couponListBean.getData().size(); i++) {
                    if (selCouponId.equals(couponListBean.getData().get(i).getId())) {
                        couponListBean.getData().get(i).setIsSelect(1);//默认状态选择
                        couponId = "" + couponListBean.getData().get(i).getId();
                        isOverCard = couponListBean.getData().get(i).getIsovercard();
                        if (StringUtil.isNotNull("" + couponListBean.getData().get(i).getFacevalue()) || StringUtil.isNotEmpty("" + couponListBean.getData().get(i).getFacevalue())) {
                            faceValue = new BigDecimal(String.valueOf(couponListBean.getData().get(i).getFacevalue()));
                        }
                        if (StringUtil.isNotNull("" + couponListBean.getData().get(i).getDiscount()) || StringUtil.isNotEmpty("" + couponListBean.getData().get(i).getDiscount())) {
                            discount = new BigDecimal(String.valueOf(couponListBean.getData().get(i).getDiscount()));
                        }
                        // A coupon that excludes the card adds zkMoney back when the card was
                        // checked and the balance is below tmpOrderMoney; the card is then
                        // unchecked and locked.
                        if (0 == isOverCard) {
                            rbOrderDetailZk.setEnabled(false);
                            rbOrderDetailZk.setChecked(false);
                            if (isZkChecked) {
                                // For example, tmpOrderMoney 80, zkMoney 5 and balance 20 give
                                // 85.0, and tmpOrderMoney follows it.
                                if (balance.compareTo(tmpOrderMoney) == -1) {
                                    orderMoney = String.valueOf(tmpOrderMoney.add(zkMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                                }
                                tmpOrderMoney = new BigDecimal(orderMoney);
                            }
                            isSetZk = true;
                            isZkChecked = false;//取消赠卡选中
                        } else {
                            rbOrderDetailZk.setEnabled(true);
                            if (isZkChecked) {
                                if (balance.compareTo(tmpOrderMoney) == -1) {
                                    orderMoney = String.valueOf(tmpOrderMoney.subtract(zkMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                                }
                                tmpOrderMoney = new BigDecimal(orderMoney);
                            }
                        }
                        // Any rule other than "0" is treated as a multiplier. tmpOrderMoney 80
                        // with a 10 face value gives 70.0; with discount 0.9 it gives 72.0.
                        ruleType = "" + couponListBean.getData().get(i).getRuletype();
                        if ("0".equals(ruleType)) {//判断是否减法折扣还是乘法折扣，默认为减法
                            tvShopOrderDetailCoupon.setText(faceValue + "元优惠券");
                            tvShopOrderDetailCoupon.setTextColor(getResources().getColor(R.color.c_course_content_text));
                            orderMoney = String.valueOf(tmpOrderMoney
                                    .subtract(faceValue)
                                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue());
                        } else {
                            // The multiplication label is filled here, while the subtraction label
                            // was filled above.
                            orderMoney = String.valueOf(tmpOrderMoney
                                    .multiply(discount)
                                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue());
                            BigDecimal tmpDiscount = discount.multiply(new BigDecimal("10"));
                            String disCount = "" + tmpDiscount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tvShopOrderDetailCoupon.setText(disCount + "折优惠券");
                            tvShopOrderDetailCoupon.setTextColor(getResources().getColor(R.color.c_course_content_text));
                        }
                        orderMoney = compareToZero(new BigDecimal(orderMoney));
                        tvShopOrderDetailPrice.setText(getResources().getString(R.string.renminbi_txt) + orderMoney);
                        // isUseCoupon is still "Y", so the watcher only resets it to "N" and keeps
                        // the coupon price.
                        tvShopOrderDetailCodeEt.setText("");
                        tvShopOrderDetailCodeEt.setHint("字母不区分大小写");
                        rlShopOrderDetailNotice.setText("");
                        tvShopOrderDetailCodeEt.setEnabled(false);
                        // Remembered so changeState can restore the selection after
                        // notifyDataSetChanged below.
                        tmpPos = i;
                        break;
                    }
                }
            }
        } else {
            tvShopOrderDetailCoupon.setText("无");
            tvShopOrderDetailCodeEt.setEnabled(true);
            tvShopOrderDetailCoupon.setTextColor(getResources().getColor(R.color.c_course_content_text));
        }
        // The null check covers a missing response; with data present the list is refilled whether
        // or not a coupon was preselected.
        if (couponListBean != null) {
            couponList.addAll(couponListBean.getData());
        }
        couponListAdapter.notifyDataSetChanged();
        // Applied after the full refresh so the adapter's selected row matches tmpPos.
        if (tmpPos != -1) {
            couponListAdapter.changeState(tmpPos);
        }
    }

    /**
     * Server-reported failure. "loginout" sends message 102 to mHandler, which opens the relogin
     * dialog. Other types re-enable submit and show the error, and the message sent keeps what 0,
     * which mHandler's switch ignores.
     */
    @Override
    public void dataFailed(String msg_type, String errMsg) {
        dismissLoadingDialog();

        Message msg = handler.obtainMessage();
        msg.obj = errMsg;

        if (TextUtils.equals("loginout", msg_type)) {
            msg.what = 102;
        } else {
            tvShopOrderDetailSubmit.setClickable(true);
            ToastUtil.show(OrderDetailActivity.this,"" + errMsg);
        }
        // The message comes from handler but is sent through mHandler, so mHandler's callback
        // handles it.
        mHandler.sendMessage(msg);
    }

    /**
     * Transport or parse failure: hides the loading dialog, re-enables submit and shows the
     * message.
     */
    @Override
    public void dataError(String msg) {
        dismissLoadingDialog();
        tvShopOrderDetailSubmit.setClickable(true);
        ToastUtil.show(OrderDetailActivity.this,"" + msg);
    }

    /**
     * Clamps negatives to zero and formats with two decimals and at least one integer digit: −3.5
     * gives "0.00", 70.5 gives "70.50" and 0.5 gives "0.50".
     */
    public String compareToZero(BigDecimal tmpMoney) {
        tmpMoney = (tmpMoney.compareTo(BigDecimal.ZERO) == -1) ? new BigDecimal("0.00") : tmpMoney;
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(tmpMoney);
    }

    /**
     * Reloads the whole preview on the main thread; initZkSetting and the coupon request run again
     * from the new data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshOrderEvent event) {
        getOrderPreview();
    }

    /**
     * Otto subscriber. Type 1 closes the screen. Type 11 reloads coupons without preselection and
     * removes the applied coupon from orderMoney. Events arriving while finishing are ignored.
     */
    @com.squareup.otto.Subscribe
    public void finishCurrentActivity(MessageEvent e) {
        if (isFinishing()) {
            return;
        }
        if (e == null) {
            return;
        }
        if (e.getType() == 1) {//关闭当前Activity事件
            finishThisActivity();
        } else if (e.getType() == 11) {
            tvShopOrderDetailSubmit.setClickable(true);
            isUseCoupon = "N";
            tmpPos = -1;
            // isUseCoupon is "N" and tmpPos is -1 at this point, so the reloaded list applies no
            // coupon and restores no selection.
            presenter.getCouponList(token, id, "0", userName, goodsType, selCouponId);
            if ("0".equals(ruleType)) {
                // Reverses a subtraction coupon: 70.00 with a face value of 10 becomes 80.0.
                orderMoney = "" + new BigDecimal(orderMoney).add(faceValue).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            } else if ("1".equals(ruleType)) {
                // Reverses a multiplication coupon by dividing to two places: 72.00 with discount
                // 0.9 becomes 80.00. A zero discount would throw an ArithmeticException.
                orderMoney = "" + new BigDecimal(orderMoney).divide(discount, 2, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            ruleType = "";
            tvShopOrderDetailCodeEt.setEnabled(true);
            orderMoney = compareToZero(new BigDecimal(orderMoney));
            tvShopOrderDetailPrice.setText(getResources().getString(R.string.renminbi_txt) + orderMoney);
        }
    }

    /**
     * EventBus is unregistered before the base teardown and Otto after it; both registrations from
     * initView are released.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    /**
     * Builds and shows a fresh payment popup each time. The radio buttons reflect the current
     * paymentType, and tapping a row sets paymentType and the icon beside the payment row.
     */
    public void initPaymentMethodPop() {
        View view = getLayoutInflater().inflate(R.layout.layout_payment_method_popup, null);
        alipayRl = view.findViewById(R.id.rl_shop_buy_alipay);
        wechatRl = view.findViewById(R.id.rl_shop_buy_wechat);
        alipayRb = view.findViewById(R.id.rb_order_detail_alipay);
        wechatRb = view.findViewById(R.id.rb_order_detail_webchat);
        closeTv = view.findViewById(R.id.tv_order_detail_close);
        window = new BackgroundDarkPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, together with setOutsideTouchable, touches outside
        // the popup dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        //设置popupWindow的进入和退出动画
        window.setAnimationStyle(android.R.style.Animation_Dialog);
        //设置蒙版样式与颜色
        window.setDarkStyle(Color.WHITE);
        window.setDarkColor(Color.parseColor("#a0000000"));
        window.resetDarkPosition();
        window.darkBelow(titleBar);
        window.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // "" leaves both options unchecked, as before the first choice.
        if ("alipay".equals(paymentType)) {
            alipayRb.setChecked(true);
            wechatRb.setChecked(false);
        } else if ("wechatpay".equals(paymentType)) {
            alipayRb.setChecked(false);
            wechatRb.setChecked(true);
        } else {
            alipayRb.setChecked(false);
            wechatRb.setChecked(false);
        }
        // Choosing Alipay takes effect at once; the popup stays open until closed.
        alipayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayRb.setChecked(true);
                wechatRb.setChecked(false);
                paymentType = "alipay";
                ivShopOrderDetailPaymentMethod.setImageDrawable(getResources().getDrawable(R.mipmap.alipay_icon));
            }
        });
        wechatRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayRb.setChecked(false);
                wechatRb.setChecked(true);
                paymentType = "wechatpay";
                ivShopOrderDetailPaymentMethod.setImageDrawable(getResources().getDrawable(R.mipmap.wechat_icon));
            }
        });
        // Closing keeps the chosen paymentType.
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
    }

    /**
     * Builds the coupon popup once, together with couponList and couponListAdapter, which
     * showCouponList and onItemClickListener later rely on.
     */
    public void initCouponWindow() {
        View view = getLayoutInflater().inflate(R.layout.layout_coupon_pop, null);
        couponWindow = new BackgroundDarkPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        couponWindow.setBackgroundDrawable(new BitmapDrawable());
        couponWindow.setFocusable(true);
        couponWindow.setOutsideTouchable(true);
        //设置popupWindow的进入和退出动画
        couponWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        //设置蒙版样式与颜色
        couponWindow.setDarkStyle(Color.WHITE);
        couponWindow.setDarkColor(Color.parseColor("#a0000000"));
        couponWindow.resetDarkPosition();
        couponWindow.darkBelow(titleBar);

        confirmTv = view.findViewById(R.id.tv_order_detail_coupon_close);
        closeIv = view.findViewById(R.id.tv_order_detail_coupon_close_iv);
        couponRv = view.findViewById(R.id.tv_order_detail_coupon_rv);
        // Vertical layout with auto-measure so the list can size itself inside a WRAP_CONTENT
        // popup.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        llm.setAutoMeasureEnabled(true);
        couponRv.setLayoutManager(llm);
        couponList = new ArrayList<>();
        // The adapter receives isUseCoupon as it stands when initView calls this method; later
        // changes to the field do not reach it through this argument.
        couponListAdapter = new CouponListAdapter(this, couponList, isUseCoupon);
        couponListAdapter.setOnItemClickListener(this);
        couponRv.setAdapter(couponListAdapter);

        // Both buttons only dismiss; a coupon is already applied when it is tapped.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponWindow.dismiss();
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponWindow.dismiss();
            }
        });
    }

    /**
     * Otto subscriber for a new delivery address. It copies every part into the fields used by
     * submit and by OrderAddressActivity, and shows only the recipient name in the address row.
     */
    @com.squareup.otto.Subscribe
    public void undateAddress(OrderAddressEvent e) {
        if (isFinishing()) {
            return;
        }
        if (e == null) {
            return;
        }
        studentName = e.getStudentName();
        province = e.getProvince();
        city = e.getCity();
        country = e.getCountry();
        addr = e.getAddress();
        zipCode = e.getCode();
        mobille = e.getPhoneNumber();
        tel = e.getTelNumber();
        cityAddressDetail = e.getCityAddressDetail();

        // Only the name is shown, although all parts are stored.
        tvShopOrderDetailAddress.setText(studentName);
        Log.e("okhttp", "user:" + studentName + "province:" + province +
                "city:" + city + "country:" + country + "mAddress:" + addr +
                "mCode:" + zipCode + "mPhoneNumber:" + mobille + "tel:" + tel);
    }

    /**
     * Joins smallText before bigText and styles each part with its own span. With a smallText of
     * length 2 and a bigText of "59.00", characters 0–2 get the small style and 2–7 the large
     * style.
     */
    private void setBigAndSmallTextShow(String bigText, String smallText, TextView tv) {
        String result = smallText + bigText;
        SpannableString spannableString = new SpannableString(result);

        TextAppearanceSpan smallSpan = new TextAppearanceSpan(this, R.style.tv_home_small_red);
        spannableString.setSpan(smallSpan, 0, smallText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextAppearanceSpan bigSpan = new TextAppearanceSpan(this, R.style.tv_home_big_red);
        spannableString.setSpan(bigSpan, smallText.length(), result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Runs the Alipay SDK call off the main thread and handles its result on the main thread.
     */
    private class PayThreadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // The order string from showOrderPay; a missing value arrives as the text "null".
            String orderInfo = strings[0];

            // 构造PayTask 对象
            PayTask alipay = new PayTask(OrderDetailActivity.this);
            // 调用支付接口，获取支付结果
            String result = alipay.pay(orderInfo, true);
            // pay blocks until the SDK returns a result string.
            return result;
        }

        /**
         * Parses the result and acts on three status codes; any other status does nothing.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            PayResult payResult = new PayResult(result);

            String resultStatus = payResult.getResultStatus();
            Log.i("resultStatus", resultStatus);
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Closes subscribed screens, opens the order list above a cleared stack and
                // finishes this screen.
                OttoBus.getInstance().myPost(new MessageEvent(1, ""));
                ToastUtil.show(OrderDetailActivity.this,"支付成功");
                Intent i = new Intent(OrderDetailActivity.this, OrderListActivity.class);
                i.putExtra("from", "pay");
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finishThisActivity();
            } else {
                // “8000”代表支付结果还在等待确认
                if (TextUtils.equals(resultStatus, "8000")) {
                    // The screen stays open and the submit button stays unclickable.
                    ToastUtil.show(OrderDetailActivity.this,"支付结果确认中...");
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // “6001”代表用户取消支付
                    tvShopOrderDetailSubmit.setClickable(true);
                    // Posting type 11 makes finishCurrentActivity reload coupons and remove the
                    // applied coupon from the price.
                    ToastUtil.show(OrderDetailActivity.this,"已取消支付");
                    OttoBus.getInstance().myPost(new MessageEvent(11,""));
                }
            }
        }
    }
}
