/*
 * Shows a paged list of recommended courses with pull-to-refresh and load-more. Each request goes
 * through the presenter with the current token, exam type and pageIndex, and the result comes back
 * through showRecommendCourseList, dataError or dataFailed. Those callbacks update the shared
 * mList and the list's loading state. A "loginout" failure goes through the handler to a re-login
 * dialog, and the handler reloads with a fresh token afterwards. Bus events reload the list from
 * page 0, and the bus registration made in initViews is undone in onDestroy.
 */
package com.fenvoza.ipmph.app.module.main.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseLazyMVPFragment;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.course.presenter.SelectCourseCenterContract;
import com.fenvoza.ipmph.app.module.course.presenter.SelectCourseCenterPresenter;
import com.fenvoza.ipmph.app.module.home.adapter.HomeChildRecommendAdapter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.RefreshHeader;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseLazyMVPFragment<SelectCourseCenterPresenter>
    implements SelectCourseCenterContract.ISelectCourseCenterView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.shopTitleBar)
    TitleBar shopTitleBar;
    @BindView(R.id.ac_module_select_course_center_rv)
    LRecyclerView acModuleSelectCourseCenterRv;

    /**
     * Both are sent with every request, and nothing in this class changes them from empty.
     */
    String productId = "";
    String productType = "";
    @Override
    protected int getLayoutId() {
        return R.layout.fm_shop;
    }

    String token;
    /**
     * Zero-based page number, sent as a string together with pageSize. After a refresh and two
     * load-mores it is 2, which asks for the third block of 10.
     */
    int pageIndex = 0;
    int pageSize = 10;

    HomeChildRecommendAdapter recommendAdapter;
    String examType;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private List<CourseBean.DataBean> mList;
    @Override
    public void initViews() {

        examType = IpmphApp.getInstance().getUser_2().getExamType();

        // token has to be read before initSelectRv, because that method ends by calling initData,
        // which sends the token.
        token = Config.getValue(getActivity(), "token");
        shopTitleBar.setTitleText(getResources().getString(R.string.shop));
        initSelectRv();
        // Registration comes after the first request is sent. onDestroy unregisters the fragment.
        OttoBus.getInstance().register(this);
    }

    public void initSelectRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        acModuleSelectCourseCenterRv.setLayoutManager(linearLayoutManager);
        acModuleSelectCourseCenterRv.setNestedScrollingEnabled(false);
        mList = new ArrayList<>();

        // The adapter is given mList itself, so callbacks change mList directly and then notify
        // the wrapping adapter to redraw.
        recommendAdapter = new HomeChildRecommendAdapter(getActivity(), mList, "1");
        // From here on, change notifications go to this wrapper, which sits between LRecyclerView
        // and the course adapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(recommendAdapter);
        acModuleSelectCourseCenterRv.setRefreshHeader(new RefreshHeader(getActivity()));
        acModuleSelectCourseCenterRv.setAdapter(lRecyclerViewAdapter);
        acModuleSelectCourseCenterRv.setOnRefreshListener(this);
        acModuleSelectCourseCenterRv.setOnLoadMoreListener(this);
        initData();
    }

    /**
     * 获取课程数据
     */
    public void initData() {

        // The request is asynchronous, and its outcome arrives in one of the three callbacks
        // below. The current pageIndex decides whether the result replaces the list or is added to
        // it.
        presenter.getRecommendCourseDatas(token, examType, pageIndex + "", pageSize + "", "", productId, productType);

    }

    @Override
    protected SelectCourseCenterPresenter createPresenter() {
        return new SelectCourseCenterPresenter();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched back on here because showRecommendCourseList turns it off when a
        // later page comes back empty.
        acModuleSelectCourseCenterRv.setLoadMoreEnabled(true);
        pageIndex = 0;
        initData();
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request and lowered again when the request fails, so
        // the same page is asked for on the next load-more.
        pageIndex++;
        initData();
    }

    @Override
    public void showUnReadMessageCount(UnReadMessageBean unReadMessageCount) {

    }

    /**
     * Code 102 shows the re-login dialog with the server message and hands it this handler and
     * code 103. Code 103 reads the new token and sends the same page again. Any other code is
     * ignored, such as the what value of 0 that dataFailed sends for other failures.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 102:
                    String msg = (String) message.obj;
                    ReLoginUtils.init(getActivity()).showReLoginDialog(msg, handler, 103);
                    break;
                case 103:
                    token = Config.getValue(getActivity(), "token");
                    initData();
                    break;
            }
            return false;
        }
    });

    @Subscribe
    public void updateHomeData(MessageEvent messageEvent) {
        // Bus events can arrive while the fragment is detached or its activity is closing, and the
        // reload below needs an activity to read the token.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (messageEvent == null) {
            return;
        }
        // For these event types, exam type and token are read again and the list restarts at page
        // 0. Load-more is not re-enabled here, unlike in onRefresh.
        if (messageEvent.getType() == 14 ||
                messageEvent.getType() == 1 ||
                messageEvent.getType() == 8||messageEvent.getType() == 1
                ||messageEvent.getType() == 108) {
            examType = IpmphApp.getInstance().getUser_2().getExamType();
            token = Config.getValue(getActivity(), "token");
            pageIndex = 0;
            initData();
        }
    }

    @Override
    public void dataError(String message) {
        ToastUtil.show(getActivity(), message);
        // If page 3 fails, the counter goes back to 2. Page 0 stays at 0.
        if (pageIndex > 0) {
            pageIndex--;
        }
        // Ends the refresh or load-more indicator so the user can pull again.
        acModuleSelectCourseCenterRv.refreshComplete(10);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void dataFailed(String code, String message) {
        acModuleSelectCourseCenterRv.refreshComplete(10);
        lRecyclerViewAdapter.notifyDataSetChanged();
        Message e = handler.obtainMessage();
        e.obj = message;
        // On a logout code, pageIndex is not rolled back. The reload from code 103 therefore asks
        // for the page that failed.
        if (TextUtils.equals("loginout", code)) {
            e.what = 102;
        } else {
            if (pageIndex > 0) {
                pageIndex--;
            }
            ToastUtil.show(getActivity(), message);
        }
        handler.sendMessage(e);
    }

    @Override
    public void showRecommendCourseList(CourseBean courseBean) {
        // The result is handled in three cases. An empty first page clears the list. An empty
        // later page shows a toast and stops load-more. Otherwise page 0 replaces mList and later
        // pages are added to it, so 10 items followed by 4 gives 14.
        if (pageIndex == 0 && (courseBean.getData() == null || courseBean.getData().isEmpty())) {
            acModuleSelectCourseCenterRv.refreshComplete(10);
            mList.clear();
            lRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }
        if (courseBean.getData() == null || courseBean.getData().isEmpty()) {
            ToastUtil.show(getActivity(), "暂无更多数据");
            acModuleSelectCourseCenterRv.refreshComplete(10);
            lRecyclerViewAdapter.notifyDataSetChanged();
            acModuleSelectCourseCenterRv.setLoadMoreEnabled(false);
            return;
        }
        if (pageIndex == 0) {
            mList.clear();
        }
        mList.addAll(courseBean.getData());
        acModuleSelectCourseCenterRv.refreshComplete(10);
        lRecyclerViewAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would still hold the fragment and call updateHomeData after it is
        // destroyed.
        OttoBus.getInstance().unregister(this);
    }

}
