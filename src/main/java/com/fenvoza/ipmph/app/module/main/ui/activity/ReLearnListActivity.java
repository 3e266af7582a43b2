/*
 * Shows a paged list of re-learn applications for the saved token, and reacts to taps on items
 * according to each item's status. initView reads the token, builds the list and asks the
 * presenter for page 0. The presenter answers through showLearnList, showNoList, dataFailed or
 * dataError. These callbacks share pageIndex, count and classList with the refresh and load-more
 * callbacks. A RefreshReLearnListEvent on the EventBus reloads from page 0, and a "loginout"
 * failure goes through the handler to a re-login dialog that ends in a reload with a fresh token.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.JumpToSchoolEvent;
import com.fenvoza.ipmph.app.bean.ReLearnBean;
import com.fenvoza.ipmph.app.bean.RefreshReLearnListEvent;
import com.fenvoza.ipmph.app.module.main.adapter.ReLearnAdapter;
import com.fenvoza.ipmph.app.module.main.presenter.ReLearnConstract;
import com.fenvoza.ipmph.app.module.main.presenter.ReLearnPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReLearnListActivity extends BaseMVPActivity<ReLearnConstract.IReLearnPresenter> implements ReLearnConstract.IReLearnView, OnLoadMoreListener, OnRefreshListener, OnItemClickListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.reClassList)
    LRecyclerView reClassList;
    String token;
    /**
     * Zero-based page number, sent to the presenter as a string; onLoadMore raises it and the
     * failure callbacks lower it again so the same page can be requested once more.
     */
    int pageIndex = 0;
    int pageSize = 10;
    /**
     * The one list instance given to ReLearnAdapter; it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the current data.
     */
    List<ReLearnBean.ClasslistBean> classList;
    ReLearnAdapter reLearnAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Total number of items reported by the server, compared with classList.size() in onLoadMore
     * to decide whether another page exists.
     */
    int count = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_re_learn_list;
    }

    @Override
    public void initView() {
        initTitleBar();
        // The token has to be read before initRv, because initRv sends the first request with it.
        token = Config.getValue(this, "token");
        initRv();
        // Paired with the unregister call in onDestroy; without it the refresh event would never
        // reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshReLearnListEvent event) {
        onRefresh();
    }

    public void initRv() {
        classList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        reClassList.setLayoutManager(linearLayoutManager);
        reClassList.setNestedScrollingEnabled(false);
        reLearnAdapter = new ReLearnAdapter(classList, this);
        reLearnAdapter.setOnItemClickListener(this);
        // The LRecyclerViewAdapter wraps ReLearnAdapter and is the adapter set on the view, so
        // data-change notifications throughout the class go to this wrapper.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(reLearnAdapter);
        reClassList.setAdapter(lRecyclerViewAdapter);
        reClassList.setOnRefreshListener(this);
        reClassList.setOnLoadMoreListener(this);
        // Only the first load shows the dialog; whichever of the four view callbacks answers
        // dismisses it.
        showLoadingDialog(true, "");
        presenter.getLearnList(token, pageIndex + "", pageSize + "");
    }

    @Override
    protected com.fenvoza.ipmph.app.module.main.presenter.ReLearnConstract.IReLearnPresenter createPresenter() {
        return new ReLearnPresenter();
    }

    public void initTitleBar() {
        titleBar.setTitleText(getResources().getString(R.string.apply_learn));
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
    public void showLearnList(ReLearnBean reLearnBean) {
        dismissLoadingDialog();
        count = reLearnBean.getCount();
        // Page 0 replaces the list and any later page appends to it. For example, with count 25
        // and pageSize 10, pages 0, 1 and 2 bring 10, 10 and 5 items, leaving classList at 25.
        if (pageIndex == 0) {
            if (reLearnBean.getClasslist() == null || reLearnBean.getClasslist().size() == 0) {
                ToastUtil.show(this, "暂无数据");
            }
            classList.clear();
        }
        if (reLearnBean.getClasslist() != null) {
            classList.addAll(reLearnBean.getClasslist());
        }
        // Ends the list's refresh or load-more state before the wrapped adapter is told the data
        // changed.
        reClassList.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoList() {
        dismissLoadingDialog();
        // An empty first page only shows a toast; an empty later page also turns load-more off
        // until onRefresh turns it back on.
        if (pageIndex == 0) {
            ToastUtil.show(this, "暂无数据");
            reClassList.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            reClassList.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
            reClassList.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Continuing the example, once classList.size() is 25 and count is 25, no further request
        // is sent and load-more is turned off.
        if (classList.size() >= count) {
            reClassList.setLoadMoreEnabled(false);
        } else {
            pageIndex++;
            presenter.getLearnList(token, pageIndex + "", pageSize + "");
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is turned back on because onLoadMore or showNoList may have turned it off
        // during earlier paging.
        reClassList.setLoadMoreEnabled(true);

        pageIndex = 0;
        presenter.getLearnList(token, pageIndex + "", pageSize + "");
    }

    @Override
    public void dataFailed(String result, String msg) {
        dismissLoadingDialog();
        // Undoes the increment from onLoadMore so that the failed page is requested again; at page
        // 0 there is nothing to undo.
        if (pageIndex > 0) pageIndex--;
        reClassList.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
        Message message = handler.obtainMessage();
        message.obj = msg;
        // Only the "loginout" result sets what to 102. Other failures show the toast right away,
        // and the message they send matches no case in the handler.
        if (TextUtils.equals("loginout", result)) {
            message.what = 102;
        } else {
            ToastUtil.show(this, msg);
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String msg) {
        dismissLoadingDialog();
        if (pageIndex > 0) pageIndex--;
        ToastUtil.show(this, msg);
        reClassList.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Case 102 hands this handler and the code 103 to the re-login dialog. Case 103 rereads the
     * token and reloads from page 0. Returning false lets the Handler continue with its own
     * handleMessage.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    String msgStr = (String) msg.obj;
                    ReLoginUtils.init(ReLearnListActivity.this).showReLoginDialog(msgStr, handler, 103);
                    break;
                case 103:
                    //重新登录返回
                    token = Config.getValue(ReLearnListActivity.this, "token");
                    pageIndex = 0;
                    presenter.getLearnList(token, pageIndex + "", pageSize + "");
                    break;
            }
            return false;
        }
    });

    @Override
    public void onItemClickListener(int position) {
        // The status code picks the reaction. "1" shows the success dialog, "2" shows the same
        // layout relabelled for a rejection, "0" shows a separate dialog, and anything else,
        // including null, opens UploadPicActivity directly.
        if ("1".equals(classList.get(position).getStatusCode())) {
            Dialog dialog = new Dialog(this, R.style.DialogTheme);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_relearn_success, null);
            dialog.setContentView(dialogView);
            TextView ivClose = dialogView.findViewById(R.id.ivClose);
            TextView tvGotoWatch = dialogView.findViewById(R.id.tvGotoWatch);
            TextView tvContent = dialogView.findViewById(R.id.tvContent);
            String content = "您已成功开通“" + classList.get(position).getRelearnClassName() + "”，请前往我的学堂查看，祝您学习愉快！";
            SpannableString spannableString = new SpannableString(content);
            // The span starts one character before the class name and ends one character after it,
            // so the quote marks around the name are coloured along with it.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2DD19E")), content.indexOf(classList.get(position).getRelearnClassName()) - 1, content.indexOf(classList.get(position).getRelearnClassName()) + classList.get(position).getRelearnClassName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 4 is the length of "我的学堂", so only that phrase is coloured.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2DD19E")), content.indexOf("我的学堂"), content.indexOf("我的学堂") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);
            ivClose.setOnClickListener(view -> {
                dialog.dismiss();
            });
            tvGotoWatch.setOnClickListener(view -> {
                JumpToSchoolEvent jumpToSchoolEvent = new JumpToSchoolEvent();
                // Posts JumpToSchoolEvent for whatever screen subscribes to it, then closes this
                // activity.
                EventBus.getDefault().post(jumpToSchoolEvent);
                finish();
            });
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.TOP);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else if ("2".equals(classList.get(position).getStatusCode())) {
            Dialog dialog = new Dialog(this, R.style.DialogTheme);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_relearn_success, null);
            dialog.setContentView(dialogView);
            TextView ivClose = dialogView.findViewById(R.id.ivClose);
            TextView tvSuccess = dialogView.findViewById(R.id.tvSuccess);
            TextView tvGotoWatch = dialogView.findViewById(R.id.tvGotoWatch);
            ImageView ivTop = dialogView.findViewById(R.id.ivTop);
            TextView tvContent = dialogView.findViewById(R.id.tvContent);
            String content = "你提交的“" + classList.get(position).getClassName() + "”重学申请审核未通过。\n原因为：" + classList.get(position).getDescription();
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2DD19E")), content.indexOf(classList.get(position).getClassName()) - 1, content.indexOf(classList.get(position).getClassName()) + classList.get(position).getClassName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Adding 4 skips past "原因为：", so the second colour covers only the reason text through
            // to the end of the content.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EC2F2F")), content.indexOf("原因为：") + 4, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);
            // The success layout is reused, and its title, title colour, image and button text are
            // changed to the failure versions.
            tvSuccess.setText("申请失败");
            tvSuccess.setTextColor(Color.parseColor("#EC2F2F"));
            ivTop.setImageResource(R.mipmap.ic_relearn_fail);
            tvGotoWatch.setText("重新申请");
            ivClose.setOnClickListener(view -> {
                dialog.dismiss();
            });
            tvGotoWatch.setOnClickListener(view -> {
                // Uses the same orderId and classId extras as the fallback branch, so a new
                // application goes through the same upload screen.
                Intent intent = new Intent(this, UploadPicActivity.class);
                intent.putExtra("orderId", "" + classList.get(position).getOrderID());
                intent.putExtra("classId", "" + classList.get(position).getClassID());
                startActivity(intent);
                dialog.dismiss();
            });
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.TOP);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else if ("0".equals(classList.get(position).getStatusCode())) {
            Dialog dialog = new Dialog(this, R.style.DialogTheme);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_sub_success, null);
            dialog.setContentView(dialogView);
            ImageView imgBg = dialogView.findViewById(R.id.imgBg);
            imgBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.TOP);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Touches outside the window do not close this dialog; only a tap on imgBg dismisses
            // it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            Intent intent = new Intent(this, UploadPicActivity.class);
            intent.putExtra("orderId", "" + classList.get(position).getOrderID());
            intent.putExtra("classId", "" + classList.get(position).getClassID());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down, so no further refresh events reach it
        // after it has been destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
