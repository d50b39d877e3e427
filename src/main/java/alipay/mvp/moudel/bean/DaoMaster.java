/*
 * Defines the greenDAO schema at version 24 for fifteen entity DAOs from three packages. The
 * static helpers create or drop each DAO's table in a fixed order. The constructor registers the
 * same fifteen DAO classes so the base master builds their configs, and newSession passes those
 * configs on to DaoSession. OpenHelper and DevOpenHelper tie Android's database open and upgrade
 * callbacks to these helpers. A DAO added here also needs adding to DaoSession, whose constructor
 * reads each config from the registered map.
 */
package alipay.mvp.moudel.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.seltanix.photomanager.bean.ConfigDao;
import com.seltanix.photomanager.bean.GalleryclassDao;
import com.seltanix.photomanager.bean.SearchHistoryDao;
import com.seltanix.photomanager.bean.UserDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import weChat.dao.bean.ConversDao;
import weChat.dao.bean.MyInfoDao;
import weChat.dao.bean.NewFirendDao;
import weChat.dao.bean.RedPacketDao;
import weChat.dao.bean.SessionBeanDao;
import weChat.dao.bean.TransferDao;

/**
 * Master of DAO (schema version 24): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is handed to the open helper. Raising it makes an existing database run
     * onUpgrade, which under DevOpenHelper erases every table.
     */
    public static final int SCHEMA_VERSION = 24;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables already present are skipped. onCreate passes false because
        // the database file is new at that point.
        AliConversDao.createTable(db, ifNotExists);
        ConversDetailDao.createTable(db, ifNotExists);
        FirendDao.createTable(db, ifNotExists);
        MineInfoDao.createTable(db, ifNotExists);
        TransferMoneyDao.createTable(db, ifNotExists);
        ConfigDao.createTable(db, ifNotExists);
        GalleryclassDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        ConversDao.createTable(db, ifNotExists);
        MyInfoDao.createTable(db, ifNotExists);
        NewFirendDao.createTable(db, ifNotExists);
        RedPacketDao.createTable(db, ifNotExists);
        SessionBeanDao.createTable(db, ifNotExists);
        TransferDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error. DevOpenHelper relies on
        // this when an older schema lacks some of these tables.
        AliConversDao.dropTable(db, ifExists);
        ConversDetailDao.dropTable(db, ifExists);
        FirendDao.dropTable(db, ifExists);
        MineInfoDao.dropTable(db, ifExists);
        TransferMoneyDao.dropTable(db, ifExists);
        ConfigDao.dropTable(db, ifExists);
        GalleryclassDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        ConversDao.dropTable(db, ifExists);
        MyInfoDao.dropTable(db, ifExists);
        NewFirendDao.dropTable(db, ifExists);
        RedPacketDao.dropTable(db, ifExists);
        SessionBeanDao.dropTable(db, ifExists);
        TransferDao.dropTable(db, ifExists);
    }

    /**
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new DevOpenHelper and master and opens the database writable, so a
        // schema version bump drops all data here.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }


    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's Database interface and delegates to the
     * other constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps db and the version. Each registerDaoClass call adds an entry to
        // daoConfigMap, which both newSession overloads hand to DaoSession.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AliConversDao.class);
        registerDaoClass(ConversDetailDao.class);
        registerDaoClass(FirendDao.class);
        registerDaoClass(MineInfoDao.class);
        registerDaoClass(TransferMoneyDao.class);
        registerDaoClass(ConfigDao.class);
        registerDaoClass(GalleryclassDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(ConversDao.class);
        registerDaoClass(MyInfoDao.class);
        registerDaoClass(NewFirendDao.class);
        registerDaoClass(RedPacketDao.class);
        registerDaoClass(SessionBeanDao.class);
        registerDaoClass(TransferDao.class);
    }

    public DaoSession newSession() {
        // Uses the Session identity scope, so repeated loads of the same key within one session
        // yield the same entity instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets callers choose the scope, for example IdentityScopeType.None to skip the per-session
     * entity cache.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Logs the version being created, then builds every table without the if-not-exists
            // guard.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all tables on upgrade!
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Ignores both version numbers. Upgrading from 23 to 24, or across any gap, drops
            // every table and rebuilds them empty through onCreate.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
