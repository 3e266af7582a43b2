/*
 * Lets the signed-in user look up a card by number, activate it, and browse their cards in a paged
 * list, across two tabs. Search asks the presenter for card info, and that callback enables the
 * commit button and fills the preview; commit asks for activation, and that callback stores the
 * result and arms the preview so a tap posts a MessageEvent that goNextPage handles to open a
 * course, class or point-coach page. The list pages through pageIndex and pageSize: onRefresh and
 * onLoadMore issue requests and showActicateCardList merges the results. A loginout failure goes
 * through the Handler to a re-login dialog, which later reloads the list with a fresh token. The
 * activity registers on the Otto bus in initView via setListener and unregisters in onDestroy.
 */
package com.fenvoza.ipmph.app.module.main.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ActivateCardBean;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;
import com.fenvoza.ipmph.app.event.MenuEvent;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.coupon.activity.CouponDetailsActivity;
import com.fenvoza.ipmph.app.module.course.activity.PurchaseCourseActivity;
import com.fenvoza.ipmph.app.module.course.activity.SelectCourseCenterActivity;
import com.fenvoza.ipmph.app.module.main.adapter.GrifCardListAdapter;
import com.fenvoza.ipmph.app.module.main.presenter.ActivateCardContract;
import com.fenvoza.ipmph.app.module.main.presenter.ActivateCardPresenter;
import com.fenvoza.ipmph.app.module.message.activity.NoticeListActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassReviewActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderListActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.utils.UnReadMessage;
import com.fenvoza.ipmph.app.widget.MoveImageView;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ActivateCardActivity extends BaseMVPActivity<ActivateCardContract.IActivateCardPresenter> implements
        ActivateCardContract.IActivateCardView, OnItemClickListener, OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_course_activate_card_number)
    EditText etCourseActivateCardNumber;
    @BindView(R.id.iv_course_activate_search)
    ImageView ivCourseActivateSearch;
    @BindView(R.id.ll_course_activate_card_number)
    LinearLayout llCourseActivateCardNumber;
    @BindView(R.id.module_ac_activate_card_commit)
    TextView moduleAcActivateCardCommit;
    @BindView(R.id.ll_course_activate)
    LinearLayout llCourseActivate;
    @BindView(R.id.tv_course_activate)
    TextView tvCourseActivate;
    @BindView(R.id.view_course_activate)
    View viewCourseActivate;
    @BindView(R.id.ll_my_grif_card)
    LinearLayout llMyGrifCard;
    @BindView(R.id.tv_my_grif_card)
    TextView tvMyGrifCard;
    @BindView(R.id.view_my_grif_card)
    View viewMyGrifCard;
    @BindView(R.id.tv_course_activate_flag)
    TextView tvCourseActivateFlag;
    @BindView(R.id.tv_course_activate_title)
    TextView tvCourseActivateTitle;
    @BindView(R.id.tv_course_activate_status)
    TextView tvCourseActivateStatus;
    @BindView(R.id.tv_course_activate_price)
    TextView tvCourseActivatePrice;
    @BindView(R.id.iv_course_activate_cover)
    ImageView ivCourseActivateCover;
    @BindView(R.id.module_ac_activate_card_home_menu)
    MoveImageView moduleAcActivateCardHomeMenu;
    @BindView(R.id.rl_course_activate_content)
    RelativeLayout rlCourseActivateContent;
    @BindView(R.id.rl_course_activate)
    RelativeLayout rlCourseActivate;
    @BindView(R.id.rv_card_list)
    LRecyclerView rvCardList;

    /**
     * Backs the card list shown in rvCardList; onItemClickListener reads entries from it by click
     * position.
     */
    private List<ActivateCardBean> mList;
    GrifCardListAdapter grifCardListAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * token is read in initView and read again after re-login. examType, examTypeName and type
     * come from the latest activation response. type is also overwritten by showActivateCardInfo,
     * and goNextPage branches on its current value.
     */
    String token,cardNo,examType,type,examTypeName,userName,activateStatus;
    /**
     * Unread total from the last showUnReadMessageCount, passed to the main menu when the floating
     * menu button is tapped.
     */
    private int message;
    /**
     * Latest activation response, kept so goNextPage can read course and class IDs after the bus
     * round trip. It stays null until showCardAcviateRes has run.
     */
    BaseBean<ActivateCardBean> tmpCardBean;
    /**
     * Handler message codes: CODE_OUT_LOGIN opens the re-login dialog, and CODE_TO_LOGIN is the
     * code that dialog is given to send back once login is done.
     */
    private final int CODE_OUT_LOGIN = 102;
    private final int CODE_TO_LOGIN  = 103;

    @SuppressLint("HandlerLeak")
    private Handler handler   = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_OUT_LOGIN:
                    String obj = (String) msg.obj;
                    ReLoginUtils.init(ActivateCardActivity.this).showReLoginDialog(obj,handler,CODE_TO_LOGIN);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                case CODE_TO_LOGIN:
                    // The token may have changed during re-login, so it is read again from Config
                    // before the list is requested.
                    token = Config.getValue(ActivateCardActivity.this, "token");
                    // Reloads at the current pageIndex, not page 0, because a loginout failure in
                    // dataFailed does not roll the index back.
                    presenter.getActivateCardList(token, pageIndex + "",pageSize);
                    break;
            }
            // Returning false lets the Handler fall through to its own handleMessage as well.
            return false;
        }
    });

    @Override
    public void initView() {
        // Needs getUser_2() to be non-null when the screen opens. userName is later sent with the
        // point-class status request.
        userName =  IpmphApp.getInstance().getUser_2().getUserName();
        token = Config.getValue(this, "token");
        titleBar.setTitleText(getResources().getString(R.string.activate_card_title));
        titleBar.setLeftImage(R.mipmap.backarrow);
        // The preview and the commit button stay hidden and grey until showActivateCardInfo
        // reports a card whose status is not "0".
        rlCourseActivateContent.setVisibility(View.GONE);
        moduleAcActivateCardCommit.setClickable(false);
        moduleAcActivateCardCommit.setBackgroundColor(getResources().getColor(R.color.c_3ce));
        // Starts on the activation tab. The list is only requested once tab 2 is chosen or a type
        // 105 event arrives.
        setSelect(1);
        setListener();
        initMyCardList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the unread badge on the menu button is refreshed after
        // returning from another screen.
        presenter.getUnReadMessageCount(token, IpmphApp.getInstance().getUser_2().getExamType());
    }

    public void initMyCardList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure and disabled nested scrolling let the list size itself to its content
        // inside the surrounding layout.
        layoutManager.setAutoMeasureEnabled(true);
        rvCardList.setLayoutManager(layoutManager);
        rvCardList.setNestedScrollingEnabled(false);

        mList = new ArrayList<>();
        grifCardListAdapter = new GrifCardListAdapter(this, mList);
        grifCardListAdapter.setOnItemClickListener(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(grifCardListAdapter);
        rvCardList.setAdapter(lRecyclerViewAdapter);
        // Pull-to-refresh calls onRefresh and scrolling to the end calls onLoadMore, both on this
        // activity.
        rvCardList.setOnRefreshListener(this);
        rvCardList.setOnLoadMoreListener(this);

    }

    @Override
    public void showActicateCardList(BaseBean<List<ActivateCardBean>> mBaseBean) {
        // Any response ends the pending load-more, so a later failure no longer rolls pageIndex
        // back.
        isLoadingMore = false;
        // Empty first page: the user gets a no-data toast and the list is redrawn, but load-more
        // stays enabled. Any old rows in mList are kept, because the list is only cleared when
        // data arrives.
        if (pageIndex == 0 && (mBaseBean.getData() == null || mBaseBean.getData().isEmpty())) {
            ToastUtil.show(this, "暂无数据");
            rvCardList.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }
        // Empty later page: load-more is turned off until onRefresh turns it back on. pageIndex
        // stays on the empty page, e.g. 2 after pages 0 and 1 held data.
        if (mBaseBean.getData() == null || mBaseBean.getData().size() == 0) {
            ToastUtil.show(this, "暂无更多数据");
            rvCardList.refreshComplete(20);
            rvCardList.setLoadMoreEnabled(false);
            return;
        }else {
            // Page 0 replaces the list, which makes a refresh drop the old rows; every other page
            // is appended.
            if (pageIndex == 0) {
                mList.clear();
            }
            mList.addAll(mBaseBean.getData());
            rvCardList.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCardAcviateRes(final BaseBean<ActivateCardBean> mCardBean) {
        // Kept for goNextPage, which builds its navigation from this response after the bus event
        // comes back.
        tmpCardBean = mCardBean;
        examType = mCardBean.getData().getExamType();
        examTypeName = mCardBean.getData().getExamTypeName();
        type = mCardBean.getData().getResourceType();
        ToastUtil.show(this, mCardBean.getMessage());
        // Success is judged by status "1" together with that exact message text; any other message
        // leaves the status label unchanged.
        if ("1".equals(mCardBean.getStatus()) && "激活成功".equals(mCardBean.getMessage())) {
            tvCourseActivateStatus.setText("已激活");
        }
        // Each activation response replaces the preview's click listener, so a tap uses the most
        // recent response.
        rlCourseActivateContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(mCardBean.getStatus()) && "激活成功".equals(mCardBean.getMessage())) {
                    // Same exam type as the user's: type 8 is posted at once, and goNextPage then
                    // decides where to go.
                    if (examType.equals(IpmphApp.getInstance().getUser_2().getExamType())) {
                        OttoBus.getInstance().myPost(new MessageEvent(8, ""));
                    } else {
                        DialogUtils.showTwoButtonDialog(ActivateCardActivity.this, "是否切换考试类型？", "确定", "取消", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(int code) {
                                // Code 10011 posts type 7 with the card's exam type and name,
                                // which goNextPage does not handle. Any other code posts type 8
                                // and carries on to the card's content.
                                if (code == 10011) {
                                    OttoBus.getInstance().myPost(new MessageEvent(7, examType, examTypeName));
                                } else {
                                    OttoBus.getInstance().myPost(new MessageEvent(8, ""));
                                }
                            }
                        },1);
                    }
                }
            }
        });
    }

    @Override
    public void showActivateCardInfo(BaseBean<List<ActivateCardBean>> mActivateCardBean) {
        // Only the first element of the returned list is read; an empty or null list leaves the views
        // as they are.
        if (mActivateCardBean.getData() == null || mActivateCardBean.getData().isEmpty()) return;
        // Only the first item's status decides the state. "0" keeps commit disabled and shows that
        // item's activate-type text as a toast.
        activateStatus = mActivateCardBean.getData().get(0).getActivateStaus();
        if ("0".equals(activateStatus)) {
            moduleAcActivateCardCommit.setClickable(false);
            moduleAcActivateCardCommit.setBackgroundColor(getResources().getColor(R.color.c_3ce));
            ToastUtil.show(this,mActivateCardBean.getData().get(0).getActivateType());
        }else {
            // Any other status, including null, enables commit, shows the preview and fills it
            // from the first item.
            moduleAcActivateCardCommit.setClickable(true);
            moduleAcActivateCardCommit.setBackgroundColor(getResources().getColor(R.color.tab_selected));
            rlCourseActivateContent.setVisibility(View.VISIBLE);
            // type is set here as well, so it reflects card info until an activation response
            // overwrites it.
            type = mActivateCardBean.getData().get(0).getResourceType();
            tvCourseActivateFlag.setText(mActivateCardBean.getData().get(0).getCourseType());
            tvCourseActivateTitle.setText(mActivateCardBean.getData().get(0).getResourceName());
            tvCourseActivateStatus.setText(mActivateCardBean.getData().get(0).getActivateType());
            setBigAndSmallTextShow(mActivateCardBean.getData().get(0).getSellPrice(), "\u00a5 ", tvCourseActivatePrice);
            int icon;
            // Resource type "1" overrides the flag text set just above and uses the class
            // placeholder; any other value keeps the course-type text and uses the course
            // placeholder.
            if ("1".equals(type)) {
                tvCourseActivateFlag.setText("班级");
                icon = R.mipmap.default_class_icon;
            }else {
                icon = R.mipmap.default_course_icon;
            }
            Glide.with(this).load(mActivateCardBean.getData().get(0).getLogoFile())
                    .asBitmap()
                    .placeholder(icon)
                    .error(icon)
                    .into(ivCourseActivateCover);
        }
    }

    @Override
    public void showUnReadMessageCount(UnReadMessageBean mUnReadMessageResponse) {
        // Stored so the menu button can pass the total to MainMenuActivity; UnReadMessage draws
        // the badge on that button.
        message = mUnReadMessageResponse.getTotal();
        UnReadMessage.setMessage(mUnReadMessageResponse, moduleAcActivateCardHomeMenu);
    }

    @Override
    public void dataFailed(String errorCode, String msg) {
        // This local Message hides the int field named message.
        Message message = handler.obtainMessage();
        // Only the loginout code gets a what value the handler acts on. In the other branch what
        // stays 0, which matches no case in the handler, so that message does nothing.
        if (TextUtils.equals("loginout", errorCode)) {
            message.what = CODE_OUT_LOGIN;
        } else {
            // A failed load-more steps pageIndex back, so the next scroll asks for the same page
            // again. A refresh at page 0 is left unchanged.
            if (isLoadingMore && pageIndex > 0) {
                pageIndex--;
            }
            isLoadingMore = false;
            ToastUtil.show(this, msg);
        }
        message.obj = msg;
        handler.sendMessage(message);

    }

    @Override
    public void dataError(String error) {
        if (isLoadingMore && pageIndex > 0) {
            pageIndex--;
        }
        isLoadingMore = false;
        ToastUtil.show(this, error);
    }
    /**
     * 对 textview 设置 大小字体
     */
    private void setBigAndSmallTextShow(String bigText, String smallText, TextView tv) {
        StringBuilder builder = new StringBuilder();
        builder.append(smallText).append(bigText);
        SpannableString ss = new SpannableString(builder.toString());
        ss.setSpan(new TextAppearanceSpan(this, R.style.tv_home_small_red), 0, smallText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(this, R.style.tv_home_big_red), smallText.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss, TextView.BufferType.SPANNABLE);
    }

    /**
     * Tab 1 shows the card-activation form. Tab 2 shows the "my cards" list and reloads it from
     * the first page each time it is selected.
     */
    private void setSelect(int i) {
        switch (i) {
            case 1:
                tvCourseActivate.setTextColor(getResources().getColor(R.color.tab_selected));
                viewCourseActivate.setVisibility(View.VISIBLE);
                tvMyGrifCard.setTextColor(getResources().getColor(R.color.c_69));
                viewMyGrifCard.setVisibility(View.INVISIBLE);
                rlCourseActivate.setVisibility(View.VISIBLE);
                rvCardList.setVisibility(View.GONE);
                break;
            case 2:
                // Runs first, so the page-0 request is sent before the tab views switch. Load-more
                // is enabled again on every switch.
                onRefresh();
                tvCourseActivate.setTextColor(getResources().getColor(R.color.c_69));
                viewCourseActivate.setVisibility(View.INVISIBLE);
                tvMyGrifCard.setTextColor(getResources().getColor(R.color.tab_selected));
                viewMyGrifCard.setVisibility(View.VISIBLE);
                rlCourseActivate.setVisibility(View.GONE);
                rvCardList.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Subscribe
    public void menuClickEvent(MenuEvent event) {
        // A finishing activity ignores bus events that still arrive before onDestroy unregisters
        // it.
        if (isFinishing()) {
            return;
        }
        if (event == null) {
            return;
        }
        // Only handles menu events from where 5, the value this screen passes to showMainMenu.
        // Type 5 and unlisted types do nothing.
        if (event.getWhere() != 5) {
            return;
        }
        Intent i;
        switch (event.getType()) {
            // Type 0 just closes this screen. Every other handled type opens its target and then
            // closes this one.
            case 0:
                finish();
                break;
            case 1:
                i = new Intent(this, SelectCourseCenterActivity.class);
                startActivity(i);
                finish();
                break;
            case 2:
                i = new Intent(this, ProtocolListActivity.class);
                startActivity(i);
                finish();
                break;
            case 3:
                i = new Intent(this, DoubtsActivity.class);
                startActivity(i);
                finish();
                break;
            case 4:
                i = new Intent(this, SettingActivity.class);
                startActivity(i);
                finish();
                break;
            case 6:
                i = new Intent(this, OrderListActivity.class);
                startActivity(i);
                finish();
                break;
            case 7:
                i = new Intent(this, NoticeListActivity.class);
                startActivity(i);
                finish();
                break;
        }
    }

    @Subscribe
    public void goNextPage(MessageEvent message) {
        if (isFinishing()) {
            return;
        }
        if (message == null) {
            return;
        }
        // Type 8 follows a successful activation. Resource type "0" with course type "5" checks
        // point-class status first; other "0" resources open the purchase page; any other type
        // just closes the screen.
        if (message.getType() == 8) {
            if ("0".equals(type)) {
                // Reads tmpCardBean, so it relies on showCardAcviateRes having run before type 8
                // is posted.
                if ("5".equals(tmpCardBean.getData().getCourseType())) {
                    getNewPointCoachClass(tmpCardBean.getData().getCourseID(), tmpCardBean.getData().getClassID(), tmpCardBean.getData().getCourseType(), tmpCardBean.getData().getCourseName());
                } else {
                    startActivity(new Intent(this, PurchaseCourseActivity.class).putExtra("courseId", tmpCardBean.getData().getCourseID()).putExtra("classId", tmpCardBean.getData().getClassID()).putExtra("courseName", tmpCardBean.getData().getCourseName()).putExtra("courseType", tmpCardBean.getData().getCourseType()));
                    finishThisActivity();
                }
            } else {
                finish();
            }
        }else if(message.getType() == 105){
            onRefresh();
        }
    }

    public void getNewPointCoachClass(final String courseID, final String classID, final String courseType, final String title) {
        // Uses userName from initView. The result decides which point-coach screen opens; a null
        // data body opens nothing.
        RequestUtils.init(this).getPointClassStatusData(userName, courseID, classID, new BaseObserver<BaseBean<PointClassStatusBean.DataBean>>(this) {

            @Override
            protected void onHandleSuccess(BaseBean<PointClassStatusBean.DataBean> bean) {
                if (bean.getData() != null) {
                    // The state is turned into a string, so "1" opens the review screen and any
                    // other value opens the class screen, with that state passed along.
                    String state = String.valueOf(bean.getData().getState());
                    if ("1".equals(state)) {
                        Intent mIntent = new Intent(ActivateCardActivity.this, PointCoachClassReviewActivity.class);
                        mIntent.putExtra("courseID", courseID);
                        mIntent.putExtra("classID", classID);
                        mIntent.putExtra("courseType", courseType);
                        mIntent.putExtra("title", title);
                        startActivity(mIntent);
                        finishThisActivity();
                    } else {
                        String feature = bean.getData().getFeature();
                        String person = bean.getData().getPerson();
                        Intent mIntent = new Intent(ActivateCardActivity.this, PointCoachClassActivity.class);
                        mIntent.putExtra("feature", feature);
                        mIntent.putExtra("person", person);
                        mIntent.putExtra("courseID", courseID);
                        mIntent.putExtra("classID", classID);
                        mIntent.putExtra("state", state);
                        mIntent.putExtra("title", title);
                        startActivity(mIntent);
                        finishThisActivity();
                    }
                }
            }

            // On failure or error the user gets a toast and the activity stays open.
            @Override
            protected void onHandleFail(String errorCode, String msg) {
                ToastUtil.show(ActivateCardActivity.this, msg);
            }

            @Override
            protected void onHandleError(String msg) {
                ToastUtil.show(ActivateCardActivity.this, msg);
            }
        });
    }

    private void setListener(){
        moduleAcActivateCardHomeMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The value 5 is checked in menuClickEvent, so only menu choices made from this
                // screen are acted on.
                MainMenuActivity.showMainMenu(ActivateCardActivity.this, 5,message);
            }
        });
        // Registering here ties bus delivery to initView; onDestroy removes this registration.
        OttoBus.getInstance().register(ActivateCardActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(ActivateCardActivity.this);
    }

    @OnClick({R.id.iv_course_activate_search, R.id.module_ac_activate_card_commit, R.id.ll_course_activate, R.id.ll_my_grif_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_course_activate_search:
                hideSoftKeyboard();
                // The number is trimmed, so a number made only of spaces counts as empty and no
                // request is sent.
                cardNo = etCourseActivateCardNumber.getText().toString().trim();
                if (StringUtil.isNull(cardNo)) {
                    ToastUtil.show(this, "请输入激活卡号");
                } else {
                    // Search only loads card info; activation is done by the separate commit
                    // button.
                    presenter.getActivateCardInfo(token, cardNo);
                }
                break;
            case R.id.module_ac_activate_card_commit:
                cardNo = etCourseActivateCardNumber.getText().toString().trim();
                if (StringUtil.isNull(cardNo)) {
                    ToastUtil.show(this, "请输入激活卡号");
                } else {
                    // The number is read again from the field, so commit uses whatever is typed
                    // now, even if it differs from the last search.
                    presenter.getCardActivateRes(token, cardNo);
                }
                break;
            case R.id.ll_course_activate:
                setSelect(1);
                break;
            case R.id.ll_my_grif_card:
                setSelect(2);
                break;
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // The click position is one ahead of the list index: position 1 reads mList.get(0). Only
        // entries with use status "0" and card type 1 open coupon details; other clicks do
        // nothing.
        if ("0".equals(mList.get(position - 1).getUseStatus()) && 1 == mList.get(position - 1).getCardType()) {
            startActivity(new Intent(this, CouponDetailsActivity.class)
                    .putExtra("batchid", "" + mList.get(position - 1).getBatchID())
                    .putExtra("couponID", "" + mList.get(position - 1).getID()));
        }
    }

    @Override
    protected ActivateCardContract.IActivateCardPresenter createPresenter() {
        return new ActivateCardPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_activate_card;
    }

    public void hideSoftKeyboard() {
        // 隐藏软键盘
        View view = getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    String pageSize = "10";
    /**
     * Zero-based page counter, sent as a string with the fixed page size "10".
     */
    int pageIndex = 0;
    // True while a load-more request is pending, so that a failure can restore pageIndex.
    boolean isLoadingMore = false;
    @Override
    public void onLoadMore() {
        // The page index is advanced before the request, so an empty page leaves it one past the
        // last page until the next refresh resets it to 0. A failed load-more rolls it back.
        isLoadingMore = true;
        pageIndex++;
        // The request carries the already advanced index, e.g. the first load-more after a refresh
        // asks for page 1.
        presenter.getActivateCardList(token, pageIndex + "",pageSize);
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on after an empty page turned it off. Resetting to 0 makes the
        // response replace the list.
        rvCardList.setLoadMoreEnabled(true);
        pageIndex = 0;
        presenter.getActivateCardList(token, pageIndex + "",pageSize);
    }
}
