/*
 * Declares the live-stream contract, which lists streams, fetches a forecast by liveId, and makes
 * a login request tagged with a list position that the view gets back along with the returned url.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.LiveForecastBean;
import com.fenvoza.ipmph.app.bean.LiveListBean;

import java.util.List;

/**
 * 直播
 *
 */

public interface LiveContract {
    interface LivePresenter extends MVPPresenter<LiveView> {

        void getLiveList();

        /**
         * position is not part of the request; the presenter returns it unchanged in showLiveLogin
         * so the view knows which item the url belongs to.
         */
        void getLiveLogin(int position);

        void getLiveForecast(String liveId);
    }

    interface LiveView extends BaseMVPView {

        void showLiveList(List<LiveListBean> liveListBeanList);

        void showLiveLogin(String url, int position);

        void showLiveForecast(LiveForecastBean liveForecastBean);
    }
}
