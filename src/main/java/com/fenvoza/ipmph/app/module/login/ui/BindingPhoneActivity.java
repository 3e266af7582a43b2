/*
 * Screen that binds a phone number in one of two flows, chosen by the "socialBind" extra: a
 * social-login user registers with the number using the ticket passed in, or a signed-in user
 * attaches the number to the current account. The user types a number and passes a captcha, and
 * the presenter then requests an SMS code. Its reply fills msgSalt and msgMd5 and starts a
 * 60-second countdown on the get-code button, so binding can only follow that reply. A successful
 * bind or registration leads to getUserData, whose result is stored before the next screen opens;
 * any failure resets the button.
 */
package com.fenvoza.ipmph.app.module.login.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.BindPhoneBean;
import com.fenvoza.ipmph.app.bean.MsgCodeBean;
import com.fenvoza.ipmph.app.bean.SocialRegisterBean;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.module.login.presenter.BindContract;
import com.fenvoza.ipmph.app.module.login.presenter.BindPresenter;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewExamTypeActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.utils.Config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号。
 * socialBind 为 "bind"：第三方账号首次登录（safeTickt 为社交登录给的票据），发送验证码、注册并绑定该手机号；
 * 否则：已登录但没有手机号的用户，发送验证码后把手机号绑定到当前账号。
 * 完成后取用户信息，按登录后的规则进入考试类型选择或首页。
 */
public class BindingPhoneActivity extends BaseMVPActivity<BindContract.IBindPresenter> implements BindContract.IBindView {

    ImageButton ibBack;
    EditText etPhone;
    EditText etCode;
    TextView tvGetCode;
    Button btnBind;

    /**
     * Holds the raw "socialBind" extra; only the exact value "bind" selects the social flow (see
     * isSocialBind), and null or any other value selects the plain bind.
     */
    private String socialBind;
    private String safeTicket;
    /**
     * Starts empty and is filled only by showMsgCode; bind() refuses to run while it is still
     * empty, which enforces the order "get code, then bind".
     */
    private String msgSalt = "";
    private String msgMd5 = "";
    /**
     * Drives the get-code button text during the resend wait; it is cancelled on failure and in
     * onDestroy, so it never ticks after the screen is gone.
     */
    private TimeCount timeCount;

