/*
 * Reads and writes a user's paper answers with direct SQL. There is one handed-in answer per paper
 * and user, and one kept answer per question. saveAnswers replaces the question answers wholesale
 * by clearing them first. loadCurrentIndex compares the kept answers with the paper's question
 * list to find where to resume.
 */
package com.fenvoza.ipmph.app.dao;

import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.data.SqlQuery;

import java.util.Map;

/**
 * A user's answers in the local database: the paper's handed-in answer (ZEAnswer) and the answer
 * of each question (ZEAnswerDetail).
 */
public class UserAnswerDao {

    /** Where to go on with a paper: the first question without a kept answer (0 when there is none). */
    public static int loadCurrentIndex(CoursewareList questions, String paperId, String userName) {
        // Loads every kept question ID once. Each question then scans this list, so the cost grows
        // with the number of questions times the number of answers.
        CoursewareList answered = new SqlQuery("select questionid from ZEAnswerDetail where paperid=? and username=?",
                paperId, userName).executeList();
        for (int i = 0; i < questions.getRowCount(); i++) {
            boolean found = false;
            for (int j = 0; j < answered.getRowCount() && !found; j++) {
                found = answered.getString(j, "questionid").equals(questions.getString(i, "ID"));
            }
            // Example: for questions A, B and C with kept answers for A and C, the result is 1,
            // because B has no match. With all three kept, the loop ends and 0 is returned, the
            // same value as when A is unanswered.
            if (!found) {
                return i;
            }
        }
        return 0;
    }

    /** The paper's handed-in answer, or null when there is none. */
    public static String getAnswer(String paperId, String userName) {
        return new SqlQuery("select answer from ZEAnswer where paperid=? and username=?", paperId, userName).queryString();
    }

    /**
     * Removes only the handed-in answer. The per-question answers stay until clearAnswers runs.
     */
    public static void deleteAnswer(String paperId, String userName) {
        new SqlQuery("delete from ZEAnswer where paperid=? and username=?", paperId, userName).executeNoQuery();
    }

    /** Drops the kept answers of the paper's questions. */
    public static void clearAnswers(String paperId, String userName) {
        new SqlQuery("delete from ZEAnswerDetail where paperid=? and username=?", paperId, userName).executeNoQuery();
    }

    /** Keeps the answers given (question id to letters) in place of the ones kept before. */
    public static void saveAnswers(String paperId, String userName, Map<String, String> answers) {
        // Clearing first makes the inserts replace the earlier rows instead of adding to them. An
        // empty map therefore leaves the paper with no kept answers.
        clearAnswers(paperId, userName);
        for (Map.Entry<String, String> answer : answers.entrySet()) {
            new SqlQuery("insert into ZEAnswerDetail(username,paperid,questionid,answer) values(?,?,?,?)",
                    userName, paperId, answer.getKey(), answer.getValue()).executeNoQuery();
        }
    }
}
