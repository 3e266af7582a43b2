/*
 * Requests the account balance and converts the server's string to a double before showing it.
 * Only a parsed number reaches showBalance; an unparsable or missing value goes to dataError
 * instead, the same way a network error does.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;

/**
 * Presenter of the personal-centre tab: reads the account balance, which the server sends as a
 * decimal string.
 */
public class PersonalPresenter extends BaseMVPPresenter<PersonalContract.IPersonalView> implements PersonalContract.IPersonalPresenter {
    @Override
    public void getBalance(String token) {
        RequestUtils.init(context).getBalance(token, new BaseObserver<BaseBean<String>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<String> bean) {
                // Checked before parsing, so nothing is parsed or reported once the screen has
                // gone.
                if (isViewAttached()) {
                    double balance;
                    try {
                        // For example "12.50" becomes 12.5, "abc" throws NumberFormatException,
                        // and null data throws NullPointerException from Double.parseDouble.
                        balance = Double.parseDouble(bean.getData());
                    } catch (NumberFormatException | NullPointerException e) {
                        getView().dataError("数据异常，请稍后重试");
                        return;
                    }
                    getView().showBalance(balance);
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
