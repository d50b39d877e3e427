/*
 * Maps Config entities to and from the CONFIG SQLite table for greenDAO. The Properties ordinals,
 * the column order in createTable, the statement bind positions and the cursor offsets all follow
 * one sequence, with id first and isopen last, so a column added or moved must change all four
 * together. Writing goes through bindValues, which turns booleans into 0 or 1 and leaves null
 * strings and a null id unbound. Reading goes through readKey and readEntity, which reverse those
 * rules. After an insert, updateKeyAfterInsert copies the row id back into the entity.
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
 * DAO for table "CONFIG".
*/
public class ConfigDao extends AbstractDao<Config, Long> {

    /**
     * Must match the quoted table name written out literally in createTable and dropTable.
     */
    public static final String TABLENAME = "CONFIG";

    /**
     * Properties of entity Config.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * A Property's first argument is its ordinal, which is also the column's place in
         * createTable and its cursor offset from the row start; the bind position is the ordinal
         * plus one, so IsShowGuide at ordinal 3 binds at 4. Only Id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsUploadShowDialog = new Property(1, boolean.class, "isUploadShowDialog", false, "IS_UPLOAD_SHOW_DIALOG");
        public final static Property IsImageDetailShareShowDialog = new Property(2, boolean.class, "isImageDetailShareShowDialog", false, "IS_IMAGE_DETAIL_SHARE_SHOW_DIALOG");
        public final static Property IsShowGuide = new Property(3, boolean.class, "isShowGuide", false, "IS_SHOW_GUIDE");
        public final static Property IsImageDetailShowGuide = new Property(4, boolean.class, "isImageDetailShowGuide", false, "IS_IMAGE_DETAIL_SHOW_GUIDE");
        /**
         * The three String columns (this one, Phone and PassWord) are nullable; every boolean and
         * int column is declared NOT NULL.
         */
        public final static Property WeChatBg = new Property(5, String.class, "weChatBg", false, "WE_CHAT_BG");
        public final static Property WeChatBgIsDrak = new Property(6, boolean.class, "weChatBgIsDrak", false, "WE_CHAT_BG_IS_DRAK");
        public final static Property WeChatTimeIsBlack = new Property(7, boolean.class, "weChatTimeIsBlack", false, "WE_CHAT_TIME_IS_BLACK");
        public final static Property WeChatTimeIsHH = new Property(8, boolean.class, "weChatTimeIsHH", false, "WE_CHAT_TIME_IS_HH");
        public final static Property Phone = new Property(9, String.class, "phone", false, "PHONE");
        public final static Property PassWord = new Property(10, String.class, "passWord", false, "PASS_WORD");
        public final static Property TextSize = new Property(11, int.class, "textSize", false, "TEXT_SIZE");
        public final static Property Isopen = new Property(12, int.class, "isopen", false, "ISOPEN");
    }


    public ConfigDao(DaoConfig config) {
        super(config);
    }
    
    public ConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "CONFIG", so running it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite treats it as the rowid and assigns a
        // value when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IS_UPLOAD_SHOW_DIALOG\" INTEGER NOT NULL ," + // 1: isUploadShowDialog
                "\"IS_IMAGE_DETAIL_SHARE_SHOW_DIALOG\" INTEGER NOT NULL ," + // 2: isImageDetailShareShowDialog
                "\"IS_SHOW_GUIDE\" INTEGER NOT NULL ," + // 3: isShowGuide
                "\"IS_IMAGE_DETAIL_SHOW_GUIDE\" INTEGER NOT NULL ," + // 4: isImageDetailShowGuide
                "\"WE_CHAT_BG\" TEXT," + // 5: weChatBg
                "\"WE_CHAT_BG_IS_DRAK\" INTEGER NOT NULL ," + // 6: weChatBgIsDrak
                "\"WE_CHAT_TIME_IS_BLACK\" INTEGER NOT NULL ," + // 7: weChatTimeIsBlack
                "\"WE_CHAT_TIME_IS_HH\" INTEGER NOT NULL ," + // 8: weChatTimeIsHH
                "\"PHONE\" TEXT," + // 9: phone
                "\"PASS_WORD\" TEXT," + // 10: passWord
                "\"TEXT_SIZE\" INTEGER NOT NULL ," + // 11: textSize
                "\"ISOPEN\" INTEGER NOT NULL );"); // 12: isopen
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Config entity) {
        // Clearing first matters because the null checks below skip binding; without it, a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert writes NULL into _id and SQLite picks the row
        // id, which updateKeyAfterInsert then stores back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Booleans become 1L for true and 0L for false, matching the != 0 test used when reading.
        stmt.bindLong(2, entity.getIsUploadShowDialog() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsImageDetailShareShowDialog() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsShowGuide() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsImageDetailShowGuide() ? 1L: 0L);
 
        // A null string is skipped rather than bound, which after clearBindings stores SQL NULL;
        // readEntity turns NULL back into null.
        String weChatBg = entity.getWeChatBg();
        if (weChatBg != null) {
            stmt.bindString(6, weChatBg);
        }
        stmt.bindLong(7, entity.getWeChatBgIsDrak() ? 1L: 0L);
        stmt.bindLong(8, entity.getWeChatTimeIsBlack() ? 1L: 0L);
        stmt.bindLong(9, entity.getWeChatTimeIsHH() ? 1L: 0L);
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(10, phone);
        }
 
        String passWord = entity.getPassWord();
        if (passWord != null) {
            stmt.bindString(11, passWord);
        }
        stmt.bindLong(12, entity.getTextSize());
        stmt.bindLong(13, entity.getIsopen());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Config entity) {
        // Same binding as the DatabaseStatement overload above, but for a raw Android
        // SQLiteStatement; a change to one must be made to the other, or the two paths will write
        // different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsUploadShowDialog() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsImageDetailShareShowDialog() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsShowGuide() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsImageDetailShowGuide() ? 1L: 0L);
 
        String weChatBg = entity.getWeChatBg();
        if (weChatBg != null) {
            stmt.bindString(6, weChatBg);
        }
        stmt.bindLong(7, entity.getWeChatBgIsDrak() ? 1L: 0L);
        stmt.bindLong(8, entity.getWeChatTimeIsBlack() ? 1L: 0L);
        stmt.bindLong(9, entity.getWeChatTimeIsHH() ? 1L: 0L);
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(10, phone);
        }
 
        String passWord = entity.getPassWord();
        if (passWord != null) {
            stmt.bindString(11, passWord);
        }
        stmt.bindLong(12, entity.getTextSize());
        stmt.bindLong(13, entity.getIsopen());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of the first CONFIG column in the cursor, so the id comes from
        // column offset, and a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Config readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; with offset 5, for example, isUploadShowDialog is read
        // from column 6 and isopen from column 17. Any non-zero short counts as true.
        Config entity = new Config( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // isUploadShowDialog
            cursor.getShort(offset + 2) != 0, // isImageDetailShareShowDialog
            cursor.getShort(offset + 3) != 0, // isShowGuide
            cursor.getShort(offset + 4) != 0, // isImageDetailShowGuide
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // weChatBg
            cursor.getShort(offset + 6) != 0, // weChatBgIsDrak
            cursor.getShort(offset + 7) != 0, // weChatTimeIsBlack
            cursor.getShort(offset + 8) != 0, // weChatTimeIsHH
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // phone
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // passWord
            cursor.getInt(offset + 11), // textSize
            cursor.getInt(offset + 12) // isopen
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Config entity, int offset) {
        // Fills an existing instance in place with the same per-column rules as the
        // constructor-based readEntity, overwriting every field including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsUploadShowDialog(cursor.getShort(offset + 1) != 0);
        entity.setIsImageDetailShareShowDialog(cursor.getShort(offset + 2) != 0);
        entity.setIsShowGuide(cursor.getShort(offset + 3) != 0);
        entity.setIsImageDetailShowGuide(cursor.getShort(offset + 4) != 0);
        entity.setWeChatBg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWeChatBgIsDrak(cursor.getShort(offset + 6) != 0);
        entity.setWeChatTimeIsBlack(cursor.getShort(offset + 7) != 0);
        entity.setWeChatTimeIsHH(cursor.getShort(offset + 8) != 0);
        entity.setPhone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPassWord(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTextSize(cursor.getInt(offset + 11));
        entity.setIsopen(cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Config entity, long rowId) {
        // Stores the SQLite row id in the entity and returns it as the key, so a Config inserted
        // with a null id comes back holding its assigned id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Config entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Config entity) {
        // False means the entity has no id yet, for example before its first insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports Config as updateable to the base class; updateKeyAfterInsert and the
        // three-argument readEntity above both change existing instances.
        return true;
    }
    
}
