/*
 * Declares the view callback and the presenter request for downloading one practice paper, linked
 * through MVPPresenter's type parameter.
 */
package com.fenvoza.ipmph.app.module.teachseries.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.PaperBean;

/**
 * Contract between a screen that downloads a practice paper and DownLoadPaperPresenter.
 */
public class DownLoadPaperContract {
    public interface IDownLoadPaperView extends BaseMVPView {
        /**
         * issave is true only when at least one decrypted question was stored locally.
         */
        void showPracticePaper(PaperBean paper, boolean issave);
    }

    public interface IDownLoadPaperPresenter extends MVPPresenter<IDownLoadPaperView> {
        /**
         * All ten values are Strings matched by position, IsDemo and From included, so call sites
         * must follow this order.
         */
        void getDownLoadPaperData(String userName, String PaperID, String Type, String StagePhaseID, String PeriodID, String SubjectID, String DataSourceID, String ID, String IsDemo, String From);
    }
}
