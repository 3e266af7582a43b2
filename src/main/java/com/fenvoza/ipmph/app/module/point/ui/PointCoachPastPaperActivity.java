/*
 * Shows a paged list of past papers for one course and class, or of already reviewed
 * daily-practice papers when courseType is "8", and opens a tapped paper in
 * PaperQuestionsActivity. If the paper is not stored locally, it is downloaded first. initView
 * reads the intent extras, builds the adapter on two parallel lists, registers on the Otto bus and
 * starts with onRefresh. onRefresh and onLoadMore set page, and initData uses it to ask the
 * presenter for data. The presenter answers through getPointCoachPastPaperData, showNoMoreData,
 * dataFailed, dataError or afterDownloadPaper. currentPosition carries the tapped row from the
 * click to the download callback.
 */
package com.fenvoza.ipmph.app.module.point.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.EverydayPaperBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.point.adapter.PointCoachPastPaperAdapter;
import com.fenvoza.ipmph.app.module.point.presenter.PointCoachPastPaperContract;
import com.fenvoza.ipmph.app.module.point.presenter.PointCoachPastPaperPresenter;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class PointCoachPastPaperActivity extends BaseMVPActivity<PointCoachPastPaperContract.IPointCoachPastPaperPresenter> implements PointCoachPastPaperContract.IPointCoachPastPaperView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.lv_pastpaper)
    LRecyclerView lvPastpaper;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * These eight strings come from the launching intent, and most of them are passed on unchanged
     * to PaperQuestionsActivity.
     */
    private String hasPriv;
    private String isSynchronize;
    private String goodsType;
    private String title;
    private String courseType;
    private String courseID;
    private String classID;
    private String pointCoachFlag;

    /**
     * Zero-based page index; page 0 shows the loading dialog and makes the next result replace the
     * lists instead of appending to them.
     */
    private int page;
    /**
     * Stored as a String for the presenter calls and parsed to a number in onLoadMore.
     */
    private String pageSize = "10";

    /**
     * listData and listResultData are kept index-aligned: the click handler and afterDownloadPaper
     * read both with the same position, so they must always grow and clear together.
     */
    private List<PaperBean> listData = new ArrayList<>();
    private List<PaperResultBean> listResultData = new ArrayList<>();
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private PointCoachPastPaperAdapter adapter;

    private String userName;
    private int currentPosition;  //当前点击试卷position


    @Override
    protected PointCoachPastPaperContract.IPointCoachPastPaperPresenter createPresenter() {
        return new PointCoachPastPaperPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_point_coach_pastpaper;
    }

    @Override
    public void initView() {
        titleBar.setTitleText("查看往期");

        courseID = getIntent().getStringExtra("courseID");
        classID = getIntent().getStringExtra("classID");
        pointCoachFlag = getIntent().getStringExtra("pointCoachFlag");
        courseType = getIntent().getStringExtra("courseType");

        // courseType "8" changes the title, the presenter query, the download flag and the "type"
        // extra passed to the question screen.
        if("8".equals(courseType)){//每日一练往期
            titleBar.setTitleText("已复习列表");
        }
        title = getIntent().getStringExtra("title");
        hasPriv = getIntent().getStringExtra("hasPriv");
        isSynchronize = getIntent().getStringExtra("isSynchronize");
        goodsType = getIntent().getStringExtra("goodsType");

        lvPastpaper.setLayoutManager(new LinearLayoutManager(this));
        lvPastpaper.setRefreshProgressStyle(22);  //设置下拉刷新Progress的样式
        // The adapter receives the same list instances, so changes made in place show up after
        // notifyDataSetChanged.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter = new PointCoachPastPaperAdapter(this, listData, listResultData));
        lvPastpaper.setAdapter(lRecyclerViewAdapter);

        // The user name is sent with every presenter request and stored with each local save.
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        // Registration is paired with unregister in onDestroy.
        OttoBus.getInstance().register(this);

        setlistener();
        // Loads the first page and turns load-more on.
        onRefresh();
    }

    private void initData() {
        // Only the first page shows the blocking dialog; later pages use the list's own load-more
        // progress.
        if (page == 0) {
            showLoadingDialog(true, "");
        }
        if ("8".equals(courseType)){//每日一练往期
            presenter.getExerciseClassDonePaperList(userName, courseID, classID, pageSize, page);
        }else{
            presenter.getPointCoachPastPaperData(userName, courseID, classID, pageSize, page);
        }
    }

    private void setlistener() {
        //上拉加载  下拉刷新监听
        lvPastpaper.setOnLoadMoreListener(this);
        lvPastpaper.setOnRefreshListener(this);


        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Positions beyond the loaded papers are ignored, so listData.get cannot go past
                // the end of the list.
                if (position >= listData.size()) {
                    return;
                }
                PaperBean paper = listData.get(position);
                if (paper == null) {
                    return;
                }

                // The same index is used in the results list, which relies on the two lists being
                // aligned.
                PaperResultBean paperResult = listResultData.get(position);
                currentPosition = position;

                boolean download = paperResult.isDownload();
                String status = paperResult.getStatus();
                Log.e("STATUS", "======:" + status);
                // Three cases: a paper that is not downloaded is fetched first, a finished paper
                // is reopened with action RESTART, and any other downloaded paper is opened
                // without an action so the attempt can continue.
                if (download) {
                    if (Utils.PAPER_STATUS_FINISHED.equals(status)) {
                        Intent intent = new Intent(PointCoachPastPaperActivity.this, PaperQuestionsActivity.class);
                        intent.putExtra("PaperID", paper.getID());
                        intent.putExtra("PaperName", paper.getName());
                        intent.putExtra("CourseID", courseID);
                        intent.putExtra("ClassID", classID);
                        if (!"8".equals(courseType)){
                            intent.putExtra("type", "pointClass");
                        }else{
                            intent.putExtra("type", "everydayClass");
                        }
                        intent.putExtra("flag", "0");
                        intent.putExtra("pointCoachFlag", pointCoachFlag);
                        intent.putExtra("isSynchronize", isSynchronize);
                        intent.putExtra("goodsType", goodsType);
                        intent.putExtra("courseType", courseType);
                        intent.putExtra("title", title);
                        intent.putExtra("hasPriv", hasPriv);
                        intent.putExtra("action", "RESTART"); //每次都重新测试
                        PointCoachPastPaperActivity.this.goToNextActivity(intent);
                    } else {
                        goQuestionAty(paper);
                    }
                } else {
                    showDownDialog(paper, position);
                }
            }
        });
    }

    private void showDownDialog(PaperBean paper, int position) {
        // The dialog is shown before the network check, so the offline path has to dismiss it
        // again.
        showLoadingDialog(false, "下载试卷中...");

        if (!OthersUtils.isNetWorkConnected(this)) {
            ToastUtil.show(this, getString(R.string.message_net_fail));
            dismissLoadingDialog();
            return;
        }

        // Same request for both course types; only the final flag is true when courseType is "8".
        if ("8".equals(courseType)) {//每日一练
            presenter.downloadPaper(userName, courseID, classID, paper.getID(), "N", true);
        }else{
            presenter.downloadPaper(userName, courseID, classID, paper.getID(), "N", false);
        }
    }

    @Override
    public void dataFailed(String responseCode, String responseMsg) {
        // Both failure callbacks leave the lists untouched and only stop the refresh indicator and
        // redraw.
        dismissLoadingDialog();
        Log.e("okhttp", "dataFailed: " + responseMsg);
        ToastUtil.show(this, responseMsg);

        lvPastpaper.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void dataError(String msg) {
        dismissLoadingDialog();
        Log.e("okhttp", "dataError: " + msg);
        ToastUtil.show(this, msg);

        lvPastpaper.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPointCoachPastPaperData(List<PaperBean> listPaper) {
        dismissLoadingDialog();
        // A first-page result replaces the rows and any later page appends to them. The rows stay
        // aligned only if getPaperResults returns one result per paper, in the same order.
        if (page == 0) {
            listData.clear();
            listResultData.clear();
        }

        listResultData.addAll(PaperLocalDataSource.getPaperResults(listPaper));
        listData.addAll(listPaper);

        lvPastpaper.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoMoreData() {
        dismissLoadingDialog();
        // An empty first page just ends the refresh. An empty later page also turns load-more off
        // until onRefresh turns it on again.
        if (page == 0) {
            ToastUtil.show(this, "暂无往期试卷");
            lvPastpaper.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(this, "暂无更多数据");
            lvPastpaper.setLoadMoreEnabled(false);
            lvPastpaper.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterDownloadPaper(PointCoachClassBean bean, boolean success) {
        dismissLoadingDialog();
        //保存试卷
        PaperLocalDataSource.savePointClassPaper(bean, success, userName);

        if (success) {
            // currentPosition still points at the row tapped before showDownDialog, and that row's
            // result is marked as downloaded and not answered.
            PaperResultBean paperResult = listResultData.get(currentPosition);
            paperResult.setStatus(Utils.PAPER_STATUS_NO_ANSWER);
            paperResult.setDownload(true);
            // A null answer ID is stored as an empty string, both on the bean and on the saved
            // result.
            if (bean.getData().getAnswerid() == null) {
                bean.getData().setAnswerid("");
            }
            paperResult.setAnswerID(bean.getData().getAnswerid());
            paperResult.setUserName(userName);
            PaperLocalDataSource.savePaperResult(paperResult);

            PaperBean paper = listData.get(currentPosition);
            if (paper == null) {
                return;
            }

            lRecyclerViewAdapter.notifyDataSetChanged();
            goQuestionAty(paper);

        } else {
            ToastUtil.show(this, "下载失败");
        }
    }

    @Override
    public void afterDownloadEverydayPaper(EverydayPaperBean paperBean , boolean success) {

    }

    /**
     * Same extras as the finished-paper branch of the click handler, but without action RESTART.
     */
    private void goQuestionAty(PaperBean paper) {
        Intent intent = new Intent(this, PaperQuestionsActivity.class);
        intent.putExtra("PaperID", paper.getID());
        intent.putExtra("PaperName", paper.getName());
        intent.putExtra("CourseID", courseID);
        intent.putExtra("ClassID", classID);

        if (!"8".equals(courseType)) {
            intent.putExtra("type", "pointClass");
        } else {
            intent.putExtra("type", "everydayClass");
        }
        intent.putExtra("flag", "0");
        intent.putExtra("pointCoachFlag", pointCoachFlag);
        intent.putExtra("isSynchronize", isSynchronize);
        intent.putExtra("goodsType", goodsType);
        intent.putExtra("courseType", courseType);
        intent.putExtra("title", title);
        intent.putExtra("hasPriv", hasPriv);
        goToNextActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // The page is taken from the rows already loaded, rounded up so a short last page is not
        // fetched again, and a failed load-more is retried for the same page.
        int size = Integer.parseInt(pageSize);
        // For example, with pageSize 10 and 25 rows, page = (25 + 9) / 10 = 3; with 20 rows it is
        // 2; with no rows it is 0.
        page = (listData.size() + size - 1) / size;
        initData();
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on in case showNoMoreData turned it off.
        lvPastpaper.setLoadMoreEnabled(true);
        page = 0;
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Subscribe
    public void updatePaperList(MessageEvent event) {
        // Events that arrive while the activity is finishing are ignored.
        if (isFinishing()) return;
        if (event == null) return;

        // Event type 12 reloads from the first page, but unlike onRefresh it leaves the load-more
        // setting as it is.
        if (12 == event.getType()) {
            page = 0;
            initData();
        }
    }
}
