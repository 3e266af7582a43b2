/*
 * Shows a paged timeline of past exams for the key passed to newInstance. The data is requested
 * through NewActivityPresenter and shown with ClassTimeLineAdapter in an LRecyclerView with
 * refresh and load-more. Calls run in order: onAttach keeps the BaseActivity, onCreate reads the
 * key, initView reads the token, builds the list and registers on OttoBus, and getData shows the
 * loading dialog and asks for the current page. The presenter's callbacks share pageIndex and
 * mList, and a non-empty page also shows or hides a message bar from its first item's report
 * message. A "loginout" failure goes through the Handler to a re-login dialog that reloads from
 * page 0.
 */
package com.fenvoza.ipmph.app.module.main.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.base.BaseMVPLazyFragment;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.NewActivityListBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.main.adapter.ClassTimeLineAdapter;
import com.fenvoza.ipmph.app.module.main.presenter.NewActivityContract;
import com.fenvoza.ipmph.app.module.main.presenter.NewActivityPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @说明 往期考试
 */
public class PeriodExamFragment extends BaseMVPLazyFragment<NewActivityContract.INewActivityPresenter>
        implements NewActivityContract.INewActivityView, OnRefreshListener, OnLoadMoreListener {
    String token;
    ClassTimeLineAdapter classTimeLineAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    List<NewActivityListBean.DataBean> mList;
    /**
     * Zero-based page index. Refresh and re-login reset it to 0, load-more raises it, and every
     * failure lowers it back by one.
     */
    int pageIndex = 0;
    int pageSize = 10;
    int total = 0;

    @Override
    protected NewActivityContract.INewActivityPresenter createPresenter() {
        return new NewActivityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_period_exam;
    }


    @Override
    public void initView() {
        token = Config.getStringValue(getActivity(), "token");
        initRv();
        OttoBus.getInstance().register(this);
    }

    @Override
    public void getData() {
        mBaseActivity.showLoadingDialog(true, "");
        getClassList();
    }

    @BindView(R.id.classTimeLine)
    LRecyclerView classTimeLine;
    @BindView(R.id.reportMsg)
    TextView reportMsg;
    @BindView(R.id.icNew)
    ImageView icNew;
    @BindView(R.id.msgRl)
    RelativeLayout msgRl;

    /**
     * Must run before the first request, because the callbacks add to mList and notify
     * lRecyclerViewAdapter, which wraps classTimeLineAdapter.
     */
    public void initRv() {
        mList = new ArrayList<>();
        classTimeLine.setLayoutManager(new LinearLayoutManager(getActivity()));
        classTimeLineAdapter = new ClassTimeLineAdapter(getActivity(), mList);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(classTimeLineAdapter);
        classTimeLine.setAdapter(lRecyclerViewAdapter);
        classTimeLine.setOnRefreshListener(this);
        classTimeLine.setOnLoadMoreListener(this);

    }

    public void getClassList() {
        // pageIndex and pageSize are sent as text, e.g. page 1 of size 10 becomes "1" and "10".
        presenter.getNewClassList(token, mParam1, pageIndex + "", pageSize + "");
    }

    @Override
    public void showNewClassList(NewActivityListBean list) {
        mBaseActivity.dismissLoadingDialog();
        total = list.getTotal();
        // An empty first page keeps the old items and shows the empty-list toast, unless the last
        // type-109 event set action to "update".
        if (pageIndex == 0 && (list.getData() == null || list.getData().size() == 0)) {
            if (!"update".equals(action)) {
                ToastUtil.show(getActivity(), "暂无服务");
            }
            classTimeLine.refreshComplete(10);
            lRecyclerViewAdapter.notifyDataSetChanged();
            return;
        } else if (list.getData() == null || list.getData().size() == 0 || list.getData().isEmpty()) {
            classTimeLine.refreshComplete(10);
            lRecyclerViewAdapter.notifyDataSetChanged();
            classTimeLine.setLoadMoreEnabled(false);
            return;
        } else {
            // The message bar and its icon follow the first item of each non-empty page. A later
            // page without a report message therefore hides a bar that page 0 showed.
            if (StringUtil.isNotEmpty(list.getData().get(0).getReportMessage())) {
                icNew.setVisibility(View.VISIBLE);
                msgRl.setVisibility(View.VISIBLE);
                reportMsg.setText(list.getData().get(0).getReportMessage() + "");
            } else {
                msgRl.setVisibility(View.GONE);
                icNew.setVisibility(View.GONE);
            }
        }
        if (list.getData() == null || list.getData().isEmpty()) {
            classTimeLine.refreshComplete(10);
            lRecyclerViewAdapter.notifyDataSetChanged();
            classTimeLine.setLoadMoreEnabled(false);
        } else {
            // Page 0 replaces the list; later pages are appended.
            if (pageIndex == 0) {
                mList.clear();
            }
            mList.addAll((Collection) list.getData());
            classTimeLine.refreshComplete(10);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 加载数据失败
     */
    @Override
    public void dataFailed(String error, String dataError) {
        mBaseActivity.dismissLoadingDialog();
        // The page is rolled back for every failure, including "loginout". For example, a failed
        // request for page 2 leaves pageIndex at 1, so the next load-more retries page 2.
        if (pageIndex > 0) {
            pageIndex -= 1;
        }
        classTimeLine.refreshComplete(10);
        lRecyclerViewAdapter.notifyDataSetChanged();
        Message message = handler.obtainMessage();
        message.obj = dataError;
        // "loginout" sends message 102 to the handler for the re-login dialog. Other errors only
        // show a toast, and the message sent keeps what 0, which the handler ignores.
        if (TextUtils.equals("loginout", error)) {
            message.what = 102;
        } else {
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
        if (pageIndex > 0) {
            pageIndex -= 1;
        }
        ToastUtil.show(getActivity(), error);
        classTimeLine.refreshComplete(10);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * On 102 the error text, this handler and 103 are passed to ReLoginUtils. On 103 the token is
     * reread and the list reloads from page 0.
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
                    pageIndex = 0;
                    getClassList();
                    break;
            }
            return false;
        }
    });

    @Override
    public void onRefresh() {
        classTimeLine.setLoadMoreEnabled(true);
        pageIndex = 0;
        getClassList();
    }

    /**
     * Requests the next page without comparing against total; paging stops only when a later page
     * comes back empty.
     */
    @Override
    public void onLoadMore() {
        pageIndex += 1;
        getClassList();
    }

    BaseActivity mBaseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws unless the host is a BaseActivity, which the callbacks need for the
        // loading dialog.
        mBaseActivity = (BaseActivity) context;
    }


    private static final String ARG_PARAM1 = "itemKey";
    private String mParam1;

    public static PeriodExamFragment newInstance(String param1) {
        PeriodExamFragment fragment = new PeriodExamFragment();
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


    String action;

    @Subscribe
    public void updateClassData(MessageEvent event) {
        if (mBaseActivity == null || mBaseActivity.isFinishing()) {
            return;
        }
        if (event == null) {
            return;
        }

        // A type-109 event only records its action for the empty-list toast check; it does not
        // reload the list.
        if (event.getType() == 109) {
            action = event.getAction();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView.
        OttoBus.getInstance().unregister(this);
    }


}
