/*
 * A history response that carries a total count and a list of Data.
 */
package com.fenvoza.ipmph.app.bean

import com.fenvoza.common.http.BaseBean

data class BookActivationBeanHistory(
    val total: Int
) : BaseBean<List<Data>>()
