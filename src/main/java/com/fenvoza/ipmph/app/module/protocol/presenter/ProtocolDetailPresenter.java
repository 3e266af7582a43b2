/*
 * Runs three requests for the protocol detail screen: loading one protocol for a user, submitting
 * a signature with mailing details, and loading the district list. Each builds a fresh request
 * through RequestUtils with the presenter's context. It hands that request an observer whose
 * success callback passes the parsed bean unchanged to the matching view method. Fail and error
 * outcomes go to the base view's dataFailed and dataError. No state is kept between calls, so
 * their replies may arrive in any order.
 */
package com.fenvoza.ipmph.app.module.protocol.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ProtocolDetailBean;
import com.fenvoza.ipmph.app.bean.ProtocolDistrictBean;

public class ProtocolDetailPresenter extends BaseMVPPresenter<ProtocolDetailContract.IProtocolDetailView> implements ProtocolDetailContract.IProtocolDetailPresenter {

    @Override
    public void getProtocolDetail(String id, String userId) {
        RequestUtils.init(context).getProtocolDetail(id, userId, new BaseObserver<ProtocolDetailBean>(context) {
            @Override
            protected void onHandleSuccess(ProtocolDetailBean bean) {
                // A reply can come back after the view has detached, and this check drops it in
                // that case.
                if (isViewAttached()) {
                    getView().showProtocolDetail(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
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
    public void getSignProtocol(String ipmphID, String userName, String protocolID, String date, String nation, String province, String city, String address, String post, String contactPhone, String signType) {
            RequestUtils.init(context).getSignProtocol(ipmphID, userName, protocolID, date, nation, province, city, address, post, contactPhone, signType, new BaseObserver<BaseBean>(context) {
                @Override
                protected void onHandleSuccess(BaseBean bean) {
                    if (isViewAttached()) {
                        // The base bean is passed on whole, so the view decides from its contents
                        // whether signing succeeded.
                        getView().showSignProtocol(bean);
                    }
                }

                @Override
                protected void onHandleFail(String code, String msg) {
                    if (isViewAttached()) {
                        // A fail callback carries a code and a message, while an error carries
                        // only a message. They reach different view methods.
                        getView().dataFailed(code, msg);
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
    public void getProtocolDistrict() {
        RequestUtils.init(context).getProtocolDistrict(new BaseObserver<ProtocolDistrictBean>(context) {
            @Override
            protected void onHandleSuccess(ProtocolDistrictBean bean) {
                if (isViewAttached()) {
                    getView().showProtocolDistrict(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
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
