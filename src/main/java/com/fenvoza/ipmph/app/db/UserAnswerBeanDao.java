/*
 * Maps UserAnswerBean objects to rows of the user_answer table through greenDAO's AbstractDao,
 * using five nullable TEXT columns and no primary key. Properties fixes each column's position,
 * and createTable creates the columns in that same order. bindValues writes an entity's fields
 * into statement slots 1 to 5, and readEntity reads them back from cursor columns offset+0 to
 * offset+4, so all three orders must stay aligned. The key type is Void, so every key method
 * reports that no key exists.
 */
package com.fenvoza.ipmph.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvoza.ipmph.app.bean.UserAnswerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "user_answer".
*/
public class UserAnswerBeanDao extends AbstractDao<UserAnswerBean, Void> {

    public static final String TABLENAME = "user_answer";

    /**
     * Properties of entity UserAnswerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 4 must match the column order in createTable and the offsets in
         * readEntity; the false flag marks no column as the primary key.
         */
        public final static Property QuestionId = new Property(0, String.class, "questionId", false, "QUESTION_ID");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property PaperId = new Property(2, String.class, "paperId", false, "PAPER_ID");
        public final static Property UserAnswer = new Property(3, String.class, "userAnswer", false, "USER_ANSWER");
        public final static Property AnswerType = new Property(4, String.class, "answerType", false, "ANSWER_TYPE");
    }


    public UserAnswerBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserAnswerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty prefix, CREATE TABLE fails if the table already exists; the same prefix is
        // also applied to the index statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on (QUESTION_ID, USER_NAME, PAPER_ID) rejects a second row for the same
        // triple; SQLite treats NULLs as distinct, so rows with a null in any of the three never
        // conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"user_answer\" (" + //
                "\"QUESTION_ID\" TEXT," + // 0: questionId
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"PAPER_ID\" TEXT," + // 2: paperId
                "\"USER_ANSWER\" TEXT," + // 3: userAnswer
                "\"ANSWER_TYPE\" TEXT);"); // 4: answerType
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_user_answer_QUESTION_ID_USER_NAME_PAPER_ID ON \"user_answer\"" +
                " (\"QUESTION_ID\" ASC,\"USER_NAME\" ASC,\"PAPER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user_answer\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserAnswerBean entity) {
        // Statements are reused, and a null field skips its bind, so clearing first makes that
        // slot NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            // Slots are 1-based, so the question is slot 1 and the answer type is slot 5, matching
            // the column order.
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
 
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(4, userAnswer);
        }
 
        String answerType = entity.getAnswerType();
        if (answerType != null) {
            stmt.bindString(5, answerType);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; the two
     * must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserAnswerBean entity) {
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
 
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(4, userAnswer);
        }
 
        String answerType = entity.getAnswerType();
        if (answerType != null) {
            stmt.bindString(5, answerType);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UserAnswerBean readEntity(Cursor cursor, int offset) {
        // The offset is the cursor index of this entity's first column; for example, with offset 3
        // questionId comes from column 3 and answerType from column 7, and SQL NULL becomes Java
        // null.
        UserAnswerBean entity = new UserAnswerBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // questionId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // paperId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userAnswer
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // answerType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserAnswerBean entity, int offset) {
        // Refills an existing entity in place, with the same column order and null mapping as the
        // constructing overload.
        entity.setQuestionId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPaperId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswerType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(UserAnswerBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UserAnswerBean entity) {
        // Without a key column there is no key to return, and hasKey below answers false for every
        // entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserAnswerBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that existing entity objects may be refilled from cursor rows.
        return true;
    }
    
}
