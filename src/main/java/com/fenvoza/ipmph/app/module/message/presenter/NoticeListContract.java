/*
 * Pairs the notice screen's two view callbacks with the presenter's two requests. Every request
 * argument is a string, including the page index and page size, and the view only receives what
 * the presenter hands back.
 */
package com.fenvoza.ipmph.app.module.message.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.NoticeListBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;

/**
 * The notice screen pages through the user's notices and shows the unread badge.
 */
public interface NoticeListContract {

    interface INoticeListView extends BaseMVPView {

        /**
         * Successful results arrive here; failures go to the dataFailed and dataError methods that
         * every BaseMVPView has.
         */
        void showNoticeList(NoticeListBean bean);

        void showUnReadMessageCount(UnReadMessageBean bean);

    }

    interface INoticeListPresenter extends MVPPresenter<INoticeListView> {

        void getNoticeList(String token, String catalogID, String examType, String pageIndex, String pageSize);

        void getUnReadMessageCount(String token, String examType);

    }

}
