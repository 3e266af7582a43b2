/*
 * Builds and submits a personal wrong-question paper. onCreate finds the views, attaches
 * listeners, creates the message handler and sets up two hint-wrapped spinners, then loads exam
 * types on a background thread. requestData and submitCreatePaper each make a blocking HTTP
 * request to the same endpoint with a JSON payload, and pass results to the UI only through
 * handler messages whose what values are the MSG_ constants. Failures go through retryRequest or
 * onRequestFailed, which post a waiting message, a retry message delayed 10 seconds, or a give-up
 * message. Question selections come back in onActivityResult as a boolean array that
 * buildSelectedKeys turns into the IDS list read by submitCreatePaper.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvoza.android.net.HttpUtil;
import com.fenvoza.framework.collection.ParamMap;
import com.fenvoza.framework.data.CoursewareList;
import com.fenvoza.framework.data.DataListParser;
import com.fenvoza.framework.data.Record;
import com.fenvoza.framework.util.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.UserPrefs;
import com.fenvoza.ipmph.app.adapter.HintSpinnerAdapter;
import com.fenvoza.ipmph.app.adapter.SpinnerDataAdapter;
import com.fenvoza.ipmph.app.utils.AppUtil;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成我的错题试卷的Acitivity。
 */
public class MakeMyErrPaperAvtivity extends Activity {
    /**
     * Message codes that carry a finished result; the three list messages carry a CoursewareList
     * in obj, and MSG_PAPER_CREATED carries nothing.
     */
    private static final int MSG_EXAM_TYPES = 1;
    private static final int MSG_XK_DISCIPLINES = 2;
    private static final int MSG_DY_DISCIPLINES = 3;
    private static final int MSG_PAPER_CREATED = 4;

    /**
     * Codes for waiting, retrying and giving up; MSG_RETRY_XK and MSG_RETRY_DY carry the course id
     * in obj so the same discipline request can be sent again.
     */
    private static final int MSG_RETRY_WAIT = 5;
    private static final int MSG_RETRY_EXAM_TYPES = 7;
    private static final int MSG_RETRY_XK = 8;
    private static final int MSG_RETRY_DY = 9;
    private static final int MSG_GIVE_UP = 16;

    /**
     * Request codes passed to requestData; they choose the JSON payload and which success message
     * is posted, and never travel as message codes themselves.
     */
    private static final int REQUEST_EXAM_TYPES = 1001;
    private static final int REQUEST_XK_DISCIPLINES = 1002;
    private static final int REQUEST_DY_DISCIPLINES = 1003;

    SpinnerDataAdapter examTypeAdapter;
    SpinnerDataAdapter disciplineAdapter;

    Spinner examTypeSpinner;
    Spinner disciplineSpinner;

    private TextView headRightText;
    private ImageButton headLeftButton;

    private String userName;

    CoursewareList examTypeList;
    CoursewareList disciplineList;

    EditText paperNameEdit;
    EditText questionCountEdit;
    ImageButton examTypeButton;
    ImageButton disciplineButton;

    ProgressBar examTypeProgress;
    ProgressBar disciplineProgress;

    TextView questionCountText;
    ImageButton unitButton;
    ProgressBar unitProgress;
    TextView unitText;

    View maskView;

    /**
     * State read by submitCreatePaper; Kslx, CID and IDS are only sent when the matching field is
     * non-empty.
     */
    String examType;
    String courseId;
    String questionIds;
    String paperName;
    String questionCounts;

    /**
     * Overwritten both by countQuestions and by the count returned in onActivityResult.
     */
    int questionCount;
    private Handler handler;

