/*
 * Builds one process-wide Retrofit implementation of RequestApi. RetrofitClient.instance reads
 * SingletonHolder.holder, so construction happens once, on first access. Constructing it builds
 * service through getService, which reads the client getter to get an OkHttpClient with
 * interceptors and timeouts.
 */
package com.fenvoza.common.mvvmbase

import com.fenvoza.common.base.HttpLogger
import com.fenvoza.ipmph.app.api.RequestApi

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitClient private constructor() {

    val service: RequestApi = getService(RequestApi::class.java)

    /**
     * This is a computed getter with no backing field, so it can be read during service's
     * initializer even though it is declared later. Each read builds a new OkHttpClient.
     */
    private val client: OkHttpClient

        get() {
            val builder = OkHttpClient.Builder()

            //Log拦截器
            val interceptor = HttpLoggingInterceptor(HttpLogger())
            // BASIC logs only request and response lines, not headers or bodies.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)

            // Application interceptors run in the order they are added, so the logger sees each
            // request after BaseInterceptor has handled it.
            builder.addInterceptor(BaseInterceptor())
            builder.addInterceptor(interceptor)

            //设置超时
            builder.connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            builder.readTimeout(READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
            // Writes may take up to 600 seconds, against 30 for connect and read.
            builder.writeTimeout(WRITE_TIME_OUT.toLong(), TimeUnit.SECONDS)
            return builder.build()
        }

    private fun <S> getService(serviceClass: Class<S>): S {
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://exam.service.example/")
            .build()
            .create(serviceClass)
    }

    private object SingletonHolder {
        val holder = RetrofitClient()
    }

    companion object {
        val instance: RetrofitClient = SingletonHolder.holder

        private const val TIME_OUT = 30
        private const val READ_TIME_OUT = 30
        private const val WRITE_TIME_OUT = 10 * 60
    }
}
