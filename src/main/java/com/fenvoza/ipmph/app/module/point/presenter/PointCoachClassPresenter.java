/*
 * Loads a paper's review data and a class status for the view in PointCoachClassContract. When a
 * review reply has status N, it decrypts the question list, saves it under the paper id and
 * username, and only then tells the view, with a flag showing whether questions were saved. Status
 * replies are passed on unchanged. Failures and errors go to dataFailed and dataError, and nothing
 * reaches a detached view.
 */
package com.fenvoza.ipmph.app.module.point.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.utils.Utils;

import java.util.List;

public class PointCoachClassPresenter extends BaseMVPPresenter<PointCoachClassContract.IPointCoachClassView> implements PointCoachClassContract.IPointCoachClassPresenter {

    @Override
    public void getPointCoachClassData(String username, String token, String courseId, String classId, String paperId, Boolean status) {
        // The contract calls the fifth argument pointId, but it is sent as the paper id, and
        // status is forwarded as given.
        RequestUtils.init(context).getPointClassReviewData(username, token, courseId, classId, paperId, status, new BaseObserver<PointCoachClassBean>(context) {

            @Override
            protected void onHandleSuccess(PointCoachClassBean pointCoachClassBean) {
                // Stays false unless the status is N and decryption yields at least one question.
                // For example, status N with three questions saves them and sends true, while any
                // other status, or N with an empty list, sends false.
                boolean isNoExercise = false;
                // Calling equals on the literal means a null status counts as not N instead of
                // throwing.
                if("N".equals(pointCoachClassBean.getData().getStatus())){
                    List<QuestionBean> questionBeans = Utils.decryptQuestions(pointCoachClassBean.getData().getList());
                    if(questionBeans.size() != 0){
                        isNoExercise = true;
                        // Saving happens before the attached check, so the questions are stored
                        // even when the view is gone, and they are already stored when a view
                        // receives true.
                        PaperLocalDataSource.savePaperQuestions(pointCoachClassBean.getData().getPaperid(), username,questionBeans);

                    }
                }
                if (isViewAttached()) {
                    getView().getPointCoachClassData(pointCoachClassBean, isNoExercise);
                }
            }

            @Override
            protected void onHandleFail(String errCode, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(errCode, message);
                }
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached()) {
                    getView().dataError(message);
                }
            }
        });
    }

    @Override
    public void getPointClassStatusData(String username, String token, String courseId, String classId) {
        RequestUtils.init(context).getPointClassStatusData(username, token, courseId, classId, new BaseObserver<BaseBean<PointClassStatusBean.DataBean>>(context) {

            @Override
            protected void onHandleSuccess(BaseBean<PointClassStatusBean.DataBean> pointClassStatusData) {
                if (isViewAttached()) {
                    // The BaseBean is forwarded without its contents being checked.
                    getView().gettPointClassStatusData(pointClassStatusData);
                }
            }

            @Override
            protected void onHandleFail(String errCode, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(errCode, message);
                }
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached()) {
                    getView().dataError(message);
                }
            }
        });
    }

}
