// Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk.modelbase, wechat-sdk-android):
// a request the app sends to WeChat.
package com.tencent.mm.opensdk.modelbase;

/**
 * Only getType is kept in this stub; the SDK's BaseReq also has transaction and openId fields and
 * bundle conversion.
 */
public abstract class BaseReq {

    public abstract int getType();
}
