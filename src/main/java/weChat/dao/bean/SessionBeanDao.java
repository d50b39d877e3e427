/*
 * Maps SessionBean objects to rows of the SESSION_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by the Long "_id" column. Writes go through the two bindValues overloads,
 * which fill statement slots 1 to 9 in the column order that createTable declares and Properties
 * numbers 0 to 8. Reads go through readKey and readEntity, which take cursor columns from a given
 * offset in that same order, so these four places must change together. After an insert,
 * updateKeyAfterInsert copies the row id back into the entity, and attachEntity hands the
 * DaoSession to each entity the base class attaches. _queryConvers_SessionBeen lists rows by
 * CONVERS_ID through one compiled query that every call shares.
 */
package weChat.dao.bean;

import java.util.List;

import alipay.mvp.moudel.bean.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "SESSION_BEAN".
*/
public class SessionBeanDao extends AbstractDao<SessionBean, Long> {

    /**
     * The same name is spelled out again inside the SQL of createTable and dropTable, so a rename
     * has to touch all three places.
     */
    public static final String TABLENAME = "SESSION_BEAN";

    /**
     * Properties of entity SessionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks this as the key, and it maps the field id to column "_id". Each
         * ordinal equals the bindValues slot minus one and the readEntity column offset, for
         * example ordinal 6 is slot 7 and offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
        public final static Property Notic = new Property(5, String.class, "notic", false, "NOTIC");
        /**
         * This column holds the owning conversation's id, which is the column that
         * _queryConvers_SessionBeen filters on.
         */
        public final static Property Convers_id = new Property(6, Long.class, "convers_id", false, "CONVERS_ID");
        public final static Property Transferid = new Property(7, Long.class, "transferid", false, "TRANSFERID");
        public final static Property Red_packetid = new Property(8, Long.class, "red_packetid", false, "RED_PACKETID");
    }

    /**
     * Only the two-argument constructor sets this field; with the one-argument constructor it
     * stays null, and attachEntity passes that null on to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built on first use inside the synchronized block and reused by every later call; callers
     * never use it directly, only through forCurrentThread.
     */
    private Query<SessionBean> convers_SessionBeenQuery;


    public SessionBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SessionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "SESSION_BEAN" (...), so
        // running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. Every other column
        // accepts NULL, which matches the boxed field types.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER," + // 1: type
                "\"CONTENT\" TEXT," + // 2: content
                "\"TIME\" TEXT," + // 3: time
                "\"TEXT\" TEXT," + // 4: text
                "\"NOTIC\" TEXT," + // 5: notic
                "\"CONVERS_ID\" INTEGER," + // 6: convers_id
                "\"TRANSFERID\" INTEGER," + // 7: transferid
                "\"RED_PACKETID\" INTEGER);"); // 8: red_packetid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SessionBean entity) {
        // The statement is reused between entities, so old values are cleared first; a null field
        // then leaves its slot unbound and is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slot 1 is the key; when id is null it stays unbound, and SQLite assigns the next id
            // on insert.
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer is widened to long for binding; readEntity reads it back with getInt.
            stmt.bindLong(2, type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
 
        String notic = entity.getNotic();
        if (notic != null) {
            stmt.bindString(6, notic);
        }
 
        Long convers_id = entity.getConvers_id();
        if (convers_id != null) {
            stmt.bindLong(7, convers_id);
        }
 
        Long transferid = entity.getTransferid();
        if (transferid != null) {
            stmt.bindLong(8, transferid);
        }
 
        Long red_packetid = entity.getRed_packetid();
        if (red_packetid != null) {
            stmt.bindLong(9, red_packetid);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SessionBean entity) {
        // Binds exactly like the DatabaseStatement overload, but for the platform SQLiteStatement;
        // the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
 
        String notic = entity.getNotic();
        if (notic != null) {
            stmt.bindString(6, notic);
        }
 
        Long convers_id = entity.getConvers_id();
        if (convers_id != null) {
            stmt.bindLong(7, convers_id);
        }
 
        Long transferid = entity.getTransferid();
        if (transferid != null) {
            stmt.bindLong(8, transferid);
        }
 
        Long red_packetid = entity.getRed_packetid();
        if (red_packetid != null) {
            stmt.bindLong(9, red_packetid);
        }
    }

    @Override
    protected final void attachEntity(SessionBean entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, giving it the session this DAO was
        // built with.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; a NULL there yields a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SessionBean readEntity(Cursor cursor, int offset) {
        // The isNull checks turn SQL NULL into Java null instead of a number or string. The offset
        // shifts every column, for example with offset 3 the id comes from column 3 and
        // red_packetid from column 11.
        SessionBean entity = new SessionBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // text
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // notic
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // convers_id
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // transferid
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // red_packetid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SessionBean entity, int offset) {
        // Refills an existing instance in place, using the same column order as the constructor
        // form; every field is overwritten, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNotic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setConvers_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setTransferid(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setRed_packetid(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SessionBean entity, long rowId) {
        // Saves the row id SQLite assigned as the key, so an entity inserted with a null id holds
        // its new id afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SessionBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SessionBean entity) {
        // Needs a non-null entity, unlike getKey; a null id means the entity has not been stored
        // yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh entities that already exist.
        return true;
    }
    
    /** Internal query to resolve the "sessionBeen" to-many relationship of Convers. */
    public List<SessionBean> _queryConvers_SessionBeen(Long convers_id) {
        // The lock only keeps two threads from both building the shared query; the list call runs
        // outside it.
        synchronized (this) {
            if (convers_SessionBeenQuery == null) {
                QueryBuilder<SessionBean> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0. The real id is set on every call, so one
                // built query serves any conversation.
                queryBuilder.where(Properties.Convers_id.eq(null));
                // Rows come back in ascending _id order, which under AUTOINCREMENT is the order
                // they were inserted.
                queryBuilder.orderRaw("T.'_id' ASC");
                convers_SessionBeenQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so the parameter set here does not
        // disturb other threads using the cached query.
        Query<SessionBean> query = convers_SessionBeenQuery.forCurrentThread();
        // For example, with convers_id 7 the list holds the rows whose CONVERS_ID is 7, ordered by
        // _id.
        query.setParameter(0, convers_id);
        return query.list();
    }

}
