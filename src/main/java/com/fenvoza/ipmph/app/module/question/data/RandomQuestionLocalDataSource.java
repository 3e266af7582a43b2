/*
 * Reads and writes answers for randomly drawn questions, each answer row scoped by user name,
 * paper id and exam type, and shares the question table with the paper store. getUserAnswer and
 * getLocalQuestion return maps keyed by question id so callers can match stored rows to a question
 * list, and getMaxUndoQuestionNumber gives the highest answered question number so a session can
 * resume.
 */
package com.fenvoza.ipmph.app.module.question.data;

import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.RandomUserAnswerBean;
import com.fenvoza.ipmph.app.db.AppDatabase;
import com.fenvoza.ipmph.app.db.DaoSession;
import com.fenvoza.ipmph.app.db.QuestionBeanDao;
import com.fenvoza.ipmph.app.db.RandomUserAnswerBeanDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class RandomQuestionLocalDataSource {
    /**
     * 获取本地的最大答题题号
     */
    public static int getMaxUndoQuestionNumber(String paperId, String userName, String examType) {
        QueryBuilder<RandomUserAnswerBean> queryBuilder = AppDatabase.getInstance().getDaoSession().getRandomUserAnswerBeanDao().queryBuilder();
        queryBuilder.where(RandomUserAnswerBeanDao.Properties.UserName.eq(userName),
                RandomUserAnswerBeanDao.Properties.PaperId.eq(paperId),
                RandomUserAnswerBeanDao.Properties.ExamType.eq(examType),
                RandomUserAnswerBeanDao.Properties.UserAnswer.isNotNull());
        queryBuilder.orderDesc(RandomUserAnswerBeanDao.Properties.QuestionNumber);
        List<RandomUserAnswerBean> list = queryBuilder.limit(1).list();
        // Sorting by QuestionNumber descending with limit 1 leaves the highest number among
        // answered rows: answers for 3, 7 and 5 give 7, while -1 means none is answered.
        if (list.size() > 0) {
            return list.get(0).getQuestionNumber();
        }
        return -1;
    }

    /**
     * 获取用户的用户答案,按题目ID索引
     */
    public static Map<String, RandomUserAnswerBean> getUserAnswer(String paperId, String userName, String examType, List<QuestionBean> questionBeans) {
        Map<String, RandomUserAnswerBean> answers = new HashMap<>();
        // Question ids feed an IN clause, so answers are limited to the given questions and rows
        // for other questions of the same paper are not returned.
        String[] questionIds = new String[questionBeans.size()];
        for (int i = 0; i < questionBeans.size(); i++) {
            questionIds[i] = questionBeans.get(i).getId();
        }
        DaoSession daoSession = AppDatabase.getInstance().getDaoSession();
        QueryBuilder<RandomUserAnswerBean> queryBuilder = daoSession.getRandomUserAnswerBeanDao().queryBuilder();
        queryBuilder.where(RandomUserAnswerBeanDao.Properties.UserName.eq(userName),
                RandomUserAnswerBeanDao.Properties.PaperId.eq(paperId),
                RandomUserAnswerBeanDao.Properties.ExamType.eq(examType),
                RandomUserAnswerBeanDao.Properties.QuestionId.in(questionIds)
        );
        List<RandomUserAnswerBean> randomUserAnswerBeans = queryBuilder.list();
        for (RandomUserAnswerBean answerBean : randomUserAnswerBeans) {
            // If two rows share a question id, the later one in the query result replaces the
            // earlier one in the map.
            answers.put(answerBean.getQuestionId(), answerBean);
        }
        return answers;
    }

    /**
     * 保存用户答案
     */
    public static void saveUserAnswers(List<RandomUserAnswerBean> randomUserAnswerBeans) {
        AppDatabase.getInstance().getDaoSession().getRandomUserAnswerBeanDao().insertOrReplaceInTx(randomUserAnswerBeans);
    }

    public static void saveMultiAnswer(List<QuestionBean> questionBeans) {
        // Writes whole QuestionBean rows to the question table, replacing stored rows that share
        // their keys.
        AppDatabase.getInstance().getDaoSession().getQuestionBeanDao().insertOrReplaceInTx(questionBeans);
    }

    public static Map<String, QuestionBean> getLocalQuestion(String paperId, String userName, String examType) {
        Map<String, QuestionBean> questionMap = new HashMap<>();
        QueryBuilder<QuestionBean> queryBuilder = AppDatabase.getInstance().getDaoSession().getQuestionBeanDao().queryBuilder();
        // examType is not part of this filter, so the map holds every stored question for the
        // paper and user whatever the exam type.
        queryBuilder.where(QuestionBeanDao.Properties.UserName.eq(userName),
                QuestionBeanDao.Properties.PaperId.eq(paperId));
        List<QuestionBean> questionBeans = queryBuilder.list();
        for (QuestionBean questionBean : questionBeans) {
            questionMap.put(questionBean.getId(), questionBean);
        }
        return questionMap;
    }

    public static void deleteUserAnswers(String userName, String paperId, String examType) {
        // Deletes only answers of this exam type, leaving other exam types of the paper untouched;
        // note the argument order is user name before paper id.
        AppDatabase.getInstance().getDaoSession().queryBuilder(RandomUserAnswerBean.class)
                .where(RandomUserAnswerBeanDao.Properties.PaperId.eq(paperId), RandomUserAnswerBeanDao.Properties.UserName.eq(userName), RandomUserAnswerBeanDao.Properties.ExamType.eq(examType))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
