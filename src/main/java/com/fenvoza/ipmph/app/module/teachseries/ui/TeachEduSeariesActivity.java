/*
 * Lists teaching series for the current user in a pull-to-refresh, load-more list and opens a book
 * list for the tapped series. The presenter fetches by user name and reports back through
 * getTeachSeariesList, dataFailed or dataError. page tells whether a reply starts a fresh list (0)
 * or extends it. A "loginout" failure goes through a Handler that shows a re-login dialog and,
 * once that dialog reports back, refreshes from page 0.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.TeachSeriesBean;
import com.fenvoza.ipmph.app.module.teachseries.adapter.TeachSeariesAdapter;
import com.fenvoza.ipmph.app.module.teachseries.presenter.TeachSeriesContract;
import com.fenvoza.ipmph.app.module.teachseries.presenter.TeachSeriesPresenter;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TeachEduSeariesActivity extends BaseMVPActivity<TeachSeriesContract.ITeachSeariesPresenter>
        implements TeachSeriesContract.ITeachSeariesView, OnLoadMoreListener, OnRefreshListener, TeachSeariesAdapter.OnItemClickListener {
    /**
     * Starts at 0. onRefresh resets it and onLoadMore increments it, and getTeachSeariesList reads
     * it to choose between replacing the list and appending to it.
     */
    public int page;
    /**
     * The backing list is shared with the adapter, so it is changed in place and then notified,
     * never replaced.
     */
    List<TeachSeriesBean> mList;
    TeachSeariesAdapter teachSeariesAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    @BindView(R.id.teactsearies_titleBar)
    TitleBar teactseariesTitleBar;
    @BindView(R.id.rv_teach_series)
    LRecyclerView rvTeachSeries;
    public String userName;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_acteach_edu_series;
    }

    @Override
    public void initView() {
        mList = new ArrayList<>();
        rvTeachSeries.setLayoutManager(new LinearLayoutManager(this));
        rvTeachSeries.setRefreshProgressStyle(22);
        teachSeariesAdapter = new TeachSeariesAdapter(this, mList);
        teachSeariesAdapter.setOnItemClickListener(this);
        // The wrapper adds refresh and load-more support, and the notify calls below go to it
        // rather than to the inner adapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(teachSeariesAdapter);
        rvTeachSeries.setAdapter(lRecyclerViewAdapter);
        rvTeachSeries.setOnRefreshListener(this);
        rvTeachSeries.setOnLoadMoreListener(this);
        // The user name is read once here and reused for every later request.
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        initData();
        setClickListener();
    }

    @Override
    public void dataFailed(String resultCode, String message) {
        dismissLoadingDialog();
        // The "loginout" result is handed to the handler, which shows the re-login dialog and
        // stops the refresh spinner.
        if (TextUtils.equals("loginout", resultCode)) {
            handler.obtainMessage(CODE_OUT_LOGIN, message).sendToTarget();
        } else {
            ToastUtil.show(this, message);
            rvTeachSeries.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dataError(String message) {
        dismissLoadingDialog();
        ToastUtil.show(this, message);
        rvTeachSeries.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected TeachSeriesContract.ITeachSeariesPresenter createPresenter() {
        return new TeachSeriesPresenter();
    }

    @Override
    public void getTeachSeariesList(BaseBean<List<TeachSeriesBean>> baseBean) {
        dismissLoadingDialog();
        // Clearing only on page 0 lets load-more replies append to the list, while a refresh
        // replaces everything.
        if (page == 0) mList.clear();
        if (page == 0 && (baseBean.getData() == null || baseBean.getData().isEmpty())) {
            ToastUtil.show(this, "暂无数据");
            rvTeachSeries.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
        } else if (baseBean.getData() != null && !baseBean.getData().isEmpty()) {
            mList.addAll(baseBean.getData());
            rvTeachSeries.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();

        } else {
            ToastUtil.show(this, "暂无更多数据");
            rvTeachSeries.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取数据
     */
    private void initData() {
        // Only the first load shows a blocking dialog; pulls and load-more rely on the list's own
        // indicators.
        if (page == 0)
            showLoadingDialog(true, "");
        presenter.getTeachSeariesData(userName);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request so that the reply is treated as an append.
        page++;
        presenter.getTeachSeariesData(userName);
    }

    @Override
    public void onRefresh() {
        page = 0;
        presenter.getTeachSeariesData(userName);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(TeachEduSeariesActivity.this, TeachEduBookListActivity.class);
        // Adapter positions sit one above mList indices, so a tap at position 3 reads mList.get(2)
        // for the catalogId and catalogName extras.
        intent.putExtra("catalogId", mList.get(position - 1).getId());
        intent.putExtra("catalogName", mList.get(position - 1).getName());
        startActivity(intent);
    }

    public void setClickListener() {
        teactseariesTitleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    private final int CODE_OUT_LOGIN = 102;
    private final int CODE_TO_LOGIN = 103;
    /**
     * Created with no Looper argument, the handler runs on the looper of the thread that
     * constructs the activity.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_OUT_LOGIN:
                    dismissLoadingDialog();
                    String msg1 = (String) msg.obj;
                    // The dialog receives this handler and CODE_TO_LOGIN; a CODE_TO_LOGIN message
                    // then runs onRefresh to reload from page 0.
                    ReLoginUtils.init(TeachEduSeariesActivity.this).showReLoginDialog(msg1, handler, CODE_TO_LOGIN);
                    rvTeachSeries.refreshComplete(20);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                case CODE_TO_LOGIN:
                    onRefresh();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks and messages stops a queued re-login or refresh from acting on a
        // destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

}
