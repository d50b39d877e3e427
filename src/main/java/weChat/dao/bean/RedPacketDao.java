/*
 * Maps RedPacket entities to and from the RED_PACKET table through greenDAO. Properties gives each
 * field's column index and name, and createTable and dropTable manage the schema. The bindValues
 * pair writes fields to statement positions 1 to 5, and the readEntity pair reads them from cursor
 * offsets 0 to 4. SessionBean.getRedPacket loads entities through this DAO's load with a
 * red_packetid key.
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
 * DAO for table "RED_PACKET".
*/
public class RedPacketDao extends AbstractDao<RedPacket, Long> {

    public static final String TABLENAME = "RED_PACKET";

    /**
     * Properties of entity RedPacket.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Index 0 is the key in _id. time, amount and content are nullable TEXT columns, and open
         * is a NOT NULL INTEGER column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Amount = new Property(2, String.class, "amount", false, "AMOUNT");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Open = new Property(4, boolean.class, "open", false, "OPEN");
    }


    public RedPacketDao(DaoConfig config) {
        super(config);
    }
    
    public RedPacketDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running the CREATE on an existing table has no effect.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id here has no AUTOINCREMENT, so SQLite may reuse the id of a deleted row that held the
        // highest id.
        db.execSQL("CREATE TABLE " + constraint + "\"RED_PACKET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"AMOUNT\" TEXT," + // 2: amount
                "\"CONTENT\" TEXT," + // 3: content
                "\"OPEN\" INTEGER NOT NULL );"); // 4: open
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RED_PACKET\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RedPacket entity) {
        // Null strings below are left unbound. Clearing first makes them NULL rather than values
        // carried over from the last use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, and SQLite assigns the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(3, amount);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        // open is always bound, as 1 or 0, matching the NOT NULL column.
        stmt.bindLong(5, entity.getOpen() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RedPacket entity) {
        // Makes the same bindings as the DatabaseStatement variant, for Android's own statement
        // type. Keep the two identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(3, amount);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getOpen() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the row's offset, returning null for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RedPacket readEntity(Cursor cursor, int offset) {
        // Field k is read at offset + k. open at offset + 4 becomes true for any nonzero value.
        RedPacket entity = new RedPacket( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // amount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getShort(offset + 4) != 0 // open
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RedPacket entity, int offset) {
        // Overwrites all fields of the passed instance from the row, in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAmount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOpen(cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RedPacket entity, long rowId) {
        // Sets the entity's id to the rowid from the insert, so a later getRedPacket load with
        // that key finds the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RedPacket entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RedPacket entity) {
        // True once the packet has an id, whether it was set by hand or after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
