/*
 * Extension functions on Activity and Fragment that unpack a ViewState and route each case either
 * to caller lambdas or to built-in handling. Each function is one when over the state, and Loading
 * is ignored in every one of them. In every function without an else branch, TokenError and
 * HttpForbiddenError show a toast and then call MyActivityManager.instance.toLogin(). The variants
 * differ in which of Success, Empty, Fail and Error reach a callback and which are only toasted or
 * dropped.
 */
package com.fenvoza.common.mvvmbase

import android.app.Activity

import androidx.fragment.app.Fragment

import com.zaltetra.zvmodule.net.base.NewBaseBean
import com.zaltetra.zvmodule.net.state.ViewState
import com.fenvoza.common.ext.toast

/**
 * Fail and Error both toast first and then pass the same text to onFailOrError, so the caller gets
 * one callback for both. Empty is dropped, so a caller that needs it should use onSuccess or
 * onEmpty.
 */
fun <T> Activity.onResult(
    result: ViewState<T>,
    onSuccess: (T) -> Unit,
    onFailOrError: (msg: String) -> Unit
) {
    when (result) {
        // Loading is matched by value rather than with is, so it is a single instance carrying no
        // data.
        ViewState.Loading -> {}
        is ViewState.Success -> onSuccess(result.data)
        is ViewState.Empty -> {}
        is ViewState.Fail -> {
            toast(result.data.message)
            onFailOrError(result.data.message)
        }
        is ViewState.Error -> {
            toast(result.error.errorMsg)
            // onFailOrError takes a non-null String, and !! throws if errorMsg is null; the toast
            // above has already been shown by then.
            onFailOrError(result.error.errorMsg!!)
        }
        is ViewState.TokenError -> {
            toast(result.data.message)
            // For token errors no caller callback runs, so UI that waits on onFailOrError is not
            // notified before the login redirect.
            MyActivityManager.instance.toLogin()
        }
        is ViewState.HttpForbiddenError -> {
            // HttpForbiddenError carries its text directly as data, while Fail and TokenError wrap
            // a bean and are read through message.
            toast(result.data)
            MyActivityManager.instance.toLogin()
        }
    }
}

/**
 * Routes like the three-argument onResult, but Fail and Error skip the toast and leave display to
 * onFailOrError. Token and forbidden errors still toast because they also redirect to login.
 */
fun <T> Activity.onResultNoNotice(
    result: ViewState<T>,
    onSuccess: (T) -> Unit,
    onFailOrError: (msg: String) -> Unit
) {
    when (result) {
        ViewState.Loading -> {}
        is ViewState.Success -> onSuccess(result.data)
        is ViewState.Empty -> {}
        is ViewState.Fail -> {
            onFailOrError(result.data.message)
        }
        is ViewState.Error -> {
            onFailOrError(result.error.errorMsg!!)
        }
        is ViewState.TokenError -> {
            toast(result.data.message)
            MyActivityManager.instance.toLogin()
        }
        is ViewState.HttpForbiddenError -> {
            toast(result.data)
            MyActivityManager.instance.toLogin()
        }
    }
}

/**
 * Empty reaches onEmpty with the bean's message, while Fail and Error are only toasted with no
 * callback.
 */
fun <T> Activity.onSuccess(result: ViewState<T>, onSuccess: (T) -> Unit, onEmpty: (msg: String) -> Unit) {
    when (result) {
        ViewState.Loading -> {}
        is ViewState.Success -> onSuccess(result.data)
        is ViewState.Empty -> onEmpty(result.data.message)
        is ViewState.Fail -> {
            toast(result.data.message)
        }
        is ViewState.Error -> {
            toast(result.error.errorMsg)
        }
        is ViewState.TokenError -> {
            toast(result.data.message)
            MyActivityManager.instance.toLogin()
        }
        is ViewState.HttpForbiddenError -> {
            toast(result.data)
            MyActivityManager.instance.toLogin()
        }
    }
}

/**
 * Success is ignored here. Fail passes the whole NewBaseBean to onFail without a toast, so the
 * caller can read more than its message. Error is only toasted.
 */
