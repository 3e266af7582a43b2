/*
 * Immutable record of one stage list entry, with every field kept as a String.
 */
package com.fenvoza.ipmph.app.bean

data class StageListBean(
    val addtime: String,
    val id: String,
    val month: String,
    val roundtimes: String,
    val title: String
)
