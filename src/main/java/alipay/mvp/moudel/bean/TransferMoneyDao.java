/*
 * Maps TransferMoney objects to the TRANSFER_MONEY table for greenDAO. It creates the schema,
 * binds fields for insert and update, rebuilds entities from cursor rows and writes the inserted
 * id back. The boolean isSend is stored as INTEGER 1 or 0, and any nonzero value reads back as
 * true. Properties ordinals, the CREATE column order, the bind indexes (ordinal plus one) and the
 * cursor offsets must agree, so a new column changes all four.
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
 * DAO for table "TRANSFER_MONEY".
*/
public class TransferMoneyDao extends AbstractDao<TransferMoney, Long> {

    public static final String TABLENAME = "TRANSFER_MONEY";

    /**
     * Properties of entity TransferMoney.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals give column positions 0 to 6 in a cursor row; bind indexes are these plus one,
         * so isSend at ordinal 3 binds at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Instruction = new Property(1, String.class, "instruction", false, "INSTRUCTION");
        public final static Property Account = new Property(2, String.class, "account", false, "ACCOUNT");
        /**
         * SQLite has no boolean type, so this primitive boolean lives in an INTEGER NOT NULL
         * column.
         */
        public final static Property IsSend = new Property(3, boolean.class, "isSend", false, "IS_SEND");
        public final static Property PayType = new Property(4, String.class, "payType", false, "PAY_TYPE");
        public final static Property Classification = new Property(5, String.class, "classification", false, "CLASSIFICATION");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
    }


    public TransferMoneyDao(DaoConfig config) {
        super(config);
    }
    
    public TransferMoneyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps ids from being reused after deletes. An id once handed out, such as
        // the one the transfer screen stores in a ConversDetail, never points at a later transfer.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSFER_MONEY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSTRUCTION\" TEXT," + // 1: instruction
                "\"ACCOUNT\" TEXT," + // 2: account
                "\"IS_SEND\" INTEGER NOT NULL ," + // 3: isSend
                "\"PAY_TYPE\" TEXT," + // 4: payType
                "\"CLASSIFICATION\" TEXT," + // 5: classification
                "\"TIME\" TEXT);"); // 6: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSFER_MONEY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TransferMoney entity) {
        // Clearing first drops values bound for a previous row; every nullable text field left
        // null is then stored as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String instruction = entity.getInstruction();
        if (instruction != null) {
            stmt.bindString(2, instruction);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
        // Always bound with no null check: true is stored as 1 and false as 0.
        stmt.bindLong(4, entity.getIsSend() ? 1L: 0L);
 
        String payType = entity.getPayType();
        if (payType != null) {
            stmt.bindString(5, payType);
        }
 
        String classification = entity.getClassification();
        if (classification != null) {
            stmt.bindString(6, classification);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TransferMoney entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; the two
        // must stay alike.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String instruction = entity.getInstruction();
        if (instruction != null) {
            stmt.bindString(2, instruction);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
        stmt.bindLong(4, entity.getIsSend() ? 1L: 0L);
 
        String payType = entity.getPayType();
        if (payType != null) {
            stmt.bindString(5, payType);
        }
 
        String classification = entity.getClassification();
        if (classification != null) {
            stmt.bindString(6, classification);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key reads as null, not as the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TransferMoney readEntity(Cursor cursor, int offset) {
        // Builds the entity from columns starting at offset. Text columns are null-checked, while
        // isSend is true for any nonzero value: 1 gives true, 0 gives false.
        TransferMoney entity = new TransferMoney( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // instruction
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // account
            cursor.getShort(offset + 3) != 0, // isSend
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // payType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // classification
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TransferMoney entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInstruction(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getShort with != 0 reverses the 1/0 encoding used when binding; the NOT NULL column
        // means no isNull test is needed.
        entity.setIsSend(cursor.getShort(offset + 3) != 0);
        entity.setPayType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClassification(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TransferMoney entity, long rowId) {
        // Puts the assigned row id into the entity; the transfer screen instead takes the same id
        // from insert's return value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TransferMoney entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TransferMoney entity) {
        // Needs a non-null entity; a null id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing TransferMoney rows through this
        // DAO.
        return true;
    }
    
}
