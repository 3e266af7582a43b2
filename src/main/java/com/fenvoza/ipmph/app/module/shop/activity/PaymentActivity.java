/*
 * Lets the user pay for an order whose details arrive as Intent extras, using either WeChat or
 * Alipay. initView sets up the title bar and loads the token, extras and amount. Tapping a payment
 * row records paymentMethod, and the pay button asks the presenter for payment parameters.
 * showOrderPay then hands them to the chosen SDK, while dataFailed and dataError re-enable the
 * button for a retry. An Alipay payment runs on a background AsyncTask and its result is handled
 * here. A WeChat request is only sent from this class, so its outcome is handled elsewhere.
 */
package com.fenvoza.ipmph.app.module.shop.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.TextViewUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.aipay.PayResult;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.OrderPayBean;
import com.fenvoza.ipmph.app.bean.OrderSubmitBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.shop.presenter.PaymentContract;
import com.fenvoza.ipmph.app.module.shop.presenter.PaymentPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class PaymentActivity extends BaseMVPActivity<PaymentPresenter>implements PaymentContract.IPaymentView {
    @BindView(R.id.titleBar)
    TitleBar                 titleBar;
    @BindView(R.id.paymentMoneyTv)
    TextView                 paymentMoneyTv;
    @BindView(R.id.paymentMoneyLl)
    RelativeLayout           paymentMoneyLl;
    @BindView(R.id.rb_order_detail_webchat)
    RadioButton              rbOrderDetailWebchat;
    @BindView(R.id.rl_shop_buy_wechat)
    RelativeLayout           rlShopBuyWechat;
    @BindView(R.id.rb_order_detail_alipay)
    RadioButton              rbOrderDetailAlipay;
    @BindView(R.id.rl_shop_buy_alipay)
    RelativeLayout           rlShopBuyAlipay;
    @BindView(R.id.paymentContent)
    LinearLayout             paymentContent;
    @BindView(R.id.tv_order_detail_close)
    TextView                 tvOrderDetailClose; //立即支付
    String           orderMoney;         //订单需支付金额
    String           paymentMethod;      //支付方式  alipay支付宝，wechatpay微信
    /**
     * Created afresh on each WeChat payment in showOrderPay and never reused between payments.
     */
    private IWXAPI api;
    String id;
    String token;
    String userName;
    String goodsType;
    String studentName;
    String province;
    String city;
    String country;
    String addr;
    String zipCode;
    String tel;
    String mobille;
    String code;
    String isCard;
    String isBalance;
    String couponId;
    String oldOrderId;
    String isReceipts;
    String invoiceJson;
    String orderId; //重新获取支付能用
    String orderNo;
    String subject; //商品标题
    /**
     * Only used to obtain Message objects in dataFailed; mHandler is the one that delivers them.
     */
    private Handler handler = new Handler();
    /**
     * Runs on the main thread. Code 102 opens the re-login dialog and passes this handler with
     * code 103, so the dialog can report back. Code 103 re-reads the token, so the next
     * getOrderPay sends the refreshed one. Returning false lets Handler's own handleMessage run as
     * well.
     */
    private Handler    mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    String msg1= (String) msg.obj;
                    ReLoginUtils.init(PaymentActivity.this).showReLoginDialog(msg1, mHandler, 103);
                    break;
                case 103:
                    token = Config.getValue(PaymentActivity.this, "token");
                    break;
            }
            return false;
        }
    });

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_payment;
    }

    @Override
    public void initView() {
        initTitleBar();
        initData();
    }

    /**
     * Must run after view binding because it writes into paymentMoneyTv. Any extra the caller
     * omitted stays null. Most of the address and invoice fields are only read here in this class.
     */
    public void initData() {
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        token = Config.getValue(this, "token");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        goodsType = intent.getStringExtra("goodsType");
        studentName = intent.getStringExtra("studentName");
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        country = intent.getStringExtra("country");
        addr = intent.getStringExtra("addr");
        zipCode = intent.getStringExtra("zipCode");
        tel = intent.getStringExtra("tel");
        mobille = intent.getStringExtra("mobille");
        code = intent.getStringExtra("code");
        isCard = intent.getStringExtra("isCard");
        isBalance = intent.getStringExtra("isBalance");
        couponId = intent.getStringExtra("couponId");
        oldOrderId = intent.getStringExtra("oldOrderId");
        isReceipts = intent.getStringExtra("isReceipts");
        orderMoney = intent.getStringExtra("orderMoney");
        invoiceJson = intent.getStringExtra("invoiceJson");
        subject = intent.getStringExtra("subject");
        orderId = intent.getStringExtra("orderId");
        orderNo = intent.getStringExtra("orderNo");
        TextViewUtil.setBigAndSmallTextBlack(orderMoney, "￥", paymentMoneyTv, this);
    }

    public void initTitleBar() {
        titleBar.setTitleText(getResources().getString(R.string.paymenttitle));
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
     * A view-contract callback for a submitted order. Event 105 is posted in both branches. When
     * needPayStatus is "1", the returned id and number replace the ones from the Intent, and
     * getOrderPay reuses the current paymentMethod. Otherwise the order is complete: event 1 is
     * posted and the order list opens with from=pay. FLAG_ACTIVITY_CLEAR_TOP reuses an existing
     * OrderListActivity and removes the activities above it.
     */
    @Override
    public void showOrderSubmit(OrderSubmitBean orderSubmitBean) {
        dismissLoadingDialog();
        OttoBus.getInstance().myPost(new MessageEvent(105));
        if ("1".equals(orderSubmitBean.getData().getNeedPayStatus())) {//判断是否需要支付  1需要支付
            // Appending "" turns the value into a string, so a null id becomes the text "null".
            orderId = orderSubmitBean.getData().getOrderID()+"";
            orderNo= orderSubmitBean.getData().getOrderNo()+"";
            getOrderPay();
        } else {
            ToastUtil.show(this, "购买成功！");
            OttoBus.getInstance().myPost(new MessageEvent(1, ""));
            Intent intent=new Intent(PaymentActivity.this,OrderListActivity.class);
            intent.putExtra("from", "pay");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The loading dialog shown here is dismissed by whichever of showOrderPay, dataFailed or
     * dataError is called next.
     */
    private void getOrderPay() {
        showLoadingDialog(true, "");
        presenter.getOrderPay(token, orderId, paymentMethod,subject);
    }

    /**
     * The button is re-enabled before the SDK is launched. Any paymentMethod other than "alipay"
     * takes the WeChat branch.
     */
    @Override
    public void showOrderPay(OrderPayBean orderPayBean) {
        dismissLoadingDialog();
        tvOrderDetailClose.setClickable(true);
        if ("alipay".equals(paymentMethod)) {
            new PayThreadTask().execute(orderPayBean.getData().getAlipayOrderStr() + "");
        } else {
            // Each PayReq field below is copied one-to-one from paymentURL. sendReq only hands the
            // request to WeChat, so no result comes back to this method.
            api = WXAPIFactory.createWXAPI(PaymentActivity.this, "YOUR_WECHAT_APP_ID");
            PayReq payReq = new PayReq();
            OrderPayBean.DataBean.PaymentURLBean paymentURL = orderPayBean.getData().getPaymentURL();
            payReq.appId = paymentURL.getAppid();
            payReq.partnerId = paymentURL.getPartnerid();
            payReq.prepayId = paymentURL.getPrepayid();
            payReq.nonceStr = paymentURL.getNoncestr();
            payReq.timeStamp = paymentURL.getTimestamp();
            payReq.packageValue = paymentURL.getPackageX();
            payReq.sign = paymentURL.getSign();
            api.sendReq(payReq);
        }
    }

    @Override
    public void dataFailed(String flag, String message) {
        dismissLoadingDialog();
        Message msg = handler.obtainMessage();
        msg.obj=message;
        tvOrderDetailClose.setClickable(true);
        // A "loginout" flag defers to the re-login dialog, whose callback code 103 reloads the
        // token.
        if (TextUtils.equals("loginout", flag)) {
            msg.what=102;
        }else {
            ToastUtil.show(this, message + "");
        }
        mHandler.sendMessage(msg);
    }

    @Override
    public void dataError(String errorMessage) {
        dismissLoadingDialog();
        tvOrderDetailClose.setClickable(true);
        ToastUtil.show(this, errorMessage + "");
    }

    @OnClick({R.id.rl_shop_buy_wechat, R.id.rl_shop_buy_alipay, R.id.tv_order_detail_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shop_buy_wechat:
                rbOrderDetailAlipay.setChecked(false);
                rbOrderDetailWebchat.setChecked(true);
                paymentMethod = "wechatpay";
                break;
            case R.id.rl_shop_buy_alipay:
                rbOrderDetailAlipay.setChecked(true);
                rbOrderDetailWebchat.setChecked(false);
                paymentMethod = "alipay";
                break;
            case R.id.tv_order_detail_close:
                if (StringUtil.isNull(paymentMethod)) {
                    msgDialog(getResources().getString(R.string.select_payment_style));
                } else {
                    // Disabled so repeated taps cannot start a second request while one is in
                    // flight. The presenter callbacks or a cancelled Alipay payment turn it back
                    // on.
                    tvOrderDetailClose.setClickable(false);
                    getOrderPay();
                }
                break;
        }
    }

    /**
     * Finishes the activity when the listener reports button id 10011. For example, tapping pay
     * with no method chosen and confirming the dialog closes this screen.
     */
    public void msgDialog(String tips) {
        DialogUtils.showOneButtonDialog(this, "提示", tips, "确定", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int buttonId) {
                if (buttonId == 10011) {
                    finish();
                }
            }
        });
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs in doInBackground. onPostExecute
     * then receives the raw result on the main thread.
     */
    private class PayThreadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            String orderInfo = strings[0];
            PayTask alipay = new PayTask(PaymentActivity.this);
            String result = alipay.pay(orderInfo, true);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            PayResult alipayResult = new PayResult(result);
            String resultStatus = alipayResult.getResultStatus();
            Log.i("resultStatus", resultStatus);
            if (TextUtils.equals(resultStatus, "9000")) {
                OttoBus.getInstance().myPost(new MessageEvent(1, ""));
                ToastUtil.show(PaymentActivity.this, "支付成功");
                Intent intent=new Intent(PaymentActivity.this,OrderListActivity.class);
                intent.putExtra("from", "pay");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finishThisActivity();
            } else if (TextUtils.equals(resultStatus, "8000")) {
                ToastUtil.show(PaymentActivity.this, "支付结果确认中...");
            } else if (TextUtils.equals(resultStatus, "6001")) {
                tvOrderDetailClose.setClickable(true);
                ToastUtil.show(PaymentActivity.this, "已取消支付");
                OttoBus.getInstance().myPost(new MessageEvent(11, ""));
            }
        }
    }
}
