/*
 * Immutable holder of two required strings; list is a String, not a collection.
 */
package com.fenvoza.ipmph.app.bean

data class EverydayPaperBean(
    val ID: String,
    val list: String
)
