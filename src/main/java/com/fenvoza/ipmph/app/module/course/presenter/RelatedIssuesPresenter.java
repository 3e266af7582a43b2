/*
 * Loads the related-question list for a course directory via RequestUtils.getRelatedIssues and
 * delivers the RelatedIssuesBean to showRelatedIssuesData. Failures and errors go to the view's
 * dataFailed and dataError.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.RelatedIssuesBean;

public class RelatedIssuesPresenter extends BaseMVPPresenter<RelatedIssuesContract.IRelatedIssuesView> implements RelatedIssuesContract.IRelatedIssuesPresenter {
    @Override
    public void getRelatedIssued(String userId, String courseId, String state, String directoryId) {
        // Arguments are passed as userId, courseId, state, directoryId, the same order in which
        // the method receives them.
        RequestUtils.init(context).getRelatedIssues(userId, courseId, state, directoryId, new BaseObserver<RelatedIssuesBean>(context) {
            @Override
            protected void onHandleSuccess(RelatedIssuesBean relatedIssuesBean) {
                // A response that arrives after the view detaches is ignored.
                if (isViewAttached()) {
                    getView().showRelatedIssuesData(relatedIssuesBean);
                }
            }

            @Override
            protected void onHandleFail(String errorNo, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(errorNo, msg);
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
