/*
 * Plays the videos of free course units and shows each unit's handout, exam points, practice
 * papers and note in tabbed panels, with a side drawer listing the units. The "from" intent extra
 * picks one of three modes: "home", "liveClass" or the default class catalog. Each mode binds its
 * own adapter to the same catalog RecyclerView and asks the presenter for its own unit list. The
 * presenter answers through the show* callbacks, which fill the shared lists, choose a unit, load
 * its handout and start its first video. token, classId, unitID, selectType and the video list
 * with its current index are the state that requests, clicks and callbacks share. Expired logins
 * go through the Handler to a re-login dialog and then a reload.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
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
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.CourseVideoBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.bean.FreeUnitListBean;
import com.fenvoza.ipmph.app.bean.FreeUnitPlayInfo;
import com.fenvoza.ipmph.app.bean.JumpToShopEvent;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PracticeBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.module.course.adapter.CourseCatalogAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseJyAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CoursePointAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseVideoAdapter;
import com.fenvoza.ipmph.app.module.freelisten.adapter.FdbFreeListenAdapter;
import com.fenvoza.ipmph.app.module.freelisten.adapter.FreeListPaperAdapter;
import com.fenvoza.ipmph.app.module.freelisten.adapter.HomeFreeListenAdapter;
import com.fenvoza.ipmph.app.module.freelisten.adapter.LiveClassAdapter;
import com.fenvoza.ipmph.app.module.freelisten.presenter.FdbFreeListenContract;
import com.fenvoza.ipmph.app.module.freelisten.presenter.FdbFreeListenPresenter;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.CourseVideoView;
import com.fenvoza.ipmph.app.widget.MoveImageView;
import com.fenvoza.ipmph.app.widget.RefreshHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity implementing the presenter's view contract and the click callbacks of every adapter and
 * of the player widget. Three callbacks, childOnItemClick, unitOnItemClick and onUploadSchedule,
 * have empty bodies here.
 */
public class FdbFreeListenActivity extends BaseMVPActivity<FdbFreeListenContract.IFreeListenPresenter> implements FdbFreeListenContract.IFreeListenView, FdbFreeListenAdapter.FreeListenClickListener, OnItemClickListener, FreeListPaperAdapter.PracticeClickListener, CourseVideoView.CourseVideoListener, CourseCatalogAdapter.CatalogOnItemClick, HomeFreeListenAdapter.HomeFreeClick, LiveClassAdapter.LiveClassOnItemClick {

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    /**
     * Backing list of the live-class catalog. It is created only by initLiveClass, so it stays
     * null in the other two modes.
     */
    List<FreeUnitListBean> liveClassList;
    LiveClassAdapter liveClassAdapter;
    /**
     * Backing list of the home-mode catalog. It is created only by initHCatalog and appended to by
     * showHomeFreeUnitList.
     */
    List<CourseBean.DataBean> courseList;
    @BindView(R.id.my_frame_layout)
    FrameLayout myFrameLayout;
    /**
     * Handout items shown in the JY tab. getJy clears it before each request, and showJyList or
     * showNoJy fills it again.
     */
    List<PracticeBean> JYList;
    @BindView(R.id.title_head_ll)
    LinearLayout titleHeadLl;
    @BindView(R.id.another_main_head_left)
    ImageButton anotherMainHeadLeft;
    @BindView(R.id.another_main_head_right)
    ImageButton anotherMainHeadRight;
    @BindView(R.id.space_linear)
    LinearLayout spaceLinear;
    @BindView(R.id.title_header)
    RelativeLayout titleHeader;
    /**
     * Units of the default-mode catalog. It is created only by initCatalogRv, and
     * freeLisenClickListener indexes into it with adapter positions.
     */
    List<FreeUnitListBean.UnitsBean> unitList;
    @BindView(R.id.module_ac_free_listen_rv)
    RecyclerView moduleAcFreeListenRv;
    /**
     * Papers of the practice tab. It is created in initPracticeRv and read by answerQuestion and
     * showPracticePaper through tmpPos.
     */
    List<PracticeBean> practiceList;
    @BindView(R.id.course_play_practice_rv)
    LRecyclerView coursePlayPracticeRv;
    @BindView(R.id.module_ac_free_listen_catalog_rv)
    RecyclerView moduleAcFreeListenCatalogRv;
    @BindView(R.id.module_ac_free_listen_list_catalog_line)
    View moduleAcFreeListenListCatalogLine;
    @BindView(R.id.module_ac_free_point_detail_wb)
    WebView moduleAcFreePointDetailWb;
    FdbFreeListenAdapter freeListenAdapter;
    @BindView(R.id.module_ac_free_listen_catalog_unbuy_rv)
    RecyclerView moduleAcFreeListenCatalogUnbuyRv;
    /**
     * Index in practiceList of the paper last tapped. answerQuestion sets it and showPracticePaper
     * uses it to mark that paper as present.
     */
    int tmpPos = 0;
    /**
     * Id of the unit now on screen. Every tab loader, the note calls and the paper download send
     * it. showFreeUnitList keeps it when a reloaded list still holds that unit.
     */
    String unitID;
    FreeListPaperAdapter freeListPaperAdapter;
    /**
     * classId is "0" in home and live modes and the intent value, or "", otherwise. An empty
     * noteId means no note was found for the unit.
     */
    String classId, userName, noteId, noteContent, token;
    CourseVideoAdapter courseVideoAdapter;
    List<CourseVideoBean.VideosBean> videoList;
    @BindView(R.id.module_ac_free_listen_list_catalog_tv)
    TextView moduleAcFreeListenListCatalogTv;
    @BindView(R.id.module_ac_free_listen_list_catalog_ll)
    LinearLayout moduleAcFreeListenListCatalogLl;
    @BindView(R.id.module_ac_free_listen_list_doubts_ll)
    LinearLayout moduleAcFreeListenListDoubtsLl;
    @BindView(R.id.course_play_practice_ll)
    LinearLayout coursePlayPracticeLl;
    @BindView(R.id.module_ac_free_listen_middle_content_ll)
    LinearLayout moduleAcFreeListenMiddleContentLl;
    @BindView(R.id.another_main_head_center)
    TextView anotherMainHeadCenter;
    @BindView(R.id.module_ac_free_listen_drawlayout)
    DrawerLayout moduleAcFreeListenDrawlayout;
    @BindView(R.id.module_ac_free_listen_close)
    ImageView moduleAcFreeListenClose;
    @BindView(R.id.course_play_note_ll)
    LinearLayout coursePlayNoteLl;
    @BindView(R.id.course_play_point_rv)
    LRecyclerView coursePlayPointRv;
    @BindView(R.id.course_play_point_ll)
    LinearLayout coursePlayPointLl;
    @BindView(R.id.course_play_jy_rv)
    LRecyclerView coursePlayJyRv;
    @BindView(R.id.course_play_jy_ll)
    LinearLayout coursePlayJyLl;
    @BindView(R.id.module_ac_free_listen_show_catalog_iv)
    ImageView moduleAcFreeListenShowCatalogIv;
    @BindView(R.id.course_play_note_save_tv)
    TextView coursePlayNoteSaveTv;
    @BindView(R.id.course_play_note_et)
    EditText coursePlayNoteEt;
    @BindView(R.id.iv_home_menu)
    MoveImageView ivHomeMenu;
    HomeFreeListenAdapter homeFreeListenAdapter;
    @BindView(R.id.module_ac_free_listen_play_vd)
    CourseVideoView moduleAcFreeListenPlayVd;
    @BindView(R.id.course_play_content_note_title)
    TextView coursePlayContentNoteTitle;
    @BindView(R.id.course_play_content_note_line)
    View coursePlayContentNoteLine;
    @BindView(R.id.course_play_content_point_title)
    TextView coursePlayContentPointTitle;
    @BindView(R.id.course_play_content_point_line)
    View coursePlayContentPointLine;
    @BindView(R.id.course_play_content_practice_title)
    TextView coursePlayContentPracticeTitle;
    @BindView(R.id.course_play_content_practice_line)
    View coursePlayContentPracticeLine;
    @BindView(R.id.course_play_content_jy_title)
    TextView coursePlayContentJyTitle;
    @BindView(R.id.course_play_content_jy_line)
    View coursePlayContentJyLine;
    @BindView(R.id.course_play_content_note_rl)
    RelativeLayout coursePlayContentNoteRl;
    @BindView(R.id.course_play_content_point_rl)
    RelativeLayout coursePlayContentPointRl;
    @BindView(R.id.course_play_content_practice_rl)
    RelativeLayout coursePlayContentPracticeRl;
    @BindView(R.id.course_play_content_jy_rl)
    RelativeLayout coursePlayContentJyRl;
    /**
     * Set by setSelect to "JY", "point" or "practice". Cases 3 and 4 leave it unchanged.
     * dataFailed and dataError read it to end the refresh of the list on screen.
     */
    String selectType;
    CoursePointAdapter coursePointAdapter;
    List<PracticeBean> pointList;
    CourseJyAdapter courseJyAdapter;

