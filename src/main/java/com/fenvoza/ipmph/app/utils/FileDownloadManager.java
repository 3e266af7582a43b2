/*
 * Starts file downloads through the FileDownloader library and relays their status to registered
 * listeners. Each download carries an updaterId and a downloadId. Library callbacks look up every
 * BindDownloadUpdater whose updaterId matches and call its DownloadStatusUpdater with the
 * downloadId, while initProgressMap keeps the last percentage of each download in progress. A
 * finished download can be unzipped to another folder and its archive deleted before completion is
 * reported. One shared instance comes from getImpl(), created lazily by the holder class.
 */
package com.fenvoza.ipmph.app.utils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.fenvoza.common.utils.ZipUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * des:下载文件管理器
 */
public class FileDownloadManager {

    // 下载id -> 当前进度百分比
    private HashMap<String, String> initProgressMap = new HashMap<>();

    /**
     * The JVM initializes HolderClass on first access, so the instance is created lazily and only
     * once.
     */
    public static FileDownloadManager getImpl() {
        return FileDownloadManager.HolderClass.INSTANCE;
    }

    /**
     * Returns the live map, not a copy. An entry exists from pending until completion, pause,
     * error or warn, so a missing key means this manager is not tracking that download.
     */
    public HashMap<String, String> getInitProgressMap() {
        return initProgressMap;
    }

    /**
     * The listener captures updaterId and downloadId, so one call binds every later callback for
     * this task to those ids. The unzip step and the deletion both read the file at path.
     */
    public void startDownload(final String updaterId, final String downloadId, String url, String path, final String unZipPath, final boolean isUnZip) {
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        updatePending(updaterId, downloadId);
                        // Resets the stored percentage to "0%" so a restarted download does not
                        // show a stale value.
                        initProgressMap.put(downloadId, "0%");
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        updateProgress(updaterId, downloadId, soFarBytes, totalBytes);
                        // Example: 512 of 2048 bytes gives 0.25 * 100 = 25 and the string "25%".
                        // The float multiply stops integer division from truncating the fraction
                        // to 0.
                        String percent = (int) ((soFarBytes * 1f / totalBytes) * 100) + "%";
                        initProgressMap.put(downloadId, percent);
                    }


                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        if (isUnZip) {
                            try {
                                // On an unzip failure the archive is kept, so the item counts as
                                // downloaded but not unpacked, and completion is not reported.
                                ZipUtil.unzip(path, unZipPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                                initProgressMap.remove(downloadId);
                                return;
                            }
                            // Completion is reported only once the archive is removed; if deletion
                            // fails the map entry stays and no updater is told.
                            if (FileIoUtils.deleteSingleFile(path)) {
                                updateCompleted(updaterId, downloadId);
                                initProgressMap.remove(downloadId);
                            }
                        } else {
                            updateCompleted(updaterId, downloadId);
                            initProgressMap.remove(downloadId);
                        }

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Pause, error and warn only drop the progress entry; none of them
                        // notifies the bound updaters.
                        initProgressMap.remove(downloadId);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        initProgressMap.remove(downloadId);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        initProgressMap.remove(downloadId);
                    }
                })
                .start();
    }

    private static final class HolderClass {
        private static final FileDownloadManager INSTANCE = new FileDownloadManager();
    }

    /**
     * Registered listeners; one download reaches every entry that shares its updaterId.
     */
    private ArrayList<BindDownloadUpdater> bindUpdaterList = new ArrayList<>();

    /**
     * Pairs a status listener with the id it wants events for. The updater must be set before an
     * entry with a matching id receives an event, because each match calls getUpdater() directly.
     */
    public static class BindDownloadUpdater {
        private DownloadStatusUpdater updater;
        private String updaterId;

        public DownloadStatusUpdater getUpdater() {
            return updater;
        }

        public void setUpdater(DownloadStatusUpdater updater) {
            this.updater = updater;
        }

        public String getUpdaterId() {
            return updaterId;
        }

        public void setUpdaterId(String updaterId) {
            this.updaterId = updaterId;
        }
    }

    /**
     * 添加绑定的下载更新器
     *
     * @param bindDownloadUpdater
     */
    public void addBindUpdater(BindDownloadUpdater bindDownloadUpdater) {
        // BindDownloadUpdater does not override equals, so this check rejects only the same object
        // registered twice; two distinct entries with the same ids are both kept.
        if (!bindUpdaterList.contains(bindDownloadUpdater)) {
            bindUpdaterList.add(bindDownloadUpdater);
        }
    }

    /**
     * 移除下载更新器,在接收该下载事件后建议调用
     *
     * @param bindDownloadUpdater
     */
    public void removeUpdater(BindDownloadUpdater bindDownloadUpdater) {
        bindUpdaterList.remove(bindDownloadUpdater);
    }

    /**
     * 更新准备下载
     *
     * @param updaterId
     */
    private void updatePending(String updaterId, String downloadId) {
        // Iterates a shallow copy, so an updater may call removeUpdater from inside its callback
        // without disturbing the loop. updaterId must not be null here.
        ArrayList<BindDownloadUpdater> list = (ArrayList<BindDownloadUpdater>) bindUpdaterList.clone();
        for (int i = 0; i < list.size(); i++) {
            BindDownloadUpdater bind = list.get(i);
            if (updaterId.equals(bind.getUpdaterId())) {
                bind.getUpdater().pending(downloadId);
            }
        }
    }

    /**
     * 更新进度
     *
     * @param updaterId
     */
    private void updateProgress(String updaterId, String downloadId, int soFarSize, int totalSize) {

        // Same copy-then-match loop as updatePending, forwarding byte counts unchanged.
        ArrayList<BindDownloadUpdater> list = (ArrayList<BindDownloadUpdater>) bindUpdaterList.clone();
        for (int i = 0; i < list.size(); i++) {
            BindDownloadUpdater bind = list.get(i);
            if (updaterId.equals(bind.getUpdaterId())) {
                bind.getUpdater().progress(downloadId, soFarSize, totalSize);
            }
        }
    }

    /**
     * 更新完成
     *
     * @param updaterId
     */
    private void updateCompleted(String updaterId, String downloadId) {
        // Same copy-then-match loop as updatePending.
        ArrayList<BindDownloadUpdater> list = (ArrayList<BindDownloadUpdater>) bindUpdaterList.clone();
        for (int i = 0; i < list.size(); i++) {
            BindDownloadUpdater bind = list.get(i);
            if (updaterId.equals(bind.getUpdaterId())) {
                bind.getUpdater().completed(downloadId);
            }
        }
    }

    /**
     * 下载状态更新器
     */
    public interface DownloadStatusUpdater {
        /**
         * Called from the pending callback, before any progress for that downloadId.
         */
        public void pending(String downloadId);

        public void progress(String downloadId, int sofarSize, int total);

        public void completed(String downloadId);
    }

}
