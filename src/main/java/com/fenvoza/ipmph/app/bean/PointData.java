/*
 * Holds a page title in parentName, a microcourseExist flag and the rows in list. ListBean mixes
 * fields the server fills with fields set only on the device (userName, progress, exist), so one
 * instance carries both the reply and the local download state. Every score, length and percent is
 * text, and readers parse it where they need a number.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

/**
 * Data part of the teaching-point and other-resource replies: a titled page of ListBean rows.
 */
public class PointData {

    private String parentName;
    /**
     * A flag kept as text, so it is compared as a string; it is null when the reply omits it.
     */
    private String microcourseExist;
    /**
     * Null when the reply has no list key; an empty list when the reply sends an empty array.
     */
    private List<ListBean> list;

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getMicrocourseExist() {
        return microcourseExist;
    }

    public void setMicrocourseExist(String microcourseExist) {
        this.microcourseExist = microcourseExist;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One point, paper or resource row. type "1" marks a paper, whose scores are read as
     * numbers.
     */
    public static class ListBean {

        /**
         * ListBean defines no equals or hashCode, so two rows with the same id are still distinct
         * objects when compared or put in a set.
         */
        private String id;
        private String name;
        private String type;
        private String path;
        /**
         * Not in the reply: set locally before the rows are stored per user.
         */
        private String userName;
        /**
         * maxscore and totalscore are Strings even though paper rows treat them as numbers.
         * Parsing, and any failure on empty or non-numeric text, happens in the reader.
         */
        private String maxscore;
        private String totalscore;
        private String downloadurl;
        /**
         * Download progress text such as "35%"; "100%" means finished. Set locally.
         */
        private String progress;
        /**
         * length and finishpercent are also text, with no unit or range enforced here.
         */
        private String length;
        private String finishpercent;
        private String microcourseid;
        /**
         * Set locally once the paper has been downloaded.
         */
        private boolean exist;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMaxscore() {
            return maxscore;
        }

        public void setMaxscore(String maxscore) {
            this.maxscore = maxscore;
        }

        public String getTotalscore() {
            return totalscore;
        }

        public void setTotalscore(String totalscore) {
            this.totalscore = totalscore;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getFinishpercent() {
            return finishpercent;
        }

        public void setFinishpercent(String finishpercent) {
            this.finishpercent = finishpercent;
        }

        public String getMicrocourseid() {
            return microcourseid;
        }

        public void setMicrocourseid(String microcourseid) {
            this.microcourseid = microcourseid;
        }

        public boolean isExist() {
            return exist;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }
    }
}
