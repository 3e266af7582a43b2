/*
 * Shows the details of one wrongly answered question. initView reads the user name and the
 * QUESTION_ID and ZHB_ID intent extras, sets up the WebViews and the list, then initData checks
 * the network and asks the presenter for the details. The presenter callbacks never touch views
 * themselves: they wrap the result in a Message for the handler. The handler fills the text
 * fields, picks a TextView or a WebView for each rich-text part, and loads the answer records
 * parsed from JSON into the list. Failures show a toast, or a re-login dialog for the logged-out
 * code.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.common.widget.ListViewForScrollView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ErrorQuestionAnswersBean;
import com.fenvoza.ipmph.app.bean.ErrorQuestionDetailsBean;
import com.fenvoza.ipmph.app.module.question.adapter.ErrQuestionFromAdapter;
import com.fenvoza.ipmph.app.module.question.presenter.MyWrongContract;
import com.fenvoza.ipmph.app.module.question.presenter.MyWrongPresenter;
import com.fenvoza.ipmph.app.utils.ActivityUtils;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;

/**
 *
 * 错题详情界面
 *
 */

public class MyErrQuestionInfoActivity extends BaseMVPActivity<MyWrongContract.IMyWrongPresenter> implements MyWrongContract.IMyWrongView {

    //取消按钮
    @BindView(R.id.layout_my_errquestion_info_cancel)
    Button btnBack;
    //题号
    @BindView(R.id.textview_layout_my_errquestion_info_id)
    TextView tvQuestionID;
    //学科
    @BindView(R.id.textview_layout_my_errquestion_info_xk)
    TextView tvDiscipline;
    //考试类型
    @BindView(R.id.textview_layout_my_errquestion_info_kslx)
    TextView tvExamType;
    //单元
    @BindView(R.id.textview_layout_my_errquestion_info_dy)
    TextView tvUnit;
    //主题（父题）
    @BindView(R.id.textview_layout_my_errquestion_info_zttg)
    TextView tvFatherTitle;
    @BindView(R.id.wb_layout_my_errquestion_info_zttg)
    WebView wbFatherTitle;
    //主题（小题）
    @BindView(R.id.textview_layout_my_errquestion_info_xttg)
    TextView tvChildTitle;
    @BindView(R.id.wb_layout_my_errquestion_info_xttg)
    WebView wbChildTitle;
    //选项
    @BindView(R.id.textview_layout_my_errquestion_info_options)
    TextView tvOptions;
    @BindView(R.id.wb_layout_my_errquestion_info_options)
    WebView wbOptions;
    //当前答案
    @BindView(R.id.textview_layout_my_errquestion_info_currentanswer)
    TextView tvCurrentAnswer;
    //解释
    @BindView(R.id.textview_layout_my_errquestion_info_explorer)
    TextView tvExplorer;
    @BindView(R.id.wb_layout_my_errquestion_info_explorer)
    WebView wbExplorer;
    //错误次数
    @BindView(R.id.textview_layout_my_errquestion_info_errcount)
    TextView tvErrCounts;

    //listview
    @BindView(R.id.listview_layout_my_errquestion_info)
    ListViewForScrollView listView;
    /**
     * Starts as an empty list in initView so the adapter is built with a non-null list; on success
     * it is replaced by the records parsed with Gson.
     */
    private List<ErrorQuestionAnswersBean> dataTable;
    private ErrQuestionFromAdapter adapter;
    //最外围scrollview
    @BindView(R.id.scrollview_layout_my_errquestion_info)
    ScrollView scrollView;

    @BindView(R.id.layout_my_errquestion_info_title)
    TextView layoutMyErrquestionInfoTitle;

    /**
     * Request keys set in initView and sent to the presenter in initData; the two extras are null
     * when the intent lacks them.
     */
    private String questionID;
    private String userName;
    private String zhbID;
    /**
     * Holds the settings of wbOptions only, so setImageView can shrink the option text; the other
     * WebView settings come from setWebViewSetting.
     */
    private WebSettings settings;

