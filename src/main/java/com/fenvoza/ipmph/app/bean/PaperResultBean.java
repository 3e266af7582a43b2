/*
 * Holds one answer attempt's result for a paper: ids, user, timing text, status, a download flag
 * and score figures. It has no annotations and no base class, so any JSON mapping uses the field
 * names as they are. It derives nothing: accuracy, mark, total and the three question counts are
 * stored exactly as given, and nothing keeps them consistent with each other.
 */
package com.fenvoza.ipmph.app.bean;

public class PaperResultBean {

    private String answerID;
    private String paperID;
    private String userName;
    private String beginTime;
    private String elapseTime;
    private String endTime;
    private String status;
    /**
     * Reached through two accessor pairs, isDownload/setDownload and getIsDownload/setIsDownload.
     * Both pairs read and write this one field, so a value set through either pair is seen by
     * both.
     */
    private boolean isDownload;
    private int mark;//分数
    private int wrongAnswerCount;   //错误题量
    private int rightAnswerCount;   //正确题量
    /**
     * Stored as given. For example, 8 right out of 10 could arrive as 0.8 or as 80, and nothing
     * here scales or checks it.
     */
    private double accuracy; //正确率
    private int undoneAnswer; //未做题量
    private int total; //总分

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Argument order: isDownload and mark follow status, then the wrong and right counts, accuracy
     * and undoneAnswer, with total last. Since mark, the counts and total are all int, a swapped
     * pair compiles silently.
     */
    public PaperResultBean(String answerID, String paperID, String userName, String beginTime, String elapseTime, String endTime, String status, boolean isDownload, int mark,int wrongAnswerCount,int rightAnswerCount,double accuracy,int undoneAnswer,int total) {
        this.answerID = answerID;
        this.paperID = paperID;
        this.userName = userName;
        this.beginTime = beginTime;
        this.elapseTime = elapseTime;
        this.endTime = endTime;
        this.status = status;
        this.isDownload = isDownload;
        this.mark = mark;
        this.wrongAnswerCount = wrongAnswerCount;
        this.rightAnswerCount = rightAnswerCount;
        this.accuracy = accuracy;
        this.undoneAnswer = undoneAnswer;
        this.total = total;
    }
    /**
     * Leaves the Strings null, the ints 0, accuracy 0.0 and isDownload false.
     */
    public PaperResultBean(){

    }
    public String getAnswerID() {
        return answerID;
    }

    public void setAnswerID(String answerID) {
        this.answerID = answerID;
    }

    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getElapseTime() {
        return elapseTime;
    }

    public void setElapseTime(String elapseTime) {
        this.elapseTime = elapseTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getWrongAnswerCount() {
        return wrongAnswerCount;
    }

    public void setWrongAnswerCount(int wrongAnswerCount) {
        this.wrongAnswerCount = wrongAnswerCount;
    }

    public int getRightAnswerCount() {
        return rightAnswerCount;
    }

    public void setRightAnswerCount(int rightAnswerCount) {
        this.rightAnswerCount = rightAnswerCount;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public int getUndoneAnswer() {
        return undoneAnswer;
    }

    public void setUndoneAnswer(int undoneAnswer) {
        this.undoneAnswer = undoneAnswer;
    }

    public boolean getIsDownload() {
        return this.isDownload;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

}
