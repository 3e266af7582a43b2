/*
 * Shows one free-listening package: its title, HTML description, logo and list of units, and opens
 * a course player when a unit is tapped. initView reads the login token, exam type and package id,
 * prepares the empty list and adapter, then asks the presenter for the details. The presenter
 * answers through showFreeListenDetail, dataFailed or dataError. mList is shared with the adapter,
 * so refreshes change it in place. A failure with code "loginout" goes through a Handler that
 * shows a re-login dialog, and the follow-up message re-reads the credentials and fetches again.
 */
package com.fenvoza.ipmph.app.module.freelisten.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.FreeListenDetailBean;
import com.fenvoza.ipmph.app.module.freelisten.adapter.FreeListenDetailListAdapter;
import com.fenvoza.ipmph.app.module.freelisten.presenter.FreeListenDetailContract;
import com.fenvoza.ipmph.app.module.freelisten.presenter.FreeListenDetailPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FreeListenDetailActicity extends BaseMVPActivity<FreeListenDetailPresenter> implements FreeListenDetailContract.IFreeListenDetailView, OnItemClickListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.iv_free_listen_avatar)
    CircleImageView ivFreeListenAvatar;

    @BindView(R.id.tv_free_listen_title)
    TextView tvFreeListenTitle;

    @BindView(R.id.tv_free_listen_info)
    TextView tvFreeListenInfo;

    @BindView(R.id.rv_free_listen)
    RecyclerView rvFreeListen;

    FreeListenDetailListAdapter freeListenDetailListAdapter;

    String token;
    String examtype;
    String id;
    List<FreeListenDetailBean.DataBean.UnitsBean> mList;
    String goodsType;

    @Override
    protected FreeListenDetailPresenter createPresenter() {
        return new FreeListenDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_free_listen;
    }

    /**
     * Order matters: the list and adapter exist before the request starts, so a quick response
     * never finds mList null.
     */
    @Override
    public void initView() {
        titleBar.setTitleText(getResources().getString(R.string.famous_teacher));//设置Title
        // The token and exam type are captured here and reused for every request until the
        // handler's re-login branch refreshes them.
        token = Config.getStringValue(this, "token");
        examtype = IpmphApp.getInstance().getUser_2().getExamType();
        id = getIntent().getStringExtra("id");
        goodsType = getIntent().getStringExtra("goodsType");
        initCourseRv();
        getFreeListenDetailData();
        setListener();
    }

    private void initCourseRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFreeListen.setLayoutManager(linearLayoutManager);
        // This same list instance goes to the adapter; replacing it instead of changing it in
        // place would leave the adapter showing stale rows.
        mList = new ArrayList<>();
        freeListenDetailListAdapter = new FreeListenDetailListAdapter(this, mList);
        // Unit taps come back to this activity through onItemClickListener below.
        freeListenDetailListAdapter.setSpeakerOnItemClick(this);
        rvFreeListen.setAdapter(freeListenDetailListAdapter);
    }

    private void getFreeListenDetailData() {
        presenter.getFreeListenDetail(token, examtype, id);
    }

    private void setListener() {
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
    public void showFreeListenDetail(FreeListenDetailBean freeListenIndexBeans) {
        // Appending "" converts the name to a String, so a null name shows as the text "null".
        tvFreeListenTitle.setText(freeListenIndexBeans.getData().getName() + "");
        String introduction = freeListenIndexBeans.getData().getDescription();
        // When StringUtil.isNull flags the description, an empty string is used, so Html.fromHtml
        // receives no null.
        introduction = StringUtil.isNull(introduction) ? "" : introduction;
        tvFreeListenInfo.setText(Html.fromHtml(introduction + ""));
        // RESULT caches the transformed image on disk; a failed load shows the default icon
        // instead.
        Glide.with(this)
                .load(freeListenIndexBeans.getData().getLogoFile())
                .fitCenter()
                .error(R.mipmap.default_special_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()
                .into(ivFreeListenAvatar);

        //刷新单元数据
        if (freeListenIndexBeans.getData().getUnits() != null && !freeListenIndexBeans.getData().getUnits().isEmpty()) {
            // A null or empty unit list skips this block and leaves the previous rows on screen.
            mList.clear();
            mList.addAll(freeListenIndexBeans.getData().getUnits());
            freeListenDetailListAdapter.notifyDataSetChanged();
        }
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    String errorMessage = (String) msg.obj;
                    // The dialog is given this handler and the code 103, which the next case
                    // handles.
                    ReLoginUtils.init(FreeListenDetailActicity.this).showReLoginDialog(errorMessage, handler, 103);
                    break;
                case 103:
                    // Re-read after re-login so the retry sends the fresh token.
                    token = Config.getValue(FreeListenDetailActicity.this, "token");
                    examtype = IpmphApp.getInstance().getUser_2().getExamType();
                    getFreeListenDetailData();
                    break;

            }

            return false;
        }
    });

    @Override
    public void dataFailed(String code, String error) {
        Message message = handler.obtainMessage();
        message.obj = error;
        // Only "loginout" sets what to 102; other codes show a toast and still send the message
        // with what at 0, which matches no case.
        if (TextUtils.equals("loginout", code)) {
            message.what = 102;
        } else {
            ToastUtil.show(this, error);
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String e) {
        ToastUtil.show(this, e);
    }

    @Override
    public void onItemClickListener(int position) {
        // position indexes mList, which lines up with the adapter's rows because both use one
        // list; the ids become strings through + "", and the remaining extras are sent empty.
        startActivity(new Intent(this, FreeListenActivity.class)
                .putExtra("courseId", mList.get(position).getCourseID() + "")
                .putExtra("direId", "")
                .putExtra("courseUnitId", mList.get(position).getID() + "")
                .putExtra("unitID", "")
                .putExtra("classId", "")
                .putExtra("activityId", ""));
    }
}
