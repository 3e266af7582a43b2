package com.fenvoza.ipmph.app.module.message.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.NewsInfoBean;
import com.fenvoza.ipmph.app.module.message.adapter.AdvisoryListAdapter;
import com.fenvoza.ipmph.app.module.message.presenter.AdvisoryListContract;
import com.fenvoza.ipmph.app.module.message.presenter.AdvisoryListPresenter;
import com.fenvoza.ipmph.app.widget.RefreshHeader;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：考试资讯list页面
 */
public class AdvisoryListActivity extends BaseMVPActivity<AdvisoryListPresenter> implements AdvisoryListContract.IAdvisoryListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv_advisory)
    LRecyclerView rvAdvisory;
          
    private List<NewsInfoBean.DataBean> mList;

    AdvisoryListAdapter advisoryListAdapter;
    boolean isRefresh=false;//是否是刷新
    LRecyclerViewAdapter lRecyclerViewAdapter;

    int pageSize=10;//pageSize默认为10
    String nextPageUrl;
    String newsLink;//资讯链接，从本地读取
    String from;//用来区分是考试资讯还是每日一练地进页面
    boolean isMore; //是否还有更多数据

    @Override
    protected AdvisoryListPresenter createPresenter() {
        return new AdvisoryListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_message_advisory;
    }

    @Override
    public void initView() {
        //从本地获取资讯的基础链接
        newsLink=IpmphApp.getInstance().getUser_2().getNewsLink();

        Intent intent=getIntent();
        from=intent.getStringExtra("from");

        initAdvisotyRv();
        setListener();

        if ("trend".equals(from)){
            titleBar.setTitleText(getResources().getString(R.string.exam_trend));
            presenter.getExamNewsList(newsLink,"");

        }else if ("daily".equals(from)){
            titleBar.setTitleText(getResources().getString(R.string.daily_practice));
            presenter.getDailyNewsList(newsLink,"");

        }else if ("sharing".equals(from)){
            titleBar.setTitleText(getResources().getString(R.string.exam_sharing));
            presenter.getSharingNewsList(newsLink,"");

        }else if ("point".equals(from)){
            titleBar.setTitleText(getResources().getString(R.string.video_point));
            presenter.getPointNewsList(newsLink, "");

        }else if ("outlin".equals(from)){
            titleBar.setTitleText("考试大纲");
            presenter.getExamOutlineList(newsLink, "");
        }
    }

    private void setListener() {
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });

        //adapter的点击监听

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= mList.size()){
                    return;
                }

                NewsInfoBean.DataBean dataBean = mList.get(position);
                if (dataBean == null){
                    return;
                }

                Intent intent = new Intent(AdvisoryListActivity.this, AdvisoryDetailActivity.class);
                intent.putExtra("artUrl", dataBean.getArtUrl() + "");
                intent.putExtra("resType", from);
                goToNextActivity(intent);
            }
        });
    }

    /**
     * 初始化考试资讯recyclerView
     */
    private void initAdvisotyRv() {
        showLoadingDialog(true,"");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvAdvisory.setLayoutManager(linearLayoutManager);
        rvAdvisory.setNestedScrollingEnabled(false);

        mList = new ArrayList<>();
        //      adapter
        advisoryListAdapter = new AdvisoryListAdapter(this, mList);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(advisoryListAdapter);
        //设置刷新头部
        rvAdvisory.setRefreshHeader(new RefreshHeader(this));
        rvAdvisory.setAdapter(lRecyclerViewAdapter);
        //刷新事件
        rvAdvisory.setOnRefreshListener(this);
        //上拉
        rvAdvisory.setOnLoadMoreListener(this);
    }

    @Override
    public void showAdvisoryList(NewsInfoBean bean) {
        dismissLoadingDialog();
        List<NewsInfoBean.DataBean> data = bean.getData();
        if (data.isEmpty()){
            ToastUtil.show(this,"暂无数据");
        }

        if (isRefresh){
            mList.clear();
            isRefresh=false;
        }

        isMore=bean.isIsMore();
        pageSize=Integer.parseInt(StringUtil.isNull(bean.getPageSize())?"10":bean.getPageSize());
        nextPageUrl=bean.getNextPageUrl();
        mList.addAll(bean.getData());
        //在刷新或加载更多后，本次操作是否成功调用，以供界面根据操作对应的状态更新，例如在异常情况下，调用这个方法恢复界面状态
        rvAdvisory.refreshComplete(pageSize);

        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showExamTrend(NewsInfoBean bean) {
        dismissLoadingDialog();
        List<NewsInfoBean.DataBean> data = bean.getData();
        if (data.isEmpty()){
            ToastUtil.show(this,"暂无数据");
        }

        if (isRefresh){
            mList.clear();
            isRefresh=false;
        }

        isMore=bean.isIsMore();
        pageSize=Integer.parseInt(StringUtil.isNull(bean.getPageSize())?"10":bean.getPageSize());
        nextPageUrl=bean.getNextPageUrl();
        mList.addAll(bean.getData());
        //在刷新或加载更多后，本次操作是否成功调用，以供界面根据操作对应的状态更新，例如在异常情况下，调用这个方法恢复界面状态
        rvAdvisory.refreshComplete(pageSize);

        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOutline(NewsInfoBean bean) {
        dismissLoadingDialog();
        List<NewsInfoBean.DataBean> data = bean.getData();
        if (data.isEmpty()){
            ToastUtil.show(this,"暂无数据");
        }

        if (isRefresh){
            mList.clear();
            isRefresh=false;
        }

        isMore=bean.isIsMore();
        pageSize=Integer.parseInt(StringUtil.isNull(bean.getPageSize())?"10":bean.getPageSize());
        nextPageUrl=bean.getNextPageUrl();
        mList.addAll(bean.getData());
        rvAdvisory.refreshComplete(pageSize);

        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDailyPractice(NewsInfoBean bean) {
        dismissLoadingDialog();
        List<NewsInfoBean.DataBean> data = bean.getData();
        if (data.isEmpty()){
            ToastUtil.show(this,"暂无数据");
        }

        if (isRefresh){
            mList.clear();
            isRefresh=false;
        }

        isMore=bean.isIsMore();
        pageSize=Integer.parseInt(StringUtil.isNull(bean.getPageSize())?"10":bean.getPageSize());
        nextPageUrl=bean.getNextPageUrl();
        mList.addAll(bean.getData());


        rvAdvisory.refreshComplete(pageSize);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSharing(NewsInfoBean bean) {
        dismissLoadingDialog();
        List<NewsInfoBean.DataBean> data = bean.getData();
        if (data.isEmpty()){
            ToastUtil.show(this,"暂无数据");
        }

        if (isRefresh){
            mList.clear();
            isRefresh=false;
        }

        isMore=bean.isIsMore();
        pageSize=Integer.parseInt(StringUtil.isNull(bean.getPageSize())?"10":bean.getPageSize());
        nextPageUrl=bean.getNextPageUrl();
        mList.addAll(bean.getData());
        //在刷新或加载更多后，本次操作是否成功调用，以供界面根据操作对应的状态更新，
        rvAdvisory.refreshComplete(pageSize);

        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPoint(NewsInfoBean bean) {
        dismissLoadingDialog();
        List<NewsInfoBean.DataBean> data = bean.getData();
        if (data.isEmpty()){
            ToastUtil.show(this,"暂无数据");
        }

        if (isRefresh){
            mList.clear();
            isRefresh=false;
        }

        isMore=bean.isIsMore();
        pageSize=Integer.parseInt(StringUtil.isNull(bean.getPageSize())?"10":bean.getPageSize());
        nextPageUrl=bean.getNextPageUrl();
        mList.addAll(bean.getData());
        rvAdvisory.refreshComplete(pageSize);

        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void dataFailed(String code, String msg) {
        dismissLoadingDialog();
        ToastUtil.show(this,msg);
        rvAdvisory.refreshComplete(pageSize);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void dataError(String msg) {
        dismissLoadingDialog();
        ToastUtil.show(this,msg);
        rvAdvisory.refreshComplete(pageSize);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        if (isMore){
            if ("trend".equals(from)){
                presenter.getExamNewsList(newsLink,nextPageUrl);
            }else if ("daily".equals(from)){
                presenter.getDailyNewsList(newsLink,nextPageUrl);
            }else if ("sharing".equals(from)){
                presenter.getSharingNewsList(newsLink, nextPageUrl);
            }else if ("outlin".equals(from)){
                presenter.getExamOutlineList(newsLink, nextPageUrl);
            }else {
                presenter.getPointNewsList(newsLink, nextPageUrl);
            }
        }else {
            ToastUtil.show(this,"暂无更多数据");
            rvAdvisory.refreshComplete(pageSize);
            lRecyclerViewAdapter.notifyDataSetChanged();
            rvAdvisory.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        rvAdvisory.setLoadMoreEnabled(true);
        isRefresh=true;
        if ("trend".equals(from)){
            presenter.getExamNewsList(newsLink,"");
        }else if ("daily".equals(from)){
            presenter.getDailyNewsList(newsLink,"");
        }else if ("outlin".equals(from)) {
            presenter.getExamOutlineList(newsLink, "");
        }else if ("point".equals(from)) {
            presenter.getPointNewsList(newsLink, "");
        }else {
            presenter.getSharingNewsList(newsLink,"");
        }
    }
}
