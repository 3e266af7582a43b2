/*
 * Runs the course playback screen: a video player for the current unit, a JY, key point, practice
 * and note panel strip under it, and a left drawer with catalog, download, doubts and notes tabs.
 * initView reads the intent extras, builds the list adapters and requests the catalog and download
 * lists. showCatalogList then marks the current unit and, on the first load, requests the JY list
 * and the videos. selectType and the per-list page indexes tell onLoadMore, onRefresh, dataFailed
 * and dataError which list a request or error belongs to. uploadSchedule runs before each unit or
 * video switch and when leaving through backBtnOption.
 */
package com.fenvoza.ipmph.app.module.course.activity;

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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.NetworkUtil;
import com.fenvoza.common.utils.SoftKeyboardUtil;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.CheckNoteBean;
import com.fenvoza.ipmph.app.bean.CourseCatalogBuyBean;
import com.fenvoza.ipmph.app.bean.CourseNotesListBean;
import com.fenvoza.ipmph.app.bean.CourseVideoBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.bean.ExpMapBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.PracticeBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.RelatedIssuesBean;
import com.fenvoza.ipmph.app.bean.RelatedIssuesListBean;
import com.fenvoza.ipmph.app.bean.UploadvideoscheduleBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.course.adapter.CourseCatalogBuyAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseDoubtsAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseDownloadListAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseJyAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseNotesAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CoursePointAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CoursePracticeAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseVideoAdapter;
import com.fenvoza.ipmph.app.module.course.presenter.CoursePlayContract;
import com.fenvoza.ipmph.app.module.course.presenter.CoursePlayPresenter;
import com.fenvoza.ipmph.app.module.main.ui.activity.DoubtsDetailActivity;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.ui.PaperExplorerActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.FileDownloadManager;
import com.fenvoza.ipmph.app.utils.FileIoUtils;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.utils.VideoScheduleLocalDataSource;
import com.fenvoza.ipmph.app.widget.CourseVideoView;
import com.fenvoza.ipmph.app.widget.MoveImageView;
import com.fenvoza.ipmph.app.widget.RefreshHeader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 播放界面
 */

