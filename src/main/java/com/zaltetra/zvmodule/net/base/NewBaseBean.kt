/*
 * Gson-mapped response envelope whose annotated fields also accept an alternate JSON key.
 * paresResult reads status, loginExpired, otherDeviceLogin and data, while launchSpecialWork sets
 * position and position2 before posting.
 */
package com.zaltetra.zvmodule.net.base

import com.google.gson.annotations.SerializedName

data class NewBaseBean<T>(
    @SerializedName(value = "Status", alternate = ["status"]) var status: String = "", //状态码
    @SerializedName(
        value = "Message", alternate = ["message"]
    ) var message: String = "", //状态描述
    var loginExpired: Int = 0, //1：过时 0没过期
    var isKSW: Int = 1,
    var url: String = "",
    @SerializedName(
        value = "otherDeviceLogin", alternate = ["IsLogin"]
    ) var otherDeviceLogin: Int = 0,
    var balance: Double = 0.00,
    @SerializedName(
        value = "Data", alternate = ["data"]
    )
    val data: T? = null,
    var position: Int = 0,
    var position2: Int = 0
)
