/*
 * Declares the two sides of the free-listen screen's MVP pair. The presenter starts one request
 * per method from string ids, and the view has a callback for each kind of result. Results arrive
 * later, so each get call is paired with a show callback instead of a return value. Failures reach
 * the view through the error methods it inherits from BaseMVPView.
 */
package com.fenvoza.ipmph.app.module.freelisten.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CheckNoteBean;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.FreeUnitListBean;
import com.fenvoza.ipmph.app.bean.FreeUnitPlayInfo;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PracticeBean;

import java.util.List;

public interface FdbFreeListenContract {
    interface IFreeListenPresenter extends MVPPresenter<IFreeListenView> {
        void getFreeUnitList(String cuserId, String ccourseId);//根据课程id查询课程下面的章节

        void getFreeUnitPlayInfo(String cuserId, String ccourseId, String cunitId);//获取试听课程的播放地址

        void getFreeNoteDetail(String cuserId, String ccourseId, String cunitId);//查看笔记详情

        void getFreeSubmitNote(String cuserId, String ccourseId, String cunitId, String cleTime, String cnoteTxt);//提交笔记

        void getFreePaper(String cuserId, String ccourseId, String cpaperid);//试听的章节测试

        void getFreeHandOut(String cuserId, String cunitid, String ccourseId);//试听的讲义

        void getFreeExamPoint(String cuserId, String ccourseId, String cunitid);//查询考点

        /**
         * Every parameter, including sign, is a string and is forwarded unchanged; the result
         * arrives through showPracticePaper.
         */
        void getNewDownLoadPaperData(String user, String course, String paperId, String isdown, String paperIdOther, String deviceId, String fromType, String fromApp, String version, String sign);

        void getLiveClassUnit(String cuserId, String ccourseId);//查询直播课章节

        /**
         * Its result reaches showHomeFreeUnitList as a bare CourseBean, not inside a BaseBean
         * wrapper.
         */
        void getHomeFreeUnitList(String cuserId, String ccourseId);
    }


    interface IFreeListenView extends BaseMVPView {

        void showFreeUnitList(BaseBean<FreeUnitListBean> successBean);//查询课程下的章节

        void showFreeUnitPlayInfo(BaseBean<FreeUnitPlayInfo> successBean);//获取播放信息

        void showCheckNoteRes(BaseBean<List<CheckNoteBean>> successBean);//查询笔记

        void showSaveNoteRes(BaseBean successBean);//保存笔记

        void showPracticeList(BaseBean<List<PracticeBean>> successBean);//查询试听的课程下是否有测试题

        void showNoPractice();

        void showNoJy();

        void showPointList(BaseBean<List<PracticeBean>> successBean);//考点

        void showNoPoint();

        void showJyList(BaseBean<List<PracticeBean>> successBean);//试听课下的讲义

        void showPracticePaper(PaperBean successBean);//查询试卷

        void showLiveClassUnit(BaseBean<List<FreeUnitListBean>> successBean);//直播课的章节

        /**
         * Unlike the other callbacks, this one receives the response type directly instead of a
         * BaseBean.
         */
        void showHomeFreeUnitList(CourseBean successBean);

    }
}
