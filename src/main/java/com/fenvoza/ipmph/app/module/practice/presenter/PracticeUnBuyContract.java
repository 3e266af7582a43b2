/*
 * Pairs the view and presenter roles for the practice screen shown before purchase: each of the
 * three presenter fetches, which take all parameters as strings, has a matching view method that
 * receives the resulting bean, while failures use the inherited view callbacks.
 */
package com.fenvoza.ipmph.app.module.practice.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.CoursewareBean;

public interface PracticeUnBuyContract {
    interface IPracticeUnBuyView extends BaseMVPView{
        void showUnBuyPractice(CoursewareBean result);

        void showRecommendCourse(CourseBean result);

        void showExamCourseData(CoursewareBean result);
    }

    interface IPracticeUnBuyPresenter extends MVPPresenter<IPracticeUnBuyView>{
        void getPracticeUnBuy(String siteId, String studentId, String paperId);

        void getRecommendCourse(String classId, String studentId, String pageIndex, String pageSize, String searchName, String isShow, String siteId);

        void getExamCourseData(String classId,String examId);
    }
}
