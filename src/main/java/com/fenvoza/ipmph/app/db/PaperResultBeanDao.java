/*
 * Stores PaperResultBean objects in the paper_result table, one row per paper and user name as a
 * unique index enforces. The seven string fields are nullable and bound only when set. The
 * download flag, the counts, the mark and the accuracy are Java primitives kept in NOT NULL
 * columns and always bound. bindValues writes parameters 1 to 14 and readEntity reads cursor
 * columns offset+0 to offset+13 in the same order as Properties and the CREATE TABLE text, so a
 * column that is added or moved must be changed in all four places. No column is a primary key, so
 * the key methods return null or false.
 */
package com.fenvoza.ipmph.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvoza.ipmph.app.bean.PaperResultBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "paper_result".
*/
public class PaperResultBeanDao extends AbstractDao<PaperResultBean, Void> {

    public static final String TABLENAME = "paper_result";

    /**
     * Properties of entity PaperResultBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is both the column's place in the CREATE TABLE text and its cursor position
         * after offset, and the bind parameter is one more; for example, Total at 13 is parameter
         * 14.
         */
        public final static Property AnswerID = new Property(0, String.class, "answerID", false, "ANSWER_ID");
        public final static Property PaperID = new Property(1, String.class, "paperID", false, "PAPER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property BeginTime = new Property(3, String.class, "beginTime", false, "BEGIN_TIME");
        public final static Property ElapseTime = new Property(4, String.class, "elapseTime", false, "ELAPSE_TIME");
        public final static Property EndTime = new Property(5, String.class, "endTime", false, "END_TIME");
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
        /**
         * This is a Java boolean, and since SQLite has no boolean type it is kept as an INTEGER 0
         * or 1.
         */
        public final static Property IsDownload = new Property(7, boolean.class, "isDownload", false, "IS_DOWNLOAD");
        public final static Property Mark = new Property(8, int.class, "mark", false, "MARK");
        public final static Property WrongAnswerCount = new Property(9, int.class, "wrongAnswerCount", false, "WRONG_ANSWER_COUNT");
        public final static Property RightAnswerCount = new Property(10, int.class, "rightAnswerCount", false, "RIGHT_ANSWER_COUNT");
        /**
         * The only floating-point column, bound with bindDouble and read with getDouble, so
         * fractions such as 0.75 survive the round trip.
         */
        public final static Property Accuracy = new Property(11, double.class, "accuracy", false, "ACCURACY");
        public final static Property UndoneAnswer = new Property(12, int.class, "undoneAnswer", false, "UNDONE_ANSWER");
        public final static Property Total = new Property(13, int.class, "total", false, "TOTAL");
    }


