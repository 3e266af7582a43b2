/*
 * Implements the verification presenter by sending each request through RequestUtils, built from
 * the presenter's context, and passing the outcome back to the attached view. Each request gets
 * its own BaseObserver with three callbacks. A success goes to the matching show method, a failure
 * code and message go to dataFailed, and an error string goes to dataError. Every callback checks
 * isViewAttached first, so a result that arrives after the view has detached is dropped and
 * nothing is shown.
 */
package com.fenvoza.ipmph.app.module.login.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.SmsLoginBean;
import com.fenvoza.ipmph.app.bean.SocialRegisterBean;
import com.fenvoza.ipmph.app.bean.UserInfo;

public class VertifyInfoPresenter extends BaseMVPPresenter<VertifyInfoContract.IBindView>
		implements VertifyInfoContract.IBindPresenter {

	@Override
	public void getVertify(String platFormcode, String openid, String unionid, String username, String password) {
		// Passes the five credential arguments on in the same order they were received.
		RequestUtils.init(context).socialRegistVertify(platFormcode, openid, unionid, username, password,
				new BaseObserver<SocialRegisterBean>(context) {
					@Override
					protected void onHandleSuccess(SocialRegisterBean socialRegisterBean) {
						if (isViewAttached()) {
							getView().showVertify(socialRegisterBean);
						}
					}

					@Override
					protected void onHandleFail(String failCode, String msg) {
						if (isViewAttached()) {
							// All three requests report failures through this same dataFailed
							// call, so the view cannot tell from the call which request failed.
							getView().dataFailed(failCode, msg);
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
	public void getUserData(String token) {
		RequestUtils.init(context).getUserData(token, new BaseObserver<BaseBean<UserInfo>>(context) {
			@Override
			protected void onHandleSuccess(BaseBean<UserInfo> userInfoBaseBean) {
				if (isViewAttached()) {
					// Only the payload is unwrapped here. In contrast, getSmsVertify below hands
					// the view the whole BaseBean.
					getView().showUserData(userInfoBaseBean.getData());
				}
			}

			@Override
			protected void onHandleFail(String failCode, String msg) {
				if (isViewAttached()) {
					getView().dataFailed(failCode, msg);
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
	public void getSmsVertify(String phoneNumber, String checkCode, String publicPlatUid, String platUid) {
		RequestUtils.init(context).getSmsVertify(phoneNumber, checkCode, publicPlatUid, platUid,
				new BaseObserver<BaseBean<SmsLoginBean>>(context) {
					@Override
					protected void onHandleSuccess(BaseBean<SmsLoginBean> socialLoginBean) {
						if (isViewAttached()) {
							getView().showSmsVertify(socialLoginBean);
						}
					}

					@Override
					protected void onHandleFail(String failCode, String msg) {
						if (isViewAttached()) {
							getView().dataFailed(failCode, msg);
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
