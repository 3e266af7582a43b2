/*
 * Shows one small-class learning report: initView reads the report id, name and class id from the
 * intent, builds both lists and sends two presenter requests at once. The presenter answers
 * through showClassReportDetail, which fills the comment, greeting, micro-lesson and
 * wrong-question shortcuts and the course and paper lists. It also answers through
 * showUserRanking, which sets the rank text and draws the ranking percentages as a line chart.
 * Failures come back through dataFailed or dataError; a logout-type failure goes through the
 * handler to a re-login dialog, and code 103 on that handler re-reads the token and repeats both
 * requests.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ActivityReportDetailBean;
import com.fenvoza.ipmph.app.bean.ActivityReportRankingBean;
import com.fenvoza.ipmph.app.module.main.adapter.ReportCourseAdapter;
import com.fenvoza.ipmph.app.module.main.adapter.ReportPaperAdapter;
import com.fenvoza.ipmph.app.module.main.presenter.ClassReportDetailContract;
import com.fenvoza.ipmph.app.module.main.presenter.ClassReportDetailPresenter;
import com.fenvoza.ipmph.app.module.point.ui.MicroPointActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyWrongQuestionActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.LineMarkerView;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/*
* 小班服务--学习报告详情
* */
public class ClassReportDetailActivity extends BaseMVPActivity<ClassReportDetailContract.IClassReportDetailPresenter> implements ClassReportDetailContract.IClassReportDetaiView, OnChartValueSelectedListener {
    @BindView(R.id.title_bar_ll)
    LinearLayout titleBarLl;
    //头部标题
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    //标题
    @BindView(R.id.icClassDetailTitle)
    TextView icClassDetailTitle;
    //计划学习
    @BindView(R.id.icClassDetailPlan)
    TextView icClassDetailPlan;
    //学习时间
    @BindView(R.id.icClassDetailTime)
    TextView icClassDetailTime;
    @BindView(R.id.courseLearnRv)
    RecyclerView courseLearnRv;
    @BindView(R.id.paperLearnRv)
    RecyclerView paperLearnRv;
    //微课摘要
    @BindView(R.id.microLearnTv)
    TextView microLearnTv;
    //微课学习 微课名称
    @BindView(R.id.microLearnName)
    TextView microLearnName;
    //错题复习摘要
    @BindView(R.id.recentErrorTv)
    TextView recentErrorTv;
    //错题复习 试卷名称  计划前期试卷
    @BindView(R.id.recentErrorName)
    TextView recentErrorName;

    /**
     * planId starts empty, but initView replaces it with the intent extra, which is null when that
     * extra is absent.
     */
    String planId = "", token;
    @BindView(R.id.lineChart1)
    LineChart lineChart1;//图表
    @BindView(R.id.userRankTv)
    TextView userRankTv;//用户排名
    @BindView(R.id.icLLCourseLearn)
    LinearLayout icLLCourseLearn;//课程布局
    @BindView(R.id.icLLPaperLearn)
    LinearLayout icLLPaperLearn;//试卷布局
    @BindView(R.id.icLLMicroPoint)
    LinearLayout icLLMicroPoint;//微课学习布局
    @BindView(R.id.comment)
    TextView comment;//评语
    @BindView(R.id.icLLMicroError)
    LinearLayout icLLMicroError;//错题

    /**
     * Chart x value j is position j in this list; the axis formatter reads labels from it by that
     * position.
     */
    List<ActivityReportRankingBean> mReportList; //报告
    List<ActivityReportDetailBean.DataBean.CourseBean> mCourseList; //课程
    List<ActivityReportDetailBean.DataBean.PaperBean> mPaperList; //试卷
    ReportCourseAdapter reportCourseAdapter; //课程
    ReportPaperAdapter reportPaperAdapter; //试卷
    /**
     * Read from the intent in initView; reportId and smallClassId are sent with the requests.
     */
    String reportId, reportName, smallClassId;


