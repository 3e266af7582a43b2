/*
 * Holds the status fields of a point coach or everyday class. state is the only number;
 * roundTimes, feature and person are kept as text. The outer class has no members of its own.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * Status of a point coach or everyday class. Only the inner DataBean is used, as the data part
 * of a BaseBean reply.
 */
public class PointClassStatusBean {

    /**
     * state 1 means the class is in its review stage; callers compare it as text, so it is
     * turned into a String before use.
     */
    public static class DataBean {

        /**
         * A primitive int, so a reply lacking this key reads as 0, which is not the review value.
         */
        private int state;
        /**
         * Passed on as a String extra under "roundTimes".
         */
        private String roundTimes;
        /**
         * Text kept exactly as received; nothing here formats it, unlike person.
         */
        private String feature;
        /**
         * May hold line breaks, which callers indent for display.
         */
        private String person;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getRoundTimes() {
            return roundTimes;
        }

        public void setRoundTimes(String roundTimes) {
            this.roundTimes = roundTimes;
        }

        public String getFeature() {
            return feature;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }
    }
}
