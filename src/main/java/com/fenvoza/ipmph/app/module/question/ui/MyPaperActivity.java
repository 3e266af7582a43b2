/*
 * Lists the signed-in user's exam papers in a pull-to-refresh, paged list and sends a tapped paper
 * to the answering screen or to one of two result screens. Two lists are kept side by side: the
 * paper at index i of listData and the result entry at index i of listResultData describe the same
 * paper. A tap may first ask the presenter to verify the paper. The verify callbacks and the
 * download callback all end in getQuestionData, which either opens a screen or starts a download
 * whose success re-enters it. Paging state lives in page and isLoadingMore. onResume and onRefresh
 * restart at page 0, onLoadMore moves forward, and the failure callbacks step back.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemLongClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.interfaces.NoDoubleOnItemClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.PaperUsedResultBean;
import com.fenvoza.ipmph.app.module.question.adapter.MyPaperAdapter;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.presenter.MyPaperContract;
import com.fenvoza.ipmph.app.module.question.presenter.MyPaperPresenter;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.widget.RefreshHeader;
import com.fenvoza.ipmph.app.widget.TitleBar;
import com.fenvoza.ipmph.app.widget.WaterMarkBg;

import java.util.ArrayList;
import java.util.List;

public class MyPaperActivity extends BaseMVPActivity<MyPaperContract.IMyPaperPresenter> implements MyPaperContract.IMyPaperView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.lv_paper)
    LRecyclerView lvPaper;
    /**
     * Kept index-aligned with listResultData because getMyPaperData clears and appends both
     * together, and every handler reads both lists with one position.
     */
    private List<PaperBean> listData = new ArrayList<>();
    private List<PaperResultBean> listResultData = new ArrayList<>();
    /**
     * Zero-based page sent to getMyPapers. A non-empty reply for page 0 replaces both lists, and a
     * reply for any later page is appended.
     */
    private int page;
    /**
     * True while a load-more request is pending, so that a failure can restore page.
     */
    private boolean isLoadingMore = false;

    private MyPaperAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Read once in initView from the application's current user; used for the watermark, downloads
     * and verification.
     */
    private String username;
    private String isOrgUser;

    /**
     * Set by a successful verify call (or from a suspended centralized result) and passed to the
     * next activity; it is cleared on each tap on a paper.
     */
    private String answerID;
    /**
     * beginTime, iTime and uploadTimes follow the same life as answerID: filled by a successful
     * verify callback, reset on each tap, and read by goQuestionAty as extras.
     */
    private String beginTime;
    private int iTime;
    private int uploadTimes;

    @Override
    protected MyPaperContract.IMyPaperPresenter createPresenter() {
        return new MyPaperPresenter();
    }

    @Override
    public void initView() {
        lvPaper.setLayoutManager(new LinearLayoutManager(this));
        lvPaper.setRefreshProgressStyle(22);
        adapter = new MyPaperAdapter(this, listData, listResultData);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        RefreshHeader header = new RefreshHeader(this);
        lvPaper.setRefreshHeader(header);
        lvPaper.setAdapter(lRecyclerViewAdapter);

        username = IpmphApp.getInstance().getUser_2().getUserName();
        isOrgUser = IpmphApp.getInstance().getUser_2().getIsOrgUser();
        titleBar.setTitleText("我的试卷");
        setListener();
        // The watermark is shown only when the flag is exactly "Y"; null or any other value skips
        // it.
        if ("Y".equals(isOrgUser)) { // 机构用户需要水印
            WaterMarkBg.getInstance().show(this, this, username);
        }
    }

    /**
     * Wires refresh and load-more to this activity, makes the title's left button close the
     * screen, and installs the tap and long-press handlers for list rows.
     */
    private void setListener() {
        lvPaper.setOnLoadMoreListener(this);
        lvPaper.setOnRefreshListener(this);
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new NoDoubleOnItemClickListener() {
            @Override
            protected void onNoDoubleClick(View v, int position) {
                super.onNoDoubleClick(v, position);
                // Positions at or beyond listData.size() are ignored, so neither list is indexed
                // out of range.
                if (position >= listData.size()) {
                    return;
                }
                PaperBean paperBean = listData.get(position);
                if (paperBean == null) return;
                // Clears the previous tap's verification values so that a paper which skips
                // verification never carries another paper's answerID or times into goQuestionAty.
                answerID = null;
                beginTime = null;
                iTime = 0;
                uploadTimes = 0;
                // The checked path is taken when the paper has a non-empty room type or its use
                // type equals PAPER_TYPE_CENTRALIZED. Every other paper goes straight to
                // getQuestionData.
                if (!StringUtil.isEmpty(paperBean.getRoomtype()) || (StringUtil.isNotNull(paperBean.getUseType()) && Utils.PAPER_TYPE_CENTRALIZED.equals(paperBean.getUseType()))) {
                    // 集中考试或有考场类型
                    if ("Y".equals(paperBean.getAnswerShowFlag())) {// 显示答案的试卷
                        // Unless it is suspended, the status is forced to FINISHED, so a
                        // downloaded paper opens a result screen instead of the answering screen.
                        // For example, NO_ANSWER becomes FINISHED and then routes on
                        // scoreShowFlag.
                        PaperResultBean resultBean = listResultData.get(position);
                        if (!Utils.PAPER_STATUS_SUSPEND.equals(resultBean.getStatus())) {
                            resultBean.setStatus(Utils.PAPER_STATUS_FINISHED);
                        }
                        getQuestionData(position);
                    } else { // 需要时时校验试卷是否可以使用
                        // A suspended paper re-enters without a server check. Otherwise the check
                        // depends on examDomain: an empty domain uses the token-based
                        // verifyPaperCanUse, and a non-empty domain uses verifyPaperIsUsed on that
                        // domain. The screen opens only from a verify callback.
                        PaperResultBean resultBean = listResultData.get(position);
                        if (Utils.PAPER_STATUS_SUSPEND.equals(resultBean.getStatus())) {// 暂停的直接重新进入答题页面就可以了
                            getQuestionData(position);
                        } else {
                            if (StringUtil.isEmpty(paperBean.getExamDomain())) {
                                presenter.verifyPaperCanUse(Config.getValue(MyPaperActivity.this, "token"), "", paperBean.getID(), "", position);
                            } else {
                                presenter.verifyPaperIsUsed(paperBean.getExamDomain(), username, paperBean.getID(), position);
                            }
                        }
                    }
                } else {// 其他情况直接进入
                    getQuestionData(position);
                }
            }
        });

        // A long press acts only on downloaded papers. When the dialog reports button 10013, the
        // entry is marked not downloaded in memory and its row is redrawn, so the next tap goes
        // through showDownDialog again.
        lRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                if (position >= listData.size()) {
                    return;
                }
                final PaperResultBean resultBean = listResultData.get(position);
                boolean isDownload = resultBean.isDownload();
                if (!isDownload) {
                    return;
                }
                DialogUtils.showTwoSelectDialog(MyPaperActivity.this, "删除试题", "取消", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(int button) {
                        if (button == 10013) {
                            resultBean.setDownload(false);
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
            }
        });
    }

    /**
     * For a suspended centralized paper, the stored answerID from the result entry is used. A
     * downloaded paper is routed by status: NO_ANSWER, SUSPEND and NOT_COMMIT open the answering
     * screen. FINISHED opens the no-score result when scoreShowFlag is "N" and the full result
     * otherwise, and any other status opens the full result. A paper that is not downloaded is
     * downloaded first, and afterDownloadPaper calls back into this method.
     */
    private void getQuestionData(int position) {
        PaperBean bean = listData.get(position);
        PaperResultBean resultBean = listResultData.get(position);
        boolean isDownload = resultBean.isDownload();
        String status = resultBean.getStatus();
        if (Utils.PAPER_TYPE_CENTRALIZED.equals(bean.getUseType())) {//集中考试
            if (Utils.PAPER_STATUS_SUSPEND.equals(resultBean.getStatus())) {
                answerID = resultBean.getAnswerID();
            }
        }
        if (isDownload) {
            if (Utils.PAPER_STATUS_NO_ANSWER.equals(status)) { // 未答题状态去答题
                goQuestionAty(bean);
            } else if (Utils.PAPER_STATUS_SUSPEND.equals(status)) { // 暂停状态 继续去答题
                goQuestionAty(bean);
            } else if (Utils.PAPER_STATUS_NOT_COMMIT.equals(status)) { //未提交状态 继续答题
                goQuestionAty(bean);
            } else if (Utils.PAPER_STATUS_FINISHED.equals(status)) { // 已提交状态
                if ("N".equals(bean.getScoreShowFlag())) {
                    goQuestionResultNoScoreAty(bean);
                } else
                    goQuestionResultAty(bean);
            } else {// 其他情况去查看答案
                goQuestionResultAty(bean);
            }
        } else { // 未下载就先去下载 然后自动去答题
            showDownDialog(bean, position);
        }
    }

    /**
     * Reads answerID, beginTime, iTime and uploadTimes from the fields, so those must already hold
     * the verified or reset values for this paper when it is called.
     */
    private void goQuestionAty(PaperBean bean) {
        Intent intent = new Intent(this, PaperQuestionsActivity.class);
        intent.putExtra("PaperID", bean.getID());
        intent.putExtra("PaperName", bean.getName());
        intent.putExtra("answerID", answerID);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("iTime", iTime);
        intent.putExtra("flag", "0");
        intent.putExtra("uploadTimes", uploadTimes);
        intent.putExtra("answerMinutes", bean.getAnswerMinutes());
        goToNextActivity(intent);
    }

    /**
     * Passes the paper's use type under the key "userType", with flag "0".
     */
    private void goQuestionResultAty(PaperBean bean) {
        Intent intent = new Intent(this, PaperResultActivity.class);
        intent.putExtra("PaperID", bean.getID());
        intent.putExtra("PaperName", bean.getName());
        intent.putExtra("userType", bean.getUseType());
        intent.putExtra("flag", "0");
        goToNextActivity(intent);
    }

    /**
     * Same extras as goQuestionResultAty plus the paper's answerShowFlag, which the no-score
     * screen receives.
     */
    private void goQuestionResultNoScoreAty(PaperBean bean) {
        Intent intent = new Intent(this, PaperResultNoScoreActivity.class);
        intent.putExtra("PaperID", bean.getID());
        intent.putExtra("PaperName", bean.getName());
        intent.putExtra("userType", bean.getUseType());
        intent.putExtra("flag", "0");//标识是不是成绩详情页面
        intent.putExtra("answerShowFlag", bean.getAnswerShowFlag());
        goToNextActivity(intent);
    }

    /**
     * The loading dialog is shown before the network check. It is dismissed at once when offline;
     * otherwise it stays up until a presenter callback dismisses it. The row position travels with
     * the request so afterDownloadPaper can find the entry again. The overload chosen depends on
     * whether examDomain is empty.
     */
    private void showDownDialog(PaperBean bean, int position) {
        showLoadingDialog(false, "下载试卷中...");
        if (!OthersUtils.isNetWorkConnected(this)) {
            ToastUtil.show(this, getString(R.string.message_net_fail));
            dismissLoadingDialog();
            return;
        }
        if (StringUtil.isEmpty(bean.getExamDomain())) {
            presenter.downloadPaper(username, bean.getID(), position);
        } else {
            presenter.downloadPaper(bean.getExamDomain(), username, bean.getID(), position);
        }
    }

    /**
     * Undoes onLoadMore's increment only for a pending load-more. For example, page goes from 2 to
     * 3 for the request and back to 2 on failure, while the page > 0 guard keeps a failed refresh
     * at 0. It then ends the refresh animation so the list can be pulled again.
     */
    @Override
    public void dataFailed(String errorCode, String errorMsg) {
        if (isLoadingMore && page > 0) {
            page--;
        }
        isLoadingMore = false;
        dismissLoadingDialog();
        ToastUtil.show(this, errorMsg);
        lvPaper.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Handles an error description exactly like dataFailed, including the page rollback.
     */
    @Override
    public void dataError(String desc) {
        if (isLoadingMore && page > 0) {
            page--;
        }
        isLoadingMore = false;
        dismissLoadingDialog();
        ToastUtil.show(this, desc);
        lvPaper.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * An empty first page shows "no papers" and leaves both lists with their earlier contents. An
     * empty later page shows "no more papers" and turns load-more off until the next refresh or
     * resume. Any other reply replaces both lists on page 0 and appends on later pages.
     */
    @Override
    public void getMyPaperData(List<PaperBean> result) {
        isLoadingMore = false;
        dismissLoadingDialog();
        if (page == 0 && (result == null || result.isEmpty())) {
            ToastUtil.show(this, "暂无试卷");
            lvPaper.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }

        if (result == null || result.isEmpty()) {
            ToastUtil.show(this, "暂无更多试卷");
            lvPaper.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
            lvPaper.setLoadMoreEnabled(false);
            return;
        }
        if (page == 0) {
            listData.clear();
            listResultData.clear();
        }
        // The two lists stay aligned only if getPaperResults yields one entry per paper in the
        // same order as result.
        listResultData.addAll(PaperLocalDataSource.getPaperResults(result));
        listData.addAll(result);
        lvPaper.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();

    }

    /**
     * After a successful download, an empty status becomes NO_ANSWER, and the entry is marked
     * downloaded and saved through PaperLocalDataSource. Calling getQuestionData again then takes
     * its downloaded branch, so a new paper opens the answering screen right away. A failed
     * download only shows a toast.
     */
    @Override
    public void afterDownloadPaper(boolean isDownloadSuccess, int position) {
        dismissLoadingDialog();
        if (isDownloadSuccess) {
            // The lists may have been replaced by a refresh while the download ran, so an
            // out-of-range position is dropped.
            if (position >= listResultData.size()) {
                return;
            }
            PaperResultBean resultBean = listResultData.get(position);
            if (StringUtil.isEmpty(resultBean.getStatus())) {
                resultBean.setStatus(Utils.PAPER_STATUS_NO_ANSWER);
            }
            resultBean.setDownload(true);
            PaperLocalDataSource.savePaperResult(resultBean);
            PaperBean paperBean = listData.get(position);
            if (paperBean == null) return;
            lRecyclerViewAdapter.notifyDataSetChanged();
            listResultData.get(position).setDownload(true);
            getQuestionData(position);
        } else {
            ToastUtil.show(this, "下载失败");
        }
    }

    /**
     * The check passes when the status is "1" or "OK". answerID is made a String by concatenation.
     * An empty uploadTimes becomes 0, and any other value goes through Integer.parseInt, which
     * throws NumberFormatException for non-numeric text. On any other status, the server message
     * is shown and no screen opens.
     */
    @Override
    public void afterVerifyPaperIsUsed(BaseBean<PaperUsedResultBean> result, int position) {
        dismissLoadingDialog();
        if ("1".equals(result.getStatus()) || "OK".equals(result.getStatus())) {
            answerID = "" + result.getData().getAnswerID();
            beginTime = result.getData().getTime();
            iTime = result.getData().getLastTime();
            if (StringUtil.isEmpty(result.getData().getUploadTimes())) {
                uploadTimes = 0;
            } else {
                uploadTimes = Integer.parseInt(result.getData().getUploadTimes());
            }
            getQuestionData(position);
        } else {
            DialogUtils.showOneButtonDialog(this, "提示", result.getMessage(), "确定", new OnDialogClickListener() {
                @Override
                public void onDialogClick(int button) {

                }
            }
            );
        }
    }

    /**
     * Same rules as afterVerifyPaperIsUsed, but the values are read straight from the result bean
     * rather than from a BaseBean wrapper.
     */
    @Override
    public void afterVerifyPaperIsUsed2(PaperUsedResultBean result, int position) {
        dismissLoadingDialog();
        if ("1".equals(result.getStatus()) || "OK".equals(result.getStatus())) {
            answerID = "" + result.getAnswerID();
            beginTime = result.getTime();
            iTime = result.getLastTime();
            if (StringUtil.isEmpty(result.getUploadTimes())) {
                uploadTimes = 0;
            } else {
                uploadTimes = Integer.parseInt(result.getUploadTimes());
            }
            getQuestionData(position);
        } else {
            DialogUtils.showOneButtonDialog(this, "提示", result.getMessage(), "确定", new OnDialogClickListener() {
                @Override
                public void onDialogClick(int button) {

                }
            }
            );
        }
    }

    /**
     * Only shows the message in a one-button dialog whose click does nothing; no screen opens.
     */
    @Override
    public void onVerifyPaperIsUsedFailed(String message) {
        DialogUtils.showOneButtonDialog(this, "提示", message, "确定",
                new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(int button) {

                    }
                }
        );
    }

    /**
     * Requests the current page with the stored token. The reply arrives in getMyPaperData,
     * dataFailed or dataError.
     */
    private void initData() {
        String token = Config.getValue(this, "token");
        presenter.getMyPapers(token, page);
    }

    @Override
    public void onLoadMore() {
        // Page is increased before the request; dataFailed and dataError decrease it again if the
        // request fails, so the next load-more asks for the same page.
        isLoadingMore = true;
        page++;
        initData();
    }

    /**
     * Load-more is turned back on because an empty later page may have disabled it, and paging
     * restarts at 0 so the reply replaces the lists.
     */
    @Override
    public void onRefresh() {
        lvPaper.setLoadMoreEnabled(true);
        page = 0;
        initData();
    }

    /**
     * Runs each time the screen becomes visible, including on return from a paper screen, so the
     * list and statuses reload from page 0 under a loading dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        lvPaper.setLoadMoreEnabled(true);
        page = 0;
        showLoadingDialog(true, "");
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills titleBar and lvPaper through MyPaperActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_paper;
    }

}