fun <T> Activity.onEmpty(
    result: ViewState<T>, onEmpty: () -> Unit,
    onFail: (data: NewBaseBean<out T>) -> Unit
) {
    when (result) {
        ViewState.Loading -> {}
        is ViewState.Success -> {
        }
        is ViewState.Empty -> onEmpty()
        is ViewState.Fail -> {
            onFail(result.data)
        }
        is ViewState.Error -> {
            toast(result.error.errorMsg)
        }
        is ViewState.TokenError -> {
            toast(result.data.message)
            MyActivityManager.instance.toLogin()
        }
        is ViewState.HttpForbiddenError -> {
            toast(result.data)
            MyActivityManager.instance.toLogin()
        }
    }
}

/**
 * Only Empty reaches the caller; Fail and Error are shown as toasts and Success is ignored.
 */
fun <T> Activity.onEmpty(
    result: ViewState<T>,
    onEmpty: () -> Unit
) {
    when (result) {
        ViewState.Loading -> {}
        is ViewState.Success -> {
        }
        is ViewState.Empty -> onEmpty()
        is ViewState.Fail -> {
            toast(result.data.message)
        }
        is ViewState.Error -> {
            toast(result.error.errorMsg)
        }
        is ViewState.TokenError -> {
            toast(result.data.message)
            MyActivityManager.instance.toLogin()
        }
        is ViewState.HttpForbiddenError -> {
            toast(result.data)
            MyActivityManager.instance.toLogin()
        }
    }
}

/**
 * Only Success reaches the caller; Empty is dropped and Fail and Error are toasted.
 */
fun <T> Activity.onResult(
    result: ViewState<T>,
    onSuccess: (T) -> Unit
) {
    when (result) {
        ViewState.Loading -> {}
        is ViewState.Success -> onSuccess(result.data)
        is ViewState.Empty -> {}
        is ViewState.Fail -> {
            toast(result.data.message)
        }
        is ViewState.Error -> {
            toast(result.error.errorMsg)
        }
        is ViewState.TokenError -> {
            toast(result.data.message)
            MyActivityManager.instance.toLogin()
        }
        is ViewState.HttpForbiddenError -> {
            toast(result.data)
            MyActivityManager.instance.toLogin()
        }
    }
}

/**
 * The else branch swallows Empty, Fail, TokenError and HttpForbiddenError, so these show no toast
 * and cause no login redirect. Only Success and Error reach the caller.
 */
fun <T> Activity.onSResult(
    result: ViewState<T>,
    onSuccess: (T) -> Unit,
    onError: (msg: String) -> Unit
) {
    when (result) {
        ViewState.Loading -> {}
        is ViewState.Success -> onSuccess(result.data)
        is ViewState.Error -> {
            onError(result.error.errorMsg!!)
        }
        else -> {}
    }
}

/**
 * Handles every state the same way as the two-argument Activity.onResult above.
 */
fun <T> Activity.onSResult(
    result: ViewState<T>,
    onSuccess: (T) -> Unit
) {
    when (result) {
        ViewState.Loading -> {}
        is ViewState.Success -> onSuccess(result.data)
        is ViewState.Empty -> {

        }
        is ViewState.Fail -> {
            toast(result.data.message)
        }
        is ViewState.Error -> {
            toast(result.error.errorMsg)
        }
        is ViewState.TokenError -> {
            toast(result.data.message)
            MyActivityManager.instance.toLogin()
        }
        is ViewState.HttpForbiddenError -> {
            toast(result.data)
            MyActivityManager.instance.toLogin()
        }
    }
}

/**
 * Same routing as Activity.onSuccess, with toast resolved against the Fragment receiver.
 */
fun <T> Fragment.onSuccess(result: ViewState<T>, onSuccess: (T) -> Unit, onEmpty: (msg: String) -> Unit) {
    when (result) {
        ViewState.Loading -> {}
        is ViewState.Success -> onSuccess(result.data)
        is ViewState.Empty -> onEmpty(result.data.message)
        is ViewState.Fail -> {
            toast(result.data.message)
        }
        is ViewState.Error -> {
            toast(result.error.errorMsg)
        }
        is ViewState.TokenError -> {
            toast(result.data.message)
            MyActivityManager.instance.toLogin()
        }
        is ViewState.HttpForbiddenError -> {
            toast(result.data)
            MyActivityManager.instance.toLogin()
        }
    }
}

/**
 * Same routing as the three-argument Activity.onResult, except that Error also applies !! to the
 * toast text.
 */
