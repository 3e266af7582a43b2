/*
 * Lists the classes an existing order can be upgraded to and starts the upgrade order for the one
 * the user confirms. initView reads the token, user name and the old order's extras, then
 * getClassList asks the presenter and showClassList refills the shared list. Tapping a row stores
 * it in selected and opens a confirm dialog. Confirming sends a check on the old order; its answer
 * arrives in showIsCheckRes, which either starts OrderDetailActivity or reports why it cannot. A
 * "loginout" answer from either request opens the re-login dialog, and its completion reloads only
 * the class list, so an interrupted upgrade has to be confirmed again.
 */
package com.fenvoza.ipmph.app.module.coupon.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.GoUpClassBean;
import com.fenvoza.ipmph.app.module.coupon.adapter.GoUpClassListAdapter;
import com.fenvoza.ipmph.app.module.coupon.presenter.GoUpClassContract;
import com.fenvoza.ipmph.app.module.coupon.presenter.GoUpClassPresenter;
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 升班：列出订单可升级到的班级，确认后进入升级订单
 */
public class GoUpClassListActivity extends BaseMVPActivity<GoUpClassPresenter> implements GoUpClassContract.IGoUpClassView,
        GoUpClassListAdapter.GoUpOnItemClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.title_bar_ll)
    LinearLayout titleBarLl;
    @BindView(R.id.ac_go_up_class_rv)
    RecyclerView acGoUpClassRv;

    GoUpClassListAdapter goUpClassListAdapter;
    private List<GoUpClassBean.DataBean> mList;

    String token;
    String userName;
    String orderId;
    String productID;
    String productType;
    /**
     * The class chosen in the list, kept while the upgrade check runs.
     */
    GoUpClassBean.DataBean selected;
    /**
     * These are the handler's message codes; a CODE_OUT_LOGIN message carries the server's message
     * as obj.
     */
    private final int CODE_OUT_LOGIN = 102;
    private final int CODE_TO_LOGIN = 103;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_OUT_LOGIN:
                    ReLoginUtils.init(GoUpClassListActivity.this).showReLoginDialog((String) msg.obj, handler, CODE_TO_LOGIN);
                    break;
                case CODE_TO_LOGIN:
                    // Re-read because the field still holds the token the server rejected; the
                    // upgrade check is not resent here.
                    token = Config.getValue(GoUpClassListActivity.this, "token");
                    getClassList();
                    break;
            }
            return false;
        }
    });

    @Override
    protected GoUpClassPresenter createPresenter() {
        return new GoUpClassPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_go_up_class_list;
    }

    @Override
    public void initView() {
        token = Config.getValue(this, "token");
        // userName is read once here and shared by the list request and the upgrade check.
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        // These extras are passed on as given, possibly null, since they are not defaulted the way
        // the coupon screen defaults its own.
        orderId = getIntent().getStringExtra("orderId");
        productID = getIntent().getStringExtra("productID");
        productType = getIntent().getStringExtra("productType");

        titleBar.setTitleText(getResources().getString(R.string.goup_class_title));
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finishThisActivity();
            }
        });

        mList = new ArrayList<>();
        acGoUpClassRv.setLayoutManager(new LinearLayoutManager(this));
        goUpClassListAdapter = new GoUpClassListAdapter(this, mList);
        goUpClassListAdapter.setGoUpOnItemClickListener(this);
        acGoUpClassRv.setAdapter(goUpClassListAdapter);
        getClassList();
    }

    private void getClassList() {
        // examType is fetched on each call, so a reload after re-login uses the current value.
        String examType = IpmphApp.getInstance().getUser_2().getExamType();
        presenter.getClassList(token, userName, productType, productID, examType);
    }

    @Override
    public void showClassList(GoUpClassBean result) {
        // Cleared first so a reload replaces rows. With no classes the list stays empty and the
        // toast explains why, and notifying in both cases drops the old rows.
        mList.clear();
        if (result.getData() == null || result.getData().isEmpty()) {
            ToastUtil.show(this, "暂无可升班的班级");
        } else {
            mList.addAll(result.getData());
        }
        goUpClassListAdapter.notifyDataSetChanged();
    }

    @Override
    public void goupClickListener(int position) {
        // Ignores positions outside the current list, such as a click that arrives after a reload
        // emptied it.
        if (position < 0 || position >= mList.size()) {
            return;
        }
        // Saved before the dialog so the check's reply knows which class to order; a second tap
        // before that reply replaces it.
        selected = mList.get(position);
        DialogUtils.showGoUpBtnDialog(this, getResources().getString(R.string.goup_dialog_title),
                getResources().getString(R.string.goup_dialog_notice),
                getResources().getString(R.string.goup_dialog_detail, selected.getName()),
                getResources().getString(R.string.goup_dialog_cancel),
                getResources().getString(R.string.goup_dialog_ok),
                new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(int type) {
                        // Only the confirm button acts; cancelling leaves selected set but sends
                        // nothing.
                        if (type == DialogUtils.TYPE_CONFIRM_BUTTON) {
                            // The check is about the old order, orderId, not the class just
                            // chosen.
                            presenter.getIsCheckRes(token, userName, orderId);
                        }
                    }
                }, 0);
    }

    /**
     * Same status codes as the order list: "1" lets the upgrade go on, "-2" means the order was
     * already upgraded; any other code shows the server's message.
     */
    @Override
    public void showIsCheckRes(String status, String msg) {
        // Example: status "1" with a selected class whose ID is 12 starts the order page with id
        // "12" and goupFlag "goup". It also passes oldOrderId, oldProductType and oldProductID,
        // copied from this screen's extras.
        if ("1".equals(status)) {
            startActivity(new Intent(this, OrderDetailActivity.class)
                    .putExtra("id", "" + selected.getID())
                    .putExtra("goodsType", selected.getGoodsType())
                    .putExtra("goupFlag", "goup")
                    .putExtra("oldOrderId", orderId)
                    .putExtra("oldProductType", productType)
                    .putExtra("oldProductID", productID));
        } else if ("-2".equals(status)) {
            ToastUtil.show(this, "该商订单已升班，不能再次升班！");
        } else if (TextUtils.equals("loginout", status)) {
            handler.sendMessage(handler.obtainMessage(CODE_OUT_LOGIN, msg));
        } else {
            ToastUtil.show(this, msg);
        }
    }

    @Override
    public void dataFailed(String type, String msg) {
        // Failures of either request land here; only "loginout" leads to re-login.
        if (TextUtils.equals("loginout", type)) {
            handler.sendMessage(handler.obtainMessage(CODE_OUT_LOGIN, msg));
        } else {
            ToastUtil.show(this, msg);
        }
    }

    @Override
    public void dataError(String msg) {
        ToastUtil.show(this, msg);
    }
}
