/*
 * Pairs a view that shows one privacy record or an empty state with a presenter. Both of the
 * presenter's loads report through those same two view methods.
 */
package com.fenvoza.ipmph.app.module.protocol.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.PrivacyBean;

public interface PrivacyContract {

    interface IPrivacyView extends BaseMVPView {

        void showPrivacy(PrivacyBean privacy);

        void showNoPrivacy();

    }

    interface IPrivacyPresenter extends MVPPresenter<IPrivacyView> {

        void getPricavy();

        void getUserTreaty();

    }

}
