package com.fenvoza.ipmph.app.module.jupsh;

import cn.jpush.android.service.JCommonService;

// 极光推送的通信服务
public class PushService extends JCommonService {
}
