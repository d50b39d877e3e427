/*
 * Maps Galleryclass objects to a SQLite table whose only column is an autoincrementing _id, so
 * greenDAO's AbstractDao can store and load them. greenDAO fills insert and update statements
 * through bindValues, builds objects from cursor rows through readEntity and readKey, and passes
 * the new row id to updateKeyAfterInsert after an insert. Property ordinal 0, bind index 1 and
 * cursor column offset + 0 all name the same _id column, and these three numbers must change
 * together.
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
 * DAO for table "GALLERYCLASS".
*/
public class GalleryclassDao extends AbstractDao<Galleryclass, Long> {

    public static final String TABLENAME = "GALLERYCLASS";

    /**
     * Properties of entity Galleryclass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the column's position in a row, and true marks it as the primary key,
         * stored under the SQLite name _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public GalleryclassDao(DaoConfig config) {
        super(config);
    }
    
    public GalleryclassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GALLERYCLASS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GALLERYCLASS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Galleryclass entity) {
        // greenDAO reuses statements between entities, so old bindings are cleared first. An
        // entity with a null id then leaves parameter 1 as NULL, and SQLite assigns the next id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Galleryclass entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Galleryclass readEntity(Cursor cursor, int offset) {
        Galleryclass entity = new Galleryclass( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Galleryclass entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Galleryclass entity, long rowId) {
        // Writes the SQLite row id back into the entity, so a freshly inserted entity now has a
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Galleryclass entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Galleryclass entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
