/*
 * Contract for loading one exam point: the presenter fetches it by course id and point id, and the
 * view receives the CourseBean through showExamPoint.
 */
package com.fenvoza.ipmph.app.module.point.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CourseBean;

public interface ExamPointContract {

    interface IExamPointView extends BaseMVPView {
        void showExamPoint(CourseBean bean);
    }

    interface IExamPointPresenter extends MVPPresenter<IExamPointView> {
        /**
         * 获取考点信息
         *
         * @param courseId
         * @param pointID
         */
        void getExamPoint(String courseId, String pointID);


    }
}
