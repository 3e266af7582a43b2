/*
 * Defines the contract between the order detail screen and its presenter. The presenter side lists
 * the requests the screen can start, and the view side lists the callbacks that receive each
 * result. Each request has a matching show method on the view: preview, submit, pay, district,
 * code check and coupons. Failures come back through the dataFailed and dataError callbacks that
 * the view inherits from BaseMVPView. Every parameter is a string, so the caller must format
 * flags, codes, amounts and page numbers before calling.
 */
package com.fenvoza.ipmph.app.module.shop.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CodeBean;
import com.fenvoza.ipmph.app.bean.CouponBean;
import com.fenvoza.ipmph.app.bean.OrderPayBean;
import com.fenvoza.ipmph.app.bean.OrderPreviewBean;
import com.fenvoza.ipmph.app.bean.OrderSubmitBean;
import com.fenvoza.ipmph.app.bean.ProtocolDistrictBean;

import java.util.List;

public interface OrderDetailContract {


    /**
     * The MVPPresenter type parameter binds this to IOrderDetailView, so an implementation can
     * only drive a view of this contract.
     */
    interface IOrderDetailPresenter extends MVPPresenter<IOrderDetailView> {
        /**
         * The values are forwarded unchanged and the result arrives later through
         * showOrderPreview, not as a return value.
         */
        void getOrderPreview(String uId, String szQuestionPackCodes, String szCouponCodes, String bCheckBagPack, String InvoiceTaxNumberCode, String isInvoice, String Invoice, String szOrderAddressCode, String szOrderDistributionCode);

        /**
         * Takes every delivery, invoice, coupon, point and remark field in one call. The
         * parameters are positional strings, so two swapped arguments still compile but send the
         * wrong fields.
         */
        void getOrderSubmit(String keyValue,
                            String uId,
                            String bCheckBagPack,
                            String InvoiceTaxNumberCode,
                            String isInvoice,
                            String Invoice,
                            String szOrderCity,
                            String szOrderExpress,
                            String strOrderAddress,
                            String strPlaceAddress,
                            String szOrderAddressCode,
                            String szOrderDistributionCode,
                            String szOrderName,
                            String szOrderPhone,
                            String szOrderRemark,
                            String szPointchangeCode,
                            String szProvincialCode,
                            String szQuestionPackCodes,
                            String szCouponCodes,
                            String szWorkAddress
        );

        /**
         * A separate request from getOrderSubmit, and nothing in the contract chains the two.
         * orderReMonery is a string, so no numeric checks apply at this level.
         */
        void getOrderPay(String keyValue,
                         String szOrderCode,
                         String uId,
                         String orderReMonery);

        void getProtocolDistrict();

        void codeVertify(String uId,
                         String productCede,
                         String card,
                         String code);

        /**
         * currentPage and pageSize are strings, so any paging arithmetic stays with the caller.
         */
        void getCouponList(String uId,
                           String productCodes,
                           String isShow,
                           String isInvoice,
                           String currentPage,
                           String pageSize);
    }

    /**
     * Each method receives the result of one presenter request. Error reporting comes from
     * BaseMVPView rather than being declared here.
     */
    interface IOrderDetailView extends BaseMVPView {
        void showOrderPreview(OrderPreviewBean orderPreviewBean);

        void showOrderSubmit(OrderSubmitBean orderSubmitBean);

        void showOrderPay(OrderPayBean orderPayBean);

        void showProtocolDistrict(ProtocolDistrictBean data);

        void showCodeVertify(CodeBean data);

        /**
         * Receives the whole BaseBean wrapper rather than the bare list, so the view can read the
         * envelope's status and message as well as the coupons.
         */
        void showCouponList(BaseBean<List<CouponBean>> data);
    }

}
