/*
 * Five column methods each build a NewsObserver whose success sends the page to that column's view
 * callback, then choose the first-page or next-page request from nextPageUrl. Failures and errors
 * are routed once, in NewsObserver. No page state is held here, so the caller must keep the next
 * page's URL and pass it back on each call.
 */
package com.fenvoza.ipmph.app.module.message.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.NewsInfoBean;

/**
 * Reads the news columns under the user's news link: an empty nextPageUrl asks for the first
 * page, any other value for the page it names.
 */
public class AdvisoryListPresenter extends BaseMVPPresenter<AdvisoryListContract.IAdvisoryListView> implements AdvisoryListContract.IAdvisoryListPresenter {

    @Override
    public void getExamNewsList(String newsLink, String nextPageUrl) {
        // Declared as BaseObserver so the same object can be handed to either request below.
        BaseObserver<NewsInfoBean> observer = new NewsObserver() {
            @Override
            protected void onHandleSuccess(NewsInfoBean bean) {
                if (isViewAttached()) {
                    getView().showExamTrend(bean);
                }
            }
        };
        // For example, when StringUtil.isNull accepts nextPageUrl this calls
        // getExamNews(newsLink); given a URL from the last page, it calls
        // getExamNewsMore(newsLink, that URL). Both reply through showExamTrend.
        if (StringUtil.isNull(nextPageUrl)) {
            RequestUtils.init(context).getExamNews(newsLink, observer);
        } else {
            RequestUtils.init(context).getExamNewsMore(newsLink, nextPageUrl, observer);
        }
    }

    @Override
    public void getDailyNewsList(String newsLink, String nextPageUrl) {
        BaseObserver<NewsInfoBean> observer = new NewsObserver() {
            @Override
            protected void onHandleSuccess(NewsInfoBean bean) {
                if (isViewAttached()) {
                    getView().showDailyPractice(bean);
                }
            }
        };
        // Same choice as the exam column, using the daily requests; the reply goes to
        // showDailyPractice.
        if (StringUtil.isNull(nextPageUrl)) {
            RequestUtils.init(context).getDailyNews(newsLink, observer);
        } else {
            RequestUtils.init(context).getDailyNewsMore(newsLink, nextPageUrl, observer);
        }
    }

    @Override
    public void getSharingNewsList(String newsLink, String nextPageUrl) {
        BaseObserver<NewsInfoBean> observer = new NewsObserver() {
            @Override
            protected void onHandleSuccess(NewsInfoBean bean) {
                if (isViewAttached()) {
                    getView().showSharing(bean);
                }
            }
        };
        // Same choice again, using the share requests; the reply goes to showSharing.
        if (StringUtil.isNull(nextPageUrl)) {
            RequestUtils.init(context).getShareNews(newsLink, observer);
        } else {
            RequestUtils.init(context).getShareNewsMore(newsLink, nextPageUrl, observer);
        }
    }

    @Override
    public void getPointNewsList(String newsLink, String nextPageUrl) {
        BaseObserver<NewsInfoBean> observer = new NewsObserver() {
            @Override
            protected void onHandleSuccess(NewsInfoBean bean) {
                if (isViewAttached()) {
                    getView().showPoint(bean);
                }
            }
        };
        // Same choice again, using the point requests; the reply goes to showPoint.
        if (StringUtil.isNull(nextPageUrl)) {
            RequestUtils.init(context).getPointNews(newsLink, observer);
        } else {
            RequestUtils.init(context).getPointNewsMore(newsLink, nextPageUrl, observer);
        }
    }

    @Override
    public void getExamOutlineList(String newsLink, String nextPageUrl) {
        BaseObserver<NewsInfoBean> observer = new NewsObserver() {
            @Override
            protected void onHandleSuccess(NewsInfoBean bean) {
                if (isViewAttached()) {
                    getView().showOutline(bean);
                }
            }
        };
        // The outline's first page is the same path with an empty page name.
        RequestUtils.init(context).getExamOutlineMore(newsLink, StringUtil.isNull(nextPageUrl) ? "" : nextPageUrl, observer);
    }

    /**
     * The observer every column uses: failures and errors go to the view, each column shows its
     * own page on success.
     */
    private abstract class NewsObserver extends BaseObserver<NewsInfoBean> {
        /**
         * Being an inner class, it reaches the presenter's context, isViewAttached and getView
         * without any fields of its own.
         */
        NewsObserver() {
            super(context);
        }

        @Override
        protected void onHandleFail(String code, String msg) {
            // Attachment is checked on every callback, so replies that arrive after the view
            // detaches are dropped.
            if (isViewAttached()) {
                getView().dataFailed(code, msg);
            }
        }

        @Override
        protected void onHandleError(String msg) {
            // Errors from all five columns share this path, so the view can't tell which column
            // the error came from.
            if (isViewAttached()) {
                getView().dataError(msg);
            }
        }
    }
}
