/*
 * Sends one change-password request and routes its single outcome back to the attached view. On
 * success the view gets the server message. On a handled failure it gets the code and message, and
 * on any other error the error text.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;

/**
 * Presenter of the change-password screen: RequestUtils encrypts the new password and posts it.
 */
public class PwdModifyPresenter extends BaseMVPPresenter<PwdModifyContract.IPwdModifyView> implements PwdModifyContract.IPwdModifyPresenter {
    @Override
    public void getPwdModifyRes(String token, String newPassword) {
        // The observer is built with the presenter's context. Every callback checks isViewAttached
        // first, so a reply that arrives after the view has detached is dropped instead of
        // reaching a screen that is gone.
        RequestUtils.init(context).getModifyRes(token, newPassword, new BaseObserver<BaseBean<String>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<String> bean) {
                if (isViewAttached()) {
                    // Only the bean's message is read here; the data part of the reply is never
                    // used.
                    getView().showModifyRes(bean.getMessage());
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code, message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }
}
