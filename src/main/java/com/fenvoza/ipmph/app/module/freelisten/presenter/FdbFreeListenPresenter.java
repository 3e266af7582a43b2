/*
 * Implements every presenter call the same way. Each method builds a request through
 * RequestUtils.init(context), passes the caller's strings plus an anonymous BaseObserver, and
 * returns at once. When the response comes back, the observer sends a success body to the matching
 * show method, a failure with code and message to dataFailed, and an error message to dataError.
 * Every callback checks isViewAttached first, so responses that arrive after the view detaches are
 * dropped. No result is cached or kept in a field.
 */
package com.fenvoza.ipmph.app.module.freelisten.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CheckNoteBean;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.FreeUnitListBean;
import com.fenvoza.ipmph.app.bean.FreeUnitPlayInfo;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PracticeBean;

import java.util.List;

public class FdbFreeListenPresenter extends BaseMVPPresenter<FdbFreeListenContract.IFreeListenView> implements FdbFreeListenContract.IFreeListenPresenter {


    /**
     * Fetches the user's notes for one course unit. On success the whole BaseBean wrapping the
     * CheckNoteBean list goes to showCheckNoteRes, so the view must handle an empty list itself.
     */
    @Override
    public void getFreeNoteDetail(String cuserId, String ccourseId, String cunitId) {
        RequestUtils.init(context).getFreeNoteDetail(cuserId,ccourseId,cunitId,new BaseObserver<BaseBean<List<CheckNoteBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<CheckNoteBean>> successBean) {
                if(isViewAttached()){
                    getView().showCheckNoteRes(successBean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if(isViewAttached()){
                    getView().dataFailed(errorCode,errorMsg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if(isViewAttached()){
                    getView().dataError(msg);
                }
            }
        });
    }

    /**
     * Sends a note text and a time value for one unit. The observer is typed to a raw BaseBean, so
     * showSaveNoteRes gets no typed payload. Which of the three callbacks runs is decided inside
     * BaseObserver.
     */
    @Override
    public void getFreeSubmitNote(String cuserId, String ccourseId, String cunitId, String cleTime, String cnoteTxt) {
        RequestUtils.init(context).getFreeSubmitNote(cuserId,ccourseId,cunitId,cleTime,cnoteTxt,new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean successBean) {
                if(isViewAttached()){
                    getView().showSaveNoteRes(successBean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if(isViewAttached()){
                    getView().dataFailed(errorCode,errorMsg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if(isViewAttached()){
                    getView().dataError(msg);
                }
            }
        });
    }

    /**
     * Queries the practice items for a paper id and forwards the PracticeBean list wrapper to
     * showPracticeList.
     */
    @Override
    public void getFreePaper(String cuserId, String ccourseId, String cpaperid) {
        RequestUtils.init(context).getFreePaper(cuserId,ccourseId,cpaperid,new BaseObserver<BaseBean<List<PracticeBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<PracticeBean>> successBean) {
                if(isViewAttached()){
                    getView().showPracticeList(successBean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if(isViewAttached()){
                    getView().dataFailed(errorCode,errorMsg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if(isViewAttached()){
                    getView().dataError(msg);
                }
            }
        });
    }

    @Override
    public void getFreeHandOut(String cuserId, String cuintid, String ccourseId) {
        // The request receives the course id before the unit id, the reverse of this method's own
        // parameter order. Callers pass the unit and then the course, while RequestUtils takes the
        // course and then the unit.
        RequestUtils.init(context).getFreeHandOut(cuserId,ccourseId,cuintid,new BaseObserver<BaseBean<List<PracticeBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<PracticeBean>> successBean) {
                if(isViewAttached()){
                    getView().showJyList(successBean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if(isViewAttached()){
                    getView().dataFailed(errorCode,errorMsg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if(isViewAttached()){
                    getView().dataError(msg);
                }
            }
        });
    }

    /**
     * Loads the exam points of a unit for showPointList. The payload type matches the paper and
     * handout queries, so only the target callback tells the three results apart.
     */
    @Override
    public void getFreeExamPoint(String cuserId, String ccourseId, String cunitId) {
        RequestUtils.init(context).getFreeExamPoint(cuserId,ccourseId,cunitId,new BaseObserver<BaseBean<List<PracticeBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<PracticeBean>> successBean) {
                if(isViewAttached()){
                    getView().showPointList(successBean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if(isViewAttached()){
                    getView().dataFailed(errorCode,errorMsg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if(isViewAttached()){
                    getView().dataError(msg);
                }
            }
        });
    }

    /**
     * Forwards all ten strings in their given order. The observer is typed to PaperBean, not a
     * BaseBean, so showPracticePaper receives the response body directly.
     */
    @Override
    public void getNewDownLoadPaperData(String user,String course,String paperId,String isdown,String paperIdOther,String deviceId,String fromType,String fromApp,String version,String sign) {
        RequestUtils.init(context).getNewDownLoadPaperData(user,course,paperId,isdown,paperIdOther,deviceId,fromType,fromApp,version,sign,new BaseObserver<PaperBean>(context) {
            @Override
            protected void onHandleSuccess(PaperBean successBean) {
                if(isViewAttached()){
                    getView().showPracticePaper(successBean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if(isViewAttached()){
                    getView().dataFailed(errorCode,errorMsg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if(isViewAttached()){
                    getView().dataError(msg);
                }
            }
        });
    }

    /**
     * Loads the units of a course. Unlike the list queries, the payload is a single
     * FreeUnitListBean inside BaseBean, handed as-is to showFreeUnitList.
     */
    @Override
    public void getFreeUnitList(String cuserId, String ccourseId) {
        RequestUtils.init(context).getFreeUnitList(cuserId, ccourseId, new BaseObserver<BaseBean<FreeUnitListBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<FreeUnitListBean> successBean) {
                if (isViewAttached()) {
                    getView().showFreeUnitList(successBean);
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

    /**
     * Requests play information for one unit and passes the FreeUnitPlayInfo wrapper to
     * showFreeUnitPlayInfo. If the view has detached the result is discarded, and nothing here
     * retries.
     */
    @Override
    public void getFreeUnitPlayInfo(String cuserId, String ccourseId, String cunitId) {
        RequestUtils.init(context).getFreeUnitPlayInfo(cuserId, ccourseId, cunitId, new BaseObserver<BaseBean<FreeUnitPlayInfo>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<FreeUnitPlayInfo> successBean) {
                if (isViewAttached()) {
                    getView().showFreeUnitPlayInfo(successBean);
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

    /**
     * Takes the same user and course ids as getFreeUnitList but calls a different request. The
     * observer is typed to CourseBean, whose nested DataBean is the element type
     * HomeFreeListenAdapter takes.
     */
    @Override
    public void getHomeFreeUnitList(String cuserId, String ccourseId) {
        RequestUtils.init(context).getHomeFreeUnitList(cuserId, ccourseId, new BaseObserver<CourseBean>(context) {
            @Override
            protected void onHandleSuccess(CourseBean successBean) {
                if (isViewAttached()) {
                    getView().showHomeFreeUnitList(successBean);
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


    /**
     * Delegates to RequestUtils.getLiveList. The FreeUnitListBean list arrives in
     * showLiveClassUnit, and that is the element type LiveClassAdapter renders.
     */
    @Override
    public void getLiveClassUnit(String cuserId, String ccourseId) {
        RequestUtils.init(context).getLiveList(cuserId, ccourseId, new BaseObserver<BaseBean<List<FreeUnitListBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<FreeUnitListBean>> successBean) {
                if (isViewAttached()) {
                    getView().showLiveClassUnit(successBean);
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
