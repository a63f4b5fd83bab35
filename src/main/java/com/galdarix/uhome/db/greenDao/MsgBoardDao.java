package com.galdarix.uhome.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galdarix.uhome.db.greenBean.MsgBoard;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "MSG_BOARD".
*/
public class MsgBoardDao extends AbstractDao<MsgBoard, Long> {

    public static final String TABLENAME = "MSG_BOARD";

    /**
     * Properties of entity MsgBoard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property DeviceId = new Property(3, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Time = new Property(4, Long.class, "time", false, "TIME");
        public final static Property MsgContent = new Property(5, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property File = new Property(6, String.class, "file", false, "FILE");
        public final static Property MsgType = new Property(7, Integer.class, "msgType", false, "MSG_TYPE");
        public final static Property Source = new Property(8, Integer.class, "source", false, "SOURCE");
        public final static Property Status = new Property(9, Integer.class, "status", false, "STATUS");
        public final static Property Duration = new Property(10, Integer.class, "duration", false, "DURATION");
        public final static Property VedioPic = new Property(11, String.class, "vedioPic", false, "VEDIO_PIC");
        public final static Property IsShow = new Property(12, Boolean.class, "isShow", false, "IS_SHOW");
        public final static Property IsSelect = new Property(13, Boolean.class, "isSelect", false, "IS_SELECT");
    };


    public MsgBoardDao(DaoConfig config) {
        super(config);
    }
    
    public MsgBoardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_BOARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_ID\" TEXT," + // 1: msgId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"DEVICE_ID\" TEXT," + // 3: deviceId
                "\"TIME\" INTEGER," + // 4: time
                "\"MSG_CONTENT\" TEXT," + // 5: msgContent
                "\"FILE\" TEXT," + // 6: file
                "\"MSG_TYPE\" INTEGER," + // 7: msgType
                "\"SOURCE\" INTEGER," + // 8: source
                "\"STATUS\" INTEGER," + // 9: status
                "\"DURATION\" INTEGER," + // 10: duration
                "\"VEDIO_PIC\" TEXT," + // 11: vedioPic
                "\"IS_SHOW\" INTEGER," + // 12: isShow
                "\"IS_SELECT\" INTEGER);"); // 13: isSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_BOARD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MsgBoard entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(4, deviceId);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }
 
        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(6, msgContent);
        }
 
        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(7, file);
        }
 
        Integer msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindLong(8, msgType);
        }
 
        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(9, source);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(11, duration);
        }
 
        String vedioPic = entity.getVedioPic();
        if (vedioPic != null) {
            stmt.bindString(12, vedioPic);
        }
 
        Boolean isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindLong(13, isShow ? 1L: 0L);
        }
 
        Boolean isSelect = entity.getIsSelect();
        if (isSelect != null) {
            stmt.bindLong(14, isSelect ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MsgBoard readEntity(Cursor cursor, int offset) {
        MsgBoard entity = new MsgBoard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msgContent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // file
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // msgType
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // source
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // duration
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // vedioPic
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // isShow
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0 // isSelect
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MsgBoard entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setMsgContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsgType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSource(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDuration(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setVedioPic(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsShow(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setIsSelect(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MsgBoard entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MsgBoard entity) {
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
