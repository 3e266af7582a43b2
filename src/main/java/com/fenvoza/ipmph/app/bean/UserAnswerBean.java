/*
 * Holds one answer row keyed by question, user and paper, with the given answer and the server's
 * mark. It is built empty and filled by setters, or in one step by the five-argument constructor,
 * whose argument order ties it to the table's column order.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * Answer to one question of a paper, stored in the "user_answer" table and sent to the server
 * as JSON. The constructor order must match UserAnswerBeanDao.readEntity.
 */
public class UserAnswerBean {

    private String questionId;
    private String userName;
    private String paperId;
    /**
     * null while the question is unanswered.
     */
    private String userAnswer;
    /**
     * "Y" right, "N" wrong, as marked by the server.
     */
    private String answerType;

    public UserAnswerBean() {
    }

    /**
     * Takes every field in column order.
     */
    public UserAnswerBean(String questionId, String userName, String paperId, String userAnswer, String answerType) {
        // Fields are assigned in the same order as the parameters. Reordering either one breaks
        // the match with the column order described above.
        this.questionId = questionId;
        this.userName = userName;
        this.paperId = paperId;
        this.userAnswer = userAnswer;
        this.answerType = answerType;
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

    /**
     * Check for null before comparing, since an unanswered question keeps null here.
     */
    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * Compare with "Y".equals(...) so that a missing mark counts as not right rather than
     * throwing.
     */
    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }
}
