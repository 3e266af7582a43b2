/*
 * Shows one class: its name, description and publish time above a single list of course units,
 * exam points, papers and attachments, and sends each tap to the screen or action for that row's
 * type. The presenter does the network work and calls back through the view methods:
 * showClassDetail fills the list, and the paper path runs from a tap, through an optional
 * verification, to showPracticePaper, which stores the paper locally and opens the question
 * screen. Attachments download on a worker thread, which reports back through the main-thread
 * handler, and that handler also drives re-login. When the network is up, stored playback
 * positions are uploaded in one batch and deleted locally once the upload succeeds.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.DeviceUtils;
import com.fenvoza.common.utils.NetworkUtil;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.common.utils.WpsUtils;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ClassDetailBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.PaperUsedResultBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.UploadvideoscheduleBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.course.activity.CoursePlayActivity;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationSyllabusActivity;
import com.fenvoza.ipmph.app.module.main.adapter.ClassDetailListAdapter;
import com.fenvoza.ipmph.app.module.main.presenter.ClassDetailContract;
import com.fenvoza.ipmph.app.module.main.presenter.ClassDetailPresenter;
import com.fenvoza.ipmph.app.module.point.ui.MicroPointActivity;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.utils.VideoScheduleLocalDataSource;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter's results arrive through the show, after and data callbacks of the view contract.
 * The adapter reports row taps through onItemClickListener and download taps through
 * onItemDownLoadCliker.
 */
public class ClassDetailActicity extends BaseMVPActivity<ClassDetailPresenter> implements ClassDetailContract.IClassDetailView, OnItemClickListener, ClassDetailListAdapter.OnItemDownLoadClick {
    @BindView(R.id.tv_class_detail_time) TextView tvClassDetailTime;

    @BindView(R.id.tv_class_detail_title) TextView tvClassDetailTitle;

    @BindView(R.id.tv_class_detail_content) TextView tvClassDetailContent;

    @BindView(R.id.rv_class_detail) RecyclerView rvClassDetail;

    @BindView(R.id.titleBar) TitleBar titleBar;
    /**
     * The paper time and the answer fields are filled only by afterVerifyPaperIsUsed and are then
     * passed on by goQuestionAty.
     */
    private int iTime;
    private String answerID;
    /**
     * The paper ID and course ID are saved when a paper row is tapped, so the download can resume
     * after the asynchronous verification answers.
     */
    String paperID;
    String courseId;
    private String beginTime;

    ClassDetailListAdapter classDetailListAdapter;

    List<ClassDetailBean.DataBean.CourseAndPaperBean> mCourseList;
    String userName;

    /**
     * Message codes for the handler. The two download codes are sent by the worker thread in
     * downLoadFile.
     */
    private static final int DOWNLOAD_FAIL = 4;
    private static final int DOWNLOAD_SUCCESS = 3;
    private String paperType;
    private String qrCodeType;
    private String deviceinfo;
    /**
     * dataFailed sends the logout code to the handler, and the handler hands the login code to the
     * re-login dialog as the code it calls back with.
     */
    private final int CODE_OUT_LOGIN = 102;
    private final int CODE_TO_LOGIN = 103;

    String classID;
    String activityID;
    String token;

    /**
     * Holds the row index of the last attachment tap. The handler's success case marks this row as
     * 100%, so when two downloads overlap, the row marked is the one tapped last.
     */
    int tmpPos;

    String useType;
    private String orgFlag;

    @Override
    protected ClassDetailPresenter createPresenter() {
        return new ClassDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_class_detail;
    }

    @Override
    public void initView() {
        // The token is read before getClassDetailData because the request sends it.
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        classID = getIntent().getStringExtra("classID");
        activityID = getIntent().getStringExtra("activityID");
        orgFlag = getIntent().getStringExtra("orgFlag");
        token = Config.getStringValue(ClassDetailActicity.this, "token");
        getClassDetailData();
        setListener();
        initCourseRv();
        if (NetworkUtil.isNetworkConnected(ClassDetailActicity.this)) {
            batchUploadVideoSchedule();
        }
        // Registration lets updateClassDetail receive bus events. onDestroy undoes it.
        OttoBus.getInstance().register(this);
    }

