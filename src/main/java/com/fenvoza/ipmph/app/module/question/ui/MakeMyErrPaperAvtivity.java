/*
 * Lets a user build a practice paper from their wrongly answered questions by narrowing exam type,
 * then discipline, then optionally units, and then entering a name and a question count. Each
 * level's options come from presenter.getExamType. The reply arrives in showExamType, which uses
 * currentAction to turn it into a Handler message, so the matching case fills the next selector
 * and the count of available questions. The choices are held in kslx, xk and dy, and a change at a
 * higher level clears the lower ones. Organisation users pick the exam type from a spinner, while
 * other users get it from their profile and the first returned entry is taken automatically.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ChapterErrorQuestionsBean;
import com.fenvoza.ipmph.app.event.MakeErrorPaperEvent;
import com.fenvoza.ipmph.app.module.question.adapter.MyArrayAdapter;
import com.fenvoza.ipmph.app.module.question.adapter.NothingSelectedSpinnerAdapter;
import com.fenvoza.ipmph.app.module.question.presenter.CreateErrorPaperContract;
import com.fenvoza.ipmph.app.module.question.presenter.CreateErrorPaperPresenter;
import com.fenvoza.ipmph.app.utils.ActivityUtils;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 描述：错题重组界面
 */
public class MakeMyErrPaperAvtivity extends BaseMVPActivity<CreateErrorPaperContract.IErrorPaperPersenter> implements CreateErrorPaperContract.IErrorPaperView, View.OnClickListener {

    //成功获取考试类型的消息
    private static final int MSG_GET_EXAMTYPE_DATA_OK = 998;
    //成功获取学科的消息
    private static final int MSG_GET_DISCIPLINE_DATA_OK = 999;
    //成功获取单元的消息
    private static final int MSG_GET_UNIT_DATA_OK = 997;

    //错误消息
    private static final int MSG_DATA_LOADED_FAIL = 1004;
    //重新登录消息
    private static final int MSG_OUT_LOGIN = 1005;
    private static final int MSG_TO_LOGIN = 1005;
    //创建试卷的消息
    private static final int CODE_CREATE_PAPER = 1006;


    /**
     * Entered paper name. It is checked for emptiness before submitting and URL-encoded as UTF-8
     * when sent.
     */
    @BindView(R.id.et_layout_make_my_wrong_paper_papername)
    EditText etPaperName;

    /**
     * Read-only exam type label. Only non-organisation users see it, and it is filled from the
     * user profile rather than chosen.
     */
    @BindView(R.id.textview_layout_make_my_wrong_paper_examtype)
    TextView mExamType;
    @BindView(R.id.examtype_select)
    RelativeLayout mSelect_ExamType;

