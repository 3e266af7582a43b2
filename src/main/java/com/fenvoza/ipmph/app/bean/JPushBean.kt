/*
 * Immutable record of eight required strings; being a data class, it gets equals, hashCode, copy
 * and toString.
 */
package com.fenvoza.ipmph.app.bean

data class JPushBean(
    val classID: String,
    val courseID: String,
    val roundtimes: String,
    val type: String,
    val examtype: String,
    val examtypename: String,
    val hasLearned: String, // 是否已学
    val courseName: String // 课程名称
)
