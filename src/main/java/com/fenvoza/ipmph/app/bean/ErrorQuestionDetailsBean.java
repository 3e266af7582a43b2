/*
 * A plain holder for one question record, with nine String fields and one int count, and it
 * extends BaseBean with String as the type argument. Each getter or setter only reads or writes
 * its own field, so fields can be set in any order and nothing is validated or derived.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

public class ErrorQuestionDetailsBean extends BaseBean<String> {
    private String QID;
    private String Title;
    private String Answer;
    private String ExplainInfo;
    /**
     * Options is kept as one String, and nothing here splits it into separate choices.
     */
    private String Options;
    private String Xk;
    private String Kslx;
    private String Dy;
    private String PTitle;
    /**
     * A primitive int, so it reads 0 until set, while the String fields read null.
     */
    private int WrongCounts;

    public String getQID() {
        return QID;
    }

    public void setQID(String QID) {
        this.QID = QID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getExplainInfo() {
        return ExplainInfo;
    }

    public void setExplainInfo(String explainInfo) {
        ExplainInfo = explainInfo;
    }

    public String getOptions() {
        return Options;
    }

    public void setOptions(String options) {
        Options = options;
    }

    public String getXk() {
        return Xk;
    }

    public void setXk(String xk) {
        Xk = xk;
    }

    public String getKslx() {
        return Kslx;
    }

    public void setKslx(String kslx) {
        Kslx = kslx;
    }

    public String getDy() {
        return Dy;
    }

    public void setDy(String dy) {
        Dy = dy;
    }

    public String getPTitle() {
        return PTitle;
    }

    public void setPTitle(String PTitle) {
        this.PTitle = PTitle;
    }

    public int getWrongCounts() {
        return WrongCounts;
    }

    public void setWrongCounts(int wrongCounts) {
        WrongCounts = wrongCounts;
    }
}
