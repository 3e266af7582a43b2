/*
 * Implements the order detail presenter. Each contract request becomes one network call on the
 * helper returned by RequestUtils.init(context), paired with an anonymous BaseObserver that routes
 * the response back to the view. Every method follows the same three-way pattern: a result goes to
 * the matching show method, a failure with code and message goes to dataFailed, and an error
 * description goes to dataError. Each callback first checks isViewAttached, because a response can
 * arrive after the screen has detached. The class declares no fields, and context and getView()
 * come from BaseMVPPresenter.
 */
package com.fenvoza.ipmph.app.module.shop.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CodeBean;
import com.fenvoza.ipmph.app.bean.CouponBean;
import com.fenvoza.ipmph.app.bean.OrderPayBean;
import com.fenvoza.ipmph.app.bean.OrderPreviewBean;
import com.fenvoza.ipmph.app.bean.OrderSubmitBean;
import com.fenvoza.ipmph.app.bean.ProtocolDistrictBean;

import java.util.List;

/**
 * The methods share no state, so they can be called in any order and more than once. Each call
 * opens its own request.
 */
public class OrderDetailPresenter extends BaseMVPPresenter<OrderDetailContract.IOrderDetailView> implements OrderDetailContract.IOrderDetailPresenter {

    @Override
    public void getOrderPreview(String uId, String szQuestionPackCodes, String szCouponCodes, String bCheckBagPack, String InvoiceTaxNumberCode, String isInvoice, String Invoice, String szOrderAddressCode, String szOrderDistributionCode) {
        // A helper is obtained per call from the inherited context, and the observer is built with
        // the same context. The nine arguments are forwarded in the order received.
        RequestUtils.init(context).getOrderPreview(uId, szQuestionPackCodes, szCouponCodes, bCheckBagPack, InvoiceTaxNumberCode, isInvoice, Invoice, szOrderAddressCode, szOrderDistributionCode, new BaseObserver<OrderPreviewBean>(context) {
            @Override
            protected void onHandleSuccess(OrderPreviewBean orderPreviewBean) {
                // The response may come back after the view has detached. Skipping delivery then
                // keeps the callback from calling into a view that is gone.
                if (isViewAttached()) {
                    getView().showOrderPreview(orderPreviewBean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMessage) {
                // A failure carries both a code and a message, and both are passed to the view
                // unchanged.
                if (isViewAttached()) {
                    getView().dataFailed(errorCode, errorMessage);
                }

            }

            @Override
            protected void onHandleError(String errorDesc) {
                // An error carries only a description, so the view gets dataError instead of
                // dataFailed and has no code to branch on.
                if (isViewAttached()) {
                    getView().dataError(errorDesc);
                }

            }
        });
    }

    @Override
    public void getOrderSubmit(String keyValue, String uId, String bCheckBagPack, String InvoiceTaxNumberCode, String isInvoice,
                               String Invoice, String szOrderCity, String szOrderExpress, String strOrderAddress, String strPlaceAddress,
                               String szOrderAddressCode, String szOrderDistributionCode, String szOrderName, String szOrderPhone,
                               String szOrderRemark, String szPointchangeCode, String szProvincialCode, String szQuestionPackCodes,
                               String szCouponCodes, String szWorkAddress) {
        // All twenty arguments are forwarded positionally. Because every one is a string,
        // reordering this list would still compile but would send fields to the wrong slots.
        RequestUtils.init(context).getOrderSubmit(keyValue, uId, bCheckBagPack, InvoiceTaxNumberCode, isInvoice, Invoice, szOrderCity,
                szOrderExpress, strOrderAddress, strPlaceAddress, szOrderAddressCode, szOrderDistributionCode, szOrderName, szOrderPhone,
                szOrderRemark, szPointchangeCode, szProvincialCode, szQuestionPackCodes, szCouponCodes, szWorkAddress, new BaseObserver<OrderSubmitBean>(context) {
                    @Override
                    protected void onHandleSuccess(OrderSubmitBean orderSubmitBean) {
                        if (isViewAttached()) {
                            // The submit result is only handed to the view. This method never
                            // starts a payment, so getOrderPay has to be called separately.
                            getView().showOrderSubmit(orderSubmitBean);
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
        // orderReMonery is passed through as a string without parsing or rounding.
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
    public void getProtocolDistrict() {
        // The method takes no arguments, so every call sends the same request. Nothing is cached,
        // so repeated calls repeat the network round trip.
        RequestUtils.init(context).getProtocolDistrict(new BaseObserver<ProtocolDistrictBean>(context) {
            @Override
            protected void onHandleSuccess(ProtocolDistrictBean data) {
                if (isViewAttached()) {
                    getView().showProtocolDistrict(data);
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
    public void codeVertify(String uId, String productCede, String card, String code) {
        // Arguments go to the helper's codeVertify in the order uId, productCede, card, code.
        RequestUtils.init(context).codeVertify(uId, productCede, card, code, new BaseObserver<CodeBean>(context) {
            @Override
            protected void onHandleSuccess(CodeBean data) {
                if (isViewAttached()) {
                    getView().showCodeVertify(data);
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
    public void getCouponList(String uId, String productCodes, String isShow, String isInvoice, String currentPage, String pageSize) {
        // Calls the helper's couponList. The observer is typed with the full
        // BaseBean<List<CouponBean>>, so the wrapper reaches showCouponList without being
        // unpacked.
        RequestUtils.init(context).couponList(uId, productCodes, isShow, isInvoice, currentPage, pageSize, new BaseObserver<BaseBean<List<CouponBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<CouponBean>> data) {
                if (isViewAttached()) {
                    getView().showCouponList(data);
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
}
