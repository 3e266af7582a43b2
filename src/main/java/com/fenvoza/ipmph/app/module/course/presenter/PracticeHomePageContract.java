/*
 * Pairs a view that receives a practice detail response, still wrapped in BaseBean, with a
 * presenter that requests that detail by user id and test paper id.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.PracticeHomePageBean;

public interface PracticeHomePageContract {

    public interface IPracticeHomePageView extends BaseMVPView {



        void showPracticeDetail(BaseBean<PracticeHomePageBean> back);

    }

    public interface IPracticeHomePagePresenter extends MVPPresenter<IPracticeHomePageView> {

        void getPracticeDetail(String userId, String testPaperId);

    }

}
