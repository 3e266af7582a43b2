/*
 * Drives the login screen, which offers three ways in: username and password, SMS code (after a
 * captcha), or WeChat/QQ authorization. The presenter's view callbacks store tokens and post
 * numbered messages to `handler`, so all follow-up work runs in one place. Message 1 or 3 asks the
 * presenter for the user profile with a token, and message 2 saves that profile and chooses the
 * next screen. `loginType` decides which form is shown and which request the login button sends.
 * The SMS salt and digest must arrive before an SMS login is allowed.
 */
package com.fenvoza.ipmph.app.module.login.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.JCoreInterface;

import com.google.gson.Gson;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.SmsLoginBean;
import com.fenvoza.ipmph.app.bean.SocialLoginBean;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.bean.UserTokenBean;
import com.fenvoza.ipmph.app.module.login.presenter.LoginContract;
import com.fenvoza.ipmph.app.module.login.presenter.LoginPresenter;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewExamTypeActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.utils.Config;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saved preferences under "token", "sso_token", "sso_token_expire", "refreshToken", "userinfo",
 * "register_phone" and "register_pass" are written here and read back on the next launch to skip
 * the form.
 */
public class LoginActivity extends BaseMVPActivity<LoginContract.ILoginPresenter> implements LoginContract.ILoginView {

    @BindView(R.id.username)
    EditText usernameEt;
    @BindView(R.id.password)
    EditText passwordEt;
    @BindView(R.id.ivtop)
    ImageView ivtop;

    /**
     * Verification code typed by the user, read from `codeTv` only when an SMS login is submitted.
     */
    String code;
    @BindView(R.id.codeTv)
    EditText codeTv;
    @BindView(R.id.msgCodeTv)
    TextView msgCodeTv;
    @BindView(R.id.pwdLoginTv)
    TextView pwdLoginTv;
    @BindView(R.id.pwdLoginLine)
    View pwdLoginLine;
    @BindView(R.id.phoneLoginTv)
    TextView phoneLoginTv;
    @BindView(R.id.phoneLoginLine)
    View phoneLoginLine;
    @BindView(R.id.pwdLogin)
    LinearLayout pwdLoginLL;
    @BindView(R.id.phoneLogin)
    LinearLayout phoneLoginLL;
    @BindView(R.id.phoneNum)
    EditText phoneNumEt;

