package com.galdarix.uhome.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galdarix.uhome.db.greenBean.ChoiceBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CHOICE_BEAN".
*/
public class ChoiceBeanDao extends AbstractDao<ChoiceBean, Long> {

    public static final String TABLENAME = "CHOICE_BEAN";

    /**
     * Properties of entity ChoiceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActivityId = new Property(1, String.class, "activityId", false, "ACTIVITY_ID");
        public final static Property ActivityType = new Property(2, String.class, "activityType", false, "ACTIVITY_TYPE");
        public final static Property ActivityName = new Property(3, String.class, "activityName", false, "ACTIVITY_NAME");
        public final static Property ActivityDesc = new Property(4, String.class, "activityDesc", false, "ACTIVITY_DESC");
        public final static Property ActivityStartTime = new Property(5, String.class, "activityStartTime", false, "ACTIVITY_START_TIME");
        public final static Property ActivityEndTime = new Property(6, String.class, "activityEndTime", false, "ACTIVITY_END_TIME");
        public final static Property ActivityImage = new Property(7, String.class, "activityImage", false, "ACTIVITY_IMAGE");
        public final static Property ActivityUrl = new Property(8, String.class, "activityUrl", false, "ACTIVITY_URL");
    };


    public ChoiceBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ChoiceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHOICE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTIVITY_ID\" TEXT," + // 1: activityId
                "\"ACTIVITY_TYPE\" TEXT," + // 2: activityType
                "\"ACTIVITY_NAME\" TEXT," + // 3: activityName
                "\"ACTIVITY_DESC\" TEXT," + // 4: activityDesc
                "\"ACTIVITY_START_TIME\" TEXT," + // 5: activityStartTime
                "\"ACTIVITY_END_TIME\" TEXT," + // 6: activityEndTime
                "\"ACTIVITY_IMAGE\" TEXT," + // 7: activityImage
                "\"ACTIVITY_URL\" TEXT);"); // 8: activityUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHOICE_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ChoiceBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(2, activityId);
        }
 
        String activityType = entity.getActivityType();
        if (activityType != null) {
            stmt.bindString(3, activityType);
        }
 
        String activityName = entity.getActivityName();
        if (activityName != null) {
            stmt.bindString(4, activityName);
        }
 
        String activityDesc = entity.getActivityDesc();
        if (activityDesc != null) {
            stmt.bindString(5, activityDesc);
        }
 
        String activityStartTime = entity.getActivityStartTime();
        if (activityStartTime != null) {
            stmt.bindString(6, activityStartTime);
        }
 
        String activityEndTime = entity.getActivityEndTime();
        if (activityEndTime != null) {
            stmt.bindString(7, activityEndTime);
        }
 
        String activityImage = entity.getActivityImage();
        if (activityImage != null) {
            stmt.bindString(8, activityImage);
        }
 
        String activityUrl = entity.getActivityUrl();
        if (activityUrl != null) {
            stmt.bindString(9, activityUrl);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChoiceBean readEntity(Cursor cursor, int offset) {
        ChoiceBean entity = new ChoiceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // activityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // activityType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // activityName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // activityDesc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // activityStartTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // activityEndTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // activityImage
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // activityUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChoiceBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActivityType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActivityName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setActivityDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActivityStartTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setActivityEndTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setActivityImage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setActivityUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ChoiceBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChoiceBean entity) {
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
