package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.RelatedIssuesBean;

/**
 * Contract for the screen that lists related questions for a course directory.
 */
public interface RelatedIssuesContract {

    public interface IRelatedIssuesView extends BaseMVPView {


        /**
         * 显示相关疑问
         *
         * @param relatedIssuesBean
         */
        void showRelatedIssuesData(RelatedIssuesBean relatedIssuesBean);
    }

    /**
     * state 3 asks for all related questions; the list arrives through showRelatedIssuesData.
     */
    public interface IRelatedIssuesPresenter extends MVPPresenter<IRelatedIssuesView> {

        /**
         * 获取相关疑问
         * @param userId      用户id
         * @param courseId    课程id
         * @param state       相关编号  全部为3
         * @param directoryId   目录id
         */
        void getRelatedIssued(String userId, String courseId, String state, String directoryId);
    }

}
