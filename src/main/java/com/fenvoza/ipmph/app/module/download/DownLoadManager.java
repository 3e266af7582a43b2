package com.fenvoza.ipmph.app.module.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenvoza.ipmph.app.module.download.listener.DownLoadObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载链接管理类
 */
public class DownLoadManager {
    /**
     * 下载状态
     */
    public static final int STATE_NONE = -1;    //未下载
    public static final int STATE_START = 0;    //开始下载
    public static final int STATE_WAITING = 1;    //等待下载
    public static final int STATE_DOWNLOADING = 2;    //正在下载
    public static final int STATE_PAUSED = 3;    //暂停下载
    public static final int STATE_DOWNLOADED = 4;    //下载完成
    public static final int STATE_ERROR = 5;    //下载错误
    public static final int STATE_DELETE = 6;    //删除下载

    /**
     * The lazy singleton is not synchronized, so the first calls to getInstance() are expected on
     * one thread; the constructor is public, so other instances can also exist.
     */
    private static DownLoadManager instance;
    private Map<String, DownLoadObserver> mObservers = new ConcurrentHashMap<String, DownLoadObserver>();
    private Map<String, DownLoadTask> mTaskMap = new ConcurrentHashMap<>();//文件下载任务集合（暂停下载需要）
    private ExecuteHandler handler;
    private DownLoadBean downLoadBean;

    public DownLoadManager() {
        handler = new ExecuteHandler();
    }

    public static DownLoadManager getInstance() {
        if (instance == null) {
            instance = new DownLoadManager();
        }

        return instance;
    }

    /**
     * Only the first observer registered for an id is kept; a later one for the same id is ignored
     * until RemoveObserver() clears them all.
     */
    public void registerObserver(String model_id, DownLoadObserver observer) {
        if (!mObservers.containsKey(model_id)) {
            mObservers.put(model_id, observer);
        }
    }

    public void RemoveObserver() {
        this.mObservers.clear();
    }

    public void Destory() {
        DownLoadExecutor.shutdown();
        mObservers.clear();
        mTaskMap.clear();
        if (downLoadBean!=null){
            this.downLoadBean=null;
        }
    }

    /**
     * Uses the bean from the most recent download() call, so it throws if download() was never
     * called or Destory() has cleared it.
     */
    public void onStop() {
        DownLoadExecutor.stop();
        downLoadBean.downLoadStatus = DownLoadManager.STATE_PAUSED;
        notifyDownloadStateChanged(downLoadBean);
    }

    /**
     * Every state change goes through the main-looper handler, so observers are always called on
     * the UI thread even when the change comes from a network thread.
     */
    private void notifyDownloadStateChanged(DownLoadBean info) {
        Message msg = handler.obtainMessage();
        msg.obj = info;
        handler.sendMessage(msg);
    }

    /**
     * 下载
     */
    public void download(DownLoadBean bean) {
        // Only the latest bean is remembered; onStop() acts on this one, not on every task in
        // mTaskMap.
        downLoadBean = bean;
        if (downLoadBean == null) {
            return;
        }
        //更新下载状态为等待下载
        if (downLoadBean.downLoadStatus == STATE_NONE || downLoadBean.downLoadStatus == STATE_PAUSED || downLoadBean.downLoadStatus == STATE_DELETE || downLoadBean.downLoadStatus == STATE_ERROR) {
            downLoadBean.downLoadStatus = STATE_WAITING;
            notifyDownloadStateChanged(downLoadBean);
            //创建下载任务并执行
            DownLoadTask task = new DownLoadTask(downLoadBean);
            mTaskMap.put(downLoadBean.downLoadId, task);
            DownLoadExecutor.execute(task);
        } else if (downLoadBean.downLoadStatus == STATE_START || downLoadBean.downLoadStatus == STATE_DOWNLOADING
                || downLoadBean.downLoadStatus == STATE_WAITING) {
            //停止下载
            if (mTaskMap.containsKey(downLoadBean.downLoadId)) {
                DownLoadTask task = mTaskMap.get(downLoadBean.downLoadId);
                task.bean.downLoadStatus = DownLoadManager.STATE_PAUSED;
                // The observer is told directly only when the executor actually cancels the task;
                // this throws if no observer was registered for the id.
                if (DownLoadExecutor.cancel(task)) {
                    mObservers.get(downLoadBean.downLoadId).onStop(task.bean);
                }
            }
        }
    }

