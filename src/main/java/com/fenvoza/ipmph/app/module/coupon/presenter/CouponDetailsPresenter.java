/*
 * Sends a coupon purchase request from the view to RequestUtils and returns the response to the
 * coupon details view. One observer maps the three outcomes: success passes the whole wrapped
 * result to showCouponDetails, a failure with a code goes to dataFailed, and an error message goes
 * to dataError.
 */
package com.fenvoza.ipmph.app.module.coupon.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CouponDetailsBean;
import com.fenvoza.ipmph.app.module.coupon.presenter.CouponDetailsContract.ICouponDetailsPresenter;
import com.fenvoza.ipmph.app.module.coupon.presenter.CouponDetailsContract.ICouponDetailsView;

public class CouponDetailsPresenter extends BaseMVPPresenter<ICouponDetailsView> implements ICouponDetailsPresenter {


    @Override
    public void getCouponDetails(String token, String PhoneId, String username, String userTel, String couponId, String IsPay, String BuyType) {
        // All seven arguments are passed on unchanged and in the same order, and context is the
        // field inherited from the base presenter.
        RequestUtils.init(context).getCouponDetails(token, PhoneId, username, userTel, couponId, IsPay, BuyType, new BaseObserver<BaseBean<CouponDetailsBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<CouponDetailsBean> result) {
                // Each callback checks isViewAttached first, so a response that arrives after the
                // view has detached is dropped and never reaches it.
                if (isViewAttached()) {
                    getView().showCouponDetails(result);
                }
            }

            @Override
            protected void onHandleFail(String code, String errorMsg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, errorMsg);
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
