/*
 * Implements the free-listen presenter by turning each request into one RequestUtils call, whose
 * BaseObserver forwards the outcome to the view. Every method follows the same three-way path.
 * onHandleSuccess passes the response to a method-specific show callback, onHandleFail passes the
 * server code and message to dataFailed, and onHandleError passes a message to dataError. No state
 * is kept between calls beyond the inherited context and view. Each callback checks isViewAttached
 * first, so responses that arrive after detachment are dropped. The requests do not depend on each
 * other and can be issued in any order.
 */
package com.fenvoza.ipmph.app.module.freelisten.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CheckNoteBean;
import com.fenvoza.ipmph.app.bean.CourseVideoBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.bean.FreeListenCatalogBean;
import com.fenvoza.ipmph.app.bean.FreeUnitListBean;
import com.fenvoza.ipmph.app.bean.FreeUnitPlayInfo;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PracticeBean;
import com.fenvoza.ipmph.app.bean.RelatedIssuesBean;

import java.util.List;

/**
 * context, isViewAttached and getView are not declared here; they are inherited, so the attach and
 * detach lifecycle belongs to the base presenter.
 */
public class FreeListenPresenter extends BaseMVPPresenter<FreeListenContract.IFreeListenView> implements FreeListenContract.IFreeListenPresenter {
    /*获取课程目录*/
    @Override
    public void getFreeListenVideoList(String courseId, String classId, String classHourId,String lessonId) {
        // Unlike most requests here, this one sends no token. The whole response wrapper, not just
        // its data, goes to showFreeListenVideoList.
        RequestUtils.init(context).getFreeListenVideoList(courseId,classId, classHourId,lessonId, new BaseObserver<BaseBean<CourseVideoBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<CourseVideoBean> baseBean) {
                // The guard matters because the response can arrive after the view has detached;
                // without it the callback would reach for a view that is gone.
                if (isViewAttached()){
                    getView().showFreeListenVideoList(baseBean);
                }
            }

            // A fail carries the server's code and message. An error carries only a message, so
            // the two go to different view methods, dataFailed and dataError.
            @Override
            protected void onHandleFail(String code, String error) {
                if (isViewAttached()){
                    getView().dataFailed(code,error);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()){
                    getView().dataError(error);
                }
            }
        });
    }
    /*加载笔记*/
    @Override
    public void getCheckNoteRes(String token, String classId, String classHourId,String resId, String lessonId,String lessonDirectoryId) {
        // The note list arrives inside the wrapper and is passed through unchanged, so an empty
        // list reaches showCheckNoteRes for the view to handle.
        RequestUtils.init(context).getCheckNote(token, classId, classHourId,resId, lessonDirectoryId,lessonId, new BaseObserver<BaseBean<List<CheckNoteBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<CheckNoteBean>> baseBean) {
                if (isViewAttached()){
                    getView().showCheckNoteRes(baseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String error) {
                if (isViewAttached()){
                    getView().dataFailed(code,error);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()){
                    getView().dataError(error);
                }
            }
        });
    }
    /*保存笔记*/
    @Override
    public void getSaveNoteRes(String token, String classId, String classHourId, String resId, String lessonId, String lessonDirectoryId, String note, String videoTime) {
        // The note text and videoTime are sent as given, with no trimming or checks. The untyped
        // BaseBean result goes straight to showSaveNoteRes.
        RequestUtils.init(context).getSavaNoteRes(token, classId, classHourId,resId,lessonId, lessonDirectoryId,note,videoTime, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()){
                    getView().showSaveNoteRes(baseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String error) {
                if (isViewAttached()){
                    getView().dataFailed(code,error);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()){
                    getView().dataError(error);
                }
            }
        });
    }

    @Override
    public void getPractice(String token, String classId,String courseId, String lessonId, String lessonDirectoryId, String subject, String start, String end){
        // This request is bounded by start and end, whereas getJy and getPoint use currentPage and
        // pageSize. The wrapped list goes to showPracticeList.
        RequestUtils.init(context).getPractice(token, classId,courseId, lessonId,lessonDirectoryId,subject, start,end, new BaseObserver<BaseBean<List<PracticeBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<PracticeBean>> baseBean) {
                if (isViewAttached()){
                    getView().showPracticeList(baseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String error) {
                if (isViewAttached()){
                    getView().dataFailed(code,error);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()){
                    getView().dataError(error);
                }
            }
        });
    }

    @Override
    public void getJy(String token, String classId,String courseId, String lessonId, String lessonDirectoryId, String subject, String currentPage, String pageSize) {
        // The result has the same BaseBean<List<PracticeBean>> shape as getPractice and getPoint,
        // so on the view side the three are told apart only by which callback fires, here
        // showJyList.
        RequestUtils.init(context).getJy(token, classId,courseId, lessonId,lessonDirectoryId,subject, currentPage,pageSize, new BaseObserver<BaseBean<List<PracticeBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<PracticeBean>> practiceBean) {
                if (isViewAttached()){
                    getView().showJyList(practiceBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String error) {
                if (isViewAttached()){
                    getView().dataFailed(code,error);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()){
                    getView().dataError(error);
                }
            }
        });
    }

    @Override
    public void getPoint(String token, String classId,String courseId, String lessonId, String lessonDirectoryId, String subject, String currentPage, String pageSize) {

        // Takes the same arguments and returns the same result type as getJy, but calls a
        // different RequestUtils method and delivers to showPointList.
        RequestUtils.init(context).getPoint(token, classId,courseId, lessonId,lessonDirectoryId,subject, currentPage,pageSize, new BaseObserver<BaseBean<List<PracticeBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<PracticeBean>> baseBean) {
                if (isViewAttached()){
                    getView().showPointList(baseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String error) {
                if (isViewAttached()){
                    getView().dataFailed(code,error);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()){
                    getView().dataError(error);
                }
            }
        });
    }

    @Override
    public void getCourseDoubts(String token, String classId,String courseId, String lessonId,String klId,String keyword,String currentPage,String pageSize){
        // Values are forwarded by position in the order received, whatever the local parameter
        // names are. The response is a bare RelatedIssuesBean rather than a BaseBean, so the view
        // gets no wrapper message.
        RequestUtils.init(context).getCourseUnitDoubts(token, classId,courseId,lessonId,klId,keyword, currentPage,pageSize, new BaseObserver<RelatedIssuesBean>(context) {
            @Override
            protected void onHandleSuccess(RelatedIssuesBean relatedIssuesBean) {
                if (isViewAttached()) {
                    if (isViewAttached()){
                        getView().showDoubtsList(relatedIssuesBean);
                    }
                }
            }

            @Override
            protected void onHandleFail(String code, String error) {
                if (isViewAttached()){
                    getView().dataFailed(code,error);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()){
                    getView().dataError(error);
                }
            }
        });

    }

    @Override
    public void getFreeListenCatalog(String token, String classId, String lessonId, String queryStr, String isFilterContent) {
        // queryStr and isFilterContent are both forwarded untouched as strings; this method does
        // no filtering of its own.
        RequestUtils.init(context).getFreeListenCatalog(token, classId, lessonId, queryStr, isFilterContent, new BaseObserver<BaseBean<FreeListenCatalogBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<FreeListenCatalogBean> baseBean) {
                if (isViewAttached()) {
                    getView().showFreeListenCatalog(baseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String error) {
                if (isViewAttached()) {
                    getView().dataFailed(code, error);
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
    public void getNewDownLoadPaperData(String token, String classId, String lessonId, String lessonDirectoryId, String folderIds, String portal, String testPaperId, String isDraft, String openFileId, String cardType) {
        // All ten arguments go to RequestUtils by position in the order received, so callers must
        // fill them in the contract's order. Success yields a bare PaperBean, which goes to
        // showPracticePaper.
        RequestUtils.init(context).getNewDownLoadPaperData( token,  classId,  lessonId,  lessonDirectoryId,  folderIds,  portal,  testPaperId,  isDraft,  openFileId,  cardType,   new BaseObserver<PaperBean>(context) {
            @Override
            protected void onHandleSuccess(PaperBean paperBean) {
                if (isViewAttached()) {
                    getView().showPracticePaper(paperBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String error) {
                if (isViewAttached()) {
                    getView().dataFailed(code, error);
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
    public void getUploadSchedule(String token, String classId, String courseId, String lessonId, String lessonDirectoryId, String lessonFileId, String startVideoTime, String endVideoTime, String maxVideoTime, String studyVideoTime, String dataSrc, String updatesSource, String videoName, String dataType, String categoryOrderID) {
        // All fifteen values are forwarded as strings in the order received. On success, only the
        // response's message reaches the view, so any data inside the BaseBean is discarded here.
        RequestUtils.init(context).getUploadVideoSchedule(  token,  classId,  courseId,  lessonId,  lessonDirectoryId,  lessonFileId, startVideoTime, endVideoTime, maxVideoTime, studyVideoTime, dataSrc, updatesSource, videoName, dataType, categoryOrderID,  new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean paperBean) {
                if (isViewAttached()) {
                    // The view gets whatever getMessage returns, with no fallback text.
                    getView().showUploadcheduleRes(paperBean.getMessage());
                }
            }

            @Override
            protected void onHandleFail(String code, String error) {
                if (isViewAttached()) {
                    getView().dataFailed(code, error);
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
    /*获取知识点详情*/
    @Override
    public void getPointDetail(String id, String school, String major, String subject, String token,String pageIndex,String pageSize) {
        // The first argument is named pointId in the contract and id here. It is sent first,
        // followed by school, major, subject, token, pageIndex and pageSize.
        RequestUtils.init(context).getPointDetail( id,  school,  major,  subject,  token, pageIndex, pageSize, new BaseObserver<BaseBean<DirectorysBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<DirectorysBean> baseBean) {
                if (isViewAttached()) {
                    getView().showPointDetail(baseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String error) {
                if (isViewAttached()) {
                    getView().dataFailed(code, error);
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

    /**
     * 获取精听列表
     * @param courseId
     * @param token
     */
    @Override
    public void getFreeUnitList(String courseId, String token) {
        // Needs only the course id and token, and the whole BaseBean<FreeUnitListBean> goes to
        // showFreeUnitList.
        RequestUtils.init(context).getFreeUnitList(courseId, token, new BaseObserver<BaseBean<FreeUnitListBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<FreeUnitListBean> baseBean) {
                if (isViewAttached()) {
                    getView().showFreeUnitList(baseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String error) {
                if (isViewAttached()) {
                    getView().dataFailed(code, error);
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
    public void getFreeUnitPlayInfo(String courseId, String token, String lessonDirectoryId) {
        // Takes the same inputs as getFreeUnitList plus lessonDirectoryId. The wrapped
        // FreeUnitPlayInfo goes to showFreeUnitPlayInfo.
        RequestUtils.init(context).getFreeUnitPlayInfo(courseId, token, lessonDirectoryId, new BaseObserver<BaseBean<FreeUnitPlayInfo>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<FreeUnitPlayInfo> baseBean) {
                if (isViewAttached()) {
                    getView().showFreeUnitPlayInfo(baseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String error) {
                if (isViewAttached()) {
                    getView().dataFailed(code, error);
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
