/*
 * Shows a purchased question bank: a header with its title and a bought flag, plus two tabs, one
 * with summary text and one with a list of question packages. initView fills the header from the
 * practiceTitle extra, sets up the adapter over packageList, selects the summary tab and requests
 * the packages for the current user's exam type. showPracticeDetail refills the list. Clicks on
 * the tab headers switch tabs through setSelect, while the start button and any package row open
 * PracticeCourseTabActivity. A loginout failure leads to a re-login dialog and then a repeat of
 * the same request.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.PracticeHomePageBean;
import com.fenvoza.ipmph.app.module.course.adapter.PracticeHomePageAdapter;
import com.fenvoza.ipmph.app.module.course.presenter.PracticeHomePageContract;
import com.fenvoza.ipmph.app.module.course.presenter.PracticeHomePagePresenter;
import com.fenvoza.ipmph.app.module.question.ui.PracticeCourseTabActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：已购买的练习（题库）首页：简介与题库目录（extra practiceTitle）
 */
public class PracticeHomePageActivity extends BaseMVPActivity<PracticeHomePageContract.IPracticeHomePagePresenter> implements PracticeHomePageContract.IPracticeHomePageView, OnItemClickListener {
    TitleBar titleBar;
    ImageView ivCourseActivateCover;
    TextView tvCourseActivateTitle;
    TextView tvCourseActivateStart;
    TextView tvCourseActivateFlag;
    RelativeLayout rlCourseActivateContent;
    TextView practiceMiddleContentSummaryTitle;
    View practiceMiddleContentSummaryLine;
    RelativeLayout practiceMiddleContentSummaryRl;
    TextView practiceMiddleContentDirectoryTitle;
    View practiceMiddleContentDirectoryLine;
    RelativeLayout practiceMiddleContentDirectoryRl;
    TextView practiceMiddleContentSummaryContent;
    LinearLayout practiceMiddleContentSummaryLl;
    RecyclerView practiceMiddleContentWareRv;

    private String token;
    private String practiceTitle;
    /**
     * Shared by reference with the adapter and only changed in place, so the adapter sees every
     * refill.
     */
    private List<PracticeHomePageBean.QuestionPackagesBean> packageList;
    private PracticeHomePageAdapter practiceHomePageAdapter;

    @Override
    protected PracticeHomePageContract.IPracticeHomePagePresenter createPresenter() {
        return new PracticeHomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_practice_home_page;
    }

    @Override
    public void initView() {
        token = Config.getValue(this, "token");
        // May be null when the extra is absent. The same value is used for the title bar, the
        // header title and the summary text.
        practiceTitle = getIntent().getStringExtra("practiceTitle");
        titleBar.setTitleText(practiceTitle);
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
        tvCourseActivateTitle.setText(practiceTitle);
        tvCourseActivateFlag.setText("已购买");
        // The summary tab only shows the title passed in; the server answer fills the package
        // list, not this text.
        practiceMiddleContentSummaryContent.setText(practiceTitle);
        packageList = new ArrayList<>();
        practiceMiddleContentWareRv.setLayoutManager(new LinearLayoutManager(this));
        practiceMiddleContentWareRv.setNestedScrollingEnabled(false);
        practiceHomePageAdapter = new PracticeHomePageAdapter(packageList, this);
        practiceHomePageAdapter.setOnItemClickListener(this);
        practiceMiddleContentWareRv.setAdapter(practiceHomePageAdapter);
        // Starts on the summary tab, so the package list stays hidden until the directory tab is
        // chosen.
        setSelect(0);
        showLoadingDialog(true, "");
        // The exam type of IpmphApp's current user decides which packages come back.
        presenter.getPracticeDetail(token, IpmphApp.getInstance().getUser_2().getExamType());
    }

    /**
     * 0：简介；1：题库目录
     */
    public void setSelect(int position) {
        // A tab is highlighted and its content shown only when position equals its index. Example:
        // setSelect(1) greys the summary title and line, hides the summary block, colours the
        // directory title and line, and shows the list. Any other value, such as 2, greys both
        // tabs and hides both contents.
        int selected = getResources().getColor(R.color.tab_selected);
        int normal = getResources().getColor(R.color.c_3ce);
        practiceMiddleContentSummaryTitle.setTextColor(position == 0 ? selected : normal);
        practiceMiddleContentSummaryLine.setBackgroundColor(position == 0 ? selected : normal);
        practiceMiddleContentDirectoryTitle.setTextColor(position == 1 ? selected : normal);
        practiceMiddleContentDirectoryLine.setBackgroundColor(position == 1 ? selected : normal);
        practiceMiddleContentSummaryLl.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        practiceMiddleContentWareRv.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPracticeDetail(BaseBean<PracticeHomePageBean> back) {
        dismissLoadingDialog();
        // Cleared before adding, so a retry after re-login replaces the rows. Missing data or a
        // missing package list leaves the list empty without a message.
        packageList.clear();
        if (back.getData() != null && back.getData().getQuestionPackages() != null) {
            packageList.addAll(back.getData().getQuestionPackages());
        }
        practiceHomePageAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches on the view id; ids not listed fall to default and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_course_activate_start_practice://开始练习
                // Opens the practice tabs with no extras, so the next screen is not told which
                // bank was shown here.
                startActivity(new Intent(this, PracticeCourseTabActivity.class));
                break;
            case R.id.practice_middle_content_summary_rl:
                setSelect(0);
                break;
            case R.id.practice_middle_content_directory_rl:
                setSelect(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // Ignores positions outside packageList, such as -1 or one equal to its size. Every valid
        // row opens the same screen, because no package data is passed.
        if (position < 0 || position >= packageList.size()) {
            return;
        }
        startActivity(new Intent(this, PracticeCourseTabActivity.class));
    }

    @Override
    public void dataFailed(String status, String msg) {
        dismissLoadingDialog();
        if (TextUtils.equals("loginout", status)) {
            // loginout posts 102 with the server message, and the handler turns that into the
            // re-login dialog.
            handler.sendMessage(handler.obtainMessage(102, msg));
        } else {
            ToastUtil.show(this, msg);
        }
    }

    @Override
    public void dataError(String erromsg) {
        dismissLoadingDialog();
        ToastUtil.show(this, erromsg);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 102:
                    ReLoginUtils.init(PracticeHomePageActivity.this).showReLoginDialog((String) message.obj, handler, 103);
                    break;
                // 103 is the code given to showReLoginDialog. When it arrives, the token is reread
                // and the package request is repeated with the same exam type.
                case 103:
                    token = Config.getValue(PracticeHomePageActivity.this, "token");
                    presenter.getPracticeDetail(token, IpmphApp.getInstance().getUser_2().getExamType());
                    break;
            }
            return false;
        }
    });
}
