/*
 * Compares files by name ignoring case, so "apple" sorts before "Banana". Names that differ only
 * in case compare as equal.
 */
package com.fenvoza.ipmph.app.ui.activity;

import java.io.File;
import java.util.Comparator;

/**
 * The folder chooser's order: by name, whatever the case.
 */
class FileComparator implements Comparator<File> {

    private final FileExplorerActivity activity;

    FileComparator(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(File a, File b) {
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
