/*
 * An ordered list of Record rows with shortcuts that fetch a row by index and read one named
 * column from it through Record's case-insensitive lookup.
 */
package com.fenvoza.common.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The rows of a list of the old data layer (a JSON array of a server reply, or the rows of a query).
 */
public class CoursewareList implements Serializable {

    private final ArrayList<Record> rows = new ArrayList<Record>();

    public void add(Record record) {
        rows.add(record);
    }

    public int getRowCount() {
        return rows.size();
    }

    public Record getRecord(int index) {
        // Valid indices are 0 to getRowCount() - 1. Any other index throws
        // IndexOutOfBoundsException, in the getString and getInt shortcuts too.
        return rows.get(index);
    }

    public String getString(int index, String name) {
        return rows.get(index).getString(name);
    }

    public int getInt(int index, String name) {
        return rows.get(index).getInt(name);
    }
}
