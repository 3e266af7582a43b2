/*
 * Connects the course player screen to the server: each method passes its string arguments, in the
 * same order, to a matching RequestUtils call, and supplies a fresh BaseObserver that routes the
 * outcome to the view. A success result goes to a method-specific show call. onHandleFail forwards
 * a code and message to dataFailed, and onHandleError forwards a single string to dataError. The
 * class declares no fields; it relies on the view and context it inherits from BaseMVPPresenter.
 * The methods are independent and can be called in any order. getVideoListPreload and
 * videoNewCancle leave all three callbacks empty, so the view hears nothing back from either.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CheckNoteBean;
import com.fenvoza.ipmph.app.bean.CourseCatalogBuyBean;
import com.fenvoza.ipmph.app.bean.CourseNotesListBean;
import com.fenvoza.ipmph.app.bean.CourseVideoBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.bean.LiveLoginBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PracticeBean;
import com.fenvoza.ipmph.app.bean.RelatedIssuesBean;

import java.util.List;

/**
 * Each call builds its own anonymous observer, so overlapping requests do not share state, and
 * each one reports to the view in whatever order it completes. Every argument is a String, so a
 * swapped pair still compiles and reaches the server in the wrong slot; keep each argument list
 * aligned with the matching RequestUtils signature.
 */
public class CoursePlayPresenter extends BaseMVPPresenter<CoursePlayContract.ICoursePlayView> implements CoursePlayContract.ICoursePlayPresenter {

