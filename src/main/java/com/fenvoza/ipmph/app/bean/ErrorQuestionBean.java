/*
 * Holds one wrong-question entry as plain strings with no logic, so every value, the count
 * included, arrives and leaves as text.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * One entry of the wrong-question list, parsed from the JSON array the server returns.
 */
public class ErrorQuestionBean {
    /**
     * id and questionid are separate keys; this class does not relate them, so use the one the
     * target request expects.
     */
    private String id;
    private String questionid;
    private String title;
    private String name;
    private String addtime;
    /**
     * A count held as text; parse it before comparing or summing, since string order puts "10"
     * before "9".
     */
    private String wrongcounts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getWrongcounts() {
        return wrongcounts;
    }

    public void setWrongcounts(String wrongcounts) {
        this.wrongcounts = wrongcounts;
    }
}
