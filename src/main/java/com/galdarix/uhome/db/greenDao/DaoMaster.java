package com.galdarix.uhome.db.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        AlarmBeanDao.createTable(db, ifNotExists);
        MyAudioBeanDao.createTable(db, ifNotExists);
        CountDownBeanDao.createTable(db, ifNotExists);
        UserProfileBeanDao.createTable(db, ifNotExists);
        UserBaseBeanDao.createTable(db, ifNotExists);
        UserLoginBeanDao.createTable(db, ifNotExists);
        MessagBoardBeanDao.createTable(db, ifNotExists);
        ChoiceBeanDao.createTable(db, ifNotExists);
        MessageBeanDao.createTable(db, ifNotExists);
        FoodBeanDao.createTable(db, ifNotExists);
        RecipeBeanDao.createTable(db, ifNotExists);
        StepBeanDao.createTable(db, ifNotExists);
        ShicaiBeanDao.createTable(db, ifNotExists);
        CookBookBeanDao.createTable(db, ifNotExists);
        FoodTypeBeanDao.createTable(db, ifNotExists);
        CatalogBeanDao.createTable(db, ifNotExists);
        CatalogFoodBeanDao.createTable(db, ifNotExists);
        BannerBeanDao.createTable(db, ifNotExists);
        DiaryBeanDao.createTable(db, ifNotExists);
        MsgBoardDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        AlarmBeanDao.dropTable(db, ifExists);
        MyAudioBeanDao.dropTable(db, ifExists);
        CountDownBeanDao.dropTable(db, ifExists);
        UserProfileBeanDao.dropTable(db, ifExists);
        UserBaseBeanDao.dropTable(db, ifExists);
        UserLoginBeanDao.dropTable(db, ifExists);
        MessagBoardBeanDao.dropTable(db, ifExists);
        ChoiceBeanDao.dropTable(db, ifExists);
        MessageBeanDao.dropTable(db, ifExists);
        FoodBeanDao.dropTable(db, ifExists);
        RecipeBeanDao.dropTable(db, ifExists);
        StepBeanDao.dropTable(db, ifExists);
        ShicaiBeanDao.dropTable(db, ifExists);
        CookBookBeanDao.dropTable(db, ifExists);
        FoodTypeBeanDao.dropTable(db, ifExists);
        CatalogBeanDao.dropTable(db, ifExists);
        CatalogFoodBeanDao.dropTable(db, ifExists);
        BannerBeanDao.dropTable(db, ifExists);
        DiaryBeanDao.dropTable(db, ifExists);
        MsgBoardDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AlarmBeanDao.class);
        registerDaoClass(MyAudioBeanDao.class);
        registerDaoClass(CountDownBeanDao.class);
        registerDaoClass(UserProfileBeanDao.class);
        registerDaoClass(UserBaseBeanDao.class);
        registerDaoClass(UserLoginBeanDao.class);
        registerDaoClass(MessagBoardBeanDao.class);
        registerDaoClass(ChoiceBeanDao.class);
        registerDaoClass(MessageBeanDao.class);
        registerDaoClass(FoodBeanDao.class);
        registerDaoClass(RecipeBeanDao.class);
        registerDaoClass(StepBeanDao.class);
        registerDaoClass(ShicaiBeanDao.class);
        registerDaoClass(CookBookBeanDao.class);
        registerDaoClass(FoodTypeBeanDao.class);
        registerDaoClass(CatalogBeanDao.class);
        registerDaoClass(CatalogFoodBeanDao.class);
        registerDaoClass(BannerBeanDao.class);
        registerDaoClass(DiaryBeanDao.class);
        registerDaoClass(MsgBoardDao.class);
    }
    
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}

