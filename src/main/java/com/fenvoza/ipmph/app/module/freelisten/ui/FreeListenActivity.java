/*
 * Runs a course playback screen: a video view on top, a tab area below for essentials, knowledge
 * points, practice papers and notes, and a left drawer with units, locked directories and related
 * questions. initView reads the intent extras, builds every list and asks the presenter for the
 * unit catalog. showFreeListenCatalog then picks the current unit and either starts its video at
 * once (course types 4, 5 and 8) or requests a video list plus the essentials tab. The presenter
 * answers through the show* callbacks, which fill the shared lists and advance or reset the page
 * indices. selectType records the active tab, so a single onLoadMore, onRefresh, dataFailed and
 * dataError serve every paged list. Switching unit or video uploads progress first, and each
 * finished upload asks for the catalog again and posts an Otto event.
 */
package com.fenvoza.ipmph.app.module.freelisten.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.SoftKeyboardUtil;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.CheckNoteBean;
import com.fenvoza.ipmph.app.bean.CourseVideoBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.bean.FreeListenCatalogBean;
import com.fenvoza.ipmph.app.bean.FreeUnitListBean;
import com.fenvoza.ipmph.app.bean.FreeUnitPlayInfo;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.PracticeBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.RelatedIssuesBean;
import com.fenvoza.ipmph.app.bean.RelatedIssuesListBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.course.adapter.CourseCatalogAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseDoubtsAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseJyAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CoursePointAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CoursePracticeAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseVideoAdapter;
import com.fenvoza.ipmph.app.module.freelisten.adapter.FreeListenAdapter;
import com.fenvoza.ipmph.app.module.freelisten.presenter.FreeListenContract;
import com.fenvoza.ipmph.app.module.freelisten.presenter.FreeListenPresenter;
import com.fenvoza.ipmph.app.module.main.ui.activity.DoubtsDetailActivity;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.ui.PaperExplorerActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.CourseVideoView;
import com.fenvoza.ipmph.app.widget.MoveImageView;
import com.fenvoza.ipmph.app.widget.RefreshHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * 免听界面
 */
public class FreeListenActivity extends BaseMVPActivity<FreeListenContract.IFreeListenPresenter> implements FreeListenContract.IFreeListenView, OnLoadMoreListener, FreeListenAdapter.FreeListenClickListener, OnRefreshListener, OnItemClickListener, CoursePracticeAdapter.PracticeClickListener, CourseVideoView.CourseVideoListener, CourseCatalogAdapter.CatalogOnItemClick {

    @BindView(R.id.another_main_head_left)
    ImageButton anotherMainHeadLeft;
    @BindView(R.id.another_main_head_center)
    TextView anotherMainHeadCenter;
    @BindView(R.id.another_main_head_right)
    ImageButton anotherMainHeadRight;
    @BindView(R.id.title_header)
    RelativeLayout titleHeader;//标题视图
    @BindView(R.id.module_ac_free_listen_middle_content_ll)
    LinearLayout moduleAcFreeListenMiddleContentLl;//中间部分内容
    @BindView(R.id.module_ac_free_listen_play_vd)
    CourseVideoView moduleAcFreeListenPlayVd;
    @BindView(R.id.module_ac_free_listen_drawlayout)
    DrawerLayout moduleAcFreeListenDrawlayout;
    @BindView(R.id.module_ac_free_listen_list_catalog_ll)
    LinearLayout moduleAcFreeListenListCatalogLl;//课程目录二级列表——课程大纲
    @BindView(R.id.module_ac_free_listen_list_catalog_tv)
    TextView moduleAcFreeListenListCatalogTv;
    @BindView(R.id.module_ac_free_listen_list_catalog_line)
    View moduleAcFreeListenListCatalogLine;
    @BindView(R.id.module_ac_free_listen_list_doubts_ll)
    LinearLayout moduleAcFreeListenListDoubtsLl;//课程目录二级列表——问答
    @BindView(R.id.module_ac_free_listen_list_doubts_tv)
    TextView moduleAcFreeListenListDoubtsTv;
    @BindView(R.id.module_ac_free_listen_list_doubts_line)
    View moduleAcFreeListenListDoubtsLine;
    @BindView(R.id.module_ac_free_listen_catalog_rv)
    RecyclerView moduleAcFreeListenCatalogRv;
    @BindView(R.id.module_ac_free_listen_catalog_unbuy_rv)
    RecyclerView moduleAcFreeListenCatalogUnbuyRv;
    @BindView(R.id.module_ac_free_listen_doubts_rv)
    LRecyclerView moduleAcFreeListenDoubtsRv;
    @BindView(R.id.module_ac_free_listen_rv)
    RecyclerView moduleAcFreeListenRv;//视频列表
    @BindView(R.id.module_ac_free_listen_show_catalog_iv)
    ImageView moduleAcFreeListenShowCatalogIv;
    @BindView(R.id.space_linear)
    LinearLayout spaceLinear;
    @BindView(R.id.module_ac_free_listen_close)
    ImageView moduleAcFreeListenClose;//关闭选项
    @BindView(R.id.course_play_content_jy_rl)
    RelativeLayout coursePlayContentJyRl;
    @BindView(R.id.course_play_content_jy_title)
    TextView coursePlayContentJyTitle;
    @BindView(R.id.course_play_content_jy_line)
    View coursePlayContentJyLine;
    @BindView(R.id.course_play_jy_ll)
    LinearLayout coursePlayJyLl;
    @BindView(R.id.course_play_jy_rv)
    LRecyclerView coursePlayJyRv;
    @BindView(R.id.course_play_content_point_rl)
    RelativeLayout coursePlayContentPointRl;
    @BindView(R.id.course_play_content_point_title)
    TextView coursePlayContentPointTitle;
    @BindView(R.id.course_play_content_point_line)
    View coursePlayContentPointLine;
    @BindView(R.id.course_play_point_ll)
    LinearLayout coursePlayPointLl;
    @BindView(R.id.course_play_point_rv)
    LRecyclerView coursePlayPointRv;
    @BindView(R.id.course_play_content_practice_rl)
    RelativeLayout coursePlayContentPracticeRl;
    @BindView(R.id.course_play_content_practice_title)
    TextView coursePlayContentPracticeTitle;
    @BindView(R.id.course_play_content_practice_line)
    View coursePlayContentPracticeLine;
    @BindView(R.id.course_play_practice_ll)
    LinearLayout coursePlayPracticeLl;
    @BindView(R.id.course_play_practice_rv)
    LRecyclerView coursePlayPracticeRv;
    @BindView(R.id.course_play_content_note_rl)
    RelativeLayout coursePlayContentNoteRl;
    @BindView(R.id.course_play_content_note_title)
    TextView coursePlayContentNoteTitle;
    @BindView(R.id.course_play_content_note_line)
    View coursePlayContentNoteLine;
    @BindView(R.id.course_play_note_ll)
    LinearLayout coursePlayNoteLl;
    @BindView(R.id.course_play_note_et)
    EditText coursePlayNoteEt;
    @BindView(R.id.course_play_note_save_tv)
    TextView coursePlayNoteSaveTv;

    @BindView(R.id.iv_home_menu)
    MoveImageView ivHomeMenu;
    @BindView(R.id.my_frame_layout)
    FrameLayout myFrameLayout;
    @BindView(R.id.title_head_ll)
    LinearLayout titleHeadLl;

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @BindView(R.id.module_ac_free_point_detail_wb)
    WebView moduleAcFreePointDetailWb;

    /**
     * Inner adapters that draw rows from the lists declared below. The practice, essentials, point
     * and question adapters are wrapped in the LRecyclerViewAdapter fields, and refreshes notify
     * those wrappers.
     */
    CoursePracticeAdapter coursePracticeAdapter;
    CourseJyAdapter courseJyAdapter;
    CoursePointAdapter coursePointAdapter;
    CourseDoubtsAdapter courseDoubtsAdapter;
    CourseCatalogAdapter freeListenUnBuyAdapter;
    FreeListenAdapter freeListenAdapter;
    CourseVideoAdapter courseVideoAdapter;
    LRecyclerViewAdapter mPracticeAdapter;
    LRecyclerViewAdapter mJYAdapter;
    LRecyclerViewAdapter mPointAdapter;
    LRecyclerViewAdapter mDoubtsAdapter;
    /**
     * Kept after showFreeListenVideoList so that Portrait can hide the video strip again when the
     * response holds one video or none.
     */
    BaseBean<CourseVideoBean> freeCourseVideoBean;//总的视频列表

