package com.fenvoza.ipmph.app.bean

/**
 * description ：广告Bean类
 */

data class AdInfoBean(
        val AdPosCode:String ="qdygg",
        val deviceinfo: List<Deviceinfo>
)
