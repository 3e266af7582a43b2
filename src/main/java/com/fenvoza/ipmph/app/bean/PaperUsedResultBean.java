/*
 * Carries a reply that Gson fills for an answer session: the answer number, the remaining seconds,
 * the upload times and the current server time. Each field is accepted under a camel-case key or a
 * capitalised one.
 */
package com.fenvoza.ipmph.app.bean;

import com.google.gson.annotations.SerializedName;
import com.fenvoza.common.http.BaseBean;

public class PaperUsedResultBean extends BaseBean {

    /**
     * 答题编号
     */
    @SerializedName(value = "answerID", alternate = {"AnswerID"})
    private long answerID;
    /**
     * 剩余秒数
     */
    @SerializedName(value = "lastTime", alternate = {"RemainningSeconds"})
    private int lastTime;
    /**
     * 上传次数
     */
    @SerializedName(value = "uploadTimes", alternate = {"UploadTimes"})
    private String uploadTimes;

    /**
     * 当前的服务器时间
     */
    @SerializedName(value = "Time", alternate = {"currentTime", "CurrentTime"})
    private String Time;

    public String getUploadTimes() {
        return uploadTimes;
    }

    public void setUploadTimes(String uploadTimes) {
        this.uploadTimes = uploadTimes;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public long getAnswerID() {
        return answerID;
    }

    /**
     * Takes an int, so only values in int range can be set here. Gson writes the long field
     * directly, and getAnswerID returns the full long.
     */
    public void setAnswerID(int answerID) {
        this.answerID = answerID;
    }

    public int getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }
}
