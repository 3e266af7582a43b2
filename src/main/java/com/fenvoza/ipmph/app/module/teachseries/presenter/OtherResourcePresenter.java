/*
 * Loads a point's other resources, tags each returned item with the requesting user name, and
 * saves the tagged items locally. It then passes the full response, or the failure or error, to
 * the attached view.
 */
package com.fenvoza.ipmph.app.module.teachseries.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.PointData;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;

import java.util.List;

public class OtherResourcePresenter extends BaseMVPPresenter<OtherResourceContract.IOtherResView>
    implements OtherResourceContract.IOtherPresenter{

    @Override
    public void getOtherResData(final String PointID, final String UserName, final String CatalogID, String StagePhaseID, String PeriodID) {
        // RequestUtils.init and BaseObserver both take the context. When it is null, no request is
        // sent and the view gets no callback at all.
        if (context == null){
            return;
        }
        RequestUtils.init(context).getOtherResData(PointID, UserName, CatalogID, StagePhaseID,PeriodID, new BaseObserver<BaseBean<PointData>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<PointData> baseBean) {
                List<PointData.ListBean> otherList = baseBean.getData().getList();
                // A null or empty list skips both the tagging and the local save, but the view is
                // still shown the response.
                if (otherList != null && otherList.size() > 0){
                    for (PointData.ListBean listBean:otherList) {
                        // Each item gets the user name before saveOtherResources runs, so the
                        // saved items carry it. The "N" argument is passed as given.
                        listBean.setUserName(UserName);
                    }
                    PaperLocalDataSource.saveOtherResources(otherList,"N",UserName);
                }
                if (isViewAttached())
                    getView().showOtherResData(baseBean);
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
