/*
 * Runs one of two detail requests and hands the typed reply straight to the view. The two methods
 * share the same failure and error routing and differ only in which request they send and which
 * success callback they call.
 */
package com.fenvoza.ipmph.app.module.message.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.AdvisoryDetailBean;
import com.fenvoza.ipmph.app.bean.NoticeDetailBean;

/**
 * Loads an advisory article by its artUrl, or a notice by its id with the user's token.
 */
public class AdvisoryDetailPresenter extends BaseMVPPresenter<AdvisoryDetailContract.IAdvisoryDetailView> implements AdvisoryDetailContract.IAdvisoryDetailPresenter {

    @Override
    public void getAdvisoryDetail(String artUrl) {
        // The observer is typed on AdvisoryDetailBean directly, so the whole reply reaches
        // showAdvisoryDetail unchanged.
        RequestUtils.init(context).getAdvisotyDetail(artUrl, new BaseObserver<AdvisoryDetailBean>(context) {
            @Override
            protected void onHandleSuccess(AdvisoryDetailBean bean) {
                // Each callback checks attachment, so a reply that arrives after the screen has
                // gone is dropped.
                if (isViewAttached()) {
                    getView().showAdvisoryDetail(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    // A handled failure keeps the server's code and message together for the view
                    // to interpret.
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().dataError(msg);
                }
            }
        });
    }

    @Override
    public void getNoticeDetail(String token, String id) {
        // Same shape as the article request, but the reply goes only to showNoticeDetail.
        RequestUtils.init(context).getMessageNoticeDetail(token, id, new BaseObserver<NoticeDetailBean>(context) {
            @Override
            protected void onHandleSuccess(NoticeDetailBean bean) {
                if (isViewAttached()) {
                    getView().showNoticeDetail(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    // Failures of either request reach the same dataFailed, so the view can't tell
                    // from this call which request failed.
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().dataError(msg);
                }
            }
        });
    }
}
