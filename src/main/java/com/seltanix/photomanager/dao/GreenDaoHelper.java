/*
 * Opens the app database once and keeps its DaoSession in a static field for every caller.
 */
package com.seltanix.photomanager.dao;

import alipay.mvp.moudel.bean.DaoMaster;
import alipay.mvp.moudel.bean.DaoSession;

import android.content.Context;

/**
 * Holds the process's one DaoSession, opened by MyApplication.
 */
public class GreenDaoHelper {
    private static final String DB_NAME = "photomanager_db";
    private static DaoSession daoSession;

    public static void initDatabase(Context context) {
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, DB_NAME, null);
        // getWritableDatabase creates or upgrades the database file before the session is built.
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static DaoSession getDaoSession() {
        // Returns null until initDatabase has run.
        return daoSession;
    }
}
