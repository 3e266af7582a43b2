package com.fenvoza.ipmph.app.bean

/**
 * description ：广告DTO
 */
data class AdBean(
        val adId: Int,
        val adName: String,
        val adPid: String,
        val imgAdLinkUrl: String,
        val imgPath: String
)
