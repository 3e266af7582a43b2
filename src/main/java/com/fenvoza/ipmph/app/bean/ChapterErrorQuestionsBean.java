/*
 * Holds one filter row as three strings. The shape is the same for exam types, disciplines and
 * units, so one list type serves every filter level.
 */
package com.fenvoza.ipmph.app.bean;

import java.io.Serializable;

/**
 * One row of the wrong-question filters (exam type, discipline or unit), parsed with Gson from a
 * JSON list. Serializable because the unit list is passed to the unit dialog in an Intent.
 */
public class ChapterErrorQuestionsBean implements Serializable {

    /**
     * Sent back to the server when the row is chosen.
     */
    private String key;
    /**
     * Text shown for the row.
     */
    private String value;
    /**
     * Number of wrong questions as text; callers parse it with Integer.parseInt.
     */
    private String count;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the text as stored. Integer.parseInt throws NumberFormatException on null or on
     * non-integer text such as "3.0", so a bad count fails at the caller.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
