/*
 * Declares the contract for the buy screen. The presenter side requests user info, WeChat payment
 * info, the payment result and order submission, and the view side receives each result. Unlike
 * the other contracts, this is a class holding public nested interfaces. Implementations reference
 * the nested interfaces the same way as in the other contracts.
 */
package com.fenvoza.ipmph.app.module.shop.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ShopBuyBean;
import com.fenvoza.ipmph.app.bean.WeChatBean;

public class ShopBuyContract {
    public interface IShopBuyPresenter extends MVPPresenter<IShopBuyView> {
        void getShopUserInfo(String uId, String productCode, String productType);

        void getWeCahtInfo(String keyValue, String clientIp, String szPayReMonery, String szOrderCode, String szOrderNo, String szBody, String szProducDetailName);

        void getPayBackInfo(String keyValue, String outTradeNo, String totalFee, String uId, String orderKey);

        /**
         * All twelve parameters are strings and positional, so the call site must keep this exact
         * order.
         */
        void getSubmitInfo(String keyValue, String uId, String bCheckBagPack, String isInvoice, String InvoiceCode, String strOrderAddress, String strPlaceAddress, String szOrderName, String szOrderPhone, String szOrderRemark, String szProvincialCode, String szOrderCity);
    }

    public interface IShopBuyView extends BaseMVPView {
        void showShopBuyUserInfo(ShopBuyBean shopBuyBean);

        /**
         * Both WeChat callbacks take the BaseBean wrapper around WeChatBean, so the view sees the
         * envelope's status along with the payload.
         */
        void showWeChat(BaseBean<WeChatBean> weChatBean);

        void showPayBack(BaseBean<WeChatBean> data);

        /**
         * The submit result uses ShopBuyBean, the same type the user-info callback receives.
         */
        void showSubmitInfo(ShopBuyBean shopBuyBean);
    }
}
