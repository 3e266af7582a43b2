/*
 * Pairs the view and presenter interfaces for the teaching series list: the presenter requests it
 * by a test phase ID, and the view's getTeachSeariesList receives the list in a BaseBean.
 */
package com.fenvoza.ipmph.app.module.teachseries.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.TeachSeriesBean;

import java.util.List;

public class TeachSeriesContract {
    public interface ITeachSeariesView extends BaseMVPView {
        void getTeachSeariesList(BaseBean<List<TeachSeriesBean>> baseBean);
    }

    public interface ITeachSeariesPresenter extends MVPPresenter<ITeachSeariesView>{
        void getTeachSeariesData(String testPhaseID);
    }
}
