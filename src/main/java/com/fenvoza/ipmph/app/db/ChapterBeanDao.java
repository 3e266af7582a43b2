/*
 * Maps ChapterBean entities to and from the table "chapter" for greenDAO. createTable builds five
 * text columns with a unique index on the pair of ID and user name. bindValues writes an entity
 * into a statement by column position, and readEntity reads the columns back from a cursor at a
 * given offset. The entity has no primary key type, so the key methods return null or false, and
 * rows are told apart only through the indexed columns.
 */
package com.fenvoza.ipmph.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvoza.ipmph.app.bean.ChapterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "chapter".
*/
public class ChapterBeanDao extends AbstractDao<ChapterBean, Void> {

    public static final String TABLENAME = "chapter";

    /**
     * Properties of entity ChapterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column position. It must match both the
         * CREATE TABLE order and the cursor offsets used in readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Count = new Property(2, String.class, "count", false, "COUNT");
        public final static Property ParentId = new Property(3, String.class, "parentId", false, "PARENT_ID");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
    }


    public ChapterBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ChapterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both the table and the index statement. With ifNotExists true,
        // calling this on a database that already has them raises no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Under the unique index, a second row with the same ID and user name is rejected, so a
        // chapter ID is stored at most once per user. In SQLite, rows with a null ID or null user
        // name are not held to the index.
        db.execSQL("CREATE TABLE " + constraint + "\"chapter\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"COUNT\" TEXT," + // 2: count
                "\"PARENT_ID\" TEXT," + // 3: parentId
                "\"USER_NAME\" TEXT);"); // 4: userName
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_chapter_ID_USER_NAME ON \"chapter\"" +
                " (\"ID\" ASC,\"USER_NAME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops only the table; SQLite removes its index along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"chapter\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterBean entity) {
        // A null field skips its bind. Without this clear, that position would keep the value
        // bound for the previous entity instead of becoming null.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind positions start at 1, one above the Property index. So the ID binds at 1 and
            // the user name at 5.
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(3, count);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterBean entity) {
        // Same steps as the DatabaseStatement version, for a plain SQLiteStatement. Both methods
        // must change together when a column is added.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(3, count);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public ChapterBean readEntity(Cursor cursor, int offset) {
        ChapterBean entity = new ChapterBean();
        // Fills a fresh entity through the three-argument readEntity, which keeps all column
        // reading in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChapterBean entity, int offset) {
        // Property n is read from column offset + n, so a query with extra leading columns passes
        // the start position in offset. Null cells become null fields, not empty strings.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(ChapterBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ChapterBean entity) {
        // There is no key, so every entity gives null here.
        return null;
    }

    @Override
    public boolean hasKey(ChapterBean entity) {
        // Always false, because no entity carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
