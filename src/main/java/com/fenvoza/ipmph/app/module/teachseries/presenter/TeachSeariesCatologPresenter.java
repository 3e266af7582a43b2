/*
 * Requests the teaching catalog for a stage phase and period through RequestUtils. It forwards the
 * response, the failure code and message, or the error message to the view.
 */
package com.fenvoza.ipmph.app.module.teachseries.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.TeacheCatalogBean;

import java.util.List;

public class TeachSeariesCatologPresenter extends BaseMVPPresenter<TeachSeariesCatologContract.IView>
    implements TeachSeariesCatologContract.IPresenter{
    @Override
    public void getTeachCatalogData(String StagePhaseID, String PeriodID) {
        // A null context ends the call before any request is made, so the view receives none of
        // the three callbacks.
        if (context == null){
            return;
        }
        RequestUtils.init(context).getTeachCatalog(StagePhaseID, PeriodID, new BaseObserver<BaseBean<List<TeacheCatalogBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<TeacheCatalogBean>> baseBean) {
                // Each callback checks isViewAttached, because the view may have been detached
                // while the request was pending.
                if (isViewAttached())
                    getView().showTeachCatalogData(baseBean);
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached())
                    getView().dataFailed(code, msg);
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached())
                    getView().dataError(msg);
            }
        });
    }
}
