/*
 * Holds one paper's answer result: scores, state, answer counts, accuracy and a list of Point
 * entries. Each accessor only reads or writes its own field, so nothing here computes one value
 * from another, and callers should not assume that the counts add up or that they match accuracy.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

public class PaperAnswerResultBean {
    private String paperid;
    private int total; //试卷总分
    /**
     * As an int, an unset state reads 0, which is the same as the not-started code.
     */
    private int state; //做题状态( 0 未开始 1 正在做题 2 已做完 3 已手动延期)
    /**
     * All answers come in one String, and this class does not parse it.
     */
    private String answerdetail; //答题详情
    private String answerid;
    /**
     * Because this is a String, checks need equals with "0" or "1".
     */
    private String isShowMark;  // 0 不展示分数只展示统计(考试类)    1 展示分数（练习和测验类）

    private String paperName;
    /**
     * paperid, answerid and id are three separate identifier fields, and nothing here links them
     * or checks them against each other.
     */
    private String id;
    private String exampointName;
    private int trueAnswerCount;   // 用户答对题数
    private int wrongAnswerCount;    // 用户答错的题目，在答题报告中根据该数字，判断"进入错题报告按钮"是否显示
    private int mark;  //用户答案获得的分数
    private int undoneAnswer;  // 未做的题数
    /**
     * For example, 8 right and 2 wrong out of 10 could appear as 0.8 or as 80, and nothing here
     * fixes which scale accuracy uses.
     */
    private double accuracy;  // 正确率
    /**
     * Null until set, so if a response has no list, getList returns null.
     */
    private List<Point> list;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getExampointName() {
        return exampointName;
    }

    public void setExampointName(String exampointName) {
        this.exampointName = exampointName;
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

    public String getIsShowMark() {
        return isShowMark;
    }

    public void setIsShowMark(String isShowMark) {
        this.isShowMark = isShowMark;
    }

    public List<Point> getList() {
        return list;
    }

    public void setList(List<Point> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be built without an outer PaperAnswerResultBean; year is kept
     * as a String.
     */
    public static class Point{
        private String id;
        private String name;
        private String year;
        private String wkid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getWkid() {
            return wkid;
        }

        public void setWkid(String wkid) {
            this.wkid = wkid;
        }
    }

}
