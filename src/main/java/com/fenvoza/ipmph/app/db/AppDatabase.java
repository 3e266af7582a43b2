/*
 * Keeps one process-wide database handle behind a synchronized getInstance. On the first call it
 * builds the open helper and a session. It builds both again whenever the application object has
 * changed. Callers reach the tables through getDaoSession.
 */
package com.fenvoza.ipmph.app.db;

import com.fenvoza.ipmph.app.base.IpmphApp;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The app's local greenDAO database (papers, questions, answers, results, chapters, resources),
 * opened once on first use.
 */
public class AppDatabase {
    private static final String DB_NAME = "ipmph_app.db";
    /**
     * Shared by every caller. Only getInstance, under the class lock, replaces it.
     */
    private static AppDatabase instance;

    private final IpmphApp app;
    private final DaoMaster.DevOpenHelper helper;
    private final DaoSession daoSession;

    private AppDatabase(IpmphApp app) {
        this.app = app;
        helper = new DaoMaster.DevOpenHelper(app, DB_NAME);
        // Rows are read fresh on every query: several users' rows share a paper ID key.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession(IdentityScopeType.None);
    }

    public static synchronized AppDatabase getInstance() {
        // Opened again when the application object is a new one (a new process of the app).
        if (instance == null || instance.app != IpmphApp.getInstance()) {
            if (instance != null) {
                // The old helper is closed before the new one is built, so the previous connection
                // is not left open.
                instance.helper.close();
            }
            instance = new AppDatabase(IpmphApp.getInstance());
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