    /**
     * Page numbers are sent as strings with a fixed page size of "10". Page 0 means the first
     * page, and the show*List callbacks clear their list only when the index is 0. Tab taps,
     * refreshes and unit switches reset an index to 0, and load-more increments it.
     */
    int jYPageIndex = 0;
    int pointPageIndex = 0;
    int practicePageIndex = 0;
    int doubtsPageIndex = 0;
    /**
     * True while a load-more request is pending, so that only its failure, and not that of another
     * request sharing dataFailed and dataError, rolls the page index back.
     */
    private boolean isLoadingMore = false;

    String classId;
    String activityId;
    String orgFlag;
    /**
     * Holds "JY", "point", "practice" or "doubts" and is set by setSelect. It routes onLoadMore,
     * onRefresh, dataFailed and dataError. The notes tab and the catalog tab leave it unchanged,
     * so those handlers keep acting on the last paged tab.
     */
    String selectType;
    /**
     * ID of the saved note for the current unit. An empty value makes the next save create a new
     * note instead of updating one.
     */
    String noteId;
    String noteContent;
    String userName;
    String examType;
    String direId;
    /**
     * Current unit, set from the intent, from the first catalog response or from a drawer tap. It
     * goes with almost every request, together with direId, the unit's directory.
     */
    String unitID;
    String courseId;
    String token;

    String videoPath;
    private String paperId;
    private String courseType = "";
    private String videoId = "";
    private String pointId = "";
    private String microCourseId = "";
    /**
     * Index in videoList of the playing video. onItemClickListener uses it to write the playback
     * time back onto the outgoing item.
     */
    private int videoListPosition = 0;
    private long maxTime;
    private long videoTime;
    private long position;
    private String lastTime;
    private String videoType;
    private String videoSuffix;
    private String platform;
    private String IP;

    List<PracticeBean> practiceList;
    List<RelatedIssuesListBean> doubtsList;
    List<DirectorysBean> dirList;
    List<CourseVideoBean.VideosBean> videoList;
    List<FreeListenCatalogBean.UnitsBean> unitList;
    List<PracticeBean> JYList;
    List<PracticeBean> pointList;
    /**
     * Set to true in initView and cleared by the first catalog response that starts playback or
     * requests the unit's lists. Later catalog responses, which arrive after every progress
     * upload, skip that start-up step.
     */
    private boolean isFirst;
    private String lastWacthVideoID;
    /**
     * A value of "0" changes the purchase dialog's button text. Only "1" lets that button open the
     * order page.
     */
    private String isSynchronize;
    private String pointCoachFlag = "";
    String goodsType;
    private String from;
    /**
     * The callback runs on the thread that created the activity. Code 102 comes from dataFailed
     * for a "loginout" error, and 103 arrives once the login dialog completes. Any other code
     * falls through. The callback returns false, so Handler's own empty handleMessage also runs.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102: {
                    String message = (String) msg.obj;
                    // Hands the dialog this handler and the code 103, which the next case handles.
                    ReLoginUtils.init(FreeListenActivity.this).showReLoginDialog(message, handler, 103);
                }
                break;
                case 103: {
                    // The token and user name are read again because a new login replaces them,
                    // and the catalog request is then repeated with the new values.
                    token = Config.getValue(FreeListenActivity.this, "token");
                    userName = IpmphApp.getInstance().getUser_2().getUserName();
                    presenter.getFreeListenCatalog(courseId, examType, userName, classId, courseType);
                }
                break;
            }

            return false;
        }
    });
    /**
     * Button text of the purchase dialog. showFreeListenCatalog rewrites it from isSynchronize.
     */
    private String tipText = "去购买";

