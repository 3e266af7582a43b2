/*
 * Sends add-address and district requests through RequestUtils and passes each reply to the
 * attached view. Each call creates a BaseObserver, built from the inherited context, whose
 * success, failure and error callbacks first check isViewAttached. As a result, a reply that
 * arrives after the view has detached is dropped. Server-reported failures go to dataFailed with a
 * code and a message, while other errors go to dataError as a single string.
 */
package com.fenvoza.ipmph.app.module.book.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ProtocolDistrictBean;

public class AddAddressPresenter extends BaseMVPPresenter<AddAddressContract.IAddAddressView> implements AddAddressContract.IAddAddressPresenter {


    @Override
    public void AddAddress(String Name, String Phone, String Province, String City, String District, String Address,String SetDefault) {
        // The seven fields are forwarded in the same order they were received; the result is
        // passed on as BaseBean<Object> without reading its payload.
        RequestUtils.init(context).addAddress(Name, Phone, Province, City, District, Address, SetDefault, new BaseObserver<BaseBean<Object>>(context) {

            @Override
            protected void onHandleSuccess(BaseBean<Object> addAddressBean) {
                // Checking attachment at reply time, not at request time, keeps a late response
                // from reaching a view that has already detached.
                if (isViewAttached()) {
                    getView().showAddAddress(addAddressBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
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

    @Override
    public void getProtocolDistrict() {
        // Takes no arguments, and its callbacks have the same attachment checks and failure
        // routing as AddAddress.
        RequestUtils.init(context).getProtocolDistrict( new BaseObserver<ProtocolDistrictBean>(context) {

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
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }
}
