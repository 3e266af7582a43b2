/*
 * Requests the learning rate for a username through RequestUtils.getLearningRate and hands the
 * LearnRateBean to the attached view, or routes failures and errors to dataFailed and dataError.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.LearnRateBean;

/**
 * 学习率
 *
 */
public class LearnRatePresenter extends BaseMVPPresenter<LearnRateContract.ILearnRateView> implements LearnRateContract.ILearnRatePresenter {

    @Override
    public void getLearnRate(String username) {
        // The observer is typed on LearnRateBean directly, so a success is delivered without any
        // getData() unwrapping, and a response that arrives after the view detaches is dropped.
        RequestUtils.init(context).getLearningRate(username, new BaseObserver<LearnRateBean>(context) {
            @Override
            protected void onHandleSuccess(LearnRateBean learnRateBean) {
                if (isViewAttached()) {
                    getView().showLearnRate(learnRateBean);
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
