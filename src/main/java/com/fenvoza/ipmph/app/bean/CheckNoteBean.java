/*
 * Pairs a note's ID with its text, both kept as strings exactly as received. Whether the ID is
 * empty is what marks a note as saved.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * A saved note of a course unit. The reply is a list of these inside BaseBean; callers use the
 * first entry only.
 */
public class CheckNoteBean {

    /**
     * Empty until the note has been saved once.
     */
    private String noteID;
    /**
     * Note text, which may contain HTML tags.
     */
    private String note;

    public String getNoteID() {
        return noteID;
    }

    public void setNoteID(String noteID) {
        this.noteID = noteID;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
