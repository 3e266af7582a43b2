/*
 * Pairs a class-list view with a presenter whose single request takes a search key, product, role,
 * start record, class type and code, and returns a ClassListBean.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ClassListBean;

public interface ClassListContract {

    interface IClassListView extends BaseMVPView{
        void showClassList(ClassListBean classListBean);
    }

    interface IClassListPresenter extends MVPPresenter<IClassListView>{
        void getClassList(String classSearchKey,String productId,String roleId,String startrecord,String classTypeCode,String code);
    }
}
