/*
 * Declares the presenter calls and view callbacks of the protocol detail screen. Each of the three
 * presenter requests has exactly one matching view callback.
 */
package com.fenvoza.ipmph.app.module.protocol.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ProtocolDetailBean;
import com.fenvoza.ipmph.app.bean.ProtocolDistrictBean;

/**
 * Contract for the protocol detail screen: read a protocol, sign it with an address, and the
 * province/city/district tree for the address.
 */
public interface ProtocolDetailContract {
    interface IProtocolDetailPresenter extends MVPPresenter<IProtocolDetailView> {
        void getProtocolDetail(String id, String userId);

        /**
         * All eleven sign fields are plain strings and reach the presenter in this order, so
         * swapping two of them would send the wrong value silently. The result comes back untyped,
         * as a BaseBean.
         */
        void getSignProtocol(String ipmphID, String userName, String protocolID, String date, String nation, String province,
                             String city, String address, String post, String contactPhone, String signType);

        /**
         * Takes no arguments, so the district tree is the same for every protocol and every user.
         */
        void getProtocolDistrict();
    }

    interface IProtocolDetailView extends BaseMVPView {
        void showProtocolDetail(ProtocolDetailBean bean);

        void showSignProtocol(BaseBean bean);

        void showProtocolDistrict(ProtocolDistrictBean bean);
    }
}
