package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

/**
 * Reply of binding a mobile number. Only the status and message of BaseBean are read.
 */
public class BindPhoneBean extends BaseBean {
}
