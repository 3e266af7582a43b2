package com.fenvoza.ipmph.app.module.question.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.QuestionBean;

import java.util.List;

/**
 * Contract for loading a paper's questions page by page.
 */
public class PaperExplorerContract {
    public interface IPaperView extends BaseMVPView {
        /**
         * The paper's question total is passed back with the list, so the view can page through it.
         */
        void afterGetQuestionList(List<QuestionBean> result,int total);
    }

    public interface IPaperPresenter extends MVPPresenter<IPaperView> {
        /**
         * All search and sort criteria are passed as strings; only the page is an int.
         */
        void getQuestionList(
                String mLoginTokenStr,
                String mPaperNo,
                String SearchCriteria,
                String ID,
                String SortType,
                String keyword,
                int page);
    }
}
