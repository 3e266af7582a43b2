/*
 * A presenter asks for the activity categories using the user's token, and the view gets back the
 * list still inside its BaseBean wrapper, so it must read the list out of the wrapper itself.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ActivityClassifyBean;

import java.util.List;

/**
 * Contract for the class-activity screen: the activity categories that become its tabs.
 */
public interface ClassTabConstract {
    interface IClassTabPresenter extends MVPPresenter<IClassTabView> {
        void getClassTab(String token);
    }

    interface IClassTabView extends BaseMVPView {
        void showClassTab(BaseBean<List<ActivityClassifyBean>> data);
    }
}
