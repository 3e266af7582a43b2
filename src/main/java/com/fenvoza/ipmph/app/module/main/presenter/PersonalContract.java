/*
 * A presenter asks for the balance of the account behind a token, and the view receives it already
 * parsed to a double.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;

/**
 * Contract for the personal-centre tab: the account balance.
 */
public interface PersonalContract {
    interface IPersonalPresenter extends MVPPresenter<IPersonalView> {
        void getBalance(String token);
    }

    interface IPersonalView extends BaseMVPView {
        void showBalance(double balance);
    }
}
