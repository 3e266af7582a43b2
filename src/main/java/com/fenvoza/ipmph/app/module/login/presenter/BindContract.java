/*
 * Declares the contract for the phone-binding screen. In BindPresenter each of the five request
 * methods ends, on success, in one of the view's four show methods. getMsgCode and
 * getSocialMsgCode both end in showMsgCode.
 */
package com.fenvoza.ipmph.app.module.login.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.BindPhoneBean;
import com.fenvoza.ipmph.app.bean.MsgCodeBean;
import com.fenvoza.ipmph.app.bean.SocialRegisterBean;
import com.fenvoza.ipmph.app.bean.UserInfo;

public class BindContract {

    public interface IBindView extends BaseMVPView {
        void showMsgCode(MsgCodeBean msgCode);

        void showBindData(BindPhoneBean bindPhone);

        void showUserData(UserInfo userInfo);

        void showSocialRegist(SocialRegisterBean socialRegister);

    }

    public interface IBindPresenter extends MVPPresenter<IBindView> {
        void getMsgCode(String tel, String type, String sign);

        /**
         * Takes the same three arguments as getMsgCode plus the openId, and gets the same kind of
         * answer.
         */
        void getSocialMsgCode(String tel, String type, String sign, String openId);

        void getSocialRegist(String tel, String msgCode, String openId, String nickname, String defaultPwd, String verifyCode);

        void getBindData(String tel, String code, String openId, String type, String nickname, String avatar);

        /**
         * Takes a token and answers through showUserData with the UserInfo it gets back.
         */
        void getUserData(String token);

    }

}
