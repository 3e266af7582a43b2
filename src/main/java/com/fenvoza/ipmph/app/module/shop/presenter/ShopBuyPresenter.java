/*
 * Connects the shop purchase screen to the network layer: each method sends one request through
 * RequestUtils and hands the asynchronous result to the attached view. The four requests fetch the
 * buyer's shop info, submit an order, fetch parameters from the weChatPay request and query the
 * payment callback. Each observer follows the same pattern: a success goes to a view method
 * specific to that request, while `onHandleFail` results go to `dataFailed` and `onHandleError`
 * messages go to `dataError`, both shared by all four requests. The code itself enforces no call
 * order between the requests.
 */
package com.fenvoza.ipmph.app.module.shop.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ShopBuyBean;
import com.fenvoza.ipmph.app.bean.WeChatBean;

public class ShopBuyPresenter extends BaseMVPPresenter<ShopBuyContract.IShopBuyView>
        implements ShopBuyContract.IShopBuyPresenter {

    @Override
    public void getShopUserInfo(String userId, String authorization, String shopId) {
        // `context` comes from BaseMVPPresenter; when it is null, no request is sent and the view
        // gets no callback of any kind, neither data nor error.
        if (context == null) {
            return;
        }

        RequestUtils.init(context).getShopBuyUserInfo(userId, authorization, shopId, new BaseObserver<ShopBuyBean>(context) {
            @Override
            protected void onHandleSuccess(ShopBuyBean mData) {
                // The response arrives later, possibly after the view has detached; in that case
                // the check makes the result be silently dropped rather than delivered to a
                // missing view.
                if (isViewAttached()) {
                    getView().showShopBuyUserInfo(mData);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached()) {
                    getView().dataError(message);
                }
            }
        });
    }

    /**
     * All twelve strings go to `getSubmitOrderData` unchanged and in the same order, so a change
     * to either signature must keep the two orders matched.
     */
    @Override
    public void getSubmitInfo(String userId, String authorization, String shopId, String shopNum, String addressId, String useredDuction, String invoice_type, String invoice, String message, String payType, String type, String addressType) {
        if (context == null) {
            return;
        }

        RequestUtils.init(context).getSubmitOrderData(userId, authorization, shopId, shopNum, addressId, useredDuction, invoice_type, invoice, message, payType, type, addressType, new BaseObserver<ShopBuyBean>(context) {
            @Override
            protected void onHandleSuccess(ShopBuyBean mData) {
                // Order submission reuses the ShopBuyBean type from the user-info request, but its
                // result is delivered to `showSubmitInfo` instead.
                if (isViewAttached()) {
                    getView().showSubmitInfo(mData);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached()) {
                    getView().dataError(message);
                }
            }
        });
    }

    @Override
    public void getWeCahtInfo(String userId, String authorization, String orderId, String priceAll, String goodsName, String payType,String type) {
        if (context == null) {
            return;
        }
        // This observer is typed on the `BaseBean<WeChatBean>` wrapper, unlike the two shop
        // requests, so the view receives the whole wrapper rather than just the inner bean.
        RequestUtils.init(context).weChatPay(userId, authorization, orderId, priceAll, goodsName, payType,type, new BaseObserver<BaseBean<WeChatBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<WeChatBean> mData) {
                if (isViewAttached()) {
                    getView().showWeChat(mData);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached()) {
                    getView().dataError(message);
                }
            }
        });
    }

    @Override
    public void getPayBackInfo(String userId, String authorization, String orderId, String paylogId, String type) {
        if (context == null) {
            return;
        }
        // The callback query uses the same `BaseBean<WeChatBean>` wrapper as the pay request, but
        // its result goes to `showPayBack`.
        RequestUtils.init(context).getPayCallBack(userId, authorization, orderId, paylogId, type, new BaseObserver<BaseBean<WeChatBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<WeChatBean> mData) {
                if (isViewAttached()) {
                    getView().showPayBack(mData);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached()) {
                    getView().dataError(message);
                }
            }
        });
    }
}
