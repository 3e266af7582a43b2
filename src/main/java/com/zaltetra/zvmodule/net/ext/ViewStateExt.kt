/*
 * Maps server envelopes and request exceptions onto ViewState values set synchronously through
 * value, so callers must be on the main thread.
 */
package com.zaltetra.zvmodule.net.ext

import androidx.lifecycle.MutableLiveData
import com.zaltetra.zvmodule.net.base.NewBaseBean
import com.zaltetra.zvmodule.net.exception.NetException
import com.zaltetra.zvmodule.net.state.ViewState
import retrofit2.HttpException

/**
 * 处理返回值
 * @param result NewBaseBean<T>
 */
fun <T> MutableLiveData<ViewState<T>>.paresResult(result: NewBaseBean<out T>) {
    // Status "1" is success and "0" is a failure that may signal an expired or displaced login.
    // "100" is a token error, and any other status becomes a network error built from message.
    when (result.status) {
        "0" -> {
            if (1 == result.loginExpired || 1 == result.otherDeviceLogin) {
                value = ViewState.tokenError(result)
            } else {
                value = ViewState.onNetFail(result)
            }
        }
        "1" -> {
            // A "1" with null data posts empty, carrying the whole bean.
            if (result.data != null) value = ViewState.onNetSuccess(result.data)
            else value = ViewState.empty(result)
        }
        "100" -> value = ViewState.tokenError(result)
        else -> value = ViewState.onNetError(NetException(result.message))
    }
}

/**
 * 为某些不标准的接口返回值而做处理
 */
fun <T> MutableLiveData<ViewState<T>>.paresResult(result: T) {
    value = ViewState.onNetSuccess(result)
}

/**
 * 处理异常
 * @param e Throwable
 */
fun <T> MutableLiveData<ViewState<T>>.paresException(e: Throwable) {
    // A 401 or 403 posts httpForbiddenError with the exception's text instead of a NetException.
    if (e is HttpException) {
        // HTTP errors other than 401 and 403 are reported as network errors.
        if (401 == e.code() || 403 == e.code()) value = ViewState.httpForbiddenError(e.toString())
        else value = ViewState.onNetError(NetException(e))
    } else value = ViewState.onNetError(NetException(e))
}
