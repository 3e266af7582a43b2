/*
 * Each call opens the database file, runs the statement with its bound values, and closes the
 * database in finally, so no connection outlives a call. executeList copies every row into
 * Records, queryString reads the first cell, executeInt parses that cell, and executeNoQuery runs
 * statements that return no rows.
 */
package com.fenvoza.common.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenvoza.ipmph.app.FilePaths;

/**
 * A statement of the old data layer on the local database (FilePaths.DATA_PATH + "ipmph.db",
 * which Splash copies from the app): the values are bound as the statement's parameters.
 */
public class SqlQuery {

    private final String sql;
    private final String[] values;

    public SqlQuery(String sql, String... values) {
        this.sql = sql;
        this.values = values;
    }

    private static SQLiteDatabase open() {
        return SQLiteDatabase.openOrCreateDatabase(FilePaths.DATA_PATH + "ipmph.db", null);
    }

    /** The rows of the query, one Record per row. */
    public CoursewareList executeList() {
        CoursewareList list = new CoursewareList();
        SQLiteDatabase db = open();
        // The cursor is closed by try-with-resources before the finally block closes the database.
        try (Cursor cursor = db.rawQuery(sql, values)) {
            while (cursor.moveToNext()) {
                Record record = new Record();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String value = cursor.getString(i);
                    // SQL NULL is stored as "" so it reads like an absent column. getString also
                    // returns numeric columns as text, for example 7 as "7".
                    record.put(cursor.getColumnName(i), value == null ? "" : value);
                }
                list.add(record);
            }
        } finally {
            db.close();
        }
        return list;
    }

    /** The first column of the first row, or null when there is no row. */
    public String queryString() {
        SQLiteDatabase db = open();
        try (Cursor cursor = db.rawQuery(sql, values)) {
            // Both no row and a NULL first cell give null here.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            db.close();
        }
    }

    public int executeInt() {
        String value = queryString();
        // No row or a NULL cell reads as 0. Non-integer text throws NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value);
    }

    public void executeNoQuery() {
        SQLiteDatabase db = open();
        try {
            // execSQL takes the values as bind arguments. It is meant for INSERT, UPDATE, DELETE
            // and DDL, not for SELECT.
            db.execSQL(sql, values);
        } finally {
            db.close();
        }
    }
}
