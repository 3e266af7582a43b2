/*
 * Declares the detail screen pair. The presenter offers one request per kind, and each reply comes
 * back through its own show method, so the view knows which kind arrived by the callback that
 * runs.
 */
package com.fenvoza.ipmph.app.module.message.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.AdvisoryDetailBean;
import com.fenvoza.ipmph.app.bean.NoticeDetailBean;

/**
 * The detail screen shows either an advisory article (by its artUrl) or a notice (by its id).
 */
public interface AdvisoryDetailContract {

    interface IAdvisoryDetailView extends BaseMVPView {

        void showAdvisoryDetail(AdvisoryDetailBean advisoryDetailBean);

        void showNoticeDetail(NoticeDetailBean noticeDetailBean);

    }

    interface IAdvisoryDetailPresenter extends MVPPresenter<IAdvisoryDetailView> {

        void getAdvisoryDetail(String artUrl);

        void getNoticeDetail(String token, String id);

    }

}
