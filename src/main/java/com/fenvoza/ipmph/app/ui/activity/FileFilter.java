/*
 * Accepts a file only when it is a directory and not hidden, so plain files and hidden folders
 * never reach the chooser's list.
 */
package com.fenvoza.ipmph.app.ui.activity;

import java.io.File;

/**
 * The folder chooser lists folders only, hidden ones left out.
 */
class FileFilter implements java.io.FileFilter {

    private final FileExplorerActivity activity;

    FileFilter(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory() && !file.isHidden();
    }
}
