/*
 * Drives the payment screen with two requests, order submit and order pay. Each request goes
 * through the helper from RequestUtils.init(context) with an anonymous BaseObserver. Arguments and
 * callbacks mirror those in OrderDetailPresenter: success goes to showOrderSubmit or showOrderPay,
 * a coded failure goes to dataFailed, and an error description goes to dataError, each only while
 * the view is attached. The two calls are independent and nothing here runs them in sequence, so
 * any ordering between submitting and paying is up to the caller. The class declares no fields.
 */
package com.fenvoza.ipmph.app.module.shop.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.OrderPayBean;
import com.fenvoza.ipmph.app.bean.OrderSubmitBean;

/**
 * Binds to the view and presenter interfaces of PaymentContract in this package, so the show
 * methods called below must exist on IPaymentView.
 */
public class PaymentPresenter extends BaseMVPPresenter<PaymentContract.IPaymentView> implements PaymentContract.IPaymentPresenter {
    @Override
    public void getOrderSubmit(String keyValue, String uId, String bCheckBagPack, String InvoiceTaxNumberCode, String isInvoice,
                               String Invoice, String szOrderCity, String szOrderExpress, String strOrderAddress, String strPlaceAddress,
                               String szOrderAddressCode, String szOrderDistributionCode, String szOrderName, String szOrderPhone,
                               String szOrderRemark, String szPointchangeCode, String szProvincialCode, String szQuestionPackCodes,
                               String szCouponCodes, String szWorkAddress) {
        // The twenty string arguments are forwarded positionally. A swapped pair still compiles
        // but sends the wrong field.
        RequestUtils.init(context).getOrderSubmit(keyValue, uId, bCheckBagPack, InvoiceTaxNumberCode, isInvoice, Invoice, szOrderCity,
                szOrderExpress, strOrderAddress, strPlaceAddress, szOrderAddressCode, szOrderDistributionCode, szOrderName, szOrderPhone,
                szOrderRemark, szPointchangeCode, szProvincialCode, szQuestionPackCodes, szCouponCodes, szWorkAddress, new BaseObserver<OrderSubmitBean>(context) {
                    @Override
                    protected void onHandleSuccess(OrderSubmitBean orderSubmitBean) {
                        // The result is dropped if the view detached before the response arrived.
                        if (isViewAttached()) {
                            getView().showOrderSubmit(orderSubmitBean);
                        }
                    }

                    @Override
                    protected void onHandleFail(String errorCode, String errorMessage) {
                        if (isViewAttached()) {
                            // The server's code and message go to the view unchanged, and nothing
                            // is retried.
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
        // orderReMonery is forwarded as text without any amount checks. The result reaches the
        // view only through showOrderPay.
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
                    // An error supplies only a description, so the view gets no code for this
                    // case.
                    getView().dataError(errorDesc);
                }

            }
        });
    }

}