    @Override
    protected BindContract.IBindPresenter createPresenter() {
        return new BindPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void initView() {
        socialBind = getIntent().getStringExtra("socialBind");
        // The extra key is read exactly as "safeTickt"; a caller using any other spelling leaves
        // safeTicket null.
        safeTicket = getIntent().getStringExtra("safeTickt");
        ibBack = findViewById(R.id.ib_bind_phone_back);
        etPhone = findViewById(R.id.et_bind_phone);
        etCode = findViewById(R.id.et_bind_code);
        tvGetCode = findViewById(R.id.tv_bind_get_code);
        btnBind = findViewById(R.id.btn_bind_phone);
        // 60000 ms in total with a tick each 1000 ms, which gives the user a resend wait of about
        // one minute.
        timeCount = new TimeCount(60000, 1000);

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishThisActivity();
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captcha only opens once a number is entered, because the captcha callback
                // reads the phone field again to send the code.
                if (StringUtil.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.show(BindingPhoneActivity.this, "请输入手机号");
                    return;
                }
                showCaptcha();
            }
        });
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }

    private boolean isSocialBind() {
        return "bind".equals(socialBind);
    }

    private void showCaptcha() {
        // The captcha verification result arrives asynchronously; only a "ret" of 0 leads on to
        // the SMS request.
        TCaptchaVerifyListener listener = new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonObject) {
                int ret = 0;
                try {
                    ret = jsonObject.getInt("ret");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (ret == 0) {
                    // The whole verification JSON is forwarded as a string, and the presenter
                    // passes it on with the code request.
                    String captcha = jsonObject.toString();
                    String phone = etPhone.getText().toString().trim();
                    String token = Config.getValue(BindingPhoneActivity.this, "token");
                    // Blocks repeat taps while the request runs; the button becomes clickable
                    // again only through stopVerfy on failure or through TimeCount.onFinish.
                    tvGetCode.setClickable(false);
                    if (isSocialBind()) {
                        presenter.getSocialMsgCode(token, phone, safeTicket, captcha);
                    } else {
                        presenter.getMsgCode(token, phone, captcha);
                    }
                }
            }
        };
        new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", listener, null).show();
    }

    private void bind() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // An empty salt means no code reply has arrived yet, so this check runs before the phone
        // and code checks.
        if (StringUtil.isEmpty(msgSalt)) {
            ToastUtil.show(this, "请先点击获取验证码");
            return;
        }
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(this, "请输入手机号");
            return;
        }
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show(this, "请输入验证码");
            return;
        }
        // The dialog is dismissed in showUserData, in the needVerify branch of showSocialRegist,
        // or by dataFailed and dataError.
        showLoadingDialog(true, "正在绑定...");
        String token = Config.getValue(this, "token");
        if (isSocialBind()) {
            presenter.getSocialRegist(token, phone, code, safeTicket, msgMd5, msgSalt);
        } else {
            presenter.getBindData(token, phone, code, msgSalt, msgMd5, "N");
        }
    }

    @Override
    public void showMsgCode(MsgCodeBean msgCode) {
        // The salt and MD5 from the reply are kept so that bind() can send them back with the code
        // the user typed.
        msgSalt = msgCode.getVerifySalt();
        msgMd5 = msgCode.getVerifyMD5();
        ToastUtil.show(this, "验证码已发送成功");
        timeCount.start();
    }

    @Override
    public void showBindData(BindPhoneBean bindPhone) {
        ToastUtil.show(this, bindPhone.getMessage());
        // The plain bind keeps the existing stored token and only refreshes the user data with it.
        presenter.getUserData(Config.getValue(this, "token"));
    }

    @Override
    public void showSocialRegist(SocialRegisterBean socialRegister) {
        SocialRegisterBean.DataBean data = socialRegister.getData();
        // A "Y" needVerify sends the user to VertifyInfoActivity with the new tickets and the
        // number, and skips the token storage below.
        if ("Y".equals(data.getNeedVerify())) {
            // 手机号已是老账号：输入该账号密码完成绑定
            dismissLoadingDialog();
            goToNextActivity(new Intent(this, VertifyInfoActivity.class)
                    .putExtra("safeTicket", data.getSafeTicket())
                    .putExtra("socialTicket", data.getSocialTicket())
                    .putExtra("mobile", data.getMobile()));
            finishThisActivity();
            return;
        }
        if ("Y".equals(data.getNewCoupon())) {
            Constant.BIND_SUCCESS = true;
        }
        // The new tokens are stored before getUserData runs, so later reads of "token" from Config
        // already see the registered account.
        Config.setValue(this, "token", data.getToken());
        Config.setValue(this, "sso_token", data.getSsoToken().getToken());
        Config.setValue(this, "sso_token_expire", data.getSsoToken().getExpire());
        Config.setValue(this, "refreshToken", data.getSsoToken().getRefreshToken());
        presenter.getUserData(data.getToken());
    }

    @Override
    public void showUserData(UserInfo userInfo) {
        dismissLoadingDialog();
        // Carries the password of the previously held user over to the fresh object, so replacing
        // the user does not lose it.
        UserInfo old = IpmphApp.getInstance().getUser_2();
        if (old != null) {
            userInfo.setPassword(old.getPassword());
        }
        IpmphApp.getInstance().setUser(userInfo);
        IpmphApp.getInstance().setLogin(true);
        Config.setValue(this, "userinfo", new Gson().toJson(userInfo));
        // A user missing either the exam type or its name must pick one first; otherwise the home
        // screen opens directly.
        if (StringUtil.isNull(userInfo.getExamType()) || StringUtil.isNull(userInfo.getExamTypeName())) {
            goToNextActivity(new Intent(this, NewExamTypeActivity.class));
        } else {
            goToNextActivity(new Intent(this, NewMainActivity.class));
        }
        finishThisActivity();
    }

    @Override
    public void dataFailed(String code, String msg) {
        dismissLoadingDialog();
        ToastUtil.show(this, msg);
        // Resets the get-code button after any failure, including a failed bind while the
        // countdown is still running.
        stopVerfy();
    }

    @Override
    public void dataError(String msg) {
        dismissLoadingDialog();
        ToastUtil.show(this, msg);
        stopVerfy();
    }

    private void stopVerfy() {
        tvGetCode.setClickable(true);
        tvGetCode.setText("获取验证码");
        timeCount.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeCount is set only in initView, so the null check covers a destroy that happens
        // before it ran.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Counts down the resend wait on the get-code button and re-enables the button when the
     * countdown finishes.
     */
    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 59400 ms left shows "59s", and the last tick
            // under 1000 ms shows "0s".
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvGetCode.setClickable(true);
            tvGetCode.setText("获取验证码");
        }
    }
}
