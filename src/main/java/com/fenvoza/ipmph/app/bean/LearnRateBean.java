/*
 * Carries study-progress entries, one DataBean per course, as the list type argument of BaseBean.
 * Each entry holds progress, time span, paper counts, the last unit and point, class, course type,
 * logo and sign-in state, all as Strings with pass-through accessors. In the sample, counts and
 * lengths arrive as display text with units attached, so they can be shown directly but must be
 * parsed before any arithmetic. LearnRateDetailBean and LearnRecordsBean.DataBean reuse several of
 * these names with different types.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

public class LearnRateBean extends BaseBean<List<LearnRateBean.DataBean>> {


    /**
     * Static nested, so it can be created on its own without an outer LearnRateBean instance.
     */
    public static class DataBean {

        /**
         * courseName : 名师图谱前列腺不规则切割 - 视屏版
         * startTime : 17年6月20日
         * totalSchedule : 0%
         * totalCourseLength : 视频139分钟，文档14页
         * finishedCourseLength : 视频139分钟，文档14页
         * unfinishedCourseLength : 视频0分钟，文档0页
         * totalPaperCount : 0套
         * finishedPaperCount : 0套
         * unfinishedPaperCount : 0套
         * endTime : 无限期
         * planDays : 0
         * studyDays : 0
         * remainingDays :
         * lastCourseUnitID : 160110233969100470
         * lastCourseUnitName : 名师图谱前列腺不规则切割 - 视屏版
         * lastPointID : 160110264664100523
         * lastPointName : 名师图谱前列腺不规则切割 - 视屏版
         * totalPoint : 40
         * finishedPointCount : 1
         * unfinishedPointCount : 39
         */

        private String courseID;
        private String courseName;
        private String startTime;
        /**
         * The sample shows a percentage with the percent sign included, so strip the sign before
         * any numeric use.
         */
        private String totalSchedule;
        /**
         * In the sample, video and document lengths are combined in one display string, so the two
         * parts are not available separately.
         */
        private String totalCourseLength;
        private String finishedCourseLength;
        private String unfinishedCourseLength;
        /**
         * In the sample, the paper counts carry a unit suffix after the number, so these three
         * fields are text rather than integers.
         */
        private String totalPaperCount;
        private String finishedPaperCount;
        private String unfinishedPaperCount;
        /**
         * The sample shows a word rather than a date here, so code that reads endTime cannot
         * assume a parseable date.
         */
        private String endTime;
        /**
         * Plan, study and remaining days are Strings here, but LearnRateDetailBean holds the same
         * three as ints. The sample leaves remainingDays empty, and Integer.parseInt throws on an
         * empty string.
         */
        private String planDays;
        private String studyDays;
        private String remainingDays;
        /**
         * Kept as text, which avoids any numeric range limit on the long sample ID.
         */
        private String lastCourseUnitID;
        /**
         * In the sample, the unit name, the point name and courseName are all equal, so display
         * code cannot use these names to tell the levels apart.
         */
        private String lastCourseUnitName;
        private String lastPointID;
        private String lastPointName;
        /**
         * Point totals are text; in the sample, total equals finished plus unfinished (40 = 1 +
         * 39), but nothing here enforces that sum.
         */
        private String totalPoint;
        private String finishedPointCount;
        private String unfinishedPointCount;
        /**
         * This field and the ones after it are not in the sample above, so they stay null if a
         * response omits them.
         */
        private String classID;
        private String className;
        private String courseTypeName;
        private String courseType;
        private String logoFile;
        /**
         * isSigned and toSignHint carry coded values as Strings; this class compares against none
         * of them, so any meaning of the codes lives in callers.
         */
        private String isSigned;
        private String toSignHint;


        /**
         * The accessors are not in field order, and each one only reads or writes its own field.
         */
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


        public String getCourseID() {
            return courseID;
        }

        public void setCourseID(String courseID) {
            this.courseID = courseID;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getTotalSchedule() {
            return totalSchedule;
        }

        public void setTotalSchedule(String totalSchedule) {
            this.totalSchedule = totalSchedule;
        }

        public String getTotalCourseLength() {
            return totalCourseLength;
        }

        public void setTotalCourseLength(String totalCourseLength) {
            this.totalCourseLength = totalCourseLength;
        }

        public String getFinishedCourseLength() {
            return finishedCourseLength;
        }

        public void setFinishedCourseLength(String finishedCourseLength) {
            this.finishedCourseLength = finishedCourseLength;
        }

        public String getUnfinishedCourseLength() {
            return unfinishedCourseLength;
        }

        public void setUnfinishedCourseLength(String unfinishedCourseLength) {
            this.unfinishedCourseLength = unfinishedCourseLength;
        }

        public String getTotalPaperCount() {
            return totalPaperCount;
        }

        public void setTotalPaperCount(String totalPaperCount) {
            this.totalPaperCount = totalPaperCount;
        }

        public String getFinishedPaperCount() {
            return finishedPaperCount;
        }

        public void setFinishedPaperCount(String finishedPaperCount) {
            this.finishedPaperCount = finishedPaperCount;
        }

        public String getUnfinishedPaperCount() {
            return unfinishedPaperCount;
        }

        public void setUnfinishedPaperCount(String unfinishedPaperCount) {
            this.unfinishedPaperCount = unfinishedPaperCount;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getPlanDays() {
            return planDays;
        }

        public void setPlanDays(String planDays) {
            this.planDays = planDays;
        }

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

        /**
         * Returns the count as text; to compare it, use Integer.parseInt and guard against
         * NumberFormatException in case a unit or an empty value arrives.
         */
        public String getTotalPoint() {
            return totalPoint;
        }

        public void setTotalPoint(String totalPoint) {
            this.totalPoint = totalPoint;
        }

        public String getFinishedPointCount() {
            return finishedPointCount;
        }

        public void setFinishedPointCount(String finishedPointCount) {
            this.finishedPointCount = finishedPointCount;
        }

        public String getUnfinishedPointCount() {
            return unfinishedPointCount;
        }

        public void setUnfinishedPointCount(String unfinishedPointCount) {
            this.unfinishedPointCount = unfinishedPointCount;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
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

        public String getCourseTypeName() {
            return courseTypeName;
        }

        public void setCourseTypeName(String courseTypeName) {
            this.courseTypeName = courseTypeName;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getLogoFile() {
            return logoFile;
        }

        public void setLogoFile(String logoFile) {
            this.logoFile = logoFile;
        }

        public String getStudyDays() {
            return studyDays;
        }

        public void setStudyDays(String studyDays) {
            this.studyDays = studyDays;
        }

        public String getRemainingDays() {
            return remainingDays;
        }

        public void setRemainingDays(String remainingDays) {
            this.remainingDays = remainingDays;
        }
    }
}
