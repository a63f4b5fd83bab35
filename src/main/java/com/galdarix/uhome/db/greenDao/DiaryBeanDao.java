/*
 * Maps DiaryBean objects to rows of the DIARY_BEAN table, which has an auto-increment key and
 * three text columns. Properties fixes each column's ordinal and name, and that order is shared by
 * createTable, by bindValues, where the bind position is ordinal plus one, and by both readEntity
 * methods, where the cursor column is offset plus ordinal. After an insert the generated row id is
 * written back into the entity as its key.
 */
package com.galdarix.uhome.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galdarix.uhome.db.greenBean.DiaryBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DIARY_BEAN".
*/
public class DiaryBeanDao extends AbstractDao<DiaryBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DIARY_BEAN";

    /**
     * Properties of entity DiaryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must follow the column order in createTable; Id is the only primary-key
         * property and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Aid = new Property(1, String.class, "aid", false, "AID");
        public final static Property DiaryImage = new Property(2, String.class, "diaryImage", false, "DIARY_IMAGE");
        public final static Property DiaryTitle = new Property(3, String.class, "diaryTitle", false, "DIARY_TITLE");
    };


    public DiaryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DiaryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "DIARY_BEAN" (...),
        // so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DIARY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AID\" TEXT," + // 1: aid
                "\"DIARY_IMAGE\" TEXT," + // 2: diaryImage
                "\"DIARY_TITLE\" TEXT);"); // 3: diaryTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIARY_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DiaryBean entity) {
        // Clearing is needed because null fields below are skipped rather than bound, so without
        // it a reused statement would still carry the previous entity's values in those positions.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 as NULL, so SQLite assigns the next key and
        // updateKeyAfterInsert copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String aid = entity.getAid();
        if (aid != null) {
            stmt.bindString(2, aid);
        }
 
        String diaryImage = entity.getDiaryImage();
        if (diaryImage != null) {
            stmt.bindString(3, diaryImage);
        }
 
        String diaryTitle = entity.getDiaryTitle();
        if (diaryTitle != null) {
            stmt.bindString(4, diaryTitle);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; with offset 0 the key is
        // column 0, and with offset 5 it is column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DiaryBean readEntity(Cursor cursor, int offset) {
        // Each column is null-checked first so a SQL NULL becomes a Java null instead of whatever
        // getLong or getString would give for it.
        DiaryBean entity = new DiaryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // aid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // diaryImage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // diaryTitle
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DiaryBean entity, int offset) {
        // Refills an existing instance in place with the same column order, rather than creating a
        // new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDiaryImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDiaryTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DiaryBean entity, long rowId) {
        // Stores the row id from the insert as the entity's id and returns it as the key, so the
        // entity and the DAO agree on its key right after insertion.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DiaryBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true because DiaryBean has setters that readEntity and updateKeyAfterInsert use
        // to change an existing instance.
        return true;
    }
    
}
