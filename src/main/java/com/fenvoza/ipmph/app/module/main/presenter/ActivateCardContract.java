/*
 * Pairs a view and a presenter for card activation screens. Each of the presenter's four request
 * methods has one matching show method on the view. Failures go to the shared callbacks of the
 * base view.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ActivateCardBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;

import java.util.List;

public interface ActivateCardContract {

    interface IActivateCardView extends BaseMVPView{

        void showActicateCardList(BaseBean<List<ActivateCardBean>> beanList);

        void showCardAcviateRes(BaseBean<ActivateCardBean> card);

        void showActivateCardInfo(BaseBean<List<ActivateCardBean>> beanList);

        void showUnReadMessageCount(UnReadMessageBean content);
    }


    interface IActivateCardPresenter extends MVPPresenter<IActivateCardView>{
        /**
         * The result of this call arrives on showActicateCardList. Requests return before the
         * response does, so the view must not expect a value here.
         */
        void getActivateCardList(String code, String ip, String timemills);

        void getCardActivateRes(String code, String ip);

        void getActivateCardInfo(String action, String cardkey);

        /**
         * Unlike the other results, the unread count reaches the view as a bare UnReadMessageBean
         * rather than wrapped in BaseBean.
         */
        void getUnReadMessageCount(String dataType, String status);
    }

}
