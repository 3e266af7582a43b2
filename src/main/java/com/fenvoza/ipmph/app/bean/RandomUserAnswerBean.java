/*
 * Holds one answer together with the four strings that say whose answer it is and which question
 * it answers, plus the question's running number and whether its answer was revealed. Both
 * constructors only assign fields.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * Locally stored answer to one question of a random practice, per paper, user and exam type.
 */
public class RandomUserAnswerBean {

    private String questionId;
    private String userName;
    private String paperId;
    private String examType;
    /**
     * The answer text as given; its format for several chosen options is not fixed here.
     */
    private String userAnswer;
    /**
     * Number of the question across all pages, counted from 0.
     */
    private int questionNumber;
    /**
     * Whether the right answer has been shown for this question.
     */
    private boolean isShowAnswer;

    /**
     * Leaves every String null, questionNumber at 0 and isShowAnswer false, which looks the same
     * as the first question with no answer shown.
     */
    public RandomUserAnswerBean() {
    }

    /**
     * Takes every field in declaration order.
     */
    public RandomUserAnswerBean(String questionId, String userName, String paperId, String examType, String userAnswer, int questionNumber, boolean isShowAnswer) {
        // The first five arguments are all Strings, so swapping, say, paperId and examType still
        // compiles and stores the wrong values without any error.
        this.questionId = questionId;
        this.userName = userName;
        this.paperId = paperId;
        this.examType = examType;
        this.userAnswer = userAnswer;
        this.questionNumber = questionNumber;
        this.isShowAnswer = isShowAnswer;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    /**
     * Named getIsShowAnswer to pair with setIsShowAnswer, keeping the field's "is" prefix instead
     * of the usual isShowAnswer() form.
     */
    public boolean getIsShowAnswer() {
        return isShowAnswer;
    }

    public void setIsShowAnswer(boolean isShowAnswer) {
        this.isShowAnswer = isShowAnswer;
    }
}
