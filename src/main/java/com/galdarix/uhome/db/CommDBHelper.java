/*
 * Defines and versions the schema of a shared SQLite database holding food banks, cities,
 * accounts, user profiles, bound devices, messages, health-center users, scenes, constitution
 * tests and magazines. For a new file, SQLiteOpenHelper calls onCreate, which runs each CREATE
 * string. For a file stored at a version below VESTION, it calls onUpgrade, which runs every
 * version block above the old number in ascending order. Both paths share the CREATE strings. A
 * change to one of those strings therefore needs a matching block in onUpgrade for files that
 * already exist.
 */
package com.galdarix.uhome.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CommDBHelper extends SQLiteOpenHelper {

	/**
	 * Schema version handed to SQLiteOpenHelper. Raising it makes the helper call onUpgrade for
	 * files stored at a lower number, so each increase needs a new oldVersion < N block for its
	 * changes. A file stored at a higher number goes to onDowngrade, which this class does not
	 * override and which throws by default.
	 */
	public static final int VESTION = 16;
	public static final String DB_DBNAME = "Common.db";
	public static final String FOOD_BANK_TABLE_NAME = "food_bank_table";
	public static final String FOOD_BANK_TYPE_TABLE_NAME = "food_bank_type_table";
	public static final String MY_FOOD_BANK_TABLE_NAME = "my_food_bank_table";// 我的菜库
	public static final String CITY_TABLE_NAME = "city_table";
	public static final String ACCOUNT_TABLE_NAME = "account_table";
	public static final String USER_PROFILE_TABLE_NAME = "user_profile_table";
	public static final String DEVICE_TABLE_NAME = "device_table";
	public static final String MSG_TABLE_NAME = "msg_table";
	public static final String MSG_CONFIG_TABLE_NAME = "msg_config_table";// 消息配置表
	public static final String HEALTH_USER_TABLE_NAME = "health_user_table";// 健康中心所属用户
	/**
	 * Unlike the other table names, these two are private and not final. The CREATE strings built
	 * from them are therefore assembled at class initialization, and they sit above those strings
	 * so their values are set before the concatenation runs.
	 */
	private static String DISEASE_TABLE_NAME = "disease";// 疾病表
	private static String TIZHI_TABLE_NAME = "tizhi_test_table";// 体质测试表
	public static final String SCENE_TITLE_TABLE_NAME = "scene_title_table";
	public static final String SCENE_LIST_TABLE_NAME = "scene_list_table";
	public static final String MAGAZINE_LIST_TABLE_NAME = "magazine_list_table";
	public static final String TIZHI_RESULT_TABLE_NAME = "tizhi_result_table";

	// 食品库
	public static final String CREATE_TABLE_FOOD_BANK_TYPE =
			"CREATE TABLE " + FOOD_BANK_TYPE_TABLE_NAME +
					"(_id integer primary key autoincrement,"
					+ "typeId integer UNIQUE,"
					+ "name text,"
					+ "shelfLife text)";

	/**
	 * foodId is UNIQUE, so SQLite rejects a second row with the same foodId unless the insert
	 * names a conflict strategy. typeId is not declared as a foreign key to food_bank_type_table,
	 * so nothing enforces that link.
	 */
	public static final String CREATE_TABLE_FOOD_BANK =
			"CREATE TABLE " + FOOD_BANK_TABLE_NAME +
					"(_id integer primary key autoincrement,"
					+ "foodId integer UNIQUE,"
					+ "name text,"
					+ "otherName text,"
					+ "baseInfo text,"
					+ "origin text,"
					+ "foodStory text,"
					+ "nutrientInfo text,"
					+ "chineseMedicine text,"
					+ "cooking text,"
					+ "tabu text,"
					+ "pickMethod text,"
					+ "suitBody text,"
					+ "typeId int)";

	/**
	 * expireTime is declared as long. That type name contains none of the keywords that map to
	 * integer, text, blob or real, so SQLite gives the column numeric affinity. New files get it
	 * here; older files get it from the version 15 block.
	 */
	public static final String CREATE_TABLE_MY_FOOD_BANK =
			"CREATE TABLE " + MY_FOOD_BANK_TABLE_NAME +
					"(_id integer primary key autoincrement,"
					+ "foodId integer UNIQUE,"
					+ "typeId integer,"
					+ "createTime text,"
					+ "shelfLife text,"
					+ "expireTime long)";

	public static final String CREATE_TABLE_CITY =
			"CREATE TABLE " + CITY_TABLE_NAME +
					"(_id integer primary key autoincrement,"
					+ "cityId integer UNIQUE,"
					+ "nameEN text,"
					+ "nameCN text)";
	/**
	 * Files created before the matching version get some of these columns from onUpgrade:
	 * accessToken in block 3, userId in block 4, logon in block 11, and sdToken, coSessionId and
	 * appName in block 16.
	 */
	public static final String CREATE_TABLE_ACCOUNT =
			"CREATE TABLE " + ACCOUNT_TABLE_NAME +
					"(_id integer primary key autoincrement,"
					+ "userName text UNIQUE,"
					+ "passwd text,"
					+ "accessToken text,"
					+ "userNameType integer,"
					+ "userId text,"
					+ "logon integer,"
					+ "lastTime text,"
					+ "sdToken text,"
					+ "coSessionId text,"
					+ "appName text)";

	/**
	 * Keyed by userName text rather than an autoincrement _id, so there is one row per user name.
	 * Older files get this table from the version 16 block.
	 */
	public static final String CREATE_USER_PROFILE =
			"CREATE TABLE " + USER_PROFILE_TABLE_NAME + " ("
					+ "userName text primary key ,"
					+ "nickName text ,"
					+ "city text,"
					+ "sex text,"
					+ "userHeight text,"
					+ "userWeight text,"
					+ "headLmge text,"
					+ "headLarge text, "
					+ "headIcon text, "
					+ "birthday text )";

	/**
	 * The version 3 block creates this table only up to xml, and blocks 5, 6 and 8 append the
	 * rest. In an upgraded file xml therefore comes before typeid, unlike a fresh one, so columns
	 * must be read by name, not position.
	 */
	public static final String CREATE_TABLE_DEVICE =
			"CREATE TABLE " + DEVICE_TABLE_NAME +
					"(_id integer primary key autoincrement,"
					+ "userName text UNIQUE,"
					+ "mac text,"
					+ "name text,"
					+ "typeid text,"
					+ "smartLinkVersion text,"
					+ "ip text,"
					+ "xml text,"
					+ "eprotocolver text,"
					+ "isonline text,"
					+ "versionmyself text,"
					+ "versiondevfile text,"
					+ "hardwarever text,"
					+ "platformver text)";

	/**
	 * Upgraded files get errorCode and advise from block 7 and isForce, object and timestamp from
	 * block 9, all placed after unread. Column positions thus differ from a fresh file, and reads
	 * should go by column name.
	 */
	public static final String CREATE_TABLE_MSG =
			"CREATE TABLE " + MSG_TABLE_NAME +
					"(_id integer primary key autoincrement,"
					+ "msgid text UNIQUE,"
					+ "title text,"
					+ "body text,"
					+ "date text,"
					+ "errorCode text,"
					+ "advise text,"
					+ "type text,"
					+ "unread integer,"
					+ "isForce integer,"
					+ "object text,"
					+ "timestamp integer)";

	/**
	 * Holds one row per userName. Older files get it from the version 10 block with all these
	 * columns, so no block alters it.
	 */
	public static final String CREATE_TABLE_MSG_CONFIG =
			"CREATE TABLE " + MSG_CONFIG_TABLE_NAME +
					"(_id integer primary key autoincrement,"
					+ "userName text UNIQUE,"
					+ "maxMessageId text,"
					+ "pageIndex text)";

	/**
	 * Has no primary key or UNIQUE constraint, so the same uid can be stored more than once. When
	 * an insert omits gender, status or isSelected, they default to 0, 1 and 0.
	 */
	public static final String CREATE_TABLE_HEALTH_USER =
			"CREATE TABLE " + HEALTH_USER_TABLE_NAME +
					"(uid text not null,"
					+ "name text,"
					+ "gender int default 0,"
					+ "birthday text,"
					+ "province text,"
					+ "city text,"
					+ "tizhi text,"
					+ "disease text,"
					+ "status int default 1,"
					+ "test_time int ,"
					+ "portrait text,"
					+ "head_blob BLOB,"
					+ "isSelected int default 0,"
					+ "test_detail text)";

	/**
	 * No key of any kind, so duplicate disease rows are accepted.
	 */
	public static final String CREATE_TABLE_DISEASE =
			"CREATE TABLE " + DISEASE_TABLE_NAME +
					"(disease_id text,disease_name text)";

	public static final String CREATE_TABLE_SCENE_TITLE =
			"CREATE TABLE " + SCENE_TITLE_TABLE_NAME +
					"(_id integer primary key autoincrement,"
					+ "section_title text ,"
					+ "section_title_type text)";

	/**
	 * s_title_id is text with no foreign key, so nothing ties it to a row of scene_title_table.
	 */
	public static final String CREATE_TABLE_SCENE_LIST =
			"CREATE TABLE " + SCENE_LIST_TABLE_NAME +
					"(_id integer primary key autoincrement,"
					+ "s_title_id text ,"
					+ "s_id text ,"
					+ "s_title text ,"
					+ "s_des text ,"
					+ "s_type text ,"
					+ "s_title_img text ,"
					+ "s_background_img text )";

	public static final String CREATE_TABLE_TIZHI_TEST =
			"CREATE TABLE " + TIZHI_TABLE_NAME +
					"(_id integer primary key autoincrement,"
					+ "t_id text ,"
					+ "t_sex text ,"
					+ "t_options text ,"
					+ "t_title text ,"
					+ "t_des text  )";//创建体质测试表
	public static final String CREATE_TABLE_MAGAZINE_LIST =
			"CREATE TABLE " + MAGAZINE_LIST_TABLE_NAME +
					"(_id integer primary key autoincrement,"
					+ "m_title text ,"
					+ "m_url text  )";
	public static final String CREATE_TABLE_TIZHI_TEST_RESULT =
			"CREATE TABLE " + TIZHI_RESULT_TABLE_NAME +
					"(_id integer primary key autoincrement,"
					+ "t_id text ,"
					+ "t_name text ,"
					+ "t_result text  )";//创建体质测试结果表

	/**
	 * Passes the caller's file name and VESTION with no cursor factory. Nothing is opened until
	 * the first getReadableDatabase or getWritableDatabase call, and that is when onCreate or
	 * onUpgrade runs.
	 */
	public CommDBHelper(Context context, String dbName) {
		super(context, dbName, null, VESTION);
	}

	/**
	 * Builds the whole current schema in one pass. No table references another through a
	 * constraint, so the statement order carries no dependency. The helper runs this inside a
	 * transaction, so a failing statement leaves no partial schema.
	 */
	@Override

	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_FOOD_BANK_TYPE);// 菜库类型表
		db.execSQL(CREATE_TABLE_FOOD_BANK);// 菜库表
		db.execSQL(CREATE_TABLE_MY_FOOD_BANK);// 我的菜库表
		db.execSQL(CREATE_TABLE_CITY);// 城市表Table
		db.execSQL(CREATE_TABLE_ACCOUNT);// 账户表
		db.execSQL(CREATE_USER_PROFILE);// 用户个人信息表
		db.execSQL(CREATE_TABLE_DEVICE);// 绑定设备信息表
		db.execSQL(CREATE_TABLE_MSG);// 消息表
		db.execSQL(CREATE_TABLE_MSG_CONFIG);//消息配置表
		db.execSQL(CREATE_TABLE_HEALTH_USER);// 健康中心相关用户表
		db.execSQL(CREATE_TABLE_DISEASE);
		db.execSQL(CREATE_TABLE_SCENE_TITLE);
		db.execSQL(CREATE_TABLE_SCENE_LIST);
		db.execSQL(CREATE_TABLE_TIZHI_TEST);
		db.execSQL(CREATE_TABLE_MAGAZINE_LIST);
		db.execSQL(CREATE_TABLE_TIZHI_TEST_RESULT);
	}

	/**
	 * Blocks are separate ifs, not else-ifs, so a file several versions behind runs every later
	 * block in turn. For example, a file at version 8 skips blocks 3 to 8 and runs 9 through 16.
	 * It adds isForce, object and timestamp to msg_table; creates the config, health, disease,
	 * scene, test, magazine and result tables; adds logon, expireTime and three account columns;
	 * and creates user_profile_table. newVersion is never read.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < 3) {
			db.execSQL("alter table "
					+ ACCOUNT_TABLE_NAME
					+ " add accessToken text");
			// These two tables are created with their version 3 columns; the later blocks add the
			// rest.
			db.execSQL("CREATE TABLE " + DEVICE_TABLE_NAME +
					"(_id integer primary key autoincrement,"
					+ "userName text UNIQUE,"
					+ "mac text,"
					+ "name text,"
					+ "xml text)");
			db.execSQL("CREATE TABLE " + MSG_TABLE_NAME +
					"(_id integer primary key autoincrement,"
					+ "msgid text UNIQUE,"
					+ "title text,"
					+ "body text,"
					+ "date text,"
					+ "type text,"
					+ "unread integer)");
		}
		// Each ALTER must stay behind its own version guard, because SQLite fails when ADD names a
		// column the table already has.
		if (oldVersion < 4) {
			db.execSQL("alter table "
					+ ACCOUNT_TABLE_NAME
					+ " add userId text");
		}
		if (oldVersion < 5) {
			db.execSQL("alter table "
					+ DEVICE_TABLE_NAME
					+ " add typeid text");
		}
		if (oldVersion < 6) {
			db.execSQL("alter table "
					+ DEVICE_TABLE_NAME
					+ " add smartLinkVersion text");
			db.execSQL("alter table "
					+ DEVICE_TABLE_NAME
					+ " add ip text");
		}
		if (oldVersion < 7) {
			db.execSQL("alter table "
					+ MSG_TABLE_NAME
					+ " add errorCode text");
			db.execSQL("alter table "
					+ MSG_TABLE_NAME
					+ " add advise text");
		}
		if (oldVersion < 8) {
			db.execSQL("alter table "
					+ DEVICE_TABLE_NAME
					+ " add eprotocolver text");
			db.execSQL("alter table "
					+ DEVICE_TABLE_NAME
					+ " add isonline text");
			db.execSQL("alter table "
					+ DEVICE_TABLE_NAME
					+ " add versionmyself text");
			db.execSQL("alter table "
					+ DEVICE_TABLE_NAME
					+ " add versiondevfile text");
			db.execSQL("alter table "
					+ DEVICE_TABLE_NAME
					+ " add hardwarever text");
			db.execSQL("alter table "
					+ DEVICE_TABLE_NAME
					+ " add platformver text");
		}
		if (oldVersion < 9) {
			db.execSQL("alter table "
					+ MSG_TABLE_NAME
					+ " add isForce INTEGER");
			db.execSQL("alter table "
					+ MSG_TABLE_NAME
					+ " add object text");
			db.execSQL("alter table "
					+ MSG_TABLE_NAME
					+ " add timestamp INTEGER");
		}
		if(oldVersion < 10){
			db.execSQL(CREATE_TABLE_MSG_CONFIG);
		}
		if (oldVersion < 11) {
			db.execSQL("alter table "
					+ ACCOUNT_TABLE_NAME
					+ " add logon integer");
		}
		// These tables take their full current columns from the shared CREATE strings. Adding a
		// column to one of those strings later also needs an ALTER block for files that already
		// passed this version.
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
		// This is the only block that touches my_food_bank_table. The table itself exists in older
		// files only because onCreate made it.
		if (oldVersion < 15) {
			db.execSQL("alter table "
					+ MY_FOOD_BANK_TABLE_NAME
					+ " add expireTime long");
		}
		// The three account columns added here are the last three in CREATE_TABLE_ACCOUNT, and
		// user_profile_table appears in upgraded files only through this block.
		if (oldVersion < 16) {
			db.execSQL("alter table "
					+ ACCOUNT_TABLE_NAME
					+ " add sdToken text");
			db.execSQL("alter table "
					+ ACCOUNT_TABLE_NAME
					+ " add coSessionId text");
			db.execSQL("alter table "
					+ ACCOUNT_TABLE_NAME
					+ " add appName text");
			db.execSQL(CREATE_USER_PROFILE);
		}
	}
}
