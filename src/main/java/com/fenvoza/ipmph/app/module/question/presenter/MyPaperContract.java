/*
 * Pairs the presenter for the user's papers with its view. A page of papers, the outcome of a
 * paper download and two forms of a can-use check each come back through their own view method,
 * with the list position echoed so the view can update the matching row.
 */
package com.fenvoza.ipmph.app.module.question.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperUsedResultBean;

import java.util.List;

public class MyPaperContract {
    public interface IMyPaperView extends BaseMVPView {
        void getMyPaperData(List<PaperBean> result);
        void afterDownloadPaper(boolean success,int position);
        void afterVerifyPaperIsUsed(BaseBean<PaperUsedResultBean> result,int position);
        void onVerifyPaperIsUsedFailed(String msg);
        /**
         * Receives the bare result of verifyPaperIsUsed, while afterVerifyPaperIsUsed receives the
         * BaseBean-wrapped result of verifyPaperCanUse.
         */
        void afterVerifyPaperIsUsed2(PaperUsedResultBean result,int position);
    }

    public interface IMyPaperPresenter extends MVPPresenter<IMyPaperView> {
        void getMyPapers(String mLoginTokenStr, int paperPageIndex);
        void downloadPaper(String loginTokenStr, String paperId,int position);
        void downloadPaper(String appid,String loginTokenStr, String paperId,int position);
        void verifyPaperCanUse(String appid,String loginTokenStr,String paperTypeId,String questionPaperId,int position);
        void verifyPaperIsUsed(String loginTokenStr, String paperTypeId, String questionPaperId, int position);
    }
}
