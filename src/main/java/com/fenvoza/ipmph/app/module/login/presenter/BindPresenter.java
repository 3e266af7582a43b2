/*
 * Sends the binding, SMS code, social registration and user data requests through RequestUtils,
 * and routes each observer's three outcomes to the view. A success goes to the matching show
 * method, a failure with a code and message goes to dataFailed, and an error with only a message
 * goes to dataError. The presenter keeps no state between calls, and each method builds its own
 * observer. Observers typed BaseBean<T> pass bean.getData() on, while those typed with the bean
 * itself (BindPhoneBean, SocialRegisterBean) pass the whole response.
 */
package com.fenvoza.ipmph.app.module.login.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.BindPhoneBean;
import com.fenvoza.ipmph.app.bean.MsgCodeBean;
import com.fenvoza.ipmph.app.bean.SocialRegisterBean;
import com.fenvoza.ipmph.app.bean.UserInfo;

public class BindPresenter extends BaseMVPPresenter<BindContract.IBindView> implements BindContract.IBindPresenter {
    @Override
    public void getBindData(String tel, String code, String openId, String type, String nickname, String avatar) {
        // Arguments reach bindTel in the order received. The BindPhoneBean response is handed over
        // whole, with no getData() step.
        RequestUtils.init(context).bindTel(tel, code, openId, type, nickname, avatar, new BaseObserver<BindPhoneBean>(context) {
            @Override
            protected void onHandleSuccess(BindPhoneBean bean) {
                // Every callback in this class checks this guard first, because the answer comes
                // back through the observer rather than as a return value. With no view attached,
                // the result is dropped.
                if (isViewAttached())
                    getView().showBindData(bean);
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached())
                    getView().dataFailed(code, message);
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached())
                    getView().dataError(message);
            }


        });

    }

    @Override
    public void getMsgCode(String tel, String type, String sign) {

        // Only the data part of the BaseBean reaches showMsgCode, so the view never sees the
        // wrapper.
        RequestUtils.init(context).getMsgCode(tel, type, sign, new BaseObserver<BaseBean<MsgCodeBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<MsgCodeBean> bean) {
                if (isViewAttached())
                    getView().showMsgCode(bean.getData());
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached())
                    getView().dataFailed(code, message);

            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached())
                    getView().dataError(message);
            }
        });
    }

    @Override
    public void getSocialMsgCode(String tel, String type, String sign, String openId) {

        // Differs from getMsgCode only in the extra openId sent to getSocialMsgCode. Both answers
        // land in showMsgCode, so the view cannot tell from the callback which request produced
        // one.
        RequestUtils.init(context).getSocialMsgCode(tel, type, sign, openId, new BaseObserver<BaseBean<MsgCodeBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<MsgCodeBean> bean) {
                if (isViewAttached())
                    getView().showMsgCode(bean.getData());
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached())
                    getView().dataFailed(code, message);

            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached())
                    getView().dataError(message);
            }
        });
    }

    @Override
    public void getSocialRegist(String tel, String msgCode, String openId, String nickname, String defaultPwd, String verifyCode) {
        // The request method is socialRegiste, and its SocialRegisterBean is passed whole to
        // showSocialRegist.
        RequestUtils.init(context).socialRegiste(tel, msgCode, openId, nickname, defaultPwd, verifyCode, new BaseObserver<SocialRegisterBean>(context) {
            @Override
            protected void onHandleSuccess(SocialRegisterBean bean) {
                if (isViewAttached())
                    getView().showSocialRegist(bean);
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached())
                    getView().dataFailed(code, message);
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached())
                    getView().dataError(message);
            }
        });
    }

    @Override

    public void getUserData(String token) {
        // Same request and routing as LoginPresenter.getUserData: the UserInfo is unwrapped from
        // its BaseBean before it reaches showUserData.
        RequestUtils.init(context).getUserData(token, new BaseObserver<BaseBean<UserInfo>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<UserInfo> bean) {
                if (isViewAttached())
                    getView().showUserData(bean.getData());
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached())
                    getView().dataFailed(code, message);
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached())
                    getView().dataError(message);
            }
        });
    }
}
