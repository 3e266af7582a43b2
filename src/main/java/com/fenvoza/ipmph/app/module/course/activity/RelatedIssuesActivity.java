/*
 * Shows a paged list of issues related to one question, taken from the "quesId" intent extra, in a
 * list that supports pull-to-refresh and load-more. Refresh resets pageIndex to 0 and load-more
 * advances it. initData then asks the presenter for that page, and the presenter answers through
 * showRelatedIssuesData, dataFailed or dataError. pageIndex is the state these paths share:
 * failures step it back so the same page is asked for again. A "loginout" failure goes through the
 * handler, which shows a re-login dialog and, on message 103, repeats the request with the new
 * token.
 */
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
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.RelatedIssuesBean;
import com.fenvoza.ipmph.app.bean.RelatedIssuesListBean;
import com.fenvoza.ipmph.app.module.course.adapter.RelatedIssuesAdapter;
import com.fenvoza.ipmph.app.module.course.presenter.RelatedIssuesContract;
import com.fenvoza.ipmph.app.module.course.presenter.RelatedIssuesPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class RelatedIssuesActivity extends BaseMVPActivity<RelatedIssuesPresenter> implements RelatedIssuesContract.IRelatedIssuesView, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.ac_related_issues_rv)
    LRecyclerView acRelatedIssuesRv;
    String quesId;
    String token;
    RelatedIssuesAdapter relatedIssuesAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    private List<RelatedIssuesListBean> mList;
    /**
     * Zero-based page number sent to the server; 0 means the first page, which clears old rows and
     * shows the loading dialog.
     */
    int pageIndex = 0;
    /**
     * Rows asked for per page, sent as a string with each request.
     */
    int pageSize = 10;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected RelatedIssuesPresenter createPresenter() {
        return new RelatedIssuesPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_related_issues;
    }

    @Override
    public void initView() {
        titleBar.setTitleText(getResources().getString(R.string.related_issues_title));
        // Read once here; only the handler's 103 case reads it again, after a re-login.
        token = Config.getValue(this, "token");
        // A missing extra leaves quesId null, and it is passed to the presenter as is.
        quesId = getIntent().getStringExtra("quesId");
        initIssuesRv();
        setClickListener();
    }

    public void initIssuesRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        acRelatedIssuesRv.setLayoutManager(layoutManager);
        acRelatedIssuesRv.setNestedScrollingEnabled(false);
        mList = new ArrayList<>();
        // The cast holds because mList is created as an ArrayList on the line above.
        relatedIssuesAdapter = new RelatedIssuesAdapter(this, (ArrayList<RelatedIssuesListBean>) mList);
        // The wrapper, not the item adapter, is set on the view, so every later change notifies
        // the wrapper.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(relatedIssuesAdapter);
        acRelatedIssuesRv.setAdapter(lRecyclerViewAdapter);
        acRelatedIssuesRv.setOnRefreshListener(this);
        acRelatedIssuesRv.setOnLoadMoreListener(this);
        // Fires the first request at once, with pageIndex still 0, so the loading dialog shows.
        initData();
    }

    public void setClickListener() {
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
        // Only the first page blocks with a loading dialog; later pages load without it.
        if (pageIndex == 0) {
            showLoadingDialog(true, "");
        }
        // Page index and size go as strings, e.g. the third page sends "2" and "10".
        presenter.getRelatedIssued(token, quesId, pageIndex + "", pageSize + "");
    }

    @Override
    public void showRelatedIssuesData(RelatedIssuesBean relatedIssuesList) {
        dismissLoadingDialog();
        // A first-page result replaces the old rows, so a refresh does not duplicate them.
        if (pageIndex == 0) {
            mList.clear();
        }
        // Empty first page: the list stays empty after the clear above, and a toast tells the
        // user.
        if (pageIndex == 0 && (relatedIssuesList.getData() == null || relatedIssuesList.getData().isEmpty())) {
            ToastUtil.show(this, "暂无数据");
            acRelatedIssuesRv.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }
        // Empty later page: rows already shown stay in place.
        if (relatedIssuesList.getData() == null || relatedIssuesList.getData().isEmpty()) {
            ToastUtil.show(this, "暂无更多数据");
            acRelatedIssuesRv.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }
        mList.addAll(relatedIssuesList.getData());
        // Every exit path calls refreshComplete and notifies the wrapper, so the refresh or
        // load-more indicator stops.
        acRelatedIssuesRv.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void dataFailed(String code, String msg) {
        dismissLoadingDialog();
        acRelatedIssuesRv.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
        // A message is sent on every failure; only the "loginout" code sets what to 102, and other
        // codes send it with what 0, which the handler ignores.
        Message message = handler.obtainMessage();
        message.obj = msg;
        if (TextUtils.equals("loginout", code)) {
            message.what = 102;
        } else {
            // Rolls back the failed page so the next load-more asks for it again: a failure on
            // page 3 leaves pageIndex 2, and the next load-more requests 3 again; the guard keeps
            // it from going below 0.
            if (pageIndex > 0) {
                pageIndex--;
            }
            ToastUtil.show(this, msg);
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String error) {
        dismissLoadingDialog();
        // Same rollback as in dataFailed.
        if (pageIndex > 0) {
            pageIndex--;
        }
        ToastUtil.show(this, error);
        acRelatedIssuesRv.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; dataFailed and dataError undo it if the request fails.
        pageIndex++;
        initData();
    }

    // 102: show the re-login dialog; 103: reload after logging in again
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 103:
                    // Re-reads the token stored by the new login, then repeats the request for the
                    // current pageIndex, which a "loginout" failure leaves unchanged.
                    token = Config.getValue(RelatedIssuesActivity.this, "token");
                    presenter.getRelatedIssued(token, quesId, String.valueOf(pageIndex), pageSize + "");
                    break;
                case 102:
                    String msg = (String) message.obj;
                    // Hands over the handler and code 103 so the dialog can post back once the
                    // user logs in again.
                    ReLoginUtils.init(RelatedIssuesActivity.this).showReLoginDialog(msg, handler, 103);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too, and on a plain Handler
            // it does nothing.
            return false;
        }
    });

}
