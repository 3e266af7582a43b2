/*
 * Wraps one page of news in the shared BaseBean type, with a List of DataBean as payload and the
 * paging fields isMore, pageSize and nextPageUrl on the outer bean. Each DataBean holds a title,
 * article address and type as text.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Response bean for one page of a news list; nextPageUrl names the next page while isMore is true.
 */
public class NewsInfoBean extends BaseBean<List<NewsInfoBean.DataBean>> {
    /**
     * Whether more pages follow; nextPageUrl names the next one.
     */
    private boolean isMore;
    /**
     * pageSize is text; parse it before using it as a count.
     */
    private String pageSize;
    private String nextPageUrl;

    /**
     * Named isIsMore because the field itself is isMore.
     */
    public boolean isIsMore() {
        return isMore;
    }

    public void setIsMore(boolean isMore) {
        this.isMore = isMore;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public static class DataBean {
        private String title;
        private String artUrl;
        /**
         * type is text and is compared as such.
         */
        private String type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getArtUrl() {
            return artUrl;
        }

        public void setArtUrl(String artUrl) {
            this.artUrl = artUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
