/*
 * Keeps papers, per-user paper results, paper questions, user answers and extra resources in the
 * greenDAO database, with rows scoped by user name together with a paper or resource id.
 * savePapers writes papers and then creates a not-yet-answered result row for each paper that has
 * none, so getPaperResult and getPaperResults find a result after a save; savePointClassPaper
 * builds one paper from point-class data and sends it down the same path. Question and answer
 * methods filter by paper id and user name, and upDatePaperQuestions removes stored questions
 * missing from a new list. Every method works synchronously on the session from AppDatabase.
 */
package com.fenvoza.ipmph.app.module.question.data;

import com.fenvoza.common.utils.DateUtil;
import com.fenvoza.ipmph.app.bean.OtherResourceBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassDataBean;
import com.fenvoza.ipmph.app.bean.PointData;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.UserAnswerBean;
import com.fenvoza.ipmph.app.db.AppDatabase;
import com.fenvoza.ipmph.app.db.DaoSession;
import com.fenvoza.ipmph.app.db.OtherResourceBeanDao;
import com.fenvoza.ipmph.app.db.PaperBeanDao;
import com.fenvoza.ipmph.app.db.PaperResultBeanDao;
import com.fenvoza.ipmph.app.db.QuestionBeanDao;
import com.fenvoza.ipmph.app.db.UserAnswerBeanDao;
import com.fenvoza.ipmph.app.module.question.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.greendao.query.QueryBuilder;

public class PaperLocalDataSource {

    public static void savePapers(List<PaperBean> papers, boolean download, int sort) {
        DaoSession daoSession = AppDatabase.getInstance().getDaoSession();
        for (int i = 0; i < papers.size(); i++) {
            PaperBean paper = papers.get(i);
            // orderFlag is sort * 20 + i, so with sort 2 the third paper (i = 2) gets 42; each
            // sort value takes a band of 20, and a list longer than 20 runs into the next band.
            paper.setOrderFlag(sort * 20 + i);
        }
        daoSession.getPaperBeanDao().insertOrReplaceInTx(papers);
        List<PaperResultBean> results = new ArrayList<PaperResultBean>();
        PaperResultBeanDao dao = daoSession.getPaperResultBeanDao();
        for (PaperBean paperBean : papers) {
            // A result row is created only when none exists for this paper id and user, so saving
            // the same papers again keeps earlier progress and status instead of resetting them.
            if (dao.queryBuilder().where(PaperResultBeanDao.Properties.PaperID.eq(paperBean.getID()), PaperResultBeanDao.Properties.UserName.eq(paperBean.getUserName())).count() == 0) {
                PaperResultBean result = new PaperResultBean();
                // Each new result gets a random UUID as answer id and starts as
                // PAPER_STATUS_NO_ANSWER with the caller's download flag.
                result.setAnswerID(UUID.randomUUID().toString());
                result.setPaperID(paperBean.getID());
                result.setUserName(paperBean.getUserName());
                result.setDownload(download);
                result.setStatus(Utils.PAPER_STATUS_NO_ANSWER);
                results.add(result);
            }
        }
        // Results are written in their own transaction after the papers' transaction, so the two
        // batches do not commit together.
        dao.insertOrReplaceInTx(results);
    }

    /**
     * Uses sort 0, so each paper's orderFlag equals its index in the list.
     */
    public static void savePapers(List<PaperBean> beans, boolean download) {
        savePapers(beans, download, 0);
    }

