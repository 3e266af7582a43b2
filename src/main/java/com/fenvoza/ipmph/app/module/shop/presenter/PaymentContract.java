/*
 * Pairs the shop payment presenter with its view through MVPPresenter's type parameter: the screen
 * calls the two presenter methods, and results come back on the matching show method.
 */
package com.fenvoza.ipmph.app.module.shop.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.OrderPayBean;
import com.fenvoza.ipmph.app.bean.OrderSubmitBean;

/**
 * Contract pairing the payment presenter with its view: submit and pay, each with its show method;
 * failures go to the view's shared dataFailed or dataError callbacks.
 */
public interface PaymentContract {

    interface IPaymentPresenter extends MVPPresenter<IPaymentView> {
        /**
         * Every order field, flags included, travels as a String and is matched by position, so
         * callers must keep this argument order.
         */
        void getOrderSubmit(String keyValue, String uId, String bCheckBagPack, String InvoiceTaxNumberCode, String isInvoice,
                            String Invoice, String szOrderCity, String szOrderExpress, String strOrderAddress, String strPlaceAddress,
                            String szOrderAddressCode, String szOrderDistributionCode, String szOrderName, String szOrderPhone,
                            String szOrderRemark, String szPointchangeCode, String szProvincialCode, String szQuestionPackCodes,
                            String szCouponCodes, String szWorkAddress);

        /**
         * orderReMonery is passed as a String as well; the code of the order to pay goes in
         * szOrderCode.
         */
        void getOrderPay(String keyValue, String szOrderCode, String uId, String orderReMonery);
    }

    interface IPaymentView extends BaseMVPView {
        void showOrderSubmit(OrderSubmitBean orderSubmitBean);

        void showOrderPay(OrderPayBean orderPayBean);
    }
}
