/*
 * Submits a related question or a note through RequestUtils.getIssuesCommit and reports the
 * outcome to the attached view. The view gets the raw BaseBean on success, the code and message on
 * failure, and the message on error.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;

public class RelatedIssuesCommitPresenter extends BaseMVPPresenter<RelatedIssuesCommitContract.IRelatedIssuesCommitView> implements RelatedIssuesCommitContract.IRelatedIssuesCommitPresenter {
    @Override
    public void getRelatedIssuedCommit(String userId, String courseId, String directoryId, String state, String content, String phoneNumber, String networkAddress) {
        // All seven arguments reach getIssuesCommit in the order received, so the caller's state
        // value passes through unchanged.
        RequestUtils.init(context).getIssuesCommit(userId, courseId, directoryId, state, content, phoneNumber,networkAddress, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean relatedIssuesBean) {
                // Skipped once the view has detached, so a late response is dropped.
                if (isViewAttached()) {
                    getView().showRelatedIssuesCommit(relatedIssuesBean);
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
