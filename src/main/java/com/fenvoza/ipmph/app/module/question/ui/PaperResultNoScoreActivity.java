/*
 * Shows the result screen of a finished paper without a score, with four actions: back, share a
 * screenshot, restart the paper and view the answers. initView reads the paper and context ids
 * from the launching Intent and loads the matching PaperBean from local storage. The restart and
 * answer buttons branch on that bean. When a branch needs the server, it calls the presenter,
 * which replies through the IPaperResultView callbacks. A successful restart reply fills answerID,
 * beginTime, iTime and uploadTimes before restartExam forwards them to PaperQuestionsActivity, and
 * sharing captures the window into image, which the share board callback then sends with title.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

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
import com.fenvoza.ipmph.app.bean.PaperUsedResultBean;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.presenter.PaperResultContract;
import com.fenvoza.ipmph.app.module.question.presenter.PaperResultPresenter;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.utils.ActivityUtils;
import com.fenvoza.ipmph.app.utils.Config;

/**
 * 试卷结果界面（不显示分数）
 */

public class PaperResultNoScoreActivity extends BaseMVPActivity<PaperResultContract.IPaperResultPresenter> implements PaperResultContract.IPaperResultView {

    private static String TAG = PaperResultNoScoreActivity.class.getSimpleName();
    @BindView(R.id.ib_head_back)
    ImageButton ibHeadBack;
    @BindView(R.id.ib_head_share)
    ImageButton ibHeadShare;
    @BindView(R.id.head_title)
    MarqueeTextView titleTV;
    @BindView(R.id.restartBtn)
    Button restartBtn;
    @BindView(R.id.seeAnswerBtn)
    Button seeAnswerBtn;

    private String paperId;
    private String answerID;
    private String beginTime;
    private int iTime;
    private int uploadTimes;
    private String paperName;
    private String userName;
    private String userType;
    private String activityID;
    private String classID;
    /**
     * Text sent with the screenshot on every share.
     */
    private String title = "示例学习平台";
    PaperBean mPaperBean;
    /**
     * Set on each share tap from a fresh capture of the window and read later by the share board
     * callback, so it always holds the most recent capture.
     */
    UMImage image;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    /**
     * Passed to PaperExplorerActivity as "newUrl". It stays "" when answers open without the date
     * check, and becomes the paper's exam domain when showAnswerDetails takes the check path.
     */
    private String newUrl = "";

    @Override
    protected PaperResultContract.IPaperResultPresenter createPresenter() {
        return new PaperResultPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_paper_result_no_score;
    }

    @Override
    public void initView() {
        // Screens that ActivityUtils.isOver6Inch does not report as over six inches are locked to
        // portrait.
        if (!ActivityUtils.isOver6Inch(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The share action is built first so it exists before the share button can be tapped.
        initShare();
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        paperName = getIntent().getStringExtra("PaperName");
        paperId = getIntent().getStringExtra("PaperID");
        userType = getIntent().getStringExtra("userType");
        activityID = getIntent().getStringExtra("activityID");
        // The bean is read by paper id and user name, and both the restart and answer buttons take
        // their branching fields from it.
        mPaperBean = PaperLocalDataSource.getPaper(paperId, userName);
        // activityID and classID are forwarded to verifyPaperIsUsed, so a missing extra is
        // replaced by "" rather than passed on as null.
        if (activityID == null) {
            activityID = "";
        }

        classID = getIntent().getStringExtra("ClassID");
        if (classID == null) {
            classID = "";
        }
        titleTV.setText(paperName);

    }
    /**
     * Relaunches the question screen in restart mode with flag "0" and action "RESTART". Called
     * without a server check, answerID and beginTime are still null and iTime and uploadTimes are
     * 0; after a check they hold the values copied from the reply.
     */
    private void restartExam() {
        Intent intent = new Intent(this, PaperQuestionsActivity.class);
        intent.putExtra("PaperID", paperId);
        intent.putExtra("PaperName", paperName);
        intent.putExtra("flag", "0");
        intent.putExtra("answerID", answerID);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("iTime", iTime);
        intent.putExtra("uploadTimes", uploadTimes);
        intent.putExtra("action", "RESTART");
        goToNextActivity(intent);
        // Closing this screen keeps the result page off the back stack once the exam restarts.
        finish();
    }
    /**
     * Reply to verifyPaperUseDate: only status "OK" opens the answer explorer, and any other
     * status shows a toast saying answers cannot be viewed now.
     */
    @Override
    public void afterVerifyDate(BaseBean bean) {
        if ("OK".equals(bean.getStatus())){
            gotoPaperExplorerActivity();

        }else{
            ToastUtil.show(this,"当前时间不允许查看答案详情。");
        }

    }

    /**
     * Reply to the token-based verifyPaperIsUsed. Status "1" or "OK" means the paper may be taken
     * again, and the data carries the attempt values to resume with; any other status shows the
     * server message in a one-button dialog whose click does nothing more.
     */
    @Override
    public void afterVerifyPaperIsUsed(BaseBean<PaperUsedResultBean> bean) {
        dismissLoadingDialog();
        if ("1".equals(bean.getStatus()) || "OK".equals(bean.getStatus())) {
            answerID = "" + bean.getData().getAnswerID();
            beginTime = bean.getData().getTime();
            iTime = bean.getData().getLastTime();
            // An empty upload count becomes 0, while a non-numeric one makes Integer.parseInt
            // throw NumberFormatException.
            if (StringUtil.isEmpty(bean.getData().getUploadTimes())) {
                uploadTimes = 0;
            } else {
                uploadTimes = Integer.parseInt(bean.getData().getUploadTimes());
            }
            restartExam();
        } else {
            DialogUtils.showOneButtonDialog(this, "提示", bean.getMessage(), "确定", new OnDialogClickListener() {
                @Override
                public void onDialogClick(int which) {
                }
            });
        }
    }

    /**
     * Same handling as afterVerifyPaperIsUsed for the domain-based check, whose reply carries the
     * status and attempt fields on the bean itself instead of inside a data wrapper.
     */
    @Override
    public void afterVerifyPaperIsUsed2(PaperUsedResultBean bean) {
        dismissLoadingDialog();
        if ("1".equals(bean.getStatus()) || "OK".equals(bean.getStatus())) {
            answerID = "" + bean.getAnswerID();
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
                public void onDialogClick(int which) {
                }
            });
        }
    }

