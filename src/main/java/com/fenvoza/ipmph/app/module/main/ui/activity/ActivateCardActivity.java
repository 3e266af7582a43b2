/*
 * Runs a two-tab screen: one tab looks up an activation card by its number and redeems it, and the
 * other pages through the user's cards and coupons. User actions call the presenter with the token
 * read in initView, and the presenter replies through the view callbacks showActivateCardInfo,
 * showCardAcviateRes, showActicateCardList, dataFailed and dataError. A successful redemption
 * becomes a bus event that goNextPage receives, and goNextPage then opens a course or class screen
 * chosen from the stored result. The paging state, pageIndex and isLoadingMore, is shared by
 * onRefresh, onLoadMore and the failure callbacks, while type and tmpCardBean carry data from the
 * result callbacks to goNextPage.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.coupon.activity.CouponDetailsActivity;
import com.fenvoza.ipmph.app.module.course.activity.EverydayActivity;
import com.fenvoza.ipmph.app.module.course.activity.PurchaseCourseActivity;
import com.fenvoza.ipmph.app.module.main.adapter.GrifCardListAdapter;
import com.fenvoza.ipmph.app.module.main.presenter.ActivateCardContract;
import com.fenvoza.ipmph.app.module.main.presenter.ActivateCardPresenter;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassReviewActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.utils.UnReadMessage;
import com.fenvoza.ipmph.app.widget.MoveImageView;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡券：包括激活和我的卡券
 */
