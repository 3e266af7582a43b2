/*
 * Loads one page of activated cards for the card view. Each callback runs only if isViewAttached()
 * is true; success goes to showActicateCardList, failures go to dataFailed and errors go to
 * dataError.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ActivateCardBean;

import java.util.List;

public class MyCardPresenter extends BaseMVPPresenter<MyCardContract.IMyCardView> implements MyCardContract.IMyCardPresenter {
    @Override
    public void getActivateCardList(String userId, String pageIndex, String pageSize) {
        RequestUtils.init(context).getActivateCardList(userId, pageIndex, pageSize, new BaseObserver<BaseBean<List<ActivateCardBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<ActivateCardBean>> bean) {
                if (isViewAttached()) {
                    // The whole BaseBean goes to the view rather than bean.getData(). The view
                    // therefore unwraps the list itself and can also read other parts of the
                    // response, such as its message.
                    getView().showActicateCardList(bean);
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