    /**
     * Sends every locally stored playback position in one request. The local store is deleted in
     * showbatchUploadVideoSchedule once the upload succeeds, so records from a failed upload are
     * kept.
     */
    public void batchUploadVideoSchedule(){
        // Every stored record becomes one JSON object in a single array string. For example, one
        // type 0 and one type 4 record give a two-element array. A record of any other type adds
        // an empty object.
        List<UploadvideoscheduleBean> videoSchedule = VideoScheduleLocalDataSource.getVideoSchedule();
        if(videoSchedule != null && videoSchedule.size() != 0){
            //上传播放进度
            JSONArray array = new JSONArray();
            int size = videoSchedule.size();
            for(int i = 0 ; i < size ; i++){
                JSONObject obj = new JSONObject();
                try {
                    int id = videoSchedule.get(i).getType();
                    switch (id){
                        // Type 0 records are course-unit playback and always send courseId "0".
                        // Type 4 records are micro-point playback and send their own courseId,
                        // pointId and microCourseId.
                        case 0:
                            // activityId is left out when it is 0.
                            if(videoSchedule.get(i).getActivityId() != 0){
                                obj.put("activityId",videoSchedule.get(i).getActivityId());
                            }
                            if(videoSchedule.get(i).getActivityId() != 0){
                                obj.put("classId",videoSchedule.get(i).getClassId());
                            }
                            obj.put("videoId",videoSchedule.get(i).getVideoId());
                            obj.put("courseUnitId",videoSchedule.get(i).getCourseUnitId());
                            obj.put("position",videoSchedule.get(i).getPosition());
                            obj.put("courseId","0");
                            obj.put("lastTime",videoSchedule.get(i).getLastTime());
                            obj.put("videoType","hd");
                            obj.put("videoSuffix","flv");
                            break;
                        case 4:
                            obj.put("videoId",videoSchedule.get(i).getVideoId());
                            obj.put("pointId",videoSchedule.get(i).getPointId());
                            obj.put("microCourseId",videoSchedule.get(i).getMicroCourseId());
                            obj.put("position",videoSchedule.get(i).getPosition());
                            obj.put("courseId",videoSchedule.get(i).getCourseId());
                            obj.put("lastTime",videoSchedule.get(i).getLastTime());
                            obj.put("videoType","hd");
                            obj.put("videoSuffix","flv");
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(obj);
            }
            String list = array.toString();
            // The stored records are deleted only in showbatchUploadVideoSchedule, so nothing is
            // lost if this request fails.
            presenter.batchUploadVideoSchedule(token, IpmphApp.getInstance().getUser_2().getExamType(),list);
        }

    }

    private void initCourseRv(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClassDetail.setLayoutManager(manager);
        // The cast relies on the default animator being a SimpleItemAnimator. Turning off change
        // animations lets a row refresh, such as the progress update, redraw without a cross-fade.
        SimpleItemAnimator it = (SimpleItemAnimator) rvClassDetail.getItemAnimator();
        it.setSupportsChangeAnimations(false);
        // This list object is shared with the adapter, and showClassDetail clears and refills it
        // in place. Assigning a new list here would leave the adapter showing the old one.
        mCourseList = new ArrayList<>();
        classDetailListAdapter = new ClassDetailListAdapter(this, mCourseList,classID,activityID);
        classDetailListAdapter.setOnItemClickListener(this);
        classDetailListAdapter.setOnItemDownLoadClick(this);
        rvClassDetail.setAdapter(classDetailListAdapter);

    }

    private void getClassDetailData() {
        presenter.getClassDetail(token, userName, classID, activityID);
    }

    private void setListener() {
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                // Posts the same update event as onBackPressed, so both ways of leaving this
                // screen notify subscribers.
                OttoBus.getInstance().myPost(new MessageEvent(109,"update"));
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }


    @Override
    public void showClassDetail(ClassDetailBean classDetailBean) {
        // Appending "" turns a null name or description into the text "null" instead of throwing.
        titleBar.setTitleText(classDetailBean.getData().getClassName()+"");
        tvClassDetailTitle.setText(classDetailBean.getData().getClassName()+"");
        tvClassDetailContent.setText(classDetailBean.getData().getDescription()+"");
        tvClassDetailTime.setText(StringUtil.subString(classDetailBean.getData().getPublishTime(), 11));
        // Rows are rebuilt in a fixed order: course units, exam points, papers, then attachments.
        // Null or empty groups are skipped. This order sets the positions that the click handlers
        // index into.
        mCourseList.clear();
        if(classDetailBean.getData().getCourseUnit() != null && !classDetailBean.getData().getCourseUnit().isEmpty()){
            mCourseList.addAll(classDetailBean.getData().getCourseUnit());
        }
        if(classDetailBean.getData().getExamPoint() != null && !classDetailBean.getData().getExamPoint().isEmpty()){
            mCourseList.addAll(classDetailBean.getData().getExamPoint());
        }
        if(classDetailBean.getData().getExamPaper() != null && !classDetailBean.getData().getExamPaper().isEmpty()){
            mCourseList.addAll(classDetailBean.getData().getExamPaper());
        }
        if(classDetailBean.getData().getAttachment() != null &&  !classDetailBean.getData().getAttachment().isEmpty()){
            mCourseList.addAll(classDetailBean.getData().getAttachment());
        }
        classDetailListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showbatchUploadVideoSchedule(BaseBean data) {
        // Runs only after the batch upload succeeds, and clears every stored position.
        VideoScheduleLocalDataSource.deleteVideoSchedule();
    }

    @Override
    public void showPracticePaper(PaperBean paperBean) {
        // Closes the loading dialog opened before getNewDownloadPaper.
        dismissLoadingDialog();
        List<PaperBean> paperBeans = new ArrayList<>();
        paperBean.setUserName(userName);
        // The paper is tagged with the current user and the exam type before saving, so local
        // lookups by ID and user name find it.
        paperBean.setPaperType(Utils.PAPER_TYPE_EXAM);
        paperBeans.add(paperBean);
        PaperLocalDataSource.savePapers(paperBeans, true);

        // The question data arrives encrypted and is decrypted before the questions are stored
        // under the paper ID and user.
        List<QuestionBean> questionBeans = Utils.decryptQuestions(paperBean.getData());
        if (questionBeans.size() != 0) {
            PaperLocalDataSource.savePaperQuestions(paperBean.getID(), userName, questionBeans);
        }
        PaperLocalDataSource.savePaperQuestions(paperBean.getID(), userName, questionBeans);
        goQuestionAty(paperBean);
    }

    @Override
    public void afterVerifyPaperIsUsed(BaseBean<PaperUsedResultBean> bean) {
        dismissLoadingDialog();
        // Only status "1" allows the attempt. Any other status shows the server message and stops.
        if (!"1".equals(bean.getStatus())) {
            DialogUtils.showOneButtonDialog(ClassDetailActicity.this, "提示", bean.getMessage(), "确定", new OnDialogClickListener() {
                @Override
                public void onDialogClick(int which) {

                }
            });
        } else {
            answerID = bean.getData().getAnswerID() + "";
            beginTime = bean.getData().getTime();
            iTime = bean.getData().getLastTime();
            showLoadingDialog(true, "请稍后");
            // Resumes the download with the paper fields saved by onItemClickListener before
            // verification.
            getNewDownloadPaper(paperID, courseId, paperType, qrCodeType);

        }
    }

    @Override
    public void onVerifyPaperIsUsedFailed(String message) {
        // No loading dialog is dismissed here, because the verification path does not open one.
        DialogUtils.showOneButtonDialog(ClassDetailActicity.this, "提示", message, "确定", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int which) {

            }
        });
    }

    private void goQuestionAty(PaperBean paperBean) {
        Intent intent = new Intent(ClassDetailActicity.this, PaperQuestionsActivity.class);
        intent.putExtra("PaperID", paperBean.getID());
        intent.putExtra("PaperName", paperBean.getName());
        intent.putExtra("ClassID", classID);
        intent.putExtra("CourseID", courseId);
        intent.putExtra("activityID", activityID);
        intent.putExtra("answerID", answerID);
        intent.putExtra("beginTime", beginTime);
        // These three values come from the last verification. If none has run, they are null, null
        // and 0.
        intent.putExtra("iTime", iTime);
        PaperResultBean result = PaperLocalDataSource.getPaperResult(paperBean.getID(), userName);
        // A locally stored result with finished status makes the question screen start over.
        if (result != null && Utils.PAPER_STATUS_FINISHED.equals(result.getStatus())) {
            intent.putExtra("action", "RESTART");
        }
        intent.putExtra("flag", "0");

        goToNextActivity(intent);
    }

    @Override
    public void onItemClickListener(int position) {
        // Routes by the row type. "courseUnit" opens playback, "point" opens the micro point
        // screen, and "attachment" downloads or opens the syllabus. Any other type is treated as a
        // paper.
        ClassDetailBean.DataBean.CourseAndPaperBean item = mCourseList.get(position);
        String type = item.getType();
        if ("courseUnit".equals(type)) {
            startActivity(new Intent(ClassDetailActicity.this, CoursePlayActivity.class)
                    .putExtra("unitName", item.getName()+"")
                    .putExtra("courseUnitId",item.getId()+"")
                    .putExtra("unitID",item.getId()+"")
                    .putExtra("courseID",item.getCourseID()+"")
                    .putExtra("direId","")
                    .putExtra("classId",classID)
                    .putExtra("activityId",activityID)
                    .putExtra("courseUnitName",item.getCourseName()+"")
                    .putExtra("courseType","")
                    .putExtra("from","class")
                    .putExtra("orgFlag",orgFlag)
                    .putExtra("courseName", item.getCourseName()+""));
        } else if ("point".equals(type)) {
            String videoPath="";
            // Takes the URL of the first video, or an empty string when the point has no videos.
            if(item.getVideos() != null && item.getVideos().size()>0){
                videoPath=item.getVideos().get(0).getUrl();
            }
            startActivity(new Intent(ClassDetailActicity.this, MicroPointActivity.class)
                    .putExtra("courseId", "0")
                    .putExtra("activityId",activityID)
                    .putExtra("classId",classID)
                    .putExtra("orgFlag",orgFlag)
                    .putExtra("courseName", item.getName()+"")
                    .putExtra("pointId",item.getId()+"")
                    .putExtra("videoPath",videoPath)
            );
        } else if("attachment".equals(type)){
            tmpPos = position;
            // An attachment with a download URL is fetched and opened. One without a URL opens the
            // syllabus screen with its ID.
            if(StringUtil.isNotEmpty(mCourseList.get(position).getDownloadURL())){
                try {
                    // URLEncoder form-encodes, turning spaces into "+". The first replacement
                    // turns them into "%20", so "Pixel 5" becomes "Pixel%205". If encoding throws,
                    // deviceinfo keeps its earlier value.
                    deviceinfo = URLEncoder.encode(DeviceUtils.getDeviceUtils(ClassDetailActicity.this).toString(), "UTF-8").replaceAll("\\+", "%20").replaceAll("\\!", "%21").replaceAll("\\'", "%27")
                            .replaceAll("\\(", "%28").replaceAll("\\)", "%29").replaceAll("\\~", "%7E");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Log.e("okhttp", "onItemClickListener: ===" + (mCourseList.get(position).getDownloadURL() + "&deviceinfo=" + deviceinfo));
                // The token and device info are appended with "&", which assumes the download URL
                // already has a query string.
                downLoadFile(mCourseList.get(position).getDownloadURL()+"&token=" + token + "&deviceinfo=" + deviceinfo,mCourseList.get(position).getId());
            } else{
                startActivity(new Intent(ClassDetailActicity.this, ExaminationSyllabusActivity.class)
                        .putExtra("activityId",activityID)
                        .putExtra("classId",classID)
                        .putExtra("attachmentID",item.getId()+"")
                        .putExtra("orgFlag",orgFlag)
                );
            }
        } else {
            // Fixed values for a paper opened from a class row. They are stored in fields so that
            // afterVerifyPaperIsUsed can repeat the same download.
            paperType = "1";
            qrCodeType = "";
            courseId = item.getCourseID();
            paperID = item.getId();
            useType = item.getUseType();
            // Papers with the centralized use type need the server's permission first. Their
            // download starts in afterVerifyPaperIsUsed. Other papers download at once.
            if (StringUtil.isNotNull(useType) && Utils.PAPER_TYPE_CENTRALIZED.equals(useType)) {
                presenter.verifyPaperCanUse(token, activityID, paperID, classID);
            } else {
                showLoadingDialog(true, "请稍后");
                getNewDownloadPaper(paperID, courseId, paperType, qrCodeType);
            }
        }
    }

    public void getNewDownloadPaper(String paperID, String courseId, String paperType, String qrCodeType) {
        // The response arrives in showPracticePaper, or in dataFailed or dataError on failure.
        presenter.getNewDownLoadPaperData(userName, paperID, courseId, "", classID, activityID, paperType, qrCodeType, "Y", "");
    }



    @Subscribe
    public void updateClassDetail(MessageEvent event){
        // Events that are null, or that arrive while the activity is finishing, are ignored. Only
        // types 3 and 6 reload the class.
        if (event == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        int type = event.getType();
        if(type == 3 || type == 6 ){
            getClassDetailData();
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter is released before the base class tears down. After that the bus
        // registration made in initView is removed.
        classDetailListAdapter.destroy();
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Override
    public void dataFailed(String status, String msg) {
        dismissLoadingDialog();
        Message message = handler.obtainMessage();
        message.obj = msg;
        // A "loginout" status is handed to the handler to show the re-login dialog, which is shown
        // without a toast. Any other status only shows a toast.
        if (TextUtils.equals("loginout", status)) {
            message.what = CODE_OUT_LOGIN;
        } else {
            ToastUtil.show(this, msg);
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String error) {
        dismissLoadingDialog();
        ToastUtil.show(ClassDetailActicity.this,error);
    }

    @Override
    public void onItemDownLoadCliker(int position) {
        tmpPos = position;
        if(StringUtil.isNotEmpty(mCourseList.get(position).getDownloadURL())){
            try {
                deviceinfo = URLEncoder.encode(DeviceUtils.getDeviceUtils(ClassDetailActicity.this).toString(), "UTF-8").replaceAll("\\+", "%20").replaceAll("\\!", "%21").replaceAll("\\'", "%27")
                        .replaceAll("\\(", "%28").replaceAll("\\)", "%29").replaceAll("\\~", "%7E");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            downLoadFile(mCourseList.get(position).getDownloadURL()+"&token=" + token + "&deviceinfo=" + deviceinfo,mCourseList.get(position).getId());
        } else{
            startActivity(new Intent(this, ExaminationSyllabusActivity.class)
                    .putExtra("activityId",activityID)
                    .putExtra("classId",classID)
                    .putExtra("attachmentID",mCourseList.get(position).getId()+"")
                    .putExtra("orgFlag",orgFlag)
            );
        }
    }

    /**
     * Built during activity construction on the main thread, so the download worker can post UI
     * updates through it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_TO_LOGIN:
                    // After re-login, the token is read again before the class is reloaded and the
                    // stored positions are uploaded again.
                    token = Config.getValue(ClassDetailActicity.this,"token");
                    getClassDetailData();
                    if (NetworkUtil.isNetworkConnected(ClassDetailActicity.this)) {
                        batchUploadVideoSchedule();
                    }
                    break;
                case CODE_OUT_LOGIN:
                    String msg1 = (String) msg.obj;
                    ReLoginUtils.init(ClassDetailActicity.this).showReLoginDialog(msg1, handler, CODE_TO_LOGIN);
                    break;
                case DOWNLOAD_SUCCESS://更新下载进度
                    // Opens the file from the apkFilePath field, not from msg.obj. Both hold the
                    // same path when the worker sends the message.
                    mCourseList.get(tmpPos).setProgress("100%");
                    classDetailListAdapter.setDataAndNotify(mCourseList);
                    openFile(apkFilePath);
                    break;
                case DOWNLOAD_FAIL://下载失败
                    dismissLoadingDialog();
                    Toast.makeText(ClassDetailActicity.this,"下载失败",Toast.LENGTH_SHORT).show();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * These paths are written by the download worker and read by the handler on the main thread.
     */
    private String apkFilePath = "";

    private String tmpFilePath = "";

    private String savePath = "";

    private Thread downLoadThread;

    private void downLoadFile(final String downloadPath,String resId) {
        Runnable downLoad = new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    Log.e("okhttp", "run: "+resId );
                    // The resource ID names both files. For ID "42", the bytes go to
                    // classRes/42.tmp, which is renamed to 42.pdf when complete, so an unfinished
                    // download never sits under the final name.
                    String apkName=resId+".pdf";
                    String tmpFileName=resId+".tmp";
                    // If external storage is not mounted, the paths keep their earlier values. On
                    // the first call they are empty, and the check below reports failure.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        savePath = Constant.APP_DATA_PATH+"classRes/";
                        File dir = new File(savePath);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        apkFilePath = savePath + apkName;
                        Log.e("okhttp", "run=: "+apkFilePath );
                        tmpFilePath = savePath + tmpFileName;
                    }
                    if (StringUtil.isEmpty(apkFilePath)) {
                        handler.sendEmptyMessage(DOWNLOAD_FAIL);
                        return;
                    }
                    File ApkFile = new File(apkFilePath);
                    File tmpFile = new File(tmpFilePath);
                    // Stops any path that resolves outside the save folder. For example, an ID of
                    // "../x" gives classRes/../x.pdf, whose canonical path lies outside and is
                    // rejected.
                    if (!isInsideDir(ApkFile, savePath) || !isInsideDir(tmpFile, savePath)) {
                        handler.sendEmptyMessage(DOWNLOAD_FAIL);
                        return;
                    }
                    FileOutputStream fos = new FileOutputStream(tmpFile);
                    url = new URL(downloadPath);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    //  取得inputstream，并将流中的信息写入SDCard
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    byte[] buf = new byte[1024];
                    int ch = -1;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((ch = is.read(buf)) > 0) {
                        fos.write(buf, 0, ch);
                    }
                    // Success is reported only if the rename works.
                    boolean flag = tmpFile.renameTo(ApkFile);
                    if (flag) {
                        Log.e("okhttp", "completed+run: "+apkFilePath );
                        Message message = Message.obtain();
                        message.what = DOWNLOAD_SUCCESS;
                        message.obj = apkFilePath;
                        handler.sendMessage(message);
                    }
                    fos.close();
                    is.close();
                } catch (MalformedURLException e) {
                    // Every failure, including one from opening the connection or reading, reaches
                    // the UI as DOWNLOAD_FAIL.
                    handler.sendEmptyMessage(DOWNLOAD_FAIL);
                    e.printStackTrace();
                } catch (IOException e) {
                    handler.sendEmptyMessage(DOWNLOAD_FAIL);
                    e.printStackTrace();
                }
            }
        };
        downLoadThread = new Thread(downLoad);
        downLoadThread.start();

    }

    private boolean isInsideDir(File file, String dirPath) throws IOException {
        // The trailing separator keeps a sibling folder from matching by prefix. With base
        // "/d/classRes/", the path "/d/classResX/a.pdf" does not match. Canonical paths resolve
        // ".." and links before the check.
        String base = new File(dirPath).getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    // 打开指定路径的文件
    private void openFile(String filePath) {
        try {
            // Any exception, such as having no app to handle the file type, ends in the toast
            // rather than a crash.
            Intent intent = WpsUtils.getFileIntent(ClassDetailActicity.this,new File(filePath));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(ClassDetailActicity.this, "没有打开此文档软件！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Posts the update event before finishing, as the title bar's left click does.
        OttoBus.getInstance().myPost(new MessageEvent(109,"update"));
        finishThisActivity();
    }
}
