/*
 * Loads the user's course progress list once the screen is set up and shows it in a vertical list;
 * tapping a row forwards that course's figures to LearningRateDetailActivity. initView builds the
 * adapter over mList before asking the presenter, so showLearnRate only refills that same list and
 * notifies. Failures arrive in dataFailed or dataError. A loginout code goes through the handler
 * to a re-login dialog, after which message 103 rereads the token and repeats the request.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.LearnRateBean;
import com.fenvoza.ipmph.app.module.course.adapter.LearnRateAdapter;
import com.fenvoza.ipmph.app.module.course.presenter.LearnRateContract;
import com.fenvoza.ipmph.app.module.course.presenter.LearnRatePresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * My study plan (我的计划): the progress of each course the user studies; a tap opens the course's
 * plan detail.
 */
public class LearningRateActivity extends BaseMVPActivity<LearnRatePresenter> implements LearnRateContract.ILearnRateView, OnItemClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.module_ac_learning_rate_rv)
    RecyclerView moduleAcLearningRateRv;

    /**
     * Read from Config in initView and again after re-login, so a retry uses the new token rather
     * than the old one.
     */
    String token;
    /**
     * Shared by reference with the adapter, so it is only changed in place with clear and addAll;
     * assigning a new list would leave the adapter drawing the old one.
     */
    private List<LearnRateBean.DataBean> mList;
    private LearnRateAdapter learnRateAdapter;

    @Override
    protected LearnRatePresenter createPresenter() {
        return new LearnRatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_learning_rate;
    }

    @Override
    public void initView() {
        titleBar.setTitleText(getResources().getString(R.string.learning_rate_title));
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
            }
        });
        token = Config.getValue(this, "token");
        mList = new ArrayList<>();
        moduleAcLearningRateRv.setLayoutManager(new LinearLayoutManager(this));
        learnRateAdapter = new LearnRateAdapter(this, mList);
        learnRateAdapter.setOnItemClickListener(this);
        moduleAcLearningRateRv.setAdapter(learnRateAdapter);
        // The dialog opened here is closed by whichever of showLearnRate, dataFailed or dataError
        // answers.
        showLoadingDialog(true, "");
        presenter.getLearnRate(token);
    }

    @Override
    public void showLearnRate(LearnRateBean learnRateBean) {
        dismissLoadingDialog();
        // Clearing first makes a repeat request after re-login replace the rows instead of
        // appending duplicates. A null or empty answer leaves the list empty and shows a toast,
        // and the adapter is still notified.
        mList.clear();
        if (learnRateBean.getData() == null || learnRateBean.getData().isEmpty()) {
            ToastUtil.show(this, "暂无学习计划");
        } else {
            mList.addAll(learnRateBean.getData());
        }
        learnRateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickListener(int position) {
        // position comes from the adapter and must index mList; get throws on an out-of-range
        // value.
        LearnRateBean.DataBean course = mList.get(position);
        // Each figure travels as its own extra under the key the detail screen reads, not always
        // the getter's name: getTotalSchedule goes under finishPercent, and getCourseName under
        // title.
        startActivity(new Intent(this, LearningRateDetailActivity.class)
                .putExtra("title", course.getCourseName())
                .putExtra("classId", course.getClassID())
                .putExtra("courseId", course.getCourseID())
                .putExtra("courseType", course.getCourseType())
                .putExtra("startTime", course.getStartTime())
                .putExtra("endTime", course.getEndTime())
                .putExtra("finishPercent", course.getTotalSchedule())
                .putExtra("planDays", course.getPlanDays())
                .putExtra("studyDays", course.getStudyDays())
                .putExtra("remainingDays", course.getRemainingDays())
                .putExtra("totalCourseLength", course.getTotalCourseLength())
                .putExtra("finishedCourseLength", course.getFinishedCourseLength())
                .putExtra("unfinishedCourseLength", course.getUnfinishedCourseLength())
                .putExtra("totalPoint", course.getTotalPoint())
                .putExtra("finishedPointCount", course.getFinishedPointCount())
                .putExtra("unfinishedPointCount", course.getUnfinishedPointCount())
                .putExtra("totalPaperCount", course.getTotalPaperCount())
                .putExtra("finishedPaperCount", course.getFinishedPaperCount())
                .putExtra("unfinishedPaperCount", course.getUnfinishedPaperCount()));
    }

    @Override
    public void dataFailed(String code, String msg) {
        dismissLoadingDialog();
        // A message is always sent, but only the loginout code sets what to 102. For any other
        // code, what stays 0, which the handler's switch ignores, so only the toast appears.
        Message message = handler.obtainMessage();
        message.obj = msg;
        if (TextUtils.equals("loginout", code)) {
            message.what = 102;
        } else {
            ToastUtil.show(this, msg);
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String msg) {
        dismissLoadingDialog();
        ToastUtil.show(this, msg);
    }

    /**
     * Built with no Looper argument, so it uses the looper of the thread that creates the
     * activity. Returning false lets Handler's own handleMessage run after the callback as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 102:
                    // Opens the re-login dialog with the server's message and hands it this
                    // handler and code 103, which is the code that case 103 below handles.
                    ReLoginUtils.init(LearningRateActivity.this).showReLoginDialog((String) message.obj, handler, 103);
                    break;
                case 103:
                    // Rereads the token stored by re-login and repeats the list request. The
                    // loading dialog is not reopened for this retry.
                    token = Config.getValue(LearningRateActivity.this, "token");
                    presenter.getLearnRate(token);
                    break;
            }
            return false;
        }
    });
}
