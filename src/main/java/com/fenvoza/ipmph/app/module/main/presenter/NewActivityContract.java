/*
 * Pairs a presenter that asks for one page by user id, channel, page index and page size, all
 * passed as strings, with a view that receives a single NewActivityListBean.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.NewActivityListBean;

/**
 * @功能描述：新活动列表
 */

public interface NewActivityContract {

    interface INewActivityPresenter extends MVPPresenter<INewActivityView> {
        void getNewClassList(String userId, String channel, String pageIndex, String pageSize);
    }

    interface INewActivityView extends BaseMVPView {
        void showNewClassList(NewActivityListBean bean);
    }

}
