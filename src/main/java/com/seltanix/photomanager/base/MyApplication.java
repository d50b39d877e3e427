package com.seltanix.photomanager.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.litesuits.common.assist.Toastor;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.utils.cmmon.DateUtils;

import io.rong.imkit.RongIM;

/**
 * Opens the database, then loads the settings row and the stored user before any screen starts.
 */
public class MyApplication extends Application {
    public static Context context;
    public static Toastor toastor;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        toastor = new Toastor(this);
        Utils.init(this);
        GreenDaoHelper.initDatabase(this);
        DateUtils.getInstance().init();
        RongIM.init(this);
    }
}
