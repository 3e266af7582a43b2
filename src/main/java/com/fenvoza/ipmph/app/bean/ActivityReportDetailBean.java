/*
 * Maps the monthly report reply to a DataBean. It holds free text, two string flags that switch
 * optional sections, and two result lists: completion per course and score per paper. Every value
 * is a string stored as received, and nulls are left as they are.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Reply of the monthly class report: comment, flags for the extra sections and the course and
 * paper results.
 */
public class ActivityReportDetailBean extends BaseBean<ActivityReportDetailBean.DataBean> {

    public static class DataBean {

        /**
         * Report comment text. It is null when the reply has none, since nothing here supplies a
         * default.
         */
        private String comment;
        private String userName;
        /**
         * "1" shows the micro-point section.
         */
        private String haveMicro;
        /**
         * Spelled as the server sends it. "1" shows the wrong-question section.
         */
        private String haveErrorQuesiton;
        /**
         * Course and paper results are separate lists, and neither defaults to empty, so each
         * section must check its own list for null.
         */
        private List<CourseBean> course;
        /**
         * Paper results in the order received; nothing here sorts them by name or score.
         */
        private List<PaperBean> paper;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHaveMicro() {
            return haveMicro;
        }

        public void setHaveMicro(String haveMicro) {
            this.haveMicro = haveMicro;
        }

        public String getHaveErrorQuesiton() {
            return haveErrorQuesiton;
        }

        public void setHaveErrorQuesiton(String haveErrorQuesiton) {
            this.haveErrorQuesiton = haveErrorQuesiton;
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

        public static class CourseBean {

            /**
             * Course name, paired in the same row with its finishCourse value.
             */
            private String name;
            /**
             * Finished share in percent, without the "%" sign.
             */
            private String finishCourse;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the bare number, such as "80", so any "%" shown must be added after reading
             * it.
             */
            public String getFinishCourse() {
                return finishCourse;
            }

            public void setFinishCourse(String finishCourse) {
                this.finishCourse = finishCourse;
            }
        }

        public static class PaperBean {

            private String name;
            /**
             * Score kept as text, so "85.5" stays exactly as received, with no rounding here.
             */
            private String score;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
