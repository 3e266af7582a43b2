/*
 * Shows the page for a course or practice item the user has not bought. It reads the title, course
 * id, course type and goods type from the launching Intent, asks the presenter for the item's
 * details and one page of recommended courses, and fills the header, price, summary and buy button
 * when the presenter calls back. Course type "1" uses the exam-course request and
 * showExamCourseData; any other value uses the practice request and showUnBuyPractice. A
 * "loginout" failure goes through the Handler to a re-login dialog, and its reply (message 103)
 * reloads the token and repeats every request. The activity registers on the Otto bus in initView,
 * unregisters in onDestroy, and closes on event type 106 or 107.
 */
package com.fenvoza.ipmph.app.module.practice.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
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
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.CoursewareBean;
import com.fenvoza.ipmph.app.bean.IndexListBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.course.adapter.CourseWareRecommendAdapter;
import com.fenvoza.ipmph.app.module.home.fragment.utils.ImageSettingUtils;
import com.fenvoza.ipmph.app.module.practice.presenter.PracticeUnBuyContract;
import com.fenvoza.ipmph.app.module.practice.presenter.PracticeUnBuyPresenter;
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 未购买教材页面
 */

public class PracticeUnbuyActivity extends BaseMVPActivity<PracticeUnBuyContract.IPracticeUnBuyPresenter> implements PracticeUnBuyContract.IPracticeUnBuyView, CourseWareRecommendAdapter.CourseClick {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rel_lv_practice_unbuy_iv)
    ImageView relLvPracticeUnbuyIv;
    @BindView(R.id.rel_lv_practice_unbuy_title)
    TextView relLvPracticeUnbuyTitle;
    @BindView(R.id.rel_lv_practice_unbuy_price)
    TextView relLvPracticeUnbuyPrice;
    /**
     * Buy button: clicks reach onClick through the binding, and both detail callbacks set whether
     * it is clickable.
     */
    @BindView(R.id.rel_lv_practice_unbuy_buy)
    TextView relLvPracticeUnbuyBuy;
    @BindView(R.id.rel_lv_practice_unbuy_free)
    TextView relLvPracticeUnbuyFree;
    @BindView(R.id.rel_lv_practice_unbuy_flag)
    TextView relLvPracticeUnbuyFlag;
    @BindView(R.id.rel_lv_practice_unbuy_head)
    RelativeLayout relLvPracticeUnbuyHead;
    @BindView(R.id.practice_unbuy_middle_content_summary_content)
    TextView practiceUnbuyMiddleContentSummaryContent;
    @BindView(R.id.practice_unbuy_middle_content_summary_ll)
    LinearLayout practiceUnbuyMiddleContentSummaryLl;
    @BindView(R.id.module_ac_practice_unbuy_rv)
    RecyclerView moduleAcPracticeUnbuyRv;


    /**
     * Adapter over indexList; clicks on a recommended course come back through courseClick.
     */
    CourseWareRecommendAdapter courseWareRecommendAdapter;
    /**
     * Paging values sent as strings; they are never changed here, so both the first load and the
     * load after re-login ask for page "0" with "3" items.
     */
    int pageIndex = 0, pageSize = 3;
    /**
     * 标题
     */
    String title;
    /**
     * 考试类型
     */
    String examType;
    /**
     * From the Intent; sent with the practice request and passed on to the order page.
     */
    String goodsType;
    /**
     * 课程id
     */
    String courseId;

    /**
     * From the Intent; "1" picks the exam-course request, and the value also picks the default
     * cover image.
     */
    String courseType;
    /**
     * Read at startup and read again after re-login, so the repeated recommendation request
     * carries the new token.
     */
    String token;
    /**
     * 推广产品Id
     */
    String productId = "";
    /**
     * 推广深度
     */
    String productType = "";
    /**
     * List shared with the adapter; it holds only the "recommend" entry added in initData.
     */
    private List<IndexListBean> indexList;
    IndexListBean dataRecommend;
    /**
     * Side length of the square cover image, one third of the display width.
     */
    private int imageWidth;

    @Override
    public void initView() {
        //动态改变图片大小
        WindowManager manage = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = manage.getDefaultDisplay();
        imageWidth = display.getWidth();
        // For example, a 1080 px wide display gives 360, used below as both width and height.
        imageWidth = imageWidth / 3;
        RelativeLayout.LayoutParams paramsi = new RelativeLayout.LayoutParams(imageWidth, imageWidth);
        relLvPracticeUnbuyIv.setLayoutParams(paramsi);

        title = getIntent().getStringExtra("title");
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");
        goodsType = getIntent().getStringExtra("goodsType");
        token = Config.getStringValue(PracticeUnbuyActivity.this, "token");
        titleBar.setTitleText(title);
        // Attach the back handler before the requests go out, so the user can leave while data
        // loads.
        initListener();
        // Only the exact string "1" takes the exam-course path; null or any other value falls to
        // the practice request.
        if ("1".equals(courseType)) {
            presenter.getExamCourseData(examType, courseId);
        } else {
            presenter.getPracticeUnBuy(examType, courseId, goodsType);
        }
        // Creates indexList and dataRecommend and starts the recommendation request;
        // showRecommendCourse writes into dataRecommend, so it needs this step to have run.
        initPageRv();
        // Registered here and unregistered in onDestroy; until then updateCourseData receives bus
        // events.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_practice_unbuy;
    }

    @Override
    protected PracticeUnBuyContract.IPracticeUnBuyPresenter createPresenter() {
        return new PracticeUnBuyPresenter();
    }

    public void initPageRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Lets the list size itself to its content, and turning off nested scrolling keeps its
        // scrolling from being passed to the parent.
        layoutManager.setAutoMeasureEnabled(true);
        moduleAcPracticeUnbuyRv.setLayoutManager(layoutManager);
        moduleAcPracticeUnbuyRv.setNestedScrollingEnabled(false);
        indexList = new ArrayList<>();
        courseWareRecommendAdapter = new CourseWareRecommendAdapter(indexList, PracticeUnbuyActivity.this);
        courseWareRecommendAdapter.setCourseClick(this);
        moduleAcPracticeUnbuyRv.setAdapter(courseWareRecommendAdapter);
        initData();

    }

    public void initData() {
        // A single entry whose data is filled in place later, so the adapter keeps holding the
        // same object.
        dataRecommend = new IndexListBean("recommend");
        indexList.add(dataRecommend);
        // pageIndex and pageSize become "0" and "3"; productId and productType stay empty strings.
        presenter.getRecommendCourse(token, examType, pageIndex + "", pageSize + "",courseType, productId, productType);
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
    public void showUnBuyPractice(CoursewareBean coursewareBean) {
        // Reply to getPracticeUnBuy; every field is read from coursewareBean.getData(), so a null
        // data object throws here.
        String price = coursewareBean.getData().getPrice();
        String logoFils = coursewareBean.getData().getLogoFile();
        String summary = coursewareBean.getData().getDescription();
        String type = coursewareBean.getData().getTypeName();
        relLvPracticeUnbuyTitle.setText(coursewareBean.getData().getName());
        int defaultImage = 0;
        // The same resource serves as placeholder while loading and as the image if the load
        // fails.
        defaultImage = ImageSettingUtils.defaultImageSetting(courseType);
        Glide.with(PracticeUnbuyActivity.this).load(logoFils).
                asBitmap().
                placeholder(defaultImage).
                error(defaultImage).into(relLvPracticeUnbuyIv);
        // For example, price "29.9" shows as "¥ 29.9", with "¥ " in the small style and "29.9" in
        // the big one.
        setBigAndSmallTextShow(price, "¥ ", relLvPracticeUnbuyPrice);
        // A null or empty summary falls back to a fixed text, and the result is parsed as HTML.
        summary = StringUtil.isNull(summary) ? "暂无简介" : summary;
        practiceUnbuyMiddleContentSummaryContent.setText(Html.fromHtml(summary));
        relLvPracticeUnbuyFlag.setText(type);
        // 是否同步
        String isSynchronize = coursewareBean.getData().getIsSynchronize();
        // Only an explicit "0" greys out and disables the button; null, empty or any other value
        // enables it.
        if (StringUtil.isNotNull(isSynchronize) && "0".equals(isSynchronize)) {
            relLvPracticeUnbuyBuy.setClickable(false);
            relLvPracticeUnbuyBuy.setBackgroundResource(R.drawable.shape_bg_gray);
        } else {
            relLvPracticeUnbuyBuy.setClickable(true);
            relLvPracticeUnbuyBuy.setBackgroundResource(R.drawable.shape_bg_red);
        }
    }

    /**
     * 推荐课程承接方法
     *
     * @param courseBean 课程参数
     */
    @Override
    public void showRecommendCourse(CourseBean courseBean) {
        // Replaces the data of the one recommend entry and redraws the whole list.
        dataRecommend.setData(courseBean.getData());
        courseWareRecommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void showExamCourseData(CoursewareBean coursewareBean) {
        // Reply to getExamCourseData; it differs from showUnBuyPractice in three ways: no space
        // after the currency mark, no fallback text for an empty summary, and the summary shown as
        // plain text without HTML parsing.
        String price = coursewareBean.getData().getPrice();
        String logoFil = coursewareBean.getData().getLogoFile();
        String summary = coursewareBean.getData().getDescription();
        String name = coursewareBean.getData().getName();
        String type = coursewareBean.getData().getTypeName();
        relLvPracticeUnbuyTitle.setText(name);
        int defaultImage = 0;
        defaultImage = ImageSettingUtils.defaultImageSetting(courseType);
        Glide.with(PracticeUnbuyActivity.this).load(logoFil).
                asBitmap().
                placeholder(defaultImage).
                error(defaultImage).into(relLvPracticeUnbuyIv);

        setBigAndSmallTextShow(price, "¥", relLvPracticeUnbuyPrice);
        practiceUnbuyMiddleContentSummaryContent.setText(summary);
        relLvPracticeUnbuyFlag.setText(type);
        // 是否同步
        String isSynchronize = coursewareBean.getData().getIsSynchronize();
        if (StringUtil.isNotNull(isSynchronize) && "0".equals(isSynchronize)) {
            relLvPracticeUnbuyBuy.setClickable(false);
            relLvPracticeUnbuyBuy.setBackgroundResource(R.drawable.shape_bg_gray);
        } else {
            relLvPracticeUnbuyBuy.setClickable(true);
            relLvPracticeUnbuyBuy.setBackgroundResource(R.drawable.shape_bg_red);
        }

    }

    @Override
    public void dataFailed(String source, String msg) {
        // The message is always sent. For source "loginout" it carries what 102 and the text for
        // the re-login dialog. Otherwise the text is toasted and the message goes out with what 0,
        // which no case of the switch handles.
        Message message = handler.obtainMessage();
        message.obj = msg;
        if (TextUtils.equals("loginout", source)) {
            message.what = 102;
        } else {
            ToastUtil.show(PracticeUnbuyActivity.this, msg);
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String msg) {
        ToastUtil.show(PracticeUnbuyActivity.this, msg);
    }

    /**
     * Built as a field initialiser, so it runs on the looper of the thread that creates the
     * activity.
     */
    private android.os.Handler handler = new android.os.Handler(new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    String message = (String) msg.obj;
                    // Passes this handler and code 103 so the dialog can post back here once login
                    // completes.
                    ReLoginUtils.init(PracticeUnbuyActivity.this).showReLoginDialog(message, handler, 103);
                    break;
                case 103:
                    // Token re-read before the repeated requests so the recommendation call uses
                    // the new login's value.
                    token = Config.getValue(PracticeUnbuyActivity.this, "token");
                    if ("1".equals(courseType)) {
                        presenter.getExamCourseData(examType, courseId);
                    } else {
                        presenter.getPracticeUnBuy(examType, courseId, goodsType);
                    }
                    presenter.getRecommendCourse(token, examType, pageIndex + "", pageSize + "",courseType, productId, productType);
                    break;
            }
            // Returning false hands the message on to Handler.handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    /**
     * @param priceString 要改变大小的文本
     * @param mark        单位符号
     * @param textView    要显示的控件
     */
    private void setBigAndSmallTextShow(String priceString, String mark, TextView textView) {
        // The mark comes first, so the spans split at mark.length(): small style for the mark, big
        // style for the rest.
        String price = mark + priceString;
        SpannableString spannableString = new SpannableString(price);
        //小的风格
        TextAppearanceSpan small = new TextAppearanceSpan(PracticeUnbuyActivity.this, R.style.tv_home_small_red);
        //大的风格
        TextAppearanceSpan big = new TextAppearanceSpan(PracticeUnbuyActivity.this, R.style.tv_home_big_red);
        //单位、符号
        spannableString.setSpan(small, 0, mark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //价格
        spannableString.setSpan(big, mark.length(), price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The SPANNABLE buffer type keeps the two spans on the text in the view.
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @OnClick({R.id.rel_lv_practice_unbuy_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_lv_practice_unbuy_buy:
                // Opens the order page with the course id under key "id" and the goods type.
                startActivity(new Intent(PracticeUnbuyActivity.this, OrderDetailActivity.class)
                        .putExtra("id", courseId)
                        .putExtra("goodsType", goodsType));
                break;
        }
    }

    /**
     * 课程点击回调方法
     *
     * @param id position
     */
    @Override
    public void courseClick(int id) {
        // The position is not used; event 106 also reaches this activity's own updateCourseData,
        // so clicking a recommendation closes this page.
        OttoBus.getInstance().myPost(new MessageEvent(106, ""));
    }


    @Subscribe
    public void updateCourseData(MessageEvent event) {
        // Ignores events once the activity is finishing, so finishThisActivity does not run a
        // second time.
        if (isFinishing()) {
            return;
        }
        if (event == null) {
            return;
        }
        int type = event.getType();
        // 106 comes from courseClick; 107 has the same effect of closing this page.
        if (type == 106 || type == 107) {
            finishThisActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super so no bus event reaches the activity once it is destroyed.
        OttoBus.getInstance().unregister(this);
    }
}
