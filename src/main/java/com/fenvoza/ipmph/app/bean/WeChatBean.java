package com.fenvoza.ipmph.app.bean;

/**
 * Data part of the WeChat pay and pay callback replies. No field of it is read.
 */
public class WeChatBean {
}
