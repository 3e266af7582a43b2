/*
 * Copies every map entry into a form body and sends it as a synchronous POST through one shared
 * client. The response is closed by try-with-resources once its body has been read.
 */
package com.fenvoza.android.net;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The old screens' request: posts the fields as a form to the url and returns the reply's text,
 * or null when the server can't be reached or answers with an error status. Blocks: callers run
 * it on their own threads.
 */
public class HttpUtil {

    /**
     * One client for every call, so OkHttp's connection pool and threads are reused across posts.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String post(Context context, String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            // A non-2xx status returns null without logging. Only an IOException is logged, so
            // callers get the same null for both cases.
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            Log.e("HttpUtil", "post " + url, e);
            return null;
        }
    }
}
