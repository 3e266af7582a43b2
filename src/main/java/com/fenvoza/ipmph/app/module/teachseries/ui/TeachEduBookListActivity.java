/*
 * Shows a pull-to-refresh list of books for the current user and exam type, and opens a catalog
 * screen for the tapped book. initView reads the catalog id and name from the intent and the user
 * name and exam type from the app's current user. It builds the list and asks the presenter for
 * books. The presenter answers through showTeachEduBooks, dataFailed or dataError, and each of
 * these ends the refresh and redraws the list. When a network is connected, locally stored
 * micro-video progress is also sent in one batch. A login-expired failure goes through the Handler
 * to a relogin dialog.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.NetworkUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.TeachEduBooksBean;
import com.fenvoza.ipmph.app.bean.UploadMicrovideoscheduleBean;
import com.fenvoza.ipmph.app.module.teachseries.adapter.TeachEduCatalogAdapter;
import com.fenvoza.ipmph.app.module.teachseries.presenter.TeachEduBooksContract;
import com.fenvoza.ipmph.app.module.teachseries.presenter.TeachEduBooksPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.utils.VideoScheduleLocalDataSource;
import com.fenvoza.ipmph.app.widget.RefreshHeader;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教材目录界面
 */

public class TeachEduBookListActivity extends BaseMVPActivity<TeachEduBooksContract.ITeachEduBooksPresenter> implements TeachEduBooksContract.ITeachEduBooksView, TeachEduCatalogAdapter.OnItemClickListener, OnRefreshListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ac_teachedu_catalog_rv)
    LRecyclerView acTeacheduCatalogRv;

    /**
     * Backing list shared with TeachEduCatalogAdapter. It is cleared and refilled in place so that
     * the adapter keeps the same instance.
     */
    List<TeachEduBooksBean> mList;
    TeachEduCatalogAdapter teachEduCatalogAdapter;
    /**
     * This wrapping adapter, not the catalog adapter, is set on the view, so redraws call
     * notifyDataSetChanged on it.
     */
    LRecyclerViewAdapter lRecyclerViewAdapter;
    private String userName;
    /**
     * Read from the intent but not sent with the book request. It is forwarded as courseId when a
     * book is opened.
     */
    private String catalogId;
    private String catalogName;
    private String examType;

    /**
     * Message codes for handler. CODE_OUT_LOGIN opens the relogin dialog and CODE_TO_LOGIN reloads
     * the list.
     */
    private final int CODE_SUCCESS = 100;
    private final int CODE_FAILED = 101;
    private final int CODE_OUT_LOGIN = 102;
    private final int CODE_TO_LOGIN = 103;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teach_edu_book_list;
    }

    @Override
    public void initView() {
        // Both user name and exam type come from the app-wide current user and go with every book
        // request.
        userName=IpmphApp.getInstance().getUser_2().getUserName();
        catalogId = getIntent().getStringExtra("catalogId");
        catalogName = getIntent().getStringExtra("catalogName");
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        Log.e("okhttp","initView: ==="+catalogId+"==="+catalogName);
        titleBar.setTitleText(catalogName);
        mList = new ArrayList<>();
        acTeacheduCatalogRv.setLayoutManager(new LinearLayoutManager(this));
        acTeacheduCatalogRv.setRefreshProgressStyle(22);  //设置可见的样式
        teachEduCatalogAdapter = new TeachEduCatalogAdapter(mList, this);
        teachEduCatalogAdapter.setOnItemClickListener(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(teachEduCatalogAdapter);

        acTeacheduCatalogRv.setOnRefreshListener(this);
        acTeacheduCatalogRv.setRefreshHeader(new RefreshHeader(this));
        acTeacheduCatalogRv.setAdapter(lRecyclerViewAdapter);
        // Every presenter callback path, including the relogin path through handler, dismisses
        // this dialog.
        showLoadingDialog(true, "");
        initData();
        // Without a connection the stored progress is left untouched for a later visit.
        if (NetworkUtil.isNetworkConnected(this)) {
            batchUploadVideoSchedule();
        }
        setClickListener();
    }

    /**
     * Builds one JSON object per stored progress record from its point, microcourse, position,
     * last time and edu flag. It adds a fixed video type and suffix and the device's local IP,
     * then posts the array with the saved token. A null or empty store returns before any request.
     */
    public void batchUploadVideoSchedule() {
        List<UploadMicrovideoscheduleBean> microVideoSchedule = VideoScheduleLocalDataSource.getMicroVideoSchedule();
        if (microVideoSchedule == null || microVideoSchedule.size() == 0) {
            return;
        }
        String localIpAddress = IpmphApp.getLocalIpAddress();
        int size = microVideoSchedule.size();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < size; i++) {
            JSONObject paper = new JSONObject();
            try {
                paper.put("pointID", microVideoSchedule.get(i).getPointID());
                paper.put("microcourseID", microVideoSchedule.get(i).getMicrocourseID());
                paper.put("position", microVideoSchedule.get(i).getPosition());
                paper.put("lastTime", microVideoSchedule.get(i).getLastTime());
                paper.put("isEdu", microVideoSchedule.get(i).getIsEdu());
                paper.put("videoType", "hd");
                paper.put("videoSuffix", "flv");
                paper.put("IP", localIpAddress);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(paper);
        }
        String strJson = jsonArray.toString();
        String token = Config.getValue(this, "token");
        presenter.batchUploadMicroVideoSchedule(token, strJson);
        // The stored records are deleted as soon as the request is handed to the presenter,
        // without waiting for its result.
        VideoScheduleLocalDataSource.deleteMicroVideoSchedule();
    }

    public void initData() {
        presenter.getTeachEduBooks(userName,examType);
    }
    /**
     * Runs on the thread whose Looper was current when the activity was created. The refresh and
     * relogin steps are routed through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_SUCCESS:
                    break;
                case CODE_FAILED:
                    dismissLoadingDialog();
                    String msgFailed = (String) msg.obj;
                    ToastUtil.show(TeachEduBookListActivity.this, msgFailed);
                    acTeacheduCatalogRv.refreshComplete(20);//每次加载20条数据
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                case CODE_OUT_LOGIN:
                    dismissLoadingDialog();
                    String msgFailed2 = (String) msg.obj;
                    // The dialog receives this handler and CODE_TO_LOGIN. A CODE_TO_LOGIN message
                    // arriving here calls initData again.
                    ReLoginUtils.init(TeachEduBookListActivity.this).showReLoginDialog(msgFailed2, handler, CODE_TO_LOGIN);
                    acTeacheduCatalogRv.refreshComplete(20);//每次加载20条数据
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;

                case CODE_TO_LOGIN:
                    initData();
                    break;
            }
        }
    };


    /**
     * Only the code "loginout" goes through the handler to the relogin dialog. Any other code
     * shows its message at once and ends the refresh.
     */
    @Override
    public void dataFailed(String code, String message) {
        Message msg = handler.obtainMessage();
        if (TextUtils.equals("loginout", code)) {
            msg.what=CODE_OUT_LOGIN;
            msg.obj=message;
            handler.sendMessage(msg);
        } else {
            dismissLoadingDialog();
            ToastUtil.show(this, message);
            acTeacheduCatalogRv.refreshComplete(20);//每次加载20条数据
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dataError(String message) {
        dismissLoadingDialog();
        ToastUtil.show(this, message);
        acTeacheduCatalogRv.refreshComplete(20);//每次加载20条数据
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTeachEduBooks(BaseBean<List<TeachEduBooksBean>> baseBean) {
        dismissLoadingDialog();
        // Clearing comes before the empty check, so an empty or null result leaves the list empty
        // instead of keeping the previous books.
        mList.clear();
        if (baseBean.getData() == null || baseBean.getData().size() == 0) {
            ToastUtil.show(this, "暂无数据");
            acTeacheduCatalogRv.refreshComplete(20);//每次加载20条数据
            lRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }
        mList.addAll(baseBean.getData());
        acTeacheduCatalogRv.refreshComplete(20);//每次加载20条数据
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // A pull-down reloads the whole list, because this screen has no paging.
        initData();
    }

    @Override
    protected TeachEduBooksContract.ITeachEduBooksPresenter createPresenter() {
        return new TeachEduBooksPresenter();
    }

    @Override
    public void itemClick(int view,  int position) {
        Intent intent = new Intent(this, TeachSeariesCatalogActivity.class);
        // The position is one higher than the index in mList, so a tap reported as position 1
        // opens mList.get(0). The book's id and name become the next screen's catalogId and
        // catalogName, and this screen's catalogId is passed as courseId.
        intent.putExtra("catalogId", mList.get(position-1).getId());
        intent.putExtra("catalogName", mList.get(position-1).getName());
        intent.putExtra("courseId",catalogId);
        startActivity(intent);
    }

    public void setClickListener() {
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
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so that no toast or relogin dialog runs after the activity
        // is gone.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
