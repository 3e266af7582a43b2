/*
 * Stores play positions in two tables of the greenDAO database, reading and writing them with raw
 * SQL. Every public method goes through db(), which creates both tables if they are missing, so no
 * separate setup call is needed before the first save or read. Course video records are written
 * from an UploadvideoscheduleBean and read back into the same bean type by column position.
 * Micro-course records are only read and cleared here, and each delete empties a whole table at
 * once.
 */
package com.fenvoza.ipmph.app.utils;

import android.database.Cursor;

import com.fenvoza.ipmph.app.bean.UploadMicrovideoscheduleBean;
import com.fenvoza.ipmph.app.bean.UploadvideoscheduleBean;
import com.fenvoza.ipmph.app.db.AppDatabase;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * Play positions saved while offline, kept in the app's local database until the next batch
 * upload: course videos and micro-course points (keyed by the id the player sets: video id or
 * point id), and the teaching-series micro courses.
 */
public class VideoScheduleLocalDataSource {
    private static final String TABLE = "VIDEO_SCHEDULE";
    private static final String MICRO_TABLE = "MICRO_VIDEO_SCHEDULE";

    /**
     * Runs both CREATE TABLE IF NOT EXISTS statements on every call; they have no effect once the
     * tables exist.
     */
    private static Database db() {
        Database db = AppDatabase.getInstance().getDaoSession().getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY, TYPE INTEGER, COURSE_ID INTEGER,"
                + " ACTIVITY_ID INTEGER, CLASS_ID INTEGER, VIDEO_ID INTEGER, COURSE_UNIT_ID INTEGER, POINT_ID INTEGER,"
                + " MICRO_COURSE_ID INTEGER, POSITION INTEGER, LAST_TIME TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + MICRO_TABLE + " (POINT_ID TEXT, MICROCOURSE_ID TEXT, POSITION INTEGER,"
                + " LAST_TIME TEXT, IS_EDU TEXT)");
        return db;
    }

    /** Saves the bean, replacing the record with the same id. */
    public static void saveVideoSchedule(UploadvideoscheduleBean bean) {
        // Values go in column order with _id first, and _id is the primary key, so saving id 5
        // twice leaves a single row for 5 that holds the later position.
        db().execSQL("INSERT OR REPLACE INTO " + TABLE + " VALUES (?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                bean.getId(), bean.getType(), bean.getCourseId(), bean.getActivityId(), bean.getClassId(),
                bean.getVideoId(), bean.getCourseUnitId(), bean.getPointId(), bean.getMicroCourseId(),
                bean.getPosition(), bean.getLastTime()});
    }

    public static List<UploadvideoscheduleBean> getVideoSchedule() {
        // Returns every stored record, or an empty list when there are none.
        return read(db().rawQuery("SELECT * FROM " + TABLE, null));
    }

    /** The record saved under this id, or null. */
    public static UploadvideoscheduleBean getSingleVideoSchedule(long id) {
        // At most one row can match, because _id is the primary key.
        List<UploadvideoscheduleBean> list = read(db().rawQuery("SELECT * FROM " + TABLE + " WHERE _id = ?",
                new String[]{String.valueOf(id)}));
        return list.isEmpty() ? null : list.get(0);
    }

    public static void deleteVideoSchedule() {
        // Clears every course video record at once; there is no per-record delete.
        db().execSQL("DELETE FROM " + TABLE);
    }

    public static List<UploadMicrovideoscheduleBean> getMicroVideoSchedule() {
        List<UploadMicrovideoscheduleBean> list = new ArrayList<>();
        Cursor cursor = db().rawQuery("SELECT * FROM " + MICRO_TABLE, null);
        try {
            while (cursor.moveToNext()) {
                // Columns are read by position in creation order: point id, micro course id,
                // position, last time, and the IS_EDU flag.
                list.add(new UploadMicrovideoscheduleBean(cursor.getString(0), cursor.getString(1), cursor.getInt(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        } finally {
            // finally closes the cursor even when building a bean throws.
            cursor.close();
        }
        return list;
    }

    public static void deleteMicroVideoSchedule() {
        db().execSQL("DELETE FROM " + MICRO_TABLE);
    }

    /**
     * Positions 0 to 10 follow the CREATE TABLE order, so the SELECT * queries depend on that
     * order; _id is read as a long, LAST_TIME as text and the rest as ints.
     */
    private static List<UploadvideoscheduleBean> read(Cursor cursor) {
        List<UploadvideoscheduleBean> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(new UploadvideoscheduleBean(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2),
                        cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7),
                        cursor.getInt(8), cursor.getInt(9), cursor.getString(10)));
            }
        } finally {
            // The cursor is always closed here, so callers must not reuse it.
            cursor.close();
        }
        return list;
    }
}
