/*
 * Pairs the chapter-list presenter with its view. The presenter fetches chapters from the network
 * or from local storage, and asks for a question count. The view receives each result or failure
 * through its matching set or show method.
 */
package com.fenvoza.ipmph.app.module.question.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ChapterBean;

import java.util.List;

public class ChapterListContract {
    public interface IChapterListPresenter extends MVPPresenter<IChapterListView> {

        void getChapterListData(String subjectId, String loginToken, int gradeId);
        void getLocalChapterListData(String subjectId, String paperType, int gradeid);
        void getQuestionNum(String userName, String chapterId);
    }

    public interface IChapterListView extends BaseMVPView {
        void setChapterListData(BaseBean<List<ChapterBean>> result);
        void setLocalChapterListData(List<ChapterBean> chapterBeans);
        void showQuestionNum(int totalCount);
        void showQuestionNumFailed(String msg);
    }
}
