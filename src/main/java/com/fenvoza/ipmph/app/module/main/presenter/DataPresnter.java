/*
 * Requests one page of study materials for an exam type through RequestUtils and passes it to the
 * view unchanged. The presenter keeps no paging state, so each call is one page. A server failure
 * with its code goes to dataFailed and any other error to dataError.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ProFileDownLoadBean;

import java.util.List;

/**
 * Presenter for the study materials list of one exam type, paged by the caller.
 */
public class DataPresnter extends BaseMVPPresenter<DataContract.IDataContractView> implements DataContract.IDataPresenter {
    @Override
    public void getProfileList(String examType, String pageIndex, String pageSize) {
        RequestUtils.init(context).getDownloadFile(examType, pageIndex, pageSize, new BaseObserver<BaseBean<List<ProFileDownLoadBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<ProFileDownLoadBean>> bean) {
                // The reply may arrive after the screen is closed, so without an attached view the
                // page is discarded.
                if (isViewAttached()) {
                    getView().showDataList(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code, message);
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
