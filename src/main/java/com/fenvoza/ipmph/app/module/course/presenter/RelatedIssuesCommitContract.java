package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;

/**
 * Contract for submitting either a related question or a note from one shared form.
 */
public interface RelatedIssuesCommitContract {

    public interface IRelatedIssuesCommitView extends BaseMVPView {


        /**
         * 显示笔记或相关疑问提交
         *
         * @param baseBean
         */
        void showRelatedIssuesCommit(BaseBean baseBean);
    }

    /**
     * state chooses the kind of submission: 0 submits a related question, any other value submits
     * a note.
     */
    public interface IRelatedIssuesCommitPresenter extends MVPPresenter<IRelatedIssuesCommitView> {

        /**
         * 相关疑问或笔记提交
         * @param userId      用户id
         * @param courseId    课程id
         * @param directoryId   目录id
         * @param state     区分疑问或笔记   state == 0 是相关疑问提交   state != 0 是笔记提交
         * @param content  提交内容
         * @param phoneNumber
         * @param networkAddress
         */
        void getRelatedIssuedCommit(String userId, String courseId, String directoryId, String state, String content, String phoneNumber, String networkAddress);
    }

}
