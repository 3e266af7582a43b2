/*
 * Requests one page of the activities in a category, given as channel, for a user through
 * RequestUtils and hands it to the view unchanged. The presenter holds no paging state, so the
 * caller supplies the page index and size on each call. A server failure with its code goes to
 * dataFailed and any other error to dataError.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.NewActivityListBean;

/**
 * Presenter of the class-activity tabs: one page of the activities of a category (channel).
 */
public class NewActivityPresenter extends BaseMVPPresenter<NewActivityContract.INewActivityView> implements NewActivityContract.INewActivityPresenter {
    @Override
    public void getNewClassList(String userId, String channel, String pageIndex, String pageSize) {
        RequestUtils.init(context).getNewActivityList(userId, channel, pageIndex, pageSize, new BaseObserver<NewActivityListBean>(context) {
            @Override
            protected void onHandleSuccess(NewActivityListBean bean) {
                // The reply is asynchronous; once the view has detached, the page is dropped.
                if (isViewAttached()) {
                    getView().showNewClassList(bean);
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