    @BindView(R.id.logo)
    ImageView logo;
    /**
     * Password from the last password login, copied into the saved `UserInfo` when the profile
     * arrives; it keeps its earlier value for social and SMS logins.
     */
    private String pw;
    private String username;
    private UMShareAPI mShareAPI;
    /**
     * Platform name passed to the social-login request and to `BindingActivity`; set just before
     * authorization starts.
     */
    private String platFormcode;
    /**
     * Filled by `umAuthListener.onComplete` and forwarded to `BindingActivity` when the social
     * login fails; empty until an authorization completes.
     */
    private String uid = "";
    private String unionid = "";
    /**
     * 1 selects the password form and 2 the SMS form; it also decides how message 3 casts its
     * payload.
     */
    private int loginType = 1;
    String mobile;
    /**
     * Stays empty until `showMsmInfo` stores the server's salt and digest, and the SMS branch of
     * the login button refuses to proceed while it is empty.
     */
    String smsSalt = "";
    String smsMd5 = "";
    private TimeCount timeCount;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Drives the resend countdown on `msgCodeTv`; one instance is created in `initView` and
     * restarted each time a code is sent.
     */
    public class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with the 60000 ms timer and 1000 ms interval the
            // first tick near 59999 ms shows "59s".
            msgCodeTv.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Makes the button usable again ("get verification code") once the full minute has
            // elapsed.
            msgCodeTv.setClickable(true);
            msgCodeTv.setText("获取验证码");
        }
    }

    /**
     * Built with the no-looper constructor during activity construction, so it runs on the main
     * looper and presenter callbacks reach the UI through it; returning false just lets the
     * default no-op `handleMessage` run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @SuppressWarnings("unchecked")
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 请求失败
                    dismissLoadingDialog();
                    String s = (String) msg.obj;
                    ToastUtil.show(LoginActivity.this, s);
                    break;
                // Clearing the registration credentials here stops `onResume` from refilling the
                // form on later visits.
                case 1:// token获取成功
                    UserTokenBean userTokenBean = (UserTokenBean) msg.obj;
                    presenter.getUserData(userTokenBean.getToken());
                    // Setting these to null makes `Config.getStringValue` checks in `onResume`
                    // skip the refill, assuming a null write removes or blanks the value.
                    Config.setStringValue(LoginActivity.this, "register_phone", null);
                    Config.setStringValue(LoginActivity.this, "register_pass", null);
                    break;
                case 2:// token换取userInfo
                    dismissLoadingDialog();
                    UserInfo user = (UserInfo) msg.obj;
                    // Stores the whole profile as JSON so `initView` can restore it and log in
                    // without the form next time.
                    user.setPassword(pw);
                    IpmphApp.getInstance().setUser(user);
                    IpmphApp.getInstance().setLogin(true);

                    String userinfoValue = new Gson().toJson(user);
                    Config.setValue(LoginActivity.this, "userinfo", userinfoValue);


                    // Routing order: no bound mobile (HasMobile not "Y") goes to phone binding,
                    // then a missing exam type or exam-type name goes to exam selection, otherwise
                    // the push registration ID is sent and the main screen opens; in every case
                    // this screen closes.
                    if (!"Y".equals(IpmphApp.getInstance().getUser_2().getHasMobile())) {
                        goToNextActivity(new Intent(LoginActivity.this, BindingPhoneActivity.class));
                    } else if (StringUtil.isNull(IpmphApp.getInstance().getUser_2().getExamType()) || StringUtil.isNull(IpmphApp.getInstance().getUser_2().getExamTypeName())) {
                        goToNextActivity(new Intent(LoginActivity.this, NewExamTypeActivity.class));
                    } else {
                        presenter.jPushRegistID(JCoreInterface.getRegistrationID(LoginActivity.this));
                        goToNextActivity(new Intent(LoginActivity.this, NewMainActivity.class));
                    }
                    finishThisActivity();
                    break;
                case 3:// 社交登录或短信登录成功，用token获取用户信息
                    // Social logins send a `SocialLoginBean`, whose token sits under `getData()`,
                    // while SMS logins send the bare `SmsLoginBean`. When the form is in SMS mode
                    // but a social result arrives, the cast fails and the catch reads it as a
                    // social result instead.
                    if (loginType == 1) {
                        SocialLoginBean socialLoginBean = (SocialLoginBean) msg.obj;
                        presenter.getUserData(socialLoginBean.getData().getToken());
                    } else {
                        try {
                            SmsLoginBean smsLoginBean = (SmsLoginBean) msg.obj;
                            presenter.getUserData(smsLoginBean.getToken());
                        } catch (ClassCastException e) {
                            SocialLoginBean socialLoginBean = (SocialLoginBean) msg.obj;
                            presenter.getUserData(socialLoginBean.getData().getToken());
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected LoginContract.ILoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initView() {
        //分享回调
        mShareAPI = UMShareAPI.get(LoginActivity.this);
        // 是否需要授权后直接获取用户信息
        UMShareConfig config = new UMShareConfig();
        // Asks the social SDK to authorize before `getPlatformInfo` returns profile data, so
        // `umAuthListener` receives the openid/unionid map.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        timeCount = new TimeCount(60000, 1000);

        String userinfoValue = Config.getValue(this, "userinfo");
        UserInfo user = null;
        // Only the username is restored; an empty or missing "userinfo" leaves the field blank and
        // `user` null.
        if (!TextUtils.isEmpty(userinfoValue)) {
            user = new Gson().fromJson(userinfoValue, UserInfo.class);
            usernameEt.setText(user.getUserName());
            usernameEt.setSelection(user.getUserName().length());
        }
        String loginToken = Config.getStringValue(this, "token");

        // `loginType` is still 1 here, so the password form is always shown first.
        setSelected(loginType);

        // Auto-login needs both a saved token and a saved profile. Even then the screen is only
        // skipped when NOT_SCAN_PRIVACY is "Y"; otherwise the global login state is set but the
        // form stays visible.
        if (!TextUtils.isEmpty(loginToken) && user != null) {
            //直接登录
            IpmphApp.getInstance().setUser(user);
            IpmphApp.getInstance().setLogin(true);

            Log.e("okhttp", "initView===: " + IpmphApp.getInstance().getUser_2().getExamType() + "==" + Config.getValue(this, Constant.NOT_SCAN_PRIVACY));
            if ("Y".equals(Config.getValue(this, Constant.NOT_SCAN_PRIVACY))) {
                if (!"Y".equals(IpmphApp.getInstance().getUser_2().getHasMobile())) {
                    // Unlike the routing in message 2, this path marks the binding screen with an
                    // empty "socialBind" extra and does not send the push registration ID.
                    goToNextActivity(new Intent(LoginActivity.this, BindingPhoneActivity.class).putExtra("socialBind", ""));
                } else if (StringUtil.isNull(IpmphApp.getInstance().getUser_2().getExamType()) || StringUtil.isNull(IpmphApp.getInstance().getUser_2().getExamTypeName())) {
                    goToNextActivity(new Intent(LoginActivity.this, NewExamTypeActivity.class));
                } else {
                    goToNextActivity(new Intent(LoginActivity.this, NewMainActivity.class));
                }
                finishThisActivity();
            }
        }
    }

    @OnClick({R.id.btn_layout_login_regedit, R.id.tv_layout_login_forget_password, R.id.login_online_btn,
            R.id.social_login_webchat, R.id.social_login_qq, R.id.msgCodeTv, R.id.phoneLoginTv, R.id.pwdLoginTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_layout_login_regedit:
                Intent it_register = new Intent(this, RegisterActivity.class);
                startActivity(it_register);
                break;
            case R.id.tv_layout_login_forget_password:
                Uri uri = Uri.parse("http://sso.publisher.example/SSORegister/GetPassword.jsp");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.login_online_btn:
                // Password mode trims the username but not the password, so spaces in a password
                // are sent as typed.
                if (1 == loginType) {
                    username = usernameEt.getText().toString().trim();
                    pw = passwordEt.getText().toString();
                    if (TextUtils.isEmpty(username)) {
                        ToastUtil.show(this, "用户名不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(pw)) {
                        ToastUtil.show(this, "密码不能为空");
                        return;
                    }

                    showLoadingDialog(true, "正在登录...");
                    presenter.getLoginToken(username, pw);
                } else {
                    //短信登录
                    if (StringUtil.isEmpty(smsSalt)) {
                        ToastUtil.show(this, "请先点击获取验证码");
                        return;
                    }
                    mobile = phoneNumEt.getText().toString().trim();
                    code = codeTv.getText().toString().trim();
                    if (StringUtil.isEmpty(mobile)) {
                        ToastUtil.show(this, "请输入手机号");
                        return;
                    } else if (StringUtil.isEmpty(code)) {
                        ToastUtil.show(this, "请输入验证码");
                        return;
                    } else {
                        showLoadingDialog(true, "正在登录...");
                        presenter.getSmsLogin(mobile, smsSalt, smsMd5, code);
                    }
                }
                break;
            case R.id.msgCodeTv:
                // The captcha must pass before a code is requested; `ret` defaults to 0 when
                // absent, so a result without that key is handled like a success.
                TCaptchaVerifyListener listener = new TCaptchaVerifyListener() {

                    @Override
                    public void onVerifyCallback(JSONObject jsonObject) {
                        int resultCode = 0;
                        try {
                            resultCode = jsonObject.getInt("ret");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (resultCode == 0) {
                            //验证码验证成功
                            String captchaJsonStr = jsonObject.toString();

                            String mobile = phoneNumEt.getText().toString().trim();
                            if (StringUtil.isEmpty(mobile)) {
                                ToastUtil.show(LoginActivity.this, "请输入手机号");
                            } else {
                                // Disabled before the request so it can't be tapped twice;
                                // `stopVerfy` re-enables it if the request fails, and
                                // `showMsmInfo` starts the countdown if it succeeds.
                                msgCodeTv.setClickable(false);
                                presenter.getMsmCode(mobile, captchaJsonStr);
                            }
                        }
                    }
                };
                String captchaAppId = "YOUR_CAPTCHA_APP_ID";
                String encodedAppIdStr = null;
                // An empty JSON object is URL-encoded and passed as the dialog's last argument;
                // UTF-8 is always supported, so the catch leaves `encodedAppIdStr` null only in
                // theory.
                JSONObject config = new JSONObject();
                try {
                    encodedAppIdStr = URLEncoder.encode(config.toString(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                TCaptchaDialog tencentCaptchaDialog = new TCaptchaDialog(this, captchaAppId, listener, encodedAppIdStr);
                tencentCaptchaDialog.show();
                break;
            case R.id.social_login_webchat:
                // `platFormcode` must be set before authorization, because `umAuthListener` and
                // the later requests read it.
                platFormcode = "Wechat";
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.social_login_qq:
                platFormcode = "QQ";
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.phoneLoginTv:
                loginType = 2;
                setSelected(2);
                break;
            case R.id.pwdLoginTv:
                loginType = 1;
                setSelected(1);
                break;
        }
    }

    /**
     * 1 shows the password form and highlights its tab, and 2 does the same for the SMS form; any
     * other value changes nothing.
     */
    public void setSelected(int i) {

        switch (i) {
            case 1:
                pwdLoginTv.setTextColor(getResources().getColor(R.color.main_green));
                pwdLoginLine.setVisibility(View.VISIBLE);
                pwdLoginLL.setVisibility(View.VISIBLE);
                phoneLoginLine.setVisibility(View.GONE);
                phoneLoginTv.setTextColor(getResources().getColor(R.color.c_69));
                phoneLoginLL.setVisibility(View.GONE);
                break;
            case 2:
                pwdLoginTv.setTextColor(getResources().getColor(R.color.c_69));
                pwdLoginLine.setVisibility(View.GONE);
                pwdLoginLL.setVisibility(View.GONE);
                phoneLoginLine.setVisibility(View.VISIBLE);
                phoneLoginTv.setTextColor(getResources().getColor(R.color.main_green));
                phoneLoginLL.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void getLoginToken(UserTokenBean result) {
        Config.setValue(LoginActivity.this, "token", result.getToken());
        Config.setValue(LoginActivity.this, "sso_token", result.getSsoToken().getToken());
        Config.setValue(LoginActivity.this, "sso_token_expire", result.getSsoToken().getExpire());
        Config.setValue(LoginActivity.this, "refreshToken", result.getSsoToken().getRefreshToken());

        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);

    }

    @Override
    public void showUserData(UserInfo data) {

        Message msg = handler.obtainMessage();
        msg.what = 2;
        msg.obj = data;
        handler.sendMessage(msg);


    }

    @Override
    public void dataFailed(String code, String msg) {
        Message messages = handler.obtainMessage();
        messages.what = 0;
        messages.obj = msg;
        handler.sendMessage(messages);
        stopVerfy();
    }

    @Override
    public void dataError(String msg) {
        Message messages = handler.obtainMessage();
        messages.obj = msg;
        messages.what = 0;
        handler.sendMessage(messages);
        stopVerfy();
    }


    @Override
    public void showSocialLoginResult(SocialLoginBean result) {

        if ("N".equals(result.getData().getNeedRegist())) {
            Config.setValue(LoginActivity.this, "token", result.getData().getToken());
            Config.setValue(LoginActivity.this, "sso_token", result.getData().getSsoToken().getToken());
            Config.setValue(LoginActivity.this, "sso_token_expire", result.getData().getSsoToken().getExpire());
            Config.setValue(LoginActivity.this, "refreshToken", result.getData().getSsoToken().getRefreshToken());
            Message msg = handler.obtainMessage();
            msg.what = 3;
            msg.obj = result;
            handler.sendMessage(msg);
        } else {
            goToNextActivity(new Intent(this, BindingPhoneActivity.class).putExtra("socialBind", "bind").putExtra("safeTickt", result.getData().getSafeTicket() + ""));
        }

    }

    @Override
    public void showMsmInfo(String salt, String mdString) {
        smsSalt = salt;
        smsMd5 = mdString;
        timeCount.start();
    }

    @Override
    public void showSocialLoginFail(String msg) {

        Intent bindIntent = new Intent(this, BindingActivity.class);
        bindIntent.putExtra("platFormcode", platFormcode);
        bindIntent.putExtra("platUID", uid);
        bindIntent.putExtra("publicPlatUID", unionid);
        startActivity(bindIntent);
        finish();
    }

    @Override
    public void showSmsLogin(BaseBean<SmsLoginBean> smsLoginBeanBaseBean) {

        // Only a response with an SSO token is accepted; otherwise the user is told the token
        // expired and must log in again, and no tokens are stored.
        if (smsLoginBeanBaseBean.getData().getSsoToken() != null && smsLoginBeanBaseBean.getData().getSsoToken().getToken() != null) {
            Config.setValue(LoginActivity.this, "token", smsLoginBeanBaseBean.getData().getToken());
            Config.setValue(LoginActivity.this, "sso_token", smsLoginBeanBaseBean.getData().getSsoToken().getToken());
            Config.setValue(LoginActivity.this, "sso_token_expire", smsLoginBeanBaseBean.getData().getSsoToken().getExpire());
            Config.setValue(LoginActivity.this, "refreshToken", smsLoginBeanBaseBean.getData().getSsoToken().getRefreshToken());

            // Sets a process-wide static flag that other code can read; it never resets it here.
            if (smsLoginBeanBaseBean.getData().getNewCoupon() != null && "Y".equals(smsLoginBeanBaseBean.getData().getNewCoupon())) {
                Constant.BIND_SUCCESS = true;
            }


            // "N" for NeedVerify continues straight to the profile fetch through message 3 with
            // the unwrapped data. Otherwise the identity-verification screen opens with the safe
            // ticket and mobile, stringified the same way as above.
            if ("N".equals(smsLoginBeanBaseBean.getData().getNeedVerify())) {
                Message msg = handler.obtainMessage();
                msg.what = 3;
                msg.obj = smsLoginBeanBaseBean.getData();
                handler.sendMessage(msg);
            } else {
                goToNextActivity(new Intent(this, VertifyInfoActivity.class)
                        .putExtra("pageFrom", "smsLogin")
                        .putExtra("safeTicket", smsLoginBeanBaseBean.getData().getSafeTicket() + "")
                        .putExtra("mobile", smsLoginBeanBaseBean.getData().getMobile() + ""));
            }


        } else {
            ToastUtil.show(this, "token失效，请重新登录");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills the form every time the screen returns to the foreground while registration
        // credentials are saved; message 1 clears them after a successful token.
        if (Config.getStringValue(this, "register_phone") != null) {
            usernameEt.setText(Config.getStringValue(this, "register_phone"));
        }
        if (Config.getStringValue(this, "register_pass") != null) {
            passwordEt.setText(Config.getStringValue(this, "register_pass"));
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and dropping queued messages stops countdown ticks and pending
        // navigation from touching a destroyed activity.
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 授权。如果授权成功，则获取用户信息
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            // The "Weibo" branch reads "uid" and clears `unionid`; every other platform reads
            // "unionid" and "openid" from the map.
            if ("Weibo".equals(platFormcode)) {
                uid = data.get("uid");
                unionid = "";
            } else {
                unionid = data.get("unionid");
                uid = data.get("openid");
            }
            // The login ID and password sent with a social login are always empty strings.
            JSONObject requestBodyata = new JSONObject();
            try {
                requestBodyata.put("LoginID", "");
                requestBodyata.put("Password", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The loading dialog appears only here, so the empty error and cancel callbacks leave
            // nothing to dismiss.
            showLoadingDialog(true, "");
            presenter.getSocialLogin(platFormcode, uid, unionid, "Report", requestBodyata);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the platform client's result to the social SDK, which is how authorization
        // outcomes reach `umAuthListener`.
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 判断 用户是否安装微博客户端
     */
    public static boolean isWeiboInstalled(Context context) {
        // Scans every installed package and compares names case-insensitively, lowercased with the
        // English locale; returns false when no package manager is available or nothing matches.
        PackageManager pm = context.getApplicationContext().getPackageManager();
        if (pm == null) {
            return false;
        }
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            if ("com.sina.weibo".equals(packageInfos.get(i).packageName.toLowerCase(Locale.ENGLISH))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Restores the code button to its "get verification code" state and stops any running
     * countdown; called after every failed request, even ones unrelated to SMS.
     */
    public void stopVerfy() {
        msgCodeTv.setClickable(true);
        msgCodeTv.setText("获取验证码");
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
