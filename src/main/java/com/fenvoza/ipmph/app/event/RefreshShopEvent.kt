package com.fenvoza.ipmph.app.event

/**
 * 备注：刷新商品列表
 */
class RefreshShopEvent
