package com.fenvoza.ipmph.app.module.coupon.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CouponDetailsBean;

/**
 * Pairs the coupon details view with its presenter; the presenter only reaches the view through
 * MVPPresenter, so each callback must check the view is still attached.
 */
public interface CouponDetailsContract {

    /**
     * 视图
     */
    interface ICouponDetailsView extends BaseMVPView {
        /**
         * 请求购买优惠券的信息
         */
        void showCouponDetails(BaseBean<CouponDetailsBean> result);
    }

    /**
     * 中介
     */
    interface ICouponDetailsPresenter extends MVPPresenter<ICouponDetailsView> {
         /**
         * 购买优惠券
         * @param token 用户标识，区分各个用户
         * @param PhoneId 手机唯一标识
         * @param username 用户名称
         * @param userTel 用户联系方式
         * @param couponId 优惠券ID
         * @param IsPay 是否支付优惠券金额
         * @param BuyType 购买方式
         */
        void getCouponDetails(String token, String PhoneId, String username, String userTel, String couponId, String IsPay,String BuyType);

    }
}