public class CoursePlayActivity extends BaseMVPActivity<CoursePlayPresenter> implements
        CoursePlayContract.ICoursePlayView, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, CourseCatalogBuyAdapter.CatalogOnItemClick, CoursePracticeAdapter.PracticeClickListener, CourseDownloadListAdapter.DownloadOnItemClick, CourseVideoView.CourseVideoListener {

    /**
     * The player view. initView hands it the title bar layout and registers this activity as its
     * CourseVideoListener before any video is started.
     */
    @BindView(R.id.module_ac_course_play_vd)
    CourseVideoView moduleAcCoursePlayVd;
    @BindView(R.id.another_main_head_left)
    ImageButton anotherMainHeadLeft;
    @BindView(R.id.another_main_head_center)
    TextView anotherMainHeadCenter;
    @BindView(R.id.another_main_head_right)
    ImageButton anotherMainHeadRight;
    @BindView(R.id.title_head_ll)
    LinearLayout titleHeadLl;
    /**
     * Horizontal strip of the unit's videos. showVideoList and Portrait show it only when the unit
     * has more than one video, and HorizontalScreen always hides it.
     */
    @BindView(R.id.module_ac_course_play_rv)
    RecyclerView moduleAcCoursePlayRv;
    /**
     * Floating button that opens MyAskActivity for the current unit; it is hidden in landscape and
     * shown again in portrait.
     */
    @BindView(R.id.iv_home_menu)
    MoveImageView MoveImageView;
    @BindView(R.id.course_play_content_point_rl)
    RelativeLayout coursePlayContentPointRl;
    @BindView(R.id.course_play_content_point_line)
    View coursePlayContentPointLine;
    @BindView(R.id.course_play_content_point_title)
    TextView coursePlayContentPointTitle;
    @BindView(R.id.course_play_point_rv)
    LRecyclerView coursePlayPointRv;
    @BindView(R.id.course_play_point_ll)
    LinearLayout coursePlayPointLl;
    @BindView(R.id.course_play_middle_content_ll)
    LinearLayout coursePlayMiddleContentLl;
    @BindView(R.id.module_ac_course_drawlayout)
    DrawerLayout moduleAcCourseDrawlayout;
    @BindView(R.id.course_play_content_practice_rl)
    RelativeLayout coursePlayContentPracticeRl;
    @BindView(R.id.course_play_content_practice_line)
    View coursePlayContentPracticeLine;
    @BindView(R.id.course_play_content_practice_title)
    TextView coursePlayContentPracticeTitle;
    @BindView(R.id.course_play_practice_rv)
    LRecyclerView coursePlayPracticeRv;
    @BindView(R.id.course_play_practice_ll)
    LinearLayout coursePlayPracticeLl;
    @BindView(R.id.course_play_content_note_rl)
    RelativeLayout coursePlayContentNoteRl;
    @BindView(R.id.course_play_content_note_line)
    View coursePlayContentNoteLine;
    @BindView(R.id.course_play_content_note_title)
    TextView coursePlayContentNoteTitle;
    @BindView(R.id.course_play_note_et)
    EditText coursePlayNoteEt;
    @BindView(R.id.course_play_note_save_tv)
    TextView coursePlayNoteSaveTv;
    @BindView(R.id.course_play_note_ll)
    LinearLayout coursePlayNoteLl;
    /**
     * Holds the player area; its background turns to R.color.pur_black in landscape and back to
     * R.color.background_color in portrait.
     */
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.space_linear)
    LinearLayout spaceLinear;
    @BindView(R.id.rel_lv_course_purchase_pb)
    ProgressBar relLvCoursePurchasePb;
    @BindView(R.id.rel_lv_course_purchase_percent)
    TextView relLvCoursePurchasePercent;
    @BindView(R.id.ac_course_play_list_catalog_tv)
    TextView acCoursePlayListCatalogTv;
    @BindView(R.id.ac_course_play_list_catalog_line)
    View acCoursePlayListCatalogLine;
    @BindView(R.id.ac_course_play_list_catalog_ll)
    LinearLayout acCoursePlayListCatalogLl;
    @BindView(R.id.ac_course_play_list_doubts_tv)
    TextView acCoursePlayListDoubtsTv;
    @BindView(R.id.ac_course_play_list_doubts_line)
    View acCoursePlayListDoubtsLine;
    @BindView(R.id.ac_course_play_list_doubts_ll)
    LinearLayout acCoursePlayListDoubtsLl;
    @BindView(R.id.ac_course_play_list_notes_tv)
    TextView acCoursePlayListNotesTv;
    @BindView(R.id.ac_course_play_list_notes_line)
    View acCoursePlayListNotesLine;
    @BindView(R.id.ac_course_play_list_notes_ll)
    LinearLayout acCoursePlayListNotesLl;
    @BindView(R.id.ac_course_play_show_catalog_iv)
    ImageView acCoursePlayShowCatalogIv;
    @BindView(R.id.ac_course_play_catalog_rv)
    RecyclerView acCoursePlayCatalogRv;
    @BindView(R.id.ac_course_play_close)
    ImageView acCoursePlayClose;
    @BindView(R.id.ac_course_play_catalog_ll)
    LinearLayout acCoursePlayCatalogLl;
    @BindView(R.id.ac_course_play_doubts_rv)
    LRecyclerView acCoursePlayDoubtsRv;
    @BindView(R.id.ac_course_play_notes_rv)
    LRecyclerView acCoursePlayNotesRv;
    @BindView(R.id.ac_course_play_download_rv)
    RecyclerView acCoursePlayDownloadRv;
    @BindView(R.id.ac_course_play_list_download_tv)
    TextView acCoursePlayListDownloadTv;
    @BindView(R.id.ac_course_play_list_download_line)
    View acCoursePlayListDownloadLine;
    @BindView(R.id.ac_course_play_list_download_ll)
    LinearLayout acCoursePlayListDownloadLl;
    @BindView(R.id.ac_course_play_catalog_title_rl)
    RelativeLayout acCoursePlayCatalogTitleRl;
    @BindView(R.id.course_play_content_jy_rl)
    RelativeLayout coursePlayContentJyRl;
    @BindView(R.id.course_play_content_jy_line)
    View coursePlayContentJyLine;
    @BindView(R.id.course_play_content_jy_title)
    TextView coursePlayContentJyTitle;
    @BindView(R.id.course_play_jy_rv)
    LRecyclerView coursePlayJyRv;
    @BindView(R.id.course_play_jy_ll)
    LinearLayout coursePlayJyLl;
    /**
     * Scrolled up by the global layout listener in initView when the visible window shrinks enough
     * to count as an open soft keyboard.
     */
    @BindView(R.id.my_frame_layout)
    FrameLayout myFrameLayout;
    /**
     * Made INVISIBLE rather than GONE when the download tab is hidden, so it still keeps its space
     * in the drawer tab row.
     */
    @BindView(R.id.ac_course_play_list_placeholder_ll)
    LinearLayout acCoursePlayListPlaceholderLl;

    /**
     * Taken from the logged-in user in initView and sent with the catalog, download and progress
     * upload requests.
     */
    private String examType;
    /**
     * Id of the unit being played. It starts from the intent, or empty when missing, and is
     * replaced when a unit is picked in the catalog or download list, or by the first unit on a
     * class plan's first visit. Most presenter requests and the local video path read it.
     */
    private String unitID;
    private String stageID;                                 //阶段ID
    private String direId = "";                            //目录ID
    /**
     * Sent with the catalog and download requests, and used as the folder under classRes when
     * looking for a downloaded video inside a class activity.
     */
    private String courseUnitId;
    private String courseId;
    /**
     * An activityId that is empty or "0" is treated throughout as no class activity: notes are
     * then fetched without a unit filter, local videos are looked up under courseRes, and the
     * catalog drawer stays usable.
     */
    private String activityId = "";                         //班级计划活动ID
    private String classId;
    /**
     * Resume position handed to the player before doStart. It comes from the video's lastPosition,
     * or from the local schedule record when offline.
     */
    private long videoTime;
    /**
     * Length of the current video, parsed from getLength, with "0" when that is null.
     */
    private long maxTime;
    String titile;
    private String token;
    private String unitName;
    /**
     * Page of the practice list only, despite its general name. The JY, point, doubts and notes
     * lists each keep their own index below.
     */
    private int pageIndex = 0;
    /**
     * Page size sent with the practice, doubts and notes requests; getJy and getPointList pass a
     * literal "10" instead.
     */
    private int pageSize = 10;
    private int doubtsPageIndex = 0;
    private int notesPageIndex = 0;
    private int jyPageIndex = 0;
    private int pointPageIndex = 0;
    /**
     * True while a practice, key point or hot topic load-more request is pending, so that only its
     * error, and not that of another request sharing dataError, rolls the page index back.
     */
    private boolean isLoadingMore = false;
    /**
     * Index in videoList of the video now playing. onItemClickListener writes the player's current
     * time back into this entry before it moves to another video.
     */
    private int videoListPosition = 0;
    /**
     * Each list is created once in its init method and afterwards only cleared and refilled, never
     * reassigned, so it stays the list that its adapter was built with.
     */
    List<PracticeBean> practiceList;
    List<PracticeBean> pointList;
    List<DirectorysBean> catalogList;
    List<DirectorysBean> downloadList;
    List<RelatedIssuesListBean> doubtsList;
    List<CourseNotesListBean.DataBean> notesList;
    List<PracticeBean> JYList;
    List<CourseVideoBean.VideosBean> videoList;
    /**
     * LRecyclerView wrappers around the plain adapters below. setListener attaches item clicks to
     * mNotesAdapter and mDoubtsAdapter.
     */
    LRecyclerViewAdapter mPracticeAdapter;
    LRecyclerViewAdapter mPointAdapter;
    LRecyclerViewAdapter mDoubtsAdapter;
    LRecyclerViewAdapter mNotesAdapter;
    LRecyclerViewAdapter mJYAdapter;
    CourseVideoAdapter courseVideoAdapter;
    CourseDownloadListAdapter courseDownloadListAdapter;
    CoursePracticeAdapter coursePracticeAdapter;
    CoursePointAdapter coursePointAdapter;
    CourseCatalogBuyAdapter catalogBuyAdapter;
    CourseNotesAdapter courseNotesAdapter;
    CourseJyAdapter courseJyAdapter;
    CourseDoubtsAdapter courseDoubtsAdapter;
    private String orgFlag;
    /**
     * Id of the saved note for the current unit; an empty string means none yet. showCheckNoteRes
     * sets it, and getSaveNote sends it so the server can tell an update from a new note.
     */
    private String noteId;
    private String noteContent;
    /**
     * Parcels read from the intent's "expMap" and "expDownloadMap" extras; their maps are copied
     * into mExpMap and mDownLoadExpMap.
     */
    private ExpMapBean expMapBean;
    private ExpMapBean expDownLoadMapBean;
    private String userName;
    /**
     * Fixed values set in initView and sent only with the progress upload; IP is always sent as an
     * empty string.
     */
    private String videoType;
    private String videoSuffix;
    private String platform;
    private String IP;
    private String courseUnitName = "";
    private String courseType = "";
    /**
     * Local time of the last progress upload, formatted as yyyy-MM-dd HH:mm:ss.
     */
    private String lastTime;
    /**
     * Both are set to empty strings in initView and sent unchanged with every progress upload.
     */
    private String pointId;
    private String microCourseId;
    private String videoId;
    private String videoPath;
    /**
     * Paper chosen in answerQuestion. goQuestionAty reads it later to look up a finished result,
     * so it must be set before the paper request returns.
     */
    private String paperId;
    /**
     * Names the list that paging and errors act on: "JY", "point", "practice", "doubts" or
     * "notes". setSelect cases 0, 1, 2, 5 and 6 set it; cases 3, 4 and 7 leave the previous value.
     */
    String selectType;
    /**
     * Compared with "class" and "classplan". Those values change catalog title visibility,
     * first-unit selection and the first-directory pass in the list callbacks.
     */
    private String from;
    private String courseName;
    /**
     * "0" hides the drawer's download tab in initView; any other value, including null, leaves it
     * visible.
     */
    private String isAllowedDownload;
    /**
     * Sent with the video list requests. It defaults to "N" whenever the intent or a unit gives
     * none.
     */
    private String isNewUnit;

    /**
     * "Y" opens the drawer on the download tab at start and keeps showCatalogList from loading the
     * JY list and videos on its own.
     */
    private String down;

    /**
     * mExpMap is handed to the catalog adapter and mDownLoadExpMap to the download adapter when
     * they are built.
     */
    private Map<String, Boolean> mExpMap=new HashMap<>();
    private Map<String, Boolean> mDownLoadExpMap=new HashMap<>();
    /**
     * 视频是否下载
     */
    private Boolean isVideoFileExist=false;
    /**
     * Cleared only in childOnItemClick. Until then, every catalog response for a "classplan" entry
     * selects the first unit of the first directory again.
     */
    private boolean isClassFirst = true;      //是否班级计划第一次进来

    /**
     * Last video list response, kept so that Portrait can decide whether to show the video strip
     * again.
     */
    BaseBean<CourseVideoBean> courseVideoList;

    //-------------------------------------------------下载

    private ArrayList<FileDownloadManager.BindDownloadUpdater> updaterList = new ArrayList<>();
    /**
     * Main-thread handler for login expiry. dataFailed sends every failure here, but only what
     * 102, set for the "loginout" error type, and 103 act; other messages keep what 0 and fall
     * through.
     */
    private Handler handler =new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                // 登录失效，弹出重新登录框
                case 102:
                    String errorMsg = (String) msg.obj;
                    // Passes this handler and 103 to ReLoginUtils, so the relogin flow can report
                    // back through case 103 below.
                    ReLoginUtils.init(CoursePlayActivity.this).showReLoginDialog(errorMsg,handler,103);
                    break;
                // 重新登录后刷新列表
                case 103:
                    // Reload the token before requesting again, because every presenter call sends
                    // the token that login stored.
                    token = Config.getValue(CoursePlayActivity.this, "token");
                    getCatalogList();
                    getDownloadList();
                    break;
            }
            // Returning false leaves the message unconsumed by this callback.
            return false;
        }
    });

    /**
     * 初始化数据
     */
    @Override
    public void initView() {

        VideoScheduleLocalDataSource.getVideoSchedule();
        down = getIntent().getStringExtra("down");
        // The title bar layout given here is the same one that HorizontalScreen hides and Portrait
        // shows.
        moduleAcCoursePlayVd.init(titleHeadLl);
        moduleAcCoursePlayVd.setCourseVideoListener(this);
        // These settings support a scrolling marquee title for long unit names; a repeat limit of
        // -1 means repeat indefinitely.
        anotherMainHeadCenter.setSelected(true);
        anotherMainHeadCenter.setSingleLine(true);
        anotherMainHeadCenter.setHorizontallyScrolling(true);
        anotherMainHeadCenter.setMarqueeRepeatLimit(-1);
        anotherMainHeadRight.setVisibility(View.INVISIBLE);
        token = Config.getValue(this, "token");
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        titile = getIntent().getStringExtra("title");
        unitID = getIntent().getStringExtra("unitID");

        // Missing ids become empty strings, so later equals checks and the string concatenations
        // in requests never see null. courseUnitName, unitName, isAllowedDownload, from and
        // courseName are kept as given and may be null.
        unitID = StringUtil.isNull(unitID) ? "" : unitID;
        courseUnitId = getIntent().getStringExtra("courseUnitId");
        courseUnitId = StringUtil.isNull(courseUnitId) ? "" : courseUnitId;
        courseId = getIntent().getStringExtra("courseID");
        courseId = StringUtil.isNull(courseId) ? "" : courseId;
        direId = getIntent().getStringExtra("direId");
        direId = StringUtil.isNull(direId) ? "" : direId;
        stageID = getIntent().getStringExtra("stageID");

        stageID = StringUtil.isNull(stageID) ? "" : stageID;

        classId = getIntent().getStringExtra("classId");
        classId = StringUtil.isNull(classId) ? "" : classId;
        activityId = getIntent().getStringExtra("activityId");
        activityId = StringUtil.isNull(activityId) ? "" : activityId;
        courseUnitName = getIntent().getStringExtra("courseUnitName");
        unitName = getIntent().getStringExtra("unitName");

        isAllowedDownload=getIntent().getStringExtra("isAllowedDownload");
        courseType = getIntent().getStringExtra("courseType");
        courseType = StringUtil.isNull(courseType) ? "" : courseType;
        from = getIntent().getStringExtra("from");
        courseName = getIntent().getStringExtra("courseName");
        // Copied into the maps before initCatalogRv and iniDownLoadRv build their adapters, so
        // both adapters start with the entries.
        expMapBean = getIntent().getParcelableExtra("expMap");
        if(expMapBean!=null){
            mExpMap.putAll(expMapBean.getmExpMap());
        }
        expDownLoadMapBean = getIntent().getParcelableExtra("expDownloadMap");
        if(expDownLoadMapBean!=null){
            mDownLoadExpMap.putAll(expDownLoadMapBean.getmExpMap());
        }
        orgFlag = getIntent().getStringExtra("orgFlag");
        orgFlag = StringUtil.isNull(orgFlag) ? "" : orgFlag;
        // noteId is still null at this point, so it always becomes "" here; the real id arrives
        // through showCheckNoteRes.
        noteId = StringUtil.isNull(noteId) ? "" : noteId;
        isNewUnit = getIntent().getStringExtra("isNewUnit");
        isNewUnit = StringUtil.isNull(isNewUnit) ? "N" : isNewUnit;
        anotherMainHeadCenter.setText(unitName);
        // Makes the first catalog response load the JY list and the videos once.
        isFirst = true;
        // Registers undatePractice with the Otto bus; onDestroy unregisters it.
        OttoBus.getInstance().register(this);
        pointId = "";
        microCourseId = "";
        pageIndex = 0;
        videoType = "narrowband";
        videoSuffix = "flv";
        platform = "android";
        IP = "";
        if("0".equals(isAllowedDownload)){
            acCoursePlayListDownloadLl.setVisibility(View.GONE);
            acCoursePlayListPlaceholderLl.setVisibility(View.INVISIBLE);
        }
        // The adapters must exist before setListener and setSelect run, because those use
        // mNotesAdapter, mDoubtsAdapter and the panel lists. initCatalogRv and iniDownLoadRv also
        // send the first catalog and download requests.
        initDoubtsRv();
        initNotesRv();
        initCatalogRv();
        iniDownLoadRv();
        initPracticeRv();
        initVideoRv();
        initJyRv();
        initPointRv();
        // Starts on the JY panel, which also sets selectType to "JY".
        setSelect(0);

        setListener();
        // Inside a class activity the catalog button is hidden and the drawer is locked closed, so
        // units can't be switched from the drawer.
        if (!(StringUtil.isEmpty(activityId) || "0".equals(activityId))) {
            acCoursePlayShowCatalogIv.setVisibility(View.GONE);
            moduleAcCourseDrawlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        if (!"class".equals(from)) {
            acCoursePlayCatalogTitleRl.setVisibility(View.VISIBLE);
        } else {
            acCoursePlayCatalogTitleRl.setVisibility(View.GONE);
        }
        // Treats a drop in the visible bottom of more than 50dp as an open keyboard and scrolls
        // the frame up by that drop less 70dp. For example, with a 2000px root, a visible bottom
        // of 1200px and 3px per dp, the drop is 800px, above 150px, so the frame scrolls by 800 -
        // 210 = 590px.
        myFrameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                myFrameLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = myFrameLayout.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > OthersUtils.dip2px(CoursePlayActivity.this, 50)) {
                    myFrameLayout.scrollTo(0, heightDifference - OthersUtils.dip2px(CoursePlayActivity.this, 70));
                } else {
                    myFrameLayout.scrollTo(0, 0);
                }
            }
        });
        // Entered to download: show the drawer on the download tab, case 7.
        if ("Y".equals(down)) {
            moduleAcCourseDrawlayout.openDrawer(Gravity.LEFT);
            setSelect(7);
        }
    }

    /**
     * 设置点击事件
     */
    private void setListener() {
        mNotesAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks at a position past the end of notesList are ignored.
                if (position >= notesList.size()) {
                    return;
                }
                Intent intent = new Intent(CoursePlayActivity.this, NoteDetailActivity.class);
                // Passes the note's own unit id rather than unitID, together with the current
                // course and class context.
                intent.putExtra("unitId", notesList.get(position).getUnitID());
                intent.putExtra("noteId", notesList.get(position).getNoteID());
                intent.putExtra("courseId", courseId);
                intent.putExtra("classId", classId);
                intent.putExtra("activityId", activityId);
                intent.putExtra("orgFlag", orgFlag);
                startActivity(intent);
            }
        });

        mDoubtsAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks past the end of doubtsList, and null entries, are ignored.
                if (position >= doubtsList.size()) {
                    return;
                }

                RelatedIssuesListBean mRelatedIssuesListBean = doubtsList.get(position);
                if (mRelatedIssuesListBean == null) {
                    return;
                }
                // The id and flag are turned into strings with + "" before they go into the
                // intent.
                startActivity(new Intent(CoursePlayActivity.this, DoubtsDetailActivity.class).
                        putExtra("doubtsId", mRelatedIssuesListBean.getID() + "")
                        .putExtra("isExistRelated", mRelatedIssuesListBean.getIsExistRelated() + "")
                );
            }
        });
    }

    /**
     * True from initView until the first catalog response that is not a download entry; that
     * response then requests the JY list and the videos.
     */
    boolean isFirst;

    /**
     * 返回键事件
     */
    private void backBtnOption() {
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. In landscape, back only returns to
        // portrait; leaving happens from portrait.
        if (getResources().getConfiguration().orientation == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Portrait();
        } else {
            Log.e("okhttp", "backBtnOption: ======");
            // Sends the progress of the current video before the player is told about back and the
            // activity finishes.
            uploadSchedule();
            moduleAcCoursePlayVd.onBackPressed();
            OttoBus.getInstance().myPost(new MessageEvent(3, ""));
            finishThisActivity();
        }
    }

    /**
     * 显示练习数据
     */
    public void initPracticeRv() {
        // Practice rows report answer and review clicks to this activity through
        // setPracticeClickListener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        coursePlayPracticeRv.setLayoutManager(linearLayoutManager);
        coursePlayPracticeRv.setNestedScrollingEnabled(false);

        practiceList = new ArrayList<>();
        coursePracticeAdapter = new CoursePracticeAdapter(this, practiceList);
        coursePracticeAdapter.setPracticeClickListener(this);
        mPracticeAdapter = new LRecyclerViewAdapter(coursePracticeAdapter);
        coursePlayPracticeRv.setRefreshHeader(new RefreshHeader(this));

        coursePlayPracticeRv.setAdapter(mPracticeAdapter);
        // All five LRecyclerViews share this activity as load-more and refresh listener;
        // selectType decides which list each callback serves.
        coursePlayPracticeRv.setOnLoadMoreListener(this);
        coursePlayPracticeRv.setOnRefreshListener(this);
    }

    /**
     * 显示视频路线数据
     */
    public void initVideoRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        moduleAcCoursePlayRv.setLayoutManager(linearLayoutManager);
        videoList = new ArrayList<>();
        courseVideoAdapter = new CourseVideoAdapter(videoList, this);
        // A click on a video item goes to onItemClickListener(int), which switches playback.
        courseVideoAdapter.setOnItemClickListener(this);
        moduleAcCoursePlayRv.setAdapter(courseVideoAdapter);
    }

    /**
     * 课程要点
     */
    public void initPointRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        coursePlayPointRv.setLayoutManager(linearLayoutManager);
        pointList = new ArrayList<>();
        coursePointAdapter = new CoursePointAdapter(this, pointList);
        mPointAdapter = new LRecyclerViewAdapter(coursePointAdapter);
        coursePlayPointRv.setRefreshHeader(new RefreshHeader(this));
        coursePlayPointRv.setAdapter(mPointAdapter);
        coursePlayPointRv.setOnLoadMoreListener(this);
        coursePlayPointRv.setOnRefreshListener(this);
    }

    /**
     * 考情热点
     */
    public void initJyRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        coursePlayJyRv.setLayoutManager(linearLayoutManager);
        JYList = new ArrayList<>();
        courseJyAdapter = new CourseJyAdapter(this, JYList);
        mJYAdapter = new LRecyclerViewAdapter(courseJyAdapter);
        coursePlayJyRv.setRefreshHeader(new RefreshHeader(this));
        coursePlayJyRv.setAdapter(mJYAdapter);
        coursePlayJyRv.setOnLoadMoreListener(this);
        coursePlayJyRv.setOnRefreshListener(this);
    }
    /**
     * 初始化 课程目录列表数据
     */
    public void initCatalogRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        acCoursePlayCatalogRv.setLayoutManager(linearLayoutManager);
        catalogList = new ArrayList<>();
        // The catalog adapter gets mExpMap and reports unit, child and live clicks back through
        // CatalogOnItemClick.
        catalogBuyAdapter = new CourseCatalogBuyAdapter(this, catalogList,mExpMap);
        catalogBuyAdapter.setCatalogOnItemClick(this);
        acCoursePlayCatalogRv.setAdapter(catalogBuyAdapter);
        // Requests the catalog as soon as the adapter exists; showCatalogList fills catalogList
        // when the response comes back.
        getCatalogList();
    }
    /**
     * 初始化 课程下载列表数据
     */
    public void iniDownLoadRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        acCoursePlayDownloadRv.setLayoutManager(linearLayoutManager);
        downloadList = new ArrayList<>();
        // Reads courseId, so initView must have set it before this runs; updaterList goes to the
        // adapter, and onDestroy calls its destroy.
        courseDownloadListAdapter = new CourseDownloadListAdapter(downloadList, updaterList,courseId,mDownLoadExpMap,this);
        courseDownloadListAdapter.setDownloadOnItemClick(this);
        acCoursePlayDownloadRv.setAdapter(courseDownloadListAdapter);
        // First download list request; showDownloadList marks the current unit in the response.
        getDownloadList();
    }

    /**
     * 初始化答疑列表数据
     */
    public void initDoubtsRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        acCoursePlayDoubtsRv.setLayoutManager(linearLayoutManager);
        doubtsList = new ArrayList<>();
        courseDoubtsAdapter = new CourseDoubtsAdapter(doubtsList, this);
        mDoubtsAdapter = new LRecyclerViewAdapter(courseDoubtsAdapter);
        acCoursePlayDoubtsRv.setRefreshHeader(new RefreshHeader(this));

        acCoursePlayDoubtsRv.setAdapter(mDoubtsAdapter);
        acCoursePlayDoubtsRv.setOnLoadMoreListener(this);
        acCoursePlayDoubtsRv.setOnRefreshListener(this);
    }

    /**
     * 初始化笔记列表数据
     */
    public void initNotesRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        acCoursePlayNotesRv.setLayoutManager(linearLayoutManager);

        notesList = new ArrayList<>();
        courseNotesAdapter = new CourseNotesAdapter(this, notesList);
        mNotesAdapter = new LRecyclerViewAdapter(courseNotesAdapter);
        acCoursePlayNotesRv.setRefreshHeader(new RefreshHeader(this));

        acCoursePlayNotesRv.setAdapter(mNotesAdapter);
        acCoursePlayNotesRv.setOnLoadMoreListener(this);
        acCoursePlayNotesRv.setOnRefreshListener(this);
    }

    /**
     * 得到记录 并加入笔记
     *
     * @param mCheckNoteBean
     */
    @Override
    public void showCheckNoteRes(BaseBean<List<CheckNoteBean>> mCheckNoteBean) {
        // With no saved note the id is cleared and the box emptied, so the next save creates a
        // note. Otherwise the first record wins, and its HTML tags are stripped for the edit box.
        if (mCheckNoteBean.getData() == null || mCheckNoteBean.getData().size() == 0) {
            noteId = "";
            coursePlayNoteEt.setText("");
            return;
        }
        noteContent = mCheckNoteBean.getData().get(0).getNote();
        noteId = String.valueOf(mCheckNoteBean.getData().get(0).getNoteID());
        coursePlayNoteEt.setText(OthersUtils.delHTMLTag(noteContent));
    }

    /**
     * 返回保存数据
     *
     * @param result
     */
    @Override
    public void showSaveNoteRes(BaseBean result) {
        // After saving a new note, the note is checked again so that noteId holds the new id and
        // the next save updates it.
        ToastUtil.show(CoursePlayActivity.this, result.getMessage() + "");
        if (StringUtil.isNull(noteId)) {
            getCheckNote(courseId, unitID);
        }
    }

    /**
     * 显示练习数据
     *
     * @param mCoursePracticeBean
     */
    @Override
    public void showPracticeList(BaseBean<List<PracticeBean>> mCoursePracticeBean) {
        // Page 0 clears the list even when the response is empty, leaving an empty list and a "no
        // data" toast. An empty later page keeps the rows and shows "no more data"; otherwise the
        // rows are appended.
        isLoadingMore = false;
        dismissLoadingDialog();
        if (pageIndex == 0) {
            practiceList.clear();
        }
        if (pageIndex == 0) {
            if (mCoursePracticeBean.getData() == null || mCoursePracticeBean.getData().isEmpty()) {
                ToastUtil.show(this, "暂无数据");
                coursePlayPracticeRv.refreshComplete(20);
                mPracticeAdapter.notifyDataSetChanged();
                return;
            }
        }

        if (mCoursePracticeBean.getData() == null || mCoursePracticeBean.getData().isEmpty()) {
            ToastUtil.show(this, "暂无更多数据");
            coursePlayPracticeRv.refreshComplete(20);
            mPracticeAdapter.notifyDataSetChanged();
            return;
        }
        practiceList.addAll(mCoursePracticeBean.getData());
        coursePlayPracticeRv.refreshComplete(20);
        mPracticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showJyList(BaseBean<List<PracticeBean>> mJYBean) {
        isLoadingMore = false;

        // Page 0 of hot topics and key points replaces the list, and later pages append to it. An
        // empty response leaves the previous items in place.
        if (mJYBean.getData() == null || mJYBean.getData().isEmpty()) {
            ToastUtil.show(this, "暂无数据");
            coursePlayJyRv.refreshComplete(20);
            return;
        }
        if (jyPageIndex == 0) {
            JYList.clear();
        }
        JYList.addAll(mJYBean.getData());
        coursePlayJyRv.refreshComplete(20);
        mJYAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPointList(BaseBean<List<PracticeBean>> mCourseJyBean) {
        // Same rule as showJyList: an empty response keeps the rows already shown, and only page 0
        // replaces the list.
        isLoadingMore = false;
        if (mCourseJyBean.getData() == null || mCourseJyBean.getData().isEmpty()) {
            ToastUtil.show(this, "暂无数据");
            coursePlayPointRv.refreshComplete(20);
            return;
        }
        if (pointPageIndex == 0) {
            pointList.clear();
        }
        pointList.addAll(mCourseJyBean.getData());
        coursePlayPointRv.refreshComplete(20);
        mPointAdapter.notifyDataSetChanged();
    }

    /**
     * 显示视频列表
     *
     * @param courseVideoList
     */
    @Override
    public void showVideoList(BaseBean<CourseVideoBean> courseVideoList) {
        this.courseVideoList = courseVideoList;
        // The strip is shown only when the unit has more than one video; with a single video the
        // player alone is enough.
        if (courseVideoList != null && courseVideoList.getData() != null && courseVideoList.getData().getVideos().size() > 1) {
            moduleAcCoursePlayRv.setVisibility(View.VISIBLE);
        } else {
            moduleAcCoursePlayRv.setVisibility(View.GONE);
        }
        // Refilled in place before the empty check, so an empty response also empties the strip.
        videoList.clear();
        videoList.addAll(courseVideoList.getData().getVideos());
        lastWacthVideoID = courseVideoList.getData().getLastWacthVideoID() + "";
        // No videos: start the player with an empty path and stop it at once, leaving the player
        // stopped.
        if (videoList == null || videoList.size() == 0) {
            moduleAcCoursePlayVd.doStart("", true);
            moduleAcCoursePlayVd.stopPlayback();
            courseVideoAdapter.notifyDataSetChanged();
            return;
        }
        // Defaults to the first video. With more than one video, the one whose ID matches the last
        // watched ID wins: for IDs 11, 12 and 13 with last watched "12", index 1 plays.
        int tempenIndex = 0;
        if (StringUtil.isNotNull(lastWacthVideoID) && videoList.size() > 1) {
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getID().equals(lastWacthVideoID)) {
                    tempenIndex = i;
                    videoListPosition = tempenIndex;
                    break;
                }
            }
        }
        courseVideoAdapter.chageSelectedStatus(tempenIndex);
        videoListPosition = tempenIndex;
        videoPath = videoList.get(tempenIndex).getAppURL();
        videoId = videoList.get(tempenIndex).getID();
        // The server's lastPosition string becomes the resume time, with "0" when it is null; a
        // non-numeric value would make Long.valueOf throw.
        videoTime = Long.valueOf(StringUtil.isNull(videoList.get(tempenIndex).getLastPosition()) ? "0" : videoList.get(tempenIndex).getLastPosition());
        //离线播放时
        if (!NetworkUtil.isNetworkConnected(this)) {//无网络
            // Offline, the position that uploadSchedule saved locally replaces the server's;
            // videoId must parse as a long here.
            UploadvideoscheduleBean mUploadvideoscheduleBean = VideoScheduleLocalDataSource.getSingleVideoSchedule(Long.parseLong(videoId));
            if (mUploadvideoscheduleBean != null) {
                videoTime = mUploadvideoscheduleBean.getPosition();
            }
        }
        moduleAcCoursePlayVd.setVideoTime(videoTime);
        maxTime = Long.valueOf(StringUtil.isNull(videoList.get(tempenIndex).getLength()) ? "0" : videoList.get(tempenIndex).getLength());
        String path;
        // A downloaded video is looked up as APP_DATA_PATH/classRes/<courseUnitId>/<id>.flv inside
        // a class activity, or as APP_DATA_PATH/courseRes/<unitID>/<id>.flv otherwise.
        if (!(StringUtil.isEmpty(activityId) || "0".equals(activityId))) {
            path = new File(Constant.APP_DATA_PATH + "/classRes/" + courseUnitId).getPath() + "/" + videoList.get(tempenIndex).getID() + ".flv";
        } else {
            path = new File(Constant.APP_DATA_PATH + "/courseRes/" + unitID).getPath() + "/" + videoList.get(tempenIndex).getID() + ".flv";
        }
        // A local file is played with the local flag set, and isVideoFileExist records which
        // source is in use for uploadSchedule's offline branch.
        if (FileIoUtils.fileIsExists(path)) {
            moduleAcCoursePlayVd.doStart(path, true);
            isVideoFileExist = true;
        } else {
            moduleAcCoursePlayVd.doStart(videoPath, false);
            isVideoFileExist = false;
        }
        courseVideoAdapter.notifyDataSetChanged();
    }

    /**
     * 答疑列表
     *
     * @param mRelatedIssuesBean
     */
    @Override
    public void showDoubtsList(RelatedIssuesBean mRelatedIssuesBean) {
        // Same page rules as showPracticeList: page 0 always clears, an empty page 0 toasts "no
        // data", and an empty later page toasts "no more data".
        dismissLoadingDialog();
        if (doubtsPageIndex == 0) {
            doubtsList.clear();
        }
        if (doubtsPageIndex == 0) {
            if (mRelatedIssuesBean.getData() == null || mRelatedIssuesBean.getData().isEmpty()) {
                ToastUtil.show(this, "暂无数据");
                acCoursePlayDoubtsRv.refreshComplete(20);
                mDoubtsAdapter.notifyDataSetChanged();
                return;
            }
        }

        if (mRelatedIssuesBean.getData() == null || mRelatedIssuesBean.getData().isEmpty()) {
            ToastUtil.show(this, "暂无更多数据");
            acCoursePlayDoubtsRv.refreshComplete(20);
            mDoubtsAdapter.notifyDataSetChanged();
            return;
        }
        doubtsList.addAll(mRelatedIssuesBean.getData());
        acCoursePlayDoubtsRv.refreshComplete(20);
        mDoubtsAdapter.notifyDataSetChanged();
    }

    /**
     * 笔记列表
     *
     * @param mCourseNotesListBean
     */
    @Override
    public void showNoteList(CourseNotesListBean mCourseNotesListBean) {
        // Same page rules as showDoubtsList, using notesPageIndex.
        dismissLoadingDialog();
        if (notesPageIndex == 0) {
            notesList.clear();
        }
        if (notesPageIndex == 0) {
            if (mCourseNotesListBean.getData() == null || mCourseNotesListBean.getData().isEmpty()) {
                ToastUtil.show(this, "暂无数据");
                acCoursePlayNotesRv.refreshComplete(20);
                mNotesAdapter.notifyDataSetChanged();
                return;
            }
        }

        if (mCourseNotesListBean.getData() == null || mCourseNotesListBean.getData().isEmpty()) {
            ToastUtil.show(this, "暂无更多数据");
            acCoursePlayNotesRv.refreshComplete(20);
            mNotesAdapter.notifyDataSetChanged();
            return;
        }
        notesList.addAll(mCourseNotesListBean.getData());
        acCoursePlayNotesRv.refreshComplete(20);
        mNotesAdapter.notifyDataSetChanged();
    }

    /**
     * 课程目录列表，选中当前单元
     *
     * @param mCourseCatalogBuyBean
     */
    @Override
    public void showCatalogList(CourseCatalogBuyBean mCourseCatalogBuyBean) {
        // Without data nothing changes, not even the purchase progress.
        if (mCourseCatalogBuyBean.getData() == null) {
            return;
        }
        CourseCatalogBuyBean.DataBean data = mCourseCatalogBuyBean.getData();
        if (data.getPercent() != null && StringUtil.isNotEmpty(data.getPercent())) {
            // The percent string is cut at its first "%" and parsed, so "45%" sets the bar to 45
            // and shows "45%" unchanged.
            int percent = Integer.parseInt(data.getPercent().split("%")[0]);
            relLvCoursePurchasePb.setProgress(percent);
            relLvCoursePurchasePercent.setText(data.getPercent());
        }
        courseName = "" + data.getCourseName();
        // Cleared before the empty check. An empty directory list leaves the catalog empty and
        // returns before the isFirst block, so no video is requested.
        catalogList.clear();
        List<DirectorysBean> directorys = data.getDirectorys();
        if (directorys == null || directorys.size() == 0) {
            return;
        }
        // 班级计划第一次进入时默认选中第一个单元
        if ("classplan".equals(from) && isClassFirst && directorys.get(0).getUnits() != null && directorys.get(0).getUnits().size() != 0) {
            // The first unit becomes the current one, and direId and isNewUnit follow it, before
            // the matching loop below checks it.
            DirectorysBean firstUnit = directorys.get(0).getUnits().get(0);
            direId = firstUnit.getDirectoryID();
            unitID = firstUnit.getID();
            isNewUnit = firstUnit.getIsNewUnit();
            isNewUnit = StringUtil.isNull(isNewUnit) ? "N" : isNewUnit;
            firstUnit.setIsChecked(1);
            anotherMainHeadCenter.setText(firstUnit.getName());
        }
        // Marks every unit whose ID equals unitID and takes its directory id. Direct units of a
        // directory are searched before its children.
        for (int i = 0; i < directorys.size(); i++) {
            DirectorysBean directory = directorys.get(i);
            if (directory.getUnits() != null && directory.getUnits().size() > 0) {
                for (int j = 0; j < directory.getUnits().size(); j++) {
                    if (unitID.equals(directory.getUnits().get(j).getID())) {
                        directory.getUnits().get(j).setIsChecked(1);
                        direId = directory.getUnits().get(j).getDirectoryID();
                        isSelect = true;
                    }
                }
            }
            // Once isSelect is true, no later directory's children are searched. isSelect is a
            // field, reset only in childOnItemClick and unitOnItemClickDownload, so a match from
            // an earlier response also skips them.
            if (!isSelect && directory.getChildren() != null && directory.getChildren().size() > 0) {
                for (int j = 0; j < directory.getChildren().size(); j++) {
                    for (int k = 0; k < directory.getChildren().get(j).getUnits().size(); k++) {
                        if (unitID.equals(directory.getChildren().get(j).getUnits().get(k).getID())) {
                            directory.getChildren().get(j).getUnits().get(k).setIsChecked(1);
                            direId = directory.getChildren().get(j).getUnits().get(k).getDirectoryID();
                            isSelect = true;
                        }
                    }
                }
            }
        }
        catalogList.addAll(directorys);
        catalogBuyAdapter.notifyDataSetChanged();

        // For class entries this pass runs again only on the first directory and its first child,
        // then shows the JY panel. isLoop is set after a progress upload, so the refreshes that
        // follow skip it.
        if ("class".equals(from) && !isLoop) {
            if (directorys.get(0).getUnits() != null && directorys.get(0).getUnits().size() > 0) {
                for (int i = 0; i < directorys.get(0).getUnits().size(); i++) {
                    if (unitID.equals(directorys.get(0).getUnits().get(i).getID())) {
                        directorys.get(0).getUnits().get(i).setIsChecked(1);
                        direId = directorys.get(0).getUnits().get(i).getDirectoryID();
                    }
                }
            }
            if (directorys.get(0).getChildren() != null && directorys.get(0).getChildren().size() > 0) {
                for (int i = 0; i < directorys.get(0).getChildren().get(0).getUnits().size(); i++) {
                    if (unitID.equals(directorys.get(0).getChildren().get(0).getUnits().get(i).getID())) {
                        directorys.get(0).getChildren().get(0).getUnits().get(i).setIsChecked(1);
                        direId = directorys.get(0).getChildren().get(0).getUnits().get(i).getDirectoryID();
                    }
                }
            }
            catalogBuyAdapter.notifyDataSetChanged();
            setSelect(0);
        }
        // Runs once per screen and never for a download entry, starting the JY list and the video
        // for the unit chosen above.
        if (isFirst && !"Y".equals(down)) {
            isFirst = false;
            getJy(courseId, unitID);
            getVideo(courseId, direId, unitID, userName, classId, activityId, isNewUnit);
        }
    }

    /**
     *  获取下载列表
     *
     */

    private void getDownloadList() {
        // Sends the same course, class and stage context as the catalog request, with the current
        // token.
        presenter.getDownLoadList(token,courseId,examType,classId,activityId,courseUnitId,stageID);
    }

    /**
     *  下载列表
     *
     */
    @Override
    public void showDownloadList(BaseBean<List<DirectorysBean>> mDirectorysBean) {
        // Cleared before the null check, so a null data list leaves the download tab empty.
        downloadList.clear();
        List<DirectorysBean> data = mDirectorysBean.getData();
        if(data!=null){
            for (int i = 0; i < data.size(); i++) {
                // The null check on getUnits sits in the loop condition, so a directory without
                // units is skipped.
                for (int j = 0; data.get(i).getUnits() != null && j < data.get(i).getUnits().size(); j++) {
                    if (unitID.equals(data.get(i).getUnits().get(j).getID())) {
                        Log.e("okhttp", "showCatalogList===unitId: " + unitID + "===" + data.get(i).getUnits().get(j).getID());
                        data.get(i).getUnits().get(j).setIsChecked(1);
                        direId = data.get(i).getUnits().get(j).getDirectoryID();
                    }
                }
            }
            downloadList.addAll(data);
            courseDownloadListAdapter.notifyDataSetChanged();
        }

        // Class entries redo the match on the first directory and its first child; each loop stops
        // at the first hit, after refreshing the adapter.
        if ("class".equals(from) && !isLoop) {
            if (data==null || data.size() == 0) {
                return;
            }
            if (data.get(0).getUnits() != null&&data.get(0).getUnits().size()>0) {
                for (int i = 0; i < data.get(0).getUnits().size(); i++) {
                    if (unitID.equals(data.get(0).getUnits().get(i).getID())) {
                        data.get(0).getUnits().get(i).setIsChecked(1);
                        direId = data.get(0).getUnits().get(i).getDirectoryID();
                        courseDownloadListAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
            if (data.get(0).getChildren() != null&&data.get(0).getChildren().size()>0) {
                for (int i = 0; data.get(0).getChildren().get(0).getUnits() != null && i < data.get(0).getChildren().get(0).getUnits().size(); i++) {
                    if (unitID.equals(data.get(0).getChildren().get(0).getUnits().get(i).getID())) {
                        data.get(0).getChildren().get(0).getUnits().get(i).setIsChecked(1);
                        direId = data.get(0).getChildren().get(0).getUnits().get(i).getDirectoryID();
                        courseDownloadListAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void showNoJy() {
        // Unlike showJyList, this clears the list whatever the page index.
        JYList.clear();
        coursePlayJyRv.refreshComplete(20);
        mJYAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoPractice() {
        practiceList.clear();
        coursePlayPracticeRv.refreshComplete(20);
        mPracticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoPoint() {
        pointList.clear();
        coursePlayPointRv.refreshComplete(20);
        mPointAdapter.notifyDataSetChanged();
    }

    /**
     * 直播获取登录
     */
    @Override
    public void showLiveLogin(String link, String token) {
        dismissLoadingDialog();
        // The room token is appended to link with "&" as a roomid parameter.
        startActivity(new Intent(this, LiveWebActivity.class).putExtra("link", (link + "&roomid=" + token)));
    }

    /**
     * 返回上传数据
     *
     * @param result
     */
    @Override
    public void showUploadcheduleRes(String result) {

        Log.e("okhttp", "showUploadcheduleRes==: 上传成功");

        // A successful upload refreshes the catalog and download lists, so the progress shown
        // there includes it.
        backUpdateDatas();
    }

    private void backUpdateDatas() {
        // Set only for class entries, so that the refreshed lists skip their first-directory pass
        // and don't reset the panel to JY.
        if ("class".equals(from)) {
            isLoop = true;
        }
        getCatalogList();
        getDownloadList();
        // Posts a type 4 MessageEvent with "catalog" on the Otto bus after the refresh requests
        // are sent.
        OttoBus.getInstance().myPost(new MessageEvent(4, "catalog"));
    }

    /**
     * 单独作练习
     * 下载完成，进入界面
     *
     * @param paper
     */
    @Override
    public void showPracticePaper(PaperBean paper) {
        List<PaperBean> papers = new ArrayList<>();
        // The paper is stored under the current user as a sync practice paper before its questions
        // are saved, and replaces any stored copy.
        paper.setUserName(userName);
        paper.setPaperType(Utils.PAPER_TYPE_SYNC_PRACTICE);
        papers.add(paper);
        Log.e("okhttp", "showPracticePaper=: " + papers.size());
        PaperLocalDataSource.savePapers(papers, true);
        // Questions come encrypted in the paper's data. They are written only when decryption
        // yields some, with an update call and then a save call.
        List<QuestionBean> decryptQuestionsList = Utils.decryptQuestions(paper.getData());
        if (decryptQuestionsList.size() != 0) {
            PaperLocalDataSource.upDatePaperQuestions(paper.getID(), userName, decryptQuestionsList);
            PaperLocalDataSource.savePaperQuestions(paper.getID(), userName, decryptQuestionsList);
        }
        if (practiceList.size() != 0) {
            // tmpPos is the row chosen in answerQuestion, so that row shows the paper as present.
            practiceList.get(tmpPos).setExist(true);
        }
        dismissLoadingDialog();
        goQuestionAty(paper);
    }

    @Override
    public void dataFailed(String errorType,String errorMsg) {
        // Every failure is sent to the handler, but only the "loginout" type gets what 102; the
        // rest keep what 0, which the handler ignores.
        Message message = handler.obtainMessage();
        message.obj=errorMsg;
        if(TextUtils.equals("loginout",errorType)){
            message.what=102;
        }else{
            // Only the practice, point and JY panels are reset here. A page 0 failure shows the
            // message and empties the list; a later page keeps the rows and turns load-more off
            // until onRefresh turns it on again.
            if ("practice".equals(selectType)) {
                if (pageIndex == 0) {
                    ToastUtil.show(CoursePlayActivity.this, errorMsg);
                    practiceList.clear();
                    coursePlayPracticeRv.refreshComplete(20);
                    mPracticeAdapter.notifyDataSetChanged();
                } else {
                    coursePlayPracticeRv.refreshComplete(20);
                    coursePlayPracticeRv.setLoadMoreEnabled(false);
                }
            } else if ("point".equals(selectType)) {
                if (pointPageIndex == 0) {
                    ToastUtil.show(CoursePlayActivity.this, errorMsg);
                    pointList.clear();
                    coursePlayPointRv.refreshComplete(20);
                    mPointAdapter.notifyDataSetChanged();
                } else {
                    coursePlayPointRv.refreshComplete(20);
                    coursePlayPointRv.setLoadMoreEnabled(false);
                }
            } else if ("JY".equals(selectType)) {
                if (jyPageIndex == 0) {
                    ToastUtil.show(CoursePlayActivity.this, errorMsg);
                    JYList.clear();
                    coursePlayJyRv.refreshComplete(20);
                    mJYAdapter.notifyDataSetChanged();
                } else {
                    coursePlayJyRv.refreshComplete(20);
                    coursePlayJyRv.setLoadMoreEnabled(false);
                }
            }
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String msg) {
        // The message is always shown. The list is then reset only when selectType is practice,
        // point or JY.
        ToastUtil.show(this, msg);
        if ("practice".equals(selectType)) {
            if (pageIndex == 0) {
                practiceList.clear();
            } else if (isLoadingMore) {
                isLoadingMore = false;
                pageIndex--;
            }
            coursePlayPracticeRv.refreshComplete(20);
            mPracticeAdapter.notifyDataSetChanged();
        } else if ("point".equals(selectType)) {
            if (pointPageIndex == 0) {
                pointList.clear();
            } else if (isLoadingMore) {
                isLoadingMore = false;
                pointPageIndex--;
            }
            coursePlayPointRv.refreshComplete(20);
            mPointAdapter.notifyDataSetChanged();
        } else if ("JY".equals(selectType)) {
            if (jyPageIndex == 0) {
                JYList.clear();
            } else if (isLoadingMore) {
                isLoadingMore = false;
                jyPageIndex--;
            }
            coursePlayJyRv.refreshComplete(20);
            mJYAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Practice, JY and point load-mores set isLoadingMore so dataError can roll back their
        // page; the doubts and notes ones do not.
        if ("practice".equals(selectType)) {
            isLoadingMore = true;
            pageIndex++;
            getPracticeList(courseId, unitID);
        } else if ("doubts".equals(selectType)) {
            doubtsPageIndex++;
            getDoubtsList();
        } else if ("notes".equals(selectType)) {
            notesPageIndex++;
            getNotesList();
        } else if ("JY".equals(selectType)) {
            isLoadingMore = true;
            jyPageIndex++;
            getJy(courseId, unitID);
        } else if ("point".equals(selectType)) {
            isLoadingMore = true;
            pointPageIndex++;
            getPointList(courseId, unitID);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Refresh re-enables load-more, which a failed later page turns off, and starts again from
        // page 0.
        if ("practice".equals(selectType)) {
            coursePlayPracticeRv.setLoadMoreEnabled(true);
            pageIndex = 0;
            getPracticeList(courseId, unitID);
        } else if ("doubts".equals(selectType)) {
            doubtsPageIndex = 0;
            getDoubtsList();
        } else if ("notes".equals(selectType)) {
            notesPageIndex = 0;
            getNotesList();
        } else if ("point".equals(selectType)) {
            coursePlayPointRv.setLoadMoreEnabled(true);
            pointPageIndex = 0;
            getPointList(courseId, unitID);
        } else if ("JY".equals(selectType)) {
            coursePlayJyRv.setLoadMoreEnabled(true);
            jyPageIndex = 0;
            getJy(courseId, unitID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_course_play;

    }

    @Override
    protected CoursePlayPresenter createPresenter() {
        return new CoursePlayPresenter();
    }

    /**
     * 下载试卷进入考试界面
     *
     * @param paperId
     * @param type
     * @param examType
     */
    public void getNewDownloadPaper(String paperId, String type, String examType) {
        // Type "0" and an empty examType are passed by answerQuestion; the result comes back in
        // showPracticePaper.
        presenter.getNewDownLoadPaperData(userName, paperId, courseId, unitID, classId, activityId, type, examType, orgFlag, "");
    }

    /**
     * 获取笔记记录
     *
     * @param courseId
     * @param unitId
     */
    public void getCheckNote(String courseId, String unitId) {
        Log.e("okhttp", "getCheckNote=: " + token + courseId + unitId);
        // The answer goes to showCheckNoteRes, which loads the text into the note box and stores
        // noteId.
        presenter.getCheckNoteRes(token, courseId, unitId, classId, activityId, orgFlag);
    }

    /**
     * 保存笔记数据
     *
     * @param courseId
     * @param unitId
     * @param note
     * @param noteId
     */
    public void getSaveNote(String courseId, String unitId, String note, String noteId) {
        // The length of the trimmed text is checked here, so more than 1000 characters is refused
        // with a toast before any request.
        if (note.length() > 1000) {
            ToastUtil.show(CoursePlayActivity.this, "笔记字数不能超过1000字");
            return;
        }
        presenter.getSaveNoteRes(token, courseId, unitId, note, noteId, classId, activityId, orgFlag);
    }



    public void getPracticeList(String courseId, String unitId) {
        // The page and size are sent as strings.
        presenter.getPractice(token, courseId, unitId, pageIndex + "", pageSize + "", classId, activityId, orgFlag);
    }

    public void getJy(String courseId, String unitId) {
        // Pages by jyPageIndex with a fixed size of "10"; showJyList or showNoJy handle the
        // result.
        presenter.getJy(token, courseId, unitId, jyPageIndex + "", "10", classId, activityId, orgFlag);
    }

    public void getPointList(String courseId, String unitId) {
        presenter.getPoint(token, courseId, unitId, pointPageIndex + "", "10", classId, activityId, orgFlag);
    }

    public void getVideo(String courseID, String directoryId, String unitId, String userName, String classId, String activityId, String isNewUnit) {
        // Sends the current token with the given unit context; showVideoList handles the result.
        presenter.getVideoList(token, courseID, directoryId, unitId, userName, classId, activityId, isNewUnit);
    }
    public void getVideoListPreload(String courseID, String directoryId, String unitId, String userName, String classId, String activityId, String isNewUnit) {
        presenter.getVideoListPreload(token, courseID, directoryId, unitId, userName, classId, activityId, isNewUnit);
    }

    @Override
    public void videoListPreloadListener(DirectorysBean Directorys, int position) {
        // Requests a preload for a unit the list points at, using the unit's own directory id, id
        // and isNewUnit.
        getVideoListPreload(courseId, Directorys.getDirectoryID(), Directorys.getID(), userName, classId, activityId, Directorys.getIsNewUnit());
    }


    public void getDoubtsList() {
        // The doubts list is always filtered by the current unitID.
        presenter.getCourseDoubts(token, courseId, unitID, doubtsPageIndex + "", pageSize + "", classId, activityId, orgFlag);
    }

    public void getNotesList() {
        // Filters by unitID only inside a class activity; otherwise an empty unit id is sent.
        String getNotesList_unitID = (StringUtil.isNull(activityId) || "0".equals(activityId)) ? "" : unitID;
        presenter.getCourseNoteList(token, courseId, notesPageIndex + "", pageSize + "", classId, activityId, getNotesList_unitID, orgFlag);
    }

    private void getCatalogList() {
        // Sends the same course, class and stage context that the download list request uses.
        presenter.getCourseCatalogList(token, courseId, examType, classId, activityId,courseUnitId,stageID);
    }

    @OnClick({R.id.ac_course_play_show_catalog_iv, R.id.another_main_head_left, R.id.iv_home_menu,
            R.id.course_play_content_practice_rl, R.id.course_play_content_point_rl,
            R.id.course_play_content_note_rl, R.id.course_play_content_jy_rl,
            R.id.ac_course_play_close,
            R.id.course_play_note_save_tv,
            R.id.ac_course_play_list_catalog_ll,R.id.ac_course_play_list_download_ll,
            R.id.ac_course_play_list_notes_ll, R.id.ac_course_play_list_doubts_ll})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.course_play_note_save_tv:

                // The note is trimmed before the empty check and the save, so text made only of
                // spaces is refused.
                String trim = coursePlayNoteEt.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.show(this, "输入笔记不能为空");
                    return;
                }
                SoftKeyboardUtil.hideSoftKeyboard(this);
                getSaveNote(courseId, unitID, trim, noteId);
                break;
            case R.id.ac_course_play_show_catalog_iv:
                moduleAcCourseDrawlayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.ac_course_play_close:
                moduleAcCourseDrawlayout.closeDrawers();
                break;
            case R.id.course_play_content_jy_rl:

                // The JY panel reloads from page 0 on each tap; the index is reset before the
                // request reads it.
                jyPageIndex = 0;
                setSelect(0);
                getJy(courseId, unitID);
                break;
            case R.id.course_play_content_point_rl:
                setSelect(1);
                pointPageIndex = 0;
                getPointList(courseId, unitID);
                break;
            case R.id.course_play_content_practice_rl:
                // The page is reset before setSelect and the request, so a tap always shows the
                // first practice page.
                pageIndex = 0;
                setSelect(2);
                getPracticeList(courseId, unitID);
                break;
            case R.id.course_play_content_note_rl:
                setSelect(3);
                // The note panel has no list, so a tap reloads the saved note for the current unit
                // instead.
                getCheckNote(courseId, unitID);
                break;
            case R.id.ac_course_play_list_catalog_ll:
                setSelect(4);
                break;
            case R.id.ac_course_play_list_download_ll:
                setSelect(7);
                break;

            case R.id.iv_home_menu:
                Intent intent = new Intent(this, MyAskActivity.class);
                intent.putExtra("subjectID", "");
                intent.putExtra("unitId", unitID);
                intent.putExtra("courseId", courseId);
                // Passes unitID under both "unitId" and "courseUnitId".
                intent.putExtra("courseUnitId",unitID);
                intent.putExtra("type", courseType);
                intent.putExtra("courseName",courseName);
                intent.putExtra("unitName",unitName);
                startActivity(intent);
                break;
            case R.id.another_main_head_left:
                // Same path as the player's back button: landscape returns to portrait, portrait
                // uploads progress and leaves.
                backBtnOption();
                break;
            case R.id.ac_course_play_list_doubts_ll:
                setSelect(5);
                doubtsPageIndex = 0;
                getDoubtsList();
                break;
            case R.id.ac_course_play_list_notes_ll:
                setSelect(6);
                notesPageIndex = 0;
                getNotesList();
                break;
        }
    }

    /**
     * 二级点击事件
     */
    @Override
    public void unitOnItemClick(DirectorysBean mDirectorysBean, int groupPosition) {
        // Only logs; selecting a unit goes through childOnItemClick.
        Log.e("okhttp", "unitOnItemClick: ===");
    }

    /**
     * Unit last marked checked by a click in the catalog or download list, so the next click can
     * uncheck it. It stays null until the first click, so a unit marked by a list response is not
     * unchecked by that click.
     */
    DirectorysBean tempChild;

    /**
     * 换单元后
     * 上传进度
     */

    @Override
    public void childOnItemClick(DirectorysBean mDirectorysBean, int groupPosition) {
        // Progress is uploaded before unitID, direId and videoId change, because uploadSchedule
        // reads them for the unit being left.
        isClassFirst = false;
        isSelect = false;
        moduleAcCourseDrawlayout.closeDrawers();
        uploadSchedule();

        anotherMainHeadCenter.setText(mDirectorysBean.getName());
        unitName = mDirectorysBean.getName();
        // Only one clicked unit stays checked: the previous one is cleared before the new one is
        // marked.
        if (tempChild != null) {
            tempChild.setIsChecked(0);
            tempChild = mDirectorysBean;
            tempChild.setIsChecked(1);
            catalogBuyAdapter.notifyDataSetChanged();
        } else {
            tempChild = mDirectorysBean;
            tempChild.setIsChecked(1);
            catalogBuyAdapter.notifyDataSetChanged();
        }
        unitID = String.valueOf(mDirectorysBean.getID());
        direId = String.valueOf(mDirectorysBean.getDirectoryID());
        isNewUnit = mDirectorysBean.getIsNewUnit();
        isNewUnit = StringUtil.isNull(isNewUnit) ? "N" : isNewUnit;
        Log.e("okhttp", "childOnItemClick: " + unitID + "===" + direId);
        setSelect(0);
        // Practice, notes and JY paging restart and the practice, JY and point lists are emptied,
        // so rows of the old unit are not shown under the new one.
        pageIndex = 0;
        notesPageIndex=0;
        jyPageIndex=0;
        practiceList.clear();
        coursePlayPracticeRv.refreshComplete(20);
        mPracticeAdapter.notifyDataSetChanged();
        JYList.clear();
        coursePlayJyRv.refreshComplete(20);
        mJYAdapter.notifyDataSetChanged();
        pointList.clear();
        coursePlayPointRv.refreshComplete(20);
        mPointAdapter.notifyDataSetChanged();
        // Loads the JY list and the videos of the new unit.
        getJy(courseId, unitID);
        getVideo(courseId, direId, unitID, userName, classId, activityId, isNewUnit);
    }

    @Override
    public void liveOnItemClick(DirectorysBean liveOnline) {
        // The loading dialog stays up until showLiveLogin dismisses it.
        showLoadingDialog(true, "");
        presenter.getLiveLogin(liveOnline.getLiveRoomID());
    }

    /**
     * 切换单元，主要避免自动返回原来单元
     *
     * @param mDirectorysBean
     * @param position
     */
    @Override
    public void unitOnItemClickDownload(DirectorysBean mDirectorysBean, int position) {
        // Switches unit from the download list the same way childOnItemClick does, but keeps
        // isClassFirst, the page indexes and the panel lists as they are.
        isSelect = false;
        moduleAcCourseDrawlayout.closeDrawers();
        uploadSchedule();
        anotherMainHeadCenter.setText(mDirectorysBean.getName());
        if (tempChild != null) {
            tempChild.setIsChecked(0);
            tempChild = mDirectorysBean;
            tempChild.setIsChecked(1);
            courseDownloadListAdapter.notifyDataSetChanged();
        } else {
            tempChild = mDirectorysBean;
            tempChild.setIsChecked(1);
            courseDownloadListAdapter.notifyDataSetChanged();
        }
        unitID = String.valueOf(mDirectorysBean.getID());
        direId = String.valueOf(mDirectorysBean.getDirectoryID());
        isNewUnit = mDirectorysBean.getIsNewUnit();
        isNewUnit = StringUtil.isNull(isNewUnit) ? "N" : isNewUnit;
        Log.e("okhttp", "childOnItemClick: " + unitID + "===" + direId);
        setSelect(0);
        getJy(courseId, unitID);
        getVideo(courseId, direId, unitID, userName, classId, activityId, isNewUnit);
    }


    /**
     * 横屏
     */
    private void HorizontalScreen() {
        // Hides the title bar, spacer, video strip, catalog button, floating button and panel
        // area, and sets the window fullscreen.
        moduleAcCoursePlayVd.horizontalScreen();
        titleHeadLl.setVisibility(View.GONE);
        spaceLinear.setVisibility(View.GONE);
        //设置全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        moduleAcCoursePlayRv.setVisibility(View.GONE);
        acCoursePlayShowCatalogIv.setVisibility(View.GONE);
        MoveImageView.setVisibility(View.GONE);
        coursePlayMiddleContentLl.setVisibility(View.GONE);
        frameLayout.setBackgroundColor(getResources().getColor(R.color.pur_black));

    }

    /**
     * 恢复竖屏
     */
    private void Portrait() {
        // Brings the portrait layout back; the video strip returns only when the last video
        // response had more than one video.
        moduleAcCoursePlayVd.portrait();
        if (courseVideoList != null && courseVideoList.getData() != null && courseVideoList.getData().getVideos().size() > 1) {
            moduleAcCoursePlayRv.setVisibility(View.VISIBLE);
        } else {
            moduleAcCoursePlayRv.setVisibility(View.GONE);
        }
        acCoursePlayShowCatalogIv.setVisibility(View.VISIBLE);
        MoveImageView.setVisibility(View.VISIBLE);
        coursePlayMiddleContentLl.setVisibility(View.VISIBLE);
        titleHeadLl.setVisibility(View.VISIBLE);
        spaceLinear.setVisibility(View.INVISIBLE);
        frameLayout.setBackgroundColor(getResources().getColor(R.color.background_color));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * tmpPos is the practice row last chosen in answerQuestion. isSelect and isLoop steer the
     * unit-matching passes in showCatalogList and showDownloadList.
     */
    int tmpPos = 0;
    boolean isSelect = false;
    boolean isLoop = false;

    /**
     * 答题
     *
     * @param position
     */
    @Override
    public void answerQuestion(int position) {
        // Negative positions are ignored. tmpPos and paperId are stored before the request so
        // showPracticePaper and goQuestionAty find them.
        if (position < 0) {
            return;
        }
        tmpPos = position;
        paperId = practiceList.get(position).getID();
        showLoadingDialog(true, "请稍后");
        getNewDownloadPaper(paperId, "0", "");

    }

    private void goQuestionAty(PaperBean paper) {
        Intent intent = new Intent(this, PaperQuestionsActivity.class);
        intent.putExtra("PaperID", paper.getID());
        intent.putExtra("PaperName", paper.getName());
        intent.putExtra("flag", "0");
        intent.putExtra("ClassID", classId);
        intent.putExtra("CourseID", courseId);
        intent.putExtra("unitID", unitID);
        intent.putExtra("activityID", activityId);
        // Looks the result up by the paperId field rather than by the paper argument; a finished
        // paper is opened with the "RESTART" action.
        PaperResultBean bean = PaperLocalDataSource.getPaperResult(paperId, userName);
        if (bean != null && Utils.PAPER_STATUS_FINISHED.equals(bean.getStatus())) {
            //已完成的试卷重新作答
            intent.putExtra("action", "RESTART");
        }
        goToNextActivity(intent);

    }

    /**
     * 查看解析
     *
     * @param position
     */
    @Override
    public void checkQuestionAnswer(int position) {
        // Review opens only when a local result exists and is marked downloaded; both other cases
        // give the same toast.
        PaperResultBean mPaperResultBean = PaperLocalDataSource.getPaperResult(practiceList.get(position).getID(), userName);
        if (mPaperResultBean != null) {
            if (mPaperResultBean.isDownload()) {
                Intent intent = new Intent(this, PaperExplorerActivity.class);
                intent.putExtra("PaperID", practiceList.get(position).getID());
                intent.putExtra("flag", "0");
                intent.putExtra("ClassID", classId);
                intent.putExtra("CourseID", courseId);
                intent.putExtra("unitID", unitID);
                intent.putExtra("activityId", activityId);
                intent.putExtra("paperType", "0");
                intent.putExtra("PaperName", practiceList.get(position).getName());
                startActivity(intent);
            } else {
                ToastUtil.show(this, "请先作答，再查看");
            }
        } else {
            ToastUtil.show(this, "请先作答，再查看");
        }
    }


    /**
     * 切换视频
     *
     * @param position
     */
    @Override
    public void onItemClickListener(int position) {
        // Progress of the video being left is uploaded first, while videoId still names it.
        uploadSchedule();
        // Stores the current time in the old entry, so switching back resumes there without a new
        // request.
        videoList.get(videoListPosition).setLastPosition("" + moduleAcCoursePlayVd.getVideoTime());
        videoListPosition = position;
        videoPath = videoList.get(position).getAppURL();
        videoId = videoList.get(position).getID();
        courseVideoAdapter.chageSelectedStatus(position);
        courseVideoAdapter.notifyDataSetChanged();
        // Resume time, offline override and local file choice follow the same rules as
        // showVideoList.
        videoTime = Long.valueOf(StringUtil.isNull(videoList.get(position).getLastPosition()) ? "0" : videoList.get(position).getLastPosition());

        //离线播放时
        if (!NetworkUtil.isNetworkConnected(this)) {//无网络
            UploadvideoscheduleBean mUploadvideoscheduleBean = VideoScheduleLocalDataSource.getSingleVideoSchedule(Long.parseLong(videoId));
            if (mUploadvideoscheduleBean != null) {
                videoTime = mUploadvideoscheduleBean.getPosition();
            }
        }
        moduleAcCoursePlayVd.setVideoTime(videoTime);
        maxTime = Long.valueOf(StringUtil.isNull(videoList.get(position).getLength()) ? "0" : videoList.get(position).getLength());
        String path;
        if (!(StringUtil.isEmpty(activityId) || "0".equals(activityId))) {
            path = new File(Constant.APP_DATA_PATH + "/classRes/" + courseUnitId).getPath() + "/" + videoList.get(position).getID() + ".flv";
        } else {
            path = new File(Constant.APP_DATA_PATH + "/courseRes/" + unitID).getPath() + "/" + videoList.get(position).getID() + ".flv";
        }

        if (FileIoUtils.fileIsExists(path)) {
            moduleAcCoursePlayVd.doStart(path, true);
            isVideoFileExist=true;
        } else {
            moduleAcCoursePlayVd.doStart(videoPath, false);
            isVideoFileExist=false;
        }
        // A video flagged "Y" as new tells the presenter so, once it is started.
        if ("Y".equals(videoList.get(position).getIsNewVideo())) {
            presenter.videoNewCancle(token, courseId, unitID, videoId);
        }
    }
    /**
     * 切换界面
     *
     * @param position
     */

    public void setSelect(int position) {
        // Cases 0 to 3 switch the panels under the player; cases 4 to 7 switch the drawer tabs.
        // Other values do nothing.
        switch (position) {
            case 0:
                // Load-more is re-enabled for the panel being shown, since a failed later page
                // turns it off.
                coursePlayJyRv.setLoadMoreEnabled(true);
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
            case 1:
                coursePlayPointRv.setLoadMoreEnabled(true);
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

            case 2:
                coursePlayPracticeRv.setLoadMoreEnabled(true);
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

            // The note panel sets no selectType, so loads and errors still go to the panel shown
            // before it.
            case 3:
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

            // Catalog and download tabs leave selectType as it was; only the doubts and notes tabs
            // change it.
            case 4:

                acCoursePlayListCatalogTv.setTextColor(getResources().getColor(R.color.tab_selected));
                acCoursePlayListCatalogLine.setVisibility(View.VISIBLE);
                acCoursePlayListDownloadTv.setTextColor(getResources().getColor(R.color.c_66));
                acCoursePlayListDownloadLine.setVisibility(View.INVISIBLE);
                acCoursePlayListDoubtsTv.setTextColor(getResources().getColor(R.color.c_66));
                acCoursePlayListDoubtsLine.setVisibility(View.INVISIBLE);
                acCoursePlayListNotesTv.setTextColor(getResources().getColor(R.color.c_66));
                acCoursePlayListNotesLine.setVisibility(View.INVISIBLE);
                acCoursePlayCatalogLl.setVisibility(View.VISIBLE);
                acCoursePlayDownloadRv.setVisibility(View.GONE);
                acCoursePlayDoubtsRv.setVisibility(View.GONE);
                acCoursePlayNotesRv.setVisibility(View.GONE);
                break;
            case 5:
                selectType = "doubts";
                acCoursePlayListCatalogTv.setTextColor(getResources().getColor(R.color.c_66));
                acCoursePlayListCatalogLine.setVisibility(View.INVISIBLE);
                acCoursePlayListDownloadTv.setTextColor(getResources().getColor(R.color.c_66));
                acCoursePlayListDownloadLine.setVisibility(View.INVISIBLE);
                acCoursePlayListDoubtsTv.setTextColor(getResources().getColor(R.color.tab_selected));
                acCoursePlayListDoubtsLine.setVisibility(View.VISIBLE);
                acCoursePlayListNotesTv.setTextColor(getResources().getColor(R.color.c_66));
                acCoursePlayListNotesLine.setVisibility(View.INVISIBLE);
                acCoursePlayCatalogLl.setVisibility(View.GONE);
                acCoursePlayDownloadRv.setVisibility(View.GONE);
                acCoursePlayDoubtsRv.setVisibility(View.VISIBLE);
                acCoursePlayNotesRv.setVisibility(View.GONE);
                break;
            case 6:
                selectType = "notes";
                acCoursePlayListCatalogTv.setTextColor(getResources().getColor(R.color.c_66));
                acCoursePlayListCatalogLine.setVisibility(View.INVISIBLE);
                acCoursePlayListDownloadTv.setTextColor(getResources().getColor(R.color.c_66));
                acCoursePlayListDownloadLine.setVisibility(View.INVISIBLE);
                acCoursePlayListDoubtsTv.setTextColor(getResources().getColor(R.color.c_66));
                acCoursePlayListDoubtsLine.setVisibility(View.INVISIBLE);
                acCoursePlayListNotesTv.setTextColor(getResources().getColor(R.color.tab_selected));
                acCoursePlayListNotesLine.setVisibility(View.VISIBLE);
                acCoursePlayCatalogLl.setVisibility(View.GONE);
                acCoursePlayDownloadRv.setVisibility(View.GONE);
                acCoursePlayDoubtsRv.setVisibility(View.GONE);
                acCoursePlayNotesRv.setVisibility(View.VISIBLE);
                break;
            case 7:
                acCoursePlayListCatalogTv.setTextColor(getResources().getColor(R.color.c_66));
                acCoursePlayListCatalogLine.setVisibility(View.INVISIBLE);
                acCoursePlayListDownloadTv.setTextColor(getResources().getColor(R.color.tab_selected));
                acCoursePlayListDownloadLine.setVisibility(View.VISIBLE);
                acCoursePlayListDoubtsTv.setTextColor(getResources().getColor(R.color.c_66));
                acCoursePlayListDoubtsLine.setVisibility(View.INVISIBLE);
                acCoursePlayListNotesTv.setTextColor(getResources().getColor(R.color.c_66));
                acCoursePlayListNotesLine.setVisibility(View.INVISIBLE);
                acCoursePlayCatalogLl.setVisibility(View.GONE);
                acCoursePlayDownloadRv.setVisibility(View.VISIBLE);
                acCoursePlayDoubtsRv.setVisibility(View.GONE);
                acCoursePlayNotesRv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike backBtnOption, the system back leaves at once, without an orientation check or a
        // progress upload.
        moduleAcCoursePlayVd.onBackPressed();
        OttoBus.getInstance().myPost(new MessageEvent(3, ""));
        finishThisActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        moduleAcCoursePlayVd.onPause();
        // When the activity is finishing, portrait is requested so the next screen doesn't open in
        // landscape.
        if (isFinishing()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is resumed after the activity resumes; onPause pauses it.
        moduleAcCoursePlayVd.onResume();
    }

    /**
     * 刷新练习列表
     *
     * @param mMessageEvent
     */
    @Subscribe
    public void undatePractice(MessageEvent mMessageEvent) {
        // Ignored while finishing or for a null event. Type 6 reloads practice from page 0.
        if (isFinishing()) {
            return;
        }
        if (mMessageEvent == null) {
            return;
        }
        if (mMessageEvent.getType() == 6) {
            pageIndex = 0;
            getPracticeList(courseId, unitID);
        }
    }

    @Override
    protected void onDestroy() {
        // The download adapter and the player are released before super.onDestroy, and the bus is
        // unregistered after it.
        courseDownloadListAdapter.destroy();
        moduleAcCoursePlayVd.onDestroy();
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    /**
     * ID of the last watched video as a string, built with + "" from the video response.
     */
    String lastWacthVideoID;

    /**
     * 上传播放进度，无网络时保存到本地
     */
    private void uploadSchedule() {
        // With no videos there is nothing to upload, so the lists are refreshed at once.
        if (videoList == null || videoList.size() == 0) {
            backUpdateDatas();
            return;
        }
        Date currTime = new Date();
        // The upload time is the local time at the call, formatted as yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        lastTime = s.format(currTime);
        // Online, the current player time goes to the presenter; showUploadcheduleRes then
        // refreshes the lists.
        if (NetworkUtil.isNetworkConnected(this)) {  //有网络
            presenter.getUploadSchedule(token, courseId, pointId, microCourseId, classId, activityId, unitID, videoId, moduleAcCoursePlayVd.getVideoTime() + "", lastTime, videoType, videoSuffix, platform, IP, examType);
        } else {
            // Offline, progress is saved locally only while a downloaded file is playing. videoId,
            // courseId and unitID must be numeric strings, or parsing throws; activityId and
            // classId are parsed only when non-empty.
            if(isVideoFileExist){
                UploadvideoscheduleBean mUploadvideoscheduleBean = new UploadvideoscheduleBean();
                mUploadvideoscheduleBean.setId(Long.parseLong(videoId));
                mUploadvideoscheduleBean.setCourseId(Integer.parseInt(courseId));
                if(!StringUtil.isEmpty(activityId)){
                    mUploadvideoscheduleBean.setActivityId(Integer.parseInt(activityId));
                }
                if(!StringUtil.isEmpty(classId)){
                    mUploadvideoscheduleBean.setClassId(Integer.parseInt(classId));
                }
                mUploadvideoscheduleBean.setVideoId(Integer.parseInt(videoId));
                mUploadvideoscheduleBean.setCourseUnitId(Integer.parseInt(unitID));
                mUploadvideoscheduleBean.setLastTime(lastTime);
                mUploadvideoscheduleBean.setType(0);
                // The record's micro course id is filled with courseId, not with the microCourseId
                // field.
                mUploadvideoscheduleBean.setMicroCourseId(Integer.parseInt(courseId));
                mUploadvideoscheduleBean.setPosition((int) moduleAcCoursePlayVd.getVideoTime());
                VideoScheduleLocalDataSource.saveVideoSchedule(mUploadvideoscheduleBean);
            }
            // Offline, the lists are refreshed at once, since no upload callback will follow.
            getCatalogList();
            getDownloadList();
        }
    }

    @Override
    public void onUploadSchedule() {
        // The player asks for an upload; this runs the same path as a unit or video switch.
        uploadSchedule();
    }

    @Override
    public void setRequestedOrientation() {

        //切换对应屏幕布局
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Portrait();
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            HorizontalScreen();
        }
    }

    @Override
    public void backBtn() {
        // Same path as the title bar back button.
        backBtnOption();
    }

}
