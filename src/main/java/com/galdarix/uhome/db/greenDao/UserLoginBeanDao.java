package com.galdarix.uhome.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galdarix.uhome.db.greenBean.UserLoginBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER_LOGIN_BEAN".
*/
public class UserLoginBeanDao extends AbstractDao<UserLoginBean, Long> {

    public static final String TABLENAME = "USER_LOGIN_BEAN";

    /**
     * Properties of entity UserLoginBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RealName = new Property(1, String.class, "realName", false, "REAL_NAME");
        public final static Property Pwd = new Property(2, String.class, "pwd", false, "PWD");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property AccessToken = new Property(4, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property AccessTokenThird = new Property(5, String.class, "accessTokenThird", false, "ACCESS_TOKEN_THIRD");
        public final static Property AccTypeLogin = new Property(6, String.class, "accTypeLogin", false, "ACC_TYPE_LOGIN");
        public final static Property IdTypeLogin = new Property(7, String.class, "idTypeLogin", false, "ID_TYPE_LOGIN");
        public final static Property AppIdThird = new Property(8, String.class, "appIdThird", false, "APP_ID_THIRD");
        public final static Property IsLogin = new Property(9, Boolean.class, "isLogin", false, "IS_LOGIN");
        public final static Property LastTime = new Property(10, String.class, "lastTime", false, "LAST_TIME");
    };


    public UserLoginBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserLoginBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_LOGIN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REAL_NAME\" TEXT," + // 1: realName
                "\"PWD\" TEXT," + // 2: pwd
                "\"USER_ID\" TEXT," + // 3: userId
                "\"ACCESS_TOKEN\" TEXT," + // 4: accessToken
                "\"ACCESS_TOKEN_THIRD\" TEXT," + // 5: accessTokenThird
                "\"ACC_TYPE_LOGIN\" TEXT," + // 6: accTypeLogin
                "\"ID_TYPE_LOGIN\" TEXT," + // 7: idTypeLogin
                "\"APP_ID_THIRD\" TEXT," + // 8: appIdThird
                "\"IS_LOGIN\" INTEGER," + // 9: isLogin
                "\"LAST_TIME\" TEXT);"); // 10: lastTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_LOGIN_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserLoginBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(2, realName);
        }
 
        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(3, pwd);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(5, accessToken);
        }
 
        String accessTokenThird = entity.getAccessTokenThird();
        if (accessTokenThird != null) {
            stmt.bindString(6, accessTokenThird);
        }
 
        String accTypeLogin = entity.getAccTypeLogin();
        if (accTypeLogin != null) {
            stmt.bindString(7, accTypeLogin);
        }
 
        String idTypeLogin = entity.getIdTypeLogin();
        if (idTypeLogin != null) {
            stmt.bindString(8, idTypeLogin);
        }
 
        String appIdThird = entity.getAppIdThird();
        if (appIdThird != null) {
            stmt.bindString(9, appIdThird);
        }
 
        Boolean isLogin = entity.getIsLogin();
        if (isLogin != null) {
            stmt.bindLong(10, isLogin ? 1L: 0L);
        }
 
        String lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindString(11, lastTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserLoginBean readEntity(Cursor cursor, int offset) {
        UserLoginBean entity = new UserLoginBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // realName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pwd
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // accessToken
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // accessTokenThird
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // accTypeLogin
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // idTypeLogin
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // appIdThird
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isLogin
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // lastTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserLoginBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRealName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPwd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAccessToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccessTokenThird(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAccTypeLogin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdTypeLogin(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAppIdThird(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsLogin(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setLastTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserLoginBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserLoginBean entity) {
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
