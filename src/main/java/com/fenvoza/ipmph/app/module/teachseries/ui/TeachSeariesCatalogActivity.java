/*
 * Shows the chapter catalog of one teaching series in a RecyclerView; the series comes from the
 * catalogId, catalogName and courseId extras. initView reads the extras, builds the adapter over a
 * shared list and then asks the presenter for the catalog. Every presenter callback becomes a
 * Handler message, so list updates, toasts and the re-login flow all run in handleMessage. A
 * "loginout" failure shows a re-login dialog, and the CODE_TO_LOGIN message given to that dialog
 * reloads the catalog.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.TeacheCatalogBean;
import com.fenvoza.ipmph.app.module.teachseries.adapter.TeachEduChapterAdapter;
import com.fenvoza.ipmph.app.module.teachseries.presenter.TeachSeariesCatologContract;
import com.fenvoza.ipmph.app.module.teachseries.presenter.TeachSeariesCatologPresenter;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TeachSeariesCatalogActivity extends BaseMVPActivity<TeachSeariesCatologContract.IPresenter>
        implements TeachSeariesCatologContract.IView {
    @BindView(R.id.teactsearies_titleBar)
    TitleBar teactseariesTitleBar;
    @BindView(R.id.ac_teach_edu_catalog_rv)
    RecyclerView acTeachEduCatalogRv;
    public String userName;
    public String catalogId;
    public String catalogName;
    public String courseId;
    /**
     * Shared with the adapter; handleMessage empties and refills it in place, so the adapter's
     * reference stays valid.
     */
    List<TeacheCatalogBean> mList;
    TeachEduChapterAdapter teachEduChapterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_teach_searies_catolog;
    }

    @Override
    public void initView() {
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        catalogId = getIntent().getStringExtra("catalogId");
        catalogName = getIntent().getStringExtra("catalogName");
        courseId = getIntent().getStringExtra("courseId");
        Log.e("okhttp", "initView: ======" + userName + "===ddd" + catalogId + "ddd" + catalogName);
        teactseariesTitleBar.setTitleText(catalogName);
        // The adapter and its list must exist before initData, because the reply fills mList and
        // notifies this adapter.
        initChapterRv();
        initData();
        setClickListener();
    }

    public void initData() {
        presenter.getTeachCatalogData(catalogId, userName);
        showLoadingDialog(true, "");
    }

    public void initChapterRv() {
        mList = new ArrayList<>();
        acTeachEduCatalogRv.setLayoutManager(new LinearLayoutManager(this));
        teachEduChapterAdapter = new TeachEduChapterAdapter(mList,courseId,this);
        acTeachEduCatalogRv.setAdapter(teachEduChapterAdapter);
    }


    @Override
    public void showTeachCatalogData(BaseBean<List<TeacheCatalogBean>> catalogBeans) {
        // The result is not applied here; it is posted as a SUCCESSCODE message, so the list
        // changes on the handler's thread.
        Message message = handler.obtainMessage();
        message.what = SUCCESSCODE;
        message.obj = catalogBeans;
        handler.sendMessage(message);
    }


    private final int CODE_OUT_LOGIN = 202;
    private final int CODE_TO_LOGIN = 203;

    /**
     * SUCCESSCODE and FAILCODE share one handler with the private re-login codes, so all four
     * values must stay distinct.
     */
    public static final int SUCCESSCODE = 200;
    public static final int FAILCODE = 201;

    /**
     * Created without a Looper argument, the handler is tied to the looper of the thread that
     * constructs the activity.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESSCODE:
                    dismissLoadingDialog();
                    BaseBean<List<TeacheCatalogBean>> catalogBeans = (BaseBean<List<TeacheCatalogBean>>) msg.obj;
                    // A null data field leaves the old list untouched and only shows a no-data
                    // toast, while a non-null empty list clears the screen.
                    if (catalogBeans.getData() == null) {
                        ToastUtil.show(TeachSeariesCatalogActivity.this, "暂无数据");
                        return;
                    }
                    mList.clear();
                    mList.addAll(catalogBeans.getData());
                    teachEduChapterAdapter.notifyDataSetChanged();
                    break;
                case FAILCODE:
                    dismissLoadingDialog();
                    String msg2 = (String) msg.obj;
                    ToastUtil.show(TeachSeariesCatalogActivity.this, msg2);
                    break;
                case CODE_OUT_LOGIN:
                    dismissLoadingDialog();
                    String msg1 = (String) msg.obj;
                    // The dialog is given this handler and CODE_TO_LOGIN, and that message reruns
                    // initData below.
                    ReLoginUtils.init(TeachSeariesCatalogActivity.this).showReLoginDialog(msg1, handler, CODE_TO_LOGIN);
                    teachEduChapterAdapter.notifyDataSetChanged();
                    break;
                case CODE_TO_LOGIN:
                    initData();
                    break;
            }
        }
    };

    @Override
    public void dataFailed(String resultCode, String message) {
        Message msg = handler.obtainMessage();
        // Only the result code "loginout" starts the re-login flow; any other code is shown as a
        // toast through FAILCODE.
        if (TextUtils.equals("loginout", resultCode)) {
            msg.what = CODE_OUT_LOGIN;
        } else {
            msg.what = FAILCODE;
        }
        msg.obj = message;
        handler.sendMessage(msg);
    }

    @Override
    public void dataError(String message) {
        // Errors take the same FAILCODE path as ordinary failures, so the message is shown as a
        // toast and the loading dialog is closed.
        Message msg = handler.obtainMessage();
        msg.what = FAILCODE;
        msg.obj = message;
        handler.sendMessage(msg);

    }

    @Override
    protected TeachSeariesCatologContract.IPresenter createPresenter() {
        return new TeachSeariesCatologPresenter();
    }

    public void setClickListener() {
        teactseariesTitleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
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
        // Clearing queued messages keeps a late success or re-login message from touching the
        // destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
