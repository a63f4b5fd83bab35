package com.galdarix.uhome.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galdarix.uhome.db.greenBean.RecipeBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "RECIPE_BEAN".
*/
public class RecipeBeanDao extends AbstractDao<RecipeBean, Long> {

    public static final String TABLENAME = "RECIPE_BEAN";

    /**
     * Properties of entity RecipeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecipeId = new Property(1, String.class, "recipeId", false, "RECIPE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property DescImgUrl = new Property(4, String.class, "descImgUrl", false, "DESC_IMG_URL");
        public final static Property DougouUrl = new Property(5, String.class, "dougouUrl", false, "DOUGOU_URL");
        public final static Property IsCollAlready = new Property(6, String.class, "isCollAlready", false, "IS_COLL_ALREADY");
        public final static Property UserId = new Property(7, String.class, "userId", false, "USER_ID");
    };


    public RecipeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RecipeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECIPE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECIPE_ID\" TEXT," + // 1: recipeId
                "\"NAME\" TEXT," + // 2: name
                "\"DESC\" TEXT," + // 3: desc
                "\"DESC_IMG_URL\" TEXT," + // 4: descImgUrl
                "\"DOUGOU_URL\" TEXT," + // 5: dougouUrl
                "\"IS_COLL_ALREADY\" TEXT," + // 6: isCollAlready
                "\"USER_ID\" TEXT);"); // 7: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECIPE_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, RecipeBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String recipeId = entity.getRecipeId();
        if (recipeId != null) {
            stmt.bindString(2, recipeId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        String descImgUrl = entity.getDescImgUrl();
        if (descImgUrl != null) {
            stmt.bindString(5, descImgUrl);
        }
 
        String dougouUrl = entity.getDougouUrl();
        if (dougouUrl != null) {
            stmt.bindString(6, dougouUrl);
        }
 
        String isCollAlready = entity.getIsCollAlready();
        if (isCollAlready != null) {
            stmt.bindString(7, isCollAlready);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RecipeBean readEntity(Cursor cursor, int offset) {
        RecipeBean entity = new RecipeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recipeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // descImgUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dougouUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isCollAlready
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecipeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecipeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDougouUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsCollAlready(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RecipeBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RecipeBean entity) {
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
