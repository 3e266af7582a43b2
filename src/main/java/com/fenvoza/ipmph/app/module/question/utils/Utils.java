/*
 * Holds the string codes of paper states and kinds, and the static helpers the answering screens
 * call. The constants are strings, so callers compare them with equals. decryptQuestions turns the
 * server's question payload into beans. The two counting helpers read only whether each
 * UserAnswerBean has a user answer.
 */
package com.fenvoza.ipmph.app.module.question.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.UserAnswerBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Paper constants (local answer states, local paper kinds, the server's use type) and the question
 * helpers of the answering screens.
 */
public class Utils {
    /** 本地答题状态：未作答 */
    public static final String PAPER_STATUS_NO_ANSWER = "0";
    /** 暂停 */
    public static final String PAPER_STATUS_SUSPEND = "1";
    /** 已作答未提交 */
    public static final String PAPER_STATUS_NOT_COMMIT = "2";
    /** 已提交 */
    public static final String PAPER_STATUS_FINISHED = "3";

    /** 试卷使用类型(服务器 useType)：集中考试 */
    public static final String PAPER_TYPE_CENTRALIZED = "0";

    /** 本地试卷种类(paperType)：我的试卷 */
    public static final String PAPER_TYPE_EXAM = "exam";
    /** 同步练习 */
    public static final String PAPER_TYPE_SYNC_PRACTICE = "sync_practice";
    /** 考点辅导 */
    public static final String PAPER_TYPE_POINT_CLASS = "point_class";
    /** 教学教材 */
    public static final String PAPER_TYPE_TEACHSERIES_CLASS = "teachseries_class";
    /** 班级服务考试 */
    public static final String CLASS_SERVICE_TYPE_EXAM = "class_service_exam";

    /**
     * The server sends a paper's questions as a JSON array, Base64-encoded (or as the plain
     * array). Gives an empty list when there is nothing to read.
     */
    public static List<QuestionBean> decryptQuestions(String data) {
        // Both null and "" give an empty list, so callers never need a null check.
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        }
        String json = data.trim();
        // A payload that starts with [ after trimming is read as plain JSON; anything else is
        // treated as Base64.
        if (!json.startsWith("[")) {
            // Base64.decode throws IllegalArgumentException on bad input, and that exception is
            // not caught here.
            json = new String(Base64.decode(json, Base64.DEFAULT), StandardCharsets.UTF_8);
        }
        // Malformed JSON makes Gson throw JsonSyntaxException.
        List<QuestionBean> questions = new Gson().fromJson(json, new TypeToken<List<QuestionBean>>() {
        }.getType());
        // Gson gives null when the text is empty, and that is turned into an empty list.
        return questions == null ? new ArrayList<QuestionBean>() : questions;
    }

    /** 未作答的题数 */
    public static int getNoDoneQuestionTotal(List<UserAnswerBean> answers) {
        int total = 0;
        // A null list throws NullPointerException, while an empty list gives 0.
        for (UserAnswerBean answer : answers) {
            // An answer that is either null or "" counts as not done.
            if (TextUtils.isEmpty(answer.getUserAnswer())) {
                total++;
            }
        }
        return total;
    }

    /** 第一道未作答题的序号；都答过时为 0 */
    public static int findFirstNoDoneQuestion(List<UserAnswerBean> answers) {
        for (int i = 0; i < answers.size(); i++) {
            if (TextUtils.isEmpty(answers.get(i).getUserAnswer())) {
                return i;
            }
        }
        // The 0 returned here cannot be told apart from "question 0 is unanswered"; check
        // getNoDoneQuestionTotal to know whether any question is left.
        return 0;
    }
}