    /**
     * Code 102 carries the failure text and opens the re-login dialog, handing it this handler and
     * code 103. Code 103 re-reads the saved token and repeats both requests. Any other code, such
     * as the default 0 left by dataFailed for ordinary failures, matches no case.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message message) {
            switch (message.what) {
                case 102:
                    String msg = (String) message.obj;
                    ReLoginUtils.init(ClassReportDetailActivity.this).showReLoginDialog(msg, handler, 103);
                    break;
                case 103:
                    token = Config.getValue(ClassReportDetailActivity.this, "token");
                    getClassReportDetail();
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.ac_class_report_detail;
    }

    @Override
    protected ClassReportDetailContract.IClassReportDetailPresenter createPresenter() {
        return new ClassReportDetailPresenter();
    }

    @Override
    public void initView() {
        // The steps run in this order: the title and extras first, then the two init methods, then
        // the requests. The init methods create the lists and adapters that the response callbacks
        // write into.
        initTitleBar();
        token = Config.getStringValue(this, "token");
        reportId = getIntent().getStringExtra("reportId");
        reportName = getIntent().getStringExtra("reportName");
        smallClassId = getIntent().getStringExtra("smallClassId");
        planId = getIntent().getStringExtra("planId");

        icClassDetailTitle.setText(reportName);
        // This screen never shows the time line.
        icClassDetailTime.setVisibility(View.GONE);

        initCourseRv();
        initPaperRv();
        getClassReportDetail();
    }

    public void initTitleBar() {
        titleBar.setTitleText(getResources().getString(R.string.class_service));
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

    //初始化课程列表
    public void initCourseRv() {
        // mReportList is created here as well, so the ranking callback depends on initCourseRv
        // having run first.
        mReportList = new ArrayList<>();
        mCourseList = new ArrayList<>();
        courseLearnRv.setLayoutManager(new LinearLayoutManager(this));
        reportCourseAdapter = new ReportCourseAdapter(this, mCourseList);
        courseLearnRv.setAdapter(reportCourseAdapter);
    }

    //初始化试卷列表
    public void initPaperRv() {
        mPaperList = new ArrayList<>();
        paperLearnRv.setLayoutManager(new LinearLayoutManager(this));
        reportPaperAdapter = new ReportPaperAdapter(this, mPaperList);
        paperLearnRv.setAdapter(reportPaperAdapter);
    }

    /**
     * Both requests share one loading dialog. showClassReportDetail, dataFailed or dataError
     * dismisses it; the ranking response does not.
     */
    public void getClassReportDetail() {
        showLoadingDialog(true, "");
        presenter.getClassReportDetail(token, reportId);
        presenter.getUserRanking(token, smallClassId, reportId);//获取用户排名
    }

