/*
 * Pages through the user's activated cards in a pull-to-refresh list, asking for pages of 10.
 * Refresh and a type-105 bus event reload page 0, and load-more asks for the next page.
 * showActicateCardList replaces the list for page 0 and appends for later pages; a later page that
 * comes back empty turns load-more off. On a failure the page counter steps back so the same page
 * is asked for again. A session-expired failure goes to the handler, which opens a re-login dialog
 * and then repeats the request with the refreshed token.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.content.Intent;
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
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ActivateCardBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.coupon.activity.CouponDetailsActivity;
import com.fenvoza.ipmph.app.module.main.adapter.GrifCardListAdapter;
import com.fenvoza.ipmph.app.module.main.presenter.MyCardContract;
import com.fenvoza.ipmph.app.module.main.presenter.MyCardPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: /我的卡券
 */
public class MyCardActivity extends BaseMVPActivity<MyCardPresenter> implements MyCardContract.IMyCardView,
        OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.rv_card_list)
    LRecyclerView rvCardList;


    /**
     * The card adapter reads mList directly and is wrapped by an LRecyclerViewAdapter, so changes
     * are announced through the wrapper.
     */
    GrifCardListAdapter grifCardListAdapter;
    private List<ActivateCardBean> mList;
    LRecyclerViewAdapter lRecyclerViewAdapter;

    String token;
    /**
     * The zero-based page of the latest request, sent to the presenter as a string together with
     * pageSize.
     */
    int pageIndex = 0;
    String pageSize = "10";
    private final int CODE_OUT_LOGIN = 102;
    private final int CODE_TO_LOGIN = 103;
    /**
     * The callback returns false, so the Handler also runs its own handleMessage, which is not
     * overridden here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_OUT_LOGIN:
                    String msgStr = (String) msg.obj;
                    // The dialog is given this handler and CODE_TO_LOGIN, the case handled below.
                    ReLoginUtils.init(MyCardActivity.this).showReLoginDialog(msgStr, handler, CODE_TO_LOGIN);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                case CODE_TO_LOGIN:
                    token = Config.getValue(MyCardActivity.this, "token");
                    // pageIndex is left as it is, so after a fresh login the same page is fetched
                    // again with the new token.
                    presenter.getActivateCardList(token, pageIndex + "", pageSize);
                    break;
            }
            return false;
        }
    });

    @Override
    protected MyCardPresenter createPresenter() {
        return new MyCardPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_card;
    }

    @Override
    public void initView() {

        initTitleBar();

        initMyCardList();
    }


    public void initTitleBar() {

        // initView calls this before initMyCardList, so the token is already set when the first
        // request is made.
        token = Config.getValue(this, "token");

        titleBar.setTitleText(getResources().getString(R.string.my_card));

        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {

            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {

                finishThisActivity();
            }
        });

        // Registered on the event bus so a type 105 event reloads the cards; unregistered in
        // onDestroy.
        OttoBus.getInstance().register(this);

    }


    public void initMyCardList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvCardList.setLayoutManager(linearLayoutManager);
        rvCardList.setNestedScrollingEnabled(false);
        mList = new ArrayList<>();
        grifCardListAdapter = new GrifCardListAdapter(this, mList);
        grifCardListAdapter.setOnItemClickListener(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(grifCardListAdapter);
        rvCardList.setAdapter(lRecyclerViewAdapter);
        rvCardList.setOnRefreshListener(this);
        rvCardList.setOnLoadMoreListener(this);
        // The first load always asks for page 0.
        presenter.getActivateCardList(token, pageIndex + "", pageSize);
    }


    @Override
    public void showActicateCardList(BaseBean<List<ActivateCardBean>> bean) {
        // If page 0 is empty, a toast is shown and mList is not cleared, so a refresh that returns
        // nothing keeps the old cards. If a later page is empty, load-more is turned off until the
        // next refresh. Otherwise page 0 replaces the list and later pages append to it.
        if (pageIndex == 0 && (bean.getData() == null || bean.getData().isEmpty())) {
            ToastUtil.show(this, "暂无数据");
            rvCardList.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
        } else if (bean.getData() == null || bean.getData().size() == 0) {
            ToastUtil.show(this, "暂无更多数据");
            rvCardList.refreshComplete(20);
            rvCardList.setLoadMoreEnabled(false);
        } else {
            if (pageIndex == 0) {
                mList.clear();
            }
            mList.addAll(bean.getData());
            rvCardList.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For "loginout" the page is left alone and the message goes to CODE_OUT_LOGIN. For any other
     * type, a page above 0 steps back by one and a toast is shown; the message is still sent with
     * what 0, which the handler ignores.
     */
    @Override
    public void dataFailed(String type, String msg) {
        rvCardList.refreshComplete(20);
        Message msg1 = handler.obtainMessage();
        if (TextUtils.equals("loginout", type)) {
            msg1.what = CODE_OUT_LOGIN;
        } else {
            if (pageIndex > 0) {
                pageIndex--;
            }
            ToastUtil.show(MyCardActivity.this, msg);
        }
        msg1.obj = msg;
        handler.sendMessage(msg1);
    }

    @Override
    public void dataError(String msg) {
        ToastUtil.show(this, msg);
        // Stepping back by one undoes the increment from onLoadMore, so page 0 never goes negative
        // and the failed page is asked for again.
        if (pageIndex > 0) {
            pageIndex--;
        }
        rvCardList.refreshComplete(20);
    }


    //接受事件数据
    @Subscribe
    public void goNextPage(MessageEvent event) {

        // Events can arrive while the activity is finishing, and a request started then would
        // report back to a closing screen.
        if (this.isFinishing()) {
            return;
        }

        if (event == null) {
            return;
        }

        // Reloads from the first page, which replaces the list.
        if (event.getType() == 105) {
            // 需要刷新卡券列表
            pageIndex = 0;
            presenter.getActivateCardList(token, pageIndex + "", pageSize);
        }
    }

    @Override
    public void onItemClickListener(int position) {

        // Adapter positions are one ahead of mList, so position 1 means mList[0]. Only a card with
        // use status "0" and card type 1 opens the coupon details, passing its batch ID and ID as
        // strings; taps on other cards do nothing.
        if ("0".equals(mList.get(position - 1).getUseStatus()) && 1 == mList.get(position - 1).getCardType()) {
            startActivity(new Intent(this, CouponDetailsActivity.class)
                    .putExtra("batchid", mList.get(position - 1).getBatchID() + "")
                    .putExtra("couponID", mList.get(position - 1).getID() + ""));
        }
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on in case an empty later page turned it off.
        rvCardList.setLoadMoreEnabled(true);
        pageIndex = 0;
        presenter.getActivateCardList(token, pageIndex + "", pageSize);
    }

    @Override
    public void onLoadMore() {
        // The counter goes up before the request and is lowered again if the request fails, so
        // the same page is asked for on the next load-more.
        pageIndex++;
        presenter.getActivateCardList(token, pageIndex + "", pageSize);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super, which pairs with the registration in initTitleBar, so the bus
        // no longer sends events to this activity once it is destroyed.
        OttoBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
