/*
 * Both fields are plain strings kept as received and null until set. The same type is shared by
 * every exam type list in BannerBaen.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * One banner image and the link it opens.
 */
public class BannerDataBean {

    private String logo;
    private String url;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
