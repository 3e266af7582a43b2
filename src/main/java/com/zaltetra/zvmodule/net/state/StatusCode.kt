/*
 * Request result codes, kept as strings rather than integers.
 */
package com.zaltetra.zvmodule.net.state

object StatusCode {

    const val REQUEST_CODE_FAIL = "0"
    const val REQUEST_CODE_SUCCESS = "1"

    // token失效
    const val REQUEST_TOKEN_ERROR = "100"
}
