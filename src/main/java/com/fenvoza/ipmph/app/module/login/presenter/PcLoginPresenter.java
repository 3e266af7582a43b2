/*
 * Sends the QR scan, authorize and cancel requests and the token refresh through RequestUtils.
 * Each success's data goes, unwrapped from its BaseBean, to its own view method, while failures go
 * to dataFailed and errors go to dataError, all only while a view is attached. The presenter holds
 * no state and enforces no order among scan, authorize and cancel. Any sequencing, and carrying
 * the qrCode and tokens from one call to the next, is left to the view.
 */
package com.fenvoza.ipmph.app.module.login.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.QrBean;
import com.fenvoza.ipmph.app.bean.UserTokenBean;

public class PcLoginPresenter extends BaseMVPPresenter<PcLoginContract.IPcLoginView> implements PcLoginContract.IPcLoginPresenter {
    @Override
    public void qrScan(String qrCode, String accessToken, String refreshToken) {
        // The qrCode comes first here, followed by both tokens. The other QR calls put a single
        // token first.
        RequestUtils.init(context).qrScan(qrCode, accessToken, refreshToken, new BaseObserver<BaseBean<QrBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<QrBean> bean) {
                if (isViewAttached()) {
                    // getData() strips the BaseBean, so the view receives the QrBean itself.
                    getView().showQrScan(bean.getData());
                }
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
    public void qrAuthorize(String token, String qrCode, String type) {
        // The order is token, then qrCode, then type, and it is forwarded unchanged to
        // RequestUtils.
        RequestUtils.init(context).qrAuthorize(token, qrCode, type, new BaseObserver<BaseBean<QrBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<QrBean> bean) {
                if (isViewAttached()) {
                    getView().showqrAuthorize(bean.getData());
                }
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
    public void qrCancel(String token, String qrCode, String type) {
        // Takes the same parameters and gets the same response type as qrAuthorize. Only the
        // request and the view callback differ.
        RequestUtils.init(context).qrCancel(token, qrCode, type, new BaseObserver<BaseBean<QrBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<QrBean> bean) {
                if (isViewAttached()) {
                    getView().showqrCancel(bean.getData());
                }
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
    public void refreshAccessToken(String token, String refreshToken) {
        // The request method is spelled refreshAccesstoken. Its data is the nested
        // UserTokenBean.SsoToken type, not a full UserTokenBean.
        RequestUtils.init(context).refreshAccesstoken(token, refreshToken, new BaseObserver<BaseBean<UserTokenBean.SsoToken>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<UserTokenBean.SsoToken> bean) {
                if (isViewAttached()) {
                    getView().showrefreshAccessToken(bean.getData());
                }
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
