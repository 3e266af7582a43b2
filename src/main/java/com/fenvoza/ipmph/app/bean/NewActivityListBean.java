/*
 * Wraps one page of class activities in the shared BaseBean type, with a List of DataBean as
 * payload and total kept beside it on the outer bean. Each DataBean describes one class activity
 * through string fields such as status, isSigned and month, and nests a dataX list of DataBeanX
 * records that carry session names, begin times and report details. All flags stay text and are
 * compared as text, and nested lists are null when their keys are absent.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Response bean for one page of the class list; total is the number of entries on the server.
 */
public class NewActivityListBean extends BaseBean<List<NewActivityListBean.DataBean>> {
    /**
     * Primitive int, so a response with no total reads as 0; the data list of one page can be
     * shorter than it.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {
        /**
         * classID and activityID are separate strings; nothing here derives one from the other.
         */
        private String classID;
        private String activityID;
        private String orgFlag;
        private String className;
        private String topic;
        private String publishTime;
        /**
         * status and isSigned are text, compared as strings rather than as numbers or booleans.
         */
        private String status;
        private String isSigned;
        /**
         * toSignHint and reportMessage are stored as received, with no formatting in this class.
         */
        private String toSignHint;
        private String reportMessage;
        /**
         * month is a plain string; grouping entries by it is left to the caller.
         */
        private String month;
        /**
         * The entries of this DataBean; the list is null rather than empty when absent.
         */
        private List<DataBeanX> dataX;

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

        public String getOrgFlag() {
            return orgFlag;
        }

        public void setOrgFlag(String orgFlag) {
            this.orgFlag = orgFlag;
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

        public String getReportMessage() {
            return reportMessage;
        }

        public void setReportMessage(String reportMessage) {
            this.reportMessage = reportMessage;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<DataBeanX> getDataX() {
            return dataX;
        }

        public void setDataX(List<DataBeanX> dataX) {
            this.dataX = dataX;
        }

        /**
         * Static nested inside DataBean, so its full name is
         * NewActivityListBean.DataBean.DataBeanX.
         */
        public static class DataBeanX {
            private String ID;
            private String name;
            /**
             * beginTime stays text; parse it before comparing times, since text order matches time
             * order only for fixed-width formats.
             */
            private String beginTime;
            /**
             * reportID, reportName and reportCreateTime describe a report tied to this entry and
             * are null when their keys are absent.
             */
            private String reportID;
            private String reportName;
            private String reportCreateTime;
            /**
             * smallClassID is kept apart from ID; this class does not relate the two.
             */
            private String smallClassID;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getReportID() {
                return reportID;
            }

            public void setReportID(String reportID) {
                this.reportID = reportID;
            }

            public String getReportName() {
                return reportName;
            }

            public void setReportName(String reportName) {
                this.reportName = reportName;
            }

            public String getReportCreateTime() {
                return reportCreateTime;
            }

            public void setReportCreateTime(String reportCreateTime) {
                this.reportCreateTime = reportCreateTime;
            }

            public String getSmallClassID() {
                return smallClassID;
            }

            public void setSmallClassID(String smallClassID) {
                this.smallClassID = smallClassID;
            }
        }
    }
}
