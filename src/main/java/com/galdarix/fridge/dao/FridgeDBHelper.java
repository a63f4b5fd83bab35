/*
 * Creates activities_list_table the first time the named database file is opened; FridgeDBDAO
 * passes Activities.db. Every column except the autoincrement _id is text, including the start and
 * end times. The version stays at 1 and onUpgrade does nothing, so raising VESTION would leave an
 * existing table unchanged.
 */
package com.galdarix.fridge.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FridgeDBHelper extends SQLiteOpenHelper {

	public static final int VESTION=1;
	public static final String DB_DBNAME="Activities.db";
	public static final String ACTIVITIES_LIST_TABLE_NAME="activities_list_table";
	public static final String CREATE_TABLE_ACTIVITIES_LIST = "CREATE TABLE "
			+ ACTIVITIES_LIST_TABLE_NAME
			+ "(" +
			"_id integer primary key autoincrement," +
			"activityType text ," +
			"activityName text ,"+
			"activityDesc text ," +
			"activityStartTime text ," +
			"activityEndTime text ," +
			"activityImage text ," +
			"activityUrl text ," +
			"localUrl  text " +
			")";
	
	public FridgeDBHelper(Context context, String DbName) {
		super(context, DbName, null, VESTION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_ACTIVITIES_LIST);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
