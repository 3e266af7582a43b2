/*
 * Loads a paper's review data for the result screen the same way PointCoachClassPresenter does.
 * When the status is N and the decrypted question list is non-empty, the questions are saved under
 * the paper id and username and the view receives isNoExercise true; otherwise it receives false.
 * Failures and errors go to the view's dataFailed and dataError.
 */
package com.fenvoza.ipmph.app.module.point.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.PointCoachClassBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.utils.Utils;

import java.util.List;

public class PointCoachPaperResultPresenter extends BaseMVPPresenter<PointCoachPaperResultContract.IPointCoachPaperResultView> implements PointCoachPaperResultContract.IPointCoachPaperResultPresenter {

    @Override
    public void getPointCoachClassData(String username, String token, String courseId, String classId, String paperId, Boolean status) {
        RequestUtils.init(context).getPointClassReviewData(username, token, courseId, classId, paperId, status, new BaseObserver<PointCoachClassBean>(context) {

            @Override
            protected void onHandleSuccess(PointCoachClassBean pointCoachClassBean) {
                boolean isNoExercise = false;
                // Calling equals on the literal means a null status is treated as not N.
                if ("N".equals(pointCoachClassBean.getData().getStatus())) {
                    List<QuestionBean> questionBeans = Utils.decryptQuestions(pointCoachClassBean.getData().getList());
                    if (questionBeans.size() != 0) {
                        isNoExercise = true;
                        // This runs before the attached check, so the questions are saved even if
                        // the view has detached.
                        PaperLocalDataSource.savePaperQuestions(pointCoachClassBean.getData().getPaperid(), username,questionBeans);
                    }
                }
                if (isViewAttached()) {
                    getView().getPointCoachClassData(pointCoachClassBean,isNoExercise);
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
