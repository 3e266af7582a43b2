package com.fenvoza.ipmph.app.module.protocol.activity;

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
import com.fenvoza.ipmph.app.bean.ProtocolListBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.protocol.adapter.ProtocolListAdapter;
import com.fenvoza.ipmph.app.module.protocol.presenter.ProtocolListContract;
import com.fenvoza.ipmph.app.module.protocol.presenter.ProtocolListPresenter;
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
 * Shows the user's protocols page by page with pull-to-refresh and load-more, and reloads the list
 * when a MessageEvent arrives on the bus.
 */
public class ProtocolListActivity extends BaseMVPActivity<ProtocolListPresenter> implements ProtocolListContract.IProtocolListView, OnRefreshListener, OnLoadMoreListener{


    @BindView(2131297853)
    TitleBar titleBar;
    @BindView(R.id.rv_protocol_list)
    LRecyclerView rvProtocolList;
    @BindView(R.id.iv_protocol_menu)
    MoveImageView ivProtocolMenu;

    ProtocolListAdapter protocolListAdapter;
    private List<ProtocolListBean.DataBean> mList;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Page numbers start at 0, and 0 also marks a refresh, which replaces the list instead of
     * appending to it.
     */
    int pageIndex = 0;
    int pageSize = 10;
    /**
     * True while a load-more request is pending, so that a failure can restore pageIndex.
     */
    boolean isLoadingMore = false;
    String token;
    private int message;
    @Override
    protected ProtocolListPresenter createPresenter() {
        return new ProtocolListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_protocol_list;
    }

    @Override
    public void initView() {
        titleBar.setTitleText(getResources().getString(R.string.my_protocol_txt));
        token = Config.getStringValue(this, "token");
        initProtocolRv();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count is fetched on every resume, so the badge stays current after returning
        // from a detail screen.
        presenter.getUnReadMessageCount(token,IpmphApp.getInstance().getUser_2().getExamType()+"");
    }

    public void initProtocolRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);//自适应高度
        rvProtocolList.setLayoutManager(manager);
        rvProtocolList.setNestedScrollingEnabled(false);//不滑动
        mList = new ArrayList<>();
        protocolListAdapter = new ProtocolListAdapter(this, mList);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(protocolListAdapter);
        rvProtocolList.setRefreshHeader(new RefreshHeader(this));
        rvProtocolList.setAdapter(lRecyclerViewAdapter);
        rvProtocolList.setOnRefreshListener(this);
        rvProtocolList.setOnLoadMoreListener(this);
        // The first page is requested here, so initView must run after the presenter exists and
        // the token has been read.
        getProcotolListData();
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
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position can point past the data, for example at a header or footer row, so
                // it is checked before indexing.
                if(position >= mList.size()) return;
                ProtocolListBean.DataBean dataBean=mList.get(position);
                if(dataBean == null)
                    return;
                startActivity(new Intent(ProtocolListActivity.this,ProtocolDetailActivity.class).putExtra("protocolID", dataBean.getClassID() + "").putExtra("isSigned", dataBean.getIsSigned() + ""));
            }
        });
        // Registered once per activity; onDestroy unregisters it, and registering twice would
        // throw in Otto.
        OttoBus.getInstance().register(this);
    }

    @Override
    public void showProtocolList(ProtocolListBean result) {
        dismissLoadingDialog();
        isLoadingMore = false;
        // An empty first page leaves the old items in place and only shows a no-data message.
        if(pageIndex == 0) {
            if(result.getData() == null || result.getData().isEmpty()) {
                ToastUtil.show(this,"暂无数据");
                rvProtocolList.refreshComplete(20);
                lRecyclerViewAdapter.notifyDataSetChanged();
                return;
            }
        }

        // On a later page, empty data ends load-more; pageIndex has already been incremented and
        // is not rolled back.
        if(result.getData() == null || result.getData().isEmpty()) {
            ToastUtil.show(this,"暂无更多数据");
            rvProtocolList.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }

        if(pageIndex == 0) {
            mList.clear();
        }
        mList.addAll(result.getData());
        rvProtocolList.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUnReadMessageCount(UnReadMessageBean result) {
        message=result.getTotal();
        UnReadMessage.setMessage(result,ivProtocolMenu);
    }

    /**
     * What 102 carries is the login-expired error, which opens the re-login dialog; 103 is sent
     * back by that dialog to reload the list with the new token.
     */
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    String error=(String) msg.obj;
                    ReLoginUtils.init(ProtocolListActivity.this).showReLoginDialog(error,handler,103);
                    break;case 103:
                token = Config.getValue(ProtocolListActivity.this,"token");
                getProcotolListData();
                break;
                default:
                    break;
            }
            return false;
        }
    });
    @Override
    public void dataFailed(String tag, String msg) {
        dismissLoadingDialog();
        Message message=handler.obtainMessage();
        message.obj=msg;
        // The message is sent in both cases, but only the "loginout" tag gives it a what that the
        // handler acts on.
        if (TextUtils.equals("loginout",tag)) {
            message.what=102;
        }else {
            if (isLoadingMore && pageIndex > 0) {
                pageIndex --;
            }
            isLoadingMore = false;
            ToastUtil.show(this,msg);
            rvProtocolList.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String msg) {
        dismissLoadingDialog();
        if (isLoadingMore && pageIndex > 0) {
            pageIndex --;
        }
        isLoadingMore = false;
        ToastUtil.show(this,msg);
        rvProtocolList.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        pageIndex ++;
        getProcotolListData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        getProcotolListData();
    }

    private void getProcotolListData() {
        presenter.getProtocolList(token, pageIndex + "", pageSize + "", IpmphApp.getInstance().getUser_2().getCourseCatalogID() + "");
    }
    /**
     * 协议更新
     */
    @Subscribe
    public void undateProtocalList(MessageEvent messageEvent) {
        if (isFinishing()) {
            return;
        }
        if (messageEvent == null) {
            return;
        }
        token = Config.getStringValue(this, "token");
        getProcotolListData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

}
