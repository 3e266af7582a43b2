/*
 * Immutable holder of six integer counts plus title and hasPower strings, none with defaults.
 */
package com.fenvoza.ipmph.app.bean

data class EverydayReportBean(
    val aboutScore: Int,
    val allExampoint: Int,
    val allKnownExampoints: Int,
    val allStudayExampoints: Int,
    val todayKnownExampoints: Int,
    val todayStudayExampoints: Int,
    val title: String,
    val hasPower: String
)
