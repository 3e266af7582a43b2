/*
 * Shows the user's orders in two paged tabs, unfinished and finished, and starts payment,
 * cancellation, class upgrades and course navigation from them. initView picks the opening tab.
 * Then setSelect and getOrderListData ask the presenter for a page, and showOrderList or
 * dataFailed/dataError update the matching LRecyclerView. The shared fields type, pageIndex,
 * orderId, paymentType and isLition carry state between a click, an asynchronous server reply and
 * the later payment result. Payment runs through Alipay on a background AsyncTask or through a
 * WeChat PayReq, and the outcomes come back through the Otto bus to updateOrderList.
 */
package com.fenvoza.ipmph.app.module.shop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.aipay.PayResult;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.OrderListBean;
import com.fenvoza.ipmph.app.bean.OrderPayBean;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.coupon.activity.GoUpClassListActivity;
import com.fenvoza.ipmph.app.module.course.activity.CourseCatalogActivity;
import com.fenvoza.ipmph.app.module.course.activity.CourseUnBuyActivity;
import com.fenvoza.ipmph.app.module.course.activity.EverydayActivity;
import com.fenvoza.ipmph.app.module.course.activity.PracticeHomePageActivity;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationGuideActivity;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationSyllabusActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassReviewActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyPaperActivity;
import com.fenvoza.ipmph.app.module.shop.adapter.OrderCompletedAdapter;
import com.fenvoza.ipmph.app.module.shop.adapter.OrderUndoneAdapter;
import com.fenvoza.ipmph.app.module.shop.presenter.OrderListContract;
import com.fenvoza.ipmph.app.module.shop.presenter.OrderListPresenter;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachEduBookListActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.utils.UnReadMessage;
import com.fenvoza.ipmph.app.widget.MoveImageView;
import com.fenvoza.ipmph.app.widget.RefreshHeader;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseMVPActivity<OrderListPresenter> implements OrderListContract.IOrderListView,
    OnRefreshListener, OnLoadMoreListener,
    OnItemClickListener, OrderUndoneAdapter.CancleOrderListener, OrderCompletedAdapter.CompleteClickListener, OrderUndoneAdapter.ChildOrderClick {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_order_undone)
    LinearLayout llOrderUndone;
    @BindView(R.id.ll_order_completed)
    LinearLayout llOrderCompleted;
    @BindView(R.id.rv_order_undone)
    LRecyclerView rvOrderUndone;
    @BindView(R.id.rv_order_completed)
    LRecyclerView rvOrderCompleted;
    OrderUndoneAdapter orderUndoneAdapter;
    OrderCompletedAdapter orderCompletedAdapter;
    @BindView(R.id.iv_order_menu)
    MoveImageView ivOrderMenu;
    @BindView(R.id.view_order_completed)
    View viewOrderCompleted;
    @BindView(R.id.tv_order_completed)
    TextView tvOrderCompleted;
    @BindView(R.id.tv_order_undone)
    TextView tvOrderUndone;
    @BindView(R.id.view_order_undone)
    View viewOrderUndone;
    /**
     * userName and examType come from the app's logged-in user in initView. token is reread from
     * Config after a re-login or a non-WeChat payment event.
     */
    String userName, token, examType;
    /**
     * isLition is "Y" when the payment dialog came from a child order and "N" from a top-level
     * unfinished order. After a successful payment it decides whether the reopened list gets
     * from=pay.
     */
    String from, isLition, subject;
    /**
     * Rows of the unfinished tab. showOrderList clears it on page 0 and appends later pages.
     */
    private List<OrderListBean.DataBean> mUndoneList;
    /**
     * Rows of the finished tab. Positions from the completed-list click and tempPos index into it.
     */
    private List<OrderListBean.DataBean> mList;
    /**
     * Doubles as the current tab and as the type argument of the order-list request, so it must be
     * set before getOrderListData runs.
     */
    String type = "";//unfinished未完成  finished完成
    /**
     * Zero-based page sent as a string. It starts at "0", and each load-more adds one, so the
     * second load-more asks for "2".
     */
    int pageIndex = 0;
    int pageSize = 20;
    // True while a load-more request is pending, so that a failure can restore pageIndex.
    boolean isLoadingMore = false;
    private int message;
    String state;
    String feature;
    String person;
    String title;
    /**
     * Filled by completeListener and read later by showIsCheckRes when the upgrade check returns.
     */
    String  isGoUp,productId,productType,oldOrderId;
    /**
     * Completed-list position of the last clicked row, reused when a type 10 event resumes
     * navigation for that order.
     */
    int tempPos;
    private  IWXAPI api;
