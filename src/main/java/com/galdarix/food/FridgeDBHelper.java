package com.galdarix.food;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Schema version 1. onUpgrade does nothing, so raising VESTION leaves existing tables as they are.
 */
public class FridgeDBHelper extends SQLiteOpenHelper {
	public static final String DB_DBNAME = "Food.db";
	public static final int VESTION = 1;
	public static final String FOOD_TABLE_NAME = "my_food_table";

	public static  final String ADD_FOOD_NAME="add_food_table";
	/**
	 * _id is the autoincrement key. Id is a separate text value from the domain object. Every
	 * other column is text.
	 */
	public static  final String CREATE_TABLE_FOOD ="CREATE TABLE "
			+ FOOD_TABLE_NAME
			+ "(_id integer primary key autoincrement,"
			+ "Id text ,"
			+ "deviceId text,"
			+ "name text,"
			+ "createTime text,"
			+ "shelfLife text,"
			+ "efficacy text,"
			+ "desc text,"
			+ "imgUrl text,"
			+ "location text,"
			+ "dateOfProduct text"
			+ ")";
	/**
	 * The key column here is id, not _id as in my_food_table.
	 */
	public static  final String CREATE_TABLE_ADD_FOOD ="CREATE TABLE "
			+ ADD_FOOD_NAME
			+"(id integer primary key autoincrement,"
			+"catalogId integer ,"
			+"catalogName text,"
			+"name text,"
			+"picUrl_h text,"
			+"shelfLife text,"
			+"imgUrl text,"
			+"efficacy text,"
			+"desc text,"
			+"picUrl_l text,"
			+"picUrl_m text,"
			+"recomStoreArea text"
			+")";


	public FridgeDBHelper(Context context, String name) {

		super(context, name, null, VESTION);
	}



	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when Food.db does not yet exist, so editing these statements does not change
		// installed databases.
		db.execSQL(CREATE_TABLE_FOOD);
		db.execSQL(CREATE_TABLE_ADD_FOOD);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 数据库版本升级时调用

	}

}
