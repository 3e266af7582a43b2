/*
 * Declares the make-up class list pair. Page index and size travel as strings, and the view hears
 * showLearnList, showNoList or one of the base failure callbacks.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ReLearnBean;

/**
 * Contract for the make-up class list: one paged request, a page of classes or no classes.
 */
public interface ReLearnConstract {
    interface IReLearnPresenter extends MVPPresenter<IReLearnView> {
        void getLearnList(String token, String pageIndex, String pageSize);
    }

    interface IReLearnView extends BaseMVPView {
        void showLearnList(ReLearnBean reLearnBean);

        /** The requested page holds no class. */
        void showNoList();
    }
}
