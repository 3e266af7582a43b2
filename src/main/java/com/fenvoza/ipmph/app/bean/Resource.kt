/*
 * Immutable record of activation state, URLs and messages, made serializable through
 * java.io.Serializable.
 */
package com.fenvoza.ipmph.app.bean

import java.io.Serializable

data class Resource(
    val activateState: Int,
    val androidURL: String,
    val description: String,
    val help: String,
    val iosURL: String,
    val successmsg: String,
    val url: String
) : Serializable
