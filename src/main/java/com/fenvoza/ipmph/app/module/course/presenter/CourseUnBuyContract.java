/*
 * Defines the contract for the screen showing a course not yet bought. It pairs a view that
 * receives course data, recommendations and coupon results with a presenter that asks for each of
 * them.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CommonCourseBean;
import com.fenvoza.ipmph.app.bean.CourseBean;

public interface CourseUnBuyContract {
    /**
     * Each show method is the success target of the presenter method with the matching subject;
     * failures go through the dataFailed and dataError methods used by the presenters.
     */
    interface ICourseUnBuyView extends BaseMVPView {

        void showCourseData(CommonCourseBean dataBean);

        void showRecommendCourse(CourseBean courseBeanList);

        void showCouponRevieve(BaseBean baseBean);

        void showCouponCheck(BaseBean baseBean);
    }

    /**
     * Every argument is a String and is forwarded by position, so callers must follow the order
     * declared here.
     */
    interface ICourseUnBuyPresenter extends MVPPresenter<ICourseUnBuyView> {

        void getRecommendCourse(String GUID, String pageIndex, String pageSize, String email, String ProductGUID, String SourceType, String K_Guid);

        void getCourseData(String ProductGUID, String AccountGUID, String ProductGroupGUID, String pageIndex, String pageSize);

        void getCouponRecieve(String CouponGUID, String GUID);

        void getCouponCheck(String GUID, String ProductGUID);
    }
}
