/*
 * Defines the schema of the app's common SQLite database and keeps existing installs in step with
 * it. SQLiteOpenHelper calls onCreate when the database has no schema yet, and it builds all
 * sixteen tables from the CREATE_* strings. It calls onUpgrade when the stored version is lower
 * than VESTION. onUpgrade runs a chain of separate version checks, so a database at an older
 * version reaches the same set of columns a fresh install gets. Changing a table therefore means
 * editing its CREATE string, raising VESTION and adding a matching upgrade step.
 */
package com.welrerio.haier.refrigerator.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CommDBHelper extends SQLiteOpenHelper {
	public static final String DB_DBNAME = "Common.db";
	/**
	 * Passed to SQLiteOpenHelper as the schema version; raising it is what makes onUpgrade run for
	 * existing databases, with oldVersion set to the stored value.
	 */
	public static final int VESTION = 16;
	public static final String SCENE_LIST_TABLE_NAME = "scene_list_table";
	public static final String SCENE_TITLE_TABLE_NAME = "scene_title_table";
	public static final String MAGAZINE_LIST_TABLE_NAME = "magazine_list_table";
	public static final String FOOD_BANK_TABLE_NAME = "food_bank_table";
	public static final String FOOD_BANK_TYPE_TABLE_NAME = "food_bank_type_table";
	public static final String MY_FOOD_BANK_TABLE_NAME = "my_food_bank_table";
	public static final String CITY_TABLE_NAME = "city_table";
	public static final String ACCOUNT_TABLE_NAME = "account_table";
	public static final String DEVICE_TABLE_NAME = "device_table";
	public static final String USER_PROFILE_TABLE_NAME = "user_profile_table";
	public static final String MSG_TABLE_NAME = "msg_table";
	public static final String HEALTH_USER_TABLE_NAME = "health_user_table";
	public static final String MSG_CONFIG_TABLE_NAME = "msg_config_table";
	public static final String TIZHI_RESULT_TABLE_NAME = "tizhi_result_table";
	
	private static String DISEASE_TABLE_NAME = "disease";

	private static String TIZHI_TABLE_NAME = "tizhi_test_table";
	/**
	 * 场景标题数据库创建
	 */
	public static final String CREATE_TABLE_SCENE_TITLE = "CREATE TABLE "+ SCENE_TITLE_TABLE_NAME + "(_id integer primary key autoincrement,"
			+ "section_title text ,"
			+ "section_title_type text)";
	 
	/**
	 * 场景数据库创建
	 */
	public static final String CREATE_TABLE_SCENE_LIST = "CREATE TABLE "+ SCENE_LIST_TABLE_NAME 
			+ "(_id integer primary key autoincrement,"
			+ "s_title_id text ,"  
			+ "s_id text ,"
			+ "s_title text ,"
			+ "s_des text ," 
			+ "s_type text ,"
			+ "s_title_img text ," 
			+ "s_background_img text " + ")";
	
	
	/**
	 * 杂志数据库创建
	 */
	public static final String CREATE_TABLE_MAGAZINE_LIST = "CREATE TABLE "+ MAGAZINE_LIST_TABLE_NAME +"(_id integer primary key autoincrement,"
			+ "m_title text ,"
			+ "m_url text " + " )";
	
	/**
	 * 体质测试题目数据库创建 
	 */
	public static final String CREATE_TABLE_TIZHI_TEST = "CREATE TABLE "+ TIZHI_TABLE_NAME 
			+ "(_id integer primary key autoincrement,"
			+ "t_id text ,"
			+ "t_sex text ,"
			+ "t_options text ,"
			+ "t_title text ,"
			+ "t_des text " + " )";
	 
	
	/**
	 * 体质测试结果数据库创建 
	 */
	public static final String CREATE_TABLE_TIZHI_TEST_RESULT = "CREATE TABLE "+ TIZHI_RESULT_TABLE_NAME 
			+ "(_id integer primary key autoincrement,"
			+ "t_id text ,"
			+ "t_name text ,"
			+ "t_result text " + " )";
	
	
	//疾病表
	public static final String CREATE_TABLE_DISEASE = "CREATE TABLE " + DISEASE_TABLE_NAME + "(disease_id text,disease_name text)";
	
	/**
	 * foodId is UNIQUE, so inserting a second row with the same foodId fails unless the insert
	 * names a conflict policy; _id remains the row's own key.
	 */
	public static final String CREATE_TABLE_FOOD_BANK = "CREATE TABLE "
			+ FOOD_BANK_TABLE_NAME
			+ "(_id integer primary key autoincrement,"
			+ "foodId integer UNIQUE,"
			+ "name text,"
			+ "otherName text,"
			+ "baseInfo text,"
			+ "origin text,"
			+ "foodStory text,"
			+ "nutrientInfo text,"
			+ "chineseMedicine text," + "cooking text,"
			+ "tabu text," + "pickMethod text," + "suitBody text," + "typeId int"
			+ ")";
	//我的食品数据库创建
	public static final String CREATE_TABLE_MY_FOOD_BANK = "CREATE TABLE "
			+ MY_FOOD_BANK_TABLE_NAME
			+
			"(_id integer primary key autoincrement," +
			
			"foodId integer UNIQUE,"+ 
			"typeId integer," +
			"createTime text," +
			"shelfLife text,"
			+ "expireTime long"+ 
			 ")";
	//食品类别数据库创建
	public static final String CREATE_TABLE_FOOD_BANK_TYPE = "CREATE TABLE "
			+ FOOD_BANK_TYPE_TABLE_NAME + "(_id integer primary key autoincrement,"
			+ "typeId integer UNIQUE,"+ "name text,"+ "shelfLife text)";
	
	public static final String CREATE_TABLE_CITY = "CREATE TABLE " + CITY_TABLE_NAME + "(_id integer primary key autoincrement,"
			+ "cityId integer UNIQUE," + "nameEN text," + "nameCN text)";
	
	/**
	 * userName is UNIQUE, so there is one row per account name; accessToken, userId, logon,
	 * sdToken, coSessionId and appName reach older databases through onUpgrade.
	 */
	public static final String CREATE_TABLE_ACCOUNT = "CREATE TABLE " + ACCOUNT_TABLE_NAME + "(_id integer primary key autoincrement,"
			+ "userName text UNIQUE," + "passwd text,"+ "accessToken text,userNameType integer,userId text,logon integer,"
			+ "lastTime text,sdToken text,coSessionId text,appName text)";
	
	
	public static final String CREATE_USER_PROFILE = "CREATE TABLE " + USER_PROFILE_TABLE_NAME + " (userName text primary key ,"+
														           "nickName text ,"+
														           "city text,"+
														           "sex text,"+
														           "userHeight text,"+
														           "userWeight text,"+
														           "headLmge text,"+
														           "headLarge text, "+
														           "headIcon text, "+ 
														           "birthday text )";
	
	/**
	 * The UNIQUE constraint keeps one row per userName in the device table.
	 */
	public static final String CREATE_TABLE_DEVICE = "CREATE TABLE " + DEVICE_TABLE_NAME + "(_id integer primary key autoincrement,"
			+ "userName text UNIQUE," + "mac text,"+ "name text,"+ "typeid text,smartLinkVersion text,ip text,xml text,"
			+ "eprotocolver text,isonline text,versionmyself text,versiondevfile text,hardwarever text,platformver text)";

	/**
	 * msgid is UNIQUE, so a message whose id is already stored cannot be inserted as a new row.
	 */
	public static final String CREATE_TABLE_MSG = "CREATE TABLE " + MSG_TABLE_NAME + "(_id integer primary key autoincrement,"
			+ "msgid text UNIQUE,"+ "title text,"+ "body text,"
			+ "date text,errorCode text,advise text,type text,unread integer,isForce integer,object text,timestamp integer)";

	public static final String CREATE_TABLE_MSG_CONFIG = "CREATE TABLE " + MSG_CONFIG_TABLE_NAME
			+ "(_id integer primary key autoincrement,"
			+ "userName text UNIQUE,maxMessageId text,pageIndex text)";
	
	/**
	 * Unlike most tables here, this one has no _id column, and uid is only NOT NULL, not unique,
	 * so two rows may share a uid; rows inserted without gender, status or isSelected get 0, 1 and
	 * 0.
	 */
	public static final String CREATE_TABLE_HEALTH_USER = 
			"CREATE TABLE " + HEALTH_USER_TABLE_NAME + "(" + 
			"uid text not null," +
			"name text,"+
			"gender int default 0,"+
			"birthday text,province text,city text,"+
			"tizhi text,disease text,status int default 1,test_time int ,portrait text," +
			"head_blob BLOB,"+
			"isSelected int default 0,test_detail text)"
		;
	
	
	/**
	 * The file name comes from the caller, not from DB_DBNAME; the null argument selects the
	 * default cursor factory.
	 */
	public CommDBHelper(Context context, String name) {
		super(context, name, null, VESTION);
	}

	/**
	 * Runs only for a database with no schema yet; none of these statements refers to another
	 * table, so the schema does not require this order.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		//创建食品数据库
		db.execSQL(CREATE_TABLE_FOOD_BANK_TYPE);
		db.execSQL(CREATE_TABLE_FOOD_BANK);
		db.execSQL(CREATE_TABLE_MY_FOOD_BANK);
		db.execSQL(CREATE_TABLE_CITY);
		db.execSQL(CREATE_TABLE_ACCOUNT);
		db.execSQL(CREATE_USER_PROFILE);
		db.execSQL(CREATE_TABLE_DEVICE);
		db.execSQL(CREATE_TABLE_MSG);
		db.execSQL(CREATE_TABLE_MSG_CONFIG);
		db.execSQL(CREATE_TABLE_HEALTH_USER);
		db.execSQL(CREATE_TABLE_DISEASE);
		db.execSQL(CREATE_TABLE_SCENE_TITLE);
		db.execSQL(CREATE_TABLE_SCENE_LIST);
		db.execSQL(CREATE_TABLE_TIZHI_TEST);
		db.execSQL(CREATE_TABLE_MAGAZINE_LIST);
		db.execSQL(CREATE_TABLE_TIZHI_TEST_RESULT);
	}

	/**
	 * The checks are separate ifs, not else-ifs, so every step newer than oldVersion runs in
	 * ascending order; from version 12, for example, the blocks for below 13, 14, 15 and 16 run
	 * and the rest are skipped. newVersion is not read.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgraded device tables end up with the same columns as CREATE_TABLE_DEVICE but in a
		// different order (xml comes before typeid here), so code reading this table should go by
		// column names, not positions.
		if (oldVersion < 3) {
			db.execSQL("alter table account_table add accessToken text");
			// These two tables are created with their version 3 columns; the later blocks add the
			// rest.
			db.execSQL("CREATE TABLE " + DEVICE_TABLE_NAME + "(_id integer primary key autoincrement,"
					+ "userName text UNIQUE," + "mac text,"+ "name text,"+ "xml text)");
			// The steps for versions 7 and 9 append the remaining message columns after unread,
			// not where CREATE_TABLE_MSG places them.
			db.execSQL("CREATE TABLE " + MSG_TABLE_NAME + "(_id integer primary key autoincrement,"
					+ "msgid text UNIQUE,"+ "title text,"+ "body text,"
					+ "date text,type text,unread integer)");
		}
		if (oldVersion < 4) {
			db.execSQL("alter table account_table add userId text");
		}
		if (oldVersion < 5) {
			db.execSQL("alter table device_table add typeid text");
		}
		if (oldVersion < 6) {
			db.execSQL("alter table device_table add smartLinkVersion text");
			db.execSQL("alter table device_table add ip text");
		}
		if (oldVersion < 7) {
			db.execSQL("alter table msg_table add errorCode text");
			db.execSQL("alter table msg_table add advise text");
		}
		
		if (oldVersion < 8) {
			db.execSQL("alter table device_table add eprotocolver text");
			db.execSQL("alter table device_table add isonline text");
			db.execSQL("alter table device_table add versionmyself text");
			db.execSQL("alter table device_table add versiondevfile text");
			db.execSQL("alter table device_table add hardwarever text");
			db.execSQL("alter table device_table add platformver text");
		}
		if (oldVersion < 9) {
			db.execSQL("alter table msg_table add isForce INTEGER");
			db.execSQL("alter table msg_table add object text");
			db.execSQL("alter table msg_table add timestamp INTEGER");
		}
		if (oldVersion < 10) {
			// Reuses the current CREATE string, so a later column added both to
			// CREATE_TABLE_MSG_CONFIG and to a new ALTER step would break an upgrade from version
			// 9: this block would already create the column and the ALTER would fail on a
			// duplicate name. The same holds for the tables created from CREATE strings in the
			// blocks below.
			db.execSQL(CREATE_TABLE_MSG_CONFIG);
		}
		if (oldVersion < 11) {
			db.execSQL("alter table account_table add logon integer");
		}
		if (oldVersion < 12) {
			db.execSQL(CREATE_TABLE_HEALTH_USER);
			db.execSQL(CREATE_TABLE_DISEASE);
		}
		if (oldVersion < 13) {
			db.execSQL(CREATE_TABLE_SCENE_TITLE);
			db.execSQL(CREATE_TABLE_SCENE_LIST);
			db.execSQL(CREATE_TABLE_TIZHI_TEST);
			db.execSQL(CREATE_TABLE_MAGAZINE_LIST);
		}
		if (oldVersion < 14) {
			db.execSQL(CREATE_TABLE_TIZHI_TEST_RESULT);
		}
		if(oldVersion < 15){
			// The column goes last in an upgraded table, which matches where
			// CREATE_TABLE_MY_FOOD_BANK places it.
			db.execSQL("alter table my_food_bank_table add expireTime long");
		}
		if (oldVersion < 16) {
			db.execSQL("alter table account_table add sdToken text");
			db.execSQL("alter table account_table add coSessionId text");
			db.execSQL("alter table account_table add appName text");
			// The profile table first appears at this version, so it is created from the current
			// string; the three account columns match the end of CREATE_TABLE_ACCOUNT.
			db.execSQL(CREATE_USER_PROFILE);
		}
	}

}
