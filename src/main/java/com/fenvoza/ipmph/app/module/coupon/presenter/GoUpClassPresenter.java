/*
 * Runs the course-upgrade screen through two separate requests to RequestUtils: a paged course
 * list for one education level, and a check on whether one course can be upgraded. Each request
 * has its own observer, and every callback checks isViewAttached first, so results for a detached
 * view are dropped. The list request reports failures through dataFailed, while the upgrade check
 * sends both success and failure to showIsCheckRes.
 */
package com.fenvoza.ipmph.app.module.coupon.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.GoUpClassBean;
import com.fenvoza.ipmph.app.module.coupon.presenter.GoUpClassContract.IGoUpClassPresenter;
import com.fenvoza.ipmph.app.module.coupon.presenter.GoUpClassContract.IGoUpClassView;

public class GoUpClassPresenter extends BaseMVPPresenter<IGoUpClassView> implements IGoUpClassPresenter {


    @Override
    public void getClassList(String token, String PhoneId, String EducationId, String PageIndex, String PageSize) {
        // The paging values stay strings and are forwarded as given, and the observer is typed on
        // GoUpClassBean itself, so showClassList receives it directly.
        RequestUtils.init(context).goUpClassList(token, PhoneId, EducationId, PageIndex, PageSize, new BaseObserver<GoUpClassBean>(context) {
            @Override
            protected void onHandleSuccess(GoUpClassBean result) {
                if (isViewAttached()) {
                    getView().showClassList(result);
                }
            }

            @Override
            protected void onHandleFail(String code, String errorMsg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, errorMsg);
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
    public void getIsCheckRes(String token, String PhoneId, String ClassLgId) {
        RequestUtils.init(context).getIsCanGoUp(token, PhoneId, ClassLgId, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean result) {
                if (isViewAttached()) {
                    // Status and message become strings by concatenation with an empty string, so
                    // a null message arrives as the text "null".
                    getView().showIsCheckRes("" + result.getStatus(), "" + result.getMessage());

                }
            }

            @Override
            protected void onHandleFail(String code, String errorMsg) {
                // Unlike getClassList, a failure code and message go to showIsCheckRes, so the
                // view reads one status and message pair for both outcomes, and only onHandleError
                // reaches dataError.
                if (isViewAttached()) {
                    getView().showIsCheckRes(code, errorMsg);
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
