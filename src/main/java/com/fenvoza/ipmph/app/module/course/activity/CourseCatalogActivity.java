/*
 * Shows the catalog of one course, loaded from the server, and opens the screen that matches each
 * entry the user taps. initView reads the course context from the launching Intent and turns
 * missing values into "". It then sets up the list and, when online, uploads video progress saved
 * on the device. onResume asks the presenter for the catalog, and showCatalogList fills the list
 * that the adapter already holds. The adapter calls back into the click methods, which send the
 * stored identifiers to MicroPointActivity, ExaminationOrMicPointActivity or CoursePlayActivity,
 * chosen by courseType. A "loginout" failure goes through the Handler to a re-login dialog, and
 * both that dialog and an Otto event of type 3 read the token again and reload the catalog.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseMVPActivity;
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
import com.fenvoza.ipmph.app.bean.UploadvideoscheduleBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.course.adapter.CourseCatalogBuyAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseDownloadListAdapter;
import com.fenvoza.ipmph.app.module.course.presenter.PurchasedCourseContract;
import com.fenvoza.ipmph.app.module.course.presenter.PurchasedCoursePresenter;
import com.fenvoza.ipmph.app.module.point.ui.ExaminationOrMicPointActivity;
import com.fenvoza.ipmph.app.module.point.ui.MicroPointActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.FileDownloadManager;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.utils.VideoScheduleLocalDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view and as the click listener for both catalog adapters;
 * createPresenter supplies the presenter that the base class exposes as presenter.
 */
public class CourseCatalogActivity extends BaseMVPActivity<PurchasedCoursePresenter> implements PurchasedCourseContract.IPurchasedCourseView, CourseCatalogBuyAdapter.CatalogOnItemClick, CourseDownloadListAdapter.DownloadOnItemClick {


    @BindView(R.id.another_main_head_left)
    ImageButton anotherMainHeadLeft;
    @BindView(R.id.another_main_head_center)
    TextView anotherMainHeadCenter;
    @BindView(R.id.another_main_head_right)
    ImageButton anotherMainHeadRight;
    @BindView(R.id.title_header)
    RelativeLayout titleHeader;
    @BindView(R.id.ivDownloadCenter)
    ImageView ivDownloadCenter;
    @BindView(R.id.rel_lv_course_purchase_percent)
    TextView relLvCoursePurchasePercent;
    @BindView(R.id.rel_lv_course_purchase_pb)
    ProgressBar relLvCoursePurchasePb;
    @BindView(R.id.ac_course_play_catalog_title_tv)
    TextView acCoursePlayCatalogTitleTv;
    @BindView(R.id.ac_course_play_catalog_title_rl)
    RelativeLayout acCoursePlayCatalogTitleRl;
    @BindView(R.id.ac_course_play_catalog_rv)
    RecyclerView acCoursePlayCatalogRv;
    @BindView(R.id.ac_course_play_catalog_ll)
    LinearLayout acCoursePlayCatalogLl;


    /**
     * The context fields below are filled from Intent extras in initView, where each null becomes
     * "" so that string comparisons and extras later on never see null; courseName, token and
     * examType are not normalised this way.
     */
    private String courseId;
    String activityId = "";
    String className;
    String stageID;
    String unitId; //章节id
    /**
     * courseType picks the route for every click: "4" or "5" opens MicroPointActivity, "3" opens
     * ExaminationOrMicPointActivity, and any other value opens CoursePlayActivity.
     */
    String courseType = "";
    String noticeMsg;
    private String token;
    /**
     * This is the same list instance that is handed to CourseCatalogBuyAdapter, so showCatalogList
     * must change it in place; giving the field a new list would leave the adapter showing the old
     * one.
     */
    List<DirectorysBean> catalogList;
    CourseCatalogBuyAdapter catalogBuyAdapter;

    private String examType;
    private String courseName;
    String orgFlag = "";

    /**
     * mExpMap is shared with the adapter, and before each child or download launch it is wrapped
     * in expMapBean and passed as the "expMap" extra.
     */
    private Map<String, Boolean> mExpMap = new HashMap<>();
    private ExpMapBean expMapBean = new ExpMapBean();

