/*
 * Builds one Retrofit the first time init() is called. It has an OkHttp client with a BASIC
 * logging interceptor through HttpLogger, 30-second connect and read timeouts, the
 * RequestUrls.BASE_HOST base URL, scalars then Gson converters, and an RxJava2 call adapter. Every
 * service from createRetrofit shares that client.
 */
package com.fenvoza.common.http;

import com.fenvoza.common.base.HttpLogger;
import com.fenvoza.ipmph.app.api.RequestUrls;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 单例：OkHttp、RxJava2、字符串与Gson转换、接口根地址
 */
public class HttpManagerCache {
    private static final int TIME_OUT = 30;
    private static HttpManagerCache instance;
    private final Retrofit retrofit;

    private HttpManagerCache() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
        // BASIC logs the request line and the response status and size, not headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(RequestUrls.BASE_HOST)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized HttpManagerCache init() {
        if (instance == null) {
            instance = new HttpManagerCache();
        }
        return instance;
    }

    public <T> T createRetrofit(Class<T> service) {
        return retrofit.create(service);
    }
}
