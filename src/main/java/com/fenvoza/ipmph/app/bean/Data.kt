/*
 * Pairs a book name with its list of resources.
 */
package com.fenvoza.ipmph.app.bean

data class Data(
    val bookName: String,
    val resource: List<Resource>
)
