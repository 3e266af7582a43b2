/*
 * Declares the learning-rate contract, in which the presenter fetches the rate for a username and
 * the view receives it through showLearnRate, with failures arriving through the BaseMVPView
 * methods.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.LearnRateBean;

/**
 * 学习率
 *
 */

public interface LearnRateContract {
    interface ILearnRatePresenter extends MVPPresenter<ILearnRateView> {

        void getLearnRate(String username);
    }

    interface ILearnRateView extends BaseMVPView {

        void showLearnRate(LearnRateBean learnRateBean);
    }
}
