/*
 * Describes a single study record rather than a list, because BaseBean's type argument is one
 * DataBean. That DataBean holds the last course, unit and point, study and remaining days, trial,
 * sign-in, download and activity flags, and the goods type. Most flags are Strings that carry
 * numeric codes described in the field comments, and the class interprets none of them, so callers
 * compare the text; allowDownload alone is an int.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

public class LearnRecordsBean extends BaseBean<LearnRecordsBean.DataBean> {


    /**
     * Unlike the DataBean classes in ExamTypeBean and LearnRateBean, this one is not static, so
     * creating it directly needs an enclosing LearnRecordsBean instance, as in outer.new
     * DataBean().
     */
    public class DataBean {


        /**
         * studyDays : 已学习学习2天
         * lastCourseID : 160181528314100375
         */

        private String studyDays;
        /**
         * Stored as a String, because the sample ID above is too long for an int.
         */
        private String lastCourseID;
        private String lastCourseName;
        private String lastCourseUnitID;
        private String lastCourseUnitName;
        private String lastPointID;
        private String lastPointName;
        /**
         * Because this is a String, checks must use equals with "0", "1" or "2", not ==.
         */
        private String isFreeListen;   // 0正常，1 试听学习(试听学习，试听已过期)，2试听到期
        private String classID;
        /**
         * Kept as a String here but as an int in LearnRateDetailBean, so values moved between the
         * two need conversion.
         */
        private String remainingDays;   //  剩余学习时间
        /**
         * Both this field and isFreeListen signal trial state, and nothing here keeps the two
         * consistent.
         */
        private String microCourseID;   // 0是试听状态，非0是取值发布课程，发布课程信息使用
        private String isSigned;  // "签到状态 0 未签  1已签
        private String toSignHint;  // "签到提示：签到弹框 1 工作日不开启签到  2 节假日不开启签到  3 课程还未开课(无集合信息)  4 课程已过签到期(无集合信息)  5 已经过了集合时间(无集合信息)  6 该课程无集合地点(无集合信息)  7 考试  8 已签
        /**
         * An int, so it reads 0 when a response omits it, which is the same as an explicit 0.
         */
        private int allowDownload; //授权课 // LongAllowDownload  允许视频下载。对于非试听学习，=1则允许下载视频，=0则不允许下载视频，对于试听学习，忽略该属性。
        private String activityID;  // 活动ID
        private String isSynchronize;// 是否是名师图谱伴学课 0：不是 1 是伴学课
        private String goodsType;//商品类型 0：视频课程 1：面授课程 2：直播课程


        /**
         * Each accessor is a plain pass-through that does not validate the codes documented on the
         * fields.
         */
        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getIsSynchronize() {
            return isSynchronize;
        }

        public void setIsSynchronize(String isSynchronize) {
            this.isSynchronize = isSynchronize;
        }
        public String getToSignHint() {
            return toSignHint;
        }

        public void setToSignHint(String toSignHint) {
            this.toSignHint = toSignHint;
        }

        public String getIsSigned() {
            return isSigned;
        }

        public void setIsSigned(String isSigned) {
            this.isSigned = isSigned;
        }

        public int getAllowDownload() {
            return allowDownload;
        }

        public void setAllowDownload(int allowDownload) {
            this.allowDownload = allowDownload;
        }

        public String getMicroCourseID() {
            return microCourseID;
        }

        public void setMicroCourseID(String microCourseID) {
            this.microCourseID = microCourseID;
        }

        public String getActivityID() {
            return activityID;
        }

        public void setActivityID(String activityID) {
            this.activityID = activityID;
        }

        public String getIsFreeListen() {
            return isFreeListen;
        }

        public void setIsFreeListen(String isFreeListen) {
            this.isFreeListen = isFreeListen;
        }

        public String getRemainingDays() {
            return remainingDays;
        }

        public void setRemainingDays(String remainingDays) {
            this.remainingDays = remainingDays;
        }

        public String getStudyDays() {
            return studyDays;
        }

        public void setStudyDays(String studyDays) {
            this.studyDays = studyDays;
        }

        public String getLastCourseID() {
            return lastCourseID;
        }

        public void setLastCourseID(String lastCourseID) {
            this.lastCourseID = lastCourseID;
        }

        public String getLastCourseName() {
            return lastCourseName;
        }

        public void setLastCourseName(String lastCourseName) {
            this.lastCourseName = lastCourseName;
        }

        /**
         * The getter and setter for lastCourseType come before the field's declaration; Java
         * allows this, because field order in a class body does not affect member access.
         */
        public String getLastCourseType() {
            return lastCourseType;
        }

        public void setLastCourseType(String lastCourseType) {
            this.lastCourseType = lastCourseType;
        }

        private String lastCourseType;// 课程类型

        public String getLastCourseUnitID() {
            return lastCourseUnitID;
        }

        public void setLastCourseUnitID(String lastCourseUnitID) {
            this.lastCourseUnitID = lastCourseUnitID;
        }

        public String getLastCourseUnitName() {
            return lastCourseUnitName;
        }

        public void setLastCourseUnitName(String lastCourseUnitName) {
            this.lastCourseUnitName = lastCourseUnitName;
        }

        public String getLastPointID() {
            return lastPointID;
        }

        public void setLastPointID(String lastPointID) {
            this.lastPointID = lastPointID;
        }

        public String getLastPointName() {
            return lastPointName;
        }

        public void setLastPointName(String lastPointName) {
            this.lastPointName = lastPointName;
        }

        public String getClassID() {
            return classID;
        }

        public void setClassID(String classID) {
            this.classID = classID;
        }
    }
}
