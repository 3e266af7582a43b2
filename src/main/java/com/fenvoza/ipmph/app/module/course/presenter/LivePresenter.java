/*
 * Fetches the live list, a live forecast and a live login url, and forwards each one to the
 * attached LiveView. The list and login responses arrive wrapped in BaseBean and are unwrapped
 * with getData() before delivery. The forecast observer is typed on LiveForecastBean directly, so
 * no unwrapping happens there. Failures and errors from every request go to the shared dataFailed
 * and dataError.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.LiveForecastBean;
import com.fenvoza.ipmph.app.bean.LiveListBean;
import com.fenvoza.ipmph.app.bean.LiveLoginBean;

import java.util.List;

/**
 * 直播
 *
 */
public class LivePresenter extends BaseMVPPresenter<LiveContract.LiveView> implements LiveContract.LivePresenter {

    @Override
    public void getLiveForecast(String liveId) {
        // liveId is the only input, and the whole LiveForecastBean reaches showLiveForecast.
        RequestUtils.init(context).liveForecast(liveId,new BaseObserver<LiveForecastBean>(context){
            @Override
            protected void onHandleSuccess(LiveForecastBean liveForecastBean) {
                if (isViewAttached()){
                    getView().showLiveForecast(liveForecastBean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if (isViewAttached()) {
                    getView().dataFailed(errorCode, errorMsg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().dataError(msg);
                }
            }
        });
    }

    @Override
    public void getLiveList() {
        // No argument besides the observer is passed to this request, and the unwrapped list goes
        // to showLiveList as is.
        RequestUtils.init(context).getLiveList(new BaseObserver<BaseBean<List<LiveListBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<LiveListBean>> liveList) {
                if (isViewAttached()) {
                    getView().showLiveList(liveList.getData());

                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if (isViewAttached()) {
                    getView().dataFailed(errorCode, errorMsg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().dataError(msg);
                }
            }
        });
    }

    @Override
    public void getLiveLogin(int position) {
        // The request carries no position. Instead, the anonymous observer captures position and
        // returns it unchanged with the url, so if the user taps items 2 and 5, each response
        // carries its own position back.
        RequestUtils.init(context).getLiveLogin(new BaseObserver<BaseBean<LiveLoginBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<LiveLoginBean> liveSocket) {
                if (isViewAttached()) {
                    // Only the url field is taken from the login data; the rest of LiveLoginBean
                    // is not passed on.
                    getView().showLiveLogin(liveSocket.getData().getUrl(), position);

                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if (isViewAttached()) {
                    getView().dataFailed(errorCode, errorMsg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().dataError(msg);
                }
            }
        });
    }
}
