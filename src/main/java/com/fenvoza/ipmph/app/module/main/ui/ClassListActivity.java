/*
 * Shows a paged list of classes, requesting each page through ClassListPresenter with the token,
 * user name, page index, page size, class id and org flag. A pull-to-refresh resets pageIndex to 0
 * and a load-more increments it. Results come back to showClassList, which replaces or extends
 * mList, while dataFailed and dataError roll pageIndex back. A "loginout" failure goes through the
 * Handler to a re-login dialog, and message 103 then reloads with a fresh token and user name.
 * Tapping a row either asks the user to sign a protocol or opens ClassDetailActicity, and Otto
 * events of type 3 or 6 trigger a refresh.
 */
package com.fenvoza.ipmph.app.module.main.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ClassListBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.main.adapter.ClassListAdapter;
import com.fenvoza.ipmph.app.module.main.presenter.ClassListContract;
import com.fenvoza.ipmph.app.module.main.presenter.ClassListPresenter;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：班级列表
 */
public class ClassListActivity extends BaseMVPActivity<ClassListPresenter> implements ClassListContract.IClassListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rv_class)
    LRecyclerView rvClass;
    /**
     * Zero-based page number sent to the presenter. At 0, a non-empty result replaces mList
     * instead of being appended to it.
     */
    int pageIndex = 0;
    int pageSize = 10;
    String classID;
    ClassListAdapter classListAdapter;
    /**
     * The list is shared with ClassListAdapter and changed in place, so every change is followed
     * by notifyDataSetChanged on the wrapping adapter.
     */
    private List<ClassListBean.DataBean> mList;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    String userName;
    String token;
    String orgFlag;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102://退出登录在其他地方
                    String failedMsg = (String) msg.obj;
                    // The dialog is given this handler and code 103, and case 103 below is what
                    // does the reload.
                    ReLoginUtils.init(ClassListActivity.this).showReLoginDialog(failedMsg, handler, 103);
                    break;
                case 103://重新登录后刷新数据
                    token = Config.getValue(ClassListActivity.this, "token");
                    userName = IpmphApp.getInstance().getUser_2().getUserName();
                    getClassListData();
                    break;
            }
            return false;
        }
    });

    @Override
    protected ClassListPresenter createPresenter() {
        return new ClassListPresenter();
    }

    @Override
    public void initView() {
        titleBar.setTitleText(getResources().getString(R.string.class_doing));
        this.userName = IpmphApp.getInstance().getUser_2().getUserName();
        this.classID = getIntent().getStringExtra("classID");
        this.orgFlag = getIntent().getStringExtra("orgFlag");
        // Normalized to an empty string so that both the request and the detail intent never
        // receive a null org flag.
        orgFlag = StringUtil.isNull(orgFlag) ? "" : orgFlag;
        this.token = Config.getStringValue(this, "token");
        // This must run before setListener, because setListener uses lRecyclerViewAdapter, which
        // is only created inside initClassRv.
        initClassRv();
        setListener();
    }

    public void initClassRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        rvClass.setLayoutManager(manager);
        rvClass.setNestedScrollingEnabled(false);
        mList = new ArrayList<>();
        classListAdapter = new ClassListAdapter(this, mList);
        // LRecyclerViewAdapter wraps classListAdapter and adds the refresh and load-more rows.
        // Because of those rows, click positions can go past mList.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(classListAdapter);
        rvClass.setAdapter(lRecyclerViewAdapter);
        rvClass.setOnRefreshListener(this);
        rvClass.setOnLoadMoreListener(this);
        // Requests page 0 as soon as the adapter and listeners are attached.
        getClassListData();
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
                // For example, with 10 items, a tap at position 10 lands on a row outside mList
                // and is ignored.
                if (position >= mList.size()) {//避免加载更多的时候越界
                    return;
                }
                ClassListBean.DataBean itemData = mList.get(position);
                if (itemData == null) {
                    return;
                }
                // Only the exact value "N" blocks opening the class. A null or any other value
                // goes straight to the details.
                if ("N".equals(mList.get(position).getIsSigned())) {//是否签署协议
                    DialogUtils.showTwoButtonDialog(ClassListActivity.this, mList.get(position).getToSignHint(), "去签署", "取消", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(int type) {
                            // Only type 10011 opens ProtocolListActivity. Any other type does
                            // nothing here.
                            if (type == 10011) {
                                startActivity(new Intent(ClassListActivity.this, ProtocolListActivity.class));
                            }
                        }
                    }, 1);
                    return;
                }
                Intent intent = new Intent(ClassListActivity.this,ClassDetailActicity.class);
                // The ids are concatenated with "" so the extras are always Strings, which is how
                // ClassDetailActicity receives them.
                intent.putExtra("classID",""+itemData.getClassID());
                intent.putExtra("activityID",""+itemData.getActivityID());
                intent.putExtra("orgFlag",orgFlag);
                goToNextActivity(intent);
            }
        });
    }


    @Override
    public void showClassList(ClassListBean bean) {
        dismissLoadingDialog();
        // An empty first page only shows a toast and ends the refresh animation. mList is left as
        // it was.
        if (pageIndex == 0 && (bean.getData() == null || bean.getData().isEmpty())) {
            ToastUtil.show(this, "暂无数据");
            rvClass.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }
        if (bean.getData() != null && !bean.getData().isEmpty()) {
            // Page 0 replaces the list and later pages append to it. For example, 10 items on page
            // 0 followed by 4 on page 1 give mList 14 items.
            if (pageIndex == 0) {
                mList.clear();
            }
            mList.addAll(bean.getData());
            rvClass.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(this, "暂无更多数据");
            rvClass.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
            // An empty later page turns load-more off until the next onRefresh turns it back on.
            rvClass.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void dataFailed(String errorCode, String failedMsg) {
        dismissLoadingDialog();
        rvClass.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
        // obtainMessage() starts with what = 0, so the message sent on the non-login path reaches
        // the handler but matches no case.
        Message message = handler.obtainMessage();
        message.obj = failedMsg;
        if (TextUtils.equals("loginout", errorCode)) {//退出登录在其他地方
            message.what = 102;

        } else {
            ToastUtil.show(this, failedMsg);
            // Rolling back lets the next load-more ask for the same page again. For example, if
            // page 2 fails, pageIndex drops to 1 and the next onLoadMore requests 2 again.
            if (pageIndex > 0) {
                pageIndex--;
            }
        }

        handler.sendMessage(message);
    }

    @Override
    public void dataError(String errorMsg) {
        dismissLoadingDialog();
        ToastUtil.show(this, errorMsg);
        if (pageIndex > 0) {
            pageIndex--;
        }
        rvClass.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void updateClassList(MessageEvent messageEvent) {
        // Events that arrive while the activity is closing are dropped so that no request is
        // started for it.
        if (isFinishing()) {
            return;
        }
        if (messageEvent == null) {
            return;
        }
        // Only event types 3 and 6 trigger a reload. It starts again from page 0, like a refresh.
        if (messageEvent.getType() == 3
                || messageEvent.getType() == 6) {
            onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request and is rolled back if the request fails.
        pageIndex++;
        getClassListData();
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which an empty later page may have turned off.
        rvClass.setLoadMoreEnabled(true);
        pageIndex = 0;
        getClassListData();
    }

    private void getClassListData() {
        // The numbers are sent as strings. For example, pageIndex 1 and pageSize 10 become "1" and
        // "10".
        presenter.getClassList(token, userName, pageIndex + "", pageSize + "",classID,orgFlag);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_class_list;
    }
}
