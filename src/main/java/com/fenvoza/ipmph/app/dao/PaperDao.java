/*
 * Reads paper facts straight from the local table, with one SQL query for each call.
 */
package com.fenvoza.ipmph.app.dao;

import com.fenvoza.common.data.SqlQuery;

/**
 * The papers of the local database (table ZEPaper).
 */
public class PaperDao {

    /** The paper's type ("8" = a test whose answers are not kept), or "" when it isn't stored. */
    public static String getPaperType(String paperId) {
        String type = new SqlQuery("select type from ZEPaper where id=?", paperId).queryString();
        // A missing row or a null column both become "", so callers can compare the result without
        // a null check.
        return type == null ? "" : type;
    }
}