    CoursewareList questionList;
    /**
     * Index 0 is skipped by buildSelectedKeys; index i stands for questionList element i - 1.
     */
    boolean[] selectedStates;
    /**
     * Reset to 0 at the start of requestData and submitCreatePaper; onRequestFailed gives up once
     * it reaches 10.
     */
    int retryCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: listeners need the views found in initViews, and the handler must
        // exist before initSpinners starts the first background request that posts to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_make_my_err_paper);
        initViews();
        bindListeners();
        initHandler();
        initSpinners();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // 请选择试卷分类Spinner控件的findViewById,并禁用Spinner控件
        examTypeSpinner = (Spinner) findViewById(R.id.spinner_layout_make_my_wrong_paper_examtype);
        // Both spinners start disabled, so nothing can be picked before their lists arrive.
        examTypeSpinner.setEnabled(false);
        examTypeButton = (ImageButton) findViewById(R.id.ib_layout_make_my_wrong_paper_examtype);
        examTypeProgress = (ProgressBar) findViewById(R.id.pb_layout_make_my_wrong_paper_examtype);

        disciplineSpinner = (Spinner) findViewById(R.id.spinner_layout_make_my_wrong_paper_discipline);
        disciplineSpinner.setEnabled(false);
        disciplineButton = (ImageButton) findViewById(R.id.ib_layout_make_my_wrong_paper_discipline);
        disciplineProgress = (ProgressBar) findViewById(R.id.pb_layout_make_my_wrong_paper_discipline);

        // The discipline retry button and progress bar start hidden, as do the unit controls
        // below.
        disciplineButton.setVisibility(View.GONE);
        disciplineProgress.setVisibility(View.GONE);

        questionCountText = (TextView) findViewById(R.id.tv_layout_make_my_wrong_paper_nowquecount);
        questionCountText.setText("正在获取...");

        unitText = (TextView) findViewById(R.id.tv_layout_make_my_wrong_paper_unit);
        unitButton = (ImageButton) findViewById(R.id.ib_layout_make_my_wrong_paper_unit);
        unitProgress = (ProgressBar) findViewById(R.id.pb_layout_make_my_wrong_paper_unit);

        // The unit text starts disabled and empty; onActivityResult later sets it to black
        // "点击查看详细" text.
        unitText.setEnabled(false);
        unitText.setText("");
        unitButton.setVisibility(View.GONE);
        unitProgress.setVisibility(View.GONE);

        headLeftButton = (ImageButton) findViewById(R.id.layout_make_my_wrong_paper_head_left);
        headRightText = (TextView) findViewById(R.id.layout_make_my_wrong_paper_head_right);

        paperNameEdit = (EditText) findViewById(R.id.et_layout_make_my_wrong_paper_papername);
        questionCountEdit = (EditText) findViewById(R.id.et_layout_make_my_wrong_paper_makequecount);

