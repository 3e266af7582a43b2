package com.fenvoza.ipmph.app.module.course.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.course.presenter.SelectCourseCenterContract;
import com.fenvoza.ipmph.app.module.course.presenter.SelectCourseCenterPresenter;
import com.fenvoza.ipmph.app.module.home.adapter.HomeChildRecommendAdapter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.utils.UnReadMessage;
import com.fenvoza.ipmph.app.widget.MoveImageView;
import com.fenvoza.ipmph.app.widget.RefreshHeader;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of recommended courses for the current exam type. It listens on OttoBus for exam-type
 * changes and for requests to close.
 */
public class SelectCourseCenterActivity extends BaseMVPActivity<SelectCourseCenterPresenter> implements SelectCourseCenterContract.ISelectCourseCenterView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ac_module_select_course_center_rv)
    LRecyclerView acModuleSelectCourseCenterRv;
    /**
     * Always sent empty. No code here assigns these fields.
     */
    String productId = "";
    String productType = "";
    private List<CourseBean.DataBean> mList;
    int pageIndex = 0;
    int pageSize = 10;
    /**
     * True while a load-more request is pending, so that a failure can restore pageIndex.
     */
    boolean isLoadingMore = false;
    HomeChildRecommendAdapter recommendAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    String token;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_home_menu)
    MoveImageView ivHomeMenu;

    /**
     * Holds the latest unread total, and nothing here reads it.
     */
    private int message;
    String examType;

    @Override
    protected SelectCourseCenterPresenter createPresenter() {
        return new SelectCourseCenterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_select_course_center;
    }

    @Override
    public void initView() {
        titleBar.setTitleText(getResources().getString(R.string.select_course_title));
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        token = Config.getValue(this, "token");
        setListener();
        initSelectRv();
        // The dialog comes before the first request, while later pages and refreshes show no
        // dialog.
        showLoadingDialog(true, "");
        initData();

        // Registered after the first request. onDestroy unregisters it, so event methods stop
        // after the activity is destroyed.
        OttoBus.getInstance().register(this);
    }

    public void setListener() {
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

    public void initSelectRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        acModuleSelectCourseCenterRv.setLayoutManager(layoutManager);
        acModuleSelectCourseCenterRv.setNestedScrollingEnabled(false);
        mList = new ArrayList<>();
        recommendAdapter = new HomeChildRecommendAdapter(this, (ArrayList<CourseBean.DataBean>) mList, "1");
        lRecyclerViewAdapter = new LRecyclerViewAdapter(recommendAdapter);
        acModuleSelectCourseCenterRv.setRefreshHeader(new RefreshHeader(this));
        acModuleSelectCourseCenterRv.setAdapter(lRecyclerViewAdapter);
        acModuleSelectCourseCenterRv.setOnRefreshListener(this);
        acModuleSelectCourseCenterRv.setOnLoadMoreListener(this);
    }

    public void initData() {
        presenter.getRecommendCourseDatas(token, examType, pageIndex + "", pageSize + "", "", productId, productType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge count is refreshed on every resume, including the first one after initView.
        presenter.getUnReadMessageCount(token, examType);
    }

    @Override
    public void showRecommendCourseList(CourseBean custoMadeBean) {
        dismissLoadingDialog();
        isLoadingMore = false;
        // Unlike the related-issues screen, the list is cleared only after data arrives. A refresh
        // that returns nothing keeps the old rows.
        if (pageIndex == 0 && (custoMadeBean.getData() == null || custoMadeBean.getData().isEmpty())) {
            ToastUtil.show(this, "暂无数据");
            acModuleSelectCourseCenterRv.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }

        if (custoMadeBean.getData() == null || custoMadeBean.getData().isEmpty()) {
            ToastUtil.show(this, "暂无更多数据");
            acModuleSelectCourseCenterRv.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
            // An empty later page turns load-more off until onRefresh turns it back on.
            acModuleSelectCourseCenterRv.setLoadMoreEnabled(false);
            return;
        }
        // Clearing here replaces the list only on page 0. Any other page appends.
        if (pageIndex == 0) {
            mList.clear();
        }
        mList.addAll(custoMadeBean.getData());
        acModuleSelectCourseCenterRv.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUnReadMessageCount(UnReadMessageBean unReadMessageBean) {
        message = unReadMessageBean.getTotal();
        UnReadMessage.setMessage(unReadMessageBean, ivHomeMenu);
    }

    @Override
    public void dataFailed(String code, String msg) {
        dismissLoadingDialog();
        acModuleSelectCourseCenterRv.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
        // Every failure sends a message. Only "loginout" gets what=102 and opens the re-login
        // dialog, and other codes reach the handler with what=0.
        Message message = handler.obtainMessage();
        message.obj = msg;
        if (TextUtils.equals("loginout", code)) {
            message.what = 102;
        } else {
            if (isLoadingMore && pageIndex > 0) {
                pageIndex--;
            }
            isLoadingMore = false;
            ToastUtil.show(this, msg);
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String error) {
        dismissLoadingDialog();
        if (isLoadingMore && pageIndex > 0) {
            pageIndex--;
        }
        isLoadingMore = false;
        ToastUtil.show(this, error);
        acModuleSelectCourseCenterRv.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Load-more is turned back on first, since the last empty page may have turned it off.
        acModuleSelectCourseCenterRv.setLoadMoreEnabled((true));
        pageIndex = 0;
        initData();
    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        pageIndex++;
        initData();
    }

    @Subscribe
    public void updateHomeData(MessageEvent event) {
        if (this.isFinishing()) {
            return;
        }
        if (event == null) {
            return;
        }
        //考试类型变更
        if (event.getType() == 14) {
            examType = IpmphApp.getInstance().getUser_2().getExamType();
            token = Config.getValue(this, "token");
            initData();
        }
    }

    @Subscribe
    public void finishCurrentActivity(MessageEvent event) {
        if (this.isFinishing()) {
            return;
        }
        if (event == null) {
            return;
        }
        //finish current class
        if (event.getType() == 1) {
            finishThisActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    // 102: show the re-login dialog; 103: reload after logging in again
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 103:
                    token = Config.getValue(SelectCourseCenterActivity.this, "token");
                    // After logging in again, initData repeats the request with the current
                    // pageIndex.
                    initData();
                    break;
                case 102:
                    String msg = (String) message.obj;
                    ReLoginUtils.init(SelectCourseCenterActivity.this).showReLoginDialog(msg, handler, 103);
                    break;
            }
            return false;
        }
    });

}
