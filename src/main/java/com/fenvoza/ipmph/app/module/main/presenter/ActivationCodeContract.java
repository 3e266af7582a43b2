/*
 * Defines a narrower view and presenter pair covering only card activation and card-info lookup.
 * It has the same result callbacks as the activate-card contract but no list or unread-count
 * methods.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ActivateCardBean;

import java.util.List;

public interface ActivationCodeContract {

    interface IActivationCodeView extends BaseMVPView {
        void showCardAcviateRes(BaseBean<ActivateCardBean> card);

        void showActivateCardInfo(BaseBean<List<ActivateCardBean>> beanList);
    }


    interface IActivationCodePresenter extends MVPPresenter<IActivationCodeView> {
        void getCardActivateRes(String code, String ip);

        void getActivateCardInfo(String action, String cardkey);
    }

}
