/*
 * Shows a paged list of classes for the key passed to newInstance. The list is loaded through
 * NewActivityPresenter and shown in an LRecyclerView with pull-to-refresh and load-more. Calls run
 * in order: onAttach keeps the host BaseActivity, onCreate reads the key, initView reads the
 * token, builds the list and registers on OttoBus, and getData shows the loading dialog and asks
 * for the current page. The presenter answers through showNewClassList, dataFailed or dataError,
 * which share pageIndex, total and mList to decide whether to replace, append or roll back a page.
 * A "loginout" failure goes through the Handler to a re-login dialog, after which the token is
 * reread and the same page is requested again.
 */
package com.fenvoza.ipmph.app.module.main.ui.fragment;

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
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.base.BaseMVPLazyFragment;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.NewActivityListBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.main.adapter.NewClassListAdapter;
import com.fenvoza.ipmph.app.module.main.presenter.NewActivityContract;
import com.fenvoza.ipmph.app.module.main.presenter.NewActivityPresenter;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassDetailActicity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewClassListFragment extends BaseMVPLazyFragment<NewActivityContract.INewActivityPresenter> implements NewActivityContract.INewActivityView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Session token sent with every list request; reread from Config after a re-login.
     */
    String token;
    NewClassListAdapter newClassListAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Backing list shared with NewClassListAdapter; page 0 replaces its contents and later pages
     * are appended.
     */
    private List<NewActivityListBean.DataBean> mList;
    /**
     * Zero-based number of the last requested page. Refresh and type-109 bus events reset it to 0,
     * load-more raises it, and failures lower it back.
     */
    int pageIndex = 0;
    int pageSize = 10;
    /**
     * Item count reported with the latest page, compared with mList size to decide whether
     * load-more continues.
     */
    int total = 0;

    /**
     * Must run before any request, since the callbacks use mList and lRecyclerViewAdapter. The
     * LRecyclerViewAdapter wraps the item adapter and is the one notified after each change.
     */
    public void initClassRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvClass.setLayoutManager(linearLayoutManager);
        rvClass.setNestedScrollingEnabled(false);
        mList = new ArrayList<>();
        newClassListAdapter = new NewClassListAdapter(getActivity(), mList);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(newClassListAdapter);
        rvClass.setAdapter(lRecyclerViewAdapter);
        rvClass.setOnRefreshListener(this);
        rvClass.setOnLoadMoreListener(this);
        setListener();

    }


    /**
     * Sends the numbers as strings, e.g. pageIndex 2 and pageSize 10 become "2" and "10"; mParam1
     * is the key given to newInstance.
     */
    public void getClassData() {
        presenter.getNewClassList(token, mParam1, pageIndex + "", pageSize + "");

    }


    public void setListener() {
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click at or past mList.size() is ignored instead of throwing from get.
                if (position >= mList.size()) {
                    return;
                }
                NewActivityListBean.DataBean dataBean = mList.get(position);
                if (dataBean == null) {
                    return;
                }
                // An item whose isSigned is "N" only shows a two-button dialog with the item's
                // hint. Dialog id 10011 opens ProtocolListActivity, and any other id does nothing.
                if ("N".equals(mList.get(position).getIsSigned())) {
                    //跳转到协议签署页面
                    DialogUtils.showTwoButtonDialog(getActivity(), mList.get(position).getToSignHint(), "去签署", "取消", new OnDialogClickListener() {
                                @Override
                                public void onDialogClick(int id) {
                                    if (id == 10011) {
                                        startActivity(new Intent(getActivity(), ProtocolListActivity.class));
                                    }
                                }
                            },
                            1);
                } else {
                    // 已签 可以进入
                    Intent intent = new Intent(getActivity(), ClassDetailActicity.class);
                    // Values are appended to "" so the detail screen receives them as string
                    // extras.
                    intent.putExtra("classID", dataBean.getClassID() + "");
                    intent.putExtra("activityID", dataBean.getActivityID() + "");
                    intent.putExtra("orgFlag", dataBean.getOrgFlag() + "");
                    goToNextActivity(intent);
                }


            }
        });
    }


    @Override
    public void showNewClassList(NewActivityListBean list) {
        mBaseActivity.dismissLoadingDialog();
        // total is stored before the branches so onLoadMore can compare against it even when this
        // page is empty.
        total = list.getTotal();
        // An empty first page leaves mList untouched and shows the empty-list toast, unless the
        // last type-109 event's action was "update".
        if (pageIndex == 0 && (list.getData() == null || list.getData().isEmpty())) {
            if (!"update".equals(action)) {
                ToastUtil.show(getActivity(), "暂无服务");
            }
            rvClass.refreshComplete(10);
            lRecyclerViewAdapter.notifyDataSetChanged();
            return;
        } else if (list.getData() != null && !list.getData().isEmpty()) {
            // Page 0 replaces the list so a refresh does not duplicate items; later pages are
            // appended.
            if (pageIndex == 0) {
                mList.clear();
            }
            mList.addAll((Collection) list.getData());
            rvClass.refreshComplete(10);
            lRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            rvClass.refreshComplete(10);
            lRecyclerViewAdapter.notifyDataSetChanged();
            rvClass.setLoadMoreEnabled(false);
        }

    }

    /**
     * 加载数据失败
     */
    @Override
    public void dataFailed(String error, String dataError) {
        // The loading dialog and refresh indicator are ended first for every failure, so the list
        // stops spinning whichever branch follows.
        mBaseActivity.dismissLoadingDialog();
        rvClass.refreshComplete(10);
        lRecyclerViewAdapter.notifyDataSetChanged();
        Message message = handler.obtainMessage();
        message.obj = dataError;
        // "loginout" sends message 102 to open the re-login dialog and keeps pageIndex, so the
        // retry after login asks for the same page. Other errors roll pageIndex back and show a
        // toast, and the message sent keeps what 0, which the handler's switch ignores.
        if (TextUtils.equals("loginout", error)) {
            message.what = 102;
        } else {
            if (pageIndex > 0) {
                pageIndex -= 1;
            }
            ToastUtil.show(getActivity(), dataError);
        }
        handler.sendMessage(message);
    }

    /**
     * 数据加载错误
     */
    @Override
    public void dataError(String error) {
        mBaseActivity.dismissLoadingDialog();
        ToastUtil.show(getActivity(), error);
        // Rolling back keeps load-more on the page that failed. For example, a failed request for
        // page 3 leaves pageIndex at 2, so the next load-more asks for 3 again.
        if (pageIndex > 0) {
            pageIndex -= 1;
        }
        rvClass.refreshComplete(10);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * On 102 the error text, this handler and 103 are passed to ReLoginUtils. On 103 the saved
     * token is reread and the current page is requested again.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    String content = (String) msg.obj;
                    ReLoginUtils.init(getActivity())
                            .showReLoginDialog(content, handler, 103);
                    break;
                case 103:
                    token = Config.getValue(getActivity(), "token");
                    getClassData();
                    break;
            }
            return false;
        }
    });

    @Override
    public void onRefresh() {
        // Re-enables load-more, which an empty later page or reaching total may have turned off,
        // and restarts from page 0.
        rvClass.setLoadMoreEnabled(true);
        pageIndex = 0;
        getClassData();
    }

    @Override
    public void onLoadMore() {
        // For example, with 20 items and total 20 load-more is switched off. With total 25,
        // pageIndex goes from 1 to 2 and the next page is requested.
        if (mList.size() >= total) {
            rvClass.setLoadMoreEnabled(false);
        } else {
            pageIndex += 1;
            getClassData();
        }


    }

    BaseActivity mBaseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws unless the host is a BaseActivity; the callbacks use it for the loading
        // dialog.
        mBaseActivity = (BaseActivity) context;
    }

    @Override
    protected NewActivityContract.INewActivityPresenter createPresenter() {
        return new NewActivityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_new_class_list;
    }

    @Override
    public void initView() {
        token = Config.getStringValue(getActivity(), "token");
        initClassRv();

        OttoBus.getInstance().register(this);

    }

    @Override
    public void getData() {
        mBaseActivity.showLoadingDialog(true, "");
        getClassData();

    }

    @BindView(R.id.rv_class)
    LRecyclerView rvClass;


    private static final String ARG_PARAM1 = "itemKey";
    private String mParam1;

    /**
     * The key is kept in the arguments Bundle so onCreate can read it back, including when the
     * fragment is recreated.
     */
    public static NewClassListFragment newInstance(String param1) {
        NewClassListFragment fragment = new NewClassListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    String action;

    @Subscribe
    public void updateClassData(MessageEvent event) {
        // Null events, or events arriving after the host activity has finished, are dropped.
        if (mBaseActivity == null || mBaseActivity.isFinishing()) {
            return;
        }
        if (event == null) {
            return;
        }

        // Type 109 reloads from the first page and remembers its action, so an "update" reload
        // hides the empty-list toast.
        if (event.getType() == 109) {
            action = event.getAction();
            rvClass.setLoadMoreEnabled(true);
            pageIndex = 0;
            getClassData();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription made in initView.
        OttoBus.getInstance().unregister(this);
    }


}
