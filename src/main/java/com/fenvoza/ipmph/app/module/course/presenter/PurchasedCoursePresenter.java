/*
 * Fetches the data behind the purchased-course screen through RequestUtils, one request per
 * method: course info, related questions, notes, catalog and download directories, study-record
 * upload and live login. Each method builds a BaseObserver bound to the presenter's context and
 * forwards its arguments to RequestUtils. Every success callback hands its payload to a matching
 * show method on the view, while failures go to dataFailed with a code and message and errors go
 * to dataError. All callbacks first check that the view is still attached, so responses arriving
 * after detachment are discarded. The methods share no state beyond the inherited context and
 * view.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import android.util.Log;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CommonCourseBean;
import com.fenvoza.ipmph.app.bean.CourseCatalogBuyBean;
import com.fenvoza.ipmph.app.bean.CourseNotesListBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.bean.LiveLoginBean;
import com.fenvoza.ipmph.app.bean.RelatedIssuesBean;

import java.util.List;

/**
 * Holds no fields of its own; every method relies on the context and view supplied by
 * BaseMVPPresenter.
 */
public class PurchasedCoursePresenter extends BaseMVPPresenter<PurchasedCourseContract.IPurchasedCourseView> implements PurchasedCourseContract.IPurchaseCoursePresenter {
    /**
     * 获取已购买云课堂数据
     *
     *
     * @param userId   用户id
     * @param teacher  是老师主播
     * @param LessonId 直播专用
     */
    @Override
    public void getPurchaseCourseData(String userId, String  phoneNumber,String LessonId, String teacher ) {
        // RequestUtils takes teacher before LessonId, the reverse of this method's own parameter
        // order, so keep that swap if either signature changes.
        RequestUtils.init(context).getCommondCoursePurchased(userId, phoneNumber, teacher, LessonId, new BaseObserver<CommonCourseBean>(context) {
            @Override
            protected void onHandleSuccess(CommonCourseBean commonCourseBean) {
                // Each callback checks attachment first because the response can come back after
                // the view has detached.
                if (isViewAttached()) {
                    getView().showPurchaseCourseData(commonCourseBean);
                }
            }

            @Override
            protected void onHandleFail(String errorNo, String msg) {
                if (isViewAttached()) {
                    // A failure passes both the error number and the message through unchanged,
                    // while onHandleError below carries only a message.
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

    @Override
    public void getCourseDoubts(String userId, String courseId, String state, String directoryId) {
        // Takes the same four identifiers as RelatedIssuesPresenter.getRelatedIssued but calls
        // getCourseDoubts, and the result goes to showDoubtsList.
        RequestUtils.init(context).getCourseDoubts(userId, courseId, state, directoryId, new BaseObserver<RelatedIssuesBean>(context) {
            @Override
            protected void onHandleSuccess(RelatedIssuesBean relatedIssuesBean) {
                // Both operands of the && are the same call, so the condition behaves exactly like
                // a single isViewAttached() check.
                if (isViewAttached() && isViewAttached()) {
                    getView().showDoubtsList(relatedIssuesBean);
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

    @Override
    public void getCourseNoteList(String userId, String phoneNumber, String courseId, String startIndex, String count, String sort, String bookId, String Directoryid) {
        // All eight arguments are forwarded as strings in the order received, with no parsing or
        // defaulting here, so empty or null values reach RequestUtils as given.
        RequestUtils.init(context).getCourseNoteList(userId, phoneNumber, courseId, startIndex, count, sort, bookId, Directoryid, new BaseObserver<CourseNotesListBean>(context) {
            @Override
            protected void onHandleSuccess(CourseNotesListBean courseNotesListBean) {
                if (isViewAttached() && isViewAttached()) {
                    getView().showNoteList(courseNotesListBean);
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

    /**
     * 获取课程目录列表
     *
     * @param courseId        课程ID
     * @param userId          用户ID
     * @param phoneNumber     用户手机号
     * @param classify        课程分类(区分 t:样题 y:样章  n:目录 Z:考试)
     * @param chapterClassify  章节分类   null
     * @param continued          是否持续   false
     * @param lessonId           lesseonId    null
     */
    @Override
    public void getCourseCatalogList(String courseId, String userId, String phoneNumber, String classify, String chapterClassify, String continued, String lessonId) {
        // Arguments keep the contract's order: courseId first, then userId and phoneNumber, then
        // the classify, chapterClassify, continued and lessonId strings.
        RequestUtils.init(context).getCourseCatalogList(courseId, userId,phoneNumber, classify, chapterClassify, continued, lessonId, new BaseObserver<CourseCatalogBuyBean>(context) {
            @Override
            protected void onHandleSuccess(CourseCatalogBuyBean catalogBuyBean) {
                if (isViewAttached() && isViewAttached()) {
                    // Logs the bean's string form at error level before the view receives it, and
                    // this runs on every successful catalog response.
                    Log.e("catalogBuyBean", "===getCourseCatalogList:" + catalogBuyBean);
                    getView().showCatalogList(catalogBuyBean);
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

    /**
     * 获取下载课程目录列表
     *
     * @param courseId        课程ID
     * @param userId          用户ID
     * @param phoneNumber     用户手机号
     * @param classify        课程分类(区分 t:样题 y:样章  n:目录 Z:考试)
     * @param chapterClassify  章节分类   null
     * @param continued        是否持续   false
     * @param chapterFilter    章节过滤类别    true
     */
    @Override
    public void getCourseDownList(String courseId, String userId, String phoneNumber, String classify, String chapterClassify, String continued, String chapterFilter) {
        // Uses the same first six arguments as getCourseCatalogList but calls getAppDownLoadList,
        // with chapterFilter in the last slot where the catalog request passes lessonId. It
        // expects a BaseBean-wrapped list of DirectorysBean.
        RequestUtils.init(context).getAppDownLoadList(courseId, userId,phoneNumber, classify, chapterClassify, continued, chapterFilter, new BaseObserver<BaseBean<List<DirectorysBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<DirectorysBean>> bean) {
                if (isViewAttached() && isViewAttached()) {
                    // Logged with the same tag and the getCourseCatalogList label as the catalog
                    // request, so the two responses look alike in the log output.
                    Log.e("catalogBuyBean", "===getCourseCatalogList:" + bean);
                    getView().showDownloadList(bean);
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

    /**
     * 批量上传学习记录
     *
     * @param userId
     * @param courseId
     * @param event
     */
    @Override
    public void batchUploadVideoSchedule(String userId, String courseId, String event) {
        // Calls RequestUtils.bachUploadVideoSchedule with user, course and event, and the view
        // receives the raw BaseBean since no typed payload is expected.
        RequestUtils.init(context).bachUploadVideoSchedule(userId, courseId, event, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean bean) {
                if (isViewAttached() ) {
                    getView().showbatchUploadVideoSchedule(bean);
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

    @Override
    public void getLiveLogin(String roomId) {
        // roomId is not sent with the request; the anonymous observer captures it and hands it
        // back to the view unchanged as the second argument of showLiveLogin.
        RequestUtils.init(context).getLiveLogin(new BaseObserver<BaseBean<LiveLoginBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<LiveLoginBean> liveLoginBean) {
                if (isViewAttached()) {
                    // The URL inside the response data is what the view receives as its token
                    // parameter.
                    getView().showLiveLogin(liveLoginBean.getData().getUrl(), roomId);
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
