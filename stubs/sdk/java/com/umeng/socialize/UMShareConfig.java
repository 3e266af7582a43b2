// Stand-in for the Umeng share/login SDK (com.umeng.socialize): sign-in options given to
// UMShareAPI.setShareConfig.
package com.umeng.socialize;

public class UMShareConfig {

    private boolean mNeedAuthOnGetUserInfo;

    /**
     * Whether getPlatformInfo authorises again each time before it reads the user.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        mNeedAuthOnGetUserInfo = needAuth;
        return this;
    }
}
