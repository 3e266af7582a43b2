/*
 * Stores QuestionBean objects in the question table, where a unique index allows one row per
 * question id, user name and paper id. Thirteen string fields map to nullable TEXT columns that
 * are bound only when set. The isAnswer flag maps to a NOT NULL INTEGER that is always bound.
 * bindValues fills parameters 1 to 14 and readEntity reads cursor columns offset+0 to offset+13 in
 * the order given by Properties and CREATE TABLE, so all of these must move together when a column
 * changes. There is no primary key column, so the key methods return null or false.
 */
package com.fenvoza.ipmph.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvoza.ipmph.app.bean.QuestionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "question".
*/
public class QuestionBeanDao extends AbstractDao<QuestionBean, Void> {

    public static final String TABLENAME = "question";

    /**
     * Properties of entity QuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's place in the table and in the cursor after offset, and the
         * bind parameter is always one higher; for example, Useranswer at 11 is parameter 12.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Options = new Property(3, String.class, "options", false, "OPTIONS");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        public final static Property Explaininfo = new Property(5, String.class, "explaininfo", false, "EXPLAININFO");
        /**
         * Parentid is plain TEXT, and the table declares no foreign key to another question row.
         */
        public final static Property Parentid = new Property(6, String.class, "parentid", false, "PARENTID");
        /**
         * Orderflag is stored as TEXT, so sorting on this column compares strings, and "10" comes
         * before "9".
         */
        public final static Property Orderflag = new Property(7, String.class, "orderflag", false, "ORDERFLAG");
        public final static Property PTitle = new Property(8, String.class, "pTitle", false, "P_TITLE");
        public final static Property PaperId = new Property(9, String.class, "paperId", false, "PAPER_ID");
        public final static Property UserName = new Property(10, String.class, "userName", false, "USER_NAME");
        public final static Property Useranswer = new Property(11, String.class, "useranswer", false, "USERANSWER");
        public final static Property TypeName = new Property(12, String.class, "typeName", false, "TYPE_NAME");
        /**
         * A Java boolean held as INTEGER 0 or 1.
         */
        public final static Property IsAnswer = new Property(13, boolean.class, "isAnswer", false, "IS_ANSWER");
    }


    public QuestionBeanDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is put on the CREATE UNIQUE INDEX statement, so with ifNotExists true
        // both statements can be repeated without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only IS_ANSWER is NOT NULL, because it is the one primitive field. The unique index
        // created next lets a question id appear once for each user and paper pair, so the same
        // question can be stored for several users or papers. Rows with a NULL in any of the three
        // index columns are not compared, since SQLite treats NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"question\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"TITLE\" TEXT," + // 2: title
                "\"OPTIONS\" TEXT," + // 3: options
                "\"ANSWER\" TEXT," + // 4: answer
                "\"EXPLAININFO\" TEXT," + // 5: explaininfo
                "\"PARENTID\" TEXT," + // 6: parentid
                "\"ORDERFLAG\" TEXT," + // 7: orderflag
                "\"P_TITLE\" TEXT," + // 8: pTitle
                "\"PAPER_ID\" TEXT," + // 9: paperId
                "\"USER_NAME\" TEXT," + // 10: userName
                "\"USERANSWER\" TEXT," + // 11: useranswer
                "\"TYPE_NAME\" TEXT," + // 12: typeName
                "\"IS_ANSWER\" INTEGER NOT NULL);"); // 13: isAnswer
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_question_ID_USER_NAME_PAPER_ID ON \"question\"" +
                " (\"ID\" ASC,\"USER_NAME\" ASC,\"PAPER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false a missing table makes execSQL fail. Dropping the table also removes
        // its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"question\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionBean entity) {
        // A reused statement keeps its earlier bindings, so they are cleared first; any null
        // string field then stays unbound and is stored as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String options = entity.getOptions();
        if (options != null) {
            stmt.bindString(4, options);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
 
        String explaininfo = entity.getExplaininfo();
        if (explaininfo != null) {
            stmt.bindString(6, explaininfo);
        }
 
        String parentid = entity.getParentid();
        if (parentid != null) {
            stmt.bindString(7, parentid);
        }
 
        String orderflag = entity.getOrderflag();
        if (orderflag != null) {
            stmt.bindString(8, orderflag);
        }
 
        // getPTitle feeds the P_TITLE column through parameter 9.
        String pTitle = entity.getPTitle();
        if (pTitle != null) {
            stmt.bindString(9, pTitle);
        }
 
        String paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindString(10, paperId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(11, userName);
        }
 
        String useranswer = entity.getUseranswer();
        if (useranswer != null) {
            stmt.bindString(12, useranswer);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(13, typeName);
        }
        // Always bound, with true as 1 and false as 0, matching the NOT NULL column.
        stmt.bindLong(14, entity.getIsAnswer() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionBean entity) {
        // Same mapping as the DatabaseStatement overload, but for a raw Android statement, so the
        // two must be edited together.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String options = entity.getOptions();
        if (options != null) {
            stmt.bindString(4, options);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
 
        String explaininfo = entity.getExplaininfo();
        if (explaininfo != null) {
            stmt.bindString(6, explaininfo);
        }
 
        String parentid = entity.getParentid();
        if (parentid != null) {
            stmt.bindString(7, parentid);
        }
 
        String orderflag = entity.getOrderflag();
        if (orderflag != null) {
            stmt.bindString(8, orderflag);
        }
 
        String pTitle = entity.getPTitle();
        if (pTitle != null) {
            stmt.bindString(9, pTitle);
        }
 
        String paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindString(10, paperId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(11, userName);
        }
 
        String useranswer = entity.getUseranswer();
        if (useranswer != null) {
            stmt.bindString(12, useranswer);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(13, typeName);
        }
        stmt.bindLong(14, entity.getIsAnswer() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read.
        return null;
    }    

    @Override
    public QuestionBean readEntity(Cursor cursor, int offset) {
        // Creates an empty bean and fills it through the three-argument overload, so both reading
        // paths use one column mapping.
        QuestionBean entity = new QuestionBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QuestionBean entity, int offset) {
        // offset is the cursor index of this entity's first column: with offset 0, USERANSWER is
        // read from column 11, and with offset 3 from column 14. Each text column is tested with
        // isNull, so a NULL gives a null field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOptions(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExplaininfo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParentid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrderflag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPaperId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUseranswer(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTypeName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Any non-zero value gives true, and because the column is NOT NULL no isNull check is
        // made.
        entity.setIsAnswer(cursor.getShort(offset + 13) != 0);
     }
    
    /**
     * SQLite still assigns a rowid on insert, but there is no key property for it to go into, so
     * it is ignored.
     */
    @Override
    protected final Void updateKeyAfterInsert(QuestionBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(QuestionBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(QuestionBean entity) {
        // No key field exists, so no entity is ever reported as having one.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
