/*
 * Fetches the ad for a given code through RequestUtils and hands the AdBean, taken out of its
 * BaseBean wrapper, to the attached view's getAd.
 */
package com.fenvoza.ipmph.app.module.login.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.AdBean;

public class AdPresenter extends BaseMVPPresenter<AdContract.IAdView> implements AdContract.IAdPresenter {

    @Override
    public void getAd(String adCode) {
        RequestUtils.init(context).getAd(adCode, new BaseObserver<BaseBean<AdBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<AdBean> bean) {
                // The result arrives later through the observer, so it reaches the view only while
                // isViewAttached() is true. bean.getData() strips the BaseBean wrapper before the
                // view sees it.
                if (isViewAttached()) {
                    getView().getAd(bean.getData());
                }
            }

            @Override
            protected void onHandleError(String message) {

            }

            @Override
            protected void onHandleFail(String code, String message) {

            }
        });
    }
}
