/*
 * Pairs the school screen presenter, which makes four requests keyed by user or course ids, with a
 * view that has a matching show method for each result.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.LearnRecordsBean;

public interface MySchoolContract {
    interface IMySchoolPresenter extends MVPPresenter<IMySchoolView> {

        void getCourseTree(String userId);

        void getLastRecords(String userId);

        void getExamPoint(String courseId,String pointId);

        void getQuestionNum(String userId, String courseId);
    }

    interface IMySchoolView extends BaseMVPView {
        void showLastRecords(LearnRecordsBean bean);

        void showMyCourseTree(CourseBean bean);
        
        void showExamPoint(CourseBean bean);

        /**
         * showQuestionNum receives a plain count the presenter has already extracted, and
         * showQuestionNumFailed receives a message, so count problems are reported separately from
         * dataFailed and dataError.
         */
        void showQuestionNum(int num);
        void showQuestionNumFailed(String msg);
    }
}
