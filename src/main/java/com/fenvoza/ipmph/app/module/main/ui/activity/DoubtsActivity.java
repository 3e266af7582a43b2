/*
 * Loads the user's questions page by page into mList, which the adapter shares; pull to refresh
 * restarts at page 0 and load-more advances one page. pageIndex is shared state: onRefresh and
 * onLoadMore set it before calling getDoubtsList, and the failure paths step it back so the next
 * load retries the same page. A logout failure goes through the Handler to a re-login dialog. That
 * dialog reports back with 103, which reloads page 0 with the new token.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.RelatedIssuesBean;
import com.fenvoza.ipmph.app.bean.RelatedIssuesListBean;
import com.fenvoza.ipmph.app.module.main.adapter.DoubtsAdapter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer centre (答疑中心): the user's own questions of the current exam type, paged, pull to
 * refresh. A tap opens the question's detail, the related-issues link its related questions.
 */
public class DoubtsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.module_ac_doubts_rv)
    LRecyclerView moduleAcDoubtsRv;

    /**
     * Read from Config in initViews and read again after a re-login; every request sends its
     * current value.
     */
    String token;
    String examType;
    /**
     * Zero-based page number, sent as a string. At 0 the reply replaces the list; above 0 its
     * items are appended.
     */
    int pageIndex = 0;
    int pageSize = 10;
    /**
     * Owned by this activity and handed to DoubtsAdapter by reference, so rows update by changing
     * this list and then notifying the wrapper adapter.
     */
    private List<RelatedIssuesListBean> mList;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_doubts;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.setTitleText(getResources().getString(R.string.doubts_center));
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
        // The exam type comes from the logged-in user held by the application and stays fixed for
        // the life of the screen.
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        mList = new ArrayList<>();
        moduleAcDoubtsRv.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(new DoubtsAdapter(mList, this));
        moduleAcDoubtsRv.setAdapter(lRecyclerViewAdapter);
        moduleAcDoubtsRv.setOnRefreshListener(this);
        moduleAcDoubtsRv.setOnLoadMoreListener(this);
        // Only the first load shows a blocking dialog; later refreshes and load-more rely on the
        // list's own indicators.
        showLoadingDialog(true, "");
        getDoubtsList();
    }

    private void getDoubtsList() {
        // The three empty strings fill the request's middle arguments and never change. Only
        // token, page, size and exam type vary between calls.
        RequestUtils.init(this).getDoubtsList(token, pageIndex + "", pageSize + "", "", "", "", examType,
                new BaseObserver<RelatedIssuesBean>(this) {
                    @Override
                    protected void onHandleSuccess(RelatedIssuesBean bean) {
                        dismissLoadingDialog();
                        // Clearing only for page 0 makes a refresh replace the list while later
                        // pages append. Because this runs before the empty check, an empty first
                        // page also empties the screen.
                        if (pageIndex == 0) {
                            mList.clear();
                        }
                        if (bean.getData() == null || bean.getData().isEmpty()) {
                            // An empty page turns load-more off until the next refresh turns it
                            // back on. The toast differs between the first page ("no data") and
                            // later pages ("no more data").
                            ToastUtil.show(DoubtsActivity.this, pageIndex == 0 ? "暂无数据" : "暂无更多数据");
                            moduleAcDoubtsRv.setLoadMoreEnabled(false);
                        } else {
                            mList.addAll(bean.getData());
                        }
                        // refreshComplete ends the pull or load-more indicator; it is called on
                        // the failure paths too, so the list does not stay in its loading state.
                        moduleAcDoubtsRv.refreshComplete(pageSize);
                        lRecyclerViewAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onHandleFail(String code, String msg) {
                        dismissLoadingDialog();
                        moduleAcDoubtsRv.refreshComplete(pageSize);
                        Message message = handler.obtainMessage();
                        message.obj = msg;
                        // For example, code loginout with pageIndex 2 leaves pageIndex at 2 and
                        // sends what 102, which opens the re-login dialog. Any other code with
                        // pageIndex 2 steps back to 1 and shows the toast; the handler acts only
                        // on 102 and 103.
                        if (TextUtils.equals("loginout", code)) {
                            message.what = 102;
                        } else {
                            if (pageIndex > 0) {
                                pageIndex--;
                            }
                            ToastUtil.show(DoubtsActivity.this, msg);
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        dismissLoadingDialog();
                        // Stepping back undoes the increment made in onLoadMore, so the next
                        // scroll asks for the same page again. The guard keeps page 0 from going
                        // negative.
                        if (pageIndex > 0) {
                            pageIndex--;
                        }
                        moduleAcDoubtsRv.refreshComplete(pageSize);
                        ToastUtil.show(DoubtsActivity.this, msg);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Re-enabling is needed because an earlier empty page may have turned load-more off.
        moduleAcDoubtsRv.setLoadMoreEnabled(true);
        pageIndex = 0;
        getDoubtsList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request is sent; the failure callbacks undo it.
        pageIndex++;
        getDoubtsList();
    }

    /**
     * Built with the looper of the thread that creates the activity. Code 102 opens the re-login
     * dialog, passing this handler and 103 as its reply code. Code 103 rereads the stored token
     * and reloads from page 0.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 102:
                    ReLoginUtils.init(DoubtsActivity.this).showReLoginDialog((String) message.obj, handler, 103);
                    break;
                case 103:
                    token = Config.getValue(DoubtsActivity.this, "token");
                    pageIndex = 0;
                    getDoubtsList();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // here.
            return false;
        }
    });
}
