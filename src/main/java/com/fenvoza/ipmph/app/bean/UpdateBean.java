package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

/**
 * Reply of the app version check. No caller reads more than the BaseBean fields.
 */
public class UpdateBean extends BaseBean {
}
