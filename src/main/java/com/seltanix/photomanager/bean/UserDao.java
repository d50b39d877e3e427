/*
 * Maps User objects to the USER table for greenDAO: thirteen columns, one per User field, with _id
 * as the autoincrementing key. greenDAO calls bindValues to fill insert and update statements,
 * readEntity to turn a cursor row into a User or to refresh an existing one, and
 * updateKeyAfterInsert to store the row id SQLite assigns. Each field keeps one position
 * everywhere: Property ordinal n, cursor column offset + n and bind index n + 1. Adding a field
 * therefore means editing Properties, createTable, both bindValues, both readEntity and the User
 * constructor together.
 */
package com.seltanix.photomanager.bean;

import alipay.mvp.moudel.bean.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals give each column's position within a row, and only Id is flagged as the primary
         * key. The last argument is the SQLite column name used in queries built from these
         * properties.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        /**
         * Declared as boolean.class but stored as an INTEGER 0 or 1.
         */
        public final static Property IsLogin = new Property(2, boolean.class, "isLogin", false, "IS_LOGIN");
        public final static Property ImgUrl = new Property(3, String.class, "imgUrl", false, "IMG_URL");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Autograph = new Property(5, String.class, "autograph", false, "AUTOGRAPH");
        public final static Property UserType = new Property(6, int.class, "userType", false, "USER_TYPE");
        public final static Property RongyunToken = new Property(7, String.class, "rongyunToken", false, "RONGYUN_TOKEN");
        public final static Property Rank = new Property(8, int.class, "rank", false, "RANK");
        public final static Property EndTime = new Property(9, String.class, "endTime", false, "END_TIME");
        public final static Property Mobile = new Property(10, String.class, "mobile", false, "MOBILE");
        public final static Property Times = new Property(11, String.class, "times", false, "TIMES");
        public final static Property InvitationCode = new Property(12, String.class, "invitationCode", false, "INVITATION_CODE");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked for, which lets the upgrade path run this on a
        // database that already has USER.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitive fields (IS_LOGIN, USER_TYPE, RANK) are NOT NULL because a
        // primitive always has a value to write, while the String columns allow NULL. An upgrade
        // only creates missing tables, so a column added here would not appear in an existing USER
        // table.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MID\" TEXT," + // 1: mid
                "\"IS_LOGIN\" INTEGER NOT NULL ," + // 2: isLogin
                "\"IMG_URL\" TEXT," + // 3: imgUrl
                "\"NAME\" TEXT," + // 4: name
                "\"AUTOGRAPH\" TEXT," + // 5: autograph
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 6: userType
                "\"RONGYUN_TOKEN\" TEXT," + // 7: rongyunToken
                "\"RANK\" INTEGER NOT NULL ," + // 8: rank
                "\"END_TIME\" TEXT," + // 9: endTime
                "\"MOBILE\" TEXT," + // 10: mobile
                "\"TIMES\" TEXT," + // 11: times
                "\"INVITATION_CODE\" TEXT);"); // 12: invitationCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is absent does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clears the previous entity's values from the reused statement, so every nullable column
        // skipped below ends up NULL rather than stale.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite picks the key on insert.
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
        // true is written as 1 and false as 0; for example, a logged-in user binds 1 at index 3.
        stmt.bindLong(3, entity.getIsLogin() ? 1L: 0L);
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String autograph = entity.getAutograph();
        if (autograph != null) {
            stmt.bindString(6, autograph);
        }
        // userType and rank are primitives, so they are bound on every call with no null check.
        stmt.bindLong(7, entity.getUserType());
 
        String rongyunToken = entity.getRongyunToken();
        if (rongyunToken != null) {
            stmt.bindString(8, rongyunToken);
        }
        stmt.bindLong(9, entity.getRank());
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(10, endTime);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(11, mobile);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(12, times);
        }
 
        String invitationCode = entity.getInvitationCode();
        if (invitationCode != null) {
            stmt.bindString(13, invitationCode);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Same bindings as the DatabaseStatement version above, but for the Android
        // SQLiteStatement type; the two methods must bind the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
        stmt.bindLong(3, entity.getIsLogin() ? 1L: 0L);
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String autograph = entity.getAutograph();
        if (autograph != null) {
            stmt.bindString(6, autograph);
        }
        stmt.bindLong(7, entity.getUserType());
 
        String rongyunToken = entity.getRongyunToken();
        if (rongyunToken != null) {
            stmt.bindString(8, rongyunToken);
        }
        stmt.bindLong(9, entity.getRank());
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(10, endTime);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(11, mobile);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(12, times);
        }
 
        String invitationCode = entity.getInvitationCode();
        if (invitationCode != null) {
            stmt.bindString(13, invitationCode);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, and the isNull check returns a NULL _id as null instead of a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Arguments follow the User constructor's order, and offset lets a query whose row starts
        // with other columns point at where the USER columns begin. For example, with offset 0 a
        // row (5, "m1", 1, ...) gives id 5, mid "m1" and isLogin true.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.getShort(offset + 2) != 0, // isLogin
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // autograph
            cursor.getInt(offset + 6), // userType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // rongyunToken
            cursor.getInt(offset + 8), // rank
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // endTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mobile
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // times
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // invitationCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refreshes the given instance in place, field by field, using the same column positions
        // as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Any non-zero stored value reads back as true.
        entity.setIsLogin(cursor.getShort(offset + 2) != 0);
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAutograph(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // INTEGER NOT NULL columns are read without an isNull check.
        entity.setUserType(cursor.getInt(offset + 6));
        entity.setRongyunToken(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRank(cursor.getInt(offset + 8));
        entity.setEndTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMobile(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTimes(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInvitationCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so after the insert hasKey is true
        // and later updates target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(User entity) {
        // Accepts null and returns null, while hasKey below dereferences the entity and so needs
        // it to be non-null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update existing User rows in place.
        return true;
    }
    
}
