package com.galdarix.uhome.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galdarix.uhome.db.greenBean.CatalogFoodBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CATALOG_FOOD_BEAN".
*/
public class CatalogFoodBeanDao extends AbstractDao<CatalogFoodBean, Long> {

    public static final String TABLENAME = "CATALOG_FOOD_BEAN";

    /**
     * Properties of entity CatalogFoodBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Catalogid = new Property(1, Integer.class, "catalogid", false, "CATALOGID");
        public final static Property Fooid = new Property(2, String.class, "fooid", false, "FOOID");
        public final static Property Imgurl = new Property(3, String.class, "imgurl", false, "IMGURL");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(5, String.class, "pinyin", false, "PINYIN");
        public final static Property Shelflife = new Property(6, String.class, "shelflife", false, "SHELFLIFE");
        public final static Property From = new Property(7, String.class, "from", false, "FROM");
        public final static Property Choose = new Property(8, Boolean.class, "choose", false, "CHOOSE");
        public final static Property Alias = new Property(9, String.class, "alias", false, "ALIAS");
        public final static Property AvoidUser = new Property(10, String.class, "avoidUser", false, "AVOID_USER");
        public final static Property Element = new Property(11, String.class, "element", false, "ELEMENT");
        public final static Property FitUser = new Property(12, String.class, "fitUser", false, "FIT_USER");
        public final static Property HeatHot = new Property(13, Integer.class, "heatHot", false, "HEAT_HOT");
        public final static Property Introducte = new Property(14, String.class, "introducte", false, "INTRODUCTE");
        public final static Property IsCollection = new Property(15, String.class, "isCollection", false, "IS_COLLECTION");
        public final static Property IsVaild = new Property(16, Integer.class, "isVaild", false, "IS_VAILD");
        public final static Property Overdue = new Property(17, String.class, "overdue", false, "OVERDUE");
        public final static Property RelativeFood = new Property(18, String.class, "relativeFood", false, "RELATIVE_FOOD");
        public final static Property StoreArea = new Property(19, String.class, "storeArea", false, "STORE_AREA");
        public final static Property StoreC = new Property(20, String.class, "storeC", false, "STORE_C");
        public final static Property TogetherFood = new Property(21, String.class, "togetherFood", false, "TOGETHER_FOOD");
        public final static Property UpdateDate = new Property(22, String.class, "updateDate", false, "UPDATE_DATE");
    };


    public CatalogFoodBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CatalogFoodBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_FOOD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATALOGID\" INTEGER," + // 1: catalogid
                "\"FOOID\" TEXT," + // 2: fooid
                "\"IMGURL\" TEXT," + // 3: imgurl
                "\"NAME\" TEXT," + // 4: name
                "\"PINYIN\" TEXT," + // 5: pinyin
                "\"SHELFLIFE\" TEXT," + // 6: shelflife
                "\"FROM\" TEXT," + // 7: from
                "\"CHOOSE\" INTEGER," + // 8: choose
                "\"ALIAS\" TEXT," + // 9: alias
                "\"AVOID_USER\" TEXT," + // 10: avoidUser
                "\"ELEMENT\" TEXT," + // 11: element
                "\"FIT_USER\" TEXT," + // 12: fitUser
                "\"HEAT_HOT\" INTEGER," + // 13: heatHot
                "\"INTRODUCTE\" TEXT," + // 14: introducte
                "\"IS_COLLECTION\" TEXT," + // 15: isCollection
                "\"IS_VAILD\" INTEGER," + // 16: isVaild
                "\"OVERDUE\" TEXT," + // 17: overdue
                "\"RELATIVE_FOOD\" TEXT," + // 18: relativeFood
                "\"STORE_AREA\" TEXT," + // 19: storeArea
                "\"STORE_C\" TEXT," + // 20: storeC
                "\"TOGETHER_FOOD\" TEXT," + // 21: togetherFood
                "\"UPDATE_DATE\" TEXT);"); // 22: updateDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_FOOD_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CatalogFoodBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer catalogid = entity.getCatalogid();
        if (catalogid != null) {
            stmt.bindLong(2, catalogid);
        }
 
        String fooid = entity.getFooid();
        if (fooid != null) {
            stmt.bindString(3, fooid);
        }
 
        String imgurl = entity.getImgurl();
        if (imgurl != null) {
            stmt.bindString(4, imgurl);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
 
        String shelflife = entity.getShelflife();
        if (shelflife != null) {
            stmt.bindString(7, shelflife);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(8, from);
        }
 
        Boolean choose = entity.getChoose();
        if (choose != null) {
            stmt.bindLong(9, choose ? 1L: 0L);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(10, alias);
        }
 
        String avoidUser = entity.getAvoidUser();
        if (avoidUser != null) {
            stmt.bindString(11, avoidUser);
        }
 
        String element = entity.getElement();
        if (element != null) {
            stmt.bindString(12, element);
        }
 
        String fitUser = entity.getFitUser();
        if (fitUser != null) {
            stmt.bindString(13, fitUser);
        }
 
        Integer heatHot = entity.getHeatHot();
        if (heatHot != null) {
            stmt.bindLong(14, heatHot);
        }
 
        String introducte = entity.getIntroducte();
        if (introducte != null) {
            stmt.bindString(15, introducte);
        }
 
        String isCollection = entity.getIsCollection();
        if (isCollection != null) {
            stmt.bindString(16, isCollection);
        }
 
        Integer isVaild = entity.getIsVaild();
        if (isVaild != null) {
            stmt.bindLong(17, isVaild);
        }
 
        String overdue = entity.getOverdue();
        if (overdue != null) {
            stmt.bindString(18, overdue);
        }
 
        String relativeFood = entity.getRelativeFood();
        if (relativeFood != null) {
            stmt.bindString(19, relativeFood);
        }
 
        String storeArea = entity.getStoreArea();
        if (storeArea != null) {
            stmt.bindString(20, storeArea);
        }
 
        String storeC = entity.getStoreC();
        if (storeC != null) {
            stmt.bindString(21, storeC);
        }
 
        String togetherFood = entity.getTogetherFood();
        if (togetherFood != null) {
            stmt.bindString(22, togetherFood);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(23, updateDate);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CatalogFoodBean readEntity(Cursor cursor, int offset) {
        CatalogFoodBean entity = new CatalogFoodBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // catalogid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fooid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgurl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pinyin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shelflife
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // from
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // choose
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // alias
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // avoidUser
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // element
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fitUser
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // heatHot
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // introducte
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // isCollection
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // isVaild
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // overdue
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // relativeFood
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // storeArea
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // storeC
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // togetherFood
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // updateDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CatalogFoodBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatalogid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFooid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgurl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPinyin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShelflife(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFrom(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChoose(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setAlias(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAvoidUser(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setElement(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFitUser(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHeatHot(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIntroducte(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsCollection(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsVaild(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setOverdue(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRelativeFood(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStoreArea(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setStoreC(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTogetherFood(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUpdateDate(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CatalogFoodBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CatalogFoodBean entity) {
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
