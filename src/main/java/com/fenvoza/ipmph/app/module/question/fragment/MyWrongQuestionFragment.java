/*
 * Shows the current user's wrong questions as a paged list with pull-to-refresh and load-more,
 * loading each page from the presenter with no offline fallback. Every presenter callback, success
 * included, only posts a message to a Handler, which parses the JSON page and updates
 * listQuestion, the list shared with the adapter. An empty later page turns load-more off until
 * the next refresh. Tapping a row, when the network is up, opens MyErrQuestionInfoActivity for
 * that question. A "loginout" failure shows a re-login dialog that can post back to reload from
 * page 0.
 */
package com.fenvoza.ipmph.app.module.question.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.base.BaseMVPFragment;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ErrorQuestionBean;
import com.fenvoza.ipmph.app.bean.ErrorQuestionDetailsBean;
import com.fenvoza.ipmph.app.module.question.adapter.WrongQuestionAdapter;
import com.fenvoza.ipmph.app.module.question.presenter.MyWrongContract;
import com.fenvoza.ipmph.app.module.question.presenter.MyWrongPresenter;
import com.fenvoza.ipmph.app.module.question.ui.MyErrQuestionInfoActivity;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.RefreshHeader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyWrongQuestionFragment extends BaseMVPFragment<MyWrongContract.IMyWrongPresenter> implements MyWrongContract.IMyWrongView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.lv_list)
    LRecyclerView lvList;
    /**
     * Shared with questionAdapter and only changed in place, so notifying lRecyclerViewAdapter is
     * enough to redraw.
     */
    private List<ErrorQuestionBean> listQuestion = new ArrayList<>();
    private WrongQuestionAdapter questionAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    private String type;
    private String username;
    private String examtype;

    /**
     * Zero-based page index: refresh sets it to 0, load-more increments it before requesting, and
     * any failure while it is above 0 decrements it.
     */
    private int page;

    private final int CODE_SUCCESS = 1000;
    private final int CODE_FAILED = 1010;
    private final int CODE_OUT_LOGIN = 1020;
    private final int CODE_TO_LOGIN = 1030;
    private BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    /**
     * Stores the given type in the arguments bundle under the key "type".
     */
    public static MyWrongQuestionFragment getInstance(String type) {
        MyWrongQuestionFragment fragment = new MyWrongQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_wrong;
    }

    @Override
    protected MyWrongContract.IMyWrongPresenter createPresenter() {
        return new MyWrongPresenter();
    }

    @Override
    public void initViews() {
        // Read once; every page request uses this name.
        username = IpmphApp.getInstance().getUser_2().getUserName();
        examtype = IpmphApp.getInstance().getUser_2().getExamType();
        lvList.setLayoutManager(new LinearLayoutManager(mActivity));
        lvList.setRefreshProgressStyle(22);//加载动画样式
        questionAdapter = new WrongQuestionAdapter(mActivity, listQuestion);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(questionAdapter);
        lvList.setRefreshHeader(new RefreshHeader(getContext()));
        lvList.setAdapter(lRecyclerViewAdapter);
        lvList.setOnRefreshListener(this);
        lvList.setOnLoadMoreListener(this);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opening details requires a network; offline taps only show a toast.
                if (!OthersUtils.isNetWorkConnected(mActivity)) {
                    ToastUtil.show(mActivity, "网络不给力");
                    return;
                }
                ErrorQuestionBean errorQuestionBean = listQuestion.get(position);
                if (errorQuestionBean == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, MyErrQuestionInfoActivity.class);
                // The detail screen gets the question id under QUESTION_ID and the record's own id
                // under ZHB_ID.
                intent.putExtra("QUESTION_ID", errorQuestionBean.getQuestionid());
                intent.putExtra("ZHB_ID", errorQuestionBean.getId());
                startActivity(intent);
            }
        });
        // First load of page 0.
        onRefresh();
    }


    /**
     * Parsing is deferred to the handler, which owns all list changes.
     */
    @Override
    public void getMyWrongData(BaseBean<String> data) {
        Message message = handler.obtainMessage();
        message.what = CODE_SUCCESS;
        message.obj = data;
        handler.sendMessage(message);
    }

    @Override
    public void getWrongPagerData(BaseBean<String> data) {

    }

    @Override
    public void afterDownloadPaper(boolean success) {

    }

    @Override
    public void dataError(String msg) {
        Message message = handler.obtainMessage();
        message.what = CODE_FAILED;
        message.obj = msg;
        handler.sendMessage(message);
    }

    @Override
    public void dataFailed(String code, String msg) {
        Message message = handler.obtainMessage();
        // Only the exact code "loginout" triggers re-login; every other code is shown as a toast.
        if (TextUtils.equals("loginout", code)) {
            message.what = CODE_OUT_LOGIN;
        } else {
            message.what = CODE_FAILED;
        }
        message.obj = msg;
        handler.sendMessage(message);
    }

    @Override
    public void onLoadMore() {
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        // Re-enabled here because an empty later page turns load-more off.
        lvList.setLoadMoreEnabled(true);
        page = 0;
        initData();
    }

    /**
     * No network check: offline, the request fails and reaches CODE_FAILED.
     */
    private void initData() {
        if (page == 0) {
            mActivity.showLoadingDialog(true, "");
        }
        presenter.getMyWrongData(username, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages so none update views or start a reload after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void showDetailsData(ErrorQuestionDetailsBean errorQuestionDetailsBean) {

    }

    /**
     * Processes the messages posted by the presenter callbacks, so parsing and every list change
     * happen in this one place.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_SUCCESS:
                    mActivity.dismissLoadingDialog();
                    BaseBean<String> data = (BaseBean<String>) msg.obj;
                    String strResult = data.getData();
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ErrorQuestionBean>>() {
                    }.getType();
                    List<ErrorQuestionBean> resultList = gson.fromJson(strResult, type);
                    // Three cases. If page 0 is empty, the list is cleared and a "no data" toast
                    // appears. If a later page is empty, a "no more data" toast appears and
                    // load-more is disabled. For example, if page 3 returns [], no more pages are
                    // requested until the next refresh. Otherwise page 0 replaces the list and
                    // later pages append to it.
                    if (page == 0 && (resultList == null || resultList.isEmpty())) {
                        listQuestion.clear();
                        ToastUtil.show(mActivity, "暂无数据");
                    } else if (resultList == null || resultList.isEmpty()) {
                        ToastUtil.show(mActivity, "暂无更多数据");
                        lvList.setLoadMoreEnabled(false);
                    } else {
                        if (page == 0) {
                            listQuestion.clear();
                        }
                        listQuestion.addAll(resultList);
                    }
                    // Stops the refresh or load-more indicator in all three cases.
                    lvList.refreshComplete(10);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;

                case CODE_FAILED:
                    mActivity.dismissLoadingDialog();
                    // Rolls back any page above 0, whether or not a load-more was pending: a
                    // failure while page is 2 leaves it at 1.
                    if (page > 0) {
                        page--;
                    }
                    String message = (String) msg.obj;
                    ToastUtil.show(mActivity, message);
                    lvList.refreshComplete(10);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;

                case CODE_OUT_LOGIN:
                    mActivity.dismissLoadingDialog();
                    String errerMsg = (String) msg.obj;

                    // The dialog gets this handler and CODE_TO_LOGIN; that message arriving here
                    // reloads from page 0.
                    ReLoginUtils.init(mActivity).showReLoginDialog(errerMsg, handler, CODE_TO_LOGIN);
                    lvList.refreshComplete(10);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;

                case CODE_TO_LOGIN:
                    onRefresh();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
}
