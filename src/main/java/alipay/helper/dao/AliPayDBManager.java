/*
 * Lazily opens one shared greenDAO database named aliPay_db and hands out a single DaoSession for
 * it. getInstance builds the manager on first use with the application context. getDaoSession then
 * chains through getDaoMaster and getWritableDatabase, each creating its object once and caching
 * it in a field. Every model class reaches its DAOs through this one session, so the entities it
 * caches are shared among them.
 */
package alipay.helper.dao;

import alipay.mvp.moudel.bean.DaoMaster;
import alipay.mvp.moudel.bean.DaoSession;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.dao.MySQLiteOpenHelper;

import weChat.dao.DBManager;

/**
 * 描述：数据库管理类
 */
public class AliPayDBManager {
    private static AliPayDBManager mInstance = null;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private Context context;
    private MySQLiteOpenHelper openHelper;
    private final String dbName = "aliPay_db";

    private AliPayDBManager(Context context) {
        this.context = context;
    }

    /**
     * 获取单例
     */
    public static AliPayDBManager getInstance() {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new AliPayDBManager(MyApplication.context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取可读写的数据库
     */
    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new MySQLiteOpenHelper(context, dbName, null);
        }
        return openHelper.getWritableDatabase();
    }

    /**
     * 获取DaoMaster管理者
     */
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {

            daoMaster = new DaoMaster(getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * 获取Dao
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            // The session is made once and returned on later calls, so all callers share its
            // identity cache.
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
}
