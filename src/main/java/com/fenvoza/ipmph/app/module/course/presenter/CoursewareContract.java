/*
 * Defines the contract for the courseware screen: a view showing courseware, point coaching class
 * status, recommendations and coupon results, and a presenter with one request for each.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.CoursewareBean;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;

public interface CoursewareContract {
    interface ICourseWareView extends BaseMVPView {
        void showCourseWareList(CoursewareBean courseWareBean);

        /**
         * This receives the nested DataBean rather than the whole PointClassStatusBean, so an
         * implementation has to unwrap the response first.
         */
        void showPointCoachClass(PointClassStatusBean.DataBean statusBean);

        void showRecommendCourse(CourseBean courseBeanList);

        void showCouponRevieve(BaseBean baseBean);

        void showCouponCheck(BaseBean baseBean);
    }

    interface ICourseWarePresenter extends MVPPresenter<ICourseWareView> {
        void getCourseWare(String STR_ProductGroupGUID, String AccountGUID);

        void getPointCoachClass(String AccountGUID, String GUIDList, String UserCoachingGUID, String ProductGroupGUID);

        /**
         * This has the same seven-string signature as CourseUnBuyContract's getRecommendCourse.
         */
        void getRecommendCourse(String GUID, String pageIndex, String pageSize, String email, String productGUID, String SourceType, String K_Guid);

        void getCouponRecieve(String CouponGUID, String GUID);

        void getCouponCheck(String GUID, String ProductGUID);
    }
}
