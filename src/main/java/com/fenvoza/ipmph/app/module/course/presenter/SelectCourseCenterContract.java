package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;

/**
 * Contract for the course center screen, which shows the recommended navigation list and the
 * unread message count.
 */
public interface SelectCourseCenterContract {

    interface ISelectCourseCenterView extends BaseMVPView {

        /**
         * 显示推荐区导航条列表
         *
         * @param datas
         */
        void showRecommendCourseList(CourseBean datas);

        /**
         * 显示未读消息数
         * @param course
         */
        void showUnReadMessageCount(UnReadMessageBean course);

    }

    /**
     * courseType picks the catalog, 1 for IPMPH and 2 for HEB; every argument is passed as a
     * string.
     */
    interface ISelectCourseCenterPresenter extends MVPPresenter<ISelectCourseCenterView> {

        /**
         * 获取推荐区课程导航条列表
         * @param courseType 课程分类(区分 1:IPMPH 2:HEB )
         * @param snapUpIsOpen 是否强制更新
         * @param lastTime 最后更新时间
         * @param startIndex
         * @param count
         */
        void getRecommendCourseDatas(String courseType, String snapUpIsOpen, String lastTime, String windowSize, String startIndex, String count,String UserId);

        /**
         * 获取消息条数
         * @param courseId 课程ID
         * @param userId 用户ID
         */
        void getUnReadMessageCount(String courseId, String userId);


    }
}
