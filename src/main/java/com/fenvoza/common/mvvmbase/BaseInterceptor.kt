/*
 * Reads the saved token on every request. It adds the token as the Authorization header only when
 * the request has none and the token is non-empty; otherwise the request passes through unchanged.
 */
package com.fenvoza.common.mvvmbase

import com.fenvoza.ipmph.app.base.IpmphApp
import com.fenvoza.ipmph.app.utils.Config
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 给没有带 Authorization 头的请求加上当前登录的 token（Config "token"）
 */
class BaseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val app = IpmphApp.getInstance()
        val token = if (app == null) null else Config.getValue(app, "token")
        if (request.header("Authorization") != null || token.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Authorization", token).build())
    }
}
