/*
 * Pairs a presenter that fetches an exam type and creates a paper with its view. getExamType
 * answers through showExamType and createPaper through showCreateResult, while failures go to the
 * base view's handlers.
 */
package com.fenvoza.ipmph.app.module.question.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;

public class CreateErrorPaperContract {
    public interface IErrorPaperView extends BaseMVPView {
        void showCreateResult(BaseBean resultBean);
        void showExamType(BaseBean<String> examTypeBeanBaseBean);
    }

    public interface IErrorPaperPersenter extends MVPPresenter<IErrorPaperView> {
        void getExamType(String loginTokenStr, String tageId, String questionPaperId);
        void createPaper(String uid, String prodid, String chapter, String qtpye, String name, String counts);
    }
}
