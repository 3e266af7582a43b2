/*
 * Plays one section of a course video and shows that section's web page beneath the player, with a
 * side drawer that holds a catalog tab and a download tab. initView reads the intent extras and
 * picks a mode: course mode (activityId empty or "0") loads the catalog, and usually the download
 * list, through the presenter, while activity mode locks the drawer. The presenter callbacks fill
 * the shared lists and choose the checked section. Item clicks reset pointId, microCourseId,
 * videoPath and videoTime, then call getPointDetail and videoPlayer. Progress goes up through
 * uploadSchedule, and each successful upload requests the catalog again.
 */
package com.fenvoza.ipmph.app.module.point.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.NetworkUtil;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.CourseVideoCatalogBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.bean.ExpMapBean;
import com.fenvoza.ipmph.app.bean.UploadvideoscheduleBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.course.adapter.CourseCatalogBuyAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseDownloadListAdapter;
import com.fenvoza.ipmph.app.module.point.presenter.ExaminationOrMicPointContract;
import com.fenvoza.ipmph.app.module.point.presenter.ExaminationOrMicPointPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.FileDownloadManager;
import com.fenvoza.ipmph.app.utils.FileIoUtils;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.utils.VideoScheduleLocalDataSource;
import com.fenvoza.ipmph.app.widget.CourseVideoView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微课程视频播放
 * */
