/*
 * Holds one page of relearnable classes, with the total across all pages in count, so count can be
 * larger than the size of classlist. Each ClasslistBean row carries the order, the class and its
 * relearn name, and the application state as a status code plus the reason for a rejection.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

/**
 * Data part of the relearn application list: the total count and one page of classes.
 */
public class ReLearnBean {

    /**
     * A primitive, so a reply without this key reads as 0, the same as an empty result.
     */
    private int count;
    /**
     * Null when the reply omits the key; an empty list for an empty array.
     */
    private List<ClasslistBean> classlist;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ClasslistBean> getClasslist() {
        return classlist;
    }

    public void setClasslist(List<ClasslistBean> classlist) {
        this.classlist = classlist;
    }

    /**
     * One class that can be relearned.
     */
    public static class ClasslistBean {

        private String orderID;
        private String classID;
        private String className;
        private String relearnClassName;
        private String logo;
        /**
         * orderTime is text as received; it is not parsed here.
         */
        private String orderTime;
        /**
         * "0" under review, "1" passed, "2" rejected; anything else not applied yet.
         */
        private String statusCode;
        /**
         * Reason given when the application was rejected.
         */
        private String description;

        public String getOrderID() {
            return orderID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public String getClassID() {
            return classID;
        }

        public void setClassID(String classID) {
            this.classID = classID;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getRelearnClassName() {
            return relearnClassName;
        }

        public void setRelearnClassName(String relearnClassName) {
            this.relearnClassName = relearnClassName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        /**
         * A null statusCode matches none of "0", "1" or "2", so it falls in the not-applied case.
         */
        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        /**
         * Returned as received whatever statusCode is; this bean does not clear it for other
         * codes.
         */
        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
