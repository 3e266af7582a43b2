/*
 * Sends two kinds of request through RequestUtils, the syllabus for a product and attachment
 * details, and delivers both successes to the same view method, so the view cannot tell from the
 * call which request answered. Failures reach dataFailed with an action code and message, and
 * errors reach dataError, each only while the view is attached.
 */
package com.fenvoza.ipmph.app.module.examination.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ExaminationGuideBean;

public class ExaminationSyllabusPresenter extends BaseMVPPresenter<ExaminationSyllabusContract.IExamnintionSyllabusView> implements ExaminationSyllabusContract.IExaminationSyllabusPresenter {

    @Override
    public void getExaminationSyllabus(String productId) {
        RequestUtils.init(context).getExamonationSyllabus(productId, new BaseObserver<BaseBean<ExaminationGuideBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<ExaminationGuideBean> bean) {
                if (isViewAttached()) getView().showExaminationSyllabus(bean);
            }

            @Override
            protected void onHandleFail(String act, String msg) {
                if (isViewAttached()) getView().dataFailed(act,msg);
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) getView().dataError(msg);
            }
        });
    }

    /**
     * Arguments go to getAttachmentDetail in the order received; here they are named id, funcId,
     * idx, uids, type, while the contract names them funcId, pid, idx, uids, thread, so callers
     * should match by position.
     */
    @Override
    public void getAttachment(String id, String funcId, String idx, String uids, String type) {
        RequestUtils.init(context).getAttachmentDetail(id, funcId, idx, uids, type, new BaseObserver<BaseBean<ExaminationGuideBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<ExaminationGuideBean> bean) {
                // Attachment details are shown through the syllabus display method, and a detached
                // view gets nothing.
                if (isViewAttached()) getView().showExaminationSyllabus(bean);
            }

            @Override
            protected void onHandleFail(String act, String msg) {
                if (isViewAttached()) getView().dataFailed(act,msg);
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) getView().dataError(msg);
            }
        });

    }
}
