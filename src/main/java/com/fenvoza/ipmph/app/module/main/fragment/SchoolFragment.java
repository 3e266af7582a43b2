/*
 * Runs a home screen fragment that lists the user's courses, shows a card for the last thing
 * studied, and offers shortcut icons to other screens. initViews reads the token, exam type and
 * user name, and initData builds the list adapter and asks the presenter for the course tree and
 * the last learning record. The presenter answers through the show* callbacks. These fill the list
 * and the top card and cache the last-course fields, which the continue button later reads to pick
 * which activity to open. Re-login goes through a Handler, and Otto bus events re-read the user
 * fields and reload data; the bus registration made in initViews is undone in onDestroy.
 */
package com.fenvoza.ipmph.app.module.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.base.BaseLazyMVPFragment;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.TextViewUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.LearnRecordsBean;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.event.MessageUpdateEvent;
import com.fenvoza.ipmph.app.module.course.activity.CourseCatalogActivity;
import com.fenvoza.ipmph.app.module.course.activity.CoursePlayActivity;
import com.fenvoza.ipmph.app.module.course.activity.EverydayActivity;
import com.fenvoza.ipmph.app.module.course.activity.LearningRateActivity;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationGuideActivity;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationSyllabusActivity;
import com.fenvoza.ipmph.app.module.freelisten.ui.FreeListenActivity;
import com.fenvoza.ipmph.app.module.main.adapter.CourseFatherAdapter;
import com.fenvoza.ipmph.app.module.main.presenter.MySchoolContract;
import com.fenvoza.ipmph.app.module.main.presenter.MySchoolPresenter;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassActActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassListActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.DoubtsActivity;
import com.fenvoza.ipmph.app.module.point.ui.ExamPointsActivity;
import com.fenvoza.ipmph.app.module.point.ui.ExaminationOrMicPointActivity;
import com.fenvoza.ipmph.app.module.point.ui.MicroPointActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassReviewActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyPaperActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyWrongQuestionActivity;
import com.fenvoza.ipmph.app.module.question.ui.PracticeCourseTabActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachEduBookListActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

