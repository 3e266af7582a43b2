/*
 * Stores RandomUserAnswerBean objects as rows of the random_user_answer table through greenDAO.
 * createTable and dropTable manage the schema. The two bindValues overloads write an entity's
 * fields into a prepared statement, and the readEntity overloads build beans back from cursor
 * rows. All of them rely on one column order, shared by Properties, the CREATE TABLE text, the
 * bind indexes and the cursor offsets, so a column added or moved must change in all four places.
 * There is no primary key; a unique index over four text columns limits duplicates instead.
 */
package com.fenvoza.ipmph.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvoza.ipmph.app.bean.RandomUserAnswerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "random_user_answer".
*/
public class RandomUserAnswerBeanDao extends AbstractDao<RandomUserAnswerBean, Void> {

    public static final String TABLENAME = "random_user_answer";

    /**
     * Properties of entity RandomUserAnswerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in that shared order and the last is its SQL
         * name; false marks the column as not a primary key.
         */
        public final static Property QuestionId = new Property(0, String.class, "questionId", false, "QUESTION_ID");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property PaperId = new Property(2, String.class, "paperId", false, "PAPER_ID");
        public final static Property ExamType = new Property(3, String.class, "examType", false, "EXAM_TYPE");
        public final static Property UserAnswer = new Property(4, String.class, "userAnswer", false, "USER_ANSWER");
        public final static Property QuestionNumber = new Property(5, int.class, "questionNumber", false, "QUESTION_NUMBER");
        public final static Property IsShowAnswer = new Property(6, boolean.class, "isShowAnswer", false, "IS_SHOW_ANSWER");
    }


    public RandomUserAnswerBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RandomUserAnswerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both the table and the index. With ifNotExists the whole call does
        // nothing on an existing schema; without it, either statement fails if its object already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four text columns of the unique index may be null, and SQLite treats nulls as
        // distinct in a unique index. So two rows that match on three of them but have a null in
        // the fourth do not clash.
        db.execSQL("CREATE TABLE " + constraint + "\"random_user_answer\" (" + //
                "\"QUESTION_ID\" TEXT," + // 0: questionId
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"PAPER_ID\" TEXT," + // 2: paperId
                "\"EXAM_TYPE\" TEXT," + // 3: examType
                "\"USER_ANSWER\" TEXT," + // 4: userAnswer
                "\"QUESTION_NUMBER\" INTEGER NOT NULL," + // 5: questionNumber
                "\"IS_SHOW_ANSWER\" INTEGER NOT NULL);"); // 6: isShowAnswer
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_random_user_answer_QUESTION_ID_USER_NAME_PAPER_ID_EXAM_TYPE ON \"random_user_answer\"" +
                " (\"QUESTION_ID\" ASC,\"USER_NAME\" ASC,\"PAPER_ID\" ASC,\"EXAM_TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"random_user_answer\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RandomUserAnswerBean entity) {
        // Needed because a null field is skipped rather than bound. Without clearing, a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(1, questionId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindString(3, paperId);
        }
 
        String examType = entity.getExamType();
        if (examType != null) {
            stmt.bindString(4, examType);
        }
 
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(5, userAnswer);
        }
        // The bind index is the property's ordinal plus one. The primitive fields are always
        // bound, which satisfies their NOT NULL columns.
        stmt.bindLong(6, entity.getQuestionNumber());
        // Written as 1 or 0; readEntity reads any non-zero value back as true.
        stmt.bindLong(7, entity.getIsShowAnswer() ? 1L: 0L);
    }

    /**
     * Same mapping for the platform statement type; both overloads must stay identical and follow
     * the schema.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RandomUserAnswerBean entity) {
        stmt.clearBindings();
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(1, questionId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindString(3, paperId);
        }
 
        String examType = entity.getExamType();
        if (examType != null) {
            stmt.bindString(4, examType);
        }
 
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(5, userAnswer);
        }
        stmt.bindLong(6, entity.getQuestionNumber());
        stmt.bindLong(7, entity.getIsShowAnswer() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public RandomUserAnswerBean readEntity(Cursor cursor, int offset) {
        RandomUserAnswerBean entity = new RandomUserAnswerBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RandomUserAnswerBean entity, int offset) {
        // offset is the cursor column where this entity begins; with offset 3, questionId comes
        // from column 3 and isShowAnswer from column 9.
        entity.setQuestionId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPaperId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExamType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // No isNull check here because the schema declares both of these columns NOT NULL.
        entity.setQuestionNumber(cursor.getInt(offset + 5));
        entity.setIsShowAnswer(cursor.getShort(offset + 6) != 0);
     }
    
    /**
     * The rowId of the insert is ignored, since the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(RandomUserAnswerBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * getKey and hasKey report no key, so entities carry no identity of their own and uniqueness
     * rests only on the index over question, user, paper and exam type.
     */
    @Override
    public Void getKey(RandomUserAnswerBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RandomUserAnswerBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
