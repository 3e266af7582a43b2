/*
 * Fetches a class list through RequestUtils with the inherited context and passes the
 * ClassListBean to showClassList. Fails and errors go to the base view's dataFailed and dataError.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ClassListBean;

public class ClassListPresenter extends BaseMVPPresenter<ClassListContract.IClassListView> implements ClassListContract.IClassListPresenter {

    @Override
    public void getClassList(String classSearchKey, String productId, String roleId, String startrecord, String classTypeCode,String code) {
        RequestUtils.init(context)
                .getClassList(classSearchKey, productId, roleId, startrecord, classTypeCode,code, new BaseObserver<ClassListBean>(context) {
                    @Override
                    protected void onHandleSuccess(ClassListBean classListBean) {
                        // The isViewAttached check discards results that arrive after the view
                        // detaches instead of calling a missing view.
                        if (isViewAttached()) getView().showClassList(classListBean);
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
