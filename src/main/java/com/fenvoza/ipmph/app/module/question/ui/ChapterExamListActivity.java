/*
 * Shows a paged list of chapters for the logged-in user. Tapping a row either opens a nested copy
 * of this screen for that chapter or opens RandomQuestionsActivity. The presenter's callbacks
 * (setChapterListData, dataFailed, dataError) only post Messages to the handler field, and the
 * handler's callback does the UI work. That work updates listData, the adapter and the refresh
 * state, driven by the shared page, requestCount and isShowLoading fields. Each onResume resets
 * page to 0 and fetches again. The handler then keeps requesting the next page until one comes
 * back empty.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ChapterBean;
import com.fenvoza.ipmph.app.module.question.adapter.ChapterListAdapter;
import com.fenvoza.ipmph.app.module.question.presenter.ChapterListContract;
import com.fenvoza.ipmph.app.module.question.presenter.ChapterListPresenter;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.RefreshHeader;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 随机抽题
 */
public class ChapterExamListActivity extends BaseMVPActivity<ChapterListContract.IChapterListPresenter> implements ChapterListContract.IChapterListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv_chapter_list)
    LRecyclerView rvChapterList;
    /**
     * The same list instance is handed to ChapterListAdapter, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<ChapterBean> listData = new ArrayList<>();
    private ChapterListAdapter listAdapter;
    private String username;
    private String chapterID;
    /**
     * Starts at 0; onResume and onRefresh reset it to 0 and onLoadMore increments it before each
     * fetch.
     */
    private int page; //当前章节页码
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * The four codes are the Message.what values that the handler callback switches on.
     */
    private final int CODE_SUCCESS = 100; //刷新成功
    private final int CODE_FAILED = 101; //刷新失败
    private final int CODE_OUT_LOGIN = 102; //异地登录
    private final int CODE_TO_LOGIN = 103; //重新登录
    /**
     * Set by the adapter's click callback; a value of 0 on the top-level screen, where chapterID
     * is empty, opens a nested chapter list.
     */
    int clickType;
    ChapterBean dataBean;
    /**
     * Passed to refreshComplete; it starts at 10 and is overwritten with the number of rows kept
     * after each non-empty page.
     */
    int requestCount = 10;
    /**
     * A row whose count equals this string triggers a server question-count lookup before any
     * navigation.
     */
    String questionZero = "0";
    /**
     * Error code that routes a failure to the re-login dialog instead of a plain toast.
     */
    String loginOut = "loginout";
    @Override
    public void dataFailed(String code, String errorMsg) {
        // Failures are posted rather than handled here, so the toast and dialog run on the Looper
        // the handler was built on.
        Message message = handler.obtainMessage();
        if (TextUtils.equals(loginOut,code)){
            message.what = CODE_OUT_LOGIN;
        } else {
            message.what = CODE_FAILED;
        }
        message.obj = errorMsg;
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String errorMsg) {
        Message message = handler.obtainMessage();
        message.what = CODE_FAILED;
        message.obj = errorMsg;
        handler.sendMessage(message);
    }
    @Override
    protected ChapterListContract.IChapterListPresenter createPresenter() {
        return new ChapterListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapterexam_list;
    }

    @Override
    public void initView() {

       // Defaults to true, so the title bar is hidden only when the caller passes false.
       if (getIntent().getBooleanExtra("ShowTitleBar",true)){
           titleBar.setVisibility(View.VISIBLE);
       }else {
           titleBar.setVisibility(View.GONE);
       }
        rvChapterList.setLayoutManager(new MyLinearLayoutManager(this));
        rvChapterList.setRefreshProgressStyle(22);
        rvChapterList.setRefreshHeader(new RefreshHeader(this));
        listAdapter = new ChapterListAdapter(this, listData);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        rvChapterList.setAdapter(lRecyclerViewAdapter);
        // The username is read once here and reused for every presenter request from this screen.
        username = IpmphApp.getInstance().getUser_2().getUserName();
        String chapterName = getIntent().getStringExtra("ChapterName");
        if (StringUtil.isNotEmpty(chapterName)) {
            titleBar.setTitleText(chapterName);
        }
        // Absent on the top-level screen; a nested copy receives it from goToNextAct.
        chapterID = getIntent().getStringExtra("ChapterID");
        setListener();
        // Manual load-more stays off because the handler chains page requests itself.
        rvChapterList.setLoadMoreEnabled(false);
    }

    private void setListener() {
        listAdapter.setOnItemClickListener(new ChapterListAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int type,int position) {
                // position indexes listData, the same list the adapter displays.
                dataBean = listData.get(position);
                clickType = type;
                // A "0" count waits for showQuestionNum to decide; any other count navigates at
                // once.
                if (TextUtils.equals(questionZero,dataBean.getCount())) {
                    getRandomQuestionCount(username,dataBean.getId());
                } else {
                    goToNextAct();
                }

            }
        });

        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
        rvChapterList.setOnRefreshListener(this);
        rvChapterList.setOnLoadMoreListener(this);
    }

    /**
     * Lets the loading dialog appear at most once per onResume.
     */
    private boolean isShowLoading = true;

    private void initData() {
        // Example: onResume sets the flag and page 0, so the dialog shows; a later pull-to-refresh
        // (page 0, flag now false) or a page 1 request shows none.
        if (isShowLoading && page == 0) {
            isShowLoading = false;
            showLoadingDialog(true,"");
        }
        presenter.getChapterListData(username, chapterID, page);
    }


    @Override
    public void setChapterListData(BaseBean<List<ChapterBean>> ChapterListData) {
        Message message = handler.obtainMessage();
            message.what = CODE_SUCCESS;
            message.obj = ChapterListData;
            handler.sendMessage(message);
    }

    @Override
    public void setLocalChapterListData(List<ChapterBean> ChapterListData) {
        // An empty or null result only shows a toast and leaves the current rows untouched.
        if (ChapterListData == null || ChapterListData.size() == 0) {
            ToastUtil.show(this, "没有更多数据");
        } else {
            // Page 0 replaces the rows; later pages append to them.
            if (page == 0) {
                listData.clear();
            }
            listData.addAll(ChapterListData);
            rvChapterList.refreshComplete(requestCount);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showQuestionNum(int num) {
        // A zero count keeps the user here with a toast; any other number continues to the next
        // screen.
        if (num == 0) {
            ToastUtil.show(this,"该章节下无任何试题!");
        }else {
            goToNextAct();
        }
    }

    @Override
    public void showQuestionNumFailed(String msg) {

    }

    private void goToNextAct() {
        // Only the top-level screen with a type-0 tap nests another chapter list; every other tap
        // opens the question screen with the row's id as PaperID.
        if (clickType == 0 && StringUtil.isEmpty(chapterID)){
            Intent intent = new Intent(this, ChapterExamListActivity.class);
            intent.putExtra("ChapterID", dataBean.getId());
            intent.putExtra("ChapterName", dataBean.getName());
            intent.putExtra("flag", "chapterExam");
            goToNextActivity(intent);
        } else {
            Intent intent = new Intent(this, RandomQuestionsActivity.class);
            intent.putExtra("PaperID", dataBean.getId());
            intent.putExtra("PaperName", dataBean.getName());
            intent.putExtra("flag", "chapterExam");
            goToNextActivity(intent);
        }
    }

    @Override
    public void onLoadMore() {
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        // A refresh turns load-more off and restarts from page 0, so page 0 then clears the old
        // rows.
        rvChapterList.setLoadMoreEnabled(false);
        page = 0;
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dropping pending messages keeps queued results from touching views after the activity is
        // gone.
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }

    }
    @Override
    protected void onResume() {
        // The list reloads from page 0 with the loading dialog re-armed each time the screen
        // returns.
        rvChapterList.setLoadMoreEnabled(false);
        page = 0;
        isShowLoading = true;
        initData();
        super.onResume();
    }
    private void getRandomQuestionCount(String UserName, String ChapterID) {
        presenter.getQuestionNum(UserName, ChapterID);
    }


    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case CODE_SUCCESS:
                    dismissLoadingDialog();
                    // obj holds the bean that setChapterListData posted.
                    BaseBean<List<ChapterBean>> datas = (BaseBean<List<ChapterBean>>) msg.obj;
                    // An empty page ends the paging chain; the "no data" toast appears only when
                    // the very first page is empty.
                    if (datas.getData() == null || datas.getData().isEmpty()) {
                        if (page == 0) {
                            ToastUtil.show(ChapterExamListActivity.this, "暂无数据");
                        }
                        // refreshComplete is called here at the end of the chain, not after each
                        // non-empty page.
                        rvChapterList.refreshComplete(requestCount);
                        lRecyclerViewAdapter.notifyDataSetChanged();
                        rvChapterList.setLoadMoreEnabled(false);
                    } else {
                        if (page == 0) {
                            listData.clear();
                        }
                        for (int i = 0;i<datas.getData().size();i++) {
                            // Keeps only rows whose count is non-empty and not "0". Example:
                            // counts "3", "0" and "" keep just the "3" row.
                            if (!StringUtil.isEmpty(datas.getData().get(i).getCount()) && !datas.getData().get(i).getCount().equals("0")) {
                                listData.add(datas.getData().get(i));
                            }
                        }
                        requestCount = listData.size();
                        lRecyclerViewAdapter.notifyDataSetChanged();
                        // Requests the next page at once. Example: pages 0 and 1 hold rows and
                        // page 2 is empty, so three requests are made and the chain stops at page
                        // 2.
                        onLoadMore();
                    }
                    break;
                case CODE_FAILED:
                    dismissLoadingDialog();
                    String errorMsg = (String) msg.obj;
                    ToastUtil.show(ChapterExamListActivity.this, errorMsg);
                    rvChapterList.refreshComplete(requestCount);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                case CODE_OUT_LOGIN:
                    dismissLoadingDialog();
                    String err = (String) msg.obj;
                    // The dialog is given this handler and CODE_TO_LOGIN; when that code reaches
                    // the handler, the list refreshes from page 0.
                    ReLoginUtils.init(ChapterExamListActivity.this)
                            .showReLoginDialog(err,handler,CODE_TO_LOGIN);
                    rvChapterList.refreshComplete(requestCount);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                case CODE_TO_LOGIN:
                    onRefresh();
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // by default.
            return false;
        }
    });
}