    public PaperResultBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PaperResultBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix also goes into CREATE UNIQUE INDEX, so with ifNotExists true a second call
        // leaves both the table and the index alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL because a Java int, double or boolean cannot carry a null,
        // while the string fields stay nullable. The index built next rejects a second row with
        // the same PAPER_ID and USER_NAME, but rows where either value is NULL are not compared,
        // because SQLite treats NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"paper_result\" (" + //
                "\"ANSWER_ID\" TEXT," + // 0: answerID
                "\"PAPER_ID\" TEXT," + // 1: paperID
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"BEGIN_TIME\" TEXT," + // 3: beginTime
                "\"ELAPSE_TIME\" TEXT," + // 4: elapseTime
                "\"END_TIME\" TEXT," + // 5: endTime
                "\"STATUS\" TEXT," + // 6: status
                "\"IS_DOWNLOAD\" INTEGER NOT NULL," + // 7: isDownload
                "\"MARK\" INTEGER NOT NULL," + // 8: mark
                "\"WRONG_ANSWER_COUNT\" INTEGER NOT NULL," + // 9: wrongAnswerCount
                "\"RIGHT_ANSWER_COUNT\" INTEGER NOT NULL," + // 10: rightAnswerCount
                "\"ACCURACY\" REAL NOT NULL," + // 11: accuracy
                "\"UNDONE_ANSWER\" INTEGER NOT NULL," + // 12: undoneAnswer
                "\"TOTAL\" INTEGER NOT NULL);"); // 13: total
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_paper_result_PAPER_ID_USER_NAME ON \"paper_result\"" +
                " (\"PAPER_ID\" ASC,\"USER_NAME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false a missing table makes execSQL fail. Dropping the table also removes
        // its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"paper_result\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaperResultBean entity) {
        // Clearing first matters because a reused statement keeps its old bindings; a null string
        // field then goes in as NULL rather than as the last entity's value.
        stmt.clearBindings();
 
        String answerID = entity.getAnswerID();
        if (answerID != null) {
            stmt.bindString(1, answerID);
        }
 
        String paperID = entity.getPaperID();
        if (paperID != null) {
            stmt.bindString(2, paperID);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(4, beginTime);
        }
 
        String elapseTime = entity.getElapseTime();
        if (elapseTime != null) {
            stmt.bindString(5, elapseTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(6, endTime);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
        // true is stored as 1 and false as 0, which satisfies the NOT NULL column.
        stmt.bindLong(8, entity.getIsDownload() ? 1L: 0L);
        // The int getters widen to long without loss, so any int mark or count is stored exactly.
        stmt.bindLong(9, entity.getMark());
        stmt.bindLong(10, entity.getWrongAnswerCount());
        stmt.bindLong(11, entity.getRightAnswerCount());
        stmt.bindDouble(12, entity.getAccuracy());
        stmt.bindLong(13, entity.getUndoneAnswer());
        stmt.bindLong(14, entity.getTotal());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaperResultBean entity) {
        // Mirrors the DatabaseStatement overload for a raw Android statement, so the two must list
        // the same parameters in the same order.
        stmt.clearBindings();
 
        String answerID = entity.getAnswerID();
        if (answerID != null) {
            stmt.bindString(1, answerID);
        }
 
        String paperID = entity.getPaperID();
        if (paperID != null) {
            stmt.bindString(2, paperID);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(4, beginTime);
        }
 
        String elapseTime = entity.getElapseTime();
        if (elapseTime != null) {
            stmt.bindString(5, elapseTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(6, endTime);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
        stmt.bindLong(8, entity.getIsDownload() ? 1L: 0L);
        stmt.bindLong(9, entity.getMark());
        stmt.bindLong(10, entity.getWrongAnswerCount());
        stmt.bindLong(11, entity.getRightAnswerCount());
        stmt.bindDouble(12, entity.getAccuracy());
        stmt.bindLong(13, entity.getUndoneAnswer());
        stmt.bindLong(14, entity.getTotal());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is no key to read.
        return null;
    }    

    @Override
    public PaperResultBean readEntity(Cursor cursor, int offset) {
        // Builds an empty bean and fills it through the three-argument overload, so both reading
        // paths share one column mapping.
        PaperResultBean entity = new PaperResultBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PaperResultBean entity, int offset) {
        // offset is where this entity's columns begin in the row: with offset 0, TOTAL is column
        // 13, and with offset 5 it is column 18. Text columns are tested with isNull, so a NULL
        // gives a null field.
        entity.setAnswerID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPaperID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBeginTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setElapseTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any non-zero value reads as true, so 1 or 2 both give true and only 0 gives false.
        entity.setIsDownload(cursor.getShort(offset + 7) != 0);
        // Numeric columns are read without an isNull check, because the NOT NULL constraints keep
        // them filled for rows stored under this table definition.
        entity.setMark(cursor.getInt(offset + 8));
        entity.setWrongAnswerCount(cursor.getInt(offset + 9));
        entity.setRightAnswerCount(cursor.getInt(offset + 10));
        entity.setAccuracy(cursor.getDouble(offset + 11));
        entity.setUndoneAnswer(cursor.getInt(offset + 12));
        entity.setTotal(cursor.getInt(offset + 13));
     }
    
    /**
     * SQLite still assigns a rowid on insert, but with no key property there is nowhere to copy
     * it, so it is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(PaperResultBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(PaperResultBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(PaperResultBean entity) {
        // Always false, since the entity has no key field that could be set.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
