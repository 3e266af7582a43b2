/*
 * Builds one working set of DAOs over a shared database. For each of the seven entities it copies
 * the DAO config from the DaoMaster map, gives the copy an identity scope of the requested type,
 * constructs the DAO on it and registers that DAO under its entity class. The copied configs are
 * kept as fields so clear can empty every scope at once, and the getters expose the DAO instances.
 * A DaoSession is meant to come from DaoMaster.newSession, whose map already holds every DAO class
 * used here.
 */
package com.fenvoza.ipmph.app.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.UserAnswerBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.ChapterBean;
import com.fenvoza.ipmph.app.bean.OtherResourceBean;
import com.fenvoza.ipmph.app.bean.RandomUserAnswerBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are this session's own copies of the master configs, and each holds the identity scope
     * of its DAO, so clearing them here does not touch other sessions.
     */
    private final DaoConfig paperBeanDaoConfig;
    private final DaoConfig userAnswerBeanDaoConfig;
    private final DaoConfig questionBeanDaoConfig;
    private final DaoConfig paperResultBeanDaoConfig;
    private final DaoConfig chapterBeanDaoConfig;
    private final DaoConfig otherResourceBeanDaoConfig;
    private final DaoConfig randomUserAnswerBeanDaoConfig;

    private final PaperBeanDao paperBeanDao;
    private final UserAnswerBeanDao userAnswerBeanDao;
    private final QuestionBeanDao questionBeanDao;
    private final PaperResultBeanDao paperResultBeanDao;
    private final ChapterBeanDao chapterBeanDao;
    private final OtherResourceBeanDao otherResourceBeanDao;
    private final RandomUserAnswerBeanDao randomUserAnswerBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone gives this session its own config, so its identity scope is not shared with other
        // sessions built from the same map. If a DAO class were missing from the map, get would
        // return null and this line would throw a NullPointerException.
        paperBeanDaoConfig = daoConfigMap.get(PaperBeanDao.class).clone();
        paperBeanDaoConfig.initIdentityScope(type);

        userAnswerBeanDaoConfig = daoConfigMap.get(UserAnswerBeanDao.class).clone();
        userAnswerBeanDaoConfig.initIdentityScope(type);

        questionBeanDaoConfig = daoConfigMap.get(QuestionBeanDao.class).clone();
        questionBeanDaoConfig.initIdentityScope(type);

        paperResultBeanDaoConfig = daoConfigMap.get(PaperResultBeanDao.class).clone();
        paperResultBeanDaoConfig.initIdentityScope(type);

        chapterBeanDaoConfig = daoConfigMap.get(ChapterBeanDao.class).clone();
        chapterBeanDaoConfig.initIdentityScope(type);

        otherResourceBeanDaoConfig = daoConfigMap.get(OtherResourceBeanDao.class).clone();
        otherResourceBeanDaoConfig.initIdentityScope(type);

        randomUserAnswerBeanDaoConfig = daoConfigMap.get(RandomUserAnswerBeanDao.class).clone();
        randomUserAnswerBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is prepared, since each DAO takes its
        // finished config and this session when it is constructed.
        paperBeanDao = new PaperBeanDao(paperBeanDaoConfig, this);
        userAnswerBeanDao = new UserAnswerBeanDao(userAnswerBeanDaoConfig, this);
        questionBeanDao = new QuestionBeanDao(questionBeanDaoConfig, this);
        paperResultBeanDao = new PaperResultBeanDao(paperResultBeanDaoConfig, this);
        chapterBeanDao = new ChapterBeanDao(chapterBeanDaoConfig, this);
        otherResourceBeanDao = new OtherResourceBeanDao(otherResourceBeanDaoConfig, this);
        randomUserAnswerBeanDao = new RandomUserAnswerBeanDao(randomUserAnswerBeanDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic entity methods can find the
        // right DAO for an object by its class.
        registerDao(PaperBean.class, paperBeanDao);
        registerDao(UserAnswerBean.class, userAnswerBeanDao);
        registerDao(QuestionBean.class, questionBeanDao);
        registerDao(PaperResultBean.class, paperResultBeanDao);
        registerDao(ChapterBean.class, chapterBeanDao);
        registerDao(OtherResourceBean.class, otherResourceBeanDao);
        registerDao(RandomUserAnswerBean.class, randomUserAnswerBeanDao);
    }
    
    /**
     * Empties the identity scope of all seven configs, dropping whatever entities this session has
     * cached, while the DAOs and their tables stay as they are.
     */
    public void clear() {
        paperBeanDaoConfig.clearIdentityScope();
        userAnswerBeanDaoConfig.clearIdentityScope();
        questionBeanDaoConfig.clearIdentityScope();
        paperResultBeanDaoConfig.clearIdentityScope();
        chapterBeanDaoConfig.clearIdentityScope();
        otherResourceBeanDaoConfig.clearIdentityScope();
        randomUserAnswerBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the whole life of the session.
     */
    public PaperBeanDao getPaperBeanDao() {
        return paperBeanDao;
    }

    public UserAnswerBeanDao getUserAnswerBeanDao() {
        return userAnswerBeanDao;
    }

    public QuestionBeanDao getQuestionBeanDao() {
        return questionBeanDao;
    }

    public PaperResultBeanDao getPaperResultBeanDao() {
        return paperResultBeanDao;
    }

    public ChapterBeanDao getChapterBeanDao() {
        return chapterBeanDao;
    }

    public OtherResourceBeanDao getOtherResourceBeanDao() {
        return otherResourceBeanDao;
    }

    public RandomUserAnswerBeanDao getRandomUserAnswerBeanDao() {
        return randomUserAnswerBeanDao;
    }

}