        // The mask overlay starts hidden.
        maskView = findViewById(R.id.rl_zhezhao);
        maskView.setVisibility(View.GONE);
    }

    /**
     * 分别给各控件绑定监听器
     */
    private void bindListeners() {
        examTypeSpinner.setOnItemSelectedListener(new ExamTypeSelectListener(this));

        disciplineSpinner.setOnItemSelectedListener(new DisciplineSelectListener(this));

        unitText.setOnClickListener(new UnitClickListener(this));

        headLeftButton.setOnClickListener(new HeadLeftClickListener(this));
        headRightText.setOnClickListener(new HeadRightClickListener(this));
    }

    /**
     * 初始化Handler
     */
    private void initHandler() {
        handler = new MessageHandler(this);
    }

    /**
     * 初始化Spinner控件
     */
    final void initSpinners() {
        // 获取本地存储的用户名
        userName = UserPrefs.getString(this, "username");

        // 初始化examTypeAdapter与Spinner控件
        examTypeAdapter = new SpinnerDataAdapter(this, null, R.layout.item_myspinner);
        examTypeSpinner.setPrompt("请选择：");

        HintSpinnerAdapter examTypeSpinnerAdapter = new HintSpinnerAdapter(examTypeAdapter, R.layout.item_noselect_spinner, this);
        examTypeSpinnerAdapter.setHint("  请选择考试类型：");
        examTypeSpinner.setAdapter(examTypeSpinnerAdapter);

        // 请求试卷分类的数据刷新examTypeAdapter
        fetchInBackground(REQUEST_EXAM_TYPES, "");

        // 初始化disciplineAdapter与Spinner控件
        disciplineAdapter = new SpinnerDataAdapter(this, null, R.layout.item_myspinner);
        // Only the exam-type list was requested above, with an empty course id; the discipline
        // spinner gets its adapter now but no request.
        disciplineSpinner.setPrompt("请选择：");

        HintSpinnerAdapter disciplineSpinnerAdapter = new HintSpinnerAdapter(disciplineAdapter, R.layout.item_noselect_spinner, this);
        disciplineSpinnerAdapter.setHint("  请选择学科：");
        disciplineSpinner.setAdapter(disciplineSpinnerAdapter);
    }

    /**
     * 请求考试类型或学科数据
     *
     * @param requestCode
     * @param courseId
     */
    final void requestData(final int requestCode, final String courseId) {
        // The count starts at zero for every request; it is passed by value to retryRequest.
        retryCount = 0;
        // The timer ticks every second, starting after one second, while HttpUtil.request blocks
        // below. It is cancelled as soon as the call returns, even on an empty reply. Because the
        // call blocks, this method must run off the UI thread, as fetchInBackground arranges.
        Timer timer = new Timer();
        timer.schedule(new ExamTypeTimerTask(this), 1000, 1000);
        ParamMap<String, String> params = new ParamMap<String, String>();
        // All three request codes use the command getExamType; only the JSON payload tells them
        // apart.
        params.put("command", "getExamType");
        // 添加userName的JSON数据
        JSONObject jsonObject = new JSONObject();
        try {
            // Example payloads: exam types send {"UserName":u}; an xk request for course "12"
            // sends {"ISExamType":"xk","CID":"12","UserName":u}.
            if (requestCode == REQUEST_EXAM_TYPES) {
                jsonObject.put("UserName", userName);
            } else {
                if (requestCode == REQUEST_XK_DISCIPLINES) {
                    jsonObject.put("ISExamType", "xk");
                }
                if (requestCode == REQUEST_DY_DISCIPLINES) {
                    jsonObject.put("ISExamType", "dy");
                }
                jsonObject.put("CID", courseId);
                jsonObject.put("UserName", userName);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        params.put("json", jsonObject.toString());
        String returnResult = HttpUtil.request(this, "http://exam.example/learncenter/mobile.zaction", params);
        timer.cancel();
        Log.i("info", "class" + returnResult);
        // Three outcomes lead to retryRequest: an empty reply, Status equal to "FAIL", and any
        // JSON error (including a missing Status or Data key). Any other status counts as success,
        // and Data is parsed as a JSON array string.
        if (!StringUtil.isEmpty(returnResult)) {
            try {
                JSONObject examTypesObject = new JSONObject(returnResult);
                if (examTypesObject.getString("Status").equals("FAIL")) {
                    retryRequest(retryCount, requestCode, courseId);
                } else {
                    // The parsed list goes to the UI thread as the message obj. The local variable
                    // shadows the examTypeList field, so the field is not set here.
                    if (requestCode == REQUEST_EXAM_TYPES) {
                        String examTypesString = examTypesObject.getString("Data");
                        // 解析获取的试卷分类内容
                        CoursewareList examTypeList = DataListParser.parse(new JSONArray(examTypesString));
                        Message examTypeMessage = new Message();
                        examTypeMessage.what = MSG_EXAM_TYPES;
                        examTypeMessage.obj = examTypeList;
                        handler.sendMessage(examTypeMessage);
                    }
                    if (requestCode == REQUEST_XK_DISCIPLINES) {
                        String disciplineString = examTypesObject.getString("Data");
                        // 解析获取的学科内容
                        CoursewareList disciplineList = DataListParser.parse(new JSONArray(disciplineString));
                        Message disciplineMessage = new Message();
                        disciplineMessage.what = MSG_XK_DISCIPLINES;
                        disciplineMessage.obj = disciplineList;
                        handler.sendMessage(disciplineMessage);
                    }
                    // Course lists for dy use their own message code, MSG_DY_DISCIPLINES, so the
                    // handler can tell them from xk disciplines.
                    if (requestCode == REQUEST_DY_DISCIPLINES) {
                        String courseString = examTypesObject.getString("Data");
                        // 解析获取的课程内容
                        CoursewareList courseList = DataListParser.parse(new JSONArray(courseString));
                        Message disciplineMessage = new Message();
                        disciplineMessage.what = MSG_DY_DISCIPLINES;
                        disciplineMessage.obj = courseList;
                        handler.sendMessage(disciplineMessage);
                    }
                }
            } catch (JSONException e) {
                retryRequest(retryCount, requestCode, courseId);
                e.printStackTrace();
            }
        } else {
            retryRequest(retryCount, requestCode, courseId);
        }
    }

    /**
     * 提交生成错题试卷的请求
     */
    final void submitCreatePaper() {
        retryCount = 0;
        Timer timer = new Timer();
        // Same blocking pattern as requestData, with its own timer task that is cancelled once the
        // request returns.
        timer.schedule(new SubmitTimerTask(this), 1000, 1000);
        ParamMap<String, String> params = new ParamMap<String, String>();
        // 添加userName的JSON数据
        JSONObject jsonObject = new JSONObject();
        params.put("command", "myErrorQuestionCreatPaper");
        try {
            jsonObject.put("UserName", userName);
            jsonObject.put("Name", paperName);
            jsonObject.put("Counts", questionCounts);
            // Empty or null filters leave their keys out entirely instead of sending empty values.
            if (!StringUtil.isEmpty(examType)) {
                jsonObject.put("Kslx", examType);
            }
            if (!StringUtil.isEmpty(courseId)) {
                jsonObject.put("CID", courseId);
            }
            if (!StringUtil.isEmpty(questionIds)) {
                jsonObject.put("IDS", questionIds);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("json", jsonObject.toString());
        String result = HttpUtil.request(this, "http://exam.example/learncenter/mobile.zaction", params);
        timer.cancel();
        Log.i("info", "result=" + result);
        // On failure no retry is scheduled here; onRequestFailed only posts a waiting or give-up
        // message. On success an empty MSG_PAPER_CREATED is posted.
        if (!StringUtil.isEmpty(result)) {
            try {
                JSONObject resultObject = new JSONObject(result);
                if (resultObject.getString("Status").equals("FAIL")) {
                    onRequestFailed();
                    return;
                } else {
                    handler.sendEmptyMessage(MSG_PAPER_CREATED);
                }
            } catch (JSONException e) {
                onRequestFailed();
                e.printStackTrace();
            }
        } else {
            onRequestFailed();
        }
    }

    /**
     * 请求失败重试
     *
     * @param retrycount
     * @param requestCode
     * @param courseId
     */
    private void retryRequest(int retrycount, int requestCode, String courseId) {
        // This checks the count passed in. At 10 or more, the retry message is posted at once with
        // no waiting message. Below 10, MSG_RETRY_WAIT is posted now and the retry message 10000
        // ms later.
        if (retrycount >= 10) {
            if (requestCode == REQUEST_EXAM_TYPES) {
                handler.sendEmptyMessage(MSG_RETRY_EXAM_TYPES);
            } else if (requestCode == REQUEST_XK_DISCIPLINES) {
                // The course id goes in obj so the handler can rebuild the same xk or dy request.
                Message message = new Message();
                message.what = MSG_RETRY_XK;
                message.obj = courseId;
                handler.sendMessage(message);
            } else if (requestCode == REQUEST_DY_DISCIPLINES) {
                Message message = new Message();
                message.what = MSG_RETRY_DY;
                message.obj = courseId;
                handler.sendMessage(message);
            }
        } else {
            handler.sendEmptyMessage(MSG_RETRY_WAIT);
            if (requestCode == REQUEST_EXAM_TYPES) {
                handler.sendEmptyMessageDelayed(MSG_RETRY_EXAM_TYPES, 10000);
            } else if (requestCode == REQUEST_XK_DISCIPLINES) {
                Message message = new Message();
                message.what = MSG_RETRY_XK;
                message.obj = courseId;
                handler.sendMessageDelayed(message, 10000);
            } else if (requestCode == REQUEST_DY_DISCIPLINES) {
                Message message = new Message();
                message.what = MSG_RETRY_DY;
                message.obj = courseId;
                handler.sendMessageDelayed(message, 10000);
            }
        }
    }

    /**
     * 网络请求失败
     */
    private void onRequestFailed() {
        // This uses the retryCount field, not a parameter; at 10 or more it posts MSG_GIVE_UP
        // instead of the waiting message.
        if (retryCount >= 10) {
            handler.sendEmptyMessage(MSG_GIVE_UP);
        } else {
            handler.sendEmptyMessage(MSG_RETRY_WAIT);
        }
    }

    /**
     * 在另一个线程中获取数据
     *
     * @param requestCode
     * @param courseId
     */
    final void fetchInBackground(final int requestCode, final String courseId) {
        // Each call starts a new thread, so several requests can run at once and post to the
        // handler in any order.
        new DataLoadThread(this, requestCode, courseId).start();
    }

    /**
     * Runs the blocking paper-creation request on its own thread.
     */
    final void startCreatePaperThread() {
        new CreatePaperThread(this).start();
    }

    /**
     * 计算试题总数
     *
     * @param questionList
     * @return 试题总数
     */
    private int countQuestions(CoursewareList questionList) {
        // Adds up each record's "count" string. For example, "3" and "5" give 8. A non-numeric
        // value stops the loop and keeps the partial sum, so "3","x","5" gives 3. A null list
        // throws inside the try and gives 0.
        int count = 0;
        questionCount = 0;
        try {
            for (Record record : questionList) {
                count += Integer.parseInt(record.getString("count"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        questionCount = count;
        return count;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 999 is handled. A returned count of 0 leaves the text, the selection
        // and questionIds unchanged.
        if (999 == resultCode) {
            questionCount = data.getExtras().getInt("questionCount");
            if (questionCount != 0) {
                questionCountText.setText(new StringBuilder(String
                        .valueOf(questionCount)).toString());
                // The returned array follows the index rule of selectedStates: element i + 1 marks
                // questionList item i.
                selectedStates = data.getExtras().getBooleanArray("stateArr");
                questionIds = buildSelectedKeys(selectedStates);
                unitText.setTextColor(getResources().getColor(R.color.black));
                unitText.setText("点击查看详细");
            }
        }
    }

    private String buildSelectedKeys(boolean[] stateArray) {
        StringBuffer stringBuffer = new StringBuffer();
        // Starts at 1 and reads item i - 1. For example, [x, true, false, true] collects the keys
        // of items 0 and 2 as "k0,k2,", and the final substring drops the trailing comma.
        for (int i = 1; i < stateArray.length; i++) {
            if (stateArray[i]) {
                String id = questionList.get(i - 1).getString("key");
                stringBuffer.append(new StringBuilder(String.valueOf(id)).append(",").toString());
            }
        }
        return stringBuffer.toString().substring(0,
                stringBuffer.toString().length() - 1);
    }

    /**
     * 组卷成功后显示的自定义AlertDialog
     */
    final void showSuccessDialog() {
        // The dialog is built from a two-button layout; both listeners receive the dialog
        // instance. The left button, "进入列表", uses EnterListListener and the right one, "关闭", uses
        // CloseDialogListener.
        Dialog makeSuccessDialog = AppUtil.createDialog(this, R.layout.dialog_one_word_two_button,
                R.style.alertdialog_style_one, 0, null);
        TextView textView = (TextView) makeSuccessDialog.findViewById(R.id.one_word_two_button_text);
        textView.setText("组卷成功,请去错题试卷列表界面进行学习!");
        Button bt_left_ = (Button) makeSuccessDialog.findViewById(R.id.one_word_two_button_btleft);
        Button bt_right = (Button) makeSuccessDialog.findViewById(R.id.one_word_two_button_btright);
        bt_left_.setText("进入列表");
        bt_right.setText("关闭");
        bt_right.setOnClickListener(new CloseDialogListener(this, makeSuccessDialog));
        bt_left_.setOnClickListener(new EnterListListener(this, makeSuccessDialog));
    }
}
