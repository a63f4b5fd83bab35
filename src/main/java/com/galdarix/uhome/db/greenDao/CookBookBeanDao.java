package com.galdarix.uhome.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galdarix.uhome.db.greenBean.CookBookBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "COOK_BOOK_BEAN".
*/
public class CookBookBeanDao extends AbstractDao<CookBookBean, Long> {

    public static final String TABLENAME = "COOK_BOOK_BEAN";

    /**
     * Properties of entity CookBookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cookbook_id = new Property(1, String.class, "cookbook_id", false, "COOKBOOK_ID");
        public final static Property Cookbook_name = new Property(2, String.class, "cookbook_name", false, "COOKBOOK_NAME");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property View_count = new Property(4, String.class, "view_count", false, "VIEW_COUNT");
        public final static Property User_id = new Property(5, String.class, "user_id", false, "USER_ID");
        public final static Property Cookbook_image = new Property(6, String.class, "cookbook_image", false, "COOKBOOK_IMAGE");
        public final static Property Have_video = new Property(7, Integer.class, "have_video", false, "HAVE_VIDEO");
    };


    public CookBookBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CookBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COOK_BOOK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COOKBOOK_ID\" TEXT," + // 1: cookbook_id
                "\"COOKBOOK_NAME\" TEXT," + // 2: cookbook_name
                "\"DESC\" TEXT," + // 3: desc
                "\"VIEW_COUNT\" TEXT," + // 4: view_count
                "\"USER_ID\" TEXT," + // 5: user_id
                "\"COOKBOOK_IMAGE\" TEXT," + // 6: cookbook_image
                "\"HAVE_VIDEO\" INTEGER);"); // 7: have_video
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COOK_BOOK_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CookBookBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cookbook_id = entity.getCookbook_id();
        if (cookbook_id != null) {
            stmt.bindString(2, cookbook_id);
        }
 
        String cookbook_name = entity.getCookbook_name();
        if (cookbook_name != null) {
            stmt.bindString(3, cookbook_name);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        String view_count = entity.getView_count();
        if (view_count != null) {
            stmt.bindString(5, view_count);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(6, user_id);
        }
 
        String cookbook_image = entity.getCookbook_image();
        if (cookbook_image != null) {
            stmt.bindString(7, cookbook_image);
        }
 
        Integer have_video = entity.getHave_video();
        if (have_video != null) {
            stmt.bindLong(8, have_video);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CookBookBean readEntity(Cursor cursor, int offset) {
        CookBookBean entity = new CookBookBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cookbook_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cookbook_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // view_count
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // user_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cookbook_image
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // have_video
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CookBookBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCookbook_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCookbook_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setView_count(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCookbook_image(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHave_video(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CookBookBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CookBookBean entity) {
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
