/*
 * Pairs the presenter for wrong questions and wrong-question papers with its view. The two paged
 * lists arrive as BaseBean-wrapped strings, details arrive as an ErrorQuestionDetailsBean, and a
 * download reports only whether its questions were saved.
 */
package com.fenvoza.ipmph.app.module.question.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ErrorQuestionDetailsBean;

public class MyWrongContract {
    public interface IMyWrongView extends BaseMVPView {
        void getMyWrongData(BaseBean<String> result);
        void getWrongPagerData(BaseBean<String> result);
        void showDetailsData(ErrorQuestionDetailsBean errorQuestionDetailsBean);
        /**
         * No position is passed here, unlike the paper list's download callback.
         */
        void afterDownloadPaper(boolean saveSuccess);
    }

    public interface IMyWrongPresenter extends MVPPresenter<IMyWrongView> {
        void getMyWrongData(String mLoginTokenStr, int page);
        void getWrongPagerData(String mLoginTokenStr, int page);
        void getDetailsData(String userName, String paperId, String paperNo);
        void downloadPaper(String loginTokenStr, String paperId);
    }
}
