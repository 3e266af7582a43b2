/*
 * Runs download tasks on one shared pool of three threads. The pool is created on first use and
 * replaced after stop or shutdown, and every method locks on the class.
 */
package com.fenvoza.ipmph.app.module.download;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 下载任务线程池
 */
public class DownLoadExecutor {
    private static ThreadPoolExecutor pool;

    public static synchronized void execute(Runnable task) {
        if (pool == null) {
            // Core size equals maximum size and the queue is unbounded, so extra tasks wait in
            // line instead of being rejected.
            pool = new ThreadPoolExecutor(3, 3, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }
        pool.execute(task);
    }

    /**
     * 取消还在排队的任务，取消成功返回true
     */
    public static synchronized boolean cancel(Runnable task) {
        return pool != null && pool.remove(task);
    }

    /**
     * 停止所有任务（排队的任务丢弃），下次 execute 时重新创建线程池
     */
    public static synchronized void stop() {
        if (pool != null) {
            // shutdownNow also interrupts tasks that are already running.
            pool.shutdownNow();
            pool = null;
        }
    }

    public static synchronized void shutdown() {
        if (pool != null) {
            // Tasks that are running or queued still finish on the old pool; later tasks go to a
            // fresh one.
            pool.shutdown();
            pool = null;
        }
    }
}