    private class ExecuteHandler extends Handler {
        private ExecuteHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // The bean is shared and mutable, so the status read here is its state when the
            // message is handled, which may be later than when it was sent.
            DownLoadBean info = (DownLoadBean) msg.obj;
            if (mObservers.containsKey(info.downLoadId)) {
                DownLoadObserver observer = mObservers.get(info.downLoadId);
                switch (info.downLoadStatus) {
                    case DownLoadManager.STATE_NONE:
                        break;
                    case DownLoadManager.STATE_START:
                        observer.onStart(info);
                        break;
                    case DownLoadManager.STATE_WAITING:
                        observer.onPrepare(info);
                        break;
                    case DownLoadManager.STATE_DOWNLOADING:
                        observer.onProgress(info);
                        break;
                    case DownLoadManager.STATE_PAUSED:
                        observer.onStop(info);
                        break;
                    case DownLoadManager.STATE_DOWNLOADED:
                        observer.onFinish(info);
                        break;
                    case DownLoadManager.STATE_ERROR:
                        observer.onError(info);
                        break;
                    case DownLoadManager.STATE_DELETE:
                        observer.onDelete(info);
                        break;
                }
            }
        }
    }

    public class DownLoadTask implements Runnable {
        private DownLoadBean bean;
        private OkHttpClient okHttpClient;

        public DownLoadTask(DownLoadBean bean) {
            this.bean = bean;
            okHttpClient = new OkHttpClient();
        }

        @Override
        public void run() {
            start();
        }

        public void start() {
            // A task paused before it ran ends quietly with no notification; a deleted one
            // notifies and leaves the task map.
            if (bean.downLoadStatus == DownLoadManager.STATE_PAUSED) {
                bean.downLoadStatus = DownLoadManager.STATE_PAUSED;
                return;
            } else if (bean.downLoadStatus == DownLoadManager.STATE_DELETE) {
                bean.downLoadStatus = DownLoadManager.STATE_DELETE;
                DownLoadManager.this.notifyDownloadStateChanged(bean);
                DownLoadManager.this.mTaskMap.remove(bean.downLoadId);
                return;
            }
            bean.downLoadStatus = DownLoadManager.STATE_START;
            DownLoadManager.this.notifyDownloadStateChanged(bean);

            Request request = new Request.Builder().url(bean.downLoadUrl).build();
            // The copy runs on the OkHttp callback thread, not the executor thread, so the
            // executor task ends as soon as the request is queued.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    bean.downLoadStatus = DownLoadManager.STATE_ERROR;
                    notifyDownloadStateChanged(bean);
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    if (!response.isSuccessful()) {
                        response.body().close();
                        bean.downLoadStatus = DownLoadManager.STATE_ERROR;
                        notifyDownloadStateChanged(bean);
                        return;
                    }
                    byte[] buffer = new byte[1024];
                    InputStream in = null;
                    FileOutputStream out = null;
                    File file = new File(bean.downLoadFileName);
                    if (!file.exists()) {
                        bean.downLoadProgress = 0;
                        bean.downLoadStatus = DownLoadManager.STATE_NONE;
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        in = response.body().byteStream();
                        // The request sends no range header and the stream below opens the file
                        // without append, so the file is rewritten from byte zero and the progress
                        // sum starts at 0.
                        long sum = 0;
                        // contentLength() is -1 when the server sends no length; then progress
                        // stays 0 and the download finishes when the stream ends.
                        long length = response.body().contentLength();
                        bean.downLoadTotal = length;
                        notifyDownloadStateChanged(bean);
                        out = new FileOutputStream(new File(bean.downLoadFileName));
                        int len = 0;
                        while ((len = in.read(buffer)) != -1) {
                            // Status is checked once per 1024-byte read, so a pause or delete set
                            // from another thread takes effect on the next chunk.
                            if (bean.downLoadStatus == DownLoadManager.STATE_DOWNLOADED) {
                                //下载完成
                                break;
                            }
                            if (bean.downLoadStatus == DownLoadManager.STATE_PAUSED) {
                                bean.downLoadStatus = DownLoadManager.STATE_PAUSED;
                                DownLoadManager.this.notifyDownloadStateChanged(bean);
                                return;
                            } else if (bean.downLoadStatus == DownLoadManager.STATE_DELETE) {
                                bean.downLoadStatus = DownLoadManager.STATE_DELETE;
                                DownLoadManager.this.notifyDownloadStateChanged(bean);
                                DownLoadManager.this.mTaskMap.remove(bean.downLoadId);
                                return;
                            }
                            out.write(buffer, 0, len);
                            sum += len;
                            // Example: 512000 bytes written of a 1024000-byte body gives 0.5 × 100
                            // = 50.
                            int progress = length > 0 ? (int) (sum * 1.0f / length * 100) : 0;
                            bean.downLoadStatus = DownLoadManager.STATE_DOWNLOADING;
                            bean.downLoadProgress = progress;
                            //更新进度
                            notifyDownloadStateChanged(bean);
                            // Setting DOWNLOADED here without notifying lets the check after the
                            // loop send the single finish notice when sum equals length.
                            if (sum == length || progress >= 100) {
                                bean.downLoadStatus = DownLoadManager.STATE_DOWNLOADED;
                                break;
                            }
                        }
                        out.flush();
                        if (sum == length || length < 0) {
                            bean.downLoadStatus = DownLoadManager.STATE_DOWNLOADED;
                            notifyDownloadStateChanged(bean);
                        }
                    } catch (Exception e) {
                        bean.downLoadStatus = DownLoadManager.STATE_ERROR;
                        notifyDownloadStateChanged(bean);
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                            }
                        }
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            });
        }
    }
}
