/*
 * Declares the registration contract. The presenter requests an SMS code and submits the
 * registration, and the view receives the MsgCodeBean and the registration result as a raw,
 * untyped BaseBean.
 */
package com.fenvoza.ipmph.app.module.login.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.MsgCodeBean;

public class RegisterContract {

    public interface IRegisterView extends BaseMVPView {
        void showRegisterData(BaseBean registerData);

        void showMsgCode(MsgCodeBean msgCode);
    }

    public interface IRegisterPresenter extends MVPPresenter<IRegisterView> {
        void getRegisterData(String tel, String code, String pwd);

        void getMsgCode(String tel, String type, String sign);
    }

}
