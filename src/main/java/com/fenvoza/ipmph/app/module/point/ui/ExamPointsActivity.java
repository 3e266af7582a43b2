/*
 * Shows the user's exam points in a vertical RecyclerView list. initView sets up the title bar and
 * the list, shows a loading dialog and calls initData, which reads the stored token and the user's
 * exam type and asks the presenter for the points. The presenter answers through showExamPoint,
 * dataFailed or dataError, and each of these first dismisses the dialog. A "loginout" failure is
 * routed through the handler to a re-login dialog, and message 103 then reloads the data.
 */
package com.fenvoza.ipmph.app.module.point.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.module.point.adapter.ExamPointsAdapter;
import com.fenvoza.ipmph.app.module.point.presenter.ExamPointContract;
import com.fenvoza.ipmph.app.module.point.presenter.ExamPointPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ExamPointsActivity extends BaseMVPActivity<ExamPointPresenter> implements ExamPointContract.IExamPointView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.examPointRv)
    RecyclerView examPointRv;

    ExamPointsAdapter examPointsAdapter;
    private List<CourseBean.DataBean> mList;

    private String token, examType;

    /**
     * The handler is created while the activity is being constructed on the main thread, so its
     * messages, including those posted back by the re-login dialog, run on the UI thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 102://用户登录失效
                    String msg = (String) message.obj;
                    // The handler and code 103 are passed so that the dialog can post 103 back
                    // here once a new token is obtained.
                    ReLoginUtils.init(ExamPointsActivity.this).showReLoginDialog(msg, handler, 103);
                    examPointsAdapter.notifyDataSetChanged();
                    break;

                case 103://获取到新token,重新加载数据
                    // initData reads the token from Config again, so the reload uses the refreshed
                    // token rather than the stale field.
                    initData();
                    break;
            }
            return false;
        }
    });


    @Override
    protected int getLayoutId() {
        return R.layout.ac_exam_points;
    }

    @Override
    protected ExamPointPresenter createPresenter() {
        return new ExamPointPresenter();
    }


    @Override
    public void initView() {
        initTitleBar();
        initRv();

    }

    public void initTitleBar() {
        titleBar.setTitleText(getResources().getString(R.string.my_point));
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    public void initData() {
        token = Config.getValue(this, "token");
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        presenter.getExamPoint(token, examType);
    }

    public void initRv() {
        // The adapter holds this list; showExamPoint clears and refills the same instance instead
        // of assigning a new one.
        mList = new ArrayList<>();
        examPointRv.setLayoutManager(new LinearLayoutManager(this));
        examPointsAdapter = new ExamPointsAdapter(this, mList);
        examPointRv.setAdapter(examPointsAdapter);
        showLoadingDialog(true, "");
        initData();
    }

    @Override
    public void showExamPoint(CourseBean courseBean) {
        dismissLoadingDialog();
        mList.clear();
        mList.addAll(courseBean.getData());
        examPointsAdapter.notifyDataSetChanged();
    }

    @Override
    public void dataFailed(String code, String msg) {
        dismissLoadingDialog();
        Message msgs = handler.obtainMessage();
        // Only the code "loginout" gets what 102 and the re-login flow; for any other code the
        // message text is shown as a toast.
        if (TextUtils.equals("loginout", code)) {
            msgs.what = 102;
        } else {
            ToastUtil.show(this, msg);

        }
        msgs.obj = msg;
        handler.sendMessage(msgs);
    }

    @Override
    public void dataError(String msg) {
        dismissLoadingDialog();
        ToastUtil.show(this, msg);
    }

}