    /**
     * Shows the available question count. startCreatePaper parses this text back to an int as the
     * upper limit for the requested count, so it must hold digits before submitting.
     */
    @BindView(R.id.tv_layout_make_my_wrong_paper_nowquecount)
    TextView tvNowQuestionCount;
    @BindView(R.id.et_layout_make_my_wrong_paper_makequecount)
    EditText etQuestionCount;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.spinner_layout_make_my_wrong_paper_examtype)
    Spinner spinnerExamType;
    @BindView(R.id.ib_layout_make_my_wrong_paper_examtype)
    ImageButton ibExamType;
    @BindView(R.id.pb_layout_make_my_wrong_paper_examtype)
    ProgressBar pbExamType;

    @BindView(R.id.spinner_layout_make_my_wrong_paper_discipline)
    Spinner spinnerDiscipline;
    @BindView(R.id.ib_layout_make_my_wrong_paper_discipline)
    ImageButton ibDiscipline;
    @BindView(R.id.pb_layout_make_my_wrong_paper_discipline)
    ProgressBar pbDiscipline;

    @BindView(R.id.tv_layout_make_my_wrong_paper_unit)
    TextView tvUnit;
    @BindView(R.id.ib_layout_make_my_wrong_paper_unit)
    ImageButton ibUnit;
    @BindView(R.id.pb_layout_make_my_wrong_paper_unit)
    ProgressBar pbUnit;

    //spinner的适配器
    private MyArrayAdapter adapterExamType;
    private MyArrayAdapter adapterDiscipline;
    //试卷名称
    private String paperName;
    //用户名，出题题目数量
    private String userName, questionCountInput;


    //用来标记第一个spinner和第二个spinner的选择结果（用来获取服务器数据）
    private String kslx;
    /**
     * Discipline key taken from dtDiscipLine. Empty means the hint or the "all" entry is selected,
     * and it is sent to createPaper as is.
     */
    private String xk;
    /**
     * Comma-joined unit keys built by getDY from the unit dialog's result. Empty means no units
     * were picked.
     */
    private String dy;

    //学科的数据
    private List<ChapterErrorQuestionsBean> dtDiscipLine;

    //考试类型数据
    private List<ChapterErrorQuestionsBean> dtExamType;

    //某个学科的单元数据
    private List<ChapterErrorQuestionsBean> dtUnit;

    /**
     * Last computed total, written both by getQuestionCount and by onActivityResult from the
     * dialog's result.
     */
    private int questionCount;

    /**
     * Level of the most recent getExamType request. showExamType reads it when the reply arrives
     * to decide which handler case gets the data, so only the latest request's level is
     * remembered.
     */
    private int currentAction;
    private static final int FLAG_EXAMTYPE = 1001;
    private static final int FLAG_DISCIPLINE = 1002;
    private static final int FLAG_UNIT = 1003;


    /**
     * Per-unit checked state returned by the unit dialog and sent back to it on the next open.
     * Entry i (from 1 up) corresponds to dtUnit entry i-1, and null means no state yet.
     */
    private boolean[] unitStatus;


    private int timerFlag;


    /**
     * A no-argument Handler binds to the thread that creates it, here the activity's main thread,
     * so every view update triggered by presenter callbacks runs on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                //成功获取考试类型的消息
                case MSG_GET_EXAMTYPE_DATA_OK:
                    //请求数据结束，关闭dialog
                    dismissLoadingDialog();

                    // obj can be null when the JSON in showExamType failed to parse.
                    dtExamType = (List<ChapterErrorQuestionsBean>) msg.obj;

                    // Non-organisation users have no exam type spinner, so the first returned
                    // entry is selected here in code, doing the same work as the spinner listener
                    // does for organisation users.
                    if(!IpmphApp.isOrganUser(MakeMyErrPaperAvtivity.this)) {
                        mExamType.setText(IpmphApp.getInstance().getUser_2().getExamTypeName());
                        tvNowQuestionCount.setText(getQuestionCount(dtExamType) + "");

                        tvUnit.setEnabled(false);
                        tvUnit.setText("");
                        ibUnit.setVisibility(View.GONE);
                        pbUnit.setVisibility(View.GONE);

                        unitStatus = null;

                        //考试类型，学科，单元（单元可能没有，因为需要点第二个spinner后才接入网络）
                        kslx = "";
                        xk = "";
                        dy = "";

                        ibDiscipline.setVisibility(View.GONE);
                        pbDiscipline.setVisibility(View.VISIBLE);
                        // Only with at least one entry does it go on to load disciplines. With a
                        // null or empty list no discipline request is made.
                        if (dtExamType != null && dtExamType.size()!= 0){
                            ChapterErrorQuestionsBean bean = dtExamType.get(0);
                            String key = bean.getCount();
                            String value = bean.getKey();
                            kslx = value;
                            tvNowQuestionCount.setText(key);

                            initMyErrDataOnline(FLAG_DISCIPLINE, value);
                            spinnerDiscipline.setSelection(0);
                        }
                    }else{
                        // Organisation users get the list in the spinner. Spinner position 1 maps
                        // to dtExamType entry 0 because the wrapping adapter puts its hint at
                        // position 0.
                        adapterExamType.setDataAndNotify(dtExamType);

                        ibExamType.setVisibility(View.VISIBLE);
                        pbExamType.setVisibility(View.GONE);
                        spinnerExamType.setEnabled(true);

                        tvNowQuestionCount.setText(getQuestionCount(dtExamType) + "");
                    }
                    break;


                //成功获取学科的消息
                case MSG_GET_DISCIPLINE_DATA_OK:
                    //请求数据结束，关闭dialog
                    dismissLoadingDialog();

                    // Replaces the discipline list that the discipline spinner listener indexes
                    // with position - 2.
                    dtDiscipLine = (List<ChapterErrorQuestionsBean>) msg.obj;

                    adapterDiscipline.setDataAndNotify(dtDiscipLine);

                    ibDiscipline.setVisibility(View.VISIBLE);
                    pbDiscipline.setVisibility(View.GONE);
                    spinnerDiscipline.setEnabled(true);

                    tvNowQuestionCount.setText(getQuestionCount(dtDiscipLine) + "");
                    break;


                //成功获取单元的消息
                case MSG_GET_UNIT_DATA_OK:
                    //请求数据结束，关闭dialog
                    dismissLoadingDialog();

                    // Kept for the unit dialog (passed in onClick) and for getDY, which maps
                    // checked indices back to these keys.
                    dtUnit = (List<ChapterErrorQuestionsBean>) msg.obj;
                    ibUnit.setVisibility(View.VISIBLE);
                    pbUnit.setVisibility(View.GONE);
                    tvUnit.setEnabled(true);
                    tvUnit.setText("请选择单元:");
                    tvUnit.setTextColor(getResources().getColor(R.color.gray));


                    tvNowQuestionCount.setText(getQuestionCount(dtUnit) + "");

                    break;

                //获取数据失败
                case MSG_DATA_LOADED_FAIL:
                    dismissLoadingDialog();
                    // The failure text from dataFailed or dataError is shown as a toast, and the
                    // selection state is left as it was.
                    String errorDataMsg = (String) msg.obj;

                    ToastUtil.show(MakeMyErrPaperAvtivity.this, errorDataMsg);
                    break;

                case MSG_OUT_LOGIN:
                    dismissLoadingDialog();
                    String errorLoginOut = (String) msg.obj;

                    // Passes the handler and MSG_TO_LOGIN so the re-login dialog can report back
                    // through this same handler.
                    ReLoginUtils.init(MakeMyErrPaperAvtivity.this)
                            .showReLoginDialog(errorLoginOut, handler, MSG_TO_LOGIN);
                    break;

                case CODE_CREATE_PAPER:
                    //请求数据结束，关闭dialog
                    dismissLoadingDialog();
                    //弹框提示组卷成功
                    etPaperName.setText("");
                    etQuestionCount.setText("");
                    // Rebuilds both adapters with no data and calls initMyErrDataOnline again,
                    // which sets currentAction back to FLAG_EXAMTYPE and reloads the exam types
                    // for the next paper.
                    initSpinner();
                    initSuccessAlertView();
                    break;
            }
        }
    };

    @Override
    public void dataFailed(String type, String msg) {
        // Presenter callbacks only post messages, so all UI work stays in handleMessage on the
        // main thread.
        Message message = handler.obtainMessage();
        message.obj = msg;
        // The type "loginout" marks an expired session and leads to the re-login dialog. Any other
        // type is shown as a plain error.
        if (TextUtils.equals("loginout", type)){
            message.what = MSG_OUT_LOGIN;
        }else {
            message.what = MSG_DATA_LOADED_FAIL;
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String msg) {
        Message message = handler.obtainMessage();
        message.obj = msg;
        message.what = MSG_DATA_LOADED_FAIL;
        handler.sendMessage(message);
    }

    @Override
    public void showExamType(BaseBean<String> list) {
        // If getData is not a valid JSON list, dt stays null and is still posted, so the handler
        // case runs with null data.
        List<ChapterErrorQuestionsBean> dt = null;
        try {
            String json = list.getData();
            dt = new Gson().fromJson(json, new TypeToken<List<ChapterErrorQuestionsBean>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The three checks exclude each other because currentAction holds one value, so each reply
        // sends exactly one message. An unknown action sends none.
        if (currentAction == FLAG_EXAMTYPE) {
            Message message = handler.obtainMessage();
            message.what = MSG_GET_EXAMTYPE_DATA_OK;
            message.obj = dt;
            handler.sendMessage(message);
        }

        //获取学科的方法
        if (currentAction == FLAG_DISCIPLINE) {
            Message message = handler.obtainMessage();
            message.what = MSG_GET_DISCIPLINE_DATA_OK;
            message.obj = dt;
            handler.sendMessage(message);
        }

        //获取单元的方法
        if (currentAction == FLAG_UNIT) {
            Message message = handler.obtainMessage();
            message.what = MSG_GET_UNIT_DATA_OK;
            message.obj = dt;
            handler.sendMessage(message);
        }
    }

    @Override
    public void showCreateResult(BaseBean bean) {
        // The response body is not inspected: any callback here counts as success and clears the
        // form.
        Message message = handler.obtainMessage();
        message.what = CODE_CREATE_PAPER;
        handler.sendMessage(message);
    }

    @Override
    protected CreateErrorPaperContract.IErrorPaperPersenter createPresenter() {
        return new CreateErrorPaperPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_my_error_paper;
    }

    @Override
    public void initView() {
        // Sent as the user identifier with every getExamType and createPaper call.
        userName = IpmphApp.getInstance().getUser_2().getUserName();

        titleBar.setTitleText("错题重组");

        //首先禁用spinner，用户看不到调用
        spinnerExamType.setEnabled(false);
        // Both spinners stay disabled until their lists arrive, so no selection can index into a
        // list that has not loaded yet.
        spinnerDiscipline.setEnabled(false);

        ibDiscipline.setVisibility(View.GONE);
        pbDiscipline.setVisibility(View.GONE);
        tvNowQuestionCount.setText("正在获取...");


        tvUnit.setEnabled(false);
        tvUnit.setText("");
        ibUnit.setVisibility(View.GONE);
        pbUnit.setVisibility(View.GONE);

        // Organisation users choose the exam type in the spinner row, and other users only see the
        // label filled from their profile.
        if(IpmphApp.isOrganUser(this)){
            mSelect_ExamType.setVisibility(View.VISIBLE);
            mExamType.setVisibility(View.GONE);
        }else {
            mSelect_ExamType.setVisibility(View.GONE);
            mExamType.setVisibility(View.VISIBLE);
        }
        initSpinner();
        setListener();
    }

    /**
     * Builds both spinner adapters empty and starts the exam type request. The discipline spinner
     * is filled later by MSG_GET_DISCIPLINE_DATA_OK.
     */
    private void initSpinner() {
        //因为装载的是 ChapterErrorQuestionsBean 对象，type = "0"
        adapterExamType = new MyArrayAdapter(MakeMyErrPaperAvtivity.this, null, R.layout.item_myspinner, "0");
        spinnerExamType.setPrompt("请选择：");
        // The wrapper adds a hint row at position 0, which is why the listeners treat position 0
        // as "nothing chosen" and subtract one from other positions.
        NothingSelectedSpinnerAdapter namesAdapter = new NothingSelectedSpinnerAdapter(
                adapterExamType,
                R.layout.item_noselect_spinner,
                MakeMyErrPaperAvtivity.this);
        namesAdapter.setHint("  请选择考试类型：");
        spinnerExamType.setAdapter(namesAdapter);

        // An empty param requests the top level, because initMyErrDataOnline sends an empty level
        // code for FLAG_EXAMTYPE.
        initMyErrDataOnline(FLAG_EXAMTYPE, "");

        adapterDiscipline = new MyArrayAdapter(MakeMyErrPaperAvtivity.this, null, R.layout.item_myspinner, "1");
        spinnerDiscipline.setPrompt("请选择：");
        NothingSelectedSpinnerAdapter namesAdapter1 = new NothingSelectedSpinnerAdapter(
                adapterDiscipline,
                R.layout.item_noselect_spinner,
                MakeMyErrPaperAvtivity.this);
        namesAdapter1.setHint("  请选择学科：");
        spinnerDiscipline.setAdapter(namesAdapter1);
    }

    private void setListener() {
        tvUnit.setOnClickListener(this);

        spinnerExamType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //position：0-空；1-第一个

                //处理机构用户与个人用户之间的差异

                if(!IpmphApp.isOrganUser(MakeMyErrPaperAvtivity.this)){
                    // Non-organisation users never use this spinner, and their exam type is chosen
                    // in the MSG_GET_EXAMTYPE_DATA_OK case instead.
                    return;
                }

                // Spinners can report a selection before any data has loaded. With an empty
                // adapter there is nothing to map the position to.
                if (adapterExamType == null || adapterExamType.getCount() == 0) {
                    return;
                }

                //重置各种数据
                tvUnit.setEnabled(false);
                tvUnit.setText("");
                ibUnit.setVisibility(View.GONE);
                pbUnit.setVisibility(View.GONE);

                // A new exam type makes the earlier discipline and unit choices invalid, so they
                // are cleared before anything else.
                unitStatus = null;

                //考试类型，学科，单元（单元可能没有，因为需要点第二个spinner后才接入网络）
                kslx = "";
                xk = "";
                dy = "";

                // The hint row leaves kslx empty, which startCreatePaper rejects, and disables the
                // discipline spinner until a real type is picked.
                if (position == 0) {
                    spinnerDiscipline.setEnabled(false);
                    return;
                }

                ibDiscipline.setVisibility(View.GONE);
                pbDiscipline.setVisibility(View.VISIBLE);




                // For example position 2 reads dtExamType entry 1. The entry's count is shown, and
                // its key becomes kslx and the parameter for the discipline request.
                ChapterErrorQuestionsBean bean = dtExamType.get(position - 1);
                String key = bean.getCount();
                String value = bean.getKey();
                kslx = value;
                tvNowQuestionCount.setText(key);

                initMyErrDataOnline(FLAG_DISCIPLINE, value);
                spinnerDiscipline.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerDiscipline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //position：0-空；1-第一个
                if (adapterDiscipline == null || adapterDiscipline.getCount() == 0) {
                    // Same guard as for exam type: skip callbacks that come before the discipline
                    // data has arrived.
                    return;
                }

                //重置各种数据
                tvUnit.setEnabled(false);
                tvUnit.setText("");
                ibUnit.setVisibility(View.GONE);
                pbUnit.setVisibility(View.GONE);

                unitStatus = null;

                xk = "";
                dy = "";

                //因为有一个是hint
                if (position == 0) {

                } else if (position == 1) {
                    //第一个表示做过的全部题
                    tvUnit.setEnabled(false);
                    tvUnit.setText("");
                    ibUnit.setVisibility(View.GONE);
                    pbUnit.setVisibility(View.GONE);

                    // The "all" entry leaves xk empty and shows the sum of all discipline counts.
                    // For counts "4" and "6" it shows 10.
                    tvNowQuestionCount.setText(getQuestionCount(dtDiscipLine) + "");

                } else {
                    //全局变量给学科
                    ibUnit.setVisibility(View.GONE);
                    pbUnit.setVisibility(View.VISIBLE);


                    // Offset by two because position 0 is the hint and position 1 is the "all"
                    // entry, so position 3 reads dtDiscipLine entry 1.
                    ChapterErrorQuestionsBean bean = dtDiscipLine.get(position - 2);

                    String questionCount = bean.getCount();
                    tvNowQuestionCount.setText(questionCount);

                    String key = bean.getKey();
                    xk = key;
                    // Its key both becomes xk and is the parameter for the unit request.
                    initMyErrDataOnline(FLAG_UNIT, key);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
                //点击了组卷
                startCreatePaper();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The unit label is the only view this listener is attached to.
        if (v.getId() == R.id.tv_layout_make_my_wrong_paper_unit) {
            //点击了单元，进入单元的dialog
            Intent intent = new Intent(this, MyErrQuestionUnitAlertDialogActivity.class);
            // Passing the previous unitStatus lets the dialog show earlier ticks again. The
            // request code 999 matches nothing in onActivityResult, which tests resultCode.
            intent.putExtra("dtUnit", (Serializable) dtUnit);
            intent.putExtra("unitStatus", unitStatus);
            startActivityForResult(intent, 999);
        }
    }

    /**
     * 获取考试类型、学科或单元数据的方法
     */
    private void initMyErrDataOnline(int action, String param) {
        // Set before the network check, so even a request that is never sent changes how the next
        // reply is routed.
        currentAction = action;

        //判断网络是否可用
        if (!OthersUtils.isNetWorkConnected(this)) {
            String errorNet = "网络不给力，请检查网络设置";
            showNetOutDialog(errorNet);
            return;
        }

        // Normalises a null param to an empty string before it is sent.
        if (TextUtils.isEmpty(param)) {
            param = "";
        }

        String dt = "";
        // Level codes sent to the server: empty for exam types, "xk" for disciplines, "dy" for
        // units. The reply comes back through showExamType.
        if (currentAction == FLAG_EXAMTYPE) {
            dt = "";
        }

        if (currentAction == FLAG_DISCIPLINE) {
            dt = "xk";
        }

        if (currentAction == FLAG_UNIT) {
            dt = "dy";
        }

        // The reply goes to showExamType whatever level was asked for. dataFailed and dataError
        // handle failures.
        presenter.getExamType(userName,dt,param);

    }


    /**
     * 执行组卷操作
     */
    private void newThreadToMakePaper() {
        // The loading dialog is closed in the CODE_CREATE_PAPER case, or by a failure case if
        // createPaper fails.
        showLoadingDialog(true, "");
        try {
            // Overwrites the raw name read in startCreatePaper with its trimmed, URL-encoded form.
            // If encoding throws, paperName keeps the untrimmed raw text.
            paperName = URLEncoder.encode(etPaperName.getText().toString().trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Sends the current selection state: kslx is always non-empty by this point, while xk and
        // dy may be empty.
        presenter.createPaper(userName,paperName,xk,kslx,questionCountInput,dy);
    }

    /**
     * Checks run in order (network, name, exam type, count present, count within available, count
     * at most 50), and the first failure shows a message and stops the submit.
     */
    private void startCreatePaper() {
        //组卷
        if (!OthersUtils.isNetWorkConnected(MakeMyErrPaperAvtivity.this)) {
            ToastUtil.show(MakeMyErrPaperAvtivity.this, "网络不给力！");
            return;
        }

        // Checked for emptiness only. A name of spaces passes here and is trimmed later in
        // newThreadToMakePaper.
        paperName = etPaperName.getText().toString();

        if (TextUtils.isEmpty(paperName)) {
            Toast.makeText(MakeMyErrPaperAvtivity.this, "试卷名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Exam type is the one required level, while discipline and units are optional.
        if(TextUtils.isEmpty(kslx)){
            Toast.makeText(MakeMyErrPaperAvtivity.this, "考试类型不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        questionCountInput = etQuestionCount.getText().toString();

        // Rejects an empty field or exactly "0".
        if (TextUtils.isEmpty(questionCountInput) || "0".equals(questionCountInput)) {
            Toast.makeText(MakeMyErrPaperAvtivity.this, "出题题量不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // A value that fails to parse is left at 0 and so passes both limit checks below.
        int questionCountDt = 0;
        try {
            questionCountDt = Integer.parseInt(questionCountInput);
        } catch (Exception e) {

        }

        // Compared against the number shown on screen, which reflects the narrowest level chosen
        // so far. For example 30 requested with 25 shown is rejected.
        if (questionCountDt > Integer.parseInt(tvNowQuestionCount.getText().toString())) {
            Toast.makeText(MakeMyErrPaperAvtivity.this, "出题题量不能大于实际题量", Toast.LENGTH_SHORT).show();
            return;
        }

        // Upper bound per paper, so 51 is rejected even when more questions are available.
        if (questionCountDt > 50) {
            Toast.makeText(MakeMyErrPaperAvtivity.this, "每次组卷最高50道题", Toast.LENGTH_SHORT).show();
            return;
        }

        newThreadToMakePaper();

    }


    /**
     * Sums the count field of every entry and stores the total in questionCount. For counts "3"
     * and "5" it returns 8.
     */
    private int getQuestionCount(List<ChapterErrorQuestionsBean> dt) {
        //questionCount作为全局变量使用
        questionCount = 0;
        int count = 0;
        try {
            // A null list or a count that is not a number throws inside the loop. The catch keeps
            // whatever had been added so far, so "3", "x", "5" gives 3.
            for (ChapterErrorQuestionsBean questionsBean : dt) {
                String countStr = questionsBean.getCount();
                count += Integer.parseInt(countStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        questionCount = count;
        return questionCount;
    }

    /**
     * dialog，点击指定单元进行组卷的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on resultCode 999, which the unit dialog activity sets, not on the request code.
        if (999 == resultCode) {
            //修改全局的变量questionCount，用来给组卷数量赋值
            questionCount = data.getExtras().getInt("questionCount");

            //提高用户体验，如果数量为0，不在下面的的tv显示
            if (questionCount == 0) {
                // A zero total leaves the displayed count, unitStatus and dy as they were, so
                // choosing no units keeps the discipline-level selection.
                return;
            }

            //修改下面显示的数量
            tvNowQuestionCount.setText(questionCount + "");

            // The state array is only read after a non-zero count. It feeds getDY and is passed
            // back into the dialog the next time it opens.
            unitStatus = data.getExtras().getBooleanArray("stateArr");

            // Turns the checked flags into the unit keys sent to createPaper.
            dy = getDY(unitStatus);

            tvUnit.setTextColor(getResources().getColor(R.color.black));
            tvUnit.setText("点击查看详细");
        }
    }

    /**
     * Walks the flags from index 1, mapping flag i to dtUnit entry i-1, and joins the checked keys
     * with commas. For flags {any, true, false, true} and keys a, b, c it builds "a,c," and then
     * drops the trailing comma to get "a,c".
     */
    private String getDY(boolean[] stateArr) {
        StringBuffer sb = new StringBuffer();
        for (int i = 1; i < stateArr.length; i++) {
            if (stateArr[i]) {
                sb.append(dtUnit.get(i - 1).getKey() + ",");
            }
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    private void initSuccessAlertView() {
        // The dialog is built from a layout with one message and two buttons, and the handlers
        // below fill in its text and actions.
        final Dialog dialog = ActivityUtils.structDialog(this, R.layout.dialog_one_word_two_button, R.style.alertdialog_style_one);
        final TextView tvMessage = (TextView) dialog.findViewById(R.id.one_word_two_button_text);
        final Button btLeft = (Button) dialog.findViewById(R.id.one_word_two_button_btleft);
        final Button btRight = (Button) dialog.findViewById(R.id.one_word_two_button_btright);
        tvMessage.setText("组卷成功,请去错题试卷列表界面进行学习!");

        btLeft.setText("进入列表");
        btRight.setText("关闭");

        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog first, then posts a MakeErrorPaperEvent to the bus and
                // closes this screen.
                dialog.dismiss();

                //进入错题重组列表界面
                OttoBus.getInstance().myPost(new MakeErrorPaperEvent(1, ""));

                finishThisActivity();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued presenter results, so no handler case touches views after the activity
        // is destroyed.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    private void showNetOutDialog(String message) {
        // Any click on this dialog finishes the activity, because the screen cannot load its data
        // without a network.
        DialogUtils.showOneButtonDialog(this, "提示", message, "知道了", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int button) {
                finishThisActivity();
            }
        });
    }
}