    /**
     * Runs each time ranking data arrives. It reads mReportList for the label count and labels, so
     * it is called only after that list is refilled.
     */
    public void initLineChart() {
        lineChart1.getDescription().setEnabled(false);
        lineChart1.setNoDataText("暂无相关数据");
        lineChart1.setTouchEnabled(true);
        lineChart1.setOnChartValueSelectedListener(this);
        lineChart1.setDrawGridBackground(false);
        //设置marker
        LineMarkerView mv = new LineMarkerView(this);
        mv.setChartView(lineChart1); // 为了绑定
        lineChart1.setMarker(mv); // 设置自己的 marker view
        // enable scaling and dragging
        lineChart1.setDragEnabled(true);
        lineChart1.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        lineChart1.setPinchZoom(true);
        lineChart1.setPinchZoom(true);
        //只支持X轴拖动
        lineChart1.setDragYEnabled(false);
        lineChart1.setScaleYEnabled(false);
        // With scaling off on both axes, horizontal dragging is the only way left to move through
        // the points.
        lineChart1.setScaleXEnabled(false);

        XAxis xAxis = lineChart1.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setTextColor(Color.BLACK);
        // Forcing the label count to the number of reports gives one label per point. For example,
        // 6 reports give 6 evenly placed labels from 0 to 5.
        xAxis.setLabelCount(mReportList.size(), true);
        xAxis.setGranularityEnabled(false);
        xAxis.setLabelRotationAngle(60);//旋转
        xAxis.setAxisMinimum(0);
        //x轴显示最小值1
        xAxis.setGranularity(1.0f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A label shows only when rounding and truncating give the same in-range index.
                // With 3 reports, 2.3 gives index 2 and its statistic time; 1.5 rounds to 2 but
                // truncates to 1, so it is blank; -1 or 3 is blank too.
                int v = Math.round(value);
                if (v < 0 || v >= mReportList.size() || v != (int) value || (int) value >= mReportList.size()) {
                    return "";
                }
                return mReportList.get((int) value).getStatisticTime();

            }
        });
        YAxis leftAxis = lineChart1.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        lineChart1.getAxisRight().setEnabled(false);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(false);
        // Ranking percentages use a fixed 0 to 100 scale, whatever range the data covers.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setSpaceMax(20f);
        leftAxis.setGranularity(1.0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        lineChart1.animateX(1500);

        Legend l = lineChart1.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setDrawInside(false);
        l.setTextColor(Color.BLUE);
        // The legend draws no shape, and the data set label passed in is empty.
        l.setForm(Legend.LegendForm.NONE);

    }

    /**
     * Builds the one data set the chart uses: a smoothed bezier line in the given colour with no
     * circles and no value text. A dashed highlight line appears at a selected point.
     */
    private LineDataSet lineData(ArrayList<Entry> values, String label, int color) {
        LineDataSet d1 = new LineDataSet(values, label + "");
        d1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        d1.setDrawIcons(false);
        d1.setColor(color);
        d1.setCircleColor(color);
        // line thickness and point size
        d1.setLineWidth(2f);
        d1.setCircleRadius(3f);

        // draw points as solid circles
        d1.setDrawCircleHole(false);

        // customize legend entry
        d1.setFormLineWidth(1f);
        d1.setFormSize(15.f);
        //关闭展示字体点击每一个点的值
        d1.setDrawValues(false);
        d1.setDrawCircles(false);
        //展示单击线条的坐标线
        d1.enableDashedHighlightLine(10f, 10f, 0f);
        return d1;
    }

    @Override
    public void showClassReportDetail(ActivityReportDetailBean bean) {
        dismissLoadingDialog();
        // bean.getData() is read without a null check, so every successful response must carry
        // data.
        if (StringUtil.isNotEmpty(bean.getData().getComment())) {
            comment.setVisibility(View.VISIBLE);
            comment.setText("评语：" + bean.getData().getComment());
        } else {
            comment.setVisibility(View.GONE);
        }
//计划学习
        icClassDetailPlan.setText("亲爱的" + bean.getData().getUserName() + "学员，您本月的学习成果如下：");
//微课学习
        if ("1".equals(bean.getData().getHaveMicro())) {
            icLLMicroPoint.setVisibility(View.VISIBLE);
            microLearnTv.setText(Html.fromHtml("查看<br>微课"));
        } else {
            icLLMicroPoint.setVisibility(View.GONE);
        }
        if ("1".equals(bean.getData().getHaveErrorQuesiton())) {
            icLLMicroError.setVisibility(View.VISIBLE);
            recentErrorTv.setText(Html.fromHtml("错题<br>重做"));
        } else {
            icLLMicroError.setVisibility(View.GONE);
        }
//课程
        if (bean.getData().getCourse() != null) {
            mCourseList.clear();
            mCourseList.addAll(bean.getData().getCourse());
            reportCourseAdapter.notifyDataSetChanged();
            icLLCourseLearn.setVisibility(View.VISIBLE);
        } else {
            icLLCourseLearn.setVisibility(View.GONE);
        }
//试卷
        if (bean.getData().getPaper() != null) {
            icLLPaperLearn.setVisibility(View.VISIBLE);
            mPaperList.clear();
            mPaperList.addAll(bean.getData().getPaper());
            reportPaperAdapter.notifyDataSetChanged();
        } else {
            icLLPaperLearn.setVisibility(View.GONE);
        }
    }

    //用户排名
    @Override
    public void showUserRanking(BaseBean<List<ActivityReportRankingBean>> bean) {
        // Null or empty ranking data returns early and leaves the list, chart and rank text as
        // they were.
        if (bean.getData() == null || bean.getData().size() == 0) {
            return;
        }
        mReportList.clear();
        for (int i = 0; i < bean.getData().size(); i++) {
            mReportList.add(bean.getData().get(i));
            // The rank text comes from an entry flagged "Y" that has a non-empty message. If
            // several entries match, the last one wins; if none match, the text stays unchanged.
            if ("Y".equals(bean.getData().get(i).getIsCurrentDate())) {
                if (StringUtil.isNotEmpty(bean.getData().get(i).getMessage())) {
                    userRankTv.setText(bean.getData().get(i).getMessage() + "");
                }
            }
        }

        initLineChart();
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int j = 0; j < mReportList.size(); j++) {
            // Each point takes its list position as x and its ranking percent as y, and carries
            // its bean for the marker. For example, a third entry with "75.5" becomes (2, 75.5).
            // The percent must parse as a float, or parseFloat throws NumberFormatException.
            Entry v1e1 = new Entry(j, Float.parseFloat(mReportList.get(j).getRankingPercent()), mReportList.get(j));
            values1.add(v1e1);
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineData(values1, "", getResources().getColor(R.color.c_2D7AD1)));
        LineData data = new LineData(dataSets);
        // setData replaces any earlier data, so a repeated response shows only the latest
        // rankings.
        lineChart1.setData(data);
    }

    @Override
    public void dataFailed(String type, String msg) {
        dismissLoadingDialog();
        // A logout-type failure goes to the handler as code 102 with its text. Any other failure
        // is shown as a toast, and its message still goes to the handler with code 0.
        android.os.Message message = handler.obtainMessage();
        message.obj = msg;
        if (TextUtils.equals("loginout",type)) {
            message.what = 102;
        } else {
            ToastUtil.show(ClassReportDetailActivity.this, msg);
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String msg) {
        // Unlike dataFailed, this path only shows the text and never offers re-login.
        dismissLoadingDialog();
        ToastUtil.show(ClassReportDetailActivity.this, msg);
    }

    @OnClick({R.id.microLearnTv, R.id.recentErrorTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.microLearnTv://微课学习摘要
                // The micro-lesson screen receives the report id and a source tag; the
                // wrong-question screen opens with no extras.
                startActivity(new Intent(ClassReportDetailActivity.this, MicroPointActivity.class).putExtra("reportId", reportId).putExtra("from","rePortDetail"));
                break;
            case R.id.recentErrorTv://最近错题摘要
                startActivity(new Intent(ClassReportDetailActivity.this, MyWrongQuestionActivity.class));
                break;
        }
    }

    /**
     * The marker view set in initLineChart shows the selected point; these two callbacks add
     * nothing to that.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {

    }
}
