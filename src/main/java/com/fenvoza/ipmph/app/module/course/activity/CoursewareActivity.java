/*
 * Shows a class package page: a header with name, logo, price and buy and free-trial buttons, two
 * tabs that switch between a summary and a course directory, a coupon list and a
 * recommended-course list. initView reads intent extras and the cached user, builds the adapters
 * and asks the presenter for recommendations and courseware; the presenter answers through
 * showCourseWareList, showRecommendCourse and the coupon callbacks, which refill the shared lists
 * in place and notify their adapters. A tap on a directory row is routed by the row's type string
 * and purchase flag to another activity, and point-coaching rows first query a status service to
 * pick the target screen. An Otto registration from initView until onDestroy lets other screens
 * reload or close this one, and an expired login goes through a Handler to a re-login dialog that
 * then repeats both requests.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.fenvoza.ipmph.app.bean.CouponBean;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.CoursewareBean;
import com.fenvoza.ipmph.app.bean.IndexListBean;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.coupon.activity.CouponDetailsActivity;
import com.fenvoza.ipmph.app.module.course.adapter.CourseWareFreeListenAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CourseWareRecommendAdapter;
import com.fenvoza.ipmph.app.module.course.adapter.CoursewareCouponAdapter;
import com.fenvoza.ipmph.app.module.course.presenter.CoursewareContract;
import com.fenvoza.ipmph.app.module.course.presenter.CoursewarePresenter;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationGuideActivity;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationSyllabusActivity;
import com.fenvoza.ipmph.app.module.freelisten.ui.FdbFreeListenActivity;
import com.fenvoza.ipmph.app.module.freelisten.ui.FreeListenActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassReviewActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyPaperActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachEduBookListActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：课件页面
 */

