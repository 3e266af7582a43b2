// Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk.openapi, wechat-sdk-android):
// sends a request to WeChat and reads WeChat's answer from the intent it started (see WXAPIFactory).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Only these two methods are kept in this stub; the SDK's IWXAPI also has registerApp and
 * isWXAppInstalled, among others.
 */
public interface IWXAPI {
    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
