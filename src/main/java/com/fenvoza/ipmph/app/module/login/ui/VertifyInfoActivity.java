/*
 * Asks the user for a password to finish a verification begun on another screen, then signs them
 * in and routes them on. initView reads safeTicket, socialTicket, mobile and pageFrom from the
 * launching Intent. The complete button sends the password to the presenter through one of two
 * calls, chosen by pageFrom. Either success callback stores the returned token, SSO token, expiry
 * and refresh token in Config and requests the user data with the new token. showUserData then
 * saves the user and opens the next screen.
 */
package com.fenvoza.ipmph.app.module.login.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.SmsLoginBean;
import com.fenvoza.ipmph.app.bean.SocialRegisterBean;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.module.login.presenter.VertifyInfoContract;
import com.fenvoza.ipmph.app.module.login.presenter.VertifyInfoPresenter;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewExamTypeActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.utils.Config;

public class VertifyInfoActivity extends BaseMVPActivity<VertifyInfoContract.IBindPresenter>
        implements VertifyInfoContract.IBindView {

    @BindView(R.id.ibBack)
    ImageButton ibBack;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_complete)
    Button btnComplete;

    /**
     * Extras copied in initView. Any of them is null if the launching Intent did not supply it.
     */
    String safeTicket;
    String socialTicket;
    String mobile;
    String pageFrom;//来源页面,smsLogin为短信登录
    @OnClick({R.id.btn_complete, R.id.ibBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                if (StringUtil.isEmpty(etPwd.getText().toString().trim())) {
                    ToastUtil.show(VertifyInfoActivity.this, "请输入密码");
                    return;
                }
                // Only the exact value "smsLogin" takes the SMS path. A null or any other pageFrom
                // takes the social path with the stored token and socialTicket.
                if("smsLogin".equals(pageFrom)){
                    // The SMS path sends the trimmed password, while the social path below sends
                    // it untrimmed.
                    presenter.getSmsVertify(etPwd.getText().toString().trim(), safeTicket, mobile,"userVerify");
                }else{
                    String token = Config.getValue(this, "token");
                    presenter.getVertify(token,safeTicket, socialTicket, etPwd.getText().toString(), mobile);
                    // Blocks repeat taps until showVertify or a failure callback re-enables the
                    // button.
                    btnComplete.setClickable(false);
                }
                break;
            case R.id.ibBack:
                finishThisActivity();
                break;
        }
    }

    @Override
    protected VertifyInfoContract.IBindPresenter createPresenter() {
        return new VertifyInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_vertify_info;
    }

    @Override
    public void initView() {
        safeTicket  = getIntent().getStringExtra("safeTicket");
        socialTicket = getIntent().getStringExtra("socialTicket");
        mobile = getIntent().getStringExtra("mobile");
        pageFrom = getIntent().getStringExtra("pageFrom");
    }

    @Override
    public void showVertify(SocialRegisterBean data) {
        btnComplete.setClickable(true);
        // Sets the shared Constant.BIND_SUCCESS flag only when newCoupon is "Y". Nothing here sets
        // it back to false.
        if (null != data.getData().getNewCoupon() && "Y".equals(data.getData().getNewCoupon())) {
            Constant.BIND_SUCCESS = true;
        }
        // Stores the new session in Config. The user-data request below uses the same token, read
        // from the reply.
        Config.setValue(VertifyInfoActivity.this, "token", data.getData().getToken());
        Config.setValue(VertifyInfoActivity.this, "sso_token", data.getData().getSsoToken().getToken());
        Config.setValue(VertifyInfoActivity.this, "sso_token_expire", data.getData().getSsoToken().getExpire());
        Config.setValue(VertifyInfoActivity.this, "refreshToken", data.getData().getSsoToken().getRefreshToken());
        presenter.getUserData(data.getData().getToken());
    }

    @Override
    public void showUserData(UserInfo userInfo) {
        IpmphApp.getInstance().setUser(userInfo);
        IpmphApp.getInstance().setLogin(true);
        Config.setValue(VertifyInfoActivity.this, "userinfo", new Gson().toJson(userInfo));
        // Routing order: if hasMobile is not "Y", go to BindingPhoneActivity. Otherwise, with no
        // exam type, go to NewExamTypeActivity, else to NewMainActivity. These checks read
        // getUser_2, not the userInfo just passed in.
        if (!"Y".equals(IpmphApp.getInstance().getUser_2().getHasMobile())) {
            goToNextActivity(new Intent(VertifyInfoActivity.this, BindingPhoneActivity.class));
        } else {
            if (StringUtil.isNull(IpmphApp.getInstance().getUser_2().getExamType())) {
                goToNextActivity(new Intent(VertifyInfoActivity.this, NewExamTypeActivity.class));
            } else {
                goToNextActivity(new Intent(VertifyInfoActivity.this, NewMainActivity.class));
            }
        }
        // This screen is finished on every route, so pressing back does not return to it.
        finishThisActivity();
    }

    @Override
    public void showSmsVertify(BaseBean<SmsLoginBean> data) {
        btnComplete.setClickable(true);
        if (null != data.getData().getNewCoupon() && "Y".equals(data.getData().getNewCoupon())) {
            Constant.BIND_SUCCESS = true;
        }
        Config.setValue(VertifyInfoActivity.this, "token", data.getData().getToken());
        Config.setValue(VertifyInfoActivity.this, "sso_token", data.getData().getSsoToken().getToken());
        Config.setValue(VertifyInfoActivity.this, "sso_token_expire", data.getData().getSsoToken().getExpire());
        Config.setValue(VertifyInfoActivity.this, "refreshToken", data.getData().getSsoToken().getRefreshToken());
        presenter.getUserData(data.getData().getToken());
    }

    @Override
    public void dataFailed(String code, String message) {
        btnComplete.setClickable(true);
        ToastUtil.show(VertifyInfoActivity.this, message);
    }

    @Override
    public void dataError(String message) {
        btnComplete.setClickable(true);
        ToastUtil.show(VertifyInfoActivity.this, message);
    }
}
