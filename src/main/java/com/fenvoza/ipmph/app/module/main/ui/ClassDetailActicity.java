/*
 * Shows one class's details and a single list of its course units, exam points, papers and
 * attachments, and opens the matching screen when an item is tapped. initView reads the ids and
 * token, asks the presenter for the detail, builds the list, uploads stored video progress when
 * online and registers on the Otto bus. The presenter answers through the view callbacks. Paper
 * taps go through an optional server check, a download, local saving and then the question screen.
 * A loginout failure goes through the Handler to a re-login dialog, after which the token is
 * reloaded and the initial requests repeat.
 */
package com.fenvoza.ipmph.app.module.main.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.NetworkUtil;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ClassDetailBean;
import com.fenvoza.ipmph.app.bean.ClassDetailBean.DataBean.CourseAndPaperBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassDetailActicity extends BaseMVPActivity<ClassDetailPresenter> implements ClassDetailContract.IClassDetailView, OnItemClickListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_class_detail_title)
    TextView tvClassDetailTitle;
    @BindView(R.id.tv_class_detail_time)
    TextView tvClassDetailTime;
    @BindView(R.id.rv_class_detail)
    RecyclerView rvClassDetail;
    @BindView(R.id.tv_class_detail_content)
    TextView tvClassDetailContent;

    //接口访问需要传递的内容
    String classID;
    String activityID;
    String token;
    String userName;
    /**
     * paperID, useType and courseId are set by the last paper tap and read later by
     * afterVerifyPaperIsUsed and goQuestionAty, so they describe the paper being opened.
     */
    String paperID;
    String useType;
    String courseId;
    ClassDetailListAdapter classDetailListAdapter;
    List<CourseAndPaperBean> mCourseList;
    /**
     * Passed unchanged to the course, exam point and attachment screens.
     */
    private String orgFlag;
    /**
     * answerID, beginTime and iTime are set only by a successful check in afterVerifyPaperIsUsed;
     * a paper that skips the check carries whatever values they already hold to the question
     * screen.
     */
    private String answerID;
    private String beginTime;
    private int iTime;
    /**
     * paperType and qrCodeType are set to "1" and empty on every paper tap, then sent with the
     * download request.
     */
    private String paperType;
    private String qrCodeType;

    @Override
    protected ClassDetailPresenter createPresenter() {
        return new ClassDetailPresenter();
    }

    @Override
    public void initView() {
        // Read first because the detail request and the local paper and result storage are keyed
        // by this user name.
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        classID = getIntent().getStringExtra("classID");
        activityID = getIntent().getStringExtra("activityID");
        Log.e("okhttp", "====activityID:" + activityID);
        orgFlag = getIntent().getStringExtra("orgFlag");
        token = Config.getStringValue(this, "token");
        getClassDetailData();
        setListener();
        initCourseRv();
        // The progress upload is tried only when a network is available; otherwise the local
        // records stay until a later call, such as the one after re-login.
        if (NetworkUtil.isNetworkConnected(this)) {
            batchUploadVideoSchedule();
        }
        // Matched by the unregister in onDestroy; updateClassDetail receives the events.
        OttoBus.getInstance().register(this);
    }

    /**
     * 批量上传视频进度
     */
    public void batchUploadVideoSchedule() {
        List<UploadvideoscheduleBean> listVideoSchedule = VideoScheduleLocalDataSource.getVideoSchedule();
        // Returns with no request when nothing is stored, so an empty array is never sent.
        if (listVideoSchedule == null || listVideoSchedule.size() == 0)
            return;
        JSONArray jsonArray = new JSONArray();
        int size = listVideoSchedule.size();
        // Each stored record becomes one JSON object: type 0 records get course-unit fields, type
        // 4 records get point and micro-course fields, and any other type adds an empty object, so
        // the array length always equals the record count.
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                switch (listVideoSchedule.get(i).getType()) {
                    case 0:
                        // activityId is written only when it is nonzero, so a record with
                        // activityId 0 has no activityId key.
                        if (listVideoSchedule.get(i).getActivityId() != 0)
                            jsonObject.put("activityId", listVideoSchedule.get(i).getActivityId());
                        if (listVideoSchedule.get(i).getActivityId() != 0)
                            jsonObject.put("classId", listVideoSchedule.get(i).getClassId());
                        jsonObject.put("videoId", listVideoSchedule.get(i).getVideoId());
                        jsonObject.put("courseUnitId", listVideoSchedule.get(i).getCourseUnitId());
                        jsonObject.put("position", listVideoSchedule.get(i).getPosition());
                        // Type 0 records always send courseId as the string "0", while type 4
                        // records send their stored course id.
                        jsonObject.put("courseId", "0");
                        jsonObject.put("lastTime", listVideoSchedule.get(i).getLastTime());
                        jsonObject.put("videoType", "hd");
                        jsonObject.put("videoSuffix", "flv");
                        break;
                    case 4:
                        jsonObject.put("videoId", listVideoSchedule.get(i).getVideoId());
                        jsonObject.put("pointId", listVideoSchedule.get(i).getPointId());
                        jsonObject.put("microCourseId", listVideoSchedule.get(i).getMicroCourseId());
                        jsonObject.put("position", listVideoSchedule.get(i).getPosition());
                        jsonObject.put("courseId", listVideoSchedule.get(i).getCourseId());
                        jsonObject.put("lastTime", listVideoSchedule.get(i).getLastTime());
                        jsonObject.put("videoType", "hd");
                        jsonObject.put("videoSuffix", "flv");
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                // A JSONException leaves the object partly filled, and it is still appended to the
                // array below.
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        String videoBean = jsonArray.toString();
        // The whole array is sent as one string, together with the current token and the user's
        // exam type.
        presenter.batchUploadVideoSchedule(token, IpmphApp.getInstance().getUser_2().getExamType(), videoBean);
        // The local records are deleted in showbatchUploadVideoSchedule once the upload succeeds.
    }

    private void initCourseRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The default item animator is cast to SimpleItemAnimator to turn off change animations,
        // so updated rows redraw in place without a cross-fade.
        rvClassDetail.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) rvClassDetail.getItemAnimator()).setSupportsChangeAnimations(false);
        // Created once and shared with the adapter; showClassDetail refills this same list in
        // place, so the adapter always sees the current items.
        mCourseList = new ArrayList<>();
        // The adapter also gets classID and activityID, so initView must read them from the intent
        // before this runs, as it does.
        classDetailListAdapter = new ClassDetailListAdapter(this, mCourseList, classID, activityID);
        classDetailListAdapter.setOnItemClickListener(this);
        rvClassDetail.setAdapter(classDetailListAdapter);
    }

    private void getClassDetailData() {
        // Called at start, after re-login and on bus events 3 and 6; each call uses the current
        // token.
        presenter.getClassDetail(token, userName, classID, activityID);
    }

    private void setListener() {
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                // 返回上一个页面监听
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
                // 右边标题点击事件

            }
        });
    }

    @Override
    public void showClassDetail(ClassDetailBean classDetailBean) {
        // Concatenating with "" turns a null name or description into the text "null" instead of
        // throwing.
        titleBar.setTitleText(classDetailBean.getData().getClassName() + "");
        tvClassDetailTitle.setText(classDetailBean.getData().getClassName() + "");
        tvClassDetailContent.setText(classDetailBean.getData().getDescription() + "");
        tvClassDetailTime.setText(StringUtil.subString(classDetailBean.getData().getPublishTime(), 11));
        // Cleared and rebuilt in a fixed order (course units, exam points, papers, attachments),
        // skipping null or empty groups; click positions index into this order.
        mCourseList.clear();
        //课件
        if (classDetailBean.getData().getCourseUnit() != null && !classDetailBean.getData().getCourseUnit().isEmpty()) {
            mCourseList.addAll(classDetailBean.getData().getCourseUnit());
        }
        //考点
        if (classDetailBean.getData().getExamPoint() != null && !classDetailBean.getData().getExamPoint().isEmpty()) {
            mCourseList.addAll(classDetailBean.getData().getExamPoint());
        }
        //试卷
        if (classDetailBean.getData().getExamPaper() != null && !classDetailBean.getData().getExamPaper().isEmpty()) {
            mCourseList.addAll(classDetailBean.getData().getExamPaper());
        }
        //附件
        if (classDetailBean.getData().getAttachment() != null && !classDetailBean.getData().getAttachment().isEmpty()) {
            mCourseList.addAll(classDetailBean.getData().getAttachment());
        }
        // A full refresh is used because the whole list was rebuilt.
        classDetailListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPracticePaper(PaperBean paper) {
        // The downloaded paper is tagged with the user name and the exam paper type, then saved as
        // a one-element list before its questions.
        dismissLoadingDialog();
        List<PaperBean> plist = new ArrayList<>();
        paper.setUserName(userName);
        paper.setPaperType(Utils.PAPER_TYPE_EXAM);
        plist.add(paper);
        PaperLocalDataSource.savePapers(plist, true);
        // The paper's question data is decrypted first; the question screen opened next works from
        // these locally saved questions.
        List<QuestionBean> qlist = Utils.decryptQuestions(paper.getData());

        if (qlist.size() != 0)
            // 保存当前试卷的试题到数据库
            PaperLocalDataSource.savePaperQuestions(paper.getID(), userName, qlist);

        PaperLocalDataSource.savePaperQuestions(paper.getID(), userName, qlist);
        goQuestionAty(paper);
    }

    @Override
    public void afterVerifyPaperIsUsed(BaseBean<PaperUsedResultBean> result) {
        dismissLoadingDialog();
        // Status "1" means the centralized paper may be used: the answer id, time and last time
        // returned here are kept for the question screen and the download starts; any other status
        // only shows the server message in a dialog.
        if ("1".equals(result.getStatus())) {
            answerID = result.getData().getAnswerID() + "";
            beginTime = result.getData().getTime();
            iTime = result.getData().getLastTime();
            // This loading dialog is dismissed by showPracticePaper or by the failure callbacks.
            showLoadingDialog(true, "请稍后");
            getNewDownloadPaper(paperID, courseId, paperType, qrCodeType);
        } else {
            DialogUtils.showOneButtonDialog(this, "提示", result.getMessage(), "确定", new OnDialogClickListener() {
                @Override
                public void onDialogClick(int which) {
                }
            });
        }
    }

    @Override
    public void onVerifyPaperIsUsedFailed(String message) {
        DialogUtils.showOneButtonDialog(this, "提示", message, "确定", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int which) {
            }
        });
    }

    private void goQuestionAty(PaperBean paper) {
        Intent intent = new Intent(this, PaperQuestionsActivity.class);
        intent.putExtra("PaperID", paper.getID());
        intent.putExtra("PaperName", paper.getName());
        intent.putExtra("ClassID", classID);
        intent.putExtra("CourseID", courseId);
        intent.putExtra("activityID", activityID);
        intent.putExtra("answerID", answerID);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("iTime", iTime);
        // If this user's stored result for the paper has finished status, the question screen is
        // told to RESTART; otherwise no action extra is added.
        PaperResultBean paperResult = PaperLocalDataSource.getPaperResult(paper.getID(), userName);
        if (paperResult != null && Utils.PAPER_STATUS_FINISHED.equals(paperResult.getStatus())) {
            intent.putExtra("action", "RESTART");
        }
        intent.putExtra("flag", "0");
        goToNextActivity(intent);
    }

    @Override
    public void onItemClickListener(int position) {
        // position indexes mCourseList in the order showClassDetail built it.
        CourseAndPaperBean courseAndPaperBean = mCourseList.get(position);
        String type = courseAndPaperBean.getType();
        if ("courseUnit".equals(type)) {
            //课件类型
            startActivity(new Intent(this, CoursePlayActivity.class)
                    .putExtra("unitName", "" + courseAndPaperBean.getName())
                    .putExtra("courseUnitId", "" + courseAndPaperBean.getId())
                    .putExtra("unitID", "" + courseAndPaperBean.getId())
                    .putExtra("courseID", "" + courseAndPaperBean.getCourseID())
                    .putExtra("direId", "")
                    .putExtra("classId", classID)
                    .putExtra("activityId", activityID)
                    .putExtra("courseUnitName", "" + courseAndPaperBean.getCourseName())
                    .putExtra("courseType", "")
                    .putExtra("from", "class")
                    .putExtra("orgFlag", orgFlag)
                    .putExtra("courseName", "" + courseAndPaperBean.getCourseName()));
        } else if ("point".equals(type)) {
            //考点类型
            String videoPath = "";
            // Only the first video's url is passed on; with no videos the extra is an empty
            // string.
            if (courseAndPaperBean.getVideos() != null && courseAndPaperBean.getVideos().size() > 0) {
                videoPath = courseAndPaperBean.getVideos().get(0).getUrl();
            }
            startActivity(new Intent(this, MicroPointActivity.class)
                    .putExtra("courseId", "0")
                    .putExtra("activityId", activityID)
                    .putExtra("classId", classID)
                    .putExtra("orgFlag", orgFlag)
                    .putExtra("courseName", "" + courseAndPaperBean.getName())
                    .putExtra("pointId", "" + courseAndPaperBean.getId())
                    .putExtra("videoPath", videoPath));
        } else if ("attachment".equals(type)) {
            //附件类型
            startActivity(new Intent(this, ExaminationSyllabusActivity.class)
                    .putExtra("activityId", activityID)
                    .putExtra("classId", classID)
                    .putExtra("attachmentID", "" + courseAndPaperBean.getId())
                    .putExtra("orgFlag", orgFlag));
        } else {
            //试卷类型
            paperType = "1";
            qrCodeType = "";
            courseId = courseAndPaperBean.getCourseID();
            paperID = courseAndPaperBean.getId();
            useType = courseAndPaperBean.getUseType();
            // Centralized papers are checked with the server first, and the download starts only
            // in afterVerifyPaperIsUsed; a null useType or any other value downloads at once with
            // a loading dialog.
            if (StringUtil.isNotNull(useType) && Utils.PAPER_TYPE_CENTRALIZED.equals(useType)) {
                presenter.verifyPaperCanUse(token, activityID, paperID, classID);
            } else {
                showLoadingDialog(true, "请稍后");
                getNewDownloadPaper(paperID, courseId, paperType, qrCodeType);
            }

        }
    }

    /**
     * The courseId parameter shadows the field of the same name, and callers pass the field; the
     * result arrives in showPracticePaper, with class and activity ids added here.
     */
    public void getNewDownloadPaper(String paperId, String courseId, String paperType, String qrCodeType) {
        presenter.getNewDownLoadPaperData(userName, paperId, courseId, "",
                classID, activityID, paperType, qrCodeType, "Y");
    }

    // 刷新页面
    @Subscribe
    public void updateClassDetail(MessageEvent event) {
        // Null events and events that arrive while the page is finishing are ignored; only types 3
        // and 6 reload the detail.
        if (event == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (event.getType() == 3 || event.getType() == 6) {
            getClassDetailData();
        }
    }


    /**
     * CODE_OUT_LOGIN opens the re-login dialog; CODE_TO_LOGIN is handed to that dialog and is
     * handled below after login.
     */
    private final int CODE_OUT_LOGIN = 102; // 重新登陆状态码
    private final int CODE_TO_LOGIN = 103;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_OUT_LOGIN: // 重新登陆
                    String message = (String) msg.obj;
                    // Passes this handler and CODE_TO_LOGIN to the re-login dialog, the code that
                    // the next case handles.
                    ReLoginUtils.init(ClassDetailActicity.this).showReLoginDialog(message, handler, CODE_TO_LOGIN);
                    break;
                case CODE_TO_LOGIN: // 在线登陆以后，给token赋值，重新调用接口
                    // Re-reads the token saved by login, then repeats the detail request and the
                    // progress upload that initView made.
                    token = Config.getValue(ClassDetailActicity.this, "token");
                    getClassDetailData();
                    if (NetworkUtil.isNetworkConnected(ClassDetailActicity.this)) {
                        batchUploadVideoSchedule();
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    public void dataFailed(String errorType, String message) {
        dismissLoadingDialog();
        Message errorMsg = handler.obtainMessage();
        errorMsg.obj = message;
        // Only a loginout error reaches the re-login dialog, with the server text as message.obj;
        // other errors are shown as a toast.
        if (TextUtils.equals("loginout", errorType)) {
            errorMsg.what = CODE_OUT_LOGIN;
        } else {
            // 如果是重新登陆，则不显示message信息
            ToastUtil.show(this, message);
        }
        handler.sendMessage(errorMsg);

    }

    @Override
    public void dataError(String error) {
        // Dismisses any loading dialog so a failed download or check does not leave it on screen.
        dismissLoadingDialog();
        ToastUtil.show(this, error);
    }

    @Override
    public void showbatchUploadVideoSchedule(BaseBean result) {
        // Called after a successful batch upload, so the stored progress records are cleared only
        // once the server has taken them.
        VideoScheduleLocalDataSource.deleteVideoSchedule();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_class_detail;
    }

    @Override
    protected void onDestroy() {
        // The adapter is destroyed before super.onDestroy, and the bus registration made in
        // initView is removed after it.
        classDetailListAdapter.destroy();
        super.onDestroy();
        OttoBus.getInstance().unregister(this);

    }
}
