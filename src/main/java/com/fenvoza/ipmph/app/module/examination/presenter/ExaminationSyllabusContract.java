/*
 * Declares the presenter and view roles for the examination syllabus screen: the presenter can
 * load a product's syllabus or request attachment details, and the view receives either result as
 * a wrapped ExaminationGuideBean through showExaminationSyllabus.
 */
package com.fenvoza.ipmph.app.module.examination.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ExaminationGuideBean;

public interface ExaminationSyllabusContract {

    interface IExaminationSyllabusPresenter extends MVPPresenter<IExamnintionSyllabusView> {

        void getExaminationSyllabus(String productId);

        void getAttachment(String funcId,String pid,String idx,String uids,String thread);
    }

    interface IExamnintionSyllabusView extends BaseMVPView {
        void showExaminationSyllabus(BaseBean<ExaminationGuideBean> beans);
    }

}
