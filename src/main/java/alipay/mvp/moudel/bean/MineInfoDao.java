/*
 * Maps MineInfo objects to the MINE_INFO table for greenDAO. It creates the schema, binds entity
 * fields into statements, rebuilds entities from cursor rows and writes the inserted row id back.
 * Unlike FirendDao, the key autoincrements, and balance is a non-null REAL that is bound and read
 * without a null check. Properties ordinals, the CREATE column order, the bind indexes (ordinal
 * plus one) and the cursor offsets must agree.
 */
package alipay.mvp.moudel.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MINE_INFO".
*/
public class MineInfoDao extends AbstractDao<MineInfo, Long> {

    public static final String TABLENAME = "MINE_INFO";

    /**
     * Properties of entity MineInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property AccountNumber = new Property(2, String.class, "accountNumber", false, "ACCOUNT_NUMBER");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property MemberLevel = new Property(4, Integer.class, "memberLevel", false, "MEMBER_LEVEL");
        /**
         * The primitive double type matches the NOT NULL BALANCE column below.
         */
        public final static Property Balance = new Property(5, double.class, "balance", false, "BALANCE");
    }


    public MineInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MineInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse an id, even after the row with the largest id is
        // deleted; an insert with a null id gets a fresh one.
        db.execSQL("CREATE TABLE " + constraint + "\"MINE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ACCOUNT_NUMBER\" TEXT," + // 2: accountNumber
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"MEMBER_LEVEL\" INTEGER," + // 4: memberLevel
                "\"BALANCE\" REAL NOT NULL );"); // 5: balance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MINE_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MineInfo entity) {
        // Cleared so values from the previous row do not linger; a null id, name, account, avatar
        // or level is left unbound and stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String accountNumber = entity.getAccountNumber();
        if (accountNumber != null) {
            stmt.bindString(3, accountNumber);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        Integer memberLevel = entity.getMemberLevel();
        if (memberLevel != null) {
            // The Integer level is widened to long, since integers are bound only as long; level 2
            // is stored as INTEGER 2.
            stmt.bindLong(5, memberLevel);
        }
        // No null check: balance is a primitive, so a value (0.0 by default) is always bound,
        // which keeps the NOT NULL constraint satisfied.
        stmt.bindDouble(6, entity.getBalance());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MineInfo entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep both in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String accountNumber = entity.getAccountNumber();
        if (accountNumber != null) {
            stmt.bindString(3, accountNumber);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        Integer memberLevel = entity.getMemberLevel();
        if (memberLevel != null) {
            stmt.bindLong(5, memberLevel);
        }
        stmt.bindDouble(6, entity.getBalance());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Keeps a NULL key as null instead of the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MineInfo readEntity(Cursor cursor, int offset) {
        // Rebuilds the entity from the columns starting at offset. memberLevel keeps the isNull
        // test because getInt would give 0 for NULL, which is a real level. balance is read
        // directly because its column cannot be NULL.
        MineInfo entity = new MineInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accountNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // memberLevel
            cursor.getDouble(offset + 5) // balance
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MineInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Same null handling as the constructor path: a NULL level stays null rather than becoming
        // level 0.
        entity.setMemberLevel(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setBalance(cursor.getDouble(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MineInfo entity, long rowId) {
        // Stores the row id SQLite assigned, so the object can be updated or deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MineInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MineInfo entity) {
        // Needs a non-null entity; a null id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
