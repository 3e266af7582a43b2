/*
 * Describes a list of exam-type entries, because the outer class passes List<DataBean> as
 * BaseBean's type argument. Each DataBean carries nine String fields that name an entry and its
 * course, question and point catalogs. Every accessor only reads or writes its own field, with no
 * checks, conversion or default other than null. NewExamTypeBean.ChildBean repeats these fields
 * but holds some catalog IDs as numbers, so changing one shape may need a matching change in the
 * other.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

public class ExamTypeBean extends BaseBean<List<ExamTypeBean.DataBean>> {

    /**
     * Static nested, so instances can be created without an enclosing ExamTypeBean, unlike
     * LearnRecordsBean.DataBean, which is an inner class.
     */
    public static class DataBean {
        /**
         * alias : 执业医师资格考试
         * name : 执业医师资格考试/冲刺试卷
         * newsLink : 未开通外链
         * courseCatalogID : 160191506281
         * courseCatalogInnercode : 1601915062810003
         * questionCatalogID : 100104
         * questionCatalogInnercode : 1001040002
         * pointCatalogID : 100104
         * pointCatalogInnercode : 1001040002
         */

        private String alias;
        private String name;
        /**
         * Free text: in the sample it holds a message rather than a link, so code that reads it
         * should not assume a URL.
         */
        private String newsLink;
        /**
         * Stored as text, so long sample IDs like the one above hit no numeric range limit;
         * NewExamTypeBean.ChildBean holds the same field as a long.
         */
        private String courseCatalogID;
        private String courseCatalogInnercode;
        private String questionCatalogID;
        private String questionCatalogInnercode;
        private String pointCatalogID;
        private String pointCatalogInnercode;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNewsLink() {
            return newsLink;
        }

        public void setNewsLink(String newsLink) {
            this.newsLink = newsLink;
        }

        public String getCourseCatalogID() {
            return courseCatalogID;
        }

        public void setCourseCatalogID(String courseCatalogID) {
            this.courseCatalogID = courseCatalogID;
        }

        public String getCourseCatalogInnercode() {
            return courseCatalogInnercode;
        }

        public void setCourseCatalogInnercode(String courseCatalogInnercode) {
            this.courseCatalogInnercode = courseCatalogInnercode;
        }

        public String getQuestionCatalogID() {
            return questionCatalogID;
        }

        public void setQuestionCatalogID(String questionCatalogID) {
            this.questionCatalogID = questionCatalogID;
        }

        public String getQuestionCatalogInnercode() {
            return questionCatalogInnercode;
        }

        public void setQuestionCatalogInnercode(String questionCatalogInnercode) {
            this.questionCatalogInnercode = questionCatalogInnercode;
        }

        public String getPointCatalogID() {
            return pointCatalogID;
        }

        public void setPointCatalogID(String pointCatalogID) {
            this.pointCatalogID = pointCatalogID;
        }

        public String getPointCatalogInnercode() {
            return pointCatalogInnercode;
        }

        public void setPointCatalogInnercode(String pointCatalogInnercode) {
            this.pointCatalogInnercode = pointCatalogInnercode;
        }
    }
}
