/*
 * Sends book activation and activation-history requests through RequestUtils and passes each reply
 * to the view. Both methods create a BaseObserver from the inherited context. Each callback checks
 * isViewAttached before calling the view, so a reply that arrives after detaching is dropped.
 * Results go to the matching show method, server failures go to dataFailed with a code and a
 * message, and other errors go to dataError.
 */
package com.fenvoza.ipmph.app.module.book.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.BookActivationBeanHistory;

public class BookActivationPresenter extends BaseMVPPresenter<BookActivationContract.IBookActivationView> implements BookActivationContract.IBookActivationPresenter {

    @Override
    public void getBookActivationHistory(String userName, String pageIndex, String pageSize) {
        // The paging strings are forwarded unchanged, so any page numbering rules are left to the
        // request layer and the server.
        RequestUtils.init(context).getBookActivationHistory(userName, pageIndex, pageSize, new BaseObserver<BookActivationBeanHistory>(context) {

            @Override
            protected void onHandleSuccess(BookActivationBeanHistory bookActivationBeanHistory) {
                // The view gets the parsed history object exactly as the observer delivers it.
                if (isViewAttached()) {
                    getView().showBookActivationHistory(bookActivationBeanHistory);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);

                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    @Override
    public void getBookActivation(String BookNo, String CardNo, String UserName) {
        // The activation reply is passed on as BaseBean<Object>, so the view sees only its wrapper
        // and none of its payload.
        RequestUtils.init(context).getBookActivation(BookNo, CardNo, UserName, new BaseObserver<BaseBean<Object>>(context) {

            @Override
            protected void onHandleSuccess(BaseBean<Object> BookActivationBean) {
                if (isViewAttached()) {
                    getView().showBookActivation(BookActivationBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    // Failures from both requests go to the same dataFailed method, so the view
                    // cannot tell from the call which request failed.
                    getView().dataFailed(code, msg);

                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }
}
