/*
 * Shows a purchased course: a header with logo, name, type label, source and progress, an HTML
 * summary, and a left drawer with four tabs (catalogue, downloads, notes, doubts). initView reads
 * the launch extras into fields, asks the presenter for the course header, the catalogue and the
 * download list, then opens the drawer. The presenter answers through the show* callbacks, which
 * refill the lists the adapters were built on, or through dataFailed and dataError. courseType
 * decides which tabs are visible, which directory list feeds the catalogue and which screen a
 * tapped item opens. Video positions stored locally are uploaded once on start when online and
 * deleted after a successful upload. A login-expired failure goes through the Handler to a
 * re-login dialog and then refetches the lists, and bus events of type 4 refetch the catalogue and
 * header.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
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

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.utils.NetworkUtil;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.CommonCourseBean;
import com.fenvoza.ipmph.app.bean.CourseCatalogBuyBean;
import com.fenvoza.ipmph.app.bean.CourseNotesListBean;
import com.fenvoza.ipmph.app.bean.CourseVideoBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.bean.ExpMapBean;
import com.fenvoza.ipmph.app.bean.RelatedIssuesBean;
import com.fenvoza.ipmph.app.bean.RelatedIssuesListBean;
import com.fenvoza.ipmph.app.bean.UploadvideoscheduleBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.course.adapter.CourseCatalogBuyAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseDoubtsAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseDownloadListAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseNotesAdapter;
import com.fenvoza.ipmph.app.module.course.presenter.PurchasedCourseContract;
import com.fenvoza.ipmph.app.module.course.presenter.PurchasedCoursePresenter;
import com.fenvoza.ipmph.app.module.main.ui.activity.DoubtsDetailActivity;
import com.fenvoza.ipmph.app.module.point.ui.ExaminationOrMicPointActivity;
import com.fenvoza.ipmph.app.module.point.ui.MicroPointActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.FileDownloadManager;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.utils.VideoScheduleLocalDataSource;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter's view contract plus the click callbacks of the catalogue and download
 * adapters, so results from the presenter and taps in the drawer lists both come back into the
 * methods below.
 */
