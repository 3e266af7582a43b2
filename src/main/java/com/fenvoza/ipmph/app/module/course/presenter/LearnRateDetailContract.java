/*
 * Declares one presenter request that sends username, kpointId, studyId, a begin time and an end
 * time, and one view callback that receives the whole BaseBean wrapper rather than only its
 * LearnRateDetailBean payload.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.LearnRateDetailBean;

/**
 * 学习率
 *
 */

public interface LearnRateDetailContract {
    interface ILearnRateDetailPresenter extends MVPPresenter<ILearnRateDetailView> {

        void getSetEndTime(String username, String kpointId, String studyId, String beginTime, String endTime);
    }

    interface ILearnRateDetailView extends BaseMVPView {
        void showEndTimeRes(BaseBean<LearnRateDetailBean> result);
    }
}
