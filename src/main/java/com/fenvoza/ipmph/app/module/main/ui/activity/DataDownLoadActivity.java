/*
 * Shows a paged list of downloadable files for the user's exam type and downloads a tapped file
 * into the app data directory, then opens it with an external viewer. initView reads the token and
 * requests page 0 through the presenter, which answers through showDataList, dataFailed or
 * dataError; refresh resets pageIndex to 0 and load-more increments it, and failures roll it back.
 * A tap opens an existing local copy or starts a worker thread that streams into a .tmp file,
 * renames it and posts DOWNLOAD_SUCCESS or DOWNLOAD_FAIL to the main-thread handler. The worker
 * and the handler share tmpPos and apkFilePath, so the handler opens the file of the most recent
 * download.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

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
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.DeviceUtils;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.common.utils.WpsUtils;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ProFileDownLoadBean;
import com.fenvoza.ipmph.app.module.main.adapter.ProFileDownloadAdapter;
import com.fenvoza.ipmph.app.module.main.presenter.DataContract;
import com.fenvoza.ipmph.app.module.main.presenter.DataPresnter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.FileIoUtils;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class DataDownLoadActivity extends BaseMVPActivity<DataContract.IDataPresenter> implements DataContract.IDataContractView, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.profileRv)
    LRecyclerView profileRv;
    /**
     * Index into mList of the last tapped row, computed as the click position minus one; the
     * success branch of the handler marks this row "100%".
     */
    int tmpPos = 0;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    ProFileDownloadAdapter proFileDownloadAdapter;
    /**
     * Zero-based page number sent as a string; dataFailed and dataError step it back so the next
     * load-more asks for the same page again.
     */
    int pageIndex = 0;
    String pageSize = "10";
    /**
     * Read once in initView and appended to every download URL as a query parameter.
     */
    String token;
    String examType;
    List<ProFileDownLoadBean> mList;
    private String deviceinfo;
    @Override
    public void initView() {
        token = Config.getValue(this, "token");
        initTitleBar();
        initRv();

    }

    public void initTitleBar() {
        titleBar.setTitleText(getResources().getString(R.string.profile_download));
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

    public void initRv() {
        mList = new ArrayList<>();
        profileRv.setLayoutManager(new LinearLayoutManager(this));
        proFileDownloadAdapter = new ProFileDownloadAdapter(this, mList);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(proFileDownloadAdapter);
        profileRv.setAdapter(lRecyclerViewAdapter);
        proFileDownloadAdapter.setOnItemClickListener(this);
        profileRv.setOnRefreshListener(this);
        profileRv.setOnLoadMoreListener(this);
        getProFileData();
    }

    /**
     * The exam type is read again on every request, and the download URL reuses the value from the
     * last request.
     */
    public void getProFileData() {
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        presenter.getProfileList(examType, pageIndex + "", pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_data_down_load;
    }


    /**
     * Every branch calls refreshComplete to stop the refresh or load-more indicator. A null or
     * empty page leaves mList as it is. A page at index 0 replaces the list and later pages
     * append, so 10 rows on page 0 and 10 on page 1 give 20 rows.
     */
    @Override
    public void showDataList(BaseBean<List<ProFileDownLoadBean>> bean) {
        if (bean.getData() == null || bean.getData().size() == 0) {
            ToastUtil.show(this,"暂无数据");
            profileRv.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
        } else if (pageIndex == 0 && (bean.getData() == null || bean.getData().isEmpty())) {
            profileRv.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            if (bean.getData() == null || bean.getData().isEmpty()) {
                profileRv.refreshComplete(20);
                lRecyclerViewAdapter.notifyDataSetChanged();
            } else {
                if (pageIndex == 0) {
                    mList.clear();
                }
                mList.addAll(bean.getData());
                profileRv.refreshComplete(20);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A "loginout" code sends message 102, which opens the re-login dialog. Otherwise the page is
     * rolled back and a toast is shown, and the message keeps what 0, which matches no case in the
     * handler.
     */
    @Override
    public void dataFailed(String code, String msg) {
        profileRv.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
        Message message = handler.obtainMessage();
        message.obj = msg;
        if (TextUtils.equals("loginout", code)) {
            message.what = 102;
        } else {
            if (pageIndex > 0) {
                pageIndex--;
            }
            ToastUtil.show(this, msg);
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String err) {
        ToastUtil.show(this, err);
        // For example, a failed load of page 2 sets pageIndex back to 1, and the next load-more
        // requests page 2 again.
        if (pageIndex > 0) {
            pageIndex--;
        }
        profileRv.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Load-more is turned back on and paging restarts from page 0, which showDataList treats
        // as a full replacement.
        profileRv.setLoadMoreEnabled(true);
        pageIndex = 0;
        getProFileData();
    }


    @Override
    public void onLoadMore() {
        pageIndex++;
        getProFileData();
    }

    /**
     * Created during construction on the main thread, so messages posted by the download thread
     * are handled there and may touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    String message = (String) msg.obj;
                    // The dialog gets this handler and code 103, which it can send back to fetch
                    // the current page again after a new login.
                    ReLoginUtils.init(DataDownLoadActivity.this).showReLoginDialog(message, handler, 103);
                    break;
                case 103:
                    getProFileData();
                    break;
                case DOWNLOAD_SUCCESS:
                    dismissLoadingDialog();
                    ToastUtil.show(DataDownLoadActivity.this,"下载成功");
                    mList.get(tmpPos).setProgress("100%");
                    proFileDownloadAdapter.setDataAndNotify(mList);
                    openFile(apkFilePath);

                    break;
                case DOWNLOAD_FAIL:
                    dismissLoadingDialog();
                    Toast.makeText(DataDownLoadActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }

    });

    @Override
    protected DataContract.IDataPresenter createPresenter() {
        return new DataPresnter();
    }

    @Override
    public  void onItemClickListener(int position) {
        // For example, a click at position 1 reads mList.get(0).
        tmpPos = position-1;
        String id = mList.get(tmpPos).getID();
        String suffix = mList.get(tmpPos).getSuffix();
        String filePath = new File(Constant.APP_DATA_PATH + "/fileRes/").getPath()+
                "/" + id + "."+suffix;
        Log.e("proFileDownload: ","==="+filePath );
        // The canonical-path check rejects an id or suffix that leads out of fileRes, such as one
        // containing "../", before anything is opened or downloaded.
        if (!isInsideDir(new File(Constant.APP_DATA_PATH + "/fileRes/"), new File(filePath))) {
            Toast.makeText(DataDownLoadActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // An existing file is opened directly with no network request; this relies on the download
        // writing to a .tmp name until it is complete.
        if (FileIoUtils.fileIsExists(filePath)){
            openFile(filePath);
        }else {
            try {
                // URLEncoder gives form encoding, so a space becomes "+"; the replacements turn it
                // into %20, so "a b" ends up as "a%20b".
                deviceinfo = URLEncoder.encode(DeviceUtils.getDeviceUtils(this).toString(), "UTF-8").replaceAll("\\+", "%20").replaceAll("\\!", "%21")
                        .replaceAll("\\'", "%27").replaceAll("\\(", "%28").replaceAll("\\)", "%29").replaceAll("\\~", "%7E");} catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            Log.e("okhttp", "onItemClickListener: ===&deviceinfo=" + deviceinfo);
            downLoadFile("http://exam.example/teach/priv/member/" + examType + "/data/download/" + id + "?token=" + token + "&deviceinfo=" + deviceinfo,id,suffix);

        }

    }

    /**
     * A new thread is started for each download, and this field keeps only the last one.
     */
    private Thread downLoadThread;

    /**
     * 下载文件
     */
    private void downLoadFile(final String downloadPath,String resId,String suffix) {
        // The loading dialog is shown on the calling thread before the worker starts, and it stays
        // up until a success or fail message or an exception dismisses it.
        showLoadingDialog(false, "下载中");
        Runnable mdownApkRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    Log.e("okhttp", "run: " + resId);
                    String apkName = resId + "."+suffix;
                    String tmpApk = resId + ".tmp";
                    // 判断是否挂载了SD卡
                    String storageState = Environment.getExternalStorageState();
                    // savePath, apkFilePath and tmpFilePath are set only when external storage is
                    // mounted.
                    if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                        savePath = Constant.APP_DATA_PATH+"fileRes/";
                        File file = new File(savePath);
                        if (!file.exists()) {// 如果目录不存在，则创建一个目录
                            file.mkdirs();// 创建文件夹
                        }
                        apkFilePath = savePath + apkName;
                        Log.e("okhttp", "run=: " + apkFilePath);
                        tmpFilePath = savePath + tmpApk;
                    }
                    // apkFilePath stays empty if no earlier download has set it and storage is not
                    // mounted, and the download then fails at once.
                    if (StringUtil.isEmpty(apkFilePath)){
                        handler.sendEmptyMessage(DOWNLOAD_FAIL);
                        dismissLoadingDialog();
                        return;
                    }
                    File saveDir = new File(savePath);
                    // Both the final name and the temporary name are checked against the canonical
                    // save directory before any file is created.
                    if (!isInsideDir(saveDir, new File(apkFilePath)) || !isInsideDir(saveDir, new File(tmpFilePath))) {
                        handler.sendEmptyMessage(DOWNLOAD_FAIL);
                        dismissLoadingDialog();
                        return;
                    }
                    // 输出临时下载文件
                    File tmpFile = new File(tmpFilePath);
                    File ApkFile = new File(apkFilePath);
                    // Bytes go to the .tmp file first, so the final name exists only after a
                    // complete download has been renamed.
                    FileOutputStream fos = new FileOutputStream(tmpFile);
                    URL url = new URL(downloadPath);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    byte buf[] = new byte[1024];
                    do {
                        int numread = is.read(buf);
                        // read returns -1 at the end of the stream. Only then is the temporary
                        // file renamed, and success is posted only if the rename succeeds.
                        if (numread <= 0) {
                            if (tmpFile.renameTo(ApkFile)) {
                                Log.e("okhttp", "completed+run: "+apkFilePath );
                                Message message = Message.obtain();
                                message.what = DOWNLOAD_SUCCESS;

                                message.obj = apkFilePath;

                                handler.sendMessage(message);
                            }
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (true);
                    fos.close();
                    is.close();
                } catch (MalformedURLException e) {
                    dismissLoadingDialog();
                    e.printStackTrace();
                } catch (IOException e) {
                    dismissLoadingDialog();
                    e.printStackTrace();
                }
            }
        };
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    /**
     * Message codes for the download result, kept apart from the re-login codes 102 and 103 in the
     * same handler.
     */
    private static final int DOWNLOAD_SUCCESS = 3;
    private static final int DOWNLOAD_FAIL = 4;
    /**
     * Written by the download thread and read by the handler on success to open the finished file.
     */
    private String apkFilePath = "";
    private String tmpFilePath = "";
    private String savePath = "";

    /**
     * Compares canonical paths, so ".." and links are resolved first. The trailing separator stops
     * a sibling such as "/data/fileRes2/x" from matching the directory "/data/fileRes". An
     * IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            if (!dirPath.endsWith(File.separator)) {
                dirPath = dirPath + File.separator;
            }
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Any exception while building or starting the viewer intent, such as having no app that
     * handles the file, ends in a toast instead of a crash.
     */
    private void openFile(String path) {
        try {
            startActivity(WpsUtils.getFileIntent(DataDownLoadActivity.this,new File(path)));
        } catch (Exception e) {
            Toast.makeText(DataDownLoadActivity.this, "没有打开此文档软件！",Toast.LENGTH_SHORT).show();
        }
    }
}