    /**
     * LRecyclerView wrappers around the practice, point and handout adapters. The LRecyclerViews
     * are refreshed by notifying these wrappers.
     */
    LRecyclerViewAdapter mPracticeAdapter, mPointAdapter, mJYAdapter;
    String from;
    private String paperId;
    String videoPath  ;
    /**
     * Resume point, as read from a video entry, that is passed to the player through setVideoTime
     * before each doStart.
     */
    private long videoTime ;
    /**
     * Index in videoList of the video now playing. Every new video list resets it to 0, and
     * onItemClickListener uses it to write the old video's time back.
     */
    private int videoListPosition = 0;
    String examType;
    /**
     * Last play-info response. Only showFreeUnitPlayInfo sets it, and Portrait reads it to decide
     * whether to show the video strip after rotating back.
     */
    BaseBean<FreeUnitPlayInfo> freeCourseVideoBean;
    /**
     * Index of the live unit to show first. It comes from the "position" intent extra and defaults
     * to 0.
     */
    private int livePosition=0;
    /**
     * Set to true when the live-class list comes back empty. After that dataFailed and dataError
     * no longer toast. Nothing sets it back to false.
     */
    private Boolean isNullCatalog=false;

    /**
     * Re-login flow. Code 102 shows the dialog and code 103 reloads the current mode's unit list.
     * Any other code, including the default 0 that dataFailed sends for ordinary errors, falls
     * through the switch with no effect.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    // dataFailed puts the server's error text in obj.
                    String error = (String) msg.obj;
                    // The re-login helper is passed this handler and code 103, which is the case
                    // below that reloads the data.
                    ReLoginUtils.init(FdbFreeListenActivity.this).showReLoginDialog(error, handler, 103);
                    break;
                case 103:
                    // Token and user name are read again because the re-login has just replaced
                    // them.
                    token = Config.getValue(FdbFreeListenActivity.this, "token");
                    userName = IpmphApp.getInstance().getUser_2().getUserName();
                    // Each entry mode reloads its own unit list after re-login.
                    if ("home".equals(from)) {
                        classId = "0";
                        presenter.getHomeFreeUnitList(token,examType);
                    } else if ("liveClass".equals(from)) {
                        presenter.getLiveClassUnit(token,examType);
                    } else {
                        // Default mode reloads the class catalog. showFreeUnitList then keeps the
                        // current unitID selected if the new list still contains it.
                        presenter.getFreeUnitList(token, classId);
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, as
            // Handler.Callback defines.
            return false;
        }
    });

    /**
     * Order matters here. The session values are read and every list and adapter is created before
     * the first presenter request, because the show* callbacks write straight into those lists.
     */
    @Override
    public void initView() {
        moduleAcFreeListenListDoubtsLl.setVisibility(View.GONE);
        moduleAcFreeListenPlayVd.init(titleHeadLl);
        moduleAcFreeListenPlayVd.setCourseVideoListener(this);
        // A TextView only scrolls as a marquee when it is single-line and selected. The repeat
        // limit of -1 makes it loop without end, so long unit names stay readable.
        anotherMainHeadCenter.setSingleLine(true);
        anotherMainHeadCenter.setSelected(true);
        anotherMainHeadCenter.setHorizontallyScrolling(true);
        anotherMainHeadCenter.setMarqueeRepeatLimit(-1);
        anotherMainHeadRight.setVisibility(View.INVISIBLE);
        token = Config.getValue(this, "token");
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        examType=IpmphApp.getInstance().getUser_2().getExamType();
        from = getIntent().getStringExtra("from");
        livePosition=getIntent().getIntExtra("position",0);
        classId = getIntent().getStringExtra("classId");
        // A null classId becomes "" so the requests never send null. Home and live modes overwrite
        // it with "0" below.
        if (StringUtil.isNull(classId)) {
            classId = "";
        }
        if (StringUtil.isNull(noteId)) {
            noteId = "";
        }
        // These four initializers must run before setSelect and the presenter calls, since getJy
        // and the callbacks dereference their lists and adapters.
        initPracticeRv();
        initVideoRv();
        initJyRv();
        initPointRv();
        //默认展示讲义
        setSelect(0);
        // Exactly one branch runs. It installs the matching catalog adapter and requests that
        // mode's unit list. Each list request lands in showHomeFreeUnitList, showLiveClassUnit or
        // showFreeUnitList.
        if ("home".equals(from)) {
            classId = "0";
            initHCatalog();
            presenter.getHomeFreeUnitList(token,examType);
        } else if ("liveClass".equals(from)) {
            classId = "0";
            initLiveClass();
            presenter.getLiveClassUnit(token,examType);
        } else {
            initCatalogRv();
            presenter.getFreeUnitList(token, classId);
        }
        // Registration with the Otto bus is paired with the unregister call in onDestroy.
        OttoBus.getInstance().register(this);
        //软键盘弹起时上移布局
        myFrameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                myFrameLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = myFrameLayout.getRootView().getHeight();
                int heightDiffrence = screenHeight - r.bottom; //计算软件盘高度
                if (heightDiffrence > OthersUtils.dip2px(FdbFreeListenActivity.this, 50)) {
                    myFrameLayout.scrollTo(0, heightDiffrence - OthersUtils.dip2px(FdbFreeListenActivity.this, 70));
                } else {
                    myFrameLayout.scrollTo(0, 0);
                }
            }
        });
        // The panels start visible and the detail WebView hidden, the same state Portrait
        // restores.
        moduleAcFreeListenMiddleContentLl.setVisibility(View.VISIBLE);
        moduleAcFreePointDetailWb.setVisibility(View.GONE);
    }

    /**
     * ===Description~~加载免费目录
     */
    public void initCatalogRv() {
        // initCatalogRv, initHCatalog and initLiveClass all set up the same RecyclerView, and
        // initView calls only one per mode. So only one of unitList, courseList and liveClassList
        // exists at a time.
        unitList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Auto-measure with nested scrolling off lets the list size itself to its content inside
        // the drawer's scrolling parent.
        manager.setAutoMeasureEnabled(true);
        moduleAcFreeListenCatalogRv.setLayoutManager(manager);
        moduleAcFreeListenCatalogRv.setNestedScrollingEnabled(false);
        freeListenAdapter = new FdbFreeListenAdapter(unitList, FdbFreeListenActivity.this);
        freeListenAdapter.setFreeListenClickListener(this);
        moduleAcFreeListenCatalogRv.setAdapter(freeListenAdapter);
    }

    /**
     * ===Description~~首页加载免费目录
     */
    public void initHCatalog() {
        courseList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        moduleAcFreeListenCatalogRv.setLayoutManager(manager);
        moduleAcFreeListenCatalogRv.setNestedScrollingEnabled(false);
        homeFreeListenAdapter = new HomeFreeListenAdapter(courseList, FdbFreeListenActivity.this);
        homeFreeListenAdapter.setHomeFreeClick(this);
        moduleAcFreeListenCatalogRv.setAdapter(homeFreeListenAdapter);
    }

    /**
     * ===Description~~直播课程加载目录
     */
    public void initLiveClass() {
        liveClassList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        moduleAcFreeListenCatalogRv.setLayoutManager(manager);
        moduleAcFreeListenCatalogRv.setNestedScrollingEnabled(false);
        // This adapter takes the context first and the list second, the reverse order of the other
        // catalog adapters.
        liveClassAdapter = new LiveClassAdapter(FdbFreeListenActivity.this,liveClassList);
        liveClassAdapter.setLiveClassOnItemClick(this);
        moduleAcFreeListenCatalogRv.setAdapter(liveClassAdapter);
    }

    /**
     * ===Description~~获取该单元下试卷
     */
    public void getPracticeList(String unitId) {
        // The old unit's papers are cleared and shown as empty at once, so they don't linger while
        // the request for the new unit is pending.
        practiceList.clear();
        mPracticeAdapter.notifyDataSetChanged();
        presenter.getFreePaper(token, classId, unitId);
    }

    /**
     * ===Description~~讲义
     *
     * @param unitId
     */
    public void getJy(String unitId) {
        JYList.clear();
        mJYAdapter.notifyDataSetChanged();
        // Reply arrives in showJyList when there are items, or in showNoJy when there are none.
        presenter.getFreeHandOut(token, unitId, "0");
    }


    /**
     * ===Description~~考点
     */
    public void getPointList(String unitId) {
        // Reply arrives in showPointList, or in showNoPoint when the unit has no exam points.
        pointList.clear();
        coursePointAdapter.notifyDataSetChanged();
        presenter.getFreeExamPoint(token, classId, unitId);
    }


    /**
     * ===Description~~试卷
     */
    public void initPracticeRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        coursePlayPracticeRv.setLayoutManager(manager);
        coursePlayPracticeRv.setNestedScrollingEnabled(false);
        // The list is created here, not in a field initializer, so getPracticeList and
        // answerQuestion depend on initView having run.
        practiceList = new ArrayList<>();
        freeListPaperAdapter = new FreeListPaperAdapter(this, practiceList);
        freeListPaperAdapter.setPracticeClickListener(this);
        // LRecyclerView takes a LRecyclerViewAdapter wrapper, which adds the refresh header set
        // below. refreshComplete in the callbacks ends that header's refresh state.
        mPracticeAdapter = new LRecyclerViewAdapter(freeListPaperAdapter);
        coursePlayPracticeRv.setRefreshHeader(new RefreshHeader(this));
        coursePlayPracticeRv.setAdapter(mPracticeAdapter);
    }

    /**
     * ===Description~~讲义
     */
    public void initJyRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        coursePlayJyRv.setLayoutManager(manager);
        JYList = new ArrayList<>();
        // No click listener is set on the handout adapter, so this activity does not react to taps
        // on handout items.
        courseJyAdapter = new CourseJyAdapter(FdbFreeListenActivity.this, JYList);
        mJYAdapter = new LRecyclerViewAdapter(courseJyAdapter);

        coursePlayJyRv.setRefreshHeader(new RefreshHeader(this));
        coursePlayJyRv.setAdapter(mJYAdapter);
    }


    /**
     * ===Description~~加载视频列表
     */
    public void initVideoRv() {
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        // Videos of the current unit form a horizontal strip. Taps reach onItemClickListener
        // through setOnItemClickListener(this).
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        moduleAcFreeListenRv.setLayoutManager(manager1);
        videoList = new ArrayList<>();
        courseVideoAdapter = new CourseVideoAdapter(videoList, FdbFreeListenActivity.this);
        courseVideoAdapter.setOnItemClickListener(this);
        moduleAcFreeListenRv.setAdapter(courseVideoAdapter);
    }

    /**
     * ===Description~~考点
     */
    public void initPointRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        coursePlayPointRv.setLayoutManager(manager);
        pointList = new ArrayList<>();
        // Exam points use the same PracticeBean type as the practice and handout lists.
        coursePointAdapter = new CoursePointAdapter(this, pointList);
        mPointAdapter = new LRecyclerViewAdapter(coursePointAdapter);

        coursePlayPointRv.setRefreshHeader(new RefreshHeader(this));
        coursePlayPointRv.setAdapter(mPointAdapter);
    }

    /**
     * Only the first returned note is used. Its content is shown with HTML tags removed, and its
     * id is kept for later saves. When there is no note, the text and noteId are cleared.
     */
    @Override
    public void showCheckNoteRes(BaseBean<List<CheckNoteBean>> baseBean) {
        if (baseBean.getData() == null || baseBean.getData().size() == 0) {
            coursePlayNoteEt.setText("");
            noteId = "";
        } else {
            noteContent = baseBean.getData().get(0).getNote();
            noteId = String.valueOf(baseBean.getData().get(0).getNoteID());
            coursePlayNoteEt.setText(OthersUtils.delHTMLTag(noteContent));
        }
    }

    @Override
    public void showSaveNoteRes(BaseBean baseBean) {
        // The server message is shown whether or not the save succeeded.
        ToastUtil.show(FdbFreeListenActivity.this, baseBean.getMessage() + "");
        // A first save of a new note still has an empty noteId, so the note is fetched again to
        // learn its id. The next save then sends that id instead of an empty one.
        if (StringUtil.isNull(noteId)) {
            getCheckNote(unitID);
        }
    }

    @Override
    public void showPracticeList(BaseBean<List<PracticeBean>> practiceBeanBaseBean) {
        dismissLoadingDialog();
        // On an empty reply only the toast shows, and the list keeps the cleared state
        // getPracticeList left it in.
        if (practiceBeanBaseBean.getData() == null || practiceBeanBaseBean.getData().size() == 0) {
            ToastUtil.show(this, "暂无数据");
        } else {
            practiceList.clear();
            practiceList.addAll(practiceBeanBaseBean.getData());
            // Ends the pull-to-refresh state before the wrapper is notified of the new items.
            coursePlayPracticeRv.refreshComplete(20);
            mPracticeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The toast is shown when the returned list is null or empty.
     */
    @Override
    public void showJyList(BaseBean<List<PracticeBean>> practiceBeanBaseBean) {
        // The handout list is cleared first, so a null reply leaves the tab empty instead of
        // showing the previous unit's items.
        JYList.clear();
        if (practiceBeanBaseBean.getData() != null) {
            JYList.addAll(practiceBeanBaseBean.getData());
        }
        coursePlayJyRv.refreshComplete(20);
        mJYAdapter.notifyDataSetChanged();
        if (practiceBeanBaseBean.getData() == null || practiceBeanBaseBean.getData().isEmpty()) {
            ToastUtil.show(this, "暂无数据");
        }
    }

    @Override
    public void showPointList(BaseBean<List<PracticeBean>> practiceBeanBaseBean) {
        pointList.clear();
        // Replaces the points with the reply. Both the inner adapter and the LRecyclerView wrapper
        // are notified.
        pointList.addAll(practiceBeanBaseBean.getData());
        coursePointAdapter.notifyDataSetChanged();
        coursePlayPointRv.refreshComplete(20);
        mPointAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPracticePaper(PaperBean baseBean) {
        List<PaperBean> PaperList = new ArrayList<>();
        // The paper is saved locally under the current user with the sync-practice type. The
        // second savePapers argument is true.
        baseBean.setUserName(userName);
        baseBean.setPaperType(Utils.PAPER_TYPE_SYNC_PRACTICE);
        PaperList.add(baseBean);
        PaperLocalDataSource.savePapers(PaperList, true);

        // Questions arrive encrypted inside the paper's data field. They are stored only when
        // decryption yields at least one question.
        List<QuestionBean> questions = Utils.decryptQuestions(baseBean.getData());
        if (questions.size() != 0) {
            PaperLocalDataSource.savePaperQuestions(baseBean.getID(), userName, questions);
        }
        // tmpPos still holds the index answerQuestion set, so the paper the user tapped is the one
        // marked as existing.
        practiceList.get(tmpPos).setExist(true);
        dismissLoadingDialog();
        // Only the paper id and name go to the question screen, after paper and questions have
        // been stored locally under userName.
        goQuestionAty(baseBean);
    }

    @Override
    public void showFreeUnitList(BaseBean<FreeUnitListBean> listBeanBaseBean) {
        //默认展示第一个
        if (listBeanBaseBean.getData().getUnits() != null && listBeanBaseBean.getData().getUnits().size() != 0) {
            unitList.clear();
            unitList.addAll(listBeanBaseBean.getData().getUnits());
            // Keeps the current unit across reloads. With units A, B, C and unitID equal to B's
            // id, pos becomes 1. On the first load unitID is null and pos stays 0.
            int pos = 0;
            if (StringUtil.isNotNull(unitID)) {
                for (int i = 0; i < unitList.size(); i++) {
                    if (unitID.equals(unitList.get(i).getID())) {
                        pos = i;
                        break;
                    }
                }
            }
            freeListenAdapter.changeState(pos);
            freeListenAdapter.notifyDataSetChanged();
            anotherMainHeadCenter.setText(listBeanBaseBean.getData().getUnits().get(pos).getName());
            // unitID is rewritten from the chosen unit, so it also becomes the first unit's id
            // when the old one was not found.
            unitID = listBeanBaseBean.getData().getUnits().get(pos).getID() + "";
            getJy(unitID);
            // The play-info request lands in showFreeUnitPlayInfo, which loads the video strip and
            // starts the first video.
            presenter.getFreeUnitPlayInfo(token, classId, unitID);
        }
    }

    /**
     * The bean is kept so that Portrait() can recompute whether the video strip should show after
     * rotating back. The strip only shows when there is more than one video. With no videos the
     * player is started with an empty path and stopped, which clears whatever was playing. With
     * null data the video list is simply emptied.
     */
    @Override
    public void showFreeUnitPlayInfo(BaseBean<FreeUnitPlayInfo> freeCourseVideoBeanBaseBean) {
        this.freeCourseVideoBean =freeCourseVideoBeanBaseBean;
            if (freeCourseVideoBeanBaseBean!=null&&freeCourseVideoBeanBaseBean.getData() != null && freeCourseVideoBeanBaseBean.getData().getVideos().size() > 1) {
                moduleAcFreeListenRv.setVisibility(View.VISIBLE);
            } else {
                moduleAcFreeListenRv.setVisibility(View.GONE);
            }
            videoList.clear();
            videoListPosition = 0;
            if (freeCourseVideoBeanBaseBean != null && freeCourseVideoBeanBaseBean.getData() != null) {
                videoList.addAll(freeCourseVideoBeanBaseBean.getData().getVideos());
            }
            courseVideoAdapter.notifyDataSetChanged();

            // The first video is selected and started from its stored resume point. Otherwise the
            // player gets an empty path and is stopped.
            if(videoList != null && videoList.size() != 0) {
                //获取播放地址
                videoPath = videoList.get(0).getAppURL();
                //获取上次播放时的播放时间
                videoTime = Long.valueOf(StringUtil.isNull(videoList.get(0).getLastPosition()) ? "0" : videoList.get(0).getLastPosition());
                //保存视频上次播放时间
                moduleAcFreeListenPlayVd.setVideoTime(videoTime);
                //修改选中样式
                courseVideoAdapter.chageSelectedStatus(0);
                moduleAcFreeListenPlayVd.doStart(videoPath, false);
            }else{
                    moduleAcFreeListenPlayVd.doStart("", true);
                    moduleAcFreeListenPlayVd.stopPlayback();
            }
    }

    @Override
    public void showHomeFreeUnitList(CourseBean HomeCourseBean) {
        if (HomeCourseBean.getData() != null && HomeCourseBean.getData().size() != 0) {
            // Courses are appended to courseList, and the first one becomes the current unit. Its
            // handout and play info are then requested as in default mode.
            courseList.addAll(HomeCourseBean.getData());
            homeFreeListenAdapter.notifyDataSetChanged();
            homeFreeListenAdapter.changeState(0);
            unitID = HomeCourseBean.getData().get(0).getID() + "";
            anotherMainHeadCenter.setText(HomeCourseBean.getData().get(0).getName()+"");
             getJy(unitID);
            presenter.getFreeUnitPlayInfo(token, classId, unitID);
        }
    }

    @Override
    public void showLiveClassUnit(BaseBean<List<FreeUnitListBean>> listBeanBaseBean) {
        if (listBeanBaseBean.getData() != null && listBeanBaseBean.getData().size() != 0) {
            liveClassList.addAll(listBeanBaseBean.getData());
            liveClassAdapter.notifyDataSetChanged();
            // livePosition chooses the unit shown first, e.g. a position extra of 2 selects the
            // third entry of the list just received.
            liveClassAdapter.changeState(livePosition);
            unitID = listBeanBaseBean.getData().get(livePosition).getID()+"";
            anotherMainHeadCenter.setText("" + listBeanBaseBean.getData().get(livePosition).getName());
            getJy(unitID);
            // In live mode the videos come inside the unit list itself, so they are played
            // directly with no getFreeUnitPlayInfo request. That also leaves freeCourseVideoBean
            // unset.
            if (listBeanBaseBean.getData().get(livePosition).getVideo().size() > 1) {
                moduleAcFreeListenRv.setVisibility(View.VISIBLE);
            } else {
                moduleAcFreeListenRv.setVisibility(View.GONE);
            }
            videoList.clear();
            videoListPosition = 0;
            videoList.addAll(listBeanBaseBean.getData().get(livePosition).getVideo());
            courseVideoAdapter.notifyDataSetChanged();

            if(videoList != null && videoList.size() != 0) {
                //获取播放地址
                videoPath = videoList.get(0).getAppURL();
                //获取上次播放时的播放时间
                videoTime = Long.valueOf(StringUtil.isNull(videoList.get(0).getLastPosition()) ? "0" : videoList.get(0).getLastPosition());
                //保存视频上次播放时间
                moduleAcFreeListenPlayVd.setVideoTime(videoTime);
                //修改选中样式
                courseVideoAdapter.chageSelectedStatus(0);
                moduleAcFreeListenPlayVd.doStart(videoPath, false);
            }else{
                moduleAcFreeListenPlayVd.doStart("", true);
                moduleAcFreeListenPlayVd.stopPlayback();
            }
        } else {
            // An empty live list only sets the flag that silences later error toasts. The catalog
            // and player stay empty.
            isNullCatalog=true;
        }
     }

    /**
     * The presenter's signal that the unit has no handout. It clears the list and ends the refresh
     * without the toast showJyList would show.
     */
    @Override
    public void showNoJy() {
        JYList.clear();
        coursePlayJyRv.refreshComplete(20);
        mJYAdapter.notifyDataSetChanged();
    }

    /**
     * Empty-practice signal. The list is cleared and the refresh ends with no toast.
     */
    @Override
    public void showNoPractice() {
        practiceList.clear();
        coursePlayPracticeRv.refreshComplete(20);
        mPracticeAdapter.notifyDataSetChanged();
    }

    /**
     * Empty-points signal. Both adapters are notified, the same as in showPointList.
     */
    @Override
    public void showNoPoint() {
        pointList.clear();
        coursePointAdapter.notifyDataSetChanged();
        coursePlayPointRv.refreshComplete(20);
        mPointAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the question screen for a downloaded paper. It passes the current classId and unitID,
     * an empty course id and the RESTART action.
     */
    private void goQuestionAty(PaperBean baseBean) {
        Intent intent = new Intent(this, PaperQuestionsActivity.class);
        intent.putExtra("PaperID",baseBean.getID());
        intent.putExtra("PaperName",baseBean.getName());
        intent.putExtra("flag","0");
        intent.putExtra("ClassID",classId);
        intent.putExtra("CourseID","");
        intent.putExtra("unitID",unitID);
        intent.putExtra("action", "RESTART");
        goToNextActivity(intent);
    }

    @Override
    public void dataFailed(String errorCode, String msg) {
        dismissLoadingDialog();
        // A message is always sent. Only a "loginout" error code gives it code 102, which opens
        // the re-login dialog. Other codes keep what at 0, which the handler ignores.
        Message message = handler.obtainMessage();
        message.obj = msg;
        if (TextUtils.equals("loginout", errorCode)) {
            message.what = 102;
        } else {
            // Errors are toasted unless an empty live-class list set isNullCatalog earlier.
            if(!isNullCatalog){
                ToastUtil.show(this, msg);
            }
            // Ends the refresh of whichever list selectType names, so a failed load doesn't leave
            // the header spinning. The note tab has no refresh to end.
            if ("practice".equals(selectType)) {
                coursePlayPracticeRv.refreshComplete(20);
                mPracticeAdapter.notifyDataSetChanged();
            } else if ("point".equals(selectType)) {
                coursePlayPointRv.refreshComplete(20);
                mPointAdapter.notifyDataSetChanged();
            } else if ("JY".equals(selectType)) {
                coursePlayJyRv.refreshComplete(20);
                mJYAdapter.notifyDataSetChanged();
            }
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String error) {
        // Same handling as dataFailed's non-login path, but no message is sent to the handler.
        dismissLoadingDialog();
        if(!isNullCatalog){
            ToastUtil.show(this, error);
        }
        if ("practice".equals(selectType)) {
            coursePlayPracticeRv.refreshComplete(20);
            mPracticeAdapter.notifyDataSetChanged();
        } else if ("point".equals(selectType)) {
            coursePlayPointRv.refreshComplete(20);
            mPointAdapter.notifyDataSetChanged();
        } else if ("JY".equals(selectType)) {
            coursePlayJyRv.refreshComplete(20);
            mJYAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Before switching, the position of the video being left is written back into its list entry,
     * so returning to it later resumes from there instead of from the value loaded with the list.
     * videoListPosition is reset to 0 whenever a new video list is loaded.
     */
    @Override
    public void onItemClickListener(int position) {
        //存储播放时间防止切换视频时上一次的视频时间被覆盖
        videoList.get(videoListPosition).setLastPosition(moduleAcFreeListenPlayVd.getVideoTime() + "");
        // The index moves only after the leaving video's time is stored. Storing it later would
        // write the player's time into the new entry.
        videoListPosition = position;
        //修改选中样式
        courseVideoAdapter.chageSelectedStatus(position);
        // chageSelectedStatus only records the new selection, and the adapter is then notified to
        // redraw the highlight.
        courseVideoAdapter.notifyDataSetChanged();
        //播放地址处理
        videoPath = videoList.get(position).getAppURL();
        // Resumes from the time stored for this entry. That is either the value loaded with the
        // list or one written back by an earlier switch.
        videoTime = Long.valueOf(StringUtil.isNull(videoList.get(position).getLastPosition()) ? "0" : videoList.get(position).getLastPosition());
        //保存视频上次播放时间
        moduleAcFreeListenPlayVd.setVideoTime(videoTime);

        moduleAcFreeListenPlayVd.doStart(videoPath, false);
    }

    //子目录点击
    @Override
    public void freeLisenClickListener(int pos) {
        // Default-mode drawer click. It makes the tapped unit current, retitles the screen and
        // loads its handout and play info.
        unitID = unitList.get(pos).getID() + "";
        moduleAcFreeListenDrawlayout.closeDrawers();
        anotherMainHeadCenter.setText(unitList.get(pos).getName());
        getJy(unitID);
        presenter.getFreeUnitPlayInfo(token, classId, unitID);

        // Switches to the handout tab because getJy above has just reloaded that tab's list.
        setSelect(0);
        freeListenAdapter.changeState(pos);
        freeListenAdapter.notifyDataSetChanged();
        moduleAcFreeListenDrawlayout.closeDrawers();
    }

    @Override
    public void answerQuestion(int position) {
        // tmpPos is kept so that showPracticePaper marks the right list item. The loading dialog
        // closes in showPracticePaper, dataFailed or dataError.
        tmpPos = position;
        paperId = practiceList.get(tmpPos).getID();
        showLoadingDialog(true, "请稍后");
        getNewDownloadPaper(paperId, "2", "");
    }

    public void getNewDownloadPaper(String paperId, String sType, String unitType) {
        // Besides the paper id and sType, the request carries userName, the current unitID and
        // classId, and several fixed values.
        presenter.getNewDownLoadPaperData(userName, paperId, "0", unitID, classId, "", sType, unitType, "Y", "");
    }

    /**
     * 横竖屏切换 实现方法
     */
    @Override
    public void setRequestedOrientation() {
        // Called by the player's fullscreen toggle. A landscape screen is turned portrait and the
        // normal layout restored. A portrait screen is turned landscape, with the player in
        // fullscreen and everything else hidden.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Portrait();
        }
        //切换为横屏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            HorizontalScreen();
        }
    }

    //返回键 全屏切换竖屏
    @Override
    public void backBtn() {
        // The player's back button leaves fullscreen when in landscape and closes the screen only
        // when already portrait.
        setFinishThisActivity();
    }

    /**
     * 横屏点击效果
     */
    private void HorizontalScreen() {
        // Hides the title, the video strip, the catalog button and the tab panels, and adds
        // FLAG_FULLSCREEN so the status bar is hidden too. Portrait undoes each step.
        moduleAcFreeListenPlayVd.horizontalScreen();
        titleHeadLl.setVisibility(View.GONE);
        spaceLinear.setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        moduleAcFreeListenRv.setVisibility(View.GONE);
        moduleAcFreeListenShowCatalogIv.setVisibility(View.GONE);
        moduleAcFreeListenMiddleContentLl.setVisibility(View.GONE);
        titleHeadLl.setVisibility(View.GONE);
        frameLayout.setBackgroundColor(getResources().getColor(R.color.pur_black));
    }

    /**
     * 竖屏点击效果
     */
    private void Portrait() {
        moduleAcFreeListenMiddleContentLl.setVisibility(View.VISIBLE);
        moduleAcFreePointDetailWb.setVisibility(View.GONE);
        titleHeadLl.setVisibility(View.VISIBLE);
        spaceLinear.setVisibility(View.INVISIBLE);

        // The strip returns only when the last play info held more than one video. In live mode
        // freeCourseVideoBean is never set, so the strip stays hidden here.
        if (freeCourseVideoBean!=null&&freeCourseVideoBean.getData() != null && freeCourseVideoBean.getData().getVideos().size() > 1) {
            moduleAcFreeListenRv.setVisibility(View.VISIBLE);
        } else {
            moduleAcFreeListenRv.setVisibility(View.GONE);
        }
        moduleAcFreeListenMiddleContentLl.setVisibility(View.VISIBLE);
        titleHeadLl.setVisibility(View.VISIBLE);
        moduleAcFreeListenPlayVd.portrait();
        moduleAcFreeListenShowCatalogIv.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(getResources().getColor(R.color.background_color));
        // Clearing FLAG_FULLSCREEN brings the status bar back, undoing HorizontalScreen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * ===Description~~检查是否有笔记
     */
    public void getCheckNote(String unitId) {
        // Reply arrives in showCheckNoteRes, which fills the editor and records noteId.
        presenter.getFreeNoteDetail(token, classId, unitId);
    }

    /**
     * ===Description~~新增或修改笔记
     */
    public void getSaveNote(String unitId, String s, String noteId) {
        // A note over 1000 characters is refused with a toast and no request. For example, 1001
        // characters after trimming is rejected, and exactly 1000 is sent. length() counts UTF-16
        // units.
        if (s.length() > 1000) {
            ToastUtil.show(this, "笔记字数不能超过1000字");
            return;
        }
        // noteId is the value showCheckNoteRes recorded. It is empty when no note was found for
        // the unit.
        presenter.getFreeSubmitNote(token, classId, unitId, s, noteId);
    }


    @OnClick({R.id.module_ac_free_listen_show_catalog_iv, R.id.another_main_head_left, R.id.module_ac_free_listen_close, R.id.course_play_note_save_tv, R.id.course_play_content_note_rl, R.id.course_play_content_point_rl, R.id.course_play_content_practice_rl, R.id.course_play_content_jy_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.another_main_head_left:
                setFinishThisActivity();
                break;

            case R.id.module_ac_free_listen_close:
                moduleAcFreeListenDrawlayout.closeDrawers();
                break;

            case R.id.module_ac_free_listen_show_catalog_iv:
                // The keyboard is hidden before the drawer opens. setSelect(4) then highlights the
                // catalog heading and shows both catalog lists.
                SoftKeyboardUtil.hideSoftKeyboard(this);
                moduleAcFreeListenDrawlayout.openDrawer(Gravity.LEFT);
                setSelect(4);
                break;
            case R.id.course_play_content_jy_rl:
                setSelect(0);
                getJy(unitID);
                break;
            case R.id.course_play_content_note_rl:
                // setSelect(3) leaves selectType unchanged, so an error during the note load ends
                // the refresh of the previously selected list.
                setSelect(3);
                getCheckNote(unitID);
                Log.e("okhttp", "onClick===: "+unitID );
                break;
            case R.id.course_play_content_point_rl:
                setSelect(1);
                getPointList(unitID);
                break;
            case R.id.course_play_content_practice_rl:
                setSelect(2);
                getPracticeList(unitID);
                break;
            case R.id.course_play_note_save_tv:
                // The trimmed text is checked here, so a note of only spaces is rejected before
                // getSaveNote's length check.
                String content = coursePlayNoteEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(this, "输入笔记不能为空");
                    return;
                }
                SoftKeyboardUtil.hideSoftKeyboard(this);
                getSaveNote(unitID, content, noteId);
                break;
        }
    }

    /**
     * 返回 切换竖屏
     */
    private void setFinishThisActivity() {
        // In landscape, back only returns to portrait. In portrait the player gets its back call
        // and the activity finishes.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Portrait();
        } else {
            moduleAcFreeListenPlayVd.onBackPressed();
            finishThisActivity();
        }
    }

    /**
     * Cases 0 to 3 show one content panel, hide the other three and highlight that tab's title and
     * underline. Case 4 only highlights the drawer's catalog and leaves the panels as they are.
     * Any other value does nothing.
     */
    public void setSelect(int i) {
        switch (i) {
            case 0:
                //讲义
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
                //考点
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
                //模拟练习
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
            case 3:
                //笔记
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
            case 4:
                // Shows both catalog RecyclerViews and the catalog underline whenever the drawer
                // is opened.
                moduleAcFreeListenListCatalogTv.setTextColor(getResources().getColor(R.color.tab_selected));
                moduleAcFreeListenListCatalogLine.setVisibility(View.VISIBLE);
                moduleAcFreeListenCatalogRv.setVisibility(View.VISIBLE);
                moduleAcFreeListenCatalogUnbuyRv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_listen_play;
    }

    @Override
    protected FdbFreeListenContract.IFreeListenPresenter createPresenter() {
        return new FdbFreeListenPresenter();
    }

    @Override
    public void onBackPressed() {
        // Unlike backBtn, the system back key always finishes, even in landscape. onPause then
        // requests portrait because the activity is finishing.
        moduleAcFreeListenPlayVd.onBackPressed();
        finishThisActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //前台恢复时
        moduleAcFreeListenPlayVd.onResume();
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed before the activity's own teardown. The Otto unregister pairs
        // with the register in initView.
        moduleAcFreeListenPlayVd.onDestroy();
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停时
        moduleAcFreeListenPlayVd.onPause();
        // When the activity is finishing, portrait is requested so the screen doesn't leave in
        // landscape.
        if (isFinishing()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void childOnItemClick(DirectorysBean directorysBean, int position) {

    }

    @Override
    public void unitOnItemClick(DirectorysBean directorysBean, int position) {

    }

    @Override
    public void onUploadSchedule() {

    }

    /**
     * Home-mode drawer click. It matches freeLisenClickListener but reads courseList and uses the
     * home adapter.
     */
    @Override
    public void hFreeListenerClick(int pos) {
        unitID = courseList.get(pos).getID() + "";
        anotherMainHeadCenter.setText(courseList.get(pos).getName() + "");
        homeFreeListenAdapter.changeState(pos);
        getJy(unitID);
        setSelect(0);
        presenter.getFreeUnitPlayInfo(token, classId, unitID);
        moduleAcFreeListenDrawlayout.closeDrawers();
    }

    @Override
    public void liveClassClicker(int pos) {
        // A unit whose isFree is "0" opens the buy dialog, and the current unit and video stay as
        // they were.
        if("0".equals(liveClassList.get(pos).getIsFree())){
            showBuyDialog();
        }else{
            unitID = liveClassList.get(pos).getID() + "";
            anotherMainHeadCenter.setText(liveClassList.get(pos).getName() + "");
            liveClassAdapter.changeState(pos);
            getJy(unitID);
            setSelect(0);
            // As in showLiveClassUnit, the strip shows only for more than one video, and the
            // unit's own videos replace the list with the index reset to 0.
            if (liveClassList.get(pos).getVideo().size() > 1) {
                moduleAcFreeListenRv.setVisibility(View.VISIBLE);
            } else {
                moduleAcFreeListenRv.setVisibility(View.GONE);
            }
            videoList.clear();
            videoListPosition = 0;
            videoList.addAll(liveClassList.get(pos).getVideo());
            courseVideoAdapter.notifyDataSetChanged();

            if(videoList != null && videoList.size() != 0) {
                //获取播放地址
                videoPath = videoList.get(0).getAppURL();
                //获取上次播放时的播放时间
                videoTime = Long.valueOf(StringUtil.isNull(videoList.get(0).getLastPosition()) ? "0" : videoList.get(0).getLastPosition());
                //保存视频上次播放时间
                moduleAcFreeListenPlayVd.setVideoTime(videoTime);
                //修改选中样式
                courseVideoAdapter.chageSelectedStatus(0);
                moduleAcFreeListenPlayVd.doStart(videoPath, false);
            }else{
                moduleAcFreeListenPlayVd.doStart("", true);
                moduleAcFreeListenPlayVd.stopPlayback();
            }
            // The drawer closes only after a switch. When the buy dialog opens instead, the drawer
            // stays open behind it.
            moduleAcFreeListenDrawlayout.closeDrawers();
        }
    }

    public void showBuyDialog() {
        // Two-button dialog. Only btnType 10011 posts a JumpToShopEvent on the EventBus and
        // finishes this screen. Any other button leaves the screen as it is.
        DialogUtils.showTwoButtonDialog(this, getResources().getString(R.string.continue_review_txt), "去购买", "取消", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int btnType) {
                if (btnType == 10011) {
                    JumpToShopEvent event = new JumpToShopEvent();
                    EventBus.getDefault().post(event);
                    finish();
                }
            }
        }, 1);
    }

}
