/*
 * Gives string helpers for toasts and format checks, plus thin wrappers over the default EventBus
 * instance for registering, posting and clearing sticky events.
 */
package com.fenvoza.common.ext

import com.hjq.toast.ToastUtils

import org.greenrobot.eventbus.EventBus

fun toast(str: String?) {
    // Null or empty text shows nothing.
    if (!str.isNullOrEmpty()) {
        ToastUtils.show(str)
    }
}

/** The text as a toast, as toast(str). */
@JvmName("toastText")
fun String?.toast() {
    toast(this)
}

/**
 * description 判断是否是手机
 */
fun String.isPhone(): Boolean {
    return if (isEmpty()) {
        false
    } else {
        // Requires exactly 11 characters that isNumber accepts, e.g. 13800000000 passes while
        // 1380000000 (10 digits) fails.
        length == 11 && isNumber()
    }
}

/**
 * description 判断是否是邮箱
 */
fun String.isEmail(): Boolean {
    return "\\w+(\\.\\w+)*@\\w+(\\.\\w+)*\\.\\w{2,3}".toRegex().matches(this)
}

fun String.isNumber(): Boolean {

    // Accepts an optional leading minus and an optional fractional part: "-3.5" passes, while ".5"
    // and "3." fail.
    return "^-?\\d+(\\.\\d+)?$".toRegex().matches(this)
}
//region =========EventBus 订阅者注册---解除注册代替方法===============================================================

/**
 * 注册
 */
fun eventBusRegister(subscriber: Any) {
    // Checking first makes repeated calls harmless, since EventBus throws if the same subscriber
    // registers twice.
    if (!EventBus.getDefault().isRegistered(subscriber)) {
        EventBus.getDefault().register(subscriber)
    }

}

/**
 * 解绑
 */
fun eventBusUnregister(subscriber: Any) {
    if (EventBus.getDefault().isRegistered(subscriber)) {
        EventBus.getDefault().unregister(subscriber)
    }
}

//endregion

/**
 * description 发送事件
 */
fun eventPost(event: Any) {

    EventBus.getDefault().post(event)

}

/**
 * description 发送粘性事件
 */
fun eventPostSticky(event: Any) {

    // The event is kept as the latest of its type, so subscribers registered later still receive
    // it until it is removed by one of the two functions below.
    EventBus.getDefault().postSticky(event)

}

/**
 * description 清除粘性事件
 */
fun <T> removeStickyEvent(eventType: Class<T>) {

    EventBus.getDefault().removeStickyEvent(eventType)

}

/**
 * description 清除所有粘性事件
 */
fun removeAllStickyEvent() {

    EventBus.getDefault().removeAllStickyEvents()

}