    /**
     * Message what-codes posted by the presenter callbacks; CODE_TO_LOGIN is only handed on to the
     * re-login dialog.
     */
    private final int CODE_SUCCESS = 100;
    private final int CODE_FAILED = 101;
    private final int CODE_OUT_LOGIN = 102;
    private final int CODE_TO_LOGIN = 103;
    @BindView(R.id.my_errquestion_info_ans_webview_v2)
    WebView myErrquestionInfoAnsWebviewV2;


    /**
     * Created during field initialisation on the main thread, so the no-argument Handler binds to
     * the main looper. handleMessage therefore runs where views may be changed, whichever thread
     * the presenter callbacks run on.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_SUCCESS:
                    dismissLoadingDialog();
                    ErrorQuestionDetailsBean bean = (ErrorQuestionDetailsBean) msg.obj;
                    // Each null or empty field becomes an empty string, so setText never receives
                    // null.
                    String qid = TextUtils.isEmpty(bean.getQID()) ? "" : bean.getQID();
                    tvQuestionID.setText(qid);

                    String xk = TextUtils.isEmpty(bean.getXk()) ? "" : bean.getXk();
                    tvDiscipline.setText(xk);

                    String kslx = TextUtils.isEmpty(bean.getKslx()) ? "" : bean.getKslx();
                    tvExamType.setText(kslx);

                    String dy = TextUtils.isEmpty(bean.getDy()) ? "" : bean.getDy();
                    tvUnit.setText(dy);

                    String zttg = TextUtils.isEmpty(bean.getPTitle()) ? "" : bean.getPTitle();
                    // Non-empty rich text goes through setImageView, which chooses between the
                    // TextView and the WebView. An empty value only clears the TextView and leaves
                    // visibility as it was, so after initView the WebView stays hidden.
                    if (!TextUtils.isEmpty(zttg)) {
                        setImageView(0, zttg);
                    } else {
                        tvFatherTitle.setText(zttg);
                    }

                    String xttg = TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle();
                    if (!TextUtils.isEmpty(xttg)) {
                        setImageView(1, xttg);
                    } else {
                        tvChildTitle.setText(xttg);
                    }

                    String option = TextUtils.isEmpty(bean.getOptions()) ? "" : bean.getOptions();
                    if (!TextUtils.isEmpty(option)) {
                        setImageView(2, option);
                    } else {
                        tvOptions.setText(option);
                    }

                    String ex = TextUtils.isEmpty(bean.getExplainInfo()) ? "" : bean.getExplainInfo();
                    if (!TextUtils.isEmpty(ex)) {
                        setImageView(3, ex);
                    } else {
                        tvExplorer.setText(ex);
                    }

                    //错题答案

                    String myAnswer = TextUtils.isEmpty(bean.getAnswer()) ? "" : bean.getAnswer();


                    // The check runs on the raw answer, which is not unescaped. For example, "<img
                    // src=a.png>" goes to the answer WebView with images capped at 95% width,
                    // while "&lt;img src=a.png&gt;" stays as plain text in the TextView.
                    if (myAnswer.contains("<img")) {
                        tvCurrentAnswer.setVisibility(View.GONE);
                        myErrquestionInfoAnsWebviewV2.setVisibility(View.VISIBLE);

                        String url2 = "<html>" + myAnswer + "<style>img{max-width:95%;height:auto}</style><html>";

                        myErrquestionInfoAnsWebviewV2.clearCache(true);
                        myErrquestionInfoAnsWebviewV2.loadDataWithBaseURL("", url2, "text/html", "UTF-8", "");

                    } else {
                        tvCurrentAnswer.setVisibility(View.VISIBLE);
                        myErrquestionInfoAnsWebviewV2.setVisibility(View.GONE);

                        tvCurrentAnswer.setText(myAnswer);
                    }


                    String errCounts = TextUtils.isEmpty("" + bean.getWrongCounts()) ? "" : bean.getWrongCounts() + "";
                    tvErrCounts.setText(errCounts);

                    // data holds the answer records as a JSON array string. The JSONArray parse
                    // throws on anything that is not a JSON array, which skips Gson and leaves the
                    // list and adapter unchanged. Exceptions here are only printed, so the rest of
                    // the screen still shows.
                    String data = "";
                    try {
                        data = bean.getData();
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<ErrorQuestionAnswersBean>>() {
                        }.getType();
                        JSONArray json = new JSONArray(data);
                        dataTable = gson.fromJson(data, type);
                        adapter.setDataAndNotify(dataTable);
                        // Comes after setDataAndNotify so the height is worked out from the new
                        // rows.
                        ActivityUtils.setListViewHeightBasedOnChildren(listView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Scrolls back to the top once every section has its content.
                    ActivityUtils.setScrollViewToTop(scrollView);
                    break;

                case CODE_FAILED://操作失败
                    dismissLoadingDialog();
                    String mess = (String) msg.obj;
                    ToastUtil.show(MyErrQuestionInfoActivity.this, mess);
                    break;

                case CODE_OUT_LOGIN://退出登录
                    dismissLoadingDialog();
                    String result = (String) msg.obj;
                    ReLoginUtils.init(MyErrQuestionInfoActivity.this).showReLoginDialog(result, handler, CODE_TO_LOGIN);
                    break;
            }
        }
    };

    @Override
    public void dataFailed(String errorCode, String result) {

        Message message = handler.obtainMessage();
        message.obj = result;
        // Only the error code "loginout" leads to the re-login dialog; every other code shows
        // result as a toast.
        if (TextUtils.equals("loginout", errorCode)) {
            message.what = CODE_OUT_LOGIN;
        } else {
            message.what = CODE_FAILED;
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String result) {
        // Errors without a code always take the toast path.
        Message message = handler.obtainMessage();
        message.obj = result;
        message.what = CODE_FAILED;
        handler.sendMessage(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. initView reads wbOptions and the other views, so it relies
        // on this binding having happened.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_errorquestion_details;
    }

    @Override
    protected MyWrongContract.IMyWrongPresenter createPresenter() {
        return new MyWrongPresenter();
    }

    @Override
    public void initView() {
        // Reads the user from the app singleton; together with the two extras it forms the details
        // request.
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        questionID = this.getIntent().getStringExtra("QUESTION_ID");
        zhbID = this.getIntent().getStringExtra("ZHB_ID");
        settings = wbOptions.getSettings();

        dataTable = new ArrayList<>();

        this.setWebViewSetting(wbFatherTitle);
        this.setWebViewSetting(wbChildTitle);
        this.setWebViewSetting(wbOptions);
        this.setWebViewSetting(wbExplorer);

        // All four rich-text WebViews start hidden; setImageView shows one only when its content
        // calls for it.
        wbFatherTitle.setVisibility(View.GONE);
        wbChildTitle.setVisibility(View.GONE);
        wbOptions.setVisibility(View.GONE);
        wbExplorer.setVisibility(View.GONE);

        // The list only displays records, so it is disabled and its rows take no input.
        listView.setEnabled(false);
        ActivityUtils.setScrollViewToTop(scrollView);

        adapter = new ErrQuestionFromAdapter(this, dataTable, R.layout.item_err_question_from);
        listView.setAdapter(adapter);
        ActivityUtils.setListViewHeightBasedOnChildren(listView);


        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last, after the adapter exists, because the success message calls
        // adapter.setDataAndNotify.
        initData();
    }

    private void initData() {
        // When offline the request is never sent, and the dialog's button closes the screen.
        if (!OthersUtils.isNetWorkConnected(this)) {
            showNetOutDialog("网络不给力，请检查网络设置");
            return;
        }
        // Each handler case dismisses this dialog, whether the request succeeds, fails or needs
        // login.
        showLoadingDialog(true, "");

        presenter.getDetailsData(userName, zhbID, questionID);
    }

    @Override
    public void afterDownloadPaper(boolean result) {
    }

    @Override
    public void getMyWrongData(BaseBean<String> result) {
    }

    @Override
    public void getWrongPagerData(BaseBean<String> result) {
    }

    @Override
    public void showDetailsData(ErrorQuestionDetailsBean bean) {
        // Posts the bean to the handler, where CODE_SUCCESS fills the views on the main thread.
        Message message = handler.obtainMessage();

        message.obj = bean;
        message.what = CODE_SUCCESS;
        handler.sendMessage(message);
    }

    /**
     * Gives every rich-text WebView the same setup: JavaScript on, UTF-8 text and a single-column
     * layout. Its own scrollbars are off because the outer ScrollView does the scrolling.
     */
    private void setWebViewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }

    /**
     * Flag picks the field: 0 parent title, 1 child title, 2 options, 3 explanation. Content is
     * HTML-unescaped first, so "&lt;img" becomes "<img" and matches the tag check below.
     */
    private void setImageView(int flag, String data) {
        //对数据进行转义处理
        data = StringEscapeUtils.unescapeHtml4(data);
        // Flag 0 is the parent title, 1 the child title, 2 the options and 3 the explanation. The
        // data has already been HTML-unescaped, so "&lt;img" now reads "<img" and matches the
        // checks below.
        switch (flag) {
            case 0:
                // indexOf matches "img" anywhere in the markup. When it matches, the WebView
                // renders the content; otherwise Html.fromHtml turns it into styled text for the
                // TextView.
                if (data.indexOf("img") != -1) {
                    tvFatherTitle.setVisibility(View.GONE);
                    wbFatherTitle.setVisibility(View.VISIBLE);
                    wbFatherTitle.clearCache(true);
                    wbFatherTitle.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
                } else {
                    tvFatherTitle.setVisibility(View.VISIBLE);
                    wbFatherTitle.setVisibility(View.GONE);
                    tvFatherTitle.setText(Html.fromHtml(data));
                }
                break;
            case 1:
                // The child title also sends video content to the WebView, since Html.fromHtml in
                // a TextView has no way to play it.
                if (data.indexOf("img") != -1 || data.indexOf("video") != -1) {
                    tvChildTitle.setVisibility(View.GONE);
                    wbChildTitle.setVisibility(View.VISIBLE);
                    wbChildTitle.clearCache(true);
                    wbChildTitle.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
                } else {
                    tvChildTitle.setVisibility(View.VISIBLE);
                    wbChildTitle.setVisibility(View.GONE);
                    tvChildTitle.setText(Html.fromHtml(data));
                }
                break;
            case 2:
                // Options always go to the WebView. Without images the text size is set to SMALLER
                // on wbOptions' settings, and that size stays in effect for later loads.
                if (data.indexOf("img") != -1) {
                    tvOptions.setVisibility(View.GONE);
                    wbOptions.setVisibility(View.VISIBLE);
                    wbOptions.clearCache(true);
                    wbOptions.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
                } else {
                    tvOptions.setVisibility(View.GONE);
                    wbOptions.setVisibility(View.VISIBLE);
                    wbOptions.clearCache(true);
                    settings.setTextSize(WebSettings.TextSize.SMALLER);
                    wbOptions.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
                }
                break;
            case 3:
                if (data.indexOf("img") != -1) {
                    tvExplorer.setVisibility(View.GONE);
                    wbExplorer.setVisibility(View.VISIBLE);
                    wbExplorer.clearCache(true);
                    wbExplorer.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");

                } else {
                    tvExplorer.setVisibility(View.VISIBLE);
                    wbExplorer.setVisibility(View.GONE);
                    tvExplorer.setText(Html.fromHtml(data));
                }
                break;
        }
    }

    /**
     * 展示无网络提示框
     *
     * @param content
     */
    private void showNetOutDialog(String content) {
        // The single button closes the screen, so an offline user leaves without any request being
        // made.
        DialogUtils.showOneButtonDialog(this, "提示", content, "知道了", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int which) {
                finishThisActivity();
            }
        });
    }

}
