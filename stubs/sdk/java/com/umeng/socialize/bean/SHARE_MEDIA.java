// Stand-in for the Umeng share/login SDK (com.umeng.socialize): the platforms the app shares to and
// signs in with, each with the name shown on the share board.
package com.umeng.socialize.bean;

/**
 * Five platforms only; the SDK lists many.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    QQ("QQ"),
    QZONE("QQ空间"),
    SINA("新浪微博");

    private final String mShowWord;

    SHARE_MEDIA(String showWord) {
        mShowWord = showWord;
    }

    public String getShowWord() {
        return mShowWord;
    }
}
