/*
 * Holds the player's list of speed choices, each one a speed string with a checked flag.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

/**
 * Playback speed choices of the video player, read from a JSON string of the player.
 */
public class SpeedBean {

    /**
     * The list is null until setData runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One speed, such as "1.25", and whether it is the selected one.
     */
    public static class DataBean {

        private String speed;
        private boolean isChecked;

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        /**
         * The getter is named isIsChecked after the field isChecked, so bean introspection reports
         * the boolean property as "isChecked".
         */
        public boolean isIsChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }
}
