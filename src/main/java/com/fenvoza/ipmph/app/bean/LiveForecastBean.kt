package com.fenvoza.ipmph.app.bean

import com.fenvoza.common.http.BaseBean

/**
 * @param isMore 是否还有下一页：false：没有，true，有
 */
data class LiveForecastBean(
    val isMore: Boolean,
    val logoFile: String,
    val name: String,
    val pageIndex: String,
    val pageSize: String,
    val nextPageUrl: String,
    val total: String
) : BaseBean<List<LiveForecastData>>()