public class MicroPointActivity extends BaseMVPActivity<ExaminationOrMicPointContract.IExaminationOrMicPointPresenter>
        implements OnItemClickListener, ExaminationOrMicPointContract.IExaminationOrMicPointView,
        CourseCatalogBuyAdapter.CatalogOnItemClick, CourseDownloadListAdapter.DownloadOnItemClick, CourseVideoView.CourseVideoListener{
    /**
     * Butter Knife fills these fields from the layout returned by getLayoutId. The header title,
     * the two drawer tabs with their text and underline, the catalog and download lists, the
     * section web page and the video player are the views this class changes afterwards.
     */
    @BindView(R.id.another_main_head_left)
    ImageButton anotherMainHeadLeft;
    @BindView(R.id.another_main_head_right)
    ImageButton anotherMainHeadRight;
    @BindView(R.id.another_main_head_center)
    TextView anotherMainHeadCenter;
    @BindView(R.id.module_ac_micro_point_show_catalog_iv)
    ImageView moduleAcMicroPointShowCatalogIv;
    @BindView(R.id.ac_course_play_catalog_rv)
    RecyclerView acCoursePlayCatalogRv;
    @BindView(R.id.ac_course_play_download_rv)
    RecyclerView acCoursePlayDownloadRv;
    /**
     * Shows the page whose URL arrives in showPointDetail; HorizontalScreen hides it and Portrait
     * shows it again.
     */
    @BindView(R.id.module_ac_micro_point_wb)
    WebView moduleAcMicroPointWb;
    @BindView(R.id.module_ac_micro_point_play_vd)
    CourseVideoView moduleAcMicroPointPlayVd;
    @BindView(R.id.ac_course_play_notes_rv)
    LRecyclerView acCoursePlayNotesRv;
    @BindView(R.id.ac_course_play_doubts_rv)
    LRecyclerView acCoursePlayDoubtsRv;
    @BindView(R.id.ac_course_play_list_download_tv)
    TextView acCoursePlayListDownloadTv;
    @BindView(R.id.ac_course_play_list_notes_tv)
    TextView acCoursePlayListNotesTv;
    @BindView(R.id.ac_course_play_list_doubts_tv)
    TextView acCoursePlayListDoubtsTv;
    @BindView(R.id.ac_course_play_list_catalog_tv)
    TextView acCoursePlayListCatalogTv;
    @BindView(R.id.ac_course_play_list_download_line)
    View acCoursePlayListDownloadLine;
    @BindView(R.id.ac_course_play_list_notes_line)
    View acCoursePlayListNotesLine;
    @BindView(R.id.ac_course_play_list_doubts_line)
    View acCoursePlayListDoubtsLine;
    @BindView(R.id.ac_course_play_list_catalog_line)
    View acCoursePlayListCatalogLine;
    @BindView(R.id.module_ac_course_drawlayout)
    DrawerLayout moduleAcCourseDrawlayout;
    @BindView(R.id.ac_course_play_list_download_ll)
    LinearLayout acCoursePlayListDownloadLl;
    @BindView(R.id.ac_course_play_list_notes_ll)
    LinearLayout acCoursePlayListNotesLl;
    @BindView(R.id.ac_course_play_list_doubts_ll)
    LinearLayout acCoursePlayListDoubtsLl;
    @BindView(R.id.ac_course_play_list_catalog_ll)
    LinearLayout acCoursePlayListCatalogLl;
    @BindView(R.id.ac_course_play_catalog_ll)
    LinearLayout acCoursePlayCatalogLl;
    @BindView(R.id.ac_course_play_catalog_title_rl)
    RelativeLayout acCoursePlayCatalogTitleRl;
    @BindView(R.id.ac_course_play_close)
    ImageView acCoursePlayClose;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.title_head_ll)
    LinearLayout titleHeadLl;
    /**
     * Together with the percent text below, it is filled from the catalog percent string in
     * showExaminationOrMicPoint, for example "45%" giving progress 45.
     */
    @BindView(R.id.rel_lv_course_purchase_pb)
    ProgressBar relLvCoursePurchasePb;
    @BindView(R.id.rel_lv_course_purchase_percent)
    TextView relLvCoursePurchasePercent;

    /**
     * Read from Config in initView and read again in handler case 103 after a re-login, because
     * every presenter request sends it.
     */
    String token;
    String examType;
    /**
     * This and the following id fields come from intent extras and are replaced by "" when
     * missing, so the equals calls and request parameters that use them never see null.
     */
    String courseId;
    String activityId;
    String courseUnitId;
    String classId;
    /**
     * Sent with uploads and, offline, parsed into the local progress record. Catalog responses and
     * item clicks overwrite it.
     */
    private String microCourseId;
    String pointId;
    String courseName;
    /**
     * Remote address that videoPlayer plays when no local Video.flv exists for the section.
     */
    String videoPath;
    /**
     * Timestamp in yyyy-MM-dd HH:mm:ss form, rebuilt before each detail request and each upload.
     */
    private String lastTime;
    private String platform;
    String type;
    /**
     * Names the screen that opened this one. "rePortDetail" switches to report catalog and report
     * detail requests, "homeContinueLearn" resumes the last watched section, and "classplan"
     * auto-selects the first section.
     */
    String from;
    /**
     * "Y" opens the drawer on the download tab in initView and, through isDownFirst, lets the
     * catalog fallback check the first unit it meets.
     */
    String down = "";
    private String videoType;
    private String videoSuffix;
    String unitId;// 单元id
    /**
     * The catalog or download entry currently marked checked. Each click unchecks it before
     * checking the new bean, so only one entry shows as selected.
     */
    DirectorysBean tempChild;
    /**
     * Cleared the first time the fallback search in showExaminationOrMicPoint takes its "down"
     * shortcut, so that shortcut fires once only.
     */
    Boolean isDownFirst = true;
    /**
     * Guards the one-time resume in the homeContinueLearn path. Any item click sets it false so a
     * later catalog refresh cannot jump back to the last watched section.
     */
    boolean isFirst = true;
    private String lastPosition;
    private String IP;
    private String isAllowedDownload;
    /**
     * Start position handed to the player through setVideoTime before each videoPlayer call.
     */
    private long videoTime;//拖动的时间
    /**
     * The same list instance is held by catalogBuyAdapter, so it is cleared and refilled in place
     * and then notifyDataSetChanged is called, never replaced.
     */
    private List<DirectorysBean> mPointList;
    /**
     * Filled from the "expMap" and "expDownloadMap" parcelable extras and handed to the catalog
     * and download adapters.
     */
    private Map<String,Boolean> mExpMap = new HashMap<>();
    private Map<String,Boolean> mDownLoadExpMap = new HashMap<>();
    private ExpMapBean expMapBean,expDownLoadMapBean;
    /**
     * Set by videoPlayer. When offline, uploadSchedule stores progress locally only while a local
     * file is playing.
     */
    private Boolean isVideoFileExist = false;//本地是否有视频文件


    /**
     * Shared with courseDownloadListAdapter and created only in iniDownLoadRv, which runs in
     * course mode outside the report view.
     */
    List<DirectorysBean> downloadList;

    CourseCatalogBuyAdapter catalogBuyAdapter;
    CourseDownloadListAdapter courseDownloadListAdapter;
    /**
     * Turned to "N" when a catalog response carries no data, and nothing in this class sets it
     * back. Online uploads are skipped while it is "N".
     */
    private String isSaveProgress = "Y";//Y---保存进度，N----不能保存
    /**
     * Makes the classplan auto-selection happen on the first catalog response only.
     */
    private Boolean isClassPathFirst = true;
    /**
     * Makes showReportCatalog act on the first report catalog only; later refreshes after an
     * upload are ignored.
     */
    private Boolean isReportCatalogFirst = true;
    private String stageID;
    private String orgFlag;
    /**
     * Handed to the download adapter, which is released in onDestroy.
     */
    private ArrayList<FileDownloadManager.BindDownloadUpdater> updaterList = new ArrayList<>();
    private String reportID;//考试ID
    private long maxTime;
    /**
     * Written by videoPlayer. Catalog refreshes compare the matched pointId with it so the section
     * already playing is not restarted.
     */
    private String startedPointId;//最近一次开始播放的小节id


    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_micro_point;
    }

    @Override
    protected ExaminationOrMicPointContract.IExaminationOrMicPointPresenter createPresenter() {
        return new ExaminationOrMicPointPresenter();
    }

    /**
     * Runs on the main thread and turns presenter failures into UI work. Code 102 opens the
     * re-login dialog, and code 103 repeats the requests with a new token.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102://提示
                    String msgStr = (String) msg.obj;
                    // The dialog receives this handler and the code 103; case 103 below is what
                    // repeats the requests.
                    ReLoginUtils.init(MicroPointActivity.this).showReLoginDialog(msgStr, handler, 103);
                    break;
                case 103:
                    // The token is read again because the failing request reported "loginout" with
                    // the old one.
                    token = Config.getValue(MicroPointActivity.this, "token");
                    // Only course mode reloads a catalog: report mode asks for the report catalog,
                    // and otherwise both the catalog and the download list are requested again.
                    // The section detail is requested in every mode.
                    if (StringUtil.isEmpty(activityId) || "0".equals(activityId)) {
                        if("rePortDetail".equals(from)){
                            presenter.getReportCatalog(token, examType, reportID);
                        }else {
                            presenter.getExaminationOrMicPoint(token, courseId, examType, classId, activityId, courseUnitId, stageID);
                            getDownloadList();
                        }
                    }
                    getPointDetail();
                    break;
            }
            // Returning false also lets the Handler's own handleMessage run, which for a plain
            // Handler does nothing.
            return false;
        }
    });

    @Override
    public void initView() {
        WebSettings webSettings = moduleAcMicroPointWb.getSettings();//平板上WEBVIEW 500+的宽，超出屏幕，此处可以消除多余右边的空白
        // The wide viewport together with overview mode zooms the page out to fit the screen
        // width. JavaScript is enabled for the section pages.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        moduleAcMicroPointPlayVd.init(titleHeadLl);
        // The player reports back through this activity as CourseVideoListener, via
        // onUploadSchedule, setRequestedOrientation and backBtn.
        moduleAcMicroPointPlayVd.setCourseVideoListener(this);
        anotherMainHeadRight.setVisibility(View.GONE);
        // A TextView marquee only scrolls while it is selected, single-line and horizontally
        // scrolling, so all three are set here.
        anotherMainHeadCenter.setSelected(true);//跑马灯demo;
        anotherMainHeadCenter.setSingleLine(true);
        anotherMainHeadCenter.setHorizontallyScrolling(true);
        anotherMainHeadCenter.setMarqueeRepeatLimit(-1);//值为负时，表示无限次数

        token = Config.getValue(MicroPointActivity.this, "token");
        // examType comes from the app's current user and goes into most presenter requests.
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        from = getIntent().getStringExtra("from");
        type = getIntent().getStringExtra("type");
        courseId = getIntent().getStringExtra("courseId");
        if (StringUtil.isNull(courseId)) {
            courseId = "";
        }
        activityId = getIntent().getStringExtra("activityId");
        if (StringUtil.isNull(activityId)) {
            activityId = "";
        }
        courseUnitId = getIntent().getStringExtra("courseUnitId");
        if (StringUtil.isNull(courseUnitId)){
            courseUnitId = "";
        }
        classId = getIntent().getStringExtra("classId");
        if (StringUtil.isNull(classId)){
            classId = "";
        }
        courseName = getIntent().getStringExtra("courseName");
        if (StringUtil.isNull(courseName)){
            courseName = "";
        }
        pointId = getIntent().getStringExtra("pointId");
        // unitId has no "" default here. It names the local folder that videoPlayer checks in
        // course mode and is later set from clicked items.
        unitId = getIntent().getStringExtra("unitID");

        if (StringUtil.isNull(pointId)) {
            pointId = "";
        }
        isAllowedDownload = getIntent().getStringExtra("isAllowedDownload");
        videoPath = getIntent().getStringExtra("videoPath");
        if (StringUtil.isNull(videoPath)) {
            videoPath = "";
        }
        microCourseId = getIntent().getStringExtra("microId");
        lastPosition = getIntent().getStringExtra("lastPosition");
        orgFlag = getIntent().getStringExtra("orgFlag");
        if (StringUtil.isNull(orgFlag)){
            orgFlag = "";
        }
        stageID = getIntent().getStringExtra("stageID");
        if (StringUtil.isNull(stageID)){
            stageID = "";
        }

        reportID = getIntent().getStringExtra("reportId");
        if (StringUtil.isNull(reportID)){
            reportID = "";
        }
        // A missing or empty lastPosition counts as "0"; "125" gives 125. A non-numeric value
        // makes Long.parseLong throw NumberFormatException.
        videoTime = Long.parseLong(StringUtil.isNull(lastPosition) ? "0" : lastPosition);
        moduleAcMicroPointPlayVd.setVideoTime(videoTime);

        expMapBean = getIntent().getParcelableExtra("expMap");
        if(expMapBean != null){
            mExpMap.putAll(expMapBean.getmExpMap());
        }

        expDownLoadMapBean = getIntent().getParcelableExtra("expDownloadMap");
        if(expDownLoadMapBean != null){
            mDownLoadExpMap.putAll(expDownLoadMapBean.getmExpMap());
        }

        String maxPosition = getIntent().getStringExtra("maxPosition");
        // Same default as lastPosition: a missing "maxPosition" extra gives 0.
        maxTime = Long.parseLong(StringUtil.isNull(maxPosition) ? "0" : getIntent().getStringExtra("maxPosition"));

        if (StringUtil.isNull(microCourseId)) {
            microCourseId = "";
        }
        // Fixed values sent with every progress upload.
        videoType = "flv";
        videoSuffix = "narrowband";
        platform = "android";
        IP = "";
        // In course mode outside the report view, the download tab is made visible again below, so
        // this hiding lasts only in activity mode.
        if ("0".equals(isAllowedDownload)) {
            acCoursePlayListDownloadLl.setVisibility(View.INVISIBLE);
        }

        // The notes and doubts tabs are hidden in every mode.
        acCoursePlayListNotesLl.setVisibility(View.INVISIBLE);
        acCoursePlayListDoubtsLl.setVisibility(View.INVISIBLE);
        anotherMainHeadCenter.setText(courseName);
        // Course mode is an empty activityId or "0"; the same test picks the branches in
        // uploadSchedule, videoPlayer, getPointDetail and the handler. Here it builds the catalog
        // list and, unless in report view, the download list.
        if (StringUtil.isEmpty(activityId) || "0".equals(activityId)) {
            initCatalogRv();
            if("rePortDetail".equals(from)){
                acCoursePlayCatalogTitleRl.setVisibility(View.GONE);
                acCoursePlayListDownloadLl.setVisibility(View.INVISIBLE);
            }else {
                iniDownLoadRv();
                acCoursePlayListDownloadLl.setVisibility(View.VISIBLE);
            }

        } else {
            // Activity mode has no catalog, so the drawer button goes away and the drawer cannot
            // be swiped open.
            moduleAcMicroPointShowCatalogIv.setVisibility(View.GONE);
            moduleAcCourseDrawlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        // In report view, nothing plays until showReportCatalog has picked the first section.
        if (!"rePortDetail".equals(from)){
            getPointDetail();
            videoPlayer();
        }

        down = getIntent().getStringExtra("down");
        // Opening from a download entry shows the drawer already on the download tab.
        if ("Y".equals(down)) {
            moduleAcCourseDrawlayout.openDrawer(Gravity.LEFT);
            setSelect(2);
        }
    }

    /**
     * 微课上传观看进度
     */
    private void uploadSchedule() {
        // Activity mode never uploads progress. The timestamp is taken at the moment of leaving or
        // pausing the section.
        if (StringUtil.isEmpty(activityId) || "0".equals(activityId)) {
            Date d1 = new Date();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            lastTime = df.format(d1);

            // Online, the player's current position goes to the server only while saving is
            // allowed. Offline, it is kept in VideoScheduleLocalDataSource, and only if the
            // section is playing from a local file.
            if (NetworkUtil.isNetworkConnected(MicroPointActivity.this)) {
                if("Y".equals(isSaveProgress)){
                    // pointId fills two slots of the argument list, and the position is sent as
                    // text.
                    presenter.getUploadSchedule(token, courseId, pointId, microCourseId, classId, activityId, courseUnitId, pointId,
                            moduleAcMicroPointPlayVd.getVideoTime()+"", lastTime, videoType, videoSuffix, platform, IP, examType);
                }
            } else {
                if (isVideoFileExist) {
                    // The offline record needs numeric ids: pointId, courseId, unitId and
                    // microCourseId are parsed, and a non-numeric value throws
                    // NumberFormatException. The type is fixed at 4.
                    UploadvideoscheduleBean bean = new UploadvideoscheduleBean();
                    bean.setId(Long.parseLong(pointId));
                    bean.setCourseId(Integer.parseInt(courseId));
                    bean.setVideoId(Integer.parseInt(unitId));
                    bean.setLastTime(lastTime);
                    bean.setType(4);
                    bean.setMicroCourseId(Integer.parseInt(microCourseId));
                    if (!StringUtil.isEmpty(pointId)){
                        bean.setPointId(Integer.parseInt(pointId));
                    }
                    // The long position is cast to int for the record.
                    bean.setPosition((int) moduleAcMicroPointPlayVd.getVideoTime());
                    VideoScheduleLocalDataSource.saveVideoSchedule(bean);
                }
            }
        }
    }

    /**
     * 初始化章节目录
     */
    public void initCatalogRv() {
        // It must run before the catalog callbacks, which clear mPointList and notify
        // catalogBuyAdapter. The adapter keeps this list and mExpMap.
        mPointList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MicroPointActivity.this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        acCoursePlayCatalogRv.setLayoutManager(linearLayoutManager);
        catalogBuyAdapter = new CourseCatalogBuyAdapter(this, mPointList, mExpMap);
        catalogBuyAdapter.setCatalogOnItemClick(this);
        acCoursePlayCatalogRv.setAdapter(catalogBuyAdapter);

        // Report view loads its catalog with reportID. Other sources load the course, class, unit
        // and stage catalog.
        if("rePortDetail".equals(from)){
            presenter.getReportCatalog(token, examType, reportID);

        }else {
            presenter.getExaminationOrMicPoint(token, courseId, examType, classId, activityId, courseUnitId, stageID);
        }

    }
    /**
     *获取阶段小测&周测----章节
     */
    @Override
    public void showExaminationOrMicPoint(BaseBean<CourseVideoCatalogBean> catalogBean) {
        // No data means progress may not be saved, and nothing is selected or played.
        if (catalogBean.getData() == null) {
            isSaveProgress = "N";//不能保存进度
            return;
        }
        if (catalogBean.getData().getPercent() != null && StringUtil.isNotEmpty(catalogBean.getData().getPercent())){
            // Example: "45%" splits into {"45"}, so the bar gets 45 and the label keeps "45%". A
            // value without a leading number throws NumberFormatException.
            String[] s1 = catalogBean.getData().getPercent().split("%");
            int thisPercent =  Integer.parseInt(s1[0]);
            relLvCoursePurchasePb.setProgress(thisPercent);
            relLvCoursePurchasePercent.setText(catalogBean.getData().getPercent());//做进度
        }

        if (StringUtil.isNotNull(from)){
            // On the first response only, resuming from home takes the last watched course, URL,
            // section and position from the server. Offline, the locally stored position for that
            // section wins.
            if ("homeContinueLearn".equals(from)){
                if (isFirst){
                    microCourseId = catalogBean.getData().getLastWacthMicroCourseID()+"";
                    videoPath = catalogBean.getData().getLastWatchAppURL();
                    pointId = catalogBean.getData().getLastWacthPointID()+"";
                    videoTime = Long.parseLong(catalogBean.getData().getLastWatchPosition()+"");
                    if (!NetworkUtil.isNetworkConnected(MicroPointActivity.this)){
                        UploadvideoscheduleBean uploadvideoscheduleBean = VideoScheduleLocalDataSource.getSingleVideoSchedule(Long.parseLong(pointId));
                        if (uploadvideoscheduleBean != null){
                            videoTime = (long) uploadvideoscheduleBean.getPosition();
                        }
                    }

                    moduleAcMicroPointPlayVd.setVideoTime(videoTime);
                    isFirst = false;
                    getPointDetail();
                    videoPlayer();
                    // The resume path plays right away, before the directory checks below, so it
                    // still plays when the catalog is empty.
                    Log.e("","===videoTime:"+videoTime);
                }
            }
        }

        // An empty directory list leaves the catalog unchanged; the progress header set above
        // stays.
        if (catalogBean.getData().getPointDirectorys() == null || catalogBean.getData().getPointDirectorys().size() == 0) {
            return;
        }

        // The class-plan path selects the first leaf once. It tries
        // directory[0].units[0].units[0], which takes its URL from getVideoPath, and otherwise
        // directory[0].children[0].units[0], which takes it from getAppURL. Later responses change
        // neither the selection nor the list.
        if("classplan".equals(from)){
            // 有二级目录, 且二级目录下面有units数据
            if (catalogBean.getData().getPointDirectorys().get(0).getUnits() != null && catalogBean.getData().getPointDirectorys().get(0).getUnits().size() != 0) {
                if (catalogBean.getData().getPointDirectorys().get(0).getUnits().get(0).getUnits() != null
                        && catalogBean.getData().getPointDirectorys().get(0).getUnits().get(0).getUnits().size() != 0){
                    if (isClassPathFirst){
                        tempChild = catalogBean.getData().getPointDirectorys().get(0).getUnits().get(0).getUnits().get(0);
                        pointId = catalogBean.getData().getPointDirectorys().get(0).getUnits().get(0).getUnits().get(0).getID();
                        microCourseId = catalogBean.getData().getPointDirectorys().get(0).getUnits().get(0).getUnits().get(0).getMicrosID();
                        isSelect = true;
                        videoPath = catalogBean.getData().getPointDirectorys().get(0).getUnits().get(0).getUnits().get(0).getVideoPath();
                        catalogBean.getData().getPointDirectorys().get(0).getUnits().get(0).getUnits().get(0).setIsChecked(1);
                        mPointList.clear();
                        mPointList.addAll(catalogBean.getData().getPointDirectorys());
                        catalogBuyAdapter.notifyDataSetChanged();
                        getPointDetail();
                        videoPlayer();

                        isClassPathFirst = false;
                    }

                }
            }
            else {
                // 如果有三级目录
                if (catalogBean.getData().getPointDirectorys().get(0).getChildren() != null && catalogBean.getData().getPointDirectorys().get(0).getChildren().size() != 0) {
                    //当第一个数据为,或者 获取指定id小节数据
                    if (catalogBean.getData().getPointDirectorys().get(0).getChildren().get(0).getUnits() != null && catalogBean.getData().getPointDirectorys().get(0).getChildren().get(0).getUnits().size() != 0) {
                        if (isClassPathFirst){
                            catalogBean.getData().getPointDirectorys().get(0).getChildren().get(0).getUnits().get(0).setIsChecked(1);
                            tempChild = catalogBean.getData().getPointDirectorys().get(0).getChildren().get(0).getUnits().get(0);
                            pointId = catalogBean.getData().getPointDirectorys().get(0).getChildren().get(0).getUnits().get(0).getID();
                            microCourseId = catalogBean.getData().getPointDirectorys().get(0).getChildren().get(0).getUnits().get(0).getMicrosID();
                            isSelect = true;
                            videoPath = catalogBean.getData().getPointDirectorys().get(0).getChildren().get(0).getUnits().get(0).getAppURL();
                            mPointList.clear();
                            mPointList.addAll(catalogBean.getData().getPointDirectorys());
                            catalogBuyAdapter.notifyDataSetChanged();

                            getPointDetail();
                            videoPlayer();

                            isClassPathFirst = false;
                        }

                    }
                }
            }
        }else {
            // Other sources search every directory for the current pointId in three shapes: units
            // then units, or children then units when stageID is set, or children then units
            // otherwise. The first match is checked, the list is refilled, and the method returns.
            for (int i = 0; i < catalogBean.getData().getPointDirectorys().size(); i++) {
                //目录层级 : 单元-章节-小节  进员工点加对应被选中的样式,二级目录下的units
                if (catalogBean.getData().getPointDirectorys().get(i).getUnits() != null) {// 通过unit来判断层级
                    // 二级目录层级 : 章节-小节
                    for (int j = 0; j < catalogBean.getData().getPointDirectorys().get(i).getUnits().size(); j++) {
                        // 二级目录下的所有unit
                        for (int k = 0; k < catalogBean.getData().getPointDirectorys().get(i).getUnits().get(j).getUnits().size(); k++) {
                            if (pointId.equals(catalogBean.getData().getPointDirectorys().get(i).getUnits().get(j).getUnits().get(k).getID())) {
                                catalogBean.getData().getPointDirectorys().get(i).getUnits().get(j).getUnits().get(k).setIsChecked(1);
                                tempChild = catalogBean.getData().getPointDirectorys().get(i).getUnits().get(j).getUnits().get(k);
                                pointId = catalogBean.getData().getPointDirectorys().get(i).getUnits().get(j).getUnits().get(k).getID();
                                isSelect = true;
                                mPointList.clear();
                                mPointList.addAll(catalogBean.getData().getPointDirectorys());
                                catalogBuyAdapter.notifyDataSetChanged();
                                getPointDetail();
                                // After an upload, showUploadcheduleRes requests the catalog again
                                // and this search finds the same pointId. Because startedPointId
                                // already equals it, the video is not restarted, while a section
                                // chosen by id before any playback is started.
                                if (!pointId.equals(startedPointId)) {
                                    videoPlayer();
                                }
                                return;
                            }
                        }
                    }

                } else if (StringUtil.isNotNull(stageID)) { //开营 通过阶段id 判断是否开营
                    //判断是单元数据时 只有一级,而且 child中有数据
                    if (catalogBean.getData().getPointDirectorys().get(i).getChildren() != null && catalogBean.getData().getPointDirectorys().get(i).getChildren().size() != 0) {
                        // 二级目录层级 : 阶段-小节
                        for (int j = 0; j < catalogBean.getData().getPointDirectorys().get(i).getChildren().size(); j++) {
                            // 小节的id和untis数组的id是一样的
                            for (int k = 0; k < catalogBean.getData().getPointDirectorys().get(i).getChildren().get(j).getUnits().size(); k++) {
                                if (pointId.equals(catalogBean.getData().getPointDirectorys().get(i).getChildren().get(j).getUnits().get(k).getID())) {
                                    catalogBean.getData().getPointDirectorys().get(i).getChildren().get(j).getUnits().get(k).setIsChecked(1);
                                    pointId = catalogBean.getData().getPointDirectorys().get(i).getChildren().get(j).getUnits().get(k).getID();
                                    tempChild = catalogBean.getData().getPointDirectorys().get(i).getChildren().get(j).getUnits().get(k);
                                    isSelect = true;
                                    mPointList.clear();
                                    mPointList.addAll(catalogBean.getData().getPointDirectorys());
                                    catalogBuyAdapter.notifyDataSetChanged();
                                    getPointDetail();
                                    if (!pointId.equals(startedPointId)) {
                                        videoPlayer();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                } else {//通过层级=2来判断
                    //判断是单元数据时 只有一级,而且 child中有数据
                    if (catalogBean.getData().getPointDirectorys().get(i).getChildren() != null && catalogBean.getData().getPointDirectorys().get(i).getChildren().size() != 0) {
                        // 二级目录层级 : 章节-小节
                        for (int j = 0; j < catalogBean.getData().getPointDirectorys().get(i).getChildren().size(); j++) {
                            // 小节的id和untis数组的id是一样的
                            for (int k = 0; k < catalogBean.getData().getPointDirectorys().get(i).getChildren().get(j).getUnits().size(); k++) {
                                // Unlike the two branches above, a match here refreshes the detail
                                // and the list without calling videoPlayer.
                                if (pointId.equals(catalogBean.getData().getPointDirectorys().get(i).getChildren().get(j).getUnits().get(k).getID())) {
                                    catalogBean.getData().getPointDirectorys().get(i).getChildren().get(j).getUnits().get(k).setIsChecked(1);
                                    pointId = catalogBean.getData().getPointDirectorys().get(i).getChildren().get(j).getUnits().get(k).getID();
                                    tempChild = catalogBean.getData().getPointDirectorys().get(i).getChildren().get(j).getUnits().get(k);
                                    isSelect = true;
                                    mPointList.clear();
                                    mPointList.addAll(catalogBean.getData().getPointDirectorys());
                                    catalogBuyAdapter.notifyDataSetChanged();
                                    getPointDetail();
                                    return;
                                }
                            }
                        }

                    }
                }
                // isSelect is never set back to false in this class, so this search runs only
                // until something has been selected. With down "Y", the first unit met is taken no
                // matter what its id is. Example: if directory i has children[0].units[0] with id
                // "88", pointId becomes "88".
                if (!isSelect) {
                    //没有选中数据
                    if (catalogBean.getData().getPointDirectorys().get(i).getChildren() != null) {
                        for (int j = 0; j < catalogBean.getData().getPointDirectorys().get(i).getChildren().size(); j++) {
                            for (int k = 0; k < catalogBean.getData().getPointDirectorys().get(i).getChildren().get(j).getUnits().size(); k++) {
                                if (("Y".equals(down) && isDownFirst) || pointId.equals(catalogBean.getData().getPointDirectorys().get(i).getChildren().get(j).getUnits().get(k).getID())) {
                                    isDownFirst = false;
                                    catalogBean.getData().getPointDirectorys().get(i).getChildren().get(j).getUnits().get(k).setIsChecked(1);
                                    pointId = catalogBean.getData().getPointDirectorys().get(i).getChildren().get(j).getUnits().get(k).getID();
                                    tempChild = catalogBean.getData().getPointDirectorys().get(i).getChildren().get(j).getUnits().get(k);
                                    isSelect = true;
                                    mPointList.clear();
                                    mPointList.addAll(catalogBean.getData().getPointDirectorys());
                                    catalogBuyAdapter.notifyDataSetChanged();
                                    getPointDetail();
                                    if (!pointId.equals(startedPointId)) {
                                        videoPlayer();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * 获取目录
     * */
    @Override
    public void showReportCatalog(BaseBean<List<DirectorysBean>> catalogBean) {
        // A null or empty report catalog turns off progress saving and selects nothing.
        if (catalogBean.getData() == null || catalogBean.getData().size() == 0) {
            isSaveProgress = "N";//不能保存进度
            return;
        }

        // The first section of the first directory is picked, through units then units or through
        // children then units. The "" appended to each URL turns it into a String.
        if (isReportCatalogFirst){
            // 有二级目录, 且二级目录下面有units数据
            if (catalogBean.getData().get(0).getUnits() != null && catalogBean.getData().get(0).getUnits().size() != 0) {
                    //当第一个数据为,或者 获取指定id小节数据
                catalogBean.getData().get(0).getUnits().get(0).getUnits().get(0).setIsChecked(1);
                tempChild = catalogBean.getData().get(0).getUnits().get(0).getUnits().get(0);
                pointId = catalogBean.getData().get(0).getUnits().get(0).getUnits().get(0).getID();
                videoPath = catalogBean.getData().get(0).getUnits().get(0).getUnits().get(0).getAppURL()+"";
                isSelect = true;
                mPointList.clear();
                mPointList.addAll(catalogBean.getData());
                catalogBuyAdapter.notifyDataSetChanged();
            }
            else {
                // 如果有三级目录
                if (catalogBean.getData().get(0).getChildren() != null && catalogBean.getData().get(0).getChildren().size() != 0) {
                    //当第一个数据为,或者 获取指定id小节数据
                    catalogBean.getData().get(0).getChildren().get(0).getUnits().get(0).setIsChecked(1);
                    pointId = catalogBean.getData().get(0).getChildren().get(0).getUnits().get(0).getID();
                    tempChild = catalogBean.getData().get(0).getChildren().get(0).getUnits().get(0);
                    videoPath = catalogBean.getData().get(0).getChildren().get(0).getUnits().get(0).getAppURL()+"";
                    isSelect = true;
                    mPointList.clear();
                    mPointList.addAll(catalogBean.getData());
                    catalogBuyAdapter.notifyDataSetChanged();
                }
            }

            // When neither shape above matched, the current pointId is looked for among the first
            // directory's children. A match returns at once, before the detail request and
            // playback below.
            if (!isSelect) {
                //没有选中数据
                if (catalogBean.getData().get(0).getChildren() != null) {
                    for (int i = 0; i < catalogBean.getData().get(0).getChildren().size(); i++) {
                        for (int j = 0; j < catalogBean.getData().get(0).getChildren().get(i).getUnits().size(); j++) {
                            if (pointId.equals(catalogBean.getData().get(0).getChildren().get(i).getUnits().get(j).getID())) {
                                catalogBean.getData().get(0).getChildren().get(i).getUnits().get(j).setIsChecked(1);
                                pointId = catalogBean.getData().get(0).getChildren().get(i).getUnits().get(j).getID();
                                tempChild = catalogBean.getData().get(0).getChildren().get(i).getUnits().get(j);
                                videoPath = catalogBean.getData().get(0).getChildren().get(0).getUnits().get(0).getAppURL()+"";
                                isSelect = true;
                                mPointList.clear();
                                mPointList.addAll(catalogBean.getData());
                                catalogBuyAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            }

            // Playback and detail follow the pick above, and then the one-time flag is cleared.
            getPointDetail();
            videoPlayer();

            isReportCatalogFirst = false;
        }
    }

/**
     * 初始化下载rv
     */
    public void iniDownLoadRv() {
        // Builds the download adapter on a fresh downloadList and the shared updaterList, then
        // requests the data. showDownloadList relies on this having run, because it refills
        // downloadList.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        acCoursePlayDownloadRv.setLayoutManager(linearLayoutManager);
        downloadList = new ArrayList<>();
        courseDownloadListAdapter = new CourseDownloadListAdapter(downloadList, updaterList, courseId,mDownLoadExpMap,MicroPointActivity.this);
        courseDownloadListAdapter.setDownloadOnItemClick(this);
        acCoursePlayDownloadRv.setAdapter(courseDownloadListAdapter);
        // 请求数据
        getDownloadList();
    }

    /**
     * 获取下载列表
     * */
    private void getDownloadList() {
        // Uses the same course, class, unit and stage parameters as the catalog request.
        presenter.getDownLoadList(token,courseId,examType,classId,activityId,courseUnitId,stageID);
    }

    /**
     * Becomes true once any catalog response has selected a section; the fallback search in
     * showExaminationOrMicPoint runs only while it is false.
     */
    boolean isSelect = false;

    /**
     * Uses the section name as the page title when one is present, then loads the section's page
     * URL into the WebView.
     */
    @Override
    public void showPointDetail(BaseBean<DirectorysBean> microPointBean) {
        //整个页面 标题是小节
        String pointName = microPointBean.getData().getName()+"";
        if(StringUtil.isNotNull(pointName)){
            anotherMainHeadCenter.setText(pointName);
        }
        String url = microPointBean.getData().getUrl();
        moduleAcMicroPointWb.loadUrl(url);
    }

    @Override
    public void showUploadcheduleRes(String res) {
        // On success, event 4 is posted on OttoBus and the catalog is requested again so the
        // progress header and stored positions are refreshed. The startedPointId check keeps that
        // refresh from restarting playback.
        Log.e("okhttp", "showUploadcheduleRes=:上传成功 ");
        OttoBus.getInstance().myPost(new MessageEvent(4,""));
        if("rePortDetail".equals(from)){
            presenter.getReportCatalog(token, examType, reportID);
        }else {
            if (StringUtil.isEmpty(activityId) || "0".equals(activityId)) {
                Log.e("okhttp", "showUploadcheduleRes: ===");
                presenter.getExaminationOrMicPoint(token, courseId, examType, classId, activityId, courseUnitId, stageID);
            }
        }
    }

    /**
     * 下载列表数据
     * */
    @Override
    public void showDownloadList(BaseBean<List<DirectorysBean>> directorysBeanBaseBean) {
        // The list is cleared and refilled in place because the adapter holds this instance.
        downloadList.clear();
        downloadList.addAll(directorysBeanBaseBean.getData());
        courseDownloadListAdapter.notifyDataSetChanged();
    }

    /**
     * A "loginout" code goes through handler code 102, which opens the re-login dialog with the
     * message. Every other failure only shows a toast.
     */
    @Override
    public void dataFailed(String code, String msg) {
        Message message = handler.obtainMessage();
        message.obj = msg;
        if (TextUtils.equals("loginout", code)) {
            message.what = 102;
            handler.sendMessage(message);
        } else {
            ToastUtil.show(this, msg);
        }
    }

    @Override
    public void dataError(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * 下载列表中条目点击
     */
    @Override
    public void unitOnItemClickDownload(DirectorysBean bean, int position) {
        isFirst = false;
        if ("".equals(bean.getDownloadUrl())) {
            Toast.makeText(this, "该单元暂无资源", Toast.LENGTH_SHORT).show();
        } else {
            moduleAcCourseDrawlayout.closeDrawers();
            if (tempChild != null) {
                tempChild.setIsChecked(0);
                tempChild = bean;
                tempChild.setIsChecked(1);
                courseDownloadListAdapter.notifyDataSetChanged();
            } else {
                tempChild = bean;
                tempChild.setIsChecked(1);
                courseDownloadListAdapter.notifyDataSetChanged();
            }
            // 点击条目后获取播放的url和microId
            uploadSchedule();
            // unitId and pointId both take the entry id; in course mode unitId names the local
            // folder that videoPlayer checks.
            unitId = bean.getID();
            pointId = bean.getID();
            microCourseId = bean.getMicrosID();

            videoPath = bean.getDownloadUrl();
            anotherMainHeadCenter.setText(bean.getName());
            //获取上次观看成功的时间点
            videoTime = Long.parseLong(bean.getLastPosition()+"");
            //如果没有网络
            if(!NetworkUtil.isNetworkConnected(this)){
                UploadvideoscheduleBean bean2 = VideoScheduleLocalDataSource.getSingleVideoSchedule(Long.parseLong(pointId));
                if(bean2 != null){
                    videoTime = (long) bean2.getPosition();
                }
            }

            // The start position must be set before videoPlayer starts playback.
            moduleAcMicroPointPlayVd.setVideoTime(videoTime);
            videoPlayer();
            getPointDetail();

        }
    }

    /**
     * 播放视频 判断缓存
     * */
    private void videoPlayer() {
        // Records which section was started, then prefers a local file. Course mode looks in
        // APP_DATA_PATH/courseRes/<unitId>/Video.flv and activity mode in
        // APP_DATA_PATH/classRes/<pointId>/Video.flv; for example, unitId "57" gives
        // .../courseRes/57/Video.flv. Without that file, videoPath is streamed, and the second
        // doStart argument tells the player which of the two it got.
        startedPointId = pointId;
        String fileName = null;
        if (StringUtil.isEmpty(activityId) || "0".equals(activityId)) {
            fileName = new File(Constant.APP_DATA_PATH + "/courseRes/" + unitId).getPath() + "/" + "Video.flv";
        } else {
            fileName = new File(Constant.APP_DATA_PATH + "/classRes/" + pointId).getPath() + "/" + "Video.flv";
        }
        if (FileIoUtils.fileIsExists(fileName)) {
            moduleAcMicroPointPlayVd.doStart(fileName, true);
            isVideoFileExist = true;
        } else {
            moduleAcMicroPointPlayVd.doStart(videoPath, false);
            isVideoFileExist = false;
        }
    }

    /**
     * 目录、下载 点击设置选中状态
     */
    public void setSelect(int tabPosition) {
        // Tab 1 shows the catalog and tab 2 the download list, each coloring its own label and
        // underline; any other value changes nothing.
        switch (tabPosition) {
            case 1:
                acCoursePlayListCatalogTv.setTextColor(getResources().getColor(R.color.tab_selected));
                acCoursePlayListCatalogLine.setVisibility(View.VISIBLE);
                acCoursePlayListDownloadTv.setTextColor(getResources().getColor(R.color.c_66));
                acCoursePlayListDownloadLine.setVisibility(View.INVISIBLE);
                acCoursePlayCatalogLl.setVisibility(View.VISIBLE);
                acCoursePlayDownloadRv.setVisibility(View.GONE);
                acCoursePlayCatalogRv.setVisibility(View.VISIBLE);
                break;

            case 2:
                acCoursePlayListCatalogTv.setTextColor(getResources().getColor(R.color.c_66));
                acCoursePlayListCatalogLine.setVisibility(View.INVISIBLE);
                acCoursePlayListDownloadTv.setTextColor(getResources().getColor(R.color.tab_selected));
                acCoursePlayListDownloadLine.setVisibility(View.VISIBLE);
                acCoursePlayCatalogLl.setVisibility(View.GONE);
                acCoursePlayDownloadRv.setVisibility(View.VISIBLE);
                acCoursePlayCatalogRv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The close button closes the drawer, the two tabs switch lists, the catalog icon opens the
     * drawer on the left, and the header back button goes through backBtnOption.
     */
    @OnClick({R.id.ac_course_play_close, R.id.ac_course_play_list_catalog_ll,
            R.id.module_ac_micro_point_show_catalog_iv, R.id.ac_course_play_list_download_ll,
            R.id.another_main_head_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_course_play_close:
                moduleAcCourseDrawlayout.closeDrawers();
                break;
            case R.id.ac_course_play_list_catalog_ll:
                setSelect(1);
                break;
            case R.id.ac_course_play_list_download_ll:
                setSelect(2);
                break;
            case R.id.module_ac_micro_point_show_catalog_iv:
                moduleAcCourseDrawlayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.another_main_head_left:
                backBtnOption();
                break;
        }
    }

    @Override
    public void onItemClickListener(int positon) {

    }

    //选中数据
    @Override
    public void unitOnItemClick(DirectorysBean bean, int posotion) {
        isFirst = false;
        moduleAcCourseDrawlayout.closeDrawers();
        if (tempChild != null) {
            tempChild.setIsChecked(0);
            tempChild = bean;
            tempChild.setIsChecked(1);
            catalogBuyAdapter.notifyDataSetChanged();
        } else {
            tempChild = bean;
            tempChild.setIsChecked(1);
            catalogBuyAdapter.notifyDataSetChanged();
        }
        // 点击条目后获取播放的url和microId
        uploadSchedule();
        unitId = bean.getID();
        pointId = bean.getID();
        microCourseId = bean.getMicrosID();
        videoPath = bean.getAppURL();
        anotherMainHeadCenter.setText(bean.getName());

        //获取上次观看成功的时间点
        videoTime = Long.parseLong(bean.getLastPosition()+"");
        //如果没有网络
        if(!NetworkUtil.isNetworkConnected(this)){
            UploadvideoscheduleBean bean2 = VideoScheduleLocalDataSource.getSingleVideoSchedule(Long.parseLong(pointId));
            if(bean2 != null){
               videoTime = (long) bean2.getPosition();
            }
        }
        moduleAcMicroPointPlayVd.setVideoTime(videoTime);

        getPointDetail();
        //播放视频
        videoPlayer();
    }

    @Override
    public void videoListPreloadListener(DirectorysBean bean, int position) {

    }

    @Override
    public void liveOnItemClick(DirectorysBean bean) {

    }

    /**
     * Same steps as unitOnItemClick, for entries the catalog adapter reports as children.
     */
    @Override
    public void childOnItemClick(DirectorysBean bean, int posotion) {
        isFirst = false;
        moduleAcCourseDrawlayout.closeDrawers();
        if (tempChild != null) {
            tempChild.setIsChecked(0);
            tempChild = bean;
            tempChild.setIsChecked(1);
            catalogBuyAdapter.notifyDataSetChanged();
        } else {
            tempChild = bean;
            tempChild.setIsChecked(1);
            catalogBuyAdapter.notifyDataSetChanged();
        }
        // 点击条目后获取播放的url和microId
        uploadSchedule();
        unitId = bean.getID();
        pointId = bean.getID();
        microCourseId = bean.getMicrosID();
        videoPath = bean.getAppURL();
        anotherMainHeadCenter.setText(bean.getName());
        //获取上次观看成功的时间点
        videoTime = Long.parseLong(bean.getLastPosition()+"");
        //如果没有网络
        if(!NetworkUtil.isNetworkConnected(this)){
            UploadvideoscheduleBean bean2 = VideoScheduleLocalDataSource.getSingleVideoSchedule(Long.parseLong(pointId));
            if(bean2 != null){
                videoTime = (long) bean2.getPosition();
            }
        }
        moduleAcMicroPointPlayVd.setVideoTime(videoTime);

        getPointDetail();
        videoPlayer();
    }

    /**
     * Picks one of three detail requests for the current pointId, so callers must set pointId
     * first. Activity mode sends activityId and orgFlag, report view sends only the section id,
     * and course mode sends course, class and a fresh timestamp with empty platform and IP.
     */
    public void getPointDetail() {

        platform = "";
        IP = "";
        Date d1 = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        lastTime = df.format(d1);// new Date()为获取当前系统时间
        if (!StringUtil.isEmpty(activityId) && !"0".equals(activityId)) {
            presenter.getActivityPointDetail(token, activityId, pointId, classId,orgFlag);
        } else {
            if("rePortDetail".equals(from)){
                presenter.getReportPointDetail(token,pointId);
            }else {
                presenter.getPointDetail(token, courseId, pointId, classId, lastTime, platform, IP);
            }

        }
    }

    /**
     * The player is told first, then event 3 with activityId is posted before this screen
     * finishes.
     */
    @Override
    public void onBackPressed() {
        moduleAcMicroPointPlayVd.onBackPressed();
        OttoBus.getInstance().myPost(new MessageEvent(3, activityId));
        finishThisActivity();
    }


    @Override
    protected void onResume() {
        super.onResume();
        moduleAcMicroPointPlayVd.onResume();
    }

    /**
     * The download adapter exists only when iniDownLoadRv ran, hence the null check. The player is
     * released before super.onDestroy, and the OttoBus registration is dropped last.
     */
    @Override
    protected void onDestroy() {
        if (courseDownloadListAdapter != null) {
            courseDownloadListAdapter.destroy();
        }
        moduleAcMicroPointPlayVd.onDestroy();
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        moduleAcMicroPointPlayVd.onPause();
        // When the screen is closing, portrait is requested so that leaving from full screen does
        // not keep the landscape orientation.
        if (isFinishing()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    /**
     * The player asks for a progress save through this callback, and it goes through the same
     * rules as a section switch.
     */
    @Override
    public void onUploadSchedule() {
        uploadSchedule();
    }

    /**
     * Toggles orientation on the player's request: landscape asks for portrait and restores the
     * portrait layout, while portrait asks for landscape and enters full screen.
     */
    @Override
    public void setRequestedOrientation() {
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
        backBtnOption();
    }

    /**
     * Full-screen landscape: the player resizes, and the header, catalog button and web page are
     * hidden on a black background.
     */
    private void HorizontalScreen() {
        moduleAcMicroPointPlayVd.horizontalScreen();
        titleHeadLl.setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        moduleAcMicroPointShowCatalogIv.setVisibility(View.GONE);
        moduleAcMicroPointWb.setVisibility(View.GONE);
        frameLayout.setBackgroundColor(getResources().getColor(R.color.pur_black));
    }

    /**
     * Reverses HorizontalScreen: it shows the header, catalog button and page again, restores the
     * background and clears the full-screen flag.
     */
    private void Portrait() {
        moduleAcMicroPointPlayVd.portrait();
        moduleAcMicroPointShowCatalogIv.setVisibility(View.VISIBLE);
        moduleAcMicroPointWb.setVisibility(View.VISIBLE);
        titleHeadLl.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(getResources().getColor(R.color.background_color));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * In landscape, back only returns to portrait. In portrait it leaves the screen the same way
     * onBackPressed does.
     */
    private void backBtnOption() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Portrait();
        } else {
            moduleAcMicroPointPlayVd.onBackPressed();
            OttoBus.getInstance().myPost(new MessageEvent(3, activityId));
            finishThisActivity();
        }
    }
}
