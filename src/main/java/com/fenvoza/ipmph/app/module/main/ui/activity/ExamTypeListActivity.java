/*
 * Shows the exam types fetched by the presenter in a list. When the user taps one, it asks the
 * presenter to save that choice, then copies it onto the app-wide user, saves the user as JSON and
 * opens NewMainActivity. Presenter callbacks do not touch the UI directly: each posts a Message to
 * the handler, which hides the loading dialog and then refills the list, shows a toast or prompts
 * a re-login. The tapped item's name, alias and news link are held in fields between the tap and
 * the success message, because that message does not carry them. Back is refused while no type
 * name has been picked.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ExamTypeBean;
import com.fenvoza.ipmph.app.bean.NewExamTypeBean;
import com.fenvoza.ipmph.app.bean.UpdateExamTypeBean;
import com.fenvoza.ipmph.app.module.main.adapter.ExamTypeAdapter;
import com.fenvoza.ipmph.app.module.main.presenter.ExamTypeListContract;
import com.fenvoza.ipmph.app.module.main.presenter.ExamTypeListPresenter;
import com.fenvoza.ipmph.app.utils.ActivityUtils;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: /考试类型选择
 */
public class ExamTypeListActivity extends BaseMVPActivity<ExamTypeListContract.IExamTypeListPresenter>
        implements ExamTypeListContract.IExamTypeListView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.lv_exam_type)
    RecyclerView lvExamType;

    private ExamTypeAdapter adapter;

    /**
     * Message codes for the handler. The re-login path uses the bare literals 102 and 103.
     */
    private final int CODE_SELECT = 99;

    private final int CODE_SUCCESS = 100;
    private final int CODE_FAILED = 101;

    /**
     * This list is shared with the adapter. It is cleared and refilled in place, never replaced,
     * so the adapter keeps reading the same list object.
     */
    private List<ExamTypeBean.DataBean> listData = new ArrayList<>();

    private String token;

    /**
     * Set from the tapped item before the select request and written to the user once that request
     * succeeds. examTypeValue also decides whether back is allowed.
     */
    private String examTypeValue;
    private String examTypeKey;
    private String newsLink;

    /**
     * Created while the activity is being built, so its messages are handled on the main thread,
     * where UI updates are allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_SELECT:
                    dismissLoadingDialog();
                    //跳转页面
                    UpdateExamTypeBean bean = (UpdateExamTypeBean) msg.obj;
                    // The user object is changed first and then serialized with Gson, so the saved
                    // "userinfo" JSON includes the new type, name and news link.
                    IpmphApp.getInstance().getUser_2().setExamType(ExamTypeListActivity.this.examTypeKey);
                    IpmphApp.getInstance().getUser_2().setExamTypeName(ExamTypeListActivity.this.examTypeValue);
                    IpmphApp.getInstance().getUser_2().setNewsLink(ExamTypeListActivity.this.newsLink);
                    Gson gson = new Gson();
                    String str = gson.toJson(IpmphApp.getInstance().getUser_2());
                    Config.setValue(ExamTypeListActivity.this, "userinfo", str);
                    startNewActivity();
                    break;
                // No code shown here sends message 2.
                case 2:
                    ToastUtil.show(ExamTypeListActivity.this, "登录失败");
                    break;
                case CODE_FAILED:
                    dismissLoadingDialog();
                    ToastUtil.show(ExamTypeListActivity.this, (String) msg.obj);
                    break;
                case CODE_SUCCESS:
                    dismissLoadingDialog();
                    ExamTypeBean examTypeBean = (ExamTypeBean) msg.obj;
                    // When the data is null or empty, the method returns before clearing, so the
                    // list already on screen stays as it was.
                    if (examTypeBean.getData() == null || examTypeBean.getData().isEmpty()) {
                        ToastUtil.show(ExamTypeListActivity.this, "暂无数据");
                        return;
                    }
                    listData.clear();
                    listData.addAll(examTypeBean.getData());
                    adapter.notifyDataSetChanged();
                    break;
                // Reached after the re-login dialog. It rereads the token, which may have changed,
                // and reloads the list.
                case 103:
                    token = Config.getValue(ExamTypeListActivity.this, "token");
                    initData();
                    break;
                // Comes from dataFailed when the session has expired. The failure text is shown in
                // the login dialog, which is given this handler and code 103 for the next step.
                case 102:
                    dismissLoadingDialog();
                    String msgStr = (String) msg.obj;
                    ActivityUtils.showLoginDialog(ExamTypeListActivity.this, msgStr, handler, 103);
                    break;
            }
        }
    };

    @Override
    public void showNoData() {

    }

    /**
     * For type "loginout" the message becomes 102. For any other type a toast is shown here, and
     * the message is still sent with what left at 0, which matches no case, so the handler does
     * nothing with it.
     */
    @Override
    public void dataFailed(String type, String msg) {
        dismissLoadingDialog();
        Message msg1 = handler.obtainMessage();
        if (TextUtils.equals("loginout", type)) {
            msg1.what = 102;
        } else {
            ToastUtil.show(ExamTypeListActivity.this, msg);
        }
        msg1.obj = msg;
        handler.sendMessage(msg1);
    }

    /**
     * Routes the error through CODE_FAILED, so the dialog is hidden and the toast is shown on the
     * handler's thread.
     */
    @Override
    public void dataError(String msg) {
        Message msg1 = handler.obtainMessage();
        msg1.what = CODE_FAILED;
        msg1.obj = msg;
        handler.sendMessage(msg1);
    }


    @Override
    public void showExamTypeList(ExamTypeBean examTypeBean) {
        Message msg = handler.obtainMessage();
        msg.what = CODE_SUCCESS;
        msg.obj = examTypeBean;
        handler.sendMessage(msg);
    }

    @Override
    public void showSelectResult(UpdateExamTypeBean updateExamTypeBean) {
        Message msg = handler.obtainMessage();
        msg.what = CODE_SELECT;
        msg.obj = updateExamTypeBean;
        handler.sendMessage(msg);

    }

    @Override
    protected ExamTypeListContract.IExamTypeListPresenter createPresenter() {
        return new ExamTypeListPresenter();
    }

    @Override
    public void initView() {
        // The order matters: the adapter must exist before setListener registers on it, and
        // initData runs last so the list is ready before results arrive.
        token = Config.getValue(this, "token");

        lvExamType.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExamTypeAdapter(this, listData);
        lvExamType.setAdapter(adapter);
        setListener();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examtype_list;
    }

    private void setListener() {
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                onBackPressed();
            }
        });
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Ignores a position outside the current list, and a null entry, so a stale tap
                // cannot throw.
                if (position >= listData.size()) {
                    return;
                }
                ExamTypeBean.DataBean item = listData.get(position);
                if (null == item) {
                    return;
                }
                ExamTypeListActivity.this.examTypeValue = item.getName();
                ExamTypeListActivity.this.examTypeKey = item.getAlias();
                ExamTypeListActivity.this.newsLink = item.getNewsLink();
                // The loading dialog stays up until the handler receives CODE_SELECT or a failure
                // message.
                showLoadingDialog(true, "");
                presenter.selectExamType(Config.getStringValue(ExamTypeListActivity.this, "token"), ExamTypeListActivity.this.examTypeKey);

            }
        });
    }

    private void initData() {
        // With no network, the dialog is shown with isBack false, so pressing its button closes
        // the activity.
        if (!OthersUtils.isNetWorkConnected(this)) {
            showNetOutDialog("网络不给力，请检查网络设置", false);
            return;
        }
        showLoadingDialog(true, "");
        presenter.getExamTypeDatas();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages keeps handleMessage from running after destroy, where it could
        // open NewMainActivity or touch the adapter of a dead screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never simply closes the screen. With no type name picked,
        // the dialog uses isBack true and only closes itself. Otherwise NewMainActivity opens,
        // even if the select request has not yet succeeded.
        if (TextUtils.isEmpty(examTypeValue)) {
            showNetOutDialog("请选择考试类型", true);
            return;
        } else {
            goToNextActivity(new Intent(this, NewMainActivity.class));
            finishThisActivity();
        }
    }

    private void startNewActivity() {
        goToNextActivity(new Intent(this, NewMainActivity.class));
        finishThisActivity();
    }

    @Override
    public void showNewExamTypeList(List<NewExamTypeBean> list) {

    }

    /**
     * The dialog cannot be cancelled, so its single button is the only way out. With isBack false,
     * that button also closes the activity.
     */
    private void showNetOutDialog(String msg, final boolean isBack) {
        AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("提示").setMessage(msg).setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!isBack) {
                    finishThisActivity();
                }
            }
        }).setCancelable(false).create();
        dialog.show();

    }
}
