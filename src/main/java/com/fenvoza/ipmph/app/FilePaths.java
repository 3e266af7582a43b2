/*
 * Static folder paths built from Constant's data and database folders.
 */
package com.fenvoza.ipmph.app;

import com.fenvoza.ipmph.app.base.Constant;

/**
 * The old screens' folders, under the app's data folder (base/Constant): the database folder, the
 * root, and the folder of the papers' unpacked resources.
 */
public class FilePaths {
    public static final String ROOT_PATH = Constant.APP_DATA_PATH;
    public static final String DATA_PATH = Constant.APP_DB_PATH;
    public static final String storageDir = ROOT_PATH + "paperRes/";
    /**
     * The same string as storageDir, so downloads land in the folder where paper resources are
     * unpacked.
     */
    public static final String downloadDir = storageDir;
}
