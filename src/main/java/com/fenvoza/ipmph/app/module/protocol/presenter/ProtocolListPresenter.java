/*
 * Fetches one page of protocols and the unread-message count for the protocol list screen, and
 * passes each reply bean to the view. Both calls build a request through RequestUtils with the
 * presenter's context and use the same observer shape. Success goes to the matching show method,
 * fail to dataFailed, and error to dataError. The two requests are independent, so their replies
 * may arrive in either order.
 */
package com.fenvoza.ipmph.app.module.protocol.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ProtocolListBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;

public class ProtocolListPresenter extends BaseMVPPresenter<ProtocolListContract.IProtocolListView> implements ProtocolListContract.IProtocolListPresenter {

    @Override
    public void getProtocolList(String siteID,String userID, String page,String rows) {
        // Page and rows are passed on as strings without changes. The caller and the server decide
        // what page numbering they use.
        RequestUtils.init(context).getProtocolList(siteID,userID,page,rows,new BaseObserver<ProtocolListBean>(context) {
            @Override
            protected void onHandleSuccess(ProtocolListBean bean) {
                // The page is passed on whole; the view decides whether to append it to the list
                // it shows or replace that list.
                if (isViewAttached()) {
                    getView().showProtocolList(bean);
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
    public void getUnReadMessageCount(String ipmphID, String token) {
        // The token is sent along with the id. This presenter stores neither of them between
        // calls.
        RequestUtils.init(context).getHomeUnReadMessageCount(ipmphID,token, new BaseObserver<UnReadMessageBean>(context) {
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
