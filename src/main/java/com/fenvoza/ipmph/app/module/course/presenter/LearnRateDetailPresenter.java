/*
 * Sends the five strings of getSetEndTime through RequestUtils and relays the outcome to the
 * attached ILearnRateDetailView. A success goes to the view as the whole BaseBean, and a failure
 * or error goes to dataFailed or dataError.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.LearnRateDetailBean;

/**
 * 学习率
 *
 */
public class LearnRateDetailPresenter extends BaseMVPPresenter<LearnRateDetailContract.ILearnRateDetailView> implements LearnRateDetailContract.ILearnRateDetailPresenter {

    @Override
    public void getSetEndTime(String username, String kpointId, String studyId, String beginTime, String endTime) {
        // beginTime and endTime are passed as untouched strings; nothing here checks their format
        // or their order, so the caller must supply them in the form the request expects.
        RequestUtils.init(context).getSetEndTime(username, kpointId, studyId, beginTime, endTime, new BaseObserver<BaseBean<LearnRateDetailBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<LearnRateDetailBean> bean) {
                if (isViewAttached()) {
                    // The wrapper is passed whole, so the view reads getData() itself.
                    getView().showEndTimeRes(bean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if (isViewAttached()) {
                    getView().dataFailed(errorCode, errorMsg);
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
