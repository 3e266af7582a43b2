/*
 * Holds a stage's score text, exam point total, chapters and comment.
 */
package com.fenvoza.ipmph.app.bean

data class StageBean(
    val aboutScore: String,
    val allStudayExampoints: Int,
    val chapter: List<Chapter>,
    val comment: String
)
