/*
 * Each callback is handed the DownLoadBean whose state changed, with one method per state from
 * start through deletion.
 */
package com.fenvoza.ipmph.app.module.download.listener;

import com.fenvoza.ipmph.app.module.download.DownLoadBean;

/**
 * 下载状态监听：DownLoadManager 在主线程按下载状态回调对应方法
 */
public interface DownLoadObserver {
    void onStart(DownLoadBean bean);

    void onPrepare(DownLoadBean bean);

    void onProgress(DownLoadBean bean);

    void onStop(DownLoadBean bean);

    void onFinish(DownLoadBean bean);

    void onError(DownLoadBean bean);

    void onDelete(DownLoadBean bean);
}
