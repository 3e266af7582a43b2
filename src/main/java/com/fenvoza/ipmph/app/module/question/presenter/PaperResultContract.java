/*
 * Declares the contract for the paper result screen. The presenter checks whether a paper is in
 * use (with or without a cache token), checks its use date and fetches a shared paper. The view
 * receives these outcomes either as the raw BaseBean or as the unwrapped result.
 */
package com.fenvoza.ipmph.app.module.question.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.PaperUsedResultBean;

public class PaperResultContract {
    public interface IPaperResultPresenter extends MVPPresenter<IPaperResultView> {
        void verifyPaperIsUsed(String userName, String paperId, String category,
                               String cacheToken);

        void verifyPaperIsUsed(String userName, String paperId, String category);

        void getShareGivePaper(String userName, String paperID);

        void verifyPaperUseDate(String userName, String paperId,
                                String cacheToken);

    }

    public interface IPaperResultView extends BaseMVPView {
        void onVerifyPaperIsUsedFailed(String msg);

        void afterVerifyPaperIsUsed2(PaperUsedResultBean paperUsedResultBean);

        void afterVerifyPaperIsUsed(BaseBean<PaperUsedResultBean> t);

        void showShareResult(BaseBean baseBean);

        void afterVerifyDate(BaseBean baseBean);

    }
}
