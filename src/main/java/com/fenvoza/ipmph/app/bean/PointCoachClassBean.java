/*
 * Binds BaseBean's type parameter to PointCoachClassDataBean and adds nothing else.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

public class PointCoachClassBean extends BaseBean<PointCoachClassDataBean> {
}
