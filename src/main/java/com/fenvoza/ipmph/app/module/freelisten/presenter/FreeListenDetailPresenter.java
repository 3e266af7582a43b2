/*
 * Fetches free-listen detail data through RequestUtils and sends the outcome to the attached view.
 * Success goes to showFreeListenDetail, a failure with a code goes to dataFailed, and any other
 * error goes to dataError. Each callback checks isViewAttached first, so a result that arrives
 * after the view has detached is dropped.
 */
package com.fenvoza.ipmph.app.module.freelisten.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.FreeListenDetailBean;

public class FreeListenDetailPresenter extends BaseMVPPresenter<FreeListenDetailContract.IFreeListenDetailView> implements FreeListenDetailContract.IFreeListenDetailPresenter {
    @Override
    public void getFreeListenDetail(String freeId, String lessonDirectoryId, String token) {
        // context is inherited from the base presenter and is used both to obtain the request
        // helper and to build the observer.
        RequestUtils.init(context).getFreeListenDetail(freeId, lessonDirectoryId, token, new BaseObserver<FreeListenDetailBean>(context) {
            @Override
            protected void onHandleSuccess(FreeListenDetailBean freeListenDetailBean) {
                if (isViewAttached()){
                    getView().showFreeListenDetail(freeListenDetailBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String error) {
                if(isViewAttached()){
                    getView().dataFailed(code,error);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()){
                    getView().dataError(error);
                }
            }
        });
    }
}
