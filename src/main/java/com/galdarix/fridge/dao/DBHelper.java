/*
 * Opens a separate SQLite file, Info.db, through one shared helper and creates a member table and
 * two measurement tables on first open. SQLite matches table names without regard to case, so
 * TABLE_MEMBER_INFO and TABLE_MEASURE_BS created there are the same tables the lowercase constants
 * name.
 */
package com.galdarix.fridge.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
	// 数据库名
	private static final String DB_NAME = "Info.db";
	// 数据库版本号
	private static final int DB_VERSION = 1;
	private static DBHelper helper = null;

	// 用户表
	public static final String TABLE_USER_BAND = "table_user_band";
	// 成员信息表
	public static final String TABLE_MEMBER_INFO = "table_member_info";
	// 血压测量表
	public static final String TABLE_MEASURE_BP = "table_measure_bp";
	// 血糖测量表
	public static final String TABLE_MEASURE_BS = "table_measure_bs";
	// 血红蛋白检测表
	public static final String TABLE_MEASURE_HB = "table_measure_hb";
	// 体重测量表
	public static final String TABLE_MEASURE_WT = "table_measure_wt";
	// 小米数据存储表格
	public static final String TABLE_XIAOMI_DATA = "table_xiaomi_data";

	public static DBHelper getInstance(Context context) {
		// Keeps the first context passed in; later callers get the same helper whatever context
		// they pass.
		if (helper == null) {
			helper = new DBHelper(context);
		}
		return helper;
	}

	/**
	 * 数据库操作构造函数 */
	private DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);

	}

	private DBHelper(Context context, String name) {
		// These chained constructors all end in the four-argument one, which opens DB_NAME at
		// DB_VERSION whatever name, factory or version is given.
		this(context, name, DB_VERSION);
	}

	private DBHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	private DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, DB_NAME, null, DB_VERSION);

	}

	/**
	 * 建立数据表 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 成员信息表
		db.execSQL("CREATE TABLE TABLE_MEMBER_INFO (id integer PRIMARY KEY AUTOINCREMENT, member_id integer,name text, " +
				"membericon text, sex text,age text,height text,weight text)");
		// 血压测量表
		db.execSQL("CREATE TABLE TABLE_MEASURE_DP (id integer PRIMARY KEY AUTOINCREMENT, member_id integer," +
				"measure_time text,diastolic_bp text,systolic_bp text)");
		// 血糖测量
		db.execSQL("CREATE TABLE TABLE_MEASURE_BS (id integer PRIMARY KEY AUTOINCREMENT, member_id integer," +
				"measure_time text,blood_sugar_be text,bs_year text,bs_month text," +
				"bs_week text,bs_jd text,bs_dayofweek integer,bs_dayofmonth integer," +
				"bs_monthofyear integer)");
	}

	/**
	 * Called only when DB_VERSION rises above the version stored in the file; it reruns onCreate's
	 * CREATE TABLE statements on the existing database.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		this.onCreate(db);
	}

}
