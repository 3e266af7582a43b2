/*
 * Fetches course catalogs, point details, download lists and report data, and records playback
 * progress, for one view. Each public method makes one RequestUtils call with a BaseObserver that
 * sends the result back. Every observer has the same three outcomes: a success passes the BaseBean
 * to a view method, a failure with an error code goes to dataFailed, and an error with only a
 * message goes to dataError. The presenter keeps no state of its own, since context and view come
 * from BaseMVPPresenter, and nothing is shown unless a view is attached.
 */
package com.fenvoza.ipmph.app.module.point.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CourseVideoCatalogBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;

import java.util.List;

public class ExaminationOrMicPointPresenter extends BaseMVPPresenter<ExaminationOrMicPointContract.IExaminationOrMicPointView> implements ExaminationOrMicPointContract.IExaminationOrMicPointPresenter {
    @Override
    public void getExaminationOrMicPoint(String userName, String token, String courseId, String classId, String type, String paperId, String questionId) {
        // The seven arguments pass through unchanged, and the catalog reaches
        // showExaminationOrMicPoint still wrapped in BaseBean, so the view unwraps the data and
        // checks its status.
        RequestUtils.init(context).getCourseVideoCatalog(userName, token, courseId, classId, type, paperId, questionId, new BaseObserver<BaseBean<CourseVideoCatalogBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<CourseVideoCatalogBean> courseVideesStructureBeanBaseBean) {
                // The reply arrives after this method has returned, when the view may already be
                // detached; this check then drops the result. Every callback in this class repeats
                // the check.
                if (isViewAttached()) {
                    getView().showExaminationOrMicPoint(courseVideesStructureBeanBaseBean);
                }
            }

            // Receives the server's error code and text, and the view decides how to show them.
            @Override
            protected void onHandleFail(String errCode, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(errCode, message);
                }
            }

            // Carries a message but no code, which is why the view has a separate dataError path.
            @Override
            protected void onHandleError(String message) {
                if (isViewAttached()) {
                    getView().dataError(message);
                }
            }
        });
    }

    @Override
    public void getPointDetail(String userName, String token, String courseId, String classId, String pointId, String paperId, String quizid) {
        // The result goes to showPointDetail, which getActivityPointDetail and
        // getReportPointDetail also use, so the callback alone does not tell the view which of the
        // three requests it answers.
        RequestUtils.init(context).getPointDetail(userName, token, courseId, classId, pointId, paperId, quizid, new BaseObserver<BaseBean<DirectorysBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<DirectorysBean> directorysBeanBaseBean) {
                if (isViewAttached()) {
                    getView().showPointDetail(directorysBeanBaseBean);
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
    public void getActivityPointDetail(String userName, String token, String courseId, String paperId, String pointId) {
        // Takes no class id, unlike getPointDetail, and its DirectorysBean reply goes to the same
        // showPointDetail callback.
        RequestUtils.init(context).getActivityPointDetail(userName, token, courseId, pointId, paperId, new BaseObserver<BaseBean<DirectorysBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<DirectorysBean> directorysBeanBaseBean) {
                if (isViewAttached()) {
                    getView().showPointDetail(directorysBeanBaseBean);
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
    public void getUploadSchedule(String username, String token, String courseId, String classId, String paperId, String pointId, String action, String recorderid, String isEnd, String isPause, String playStartTime, String playEndTime, String totalCount, String errorCount, String extra) {
        // Sends one progress report built from the fifteen string arguments. The reply is a raw
        // BaseBean because only its message is read.
        RequestUtils.init(context).getUploadVideoSchedule(username, token, courseId, classId, paperId, pointId, action, recorderid, isEnd, isPause, playStartTime, playEndTime, totalCount, errorCount, extra,new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean baseResultBean) {
                if (isViewAttached()) {
                    // Concatenating with an empty string always yields text, so a null message
                    // reaches the view as the string "null" rather than as a null reference.
                    getView().showUploadcheduleRes(baseResultBean.getMessage() + "");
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
    public void getDownLoadList(String userName, String token, String courseId, String classId, String type, String paperId, String resultDetailId) {
        // The list of DirectorysBean entries stays wrapped in BaseBean, and an empty list is
        // delivered like any other.
        RequestUtils.init(context).getAppDownLoadList(userName, token, courseId, classId, type, paperId, resultDetailId, new BaseObserver<BaseBean<List<DirectorysBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<DirectorysBean>> d) {
                if (isViewAttached()) {
                    getView().showDownloadList(d);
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
    public void getReportCatalog(String userName, String token, String courseId) {
        RequestUtils.init(context).getReportMicCatalog(userName, token, courseId, new BaseObserver<BaseBean<List<DirectorysBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<DirectorysBean>> data) {
                if(isViewAttached()){
                    getView().showReportCatalog(data);
                }
            }

            @Override
            protected void onHandleFail(String errCode, String message) {
                if(isViewAttached()){
                    getView().dataFailed(errCode,message);
                }
            }

            @Override
            protected void onHandleError(String message) {
                if(isViewAttached()){
                    getView().dataError(message);
                }
            }
        });
    }

    @Override
    public void getReportPointDetail(String username, String pointId) {
        // Sends only the username and point id, with no token, and reuses showPointDetail for the
        // reply.
        RequestUtils.init(context).getReportPointDetail(username, pointId, new BaseObserver<BaseBean<DirectorysBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<DirectorysBean> data) {
                if(isViewAttached()){
                    getView().showPointDetail(data);
                }
            }

            @Override
            protected void onHandleFail(String errCode, String message) {
                if(isViewAttached()){
                    getView().dataFailed(errCode,message);
                }
            }

            @Override
            protected void onHandleError(String message) {
                if(isViewAttached()){
                    getView().dataError(message);
                }
            }
        });
    }
}
