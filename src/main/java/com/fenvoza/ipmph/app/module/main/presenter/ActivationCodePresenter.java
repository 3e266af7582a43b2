/*
 * Sends the activation and card-info requests through RequestUtils using the inherited context and
 * routes each asynchronous result to the attached view. Success goes to showCardAcviateRes or
 * showActivateCardInfo, a fail goes to dataFailed and an error goes to dataError. Both methods
 * match the corresponding ones in ActivateCardPresenter line for line and do not depend on each
 * other.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ActivateCardBean;

import java.util.List;

public class ActivationCodePresenter extends BaseMVPPresenter<ActivationCodeContract.IActivationCodeView> implements ActivationCodeContract.IActivationCodePresenter {


    /**
     * Arguments go to getCardActicvate by position, first then second, regardless of the names
     * code and ip used in the contract.
     */
    @Override
    public void getCardActivateRes(String cardNo, String password) {
        RequestUtils.init(context)
                .getCardActicvate(cardNo, password, new BaseObserver<BaseBean<ActivateCardBean>>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBean<ActivateCardBean> card) {
                       // Delivery is skipped when no view is attached, so a response that arrives
                       // after the screen detaches is discarded without notice.
                       if (isViewAttached()) getView().showCardAcviateRes(card);
                    }

                    @Override
                    protected void onHandleFail(String code, String msg) {
                        if (isViewAttached()) getView().dataFailed(code, msg);
                    }

                    @Override
                    protected void onHandleError(String e) {
                        if (isViewAttached()) getView().dataError(e);
                    }
                });
    }

    @Override
    public void getActivateCardInfo(String action, String cardkey) {
        RequestUtils.init(context)
                .getCardActivateInfo(action, cardkey, new BaseObserver<BaseBean<List<ActivateCardBean>>>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBean<List<ActivateCardBean>> baseBean) {
                        if (isViewAttached()) getView().showActivateCardInfo(baseBean);
                    }

                    @Override
                    protected void onHandleFail(String code, String msg) {
                        if (isViewAttached()) getView().dataFailed(code, msg);
                    }

                    @Override
                    protected void onHandleError(String e) {
                        if (isViewAttached()) getView().dataError(e);
                    }
                });
    }
}
