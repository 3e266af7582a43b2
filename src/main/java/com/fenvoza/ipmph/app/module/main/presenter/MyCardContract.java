/*
 * Pairs the presenter for activated cards, which takes a user id plus a page index and page size
 * as strings, with a view that receives the whole BaseBean wrapping a list of ActivateCardBean.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ActivateCardBean;

import java.util.List;

public interface MyCardContract {
    interface IMyCardPresenter extends MVPPresenter<IMyCardView> {
        void getActivateCardList(String userId,String pageIndex,String pageSize);
    }

    interface IMyCardView extends BaseMVPView {
        void showActicateCardList(BaseBean<List<ActivateCardBean>> bean);

    }
}
