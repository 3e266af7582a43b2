/*
 * Holds one question: its text, options, correct answer, explanation, parent link, the user's
 * answer and an isAnswer flag. Gson reads it from JSON, and it is passed between Android
 * components as a Parcelable. Several fields accept alternate JSON keys, so differently spelt
 * responses map onto the same field. The full constructor sets every field at once, while the
 * no-argument one serves Gson and CREATOR, which then assign fields directly. writeToParcel and
 * createFromParcel must keep the same field order, since the Parcel stores values by position
 * only.
 */
package com.fenvoza.ipmph.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QuestionBean implements Parcelable {

    //题目ID，兼容 ID、id、questionid 三种字段名
    @SerializedName(alternate = {"id","questionid"}, value = "ID")
    private String id;
    private String type;
    private String title;
    private String options;
    private String answer;
    private String explaininfo;
    private String parentid;
    private String orderflag;
    /**
     * Filled from "pTitle" or "ptitle". getpTitle and getPTitle both return this same field, and
     * setpTitle and setPTitle both write it.
     */
    @SerializedName(alternate = {"ptitle"}, value = "pTitle")
    private String pTitle;
    private String paperId;
    private String userName;
    private String useranswer;
    /**
     * Filled from "typeName" or "typename", and written back as "typeName".
     */
    @SerializedName(alternate = {"typename"}, value = "typeName")
    private String typeName;
    /**
     * Read by both isAnswer() and getIsAnswer(), and written by both setIsAnswer and the boolean
     * overload setAnswer(boolean). That overload is distinct from setAnswer(String), which sets
     * the answer text.
     */
    private boolean isAnswer;

    /**
     * Assigns all fourteen fields in declaration order. Most parameters are Strings, so two
     * swapped arguments still compile and silently land in the wrong fields.
     */
    public QuestionBean(String id, String type, String title, String options, String answer, String explaininfo, String parentid, String orderflag, String pTitle, String paperId, String userName, String useranswer, String typeName, boolean isAnswer) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.options = options;
        this.answer = answer;
        this.explaininfo = explaininfo;
        this.parentid = parentid;
        this.orderflag = orderflag;
        this.pTitle = pTitle;
        this.paperId = paperId;
        this.userName = userName;
        this.useranswer = useranswer;
        this.typeName = typeName;
        this.isAnswer = isAnswer;
    }

    /**
     * Leaves every string null and isAnswer false. CREATOR relies on this and fills the fields
     * directly afterwards.
     */
    public QuestionBean() {
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExplaininfo() {
        return explaininfo;
    }

    public void setExplaininfo(String explaininfo) {
        this.explaininfo = explaininfo;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getOrderflag() {
        return orderflag;
    }

    public void setOrderflag(String orderflag) {
        this.orderflag = orderflag;
    }

    public String getpTitle() {
        return pTitle;
    }

    public void setpTitle(String pTitle) {
        this.pTitle = pTitle;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUseranswer() {
        return useranswer;
    }

    public void setUseranswer(String useranswer) {
        this.useranswer = useranswer;
    }


    public String getPTitle() {
        return pTitle;
    }

    public void setPTitle(String pTitle) {
        this.pTitle = pTitle;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    /**
     * Overload chosen by argument type: setAnswer(true) sets the isAnswer flag, while
     * setAnswer("A") goes to the String version and sets the answer text.
     */
    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirteen strings and then the flag as a single byte, in the exact order
     * createFromParcel reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(options);
        dest.writeString(answer);
        dest.writeString(explaininfo);
        dest.writeString(parentid);
        dest.writeString(orderflag);
        dest.writeString(pTitle);
        dest.writeString(paperId);
        dest.writeString(userName);
        dest.writeString(useranswer);
        dest.writeString(typeName);
        dest.writeByte((byte) (isAnswer ? 1 : 0));
    }

    public boolean getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(boolean isAnswer) {
        this.isAnswer = isAnswer;
    }

    /**
     * Android finds this field by name when unparceling. It is also reached when
     * PointCoachClassDataBean reads its answerDetail list, since each element there was written as
     * a Parcelable.
     */
    public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }

        @Override
        public QuestionBean createFromParcel(Parcel source) {
            QuestionBean mQuestionBean = new QuestionBean();
            mQuestionBean.id = source.readString();
            mQuestionBean.type = source.readString();
            mQuestionBean.title = source.readString();
            mQuestionBean.options = source.readString();
            mQuestionBean.answer = source.readString();
            mQuestionBean.explaininfo = source.readString();
            mQuestionBean.parentid = source.readString();
            mQuestionBean.orderflag = source.readString();
            mQuestionBean.pTitle = source.readString();
            mQuestionBean.paperId = source.readString();
            mQuestionBean.userName = source.readString();
            mQuestionBean.useranswer = source.readString();
            mQuestionBean.typeName = source.readString();
            // writeToParcel only ever writes 1 or 0, and any non-zero byte reads back as true.
            mQuestionBean.isAnswer = source.readByte() != 0;

            return mQuestionBean;
        }

    };
}
