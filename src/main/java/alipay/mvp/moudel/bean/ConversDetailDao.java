/*
 * greenDAO mapping between ConversDetail and the CONVERS_DETAIL table. It keeps the same
 * column-order rule: Properties ordinal, table column, cursor offset and bind index minus one name
 * one field. It also serves AliConvers.getConversDetails: _queryAliConvers_ConversDetails returns
 * every row whose ALICONVERS_ID equals a conversation's id, in ascending _id order. It does this
 * through one query that is built once and reused with a new parameter.
 */
package alipay.mvp.moudel.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "CONVERS_DETAIL".
*/
public class ConversDetailDao extends AbstractDao<ConversDetail, Long> {

    public static final String TABLENAME = "CONVERS_DETAIL";

    /**
     * Properties of entity ConversDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * messagetype and voiceTime are primitive ints with NOT NULL columns, so they are always
         * bound and read without a null check.
         */
        public final static Property Messagetype = new Property(1, int.class, "messagetype", false, "MESSAGETYPE");
        public final static Property VoiceTime = new Property(2, int.class, "voiceTime", false, "VOICE_TIME");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Image = new Property(4, String.class, "image", false, "IMAGE");
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
        public final static Property Notification = new Property(6, String.class, "notification", false, "NOTIFICATION");
        /**
         * Aliconvers_id links a message to its conversation's _id and drives the to-many query
         * below. TransferMoney_id is a nullable INTEGER column like it.
         */
        public final static Property Aliconvers_id = new Property(7, Long.class, "aliconvers_id", false, "ALICONVERS_ID");
        public final static Property TransferMoney_id = new Property(8, Long.class, "transferMoney_id", false, "TRANSFER_MONEY_ID");
    }

    /**
     * Null when built with the one-argument constructor; attachEntity then passes null on to each
     * entity.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryAliConvers_ConversDetails and then kept for the DAO's lifetime.
     * It is guarded by the DAO's own monitor.
     */
    private Query<ConversDetail> aliConvers_ConversDetailsQuery;


    public ConversDetailDao(DaoConfig config) {
        super(config);
    }
    
    public ConversDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only on request; without it, creating an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERS_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGETYPE\" INTEGER NOT NULL ," + // 1: messagetype
                "\"VOICE_TIME\" INTEGER NOT NULL ," + // 2: voiceTime
                "\"CONTENT\" TEXT," + // 3: content
                "\"IMAGE\" TEXT," + // 4: image
                "\"TIME\" TEXT," + // 5: time
                "\"NOTIFICATION\" TEXT," + // 6: notification
                "\"ALICONVERS_ID\" INTEGER," + // 7: aliconvers_id
                "\"TRANSFER_MONEY_ID\" INTEGER);"); // 8: transferMoney_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table does nothing instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERS_DETAIL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ConversDetail entity) {
        // Cleared first because the nullable fields below are skipped when null and would
        // otherwise keep a previous entity's binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind index is ordinal plus one, so messagetype, ordinal 1, goes to parameter 2.
        stmt.bindLong(2, entity.getMessagetype());
        stmt.bindLong(3, entity.getVoiceTime());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
 
        String notification = entity.getNotification();
        if (notification != null) {
            stmt.bindString(7, notification);
        }
 
        Long aliconvers_id = entity.getAliconvers_id();
        if (aliconvers_id != null) {
            // A message with no conversation id is stored as NULL. The to-many query never returns
            // it, because NULL never equals a parameter.
            stmt.bindLong(8, aliconvers_id);
        }
 
        Long transferMoney_id = entity.getTransferMoney_id();
        if (transferMoney_id != null) {
            stmt.bindLong(9, transferMoney_id);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConversDetail entity) {
        // Twin of the method above for a raw Android SQLiteStatement; the two must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMessagetype());
        stmt.bindLong(3, entity.getVoiceTime());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
 
        String notification = entity.getNotification();
        if (notification != null) {
            stmt.bindString(7, notification);
        }
 
        Long aliconvers_id = entity.getAliconvers_id();
        if (aliconvers_id != null) {
            stmt.bindLong(8, aliconvers_id);
        }
 
        Long transferMoney_id = entity.getTransferMoney_id();
        if (transferMoney_id != null) {
            stmt.bindLong(9, transferMoney_id);
        }
    }

    @Override
    protected final void attachEntity(ConversDetail entity) {
        super.attachEntity(entity);
        // Passes this DAO's session to the entity after the base class has attached it.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's columns, _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ConversDetail readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and offset is where this entity's columns begin. At
        // offset 0, ALICONVERS_ID is read at 7 and TRANSFER_MONEY_ID at 8.
        ConversDetail entity = new ConversDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // messagetype
            cursor.getInt(offset + 2), // voiceTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // notification
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // aliconvers_id
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // transferMoney_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConversDetail entity, int offset) {
        // In-place refresh using the same layout as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessagetype(cursor.getInt(offset + 1));
        entity.setVoiceTime(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNotification(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAliconvers_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setTransferMoney_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ConversDetail entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the row id, and the returned rowId
        // becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ConversDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ConversDetail entity) {
        // An entity with no id has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "conversDetails" to-many relationship of AliConvers. */
    public List<ConversDetail> _queryAliConvers_ConversDetails(Long aliconvers_id) {
        // The lazy build is synchronized, so two threads resolving relations at once still build
        // and store a single query.
        synchronized (this) {
            if (aliConvers_ConversDetailsQuery == null) {
                QueryBuilder<ConversDetail> queryBuilder = queryBuilder();
                // eq(null) only creates parameter slot 0; the real conversation id is set on each
                // call below.
                queryBuilder.where(Properties.Aliconvers_id.eq(null));
                // T is the table alias greenDAO uses in the generated SELECT, so messages come
                // back in ascending id order.
                queryBuilder.orderRaw("T.'_id' ASC");
                aliConvers_ConversDetailsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy of the query, so setting its parameter
        // does not disturb another thread using the shared query.
        Query<ConversDetail> query = aliConvers_ConversDetailsQuery.forCurrentThread();
        query.setParameter(0, aliconvers_id);
        // Runs the query and loads every match into a list. A conversation id with no messages
        // gives an empty list.
        return query.list();
    }

}