    @Override
    public void getCheckNoteRes(String UserGUID, String GUID, String N_StartTime, String N_EndTime, String ResourceID, String ResourceType) {
        // The result arrives as a list of CheckNoteBean inside a BaseBean, and that wrapper is
        // handed to the view whole, without being unwrapped here.
        RequestUtils.init(context).getCheckNote(UserGUID, GUID, N_StartTime, N_EndTime, ResourceID, ResourceType, new BaseObserver<BaseBean<List<CheckNoteBean>>>(context) {

            @Override
            protected void onHandleSuccess(BaseBean<List<CheckNoteBean>> noteBean) {
                // The callback can run after the view has been detached, so each handler checks
                // for an attached view before it calls getView(). If the check is missing, a late
                // response could reach a view that is no longer there.
                if (isViewAttached()) {
                    getView().showCheckNoteRes(noteBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                // A fail carries a code and a message, while an error carries one string; both are
                // forwarded unchanged, so the view decides what to show.
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String e) {
                if (isViewAttached()) {
                    getView().dataError(e);
                }
            }
        });

    }

    @Override
    public void getSaveNoteRes(String GUID, String ResourceType, String N_Time, String N_ResourceID, String N_Context, String N_Operation, String N_Action, String N_StartTime) {
        // This calls RequestUtils.getSavaNoteRes, spelled as it stands. The observer uses a raw
        // BaseBean, so the view gets the response with no typed payload.
        RequestUtils.init(context).getSavaNoteRes(GUID, ResourceType, N_Time, N_ResourceID, N_Context, N_Operation, N_Action, N_StartTime, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    getView().showSaveNoteRes(baseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String e) {
                if (isViewAttached()) {
                    getView().dataError(e);
                }
            }
        });
    }

    @Override
    public void getPractice(String GUID, String appKey, String ResourceID, String ResourceType, String PracticeType, String SourceType, String ProductGUID, String ExamPointGUID) {
        // The result type is a list of PracticeBean inside a BaseBean; getJy and getPoint share
        // both this argument list and this result type.
        RequestUtils.init(context).getPractice(GUID, appKey, ResourceID, ResourceType, PracticeType, SourceType, ProductGUID, ExamPointGUID, new BaseObserver<BaseBean<List<PracticeBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<PracticeBean>> baseBean) {
                if (isViewAttached()) {
                    getView().showPracticeList(baseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String e) {
                if (isViewAttached()) {
                    getView().dataError(e);
                }
            }
        });
    }

    @Override
    public void getJy(String GUID, String appKey, String ResourceID, String ResourceType, String PracticeType, String SourceType, String ProductGUID, String ExamPointGUID) {
        // This is identical to getPractice except for the RequestUtils endpoint and the view
        // callback, showJyList.
        RequestUtils.init(context).getJy(GUID, appKey, ResourceID, ResourceType, PracticeType, SourceType, ProductGUID, ExamPointGUID, new BaseObserver<BaseBean<List<PracticeBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<PracticeBean>> baseBean) {
                if (isViewAttached()) {
                    getView().showJyList(baseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String e) {
                if (isViewAttached()) {
                    getView().dataError(e);
                }
            }
        });
    }

    @Override
    public void getPoint(String GUID, String appKey, String ResourceID, String ResourceType, String PracticeType, String SourceType, String ProductGUID, String ExamPointGUID) {
        // This is identical to getPractice except for the RequestUtils endpoint and the view
        // callback, showPointList.
        RequestUtils.init(context).getPoint(GUID, appKey, ResourceID, ResourceType, PracticeType, SourceType, ProductGUID, ExamPointGUID, new BaseObserver<BaseBean<List<PracticeBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<PracticeBean>> baseBean) {
                if (isViewAttached()) {
                    getView().showPointList(baseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String e) {
                if (isViewAttached()) {
                    getView().dataError(e);
                }
            }
        });
    }

    @Override
    public void getVideoList(String ID, String FromType, String ProductGUID, String User, String appkey, String CoachingGUID, String NowClass, String ToPlan) {
        // The CourseVideoBean inside the BaseBean is passed to showVideoList without changes.
        RequestUtils.init(context).getVideoList(ID, FromType, ProductGUID, User, appkey, CoachingGUID, NowClass, ToPlan, new BaseObserver<BaseBean<CourseVideoBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<CourseVideoBean> videoBean) {
                if (isViewAttached()) {
                    getView().showVideoList(videoBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);

                }
            }

            @Override
            protected void onHandleError(String e) {
                if (isViewAttached()) {
                    getView().dataError(e);
                }
            }
        });
    }

    @Override
    public void getVideoListPreload(String ID, String FromType, String ProductGUID, String User, String appkey, String CoachingGUID, String NowClass, String ToPlan) {
        // This sends the same getVideoList request with the same arguments as getVideoList. Every
        // callback is empty, so neither the result nor a failure reaches the view; only the
        // request itself takes effect.
        RequestUtils.init(context).getVideoList(ID, FromType, ProductGUID, User, appkey, CoachingGUID, NowClass, ToPlan, new BaseObserver<BaseBean<CourseVideoBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<CourseVideoBean> videoBean) {
            }

            @Override
            protected void onHandleFail(String code, String msg) {
            }

            @Override
            protected void onHandleError(String e) {
            }
        });
    }


    @Override
    public void getCourseDoubts(String accountGUID, String ProductGUID, String rows, String page, String sort, String desc, String k_guid, String sourceType) {
        // Here rows comes before page, the reverse of getCourseNoteList, and both keep the order
        // of their own RequestUtils call. The observer takes a RelatedIssuesBean directly instead
        // of a BaseBean wrapper.
        RequestUtils.init(context).getCourseUnitDoubts(accountGUID, ProductGUID, rows, page, sort, desc, k_guid, sourceType, new BaseObserver<RelatedIssuesBean>(context) {
            @Override
            protected void onHandleSuccess(RelatedIssuesBean relatedIssuesBean) {
                if (isViewAttached()) {
                    if (isViewAttached()) {
                        getView().showDoubtsList(relatedIssuesBean);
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
            protected void onHandleError(String e) {
                if (isViewAttached()) {
                    getView().dataError(e);
                }
            }
        });
    }

    @Override
    public void getCourseNoteList(String AccountGUID, String ProductGUID, String page, String rows, String sort, String desc, String TypeGUID, String TypeLevel) {
        // Here page comes before rows. The response is a CourseNotesListBean handed whole to
        // showNoteList.
        RequestUtils.init(context).getCourseNoteList(AccountGUID, ProductGUID, page, rows, sort, desc, TypeGUID, TypeLevel, new BaseObserver<CourseNotesListBean>(context) {
            @Override
            protected void onHandleSuccess(CourseNotesListBean notebook) {
                if (isViewAttached()) {
                    if (isViewAttached()) {
                        getView().showNoteList(notebook);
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
            protected void onHandleError(String e) {
                if (isViewAttached()) {
                    getView().dataError(e);
                }
            }
        });
    }


    @Override
    public void getCourseCatalogList(String accountGUID, String productGUID, String page, String rows, String sort, String desc, String courseGUID) {
        // The seven arguments go through in the same order, and the CourseCatalogBuyBean result is
        // passed to showCatalogList as it stands.
        RequestUtils.init(context).getCourseCatalogList(accountGUID, productGUID, page, rows, sort, desc, courseGUID, new BaseObserver<CourseCatalogBuyBean>(context) {
            @Override
            protected void onHandleSuccess(CourseCatalogBuyBean buyBean) {
                if (isViewAttached()) {
                    if (isViewAttached()) {
                        getView().showCatalogList(buyBean);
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
            protected void onHandleError(String e) {
                if (isViewAttached()) {
                    getView().dataError(e);
                }
            }
        });
    }

    @Override
    public void getUploadSchedule(String accountGUID, String k_GUID, String sourceType, String productGUID, String coachingGUID, String recordsStart, String recordsEnd, String records, String records_extent, String n_classPlan, String n_nowClass, String recordsTotal, String nowFileType, String productGroupGUID_A, String nowStatus) {
        // All fifteen progress values are forwarded positionally to getUploadVideoSchedule, so
        // their order here has to match that method's order exactly.
        RequestUtils.init(context).getUploadVideoSchedule(accountGUID, k_GUID, sourceType, productGUID, coachingGUID, recordsStart, recordsEnd, records, records_extent, n_classPlan, n_nowClass, recordsTotal, nowFileType, productGroupGUID_A, nowStatus, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean scheduleBean) {
                if (isViewAttached()) {
                    // Only the response's message string reaches the view, not the BaseBean
                    // itself.
                    getView().showUploadcheduleRes(scheduleBean.getMessage());
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String e) {
                if (isViewAttached()) {
                    getView().dataError(e);
                }
            }
        });

    }

    @Override
    public void getNewDownLoadPaperData(String accountGUID, String paperGUID, String appKey, String sourceGUID, String sourceType, String examPointGUID, String courseGUID, String unitGUID, String productGUID, String UserPracticeGUID) {
        // The ten identifiers, ending with UserPracticeGUID, go through in order. The resulting
        // PaperBean is shown by showPracticePaper.
        RequestUtils.init(context).getNewDownLoadPaperData(accountGUID, paperGUID, appKey, sourceGUID, sourceType, examPointGUID, courseGUID, unitGUID, productGUID, UserPracticeGUID, new BaseObserver<PaperBean>(context) {
            @Override
            protected void onHandleSuccess(PaperBean paperBean) {
                if (isViewAttached()) {
                    getView().showPracticePaper(paperBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String e) {
                if (isViewAttached()) {
                    getView().dataError(e);
                }
            }
        });
    }

    @Override
    public void getDownLoadList(String accountGUID, String appKey, String objectGUID, String subjectGUID, String isFull, String pageIndex, String pageSize) {
        // The paging values pageIndex and pageSize are passed through as strings. The list of
        // DirectorysBean inside the BaseBean goes to showDownloadList.
        RequestUtils.init(context).getAppDownLoadList(accountGUID, appKey, objectGUID, subjectGUID, isFull, pageIndex, pageSize, new BaseObserver<BaseBean<List<DirectorysBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<DirectorysBean>> listBaseBean) {
                if (isViewAttached()) {
                    getView().showDownloadList(listBaseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()){
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String e) {
                if (isViewAttached()){
                    getView().dataError(e);
                }
            }
        });
    }

    @Override
    public void videoNewCancle(String productGUID, String usergroupGUID, String usergroupGUID_A, String accountGUID) {
        // All three callbacks are empty, so the caller gets no signal about whether this request
        // succeeded, failed or errored.
        RequestUtils.init(context).videoNewCancle(productGUID,usergroupGUID,usergroupGUID_A,accountGUID,new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {

            }

            @Override
            protected void onHandleFail(String code, String msg) {

            }

            @Override
            protected void onHandleError(String e) {

            }
        });
    }

    @Override
    public void getLiveLogin(String roomid) {
        // roomid is not part of the request: getLiveLogin takes only the observer, and the room id
        // rides along in the callback's closure.
        RequestUtils.init(context).getLiveLogin(new BaseObserver<BaseBean<LiveLoginBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<LiveLoginBean> liveLoginBean) {
                if (isViewAttached()){
                    // The view receives the URL read from the response data, paired with the
                    // roomid captured from the method parameter.
                    getView().showLiveLogin(liveLoginBean.getData().getUrl(),roomid);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()){
                    getView().dataFailed(code, msg);

                }
            }

            @Override
            protected void onHandleError(String e) {
                if (isViewAttached()){
                    getView().dataError(e);
                }
            }
        });
    }
}
