/*
 * Models one class activity reply: a DataBean with header text and four lists that all share the
 * row type CourseAndPaperBean. Because one type serves every group, each row carries the union of
 * their fields. Its type decides which of them matter: videos for points, downloadURL for
 * attachments, useType for papers. The progress field is the one value the app writes rather than
 * reads, so it lasts only as long as the row object does.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Reply of one class activity: its text and four groups of rows (course units, points, papers
 * and attachments), which the screen shows in that order in a single list.
 */
public class ClassDetailBean extends BaseBean<ClassDetailBean.DataBean> {

    /**
     * None of the four lists is defaulted, so a group absent from the reply is null. Code that
     * joins them into one list must skip nulls.
     */
    public static class DataBean {

        private String className;
        /**
         * Activity description text, stored as received.
         */
        private String description;
        /**
         * Only the first 11 characters (the date) are shown.
         */
        private String publishTime;
        /**
         * The setters keep the given list itself, so later changes to that list show through the
         * matching getter.
         */
        private List<CourseAndPaperBean> courseUnit;
        private List<CourseAndPaperBean> examPoint;
        private List<CourseAndPaperBean> examPaper;
        private List<CourseAndPaperBean> attachment;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public List<CourseAndPaperBean> getCourseUnit() {
            return courseUnit;
        }

        public void setCourseUnit(List<CourseAndPaperBean> courseUnit) {
            this.courseUnit = courseUnit;
        }

        public List<CourseAndPaperBean> getExamPoint() {
            return examPoint;
        }

        public void setExamPoint(List<CourseAndPaperBean> examPoint) {
            this.examPoint = examPoint;
        }

        public List<CourseAndPaperBean> getExamPaper() {
            return examPaper;
        }

        public void setExamPaper(List<CourseAndPaperBean> examPaper) {
            this.examPaper = examPaper;
        }

        public List<CourseAndPaperBean> getAttachment() {
            return attachment;
        }

        public void setAttachment(List<CourseAndPaperBean> attachment) {
            this.attachment = attachment;
        }

        /**
         * One row of any of the four groups; type tells them apart.
         */
        public static class CourseAndPaperBean {

            private String id;
            /**
             * "courseUnit", "point", "attachment" or "paper".
             */
            private String type;
            private String name;
            /**
             * courseID and courseName are plain strings, and no link between them is checked here.
             */
            private String courseID;
            private String courseName;
            /**
             * For papers: the paper use type, checked for centralized papers.
             */
            private String useType;
            /**
             * Finished flag kept as text. No value is assumed when it is missing, so null counts
             * as neither finished nor unfinished here.
             */
            private String finishedFlag;
            /**
             * Attachments with an empty URL open a detail page instead of downloading.
             */
            private String downloadURL;
            /**
             * For points: the first video is played.
             */
            private List<VideosBean> videos;
            /**
             * Not sent by the server: the download progress text ("0%" to "100%") kept for the row.
             */
            private String progress;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            /**
             * Returned as text with no check; the comparison for centralized papers is left to the
             * caller.
             */
            public String getUseType() {
                return useType;
            }

            public void setUseType(String useType) {
                this.useType = useType;
            }

            public String getFinishedFlag() {
                return finishedFlag;
            }

            public void setFinishedFlag(String finishedFlag) {
                this.finishedFlag = finishedFlag;
            }

            public String getDownloadURL() {
                return downloadURL;
            }

            public void setDownloadURL(String downloadURL) {
                this.downloadURL = downloadURL;
            }

            /**
             * Returns the list as stored. A point with a null or empty list has no first video,
             * and get(0) on an empty list throws IndexOutOfBoundsException.
             */
            public List<VideosBean> getVideos() {
                return videos;
            }

            public void setVideos(List<VideosBean> videos) {
                this.videos = videos;
            }

            /**
             * Null until set, so a row fresh from the reply has no progress text.
             */
            public String getProgress() {
                return progress;
            }

            /**
             * Takes the text as given, for example "0%", then "45%", then "100%", so the percent
             * sign is part of the stored value.
             */
            public void setProgress(String progress) {
                this.progress = progress;
            }

            /**
             * Holds just a video address; a point may list several, each in its own VideosBean.
             */
            public static class VideosBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