public class CoursewareActivity extends BaseMVPActivity<CoursewareContract.ICourseWarePresenter> implements CoursewareContract.ICourseWareView, CourseWareFreeListenAdapter.FreeListenClickListener, OnItemClickListener, CourseWareRecommendAdapter.CourseClick {
    /**
     * Header and tab views bound by Butter Knife; showCourseWareList fills the header and
     * setSelect recolours and toggles the tab parts.
     */
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.course_ware_middle_content_summary_title)
    TextView courseWareMiddleContentSummaryTitle;
    @BindView(R.id.course_ware_middle_content_summary_line)
    View courseWareMiddleContentSummaryLine;
    @BindView(R.id.course_ware_middle_content_summary_rl)
    RelativeLayout courseWareMiddleContentSummaryRl;
    @BindView(R.id.course_ware_middle_content_directory_title)
    TextView courseWareMiddleContentDirectoryTitle;
    @BindView(R.id.course_ware_middle_content_directory_line)
    View courseWareMiddleContentDirectoryLine;
    @BindView(R.id.course_ware_middle_content_directory_rl)
    RelativeLayout courseWareMiddleContentDirectoryRl;
    @BindView(R.id.course_ware_middle_content_summary_ll)
    LinearLayout courseWareMiddleContentSummaryLl;
    /**
     * Directory list backed by freeListenList; it is visible only while tab 1 is selected.
     */
    @BindView(R.id.course_ware_middle_content_ware_rv)
    RecyclerView courseWareMiddleContentWareRv;
    @BindView(R.id.rel_lv_course_ware_head)
    RelativeLayout relLvCourseWareHead;
    @BindView(R.id.rel_lv_course_ware_iv)
    ImageView relLvCourseWareIv;
    @BindView(R.id.rel_lv_course_ware_title)
    TextView relLvCourseWareTitle;
    @BindView(R.id.rel_lv_course_ware_price)
    TextView relLvCourseWarePrice;
    @BindView(R.id.rel_lv_course_ware_buy)
    TextView relLvCourseWareBuy;
    @BindView(R.id.rel_lv_course_ware_free)
    TextView relLvCourseWareFree;
    /**
     * Recommendation list whose adapter holds indexList, which has a single "recommend" section.
     */
    @BindView(R.id.module_ac_course_ware_rv)
    RecyclerView moduleAcCourseWareRv;
    @BindView(R.id.course_ware_middle_content_class)
    TextView courseWareMiddleContentClass;
    /**
     * Coupon list backed by couponList; row taps arrive in onItemClickListener.
     */
    @BindView(R.id.module_ac_course_ware_coupons_rv)
    RecyclerView moduleAcCourseWareCouponsRv;

    CourseWareRecommendAdapter courseWareRecommendAdapter;
    /**
     * Both adapters keep the list objects created in the init methods, so callbacks must clear and
     * refill those same lists rather than assign new ones.
     */
    CourseWareFreeListenAdapter courseWareFreeListenAdapter;
    private String coursewareTitile;
    private String userName;
    /**
     * Paging values are sent as strings: page "0" with 3 items. The same values are reused when
     * case 103 of the handler repeats the request after re-login.
     */
    private String recommendPageIndex = "0";
    private String recommendPageSize = "3";
    /**
     * classId is set to "" in initView when the extra is missing. batchid holds the last tapped
     * coupon and is read later by the receive request and by the dialog's use button.
     */
    String classId, batchid;
    /**
     * Both start empty and nothing here changes them, so the recommendation request always sends
     * empty product filters.
     */
    private String productId = "", productType = "";
    private List<IndexListBean> indexList;
    /**
     * The single recommendation section; showRecommendCourse replaces its data instead of adding
     * sections.
     */
    IndexListBean dataRecommend;
    private String examType;
    private String token;
    private String goodsType;
    /**
     * Filled from point-status responses and forwarded as extras; state holds the response state
     * converted to a string.
     */
    String person, feature, state;
    /**
     * Remembered by setClickListener for type "5" rows so showPointCoachClass, which runs when the
     * async response arrives, can still pass the row's id, name and type.
     */
    String courseID, courseName, type;
    /**
     * Directory rows; every position given by the adapters is an index into this list.
     */
    List<CoursewareBean.DataBean.CoursesBean> freeListenList;
    private String isFrom;
    /**
     * Set by showCourseWareList; "1" hides the free-trial button and allows the signing prompt.
     */
    private String hasPermission;
    List<CouponBean> couponList;
    CoursewareCouponAdapter coursewareCouponAdapter;
    /**
     * Hold the views of the most recent dialog built by showDialog.
     */
    ImageView btnClose;
    TextView btnUse;
    /**
     * Set to "PointCoach" before a point-coaching screen is opened and never reset afterwards.
     */
    String pointCoachFlag;

    @Override
    protected CoursewareContract.ICourseWarePresenter createPresenter() {
        return new CoursewarePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_course_ware;
    }

    @Override
    public void initView() {
        // Shown before the first requests; the success and failure callbacks of the presenter
        // dismiss it.
        showLoadingDialog(true, "");
        coursewareTitile = getIntent().getStringExtra("courseWareTitle");
        token = Config.getValue(this, "token");
        // examType and userName come from the cached user and are sent with the recommendation and
        // point-status requests.
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        classId = getIntent().getStringExtra("classId");
        // An empty default keeps null out of the requests and intent extras that use classId.
        if (StringUtil.isNull(classId)) {
            classId = "";
        }
        goodsType = getIntent().getStringExtra("goodsType");
        isFrom = getIntent().getStringExtra("isFrom");
        titleBar.setTitleText(coursewareTitile);
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        // Tab 0 reads no list, which matters because freeListenList is only created later in
        // initCourseWareRv.
        setSelect(0);

        // initPageRv starts the recommendation request and initCourseWareRv the courseware
        // request, so both are already in flight when initView returns.
        initPageRv();
        initCourseWareRv();
        // Registration stays active until onDestroy; updateCourseData receives the events.
        OttoBus.getInstance().register(this);
    }

    public void initPageRv() {
        // Auto-measure plus disabled nested scrolling make the list take its full content height
        // instead of scrolling on its own.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        moduleAcCourseWareRv.setLayoutManager(manager);
        moduleAcCourseWareRv.setNestedScrollingEnabled(false);
        // The list is created empty here; initData adds the only section.
        indexList = new ArrayList<>();
        courseWareRecommendAdapter = new CourseWareRecommendAdapter(indexList, this);
        courseWareRecommendAdapter.setCourseClick(this);
        moduleAcCourseWareRv.setAdapter(courseWareRecommendAdapter);
        // initData must run after the adapter exists, because it appends to indexList and its
        // response notifies that adapter.
        initData();
        initListener();
    }

    public void initCourseWareRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        courseWareMiddleContentWareRv.setLayoutManager(manager);
        courseWareMiddleContentWareRv.setNestedScrollingEnabled(false);
        // Created once; showCourseWareList clears and refills it so the adapter keeps the same
        // reference.
        freeListenList = new ArrayList<>();
        courseWareFreeListenAdapter = new CourseWareFreeListenAdapter(this, freeListenList);
        courseWareFreeListenAdapter.setFreeListenClickListener(this);
        courseWareMiddleContentWareRv.setAdapter(courseWareFreeListenAdapter);


        couponList = new ArrayList<>();
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        moduleAcCourseWareCouponsRv.setLayoutManager(manager1);
        moduleAcCourseWareCouponsRv.setNestedScrollingEnabled(false);
        coursewareCouponAdapter = new CoursewareCouponAdapter(CoursewareActivity.this, couponList, 1);
        coursewareCouponAdapter.setOnItemClickListener(this);
        moduleAcCourseWareCouponsRv.setAdapter(coursewareCouponAdapter);
        // Requested last, once both the directory and coupon adapters exist, since
        // showCourseWareList notifies both.
        presenter.getCourseWare(token, classId);
    }

    public void initData() {
        // The section is tagged "recommend" and typed to CourseBean.DataBean, the type of data
        // that showRecommendCourse puts into it.
        dataRecommend = new IndexListBean<CourseBean.DataBean>("recommend");
        indexList.add(dataRecommend);
        // The fourth argument and the product filters are sent empty.
        presenter.getRecommendCourse(token, examType, recommendPageIndex, recommendPageSize, "", productId, productType);
    }

    public void initListener() {
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void showCourseWareList(CoursewareBean coursewareBean) {
        // Refills the header, directory and coupons from one response. It runs again after a
        // coupon is received, after bus event 105 and after re-login.
        dismissLoadingDialog();
        freeListenList.clear();
        // The previous directory rows are replaced, not merged.
        freeListenList.addAll(coursewareBean.getData().getCourses());
        relLvCourseWareTitle.setText(coursewareBean.getData().getName() + "");
        // Concatenating with "" turns whatever getSellPrice returns into the text shown by
        // setBigAndSmallTextShow.
        String sellPrice = coursewareBean.getData().getSellPrice() + "";
        String type = coursewareBean.getData().getType();
        String isSigned = coursewareBean.getData().getIsSigned();//是否签署协议
        hasPermission = coursewareBean.getData().getHasPermissions();
        String isSynchronize = coursewareBean.getData().getIsSynchronize();
        // Only isSynchronize "0" greys out and disables buying. Any other value, including null,
        // restores the red clickable button, so a reload can re-enable it.
        if (StringUtil.isNotNull(isSynchronize) && "0".equals(isSynchronize)) {//已下架
            relLvCourseWareBuy.setClickable(false);
            relLvCourseWareBuy.setBackgroundResource(R.drawable.shape_bg_gray);
        } else {
            relLvCourseWareBuy.setClickable(true);
            relLvCourseWareBuy.setBackgroundResource(R.drawable.shape_bg_red);
        }
        // 面授有试听直接显示
        boolean freeTrial = coursewareBean.getData().isFreeTrial();
        // The trial button appears for a class not yet owned ("1" means owned) that offers a free
        // trial, and is hidden otherwise.
        if (!"1".equals(hasPermission) && freeTrial) {
            relLvCourseWareFree.setVisibility(View.VISIBLE);
        } else {
            relLvCourseWareFree.setVisibility(View.GONE);
        }
        // 录播未购买试听显示
        String appClassFreeTrial = coursewareBean.getData().getAppClassFreeTrial();
        String goodType = coursewareBean.getData().getGoodsType();
        // This rule can only make the button visible, never hide it, so either rule is enough.
        // Example: hasPermission "0", freeTrial false, goodsType "FDB", appClassFreeTrial "1"
        // gives GONE above and then VISIBLE here.
        if (!"1".equals(hasPermission) && goodType.equals("FDB") && StringUtil.isNotNull(appClassFreeTrial) && appClassFreeTrial.equals("1")) {
            relLvCourseWareFree.setVisibility(View.VISIBLE);
        }
        // 签署协议
        if ("1".equals(hasPermission)) {
            if ("N".equals(isSigned)) {
                String toSignHint = coursewareBean.getData().getToSignHint();
                DialogUtils.showTwoButtonDialog(this, toSignHint, "去签署", "取消", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(int clickId) {
                        // Only clickId 10011, marked as confirm, opens the protocol list; other
                        // ids do nothing here.
                        if (clickId == 10011) {//确认
                            Intent intent = new Intent(CoursewareActivity.this, ProtocolListActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 1);
            }
        }
        // Example: sellPrice "99" is shown as "¥ 99", with "¥ " in the small style and "99" in the
        // large one.
        setBigAndSmallTextShow(sellPrice, "¥ ", relLvCourseWarePrice);
        String logoFile = coursewareBean.getData().getLogoFile() + "";
        // The same default icon is used while loading and when loading fails.
        Glide.with(this).load(logoFile).asBitmap().placeholder(R.mipmap.default_class_icon).error(R.mipmap.default_class_icon).into(relLvCourseWareIv);
        // An empty description shows the fixed "暂无简介" text; otherwise the description is parsed as
        // HTML.
        if (StringUtil.isEmpty(coursewareBean.getData().getDescription())) {
            courseWareMiddleContentSummaryContent.setText("暂无简介");
        } else {
            courseWareMiddleContentSummaryContent.setText(Html.fromHtml(coursewareBean.getData().getDescription() + ""));
        }
        courseWareFreeListenAdapter.notifyDataSetChanged();
        // Coupons are replaced wholesale, so receive flags refresh after the reload in
        // showCouponRevieve.
        couponList.clear();
        couponList.addAll(coursewareBean.getData().getCoupons());
        coursewareCouponAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommendCourse(CourseBean courseBean) {
        dismissLoadingDialog();
        // The one recommendation section takes the new data and the adapter is redrawn.
        dataRecommend.setData(courseBean.getData());
        courseWareRecommendAdapter.notifyDataSetChanged();
    }

    /*点状的*/
    @Override
    public void showPointCoachClass(PointClassStatusBean.DataBean dataBean) {
        // Answers presenter.getPointCoachClass from setClickListener; it uses the courseID,
        // courseName and type fields stored there, because the response itself carries none of
        // them.
        dismissLoadingDialog();
        if (dataBean != null) {
            state = String.valueOf(dataBean.getState());
            // State "1" opens the review screen. Any other state opens the coaching class screen
            // with feature, person and state. A null dataBean only dismisses the loading dialog.
            if ("1".equals(state)) {
                //有复习诊断
                startActivity(new Intent(this, PointCoachClassReviewActivity.class)
                        .putExtra("courseID", courseID)
                        .putExtra("classID", classId)
                        .putExtra("courseType", type)
                        .putExtra("title", courseName));
            } else {
                feature = dataBean.getFeature();
                person = dataBean.getPerson();
                //无复习诊断
                startActivity(new Intent(this, PointCoachClassActivity.class)
                        .putExtra("feature", feature)
                        .putExtra("person", person)
                        .putExtra("courseID", courseID)
                        .putExtra("classID", classId)
                        .putExtra("state", state)
                        .putExtra("title", courseName));

            }
        }
    }

    @Override
    public void showCouponCheck(BaseBean baseBean) {
        // Second step of coupon claiming: after the check succeeds, the same batchid is requested
        // for receiving.
        presenter.getCouponRecieve(token, batchid);
    }

    @Override
    public void showCouponRevieve(BaseBean baseBean) {
        // Final step: show the success dialog and reload the courseware so the coupon list picks
        // up its new receive state.
        showDialog();
        presenter.getCourseWare(token, classId);
    }

    @Override
    public void dataFailed(String status, String msg) {
        dismissLoadingDialog();
        // A message is sent in both branches. Only status "loginout" sets what to 102. Other
        // statuses leave what at 0, which the handler's switch does not match, and show a toast
        // instead.
        Message message = handler.obtainMessage();
        message.obj = msg;
        if (TextUtils.equals("loginout", status)) {
            message.what = 102;
        } else {
            ToastUtil.show(this, msg);
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String erromsg) {
        dismissLoadingDialog();
        ToastUtil.show(this, erromsg);
    }

    /**
     * Runs on the main thread. Case 102 opens the re-login dialog. Case 103 is the code handed to
     * that dialog; it rereads the token and user and repeats both page requests.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 102:
                    String msg = (String) message.obj;
                    // Passes this handler and the code 103 that the case below handles.
                    ReLoginUtils.init(CoursewareActivity.this).showReLoginDialog(msg, handler, 103);
                    break;
                case 103:
                    // Fresh credentials must be read before the requests, because they replace the
                    // token captured in initView.
                    token = Config.getValue(CoursewareActivity.this, "token");
                    userName = IpmphApp.getInstance().getUser_2().getUserName();
                    examType = IpmphApp.getInstance().getUser_2().getExamType();
                    presenter.getRecommendCourse(token, examType, recommendPageIndex, recommendPageSize, "", productId, productType);
                    presenter.getCourseWare(token, classId);
                    break;
            }
            return false;
        }
    });

    /**
     * 给不同部分文字设置不同样式
     *
     * @param bigStr  需要大文字部分
     * @param textStr 前面的小文字部分
     * @param tv      定义的TextView控件
     */
    private void setBigAndSmallTextShow(String bigStr, String textStr, TextView tv) {
        // Styles are set by character ranges. Example: textStr "¥ " (length 2) and bigStr "128"
        // give "¥ 128"; chars 0 to 2 get the small style and 2 to 5 the large one.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at the edges unstyled.
        String allPrice = textStr + bigStr;
        SpannableString spannableString = new SpannableString(allPrice);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.tv_home_small_red), 0, textStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.tv_home_big_red), textStr.length(), allPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Summary text, filled in showCourseWareList with either the HTML description or the
     * placeholder.
     */
    @BindView(R.id.course_ware_middle_content_summary_content)
    TextView courseWareMiddleContentSummaryContent;

    /**
     * Position 0 selects the summary tab and 1 the directory tab; other values change nothing.
     */
    public void setSelect(int position) {
        switch (position) {
            case 0:
                courseWareMiddleContentSummaryTitle.setTextColor(getResources().getColor(R.color.tab_selected));
                courseWareMiddleContentSummaryLine.setBackgroundColor(getResources().getColor(R.color.tab_selected));
                courseWareMiddleContentDirectoryTitle.setTextColor(getResources().getColor(R.color.c_3ce));
                courseWareMiddleContentDirectoryLine.setBackgroundColor(getResources().getColor(R.color.c_3ce));
                courseWareMiddleContentSummaryLl.setVisibility(View.VISIBLE);
                courseWareMiddleContentWareRv.setVisibility(View.GONE);
                courseWareMiddleContentClass.setVisibility(View.GONE);


                break;
            case 1:
                courseWareMiddleContentSummaryTitle.setTextColor(getResources().getColor(R.color.c_3ce));
                courseWareMiddleContentSummaryLine.setBackgroundColor(getResources().getColor(R.color.c_3ce));
                courseWareMiddleContentDirectoryTitle.setTextColor(getResources().getColor(R.color.tab_selected));
                courseWareMiddleContentDirectoryLine.setBackgroundColor(getResources().getColor(R.color.tab_selected));
                courseWareMiddleContentSummaryLl.setVisibility(View.GONE);
                courseWareMiddleContentWareRv.setVisibility(View.VISIBLE);
                // The empty-directory hint is only ever made visible here; tab 0 hides it. So it
                // stays hidden when tab 1 is reopened with a non-empty list.
                if (freeListenList.size() == 0) {
                    courseWareMiddleContentClass.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick({R.id.course_ware_middle_content_summary_rl, R.id.course_ware_middle_content_directory_rl, R.id.rel_lv_course_ware_buy, R.id.rel_lv_course_ware_free})
    public void onClick(View view) {
        switch (view.getId()) {
            // The two tab headers just switch the visible part through setSelect.
            case R.id.course_ware_middle_content_summary_rl:
                setSelect(0);
                break;
            case R.id.course_ware_middle_content_directory_rl:
                setSelect(1);
                break;
            case R.id.rel_lv_course_ware_buy://立即购买和购买课程都是跳入orderDetail
                // Sends the page's classId with the goodsType from the intent, not the goods type
                // returned in the courseware data.
                startActivity(new Intent(CoursewareActivity.this, OrderDetailActivity.class)
                        .putExtra("id", classId)
                        .putExtra("goodsType", goodsType));
                break;
            case R.id.rel_lv_course_ware_free://面授课程-立即试听
                // Opens the same screen whichever of the two visibility rules showed the button.
                startActivity(new Intent(CoursewareActivity.this, FdbFreeListenActivity.class)
                        .putExtra("classId", classId));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Rows flagged "0" follow the not-bought route and "1" the bought route. Any other flag,
        // including null, does nothing.
        String type = freeListenList.get(position).getType();
        String hasPermissions = freeListenList.get(position).getHasPermissions();
        if ("0".equals(hasPermissions)) {//未购买
            setUnBuyClickListener(type, position);
        } else if ("1".equals(hasPermissions)) {//已购买
            setClickListener(type, position);
        }
    }

    /**
     * Routes an owned row by its type string. Types "0", "3" and "4" open the purchased-course
     * screen, with "3" and "4" also passing courseType. Type "5" queries status first, and "6",
     * "7" and "TeachExam" open their own screens. Unmatched types do nothing.
     */
    public void setClickListener(String type, int position) {
        if ("0".equals(type)) {//文档
            Intent intent = new Intent(this, PurchaseCourseActivity.class);
            intent.putExtra("courseId", freeListenList.get(position).getID());
            intent.putExtra("classId", classId);
            intent.putExtra("courseName", freeListenList.get(position).getName());
            startActivity(intent);
        } else if ("1".equals(type)) {//试卷
            startActivity(new Intent(this, MyPaperActivity.class));
        } else if ("2".equals(type)) {
            Intent intent = new Intent(this, PracticeHomePageActivity.class);
            intent.putExtra("practiceTitle", freeListenList.get(position).getName());
            startActivity(intent);

        } else if ("3".equals(type) || "4".equals(type)) {//音频直播
            Intent intent = new Intent(this, PurchaseCourseActivity.class);
            intent.putExtra("courseId", freeListenList.get(position).getID());
            intent.putExtra("classId", classId);
            intent.putExtra("courseName", freeListenList.get(position).getName());
            intent.putExtra("courseType", freeListenList.get(position).getType());
            startActivity(intent);

        } else if ("5".equals(type)) {//点状
            // Dismissed later by showPointCoachClass, dataFailed or dataError once the status
            // request answers.
            showLoadingDialog(true, "");
            // Saved in fields because showPointCoachClass runs later and has only the response.
            courseID = freeListenList.get(position).getID();
            courseName = freeListenList.get(position).getName();
            this.type = freeListenList.get(position).getType();
            // The local type is passed here; the same value was copied into the field this.type
            // just above.
            presenter.getPointCoachClass(userName, courseID, "", type);
        } else if ("6".equals(type)) {// 考试大纲
            Intent intent = new Intent(this, ExaminationSyllabusActivity.class);
            startActivity(intent);
        } else if ("7".equals(type)) {//考试指南
            Intent intent = new Intent(this, ExaminationGuideActivity.class);
            startActivity(intent);
        } else if ("TeachExam".equals(type)) {//点睛教材精编书籍
            Intent intent = new Intent(this, TeachEduBookListActivity.class);
            intent.putExtra("catalogName", freeListenList.get(position).getType());
            intent.putExtra("catalogId", freeListenList.get(position).getID());
            startActivity(intent);
        }

    }

    /**
     * Routes a row that is not bought. Types "0", "3" and "4" open the not-bought screen with the
     * same extras. Type "5" sends classId "0" plus hasPriv and the coaching flag. Other types do
     * nothing.
     */
    public void setUnBuyClickListener(String type, int position) {
        if ("0".equals(type)) {//文档
            Intent intent = new Intent(this, CourseUnBuyActivity.class);
            intent.putExtra("courseId", freeListenList.get(position).getID());
            intent.putExtra("courseType", freeListenList.get(position).getType());
            intent.putExtra("classId", classId);
            intent.putExtra("courseName", freeListenList.get(position).getName());
            intent.putExtra("goodsType", freeListenList.get(position).getGoodsType());
            startActivity(intent);
        } else if ("3".equals(type)) {//音频直播
            Intent intent = new Intent(this, CourseUnBuyActivity.class);
            intent.putExtra("courseType", freeListenList.get(position).getType());
            intent.putExtra("courseId", freeListenList.get(position).getID());
            intent.putExtra("classId", classId);
            intent.putExtra("courseName", freeListenList.get(position).getName());
            intent.putExtra("goodsType", freeListenList.get(position).getGoodsType());
            startActivity(intent);
        } else if ("4".equals(type)) {//视频直播
            Intent intent = new Intent(this, CourseUnBuyActivity.class);
            intent.putExtra("courseId", freeListenList.get(position).getID());
            intent.putExtra("classId", classId);
            intent.putExtra("courseName", freeListenList.get(position).getName());
            intent.putExtra("courseType", freeListenList.get(position).getType());
            intent.putExtra("goodsType", freeListenList.get(position).getGoodsType());
            startActivity(intent);
        } else if ("5".equals(type)) {//点状
            // The field is set before building the intent so the same flag is passed as an extra.
            pointCoachFlag = "PointCoach";
            Intent intent = new Intent(this, CourseUnBuyActivity.class);
            intent.putExtra("courseId", freeListenList.get(position).getID());
            // Point-coaching rows send "0" instead of the page's classId.
            intent.putExtra("classId", "0");
            intent.putExtra("courseName", freeListenList.get(position).getName());
            intent.putExtra("courseType", freeListenList.get(position).getType());
            intent.putExtra("goodsType", freeListenList.get(position).getGoodsType());
            intent.putExtra("hasPriv", freeListenList.get(position).getHasPermissions());
            intent.putExtra("pointCoachFlag", pointCoachFlag);
            startActivity(intent);

        }
    }

    @Override
    public void freeListenClick(int position) {
        // Type "5" or "8" rows go through getExamPointStatus with classID "0". Any other type
        // opens the live free-listen screen with the page's classId.
        String freeListenType = freeListenList.get(position).getType();
        if ("5".equals(freeListenType) || "8".equals(freeListenType)) {//点睛
            pointCoachFlag = "PointCoach";
            // Each value is concatenated with "" so that a string is passed to the method's
            // parameters.
            getExamPointStatus(freeListenList.get(position).getID() + "", "0",
                    "" + freeListenList.get(position).getType(),
                    freeListenList.get(position).getName(),
                    freeListenList.get(position).getHasPermissions() + "",
                    freeListenList.get(position).getFreeTrial() + "",
                    freeListenList.get(position).getGoodsType() + "",
                    pointCoachFlag);

        } else {//直播
            startActivity(new Intent(this, FreeListenActivity.class)
                    .putExtra("courseId", freeListenList.get(position).getID() + "")
                    .putExtra("classId", classId));
        }

    }

    /**
     * 每日一题和点状的判断 区分点状的题型不同是用type字段区分
     *
     * @param courseID     课程id
     * @param classID      班级id
     * @param type         类型
     * @param title        标题
     * @param hasPriv      是否有权限
     * @param isSynchronize 课程是否下架状态
     * @param goodsType     商品类型
     * @param pointCoachFlag 是否点睛教材
     */
    public void getExamPointStatus(String courseID, String classID, final String type, final String title, final String hasPriv, String isSynchronize, String goodsType, String pointCoachFlag) {
        // Calls RequestUtils directly instead of the presenter, so it neither shows nor dismisses
        // the loading dialog. Failures and errors only show a toast, and a null data object does
        // nothing.
        RequestUtils.init(this).getPointClassStatusData(userName, courseID, classID, type, new BaseObserver<BaseBean<PointClassStatusBean.DataBean>>(this) {
            @Override
            protected void onHandleSuccess(BaseBean<PointClassStatusBean.DataBean> baseBean) {
                if (baseBean.getData() != null) {
                    // Overwrites the shared state field, which is also used by
                    // showPointCoachClass.
                    state = String.valueOf(baseBean.getData().getState());
                    if ("1".equals(state)) {
                        //有复习诊断
                        if ("5".equals(type)) {
                            startActivity(new Intent(CoursewareActivity.this, PointCoachClassReviewActivity.class)
                                    .putExtra("courseID", courseID)
                                    .putExtra("classID", classID)
                                    .putExtra("courseType", type)
                                    .putExtra("title", title)
                                    .putExtra("hasPriv", hasPriv)
                                    .putExtra("isSynchronize", isSynchronize)
                                    .putExtra("goodsType", goodsType)
                                    .putExtra("PointCoach", pointCoachFlag)
                            );
                        } else {
                            startActivity(new Intent(CoursewareActivity.this, EverydayActivity.class)
                                    .putExtra("courseID", courseID)
                                    .putExtra("classID", classID)
                                    .putExtra("title", title)
                                    .putExtra("roundTimes", baseBean.getData().getRoundTimes())
                                    .putExtra("hasPriv", hasPriv)
                                    .putExtra("isSynchronize", isSynchronize)
                                    .putExtra("goodsType", goodsType)
                                    .putExtra("PointCoach", pointCoachFlag)
                            );
                        }


                    } else {//无复习诊断
                        // Without state "1" both types open the coaching class screen, taking
                        // feature and person from this response.
                        feature = baseBean.getData().getFeature();
                        person = baseBean.getData().getPerson();
                        startActivity(new Intent(CoursewareActivity.this, PointCoachClassActivity.class)
                                .putExtra("feature", feature)
                                .putExtra("person", person)
                                .putExtra("courseID", courseID)
                                .putExtra("classID", classID)
                                .putExtra("state", state)
                                .putExtra("title", title)
                                .putExtra("hasPriv", hasPriv)
                                .putExtra("courseType", type)
                                .putExtra("isSynchronize", isSynchronize)
                                .putExtra("goodsType", goodsType)
                                .putExtra("PointCoach", pointCoachFlag)
                        );

                    }

                }
            }

            @Override
            protected void onHandleFail(String status, String msg) {
                ToastUtil.show(CoursewareActivity.this, msg);
            }

            @Override
            protected void onHandleError(String errorMsg) {
                ToastUtil.show(CoursewareActivity.this, errorMsg);
            }
        });
    }

    @Override
    public void onItemClickListener(int position) {

        // Stored in a field because the check and receive callbacks and the dialog read batchid
        // later. Example: a coupon with isReceive "Y" opens its details at once; any other value
        // starts the check, then receive, then dialog and reload chain.
        batchid = "" + couponList.get(position).getID();
        if ("Y".equals(couponList.get(position).getIsReceive())) {
            startActivity(new Intent(this, CouponDetailsActivity.class)
                    .putExtra("batchid", batchid)
                    .putExtra("isFrom", isFrom)
                    .putExtra("productId", classId)
                    .putExtra("productType", goodsType)
            );
        } else {
            presenter.getCouponCheck(token, batchid);
        }
    }

    public void showDialog() {
        // Inflated without a parent because the view becomes the dialog window's content.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_recieve, null);
        Dialog mDialog = new AlertDialog.Builder(this, R.style.alertdialog_style_one)
                .create();
        btnClose = (ImageView) view.findViewById(R.id.dialog_close);
        btnUse = (TextView) view.findViewById(R.id.dialog_use);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses; the coupon was already received before this dialog
                // appeared.
                mDialog.dismiss();
            }
        });
        btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Opens the coupon details with the same extras as tapping an already received
                // coupon.
                startActivity(new Intent(CoursewareActivity.this, CouponDetailsActivity.class)
                        .putExtra("batchid", batchid)
                        .putExtra("isFrom", isFrom)
                        .putExtra("productId", classId)
                        .putExtra("productType", goodsType));
            }
        });
        mDialog.show();
        // The content view is set after show(), because AlertDialog installs its own layout while
        // it is first shown and would replace an earlier one.
        mDialog.getWindow().setContentView(view);
        mDialog.setCancelable(true);
        // A transparent window background leaves only the inflated layout visible.
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCanceledOnTouchOutside(true);
    }

    @Subscribe
    public void updateCourseData(MessageEvent carouselImageEvent) {
        // Events for a closing page are dropped, as is a null event.
        if (isFinishing()) {
            return;
        }
        if (carouselImageEvent == null) {
            return;
        }
        // Event 105 reloads the courseware. Events 106 and 107 close the page. Other types are
        // ignored.
        if (carouselImageEvent.getType() == 105) {
            presenter.getCourseWare(token, classId);
        } else if (carouselImageEvent.getType() == 106 || carouselImageEvent.getType() == 107) {
            finishThisActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initView so the bus stops calling this instance.
        OttoBus.getInstance().unregister(this);
    }

    @Override
    public void courseClick(int position) {
        // The position is ignored. The posted event 106 is the type updateCourseData answers by
        // finishing, so registered instances of this page close.
        OttoBus.getInstance().myPost(new MessageEvent(106, ""));
    }
}
