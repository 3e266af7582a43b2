/*
 * Each method sends one request through RequestUtils and passes an anonymous BaseObserver that
 * splits the outcome three ways. Success goes to the view's show method for that request, a server
 * failure goes to dataFailed with its code, and a transport error goes to dataError. Every
 * callback first checks isViewAttached, so a response that arrives after the screen has detached
 * is dropped. The two requests are independent: they share no state and can be called in any order
 * or at the same time. Both report failure through the same view methods, so the view cannot tell
 * which request failed.
 */
package com.fenvoza.ipmph.app.module.message.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.NoticeListBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;

/**
 * Loads notice pages and the unread count; both report failures through the shared view callbacks.
 */
public class NoticeListPresenter extends BaseMVPPresenter<NoticeListContract.INoticeListView> implements NoticeListContract.INoticeListPresenter {

    @Override
    public void getNoticeList(String token, String catalogID, String examType, String pageIndex, String pageSize) {
        // The arguments are passed on unchanged, so paging stays entirely with the caller; this
        // presenter keeps no page counter.
        RequestUtils.init(context).getMessageNoticeList(token, catalogID, examType, pageIndex, pageSize, new BaseObserver<NoticeListBean>(context) {
            @Override
            protected void onHandleSuccess(NoticeListBean bean) {
                // Without this check, a late response would reach a view that has already been
                // detached.
                if (isViewAttached()) {
                    getView().showNoticeList(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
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
    public void getUnReadMessageCount(String token, String examType) {
        // This request is separate from the list request, so a refresh of the badge can run
        // without reloading notices.
        RequestUtils.init(context).getHomeUnReadMessageCount(token, examType, new BaseObserver<UnReadMessageBean>(context) {
            @Override
            protected void onHandleSuccess(UnReadMessageBean bean) {
                if (isViewAttached()) {
                    getView().showUnReadMessageCount(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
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