public class ActivateCardActivity extends BaseMVPActivity<ActivateCardContract.IActivateCardPresenter>
        implements ActivateCardContract.IActivateCardView, OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.tv_course_activate)
    TextView tvCourseActivate;

    @BindView(R.id.tv_my_grif_card)
    TextView tvMyGrifCard;

    @BindView(R.id.view_course_activate)
    View viewCourseActivate;

    @BindView(R.id.view_my_grif_card)
    View viewMyGrifCard;

    @BindView(R.id.ll_course_activate)
    LinearLayout llCourseActivate;

    @BindView(R.id.rl_course_activate)
    RelativeLayout rlCourseActivate;

    @BindView(R.id.ll_my_grif_card)
    LinearLayout llMyGrifCard;

    @BindView(R.id.rv_card_list)
    LRecyclerView rvCardList;


    @BindView(R.id.ll_course_activate_card_number)
    LinearLayout llCourseActivateCardNumber;

    @BindView(R.id.et_course_activate_card_number)
    EditText etCourseActivateCardNumber;

    @BindView(R.id.iv_course_activate_search)
    ImageView ivCourseActivateSearch;

    @BindView(R.id.rl_course_activate_content)
    RelativeLayout rlCourseActivateContent;

    @BindView(R.id.iv_course_activate_cover)
    ImageView ivCourseActivateCover;

    @BindView(R.id.tv_course_activate_flag)
    TextView tvCourseActivateFlag;

    @BindView(R.id.tv_course_activate_title)
    TextView tvCourseActivateTitle;

    @BindView(R.id.tv_course_activate_status)
    TextView tvCourseActivateStatus;

    @BindView(R.id.tv_course_activate_price)
    TextView tvCourseActivatePrice;

    @BindView(R.id.module_ac_activate_card_commit)
    TextView moduleAcActivateCardCommit;

    @BindView(R.id.module_ac_activate_card_home_menu)
    MoveImageView moduleAcActivateCardHomeMenu;

    /**
     * Backing list of the cards tab. It is handed to the adapter once in initMyCardList; after
     * that it is only cleared and appended to in place, and each change is followed by
     * notifyDataSetChanged on lRecyclerViewAdapter.
     */
    private List<ActivateCardBean> mList;
    GrifCardListAdapter grifCardListAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Trimmed text of the card number field, read again on every search or redeem tap.
     */
    String cardNo;
    /**
     * Last redemption result, kept so goNextPage can read the course and class ids when a type 8
     * event arrives; only showCardAcviateRes sets it.
     */
    BaseBean<ActivateCardBean> tmpCardBean;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_activate_card;
    }

    @Override
    public void initView() {
        // The user name and token are read once here. Every later presenter call reuses this
        // token, and only the relogin path in the handler reads it again.
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        token = Config.getValue(this, "token");
        titleBar.setTitleText(getResources().getString(R.string.activate_card_title));
        titleBar.setLeftImage(R.mipmap.backarrow);
        // The preview card stays hidden until a search returns a card whose status is not "0".
        rlCourseActivateContent.setVisibility(View.GONE);
        moduleAcActivateCardCommit.setClickable(false); //  初步没有激活卡卷  所以让按钮不可点击
        moduleAcActivateCardCommit.setBackgroundColor(getResources().getColor(R.color.c_3ce));
        // Tab 1 only switches view visibility, so it can run before the list is built. Tab 2 calls
        // onRefresh, whose reply uses lRecyclerViewAdapter, so it must only be chosen after
        // initMyCardList has run.
        setSelect(1);
        // Registers on the bus so that goNextPage receives events; onDestroy unregisters, and the
        // two calls must stay paired.
        setListener();
        initMyCardList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //   检查未读消息
        presenter.getUnReadMessageCount(token, IpmphApp.getInstance().getUser_2().getExamType());
    }


    /**
     * Search and redeem each read the field again, so a number edited after a search is the one
     * that gets redeemed.
     */
    @OnClick({R.id.iv_course_activate_search,
            R.id.ll_course_activate,
            R.id.ll_my_grif_card,
            R.id.module_ac_activate_card_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_course_activate_search:
                hideSoftKeyboard();
                // 搜索按钮  有是否为空判断 通过接口查询课程 (同  激活按钮)
                cardNo = etCourseActivateCardNumber.getText().toString().trim();
                // Empty or blank input, which trim turns into "", shows a toast and sends no
                // request.
                if (StringUtil.isNull(cardNo)) {
                    ToastUtil.show(this, "请输入激活卡号");
                } else {
                    // The reply arrives in showActivateCardInfo, which decides whether the redeem
                    // button becomes usable.
                    presenter.getActivateCardInfo(token, cardNo);
                }
                break;
            case R.id.module_ac_activate_card_commit:
                // 兑换 网络请求兑换 传入cardNo
                cardNo = etCourseActivateCardNumber.getText().toString().trim();
                if (StringUtil.isNull(cardNo)) {
                    ToastUtil.show(this, "请输入激活卡号");
                } else {
                    // The reply arrives in showCardAcviateRes.
                    presenter.getCardActivateRes(token, cardNo);
                }
                break;
            case R.id.ll_course_activate:
                setSelect(1);
                break;
            case R.id.ll_my_grif_card:
                setSelect(2);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the list once: a vertical layout, the card adapter wrapped in LRecyclerViewAdapter,
     * and this activity as the listener for item clicks, pull to refresh and load-more.
     */
    public void initMyCardList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        rvCardList.setLayoutManager(layoutManager);
        rvCardList.setNestedScrollingEnabled(false);
        mList = new ArrayList<>();
        grifCardListAdapter = new GrifCardListAdapter(this, mList);
        grifCardListAdapter.setOnItemClickListener(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(grifCardListAdapter);
        rvCardList.setAdapter(lRecyclerViewAdapter);
        rvCardList.setOnRefreshListener(this);
        rvCardList.setOnLoadMoreListener(this);
    }

    /**
     * Three cases follow from pageIndex and the data. An empty first page shows "no data" and
     * leaves mList as it is. An empty later page turns load-more off until onRefresh turns it on
     * again. Otherwise the first page replaces mList and later pages are appended; with pageSize
     * "10", if pages 0 and 1 hold 20 items and page 2 returns 3, the list shows 23 rows.
     */
    @Override
    public void showActicateCardList(BaseBean<List<ActivateCardBean>> bean) {
        // The request has answered, so a later failure must not roll pageIndex back for it.
        isLoadingMore = false;
        if (pageIndex == 0 && (bean.getData() == null || bean.getData().isEmpty())) {
            ToastUtil.show(this, "暂无数据");
            rvCardList.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }
        if (bean.getData() == null || bean.getData().size() == 0) {
            ToastUtil.show(this, "暂无更多数据");
            rvCardList.refreshComplete(20);
            rvCardList.setLoadMoreEnabled(false);
            return;
        }
        if (pageIndex == 0) {
            mList.clear();
        }
        mList.addAll(bean.getData());
        rvCardList.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    String examType;
    String examTypeName;
    String type;

    /**
     * Handles the redeem reply: it stores the bean in tmpCardBean, copies the exam type, its name
     * and the resource type into fields, and always toasts the server message. Only when the
     * status is "1" and the message equals the success text does the preview show activated, and
     * only then does a tap on the preview do anything.
     */
    @Override
    public void showCardAcviateRes(BaseBean<ActivateCardBean> mCardBean) {
        this.tmpCardBean = mCardBean;

        examType = mCardBean.getData().getExamType();
        examTypeName = mCardBean.getData().getExamTypeName();
        // Overwrites the type set by the last search; goNextPage uses it to choose between the
        // course path ("0") and simply finishing.
        type = mCardBean.getData().getResourceType();
        ToastUtil.show(this, mCardBean.getMessage());

        if ("1".equals(mCardBean.getStatus()) && "激活成功".equals(mCardBean.getMessage())) {
            tvCourseActivateStatus.setText("已激活");
        }
        // A new listener is set on each redeem reply, replacing the previous one, and it checks
        // the bean captured here rather than tmpCardBean.
        rlCourseActivateContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(mCardBean.getStatus()) && "激活成功".equals(mCardBean.getMessage())) {
                    // The exam type matches the logged-in user's, so a type 8 event is posted at
                    // once and goNextPage handles the navigation.
                    if (examType.equals(IpmphApp.getInstance().getUser_2().getExamType())) {  // 与当前的考试类型一致
                        OttoBus.getInstance().myPost(new MessageEvent(8, ""));
                    } else {
                        // The exam type differs, so the user is asked whether to switch. Action
                        // 10011 posts type 7 carrying the card's exam type and name; any other
                        // action posts type 8, so goNextPage still runs without switching.
                        DialogUtils.showTwoButtonDialog(ActivateCardActivity.this, "是否切换考试类型？", "确定", "取消", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(int action) {
                                if (action == 10011) {
                                    OttoBus.getInstance().myPost(new MessageEvent(7, examType, examTypeName));
                                } else {
                                    OttoBus.getInstance().myPost(new MessageEvent(8, ""));
                                }
                            }
                        }, 1);

                    }
                }
            }
        });

    }


    String activateStatus; // 查询激活卡的激活状态  为 0 时不能进行下一步操作
    String token;

    /**
     * Handles the lookup reply. A status of "0" keeps redeem unclickable and grey and toasts the
     * activate type text. Any other value enables redeem, fills the preview and loads the cover.
     */
    @Override
    public void showActivateCardInfo(BaseBean<List<ActivateCardBean>> bean) {
        // Only the first element of the result is read. An empty or null data list leaves the views
        // as they are.
        if (bean.getData() == null || bean.getData().isEmpty()) return;
        activateStatus = bean.getData().get(0).getActivateStaus();

        if ("0".equals(activateStatus)) {
            moduleAcActivateCardCommit.setClickable(false);
            moduleAcActivateCardCommit.setBackgroundColor(getResources().getColor(R.color.c_3ce));
            ToastUtil.show(this, bean.getData().get(0).getActivateType());
        } else {
            moduleAcActivateCardCommit.setClickable(true);
            moduleAcActivateCardCommit.setBackgroundColor(getResources().getColor(R.color.tab_selected));
            rlCourseActivateContent.setVisibility(View.VISIBLE);
            // Stores the resource type for the check below and for goNextPage; the value "1"
            // relabels the card as a class and switches the placeholder icon.
            type = bean.getData().get(0).getResourceType();
            tvCourseActivateFlag.setText(bean.getData().get(0).getCourseType());
            tvCourseActivateTitle.setText(bean.getData().get(0).getResourceName());
            tvCourseActivateStatus.setText(bean.getData().get(0).getActivateType());
            // The price is shown as "¥ " followed by the sell price, with the symbol in the small
            // style.
            setBigAndSmallTextShow(bean.getData().get(0).getSellPrice(), "¥ ", tvCourseActivatePrice);
            int resId = R.mipmap.default_course_icon;
            if ("1".equals(type)) {  // 班级
                tvCourseActivateFlag.setText("班级");
                resId = R.mipmap.default_class_icon;
            }
            // The same icon serves while loading and on failure, so a missing logo still shows the
            // course or class picture.
            Glide.with(this)
                    .load(bean.getData().get(0).getLogoFile())
                    .asBitmap()
                    .placeholder(resId)
                    .error(resId)
                    .into(ivCourseActivateCover);
        }
    }

    /**
     * 显示消息数量
     */
    @Override
    public void showUnReadMessageCount(UnReadMessageBean bean) {
        // The total is stored in the int field message, which the local Message in dataFailed and
        // the parameter in handleMessage hide within their scopes.
        message = bean.getTotal();
        UnReadMessage.setMessage(bean, moduleAcActivateCardHomeMenu);
    }

    /**
     * The code "loginout" gives the message CODE_OUT_LOGIN, and the handler then opens the relogin
     * dialog. Any other code rolls back a pending load-more and toasts the error. The message is
     * still sent with what left at 0, which matches no case in the handler.
     */
    @Override
    public void dataFailed(String errCode, String errorMsg) {
        Message message = handler.obtainMessage();
        if (TextUtils.equals("loginout", errCode)) {       //在其他设备登录了
            message.what = CODE_OUT_LOGIN;
        } else {
            // Example: a load-more moved pageIndex from 1 to 2 and failed, so it goes back to 1
            // and the next scroll asks for page 2 again. The pageIndex > 0 check keeps the counter
            // from dropping below 0.
            if (isLoadingMore && pageIndex > 0) {
                pageIndex -= 1;
            }
            isLoadingMore = false;
            ToastUtil.show(this, errorMsg);
        }
        message.obj = errorMsg;
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String errorMsg) {
        // Same rollback as in dataFailed, for errors that come without a code.
        if (isLoadingMore && pageIndex > 0) {
            pageIndex -= 1;
        }
        isLoadingMore = false;
        ToastUtil.show(this, errorMsg);
    }

    /**
     * Puts smallText before bigText and styles each part. For bigText "99" and smallText "¥ ", the
     * text is "¥ 99"; characters 0 to 2 get the small style and 2 to 4 get the big style.
     */
    private void setBigAndSmallTextShow(String bigText, String smallText, TextView textView) {
        String textShow = smallText + bigText;
        SpannableString spannableString = new SpannableString(textShow);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.tv_home_small_red), 0, smallText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.tv_home_big_red), smallText.length(), textShow.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        // peekDecorView returns null when the window has no decor view yet, and the token is null
        // when the view is not attached, so both are checked before the input method manager is
        // asked.
        View view = getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A value of 1 shows the activate tab and hides the list; 2 shows the list and reloads it; any
     * other value changes nothing.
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
                // Choosing the "my cards" tab reloads the list from the first page each time.
                onRefresh(); // 我的卡券 刷新列表数据
                tvCourseActivate.setTextColor(getResources().getColor(R.color.c_69));
                viewCourseActivate.setVisibility(View.INVISIBLE);
                tvMyGrifCard.setTextColor(getResources().getColor(R.color.tab_selected));
                viewMyGrifCard.setVisibility(View.VISIBLE);
                rlCourseActivate.setVisibility(View.GONE);
                rvCardList.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Bus handler. Type 8 acts on the last redemption. Resource type "0" with course type "5" or
     * "8" first asks for the point class status; other course types open the purchase course
     * screen; any resource type other than "0" just closes this screen. Type 105 reloads the card
     * list, and other types are ignored.
     */
    @Subscribe
    public void goNextPage(MessageEvent messageEvent) {
        // Events that arrive while the activity is finishing are dropped.
        if (isFinishing()) {
            return;
        } else if (messageEvent == null) {
            return;
        } else if (messageEvent.getType() == 8) {
            if ("0".equals(type)) {
                if ("5".equals(tmpCardBean.getData().getCourseType()) || "8".equals(tmpCardBean.getData().getCourseType())) {
                    getNewPointCoachClass(tmpCardBean.getData().getCourseID(), tmpCardBean.getData().getClassID(), tmpCardBean.getData().getCourseType(), tmpCardBean.getData().getCourseName());
                } else {
                    //  课程 跳转
                    startActivity(new Intent(this, PurchaseCourseActivity.class)
                            .putExtra("courseId", tmpCardBean.getData().getCourseID())
                            .putExtra("classId", tmpCardBean.getData().getClassID())
                            .putExtra("courseName", tmpCardBean.getData().getCourseName())
                            .putExtra("courseType", tmpCardBean.getData().getCourseType()));
                    finishThisActivity();
                }
            } else {
                finish();
            }
        } else if (messageEvent.getType() == 105) {
            //  刷新卡券列表数据
            onRefresh();
        }
    }

    private void setListener() {
        OttoBus.getInstance().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Override
    public void onItemClickListener(int position) {
        // Positions reported here are one above the mList index, so position 1 reads mList.get(0).
        // Only items with use status "0" and card type 1 open the coupon detail, with the batch id
        // and id passed as strings.
        if ("0".equals(mList.get(position - 1).getUseStatus()) && 1 == mList.get(position - 1).getCardType()) {    //未使用的优惠券
            startActivity(new Intent(this, CouponDetailsActivity.class).putExtra("batchid", "" + mList.get(position - 1).getBatchID()).putExtra("couponID", "" + mList.get(position - 1).getID()));
        }
    }

    @Override
    protected ActivateCardContract.IActivateCardPresenter createPresenter() {
        return new ActivateCardPresenter();
    }


    /**
     * Message codes for the handler. CODE_OUT_LOGIN opens the relogin dialog. CODE_TO_LOGIN is
     * handed to that dialog along with the handler, and when a message with that code reaches the
     * handler it reloads the list.
     */
    private final int CODE_OUT_LOGIN = 102;
    private final int CODE_TO_LOGIN = 103;
    private int message;
    /**
     * Set in initView and sent with the point class status request.
     */
    String userName;
    //在其他设备登录重新登录
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // For CODE_TO_LOGIN the token is read again from Config, so a token stored by the
            // relogin is used, and the current page pageIndex is requested again.
            switch (message.what) {
                case CODE_TO_LOGIN:
                    token = Config.getValue(ActivateCardActivity.this, "token");
                    presenter.getActivateCardList(token, pageIndex + "", pageSize);
                    break;
                case CODE_OUT_LOGIN:
                    String errMsg = (String) message.obj;
                    ReLoginUtils.init(ActivateCardActivity.this).showReLoginDialog(errMsg, handler, CODE_TO_LOGIN);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });


    /**
     * Requests the status of a point class for this user, then opens one screen and finishes this
     * one. State 1 opens study: course type "5" opens the review screen, and any other type, such
     * as "8", opens EverydayActivity with the round count. Any other state opens
     * PointCoachClassActivity with feature, person and state. Null data does nothing, and failures
     * only show a toast.
     */
    public void getNewPointCoachClass(String courseID, String classID, String courseType, String title) {
        RequestUtils.init(this).getPointClassStatusData(userName, courseID, classID, courseType, new BaseObserver<BaseBean<PointClassStatusBean.DataBean>>(this) {
            @Override
            protected void onHandleSuccess(BaseBean<PointClassStatusBean.DataBean> bean) {
                if (bean.getData() != null) {
                    String state = String.valueOf(bean.getData().getState());
                    if ("1".equals(state)) {  //state 为 1 时跳转学习界面，否则跳转点题班详情页
                        //前往练习界面
                        if ("5".equals(courseType)) { // 点题班  回顾班
                            Intent intent = new Intent(ActivateCardActivity.this, PointCoachClassReviewActivity.class);
                            intent.putExtra("courseID", courseID);
                            intent.putExtra("classID", classID);
                            intent.putExtra("courseType", courseType);
                            intent.putExtra("title", title);
                            startActivity(intent);
                            finishThisActivity();
                        } else {
                            Intent intent = new Intent(ActivateCardActivity.this, EverydayActivity.class);
                            intent.putExtra("courseID", courseID);
                            intent.putExtra("classID", classID);
                            intent.putExtra("title", title);
                            intent.putExtra("roundTimes", bean.getData().getRoundTimes());
                            startActivity(intent);
                            finishThisActivity();
                        }
                    } else {
                        //传入详情页
                        String feature = bean.getData().getFeature();
                        String person = bean.getData().getPerson();

                        Intent intent = new Intent(ActivateCardActivity.this, PointCoachClassActivity.class);
                        intent.putExtra("feature", feature);
                        intent.putExtra("person", person);
                        intent.putExtra("courseID", courseID);
                        intent.putExtra("classID", classID);
                        intent.putExtra("courseType", courseType);
                        intent.putExtra("state", state);
                        intent.putExtra("title", title);
                        startActivity(intent);
                        finishThisActivity();
                    }
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                ToastUtil.show(ActivateCardActivity.this, msg);
            }

            @Override
            protected void onHandleError(String msg) {
                ToastUtil.show(ActivateCardActivity.this, msg);
            }
        });
    }

    /**
     * Zero-based page number sent as a string; page 0 is the first page and decides whether
     * showActicateCardList clears mList.
     */
    int pageIndex = 0;
    /**
     * Page size sent with every list request.
     */
    String pageSize = "10";
    // True while a load-more request is pending, so that a failure can restore pageIndex.
    boolean isLoadingMore = false;

    @Override
    public void onLoadMore() {
        // The page counter is raised before the request is sent. A failed load-more rolls it
        // back, so the next attempt asks for the same page again.
        isLoadingMore = true;
        pageIndex += 1;
        presenter.getActivateCardList(token, pageIndex + "", pageSize);

    }

    /**
     * Pull to refresh, tab 2 and event 105 all land here. Load-more is turned back on because
     * showActicateCardList turns it off at the end of the list, and page 0 is requested, whose
     * reply replaces mList.
     */
    @Override
    public void onRefresh() {
        rvCardList.setLoadMoreEnabled(true);
        pageIndex = 0;
        presenter.getActivateCardList(token, pageIndex + "", pageSize);
    }
}