public class PurchaseCourseActivity extends BaseMVPActivity<PurchasedCoursePresenter> implements
        PurchasedCourseContract.IPurchasedCourseView, CourseCatalogBuyAdapter.CatalogOnItemClick,
        CourseDownloadListAdapter.DownloadOnItemClick {

    /**
     * Holds the tab bar and the four list panels; initView and the header taps open it, the close
     * icon and catalogue title close it, and every item tap closes it before starting another
     * screen.
     */
    @BindView(R.id.module_ac_purchase_course_drawlayout)
    DrawerLayout moduleAcPurchaseCourseDrawlayout;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rel_lv_course_purchase_head)
    RelativeLayout relLvCoursePurchaseHead;

    @BindView(R.id.rel_lv_course_purchase_iv)
    ImageView relLvCoursePurchaseIv;

    @BindView(R.id.rel_lv_course_purchase_title)
    TextView relLvCoursePurchaseTitle;

    @BindView(R.id.rel_lv_course_purchase_flag)
    TextView relLvCoursePurchaseFlag;
    @BindView(R.id.rel_lv_course_purchase_resource_tv)
    TextView relLvCoursePurchaseResourceTv;

    @BindView(R.id.rel_lv_course_purchase_percent)
    TextView relLvCoursePurchasePercent;
    @BindView(R.id.rel_lv_course_purchase_pb)
    ProgressBar relLvCoursePurchasePb;
    @BindView(R.id.course_purchase_show_catalog_iv)
    ImageView coursePurchaseShowCatalogIv;
    @BindView(R.id.course_middle_content_speaker_rv)
    RecyclerView courseMiddleContentSpeakerRv;

    @BindView(R.id.course_purcahsed_middle_content_summary_ll)
    LinearLayout coursePurcahsedMiddleContentSummaryLl;
    @BindView(R.id.course_purcahsed_middle_content_summary_content)
    WebView coursePurcahsedMiddleContentSummaryContent;

    @BindView(R.id.ac_course_play_close)
    ImageView acCoursePlayClose;
    @BindView(R.id.ac_course_play_list_catalog_ll)
    LinearLayout acCoursePlayListCatalogLl;
    @BindView(R.id.ac_course_play_list_catalog_tv)
    TextView acCoursePlayListCatalogTv;
    @BindView(R.id.ac_course_play_list_catalog_line)
    View acCoursePlayListCatalogLine;
    @BindView(R.id.ac_course_play_list_download_ll)
    LinearLayout acCoursePlayListDownloadLl;
    @BindView(R.id.ac_course_play_list_download_tv)
    TextView acCoursePlayListDownloadTv;
    @BindView(R.id.ac_course_play_list_download_line)
    View acCoursePlayListDownloadLine;
    @BindView(R.id.ac_course_play_list_placeholder_ll)
    LinearLayout acCoursePlayListPlaceholderLl;
    @BindView(R.id.ac_course_play_list_doubts_ll)
    LinearLayout acCoursePlayListDoubtsLl;
    @BindView(R.id.ac_course_play_list_doubts_tv)
    TextView acCoursePlayListDoubtsTv;
    @BindView(R.id.ac_course_play_list_doubts_line)
    View acCoursePlayListDoubtsLine;
    @BindView(R.id.ac_course_play_list_notes_ll)
    LinearLayout acCoursePlayListNotesLl;
    @BindView(R.id.ac_course_play_list_notes_tv)
    TextView acCoursePlayListNotesTv;
    @BindView(R.id.ac_course_play_list_notes_line)
    View acCoursePlayListNotesLine;
    @BindView(R.id.ac_course_play_catalog_title_tv)
    TextView acCoursePlayCatalogTitleTv;

    @BindView(R.id.ac_course_play_catalog_ll)
    LinearLayout acCoursePlayCatalogLl;
    @BindView(R.id.ac_course_play_download_rv)
    RecyclerView acCoursePlayDownloadRv;
    /**
     * The doubts and notes lists use LRecyclerView so their refresh state can be ended with
     * refreshComplete after each response or failure.
     */
    @BindView(R.id.ac_course_play_doubts_rv)
    LRecyclerView acCoursePlayDoubtsRv;
    @BindView(R.id.ac_course_play_notes_rv)
    LRecyclerView acCoursePlayNotesRv;
    @BindView(R.id.ac_course_play_catalog_rv)
    RecyclerView acCoursePlayCatalogRv;

    /**
     * This exact list instance is handed to CourseDoubtsAdapter, so it is only cleared and
     * refilled in place and never reassigned; catalogList, downloadList and notesList follow the
     * same rule with their adapters.
     */
    List<RelatedIssuesListBean> doubtsList;//相关疑问

    CourseDoubtsAdapter courseDoubtsAdapter;
    LRecyclerViewAdapter mDoubtsAdapter;

    CourseNotesAdapter courseNotesAdapter;
    LRecyclerViewAdapter mNotesAdapter;

    List<DirectorysBean> catalogList;//目录列表
    CourseCatalogBuyAdapter catalogBuyAdapter;

    List<DirectorysBean> downloadList;//下载列表
    CourseDownloadListAdapter courseDownloadListAdapter;

    List<CourseNotesListBean.DataBean> notesList;//笔记列表

    /**
     * Sent as the page size of the doubts and notes requests. A page index of 0 marks the first
     * page: the show callbacks then replace the list instead of appending to it, and tapping a tab
     * resets its index to 0.
     */
    int pageSize = 10;
    int doubtsPageIndex = 0;
    int notesPageIndex = 0;

    /**
     * Set only when the notes or doubts tab is selected; the catalogue and download tabs leave the
     * previous value.
     */
    String selectType;//选中的项目

    /**
     * Both ids, like the other string fields filled in initView, hold an empty string rather than
     * null when the launch intent lacks them.
     */
    private String courseId;
    private String classId;

    String stageID;//考试ID【主项目】
    String unitId;//类目ID【主项目】
    String activityId = "";
    private String token;
    private String examType;
    String courseType = "";//1图文课程、2直播课程、3题库课程、4班级点播课程（有微课）、5班级点播课程（无微课）【主项目】
    /**
     * Only the notes request receives this flag.
     */
    String orgFlag = "";
    String noticeMsg;
    /**
     * Shown in the header as the course source; when empty the source line is hidden.
     */
    String className;
    /**
     * The same map instance is given to the catalogue adapter, and expMapBean wraps it just before
     * a child screen is started so the current state travels in the intent; mDownLoadExpMap and
     * expDownLoadMapBean do the same for the download adapter.
     */
    private Map<String, Boolean> mExpMap = new HashMap<>();
    private ExpMapBean expMapBean = new ExpMapBean();
    private Map<String, Boolean> mDownLoadExpMap = new HashMap<>();
    private ExpMapBean expDownLoadMapBean = new ExpMapBean();

    /**
     * Passed to the download adapter at construction; this activity never reads it itself.
     */
    private ArrayList<FileDownloadManager.BindDownloadUpdater> updaterList = new ArrayList<>();
    /**
     * Filled from the course header response, so it stays null until that response arrives; "0"
     * hides the download tab, and the value is forwarded to every player screen as an extra.
     */
    private String isAllowedDownload;
    /**
     * Comes from the launch intent only; the server's course name in showPurchaseCourseData goes
     * into a local variable, so the extras sent to child screens carry this value.
     */
    private String courseName;
    /**
     * Used as Message.what values for the handler: 102 asks for the re-login dialog, 103 is what
     * that dialog is given to send back afterwards.
     */
    private final int CODE_OUT_LOGIN = 102;
    private final int CODE_TO_LOGIN = 103;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_purchase_course;
    }

    @Override
    public void initView() {
        // The dialog is dismissed by showPurchaseCourseData, dataFailed or dataError, so at least
        // one of them must follow the header request.
        showLoadingDialog(true, "");
        // Unlike the fields below, this extra is not normalised and may stay null.
        courseName = getIntent().getStringExtra("courseName");
        token = Config.getValue(this, "token");
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        // Each line assigns the extra to the field inside the condition, then replaces it with ""
        // when StringUtil.isNull reports it; the "courseUnitId" extra lands in unitId and "msg" in
        // noticeMsg.
        courseId = StringUtil.isNull(courseId = getIntent().getStringExtra("courseId")) ? "" : courseId;
        classId = StringUtil.isNull(classId = getIntent().getStringExtra("classId")) ? "" : classId;
        stageID = StringUtil.isNull(stageID = getIntent().getStringExtra("stageID")) ? "" : stageID;
        activityId = StringUtil.isNull(activityId = getIntent().getStringExtra("activityId")) ? "" : activityId;
        courseType = StringUtil.isNull(courseType = getIntent().getStringExtra("courseType")) ? "" : courseType;
        unitId = StringUtil.isNull(unitId = getIntent().getStringExtra("courseUnitId")) ? "" : unitId;
        orgFlag = StringUtil.isNull(orgFlag = getIntent().getStringExtra("orgFlag")) ? "" : orgFlag;
        noticeMsg = StringUtil.isNull(noticeMsg = getIntent().getStringExtra("msg")) ? "" : noticeMsg;
        className = StringUtil.isNull(className = getIntent().getStringExtra("className")) ? "" : className;
        // Requested after token, examType and the ids are set, because the presenter receives them
        // as arguments here.
        presenter.getPurchaseCourseData(token, examType, classId, courseId);
        // INVISIBLE rather than GONE keeps the hidden tabs' slots, so the remaining tabs do not
        // shift. Types 4 and 5 drop notes and doubts, and type 3 also drops downloads; with that
        // tab hidden, unitOnItemClickDownload needs no type-3 branch.
        if ("4".equals(courseType) || "5".equals(courseType)) {//无笔记 无相关疑问
            acCoursePlayListNotesLl.setVisibility(View.INVISIBLE);
            acCoursePlayListDoubtsLl.setVisibility(View.INVISIBLE);
        } else if ("3".equals(courseType)) {//题库没有所有列表模块
            acCoursePlayListNotesLl.setVisibility(View.INVISIBLE);
            acCoursePlayListDoubtsLl.setVisibility(View.INVISIBLE);
            acCoursePlayListDownloadLl.setVisibility(View.INVISIBLE);
        }
        // Registration lets updateSchedule receive bus events; onDestroy undoes it.
        OttoBus.getInstance().register(this);
        // The adapters must exist before initListener runs, because it sets click listeners on
        // mDoubtsAdapter and mNotesAdapter. initCatalogRv and initDownloadRv also fire their first
        // requests.
        initDoubtsRv();//相关疑问
        initNotesRv();//笔记
        initCatalogRv();//目录
        initDownloadRv();//下载
        initListener();
        // Without a connection the stored records stay in local storage until a later start finds
        // one.
        if (NetworkUtil.isNetworkConnected(this)) {
            batchUploadVideoSchedule();
        }
        // The drawer starts open, so the catalogue is the first thing shown.
        moduleAcPurchaseCourseDrawlayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Both cases run on the main thread; the callback returns false, so the Handler's own
     * handleMessage is still invoked afterwards.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_OUT_LOGIN:
                    // dataFailed puts the server message in obj, and the re-login dialog shows it.
                    String msgError = (String) msg.obj;
                    // The dialog gets this handler and CODE_TO_LOGIN, so the re-login flow can
                    // post back into the case below.
                    ReLoginUtils.init(PurchaseCourseActivity.this).showReLoginDialog(msgError, handler, CODE_TO_LOGIN);
                    break;
                case CODE_TO_LOGIN:
                    // Every request takes the token field as an argument, so it is read again from
                    // Config before refetching; only the catalogue and download list are reloaded,
                    // not the header, notes or doubts.
                    token = Config.getValue(PurchaseCourseActivity.this, "token");
                    getCatalogList();
                    getDownloadList();
                    break;
            }
            return false;
        }
    });


    /**
     * Builds one JSON array from every locally stored video-position record and sends it in a
     * single request.
     */
    public void batchUploadVideoSchedule() {
        List<UploadvideoscheduleBean> list = VideoScheduleLocalDataSource.getVideoSchedule();
        // With nothing stored, no request is sent and nothing is deleted.
        if (list == null || list.size() == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        JSONObject requestBody;
        for (int i = 0, j = list.size(); i < j; i++) {
            requestBody = new JSONObject();
            try {
                // Type 0 records carry class and unit ids, type 4 records carry point and
                // micro-course ids; any other type leaves the object empty, and it is still added
                // to the array. For example, a type 0 record with activityId 0 and classId 7
                // produces an object without activityId but with classId 7, plus videoId,
                // courseUnitId, position, courseId, lastTime and the fixed "hd" and "flv" values.
                switch (list.get(i).getType()) {
                    case 0:
                        if (0 != list.get(i).getActivityId()) {
                            requestBody.put("activityId", list.get(i).getActivityId());
                        }
                        if (0 != list.get(i).getClassId()) {
                            requestBody.put("classId", list.get(i).getClassId());
                        }
                        requestBody.put("videoId", list.get(i).getVideoId());
                        requestBody.put("courseUnitId", list.get(i).getCourseUnitId());
                        requestBody.put("position", list.get(i).getPosition());
                        requestBody.put("courseId", list.get(i).getCourseId());
                        requestBody.put("lastTime", list.get(i).getLastTime());
                        requestBody.put("videoType", "hd");
                        requestBody.put("videoSuffix", "flv");
                        break;
                    case 4:
                        requestBody.put("videoId", list.get(i).getVideoId());
                        requestBody.put("pointId", list.get(i).getPointId());
                        requestBody.put("microCourseId", list.get(i).getMicroCourseId());
                        requestBody.put("position", list.get(i).getPosition());
                        requestBody.put("courseId", list.get(i).getCourseId());
                        requestBody.put("lastTime", list.get(i).getLastTime());
                        requestBody.put("videoType", "hd");
                        requestBody.put("videoSuffix", "flv");
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(requestBody);
        }

        // The whole array goes as one string together with the token and the user's exam type.
        String requestData = jsonArray.toString();
        presenter.batchUploadVideoSchedule(token,
                IpmphApp.getInstance().getUser_2().getExamType(),
                requestData);

        // Deletion happens in showbatchUploadVideoSchedule, once the upload has succeeded.
    }

    /**
     * Sets up the catalogue list and fires its first request; the result arrives in
     * showCatalogList.
     */
    public void initCatalogRv() {
        LinearLayoutManager llm = new LinearLayoutManager(PurchaseCourseActivity.this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        acCoursePlayCatalogRv.setLayoutManager(llm);
        catalogList = new ArrayList<>();
        // The cast holds because catalogList was just created as an ArrayList; the adapter also
        // shares mExpMap with this activity.
        catalogBuyAdapter = new CourseCatalogBuyAdapter(PurchaseCourseActivity.this, (ArrayList<DirectorysBean>) catalogList, mExpMap);
        catalogBuyAdapter.setCatalogOnItemClick(this);
        acCoursePlayCatalogRv.setAdapter(catalogBuyAdapter);
        getCatalogList();
    }

    /**
     * courseId is handed to the adapter here, so initView must set it before this runs, which it
     * does.
     */
    public void initDownloadRv() {
        LinearLayoutManager llm = new LinearLayoutManager(PurchaseCourseActivity.this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        acCoursePlayDownloadRv.setLayoutManager(llm);
        downloadList = new ArrayList<>();
        courseDownloadListAdapter = new CourseDownloadListAdapter((ArrayList<DirectorysBean>) downloadList, updaterList, courseId, mDownLoadExpMap, this);
        courseDownloadListAdapter.setDownloadOnItemClick(this);
        acCoursePlayDownloadRv.setAdapter(courseDownloadListAdapter);
        // The result arrives in showDownloadList, which replaces the whole list.
        getDownloadList();
    }

    /**
     * Only builds the doubts list and its wrapping LRecyclerViewAdapter; data is loaded when the
     * doubts tab is tapped.
     */
    public void initDoubtsRv() {
        LinearLayoutManager llm = new LinearLayoutManager(PurchaseCourseActivity.this);
        llm.setAutoMeasureEnabled(true);
        acCoursePlayDoubtsRv.setLayoutManager(llm);

        doubtsList = new ArrayList<>();

        courseDoubtsAdapter = new CourseDoubtsAdapter((ArrayList<RelatedIssuesListBean>) doubtsList, PurchaseCourseActivity.this);
        mDoubtsAdapter = new LRecyclerViewAdapter(courseDoubtsAdapter);
        acCoursePlayDoubtsRv.setAdapter(mDoubtsAdapter);
    }

    /**
     * Same as initDoubtsRv for notes; nothing is requested until the notes tab is tapped.
     */
    public void initNotesRv() {
        LinearLayoutManager llm = new LinearLayoutManager(PurchaseCourseActivity.this);
        llm.setAutoMeasureEnabled(true);
        acCoursePlayNotesRv.setLayoutManager(llm);

        notesList = new ArrayList<>();
        courseNotesAdapter = new CourseNotesAdapter(PurchaseCourseActivity.this, (ArrayList<CourseNotesListBean.DataBean>) notesList);
        mNotesAdapter = new LRecyclerViewAdapter(courseNotesAdapter);
        acCoursePlayNotesRv.setAdapter(mNotesAdapter);
    }

    /**
     * The header and catalogue icon open the drawer, the catalogue title and close icon shut it,
     * and the four tab rows switch panels through setSelect.
     */
    @OnClick({R.id.rel_lv_course_purchase_head, R.id.course_purchase_show_catalog_iv, R.id.ac_course_play_catalog_title_tv, R.id.ac_course_play_close, R.id.ac_course_play_list_catalog_ll, R.id.ac_course_play_list_download_ll, R.id.ac_course_play_list_doubts_ll, R.id.ac_course_play_list_notes_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_lv_course_purchase_head:
                moduleAcPurchaseCourseDrawlayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.course_purchase_show_catalog_iv:
                moduleAcPurchaseCourseDrawlayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.ac_course_play_catalog_title_tv:
                moduleAcPurchaseCourseDrawlayout.closeDrawers();
                break;
            case R.id.ac_course_play_close:
                moduleAcPurchaseCourseDrawlayout.closeDrawers();
                break;
            case R.id.ac_course_play_list_catalog_ll:
                setSelect(1);
                break;
            case R.id.ac_course_play_list_download_ll:
                setSelect(2);
                break;
            // Notes and doubts reload on every tap: the page index goes back to 0 so the response
            // replaces the list, and the token is re-read first in case it changed since the
            // screen opened.
            case R.id.ac_course_play_list_notes_ll:
                setSelect(3);
                notesPageIndex = 0;
                token = Config.getValue(PurchaseCourseActivity.this, "token");
                getNotesList();
                break;
            case R.id.ac_course_play_list_doubts_ll:
                setSelect(4);
                doubtsPageIndex = 0;
                token = Config.getValue(PurchaseCourseActivity.this, "token");
                getDoubtsList();
                break;
            default:
                break;
        }
    }

    /**
     * Wires the title bar back button and the item taps of the doubts and notes lists; it must run
     * after initDoubtsRv and initNotesRv, which create the two wrapper adapters used here.
     */
    public void initListener() {

        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });

        mDoubtsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions reported by the wrapper adapter are checked against the list size, so
                // a position outside the data rows opens nothing.
                if (position >= doubtsList.size()) {
                    return;
                }
                RelatedIssuesListBean data = doubtsList.get(position);
                if (data == null) {
                    return;
                }
                // Concatenating with "" sends the id as a String extra.
                startActivity(new Intent(PurchaseCourseActivity.this, DoubtsDetailActivity.class)
                        .putExtra("doubtsId", "" + data.getID())
                );
            }
        });

        mNotesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= notesList.size()) {
                    return;
                }
                CourseNotesListBean.DataBean data = notesList.get(position);
                if (data == null) {
                    return;
                }

                // The unit and note ids are turned into Strings the same way; the course, class
                // and activity ids come from this screen's fields.
                startActivity(new Intent(PurchaseCourseActivity.this, NoteDetailActivity.class)
                        .putExtra("unitId", "" + data.getUnitID())
                        .putExtra("courseId", courseId)
                        .putExtra("classId", classId)
                        .putExtra("activityId", activityId)
                        .putExtra("noteId", "" + data.getNoteID())

                );
            }
        });
    }

    /**
     * Index and size are sent as Strings; only the token, course id and paging go into the doubts
     * request.
     */
    public void getDoubtsList() {
        presenter.getCourseDoubts(token, courseId, "" + doubtsPageIndex, "" + pageSize);
    }

    /**
     * The notes request also carries class, activity, unit and orgFlag, so notes are scoped more
     * narrowly than doubts.
     */
    public void getNotesList() {
        presenter.getCourseNoteList(token, courseId, "" + notesPageIndex, "" + pageSize, classId, activityId, unitId, orgFlag);
    }

    /**
     * Catalogue and download requests take the same arguments and differ only in the presenter
     * method called.
     */
    private void getCatalogList() {
        presenter.getCourseCatalogList(token, courseId, examType, classId, activityId, unitId, stageID);
    }

    private void getDownloadList() {
        presenter.getCourseDownList(token, courseId, examType, classId, activityId, unitId, stageID);
    }

    /**
     * Fills the header from the course data and can prompt for signing; it also closes the loading
     * dialog opened in initView.
     */
    @Override
    public void showPurchaseCourseData(CommonCourseBean commonCourseBean) {
        dismissLoadingDialog();
        isAllowedDownload = commonCourseBean.getData().getIsAllowedDownload();
        // "0" removes the download tab and makes the placeholder INVISIBLE, so the placeholder
        // keeps a slot where the tab was.
        if ("0".equals(isAllowedDownload)) {
            acCoursePlayListDownloadLl.setVisibility(View.GONE);
            acCoursePlayListPlaceholderLl.setVisibility(View.INVISIBLE);
        }
        String courseLogoFile = commonCourseBean.getData().getLogoFile();
        String courseDescription = commonCourseBean.getData().getDescription();
        String coursePercent = commonCourseBean.getData().getPercent();
        // A null percent becomes "", which the progress parsing below turns into 0.
        coursePercent = StringUtil.isNull(coursePercent) ? "" : coursePercent;
        String courseTypeName = commonCourseBean.getData().getTypeName();
        // This local variable hides the courseName field; only the title bar and header use the
        // server name.
        String courseName = commonCourseBean.getData().getName();

        Glide.with(PurchaseCourseActivity.this).load(courseLogoFile).asBitmap().placeholder(R.mipmap.default_course_icon).error(R.mipmap.default_course_icon).into(relLvCoursePurchaseIv);

        titleBar.setTitleText(courseName);
        relLvCoursePurchaseTitle.setText(courseName);
        relLvCoursePurchaseFlag.setText(courseTypeName);
        relLvCoursePurchasePercent.setText(coursePercent);
        // The source line is set first and then hidden when className is empty, so it only appears
        // with a source.
        relLvCoursePurchaseResourceTv.setText("来源:" + className);
        relLvCoursePurchaseResourceTv.setVisibility(View.VISIBLE);
        if (StringUtil.isNull(className)) {
            relLvCoursePurchaseResourceTv.setVisibility(View.GONE);
        }
        // Only an empty description gets the placeholder text; the result is loaded as HTML with
        // an empty base URL.
        if ("".equals(courseDescription)) {
            courseDescription = "暂无简介";
        }
        coursePurcahsedMiddleContentSummaryContent.loadDataWithBaseURL("", courseDescription, "text/html", "UTF-8", "");

        // The progress is the text before the first "%": "45%" splits to ["45"], giving 45, and ""
        // gives 0 without parsing.
        String[] percent = coursePercent.split("%");
        int a = coursePercent.isEmpty() ? 0 : Integer.parseInt(percent[0]);
        relLvCoursePurchasePb.setProgress(a);

        // An unsigned course gets a two-button dialog with the server's hint; only result code
        // 10011 from the dialog opens the protocol list.
        if ("N".equals(commonCourseBean.getData().getIsSigned())) {
            DialogUtils.showTwoButtonDialog(this, commonCourseBean.getData().getToSignHint(),
                    "去签署", "取消", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(int resultCode) {
                            if (resultCode == 10011) {
                                startActivity(new Intent(PurchaseCourseActivity.this, ProtocolListActivity.class));
                            }
                        }
                    }, 1);
        }
    }

    @Override
    public void liveOnItemClick(DirectorysBean data) {

    }

    @Override
    public void showLiveLogin(String errorCode, String message) {

    }

    /**
     * Three outcomes: an empty first page toasts the server message and leaves the current items;
     * a non-empty page replaces the list on page 0 or appends otherwise; an empty later page
     * toasts that there is no more data. Each path ends the refresh state and notifies the wrapper
     * adapter.
     */
    @Override
    public void showDoubtsList(RelatedIssuesBean relatedIssuesBean) {
        dismissLoadingDialog();
        if (doubtsPageIndex == 0 && (relatedIssuesBean.getData() == null || relatedIssuesBean.getData().isEmpty())) {
            ToastUtil.show(this, relatedIssuesBean.getMessage());
            acCoursePlayDoubtsRv.refreshComplete(pageSize * 2);
            mDoubtsAdapter.notifyDataSetChanged();
            return;
        }
        if (relatedIssuesBean.getData() != null && !relatedIssuesBean.getData().isEmpty()) {
            if (doubtsPageIndex == 0) {
                // Clearing here, and not before the emptiness check, keeps the old items on screen
                // when a first page comes back empty.
                doubtsList.clear();
            }
            doubtsList.addAll(relatedIssuesBean.getData());
            acCoursePlayDoubtsRv.refreshComplete(pageSize * 2);
            mDoubtsAdapter.notifyDataSetChanged();
            return;
        }
        ToastUtil.show(this, "暂无更多数据");
        acCoursePlayDoubtsRv.refreshComplete(pageSize * 2);
        mDoubtsAdapter.notifyDataSetChanged();
    }

    /**
     * Mirrors showDoubtsList, except that an empty first page shows a fixed "no data" toast
     * instead of the server message.
     */
    @Override
    public void showNoteList(CourseNotesListBean courseNotesBean) {
        dismissLoadingDialog();
        if (notesPageIndex == 0 && (courseNotesBean.getData() == null || courseNotesBean.getData().isEmpty())) {
            ToastUtil.show(this, "暂无数据");
            acCoursePlayNotesRv.refreshComplete(pageSize * 2);
            mNotesAdapter.notifyDataSetChanged();
            return;
        }
        if (courseNotesBean.getData() != null && !courseNotesBean.getData().isEmpty()) {
            if (notesPageIndex == 0) {
                notesList.clear();
            }
            notesList.addAll(courseNotesBean.getData());
            acCoursePlayNotesRv.refreshComplete(pageSize * 2);
            mNotesAdapter.notifyDataSetChanged();
            return;
        }
        ToastUtil.show(this, "暂无更多数据");
        acCoursePlayNotesRv.refreshComplete(pageSize * 2);
        mNotesAdapter.notifyDataSetChanged();
    }

    /**
     * The list is cleared first, then types 3, 4 and 5 take the point directories and every other
     * type takes the plain directories. Null or empty sources leave the list empty; the adapter is
     * notified only when the response data is not null.
     */
    @Override
    public void showCatalogList(CourseCatalogBuyBean courseCatalogBuyBean) {
        catalogList.clear();
        if (courseCatalogBuyBean.getData() != null) {
            if ("3".equals(courseType) || "4".equals(courseType) || "5".equals(courseType)) {
                if (courseCatalogBuyBean.getData().getPointDirectorys() != null &&
                        courseCatalogBuyBean.getData().getPointDirectorys().size() != 0) {
                    catalogList.addAll(courseCatalogBuyBean.getData().getPointDirectorys());
                }
            } else {
                if (courseCatalogBuyBean.getData().getDirectorys() != null &&
                        courseCatalogBuyBean.getData().getDirectorys().size() != 0) {
                    catalogList.addAll(courseCatalogBuyBean.getData().getDirectorys());
                }
            }
            catalogBuyAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Replaces the download list with the response data in place, keeping the adapter's reference
     * valid.
     */
    @Override
    public void showDownloadList(BaseBean<List<DirectorysBean>> commonCatalogRequestBean) {
        downloadList.clear();
        downloadList.addAll(commonCatalogRequestBean.getData());
        courseDownloadListAdapter.notifyDataSetChanged();
    }

    /**
     * Runs only after the batch upload succeeds, so records are dropped only once the server has
     * accepted them.
     */
    @Override
    public void showbatchUploadVideoSchedule(BaseBean baseBean) {
        VideoScheduleLocalDataSource.deleteVideoSchedule(); //删除数据
    }

    /**
     * Ends the refresh state of both paged lists whatever request failed. The message is always
     * posted: "loginout" sets what to CODE_OUT_LOGIN to open the re-login dialog, while any other
     * code shows a toast and leaves what at 0, which the handler's switch ignores.
     */
    @Override
    public void dataFailed(String errorCode, String message) {
        dismissLoadingDialog();
        acCoursePlayDoubtsRv.refreshComplete(pageSize * 2);
        mDoubtsAdapter.notifyDataSetChanged();
        acCoursePlayNotesRv.refreshComplete(pageSize * 2);
        mNotesAdapter.notifyDataSetChanged();
        Message msg = handler.obtainMessage();
        msg.obj = message;
        if (TextUtils.equals("loginout", errorCode)) {
            msg.what = CODE_OUT_LOGIN;
        } else {
            ToastUtil.show(this, message);
        }
        handler.sendMessage(msg);
    }

    /**
     * Same cleanup as dataFailed, but always shows the message and never triggers re-login.
     */
    @Override
    public void dataError(String message) {
        dismissLoadingDialog();
        ToastUtil.show(this, message);
        acCoursePlayDoubtsRv.refreshComplete(pageSize * 2);
        mDoubtsAdapter.notifyDataSetChanged();
        acCoursePlayNotesRv.refreshComplete(pageSize * 2);
        mNotesAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the base activity to create the presenter that the rest of this class reaches
     * through the presenter field.
     */
    @Override
    protected PurchasedCoursePresenter createPresenter() {
        return new PurchasedCoursePresenter();
    }

    /**
     * Handles a tap on a top-level catalogue entry and, unlike childOnItemClick, sends no
     * expansion maps.
     */
    @Override
    public void unitOnItemClick(DirectorysBean data, int pos) {
        moduleAcPurchaseCourseDrawlayout.closeDrawers();
        String pointId = String.valueOf(data.getID());
        String pointName = data.getName();
        String appUrl = data.getAppURL();
        String directoryId = data.getDirectoryID();
        // Types 4 and 5 open the micro-course player with the entry's video URL, micro id, last
        // position and length.
        if ("4".equals(courseType) || "5".equals(courseType)) {//有点播课程或无点播课程 微课
            startActivity(new Intent(this, MicroPointActivity.class)
                    .putExtra("type", courseType)
                    .putExtra("courseId", courseId)
                    .putExtra("activityId", activityId)
                    .putExtra("courseUnitId", unitId)
                    .putExtra("classId", classId)
                    .putExtra("courseName", pointName)
                    .putExtra("pointId", pointId)
                    .putExtra("videoPath", appUrl)
                    .putExtra("microId", data.getMicrosID())
                    .putExtra("lastPosition", data.getLastPosition())
                    .putExtra("maxPosition", data.getLength())
                    .putExtra("isAllowedDownload", isAllowedDownload));//课程单元观看可下载
        } else if ("3".equals(courseType)) {//题库课程 题目
            // Type 3 opens the question screen with the entry id as both unitID and pointId, the
            // latter as a String.
            startActivity(new Intent(this, ExaminationOrMicPointActivity.class)
                    .putExtra("type", courseType)
                    .putExtra("courseId", courseId)
                    .putExtra("activityId", activityId)
                    .putExtra("courseUnitId", unitId)
                    .putExtra("classId", classId)
                    .putExtra("unitID", data.getID())
                    .putExtra("pointId", pointId)
                    .putExtra("courseName", courseName));
        } else { //有点播课程
            // Any other type opens the course player only when the entry has children or units;
            // otherwise it shows a toast that the directory has no resources.
            if ((data.getChildren() != null && data.getChildren().size() != 0) ||
                    (data.getUnits() != null && data.getUnits().size() != 0)) {
                startActivity(new Intent(this, CoursePlayActivity.class)
                        .putExtra("courseID", courseId)
                        .putExtra("unitID", data.getID())
                        .putExtra("courseUnitId", unitId)
                        .putExtra("classId", classId)
                        .putExtra("activityId", activityId)
                        .putExtra("direId", directoryId)
                        .putExtra("unitName", data.getName())
                        .putExtra("courseUnitName", courseName)
                        .putExtra("isAllowedDownload", isAllowedDownload)
                        .putExtra("isNewUnit", data.getIsNewUnit()));
            } else {
                ToastUtil.show(PurchaseCourseActivity.this, "该目录下无资源");
            }
        }

    }

    /**
     * Handles a tap on a nested catalogue entry; it opens the same screens as unitOnItemClick but
     * always opens the course player, without checking for children, and attaches both expansion
     * maps.
     */
    @Override
    public void childOnItemClick(DirectorysBean data, int pos) {
        moduleAcPurchaseCourseDrawlayout.closeDrawers();
        // Wrapping the current maps just before starting lets the next screen receive the expand
        // state the user sees now.
        expMapBean.setmExpMap(mExpMap);
        expDownLoadMapBean.setmExpMap(mDownLoadExpMap);
        String pointId = String.valueOf(data.getID());
        String pointName = data.getName();
        String appUrl = data.getAppURL();
        String directoryId = data.getDirectoryID();
        // The last position is sent here as a String, while the unit and download handlers send
        // the raw value.
        if ("4".equals(courseType) || "5".equals(courseType)) {//有点播课程或无点播课程
            startActivity(new Intent(this, MicroPointActivity.class)
                    .putExtra("type", courseType)
                    .putExtra("courseId", courseId)
                    .putExtra("activityId", activityId)
                    .putExtra("courseUnitId", unitId)
                    .putExtra("classId", classId)
                    .putExtra("courseName", pointName)
                    .putExtra("pointId", pointId)
                    .putExtra("videoPath", appUrl)
                    .putExtra("microId", data.getMicrosID())
                    .putExtra("lastPosition", "" + data.getLastPosition())
                    .putExtra("maxPosition", data.getLength())
                    .putExtra("unitID", data.getID())
                    .putExtra("isAllowedDownload", isAllowedDownload)//课程观看可下载
                    .putExtra("expDownloadMap", expDownLoadMapBean)
                    .putExtra("expMap", expMapBean));
        } else if ("3".equals(courseType)) {
            // Here pointId is the raw id and the entry name travels as "name", unlike the String
            // pointId sent by unitOnItemClick.
            startActivity(new Intent(this, ExaminationOrMicPointActivity.class)
                    .putExtra("type", courseType)
                    .putExtra("courseId", courseId)
                    .putExtra("activityId", activityId)
                    .putExtra("courseUnitId", unitId)
                    .putExtra("classId", classId)
                    .putExtra("unitID", data.getID())
                    .putExtra("pointId", data.getID())
                    .putExtra("name", data.getName())
                    .putExtra("courseName", courseName)
                    .putExtra("expMap", expMapBean));
        } else {
            startActivity(new Intent(this, CoursePlayActivity.class)
                    .putExtra("courseID", courseId)
                    .putExtra("unitID", data.getID())
                    .putExtra("courseUnitId", unitId)
                    .putExtra("classId", classId)
                    .putExtra("activityId", activityId)
                    .putExtra("direId", directoryId)
                    .putExtra("unitName", data.getName())
                    .putExtra("courseUnitName", courseName)
                    .putExtra("isAllowedDownload", isAllowedDownload)
                    .putExtra("expMap", expMapBean)
                    .putExtra("expDownloadMap", expDownLoadMapBean)
                    .putExtra("isNewUnit", data.getIsNewUnit()));
        }

    }

    /**
     * Handles a tap in the download list. With only two branches, any type other than 4 or 5 opens
     * the course player; type 3 cannot reach here because initView hides the download tab for it.
     */
    @Override
    public void unitOnItemClickDownload(DirectorysBean data, int pos) {
        moduleAcPurchaseCourseDrawlayout.closeDrawers();
        expMapBean.setmExpMap(mExpMap);
        expDownLoadMapBean.setmExpMap(mDownLoadExpMap);
        String pointId = String.valueOf(data.getID());
        String pointName = data.getName();
        String appUrl = data.getAppURL();
        String directoryId = data.getDirectoryID();
        if ("4".equals(courseType) || "5".equals(courseType)) {//有点播课程或无点播课程 微课
            startActivity(new Intent(this, MicroPointActivity.class)
                    .putExtra("type", courseType)
                    .putExtra("courseId", courseId)
                    .putExtra("activityId", activityId)
                    .putExtra("courseUnitId", unitId)
                    .putExtra("classId", classId)
                    .putExtra("courseName", pointName)
                    .putExtra("pointId", pointId)
                    .putExtra("videoPath", appUrl)
                    .putExtra("microId", data.getMicrosID())
                    .putExtra("lastPosition", data.getLastPosition())
                    .putExtra("maxPosition", data.getLength())
                    .putExtra("unitID", data.getID())
                    .putExtra("expDownloadMap", expDownLoadMapBean)
                    .putExtra("expMap", expMapBean)
                    .putExtra("isAllowedDownload", isAllowedDownload));//课程单元观看可下载
        } else { //有点播课程
            startActivity(new Intent(this, CoursePlayActivity.class)
                    .putExtra("courseID", courseId)
                    .putExtra("unitID", data.getID())
                    .putExtra("courseUnitId", unitId)
                    .putExtra("classId", classId)
                    .putExtra("activityId", activityId)
                    .putExtra("direId", directoryId)
                    .putExtra("unitName", data.getName())
                    .putExtra("courseUnitName", courseName)
                    .putExtra("expDownloadMap", expDownLoadMapBean)
                    .putExtra("expMap", expMapBean)
                    .putExtra("isAllowedDownload", isAllowedDownload)
                    .putExtra("isNewUnit", data.getIsNewUnit()));
        }
    }

    /**
     * Forwards the tapped entry's directory, id and new-unit flag, together with the current
     * user's name and this screen's class and activity ids, to getVideoListPreload.
     */
    @Override
    public void videoListPreloadListener(DirectorysBean data, int pos) {
        getVideoListPreload(courseId, data.getDirectoryID(), data.getID(),
                IpmphApp.getInstance().getUser_2().getUserName(),
                classId,
                activityId,
                data.getIsNewUnit()
        );
    }

    /**
     * Fires the video-list request with the current token; all three callbacks are empty, so the
     * response is neither stored nor shown.
     */
    public void getVideoListPreload(String courseId, String directoryID, String UnitID,
                                    String uname, String classId, String activityId, String isNewUnit) {
        RequestUtils.init(PurchaseCourseActivity.this).getVideoList(token, courseId, directoryID, UnitID, uname,
                classId, activityId, isNewUnit, new BaseObserver<BaseBean<CourseVideoBean>>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBean<CourseVideoBean> data) {

                    }

                    @Override
                    protected void onHandleError(String message) {

                    }

                    @Override
                    protected void onHandleFail(String errorCode, String message) {
                    }
                });
    }

    /**
     * @param selectIndex 1 目录 2下载 3笔记 4疑问
     */
    public void setSelect(int selectIndex) {
        // Case n colours tab n with tab_selected and shows its underline, turns the other three
        // grey with hidden underlines, and shows only the matching panel; any other index changes
        // nothing.
        switch (selectIndex) {
            case 1://目录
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
            case 2://下载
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
            case 3://笔记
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
            case 4://疑问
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
        }

    }

    /**
     * Delivered by the Otto bus registered in initView; it is skipped once the activity is
     * finishing or for a null event.
     */
    @Subscribe
    public void updateSchedule(MessageEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event == null) {
            return;
        }
        // Type 4 re-reads the token and refetches both the catalogue and the course header, which
        // also re-runs the download-permission and signing checks.
        if (event.getType() == 4) {
            token = Config.getValue(this, "token");
            getCatalogList();
            presenter.getPurchaseCourseData(token, examType, classId, courseId);
        }

    }

    /**
     * The download adapter is destroyed before the base class teardown, and the bus registration
     * made in initView is removed afterwards.
     */
    @Override
    protected void onDestroy() {
        courseDownloadListAdapter.destroy();
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }
}
