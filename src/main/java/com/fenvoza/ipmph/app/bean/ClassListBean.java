/*
 * Types the activity list reply as BaseBean over a list of DataBean, one per activity, each row
 * holding both its classID and its activityID. All fields are strings stored as received. A row's
 * status and isSigned are separate from the reply-level status, so a successful reply can still
 * hold blocked rows.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Reply of the activity list of a class, one DataBean per activity.
 */
public class ClassListBean extends BaseBean<List<ClassListBean.DataBean>> {

    public static class DataBean {

        private String classID;
        /**
         * Activity ID, kept beside classID so each row names both its class and its activity.
         */
        private String activityID;
        private String className;
        /**
         * Activity title for the row, stored as received.
         */
        private String topic;
        /**
         * Only the first 11 characters (the date) are shown.
         */
        private String publishTime;
        /**
         * Activity status code of this row, not the reply status of BaseBean.
         */
        private String status;
        /**
         * "N" blocks opening the activity until the protocol is signed.
         */
        private String isSigned;
        /**
         * Hint text for a row whose isSigned is "N"; nothing here clears it once the row is
         * signed.
         */
        private String toSignHint;

        public String getClassID() {
            return classID;
        }

        public void setClassID(String classID) {
            this.classID = classID;
        }

        public String getActivityID() {
            return activityID;
        }

        public void setActivityID(String activityID) {
            this.activityID = activityID;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        /**
         * Returns the row's code as text with no parsing, so it is matched as a string.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsSigned() {
            return isSigned;
        }

        public void setIsSigned(String isSigned) {
            this.isSigned = isSigned;
        }

        public String getToSignHint() {
            return toSignHint;
        }

        public void setToSignHint(String toSignHint) {
            this.toSignHint = toSignHint;
        }
    }
}
