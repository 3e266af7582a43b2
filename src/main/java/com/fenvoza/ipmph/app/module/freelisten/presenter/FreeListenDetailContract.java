/*
 * Pairs one request, a free-listen detail looked up by id, directory id and token, with the single
 * view callback that receives the bare FreeListenDetailBean.
 */
package com.fenvoza.ipmph.app.module.freelisten.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.FreeListenDetailBean;

public interface FreeListenDetailContract {
    interface IFreeListenDetailView extends BaseMVPView {
        void  showFreeListenDetail(FreeListenDetailBean freeListenDetailBean);
    }

    interface IFreeListenDetailPresenter extends MVPPresenter<IFreeListenDetailView> {
        void getFreeListenDetail(String freeId, String lessonDirectoryId, String token);
    }
}
