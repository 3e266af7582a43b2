/*
 * Declares the contract for the login screen. The presenter covers password, social and SMS login,
 * user data lookup and jPushRegistID. The view receives the token, the user info, the social login
 * outcome, the salt and md5 read by getMsmCode, and the SMS login response still wrapped in its
 * BaseBean.
 */
package com.fenvoza.ipmph.app.module.login.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.SmsLoginBean;
import com.fenvoza.ipmph.app.bean.SocialLoginBean;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.bean.UserTokenBean;

import org.json.JSONObject;

public class LoginContract {

    public interface ILoginView extends BaseMVPView {
        void getLoginToken(UserTokenBean userToken);

        void showUserData(UserInfo userInfo);

        void showSocialLoginResult(SocialLoginBean socialLogin);

        void showMsmInfo(String salt, String md5);

        void showSmsLogin(BaseBean<SmsLoginBean> smsLogin);

        /**
         * The server refused the social login: the login screen then offers to bind an existing
         * account (BindingActivity).
         */
        void showSocialLoginFail(String status);

    }

    public interface ILoginPresenter extends MVPPresenter<ILoginView> {
        void getLoginToken(String account, String pwd);

        void getUserData(String accessToken);

        /**
         * Implementations bind these parameters by position, so an implementing method's names
         * need not match the ones declared here.
         */
        void getSocialLogin(String openId, String type, String nickname, String avatar, JSONObject jsonObject);

        void getMsmCode(String tel, String type);

        void getSmsLogin(String tel, String name, String type, String sign);

        void jPushRegistID(String registId);


    }

}
