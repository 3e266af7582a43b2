/*
 * Handles a lost login session for the current activity. Unless the activity is gone or is the
 * splash screen, showReLoginDialog runs exit(), which clears the stored token, opens LoginActivity
 * and closes the other activities. reLogin instead drives LoginPresenter with the stored
 * credentials: getLoginToken saves the token and requests the user data, then showUserData stores
 * the user and notifies a Handler. Any presenter failure falls back to exit().
 */
package com.fenvoza.ipmph.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.SmsLoginBean;
import com.fenvoza.ipmph.app.bean.SocialLoginBean;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.bean.UserTokenBean;
import com.fenvoza.ipmph.app.module.login.presenter.LoginContract;
import com.fenvoza.ipmph.app.module.login.presenter.LoginPresenter;
import com.fenvoza.ipmph.app.module.login.ui.LoginActivity;
import com.fenvoza.ipmph.app.ui.SplashActivity;

public class ReLoginUtils implements LoginContract.ILoginView {

    private Activity mActivity;

    private LoginPresenter loginPresenter;
    private static ReLoginUtils loginUtils;
    private Handler handler;
    private int CODE_SUCCESS = 10001;

    private ReLoginUtils(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Each call replaces the static instance, so it always refers to the last activity passed in.
     */
    public static ReLoginUtils init(Activity mActivity) {
        loginUtils = new ReLoginUtils(mActivity);
        return loginUtils;
    }

    public void showReLoginDialog(String mes,Handler mHandler,int code) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // The splash screen is skipped, so a session failure there opens no login screen.
        if (mActivity instanceof SplashActivity) {
            return;
        }else{
            exit();
        }
    }

    private void reLogin() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter();
            // The presenter is created and attached once; later calls reuse it.
            loginPresenter.attachView(mActivity, this);
        }
        DialogUtils.showLoadDialog(mActivity, "正在重新登录", false);
        String userName = IpmphApp.getInstance().getUser_2().getUserName();
        String pawword = IpmphApp.getInstance().getUser_2().getPassword();
        // Without a stored password no token request can be made, so the user is sent to the login
        // screen.
        if (!TextUtils.isEmpty(pawword)) {
            loginPresenter.getLoginToken(userName, pawword);
        } else {
            exit();
        }
    }

    private void exit() {
        try {
            DialogUtils.dismissLoadDialog();
            if (loginPresenter != null) {
                if (mActivity != null || !mActivity.isFinishing()) {
                    loginPresenter.detachView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if tearing down the dialog or presenter threw, because those steps are wrapped
        // in their own try block.
        Config.setValue(mActivity, "token", "");
        Intent intent = new Intent(mActivity, LoginActivity.class);
        mActivity.startActivity(intent);
        IpmphApp.getInstance().killAty();
    }

    @Override
    public void dataFailed(String s, String s1) {
        exit();
    }

    @Override
    public void dataError(String s) {
        exit();
    }

    @Override
    public void showSmsLogin(BaseBean<SmsLoginBean> bean) {

    }


    @Override
    public void showSocialLoginResult(SocialLoginBean data) {

    }

    @Override
    public void showSocialLoginFail(String bean) {

    }

    @Override
    public void getLoginToken(UserTokenBean userTokenBean) {
        // The new token is saved first, and the user data is then requested with that same token.
        Config.setValue(mActivity, "token", userTokenBean.getToken());
        loginPresenter.getUserData(userTokenBean.getToken());
    }

    @Override
    public void showUserData(UserInfo userInfo) {
        // The user object from the server is stored with the password copied from the previous
        // user, which keeps the credentials for a later reLogin.
        userInfo.setPassword(IpmphApp.getInstance().getUser_2().getPassword());
        IpmphApp.getInstance().setUser(userInfo);
        IpmphApp.getInstance().setLogin(true);
        String user = new Gson().toJson(userInfo);
        // Persisted as JSON under the "userinfo" key, beside the "token" key.
        Config.setValue(mActivity, "userinfo", user);
        try {
            if (loginPresenter != null) {
                if (mActivity != null || !mActivity.isFinishing()) {
                    loginPresenter.detachView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DialogUtils.dismissLoadDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No message is sent when no handler is set; otherwise the handler receives CODE_SUCCESS,
        // which is 10001.
        if (handler == null) {
            return;
        }
        handler.sendEmptyMessage(CODE_SUCCESS);
    }

    @Override
    public void showMsmInfo(String mobile, String token) {

    }
}
