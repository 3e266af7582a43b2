/*
 * Runs each login request through RequestUtils and forwards the outcome to the login view, keeping
 * no state of its own between calls. Successes go to a matching view method, failures with a code
 * and message go to dataFailed, and errors go to dataError, each only while isViewAttached() is
 * true. Two methods route differently: a refused social login goes to showSocialLoginFail instead
 * of dataFailed, and getMsmCode reads salt and md5 from a Gson JsonObject before calling the view.
 */
package com.fenvoza.ipmph.app.module.login.presenter;

import com.google.gson.JsonObject;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.SmsLoginBean;
import com.fenvoza.ipmph.app.bean.SocialLoginBean;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.bean.UserTokenBean;

import org.json.JSONObject;

public class LoginPresenter extends BaseMVPPresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter {

    @Override
    public void getLoginToken(String account, String pwd) {
        // The observer is typed with UserTokenBean itself rather than BaseBean, so the whole
        // response goes to the view with no getData() step.
        RequestUtils.init(context).getLoginToken(account, pwd, new BaseObserver<UserTokenBean>(context) {
            @Override
            protected void onHandleSuccess(UserTokenBean bean) {
                if (isViewAttached()) {
                    getView().getLoginToken(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code, message);
                }
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached()) {
                    getView().dataError(message);
                }
            }
        });
    }

    @Override
    public void getUserData(String token) {
        // UserInfo sits inside a BaseBean, so only getData() reaches showUserData.
        RequestUtils.init(context).getUserData(token, new BaseObserver<BaseBean<UserInfo>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<UserInfo> bean) {
                if (isViewAttached())
                    getView().showUserData(bean.getData());
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code, message);
                }
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached())
                    getView().dataError(message);
            }
        });
    }

    @Override
    public void getSocialLogin(String openId, String authToken, String type, String nickName, JSONObject userInfo) {
        // Arguments are handed to RequestUtils in the order received. The userInfo object is the
        // org.json JSONObject, not the Gson JsonObject imported for getMsmCode.
        RequestUtils.init(context).getSocialLogin(openId, authToken, type, nickName, userInfo, new BaseObserver<SocialLoginBean>(context) {
            @Override
            protected void onHandleSuccess(SocialLoginBean bean) {
                if (isViewAttached())
                    getView().showSocialLoginResult(bean);
            }

            @Override
            protected void onHandleFail(String code, String message) {
                // Only the message is passed on, as the view's status argument, and the failure
                // code is not forwarded.
                if (isViewAttached())
                    getView().showSocialLoginFail(message);
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached())
                    getView().dataError(message);
            }
        });
    }

    @Override
    public void getMsmCode(String tel, String sign) {
        // The data is a loose JsonObject rather than a bean, so its two fields are pulled out by
        // key.
        RequestUtils.init(context).getMsmCode(tel, sign, new BaseObserver<BaseBean<JsonObject>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<JsonObject> bean) {
                String salt = "", md5 = "'";
                // A key missing from the data leaves its variable at its initial value. For
                // example, data {"salt":"x","md5":"y"} leads to showMsmInfo("x", "y").
                if (bean.getData().has("salt"))
                    salt = bean.getData().get("salt").getAsString();
                if (bean.getData().has("md5"))
                    md5 = bean.getData().get("md5").getAsString();
                // Parsing runs even when no view is attached, and only the callback is skipped.
                if (isViewAttached())
                    getView().showMsmInfo(salt, md5);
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
    public void getSmsLogin(String tel, String code, String type, String sign) {
        // Arguments go to RequestUtils in the order received. Unlike most calls here, the whole
        // BaseBean is passed to showSmsLogin, which leaves calling getData() to the view.
        RequestUtils.init(context).getSmsLogin(tel, code, type, sign, new BaseObserver<BaseBean<SmsLoginBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<SmsLoginBean> bean) {
                if (isViewAttached())
                    getView().showSmsLogin(bean);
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
    public void jPushRegistID(String registId) {
        RequestUtils.init(context).jPushRegistID(registId, new BaseObserver<BaseBean<Object>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<Object> bean) {

            }

            @Override
            protected void onHandleFail(String code, String message) {

            }

            @Override
            protected void onHandleError(String message) {

            }
        });
    }
}
