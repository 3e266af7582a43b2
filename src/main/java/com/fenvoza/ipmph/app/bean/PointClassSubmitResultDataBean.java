/*
 * Holds the result of submitting a class paper, including answer counts, score, round fields and
 * an exam point list, and lets Android pass it between components as a Parcelable. writeToParcel
 * writes 18 values in one fixed order, and CREATOR.createFromParcel reads them back in exactly
 * that order. The two must change together: adding, removing or reordering a value on one side
 * shifts every later read. The getters and setters only store values; accuracy stays text and
 * nothing relates mark, total and the counts.
 */
package com.fenvoza.ipmph.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PointClassSubmitResultDataBean implements Parcelable {
    /**
     * Android looks up this public static field named CREATOR to rebuild instances. newArray only
     * allocates an array of the requested size, filled with nulls.
     */
    public static final Parcelable.Creator<PointClassSubmitResultDataBean> CREATOR = new Parcelable.Creator<PointClassSubmitResultDataBean>() {
        @Override
        public PointClassSubmitResultDataBean[] newArray(int size) {
            return new PointClassSubmitResultDataBean[size];
        }

        @Override
        public PointClassSubmitResultDataBean createFromParcel(Parcel source) {
            // Starts from an empty bean and fills its private fields directly, which this
            // anonymous class may do because it is nested inside the bean's class.
            PointClassSubmitResultDataBean bean = new PointClassSubmitResultDataBean();
            bean.courseID = source.readString();
            bean.classID = source.readInt();
            bean.answerid = source.readString();
            bean.paperid = source.readString();
            bean.paperName = source.readString();
            bean.exampointName = source.readString();
            bean.trueAnswerCount = source.readInt();
            bean.wrongAnswerCount = source.readInt();
            bean.accuracy = source.readString();
            bean.mark = source.readInt();
            bean.total = source.readInt();
            bean.undoneAnswer = source.readInt();
            bean.answerdetail = source.readString();
            bean.currentRound = source.readInt();
            bean.courseName = source.readString();
            bean.msgAlertEnterNextRound = source.readString();
            // The flag arrives as one byte, and any nonzero byte reads as true. So the 1 written
            // for true comes back as true, and 0 comes back as false.
            bean.ifEnterNextRound = source.readByte() != 0;
            // A fresh ArrayList is supplied because readList appends into the list it is given. A
            // null list written by writeList reads back as this empty list, not as null. This
            // class's loader is used to load the element classes.
            bean.exampointList = new ArrayList<>();
            source.readList(bean.exampointList, PointClassSubmitResultDataBean.class.getClassLoader());
            return bean;
        }


    };

    private String courseID;
    private int classID;
    private String answerid;
    private String paperid;
    private String paperName;
    private String exampointName;
    private int trueAnswerCount;
    private int wrongAnswerCount;//错题数量
    private String accuracy;//正确率
    private int mark;//分数
    private int total;//全卷总分 fullmark
    private int undoneAnswer;//未完成的题目数 undoneAnswer
    private String answerdetail;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    private String courseName;

    public int getCurrentRound() {
        return currentRound;
    }

    public void setCurrentRound(int currentRound) {
        this.currentRound = currentRound;
    }

    private int currentRound;

    public String getMsgAlertEnterNextRound() {
        return msgAlertEnterNextRound;
    }

    public void setMsgAlertEnterNextRound(String msgAlertEnterNextRound) {
        this.msgAlertEnterNextRound = msgAlertEnterNextRound;
    }

    /**
     * Returns the boxed Boolean. It starts as false, but the setter also accepts null.
     */
    public Boolean getIfEnterNextRound() {
        return ifEnterNextRound;
    }

    public void setIfEnterNextRound(Boolean ifEnterNextRound) {
        this.ifEnterNextRound = ifEnterNextRound;
    }

    private String msgAlertEnterNextRound;
    /**
     * Defaults to false so a new bean can be parcelled. If null is set, the unboxing in
     * writeToParcel throws NullPointerException.
     */
    private Boolean ifEnterNextRound = false;

    public String getAnswerid() {
        return answerid;
    }

    public void setAnswerid(String answerid) {
        this.answerid = answerid;
    }

    public int getWrongAnswerCount() {
        return wrongAnswerCount;
    }

    public void setWrongAnswerCount(int wrongAnswerCount) {
        this.wrongAnswerCount = wrongAnswerCount;
    }

    public String getAnswerdetail() {
        return answerdetail;
    }

    public void setAnswerdetail(String answerdetail) {
        this.answerdetail = answerdetail;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public int getUndoneAnswer() {
        return undoneAnswer;
    }

    public void setUndoneAnswer(int undoneAnswer) {
        this.undoneAnswer = undoneAnswer;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getClassID() {
        return classID;
    }

    public void setClassID(int classID) {
        this.classID = classID;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public int getTrueAnswerCount() {
        return trueAnswerCount;
    }

    public void setTrueAnswerCount(int trueAnswerCount) {
        this.trueAnswerCount = trueAnswerCount;
    }

    public String getExampointName() {
        return exampointName;
    }

    public void setExampointName(String exampointName) {
        this.exampointName = exampointName;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getPaperid() {
        return paperid;
    }

    public void setPaperid(String paperid) {
        this.paperid = paperid;
    }

    public List<PointClassExampointListBean> getExampointList() {
        return exampointList;
    }

    public void setExampointList(List<PointClassExampointListBean> exampointList) {
        this.exampointList = exampointList;
    }

    private List<PointClassExampointListBean> exampointList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract createFromParcel reads by: courseID first and exampointList
        // last.
        dest.writeString(this.courseID);
        dest.writeInt(this.classID);
        dest.writeString(this.answerid);
        dest.writeString(this.paperid);
        dest.writeString(this.paperName);
        dest.writeString(this.exampointName);
        dest.writeInt(this.trueAnswerCount);
        dest.writeInt(this.wrongAnswerCount);
        dest.writeString(this.accuracy);
        dest.writeInt(this.mark);
        dest.writeInt(this.total);
        dest.writeInt(this.undoneAnswer);
        dest.writeString(this.answerdetail);
        dest.writeInt(this.currentRound);
        dest.writeString(this.courseName);
        dest.writeString(this.msgAlertEnterNextRound);
        // Unboxes the Boolean to a single byte, 1 or 0. A null value throws NullPointerException
        // here.
        dest.writeByte((byte) (this.ifEnterNextRound ? 1 : 0));
        // writeList writes each element through Parcel.writeValue. Each element must therefore be
        // a type Parcel can write, such as Parcelable or Serializable, or this call throws
        // RuntimeException.
        dest.writeList(this.exampointList);
    }
}
