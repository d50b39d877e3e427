/*
 * Maps Transfer objects to rows of the TRANSFER table through greenDAO's AbstractDao, keyed by the
 * Long "_id" column. bindValues writes fields into statement slots 1 to 7, and readEntity reads
 * cursor columns from an offset, both in the order that createTable and Properties use, so all of
 * them must change together. The two booleans live in NOT NULL columns as 0 or 1, while the key
 * and the text fields may be NULL. After an insert, updateKeyAfterInsert writes the row id back
 * into the entity.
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
 * DAO for table "TRANSFER".
*/
public class TransferDao extends AbstractDao<Transfer, Long> {

    /**
     * The same name is spelled out again in the SQL of createTable and dropTable, so a rename has
     * to touch all three.
     */
    public static final String TABLENAME = "TRANSFER";

    /**
     * Properties of entity Transfer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key (the true flag) and maps the field id to column "_id". Each ordinal
         * equals the bind slot minus one and the cursor offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SendTime = new Property(1, String.class, "sendTime", false, "SEND_TIME");
        public final static Property OpenTime = new Property(2, String.class, "openTime", false, "OPEN_TIME");
        public final static Property Amount = new Property(3, String.class, "amount", false, "AMOUNT");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        /**
         * The Java type is primitive boolean, so the column is declared NOT NULL and is read
         * without an isNull check.
         */
        public final static Property Open = new Property(5, boolean.class, "open", false, "OPEN");
        public final static Property IsSend = new Property(6, boolean.class, "isSend", false, "IS_SEND");
    }


    public TransferDao(DaoConfig config) {
        super(config);
    }
    
    public TransferDao(DaoConfig config, DaoSession daoSession) {
        // Passes the session only to the base class; this DAO keeps no field for it.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TRANSFER" (...),
        // so it does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is an INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may hand out the
        // highest id again after that row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSFER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SEND_TIME\" TEXT," + // 1: sendTime
                "\"OPEN_TIME\" TEXT," + // 2: openTime
                "\"AMOUNT\" TEXT," + // 3: amount
                "\"CONTENT\" TEXT," + // 4: content
                "\"OPEN\" INTEGER NOT NULL ," + // 5: open
                "\"IS_SEND\" INTEGER NOT NULL );"); // 6: isSend
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSFER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Transfer entity) {
        // The statement is reused, so the previous entity's values are cleared first; a null text
        // field then stays unbound and is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, slot 1 stays unbound and SQLite picks the row id on insert.
            stmt.bindLong(1, id);
        }
 
        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(2, sendTime);
        }
 
        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(3, openTime);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(4, amount);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        // The booleans are always bound, true as 1 and false as 0, because an unbound slot would
        // put NULL into a NOT NULL column and make the insert fail.
        stmt.bindLong(6, entity.getOpen() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsSend() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Transfer entity) {
        // Binds the same way as the DatabaseStatement overload, but for the platform
        // SQLiteStatement; keep the two in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(2, sendTime);
        }
 
        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(3, openTime);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(4, amount);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getOpen() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsSend() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Transfer readEntity(Cursor cursor, int offset) {
        // Any nonzero value in the OPEN and IS_SEND columns reads as true, so a stored 1 gives
        // true and 0 gives false.
        Transfer entity = new Transfer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sendTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // openTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // amount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.getShort(offset + 5) != 0, // open
            cursor.getShort(offset + 6) != 0 // isSend
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Transfer entity, int offset) {
        // Overwrites every field of the given instance in place, reading the same columns as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSendTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpenTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAmount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOpen(cursor.getShort(offset + 5) != 0);
        entity.setIsSend(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Transfer entity, long rowId) {
        // Saves the row id SQLite assigned, so an entity inserted with a null id has its id set
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Transfer entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Transfer entity) {
        // Needs a non-null entity; a null id means the transfer has not been stored yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh stored entities.
        return true;
    }
    
}
