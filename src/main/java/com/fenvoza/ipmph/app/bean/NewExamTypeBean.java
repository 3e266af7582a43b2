/*
 * Groups exam catalog entries under a type name: the outer object pairs typeName with a list of
 * ChildBean entries, and each ChildBean holds an entry's names and catalog codes plus a selection
 * flag. Unlike ExamTypeBean, it does not extend BaseBean; its catalog IDs are numeric, while the
 * inner codes stay text. The list is stored and returned by reference, so edits made through
 * getChild change this object's contents.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

public class NewExamTypeBean {
    private String typeName;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Declared after typeName's accessors; it is null until setChild is called, so callers that
     * iterate it must check for null.
     */
    private List<ChildBean> child;

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * Same fields as ExamTypeBean.DataBean, but the catalog IDs are numbers here.
     */
    public static class ChildBean {
    /*
     "alias":"注册信息安全专业人员(CISP)",
        "courseCatalogID":"162221349775",
            "courseCatalogInnercode":"16222134977600034",
            "name":"注册信息安全专业人员(CISP)",
            "newsLink":"未开通外链",
            "pointCatalogID":"100480",
            "pointCatalogInnercode":"1004800286",
            "questionCatalogID":"100480",
            "questionCatalogInnercode":"1004800286"
     */

        private String alias;
        /**
         * A long, because IDs like the sample "162221349775" are larger than Integer.MAX_VALUE.
         */
        private long courseCatalogID;
        /**
         * The course inner code in the sample has 17 digits, beyond an int and close to the
         * 19-digit limit of a long, so keeping it as text avoids any range question.
         */
        private String courseCatalogInnercode;
        private String name;
        private String newsLink;
        /**
         * pointCatalogID and questionCatalogID are ints, which is enough for the six-digit sample
         * values; an ID above 2147483647 would not fit.
         */
        private int pointCatalogID;
        private String pointCatalogInnercode;
        private int questionCatalogID;
        private String questionCatalogInnercode;
        /**
         * Not in the sample payload; as a primitive boolean it stays false until
         * setDefualtChecked(true) is called.
         */
        private boolean defualtChecked;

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

        public long getCourseCatalogID() {
            return courseCatalogID;
        }

        public void setCourseCatalogID(long courseCatalogID) {
            this.courseCatalogID = courseCatalogID;
        }

        public String getCourseCatalogInnercode() {
            return courseCatalogInnercode;
        }

        public void setCourseCatalogInnercode(String courseCatalogInnercode) {
            this.courseCatalogInnercode = courseCatalogInnercode;
        }

        /**
         * Returns the numeric ID, so callers that need the String form used by ExamTypeBean must
         * convert it, and any leading zeros would not survive.
         */
        public int getQuestionCatalogID() {
            return questionCatalogID;
        }

        public void setQuestionCatalogID(int questionCatalogID) {
            this.questionCatalogID = questionCatalogID;
        }

        public String getQuestionCatalogInnercode() {
            return questionCatalogInnercode;
        }

        public void setQuestionCatalogInnercode(String questionCatalogInnercode) {
            this.questionCatalogInnercode = questionCatalogInnercode;
        }

        public int getPointCatalogID() {
            return pointCatalogID;
        }

        public void setPointCatalogID(int pointCatalogID) {
            this.pointCatalogID = pointCatalogID;
        }

        public String getPointCatalogInnercode() {
            return pointCatalogInnercode;
        }

        public void setPointCatalogInnercode(String pointCatalogInnercode) {
            this.pointCatalogInnercode = pointCatalogInnercode;
        }

        /**
         * The getter uses the is-prefix form for booleans, so bean tools see the property as
         * defualtChecked.
         */
        public boolean isDefualtChecked() {
            return defualtChecked;
        }

        public void setDefualtChecked(boolean defualtChecked) {
            this.defualtChecked = defualtChecked;
        }
    }

}
