/*
 * Fetches the teaching series list for one test phase ID. It hands the result, the failure code
 * and message, or the error message to the view while it is attached.
 */
package com.fenvoza.ipmph.app.module.teachseries.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.TeachSeriesBean;

import java.util.List;

public class TeachSeriesPresenter extends BaseMVPPresenter<TeachSeriesContract.ITeachSeariesView>
        implements TeachSeriesContract.ITeachSeariesPresenter {

    @Override
    public void getTeachSeariesData(String testPhaseID) {
        // With no context, the method returns at once and sends no request, so the view gets no
        // callback.
        if (context == null) {
            return;
        }
        RequestUtils.init(context).getTeachSeriesData(testPhaseID, new BaseObserver<BaseBean<List<TeachSeriesBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<TeachSeriesBean>> baseBean) {
                // On success the view's getTeachSeariesList gets the whole BaseBean, including the
                // list.
                if (isViewAttached())
                    getView().getTeachSeariesList(baseBean);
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
