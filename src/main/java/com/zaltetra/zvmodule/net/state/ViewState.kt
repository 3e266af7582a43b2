/*
 * Models what a network request reports to a view as a sealed hierarchy, so a when over ViewState
 * can cover every case. Each companion factory returns its state typed as ViewState<T>; through
 * the out variance, Loading and Error, typed with Nothing, fit any T without a cast.
 */
package com.zaltetra.zvmodule.net.state

import com.zaltetra.zvmodule.net.base.NewBaseBean
import com.zaltetra.zvmodule.net.exception.NetException

sealed class ViewState<out T> {
    object Loading : ViewState<Nothing>()
    data class Success<T>(val data: T) : ViewState<T>()
    /**
     * Fail, Empty and TokenError keep the whole response bean, not only its payload.
     */
    data class Fail<T>(val data: NewBaseBean<out T>) : ViewState<T>()
    data class Error(val error: NetException) : ViewState<Nothing>()
    data class Empty<T>(val data: NewBaseBean<out T>) : ViewState<T>()
    data class TokenError<T>(val data: NewBaseBean<out T>) : ViewState<T>()
    data class HttpForbiddenError<T>(val data: String) : ViewState<T>() // data != null

    companion object {
        fun <T> onNetSuccess(data: T): ViewState<T> = Success(data)
        fun <T> onNetFail(beanNew: NewBaseBean<out T>): ViewState<T> = Fail(beanNew)
        fun <T> onNetLoading(): ViewState<T> = Loading
        fun <T> onNetError(error: NetException): ViewState<T> = Error(error)
        fun <T> empty(beanNew: NewBaseBean<out T>): ViewState<T> = Empty(beanNew)
        fun <T> tokenError(beanNew: NewBaseBean<out T>): ViewState<T> = TokenError(beanNew)
        fun <T> httpForbiddenError(message: String): ViewState<T> =
            HttpForbiddenError(message) // data != null
    }
}
