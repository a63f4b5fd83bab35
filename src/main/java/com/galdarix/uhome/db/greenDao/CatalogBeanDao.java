package com.galdarix.uhome.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galdarix.uhome.db.greenBean.CatalogBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CATALOG_BEAN".
*/
public class CatalogBeanDao extends AbstractDao<CatalogBean, Long> {

    public static final String TABLENAME = "CATALOG_BEAN";

    /**
     * Properties of entity CatalogBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CatalogId = new Property(1, String.class, "catalogId", false, "CATALOG_ID");
        public final static Property CatalogName = new Property(2, String.class, "catalogName", false, "CATALOG_NAME");
        public final static Property From = new Property(3, String.class, "from", false, "FROM");
    };


    public CatalogBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CatalogBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATALOG_ID\" TEXT," + // 1: catalogId
                "\"CATALOG_NAME\" TEXT," + // 2: catalogName
                "\"FROM\" TEXT);"); // 3: from
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CatalogBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(2, catalogId);
        }
 
        String catalogName = entity.getCatalogName();
        if (catalogName != null) {
            stmt.bindString(3, catalogName);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(4, from);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CatalogBean readEntity(Cursor cursor, int offset) {
        CatalogBean entity = new CatalogBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // catalogId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // catalogName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // from
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CatalogBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatalogId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCatalogName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFrom(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CatalogBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CatalogBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
