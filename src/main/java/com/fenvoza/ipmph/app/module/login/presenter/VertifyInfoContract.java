/*
 * Declares the view and presenter interfaces for a verification flow. The presenter issues three
 * requests (a third-party credential check, an SMS code check, and a user-data fetch by token),
 * and the view gets one matching result callback for each.
 */
package com.fenvoza.ipmph.app.module.login.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.SmsLoginBean;
import com.fenvoza.ipmph.app.bean.SocialRegisterBean;
import com.fenvoza.ipmph.app.bean.UserInfo;

public class VertifyInfoContract {

	public interface IBindView extends BaseMVPView {

		/**
		 * 用来返回 第三方登陆接口的用户名密码是否正确
		 */
		void showVertify(SocialRegisterBean registerVertifyBean);

		/**
		 * Receives the whole response wrapper, not just its data, so the view itself must read the
		 * payload out of it.
		 */
		void showSmsVertify(BaseBean<SmsLoginBean> socialLoginBean);

		/**
		 * 返回 userData的接口
		 */
		void showUserData(UserInfo userInfo);

	}

	public interface IBindPresenter extends MVPPresenter<IBindView> {

		/**
		 * 第三方登陆接口的用户名密码是否正确
		 */
		void getVertify(String platFormcode, String openid, String unionid, String username, String password);

		/**
		 * Sends the phone number and code along with the two platform ids for the SMS check.
		 */
		void getSmsVertify(String phoneNumber, String checkCode, String publicPlatUid, String platUid);

		/**
		 * userData 接口的获取
		 * 
		 * @param token
		 */
		void getUserData(String token);

	}
}
