/*
 * Maps MyInfo entities to and from the MY_INFO table through greenDAO. Properties lists each field
 * with its column index and name, and createTable and dropTable manage the schema. The bindValues
 * pair writes the fields into statement positions 1 to 5, and the readEntity pair reads them back
 * from cursor offsets 0 to 4. Those four orderings must stay aligned whenever a column is added or
 * moved.
 */
package weChat.dao.bean;

import alipay.mvp.moudel.bean.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MY_INFO".
*/
public class MyInfoDao extends AbstractDao<MyInfo, Long> {

    public static final String TABLENAME = "MY_INFO";

    /**
     * Properties of entity MyInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Index 0 is the key in the _id column. Apart from the key, balance at index 4 is the only
         * column declared NOT NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Avatar = new Property(1, String.class, "avatar", false, "AVATAR");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property WeChatNumber = new Property(3, String.class, "weChatNumber", false, "WE_CHAT_NUMBER");
        public final static Property Balance = new Property(4, double.class, "balance", false, "BALANCE");
    }


    public MyInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MyInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement leaves an existing table alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike CONVERS, _id here has no AUTOINCREMENT. SQLite may therefore reuse the id of a
        // deleted row that held the highest id.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AVATAR\" TEXT," + // 1: avatar
                "\"NAME\" TEXT," + // 2: name
                "\"WE_CHAT_NUMBER\" TEXT," + // 3: weChatNumber
                "\"BALANCE\" REAL NOT NULL );"); // 4: balance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MyInfo entity) {
        // Clearing matters because a null string below is skipped. Without the clear, a reused
        // statement would keep the last entity's value in that position.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns the rowid on insert.
            stmt.bindLong(1, id);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String weChatNumber = entity.getWeChatNumber();
        if (weChatNumber != null) {
            stmt.bindString(4, weChatNumber);
        }
        // Balance is always bound as a double at position 5, because the column is NOT NULL.
        stmt.bindDouble(5, entity.getBalance());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyInfo entity) {
        // Makes the same bindings as the DatabaseStatement variant, for Android's own statement
        // type. Keep both in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String weChatNumber = entity.getWeChatNumber();
        if (weChatNumber != null) {
            stmt.bindString(4, weChatNumber);
        }
        stmt.bindDouble(5, entity.getBalance());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at the row's offset, giving null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MyInfo readEntity(Cursor cursor, int offset) {
        // Field k is read at offset + k. Balance at offset + 4 has no null check because its
        // column is NOT NULL.
        MyInfo entity = new MyInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avatar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // weChatNumber
            cursor.getDouble(offset + 4) // balance
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyInfo entity, int offset) {
        // Overwrites every field of the given instance from the row, using the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAvatar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeChatNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBalance(cursor.getDouble(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MyInfo entity, long rowId) {
        // Stores the assigned rowid in the entity, so getId returns it after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MyInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MyInfo entity) {
        // True once an id is present, whether it was set by the caller or after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
