/*
 * Types the my-classes reply as BaseBean over a list of DataBean. Each row carries identity,
 * display text, activity counts and two flags that decide where a tap leads and whether it is
 * allowed. All values are strings stored as received, so flags are matched by text and nulls pass
 * straight through the getters.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Reply of "my classes": one DataBean per class.
 */
public class ClassBean extends BaseBean<List<ClassBean.DataBean>> {

    /**
     * The two flags are independent fields, so a row with any orgFlag may still have isSigned "N".
     */
    public static class DataBean {

        private String classID;
        private String className;
        /**
         * Logo address as received; no default image is supplied here when it is null.
         */
        private String logoFile;
        /**
         * Total activity count as text. It is not checked against newActivity here, so nothing
         * keeps new at or below total.
         */
        private String totalActivity;
        /**
         * May be null; shown as "0" then.
         */
        private String newActivity;
        /**
         * "1" opens the class list screen, anything else the class activity tabs.
         */
        private String orgFlag;
        /**
         * "N" means the protocol is not signed yet; toSignHint then says why.
         */
        private String isSigned;
        private String toSignHint;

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

        public String getLogoFile() {
            return logoFile;
        }

        public void setLogoFile(String logoFile) {
            this.logoFile = logoFile;
        }

        public String getTotalActivity() {
            return totalActivity;
        }

        public void setTotalActivity(String totalActivity) {
            this.totalActivity = totalActivity;
        }

        public String getNewActivity() {
            return newActivity;
        }

        public void setNewActivity(String newActivity) {
            this.newActivity = newActivity;
        }

        public String getOrgFlag() {
            return orgFlag;
        }

        public void setOrgFlag(String orgFlag) {
            this.orgFlag = orgFlag;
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
