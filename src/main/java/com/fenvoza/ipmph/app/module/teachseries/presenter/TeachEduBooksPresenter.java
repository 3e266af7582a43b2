/*
 * Loads the teaching-edition book list for a stage phase and period and forwards it to the
 * attached view. It also sends a batch micro-video schedule upload for a user. The book request
 * reports success, failure and error back to the view. The upload's callbacks pass nothing on.
 */
package com.fenvoza.ipmph.app.module.teachseries.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.TeachEduBooksBean;

import java.util.List;

public class TeachEduBooksPresenter extends BaseMVPPresenter<TeachEduBooksContract.ITeachEduBooksView>
    implements TeachEduBooksContract.ITeachEduBooksPresenter{
    @Override
    public void getTeachEduBooks(String stagePhaseID, String periodID) {
        // When the context is null, the book request is skipped and the view receives no callback.
        if (context == null){
            return;
        }
        RequestUtils.init(context).getTeachEduBook(stagePhaseID, periodID, new BaseObserver<BaseBean<List<TeachEduBooksBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<TeachEduBooksBean>> baseBean) {
                // The view may have been detached while the request was pending, so each callback
                // checks isViewAttached before calling getView().
                if (isViewAttached())
                    getView().showTeachEduBooks(baseBean);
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

    @Override
    public void batchUploadMicroVideoSchedule(String userName, String pointIDs) {
        // userName and pointIDs go to bachUploadMicroVideoSchedule as given. The three callbacks
        // below leave the view untouched, so neither success nor failure of the upload reaches it.
        RequestUtils.init(context).bachUploadMicroVideoSchedule(userName, pointIDs, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean s) {

            }

            @Override
            protected void onHandleFail(String code, String msg) {

            }

            @Override
            protected void onHandleError(String msg) {

            }
        });
    }
}
