/*
 * Lazy, synchronized singleton that holds the app's one greenDAO session; initGreenDao must run
 * before getDaoSession, which returns null until then.
 */
package com.fd.voice.dao;

import android.content.Context;

/**
 * Holds the one DaoSession of the app; MyApplication opens the database at start.
 */
public class DaoManager {
    private static final String DB_NAME = "voice.db";

    private static DaoManager instance;

    private DaoSession daoSession;

    public static synchronized DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    public void initGreenDao(Context context) {
        // DevOpenHelper drops and recreates every table when the schema version rises, so stored
        // rows are lost on upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
