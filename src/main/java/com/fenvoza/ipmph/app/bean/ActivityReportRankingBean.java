/*
 * Holds one chart point as four strings: the x label, the percent that becomes the y value, a
 * current-period flag and a message. Parsing happens at the caller. There a null rankingPercent
 * throws NullPointerException, and text such as "62.5%" throws NumberFormatException.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * One point of the ranking chart in the class report. The reply is a list of these inside BaseBean;
 * each bean also rides along as the chart entry's data for the marker view.
 */
public class ActivityReportRankingBean {

    /**
     * Label of the x axis and of the marker.
     */
    private String statisticTime;
    /**
     * Parsed with Float.parseFloat, so it must be a plain number such as "62.5".
     */
    private String rankingPercent;
    /**
     * "Y" marks the current period, whose message is shown above the chart.
     */
    private String isCurrentDate;
    /**
     * Message for this period, stored as received. Null stays null, so the caller must handle a
     * missing message before showing it.
     */
    private String message;

    public String getStatisticTime() {
        return statisticTime;
    }

    public void setStatisticTime(String statisticTime) {
        this.statisticTime = statisticTime;
    }

    public String getRankingPercent() {
        return rankingPercent;
    }

    public void setRankingPercent(String rankingPercent) {
        this.rankingPercent = rankingPercent;
    }

    public String getIsCurrentDate() {
        return isCurrentDate;
    }

    public void setIsCurrentDate(String isCurrentDate) {
        this.isCurrentDate = isCurrentDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
