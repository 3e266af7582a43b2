/*
 * Carries one banner entry for the banner widget, set once through the constructor; no setter
 * changes either value afterwards, and null arguments are stored as given.
 */
package com.fenvoza.ipmph.app.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * One home banner item: the image shown by the banner and the link opened on click.
 */
public class CustomViewsInfo implements BaseBannerInfo {
    private String xBannerUrl;
    private String url;

    public CustomViewsInfo(String xBannerUrl, String url) {
        this.xBannerUrl = xBannerUrl;
        this.url = url;
    }

    public String getXBannerUrl() {
        return xBannerUrl;
    }

    public String getUrl() {
        return url;
    }
}
