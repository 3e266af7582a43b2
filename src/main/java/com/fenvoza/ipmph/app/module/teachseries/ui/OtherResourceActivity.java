/*
 * Shows a paged list of resources for the ID and type passed in the launching Intent, and
 * downloads or opens an item when it is tapped. Presenter callbacks and the download thread only
 * post Messages to mHandler, which applies every result on the thread that created the Handler.
 * Two lists are kept index for index: mList holds the server items and otherResourceList holds the
 * matching local records that carry the downloaded flag. pageNo drives paging: it starts at 0 on
 * refresh, rises on load-more and steps back when a request fails.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.common.utils.WpsUtils;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.OtherResourceBean;
import com.fenvoza.ipmph.app.bean.PointData;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.teachseries.adapter.OtherResourceAdapter;
import com.fenvoza.ipmph.app.module.teachseries.presenter.OtherResourceContract;
import com.fenvoza.ipmph.app.module.teachseries.presenter.OtherResourcePresenter;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class OtherResourceActivity extends BaseMVPActivity<OtherResourceContract.IOtherPresenter> implements OtherResourceContract.IOtherResView
        , OnLoadMoreListener, OnRefreshListener, OtherResourceAdapter.OtherResOnItemClick {

    @BindView(R.id.other_resource_titleBar)
    TitleBar otherResourceTitleBar;
    @BindView(R.id.ac_other_res_rv)
    LRecyclerView acOtherResRv;
    public static final String TAG = "OtherResourceActivity";
    //资源集合
    List<PointData.ListBean> mList;
    //分页下标，初始值为0
    int pageNo = 0;
    //接收的ID
    String Id;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    String userName;
    OtherResourceAdapter otherResourceAdapter;
    /**
     * These are Handler message codes. The four request codes and the two download codes are all
     * distinct, so one switch can dispatch results from both sources.
     */
    private final int CODE_SUCCESS = 100;
    private final int CODE_FAILED = 101;
    private final int CODE_OUT_LOGIN = 102;
    private final int CODE_TO_LOGIN = 103;
    private final static int DOWNLOAD_SUCCESS = 3;
    private final static int DOWNLOAD_FAIL = 4;
    /**
     * This list is kept parallel to mList, so index i in both lists refers to the same resource.
     * OnItemClickListener and the DOWNLOAD_SUCCESS branch rely on that alignment.
     */
    private List<OtherResourceBean> otherResourceList = new ArrayList<>();
    /**
     * Holds the index of the last tapped item. A download result is applied to whatever index this
     * holds when DOWNLOAD_SUCCESS is handled.
     */
    int tmpPos;
    //资源类型
    String type;

    @Override
    public void initView() {
        // Requires a logged-in user, because the name is sent with every page request and is also
        // used to build the local download records.
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        Id = getIntent().getStringExtra("ID");
        type = getIntent().getStringExtra("type");
        initResRv();
        setClickListener();
    }

    public void initResRv() {
        mList = new ArrayList<>();
        acOtherResRv.setLayoutManager(new LinearLayoutManager(this));
        acOtherResRv.setRefreshProgressStyle(22);
        // The adapter receives both lists, so clearing or appending to them in the Handler changes
        // what it shows after notifyDataSetChanged.
        otherResourceAdapter = new OtherResourceAdapter(mList, otherResourceList, this);
        otherResourceAdapter.setOtherResOnitemClick(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(otherResourceAdapter);
        acOtherResRv.setAdapter(lRecyclerViewAdapter);
        acOtherResRv.setOnLoadMoreListener(this);
        acOtherResRv.setOnRefreshListener(this);
        initData();
    }

    public void initData() {
        // The loading dialog appears only for the first page, on the initial load or a
        // pull-to-refresh. Load-more requests show no dialog.
        if (pageNo == 0) {
            showLoadingDialog(true, "");
        }
        // Requests pages of 10 items, with pageNo sent as a string. For example, after three
        // load-mores the request sends "3".
        presenter.getOtherResData(Id, userName, type, "10", pageNo + "");
    }

    //数据返回回调
    @Override
    public void showOtherResData(BaseBean<PointData> response) {
        // Results are forwarded to mHandler instead of touching views here, so all view updates
        // happen on the Handler's thread.
        Message message = mHandler.obtainMessage();
        message.obj = response;
        message.what = CODE_SUCCESS;
        mHandler.sendMessage(message);
    }

    //请求错误返回回调
    @Override
    public void dataFailed(String code, String msg) {
        Message message = mHandler.obtainMessage();
        message.obj = msg;
        // A "loginout" code is routed to the re-login dialog. Any other code is shown as a plain
        // error toast.
        if (TextUtils.equals("loginout", code)) {
            message.what = CODE_OUT_LOGIN;
        } else {
            message.what = CODE_FAILED;
        }
        mHandler.sendMessage(message);
    }


    @Override
    public void dataError(String message) {
        Message message1 = mHandler.obtainMessage();
        message1.obj = message;
        message1.what = CODE_FAILED;
        mHandler.sendMessage(message1);
    }

    /**
     * The no-argument constructor runs while the activity is being constructed, so the Handler
     * binds to that thread's Looper. Every view change in this class goes through it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case CODE_SUCCESS:
                    dismissLoadingDialog();
                    BaseBean<PointData> response = (BaseBean<PointData>) message.obj;
                    //设置title
                    otherResourceTitleBar.setTitleText(response.getData().getParentName());
                    // An empty first page shows the server's message and returns before the clear
                    // below, so the previously shown items stay.
                    if (pageNo == 0 && response.getData().getList() == null) {
                        //请求到的首页数据为空
                        ToastUtil.show(OtherResourceActivity.this, "" + response.getMessage());
                        acOtherResRv.refreshComplete(20);
                        lRecyclerViewAdapter.notifyDataSetChanged();
                        return;
                    }
                    // A null list on a later page means there is nothing more to load. pageNo
                    // keeps its advanced value in this case.
                    if (response.getData().getList() == null) {
                        //到底了没有更多数据了
                        ToastUtil.show(OtherResourceActivity.this, "暂无更多数据");
                        acOtherResRv.refreshComplete(20);
                        lRecyclerViewAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Both lists are cleared on refresh so otherResourceList stays in step with
                    // mList.
                    if (pageNo == 0) {
                        mList.clear();
                        otherResourceList.clear();
                    }
                    // Local records are built from the same page of items, in the same order,
                    // which keeps the two lists aligned.
                    otherResourceList.addAll(PaperLocalDataSource.getOtherResources(response.getData().getList(), userName));
                    mList.addAll(response.getData().getList());
                    acOtherResRv.refreshComplete(20);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                case CODE_FAILED:
                    dismissLoadingDialog();
                    // Undoes the increment from onLoadMore, and page 0 stays 0. For example, a
                    // failed request for page 2 leaves pageNo at 1.
                    if (pageNo > 0) {
                        pageNo--;
                    }
                    String msg = (String) message.obj;
                    ToastUtil.show(OtherResourceActivity.this, msg);
                    acOtherResRv.refreshComplete(20);
                    break;
                case CODE_OUT_LOGIN:
                    dismissLoadingDialog();
                    String msg1 = (String) message.obj;
                    // The dialog is given mHandler and CODE_TO_LOGIN. When that code comes back,
                    // the list reloads from page 0.
                    ReLoginUtils.init(OtherResourceActivity.this).showReLoginDialog(msg1, mHandler, CODE_TO_LOGIN);
                    acOtherResRv.refreshComplete(20);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                case CODE_TO_LOGIN:
                    onRefresh();
                    break;
                case DOWNLOAD_SUCCESS:
                    dismissLoadingDialog();
                    // Replaces the item's remote address with the local file path, so a later tap
                    // opens the file instead of downloading it again.
                    mList.get(tmpPos).setPath((String) message.obj);
                    OtherResourceBean otherResourceBean = otherResourceList.get(tmpPos);
                    otherResourceBean.setDownLoad("Y");
                    // Persists the record with its downloaded flag set to "Y".
                    PaperLocalDataSource.saveOtherResources(otherResourceBean);
                    if (mList.get(tmpPos) == null) {
                        return;
                    }
                    otherResourceAdapter.setDataAndNotify(mList);
                    break;
                case DOWNLOAD_FAIL:
                    dismissLoadingDialog();
                    Toast.makeText(OtherResourceActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    @Override
    public void onLoadMore() {
        // Moves to the next page before the request; pageNo is rolled back if the request fails,
        // so the next load-more asks for the same page.
        pageNo++;
        initData();
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        initData();
    }


    public void setClickListener() {
        otherResourceTitleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });

    }

    /**
     * Holds the most recently started download thread. Each tap on an item that is not downloaded
     * starts a new thread.
     */
    private Thread downLoadThread;

    /**
     * Streams the file at address into a temporary file named after Id, then renames it to its
     * final name. It reports the final path to mHandler as DOWNLOAD_SUCCESS.
     */
    private void downLoadFile(final String address, final String Id) {
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    //文件类型
                    int index = address.lastIndexOf(".");
                    // The extension is everything from the last dot of the address. For example,
                    // for .../notes.pdf with Id 42 the file becomes 42.pdf and is first written as
                    // 42.tmp.
                    String filetype = address.substring(index);
                    String apkname = Id + filetype;
                    String tmpApkname = Id + ".tmp";
                    //存放在sd卡目录下
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        savePath = Constant.APP_DATA_PATH + "download/";
                        File dir = new File(savePath);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        //保存的文件路径
                        apkFilePath = savePath + apkname;
                        Log.e(TAG, "run=: " + apkFilePath);
                        //临时文件路径
                        tmpFilePath = savePath + tmpApkname;
                    }
                    //判断存储路径是否存在
                    if (StringUtil.isEmpty(apkFilePath)) {
                        //没有挂在sd卡，显示错误信息
                        mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
                        return;
                    }

                    File ApkFile = new File(apkFilePath);
                    //临时文件
                    File tmpFile = new File(tmpFilePath);
                    //输出流
                    FileOutputStream fos = new FileOutputStream(tmpFile);

                    //创建URL
                    URL url = new URL(address);
                    //构建网络连接对象
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    //建立连接
                    urlConnection.connect();
                    //获取网络输入流
                    InputStream in = urlConnection.getInputStream();
                    // Copies the stream in 1 KB chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    //开始对流读写操作
                    while ((count = in.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    //文件下载完成，改名
                    if (tmpFile.renameTo(ApkFile)) {
                        Log.e(TAG, "completed+run: " + apkFilePath);
                        // Success is reported only after the rename, so the final name is used
                        // only for a fully written file.
                        Message msg = Message.obtain();
                        msg.what = DOWNLOAD_SUCCESS;
                        msg.obj = apkFilePath;
                        mHandler.sendMessage(msg);
                    }

                    fos.close();
                    in.close();

                } catch (MalformedURLException e) {
                    dismissLoadingDialog();
                    e.printStackTrace();
                } catch (IOException e) {
                    dismissLoadingDialog();
                    e.printStackTrace();
                }
            }
        };
        downLoadThread = new Thread(runnable);
        downLoadThread.start();
    }

    /**
     * These paths are written by the download thread and shared across downloads, so each run
     * overwrites them.
     */
    private String apkFilePath = "";
    private String tmpFilePath = "";
    private String savePath = "";
    /**
     * Local path of the last tapped item that is already downloaded, read from mList.
     */
    String path;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_other_resource;
    }

    @Override
    protected OtherResourceContract.IOtherPresenter createPresenter() {
        return new OtherResourcePresenter();
    }

    @Override
    public void OnItemClickListener(int position) {
        Log.e(TAG, "OnItemClickListener==: " + position);
        // The incoming position is one higher than the list index, so position 3 maps to index 2
        // in both lists.
        tmpPos = position - 1;
        String isDownLoad = otherResourceList.get(tmpPos).getIsDownLoad();
        // Only the exact value "Y" counts as downloaded. Null or any other value starts a download
        // instead.
        if (StringUtil.isNotNull(isDownLoad) && "Y".equals(isDownLoad)) {
            path = mList.get(tmpPos).getPath();
            //获取文件的后缀名
            int pos = path.lastIndexOf(".");
            // The suffix includes the dot, and only the listed spellings match. For example,
            // ".Jpg" falls through to openFile.
            String str = path.substring(pos);
            if (".jpg".equals(str) || ".JPG".equals(str) || ".png".equals(str) || ".PNG".equals(str)) {
                //跳转到图片查看页
                Intent intent = new Intent(OtherResourceActivity.this, CheckImgActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("title", mList.get(tmpPos).getName());
                startActivity(intent);
            } else if (".MP4".equals(str) || ".mp4".equals(str)) {
                Intent intent = new Intent(OtherResourceActivity.this, ScanPointPlayActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);
            } else {
                //用文档软件打开
                openFile(path);
            }
        } else {
            showLoadingDialog(true, getResources().getString(R.string.message_downloading));
            // Here the item's path is its remote address. On success, DOWNLOAD_SUCCESS replaces it
            // with the local path.
            downLoadFile(mList.get(tmpPos).getPath(), mList.get(tmpPos).getId());
        }
    }


    private void openFile(String filePath) {
        try {
            // Any failure while building or starting the viewer intent, such as no app being able
            // to open the file, is shown as a toast.
            Intent intent = WpsUtils.getFileIntent(this, new File(filePath));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "没有打开此文档软件！", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops pending result and download messages so none are handled after the activity is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