    @Override
    public void onVerifyPaperIsUsedFailed(String msg) {
        DialogUtils.showOneButtonDialog(this, "提示", msg, "确定", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int which) {
            }
        });
    }

    @Override
    public void showShareResult(BaseBean bean) {

    }

    /**
     * Both failure callbacks close the loading dialog and show the message as a toast.
     */
    @Override
    public void dataFailed(String status, String msg) {
        dismissLoadingDialog();
        ToastUtil.show(this, msg);
    }

    @Override
    public void dataError(String message) {
        // 加载失败时的处理
        dismissLoadingDialog();
        ToastUtil.show(this, message);
    }

    @OnClick({R.id.ib_head_back, R.id.ib_head_share, R.id.restartBtn,R.id.seeAnswerBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_head_back:
                finishThisActivity();
                break;
            case R.id.ib_head_share:
                // The decor view's drawing cache gives a bitmap of the whole window as currently
                // shown, which becomes the shared image.
                View view2 = this.getWindow().getDecorView();
                view2.setDrawingCacheEnabled(true);
                view2.buildDrawingCache();
                Bitmap bitmap = view2.getDrawingCache();
                image = new UMImage(this, bitmap);//bitmap文件
                // Opens the board listing the five platforms set in initShare; the share itself
                // starts in the board callback.
                mShareAction.open();
                break;
            case R.id.restartBtn:
                // The exam restarts at once when the paper has no room type and either it has no
                // use type, StringUtil.isNotNull reports userType absent, or userType differs from
                // PAPER_TYPE_CENTRALIZED. Example: an empty room type, a non-null use type and
                // userType equal to PAPER_TYPE_CENTRALIZED make every part of the inner OR false,
                // so the server check runs instead.
                if (StringUtil.isEmpty(mPaperBean.getRoomtype()) && (mPaperBean.getUseType() == null || !StringUtil.isNotNull(userType) || !Utils.PAPER_TYPE_CENTRALIZED.equals(userType))) {
                    restartExam();
                } else {
                    // Without an exam domain the check uses the stored token with the activity,
                    // paper and class ids; with a domain it uses the domain, the user name and the
                    // bean's own id.
                    if (StringUtil.isEmpty(mPaperBean.getExamDomain())) {
                        presenter.verifyPaperIsUsed(Config.getValue(this, "token"), activityID, paperId, classID);
                    } else {
                        presenter.verifyPaperIsUsed(mPaperBean.getExamDomain(), userName, mPaperBean.getID());
                    }
                }

                break;
                //查看答案
            case R.id.seeAnswerBtn:
               showAnswerDetails();
                break;
        }
    }

    /**
     * Answers open at once only for a paper with no room type, no answer show time and a use type
     * other than PAPER_TYPE_CENTRALIZED. Otherwise the presenter checks the date and
     * afterVerifyDate decides.
     */
    public void showAnswerDetails(){
        String answerShowTime = mPaperBean.getAnswerShowTime();
        if (StringUtil.isEmpty(mPaperBean.getRoomtype()) && TextUtils.isEmpty(answerShowTime) && !Utils.PAPER_TYPE_CENTRALIZED.equals(mPaperBean.getUseType())) {
            gotoPaperExplorerActivity();
        } else {
            // Set before the request so that gotoPaperExplorerActivity, reached through
            // afterVerifyDate, passes the domain on.
            newUrl = mPaperBean.getExamDomain();
            presenter.verifyPaperUseDate(mPaperBean.getExamDomain(),userName,paperId);
        }
    }
    public void gotoPaperExplorerActivity() {
        Intent intent = new Intent(this, PaperExplorerActivity.class);
        intent.putExtra("PaperID", paperId);
        intent.putExtra("PaperName", paperName);
        intent.putExtra("newUrl", newUrl);
        startActivity(intent);
    }

    /**
     * Builds the share board for WeChat, WeChat Moments, QQ, Qzone and Sina. Choosing a platform
     * starts a new share of title plus the latest image, reporting to a listener whose callbacks
     * are all empty.
     */
    private void initShare() {
        mShareListener = new CustomShareListener();
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        new ShareAction(PaperResultNoScoreActivity.this).withText(title)
                                .withMedia(image)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share API so it can complete shares that return
        // through another app's activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private static class CustomShareListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    }
}
