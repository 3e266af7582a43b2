/*
 * Holds a course unit's video list together with the ID of the video to resume. Each VideosBean
 * carries its play address, positions and length as text, a new-video flag and a client-only
 * isChecked mark. Resuming works by comparing lastWacthVideoID with each entry's ID. FormatsBean
 * is a nested type with no fields, so Gson fills nothing into it.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

/**
 * Payload of a course unit's video list (inside BaseBean).
 */
public class CourseVideoBean {

    /**
     * Spelled as the server sends it. The video to resume; when no video matches, the first is played.
     */
    private String lastWacthVideoID;
    /**
     * The fallback to the first video needs at least one entry, and this list is null or empty
     * when the unit sends none.
     */
    private List<VideosBean> videos;

    public String getLastWacthVideoID() {
        return lastWacthVideoID;
    }

    public void setLastWacthVideoID(String lastWacthVideoID) {
        this.lastWacthVideoID = lastWacthVideoID;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    public static class VideosBean {

        /**
         * This ID is what gets matched against lastWacthVideoID; both are text, so the match must
         * use equals.
         */
        private String ID;
        private String name;
        /**
         * appURL is kept exactly as sent, and nothing here checks it.
         */
        private String appURL;
        /**
         * Positions and length are text holding a number, read with Long.valueOf.
         */
        private String lastPosition;
        /**
         * maxPosition and length are text like lastPosition. Long.valueOf throws
         * NumberFormatException on null or on text that isn't a whole number, for example "" or
         * "12.5".
         */
        private String maxPosition;
        private String length;
        /**
         * "Y" marks a new video; set to "N" once it has been clicked.
         */
        private String isNewVideo;
        /**
         * Not sent by the server: 1 marks the video being played.
         */
        private int isChecked;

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

        public String getAppURL() {
            return appURL;
        }

        public void setAppURL(String appURL) {
            this.appURL = appURL;
        }

        public String getLastPosition() {
            return lastPosition;
        }

        public void setLastPosition(String lastPosition) {
            this.lastPosition = lastPosition;
        }

        public String getMaxPosition() {
            return maxPosition;
        }

        public void setMaxPosition(String maxPosition) {
            this.maxPosition = maxPosition;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getIsNewVideo() {
            return isNewVideo;
        }

        public void setIsNewVideo(String isNewVideo) {
            this.isNewVideo = isNewVideo;
        }

        public int getIsChecked() {
            return isChecked;
        }

        /**
         * The server never sends this key, so Gson leaves it at 0 and a freshly loaded list starts
         * with no video marked.
         */
        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }
    }

    /**
     * A play format entry; FreeUnitPlayInfo keeps a list of these, no caller reads its fields.
     */
    public static class FormatsBean {
    }
}
