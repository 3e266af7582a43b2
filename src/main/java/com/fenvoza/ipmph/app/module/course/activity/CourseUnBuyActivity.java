/*
 * Shows the detail page of a course the user has not bought. initView reads the course identifiers
 * from the launching intent, builds a one-section recommended list, registers on the Otto bus and
 * sends two presenter requests. showCourseData fills the header, teacher line and HTML summary,
 * and showRecommendCourse fills the list; either reply, or any failure, dismisses the loading
 * dialog. The trial and buy buttons open other activities with the stored identifiers. Bus events
 * 105 reload the page and 106 or 107 close it, while a "loginout" failure goes through the handler
 * to a re-login dialog whose 103 reply refreshes credentials and reloads.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.CommonCourseBean;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.IndexListBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.course.adapter.CourseUnBuyAdapter;
import com.fenvoza.ipmph.app.module.course.presenter.CourseUnBuyContract;
import com.fenvoza.ipmph.app.module.course.presenter.CourseUnBuyPresenter;
import com.fenvoza.ipmph.app.module.freelisten.ui.FreeListenActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：未购买课程详情（简介、名师、热门课程，试听与购买）
 */
public class CourseUnBuyActivity extends BaseMVPActivity<CourseUnBuyContract.ICourseUnBuyPresenter> implements CourseUnBuyContract.ICourseUnBuyView, CourseUnBuyAdapter.HotCourseClick {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.course_unbuy_iv)
    ImageView courseUnbuyIv;
    @BindView(R.id.course_unbuy_name)
    TextView courseUnbuyName;
    @BindView(R.id.course_unbuy_type_name)
    TextView courseUnbuyTypeName;
    @BindView(R.id.course_unbuy_speakers)
    TextView courseUnbuySpeakers;
    @BindView(R.id.course_unbuy_summary_wv)
    WebView courseUnbuySummaryWv;
    @BindView(R.id.course_unbuy_rv)
    RecyclerView courseUnbuyRv;
    @BindView(R.id.course_unbuy_free)
    TextView courseUnbuyFree;
    @BindView(R.id.course_unbuy_buy)
    TextView courseUnbuyBuy;

    /**
     * Read in initView and read again on handler message 103, so requests after a re-login use the
     * new values.
     */
    private String token;
    private String examType;
    /**
     * Filled only through extra(), so each holds the intent string or an empty string, and the
     * "0".equals checks below need no null test.
     */
    private String courseId, courseName, courseType, classId, goodsType, hasPriv, pointCoachFlag, isSynchronize, isFrom;
    /**
     * Holds exactly one section, dataRecommend, and is handed to the adapter; replies update that
     * section in place instead of replacing the list.
     */
    private List<IndexListBean> indexList;
    private IndexListBean dataRecommend;
    private CourseUnBuyAdapter courseUnBuyAdapter;

    @Override
    protected CourseUnBuyContract.ICourseUnBuyPresenter createPresenter() {
        return new CourseUnBuyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_course_unbuy;
    }

    @Override
    public void initView() {
        // Closed by whichever of showCourseData, showRecommendCourse, dataFailed or dataError runs
        // first, so it can disappear before the second request answers.
        showLoadingDialog(true, "");
        token = Config.getValue(this, "token");
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        courseId = extra("courseId");
        courseName = extra("courseName");
        courseType = extra("courseType");
        classId = extra("classId");
        goodsType = extra("goodsType");
        hasPriv = extra("hasPriv");
        pointCoachFlag = extra("pointCoachFlag");
        isSynchronize = extra("isSynchronize");
        isFrom = extra("isFrom");
        titleBar.setTitleText(courseName);
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
        // 已下架的课程不能购买
        if ("0".equals(isSynchronize)) {
            courseUnbuyBuy.setClickable(false);
            courseUnbuyBuy.setBackgroundResource(R.drawable.shape_bg_gray);
        } else {
            courseUnbuyBuy.setBackgroundResource(R.drawable.shape_bg_red);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        courseUnbuyRv.setLayoutManager(manager);
        courseUnbuyRv.setNestedScrollingEnabled(false);
        indexList = new ArrayList<>();
        dataRecommend = new IndexListBean<CourseBean.DataBean>("recommend");
        indexList.add(dataRecommend);
        courseUnBuyAdapter = new CourseUnBuyAdapter(indexList, this);
        courseUnBuyAdapter.setHotCourseClick(this);
        courseUnbuyRv.setAdapter(courseUnBuyAdapter);
        // Registered before the first load, so a 105 event arriving while it runs still causes a
        // reload; the matching unregister is in onDestroy.
        OttoBus.getInstance().register(this);
        loadData();
    }

    /**
     * Returns the named string extra, or an empty string whenever StringUtil.isNull accepts the
     * raw value.
     */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return StringUtil.isNull(value) ? "" : value;
    }

    private void loadData() {
        // The two requests answer independently and each reply writes to its own views, so their
        // arrival order does not matter.
        presenter.getCourseData(token, examType, "0", "10", courseId);
        presenter.getRecommendCourse(token, examType, "0", "3", "", courseId, goodsType);
    }

    @Override
    public void showCourseData(CommonCourseBean commonCourseBean) {
        dismissLoadingDialog();
        CommonCourseBean.DataBean data = commonCourseBean.getData();
        // A reply without data leaves the header as laid out; the loading dialog was already
        // dismissed above.
        if (data == null) {
            return;
        }
        courseUnbuyName.setText(data.getName() + "");
        courseUnbuyTypeName.setText(data.getTypeName() + "");
        // Joins teacher names with "、", so speakers A and B become "A、B"; a null or empty list
        // leaves only the label and colon.
        StringBuilder speakers = new StringBuilder();
        if (data.getSpeakers() != null) {
            for (CommonCourseBean.DataBean.SpeakersBean speaker : data.getSpeakers()) {
                if (speakers.length() > 0) {
                    speakers.append("、");
                }
                speakers.append(speaker.getName());
            }
        }
        courseUnbuySpeakers.setText(getString(R.string.famous_teacher) + "：" + speakers);
        // The same default icon is shown while loading and when loading fails.
        Glide.with(this).load(data.getLogoFile() + "").asBitmap().placeholder(R.mipmap.default_course_icon).error(R.mipmap.default_course_icon).into(courseUnbuyIv);
        // Loads the description as HTML with no base URL, and shows a fixed placeholder text when
        // StringUtil.isEmpty accepts the description.
        courseUnbuySummaryWv.loadDataWithBaseURL(null, StringUtil.isEmpty(data.getDescription()) ? "暂无简介" : data.getDescription(), "text/html", "utf-8", null);
    }

    @Override
    public void showRecommendCourse(CourseBean courseBean) {
        dismissLoadingDialog();
        // Writes into the same bean that was placed in indexList, then redraws the whole adapter.
        dataRecommend.setData(courseBean.getData());
        courseUnBuyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCouponRevieve(BaseBean baseBean) {
        ToastUtil.show(this, baseBean.getMessage());
    }

    @Override
    public void showCouponCheck(BaseBean baseBean) {
        // A coupon-check reply starts the receive request for this course; its answer reaches
        // showCouponRevieve, which only shows the server message.
        presenter.getCouponRecieve(token, courseId);
    }

    @OnClick({R.id.course_unbuy_free, R.id.course_unbuy_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.course_unbuy_free://试听
                startActivity(new Intent(this, FreeListenActivity.class)
                        .putExtra("courseId", courseId)
                        .putExtra("direId", "")
                        .putExtra("courseUnitId", "")
                        .putExtra("unitID", "")
                        .putExtra("classId", classId)
                        .putExtra("activityId", "")
                        .putExtra("PointCoach", pointCoachFlag));
                break;
            case R.id.course_unbuy_buy://购买：班级里的课程买班级，单独的课程买课程
                // Courses inside a class are bought as the class. If classId is "8", the id sent
                // is "8". If classId is "0" or empty and courseId is "55", the id sent is "55".
                String id = StringUtil.isNull(classId) || "0".equals(classId) ? courseId : classId;
                startActivity(new Intent(this, OrderDetailActivity.class)
                        .putExtra("id", id)
                        .putExtra("goodsType", goodsType));
                break;
            default:
                break;
        }
    }

    /**
     * 热门课程的“更多”：发106，首页切到选课，本页关闭
     */
    @Override
    public void courseClickListener(int position) {
        // position is not used; every click posts the same 106 event, and if the bus delivers it
        // back here, updateCourseData also finishes this page.
        OttoBus.getInstance().myPost(new MessageEvent(106, ""));
    }

    @com.squareup.otto.Subscribe
    public void updateCourseData(MessageEvent event) {
        // Ignores events once the page is closing, so a late 105 does not start new requests.
        if (isFinishing() || event == null) {
            return;
        }
        if (event.getType() == 105) {
            loadData();
        } else if (event.getType() == 106 || event.getType() == 107) {
            finishThisActivity();
        }
    }

    @Override
    public void dataFailed(String status, String msg) {
        dismissLoadingDialog();
        // A "loginout" status goes through the handler instead of a toast, which opens the
        // re-login dialog.
        if (TextUtils.equals("loginout", status)) {
            Message message = handler.obtainMessage(102, msg);
            handler.sendMessage(message);
        } else {
            ToastUtil.show(this, msg);
        }
    }

    @Override
    public void dataError(String erromsg) {
        dismissLoadingDialog();
        ToastUtil.show(this, erromsg);
    }

    /**
     * 102 shows the re-login dialog and passes it this handler with 103 as its reply code; 103
     * rereads token and examType and repeats both requests.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 102:
                    ReLoginUtils.init(CourseUnBuyActivity.this).showReLoginDialog((String) message.obj, handler, 103);
                    break;
                case 103:
                    token = Config.getValue(CourseUnBuyActivity.this, "token");
                    examType = IpmphApp.getInstance().getUser_2().getExamType();
                    loadData();
                    break;
            }
            return false;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed page and keep calling
        // updateCourseData.
        OttoBus.getInstance().unregister(this);
    }
}
