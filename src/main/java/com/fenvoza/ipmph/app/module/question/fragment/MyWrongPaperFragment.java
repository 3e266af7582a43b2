/*
 * Shows the current user's saved error-review papers as a paged list with pull-to-refresh and
 * load-more. When the network is up, pages come from the presenter through getWrongPagerData. Each
 * page is tagged with the user name and the type "MY_WRONG_PAPER" and stored in
 * PaperLocalDataSource. When offline, the same pages are read back from that store. listData and
 * listResultData are parallel lists shared with the adapter: index i of one always describes paper
 * i of the other. Tapping a paper opens it, or downloads it first through the presenter and opens
 * it in afterDownloadPaper. Errors are handed to a Handler that shows toasts, a re-login dialog,
 * or reloads.
 */
package com.fenvoza.ipmph.app.module.question.fragment;

import android.app.ProgressDialog;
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
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.base.BaseMVPFragment;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ErrorQuestionDetailsBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.event.MakeErrorPaperEvent;
import com.fenvoza.ipmph.app.module.question.adapter.WrongPaperAdapter;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.presenter.MyWrongContract;
import com.fenvoza.ipmph.app.module.question.presenter.MyWrongPresenter;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperResultActivity;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.RefreshHeader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyWrongPaperFragment extends BaseMVPFragment<MyWrongContract.IMyWrongPresenter> implements MyWrongContract.IMyWrongView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.lv_list)
    LRecyclerView lvList;
    /**
     * Built over listData and listResultData; only the wrapping lRecyclerViewAdapter is notified
     * after those lists change.
     */
    private WrongPaperAdapter paperAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    private String type;
    private String username;
    private String examtype;

    /**
     * Zero-based page index. Refresh sets it to 0, and load-more increments it before the request.
     * A failed load-more request decrements it again.
     */
    private int page;
    /**
     * True while a load-more request is pending, so that a failure of that request, and not of a
     * paper download, restores page.
     */
    private boolean isLoadingMore = false;

    private ProgressDialog submitDialog;
    private ProgressDialog downloadDialog;
    /**
     * Index of the last tapped row; afterDownloadPaper reads it to know which row the finished
     * download belongs to.
     */
    private int currentPosition;
    private final int CODE_SUCCESS = 1000;
    private final int CODE_FAILED = 1010;
    private final int CODE_OUT_LOGIN = 1020;
    private final int CODE_TO_LOGIN = 1030;
    /**
     * Set in onAttach; the cast means the host activity must be a BaseActivity or attaching throws
     * ClassCastException.
     */
    private BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    /**
     * Stores the given type in the arguments bundle under the key "type".
     */
    public static MyWrongPaperFragment getInstance(String type) {
        MyWrongPaperFragment fragment = new MyWrongPaperFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获得保存的软件试卷
     */
    private List<PaperBean> listData = new ArrayList<>();
    /**
     * Parallel to listData: entry i holds the local download and answer state of paper i, so both
     * lists are always cleared and appended together.
     */
    private List<PaperResultBean> listResultData = new ArrayList<>();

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
        // Read once here; every page request, download and offline query uses this name.
        username = IpmphApp.getInstance().getUser_2().getUserName();
        examtype = Config.getStringValue(mActivity, "examtype");
        lvList.setLayoutManager(new LinearLayoutManager(mActivity));
        lvList.setRefreshProgressStyle(22);//加载动画样式
        // The adapter gets these exact list objects, so later code must mutate them in place
        // rather than replace them, or the list stops updating.
        paperAdapter = new WrongPaperAdapter(mActivity, listData, listResultData);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(paperAdapter);
        lvList.setRefreshHeader(new RefreshHeader(getContext()));
        lvList.setAdapter(lRecyclerViewAdapter);
        lvList.setOnRefreshListener(this);
        lvList.setOnLoadMoreListener(this);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores rows past the loaded papers, so listData.get and listResultData.get
                // below stay in range.
                if (position >= listData.size()) {
                    return;
                }
                PaperBean paperBean = listData.get(position);
                if (paperBean == null) {
                    return;
                }
                PaperResultBean pb = listResultData.get(position);
                currentPosition = position;
                boolean isDownload = pb.isDownload();
                String status = pb.getStatus();
                // Downloaded papers with status no-answer, suspended or not-committed open the
                // question screen, finished ones open the result screen, and any other status does
                // nothing; papers not yet downloaded are downloaded first.
                if (isDownload) {
                    if (Utils.PAPER_STATUS_NO_ANSWER.equals(status)) {
                        goQuestionAty(paperBean);
                    } else if (Utils.PAPER_STATUS_SUSPEND.equals(status)) {//暂停
                        goQuestionAty(paperBean);
                    } else if (Utils.PAPER_STATUS_NOT_COMMIT.equals(status)) {//未提交
                        goQuestionAty(paperBean);
                    } else if (Utils.PAPER_STATUS_FINISHED.equals(status)) {
                        goQuestionResultAty(paperBean);
                    }
                } else {
                    showDownDialog(paperBean, position);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // Only downloaded papers offer the delete dialog; other rows ignore long clicks.
                if (position >= listData.size()) {
                    return;
                }
                PaperResultBean paperResultBean = listResultData.get(position);
                boolean isDownload = paperResultBean.isDownload();
                if (!isDownload) {
                    return;
                }
                DialogUtils.showTwoSelectDialog(getActivity(), "删除试题", "取消", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(int id) {
                        // On confirm, only the in-memory result is flagged as not downloaded and
                        // the row is redrawn, so the next tap goes through the download path
                        // again.
                        if (id == 10013) {
                            paperResultBean.setDownload(false);
                            paperAdapter.notifyItemChanged(position);
                        }
                    }
                });
            }
        });
        // Registered before the first load so a MakeErrorPaperEvent can trigger a reload;
        // onDestroy unregisters it.
        OttoBus.getInstance().register(this);
        onRefresh();
    }

    /**
     * Despite the name, no dialog appears: with a network it starts the download at once, and the
     * result arrives in afterDownloadPaper, which relies on currentPosition set by the tap.
     */
    private void showDownDialog(PaperBean paperBean, int position) {
        if (!OthersUtils.isNetWorkConnected(getActivity())) {
            ToastUtil.show(getActivity(), getString(R.string.message_net_fail));
            return;
        }
        presenter.downloadPaper(username, paperBean.getID());
    }

    /**
     * Both this and the result screen receive PaperID, PaperName and flag "0" as extras.
     */
    private void goQuestionAty(PaperBean paperBean) {
        Intent intent = new Intent(getActivity(), PaperQuestionsActivity.class);
        intent.putExtra("PaperID", paperBean.getID());
        intent.putExtra("PaperName", paperBean.getName());
        intent.putExtra("flag", "0");
        goToNextActivity(intent);
    }

    /**
     * 跳转到试卷结果页面
     */
    private void goQuestionResultAty(PaperBean paperBean) {
        Intent intent = new Intent(getActivity(), PaperResultActivity.class);
        intent.putExtra("PaperID", paperBean.getID());
        intent.putExtra("PaperName", paperBean.getName());
        intent.putExtra("flag", "0");
        goToNextActivity(intent);
    }

    /**
     * Handles one page of papers delivered as a JSON string. If page 0 comes back empty, a toast
     * appears and the existing rows are left as they were. If a later page comes back empty, a "no
     * more data" toast appears. Otherwise each paper is tagged and saved. Page 0 then clears both
     * lists, and the papers and their looked-up results are appended in the same order. Parse
     * exceptions are printed and swallowed.
     */
    @Override
    public void getWrongPagerData(BaseBean<String> data) {
        // Cleared first so that a later dataError from a paper download does not roll page back.
        isLoadingMore = false;
        mActivity.dismissLoadingDialog();
        String strResult = data.getData();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<PaperBean>>() {
            }.getType();
            List<PaperBean> resultList = gson.fromJson(strResult, type);
            if (page == 0 && (resultList == null || resultList.size() == 0)) {
                ToastUtil.show(mActivity, "暂无数据");
                return;
            }
            if (resultList == null || resultList.size() == 0) {
                ToastUtil.show(mActivity, "暂无更多数据");
                return;
            }
            for (PaperBean paperBean : resultList) {
                // These two tags are what initPaper filters on when reading the same papers
                // offline.
                paperBean.setUserName(username);
                paperBean.setPaperType("MY_WRONG_PAPER");
            }
            PaperLocalDataSource.savePapers(resultList, false);
            if (page == 0) {
                while (listData.size() > 0) {
                    listData.clear();
                }
                listResultData.clear();
            }
            listData.addAll(resultList);
            // Results are fetched for the same resultList just appended, keeping index i of both
            // lists aligned.
            listResultData.addAll(PaperLocalDataSource.getPaperResults(resultList));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on the early returns and on exceptions too, so the refresh or load-more
            // indicator always stops.
            lvList.refreshComplete(10);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDetailsData(ErrorQuestionDetailsBean errorQuestionDetailsBean) {

    }

    @Override
    public void getMyWrongData(BaseBean<String> data) {

    }

    /**
     * On success, the tapped row's result becomes no-answer and downloaded, is persisted, and the
     * screen for that paper opens; on failure, only a "download failed" toast is shown.
     */
    @Override
    public void afterDownloadPaper(boolean success) {
        if (success) {
            PaperResultBean paperResultBean = listResultData.get(currentPosition);
            paperResultBean.setStatus(Utils.PAPER_STATUS_NO_ANSWER);
            paperResultBean.setDownload(true);
            PaperLocalDataSource.savePaperResult(paperResultBean);
            PaperBean paperBean = listData.get(currentPosition);
            if (paperBean == null) {
                return;
            }
            lRecyclerViewAdapter.notifyDataSetChanged();
            goQuestionAty(paperBean);
        } else {
            ToastUtil.show(getActivity(), "下载失败");
        }
    }

    @Override
    public void dataError(String msg) {
        // A pending load-more is rolled back: a failed request for page 1 sets page to 0, so the
        // next load-more asks for page 1 again. A failed download leaves page alone because
        // isLoadingMore is false then.
        if (isLoadingMore && page > 0) {
            page--;
        }
        isLoadingMore = false;
        // The toast and list update are done by the handler rather than here.
        Message message = handler.obtainMessage();
        message.what = CODE_FAILED;
        message.obj = msg;
        handler.sendMessage(message);
    }

    @Override
    public void dataFailed(String code, String msg) {
        Message message = handler.obtainMessage();
        // A "loginout" code goes to the re-login path and keeps page unchanged; any other code is
        // treated like dataError.
        if (TextUtils.equals("loginout", code)) {
            message.what = CODE_OUT_LOGIN;
        } else {
            if (isLoadingMore && page > 0) {
                page--;
            }
            message.what = CODE_FAILED;
        }
        isLoadingMore = false;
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
        page = 0;
        initData();
    }

    /**
     * Shared by refresh and load-more, using whatever page is set.
     */
    private void initData() {
        // Offline, the same page is read from local storage instead of being requested.
        if (!OthersUtils.isNetWorkConnected(mActivity)) {
            initPaper();
            return;
        }
        // The blocking loading dialog is shown only for the first page; load-more relies on the
        // list footer.
        if (page == 0) {
            mActivity.showLoadingDialog(true, "");
        }
        // Marks whether this request is a load-more, which decides whether an error rolls page
        // back.
        isLoadingMore = page > 0;
        presenter.getWrongPagerData(username, page);
    }

    /**
     * Reads local pages of 20. If page 0 is empty, both lists are left cleared, so the list shows
     * nothing, unlike the online path.
     */
    private void initPaper() {
        // Fills the lists the adapter was built with, and refills listResultData to match.
        List<PaperBean> resultList = PaperLocalDataSource.getPapers(username, "MY_WRONG_PAPER", page, 20);
        if (page == 0) {
            listData.clear();
            listResultData.clear();
        }
        if (resultList == null || resultList.size()==0) {
            ToastUtil.show(mActivity,"您没有错题重组试卷！");
        } else {
            listData.addAll(resultList);
            listResultData.addAll(PaperLocalDataSource.getPaperResults(resultList));
        }
        lvList.refreshComplete(10);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued failure or re-login messages so they cannot touch views after the fragment
        // is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        OttoBus.getInstance().unregister(this);
    }

    /**
     * Reloads from page 0 only when the event type is 1; null events, other types, or a finishing
     * host are ignored.
     */
    @Subscribe
    public void createPaper(MakeErrorPaperEvent event) {
        if (mActivity.isFinishing()) return;

        if (event == null) {
            return;
        }
        if (event.getType() == 1) {
            onRefresh();
        }
    }

    /**
     * Runs the UI side of errors. CODE_OUT_LOGIN hands this handler and CODE_TO_LOGIN to the
     * re-login dialog. A CODE_TO_LOGIN message arriving here restarts loading from page 0.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_FAILED:
                    mActivity.dismissLoadingDialog();
                    String message = (String) msg.obj;
                    ToastUtil.show(mActivity, message);
                    lvList.refreshComplete(10);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;

                case CODE_OUT_LOGIN:
                    mActivity.dismissLoadingDialog();
                    String errerMsg = (String) msg.obj;

                    ReLoginUtils.init(mActivity).showReLoginDialog(errerMsg, handler, CODE_TO_LOGIN);
                    lvList.refreshComplete(10);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;

                case CODE_TO_LOGIN:
                    onRefresh();
                    break;
            }
        }
    };
}
