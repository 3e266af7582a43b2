/*
 * Pairs presenter and view interfaces for adding an address: the presenter submits the address or
 * asks for district data, and the view receives the save result or the district list.
 */
package com.fenvoza.ipmph.app.module.book.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ProtocolDistrictBean;

public interface AddAddressContract {
    interface IAddAddressPresenter extends MVPPresenter<IAddAddressView> {
        /**
         * The default flag is passed as a String like the other fields.
         */
        void AddAddress(String Name, String Phone, String Province,
                        String City, String District, String Address,String SetDefault);
        void getProtocolDistrict();
    }
    interface IAddAddressView extends BaseMVPView{
        void  showAddAddress(BaseBean<Object> addAddressBean);
        void  showProtocolDistrict(ProtocolDistrictBean protocolDistrictBean);
    }
}
