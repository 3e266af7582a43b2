/*
 * Binds BaseBean's type parameter to PointClassSubmitResultDataBean and adds nothing else.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

public class PointClassSubmitResultBean extends BaseBean<PointClassSubmitResultDataBean> {
}
