/*
 * Loads chapters either through a network request or from local storage, and asks the server for a
 * question count, handing each result to the attached view. Each network call passes an anonymous
 * BaseObserver whose success, fail and error callbacks first check isViewAttached, because a reply
 * can arrive after the view has been detached; in that case the result is dropped. The context
 * inherited from BaseMVPPresenter feeds both RequestUtils.init and each observer.
 */
package com.fenvoza.ipmph.app.module.question.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ChapterBean;
import com.fenvoza.ipmph.app.module.question.data.ChapterLocalDataSource;

import java.util.List;

public class ChapterListPresenter extends BaseMVPPresenter<ChapterListContract.IChapterListView>
        implements ChapterListContract.IChapterListPresenter {

    @Override
    public void getChapterListData(final String subjectId, final String mLoginTokenStr, final int gradeid) {
        // With no context there is no request and no callback, so the view hears nothing at all.
        if (context == null) {
            return;
        }
        RequestUtils.init(context).getChapterListData(subjectId,mLoginTokenStr,gradeid,new BaseObserver<BaseBean<List<ChapterBean>>>(context){
            @Override
            protected void onHandleSuccess(BaseBean<List<ChapterBean>> chapterBeanBaseBean) {
                if (isViewAttached()) {
                    getView().setChapterListData(chapterBeanBaseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()){
                    getView().dataFailed(code,msg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()){
                    getView().dataError(msg);
                }
            }
        });
    }

    @Override
    public void getLocalChapterListData(String questionPapertId, String paperNo, int gradeid) {
        // Reads the chapters with a direct call on the calling thread, then hands them over. The
        // parameters named subjectId and paperType in the contract arrive here as questionPapertId
        // and paperNo, and 10 is passed as a fixed argument.
        List<ChapterBean> chapterBeans = ChapterLocalDataSource.getChapters(questionPapertId, paperNo, 10, gradeid);
        if (isViewAttached()) {
            getView().setLocalChapterListData(chapterBeans);
        }
    }

    @Override
    public void getQuestionNum(String userName, String chapterId) {
        RequestUtils.init(context).getQuestionNum(userName, chapterId, new BaseObserver<BaseBean<JsonObject>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<JsonObject> data) {
                int totalCount = 0;
                // A null data payload also leaves the count at zero.
                JsonObject jo = data.getData();
                if (jo != null && jo.has("Counts")) {
                    // For a payload such as {"Counts": 35} the view is shown 35; without the key
                    // it is shown 0.
                    totalCount = jo.get("Counts").getAsInt();
                }
                if (isViewAttached()) {
                    getView().showQuestionNum(totalCount);
                }
            }
            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    // Only the "loginout" code is routed to the view's general dataFailed
                    // handling; any other code reaches showQuestionNumFailed with the message
                    // alone.
                    if (TextUtils.equals("loginout",code)) {//掉线
                        getView().dataFailed(code,msg);
                    } else {
                        getView().showQuestionNumFailed(msg);
                    }
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().showQuestionNumFailed(msg);
                }
            }


        });
    }
}