fun <T> Fragment.onResult(
    result: ViewState<T>,
    onSuccess: (T) -> Unit,
    onFailOrError: (msg: String) -> Unit
) {
    when (result) {
        ViewState.Loading -> {}
        is ViewState.Success -> onSuccess(result.data)
        is ViewState.Empty -> {

        }
        is ViewState.Fail -> {
            toast(result.data.message)
            onFailOrError(result.data.message)
        }
        is ViewState.Error -> {
            // Because !! is applied here too, a null errorMsg throws before any toast is shown.
            toast(result.error.errorMsg!!)
            onFailOrError(result.error.errorMsg!!)
        }
        is ViewState.TokenError -> {
            toast(result.data.message)
            MyActivityManager.instance.toLogin()
        }
        is ViewState.HttpForbiddenError -> {
            toast(result.data)
            MyActivityManager.instance.toLogin()
        }
    }
}

/**
 * Same routing as the two-argument Activity.onResult.
 */
fun <T> Fragment.onResult(
    result: ViewState<T>,
    onSuccess: (T) -> Unit
) {
    when (result) {
        ViewState.Loading -> {}
        is ViewState.Success -> onSuccess(result.data)
        is ViewState.Empty -> {
        }
        is ViewState.Fail -> {
            toast(result.data.message)
        }
        is ViewState.Error -> {
            toast(result.error.errorMsg)
        }
        is ViewState.TokenError -> {
            toast(result.data.message)
            MyActivityManager.instance.toLogin()
        }
        is ViewState.HttpForbiddenError -> {
            toast(result.data)
            MyActivityManager.instance.toLogin()
        }
    }
}

/**
 * Same routing as the Activity overload: Fail goes to onFail as the whole bean without a toast.
 */
fun <T> Fragment.onEmpty(
    result: ViewState<T>, onEmpty: () -> Unit,
    onFail: (data: NewBaseBean<out T>) -> Unit
) {
    when (result) {
        ViewState.Loading -> {}
        is ViewState.Success -> {
        }
        is ViewState.Empty -> onEmpty()
        is ViewState.Fail -> {
            onFail(result.data)
        }
        is ViewState.Error -> {
            toast(result.error.errorMsg)
        }
        is ViewState.TokenError -> {
            toast(result.data.message)
            MyActivityManager.instance.toLogin()
        }
        is ViewState.HttpForbiddenError -> {
            toast(result.data)
            MyActivityManager.instance.toLogin()
        }
    }
}

/**
 * Only Empty reaches the caller; Fail and Error are toasted.
 */
fun <T> Fragment.onEmpty(
    result: ViewState<T>,
    onEmpty: () -> Unit
) {
    when (result) {
        ViewState.Loading -> {}
        is ViewState.Success -> {
        }
        is ViewState.Empty -> onEmpty()
        is ViewState.Fail -> {
            toast(result.data.message)
        }
        is ViewState.Error -> {
            toast(result.error.errorMsg)
        }
        is ViewState.TokenError -> {
            toast(result.data.message)
            MyActivityManager.instance.toLogin()
        }
        is ViewState.HttpForbiddenError -> {
            toast(result.data)
            MyActivityManager.instance.toLogin()
        }
    }
}

/**
 * As in the Activity version, the else branch ignores Empty, Fail, TokenError and
 * HttpForbiddenError, with no toast and no redirect.
 */
fun <T> Fragment.onSResult(
    result: ViewState<T>,
    onSuccess: (T) -> Unit,
    onError: (msg: String) -> Unit
) {
    when (result) {
        ViewState.Loading -> {}
        is ViewState.Success -> onSuccess(result.data)
        is ViewState.Error -> {
            onError(result.error.errorMsg!!)
        }
        else -> {}
    }
}

/**
 * Unlike the Activity overload, the else branch here drops Fail, Empty, TokenError and
 * HttpForbiddenError, so there is no login redirect. Only Error is toasted.
 */
fun <T> Fragment.onSResult(
    result: ViewState<T>,
    onSuccess: (T) -> Unit
) {
    when (result) {
        ViewState.Loading -> {}
        is ViewState.Success -> onSuccess(result.data)
        is ViewState.Error -> {
            toast(result.error.errorMsg)
        }
        else -> {}
    }
}
