/*
 * Requests a new token through RequestUtils and forwards the outcome to the attached splash view.
 * On success the view gets the token string, on a failed response a code and message, and on an
 * error a message.
 */
package com.fenvoza.ipmph.app.ui.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.RefreshToken;

public class SplashPresenter extends BaseMVPPresenter<SplashContract.ISplashView> implements SplashContract.ISplashPresenter {


    @Override
    public void getRefreshToken(String token) {
        RequestUtils.init(context).getRefreshTokenRes(token, new BaseObserver<BaseBean<RefreshToken>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<RefreshToken> refreshTokenBaseBean) {
                // The view may be gone by the time the response arrives, so each callback checks
                // that it is still attached before calling it.
                if (isViewAttached()) {
                    getView().showRefreshToken(refreshTokenBaseBean.getData().getToken());
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().dataError(msg);
                }
            }
        });
    }
}
