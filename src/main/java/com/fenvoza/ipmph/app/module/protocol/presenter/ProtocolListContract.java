/*
 * Declares the two sides of the protocol list screen. The view receives a page of protocols and an
 * unread-message count, and the presenter requests each of them. Ids and paging values are passed
 * as strings.
 */
package com.fenvoza.ipmph.app.module.protocol.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ProtocolListBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;

public interface ProtocolListContract {

    interface IProtocolListView extends BaseMVPView {

        void showProtocolList(ProtocolListBean protocolList);

        void showUnReadMessageCount(UnReadMessageBean message);

    }

    interface IProtocolListPresenter extends MVPPresenter<IProtocolListView> {

        void getProtocolList(String siteID, String userID, String page, String rows);

        void getUnReadMessageCount(String ipmphID, String token);

    }

}
