/*
 * Immutable record of one video, combining numeric ID, length and unitID with string names and
 * paths.
 */
package com.fenvoza.ipmph.app.bean

data   class Video(
    val ID: Int,
    val appURL: String,
    val length: Int,
    val logoFile: String,
    val name: String,
    val path: String,
    val speakerName: String,
    val unitID: Int,
    val videoName: String
)