    /**
     * Only paper rows are deleted; their result rows, questions and answers stay. Entities are not
     * detached, so PaperBean objects already held by the session are not removed from its cache.
     */
    public static void deletePapers(String userName, String paperType) {
        AppDatabase.getInstance().getDaoSession().queryBuilder(PaperBean.class)
                .where(PaperBeanDao.Properties.UserName.eq(userName), PaperBeanDao.Properties.PaperType.eq(paperType))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * unique() returns null when no row matches and throws if more than one row has this paper id
     * and user.
     */
    public static PaperBean getPaper(String paperId, String userName) {
        return AppDatabase.getInstance().getDaoSession().getPaperBeanDao().queryBuilder()
                .where(PaperBeanDao.Properties.ID.eq(paperId), PaperBeanDao.Properties.UserName.eq(userName)).unique();
    }

    public static List<PaperBean> getPapers(String userName, String paperType, int page, int limit) {
        QueryBuilder<PaperBean> queryBuilder = AppDatabase.getInstance().getDaoSession().getPaperBeanDao().queryBuilder();
        // No ordering is set, so orderFlag does not shape these pages; page is zero-based and
        // skips page * limit rows.
        queryBuilder.where(PaperBeanDao.Properties.UserName.eq(userName), PaperBeanDao.Properties.PaperType.eq(paperType)).limit(limit).offset(page * limit);
        return queryBuilder.list();
    }

    /**
     * Returns null until savePapers or savePaperResult has stored a result for this paper and
     * user.
     */
    public static PaperResultBean getPaperResult(String paperId, String userName) {
        return AppDatabase.getInstance().getDaoSession().getPaperResultBeanDao().queryBuilder()
                .where(PaperResultBeanDao.Properties.PaperID.eq(paperId), PaperResultBeanDao.Properties.UserName.eq(userName)).unique();
    }

    public static void savePaperResult(PaperResultBean resultBean) {
        // Insert-or-replace, so a result sharing the key of a stored row overwrites that row.
        AppDatabase.getInstance().getDaoSession().getPaperResultBeanDao().insertOrReplace(resultBean);
     }

    /**
     * 根据试卷获得成绩
     */
    public static List<PaperResultBean> getPaperResults(List<PaperBean> papers) {
        // One query per paper, and papers with no result are skipped, so the returned list can be
        // shorter than papers and its positions need not match theirs.
        List<PaperResultBean> results=new ArrayList<PaperResultBean>();
        PaperResultBeanDao dao=AppDatabase.getInstance().getDaoSession().getPaperResultBeanDao();
        for(PaperBean paperBean:papers){
            PaperResultBean resultBean= dao.queryBuilder()
                    .where(PaperResultBeanDao.Properties.PaperID.eq(paperBean.getID()),PaperResultBeanDao.Properties.UserName.eq(paperBean.getUserName())).unique();
             if (resultBean!=null){
                  results.add(resultBean);
             }
        }
        return results;
    }

    public static void savePaperQuestions(String paperId, String userName, List<QuestionBean> questions) {
        // Every question is stamped with this paper id and user before the batch write, overriding
        // values the questions already carried.
        for (QuestionBean question : questions){
            question.setPaperId(paperId);
            question.setUserName(userName);
        }
        AppDatabase.getInstance().getDaoSession().getQuestionBeanDao().insertOrReplaceInTx(questions);
    }

    /**
     * 更新题目时,先从数据库中取出数据
     */
    public static void upDatePaperQuestions(String paperId, String userName, List<QuestionBean> questions) {
        DaoSession daoSession = AppDatabase.getInstance().getDaoSession();
        // Only deletes: stored questions whose id is absent from questions are removed, and the
        // new list itself is not written here, so storing new rows also needs savePaperQuestions.
        List<QuestionBean> originQuestion = PaperLocalDataSource.getPaperQuestions(paperId, userName);
        // Compares every stored id with every new id; stored ids A, B, C against new ids B, C
        // delete only A.
        for (int i = 0; i < originQuestion.size(); i++) {
            boolean delete = true;
            for (int j = 0; j < questions.size(); j++) {
                if (originQuestion.get(i).getId().equals(questions.get(j).getId())) {
                    delete = false;
                }
            }
            if (delete) {
                // Each delete is a separate statement scoped to user, paper and question id, not
                // one shared transaction.
                daoSession.queryBuilder(QuestionBean.class)
                        .where(QuestionBeanDao.Properties.UserName.eq(userName)
                                , QuestionBeanDao.Properties.PaperId.eq(paperId)
                                , QuestionBeanDao.Properties.Id.eq(originQuestion.get(i).getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();

            }
        }
    }

    public static long getPaperQuestionCount(String paperId, String userName) {
        // Counts stored question rows for the paper and user without loading them.
        return AppDatabase.getInstance().getDaoSession().getQuestionBeanDao().queryBuilder()
                .where(QuestionBeanDao.Properties.PaperId.eq(paperId), QuestionBeanDao.Properties.UserName.eq(userName)).count();
    }

    public static List<QuestionBean> getPaperQuestions(String paperId, String userName) {
        QueryBuilder<QuestionBean> queryBuilder = AppDatabase.getInstance().getDaoSession().getQuestionBeanDao().queryBuilder();
        queryBuilder.where(QuestionBeanDao.Properties.PaperId.eq(paperId), QuestionBeanDao.Properties.UserName.eq(userName));
        return queryBuilder.list();
    }

    public static void saveUserAnswers(List<UserAnswerBean> userAnswerBeans) {
        // An empty list writes nothing, so no transaction is started for it.
        if (!userAnswerBeans.isEmpty() && userAnswerBeans.size() != 0) {
            AppDatabase.getInstance().getDaoSession().getUserAnswerBeanDao().insertOrReplaceInTx(userAnswerBeans);
        }
    }

    public static void deleteUserAnswers(String paperId, String userName) {
        // Removes every stored answer for the paper and user, answered or not; the paper's result
        // row is left as it is.
        AppDatabase.getInstance().getDaoSession().queryBuilder(UserAnswerBean.class)
                .where(UserAnswerBeanDao.Properties.PaperId.eq(paperId), UserAnswerBeanDao.Properties.UserName.eq(userName))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static List<UserAnswerBean> getAnswers(String paperId, String userName) {
        QueryBuilder<UserAnswerBean> queryBuilder = AppDatabase.getInstance().getDaoSession().getUserAnswerBeanDao().queryBuilder();
        queryBuilder.where(UserAnswerBeanDao.Properties.UserName.eq(userName), UserAnswerBeanDao.Properties.PaperId.eq(paperId));
        return queryBuilder.list();
    }

    public static int getAnsweredCount(String paperId, String userName) {
        QueryBuilder<UserAnswerBean> queryBuilder = AppDatabase.getInstance().getDaoSession().getUserAnswerBeanDao().queryBuilder();
        // Only rows whose UserAnswer is not null are counted; the count comes from loading those
        // rows and taking the list size.
        queryBuilder.where(UserAnswerBeanDao.Properties.UserName.eq(userName), UserAnswerBeanDao.Properties.PaperId.eq(paperId), UserAnswerBeanDao.Properties.UserAnswer.isNotNull());
        return queryBuilder.list().size();

    }

    public static void savePointClassPaper(PointCoachClassBean classBean, boolean isDownload, String userName) {
        // classBean.getData() must return a non-null object, since its fields are read straight
        // away.
        PointCoachClassDataBean bean = classBean.getData();
        PaperBean paperBean = new PaperBean();
        paperBean.setID(bean.getPaperid());
        paperBean.setName(bean.getPaperName());
        // The add time is the current time, so saving the same point class again replaces the
        // paper row with a new add time while an existing result row is kept by savePapers.
        paperBean.setAddTime(DateUtil.getCurrentDateTime());
        paperBean.setTotalScore(bean.getTotalScore());
        paperBean.setTotalQuestion(bean.getCounts());
        paperBean.setAnswerMinutes(bean.getTime());
        paperBean.setUserName(userName);
        paperBean.setPaperType(Utils.PAPER_TYPE_POINT_CLASS);
        List<PaperBean> papers = new ArrayList<>();
        papers.add(paperBean);
        PaperLocalDataSource.savePapers(papers, isDownload, 0);

    }

    public static void saveOtherResources(List<PointData.ListBean> listData,String downLond,String userName) {
        DaoSession daoSession = AppDatabase.getInstance().getDaoSession();
        List<OtherResourceBean> results = new ArrayList<OtherResourceBean>();
        OtherResourceBeanDao dao = daoSession.getOtherResourceBeanDao();
        for (PointData.ListBean listBean : listData) {
            // Only resources with no row for this id and user are inserted, so calling again does
            // not change an existing row's download value or path; the single-bean overload
            // replaces one row.
            if (dao.queryBuilder().where(OtherResourceBeanDao.Properties.Id.eq(listBean.getId()), OtherResourceBeanDao.Properties.UserName.eq(userName)).count() == 0) {
            OtherResourceBean resourceBean=new OtherResourceBean();
            resourceBean.setId(listBean.getId());
            resourceBean.setName(listBean.getName());
            resourceBean.setUserName(userName);
            resourceBean.setDownLoad(downLond);
            resourceBean.setPath(listBean.getPath());
            results.add(resourceBean);
            }
        }
       dao.insertOrReplaceInTx(results);
    }

    public static List<OtherResourceBean> getOtherResources(List<PointData.ListBean> listData, String userName) {
        List<OtherResourceBean> results = new ArrayList<>();
        OtherResourceBeanDao dao = AppDatabase.getInstance().getDaoSession().getOtherResourceBeanDao();
        // One query per item; items with no stored row are dropped, so the result can be shorter
        // than listData.
        for (PointData.ListBean listBean : listData) {
            OtherResourceBean resourceBean = dao.queryBuilder()
                    .where(OtherResourceBeanDao.Properties.Id.eq(listBean.getId()), OtherResourceBeanDao.Properties.UserName.eq(userName)).unique();
             if(resourceBean!=null){
                 results.add(resourceBean);
             }
        }
        return  results;
    }

    public static void saveOtherResources(OtherResourceBean otherResourceBean) {
        // Insert-or-replace of a single resource, which updates fields such as the download value
        // on a row the list version would leave alone.
        AppDatabase.getInstance().getDaoSession().getOtherResourceBeanDao().insertOrReplace(otherResourceBean);
    }
}
