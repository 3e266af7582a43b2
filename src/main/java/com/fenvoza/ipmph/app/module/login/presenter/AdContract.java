/*
 * Pairs a view that receives an AdBean with a presenter that requests one by ad code, and the
 * presenter answers through the view's getAd.
 */
package com.fenvoza.ipmph.app.module.login.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.AdBean;

public class AdContract {

    public interface IAdView extends BaseMVPView {
        void getAd(AdBean ad);
    }

    public interface IAdPresenter extends MVPPresenter<IAdView> {
        void getAd(String adCode);
    }

}
