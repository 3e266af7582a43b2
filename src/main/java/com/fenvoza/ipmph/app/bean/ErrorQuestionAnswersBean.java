/*
 * Holds one earlier answer as three strings, pname, answer and addtime, filled through setters or
 * by a parser using the no-argument constructor.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * One earlier answer to a wrong question, parsed from the JSON array in the question detail.
 */
public class ErrorQuestionAnswersBean {
    private String pname;
    private String answer;
    /**
     * The time text is stored as received; no date parsing happens here.
     */
    private String addtime;

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
