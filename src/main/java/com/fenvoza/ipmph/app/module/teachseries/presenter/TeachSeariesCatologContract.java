/*
 * Pairs the view and presenter interfaces for the teaching catalog: the presenter requests it by
 * stage phase and period, and the view receives the entries as a list in a BaseBean.
 */
package com.fenvoza.ipmph.app.module.teachseries.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.TeacheCatalogBean;

import java.util.List;

public class TeachSeariesCatologContract {
    public interface IView extends BaseMVPView{
        void showTeachCatalogData(BaseBean<List<TeacheCatalogBean>> baseBean);
    }

    public interface IPresenter extends MVPPresenter<IView>{
        void getTeachCatalogData(String StagePhaseID,String PeriodID);
    }
}
