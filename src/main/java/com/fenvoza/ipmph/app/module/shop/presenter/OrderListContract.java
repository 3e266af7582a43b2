/*
 * Contract for the order list screen. The presenter side issues list, pay, unread-count, cancel
 * and check requests, and the view side receives each answer through its own show method. Errors
 * reach the view through the dataFailed and dataError callbacks from BaseMVPView.
 */
package com.fenvoza.ipmph.app.module.shop.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.OrderListBean;
import com.fenvoza.ipmph.app.bean.OrderPayBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;

public interface OrderListContract {

    interface IOrderListPresenter extends MVPPresenter<IOrderListView> {
        /**
         * All six values are strings, including the page number and flags, and they are forwarded
         * unchanged.
         */
        void getOrderList(String keyValue, String uId, String listState, String currentPage, String isOverTimeOpen, String appSource);

        void getOrderPay(String keyValue,
                         String szOrderCode,
                         String uId,
                         String orderReMonery);

        void getUnReadMessageCount(String keyValue,
                                   String uCenter);

        void getOrderCancle(String keyValue, String uId, String szOrderCode);

        /**
         * These parameter names differ from the implementing method's names. Arguments are
         * positional, so only their order matters.
         */
        void getIsCheckRes(String openorderimport, String uId, String OrderArea);
    }

    interface IOrderListView extends BaseMVPView {
        void showOrderList(OrderListBean orderListBean);

        void showOrderPay(OrderPayBean orderPayBean);

        void showUnReadMessageCount(UnReadMessageBean unReadMessageBean);

        /**
         * Carries no data: the view only learns that a cancel succeeded.
         */
        void showOrderCancleRes();

        /**
         * Takes a status and a message as strings. The presenter calls it both on success and on a
         * failed answer.
         */
        void showIsCheckRes(String s, String s1);
    }
}
