package com.galdarix.uhome.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galdarix.uhome.db.greenBean.MessageBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_BEAN".
*/
public class MessageBeanDao extends AbstractDao<MessageBean, Long> {

    public static final String TABLENAME = "MESSAGE_BEAN";

    /**
     * Properties of entity MessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgSubjectId = new Property(1, String.class, "msgSubjectId", false, "MSG_SUBJECT_ID");
        public final static Property MsgParentReplyId = new Property(2, String.class, "msgParentReplyId", false, "MSG_PARENT_REPLY_ID");
        public final static Property MsgReplyId = new Property(3, String.class, "msgReplyId", false, "MSG_REPLY_ID");
        public final static Property MsgTitle = new Property(4, String.class, "msgTitle", false, "MSG_TITLE");
        public final static Property MsgContent = new Property(5, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property MsgTime = new Property(6, String.class, "msgTime", false, "MSG_TIME");
        public final static Property MsgReceiverUserId = new Property(7, String.class, "msgReceiverUserId", false, "MSG_RECEIVER_USER_ID");
        public final static Property MsgReceiverNickName = new Property(8, String.class, "msgReceiverNickName", false, "MSG_RECEIVER_NICK_NAME");
        public final static Property MsgReceiverUserPhoto = new Property(9, String.class, "msgReceiverUserPhoto", false, "MSG_RECEIVER_USER_PHOTO");
        public final static Property MsgType = new Property(10, String.class, "msgType", false, "MSG_TYPE");
        public final static Property MsgSenderUserId = new Property(11, String.class, "msgSenderUserId", false, "MSG_SENDER_USER_ID");
        public final static Property MsgSenderNickName = new Property(12, String.class, "msgSenderNickName", false, "MSG_SENDER_NICK_NAME");
        public final static Property MsgSenderUserPhoto = new Property(13, String.class, "msgSenderUserPhoto", false, "MSG_SENDER_USER_PHOTO");
        public final static Property ReadStatus = new Property(14, Integer.class, "readStatus", false, "READ_STATUS");
        public final static Property MsgUserId = new Property(15, String.class, "msgUserId", false, "MSG_USER_ID");
    };


    public MessageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_SUBJECT_ID\" TEXT," + // 1: msgSubjectId
                "\"MSG_PARENT_REPLY_ID\" TEXT," + // 2: msgParentReplyId
                "\"MSG_REPLY_ID\" TEXT," + // 3: msgReplyId
                "\"MSG_TITLE\" TEXT," + // 4: msgTitle
                "\"MSG_CONTENT\" TEXT," + // 5: msgContent
                "\"MSG_TIME\" TEXT," + // 6: msgTime
                "\"MSG_RECEIVER_USER_ID\" TEXT," + // 7: msgReceiverUserId
                "\"MSG_RECEIVER_NICK_NAME\" TEXT," + // 8: msgReceiverNickName
                "\"MSG_RECEIVER_USER_PHOTO\" TEXT," + // 9: msgReceiverUserPhoto
                "\"MSG_TYPE\" TEXT," + // 10: msgType
                "\"MSG_SENDER_USER_ID\" TEXT," + // 11: msgSenderUserId
                "\"MSG_SENDER_NICK_NAME\" TEXT," + // 12: msgSenderNickName
                "\"MSG_SENDER_USER_PHOTO\" TEXT," + // 13: msgSenderUserPhoto
                "\"READ_STATUS\" INTEGER," + // 14: readStatus
                "\"MSG_USER_ID\" TEXT);"); // 15: msgUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MessageBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msgSubjectId = entity.getMsgSubjectId();
        if (msgSubjectId != null) {
            stmt.bindString(2, msgSubjectId);
        }
 
        String msgParentReplyId = entity.getMsgParentReplyId();
        if (msgParentReplyId != null) {
            stmt.bindString(3, msgParentReplyId);
        }
 
        String msgReplyId = entity.getMsgReplyId();
        if (msgReplyId != null) {
            stmt.bindString(4, msgReplyId);
        }
 
        String msgTitle = entity.getMsgTitle();
        if (msgTitle != null) {
            stmt.bindString(5, msgTitle);
        }
 
        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(6, msgContent);
        }
 
        String msgTime = entity.getMsgTime();
        if (msgTime != null) {
            stmt.bindString(7, msgTime);
        }
 
        String msgReceiverUserId = entity.getMsgReceiverUserId();
        if (msgReceiverUserId != null) {
            stmt.bindString(8, msgReceiverUserId);
        }
 
        String msgReceiverNickName = entity.getMsgReceiverNickName();
        if (msgReceiverNickName != null) {
            stmt.bindString(9, msgReceiverNickName);
        }
 
        String msgReceiverUserPhoto = entity.getMsgReceiverUserPhoto();
        if (msgReceiverUserPhoto != null) {
            stmt.bindString(10, msgReceiverUserPhoto);
        }
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(11, msgType);
        }
 
        String msgSenderUserId = entity.getMsgSenderUserId();
        if (msgSenderUserId != null) {
            stmt.bindString(12, msgSenderUserId);
        }
 
        String msgSenderNickName = entity.getMsgSenderNickName();
        if (msgSenderNickName != null) {
            stmt.bindString(13, msgSenderNickName);
        }
 
        String msgSenderUserPhoto = entity.getMsgSenderUserPhoto();
        if (msgSenderUserPhoto != null) {
            stmt.bindString(14, msgSenderUserPhoto);
        }
 
        Integer readStatus = entity.getReadStatus();
        if (readStatus != null) {
            stmt.bindLong(15, readStatus);
        }
 
        String msgUserId = entity.getMsgUserId();
        if (msgUserId != null) {
            stmt.bindString(16, msgUserId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MessageBean readEntity(Cursor cursor, int offset) {
        MessageBean entity = new MessageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgSubjectId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgParentReplyId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgReplyId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msgContent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // msgTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // msgReceiverUserId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // msgReceiverNickName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // msgReceiverUserPhoto
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // msgType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // msgSenderUserId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // msgSenderNickName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // msgSenderUserPhoto
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // readStatus
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // msgUserId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgSubjectId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgParentReplyId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgReplyId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsgContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsgTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsgReceiverUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMsgReceiverNickName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMsgReceiverUserPhoto(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMsgType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMsgSenderUserId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMsgSenderNickName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMsgSenderUserPhoto(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReadStatus(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setMsgUserId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MessageBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MessageBean entity) {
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
