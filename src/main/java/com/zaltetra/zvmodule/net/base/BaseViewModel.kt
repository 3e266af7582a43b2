/*
 * Bridges a request's Result into a ViewState on the caller's LiveData: success values go to a
 * paresResult overload, and failures go to paresException.
 */
package com.zaltetra.zvmodule.net.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltetra.zvmodule.net.ext.paresException
import com.zaltetra.zvmodule.net.ext.paresResult
import com.zaltetra.zvmodule.net.state.ViewState

open class BaseViewModel : ViewModel() {

    fun <T> Result<NewBaseBean<T>>.launchWork(viewState: MutableLiveData<ViewState<T>>) {
        // The bean overload of paresResult applies here, so the server status decides the posted
        // state.
        if (this.isSuccess) viewState.paresResult(this.getOrNull()!!)
        exceptionOrNull()?.apply { viewState.paresException(this) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> Result<T>.launchSpecialWork(viewState: MutableLiveData<ViewState<T>>) {
        // Posts the value as success without any status check.
        if (this.isSuccess) viewState.paresResult(this.getOrNull() as T)
        exceptionOrNull()?.apply { viewState.paresException(this) }
    }

    /**
     * 将 position 与 position2 写入返回的 NewBaseBean 后再发布
     */
    fun <T> Result<NewBaseBean<T>>.launchSpecialWork(viewState: MutableLiveData<ViewState<NewBaseBean<T>>>, position: Int,position2:Int = -1) {
        // The bean is posted as plain success data whatever its status; a null success value posts
        // nothing.
        if (this.isSuccess) this.getOrNull()?.let {
            it.position = position
            it.position2 = position2
            viewState.paresResult(it)
        }
        exceptionOrNull()?.apply { viewState.paresException(this) }
    }
}
