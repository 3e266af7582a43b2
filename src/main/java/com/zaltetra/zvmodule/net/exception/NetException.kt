/*
 * Carries a user-facing message in errorMsg, which is either the given text or one mapped from the
 * cause's exception type.
 */
package com.zaltetra.zvmodule.net.exception

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException

class NetException : Exception {

    var errorMsg: String? = null

    constructor(error: String?) : super(error) {
        errorMsg = error
    }

    constructor(throwable: Throwable?) : super(throwable) {
        errorMsg = parseError(throwable)
    }

    private fun parseError(throwable: Throwable?): String {
        // Connect, unknown-host, JSON parse and timeout failures get fixed Chinese texts, and any
        // other cause falls back to its own message.
        return when (throwable) {
            is ConnectException -> {
                "网络错误"
            }
            is UnknownHostException -> {
                "网络未连接，请检查网络后重试"
            }
            is JsonParseException, is JSONException -> {
                "解析错误"
            }
            is SocketTimeoutException -> {
                "连接超时"
            }
            else -> {
                // Kotlin's nullable toString turns a null throwable or a null message into the
                // text "null".
                throwable?.message.toString()
            }
        }
    }
}
