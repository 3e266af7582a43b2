/*
 * Loads a course catalog through RequestUtils and passes the outcome to the attached catalog view.
 * Success goes to showCatalogList, a failure code and message go to dataFailed, and other errors
 * go to dataError. Each callback first checks that the view is still attached, so a response that
 * arrives after the view detaches is dropped.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import android.util.Log;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CourseCatalogBuyBean;

public class CourseCatalogPresenter extends BaseMVPPresenter<CourseCatalogContract.ICourseCatalogView> implements CourseCatalogContract.ICourseCatalogPresenter{

    @Override
    public void getCourseCatalogList(String token, String siteID, String courseID, String courseName, String userGuid, String columnGuid, String cert) {
        // The seven strings go to the request in the order they arrive, and the observer is built
        // with the presenter's context.
        RequestUtils.init(context).getCourseCatalogList(token, siteID, courseID, courseName, userGuid, columnGuid, cert, new BaseObserver<CourseCatalogBuyBean>(context) {
            @Override
            protected void onHandleSuccess(CourseCatalogBuyBean courseCatalogBuyBean) {
                if (isViewAttached() && isViewAttached()) {
                    // Logs the whole response at error level before it is shown.
                    Log.e("catalogBuyBean","===getCourseCatalogList:"+ courseCatalogBuyBean);
                    getView().showCatalogList(courseCatalogBuyBean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String failInfo) {
                if (isViewAttached()) {
                    getView().dataFailed(errorCode, failInfo);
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
