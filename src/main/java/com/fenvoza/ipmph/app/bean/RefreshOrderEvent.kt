package com.fenvoza.ipmph.app.bean

/**
 * 刷新订单页面的消息
 */
class RefreshOrderEvent(var tvAddress: String, var tvName: String)