/**
 * Set only by the payment dialog's rows. It is "alipay" or "wechatpay", and showOrderPay branches
 * on it.
 */
String paymentType;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    LRecyclerViewAdapter undoneLRecyclerViewAdapter;
    /**
     * Makes only the first fetch show the blocking loading dialog. Later fetches rely on the
     * list's own refresh and load-more indicators.
     */
    String isFirst="true";
    /**
     * Order to pay or cancel. It is set by an unfinished-row click, a child-order click or a
     * cancel click before the dialog that uses it opens.
     */
    String orderId;


    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_order_list;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void initView() {
        titleBar.setTitleText(getResources().getString(R.string.my_order_title));
        // This reads the user, token and launch extra before any request is built, because
        // getOrderListData sends these fields.
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        token = Config.getStringValue(this, "token");
        from = getIntent().getStringExtra("from");
        // Both lists must be built before setListener, which attaches a click listener to
        // lRecyclerViewAdapter.
        initUndoneOrderRv();
        initCompletedOrderRv();
        setListener();
        // A launch with from=pay opens the finished tab. Every other launch opens the unfinished
        // tab.
        if ("pay".equals(from)) {
            type = "finished";
            setSelect(2);
            getOrderListData();
        } else {
            type = "unfinished";
            setSelect(1);
            getOrderListData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the unread badge stays current after other
        // screens.
        presenter.getUnReadMessageCount(token, IpmphApp.getInstance().getUser_2().getExamType());
    }

    public void initUndoneOrderRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvOrderUndone.setLayoutManager(linearLayoutManager);
        rvOrderUndone.setNestedScrollingEnabled(false);//解决与RecycleView滑动冲突
        mUndoneList = new ArrayList<>();
        orderUndoneAdapter = new OrderUndoneAdapter(this, mUndoneList);
        orderUndoneAdapter.setOnItemClickListener(this);
        orderUndoneAdapter.setCancleOrderListener(this);
        orderUndoneAdapter.setChildOrderClick(this);
        // The wrapper adapter adds the refresh header and load-more footer. Calls to
        // notifyDataSetChanged go to it, not to orderUndoneAdapter.
        undoneLRecyclerViewAdapter = new LRecyclerViewAdapter(orderUndoneAdapter);

        rvOrderUndone.setRefreshHeader(new RefreshHeader(this));
        rvOrderUndone.setAdapter(undoneLRecyclerViewAdapter);
        // Both lists share this activity as refresh and load-more listener. The handlers act on
        // the tab named by type, which matches the only visible list.
        rvOrderUndone.setOnRefreshListener(this);
        rvOrderUndone.setOnLoadMoreListener(this);
    }

    public void initCompletedOrderRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvOrderCompleted.setLayoutManager(linearLayoutManager);
        rvOrderCompleted.setNestedScrollingEnabled(false);//解决与RecycleView滑动冲突
        mList = new ArrayList<>();
        orderCompletedAdapter = new OrderCompletedAdapter(this, mList);
        orderCompletedAdapter.setOnItemClickListener(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(orderCompletedAdapter);
        rvOrderCompleted.setRefreshHeader(new RefreshHeader(this));
        rvOrderCompleted.setAdapter(lRecyclerViewAdapter);
        rvOrderCompleted.setOnRefreshListener(this);
        rvOrderCompleted.setOnLoadMoreListener(this);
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
        // This listener handles taps on the finished list. It checks the expiry date, the exam
        // type and then the product kind before opening anything.
        lRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The guard returns early for positions past the data, such as a footer row.
                if (position >= mList.size()) {
                    return;
                }
                OrderListBean.DataBean dataBean = mList.get(position);
                if (dataBean == null) {
                    return;
                }

                // Remembered so that a later type 10 event can repeat this navigation for the same
                // row.
                tempPos = position;
                subject = getResources().getString(R.string.buy_subject_txt) + mList.get(position).getName();
                //...订单点击界面跳转,如果课程到期则弹出提示，否则跳转
                String useDate = mList.get(position).getUseDate();
                // An empty useDate counts as unavailable. A non-empty one must be in the form
                // Timestamp.valueOf parses, and it must lie after the current time for the click
                // to continue.
                if (!StringUtil.isNotNull(useDate) || !(Timestamp.valueOf(useDate).after(new Timestamp(new Date().getTime()))))
                {//课程下架了
                    ToastUtil.show(OrderListActivity.this, "该商品已下架");
                    return;
                }
                String userDate = dataBean.getExamType();
                examType=IpmphApp.getInstance().getUser_2().getExamType();
                // isSame is true only when the order carries an exam type that differs from the
                // user's current one. In that case the user is asked to switch, and navigation
                // stops here.
                boolean isSame = StringUtil.isNotNull(userDate) && !examType.equals(userDate);
                if (isSame) {
                    DialogUtils.showTwoButtonDialog(OrderListActivity.this, "是否切换考试类型？", "确定", "取消", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(int whichBtn) {
                            // Only a whichBtn of 10011 posts the event with the order's exam type
                            // and name. Any other button just closes the dialog.
                            if (whichBtn == 10011) {
                                OttoBus.getInstance().myPost(new MessageEvent(7, dataBean.getExamType(), dataBean.getExamTypeName()));
                            }
                        }
                    }, 1);
                    return;
                }
                  // "FDB" products skip gotoNextPage: event 107 is posted and this screen closes.
                  if(mList.get(position).getProductType().equals("FDB"))
                  {
                      OttoBus.getInstance().myPost(new MessageEvent(107));
                      finish();
                  }else {
                      // These locals hide the fields of the same names, so the tab type and the
                      // upgrade flag stay unchanged.
                      String type = mList.get(position).getType();
                  String    isGoUp = mList.get(position).getIsGoUp();
                      gotoNextPage(type, position, isGoUp);
                  }
            }
        });
        // The bus registration here is paired with the unregister in onDestroy and makes
        // updateOrderList receive events.
        OttoBus.getInstance().register(this);
    }

    public void gotoNextPage(String type, int position, String isGoUp) {

        // The order's type string picks the destination. Any type not listed here does nothing.
        if ("-1".equals(type) || "".equals(type)) {
            OttoBus.getInstance().myPost(new MessageEvent(107));
            finish();
        } else if ("0".equals(type) || "3".equals(type) || "4".equals(type)) {
            // For an upgraded course, the product id is passed as both courseId and classId.
            // Otherwise the catalog opens with an empty classId.
            if ("Y".equals(isGoUp)) {//升班
                startActivity(new Intent(this, CourseUnBuyActivity.class)
                    .putExtra("courseId", mList.get(position).getProductID()).putExtra("courseType", type)
                    .putExtra("classId", mList.get(position).getProductID()).putExtra("courseName", mList.get(position).getName()) .putExtra("goodsType",  mList.get(position).getProductType()));
            } else {
                startActivity(new Intent(this, CourseCatalogActivity.class).putExtra("courseType", type).putExtra("courseId", mList.get(position).getProductID())
                    .putExtra("courseName", mList.get(position).getName()).putExtra("classId", ""));
            }
        } else if ("1".equals(type)) {
            startActivity(new Intent(this, MyPaperActivity.class));
        } else if ("2".equals(type)) {

            Intent intent = new Intent(this, PracticeHomePageActivity.class);
            intent.putExtra("practiceTitle", mList.get(position).getName());
            startActivity(intent);

        } else if ("5".equals(type) || "8".equals(type)) {
            // title is kept in a field because the asynchronous status callback builds its intents
            // from it.
            title = mList.get(position).getName();
            // classID is always "" from here, and the server's class status decides which screen
            // opens.
            getNewPointCoachClass(mList.get(position).getProductID(), "", type);
        } else if ("6".equals(type)) {
            startActivity(new Intent(this, ExaminationSyllabusActivity.class));
        } else if ("7".equals(type)) {
            startActivity(new Intent(this, ExaminationGuideActivity.class));
        }
        else  if("TeachExam".equals(type))//教材
        {
            Intent intent = new Intent(this, TeachEduBookListActivity.class);
            intent.putExtra("catalogName",mList.get(position).getName());
            intent.putExtra("catalogId", mList.get(position).getProductID());
            startActivity(intent);
        }
    }

    public void getNewPointCoachClass(String courseID, String classID, String courseType) {
        RequestUtils.init(this).getPointClassStatusData(userName, courseID, classID, courseType, new BaseObserver<BaseBean<PointClassStatusBean.DataBean>>(this) {
            @Override
            protected void onHandleSuccess(BaseBean<PointClassStatusBean.DataBean> baseBean) {
                // A reply with null data opens nothing. Failures and errors only show their
                // message.
                if (baseBean.getData() != null) {
                    state = String.valueOf(baseBean.getData().getState());

                    // When state is "1", courseType "5" opens the review screen and any other type
                    // (only "8" reaches here) opens EverydayActivity with roundTimes. Any other
                    // state opens the coach-class page with feature, person and state.
                    if ("1".equals(state)) {
                        if ("5".equals(courseType)) {//回顾中
                            Intent intent = new Intent(OrderListActivity.this, PointCoachClassReviewActivity.class);
                            intent.putExtra("courseID", courseID);
                            intent.putExtra("classID", classID);
                            intent.putExtra("courseType", courseType);
                            intent.putExtra("title", title);
                            startActivity(intent);
                        } else {
                            Intent intent1 = new Intent(OrderListActivity.this, EverydayActivity.class);
                            intent1.putExtra("courseID", courseID);
                            intent1.putExtra("classID", classID);
                            intent1.putExtra("title", title);
                            intent1.putExtra("roundTimes", baseBean.getData().getRoundTimes());
                            startActivity(intent1);
                        }

                    } else {
                        feature = baseBean.getData().getFeature();
                        person = baseBean.getData().getPerson();
                        Intent intent = new Intent(OrderListActivity.this, PointCoachClassActivity.class);
                        intent.putExtra("feature", feature);
                        intent.putExtra("person", person);
                        intent.putExtra("courseID", courseID);
                        intent.putExtra("classID", classID);
                        intent.putExtra("courseType", courseType);
                        intent.putExtra("state", state);
                        intent.putExtra("title", title);
                        startActivity(intent);
                    }
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                ToastUtil.show(OrderListActivity.this, errorMsg);
            }

            @Override
            protected void onHandleError(String msg) {
                ToastUtil.show(OrderListActivity.this, msg);
            }
        });
    }

    /**
     * 获取订单列表
     */
    private void getOrderListData() {
        if("true".equals(isFirst))
        {
            showLoadingDialog(true, "");
            isFirst="false";
        }
        // Page number and size go out as strings. The reply arrives in showOrderList or in
        // dataFailed or dataError.
        presenter.getOrderList(token, userName, pageIndex + "", pageSize + "", examType, type);
    }

    /**
     * 获取订单支付信息
     */
    private void getOrderPay() {
        // orderId, paymentType and subject must already be set by a row click and the payment
        // dialog. The reply arrives in showOrderPay.
        presenter.getOrderPay(token, orderId, paymentType,subject);
    }

    @Override
    public void showOrderList(OrderListBean bean) {
        dismissLoadingDialog();
        // Any reply ends a pending load-more, so the rollback in the failure handlers no longer
        // applies.
        isLoadingMore = false;
        if ("unfinished".equals(type)) {
            // Page 0 means a tab switch, refresh or reload, so old rows are dropped before the new
            // page is added.
            if (pageIndex == 0) {
                mUndoneList.clear();
            }
            // An empty first page shows "no data". An empty later page shows "no more data" and
            // leaves the existing rows in place.
            if (pageIndex == 0 && (bean.getData() == null || bean.getData().isEmpty())) {
                ToastUtil.show(OrderListActivity.this, "暂无数据");
                rvOrderUndone.refreshComplete(pageSize);
                undoneLRecyclerViewAdapter.notifyDataSetChanged();
                return;
            }
            if (bean.getData() == null || bean.getData().isEmpty()) {
                ToastUtil.show(OrderListActivity.this, "暂无更多数据");
                rvOrderUndone.refreshComplete(pageSize);
                undoneLRecyclerViewAdapter.notifyDataSetChanged();
                return;
            }
            mUndoneList.addAll(bean.getData());
            rvOrderUndone.refreshComplete(pageSize);
            undoneLRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            if (pageIndex == 0) {
                mList.clear();
            }
            if (pageIndex == 0 && (bean.getData() == null || bean.getData().isEmpty())) {
                ToastUtil.show(OrderListActivity.this, "暂无数据");
                rvOrderCompleted.refreshComplete(pageSize);
                lRecyclerViewAdapter.notifyDataSetChanged();
                return;
            }
            if (bean.getData() == null || bean.getData().isEmpty()) {
                ToastUtil.show(OrderListActivity.this, "暂无更多数据");
                rvOrderCompleted.refreshComplete(pageSize);
                lRecyclerViewAdapter.notifyDataSetChanged();
                // Only the finished list turns off load-more after an empty page. onRefresh turns
                // it back on.
                rvOrderCompleted.setLoadMoreEnabled(false);
                return;
            }
            mList.addAll(bean.getData());
            rvOrderCompleted.refreshComplete(pageSize);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showUnReadMessageCount(UnReadMessageBean bean) {
        // message keeps the total, and UnReadMessage draws the badge on the menu image.
        message = bean.getTotal();
        UnReadMessage.setMessage(bean, ivOrderMenu);
    }

    @Override
    public void showOrderCancleRes() {
        // After a cancel, the unfinished tab is selected again and reloaded from page 0.
        type = "unfinished";
        setSelect(1);
        getOrderListData();
    }

    @Override
    public void showIsCheckRes(String date,String msg) {
        // The server code decides the outcome. For "1", an order already marked isGoUp "Y" only
        // gets a toast; otherwise the upgrade list opens for the product and old order stored by
        // completeListener. "-1" reloads the unfinished tab, "-2" reports that the order was
        // already upgraded, and any other code shows a status error.
        if("1".equals(date))
        {
            if("Y".equals(isGoUp))
            {
                ToastUtil.show(OrderListActivity.this, "该订单不能再升班");
            }else {
                Log.e("okhttp", "completeListener: "+orderId );
                startActivity(new Intent(this, GoUpClassListActivity.class).putExtra("productID",productId).putExtra("productType",productType).putExtra("orderId",oldOrderId));
            }
        }else if("-1".equals(date))
        {
            type = "unfinished";
            setSelect(1);
            getOrderListData();
        } else if("-2".equals(date))
        {
            ToastUtil.show(OrderListActivity.this, "该商订单已升班，不能再次升班！");
        }else
        {
            ToastUtil.show(OrderListActivity.this, "状态错误");
        }
    }

    @Override
    public void showOrderPay(OrderPayBean bean) {

        // Any paymentType other than "alipay" is sent as a WeChat request.
        if("alipay".equals(paymentType))
        {
            // PayTask.pay blocks until the Alipay flow ends, so it runs in doInBackground, off the
            // main thread.
            PayThreadTask payThreadTask = new PayThreadTask();
            payThreadTask.execute("" + bean.getData().getAlipayOrderStr());
        }else
        {
            api=WXAPIFactory.createWXAPI(this,"WECHAT_APP_ID" );
            // Every PayReq field is copied from the server's paymentURL data. The result is not
            // read here and comes back later as a bus event.
            PayReq request = new PayReq();
            request.appId=bean.getData().getPaymentURL().getAppid();
            request.partnerId=bean.getData().getPaymentURL().getPartnerid();
            request.prepayId=bean.getData().getPaymentURL().getPrepayid();
            request.nonceStr=bean.getData().getPaymentURL().getNoncestr();
            request.timeStamp=bean.getData().getPaymentURL().getTimestamp();
            request.packageValue=bean.getData().getPaymentURL().getPackageX();
            request.sign=bean.getData().getPaymentURL().getSign();
            api.sendReq(request);
        }
    }

    @Override
    public void completeListener(int position) {//订单列表升班按钮
        // The callback position is one past the data index, so position 1 reads mList.get(0). The
        // four fields must be set before the check request, because showIsCheckRes reads them.
        isGoUp = mList.get(position-1).getIsGoUp();
        productId = mList.get(position-1).getProductID();
        productType = mList.get(position-1).getProductType();
        oldOrderId = mList.get(position-1).getOrderID();
        presenter.getIsCheckRes(token,userName,oldOrderId);
    }

    @Override
    public void childOrderClick(List<OrderListBean.DataBean.ChildOrdersBean> list, int position) {
        isLition="Y";
        // The child order's id becomes the order to pay, and its name goes into the payment
        // subject.
        orderId=list.get(position).getId()+"";
        subject = getResources().getString(R.string.buy_subject_txt) + list.get(position).getName();
        showBottomDialog();
        // The dialog does not block, so the unfinished tab reloads from page 0 while the payment
        // choice is still open.
        type = "unfinished";
        setSelect(1);
        getOrderListData();
    }

    @Override
    public void dataFailed(String key, String msg) {
        dismissLoadingDialog();
        Message message = handler.obtainMessage();
        message.obj = msg;
        // A "loginout" key sends message 102, which opens the re-login dialog. Other keys undo a
        // pending load-more and end the list's refresh state.
        if (TextUtils.equals("loginout", key)) {
            message.what = 102;
        } else {
            // The rollback applies only while a load-more is pending and past page 0, so a failed
            // page 3 request leaves pageIndex at 2.
            if (isLoadingMore && pageIndex > 0) {
                pageIndex -= 1;
            }
            isLoadingMore = false;
            ToastUtil.show(OrderListActivity.this, msg);
            if ("unfinished".equals(type)) {
                rvOrderUndone.refreshComplete(pageSize);
                undoneLRecyclerViewAdapter.notifyDataSetChanged();
            } else {
                rvOrderCompleted.refreshComplete(pageSize);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String msg) {
        dismissLoadingDialog();
        // Same rollback as in dataFailed, so the next load-more asks again for the page that
        // failed.
        if (isLoadingMore && pageIndex > 0) {
            pageIndex -= 1;
        }
        isLoadingMore = false;
        ToastUtil.show(OrderListActivity.this, msg);
        if ("unfinished".equals(type)) {
            rvOrderUndone.refreshComplete(pageSize);
            undoneLRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            rvOrderCompleted.refreshComplete(pageSize);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs the re-login sequence: 102 shows the dialog and hands it this handler with 103. On 103
     * the token is reread and the current tab is fetched again.
     */
    private Handler handler = new Handler(new Handler.Callback() {//重新登录
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 102:
                    String msgContent = (String) message.obj;
                    ReLoginUtils.init(OrderListActivity.this).showReLoginDialog(msgContent, handler, 103);
                    break;
                case 103:

                    token = Config.getValue(OrderListActivity.this, "token");
                    getOrderListData();
                    break;
            }
            return false;
        }
    });

    @OnClick({R.id.ll_order_completed, R.id.ll_order_undone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_order_undone:
                // setSelect resets pageIndex and type before the fetch, so the request goes for
                // page 0 of the tapped tab.
                setSelect(1);
                getOrderListData();
                break;
            case R.id.ll_order_completed:
                setSelect(2);
                getOrderListData();
                break;
        }
    }

    /**
     * 1 selects the unfinished tab and 2 the finished tab. Each case swaps label colours,
     * underline and visible list, and resets paging.
     */
    private void setSelect(int position) {
        switch (position) {
            case 1:
                tvOrderCompleted.setTextColor(getResources().getColor(R.color.c_69));
                viewOrderCompleted.setVisibility(View.INVISIBLE);

                tvOrderUndone.setTextColor(getResources().getColor(R.color.tab_selected));
                viewOrderUndone.setVisibility(View.VISIBLE);
                rvOrderUndone.setVisibility(View.VISIBLE);
                rvOrderCompleted.setVisibility(View.GONE);
                pageIndex = 0;
                type = "unfinished";
                break;
            case 2:
                tvOrderCompleted.setTextColor(getResources().getColor(R.color.tab_selected));
                viewOrderCompleted.setVisibility(View.VISIBLE);
                tvOrderUndone.setTextColor(getResources().getColor(R.color.c_69));
                viewOrderUndone.setVisibility(View.INVISIBLE);
                rvOrderUndone.setVisibility(View.GONE);
                rvOrderCompleted.setVisibility(View.VISIBLE);
                pageIndex = 0;
                type = "finished";
                break;
        }
    }

    /**
     * Opens the payment-method sheet at the bottom of the screen. Tapping a row sets paymentType,
     * and the close control starts payment only when paymentType is non-empty.
     */
    private void showBottomDialog() {
        final Dialog dit = new Dialog(OrderListActivity.this, R.style.DialogTheme);
        View view = View.inflate(OrderListActivity.this, R.layout.layout_payment_method_popup, null);
        dit.setContentView(view);
        Window window = dit.getWindow();
        window.setGravity(Gravity.BOTTOM);//设置对话框展示的位置
        window.setWindowAnimations(R.style.main_menu_animStyle);//设置动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dit.show();
          RadioButton rbWeChat=dit.findViewById(R.id.rb_order_detail_webchat);
         RadioButton rbAlipay=dit.findViewById(R.id.rb_order_detail_alipay);
        dit.findViewById(R.id.rl_shop_buy_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two radio buttons are set by hand so that only one shows as checked.
                rbWeChat.setChecked(true);
                rbAlipay.setChecked(false);
                paymentType="wechatpay";
            }
        });
        dit.findViewById(R.id.rl_shop_buy_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWeChat.setChecked(false);
                rbAlipay.setChecked(true);
                paymentType="alipay";
            }
        });
        dit.findViewById(R.id.tv_order_detail_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(paymentType))
                {
                    // A request goes out here only if a payment method has been chosen. The sheet
                    // closes either way.
                    getOrderPay();
                }

                dit.dismiss();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // This requests the next page of the current tab. If the request fails, pageIndex is
        // rolled back, so the same page is asked for on the next load-more.
        isLoadingMore = true;
        pageIndex += 1;
        getOrderListData();
    }

    @Override
    public void onRefresh() {
        // Refresh starts the current tab again at page 0. It also turns the finished list's
        // load-more back on after showOrderList turned it off on an empty page.
        pageIndex = 0;
        rvOrderCompleted.setLoadMoreEnabled(true);
        getOrderListData();
    }

    @Subscribe
    public void updateOrderList(MessageEvent event) {
        // Events that arrive while the screen is closing, and null events, are ignored.
        if (isFinishing()) {
            return;
        }
        if (event == null) {
            return;
        }
        // For a type 1 event with action "wechat", the list is reopened with CLEAR_TOP, and with
        // from=pay unless isLition is "Y". Any other type 1 action rereads the token and reloads
        // the unfinished tab.
        if (event.getType() == 1) {//支付成功
            String weChat=event.getAction();
            if("wechat".equals(weChat))
            {
                if("Y".equals(isLition))
                {
                    Intent intent = new Intent(OrderListActivity.this, OrderListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else
                {
                    Intent intent = new Intent(OrderListActivity.this, OrderListActivity.class);
                    intent.putExtra("from", "pay");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

            }else
            {
                token = Config.getValue(OrderListActivity.this, "token");
                type = "unfinished";
                setSelect(1);
                getOrderListData();
            }

        }else if(event.getType()==10){
            if(mList.get(tempPos).getProductType().equals("FDB"))
            {
                OttoBus.getInstance().myPost(new MessageEvent(107,""));
                finish();
            }else {
                String type = mList.get(tempPos).getType();
                String  isGoUp = mList.get(tempPos).getIsGoUp();
                gotoNextPage(type, tempPos, isGoUp);
            }
        }

    }

    @Override
    public void onItemClickListener(int position) {
        isLition="N";
        // The position indexes mUndoneList directly. The order id is stored before the payment
        // dialog can use it.
        orderId=mUndoneList.get(position).getOrderID();
        // An order already upgraded only gets a toast, and one with state "3" does nothing. Any
        // other order opens the payment sheet.
        if("Y".equals(mUndoneList.get(position).getIsGoUp()))
        {
            ToastUtil.show(OrderListActivity.this, "该订单已升班！");
        }else if("3".equals(mUndoneList.get(position).getState()))
        {

        }else
        {
            subject = getResources().getString(R.string.buy_subject_txt) + mUndoneList.get(position).getName();
            showBottomDialog();
        }
    }

    @Override
    public void onCancleClickListener(int position) {
        // 取消订单
        orderId = mUndoneList.get(position).getOrderID();
        // orderId is captured before the dialog, and only whichBtn 10011 sends the cancel. The
        // reply arrives in showOrderCancleRes.
        DialogUtils.showTwoButtonDialog(this, "确定要取消该订单？", "确定", "取消", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int whichBtn) {
                if (whichBtn == 10011) {
                    presenter.getOrderCancle(token, userName, orderId);
                }
            }
        }, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This ends the Otto registration made in setListener, so no events reach this screen
        // after it is destroyed.
        OttoBus.getInstance().unregister(this);
    }

    /**
     * Runs one Alipay payment: the order string in, the raw result string out. onPostExecute acts
     * on the outcome on the main thread.
     */
    private class PayThreadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String orderStr = params[0];
            PayTask alipay = new PayTask(OrderListActivity.this);
            String result = alipay.pay(orderStr, true);
            return result;
        }

        @Override
        protected void onPostExecute(String aString) {
            super.onPostExecute(aString);

            // PayResult pulls resultStatus out of the raw string. "9000" is handled as success,
            // "8000" as pending and "6001" as cancelled, and other statuses show nothing.
            PayResult payResult = new PayResult(aString);
            String resultStatus = payResult.getResultStatus();
            Log.i("resultStatus", resultStatus);
            if (TextUtils.equals(resultStatus, "9000")) {
                // On success the type 1 bus event is posted first. The list is then reopened with
                // CLEAR_TOP, with from=pay unless the payment was for a child order.
                OttoBus.getInstance().myPost(new MessageEvent(1, ""));
                ToastUtil.show(OrderListActivity.this, "支付成功");
                if("Y".equals(isLition))
                {
                    Intent intent = new Intent(OrderListActivity.this, OrderListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else
                {
                    Intent intent = new Intent(OrderListActivity.this, OrderListActivity.class);
                    intent.putExtra("from", "pay");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }


            } else if (TextUtils.equals(resultStatus, "8000")) {
                ToastUtil.show(OrderListActivity.this, "支付结果确认中...");
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtil.show(OrderListActivity.this, "已取消支付");
            }
        }
    }
}
