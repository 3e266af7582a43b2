/*
 * Requests one page of make-up classes and, on success, decides whether the view gets the page or
 * the empty state. Failures and errors pass straight through to the view's base callbacks.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ReLearnBean;

/**
 * Presenter of the make-up class list.
 */
public class ReLearnPresenter extends BaseMVPPresenter<ReLearnConstract.IReLearnView> implements ReLearnConstract.IReLearnPresenter {
    @Override
    public void getLearnList(String token, String pageIndex, String pageSize) {
        RequestUtils.init(context).getReLearnList(token, pageIndex, pageSize, new BaseObserver<BaseBean<ReLearnBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<ReLearnBean> bean) {
                // Returning early stops a reply that arrives after the view detached from touching
                // it.
                if (!isViewAttached()) {
                    return;
                }
                ReLearnBean data = bean.getData();
                // A null data object, a null class list and an empty list all count as no classes.
                // So showLearnList only ever receives a bean whose list holds at least one class.
                if (data == null || data.getClasslist() == null || data.getClasslist().isEmpty()) {
                    getView().showNoList();
                } else {
                    getView().showLearnList(data);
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
