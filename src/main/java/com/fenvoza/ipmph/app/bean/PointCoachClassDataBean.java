/*
 * Holds a record made of paper identifiers, score and count strings, answer statistics, round
 * state and two nested lists. It has no logic beyond storage and has two ways in and out. Gson
 * fills it from JSON by field name, and paperName and paperid also accept the alternate keys shown
 * on them. As a Parcelable it is passed between Android components. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in exactly the same order with matching read and
 * write calls, because a Parcel stores values by position with no names. A new field must
 * therefore be added at the same position on both sides.
 */
package com.fenvoza.ipmph.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PointCoachClassDataBean implements Parcelable {
    private String courseID;
    private int classID;
    private String answerid;
    /**
     * Gson fills this from either "paperName" or "papername", and always writes "paperName" when
     * serializing.
     */
    @SerializedName(value = "paperName", alternate = "papername")
    private String paperName;
    /**
     * Filled from "paperid" or, failing that, "ID". If both keys appear in one JSON object, Gson
     * keeps whichever one it reads last.
     */
    @SerializedName(value = "paperid", alternate = "ID")
    private String paperid;
    private String list;
    private String time;
    private String totalScore;
    private String counts;
    private String everyScore;
    private String status;
    private String typename;
    private String exampointName;
    /**
     * answerCount, errorCount, total and undoneAnswer are primitive ints, so an absent value stays
     * 0 rather than null, unlike the string score fields such as accuracy and totalScore.
     */
    private int answerCount;
    private int errorCount;
    private String accuracy;
    private String mark;
    private int total;
    private int undoneAnswer;
    private int currentRound;//当前轮数
    /**
     * Boxed Boolean that defaults to false. writeToParcel unboxes it, so it has to be non-null
     * whenever the bean is parceled.
     */
    private Boolean ifEnterNextRound = false;//是否进入下一轮？
    private String msgAlertEnterNextRound;//提醒进入下一轮的文字
    /**
     * Parceled with writeList after every scalar field. Its elements are QuestionBean, which is
     * itself Parcelable, so each element is written through its own writeToParcel and read back
     * through its CREATOR.
     */
    private List<QuestionBean> answerDetail;

    private String courseName;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Boolean getIfEnterNextRound() {
        return ifEnterNextRound;
    }

    public void setIfEnterNextRound(Boolean ifEnterNextRound) {
        this.ifEnterNextRound = ifEnterNextRound;
    }

    public int getCurrentRound() {
        return currentRound;
    }

    public void setCurrentRound(int currentRound) {
        this.currentRound = currentRound;
    }

    public String getMsgAlertEnterNextRound() {
        return msgAlertEnterNextRound;
    }

    public void setMsgAlertEnterNextRound(String msgAlertEnterNextRound) {
        this.msgAlertEnterNextRound = msgAlertEnterNextRound;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public int getClassID() {
        return classID;
    }

    public void setClassID(int classID) {
        this.classID = classID;
    }

    public String getAnswerid() {
        return answerid;
    }

    public void setAnswerid(String answerid) {
        this.answerid = answerid;
    }

    public String getPaperid() {
        return paperid;
    }

    public void setPaperid(String paperid) {
        this.paperid = paperid;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getEveryScore() {
        return everyScore;
    }

    public void setEveryScore(String everyScore) {
        this.everyScore = everyScore;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    /**
     * Declared apart from the other fields but still parceled last, after answerDetail. Its
     * elements must be of a type that Parcel.writeValue can write.
     */
    private List<PointClassExampointListBean> exampointList;

    public List<PointClassExampointListBean> getExampointList() {
        return exampointList;
    }

    public void setExampointList(List<PointClassExampointListBean> exampointList) {
        this.exampointList = exampointList;
    }

    public String getExampointName() {
        return exampointName;
    }

    public void setExampointName(String exampointName) {
        this.exampointName = exampointName;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUndoneAnswer() {
        return undoneAnswer;
    }

    public void setUndoneAnswer(int undoneAnswer) {
        this.undoneAnswer = undoneAnswer;
    }

    public List<QuestionBean> getAnswerDetail() {
        return answerDetail;
    }

    public void setAnswerDetail(List<QuestionBean> answerDetail) {
        this.answerDetail = answerDetail;
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding a bean from a Parcel, so
     * it must stay public, static and named exactly this.
     */
    public static final Creator<PointCoachClassDataBean> CREATOR = new Creator<PointCoachClassDataBean>() {
        /**
         * 从Parcel中按写入顺序读取字段，两个列表通过readList读入
         */
        @Override
        public PointCoachClassDataBean createFromParcel(Parcel source) {
            // Uses the implicit no-argument constructor, then overwrites every field straight from
            // the stream without going through the setters.
            PointCoachClassDataBean bean = new PointCoachClassDataBean();
            bean.courseID = source.readString();
            bean.classID = source.readInt();
            bean.answerid = source.readString();
            // paperid is read before paperName, mirroring writeToParcel, even though the fields
            // are declared in the opposite order. Swapping either side alone would silently
            // exchange the two values, because both are strings.
            bean.paperid = source.readString();
            bean.paperName = source.readString();
            bean.list = source.readString();
            bean.time = source.readString();
            bean.totalScore = source.readString();
            bean.counts = source.readString();
            bean.everyScore = source.readString();
            bean.status = source.readString();
            bean.typename = source.readString();
            bean.exampointName = source.readString();
            bean.answerCount = source.readInt();
            bean.errorCount = source.readInt();
            bean.accuracy = source.readString();
            bean.mark = source.readString();
            bean.total = source.readInt();
            bean.undoneAnswer = source.readInt();
            bean.courseName = source.readString();
            bean.msgAlertEnterNextRound = source.readString();
            bean.currentRound = source.readInt();
            // The flag travels as one byte written as 1 or 0, and any non-zero byte reads back as
            // true.
            bean.ifEnterNextRound = source.readByte() != 0;

            // A fresh list is created first because readList appends into the list it is given
            // rather than returning a new one. The class loader lets the Parcel resolve the
            // element classes by their written names.
            bean.answerDetail = new ArrayList<>();
            source.readList(bean.answerDetail, PointCoachClassDataBean.class.getClassLoader());

            bean.exampointList = new ArrayList<>();
            source.readList(bean.exampointList, PointCoachClassDataBean.class.getClassLoader());

            return bean;
        }

        /**
         * 创建指定长度的数组
         */
        @Override
        public PointCoachClassDataBean[] newArray(int size) {
            return new PointCoachClassDataBean[size];
        }

    };

    /**
     * Writes the scalars in the same sequence createFromParcel reads them, then the two lists,
     * answerDetail before exampointList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseID);
        dest.writeInt(this.classID);
        dest.writeString(this.answerid);
        dest.writeString(this.paperid);
        dest.writeString(this.paperName);
        dest.writeString(this.list);
        dest.writeString(this.time);
        dest.writeString(this.totalScore);
        dest.writeString(this.counts);
        dest.writeString(this.everyScore);
        dest.writeString(this.status);
        dest.writeString(this.typename);
        dest.writeString(this.exampointName);
        dest.writeInt(this.answerCount);
        dest.writeInt(this.errorCount);
        dest.writeString(this.accuracy);
        dest.writeString(this.mark);
        dest.writeInt(this.total);
        dest.writeInt(this.undoneAnswer);
        dest.writeString(this.courseName);
        dest.writeString(this.msgAlertEnterNextRound);
        dest.writeInt(this.currentRound);
        dest.writeByte((byte) (this.ifEnterNextRound ? 1 : 0));
        dest.writeList(this.answerDetail);
        dest.writeList(this.exampointList);
    }

    /**
     * Returns 0 because nothing written here carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
