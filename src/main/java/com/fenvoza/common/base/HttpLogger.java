/*
 * Writes each line from OkHttp's logging interceptor to Logcat at debug level under the tag
 * "okhttp".
 */
package com.fenvoza.common.base;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求日志
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.d("okhttp", message);
    }
}
