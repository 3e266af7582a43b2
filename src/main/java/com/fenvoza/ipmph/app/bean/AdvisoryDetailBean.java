/*
 * Wraps one article reply in a DataBean of four strings. Plain articles and points share it and
 * differ only in whether audio is read. Values are stored exactly as received, with no parsing or
 * rewriting here.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

/**
 * Reply of an advisory article: title, date, HTML content and, for points, an audio file.
 */
public class AdvisoryDetailBean extends BaseBean<AdvisoryDetailBean.DataBean> {

    public static class DataBean {

        private String title;
        /**
         * Date kept as text in the reply's format; any reformatting for display is left to the
         * caller.
         */
        private String publishDate;
        /**
         * HTML, loaded into a WebView.
         */
        private String content;
        /**
         * Audio URL; only used when the article is opened as a point.
         */
        private String audio;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }
    }
}