    /**
     * mDownLoadExpMap is never given to the adapter; it only reaches other screens through
     * expDownLoadMapBean as the "expDownloadMap" extra.
     */
    private Map<String, Boolean> mDownLoadExpMap = new HashMap<>();
    private ExpMapBean expDownLoadMapBean = new ExpMapBean();


    private ArrayList<FileDownloadManager.BindDownloadUpdater> updaterList = new ArrayList<>();
    private String classId;
    private String isAllowedDownload;
    /**
     * These are the message codes for the Handler below; CODE_TO_LOGIN is given to ReLoginUtils
     * together with the handler so the dialog can post it back here.
     */
    private final int CODE_OUT_LOGIN = 102;
    private final int CODE_TO_LOGIN = 103;

    /**
     * The Handler processes the re-login round trip; the callback returns false, so
     * Handler.handleMessage still runs after it (its default does nothing).
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_OUT_LOGIN:
                    String msgos = (String) msg.obj;
                    // The message text comes from dataFailed; passing the handler and
                    // CODE_TO_LOGIN lets the dialog report back when re-login finishes.
                    ReLoginUtils.init(CourseCatalogActivity.this).showReLoginDialog(msgos, handler, CODE_TO_LOGIN);
                    break;
                case CODE_TO_LOGIN:
                    // The token is read again from Config before reloading so the catalog request
                    // carries the current stored value, not the one cached in this field.
                    token = Config.getValue(CourseCatalogActivity.this, "token");
                    getCatalogList();
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    @Override
    protected int getLayoutId() {
        return R.layout.a_course_catalog;
    }

    @Override
    public void initView() {
        // The loading dialog stays up until showCatalogList, showLiveLogin, dataFailed or
        // dataError dismisses it.
        showLoadingDialog(true,"");
        courseName= getIntent().getStringExtra("courseName");
        token = Config.getValue(CourseCatalogActivity.this,"token");
        // examType comes from the current user and is sent both with the catalog request and with
        // the progress upload.
        examType= IpmphApp.getInstance().getUser_2().getExamType();
        courseId = getIntent().getStringExtra("courseId");
        // Each extra in turn is read and then replaced by "" when StringUtil.isNull reports it
        // missing.
        courseId = StringUtil.isNull(courseId) ? "" : courseId;
        classId = getIntent().getStringExtra("classId");
        classId = StringUtil.isNull(classId) ? "" : classId;
        stageID = getIntent().getStringExtra("stageID");
        stageID = StringUtil.isNull(stageID) ? "" : stageID;
        activityId = getIntent().getStringExtra("activityId");
        activityId = StringUtil.isNull(activityId) ? "" : activityId;
        courseType = getIntent().getStringExtra("courseType");
        courseType = StringUtil.isNull(courseType) ? "" : courseType;
        unitId = getIntent().getStringExtra("courseUnitId");
        unitId = StringUtil.isNull(unitId) ? "" : unitId;
        orgFlag = getIntent().getStringExtra("orgFlag");
        orgFlag = StringUtil.isNull(orgFlag) ? "" : orgFlag;
        noticeMsg = getIntent().getStringExtra("msg");
        noticeMsg = StringUtil.isNull(noticeMsg) ? "" : noticeMsg;

        className = getIntent().getStringExtra("className");
        className = StringUtil.isNull(className) ? "" : className;


        anotherMainHeadRight.setVisibility(View.GONE);
        // A TextView marquee only scrolls while the view is selected and single-line; a repeat
        // limit of -1 makes it scroll without end for long course names.
        anotherMainHeadCenter.setSelected(true);
        anotherMainHeadCenter.setSingleLine(true);
        anotherMainHeadCenter.setHorizontallyScrolling(true);
        anotherMainHeadCenter.setMarqueeRepeatLimit(-1);
        // The name from the Intent is shown first; showCatalogList later overwrites it with the
        // name the server returns.
        anotherMainHeadCenter.setText(courseName);

        // Registered here and unregistered in onDestroy, so updateData receives events only while
        // the activity exists.
        OttoBus.getInstance().register(this);
        //初始化目录列表
        initCatalogRv();
        // Without a network the saved progress records stay on the device and are tried again the
        // next time this screen is created while online.
        if (NetworkUtil.isNetworkConnected(CourseCatalogActivity.this)) {
            batchUploadVideoSchedule();
        }
        // The download icon is made visible for every type except "3"; for "3" it keeps the
        // visibility set in the layout.
        if(!"3".equals(this.courseType)){
            ivDownloadCenter.setVisibility(View.VISIBLE);
        }

        ivDownloadCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For "4" or "5" this opens MicroPointActivity; for "3" the inner check does
                // nothing; for any other value it opens CoursePlayActivity. Both launches pass
                // zeroes and empty strings in place of a specific unit, plus "down" set to "Y".
                if (!"4".equals(courseType) && !"5".equals(courseType)) {
                    if (!"3".equals(courseType)) {

                        Intent intentDownload = new Intent(CourseCatalogActivity.this, CoursePlayActivity.class);
                        intentDownload.putExtra("courseID", courseId);
                        intentDownload.putExtra("unitID", 0);
                        intentDownload.putExtra("courseUnitId", unitId);
                        intentDownload.putExtra("classId", classId);
                        intentDownload.putExtra("activityId", activityId);
                        intentDownload.putExtra("direId", 0);
                        intentDownload.putExtra("stageID", stageID);
                        intentDownload.putExtra("unitName", "");
                        intentDownload.putExtra("courseUnitName", courseName);
                        intentDownload.putExtra("down", "Y");
                        intentDownload.putExtra("isAllowedDownload",isAllowedDownload);
                        startActivity(intentDownload);
                    }
                }  else {
                    Intent intentDownload = new Intent(CourseCatalogActivity.this, MicroPointActivity.class);
                    intentDownload.putExtra("type",courseType);
                    intentDownload.putExtra("courseId", courseId);
                    intentDownload.putExtra("activityId", activityId);
                    intentDownload.putExtra("courseUnitId", unitId);
                    intentDownload.putExtra("classId", classId);
                    intentDownload.putExtra("courseName", "");
                    intentDownload.putExtra("pointId", 0);
                    intentDownload.putExtra("videoPath", "");
                    intentDownload.putExtra("stageID", stageID);
                    intentDownload.putExtra("microId", 0);
                    intentDownload.putExtra("lastPosition", "");
                    intentDownload.putExtra("maxPosition", 0);
                    intentDownload.putExtra("unitID", 0);
                    intentDownload.putExtra("isAllowedDownload", isAllowedDownload);
                    intentDownload.putExtra("down", "Y");

                    startActivity(intentDownload);
                }
            }
        });

    }


    /**
     * 批量上传播放进度
     */
    public void batchUploadVideoSchedule() {
        // When no progress is stored locally (null or an empty list) the method returns without
        // making a request.
        List<UploadvideoscheduleBean> uploadvideoscheduleList = VideoScheduleLocalDataSource.getVideoSchedule();
        if (uploadvideoscheduleList == null || uploadvideoscheduleList.size() == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < uploadvideoscheduleList.size(); i++) {
            JSONObject scheduleObj = new JSONObject();
            try {
                // Type 0 records send course-video fields, and activityId and classId are left out
                // when they are 0; type 4 records send micro-course fields. Any other type adds an
                // empty object. For example, one type 0 record with classId 0 and one type 4
                // record give a two-element array, where the first has no classId key and the
                // second has pointId and microCourseId.
                switch (uploadvideoscheduleList.get(i).getType()) {
                    case 0:
                        if (uploadvideoscheduleList.get(i).getActivityId() != 0) {
                            scheduleObj.put("activityId", uploadvideoscheduleList.get(i).getActivityId());
                        }
                        if (uploadvideoscheduleList.get(i).getClassId() != 0) {
                            scheduleObj.put("classId", uploadvideoscheduleList.get(i).getClassId());
                        }
                        scheduleObj.put("videoId", uploadvideoscheduleList.get(i).getVideoId());
                        scheduleObj.put("courseUnitId", uploadvideoscheduleList.get(i).getCourseUnitId());
                        scheduleObj.put("position", uploadvideoscheduleList.get(i).getPosition());
                        scheduleObj.put("courseId", uploadvideoscheduleList.get(i).getCourseId());
                        scheduleObj.put("lastTime", uploadvideoscheduleList.get(i).getLastTime());
                        scheduleObj.put("videoType", "hd");
                        scheduleObj.put("videoSuffix", "flv");
                        break;
                    case 4://微课
                        scheduleObj.put("videoId", uploadvideoscheduleList.get(i).getVideoId());
                        scheduleObj.put("pointId", uploadvideoscheduleList.get(i).getPointId());
                        scheduleObj.put("microCourseId", uploadvideoscheduleList.get(i).getMicroCourseId());
                        scheduleObj.put("position", uploadvideoscheduleList.get(i).getPosition());
                        scheduleObj.put("courseId", uploadvideoscheduleList.get(i).getCourseId());
                        scheduleObj.put("lastTime", uploadvideoscheduleList.get(i).getLastTime());
                        scheduleObj.put("videoType", "hd");
                        scheduleObj.put("videoSuffix", "flv");
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(scheduleObj);
        }
        // The whole array goes to the server as one JSON string, together with the token and the
        // user's exam type.
        String temp = jsonArray.toString();

        presenter.batchUploadVideoSchedule(token, IpmphApp.getInstance().getUser_2().getExamType(), temp);
        // The local records are deleted in showbatchUploadVideoSchedule once the upload succeeds.

    }




    public void initCatalogRv() {
        // Builds a vertical list and creates the adapter over an empty catalogList; this has to
        // run before a catalog result arrives, because showCatalogList writes into that list and
        // notifies this adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        acCoursePlayCatalogRv.setLayoutManager(layoutManager);
        catalogList = new ArrayList<>();

        catalogBuyAdapter = new CourseCatalogBuyAdapter(this, catalogList, mExpMap);
        catalogBuyAdapter.setCatalogOnItemClick(this);
        acCoursePlayCatalogRv.setAdapter(catalogBuyAdapter);
    }

    /**
     * Called from onResume, from the Handler after re-login and from updateData; each call sends
     * all the context identifiers that initView stored.
     */
    private void getCatalogList() {


        presenter.getCourseCatalogList(token, courseId, examType, classId, activityId, unitId, stageID);

    }

    /**
     * Required by the view contract; this screen does nothing with these results.
     */
    @Override
    public void showDownloadList(BaseBean<List<DirectorysBean>> downloadListBaseBean) {

    }

    @Override
    public void showPurchaseCourseData(CommonCourseBean commonCourseBean) {

    }



    @Override
    public void showCatalogList(CourseCatalogBuyBean fileCatalogBean) {
        // The list is cleared first because the catalog reloads on every onResume, so otherwise
        // the entries would pile up. When getData() is null the list stays empty and the adapter
        // is not notified.
        dismissLoadingDialog();
        catalogList.clear();
        if (null != fileCatalogBean.getData()) {
            anotherMainHeadCenter.setText(fileCatalogBean.getData().getCourseName() + "");
            if (fileCatalogBean.getData().getPercent() != null  && StringUtil.isNotEmpty( fileCatalogBean.getData().getPercent())){
                // The text before the first "%" becomes the progress bar value, for example "45%"
                // gives "45" and so 45, and the original text is shown unchanged beside the bar.
                int    progress = Integer.parseInt(fileCatalogBean.getData().getPercent().split("%")[0]);
                relLvCoursePurchasePb.setProgress(progress);
                relLvCoursePurchasePercent.setText(fileCatalogBean.getData().getPercent());

            }


            // Types "3", "4" and "5" list the point directories; every other type lists the
            // regular directories. An absent or empty list adds nothing.
            if ("3".equals(courseType) || "4".equals(courseType)  || "5".equals(courseType)) {
                if ((fileCatalogBean.getData().getPointDirectorys() != null && fileCatalogBean.getData().getPointDirectorys().size() != 0)) {
                    catalogList.addAll(fileCatalogBean.getData().getPointDirectorys());
                }

            } else {
                if ((fileCatalogBean.getData().getDirectorys() != null && fileCatalogBean.getData().getDirectorys().size() != 0)) {
                    catalogList.addAll(fileCatalogBean.getData().getDirectorys());
                }
            }
            catalogBuyAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void showNoteList(CourseNotesListBean courseNotesListBean) {

    }

    @Override
    public void showDoubtsList(RelatedIssuesBean relatedIssuesBean) {

    }

    @Override
    public void showbatchUploadVideoSchedule(BaseBean baseBean) {
        // The locally stored progress is cleared after the batch upload reports back, so those
        // records are not sent again.
        VideoScheduleLocalDataSource.deleteVideoSchedule();
    }

    @Override
    public void showLiveLogin(String webUrl, String roomid) {
        dismissLoadingDialog();
        Intent intent = new Intent(CourseCatalogActivity.this, LiveWebActivity.class);
        // The room id is added with "&", so webUrl has to already contain a query string; for
        // example "…?k=v" becomes "…?k=v&roomid=" followed by the id.
        intent.putExtra("link", webUrl + "&roomid=" + roomid);
        startActivity(intent);
    }

    @Override
    public void dataFailed(String tag, String message) {
        dismissLoadingDialog();
        // The message always carries the text. For "loginout" it is sent with CODE_OUT_LOGIN,
        // which opens the re-login dialog. For any other tag the user sees a toast, and the
        // message, still with what 0, falls to the Handler's default case.
        Message msg = handler.obtainMessage();
        msg.obj = message;
        if (TextUtils.equals("loginout", tag)) {
            msg.what = CODE_OUT_LOGIN;
        } else {
            ToastUtil.show(CourseCatalogActivity.this, message);
        }
        handler.sendMessage(msg);
    }

    @Override
    public void dataError(String message) {
        dismissLoadingDialog();
        ToastUtil.show(CourseCatalogActivity.this, message);
    }

    @Override
    protected PurchasedCoursePresenter createPresenter() {
        return new PurchasedCoursePresenter();
    }

    @Override
    public void unitOnItemClick(DirectorysBean bean, int position) {

        String pointId = String.valueOf(bean.getID());
        String appURL = bean.getAppURL();
        String directorys_DirectoryID = bean.getDirectoryID();

        if ("4".equals(courseType) || "5".equals(courseType)) {

            Intent intent=new Intent(this, MicroPointActivity.class);
            intent.putExtra("type",courseType);
            intent.putExtra("courseId",courseId);
            intent.putExtra("activityId",activityId);
            intent.putExtra("courseUnitId",unitId);
            intent.putExtra("classId",classId);
            intent.putExtra("courseName",bean.getName());
            intent.putExtra("pointId",pointId);
            intent.putExtra("videoPath",appURL);
            intent.putExtra("microId",bean.getMicrosID());
            intent.putExtra("lastPosition",bean.getLastPosition());
            intent.putExtra("maxPosition",bean.getLength());
            intent.putExtra("isAllowedDownload",isAllowedDownload);
            intent.putExtra("stageID",stageID);
            startActivity(intent);
        } else if ("3".equals(courseType)) {
            Intent intent=new Intent(this, ExaminationOrMicPointActivity.class);
            intent.putExtra("type",courseType);
            intent.putExtra("courseId",courseId);
            intent.putExtra("activityId",activityId);
            intent.putExtra("courseUnitId",unitId);
            intent.putExtra("classId",classId);
            intent.putExtra("unitID",bean.getID());
            intent.putExtra("stageID",stageID);
            intent.putExtra("pointId",pointId+"");
            intent.putExtra("courseName",courseName);
            startActivity(intent);
        } else {

            if ((bean.getChildren() != null && bean.getChildren().size() != 0) || (bean.getUnits() != null && bean.getUnits().size() != 0)) {
                Intent intent=new Intent(this, CoursePlayActivity.class);
                intent.putExtra("courseID",courseId);
                intent.putExtra("unitID",bean.getID());
                intent.putExtra("courseUnitId",unitId);
                intent.putExtra("classId",classId);
                intent.putExtra("activityId",activityId);
                intent.putExtra("stageID",stageID);
                intent.putExtra("direId",directorys_DirectoryID);
                intent.putExtra("unitName",bean.getName());
                intent.putExtra("courseUnitName",courseName);
                intent.putExtra("isAllowedDownload",isAllowedDownload);
                intent.putExtra("isNewUnit",bean.getIsNewUnit());
                startActivity(intent);


            } else {
                ToastUtil.show(CourseCatalogActivity.this, "该目录下无资源");
            }
        }
    }

    @Override
    public void childOnItemClick(DirectorysBean bean, int position) {

        // The wrapper beans get the current maps again on each click, so the extras carry the
        // expansion state as it is at that moment.
        expMapBean.setmExpMap(mExpMap);
        expDownLoadMapBean.setmExpMap(mDownLoadExpMap);

        String pointId = String.valueOf(bean.getID());
        String appURL = bean.getAppURL();
        String directorys_DirectoryID = bean.getDirectoryID();

        if ("4".equals(courseType) || "5".equals(courseType)) {
            Intent intent=new Intent(this, MicroPointActivity.class);
            intent.putExtra("type",courseType);
            intent.putExtra("courseId",courseId);
            intent.putExtra("activityId",activityId);
            intent.putExtra("courseUnitId",unitId);
            intent.putExtra("classId",classId);
            intent.putExtra("courseName",bean.getName());
            intent.putExtra("pointId",pointId);
            intent.putExtra("videoPath",appURL);
            intent.putExtra("stageID",stageID);
            intent.putExtra("microId",bean.getMicrosID());
            // Here lastPosition is sent as a String, while unitOnItemClick passes the bean's value
            // as returned.
            intent.putExtra("lastPosition",bean.getLastPosition() + "");
            intent.putExtra("maxPosition",bean.getLength());
            intent.putExtra("unitID",bean.getID());
            intent.putExtra("isAllowedDownload",isAllowedDownload);
            intent.putExtra("expDownloadMap",expDownLoadMapBean);//下载对象map
            intent.putExtra("expMap",expMapBean);//播放对象map

            startActivity(intent);
        } else if ("3".equals(courseType)) {

            Intent intent=new Intent(this, ExaminationOrMicPointActivity.class);
            intent.putExtra("type",courseType);
            intent.putExtra("courseId",courseId);
            intent.putExtra("activityId",activityId);
            intent.putExtra("courseUnitId",unitId);
            intent.putExtra("classId",classId);
            intent.putExtra("unitID",bean.getID());
            intent.putExtra("stageID",stageID);
            intent.putExtra("pointId",bean.getID());
            intent.putExtra("name",bean.getName());
            intent.putExtra("courseName",courseName);
            intent.putExtra("expMap",expMapBean);

            startActivity(intent);
        } else {

            //默认点击单元，进入视频详情页面
            Intent intent=new Intent(this, CoursePlayActivity.class);
            intent.putExtra("courseID",courseId);
            intent.putExtra("unitID",bean.getID());
            intent.putExtra("courseUnitId",unitId);
            intent.putExtra("classId",classId);
            intent.putExtra("activityId",activityId);
            intent.putExtra("direId",directorys_DirectoryID);
            intent.putExtra("stageID",stageID);
            intent.putExtra("unitName",bean.getName());
            intent.putExtra("courseUnitName",courseName);
            intent.putExtra("isAllowedDownload",isAllowedDownload);
            intent.putExtra("expMap",expMapBean);
            intent.putExtra("expDownloadMap",expDownLoadMapBean);
            intent.putExtra("isNewUnit",bean.getIsNewUnit());
            startActivity(intent);
        }
    }

    @Override
    public void liveOnItemClick(DirectorysBean bean) {
        // The dialog stays up until showLiveLogin opens the live page or a failure callback
        // dismisses it.
        showLoadingDialog(true,"");
        presenter.getLiveLogin(bean.getLiveRoomID());
    }

    @Override
    public void unitOnItemClickDownload(DirectorysBean bean, int position) {

        // The download list routes only "4" and "5" to MicroPointActivity; every other type,
        // including "3", opens CoursePlayActivity.
        expMapBean.setmExpMap(mExpMap);
        expDownLoadMapBean.setmExpMap(mDownLoadExpMap);

        String pointId = String.valueOf(bean.getID());
        String appURL = bean.getAppURL();
        String directorys_DirectoryID = bean.getDirectoryID();

        if ("4".equals(courseType) || "5".equals(courseType)) {

            Intent intent=new Intent(this, MicroPointActivity.class);
            intent.putExtra("type",courseType);
            intent.putExtra("courseId",courseId);
            intent.putExtra("activityId",activityId);
            intent.putExtra("courseUnitId",unitId);
            intent.putExtra("classId",classId);
            intent.putExtra("courseName",bean.getName());
            intent.putExtra("pointId",pointId);
            intent.putExtra("videoPath",appURL);
            intent.putExtra("microId",bean.getMicrosID());
            intent.putExtra("lastPosition",bean.getLastPosition());
            intent.putExtra("maxPosition",bean.getLength());
            intent.putExtra("unitID",bean.getID());
            intent.putExtra("expDownloadMap",expDownLoadMapBean);
            intent.putExtra("expMap",expMapBean);
            intent.putExtra("isAllowedDownload",isAllowedDownload);
            startActivity(intent);

        }else {

            //默认点击单元，进入视频详情页面
            Intent intent=new Intent(this, CoursePlayActivity.class);
            intent.putExtra("courseID",courseId);
            intent.putExtra("unitID",bean.getID());
            intent.putExtra("courseUnitId",unitId);
            intent.putExtra("classId",classId);
            intent.putExtra("activityId",activityId);
            intent.putExtra("direId",directorys_DirectoryID);
            intent.putExtra("unitName",bean.getName());
            intent.putExtra("courseUnitName",courseName);
            intent.putExtra("expDownloadMap",expDownLoadMapBean);
            intent.putExtra("expMap",expMapBean);
            intent.putExtra("isAllowedDownload",isAllowedDownload);
            intent.putExtra("isNewUnit",bean.getIsNewUnit());
            startActivity(intent);
        }
    }

    @Override
    public void videoListPreloadListener(DirectorysBean bean, int position) {


        // Asks for the video list of the unit ahead of time, using the current user's name as the
        // uid parameter.
        String isNewUnit = bean.getIsNewUnit();



        getVideoListPreload(courseId, bean.getDirectoryID(), bean.getID(),  IpmphApp.getInstance().getUser_2().getUserName(), classId, activityId,isNewUnit);

    }
    public void getVideoListPreload(String courseId, String dirID, String unitId, String uid, String classId, String activityId, String isNewUnit) {
        // The response is thrown away, because the success, error and fail handlers are all empty;
        // the call only has the effects that the request and BaseObserver themselves have.
        RequestUtils.init(this).getVideoList(token, courseId, dirID, unitId, uid, classId, activityId, isNewUnit, new BaseObserver<BaseBean<CourseVideoBean>>(CourseCatalogActivity.this) {
            @Override
            protected void onHandleSuccess(BaseBean<CourseVideoBean> bean) {
            }

            @Override
            protected void onHandleError(String msg) {

            }

            @Override
            protected void onHandleFail(String code, String msg) {

            }
        });
    }

    @Subscribe
    public void updateData(MessageEvent mEvent) {
        // Events that arrive while the activity is finishing, or null events, are ignored.
        if(isFinishing()||null==mEvent)
            return;
            switch (mEvent.getType()) {
                case 3:
                    Log.e("okhttp", "updateData: ====");
                    // A type 3 event with an empty or "0" action reads the token again and reloads
                    // the catalog; other actions and other types change nothing.
                    if (StringUtil.isEmpty(mEvent.getAction()) || "0".equals(mEvent.getAction())) {
                        //登录成功后刷新数据
                        token = Config.getValue(CourseCatalogActivity.this,"token");
                        getCatalogList();
                    }
                    break;
                default:
                    break;
            }

    }

    @OnClick({R.id.another_main_head_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.another_main_head_left:
                // Closes this screen through the base class helper.
                finishThisActivity();
                break;
        }
    }






    @Override
    protected void onResume() {
        super.onResume();
        // The catalog is fetched again on every resume, the first display included, so the list
        // and the progress percent match the server each time the screen comes back to the
        // foreground.
        getCatalogList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the Otto bus, matching the register call in initView.
        OttoBus.getInstance().unregister(this);
    }

}
