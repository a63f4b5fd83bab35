package com.galdarix.uhome.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galdarix.uhome.db.greenBean.FoodBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "FOOD_BEAN".
*/
public class FoodBeanDao extends AbstractDao<FoodBean, Long> {

    public static final String TABLENAME = "FOOD_BEAN";

    /**
     * Properties of entity FoodBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FoodId = new Property(1, String.class, "foodId", false, "FOOD_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property CreateTime = new Property(3, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property DateOfProduct = new Property(4, Long.class, "dateOfProduct", false, "DATE_OF_PRODUCT");
        public final static Property ShelfLife = new Property(5, Integer.class, "shelfLife", false, "SHELF_LIFE");
        public final static Property ImgUrl = new Property(6, String.class, "imgUrl", false, "IMG_URL");
        public final static Property Location = new Property(7, Integer.class, "location", false, "LOCATION");
        public final static Property Mac = new Property(8, String.class, "mac", false, "MAC");
        public final static Property Choose = new Property(9, String.class, "choose", false, "CHOOSE");
        public final static Property IsRfid = new Property(10, Boolean.class, "isRfid", false, "IS_RFID");
        public final static Property CatalogId = new Property(11, Integer.class, "catalogId", false, "CATALOG_ID");
        public final static Property CatalogName = new Property(12, String.class, "catalogName", false, "CATALOG_NAME");
    };


    public FoodBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FoodBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOOD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FOOD_ID\" TEXT," + // 1: foodId
                "\"NAME\" TEXT," + // 2: name
                "\"CREATE_TIME\" INTEGER," + // 3: createTime
                "\"DATE_OF_PRODUCT\" INTEGER," + // 4: dateOfProduct
                "\"SHELF_LIFE\" INTEGER," + // 5: shelfLife
                "\"IMG_URL\" TEXT," + // 6: imgUrl
                "\"LOCATION\" INTEGER," + // 7: location
                "\"MAC\" TEXT," + // 8: mac
                "\"CHOOSE\" TEXT," + // 9: choose
                "\"IS_RFID\" INTEGER," + // 10: isRfid
                "\"CATALOG_ID\" INTEGER," + // 11: catalogId
                "\"CATALOG_NAME\" TEXT);"); // 12: catalogName
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FoodBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String foodId = entity.getFoodId();
        if (foodId != null) {
            stmt.bindString(2, foodId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
 
        Long dateOfProduct = entity.getDateOfProduct();
        if (dateOfProduct != null) {
            stmt.bindLong(5, dateOfProduct);
        }
 
        Integer shelfLife = entity.getShelfLife();
        if (shelfLife != null) {
            stmt.bindLong(6, shelfLife);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(7, imgUrl);
        }
 
        Integer location = entity.getLocation();
        if (location != null) {
            stmt.bindLong(8, location);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(9, mac);
        }
 
        String choose = entity.getChoose();
        if (choose != null) {
            stmt.bindString(10, choose);
        }
 
        Boolean isRfid = entity.getIsRfid();
        if (isRfid != null) {
            stmt.bindLong(11, isRfid ? 1L: 0L);
        }
 
        Integer catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindLong(12, catalogId);
        }
 
        String catalogName = entity.getCatalogName();
        if (catalogName != null) {
            stmt.bindString(13, catalogName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FoodBean readEntity(Cursor cursor, int offset) {
        FoodBean entity = new FoodBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // foodId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // createTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // dateOfProduct
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // shelfLife
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imgUrl
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // location
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mac
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // choose
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // isRfid
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // catalogId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // catalogName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FoodBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFoodId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDateOfProduct(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setShelfLife(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setImgUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLocation(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMac(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChoose(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsRfid(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setCatalogId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCatalogName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FoodBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FoodBean entity) {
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
