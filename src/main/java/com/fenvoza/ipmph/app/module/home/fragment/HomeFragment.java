/*
 * Builds the home tab: the learning-record header (days left, days studied, last item studied) and
 * a list of four sections, which are classes, courses, recommended courses and news. initViews
 * reads the user data, creates the four section holders, then asks the presenter for every
 * section. Each presenter callback fills one holder and refreshes the adapter. showLastRecords
 * stores the last-studied fields in the fragment, and the "continue" click reads them to pick
 * which screen to open. Switching exam type, from the title popup or a bus event, sends
 * selectExamType; showSelectResult then saves the new type and reloads every section.
 * Pull-to-refresh, bus events and re-login repeat subsets of the same requests, always after
 * getUserData.
 */
package com.fenvoza.ipmph.app.module.home.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.base.BaseMVPFragment;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.BannerBaen;
import com.fenvoza.ipmph.app.bean.ClassBean;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.ExamTypeBean;
import com.fenvoza.ipmph.app.bean.IndexListBean;
import com.fenvoza.ipmph.app.bean.LearnRecordsBean;
import com.fenvoza.ipmph.app.bean.NewsInfoBean;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;
import com.fenvoza.ipmph.app.bean.PrivacyBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;
import com.fenvoza.ipmph.app.bean.UpdateExamTypeBean;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.event.HomeExamTypeEvent;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.event.MessageUpdateEvent;
import com.fenvoza.ipmph.app.module.course.activity.CoursePlayActivity;
import com.fenvoza.ipmph.app.module.course.activity.LearningRateActivity;
import com.fenvoza.ipmph.app.module.download.update.UpdateManager;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationGuideActivity;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationSyllabusActivity;
import com.fenvoza.ipmph.app.module.freelisten.ui.FreeListenActivity;
import com.fenvoza.ipmph.app.module.home.adapter.HomeAdapter;
import com.fenvoza.ipmph.app.module.home.views.HomeExamTypePopupWindow;
import com.fenvoza.ipmph.app.module.main.presenter.MainContract;
import com.fenvoza.ipmph.app.module.main.presenter.MainPresenter;
import com.fenvoza.ipmph.app.module.point.ui.ExaminationOrMicPointActivity;
import com.fenvoza.ipmph.app.module.point.ui.MicroPointActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassReviewActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.qrcode.common.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeFragment extends BaseMVPFragment<MainContract.IMainPresenter> implements MainContract.IMainView, View.OnClickListener {

    private static final String TAG = "HomeFragment";
    @BindView(R.id.iv_home_title_arrow)
    ImageView titleMore;
    @BindView(R.id.iv_home_scan)
    FrameLayout ivHomeScan;
    @BindView(R.id.tv_home_top_exam_day)
    TextView tvGuardTopDay;
    @BindView(R.id.tv_home_top_study_day)
    TextView tvLearnedDay;
    @BindView(R.id.lin_home_top_bottom)
    LinearLayout linHomeTopBottom;
    @BindView(R.id.tv_home_top_last_title)
    TextView tvHomeTopLastTitle;
    @BindView(R.id.tv_home_top_last_content)
    TextView tvHomeTopLastContent;
    @BindView(R.id.tv_home_top_plan)
    TextView tvHomePlan;
    @BindView(R.id.tv_home_top_continue)
    TextView tvHomeContinue;
    @BindView(R.id.tv_home_top_last_content_iv)
    ImageView tvHomeTopLastContentIv;
    @BindView(R.id.lin_home_title)
    LinearLayout linHomeTitle;
    @BindView(R.id.module_fm_home_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lv_home)
    RecyclerView lvHome;

    @BindView(R.id.tv_home_title)
    TextView title;

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    /**
     * Set in onAttach by casting the host. Used as the Context for views and toasts, and to show
     * or dismiss the loading dialog.
     */
    private BaseActivity mActivity;

    /**
     * Adapter对象
     */
    private HomeAdapter homeAdapter;
    /**
     * 数据集合
     */
    private List<IndexListBean> indexList;
    /**
     * The token, username, exam-type and news fields below are all refreshed by getUserData. Every
     * presenter request reads them, so getUserData has to run before each batch of requests.
     */
    String token;
    private String username;
    /**
     * This list instance is never replaced, only cleared and refilled by showExamTypeList. The
     * popup shows nothing until it has entries.
     */
    private List<ExamTypeBean.DataBean> listExamType = new ArrayList<>();
    /**
     * examTypeKey is the alias sent to the server and examTypeValue is the name shown in the title
     * bar.
     */
    private String examTypeKey, examTypeValue;
    private HomeExamTypePopupWindow examTypePopupWindow;
    /**
     * These are never changed here, so the class request always asks for page "0" with size "5".
     * Both are sent as strings through + "".
     */
    int classPageIndex = 0, classPageSize = 5;
    /**
     * The recommended-course request likewise always asks for page "0" with size "3".
     */
    int recommengPageIndex = 0, recommengPageSize = 3;
    private String newsLink;

    /**
     * These four holders are the same objects placed in indexList by initData. Calling setData on
     * one of them changes what the adapter draws, with no need to touch the list itself.
     */
    IndexListBean dataClass;
    IndexListBean dataCourse;
    IndexListBean dataRecommend;
    IndexListBean dataNews;

    /**
     * These fields are copied from the last-learning record in showLastRecords and read by the
     * continue branch of onClick. For point-coach items, onClick also overwrites hasPriv before
     * calling getExamPointStatus.
     */
    String lastCourseUnitID, lastCourseId, lastCourseTitle, lastCourseType, classId, lastCourseUnitName, isFreeListen, hasPriv, activityId, isSynchronize, goodsType;
    String isSigned, toSignHint, allowDownload;//最后学习是否签署协议,签署协议的提示语,是否允许下载
    /**
     * Both are empty strings, passed unchanged as the last two arguments of every
     * recommended-course request.
     */
    String productId = "", productType = "";
    /**
     * microCourseID comes from the learning record and pointCoachFlag is set in onClick. state,
     * feature and person are filled inside the getExamPointStatus response.
     */
    String microCourseID, pointCoachFlag, state, feature, person;
    /**
     * These are assigned each time showDialog inflates its layout.
     */
    TextView btnUse, couponNotice;
    ImageView btnClose, bgDialog;
    /**
     * Set to true when a MessageEvent of type 104 arrives.
     */
    boolean isShowDialog;
    /**
     * Set to "1" by a type-7 MessageEvent. showSelectResult resets it to "0" and posts an extra
     * order-list event only in that case.
     */
    String action;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host activity extends BaseActivity; any other host would throw a
        // ClassCastException here.
        mActivity = (BaseActivity) context;
    }

    /**
     * Creates the fragment and stores the given type in its arguments under the key "type".
     */
    public static HomeFragment getInstance(String type) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // This must come before the requests at the end of this method, because they read the
        // token, username, exam-type key and news link that it loads.
        getUserData();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setAutoMeasureEnabled(true);
        lvHome.setLayoutManager(mLayoutManager);
        // With nested scrolling turned off, the list does not pass nested scroll events to its
        // parent.
        lvHome.setNestedScrollingEnabled(false);
        indexList = new ArrayList<>();
        homeAdapter = new HomeAdapter(mActivity, indexList);
        // A filter click reverses the order of the course section in place. Index 1 is the course
        // section because initData adds class, course, recommend and news in that order, and the
        // type check guards against any other layout. For example, courses [A, B, C] become [C, B,
        // A], and a second click restores the original order.
        homeAdapter.setmCourseFilterListener(new HomeAdapter.CourseFilterListener() {
            @Override
            public void onFilterClick() {
                if (indexList == null || indexList.size() == 0) {
                    return;
                }
                if (indexList.size() >= 2 && "course".equals(indexList.get(1).getType()) && indexList.get(1).getData() instanceof List) {
                    Collections.reverse((List) indexList.get(1).getData());
                    homeAdapter.notifyDataSetChanged();
                }
            }
        });
        // BIND_SUCCESS is a one-shot static flag. It is cleared before the dialog opens, so the
        // dialog appears once per successful bind rather than on every view creation.
        if (Constant.BIND_SUCCESS) {
            Constant.BIND_SUCCESS = false;
            showDialog();
        }
        lvHome.setAdapter(homeAdapter);
        // The adapter already holds indexList, so the four sections added here become visible when
        // notifyDataSetChanged runs below.
        initData();
        // examTypeValue comes from getUserData. When the stored exam type has no name, the fixed
        // home title is shown instead.
        if (!TextUtils.isEmpty(examTypeValue)) {
            title.setText(examTypeValue);
        } else {
            title.setText("首页");
        }
        homeAdapter.notifyDataSetChanged();
        linHomeTitle.setOnClickListener(this);
        ivHomeScan.setOnClickListener(this);
        tvHomePlan.setOnClickListener(this);
        tvHomeContinue.setOnClickListener(this);
        // Each response handler writes only its own section, so the order in which these responses
        // arrive does not matter.
        presenter.getExamTypeDatas();
        presenter.getLastRecords(token);
        presenter.getMyClass(token, username, classPageIndex + "", classPageSize + "");
        presenter.getMyCourse(token);
        presenter.getRecommendCourseDatas(token, examTypeKey, recommengPageIndex + "", recommengPageSize + "", "", productId, productType);
        presenter.getHomeNewsList(newsLink);
        setHomeDataRefreshInfo();
        // Registration is what lets examTypeSelect and updateHomeData receive bus events.
        OttoBus.getInstance().register(this);
    }

    private void setHomeDataRefreshInfo() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The user data is re-read first so that a changed token or exam type takes
                // effect. The MessageUpdateEvent is posted for other subscribers. The exam-type
                // list and all section requests are then sent again.
                getUserData();
                OttoBus.getInstance().myPost(new MessageUpdateEvent("Success"));
                presenter.getExamTypeDatas();
                presenter.getLastRecords(token);
                presenter.getMyClass(token, username, classPageIndex + "", classPageSize + "");
                presenter.getMyCourse(token);
                presenter.getRecommendCourseDatas(token, examTypeKey, recommengPageIndex + "", recommengPageSize + "", "", productId, productType);
                presenter.getHomeNewsList(newsLink);
                // The refresh header is closed after a fixed 2000 ms delay. It does not wait for
                // the requests to answer.
                refreshLayout.finishRefresh(2000);
            }
        });

    }

    /**
     * 首页最上面两条数据的不同样式设置
     */
    private void setBigAndSmallTextShow(String size1, String format, TextView tv) {
        // The number part gets the big style and the suffix gets the small style. For example,
        // size1 "12" and format " 天" give "12 天": characters 0 to 2 are big and 2 to 4 are small.
        String end = size1 + format;
        SpannableString spannableStringBuilder = new SpannableString(end);
        spannableStringBuilder.setSpan(new TextAppearanceSpan(mActivity, R.style.tv_home_big_black), 0, size1.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TextAppearanceSpan(mActivity, R.style.tv_home_small_black), size1.length(), end.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home_top_continue: //继续学习
                // When the record has no course type, only a non-empty activity id other than "0"
                // leads anywhere. That case opens the player with from set to "class" and does not
                // check the agreement.
                if (StringUtil.isEmpty(lastCourseType)) { //最后学习记录得课程类型
                    if (StringUtil.isEmpty(activityId) || "0".equals(activityId)) {
                        ToastUtil.show(getActivity(), "暂无学习记录");
                    } else {
                        Intent intent = new Intent(getActivity(), CoursePlayActivity.class);
                        intent.putExtra("unitName", lastCourseUnitName);
                        intent.putExtra("courseUnitId", lastCourseUnitID);
                        intent.putExtra("unitID", lastCourseUnitID);
                        intent.putExtra("courseID", lastCourseId);
                        intent.putExtra("classId", classId);
                        intent.putExtra("isAllowedDownload", allowDownload);
                        intent.putExtra("activityId", activityId);
                        intent.putExtra("direId", "");
                        intent.putExtra("from", "class");
                        intent.putExtra("courseUnitName", lastCourseUnitName);
                        intent.putExtra("courseType", lastCourseType);
                        startActivity(intent);
                    }
                } else {
                    // A video (type "0") that allows free listening opens the trial page, and the
                    // agreement check below is skipped.
                    if ("0".equals(lastCourseType) && "1".equals(isFreeListen)) { //如果是视频课程且允许试听，就可以走试听页面
                        startActivity(new Intent(getActivity(), FreeListenActivity.class)
                                .putExtra("courseId", lastCourseId)
                                .putExtra("unitID", lastCourseUnitID)
                                .putExtra("classId", "")
                                .putExtra("direId", "")
                                .putExtra("from", "homeContinueLearn"));
                    } else { //其它的都是购买以后才可以学习的内容
                        // Every other record needs isSigned to be exactly "Y". Anything else,
                        // including null, opens the signing prompt instead.
                        if (StringUtil.isNotNull(isSigned) && "Y".equals(isSigned)) { //如果协议已经签署
                            if ("0".equals(lastCourseType)) { //视频
                                Intent intent = new Intent(getActivity(), CoursePlayActivity.class);
                                intent.putExtra("unitName", lastCourseUnitName);
                                intent.putExtra("courseUnitId", lastCourseUnitID);
                                intent.putExtra("unitID", lastCourseUnitID);
                                intent.putExtra("courseID", lastCourseId);
                                intent.putExtra("classId", classId);
                                intent.putExtra("isAllowedDownload", allowDownload);
                                intent.putExtra("activityId", activityId);
                                intent.putExtra("direId", "");
                                String from = "";
                                // An activity id of "0" marks the record as coming from the home
                                // continue-learning flow. Any other value is treated as a class.
                                if ("0".equals(activityId)) {
                                    from = "homeContinueLearn";
                                } else {
                                    from = "class";
                                }
                                intent.putExtra("from", from);
                                intent.putExtra("courseUnitName", lastCourseUnitName);
                                intent.putExtra("courseType", lastCourseType);
                                startActivity(intent);
                            } else if ("4".equals(lastCourseType)) { //微点
                                startActivity(new Intent(getActivity(), MicroPointActivity.class)
                                        .putExtra("type", lastCourseType)
                                        .putExtra("courseId", lastCourseId)
                                        .putExtra("activityId", activityId)
                                        .putExtra("courseUnitId", lastCourseUnitID)
                                        .putExtra("classId", classId)
                                        .putExtra("courseName", lastCourseTitle)
                                        .putExtra("from", "homeContinueLearn")
                                        .putExtra("microId", microCourseID)
                                );
                            } else if ("5".equals(lastCourseType)) { //点教
                                // Free listening sends the flag "PointCoach" with hasPriv "0".
                                // Otherwise it sends an empty flag with hasPriv "1". Both values
                                // overwrite the fields taken from the record.
                                if ("1".equals(isFreeListen)) {//可以试听
                                    pointCoachFlag = "PointCoach";
                                    hasPriv = "0";
                                } else {
                                    pointCoachFlag = "";
                                    hasPriv = "1";
                                }
                                Log.e(TAG, "onClick: " + pointCoachFlag + "  " + isFreeListen + "  " + hasPriv);
                                // Which point-coach screen opens is not decided here. It depends
                                // on the state returned by the status request in
                                // getExamPointStatus.
                                getExamPointStatus(
                                        lastCourseId,
                                        classId,
                                        lastCourseType,
                                        lastCourseTitle,
                                        hasPriv,
                                        isSynchronize,
                                        goodsType,
                                        pointCoachFlag);
                            } else if ("7".equals(lastCourseType)) { //考试指南
                                startActivity(new Intent(getActivity(), ExaminationGuideActivity.class));
                            } else if ("6".equals(lastCourseType)) {//考试大纲
                                startActivity(new Intent(getActivity(), ExaminationSyllabusActivity.class));
                            } else if ("3".equals(lastCourseType)) {//考试点或者考试免费讲义
                                // A signed record whose type matches none of these branches does
                                // nothing on click.
                                startActivity(new Intent(getActivity(), ExaminationOrMicPointActivity.class)
                                        .putExtra("type", lastCourseType)
                                        .putExtra("courseId", lastCourseId)
                                        .putExtra("activityId", activityId)
                                        .putExtra("courseUnitId", lastCourseUnitID)
                                        .putExtra("classId", classId)
                                        .putExtra("courseName", lastCourseTitle)
                                );
                            }
                        } else {
                            goSignProtocol();
                        }
                    }

                }

                break;
            case R.id.tv_home_top_plan: //查看学习计划
                startActivity(new Intent(getActivity(), LearningRateActivity.class));
                break;
            case R.id.lin_home_title:
                showExamTpyePopup();
                break;
            case R.id.iv_home_scan:
                // Opens the QR scanner with request code 0 and the autoEnlarged extra set to true.
                Intent intent = new Intent();
                intent.setClass(getActivity(), CaptureActivity.class);
                intent.putExtra("autoEnlarged", true);
                startActivityForResult(intent, 0);
                break;
            default:
                break;

        }
    }

    //授权协议
    private void goSignProtocol() {
        // The server's hint is used when present; otherwise this fixed text fills toSignHint.
        if (StringUtil.isNull(toSignHint)) {
            toSignHint = "当前课程您尚未签署协议，请到我的协议页面进行签署！";
        }

        //跳转签署协议的逻辑
        DialogUtils.showTwoButtonDialog(getActivity(), toSignHint, "去签署", "取消", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int clickId) {
                // Only click id 10011, the confirm button in this dialog, opens the agreement
                // list. Cancel just closes the dialog.
                if (clickId == 10011) { //去签署
                    startActivity(new Intent(getActivity(), ProtocolListActivity.class));
                }
            }
        }, 1);
    }

    /**
     * 初始化数据
     */
    public void initData() {

        // The order in which these are added is relied on by the filter listener in initViews,
        // which expects the course section at index 1.
        dataClass = new IndexListBean<List<ClassBean.DataBean>>("class");
        dataCourse = new IndexListBean<List<CourseBean.DataBean>>("course");
        dataRecommend = new IndexListBean<List<CourseBean.DataBean>>("recommend");
        dataNews = new IndexListBean<List<NewsInfoBean.DataBean>>("news");

        indexList.add(dataClass);
        indexList.add(dataCourse);
        indexList.add(dataRecommend);
        indexList.add(dataNews); //首页资讯信息列表

    }

    /**
     * 显示考试类型切换菜单
     */
    private void showExamTpyePopup() {
        // The popup is created on first use even if there is no data yet, but it is only shown
        // once showExamTypeList has filled the list.
        if (examTypePopupWindow == null) examTypePopupWindow = new HomeExamTypePopupWindow(mActivity);
        if (listExamType == null || listExamType.isEmpty()) {
            return;
        }
        // The current key is passed together with the list on every show, so the popup always
        // receives the latest selection.
        examTypePopupWindow.setPopupData(listExamType, examTypeKey);
        examTypePopupWindow.showAsDropDown(titleBar);
    }

    /**
     * 考试类型载入
     *
     * @param bean
     */
    @Override
    public void showExamTypeList(ExamTypeBean bean) {
        // Every show* callback dismisses the loading dialog, because some requests, such as the
        // exam-type switch, open it first.
        mActivity.dismissLoadingDialog();
        // When the data is null, the previously loaded list is kept.
        if (bean.getData() == null) return;
        List<ExamTypeBean.DataBean> list = bean.getData();
        listExamType.clear();
        listExamType.addAll(list);
    }

    /**
     * 切换考试类型结果回调
     *
     * @param bean
     */
    @Override
    public void showSelectResult(UpdateExamTypeBean bean) {
        mActivity.dismissLoadingDialog();
        // The response does not carry the key. examTypeKey was already set by examTypeSelect or
        // updateHomeData before the request went out.
        examTypeValue = bean.getData().getExamTypeName();
        newsLink = bean.getData().getNewsLink();

        title.setText(examTypeValue);
        // The in-memory user is updated and also written as Gson JSON under "userinfo". Because
        // getUserData reads the in-memory user, later refreshes keep the new exam type.
        UserInfo userinfo = IpmphApp.getInstance().getUser_2();
        userinfo.setExamTypeName(examTypeValue);
        userinfo.setExamType(examTypeKey);
        userinfo.setNewsLink(newsLink);
        userinfo.setCourseCatalogID(bean.getData().getCourseCatalogID());
        userinfo.setQuestionCatalogID(bean.getData().getQuestionCatalogID());//试题库ID
        userinfo.setPointCatalogID(bean.getData().getPointCatalogID());//点睛库ID
        String userinfos = new Gson().toJson(userinfo);
        Config.setValue(getActivity(), "userinfo", userinfos);
        // Every section is reloaded for the new exam type, with the news request using the
        // newsLink from this response. The exam-type list itself is not requested again.
        presenter.getLastRecords(token);
        presenter.getMyClass(token, username, classPageIndex + "", classPageSize + "");
        presenter.getMyCourse(token);
        presenter.getRecommendCourseDatas(token, examTypeKey, recommengPageIndex + "", recommengPageSize + "", "", productId, productType);
        presenter.getHomeNewsList(newsLink);
        OttoBus.getInstance().myPost(new MessageUpdateEvent("Success"));
        if ("1".equals(action)) {
            action = "0";
            OttoBus.getInstance().myPost(new MessageEvent(10, "orderList"));
        }
    }

    @Override
    public void showLastRecords(LearnRecordsBean bean) {
        mActivity.dismissLoadingDialog();
        if (bean.getData() == null) return;
        // The day counts are turned into strings. For example, 30 remaining days is shown as "30
        // 天", with the number drawn large.
        String day = bean.getData().getRemainingDays() + "";
        String time = bean.getData().getStudyDays() + "";
        setBigAndSmallTextShow(day, " 天", tvGuardTopDay);
        setBigAndSmallTextShow(time, " 天", tvLearnedDay);

        isSigned = bean.getData().getIsSigned();//是否签署协议
        toSignHint = bean.getData().getToSignHint();
        lastCourseType = bean.getData().getLastCourseType();
        lastCourseTitle = bean.getData().getLastCourseName(); //最后学习记录得课程名称
        lastCourseUnitID = bean.getData().getLastCourseUnitID(); //最后学习记录得课程单元ID
        lastCourseId = bean.getData().getLastCourseID();//最后学习记录得课程
        classId = bean.getData().getClassID();
        // + "" stores the download flag as a string, which is how it is passed to the player.
        allowDownload = bean.getData().getAllowDownload() + "";
        lastCourseUnitName = bean.getData().getLastCourseUnitName(); //最后学习记录得课程单元名称
        isFreeListen = bean.getData().getIsFreeListen();
        activityId = bean.getData().getActivityID();
        microCourseID = bean.getData().getMicroCourseID();
        isSynchronize = bean.getData().getIsSynchronize();
        goodsType = bean.getData().getGoodsType();

        tvHomeTopLastTitle.setText(StringUtil.isNull(lastCourseTitle) ? "" : lastCourseTitle);
        // Both views are made visible again first, because an earlier call may have hidden them
        // and the branches below only hide or fill them.
        tvHomeTopLastContent.setVisibility(View.VISIBLE);
        tvHomeTopLastContentIv.setVisibility(View.VISIBLE);
        // With no course type, the second line is hidden when there is no activity id or it is
        // "0"; otherwise it shows the unit name.
        if (StringUtil.isEmpty(lastCourseType)) { //最后学习记录得课程类型
            if (StringUtil.isEmpty(activityId) || "0".equals(activityId)) {
                tvHomeTopLastContent.setVisibility(View.GONE);
                tvHomeTopLastContentIv.setVisibility(View.GONE);
            } else {
                tvHomeTopLastContent.setText(StringUtil.isNull(lastCourseUnitName) ? "" : lastCourseUnitName);
            }
        } else {
            if ("0".equals(lastCourseType)) {//视频
                tvHomeTopLastContent.setText(StringUtil.isNull(lastCourseUnitName) ? "" : lastCourseUnitName);
            } else if ("3".equals(lastCourseType) || "4".equals(lastCourseType) || "5".equals(lastCourseType)) {//考试点
                String pointName = bean.getData().getLastPointName();
                if (StringUtil.isNull(pointName)) {
                    tvHomeTopLastContentIv.setVisibility(View.INVISIBLE);
                    tvHomeTopLastContent.setVisibility(View.INVISIBLE);
                } else {
                    tvHomeTopLastContentIv.setVisibility(View.VISIBLE);
                    tvHomeTopLastContent.setVisibility(View.VISIBLE);
                    tvHomeTopLastContent.setText(pointName + "");
                }
            } else if ("6".equals(lastCourseType) || "7".equals(lastCourseType)) {
                tvHomeTopLastContent.setVisibility(View.GONE);
                tvHomeTopLastContentIv.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showMyClassList(ClassBean bean) {
        mActivity.dismissLoadingDialog();
        // The response list replaces the data in the class holder, and the adapter redraws all
        // sections.
        dataClass.setData(bean.getData());
        homeAdapter.notifyDataSetChanged();

    }

    @Override
    public void showMyCourseList(CourseBean bean) {
        mActivity.dismissLoadingDialog();
        dataCourse.setData(bean.getData());
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommendCourseList(CourseBean bean) {
        mActivity.dismissLoadingDialog();
        dataRecommend.setData(bean.getData());
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHomeNews(NewsInfoBean bean) {
        mActivity.dismissLoadingDialog();
        dataNews.setData(bean.getData());
        homeAdapter.notifyDataSetChanged();
    }

    // MainContract's later screens (NewHomeFragment) also show these; this screen never requests
    // them, so they do nothing here.
    @Override
    public void showExamNews(NewsInfoBean bean) {
    }

    @Override
    public void showDailyNews(NewsInfoBean bean) {
    }

    @Override
    public void showShareNews(NewsInfoBean bean) {
    }

    @Override
    public void showPointNews(NewsInfoBean bean) {
    }

    @Override
    public void showBanner(BannerBaen bean) {
    }

    @Override
    public void showSignRes(String s) {
    }

    @Override
    public void showPrivacyInfo(PrivacyBean bean) {
    }

    @Override
    public void showPrivacyUpdateInfo(PrivacyBean bean) {
    }

    @Override
    public void showNoPrivacy(String s) {
    }

    @Override
    public void showUnReadMessageCount(UnReadMessageBean bean) {
    }

    @Override
    public void dataFailed(String errorCode, String errorMessage) {
        mActivity.dismissLoadingDialog();
        Message msg = handler.obtainMessage();
        msg.obj = errorMessage;
        if (TextUtils.equals("loginout", errorCode)) {
            msg.what = 102;
        } else {
            ToastUtil.show(mActivity, errorMessage);
        }
        handler.sendMessage(msg);
    }

    @Override
    public void dataError(String errorMessage) {
        // Errors only dismiss the loading dialog and show the message; nothing is retried.
        mActivity.dismissLoadingDialog();
        ToastUtil.show(mActivity, errorMessage);
    }

    /**
     * 考试类型切换事件
     *
     * @param event
     */
    @Subscribe
    public void examTypeSelect(HomeExamTypeEvent event) {
        // Bus events can arrive while the host is finishing or before onAttach has run, so both
        // cases are ignored.
        if (mActivity == null || mActivity.isFinishing()) return;
        if (event == null) return;
        examTypeValue = event.getName();
        newsLink = event.getNewsLink();
        // The popup is closed as soon as a type is picked, before the server confirms the switch.
        if (examTypePopupWindow != null) {
            examTypePopupWindow.dismiss();
        }
        // The key is stored before the request so that showSelectResult can write it into the
        // saved user info.
        examTypeKey = event.getAlias();
        if (presenter != null) {
            // The loading dialog opened here is closed by showSelectResult, dataFailed or
            // dataError.
            mActivity.showLoadingDialog(true, "");
            presenter.selectExamType(token, examTypeKey);
        }
        // parseLong throws if the catalog id is null or not a number; this runs after the switch
        // request has been sent.
        long courseCatalogID = Long.parseLong(event.getCourseCatalogID());
        IpmphApp.getInstance().getUser_2().setCourseCatalogID(courseCatalogID);
    }

    /**
     * 数据更新
     *
     * @param event
     */
    @Subscribe
    public void updateHomeData(MessageEvent event) {
        if (mActivity == null || mActivity.isFinishing()) return;
        if (event == null) return;
        // The user data is re-read first so each request below uses the current token. Event types
        // map to reloads as follows: 1 and 14 reload classes, courses and recommendations; 8
        // reloads classes and courses; 4 reloads the last record and courses. Type 7 switches the
        // exam type, and 104 only sets a flag. Any other type does nothing.
        getUserData();
        if (event.getType() == 1) {//班次更新
            presenter.getMyClass(token, username, classPageIndex + "", classPageSize + "");
            presenter.getMyCourse(token);
            presenter.getRecommendCourseDatas(token, examTypeKey, recommengPageIndex + "", recommengPageSize + "", "", productId, productType);
        } else if (event.getType() == 7) {//切换考试类型
            // Unlike examTypeSelect, this switch opens no loading dialog. The action flag makes
            // showSelectResult also post the order-list event.
            action = "1";
            examTypeValue = event.getValue();
            examTypeKey = event.getAction();
            presenter.selectExamType(token, examTypeKey);
        } else if (event.getType() == 8) {
            presenter.getMyClass(token, username, classPageIndex + "", classPageSize + "");
            presenter.getMyCourse(token);
        } else if (event.getType() == 4) {
            presenter.getLastRecords(token);
            presenter.getMyCourse(token);
        } else if (event.getType() == 14) {
            presenter.getMyCourse(token);
            presenter.getMyClass(token, username, classPageIndex + "", classPageSize + "");
            presenter.getRecommendCourseDatas(token, examTypeKey, recommengPageIndex + "", recommengPageSize + "", "", productId, productType);
        } else if (event.getType() == 104) {
            Log.e(TAG, "updateHomeDataee: ");
            isShowDialog = true;
        }
    }

    /**
     * Message 102 opens the re-login dialog and gives it this handler together with the code 103.
     * Message 103 reloads the user data, the learning record, the classes, courses and
     * recommendations, and then checks for an app update.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102: // 重新登录
                    String content = (String) msg.obj;
                    ReLoginUtils.init(getActivity()).showReLoginDialog(content, handler, 103);
                    break;
                case 103:
                    // 加载相应界面数据
                    getUserData();
                    presenter.getLastRecords(token);
                    presenter.getMyClass(token, username, classPageIndex + "", classPageSize + "");
                    presenter.getMyCourse(token);
                    presenter.getRecommendCourseDatas(token, examTypeKey, recommengPageIndex + "", recommengPageSize + "", "", productId, productType);
                    UpdateManager.getUpdateManager(getActivity()).checkAppUpdate(false);
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Inflates a custom layout and shows it in a dialog with a transparent background. The content
     * view is set on the window after show(), which replaces the dialog's default layout. The
     * close icon and the bottom button both just dismiss it, and so do a back press or a tap
     * outside.
     */
    public void showDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        final View view = layoutInflater.inflate(R.layout.layout_dialog_recieve, null);
        final AlertDialog mDialog = new AlertDialog.Builder(getActivity(), R.style.alertdialog_style_one).create();
        btnClose = (ImageView) view.findViewById(R.id.dialog_close);
        bgDialog = (ImageView) view.findViewById(R.id.dialog_bg);
        btnUse = (TextView) view.findViewById(R.id.dialog_use);
        couponNotice = (TextView) view.findViewById(R.id.new_coupon_notice);
        bgDialog.setImageResource(R.mipmap.bg_rec);
        btnUse.setText(getResources().getString(R.string.btn_close));
        couponNotice.setVisibility(View.VISIBLE);
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        btnUse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        mDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * The username, exam type and news link come from the in-memory user held by the app; the
     * token comes from Config. Every batch of requests in this class runs after this method.
     */
    public void getUserData() {
        UserInfo user = IpmphApp.getInstance().getUser_2();
        username = user.getUserName();
        token = Config.getValue(mActivity, "token");
        examTypeKey = user.getExamType();
        newsLink = user.getNewsLink();
        examTypeValue = user.getExamTypeName();
        examTypeKey = user.getExamType();
    }

    /**
     * Asks the server for the point class status of this course. A state of "1" opens the review
     * screen. Any other state opens the class screen with the returned feature and person. When
     * the data is null, nothing opens.
     */
    public void getExamPointStatus(final String courseID, final String classID, final String courseType, String title, String hasPriv, String isSynchronize, String goodsType, final String pointCoachFlag) {
        RequestUtils.init(getActivity()).getPointClassStatusData(username, courseID, classID, courseType, new BaseObserver<BaseBean<PointClassStatusBean.DataBean>>(getActivity()) {
            @Override
            protected void onHandleSuccess(BaseBean<PointClassStatusBean.DataBean> pointClassStatusBean) {
                if (pointClassStatusBean.getData() != null) {
                    //课程状态(0、选课打开选课界面，1、开课显示点教头像界面)
                    state = pointClassStatusBean.getData().getState() + "";
                    if ("1".equals(state)) { //开课显示点教详细信息界面
                        Intent intent = new Intent(getActivity(), PointCoachClassReviewActivity.class);
                        intent.putExtra("courseID", courseID);
                        intent.putExtra("classID", classID);
                        intent.putExtra("courseType", courseType);
                        intent.putExtra("title", title);
                        intent.putExtra("hasPriv", hasPriv);
                        intent.putExtra("isSynchronize", isSynchronize);
                        intent.putExtra("goodsType", goodsType);
                        //从首页进入点教界面的标识
                        intent.putExtra("PointCoach", pointCoachFlag);
                        getActivity().startActivity(intent);
                    } else {
                        feature = pointClassStatusBean.getData().getFeature();
                        person = pointClassStatusBean.getData().getPerson();
                        Intent intent = new Intent(getActivity(), PointCoachClassActivity.class);
                        intent.putExtra("feature", feature);
                        intent.putExtra("person", person);
                        intent.putExtra("courseID", courseID);
                        intent.putExtra("classID", classID);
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
            protected void onHandleFail(String errorCode, String errorMessage) {
                // A failure dismisses the loading dialog and shows the message; an error only
                // shows the message.
                mActivity.dismissLoadingDialog();
                ToastUtil.show(getActivity(), errorMessage);
            }

            @Override
            protected void onHandleError(String errorMessage) {
                ToastUtil.show(getActivity(), errorMessage);
            }
        });

    }

    @Override
    protected MainContract.IMainPresenter createPresenter() {
        // Every request in this class goes through this presenter, which answers through the show*
        // methods and the two failure callbacks above.
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register call in initViews, so the bus stops delivering events to this
        // fragment once it is destroyed.
        OttoBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, it checks for an app update.
        UpdateManager manager = UpdateManager.getUpdateManager(getActivity());
        manager.checkAppUpdate(false);
    }

}
