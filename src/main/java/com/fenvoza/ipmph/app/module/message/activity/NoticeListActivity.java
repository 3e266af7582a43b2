package com.fenvoza.ipmph.app.module.message.activity;

import android.content.Intent;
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
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.NoticeListBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.message.adapter.NoticeListAdapter;
import com.fenvoza.ipmph.app.module.message.presenter.NoticeListContract;
import com.fenvoza.ipmph.app.module.message.presenter.NoticeListPresenter;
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
 * 描述：通知页面
 */
public class NoticeListActivity extends BaseMVPActivity<NoticeListPresenter> implements NoticeListContract.INoticeListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv_message_notice)
    LRecyclerView rvMessageNotice;
    @BindView(R.id.iv_message_notice_menu)
    MoveImageView ivMessageNoticeMenu;

    private List<NoticeListBean.DataBean> mList;

    NoticeListAdapter noticeListAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    int pageIndex=0;//catalog的list页面索引
    int pageSize=10;//每页最多几条数据
    boolean isLoadingMore=false;//上拉加载的请求未返回时为true，失败时回退pageIndex

    private int message;//未读消息数

    String catalogID;//课程的目录ID
    String token;//签权
    String examType;//学员的考试类型

    @Override
    protected NoticeListPresenter createPresenter() {
        return new NoticeListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_message_notice;
    }

    @Override
    public void initView() {

        titleBar.setTitleText(getResources().getString(R.string.message_notice_txt));

        token = Config.getStringValue(NoticeListActivity.this, "token");
        catalogID=""+IpmphApp.getInstance().getUser_2().getCourseCatalogID();
        examType = IpmphApp.getInstance().getUser_2().getExamType();

        initNoticeListRv();

        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getUnReadMessageCount(token,examType);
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

        //      adapter的点击监听
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= mList.size()){
                    return;
                }

                NoticeListBean.DataBean dataBean = mList.get(position);
                if (dataBean == null){
                    return;
                }

                Intent intent = new Intent(NoticeListActivity.this, AdvisoryDetailActivity.class);
                intent.putExtra("resId", "" + dataBean.getID());
                intent.putExtra("resType", "notice");
                goToNextActivity(intent);
            }
        });

        OttoBus.getInstance().register(this);
    }

    /**
     * 初始化通知recyclerView
     */
    private void initNoticeListRv() {
        showLoadingDialog(true,"");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvMessageNotice.setLayoutManager(linearLayoutManager);
        rvMessageNotice.setNestedScrollingEnabled(false);

        mList = new ArrayList<>();
        //      adapter
        noticeListAdapter = new NoticeListAdapter(this, mList);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(noticeListAdapter);
        //设置刷新头部
        rvMessageNotice.setRefreshHeader(new RefreshHeader(this));
        rvMessageNotice.setAdapter(lRecyclerViewAdapter);
        //刷新事件
        rvMessageNotice.setOnRefreshListener(this);
        //上拉
        rvMessageNotice.setOnLoadMoreListener(this);

        getNoticeListData();
    }

    private void getNoticeListData() {
        presenter.getNoticeList(token,catalogID ,examType,""+pageIndex,""+pageSize);
    }


    @Override
    public void showNoticeList(NoticeListBean bean) {
        dismissLoadingDialog();
        isLoadingMore=false;

        if (pageIndex==0){
            if (bean.getData() == null||bean.getData().isEmpty()){
                ToastUtil.show(this,"暂无数据");
                rvMessageNotice.refreshComplete(pageSize*2);
                lRecyclerViewAdapter.notifyDataSetChanged();
                return;
            }
        }

        if (bean.getData() == null || bean.getData().isEmpty()){
            ToastUtil.show(this,"暂无更多数据");
            rvMessageNotice.refreshComplete(pageSize*2);
            lRecyclerViewAdapter.notifyDataSetChanged();
            rvMessageNotice.setLoadMoreEnabled(false);
            return;
        }

        if (pageIndex==0){
            mList.clear();
        }
        mList.addAll(bean.getData());
        rvMessageNotice.refreshComplete(pageSize*2);
        lRecyclerViewAdapter.notifyDataSetChanged();

    }

    @Override
    public void showUnReadMessageCount(UnReadMessageBean bean) {
        message = bean.getTotal();
        UnReadMessage.setMessage(bean,ivMessageNoticeMenu);
    }

    @Override
    public void dataFailed(String code, String msg) {
        dismissLoadingDialog();
        rvMessageNotice.refreshComplete(pageSize);
        lRecyclerViewAdapter.notifyDataSetChanged();

        Message message = handler.obtainMessage();
        message.obj = msg;
        if (TextUtils.equals("loginout", code)) {
            message.what = 102;
        } else {
            if (isLoadingMore && pageIndex > 0) {
                pageIndex--;
            }
            isLoadingMore=false;
            ToastUtil.show(this, msg);
        }
        handler.sendMessage(message);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    String message = (String) msg.obj;
                    //重新登陆显示的dialog
                    ReLoginUtils.init(NoticeListActivity.this).showReLoginDialog(message, handler, 103);
                    break;
                case 103:
                    token = Config.getValue(NoticeListActivity.this, "token");
                    examType = IpmphApp.getInstance().getUser_2().getExamType();
                    getNoticeListData();
                    break;
            }
            return false;
        }
    });

    @Override
    public void dataError(String msg) {
        dismissLoadingDialog();
        if (isLoadingMore && pageIndex > 0) {
            pageIndex--;
        }
        isLoadingMore=false;
        ToastUtil.show(this,msg);
        rvMessageNotice.refreshComplete(pageSize);
        lRecyclerViewAdapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadMore() {
        isLoadingMore=true;
        pageIndex++;
        getNoticeListData();
    }

    @Override
    public void onRefresh() {
        pageIndex=0;
        getNoticeListData();
        rvMessageNotice.setLoadMoreEnabled(true);
    }

    @Subscribe
    public void updateMoticeList(MessageEvent messageEvent){
        if (isFinishing()){
            return;
        }
        if (messageEvent==null)return;
        if (messageEvent.getType()==5){//类型为5时刷新通知列表
            pageIndex=0;
            getNoticeListData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }
}
