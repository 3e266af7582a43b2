/*
 * Declares the paired presenter and view roles for the examination guide screen: the presenter
 * loads guide data for a product id, and the view receives the wrapped ExaminationGuideBean
 * through showExamination.
 */
package com.fenvoza.ipmph.app.module.examination.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ExaminationGuideBean;

public interface ExaminationGuideContract {

    interface IExaminationGuidePresenter extends MVPPresenter<IExaminationGuidView> {
        void getExaminationGuideData(String productId);
    }

    interface IExaminationGuidView extends BaseMVPView {
        void showExamination(BaseBean<ExaminationGuideBean> beanBaseBean);
    }
}
