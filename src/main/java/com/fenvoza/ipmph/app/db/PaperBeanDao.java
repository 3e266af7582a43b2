/*
 * Maps PaperBean objects to and from rows of the SQLite table "paper" by extending greenDAO's
 * AbstractDao, keyed by the text ID column. Properties gives each of the 30 columns an ordinal,
 * Java type, field name and column name. createTable and dropTable build and remove the schema.
 * The bindValues overloads copy an entity into a prepared statement at 1-based positions. readKey
 * and readEntity copy a cursor row back at 0-based offsets, so the column with ordinal i is bound
 * at position i + 1 and read at offset + i. That column order must match across Properties, the
 * CREATE TABLE text, both bindValues and both readEntity, so changing one means changing all of
 * them.
 */
package com.fenvoza.ipmph.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvoza.ipmph.app.bean.PaperBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "paper".
 */
public class PaperBeanDao extends AbstractDao<PaperBean, String> {

    /**
     * createTable and dropTable write "paper" directly in their SQL rather than using this
     * constant, so renaming the table means editing those strings as well.
     */
    public static final String TABLENAME = "paper";

    /**
     * Properties of entity PaperBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ID is the only property flagged as primary key, and the key type of the DAO is String to
         * match it; ordinal 0 corresponds to cursor offset + 0 and bind position 1.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property UseType = new Property(3, String.class, "useType", false, "USE_TYPE");
        public final static Property CatalogID = new Property(4, String.class, "catalogID", false, "CATALOG_ID");
        public final static Property ValidityDate = new Property(5, String.class, "validityDate", false, "VALIDITY_DATE");
        public final static Property AnswerMinutes = new Property(6, String.class, "answerMinutes", false, "ANSWER_MINUTES");
        public final static Property TotalQuestion = new Property(7, String.class, "totalQuestion", false, "TOTAL_QUESTION");
        public final static Property TotalUseCounts = new Property(8, String.class, "totalUseCounts", false, "TOTAL_USE_COUNTS");
        public final static Property AvailableCounts = new Property(9, String.class, "availableCounts", false, "AVAILABLE_COUNTS");
        public final static Property AnsweredCounts = new Property(10, String.class, "answeredCounts", false, "ANSWERED_COUNTS");
        public final static Property TotalScore = new Property(11, String.class, "totalScore", false, "TOTAL_SCORE");
        public final static Property HighestScore = new Property(12, String.class, "highestScore", false, "HIGHEST_SCORE");
        public final static Property LastAnswerTime = new Property(13, String.class, "lastAnswerTime", false, "LAST_ANSWER_TIME");
        public final static Property OrgBeginTime = new Property(14, String.class, "orgBeginTime", false, "ORG_BEGIN_TIME");
        public final static Property OrgEndTime = new Property(15, String.class, "orgEndTime", false, "ORG_END_TIME");
        public final static Property ScoreShowTime = new Property(16, String.class, "scoreShowTime", false, "SCORE_SHOW_TIME");
        public final static Property AnswerShowTime = new Property(17, String.class, "answerShowTime", false, "ANSWER_SHOW_TIME");
        public final static Property AddTime = new Property(18, String.class, "addTime", false, "ADD_TIME");
        public final static Property ManMachineFlag = new Property(19, String.class, "manMachineFlag", false, "MAN_MACHINE_FLAG");
        public final static Property LookBackFlag = new Property(20, String.class, "lookBackFlag", false, "LOOK_BACK_FLAG");
        /**
         * OrderFlag is the only primitive int property and the only non-ID column declared NOT
         * NULL, which is why it is bound and read without null checks.
         */
        public final static Property OrderFlag = new Property(21, int.class, "orderFlag", false, "ORDER_FLAG");
        public final static Property PaperType = new Property(22, String.class, "paperType", false, "PAPER_TYPE");
        /**
         * UserName is the second column of the unique index IDX_paper_ID_USER_NAME built in
         * createTable.
         */
        public final static Property UserName = new Property(23, String.class, "userName", false, "USER_NAME");
        public final static Property LatestDate = new Property(24, String.class, "latestDate", false, "LATEST_DATE");
        public final static Property ScoreShowFlag = new Property(25, String.class, "scoreShowFlag", false, "SCORE_SHOW_FLAG");
        public final static Property AnswerShowFlag = new Property(26, String.class, "answerShowFlag", false, "ANSWER_SHOW_FLAG");
        public final static Property MinAnswerMinutes = new Property(27, String.class, "minAnswerMinutes", false, "MIN_ANSWER_MINUTES");
        public final static Property Roomtype = new Property(28, String.class, "roomtype", false, "ROOMTYPE");
        /**
         * Ordinal 29 is the last, giving 30 columns; bind positions therefore run 1 to 30 and
         * cursor offsets run offset + 0 to offset + 29.
         */
        public final static Property ExamDomain = new Property(29, String.class, "examDomain", false, "EXAM_DOMAIN");
    }


    /**
     * Creates the DAO from a DaoConfig alone, with no DaoSession passed to the superclass.
     */
    public PaperBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument constructor but also passes the owning DaoSession to
     * AbstractDao.
     */
    public PaperBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index statement; with ifNotExists true
        // they become CREATE TABLE IF NOT EXISTS "paper" and CREATE UNIQUE INDEX IF NOT EXISTS
        // IDX_paper_ID_USER_NAME, so repeated calls do not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL and ORDER_FLAG is INTEGER NOT NULL; every other column
        // is nullable TEXT, which is what lets bindValues leave them unbound when a field is null.
        db.execSQL("CREATE TABLE " + constraint + "\"paper\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ID
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" TEXT," + // 2: type
                "\"USE_TYPE\" TEXT," + // 3: useType
                "\"CATALOG_ID\" TEXT," + // 4: catalogID
                "\"VALIDITY_DATE\" TEXT," + // 5: validityDate
                "\"ANSWER_MINUTES\" TEXT," + // 6: answerMinutes
                "\"TOTAL_QUESTION\" TEXT," + // 7: totalQuestion
                "\"TOTAL_USE_COUNTS\" TEXT," + // 8: totalUseCounts
                "\"AVAILABLE_COUNTS\" TEXT," + // 9: availableCounts
                "\"ANSWERED_COUNTS\" TEXT," + // 10: answeredCounts
                "\"TOTAL_SCORE\" TEXT," + // 11: totalScore
                "\"HIGHEST_SCORE\" TEXT," + // 12: highestScore
                "\"LAST_ANSWER_TIME\" TEXT," + // 13: lastAnswerTime
                "\"ORG_BEGIN_TIME\" TEXT," + // 14: orgBeginTime
                "\"ORG_END_TIME\" TEXT," + // 15: orgEndTime
                "\"SCORE_SHOW_TIME\" TEXT," + // 16: scoreShowTime
                "\"ANSWER_SHOW_TIME\" TEXT," + // 17: answerShowTime
                "\"ADD_TIME\" TEXT," + // 18: addTime
                "\"MAN_MACHINE_FLAG\" TEXT," + // 19: manMachineFlag
                "\"LOOK_BACK_FLAG\" TEXT," + // 20: lookBackFlag
                "\"ORDER_FLAG\" INTEGER NOT NULL ," + // 21: orderFlag
                "\"PAPER_TYPE\" TEXT," + // 22: paperType
                "\"USER_NAME\" TEXT," + // 23: userName
                "\"LATEST_DATE\" TEXT," + // 24: latestDate
                "\"SCORE_SHOW_FLAG\" TEXT," + // 25: scoreShowFlag
                "\"ANSWER_SHOW_FLAG\" TEXT," + // 26: answerShowFlag
                "\"MIN_ANSWER_MINUTES\" TEXT," + // 27: minAnswerMinutes
                "\"ROOMTYPE\" TEXT," + // 28: roomtype
                "\"EXAM_DOMAIN\" TEXT);"); // 29: examDomain
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_paper_ID_USER_NAME" +
                " ON \"paper\"" +
                " (\"ID\" ASC,\"USER_NAME\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement is plain DROP TABLE "paper", which SQLite rejects when
        // the table is absent; with true it becomes DROP TABLE IF EXISTS "paper" and succeeds
        // either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"paper\"";
        db.execSQL(sql);
    }

    /**
     * Writes one PaperBean into a greenDAO DatabaseStatement at positions 1 to 30 in column order.
     * The SQLiteStatement overload below repeats the same mapping, so both must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PaperBean entity) {
        // Statements are reused between entities, and null fields are skipped rather than bound.
        // Clearing first resets every slot to NULL, so a skipped field stores NULL instead of the
        // previous entity's value.
        stmt.clearBindings();

        // Position 1 is the primary key; if ID is null the slot stays NULL, and the NOT NULL
        // constraint on ID makes SQLite reject the row.
        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String useType = entity.getUseType();
        if (useType != null) {
            stmt.bindString(4, useType);
        }

        String catalogID = entity.getCatalogID();
        if (catalogID != null) {
            stmt.bindString(5, catalogID);
        }

        String validityDate = entity.getValidityDate();
        if (validityDate != null) {
            stmt.bindString(6, validityDate);
        }

        String answerMinutes = entity.getAnswerMinutes();
        if (answerMinutes != null) {
            stmt.bindString(7, answerMinutes);
        }

        String totalQuestion = entity.getTotalQuestion();
        if (totalQuestion != null) {
            stmt.bindString(8, totalQuestion);
        }

        String totalUseCounts = entity.getTotalUseCounts();
        if (totalUseCounts != null) {
            stmt.bindString(9, totalUseCounts);
        }

        String availableCounts = entity.getAvailableCounts();
        if (availableCounts != null) {
            stmt.bindString(10, availableCounts);
        }

        String answeredCounts = entity.getAnsweredCounts();
        if (answeredCounts != null) {
            stmt.bindString(11, answeredCounts);
        }

        String totalScore = entity.getTotalScore();
        if (totalScore != null) {
            stmt.bindString(12, totalScore);
        }

        String highestScore = entity.getHighestScore();
        if (highestScore != null) {
            stmt.bindString(13, highestScore);
        }

        String lastAnswerTime = entity.getLastAnswerTime();
        if (lastAnswerTime != null) {
            stmt.bindString(14, lastAnswerTime);
        }

        String orgBeginTime = entity.getOrgBeginTime();
        if (orgBeginTime != null) {
            stmt.bindString(15, orgBeginTime);
        }

        String orgEndTime = entity.getOrgEndTime();
        if (orgEndTime != null) {
            stmt.bindString(16, orgEndTime);
        }

        String scoreShowTime = entity.getScoreShowTime();
        if (scoreShowTime != null) {
            stmt.bindString(17, scoreShowTime);
        }

        String answerShowTime = entity.getAnswerShowTime();
        if (answerShowTime != null) {
            stmt.bindString(18, answerShowTime);
        }

        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(19, addTime);
        }

        String manMachineFlag = entity.getManMachineFlag();
        if (manMachineFlag != null) {
            stmt.bindString(20, manMachineFlag);
        }

        String lookBackFlag = entity.getLookBackFlag();
        if (lookBackFlag != null) {
            stmt.bindString(21, lookBackFlag);
        }
        // orderFlag is a primitive int, so it always has a value and is bound without a null
        // check, widened to long for bindLong, for example 3 becomes 3L.
        stmt.bindLong(22, entity.getOrderFlag());

        String paperType = entity.getPaperType();
        if (paperType != null) {
            stmt.bindString(23, paperType);
        }

        // userName goes to position 24, which is ordinal 23 in Properties plus one.
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(24, userName);
        }

        String latestDate = entity.getLatestDate();
        if (latestDate != null) {
            stmt.bindString(25, latestDate);
        }

        String scoreShowFlag = entity.getScoreShowFlag();
        if (scoreShowFlag != null) {
            stmt.bindString(26, scoreShowFlag);
        }

        String answerShowFlag = entity.getAnswerShowFlag();
        if (answerShowFlag != null) {
            stmt.bindString(27, answerShowFlag);
        }

        String minAnswerMinutes = entity.getMinAnswerMinutes();
        if (minAnswerMinutes != null) {
            stmt.bindString(28, minAnswerMinutes);
        }

        String roomtype = entity.getRoomtype();
        if (roomtype != null) {
            stmt.bindString(29, roomtype);
        }

        // examDomain takes position 30, the last placeholder, matching ordinal 29.
        String examDomain = entity.getExamDomain();
        if (examDomain != null) {
            stmt.bindString(30, examDomain);
        }
    }

    /**
     * Same column-to-position mapping as the DatabaseStatement overload, applied to Android's
     * SQLiteStatement; keep the two in step when adding or reordering columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PaperBean entity) {
        // Resets all 30 slots to NULL for the same reason as in the other overload, since skipped
        // null fields would otherwise keep stale values.
        stmt.clearBindings();

        String ID = entity.getID();
        if (ID != null) {
            stmt.bindString(1, ID);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String useType = entity.getUseType();
        if (useType != null) {
            stmt.bindString(4, useType);
        }

        String catalogID = entity.getCatalogID();
        if (catalogID != null) {
            stmt.bindString(5, catalogID);
        }

        String validityDate = entity.getValidityDate();
        if (validityDate != null) {
            stmt.bindString(6, validityDate);
        }

        String answerMinutes = entity.getAnswerMinutes();
        if (answerMinutes != null) {
            stmt.bindString(7, answerMinutes);
        }

        String totalQuestion = entity.getTotalQuestion();
        if (totalQuestion != null) {
            stmt.bindString(8, totalQuestion);
        }

        String totalUseCounts = entity.getTotalUseCounts();
        if (totalUseCounts != null) {
            stmt.bindString(9, totalUseCounts);
        }

        String availableCounts = entity.getAvailableCounts();
        if (availableCounts != null) {
            stmt.bindString(10, availableCounts);
        }

        String answeredCounts = entity.getAnsweredCounts();
        if (answeredCounts != null) {
            stmt.bindString(11, answeredCounts);
        }

        String totalScore = entity.getTotalScore();
        if (totalScore != null) {
            stmt.bindString(12, totalScore);
        }

        String highestScore = entity.getHighestScore();
        if (highestScore != null) {
            stmt.bindString(13, highestScore);
        }

        String lastAnswerTime = entity.getLastAnswerTime();
        if (lastAnswerTime != null) {
            stmt.bindString(14, lastAnswerTime);
        }

        String orgBeginTime = entity.getOrgBeginTime();
        if (orgBeginTime != null) {
            stmt.bindString(15, orgBeginTime);
        }

        String orgEndTime = entity.getOrgEndTime();
        if (orgEndTime != null) {
            stmt.bindString(16, orgEndTime);
        }

        String scoreShowTime = entity.getScoreShowTime();
        if (scoreShowTime != null) {
            stmt.bindString(17, scoreShowTime);
        }

        String answerShowTime = entity.getAnswerShowTime();
        if (answerShowTime != null) {
            stmt.bindString(18, answerShowTime);
        }

        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(19, addTime);
        }

        String manMachineFlag = entity.getManMachineFlag();
        if (manMachineFlag != null) {
            stmt.bindString(20, manMachineFlag);
        }

        String lookBackFlag = entity.getLookBackFlag();
        if (lookBackFlag != null) {
            stmt.bindString(21, lookBackFlag);
        }
        // The int orderFlag is bound unconditionally at position 22, matching the NOT NULL INTEGER
        // column.
        stmt.bindLong(22, entity.getOrderFlag());

        String paperType = entity.getPaperType();
        if (paperType != null) {
            stmt.bindString(23, paperType);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(24, userName);
        }

        String latestDate = entity.getLatestDate();
        if (latestDate != null) {
            stmt.bindString(25, latestDate);
        }

        String scoreShowFlag = entity.getScoreShowFlag();
        if (scoreShowFlag != null) {
            stmt.bindString(26, scoreShowFlag);
        }

        String answerShowFlag = entity.getAnswerShowFlag();
        if (answerShowFlag != null) {
            stmt.bindString(27, answerShowFlag);
        }

        String minAnswerMinutes = entity.getMinAnswerMinutes();
        if (minAnswerMinutes != null) {
            stmt.bindString(28, minAnswerMinutes);
        }

        String roomtype = entity.getRoomtype();
        if (roomtype != null) {
            stmt.bindString(29, roomtype);
        }

        String examDomain = entity.getExamDomain();
        if (examDomain != null) {
            stmt.bindString(30, examDomain);
        }
    }

    /**
     * Reads only the ID column. offset is where this entity's columns begin in the cursor row, so
     * with offset 5 the key comes from column 5; a NULL there yields a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PaperBean readEntity(Cursor cursor, int offset) {
        // Passes the 30 columns in cursor order from offset + 0 to offset + 29 as constructor
        // arguments. Each text column becomes null when the cursor holds NULL, and orderFlag is
        // read with getInt.
        PaperBean entity = new PaperBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // useType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // catalogID
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // validityDate
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // answerMinutes
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // totalQuestion
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // totalUseCounts
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // availableCounts
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // answeredCounts
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // totalScore
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // highestScore
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lastAnswerTime
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // orgBeginTime
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // orgEndTime
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // scoreShowTime
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // answerShowTime
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // addTime
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // manMachineFlag
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // lookBackFlag
                cursor.getInt(offset + 21), // orderFlag
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // paperType
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // userName
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // latestDate
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // scoreShowFlag
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // answerShowFlag
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // minAnswerMinutes
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // roomtype
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // examDomain
        );
        // Returns a fresh instance holding every column of the row; no field keeps a value from
        // any earlier object.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PaperBean entity, int offset) {
        // Refills an existing instance in place. Every setter is called, so a NULL column
        // overwrites the field with null rather than keeping its old value.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUseType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCatalogID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setValidityDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAnswerMinutes(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTotalQuestion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTotalUseCounts(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAvailableCounts(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAnsweredCounts(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTotalScore(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHighestScore(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLastAnswerTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOrgBeginTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOrgEndTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setScoreShowTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAnswerShowTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAddTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setManMachineFlag(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLookBackFlag(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // orderFlag is read with getInt and no isNull check, relying on the NOT NULL constraint on
        // ORDER_FLAG.
        entity.setOrderFlag(cursor.getInt(offset + 21));
        entity.setPaperType(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUserName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLatestDate(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setScoreShowFlag(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAnswerShowFlag(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setMinAnswerMinutes(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRoomtype(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // examDomain at offset + 29 is the last column read, matching bind position 30.
        entity.setExamDomain(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(PaperBean entity, long rowId) {
        // The key is the application-supplied text ID, not SQLite's rowid, so rowId is ignored; an
        // insert that got rowId 42 still reports the entity's own ID string as its key.
        return entity.getID();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(PaperBean entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(PaperBean entity) {
        // Returns true only when ID is set. Unlike getKey there is no null check on entity, so a
        // null argument throws NullPointerException.
        return entity.getID() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks PaperBean rows as updatable through the DAO's update operations.
        return true;
    }

}
