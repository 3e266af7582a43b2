/*
 * Models the class plan detail reply as nested holders. DataBean carries one PlanInfoBean and two
 * lists of CourseBean and PaperBean rows, and each row names one item by ID and name. The outer
 * class only fixes BaseBean's data type to DataBean. Nothing is computed here: every getter
 * returns the stored field, and a field absent from the reply stays null.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Reply of the class plan detail: the plan itself, the courses to learn and the papers to practise.
 */
public class ActivityPlanDetailBean extends BaseBean<ActivityPlanDetailBean.DataBean> {

    /**
     * Nothing here replaces a missing list with an empty one, so callers walking course or paper
     * must check for null first.
     */
    public static class DataBean {

        private PlanInfoBean planInfo;
        private List<CourseBean> course;
        private List<PaperBean> paper;

        public PlanInfoBean getPlanInfo() {
            return planInfo;
        }

        /**
         * Stores the given object itself, not a copy, so later changes to it show through
         * getPlanInfo.
         */
        public void setPlanInfo(PlanInfoBean planInfo) {
            this.planInfo = planInfo;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public List<PaperBean> getPaper() {
            return paper;
        }

        public void setPaper(List<PaperBean> paper) {
            this.paper = paper;
        }

        public static class PlanInfoBean {

            /**
             * Class ID kept as text, like every ID in this reply.
             */
            private String classID;
            /**
             * beginTime and endTime look like "2020-03-05 08:00:00"; only the date part is shown.
             */
            private String beginTime;
            /**
             * End of the plan, in the same format as beginTime. The two are not compared here, so
             * no order between them is enforced.
             */
            private String endTime;
            private String userName;

            public String getClassID() {
                return classID;
            }

            public void setClassID(String classID) {
                this.classID = classID;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * Not the top-level CourseBean: a plan entry pointing at one course.
         */
        public static class CourseBean {

            /**
             * The field name uses upper-case ID, so getID and setID keep that spelling. Renaming
             * the field would change the key a name-based mapper looks for.
             */
            private String ID;
            private String name;
            /**
             * "3" is an exam point course, "4" and "5" micro points; other values open the course player.
             */
            private String type;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Not the top-level PaperBean: only the ID and name of a paper to download.
         */
        public static class PaperBean {

            /**
             * Same upper-case ID spelling as the course row. A paper needs only ID and name, so it
             * has no type field.
             */
            private String ID;
            private String name;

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
        }
    }
}
