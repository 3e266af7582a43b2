/*
 * Fetches the courseware list, recommended courses, point coaching class status, and coupon check
 * and receive results, and hands each result to the attached ICourseWareView. Every public method
 * builds its request through RequestUtils.init(context) and passes an anonymous BaseObserver. That
 * observer sends a success to a view method specific to the call, and sends a failure or error to
 * the shared dataFailed and dataError. Each callback first checks isViewAttached, so a result that
 * arrives after the view has detached is dropped. The presenter holds no fields of its own, so the
 * calls are independent of one another.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.CoursewareBean;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;

public class CoursewarePresenter extends BaseMVPPresenter<CoursewareContract.ICourseWareView> implements CoursewareContract.ICourseWarePresenter {

    @Override
    public void getCourseWare(String userId, String pointId) {
        // The observer is typed on CoursewareBean itself rather than on a BaseBean wrapper, so
        // onHandleSuccess receives that bean and passes it whole to showCourseWareList.
        RequestUtils.init(context).getCourseWareList(userId, pointId, new BaseObserver<CoursewareBean>(context) {
            @Override
            protected void onHandleSuccess(CoursewareBean coursewareBean) {
                // Results are forwarded only while a view is attached; a response that comes back
                // after detaching is discarded and nothing retries it.
                if (isViewAttached()) {
                    getView().showCourseWareList(coursewareBean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if (isViewAttached()) {
                    // A failure with a code and message goes to the same dataFailed sink that
                    // every other request here uses, so the callback does not tell the view which
                    // request failed.
                    getView().dataFailed(errorCode,errorMsg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    // onHandleError carries only a message and is kept apart from onHandleFail, so
                    // the view can handle the two outcomes differently.
                    getView().dataError(msg);
                }
            }
        });
    }

    @Override
    public void getRecommendCourse(String userId,String classId,String courseId,String page,String size, String searchStr, String status) {
        // All seven arguments are passed through unchanged, including page and size as strings; no
        // paging arithmetic happens here, so the caller chooses the page and its size.
        RequestUtils.init(context).getRecommendCourse(userId,classId,courseId,page,size,searchStr,status, new BaseObserver<CourseBean>(context) {
            @Override
            protected void onHandleSuccess(CourseBean courseBean) {
                if (isViewAttached()) {
                    getView().showRecommendCourse(courseBean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if (isViewAttached()) {
                    getView().dataFailed(errorCode,errorMsg);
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
    public void getPointCoachClass(String userId, String examId, String classId, String paperId) {
        // Success unwraps BaseBean<PointClassStatusBean.DataBean> with getData(), so the view sees
        // only the inner data; if getData() returns null, showPointCoachClass receives null.
        RequestUtils.init(context).getPointClassStatusData(userId, examId, classId, paperId, new BaseObserver<BaseBean<PointClassStatusBean.DataBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<PointClassStatusBean.DataBean> paperClassStatusBeanBaseBean) {
                if (isViewAttached()) {
                    getView().showPointCoachClass(paperClassStatusBeanBaseBean.getData());
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if (isViewAttached()) {
                    getView().dataFailed(errorCode,errorMsg);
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
    public void getCouponCheck(String userId, String couponid) {
        // Check and receive both observe a raw BaseBean and pass it whole, so the view gets the
        // full wrapper rather than an unwrapped payload.
        RequestUtils.init(context).getCouponCheck(userId,couponid, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean paperClassStatusBeanBaseBean) {
                if (isViewAttached()) {
                    getView().showCouponCheck(paperClassStatusBeanBaseBean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if (isViewAttached()) {
                    getView().dataFailed(errorCode,errorMsg);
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
    public void getCouponRecieve(String userId, String couponid) {
        // Same flow as getCouponCheck with the same userId and couponid arguments, but it makes a
        // different request, and its success goes to a separate view method so the view can tell a
        // receive from a check.
        RequestUtils.init(context).getCouponRevieve(userId,couponid, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean paperClassStatusBeanBaseBean) {
                if (isViewAttached()) {
                    getView().showCouponRevieve(paperClassStatusBeanBaseBean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if (isViewAttached()) {
                    getView().dataFailed(errorCode,errorMsg);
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
