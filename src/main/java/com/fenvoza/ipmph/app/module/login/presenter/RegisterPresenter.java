/*
 * Submits registrations and SMS code requests through RequestUtils. Successes go to the view's
 * show methods, and failures and errors go to dataFailed and dataError, each only while a view is
 * attached.
 */
package com.fenvoza.ipmph.app.module.login.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.MsgCodeBean;

public class RegisterPresenter extends BaseMVPPresenter<RegisterContract.IRegisterView> implements RegisterContract.IRegisterPresenter {
    @Override
    public void getRegisterData(String tel, String pwd, String code) {
        // Arguments are forwarded in the position received, so the caller's second argument is the
        // second one getRegisterData gets, whatever the names here say. The observer uses the raw
        // BaseBean type, so the whole response reaches showRegisterData without unwrapping.
        RequestUtils.init(context).getRegisterData(tel, pwd, code, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean bean) {
                if (isViewAttached()) {
                    getView().showRegisterData(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                // A failure carries both a code and a message, while the error callback below
                // carries only a message.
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
        // Same request and routing as BindPresenter.getMsgCode: only the MsgCodeBean inside the
        // BaseBean reaches showMsgCode.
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
}
