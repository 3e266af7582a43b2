/*
 * Loads the privacy text or the user agreement from the server and passes the result to the
 * attached view. Both requests follow the same path: on success, the view gets the first record of
 * the returned list, or the empty state when there is none. Fail and error outcomes go to the base
 * view's dataFailed and dataError. Every callback first checks that a view is still attached,
 * because the reply can arrive after the view has detached.
 */
package com.fenvoza.ipmph.app.module.protocol.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.PrivacyBean;

import java.util.List;

public class PrivacyPresenter extends BaseMVPPresenter<PrivacyContract.IPrivacyView> implements PrivacyContract.IPrivacyPresenter {

    @Override
    public void getPricavy() {
        RequestUtils.init(context).getPrivacy(new BaseObserver<BaseBean<List<PrivacyBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<PrivacyBean>> bean) {
                if (isViewAttached()) {
                    // A null list and an empty list both count as no content. When several records
                    // come back, only the one at index 0 is shown.
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        getView().showNoPrivacy();
                    } else {
                        getView().showPrivacy(bean.getData().get(0));
                    }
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

    @Override
    public void getUserTreaty() {
        // This is handled exactly like getPricavy, so the view cannot tell which of the two
        // documents it received.
        RequestUtils.init(context).getUserTreaty(new BaseObserver<BaseBean<List<PrivacyBean>>>(context) {

            @Override
            protected void onHandleSuccess(BaseBean<List<PrivacyBean>> bean) {
                if (isViewAttached()) {
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        getView().showNoPrivacy();
                    } else {
                        getView().showPrivacy(bean.getData().get(0));
                    }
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
