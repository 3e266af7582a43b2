/*
 * Holds one live-forecast entry, with every field kept as a string; LiveForecastBean carries a
 * list of these as its payload.
 */
package com.fenvoza.ipmph.app.bean

data class LiveForecastData(
    val Livetime: String,
    val endtime: String,
    val SourceTitle: String,
    val artUrl: String,
    val articleId: String,
    val catalogName: String,
    val content: String,
    val roomid: String,
    val picLinks: String,
    val publishDate: String,
    val title: String
)
