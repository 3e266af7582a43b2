/*
 * Loads the daily report, the current stage, the stage list and point coaching class review data,
 * and forwards each result to the attached EverydayReportView. The first three requests unwrap a
 * BaseBean with getData() before handing the data over. The fourth also decrypts the returned
 * questions and saves them through PaperLocalDataSource when the data's status is "N". It then
 * tells the view whether that save happened. Failures and errors from every request go to the
 * view's shared dataFailed and dataError.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.EverydayReportBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.StageBean;
import com.fenvoza.ipmph.app.bean.StageListBean;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.utils.Utils;

import java.util.HashMap;
import java.util.List;

/**
 * 每日战报
 *
 */
public class EverydayReportPresenter extends BaseMVPPresenter<EverydayReportContract.EverydayReportView> implements EverydayReportContract.EverydayReportPresenter {

    @Override
    public void getEverydayReport(String userId,HashMap<String, String> reportParams) {
        // reportParams is handed to the request as is; this presenter neither adds entries to it
        // nor checks them.
        RequestUtils.init(context).getEverydayReport(userId,reportParams, new BaseObserver<BaseBean<EverydayReportBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<EverydayReportBean> courseStatisticBean) {
                if (isViewAttached()) {
                    // Only the data payload reaches the view, so a null payload is passed along as
                    // null.
                    getView().showEverydayReport(courseStatisticBean.getData());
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

    @Override
    public void getStage(String userId,HashMap<String, String> params) {
        RequestUtils.init(context).getStage(userId,params, new BaseObserver<BaseBean<StageBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<StageBean> courseStatisticBean) {
                if (isViewAttached()) {
                    getView().showStage(courseStatisticBean.getData());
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

    @Override
    public void getStageList(String userId,HashMap<String, String> params) {
        // The list arrives inside a BaseBean and goes to showStageList after unwrapping; an empty
        // list is passed on like any other.
        RequestUtils.init(context).getStageList(userId,params, new BaseObserver<BaseBean<List<StageListBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<StageListBean>> courseStatisticBean) {
                if (isViewAttached()) {
                    getView().showStageList(courseStatisticBean.getData());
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

    @Override
    public void getPointCoachClassData(String userId, String pointClassId,String courseId, String coachClassId, String paperId) {
        // The boolean argument is always true from this call site, while the other five strings
        // come straight from the caller; the observer takes PointCoachClassBean directly, not a
        // BaseBean wrapper.
        RequestUtils.init(context).getPointClassReviewData(userId, pointClassId,courseId, coachClassId, paperId, true, new BaseObserver<PointCoachClassBean>(context) {
            @Override
            protected void onHandleSuccess(PointCoachClassBean paperClassBean) {
                // isSave stays false unless questions are actually written, so the view gets false
                // both when the status is not "N" and when decryption yields an empty list.
                boolean isSave = false;
                // The constant goes first, so a null status does not throw, and a null getData()
                // skips the save.
                if (paperClassBean.getData() != null && ("N").equals(paperClassBean.getData().getStatus())) {
                    // Questions are decrypted only in the "N" case, and the decrypted list, not
                    // the list from the response, is what gets saved.
                    List<QuestionBean> list = Utils.decryptQuestions(paperClassBean.getData().getList());
                    if (list.size() != 0) {
                        // The save is keyed by the paper id from the response and by the userId
                        // captured from the method argument. It runs before the attachment check,
                        // so questions are stored even if the view has detached. For example,
                        // status "N" with three decrypted questions saves them and sends isSave
                        // true, status "N" with zero questions sends false, and any other status
                        // skips both the decrypt and the save.
                        PaperLocalDataSource.savePaperQuestions(paperClassBean.getData().getPaperid(), userId, list);
                        isSave = true;
                    }
                }
                if (isViewAttached()) {
                    // The full bean, not just getData(), goes to the view together with the flag.
                    getView().getPointCoachClassData(paperClassBean,isSave);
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