//  我的课程 首页
public class SchoolFragment extends BaseLazyMVPFragment<MySchoolPresenter> implements MySchoolContract.IMySchoolView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_home_top_exam_day)
    TextView tvHomeTopExamDay;
    @BindView(R.id.tv_home_top_study_day)
    TextView tvHomeTopStudyDay;
    @BindView(R.id.tv_home_top_last_title)
    TextView tvHomeTopLastTitle;
    @BindView(R.id.tv_home_top_last_content)
    TextView tvHomeTopLastContent;
    @BindView(R.id.tv_home_top_last_content_iv)
    ImageView tvHomeTopLastContentIv;
    @BindView(R.id.tv_home_top_plan)
    TextView tvHomeTopPlan;
    @BindView(R.id.tv_home_top_continue)
    TextView tvHomeTopContinue;
    @BindView(R.id.lin_home_top_bottom)
    LinearLayout linHomeTopBottom;
    @BindView(R.id.module_fm_home_refreshLayout)
    SmartRefreshLayout moduleFmHomeRefreshLayout;
    @BindView(R.id.lv_home)
    RecyclerView lvHome;
    @BindView(R.id.icClassService)
    TextView icClassService;
    @BindView(R.id.icTeach)
    TextView icTeach;
    @BindView(R.id.icPoint)
    TextView icPoint;
    @BindView(R.id.icMyPractice)
    TextView icMyPractice;
    @BindView(R.id.icDoubts)
    TextView icDoubts;
    @BindView(R.id.icMyPaper)
    TextView icMyPaper;
    @BindView(R.id.icErrorPaper)
    TextView icErrorPaper;
    @BindView(R.id.icMyPlan)
    TextView icMyPlan;
    /**
     * Shown or hidden by showMyCourseTree depending on whether the returned tree has any entries.
     */
    @BindView(R.id.llMyCourse)
    LinearLayout llMyCourse;
    /**
     * Cached in onAttach by casting the host context. It is used to skip bus events once the host
     * is finishing and to dismiss the loading dialog after a failed status request.
     */
    private BaseActivity mActivity;
    /**
     * Filled only by showExamPoint; only its size is read, to choose between the catalog screen
     * and the points list.
     */
    private List<CourseBean.DataBean> dirList;
    /**
     * Guards the org-user path in lazyLoad so that initViews runs at most once per fragment
     * instance.
     */
    private boolean hasLoaded = false;
    @Override
    public void lazyLoad(Bundle savedInstanceState) {
        // Org users ("Y") call initViews directly the first time. Every other value, including
        // null, goes through the base class's lazy loading instead.
        String isOrgUser = IpmphApp.getInstance().getUser_2().getIsOrgUser();
        if ("Y".equals(isOrgUser)) {
            if (!hasLoaded) {
                initViews();
                hasLoaded = true;
            }
        } else {
            super.lazyLoad(savedInstanceState);
        }
    }
    @Override
    public void initViews() {
        // The token must be read before initData, because initData passes it straight to the
        // presenter. examType and userName are read later by the click handlers and the status
        // request.
        token = Config.getValue(getActivity(), "token");
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        initData();
        setHomeDataRefreshInfo();
        // Registers for Otto events handled by updateHomeData; the matching unregister is in
        // onDestroy.
        OttoBus.getInstance().register(this);
    }

    @Override
    public void showMyCourseTree(CourseBean bean) {

        // mList is the same list instance the adapter holds, so it is cleared and refilled in
        // place and then the adapter is notified, rather than being replaced.
        if (bean.getData() != null && bean.getData().size() != 0) {
            llMyCourse.setVisibility(View.VISIBLE);
            mList.clear();
            mList.addAll(bean.getData());
            courseFatherAdapter.notifyDataSetChanged();
        } else {
            llMyCourse.setVisibility(View.GONE);
        }

        if (bean.getData() != null && bean.getData().size() != 0) {
            llMyCourse.setVisibility(View.VISIBLE);
        } else {
            llMyCourse.setVisibility(View.GONE);
        }
        // The list is cleared even when getData() is null, so a null or empty response leaves the
        // course list empty and llMyCourse hidden.
        mList.clear();
        if (bean.getData() != null) {
            mList.addAll(bean.getData());
        }
        courseFatherAdapter.notifyDataSetChanged();

    }

    /**
     * Cached from the last learning record by showLastRecords and read by the continue button.
     * Each stays null until the first record arrives and keeps the previous response's value if a
     * later record has null data.
     */
    String lastCourseTitle;
    String lastCourseUnitID;
    String lastCourseId;
    String classId;
    String allowDownload;
    String lastCourseUnitName;
    String lastCourseType;
    String isFreeListen;
    String activityId;
    String microCourseID;
    String isSigned;
    String isSynchronize;
    String goodsType;

    @Override
    public void showLastRecords(LearnRecordsBean bean) {
        // With null data the method returns before touching any view or field, so the card keeps
        // whatever the previous response set.
        if (bean.getData() == null) {
            return;
        }
        String day1 = bean.getData().getRemainingDays() ;

        // Concatenating with "" gives String values for the text helpers whatever types the
        // getters return.
        String s1 = "" + day1;
        String s2 = "" + bean.getData().getStudyDays();
        // TextViewUtil renders each number together with the " 天" suffix; the remaining-days label
        // uses the green variant and the study-days label uses the black one.
        TextViewUtil.setBigAndSmallGreen(s1, " 天", tvHomeTopExamDay, getActivity());
        TextViewUtil.setBigAndSmallBlack(s2, " 天", tvHomeTopStudyDay, getActivity());

        isSigned = bean.getData().getIsSigned();//Y / N  E 对当前课程布局页面显示进行判断
        toSignHint = bean.getData().getToSignHint();
        lastCourseType = bean.getData().getLastCourseType(); //最后一次学习课程类型
        lastCourseTitle = bean.getData().getLastCourseName();//最后一次学习的课程的标题
        lastCourseUnitID = bean.getData().getLastCourseUnitID();//最后一次学习的课程布局id
        lastCourseId = bean.getData().getLastCourseID();//最后一次学习的课程id
        classId = bean.getData().getClassID();
        // Converted to text because it is passed on as the "isAllowedDownload" string extra.
        allowDownload = bean.getData().getAllowDownload() + "";
        lastCourseUnitName = bean.getData().getLastCourseUnitName();
        isFreeListen = bean.getData().getIsFreeListen();
        activityId = bean.getData().getActivityID();
        microCourseID = bean.getData().getMicroCourseID();
        isSynchronize = bean.getData().getIsSynchronize();
        goodsType = bean.getData().getGoodsType();

        tvHomeTopLastTitle.setText(StringUtil.isNull(lastCourseTitle) ? "" : lastCourseTitle);
        // Both views are reset to visible first because the branches below may hide them. Without
        // this reset, a hidden state left by an earlier response would remain.
        tvHomeTopLastContent.setVisibility(View.VISIBLE);
        tvHomeTopLastContentIv.setVisibility(View.VISIBLE);

        // Example: with an empty type and activityId "0", both views are hidden. With activityId
        // "15", the unit name is shown.
        if (StringUtil.isEmpty(lastCourseType)) {// 空的时候 有两种可能 没学习记录 或者 精讲课 无小节
            if (!StringUtil.isEmpty(activityId) && !"0".equals(activityId)) {
                tvHomeTopLastContent.setText(StringUtil.isNull(lastCourseUnitName) ? "" : lastCourseUnitName);
            } else {
                tvHomeTopLastContent.setVisibility(View.GONE);
                tvHomeTopLastContentIv.setVisibility(View.GONE);
            }
        } else {
            // "0" shows the unit name, "3"/"4"/"5" show the last point name, and "6"/"7" hide the
            // row. Any other value, for example "8", leaves both views visible with the text set
            // by the previous response.
            switch (lastCourseType) {
                case "0":
                    tvHomeTopLastContent.setText(StringUtil.isNull(lastCourseUnitName) ? "" : lastCourseUnitName);
                    break;
                case "3":
                case "4":
                case "5":
                    String microCourseName = bean.getData().getLastPointName();
                    if (StringUtil.isNull(microCourseName)){
                        // INVISIBLE keeps the row's space in the layout, whereas the "6"/"7"
                        // branch uses GONE and collapses it.
                        tvHomeTopLastContentIv.setVisibility(View.INVISIBLE);
                        tvHomeTopLastContent.setVisibility(View.INVISIBLE);
                    }else {
                        tvHomeTopLastContentIv.setVisibility(View.VISIBLE);
                        tvHomeTopLastContent.setVisibility(View.VISIBLE);
                        tvHomeTopLastContent.setText(microCourseName + "");
                    }
                    break;
                case "6":
                case "7":
                    tvHomeTopLastContent.setVisibility(View.GONE);
                    tvHomeTopLastContentIv.setVisibility(View.GONE);
                    break;
            }

        }

        /*
        上次学习的小节 ，为空 为空就 不显示右箭头
         */
    }

    @Override
    public void showExamPoint(CourseBean bean) {
        //如果只有一个考点课程，直接进入课程目录
        if (bean.getData() == null || bean.getData().size() == 0) {
            ToastUtil.show(getActivity(), "暂无考点精编课程");
            return;
        }
        // Example: a single entry opens CourseCatalogActivity with that entry's type, ID and name
        // and an empty stageID. Two or more entries open the ExamPointsActivity list.
        dirList = new ArrayList<>();
        dirList.addAll(bean.getData());
        if (dirList.size() == 1) {
            startActivity(new Intent(getActivity(), CourseCatalogActivity.class).
                    putExtra("courseType", bean.getData().get(0).getType()).
                    putExtra("courseId", bean.getData().get(0).getID()).
                    putExtra("stageID", "").
                    putExtra("courseName", bean.getData().get(0).getName()));
        } else {
            startActivity(new Intent(getActivity(), ExamPointsActivity.class));
        }

    }

    @Override
    public void showQuestionNum(int num) {
        // Called with the count requested by the practice icon; zero or negative shows a toast
        // instead of opening the practice tabs.
        if (num > 0) {
            startActivity(new Intent(getActivity(), PracticeCourseTabActivity.class));
        } else {
            ToastUtil.show(getActivity(), "该考试类型下暂无随机练习");
        }
    }

    @Override
    public void showQuestionNumFailed(String msg) {
        ToastUtil.show(getActivity(), "获取题量失败");
    }


    private void setHomeDataRefreshInfo() {

        // A pull posts MessageUpdateEvent and then calls initData, which rebuilds the list and
        // adapter and re-requests both data sets. finishRefresh(2000) closes the indicator after a
        // fixed delay, whether or not the requests have finished.
        moduleFmHomeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                OttoBus.getInstance().myPost(new MessageUpdateEvent("Success"));
                initData();
                refreshLayout.finishRefresh(2000);
            }
        });
    }


    /**
     * what codes for the handler below: 102 opens the re-login dialog and 103 reloads after
     * re-login.
     */
    private final int CODE_OUT_LOGIN = 102;//退出登陆
    private final int CODE_TO_LOGIN = 103;//重新登录

    @Override
    public void dataFailed(String failedCode, String msg) {
        // For "loginout" the message carries CODE_OUT_LOGIN and the text. For other codes a toast
        // is shown, and the message keeps its default what of 0, which matches no case in the
        // handler.
        Message message = handler.obtainMessage();
        if (TextUtils.equals("loginout", failedCode)) {
            message.what = CODE_OUT_LOGIN;
        } else {
            ToastUtil.show(getActivity(), msg);
        }
        message.obj = msg;
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * Built without a Looper argument, so it is tied to the Looper of the thread that constructs
     * the fragment.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_OUT_LOGIN:
                    String msgText = (String) msg.obj;
                    // The dialog helper is given this handler and CODE_TO_LOGIN; the CODE_TO_LOGIN
                    // case below is what handles that code.
                    ReLoginUtils.init(getActivity()).showReLoginDialog(msgText, handler, CODE_TO_LOGIN);
                    courseFatherAdapter.notifyDataSetChanged();
                    break;
                case CODE_TO_LOGIN:
                    //重新登录成功后
                    token = Config.getValue(getActivity(), "token");
                    presenter.getCourseTree(token);
                    presenter.getLastRecords(token);
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which is not
            // overridden here.
            return false;
        }
    });


    CourseFatherAdapter courseFatherAdapter;
    /**
     * pointCoachFlag and hasPriv are set by the continue button for types "5"/"8". state, feature
     * and person come from the status response and are passed on as extras.
     */
    String pointCoachFlag;
    String hasPriv;
    String state;
    String feature, person;
    /**
     * Requests the user's status for a course. If the returned data is null, nothing happens.
     * Example: courseType "8" with state "1" opens EverydayActivity with roundTimes. courseType
     * "5" with state "1" opens the review screen. Any other state opens PointCoachClassActivity
     * with feature and person.
     */
    public void getExamPointStatus(final String courseId, final String classId, final String courseType,
                                   final String title, final String hasPriv, final String isSynchronize, final String goodsType,
                                   final String pointCoachFlag) {
        RequestUtils.init(getActivity()).getPointClassStatusData(userName,courseId, classId, courseType, new BaseObserver<BaseBean<PointClassStatusBean.DataBean>>(getActivity()) {
            @Override
            protected void onHandleSuccess(BaseBean<PointClassStatusBean.DataBean> baseBean) {
                if (baseBean.getData() != null) {
                    // String.valueOf turns the state into text so it can be compared with "1".
                    state = String.valueOf(baseBean.getData().getState());
                    if ("1".equals(state)) {
                        if ("5".equals(courseType)) {
                            //回顾
                            Intent intent = new Intent(getActivity(), PointCoachClassReviewActivity.class);
                            intent.putExtra("courseID", courseId);
                            intent.putExtra("classID", classId);
                            intent.putExtra("courseType", courseType);
                            intent.putExtra("title", title);
                            intent.putExtra("hasPriv", hasPriv);
                            intent.putExtra("isSynchronize", isSynchronize);
                            intent.putExtra("goodsType", goodsType);
                            intent.putExtra("PointCoach", pointCoachFlag);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), EverydayActivity.class);
                            intent.putExtra("courseID", courseId);
                            intent.putExtra("classID", classId);
                            intent.putExtra("title", title);
                            intent.putExtra("roundTimes", baseBean.getData().getRoundTimes());
                            intent.putExtra("hasPriv", hasPriv);
                            intent.putExtra("isSynchronize", isSynchronize);
                            intent.putExtra("goodsType", goodsType);
                            intent.putExtra("PointCoach", pointCoachFlag);
                            startActivity(intent);
                        }
                    } else {
                        feature = baseBean.getData().getFeature();
                        person = baseBean.getData().getPerson();
                        Intent intent = new Intent(getActivity(), PointCoachClassActivity.class);
                        intent.putExtra("feature", feature);
                        intent.putExtra("person", person);
                        intent.putExtra("courseID", courseId);
                        intent.putExtra("classID", classId);
                        intent.putExtra("state", state);
                        intent.putExtra("title", title);
                        intent.putExtra("hasPriv", hasPriv);
                        intent.putExtra("courseType", courseType);
                        intent.putExtra("isSynchronize", isSynchronize);
                        intent.putExtra("goodsType", goodsType);
                        intent.putExtra("PointCoach", pointCoachFlag);
                        getActivity().startActivity(intent);
                    }
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String message) {
                // Failure dismisses the host's loading dialog and shows the message; the error
                // path below only shows the message.
                mActivity.dismissLoadingDialog();
                ToastUtil.show(getActivity(), message);
            }

            @Override
            protected void onHandleError(String message) {
                ToastUtil.show(getActivity(), message);
            }
        });
    }

    /**
     * The list handed to the adapter; it is replaced on each initData and mutated in place by
     * showMyCourseTree.
     */
    List<CourseBean.DataBean> mList;

    public void initData() {

        titleBar.setTitleText(getResources().getString(R.string.school));
        // A new list and adapter are created on each call, so a refresh or a type 1/108 event
        // empties the rows until the course tree response arrives.
        mList = new ArrayList<>();
        lvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseFatherAdapter = new CourseFatherAdapter(getActivity(), mList);
        lvHome.setAdapter(courseFatherAdapter);

        // Both requests answer asynchronously through showMyCourseTree and showLastRecords, or
        // through dataFailed and dataError.
        presenter.getCourseTree(token);
        presenter.getLastRecords(token);

    }

    /**
     * Handles the continue button and the eight shortcut icons.
     */
    @OnClick({R.id.tv_home_top_continue,
            R.id.icClassService, R.id.icTeach, R.id.icPoint, R.id.icMyPractice, R.id.icDoubts, R.id.icMyPaper,
            R.id.icErrorPaper, R.id.icMyPlan,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icClassService: {
                // 机构用户进入班级列表，其他用户进入班级活动
                String isOrgUser = IpmphApp.getInstance().getUser_2().getIsOrgUser();
                Log.e("onClick: ", "isOrgUser=" + isOrgUser);
                if ("Y".equals(isOrgUser)) {
                    startActivity(new Intent(getActivity(), ClassListActivity.class).putExtra("classID", "")
                            .putExtra("orgFlag", ""));
                } else {
                    startActivity(new Intent(getActivity(), ClassActActivity.class).putExtra("classID", "")
                            .putExtra("orgFlag", ""));
                }
                break;
            }
            case R.id.icTeach:  //教学教材
                startActivity(new Intent(getActivity(), TeachEduBookListActivity.class).
                        putExtra("catalogName", getResources().getString(R.string.teachedu_title)));
                break;
            case R.id.icPoint://考点精编
                // The result comes back in showExamPoint, which chooses the next screen.
                presenter.getExamPoint(token, examType);
                break;
            case R.id.icMyPractice://我的练习
                //判断该考试类型下有无随机练习，有则进入，无 提示
                presenter.getQuestionNum(userName, "");
                break;
            case R.id.icDoubts://答疑中心
                startActivity(new Intent(getActivity(), DoubtsActivity.class));
                break;
            case R.id.icMyPaper://我的试卷
                startActivity(new Intent(getActivity(), MyPaperActivity.class));
                break;
            case R.id.icErrorPaper:
                startActivity(new Intent(getActivity(), MyWrongQuestionActivity.class));//我的错题
                break;
            case R.id.icMyPlan://我的计划
                startActivity(new Intent(getActivity(), LearningRateActivity.class));
                break;
            case R.id.tv_home_top_continue:
                // This uses the fields cached by showLastRecords. An empty type with an activityId
                // that is non-empty and not "0" opens CoursePlayActivity with from "class";
                // otherwise a toast is shown. The return skips the type checks below.
                if (StringUtil.isEmpty(lastCourseType)) {// 空的时候 有两种可能 没学习记录 或者 精讲课 无小节
                    if (!StringUtil.isEmpty(activityId) && !"0".equals(activityId)) {
                        //继续学习
                        Intent intent = new Intent(getActivity(), CoursePlayActivity.class);
                        intent.putExtra("unitName", lastCourseUnitName);
                        intent.putExtra("courseUnitId", lastCourseUnitID);
                        intent.putExtra("unitID", lastCourseUnitID);//布局id
                        intent.putExtra("courseID", lastCourseId);//课程id
                        intent.putExtra("classId", classId);
                        intent.putExtra("isAllowedDownload", allowDownload);
                        intent.putExtra("activityId", activityId);
                        intent.putExtra("direId", "");
                        intent.putExtra("from", "class");
                        intent.putExtra("courseUnitName", lastCourseUnitName);
                        intent.putExtra("courseType", lastCourseType);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(getActivity(), "暂无学习记录");
                    }
                    return;
                }
                // Type "0" with isFreeListen "1" opens the free-listen screen before the signing
                // check, so an unsigned protocol does not block it.
                if ("0".equals(lastCourseType) && "1".equals(isFreeListen)) {
                    //课程试听
                    startActivity(new Intent(getActivity(), FreeListenActivity.class).putExtra("courseId", lastCourseId)
                            .putExtra("unitID", lastCourseUnitID).putExtra("classId", "")
                            .putExtra("direId", "").putExtra("from", "homeContinueLearn"));
                } else { //非课程试听
                    // Every other case needs isSigned "Y"; "N", "E" or null lead to the protocol
                    // dialog instead.
                    if (StringUtil.isNotNull(isSigned) && "Y".equals(isSigned)) {//已经签署协议，可播放课程
                        if ("0".equals(lastCourseType)) {//课程
                            // Example: activityId "0" gives "homeContinueLearn", while "12" or
                            // null gives "class".
                            String paramFrom = "0".equals(activityId) ? "homeContinueLearn" : "class";
                            Intent intent = new Intent(getActivity(), CoursePlayActivity.class);
                            intent.putExtra("unitName", lastCourseUnitName);
                            intent.putExtra("courseUnitId", lastCourseUnitID);
                            intent.putExtra("unitID", lastCourseUnitID);//布局id
                            intent.putExtra("courseID", lastCourseId);//课程id
                            intent.putExtra("classId", classId);
                            intent.putExtra("isAllowedDownload", allowDownload);
                            intent.putExtra("activityId", activityId);
                            intent.putExtra("direId", "");
                            intent.putExtra("from", paramFrom);
                            intent.putExtra("courseUnitName", lastCourseUnitName);
                            intent.putExtra("courseType", lastCourseType);
                            startActivity(intent);
                        } else if ("4".equals(lastCourseType)) {//微课
                            startActivity(new Intent(getActivity(), MicroPointActivity.class)
                                    .putExtra("type", lastCourseType)
                                    .putExtra("courseId", lastCourseId)
                                    .putExtra("activityId", activityId)
                                    .putExtra("courseUnitId", lastCourseUnitID)
                                    .putExtra("classId", classId)
                                    .putExtra("courseName", lastCourseTitle)
                                    .putExtra("from", "homeContinueLearn")
                                    .putExtra("microId", microCourseID));
                        } else if ("5".equals(lastCourseType) || "8".equals(lastCourseType)) {
                            // 试听时按考点辅导课处理，无权限
                            if ("1".equals(isFreeListen)) {
                                pointCoachFlag = "PointCoach";
                                hasPriv = "0";
                            } else {
                                pointCoachFlag = "";
                                hasPriv = "1";
                            }
                            Log.e("schoolFragment", "onClick: " + pointCoachFlag + "  " + isFreeListen
                                    + "  " + hasPriv);
                            getExamPointStatus(lastCourseId, classId, lastCourseType,
                                    lastCourseTitle, hasPriv,
                                    isSynchronize, goodsType, pointCoachFlag);
                        } else if ("7".equals(lastCourseType)) {//考试指南
                            startActivity(new Intent(getActivity(), ExaminationGuideActivity.class));
                        } else if ("6".equals(lastCourseType)) {
                            startActivity(new Intent(getActivity(), ExaminationSyllabusActivity.class));
                        } else if ("3".equals(lastCourseType)) {
                            // When the protocol is signed, types other than 0, 3, 4, 5, 6, 7 and 8
                            // match no branch, so the click does nothing.
                            startActivity(new Intent(getActivity(), ExaminationOrMicPointActivity.class)
                                    .putExtra("type", lastCourseType)
                                    .putExtra("courseId", lastCourseId)
                                    .putExtra("activityId", activityId)
                                    .putExtra("courseUnitId", lastCourseUnitID)
                                    .putExtra("classId", classId)
                                    .putExtra("courseName", lastCourseTitle));
                        }
                    } else {
                        goSignProtocol();
                    }
                }
                break;
        }
    }


    String toSignHint;

    /**
     * Falls back to a built-in hint when the record gave none. Only a dialog callback with type
     * 10011 opens the protocol list; any other type just closes the dialog.
     */
    private void goSignProtocol() {
        if (StringUtil.isNull(toSignHint)) {
            toSignHint = "当前课程您尚未签署协议，请到我的协议页面进行签署！";
        }
        DialogUtils.showTwoButtonDialog(getActivity(), toSignHint, "去签署", "取消", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int type) {
                if (type == 10011) {
                    startActivity(new Intent(getActivity(), ProtocolListActivity.class));
                }
            }
        }, 1);
    }

    /**
     * Set in initViews and refreshed on every handled bus event; token is also refreshed after
     * re-login.
     */
    String token, examType, userName;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_school;
    }

    @Override
    protected MySchoolPresenter createPresenter() {
        return new MySchoolPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity.
        mActivity = (BaseActivity) context;
    }

    /**
     * Otto subscriber. It ignores events once the host is gone or finishing, and ignores null
     * events. It then re-reads the token and user fields. Types 1 and 108 rebuild everything
     * through initData. Types 7, 8, 4 and 14 re-request the record and the tree without rebuilding
     * the adapter. Other types only refresh the fields.
     */
    @Subscribe
    public void updateHomeData(final MessageEvent bean) {

        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }
        if (bean == null) {
            return;
        }
        token = Config.getValue(getActivity(), "token");
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        if (bean.getType() == 1 || bean.getType() == 108) {
            Log.e("updateHomeData: ", "==购买成功");
            initData();
        } else if (bean.getType() == 7) {
            presenter.getLastRecords(token);
            presenter.getCourseTree(token);
        } else if (bean.getType() == 8) {
            presenter.getLastRecords(token);
            presenter.getCourseTree(token);
        } else if (bean.getType() == 4) {
            presenter.getLastRecords(token);
            presenter.getCourseTree(token);
        } else if (bean.getType() == 14 ) {
            presenter.getLastRecords(token);
            presenter.getCourseTree(token);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews.
        OttoBus.getInstance().unregister(this);
    }
}
