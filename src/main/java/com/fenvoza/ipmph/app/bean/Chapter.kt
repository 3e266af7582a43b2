/*
 * Pairs a chapter's level value with its name.
 */
package com.fenvoza.ipmph.app.bean

data class Chapter(
    val lv: String,
    val name: String
)