    @Override
    public void initView() {
        // The drawer opens on the catalog, so the question tab header starts hidden.
        moduleAcFreeListenListDoubtsLl.setVisibility(View.GONE);
        moduleAcFreeListenPlayVd.init(titleHeadLl);
        moduleAcFreeListenPlayVd.setCourseVideoListener(this);
        anotherMainHeadCenter.setSingleLine(true);
        // A TextView scrolls a marquee only while it is selected, and a repeat limit of -1 repeats
        // it without end, so long unit names scroll in the title.
        anotherMainHeadCenter.setSelected(true);
        anotherMainHeadCenter.setHorizontallyScrolling(true);
        anotherMainHeadCenter.setMarqueeRepeatLimit(-1);
        anotherMainHeadRight.setVisibility(View.INVISIBLE);

        token = Config.getValue(this, "token");
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        String unCheckedCourseId = getIntent().getStringExtra("courseId");
        // Each of these extras becomes "" when StringUtil.isNull reports it as missing, so request
        // parameters and equals calls never see null. from, courseType before the next check, and
        // pointCoachFlag may still be null; they are compared as "literal".equals(value), which
        // tolerates null.
        courseId = StringUtil.isNull(unCheckedCourseId) ? "" : unCheckedCourseId;
        String unCheckedDireId = getIntent().getStringExtra("direId");
        direId = StringUtil.isNull(unCheckedDireId) ? "" : unCheckedDireId;
        String unCheckedUnitId = getIntent().getStringExtra("unitID");
        unitID = StringUtil.isNull(unCheckedUnitId) ? "" : unCheckedUnitId;
        String unCheckedClassId = getIntent().getStringExtra("classId");
        classId = StringUtil.isNull(unCheckedClassId) ? "" : unCheckedClassId;
        String unCheckedActivityId = getIntent().getStringExtra("activityId");
        activityId = StringUtil.isNull(unCheckedActivityId) ? "" : unCheckedActivityId;
        // noteId has not been assigned yet, so this sets it to "" and the first save creates a
        // note.
        noteId = StringUtil.isNull(noteId) ? "" : noteId;
        String unCheckedOrgFlag = getIntent().getStringExtra("orgFlag");
        orgFlag = StringUtil.isNull(unCheckedOrgFlag) ? "" : unCheckedOrgFlag;
        from = getIntent().getStringExtra("from");
        courseType = getIntent().getStringExtra("courseType");
        courseType = StringUtil.isNull(courseType) ? "" : courseType;
        Log.e("okhttp", "initView: " + courseType);
        pointCoachFlag = getIntent().getStringExtra("PointCoach");
        isFirst = true;

        // Every list and adapter must exist before setSelect, before initListener (which uses
        // mDoubtsAdapter) and before any presenter callback writes into the lists.
        initCatalogRv();
        initDoubtsRv();
        initPracticeRv();
        initVideoRv();
        initJyRv();
        initPointRv();

        // Opens on the essentials tab, which sets selectType to "JY" before the first essentials
        // request from showFreeListenCatalog.
        setSelect(0);
        initListener();
        presenter.getFreeListenCatalog(courseId, examType, userName, classId, courseType);
        // The subscription lets undatePractice receive events. It is removed in onDestroy.
        OttoBus.getInstance().register(this);

        myFrameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                myFrameLayout.getWindowVisibleDisplayFrame(rect);
                int screenHeight = myFrameLayout.getRootView().getHeight();
                // 输入法的高度
                int heightDifference = screenHeight - rect.bottom;
                // heightDifference is the part of the root view lying below the visible frame,
                // which is mostly the keyboard. For example, with a root of 1920 px, rect.bottom
                // at 1100, and 150 and 210 px returned for 50 and 70, the 820 px difference
                // exceeds 150, so the frame scrolls up by 610 px. Smaller gaps scroll back to 0.
                if (heightDifference > OthersUtils.dip2px(FreeListenActivity.this, 50)) {
                    myFrameLayout.scrollTo(0, heightDifference - OthersUtils.dip2px(FreeListenActivity.this, 70));
                } else {
                    myFrameLayout.scrollTo(0, 0);
                }
            }
        });
        // In point-coach mode a web view of the point detail replaces the tab area. Portrait
        // repeats this choice after leaving landscape.
        if ("PointCoach".equals(pointCoachFlag)) {
            WebSettings webSetting = moduleAcFreePointDetailWb.getSettings();
            //设置自适应屏幕，两者合用
            webSetting.setUseWideViewPort(true); //将图片调整到适合webview的大小
            webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            // JavaScript is on for the page that showPointDetail loads into this view.
            webSetting.setJavaScriptEnabled(true);
            moduleAcFreeListenMiddleContentLl.setVisibility(View.GONE);
            moduleAcFreePointDetailWb.setVisibility(View.VISIBLE);
        } else {
            moduleAcFreeListenMiddleContentLl.setVisibility(View.VISIBLE);
            moduleAcFreePointDetailWb.setVisibility(View.GONE);
        }

    }

    public void initListener() {
        // Opens the question detail for the tapped row and passes the ID and IsExistRelated as
        // strings built by concatenation. Positions at or past the end of doubtsList return
        // without doing anything.
        mDoubtsAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= doubtsList.size()) {
                    return;
                }
                Intent intent = new Intent(FreeListenActivity.this, DoubtsDetailActivity.class);
                intent.putExtra("doubtsId", "" + doubtsList.get(position).getID());
                intent.putExtra("isExistRelated", "" + doubtsList.get(position).getIsExistRelated());
                startActivity(intent);
            }
        });
    }

    public void initCatalogRv() {//初始化目录列表
        // The drawer holds two stacked lists. unitList feeds the free units, whose taps reach
        // freeLisenClickListener. dirList feeds the locked directories, whose taps reach
        // unitOnItemClick or childOnItemClick. Nested scrolling is off on both.
        unitList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        moduleAcFreeListenCatalogRv.setLayoutManager(layoutManager);
        moduleAcFreeListenCatalogRv.setNestedScrollingEnabled(false);
        freeListenAdapter = new FreeListenAdapter(unitList, this);
        freeListenAdapter.setFreeListenClickListener(this);
        moduleAcFreeListenCatalogRv.setAdapter(freeListenAdapter);

        dirList = new ArrayList<>();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setAutoMeasureEnabled(true);
        moduleAcFreeListenCatalogUnbuyRv.setLayoutManager(layoutManager1);
        moduleAcFreeListenCatalogUnbuyRv.setNestedScrollingEnabled(false);
        freeListenUnBuyAdapter = new CourseCatalogAdapter(this, dirList, true);
        freeListenUnBuyAdapter.setCatalogOnItemClick(this);
        moduleAcFreeListenCatalogUnbuyRv.setAdapter(freeListenUnBuyAdapter);
    }

    public void initDoubtsRv() {//初始化问题列表，
        // Only a refresh header is set here; this class attaches no load-more or refresh listener
        // to the question list. Row taps are wired in initListener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        moduleAcFreeListenDoubtsRv.setLayoutManager(layoutManager);
        doubtsList = new ArrayList<>();
        courseDoubtsAdapter = new CourseDoubtsAdapter(doubtsList, this);
        mDoubtsAdapter = new LRecyclerViewAdapter(courseDoubtsAdapter);
        moduleAcFreeListenDoubtsRv.setRefreshHeader(new RefreshHeader(this));
        moduleAcFreeListenDoubtsRv.setAdapter(mDoubtsAdapter);
    }

    public void getPracticeList(String userName, String unitId) {
        // Page size is fixed at "10"; practicePageIndex is 0 for a refresh and counts up with
        // each load-more.
        presenter.getPractice(token, userName, unitId, practicePageIndex + "", "10", classId, activityId, orgFlag);
    }

    /**
     * Follows the same paging pattern as getPracticeList, using jYPageIndex.
     */
    public void getJy(String userName, String unitId) {
        presenter.getJy(token, userName, unitId, jYPageIndex + "", "10", classId, activityId, orgFlag);
    }

    public void getPointList(String userName, String unitId) {
        presenter.getPoint(token, userName, unitId, pointPageIndex + "", "10", classId, activityId, orgFlag);
    }

    //初始化习题列表，
    public void initPracticeRv() {
        // The practice, essentials and point lists all register this activity for load-more and
        // refresh. Because one callback serves all three, onLoadMore and onRefresh pick the list
        // through selectType rather than through the view that fired. Practice rows report answer
        // and review taps to answerQuestion and checkQuestionAnswer.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        coursePlayPracticeRv.setLayoutManager(layoutManager);
        coursePlayPracticeRv.setNestedScrollingEnabled(false);
        practiceList = new ArrayList<>();
        coursePracticeAdapter = new CoursePracticeAdapter(this, practiceList);
        coursePracticeAdapter.setPracticeClickListener(this);
        mPracticeAdapter = new LRecyclerViewAdapter(coursePracticeAdapter);
        coursePlayPracticeRv.setRefreshHeader(new RefreshHeader(this));
        coursePlayPracticeRv.setAdapter(mPracticeAdapter);
        coursePlayPracticeRv.setOnLoadMoreListener(this);
        coursePlayPracticeRv.setOnRefreshListener(this);
    }

    //初始化精要列表，
    public void initJyRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        coursePlayJyRv.setLayoutManager(layoutManager);
        JYList = new ArrayList<>();
        courseJyAdapter = new CourseJyAdapter(this, JYList);
        mJYAdapter = new LRecyclerViewAdapter(courseJyAdapter);
        coursePlayJyRv.setRefreshHeader(new RefreshHeader(this));
        coursePlayJyRv.setAdapter(mJYAdapter);
        coursePlayJyRv.setOnLoadMoreListener(this);
        coursePlayJyRv.setOnRefreshListener(this);
    }

    //初始化视频列表
    public void initVideoRv() {
        // A horizontal strip of the unit's videos. Item taps arrive in onItemClickListener(int).
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        moduleAcFreeListenRv.setLayoutManager(layoutManager);
        videoList = new ArrayList<>();
        courseVideoAdapter = new CourseVideoAdapter(videoList, this);
        courseVideoAdapter.setOnItemClickListener(this);
        moduleAcFreeListenRv.setAdapter(courseVideoAdapter);
    }

    /**
     * 初始化知识点列表
     */
    public void initPointRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        coursePlayPointRv.setLayoutManager(layoutManager);
        pointList = new ArrayList<>();
        coursePointAdapter = new CoursePointAdapter(this, pointList);
        mPointAdapter = new LRecyclerViewAdapter(coursePointAdapter);
        coursePlayPointRv.setRefreshHeader(new RefreshHeader(this));
        coursePlayPointRv.setAdapter(mPointAdapter);
        coursePlayPointRv.setOnLoadMoreListener(this);
        coursePlayPointRv.setOnRefreshListener(this);
    }

    /**
     * Fills the video strip for the current unit and starts one video. The strip stays visible
     * only when more than one video came back, because with a single video there is nothing to
     * switch to.
     */
    @Override
    public void showFreeListenVideoList(BaseBean<CourseVideoBean> freeCourseVideoBean) {
        this.freeCourseVideoBean = freeCourseVideoBean;
        if (freeCourseVideoBean != null && freeCourseVideoBean.getData() != null && freeCourseVideoBean.getData().getVideos().size() > 1) {
            moduleAcFreeListenRv.setVisibility(View.VISIBLE);
        } else {
            moduleAcFreeListenRv.setVisibility(View.GONE);
        }
        videoList.clear();
        // The selection is reset before the search below, so a lastWacthVideoID that is not in the
        // new list falls back to the first video.
        videoListPosition = 0;
        // A response without a data object leaves the list empty.
        if (freeCourseVideoBean != null && freeCourseVideoBean.getData() != null) {
            videoList.addAll(freeCourseVideoBean.getData().getVideos());
        }
        courseVideoAdapter.notifyDataSetChanged();

        //初始播放视频
        if (videoList != null && videoList.size() != 0) {
            int selectIndex = 0;
            // The search runs only with more than one video. For example, with videos A, B and C
            // and lastWacthVideoID equal to B's ID, index 1 becomes both the selection and
            // videoListPosition.
            if (StringUtil.isNotNull(lastWacthVideoID) && videoList.size() > 1) {
                //获取选中并且开始加载
                for (int i = 0; i < videoList.size(); i++) {
                    if (videoList.get(i).getID().equals(lastWacthVideoID)) {
                        selectIndex = i;
                        videoListPosition = i;
                        break;
                    }
                }
            }
            videoPath = videoList.get(selectIndex).getAppURL();
            videoId = videoList.get(selectIndex).getID();
            // A missing last position resumes from 0. Otherwise the string must parse as a decimal
            // long, or Long.valueOf throws NumberFormatException. The same holds for maxPosition
            // below.
            videoTime = Long.valueOf(StringUtil.isNull(videoList.get(selectIndex).getLastPosition()) ? "0" : videoList.get(selectIndex).getLastPosition());
            moduleAcFreeListenPlayVd.setVideoTime(videoTime);
            maxTime = Long.valueOf(!StringUtil.isNull(videoList.get(selectIndex).getMaxPosition()) ? videoList.get(selectIndex).getMaxPosition() : "0");
            courseVideoAdapter.chageSelectedStatus(selectIndex);
            moduleAcFreeListenPlayVd.doStart(videoPath, false);
        } else {
            // With no videos, the player gets an empty path and is then stopped.
            moduleAcFreeListenPlayVd.doStart("", true);
            moduleAcFreeListenPlayVd.stopPlayback();
        }
    }

    /**
     * Shows the unit's note in the notes tab. Only the first returned note is used; its raw text
     * is kept in noteContent and its HTML tags are stripped for the input field.
     */
    @Override
    public void showCheckNoteRes(BaseBean<List<CheckNoteBean>> bean) {

        // No saved note clears the input and noteId, so a later save without an ID creates a new
        // note.
        if (bean.getData() == null || bean.getData().size() == 0) {
            coursePlayNoteEt.setText("");
            noteId = "";
            return;
        }
        noteContent = bean.getData().get(0).getNote();
        noteId = String.valueOf(bean.getData().get(0).getNoteID());
        coursePlayNoteEt.setText(OthersUtils.delHTMLTag(noteContent));
    }

    /**
     * The toast shows the server's message whether or not the save succeeded.
     */
    @Override
    public void showSaveNoteRes(BaseBean bean) {

        ToastUtil.show(this, "" + bean.getMessage());
        // 保存成功之后判断有没有noteId，如果没有，则重新获取数据，这时会返回noteId
        if (StringUtil.isNull(noteId)) {
            getCheckNote(courseId, unitID);
        }
    }

    /**
     * Fills the practice tab. Page 0 clears the list first, so a page 0 with no rows leaves an
     * empty list and shows "no practice data". A later page with no rows keeps the list and shows
     * "no more data". For example, after a load-more moves practicePageIndex to 2 and returns [],
     * the earlier rows stay. Every branch ends the refresh indicator and clears isLoadingMore.
     */
    @Override
    public void showPracticeList(BaseBean<List<PracticeBean>> baseBean) {
        isLoadingMore = false;
        dismissLoadingDialog();
        if (practicePageIndex == 0) {
            practiceList.clear();
        }
        if (practicePageIndex == 0 && (baseBean.getData() == null || baseBean.getData().size() == 0)) {
            ToastUtil.show(FreeListenActivity.this, "暂无练习数据");
            coursePlayPracticeRv.refreshComplete(20);//对列表进行刷新
            mPracticeAdapter.notifyDataSetChanged();
            return;
        }
        if (baseBean.getData() == null || baseBean.getData().size() == 0) {
            ToastUtil.show(FreeListenActivity.this, "暂无更多数据");
            coursePlayPracticeRv.refreshComplete(20);//对列表进行刷新
            mPracticeAdapter.notifyDataSetChanged();
            return;
        }
        practiceList.addAll(baseBean.getData());
        coursePlayPracticeRv.refreshComplete(20);//对列表进行刷新
        mPracticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showJyList(BaseBean<List<PracticeBean>> baseBean) {
        isLoadingMore = false;
        // An empty response leaves the current list in place and stops the refresh indicator.
        if (baseBean.getData() == null || baseBean.getData().isEmpty()) {
            ToastUtil.show(FreeListenActivity.this, "暂无数据");
            coursePlayJyRv.refreshComplete(20);//对列表进行刷新
            return;
        }
        // Page 0 replaces the essentials; later pages are appended.
        if (jYPageIndex == 0) {
            JYList.clear();
        }
        JYList.addAll(baseBean.getData());
        coursePlayJyRv.refreshComplete(20);//对列表进行刷新
        mJYAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the points tab. A page 0 response clears the list even when it brings no rows, and no
     * toast is shown for an empty page.
     */
    @Override
    public void showPointList(BaseBean<List<PracticeBean>> baseBean) {
        isLoadingMore = false;
        if (pointPageIndex == 0) {
            pointList.clear();
        }
        // A missing list adds nothing.
        if (baseBean.getData() != null) {
            pointList.addAll(baseBean.getData());
        }
        coursePointAdapter.notifyDataSetChanged();
        coursePlayPointRv.refreshComplete(20);//对列表进行刷新
        mPointAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the question list. An empty page 0 shows the server's message and keeps the old rows,
     * because the list is cleared only after a non-empty response.
     */
    @Override
    public void showDoubtsList(RelatedIssuesBean relatedIssuesBean) {
        dismissLoadingDialog();
        if (doubtsPageIndex == 0 && (relatedIssuesBean.getData() == null || relatedIssuesBean.getData().isEmpty())) {
            ToastUtil.show(FreeListenActivity.this, relatedIssuesBean.getMessage());
            moduleAcFreeListenDoubtsRv.refreshComplete(20);//对列表进行刷新
            mDoubtsAdapter.notifyDataSetChanged();
            return;
        }
        if (relatedIssuesBean.getData() == null || relatedIssuesBean.getData().isEmpty()) {
            ToastUtil.show(FreeListenActivity.this, "暂无更多数据");
            moduleAcFreeListenDoubtsRv.refreshComplete(20);//对列表进行刷新
            mDoubtsAdapter.notifyDataSetChanged();
            return;
        }
        if (doubtsPageIndex == 0) {
            doubtsList.clear();
        }
        doubtsList.addAll(relatedIssuesBean.getData());
        moduleAcFreeListenDoubtsRv.refreshComplete(20);//对列表进行刷新
        mDoubtsAdapter.notifyDataSetChanged();
    }

    /**
     * Handles every catalog response: the one from initView, the one after a relogin, and the one
     * after each progress upload. It refreshes the unit list, keeps the title on the unit matching
     * unitID, refills the locked-directory list by course type, and performs the start-up playback
     * or list requests once, guarded by isFirst.
     */
    @Override
    public void showFreeListenCatalog(BaseBean<FreeListenCatalogBean> freeListenCatalogBeanBase) {
        // String concatenation turns a null ID into the text "null".
        lastWacthVideoID = freeListenCatalogBeanBase.getData().getLastWacthVideoID() + "";
        isSynchronize = freeListenCatalogBeanBase.getData().getIsSynchronize();
        goodsType = freeListenCatalogBeanBase.getData().getGoodsType();
        if (StringUtil.isNotNull(isSynchronize) && "0".equals(isSynchronize)) {
            tipText = "敬请期待";
        } else {
            tipText = "去购买";
        }
        if (freeListenCatalogBeanBase.getData().getUnits() != null && freeListenCatalogBeanBase.getData().getUnits().size() != 0) {
            unitList.clear();
            unitList.addAll(freeListenCatalogBeanBase.getData().getUnits());
            // unitPosition stays 0 when unitID is empty or matches no unit, so the first unit is
            // highlighted and titled.
            int unitPosition = 0;
            //获取选中的单元
            if (StringUtil.isNotNull(unitID)) {
                for (int i = 0; i < unitList.size(); i++) {
                    if (unitID.equals(unitList.get(i).getID())) {
                        unitPosition = i;
                        break;
                    }
                }
            }
            // Course types 4, 5 and 8 play one video per unit directly from the first catalog
            // response and load its point detail; other types fetch a separate video list.
            if ("5".equals(courseType) ||
                    "4".equals(courseType) || "8".equals(courseType)) {
                // Only the first catalog starts playback. A later catalog, such as the one after
                // an upload, keeps the current video running and only refreshes the lists and the
                // title.
                if (unitList != null && isFirst) {
                    isFirst = false;
                    videoPath = unitList.get(unitPosition).getAppURL();
                    videoId = unitList.get(unitPosition).getID();
                    microCourseId = unitList.get(unitPosition).getMicrosID();
                    pointId = videoId;
                    getPointDetail(pointId);

                    // The resume time comes from the unit's last position, or 0 when it is
                    // missing.
                    videoTime = Long.valueOf(!StringUtil.isNull(unitList.get(unitPosition).getLastPosition()) ? unitList.get(unitPosition).getLastPosition() : "0");
                    moduleAcFreeListenPlayVd.setVideoTime(videoTime);
                    moduleAcFreeListenPlayVd.doStart(videoPath, false);
                }
            }

            freeListenAdapter.changeState(unitPosition);
            freeListenAdapter.notifyDataSetChanged();
            anotherMainHeadCenter.setText(freeListenCatalogBeanBase.getData().getUnits().get(unitPosition).getName());
        }

        //解锁课程的赋值
        dirList.clear();
        // Types 3, 4, 5 and 8 fill the locked list from point directories; the rest use ordinary
        // directories. Both branches call notifyDataSetChanged on that adapter.
        if ("3".equals(courseType) || "4".equals(courseType) || "5".equals(courseType) || "8".equals(courseType)) {
            dirList.addAll(freeListenCatalogBeanBase.getData().getPointDirectorys());//加载知识点目录
            freeListenUnBuyAdapter.notifyDataSetChanged();

        } else {
            dirList.addAll(freeListenCatalogBeanBase.getData().getDirectorys());
            //初加载各项目录和视频列表
            if (isFirst) {
                isFirst = false;
                // The home continue-learning entry keeps the unitID it was opened with and only
                // looks up that unit's directory. Any other entry replaces unitID and direId with
                // those of the first unit, although the title above was chosen using the earlier
                // unitID.
                if (StringUtil.isNotNull(from) && "homeContinueLearn".equals(from)) {
                    if (StringUtil.isNotNull(unitID)) {
                        for (int i = 0; i < unitList.size(); i++) {
                            if (unitID.equals(unitList.get(i).getID())) {
                                direId = unitList.get(i).getDirectoryID();
                                break;
                            }
                        }
                    }
                } else {
                    if (unitList != null && unitList.size() != 0) {
                        unitID = String.valueOf(unitList.get(0).getID());
                        direId = unitList.get(0).getDirectoryID();
                    }
                }
                // Essentials and the video list are requested for the chosen unit. The video list
                // response then starts playback in showFreeListenVideoList.
                getJy(courseId, unitID);
                presenter.getFreeListenVideoList(token, courseId, direId, unitID);
            }
            freeListenUnBuyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传视频进度
     */
    private void uploadSchedule() {
        // Types 5 and 8 need both a video ID and a micro-course ID. Every other type uploads only
        // when the video list is non-empty.
        if ("5".equals(courseType) || "8".equals(courseType)) {
            if (!StringUtil.isEmpty(videoId) && !StringUtil.isEmpty(microCourseId)) {
                saveProgress();
            }
        } else {
            if (videoList.size() > 0) {
                saveProgress();
            }
        }
    }

    /**
     * 上传视频进度
     */
    public void saveProgress() {
        // Sends the player's current time for the current video with a fixed quality of "hd",
        // suffix "flv", platform "android" and an empty IP. lastTime is the device's local time in
        // the default time zone. A finished upload comes back in showUploadcheduleRes.
        videoType = "hd";
        videoSuffix = "flv";
        platform = "android";
        IP = "";
        Date date = new Date();
        lastTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        presenter.getUploadSchedule(token, courseId, pointId, microCourseId, classId, activityId, unitID, videoId, moduleAcFreeListenPlayVd.getVideoTime() + "", lastTime, videoType, videoSuffix, platform, IP, examType);
    }

    @Override
    public void showFreeUnitList(BaseBean<FreeUnitListBean> freeUnitListBeanBase) {

    }

    @Override
    public void showFreeUnitPlayInfo(BaseBean<FreeUnitPlayInfo> playInfoBaseBean) {

    }

    @Override
    public void showPracticePaper(PaperBean paperBean) {
        List<PaperBean> paperBeanList = new ArrayList<>();
        paperBean.setUserName(userName);
        paperBean.setPaperType(Utils.PAPER_TYPE_SYNC_PRACTICE);
        paperBeanList.add(paperBean);
        Log.e("okhttp", "showPracticePaper=: " + paperBeanList.size());
        PaperLocalDataSource.savePapers(paperBeanList, true);
        //保存试题
        List<QuestionBean> questionBeen = Utils.decryptQuestions(paperBean.getData());
        if (questionBeen.size() != 0) {
            PaperLocalDataSource.savePaperQuestions(paperBean.getID(), userName, questionBeen);
        }
        practiceList.get(tmpPos).setExist(true);
        dismissLoadingDialog();
        goQuestionAty(paperBean);
    }

    /**
     * Each finished upload asks for the catalog again so the last-watched data is refreshed, and
     * posts MessageEvent type 4 with "catalog" for other subscribers.
     */
    @Override
    public void showUploadcheduleRes(String message) {
        Log.e("okhttp", "showUploadcheduleRes==: " + "上传成功");
        presenter.getFreeListenCatalog(courseId, examType, userName, classId, courseType);
        OttoBus.getInstance().myPost(new MessageEvent(4, "catalog"));
    }

    /**
     * Loads the detail URL into the point-detail web view, which is the visible content only in
     * point-coach mode.
     */
    @Override
    public void showPointDetail(BaseBean<DirectorysBean> directorysBeanBaseBean) {
        moduleAcFreePointDetailWb.loadUrl(directorysBeanBaseBean.getData().getUrl());
    }

    /**
     * 获取知识点详情
     */
    public void getPointDetail(String pointId) {
        // platform, IP and lastTime are shared with saveProgress; each method sets them right
        // before its own request.
        platform = "";
        IP = "";
        Date date = new Date();
        lastTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        presenter.getPointDetail(token, courseId, pointId, classId, lastTime, platform, IP);
    }

    /**
     * Opens the question screen for a paper that has just been saved locally. The result lookup
     * uses paperId, which answerQuestion set for the tapped row. A finished earlier attempt adds
     * action "RESTART".
     */
    private void goQuestionAty(PaperBean paperBean) {
        Intent questionIntent = new Intent(FreeListenActivity.this, PaperQuestionsActivity.class);
        questionIntent.putExtra("PaperID", paperBean.getID());
        questionIntent.putExtra("PaperName", paperBean.getName());
        questionIntent.putExtra("flag", "0");
        questionIntent.putExtra("ClassID", classId);
        questionIntent.putExtra("CourseID", courseId);
        questionIntent.putExtra("unitID", unitID);
        PaperResultBean paperResult = PaperLocalDataSource.getPaperResult(paperId, userName);
        if (paperResult != null) {
            if (Utils.PAPER_STATUS_FINISHED.equals(paperResult.getStatus())) {
                questionIntent.putExtra("action", "RESTART");
            }
        }
        goToNextActivity(questionIntent);
    }


    /**
     * Handles a failed request. A "loginout" code sends message 102, and the handler shows the
     * login dialog. Other codes recover the list selected by selectType: a failed first page
     * clears it and shows the error, and a failed later page steps the index back only if a
     * load-more was pending. For example, a failed load-more of point page 3 returns
     * pointPageIndex to 2, so the next load-more asks for 3 again. The message sent for non-login
     * errors keeps what 0, which the handler ignores.
     */
    @Override
    public void dataFailed(String errorCode, String errorMessage) {
        Message message = handler.obtainMessage();
        message.obj = errorMessage;
        if (TextUtils.equals("loginout", errorCode)) {//登出
            message.what = 102;
        } else if ("practice".equals(selectType)) {
            if (practicePageIndex == 0) {
                ToastUtil.show(FreeListenActivity.this, errorMessage);
                practiceList.clear();
                coursePlayPracticeRv.refreshComplete(20);//对列表进行刷新
                mPracticeAdapter.notifyDataSetChanged();
            } else {
                if (isLoadingMore) {
                    isLoadingMore = false;
                    practicePageIndex--;
                }
                coursePlayPracticeRv.refreshComplete(20);//对列表进行刷新
            }
        } else if ("point".equals(selectType)) {
            if (pointPageIndex == 0) {
                ToastUtil.show(FreeListenActivity.this, errorMessage);
                pointList.clear();
                coursePlayPointRv.refreshComplete(20);//对列表进行刷新
                mPointAdapter.notifyDataSetChanged();
            } else {
                if (isLoadingMore) {
                    isLoadingMore = false;
                    pointPageIndex--;
                }
                coursePlayPointRv.refreshComplete(20);//对列表进行刷新
            }
        } else if ("JY".equals(selectType)) {
            if (jYPageIndex == 0) {
                ToastUtil.show(FreeListenActivity.this, errorMessage);
                JYList.clear();
                coursePlayJyRv.refreshComplete(20);//对列表进行刷新
                mJYAdapter.notifyDataSetChanged();
            } else {
                if (isLoadingMore) {
                    isLoadingMore = false;
                    jYPageIndex--;
                }
                coursePlayJyRv.refreshComplete(20);//对列表进行刷新
            }
        }

        handler.sendMessage(message);
    }

    /**
     * Repeats dataFailed's per-tab recovery for errors without a code, but sends nothing to the
     * handler. The "doubts" tab has no branch here or in dataFailed.
     */
    @Override
    public void dataError(String error) {
        if ("practice".equals(selectType)) {
            if (practicePageIndex == 0) {
                ToastUtil.show(FreeListenActivity.this, error);
                practiceList.clear();
                coursePlayPracticeRv.refreshComplete(20);//对列表进行刷新
                mPracticeAdapter.notifyDataSetChanged();
            } else {
                if (isLoadingMore) {
                    isLoadingMore = false;
                    practicePageIndex--;
                }
                coursePlayPracticeRv.refreshComplete(20);//对列表进行刷新
            }
            return;
        }
        if ("point".equals(selectType)) {
            if (pointPageIndex == 0) {
                ToastUtil.show(FreeListenActivity.this, error);
                pointList.clear();
                coursePlayPointRv.refreshComplete(20);//对列表进行刷新
                mPointAdapter.notifyDataSetChanged();
            } else {
                if (isLoadingMore) {
                    isLoadingMore = false;
                    pointPageIndex--;
                }
                coursePlayPointRv.refreshComplete(20);//对列表进行刷新
            }
            return;
        }
        if ("JY".equals(selectType)) {
            if (jYPageIndex == 0) {
                ToastUtil.show(FreeListenActivity.this, error);
                JYList.clear();
                coursePlayJyRv.refreshComplete(20);//对列表进行刷新
                mJYAdapter.notifyDataSetChanged();
            } else {
                if (isLoadingMore) {
                    isLoadingMore = false;
                    jYPageIndex--;
                }
                coursePlayJyRv.refreshComplete(20);//对列表进行刷新
            }
            return;
        }
    }


    /**
     * 课程视频播放列表点击
     *
     * @param position
     */
    @Override
    public void onItemClickListener(int position) {
        // Progress is uploaded while videoId still names the outgoing video, and that video's
        // current time is stored on its list item. Coming back to it later therefore resumes from
        // the stored time instead of the server's older value.
        uploadSchedule();
        videoList.get(videoListPosition).setLastPosition(moduleAcFreeListenPlayVd.getVideoTime() + "");
        videoListPosition = position;
        courseVideoAdapter.chageSelectedStatus(position);
        courseVideoAdapter.notifyDataSetChanged();
        videoPath = videoList.get(position).getAppURL();
        videoId = videoList.get(position).getID();
        videoTime = Long.valueOf(StringUtil.isNull(videoList.get(position).getLastPosition()) ? "0" : videoList.get(position).getLastPosition());
        moduleAcFreeListenPlayVd.setVideoTime(videoTime);
        maxTime = Long.valueOf(!StringUtil.isNull(videoList.get(position).getMaxPosition()) ? videoList.get(position).getMaxPosition() : "0");
        moduleAcFreeListenPlayVd.doStart(videoPath, false);
    }

    /**
     * 课程目录列表点击
     *
     * @param position
     */
    @Override
    public void freeLisenClickListener(int position) {
        uploadSchedule();//切换目录，先上传该目录下课程观看进度
        unitID = unitList.get(position).getID();
        direId = unitList.get(position).getDirectoryID();

        moduleAcFreeListenDrawlayout.closeDrawers();
        anotherMainHeadCenter.setText(unitList.get(position).getName());
        // Types 4, 5 and 8 play the unit's own video and load its point detail. Other types reset
        // all three page indices, request essentials and the unit's video list, and return to the
        // essentials tab.
        if ("5".equals(courseType) ||
                "4".equals(courseType) || "8".equals(courseType)) {
            videoId = unitList.get(position).getID();
            microCourseId = unitList.get(position).getMicrosID();
            pointId = videoId;
            moduleAcFreeListenPlayVd.doStart(unitList.get(position).getAppURL(), false);
            getPointDetail(videoId);
        } else {
            jYPageIndex = 0;
            pointPageIndex = 0;
            practicePageIndex = 0;
            getJy(courseId, unitID);
            presenter.getFreeListenVideoList(token, courseId, direId, unitID);
            setSelect(0);
        }


        // Moves the highlight to the tapped unit. A later catalog response keeps it on the same
        // unit because unitID was updated above.
        freeListenAdapter.changeState(position);
        freeListenAdapter.notifyDataSetChanged();
    }

    /**
     * Row index of the practice paper being opened. showPracticePaper marks that row once the
     * download arrives.
     */
    int tmpPos = 0;

    /**
     * 作答
     *
     * @param position
     */
    @Override
    public void answerQuestion(int position) {
        // Remembers the row and the paper ID before the asynchronous download. The loading dialog
        // closes in showPracticePaper.
        tmpPos = position;
        paperId = practiceList.get(position).getID();
        showLoadingDialog(true, "请稍后");
        getNewDownloadPaper(paperId, "0", "");
    }

    @Override
    public void checkQuestionAnswer(int position) {
        // Opens the read-only explorer only when a local result exists and is flagged as
        // downloaded. Every other case asks the user to answer first.
        PaperResultBean paperResult = PaperLocalDataSource.getPaperResult(practiceList.get(position).getID(), userName);
        if (paperResult != null) {
            if (paperResult.isDownload()) {
                startActivity(new Intent(FreeListenActivity.this, PaperExplorerActivity.class).putExtra("PaperID", practiceList.get(position).getID()).putExtra("PaperName", practiceList.get(position).getName()));
            } else {
                ToastUtil.show(FreeListenActivity.this, "请先作答，再查看");
            }
        } else {
            ToastUtil.show(FreeListenActivity.this, "请先作答，再查看");
        }
    }


    /**
     * Only the paper ID and the type and flag arguments vary; the other values come from the
     * current course, unit and user.
     */
    public void getNewDownloadPaper(String paperId, String parperType, String paperFlag) {
        presenter.getNewDownLoadPaperData(userName, paperId, courseId, unitID, classId, activityId, parperType, paperFlag, "Y", "");
    }


    @Override
    public void onLoadMore() {
        // Marks a load-more as pending so that a failure rolls back only the page index raised
        // here.
        isLoadingMore = true;
        if ("practice".equals(selectType)) {
            practicePageIndex++;
            getPracticeList(courseId, unitID);
            return;
        }
        if ("doubts".equals(selectType)) {
            doubtsPageIndex++;
            presenter.getCourseDoubts(token, courseId, unitID, doubtsPageIndex + "", "10", classId, activityId, orgFlag);
            return;
        }
        if ("point".equals(selectType)) {
            pointPageIndex++;
            getPointList(courseId, unitID);
            return;
        }
        if ("JY".equals(selectType)) {
            jYPageIndex++;
            getJy(courseId, unitID);
        }
    }

    /**
     * Reloads page 0 of the list named by selectType. Unlike onLoadMore, it leaves isLoadingMore
     * untouched.
     */
    @Override
    public void onRefresh() {
        if ("practice".equals(selectType)) {
            practicePageIndex = 0;
            getPracticeList(courseId, unitID);
            return;
        }
        if ("doubts".equals(selectType)) {
            doubtsPageIndex = 0;
            presenter.getCourseDoubts(token, courseId, unitID, doubtsPageIndex + "", "10", classId, activityId, orgFlag);
            return;
        }
        if ("point".equals(selectType)) {
            pointPageIndex = 0;
            getPointList(courseId, unitID);
            return;
        }
        if ("JY".equals(selectType)) {
            jYPageIndex = 0;
            getJy(courseId, unitID);
        }
    }

    @Override
    public void onUploadSchedule() {
        uploadSchedule();
    }

    /**
     * Switches between portrait and landscape. Both checks read the configuration, which the first
     * setRequestedOrientation call may not have changed yet.
     */
    @Override
    public void setRequestedOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//切回竖屏
            Portrait();
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//切到横屏
            HorizontalScreen();
        }
    }

    @Override
    public void backBtn() {
        setFinishThisActivity();
    }

    /**
     * Hides the header, the spacer, the video strip, the drawer button and the tab area, sets full
     * screen, and blackens the background around the video.
     */
    private void HorizontalScreen() {//横屏
        moduleAcFreeListenPlayVd.horizontalScreen();
        titleHeadLl.setVisibility(View.GONE);
        spaceLinear.setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);  //设置全屏
        moduleAcFreeListenRv.setVisibility(View.GONE);
        moduleAcFreeListenShowCatalogIv.setVisibility(View.GONE);
        moduleAcFreeListenMiddleContentLl.setVisibility(View.GONE);
        titleHeadLl.setVisibility(View.GONE);
        frameLayout.setBackgroundColor(getResources().getColor(R.color.pur_black));
    }

    /**
     * Restores the portrait layout. In point-coach mode the web view returns in place of the tab
     * area; otherwise the header and tabs return, and the video strip shows again only when the
     * last video list held more than one video.
     */
    private void Portrait() {//竖屏
        if ("PointCoach".equals(pointCoachFlag)) {
            moduleAcFreeListenMiddleContentLl.setVisibility(View.GONE);
            moduleAcFreePointDetailWb.setVisibility(View.VISIBLE);
        } else {
            moduleAcFreeListenMiddleContentLl.setVisibility(View.VISIBLE);
            moduleAcFreePointDetailWb.setVisibility(View.GONE);
            titleHeadLl.setVisibility(View.VISIBLE);
            spaceLinear.setVisibility(View.INVISIBLE);
            if (freeCourseVideoBean != null && freeCourseVideoBean.getData() != null && freeCourseVideoBean.getData().getVideos().size() > 1) {
                moduleAcFreeListenRv.setVisibility(View.VISIBLE);
            } else {
                moduleAcFreeListenRv.setVisibility(View.GONE);
            }
            moduleAcFreeListenMiddleContentLl.setVisibility(View.VISIBLE);
            titleHeadLl.setVisibility(View.VISIBLE);
        }
        moduleAcFreeListenPlayVd.portrait();
        moduleAcFreeListenShowCatalogIv.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(getResources().getColor(R.color.background_color));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Asks for the saved note of a unit. The answer arrives in showCheckNoteRes.
     */
    public void getCheckNote(String userName, String unitId) {
        Log.e("okhttp", "getCheckNote=: " + token + "" + userName + "" + unitId);
        presenter.getCheckNoteRes(token, userName, unitId, classId, activityId, orgFlag);
    }

    public void getSaveNote(String userName, String unitId, String note, String noteId) {
        int noteTotalLength = note.length();
        // The limit counts UTF-16 chars of the trimmed text. A note of 1001 chars is rejected here
        // and never sent.
        if (noteTotalLength > 1000) {
            ToastUtil.show(FreeListenActivity.this, "笔记字数不能超过1000字");
            return;
        }
        presenter.getSaveNoteRes(token, userName, unitId, note, noteId, classId, activityId, orgFlag);
    }


    /**
     * Handles taps on the header, the drawer tabs, the content tabs and the note save button. Each
     * content tab resets its page index before loading page 0, so returning to a tab always
     * reloads it from the start.
     */
    @OnClick({R.id.another_main_head_left, R.id.module_ac_free_listen_show_catalog_iv,
            R.id.module_ac_free_listen_list_catalog_ll, R.id.module_ac_free_listen_list_doubts_ll,
            R.id.module_ac_free_listen_close, R.id.course_play_content_jy_rl, R.id.course_play_content_point_rl,
            R.id.course_play_content_practice_rl, R.id.course_play_content_note_rl, R.id.course_play_note_save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.module_ac_free_listen_list_catalog_ll://显示目录列表
                setSelect(4);
                break;
            case R.id.module_ac_free_listen_list_doubts_ll://显示问答
                // Question lists load with the current doubtsPageIndex, which is above 0 after any
                // earlier load-more.
                presenter.getCourseDoubts(token, courseId, unitID, doubtsPageIndex + "", "10", classId, activityId, orgFlag);
                setSelect(5);
                break;
            case R.id.module_ac_free_listen_close://关闭
                moduleAcFreeListenDrawlayout.closeDrawers();
                break;
            case R.id.another_main_head_left:
                setFinishThisActivity();
                break;
            case R.id.module_ac_free_listen_show_catalog_iv:
                SoftKeyboardUtil.hideSoftKeyboard(this);
                moduleAcFreeListenDrawlayout.openDrawer(Gravity.LEFT);
                setSelect(4);
                break;
            case R.id.course_play_content_jy_rl:
                jYPageIndex = 0;
                setSelect(0);
                getJy(courseId, unitID);
                break;
            case R.id.course_play_content_point_rl:
                pointPageIndex = 0;
                setSelect(1);
                getPointList(courseId, unitID);
                break;
            case R.id.course_play_content_practice_rl:
                practicePageIndex = 0;
                setSelect(2);
                getPracticeList(courseId, unitID);
                break;
            case R.id.course_play_content_note_rl:
                setSelect(3);
                // Selecting the notes tab leaves selectType unchanged, and the note is loaded
                // fresh each time.
                getCheckNote(courseId, unitID);
                break;
            case R.id.course_play_note_save_tv:
                // The trimmed text is what gets saved, and text made only of whitespace counts as
                // empty. An empty noteId makes the server create a note.
                String note = coursePlayNoteEt.getText().toString().trim();
                if (TextUtils.isEmpty(note)) {
                    ToastUtil.show(FreeListenActivity.this, "输入笔记不能为空");
                    return;
                }
                SoftKeyboardUtil.hideSoftKeyboard(FreeListenActivity.this);
                getSaveNote(courseId, unitID, note, noteId);
                break;
        }
    }

    /**
     * In landscape, back only returns to portrait. In portrait it forwards back to the player,
     * posts MessageEvent type 3 and closes the screen.
     */
    private void setFinishThisActivity() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//切回竖屏
            Portrait();
        } else {
            moduleAcFreeListenPlayVd.onBackPressed();
            OttoBus.getInstance().myPost(new MessageEvent(3, ""));
            finishThisActivity();
        }
    }

    /**
     * Cases 0 to 3 switch the content tabs, and cases 4 and 5 switch the drawer between catalog
     * and questions. Cases 0, 1, 2 and 5 also set selectType; cases 3 and 4 keep the previous
     * value. Any other value does nothing.
     */
    public void setSelect(int i) {
        switch (i) {
            default:
                break;
            case 0://精要
                selectType = "JY";
                coursePlayJyLl.setVisibility(View.VISIBLE);
                coursePlayPointLl.setVisibility(View.GONE);
                coursePlayPracticeLl.setVisibility(View.GONE);
                coursePlayNoteLl.setVisibility(View.GONE);

                coursePlayContentJyTitle.setTextColor(getResources().getColor(R.color.tab_selected));
                coursePlayContentJyLine.setBackgroundColor(getResources().getColor(R.color.tab_selected));

                coursePlayContentPointTitle.setTextColor(getResources().getColor(R.color.c_3ce));
                coursePlayContentPointLine.setBackgroundColor(getResources().getColor(R.color.transparent));

                coursePlayContentPracticeTitle.setTextColor(getResources().getColor(R.color.c_3ce));
                coursePlayContentPracticeLine.setBackgroundColor(getResources().getColor(R.color.transparent));

                coursePlayContentNoteTitle.setTextColor(getResources().getColor(R.color.c_3ce));
                coursePlayContentNoteLine.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 1://知识点
                selectType = "point";
                coursePlayJyLl.setVisibility(View.GONE);
                coursePlayPointLl.setVisibility(View.VISIBLE);
                coursePlayPracticeLl.setVisibility(View.GONE);
                coursePlayNoteLl.setVisibility(View.GONE);

                coursePlayContentJyTitle.setTextColor(getResources().getColor(R.color.c_3ce));
                coursePlayContentJyLine.setBackgroundColor(getResources().getColor(R.color.transparent));

                coursePlayContentPointTitle.setTextColor(getResources().getColor(R.color.tab_selected));
                coursePlayContentPointLine.setBackgroundColor(getResources().getColor(R.color.tab_selected));

                coursePlayContentPracticeTitle.setTextColor(getResources().getColor(R.color.c_3ce));
                coursePlayContentPracticeLine.setBackgroundColor(getResources().getColor(R.color.transparent));

                coursePlayContentNoteTitle.setTextColor(getResources().getColor(R.color.c_3ce));
                coursePlayContentNoteLine.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 2://习题
                selectType = "practice";
                coursePlayJyLl.setVisibility(View.GONE);
                coursePlayPointLl.setVisibility(View.GONE);
                coursePlayPracticeLl.setVisibility(View.VISIBLE);
                coursePlayNoteLl.setVisibility(View.GONE);

                coursePlayContentJyTitle.setTextColor(getResources().getColor(R.color.c_3ce));
                coursePlayContentJyLine.setBackgroundColor(getResources().getColor(R.color.transparent));

                coursePlayContentPointTitle.setTextColor(getResources().getColor(R.color.c_3ce));
                coursePlayContentPointLine.setBackgroundColor(getResources().getColor(R.color.transparent));

                coursePlayContentPracticeTitle.setTextColor(getResources().getColor(R.color.tab_selected));
                coursePlayContentPracticeLine.setBackgroundColor(getResources().getColor(R.color.tab_selected));

                coursePlayContentNoteTitle.setTextColor(getResources().getColor(R.color.c_3ce));
                coursePlayContentNoteLine.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case 3://笔记
                coursePlayJyLl.setVisibility(View.GONE);
                coursePlayPointLl.setVisibility(View.GONE);
                coursePlayPracticeLl.setVisibility(View.GONE);
                coursePlayNoteLl.setVisibility(View.VISIBLE);

                coursePlayContentJyTitle.setTextColor(getResources().getColor(R.color.c_3ce));
                coursePlayContentJyLine.setBackgroundColor(getResources().getColor(R.color.transparent));

                coursePlayContentPointTitle.setTextColor(getResources().getColor(R.color.c_3ce));
                coursePlayContentPointLine.setBackgroundColor(getResources().getColor(R.color.transparent));

                coursePlayContentPracticeTitle.setTextColor(getResources().getColor(R.color.c_3ce));
                coursePlayContentPracticeLine.setBackgroundColor(getResources().getColor(R.color.transparent));

                coursePlayContentNoteTitle.setTextColor(getResources().getColor(R.color.tab_selected));
                coursePlayContentNoteLine.setBackgroundColor(getResources().getColor(R.color.tab_selected));
                break;
            // The catalog view shows both the unit list and the locked-directory list.
            case 4://目录
                moduleAcFreeListenListCatalogTv.setTextColor(getResources().getColor(R.color.tab_selected));
                moduleAcFreeListenListCatalogLine.setVisibility(View.VISIBLE);

                moduleAcFreeListenListDoubtsTv.setTextColor(getResources().getColor(R.color.c_66));
                moduleAcFreeListenListDoubtsLine.setVisibility(View.INVISIBLE);

                moduleAcFreeListenCatalogRv.setVisibility(View.VISIBLE);
                moduleAcFreeListenDoubtsRv.setVisibility(View.GONE);
                moduleAcFreeListenCatalogUnbuyRv.setVisibility(View.VISIBLE);
                break;
            case 5://问答
                selectType = "doubts";
                moduleAcFreeListenListCatalogTv.setTextColor(getResources().getColor(R.color.c_66));
                moduleAcFreeListenListCatalogLine.setVisibility(View.INVISIBLE);

                moduleAcFreeListenListDoubtsTv.setTextColor(getResources().getColor(R.color.tab_selected));
                moduleAcFreeListenListDoubtsLine.setVisibility(View.VISIBLE);

                moduleAcFreeListenCatalogRv.setVisibility(View.GONE);
                moduleAcFreeListenCatalogUnbuyRv.setVisibility(View.GONE);
                moduleAcFreeListenDoubtsRv.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_listen_play;
    }

    @Override
    protected FreeListenContract.IFreeListenPresenter createPresenter() {
        return new FreeListenPresenter();
    }

    /**
     * Unlike the header button, the system back key closes the screen in either orientation after
     * posting MessageEvent type 3.
     */
    @Override
    public void onBackPressed() {
        moduleAcFreeListenPlayVd.onBackPressed();
        OttoBus.getInstance().myPost(new MessageEvent(3, ""));
        finishThisActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        moduleAcFreeListenPlayVd.onResume();

    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity's own teardown, and the Otto subscription is
        // dropped after it.
        moduleAcFreeListenPlayVd.onDestroy();
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }


    /**
     * Event type 6 reloads the first practice page. Other types, and events arriving while the
     * screen is finishing, are ignored.
     */
    @Subscribe
    public void undatePractice(MessageEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event == null) {
            return;
        }
        if (event.getType() == 6) {
            practicePageIndex = 0;
            getPracticeList(courseId, unitID);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        moduleAcFreeListenPlayVd.onPause();
        // Returns to portrait when the screen is closing.
        if (isFinishing())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//切回竖屏
    }

    //解锁课程的逻辑
    @Override
    public void unitOnItemClick(DirectorysBean directorysBean, int position) {
        // Every locked-directory row opens the same purchase dialog. Its first button opens the
        // order page only when isSynchronize is "1" and the callback type is 10011; in every other
        // case the dialog only closes.
        moduleAcFreeListenDrawlayout.closeDrawers();
        DialogUtils.showTwoButtonDialog(this, "该课程需要购买获取观看权限，快来购买课程吧！", tipText, "取消", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int type) {
                if (StringUtil.isNotNull(isSynchronize) && "1".equals(isSynchronize)) {
                    if (type == 10011) {
                        startActivity(new Intent(FreeListenActivity.this, OrderDetailActivity.class).putExtra("id", courseId).putExtra("goodsType", goodsType));
                    }
                }
            }
        }, 1);
    }

    //解锁课程的逻辑
    @Override
    public void childOnItemClick(DirectorysBean directorysBean, int position) {
        // Child rows behave the same as the top-level rows in unitOnItemClick.
        moduleAcFreeListenDrawlayout.closeDrawers();
        DialogUtils.showTwoButtonDialog(this, "该课程需要购买获取观看权限，快来购买课程吧！", tipText, "取消", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int type) {
                if (StringUtil.isNotNull(isSynchronize) && "1".equals(isSynchronize)) {
                    if (type == 10011) {
                        startActivity(new Intent(FreeListenActivity.this, OrderDetailActivity.class).putExtra("id", courseId).putExtra("goodsType", goodsType));
                    }
                }
            }
        }, 1);
    }

}
