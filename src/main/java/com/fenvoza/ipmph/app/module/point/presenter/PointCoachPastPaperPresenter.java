/*
 * Fetches paper lists and single papers' questions for the point-coaching past paper screen, saves
 * them locally through PaperLocalDataSource and passes the results to the attached view. Each
 * public method starts one request through RequestUtils with an anonymous BaseObserver whose three
 * callbacks map success, a server failure code and a transport error onto view calls. List
 * requests stamp every paper with the user name and the point-class paper type before saving.
 * Download requests decrypt the questions and store them only when at least one comes back. Every
 * view call is guarded by isViewAttached, so a late response still updates the local store but
 * otherwise has no effect.
 */
package com.fenvoza.ipmph.app.module.point.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.EverydayPaperBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointCoachPastPaperPresenter extends BaseMVPPresenter<PointCoachPastPaperContract.IPointCoachPastPaperView> implements PointCoachPastPaperContract.IPointCoachPastPaperPresenter {


    private Map<Integer, String> cacheIndex = new HashMap<>();

    @Override
    public void getPointCoachPastPaperData(String username, String courseId, String examType,String subjectId, int pageIndex) {
        // The page index goes to the server unchanged; a null or empty page reaches the view as
        // showNoMoreData rather than as a failure, so paging stops without an error message.
        RequestUtils.init(context).getPointCoachPastPaperData(username, courseId, examType,subjectId, pageIndex, new BaseObserver<BaseBean<List<PaperBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<PaperBean>> baseBean) {
                List<PaperBean> resule = baseBean.getData();
                if (null != resule && resule.size() > 0) {
                    // The user name and paper type are set on each bean before savePapers so that
                    // the stored copies carry them; the server response does not supply them.
                    for(PaperBean bean : resule){
                        bean.setUserName(username);
                        bean.setPaperType(Utils.PAPER_TYPE_POINT_CLASS);
                    }
                    // Saving comes before the attach check, so the papers are stored even if the
                    // screen has already gone away.
                    PaperLocalDataSource.savePapers(resule, false);

                    if (isViewAttached()) {
                        getView().getPointCoachPastPaperData(resule);
                    }

                } else {
                    if (isViewAttached()) {
                        getView().showNoMoreData();
                    }
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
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
    public void getExerciseClassDonePaperList(String username, String courseId, String examType,String userExerciseClassId, int pageIndex) {
        // Follows the same flow as getPointCoachPastPaperData but lists the papers already done in
        // the exercise class given by userExerciseClassId.
        RequestUtils.init(context).getExerciseClassDonePaperList(username, courseId, examType, userExerciseClassId, pageIndex, new BaseObserver<BaseBean<List<PaperBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<PaperBean>> baseBean) {
                List<PaperBean> resule = baseBean.getData();
                if (null != resule && resule.size() > 0) {
                    for(PaperBean bean : resule){
                        bean.setUserName(username);
                        bean.setPaperType(Utils.PAPER_TYPE_POINT_CLASS);
                    }
                    PaperLocalDataSource.savePapers(resule, false);

                    if (isViewAttached()) {
                        // Results go to the same view callback as the past paper list, so the view
                        // handles both sources in one place.
                        getView().getPointCoachPastPaperData(resule);
                    }

                } else {
                    if (isViewAttached()) {
                        getView().showNoMoreData();
                    }
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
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
    public void downloadPaper(String username, String courseId, String subjectId, String userExerciseClassId, String _paperID, Boolean onlyParsing) {
        // Requests one paper's review data; onlyParsing is forwarded as given.
        RequestUtils.init(context).getPointClassReviewData(username, courseId, subjectId, userExerciseClassId, _paperID, onlyParsing, new BaseObserver<PointCoachClassBean>(context) {
            @Override
            protected void onHandleSuccess(PointCoachClassBean baseBean) {
                // The decrypted list decides success: for example, if zero questions come back,
                // nothing is saved and the view still receives the whole bean with isSuccess
                // false.
                List<QuestionBean> questionBeans = Utils.decryptQuestions(baseBean.getData().getList());
                boolean isSuccess = false;
                if (questionBeans.size() != 0) {
                    // Questions are stored under the paper id taken from the response, not under
                    // the _paperID argument.
                    PaperLocalDataSource.savePaperQuestions(baseBean.getData().getPaperid(), username, questionBeans);
                    isSuccess = true;
                }

                if (isViewAttached()) {
                    getView().afterDownloadPaper(baseBean, isSuccess);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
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
    public void downloadEverydayPaper(String username, String userExerciseId) {
        // Fetches the done paper for one daily exercise, keyed by userExerciseId rather than by a
        // paper id.
        RequestUtils.init(context).getExerciseClassDonePaperData(username, userExerciseId, new BaseObserver<BaseBean<EverydayPaperBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<EverydayPaperBean> baseBean) {
                List<QuestionBean> questionBeans = Utils.decryptQuestions(baseBean.getData().getList());
                boolean isSuccess = false;
                if (questionBeans.size() != 0) {
                    // The stored key is the response's ID; the view then gets only the inner data
                    // object, not the BaseBean wrapper.
                    PaperLocalDataSource.savePaperQuestions(baseBean.getData().getID(), username, questionBeans);
                    isSuccess = true;
                }
                if (isViewAttached()) {
                    getView().afterDownloadEverydayPaper(baseBean.getData(), isSuccess);
                }

            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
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
