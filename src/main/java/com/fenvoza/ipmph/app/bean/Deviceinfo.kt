/*
 * Immutable holder of device and app details, built with named arguments.
 */
package com.fenvoza.ipmph.app.bean

/**
 * Every field has a default, so the no-argument constructor works.
 */
data class Deviceinfo(
    val AppType: String = "医考学堂Android",
    val AppVersion: Int = 1,
    val Mac: String = "",
    val NetType: String = "",
    val Resolution: String = "",
    val SiteID: String = "20",
    val SysVersion: String = "",
    val TerminalModel: String = "",
    val TerminalType: String = ""
)
