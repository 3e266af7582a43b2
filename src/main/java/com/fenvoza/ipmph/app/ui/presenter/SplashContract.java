/*
 * Declares the splash screen's contract: the presenter fetches a refreshed token and the view
 * receives the new token string.
 */
package com.fenvoza.ipmph.app.ui.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;

public interface SplashContract {
    interface ISplashView extends BaseMVPView {
        void showRefreshToken(String result);
    }

    interface ISplashPresenter extends MVPPresenter<ISplashView> {
        void getRefreshToken(String token);
    }

}
