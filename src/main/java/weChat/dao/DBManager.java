package weChat.dao;

import alipay.mvp.moudel.bean.DaoSession;

import android.content.Context;

import com.seltanix.photomanager.dao.GreenDaoHelper;

/**
 * 数据库管理类: the chat screens share the app's one session, so each sees the others' inserts.
 */
public class DBManager {
    private static DBManager mInstance;

    public static DBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager();
                }
            }
        }
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return GreenDaoHelper.getDaoSession();
    }
}
