/*
 * Declares the change-password pair: the presenter takes a login token and the new password, and
 * the view hears back through showModifyRes or the base view's failure callbacks.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;

/**
 * Contract for the change-password screen.
 */
public interface PwdModifyContract {
    interface IPwdModifyPresenter extends MVPPresenter<IPwdModifyView> {
        void getPwdModifyRes(String token, String newPassword);
    }

    interface IPwdModifyView extends BaseMVPView {
        /** Called with the server's message once the password has been changed. */
        void showModifyRes(String msg);
    }
}
