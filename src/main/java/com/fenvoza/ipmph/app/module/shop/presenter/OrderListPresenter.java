/*
 * Implements the order list presenter. Each request goes through the helper from
 * RequestUtils.init(context) with an anonymous BaseObserver, and results reach the view only while
 * it is attached. Most methods map success to a show method, failure to dataFailed and error to
 * dataError. Two methods differ: cancelling discards the response body and only signals success,
 * and the check request reports both success and failure through showIsCheckRes. No fields are
 * declared, so calls share no state.
 */
package com.fenvoza.ipmph.app.module.shop.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.OrderListBean;
import com.fenvoza.ipmph.app.bean.OrderPayBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;

public class OrderListPresenter extends BaseMVPPresenter<OrderListContract.IOrderListView> implements OrderListContract.IOrderListPresenter {

    @Override
    public void getOrderList(String keyValue, String uId, String listState, String currentPage, String isOverTimeOpen, String appSource) {
        // The six arguments are forwarded to the helper's getOrderList unchanged and in the order
        // received.
        RequestUtils.init(context).getOrderList(keyValue, uId, listState, currentPage, isOverTimeOpen, appSource, new BaseObserver<OrderListBean>(context) {
            @Override
            protected void onHandleSuccess(OrderListBean orderListBean) {
                // Delivery is skipped if the view detached while the request was in flight.
                if (isViewAttached()) {
                    getView().showOrderList(orderListBean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().dataFailed(errorCode, errorMessage);
                }

            }

            @Override
            protected void onHandleError(String errorDesc) {
                if (isViewAttached()) {
                    getView().dataError(errorDesc);
                }

            }
        });
    }

    @Override
    public void getOrderPay(String keyValue, String szOrderCode, String uId, String orderReMonery) {
        // Sends the same pay request as OrderDetailPresenter.getOrderPay, with the result
        // delivered to this screen's showOrderPay.
        RequestUtils.init(context).getOrderPay(keyValue, szOrderCode, uId, orderReMonery, new BaseObserver<OrderPayBean>(context) {
            @Override
            protected void onHandleSuccess(OrderPayBean orderPayBean) {
                if (isViewAttached()) {
                    getView().showOrderPay(orderPayBean);
                }

            }

            @Override
            protected void onHandleFail(String errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().dataFailed(errorCode, errorMessage);
                }

            }

            @Override
            protected void onHandleError(String errorDesc) {
                if (isViewAttached()) {
                    getView().dataError(errorDesc);
                }

            }
        });
    }

    @Override
    public void getUnReadMessageCount(String keyValue, String uCenter) {
        // Uses the helper's getHomeUnReadMessageCount request and delivers its bean to the view as
        // received.
        RequestUtils.init(context).getHomeUnReadMessageCount(keyValue, uCenter, new BaseObserver<UnReadMessageBean>(context) {
            @Override
            protected void onHandleSuccess(UnReadMessageBean unReadMessageBean) {
                if (isViewAttached()) {
                    getView().showUnReadMessageCount(unReadMessageBean);
                }

            }

            @Override
            protected void onHandleFail(String errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().dataFailed(errorCode, errorMessage);
                }

            }

            @Override
            protected void onHandleError(String errorDesc) {
                if (isViewAttached()) {
                    getView().dataError(errorDesc);
                }

            }
        });
    }

    @Override
    public void getOrderCancle(String keyValue, String uId, String szOrderCode) {
        // The observer uses the raw BaseBean type because only the outcome is used, not a typed
        // payload.
        RequestUtils.init(context).orderCancle(keyValue, uId, szOrderCode, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    // Nothing from baseBean reaches the view. Any change to the shown list has to
                    // come from the view itself.
                    getView().showOrderCancleRes();
                }

            }

            @Override
            protected void onHandleFail(String errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().dataFailed(errorCode, errorMessage);
                }

            }

            @Override
            protected void onHandleError(String errorDesc) {
                if (isViewAttached()) {
                    getView().dataError(errorDesc);
                }

            }
        });
    }

    @Override
    public void getIsCheckRes(String keyValue, String uId, String orderArea) {
        // Forwards keyValue, uId and orderArea, in that order, to the helper's getIsCanGoUp
        // request.
        RequestUtils.init(context).getIsCanGoUp(keyValue, uId, orderArea, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    // Appending "" turns the status into text. It also turns a null message into
                    // the text "null", so the view never receives null here.
                    getView().showIsCheckRes(baseBean.getStatus() + "", baseBean.getMessage() + "");

                }

            }

            @Override
            protected void onHandleFail(String errorCode, String errorMessage) {
                if (isViewAttached()) {
                    // A failed answer is reported through the same callback as success, with the
                    // server's code and message. The view must therefore tell the outcomes apart
                    // by the values it receives, because dataFailed is not called for this
                    // request.
                    getView().showIsCheckRes(errorCode, errorMessage);

                }

            }

            @Override
            protected void onHandleError(String errorDesc) {
                if (isViewAttached()) {
                    // Only the error case still goes to dataError, so the view needs both
                    // callbacks to see every outcome of this request.
                    getView().dataError(errorDesc);
                }

            }
        });
    }
}
