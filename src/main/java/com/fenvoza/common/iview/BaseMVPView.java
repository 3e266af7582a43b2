package com.fenvoza.common.iview;

/**
 * 所有MVP视图的公共回调
 */
public interface BaseMVPView {
    /**
     * 服务器返回失败码(如 "loginout")
     */
    void dataFailed(String code, String msg);

    /**
     * 请求出错(网络、解析)
     */
    void dataError(String msg);
}
