/*
 * Sends each card-activation request through a RequestUtils built from the inherited context and
 * hands the response to the attached view. Every method attaches an anonymous BaseObserver with
 * three callbacks: success goes to the matching show method, a fail with code and message goes to
 * dataFailed, and an error string goes to dataError. The four calls keep no state of their own
 * beyond the inherited context and view reference, so they can be made in any order.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ActivateCardBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;

import java.util.List;

public class ActivateCardPresenter extends BaseMVPPresenter<ActivateCardContract.IActivateCardView> implements ActivateCardContract.IActivateCardPresenter {

    @Override
    public void getActivateCardList(String code, String ip, String timemills) {
        RequestUtils.init(context)
                .getActivateCardList(code, ip, timemills, new BaseObserver<BaseBean<List<ActivateCardBean>>>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBean<List<ActivateCardBean>> baseBean) {
                        // Each callback checks isViewAttached before calling getView, so a
                        // response that arrives after the view detaches is dropped rather than
                        // delivered.
                        if (isViewAttached()) getView().showActicateCardList(baseBean);
                    }

                    @Override
                    protected void onHandleFail(String code, String msg) {
                        // Fail and error paths share the base view's dataFailed and dataError, so
                        // these calls alone do not tell the view which of the four requests
                        // failed.
                        if (isViewAttached()) getView().dataFailed(code, msg);
                    }

                    @Override
                    protected void onHandleError(String e) {
                        if (isViewAttached()) getView().dataError(e);
                    }
                });
    }

    /**
     * The two inputs are passed by position to getCardActicvate as its first and second arguments.
     * The contract declares them as code and ip, so callers should rely on order rather than
     * names.
     */
    @Override
    public void getCardActivateRes(String cardNo, String password) {
        RequestUtils.init(context)
                .getCardActicvate(cardNo, password, new BaseObserver<BaseBean<ActivateCardBean>>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBean<ActivateCardBean> card) {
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

    @Override
    public void getUnReadMessageCount(String dataType, String status) {
        // The observer is typed UnReadMessageBean, so the view receives the response body without
        // a BaseBean wrapper, unlike the three card requests.
        RequestUtils.init(context)
                .getHomeUnReadMessageCount(dataType, status, new BaseObserver<UnReadMessageBean>(context) {
                    @Override
                    protected void onHandleSuccess(UnReadMessageBean content) {
                        if (isViewAttached()) getView().showUnReadMessageCount(content);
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
