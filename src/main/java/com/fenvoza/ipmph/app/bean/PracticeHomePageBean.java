/*
 * Holds the question packages of a bought practice course. Each package is only a name and a
 * validity date, both kept as text.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

/**
 * Data part of the bought practice course page; its question packages fill the package list.
 */
public class PracticeHomePageBean {

    /**
     * Null when the reply omits the key; an empty list when the reply sends an empty array.
     */
    private List<QuestionPackagesBean> questionPackages;

    public List<QuestionPackagesBean> getQuestionPackages() {
        return questionPackages;
    }

    public void setQuestionPackages(List<QuestionPackagesBean> questionPackages) {
        this.questionPackages = questionPackages;
    }

    /**
     * One question package row.
     */
    public static class QuestionPackagesBean {

        private String name;
        /**
         * Shown after "有效期:" when not empty.
         */
        private String validityDate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValidityDate() {
            return validityDate;
        }

        public void setValidityDate(String validityDate) {
            this.validityDate = validityDate;
        }
    }
}
