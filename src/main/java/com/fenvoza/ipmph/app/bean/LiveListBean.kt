/*
 * Immutable record grouping an integer ID, an integer isFree value, a name and videos.
 */
package com.fenvoza.ipmph.app.bean

data class LiveListBean(
    val ID: Int,
    val isFree: Int,
    val name: String,
    val video: List<Video>
)
