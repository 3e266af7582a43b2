/*
 * Declares the contract between the question-list screen and its presenter: three requests, for a
 * chapter's question list, the random-draw question count and saving a random draw, each answered
 * through the matching view callback.
 */
package com.fenvoza.ipmph.app.module.question.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;

public class QuestionListContract {
    public interface IQuestionListPresenter extends MVPPresenter<IQuestionListView> {

        /**
         * 章节练习获取试题列表
         */
        void getQuestionListData(String UserName, String ChapterID, int AnswerFlag);

        /**
         * 获取随机抽题总数
         */
        void getQuestionNum(String UserName, String PaperID);

        /**
         * 随机抽题保存
         */
        void randomAnswerSave(String UserName, String PaperID);

    }

    /**
     * Implementations also receive dataFailed and dataError, which QuestionListPresenter calls on
     * this view and which come from BaseMVPView.
     */
    public interface IQuestionListView extends BaseMVPView {

        /**
         * 显示数据
         */
        void showQuestionListData(BaseBean<String> baseBean);

        /**
         * 显示随机抽题总数
         * @param Counts  总条数
         */
        void showQuestionNum(int Counts);

        /**
         * 随机抽题请求失败
         */
        void showQuestionNumFailed(String msg);

        /**
         * 随机抽题保存数据成功
         */
        void showSaveAnswer();
    }
}
