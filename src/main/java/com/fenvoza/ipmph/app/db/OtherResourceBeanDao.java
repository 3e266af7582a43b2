/*
 * Maps OtherResourceBean objects to rows of the other_resource table, which has five nullable TEXT
 * columns in a fixed order. createTable builds the table and a unique index on ID plus USER_NAME.
 * bindValues writes an entity's fields into statement parameters 1 to 5, and readEntity reads them
 * back from the same column positions. Because of this, the order in Properties, the CREATE TABLE
 * text, the binds and the reads must all stay in step. The table has no primary key, so every key
 * method answers null or false.
 */
package com.fenvoza.ipmph.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvoza.ipmph.app.bean.OtherResourceBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "other_resource".
*/
public class OtherResourceBeanDao extends AbstractDao<OtherResourceBean, Void> {

    public static final String TABLENAME = "other_resource";

    /**
     * Properties of entity OtherResourceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, which readEntity adds to its offset, and
         * the bind parameter for the same column is one higher; for example, Path at 4 is bound as
         * parameter 5.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property IsDownLoad = new Property(3, String.class, "isDownLoad", false, "IS_DOWN_LOAD");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
    }


    public OtherResourceBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OtherResourceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used on the index statement, so a repeated call with ifNotExists true
        // succeeds for both statements.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index that follows allows one row per ID and USER_NAME pair. SQLite treats
        // NULLs as distinct in unique indexes, so rows with a null ID or USER_NAME are not held to
        // it.
        db.execSQL("CREATE TABLE " + constraint + "\"other_resource\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"IS_DOWN_LOAD\" TEXT," + // 3: isDownLoad
                "\"PATH\" TEXT);"); // 4: path
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_other_resource_ID_USER_NAME ON \"other_resource\"" +
                " (\"ID\" ASC,\"USER_NAME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"other_resource\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OtherResourceBean entity) {
        // Bindings are cleared first because a reused statement keeps its earlier bindings; a null
        // field then stays unbound and is written as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String isDownLoad = entity.getIsDownLoad();
        if (isDownLoad != null) {
            stmt.bindString(4, isDownLoad);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OtherResourceBean entity) {
        // Same mapping as the DatabaseStatement overload, but for a raw Android statement, so the
        // two must be changed together.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String isDownLoad = entity.getIsDownLoad();
        if (isDownLoad != null) {
            stmt.bindString(4, isDownLoad);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read.
        return null;
    }    

    @Override
    public OtherResourceBean readEntity(Cursor cursor, int offset) {
        OtherResourceBean entity = new OtherResourceBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OtherResourceBean entity, int offset) {
        // offset is the cursor index of this entity's first column, and each column is tested with
        // isNull first, so a NULL column gives a null field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownLoad(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * SQLite still assigns a rowid on insert, but with no key property there is nowhere to copy
     * it, so it is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(OtherResourceBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(OtherResourceBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(OtherResourceBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
