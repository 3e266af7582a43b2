/*
 * Pairs each column request with its own view callback: exam news with showExamTrend, daily with
 * showDailyPractice, sharing with showSharing, point with showPoint and outline with showOutline.
 * The newsLink is passed unchanged to every request.
 */
package com.fenvoza.ipmph.app.module.message.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.NewsInfoBean;

/**
 * The news list screen shows one of the news columns (exam trend, daily practice, sharing, point,
 * outline); each column is read page by page, the next page named by the previous page's
 * nextPageUrl (empty for the first page).
 */
public interface AdvisoryListContract {

    interface IAdvisoryListView extends BaseMVPView {

        /**
         * No presenter method here calls this; each column has its own show method below.
         */
        void showAdvisoryList(NewsInfoBean bean);

        void showExamTrend(NewsInfoBean bean);

        void showOutline(NewsInfoBean bean);

        void showDailyPractice(NewsInfoBean bean);

        void showSharing(NewsInfoBean bean);

        void showPoint(NewsInfoBean bean);

    }

    interface IAdvisoryListPresenter extends MVPPresenter<IAdvisoryListView> {

        /**
         * An empty nextPageUrl asks for the first page; otherwise it should be the URL taken from
         * the previous page.
         */
        void getExamNewsList(String newsLink, String nextPageUrl);

        void getDailyNewsList(String newsLink, String nextPageUrl);

        void getSharingNewsList(String newsLink, String nextPageUrl);

        void getPointNewsList(String newsLink, String nextPageUrl);

        void getExamOutlineList(String newsLink, String nextPageUrl);

    }

}
