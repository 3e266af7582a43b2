/*
 * Plain holder with getters and setters and no logic. Nothing here keeps select, answer and
 * userAnswer consistent with each other; whoever fills the entity must do that.
 */
package com.fenvoza.ipmph.app.module.question.entity;

/**
 * One option of a question as QuestionView shows it: its text (HTML when it holds media), the
 * question's right answer and the user's answer letters, and whether the user picked it.
 */
public class QuestionOptionEntity {
    private String title;
    /**
     * Tells the view whether title should be rendered as HTML or as plain text.
     */
    private boolean containsMedia;
    /**
     * Holds the question's right answer, which is the same on every option of that question.
     */
    private String answer;
    private String userAnswer;
    /**
     * Default false, so a newly created option counts as not picked.
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isContainsMedia() {
        return containsMedia;
    }

    public void setContainsMedia(boolean containsMedia) {
        this.containsMedia = containsMedia;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
