/*
 * Maps Convers entities to and from the CONVERS table through greenDAO. Properties gives each
 * field its column index and name, and createTable and dropTable manage the schema. The two
 * bindValues variants write an entity's fields into a statement in column order, and the two
 * readEntity methods turn a cursor row back into an entity. The Properties indexes, the CREATE
 * column order, the bind positions (index plus one) and the cursor offsets must all agree.
 * Entities passing through attachEntity get this DAO's session, so Convers can resolve its session
 * list.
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
 * DAO for table "CONVERS".
*/
public class ConversDao extends AbstractDao<Convers, Long> {

    public static final String TABLENAME = "CONVERS";

    /**
     * Properties of entity Convers.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Index 0 is the key, stored in the _id column. The int and boolean properties map to NOT
         * NULL INTEGER columns, and the strings map to nullable TEXT columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property Unread = new Property(5, int.class, "unread", false, "UNREAD");
        public final static Property IsTop = new Property(6, boolean.class, "isTop", false, "IS_TOP");
        public final static Property IsShow = new Property(7, boolean.class, "isShow", false, "IS_SHOW");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * so attachEntity hands entities a null session and they stay detached.
     */
    private DaoSession daoSession;


    public ConversDao(DaoConfig config) {
        super(config);
    }
    
    public ConversDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "CONVERS", so
        // running it on an existing schema does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id stops SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"CONTENT\" TEXT," + // 3: content
                "\"TIME\" TEXT," + // 4: time
                "\"UNREAD\" INTEGER NOT NULL ," + // 5: unread
                "\"IS_TOP\" INTEGER NOT NULL ," + // 6: isTop
                "\"IS_SHOW\" INTEGER NOT NULL );"); // 7: isShow
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Convers entity) {
        // The statement can be reused, so it must be cleared first. A null field below is skipped,
        // and without the clear it would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so the column gets NULL and SQLite assigns a new rowid on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        // Each bind position is the Properties index plus one: unread has index 5 and binds to
        // position 6.
        stmt.bindLong(6, entity.getUnread());
        // Booleans are stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(7, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsShow() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Convers entity) {
        // Makes the same bindings as the DatabaseStatement variant, for Android's own statement
        // type. Change both together when a column changes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        stmt.bindLong(6, entity.getUnread());
        stmt.bindLong(7, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsShow() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(Convers entity) {
        // Runs the base attach first, then hands the entity this DAO's session so that
        // getSessionBeen can query.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at the row's offset. A NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Convers readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so field k is read at
        // offset + k; for example, unread is read at offset + 5.
        Convers entity = new Convers( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
            cursor.getInt(offset + 5), // unread
            cursor.getShort(offset + 6) != 0, // isTop
            cursor.getShort(offset + 7) != 0 // isShow
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Convers entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor path. The instance's cached session list is left as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnread(cursor.getInt(offset + 5));
        entity.setIsTop(cursor.getShort(offset + 6) != 0);
        entity.setIsShow(cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Convers entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so getId returns it after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Convers entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Convers entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
