/*
 * Groups a preview URL with two lists typed by CourseVideoBean's nested FormatsBean and
 * VideosBean, using plain getters and setters; the lists are stored and returned by reference, so
 * callers share the same list objects.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

public class FreeUnitPlayInfo {

    private String previewURL;
    private List<CourseVideoBean.FormatsBean> formats;
    private List<CourseVideoBean.VideosBean>videos;

    public String getPreviewURL() {
        return previewURL;
    }

    public void setPreviewURL(String previewURL) {
        this.previewURL = previewURL;
    }

    public List<CourseVideoBean.FormatsBean> getFormats() {
        return formats;
    }

    public void setFormats(List<CourseVideoBean.FormatsBean> formats) {
        this.formats = formats;
    }

    public List<CourseVideoBean.VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<CourseVideoBean.VideosBean> videos) {
        this.videos = videos;
    }
}
