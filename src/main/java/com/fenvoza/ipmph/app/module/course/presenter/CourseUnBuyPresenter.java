/*
 * Carries out the unbought-course contract by forwarding each request to RequestUtils with a fresh
 * BaseObserver. A successful result goes to its matching show method: course data, recommended
 * courses, coupon receipt and coupon check each have their own. A failure with a code goes to
 * dataFailed, and any other error goes to dataError, and only while a view is attached. No state
 * is kept between calls, so the four requests can run in any order or overlap.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CommonCourseBean;
import com.fenvoza.ipmph.app.bean.CourseBean;

public class CourseUnBuyPresenter extends BaseMVPPresenter<CourseUnBuyContract.ICourseUnBuyView> implements CourseUnBuyContract.ICourseUnBuyPresenter {

    @Override
    public void getRecommendCourse(String bookGUID, String ProductGUID, String SourceType, String GUID, String IsGive, String PageIndex, String PageSize) {
        RequestUtils.init(context).getRecommendCourse(bookGUID, ProductGUID, SourceType, GUID, IsGive, PageIndex, PageSize, new BaseObserver<CourseBean>(context) {
            @Override
            protected void onHandleSuccess(CourseBean courseBean) {
                // The callback may fire after the view has detached; the check stops getView()
                // from being used then.
                if (isViewAttached()) {
                    getView().showRecommendCourse(courseBean);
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
    public void getCourseData(String IsBuy, String GUID, String Identity, String ProductGroupGUID, String ProductGUID) {
        RequestUtils.init(context).getCommondCourse(IsBuy, GUID, Identity, ProductGroupGUID, ProductGUID, new BaseObserver<CommonCourseBean>(context) {
            @Override
            protected void onHandleSuccess(CommonCourseBean commonCourseBean) {
                if (isViewAttached()) {
                    getView().showCourseData(commonCourseBean);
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
    public void getCouponRecieve(String CouponGUID, String GUID) {
        // This calls getCouponRevieve, spelled as it stands. The untyped BaseBean response goes to
        // showCouponRevieve unchanged.
        RequestUtils.init(context).getCouponRevieve(CouponGUID, GUID, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean couponBean) {
                if (isViewAttached()) {
                    getView().showCouponRevieve(couponBean);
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
    public void getCouponCheck(String GUID, String ProductGUID) {
        // The coupon check response is an untyped BaseBean, and the view reads it as it stands.
        RequestUtils.init(context).getCouponCheck(GUID, ProductGUID, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean couponCheckBean) {
                if (isViewAttached()) {
                    getView().showCouponCheck(couponCheckBean);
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
}
