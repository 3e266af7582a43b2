/*
 * Keeps one shared Otto bus with Otto's own thread check turned off. The main-thread rule
 * therefore rests on the callers, and myPost routes posts from other threads through a Handler on
 * the main looper.
 */
package com.fenvoza.ipmph.app.utils;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * 全局事件总线（Otto）：register/unregister 在主线程调用；myPost 可在任意线程调用，事件总在主线程分发
 */
public class OttoBus extends Bus {
    private static volatile OttoBus instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OttoBus() {
        super(ThreadEnforcer.ANY);
    }

    public static OttoBus getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronised first read see a
        // fully built bus.
        if (instance == null) {
            synchronized (OttoBus.class) {
                if (instance == null) {
                    instance = new OttoBus();
                }
            }
        }
        return instance;
    }

    public void myPost(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post(event);
        } else {
            // From a background thread the event is delivered later, after myPost has already
            // returned.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    post(event);
                }
            });
        }
    }
}
