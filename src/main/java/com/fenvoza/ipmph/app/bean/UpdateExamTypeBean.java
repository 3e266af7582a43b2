/*
 * Models the reply to switching the user's exam type: BaseBean carries the reply envelope, and its
 * payload is a DataBean of plain getters and setters. The payload's fields have the same names and
 * types as UserInfo's, so each value can be handed over with the matching setter and no
 * conversion.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

/**
 * Reply of switching the user's exam type.
 */
public class UpdateExamTypeBean extends BaseBean<UpdateExamTypeBean.DataBean> {

    /**
     * The chosen exam type's name, news link and catalog IDs, copied into the user.
     */
    public static class DataBean {

        private String examTypeName;
        private String newsLink;
        /**
         * A long, unlike the int question and point catalog IDs; UserInfo declares the same three
         * types, so the values pass across without a cast or narrowing.
         */
        private long courseCatalogID;
        private int questionCatalogID;
        private int pointCatalogID;

        public String getExamTypeName() {
            return examTypeName;
        }

        public void setExamTypeName(String examTypeName) {
            this.examTypeName = examTypeName;
        }

        public String getNewsLink() {
            return newsLink;
        }

        public void setNewsLink(String newsLink) {
            this.newsLink = newsLink;
        }

        public long getCourseCatalogID() {
            return courseCatalogID;
        }

        public void setCourseCatalogID(long courseCatalogID) {
            this.courseCatalogID = courseCatalogID;
        }

        public int getQuestionCatalogID() {
            return questionCatalogID;
        }

        public void setQuestionCatalogID(int questionCatalogID) {
            this.questionCatalogID = questionCatalogID;
        }

        public int getPointCatalogID() {
            return pointCatalogID;
        }

        public void setPointCatalogID(int pointCatalogID) {
            this.pointCatalogID = pointCatalogID;
        }
    }
}
