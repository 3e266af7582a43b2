/*
 * Requests a class exam report and a user's class ranking through RequestUtils and hands each
 * result to the attached view. Both methods share one shape: the BaseObserver callback sends
 * success to the matching show method, a server failure with its code to dataFailed, and any other
 * error to dataError. Every callback checks isViewAttached first, because the reply arrives after
 * the request has returned and the screen may be gone by then. The two requests are independent
 * and may be made in any order.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ActivityReportDetailBean;
import com.fenvoza.ipmph.app.bean.ActivityReportRankingBean;

import java.util.List;

/**
 * Presenter of the class exam report: the report of one exam and the user's ranking in the class.
 */
public class ClassReportDetailPresenter extends BaseMVPPresenter<ClassReportDetailContract.IClassReportDetaiView> implements ClassReportDetailContract.IClassReportDetailPresenter {
    @Override
    public void getClassReportDetail(String productId, String roleId) {
        RequestUtils.init(context).getActivityReportDetail(productId, roleId, new BaseObserver<ActivityReportDetailBean>(context) {
            @Override
            protected void onHandleSuccess(ActivityReportDetailBean bean) {
                if (isViewAttached()) {
                    getView().showClassReportDetail(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    // onHandleFail passes on the server's code together with its message, while
                    // onHandleError below has only a message.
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

    @Override
    public void getUserRanking(String action, String productId, String userId) {
        // The ranking stays in its BaseBean wrapper, so the view must unwrap the list itself.
        RequestUtils.init(context).getActivityReportRanking(action, productId, userId, new BaseObserver<BaseBean<List<ActivityReportRankingBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<ActivityReportRankingBean>> bean) {
                if (isViewAttached()) {
                    getView().showUserRanking(bean);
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
