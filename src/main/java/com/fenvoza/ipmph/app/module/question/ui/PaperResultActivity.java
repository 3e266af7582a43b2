/*
 * Shows a finished paper's stored result for the logged-in user and offers three follow-ups: view
 * the answer details, retake the paper, or share a screenshot. initView reads the paper, its
 * result and the per-question answers from PaperLocalDataSource, fills the score labels and hands
 * the answers to a 7-column grid. Viewing details and retaking either proceed directly or first
 * ask the presenter to verify with the server. The presenter's date-check and generic error
 * callbacks are routed through a Handler that dismisses the loading dialog and then navigates or
 * toasts. The used-check callbacks fill answerID, beginTime, iTime and uploadTimes before
 * restartExam forwards them to PaperQuestionsActivity.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.common.widget.MarqueeTextView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.PaperUsedResultBean;
import com.fenvoza.ipmph.app.bean.UserAnswerBean;
import com.fenvoza.ipmph.app.event.MakeErrorPaperEvent;
import com.fenvoza.ipmph.app.module.question.adapter.PaperResultAdapter;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.presenter.PaperResultContract;
import com.fenvoza.ipmph.app.module.question.presenter.PaperResultPresenter;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.utils.ActivityUtils;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;

import java.util.List;

// 试卷答案页面
public class PaperResultActivity extends BaseMVPActivity<PaperResultContract.IPaperResultPresenter> implements PaperResultContract.IPaperResultView {
    private static String TAG = PaperResultActivity.class.getSimpleName();
    @BindView(R.id.another_main_head_center)
    MarqueeTextView anotherMainHeadCenter;
    @BindView(R.id.question_result_score)
    TextView questionResultScore;
    @BindView(R.id.question_result_right_sum)
    TextView questionResultRightSum;
    @BindView(R.id.question_result_wrong_sum)
    TextView questionResultWrongSum;
    @BindView(R.id.question_result_nodone_sum)
    TextView questionResultNodoneSum;
    @BindView(R.id.question_result_total)
    TextView questionResultTotal;
    @BindView(R.id.question_result_accuracy)
    TextView questionResultAccuracy;
    @BindView(R.id.nouse_layout_question_iv_godzu)
    ImageView nouseLayoutQuestionIvGodzu;
    @BindView(R.id.gv_paper_result)
    RecyclerView gvPaperResult;
    @BindView(R.id.tv_lcs_one_csdf_day)
    TextView tvLcsOneCsdfDay;
    @BindView(R.id.tv_lcs_two_dd_day)
    TextView tvLcsTwoDdDay;
    @BindView(R.id.tv_lcs_three_dc_day)
    TextView tvLcsThreeDcDay;
    @BindView(R.id.tv_lcs_four_zg_day)
    TextView tvLcsFourZgDay;
    @BindView(R.id.tv_lcs_five_zql_day)
    TextView tvLcsFiveZqlDay;
    @BindView(R.id.tv_lcs_six_wz_day)
    TextView tvLcsSixWzDay;
    @BindView(R.id.tv_lcs_one_csdf)
    TextView tvLcsOneCsdf;
    @BindView(R.id.tv_lcs_two_dd)
    TextView tvLcsTwoDd;
    @BindView(R.id.tv_lcs_three_dc)
    TextView tvLcsThreeDc;
    @BindView(R.id.tv_lcs_four_zg)
    TextView tvLcsFourZg;
    @BindView(R.id.tv_lcs_five_zql)
    TextView tvLcsFiveZql;
    @BindView(R.id.tv_lcs_six_wz)
    TextView tvLcsSixWz;
    @BindView(R.id.allLineraLayout)
    LinearLayout allLineraLayout;
    private PaperResultAdapter adapter;
    private String paperId;
    private String userName;
    private String paperName;
    private String activityID;
    private String classID;
    private String answerID;
    private String beginTime;
    /**
     * Remaining time from the used-check response (getLastTime); stays 0 when a retake needs no
     * verification.
     */
    private int iTime;
    PaperBean mPaperBean;
    /**
     * Submission limit from the used-check response; empty text in the response becomes 0.
     */
    private int uploadTimes;
    private ShareAction mShareAction;
    /**
     * Screenshot taken when the share button is tapped; the share-board callback reads it later,
     * so it must be set before the board opens.
     */
    UMImage image;
    private String courseId;
    /**
     * Text sent along with the screenshot on every share.
     */
    private String title = "示例在线题库";
    private UMShareListener mShareListener;
    private String unitID;

    /**
     * 自定义分享的回调接口
     */
    private static class CustomShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }

    }

    /**
     * Message codes for the handler below: CODE_SUCCESS carries a BaseBean, CODE_FAILED carries a
     * String to toast.
     */
    private final int CODE_SUCCESS = 100;
    private final int CODE_FAILED = 101;
    /**
     * 新域名用于跳转到对应的解析界面
     */
    private String newUrl = "";
    /**
     * Created without a Looper argument, so it binds to the thread that constructs the activity;
     * each message is handled there, and the loading dialog is dismissed before the toast or
     * navigation.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_SUCCESS:
                    dismissLoadingDialog();
                    BaseBean bean = (BaseBean) msg.obj;
                    // Only status "OK" opens the answer details; any other status shows the "not
                    // allowed at this time" toast.
                    if ("OK".equals(bean.getStatus())) {
                        gotoPaperExplorerActivity();
                    } else {
                        ToastUtil.show(PaperResultActivity.this, "当前时间不允许查看答案详情。");
                    }
                    break;
                case CODE_FAILED:
                    dismissLoadingDialog();
                    String json = (String) msg.obj;
                    ToastUtil.show(PaperResultActivity.this, json);
                    break;
            }
            // Returning false lets Handler.handleMessage run after this callback as well.
            return false;
        }
    });

    @Override
    public void dataFailed(String code, String message) {//失败
        Message msg = handler.obtainMessage();
        msg.what = CODE_FAILED;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    @Override
    public void dataError(String message) {
        Message msg = handler.obtainMessage();
        msg.what = CODE_FAILED;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    @Override
    public void afterVerifyDate(BaseBean bean) {
        Message msg = handler.obtainMessage();
        msg.what = CODE_SUCCESS;
        msg.obj = bean;
        handler.sendMessage(msg);
    }

    @Override
    public void showShareResult(BaseBean bean) {
        Message msg = handler.obtainMessage();
        msg.what = CODE_FAILED;
        msg.obj = bean.getMessage();
        handler.sendMessage(msg);

    }

    @Override
    protected PaperResultContract.IPaperResultPresenter createPresenter() {
        return new PaperResultPresenter();
    }

    @Override
    public void initView() {
        initShare();
        // Screens of 6 inches or smaller are locked to portrait; larger ones may rotate.
        Boolean isOverSix = ActivityUtils.isOver6Inch(this);
        if (!isOverSix) {
            //是否大于6寸
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        }
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        paperName = getIntent().getStringExtra("PaperName");
        paperId = getIntent().getStringExtra("PaperID");
        activityID = getIntent().getStringExtra("activityID");
        // activityID and classID are normalised to "" because both go to verifyPaperIsUsed and
        // restartExam; courseId and unitID may stay null.
        if (activityID == null) {
            activityID = "";
        }
        classID = getIntent().getStringExtra("ClassID");
        if (classID == null) {
            classID = "";
        }
        courseId = getIntent().getStringExtra("CourseID");
        unitID = getIntent().getStringExtra("unitID");
        anotherMainHeadCenter.setText(paperName);

        // Seven cells per row; nested scrolling is off so the grid scrolls with its parent, and
        // auto-measure lets it take the height of all its rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        gvPaperResult.setLayoutManager(gridLayoutManager);
        gvPaperResult.setNestedScrollingEnabled(false);
        gridLayoutManager.setAutoMeasureEnabled(true);
        adapter = new PaperResultAdapter(this, 2);
        gvPaperResult.setAdapter(adapter);
        mPaperBean = PaperLocalDataSource.getPaper(paperId, userName);
        if (mPaperBean == null) {
            ToastUtil.show(this, "参数错误");
            finish();
            return;
        }
        PaperResultBean result = PaperLocalDataSource.getPaperResult(paperId, userName);
        List<UserAnswerBean> answerBeanList = PaperLocalDataSource.getAnswers(paperId, userName);
        // Without a stored result the labels keep their layout text, but the answer grid is still
        // filled.
        if (result != null) {
            // Concatenating "" turns each value into a String; for an int this keeps setText from
            // reading it as a string-resource id.
            questionResultScore.setText(result.getMark() + "");
            questionResultRightSum.setText(result.getRightAnswerCount() + "");
            questionResultWrongSum.setText(result.getWrongAnswerCount() + "");
            questionResultNodoneSum.setText(result.getUndoneAnswer() + "");
            questionResultTotal.setText(result.getTotal() + "");
            questionResultAccuracy.setText(result.getAccuracy() + "");
        }
        adapter.setData(answerBeanList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens details directly only when all three hold: no room type, no answer-show time, and a
     * use type other than centralized. For example, a paper with an answer-show time goes through
     * verifyPaperUseDate, and afterVerifyDate or the error callbacks then decide.
     */
    public void showAnswerDetails() {
        String answerShowTime = mPaperBean.getAnswerShowTime();//答案显示时间，为空表示显示
        if (StringUtil.isEmpty(mPaperBean.getRoomtype()) && TextUtils.isEmpty(answerShowTime) && !Utils.PAPER_TYPE_CENTRALIZED.equals(mPaperBean.getUseType())) {//不限制答案显示时间且非集中考试，直接查看
            gotoPaperExplorerActivity();
        } else {
            //走验证接口
            newUrl = mPaperBean.getExamDomain();
            presenter.verifyPaperUseDate(mPaperBean.getExamDomain(), userName, paperId);
        }
    }

    /**
     * On the direct retake path answerID and beginTime are still null and iTime and uploadTimes
     * are 0, because only the used-check callbacks set them. The page finishes, so it leaves the
     * back stack.
     */
    public void restartExam() {
        Intent intent = new Intent(this, PaperQuestionsActivity.class);
        intent.putExtra("PaperID", mPaperBean.getID());//id
        intent.putExtra("PaperName", mPaperBean.getName());//名字
        intent.putExtra("answerID", answerID);//答案id
        intent.putExtra("beginTime", beginTime);//开始时间
        intent.putExtra("iTime", iTime);//时间
        intent.putExtra("flag", "0");//flag
        intent.putExtra("action", "RESTART");//action
        intent.putExtra("activityID", activityID);//活动id
        intent.putExtra("ClassID", classID);//班级id
        intent.putExtra("CourseID", courseId);//课程id
        intent.putExtra("unitID", unitID);//单元id
        intent.putExtra("uploadTimes", uploadTimes);//限制提交次数
        goToNextActivity(intent);
        finish();
    }

    /**
     * Does not finish, so Back from the details returns to this result page.
     */
    public void gotoPaperExplorerActivity() {
        Intent intent = new Intent(this, PaperExplorerActivity.class);
        intent.putExtra("PaperID", paperId);
        intent.putExtra("PaperName", paperName);
        intent.putExtra("newUrl", newUrl);
        startActivity(intent);
    }

    /**
     * The ViewBinding class wires these four ids here; the switch dispatches on the clicked view's
     * id.
     */
    @OnClick({R.id.another_main_head_left, R.id.another_main_head_right, R.id.question_result_see_details, R.id.question_result_afresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.another_main_head_left:
                // Posts the event on the shared bus before closing, so subscribers hear of it
                // while this page is still alive.
                OttoBus.getInstance().myPost(new MakeErrorPaperEvent(1, null));
                finishThisActivity();
                break;
            case R.id.another_main_head_right:
                // Enabling and building the decor view's drawing cache captures the whole window
                // as a bitmap, which becomes the share image.
                View view1 = this.getWindow().getDecorView();
                view1.setDrawingCacheEnabled(true);
                view1.buildDrawingCache();
                Bitmap bitmap = view1.getDrawingCache();
                image = new UMImage(this, bitmap);
                mShareAction.open();
                break;
            case R.id.question_result_see_details://查看答案详情
                showAnswerDetails();
                break;
            case R.id.question_result_afresh: {//重做试卷
                // Retake directly only when there is no room type and the use type is either
                // missing or not centralized. For example, an empty room type with a centralized
                // use type, or any non-empty room type, falls through to verification.
                if (StringUtil.isEmpty(mPaperBean.getRoomtype())) {
                    //非集中考试可以直接重做
                    if (mPaperBean.getUseType() != null && StringUtil.isNotNull(mPaperBean.getUseType())) {
                        if (!Utils.PAPER_TYPE_CENTRALIZED.equals(mPaperBean.getUseType())) {//可以重做
                            restartExam();
                            return;
                        }
                    } else {
                        restartExam();
                        return;
                    }
                }
                // Without an exam domain the check uses the saved token, activityID, paperId and
                // classID; with one it uses the domain, userName and the paper's own ID. The
                // answer arrives in one of the used-check callbacks below.
                if (StringUtil.isEmpty(mPaperBean.getExamDomain())) {
                    presenter.verifyPaperIsUsed(Config.getValue(this, "token"), activityID, paperId, classID);
                } else {
                    presenter.verifyPaperIsUsed(mPaperBean.getExamDomain(), userName, mPaperBean.getID());
                }
                break;
            }
        }
    }

    private void initShare() {
        mShareListener = new CustomShareListener();
        // The board offers five platforms; choosing one builds a fresh ShareAction with the title
        // text, the captured image and that platform.
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                new ShareAction(PaperResultActivity.this).withText(title).withMedia(image).setPlatform(share_media).setCallback(mShareListener).share();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Umeng share SDK so it can finish shares that went through other
        // apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void afterVerifyPaperIsUsed(BaseBean<PaperUsedResultBean> bean) {
        dismissLoadingDialog();
        // status=1, 成功
        // "status":"OK"
        if ("1".equals(bean.getStatus()) || "OK".equals(bean.getStatus())) {// 验证通过
            answerID = bean.getData().getAnswerID() + "";
            beginTime = bean.getData().getTime();
            iTime = bean.getData().getLastTime();
            if (StringUtil.isEmpty(bean.getData().getUploadTimes())) {
                uploadTimes = 0;
            } else {
                // parseInt throws NumberFormatException for text that is not an integer; "3", for
                // example, gives 3.
                uploadTimes = Integer.parseInt(bean.getData().getUploadTimes());
            }
            restartExam();
        } else {
            // The dialog only informs; its click listener does nothing, so the page stays as it
            // is.
            DialogUtils.showOneButtonDialog(this, "提示", bean.getMessage(), "确定", new OnDialogClickListener() {
                @Override
                public void onDialogClick(int position) {

                }
            });
        }
    }

    @Override
    public void afterVerifyPaperIsUsed2(PaperUsedResultBean bean) {
        dismissLoadingDialog();
        // status=1, 成功
        // "status":"OK"
        if ("1".equals(bean.getStatus()) || "OK".equals(bean.getStatus())) {// 验证通过
            answerID = bean.getAnswerID() + "";
            beginTime = bean.getTime();
            iTime = bean.getLastTime();
            if (StringUtil.isEmpty(bean.getUploadTimes())) {
                uploadTimes = 0;
            } else {
                uploadTimes = Integer.parseInt(bean.getUploadTimes());
            }
            restartExam();
        } else {
            DialogUtils.showOneButtonDialog(this, "提示", bean.getMessage(), "确定", new OnDialogClickListener() {
                @Override
                public void onDialogClick(int position) {

                }
            });
        }
    }

    /**
     * Like the other failure paths, this one dismisses the loading dialog.
     */
    @Override
    public void onVerifyPaperIsUsedFailed(String errMsg) {
        dismissLoadingDialog();
        // Shows the error text in a one-button dialog with no follow-up action.
        DialogUtils.showOneButtonDialog(this, "提示", errMsg, "确定", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int position) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paper_result;
    }
}
