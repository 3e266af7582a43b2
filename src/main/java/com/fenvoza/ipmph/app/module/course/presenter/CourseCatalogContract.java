/*
 * Pairs a catalog view, which receives a CourseCatalogBuyBean to display, with a presenter that
 * starts the catalog load from seven string arguments.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CourseCatalogBuyBean;

public interface CourseCatalogContract {

    interface ICourseCatalogView extends BaseMVPView {
        void showCatalogList(CourseCatalogBuyBean catalogBuyBean);
    }

    interface ICourseCatalogPresenter extends MVPPresenter<ICourseCatalogView>{
        void getCourseCatalogList(String token, String siteID, String courseID, String courseName, String columnGuid, String returnURL, String domain);
    }
}
