/*
 * greenDAO mapping between AliConvers and the ALI_CONVERS table. bindValues writes an entity into
 * an insert or update statement, and readEntity builds or refreshes one from a cursor row.
 * updateKeyAfterInsert stores the new row id. Every part shares one column order: Properties
 * ordinal, table column, cursor offset and bind index minus one all name the same field. A column
 * change must touch each of them.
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
 * DAO for table "ALI_CONVERS".
*/
public class AliConversDao extends AbstractDao<AliConvers, Long> {

    public static final String TABLENAME = "ALI_CONVERS";

    /**
     * Properties of entity AliConvers.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id is the primary key, and it maps to the column _id; the other properties map to
         * upper-case column names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Firend_id = new Property(1, Long.class, "firend_id", false, "FIREND_ID");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property NotRead = new Property(3, Integer.class, "notRead", false, "NOT_READ");
        public final static Property SubTitle = new Property(4, String.class, "subTitle", false, "SUB_TITLE");
    }

    /**
     * Null when built with the one-argument constructor. attachEntity then gives entities a null
     * session, so their relation getters throw DaoException.
     */
    private DaoSession daoSession;


    public AliConversDao(DaoConfig config) {
        super(config);
    }
    
    public AliConversDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running this on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALI_CONVERS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FIREND_ID\" INTEGER," + // 1: firend_id
                "\"TIME\" TEXT," + // 2: time
                "\"NOT_READ\" INTEGER," + // 3: notRead
                "\"SUB_TITLE\" TEXT);"); // 4: subTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALI_CONVERS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AliConvers entity) {
        // A reused statement keeps its bindings until they are cleared. Because null fields are
        // skipped below, clearing first makes them bind as SQL NULL rather than a previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so the AUTOINCREMENT key assigns one on insert.
            stmt.bindLong(1, id);
        }
 
        Long firend_id = entity.getFirend_id();
        if (firend_id != null) {
            stmt.bindLong(2, firend_id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        Integer notRead = entity.getNotRead();
        if (notRead != null) {
            // The Integer is widened to long to fit the INTEGER column.
            stmt.bindLong(4, notRead);
        }
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(5, subTitle);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AliConvers entity) {
        // Same bindings for a raw Android SQLiteStatement; both methods must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long firend_id = entity.getFirend_id();
        if (firend_id != null) {
            stmt.bindLong(2, firend_id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        Integer notRead = entity.getNotRead();
        if (notRead != null) {
            stmt.bindLong(4, notRead);
        }
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(5, subTitle);
        }
    }

    @Override
    protected final void attachEntity(AliConvers entity) {
        super.attachEntity(entity);
        // Giving the entity this session lets getFirend and getConversDetails load their relations
        // later.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AliConvers readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. offset is where this entity's columns begin in the row,
        // so at offset 0 _id is read at 0 and SUB_TITLE at 4.
        AliConvers entity = new AliConvers( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // firend_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // notRead
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // subTitle
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AliConvers entity, int offset) {
        // Refreshes an existing instance in place, using the same column layout.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFirend_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNotRead(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSubTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AliConvers entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the row id, and the insert's rowId
        // becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AliConvers entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AliConvers entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
