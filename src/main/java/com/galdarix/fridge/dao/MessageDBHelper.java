/*
 * Defines a message database with two tables: msg_table for messages and alarm_table for alarm
 * definitions. onCreate runs once, when the database file is first created, and builds both tables
 * plus an index on alarm_table.alarm_id. The version is fixed at 1 and onUpgrade is empty, so
 * changes to these schemas do not reach databases that already exist.
 */
package com.galdarix.fridge.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class MessageDBHelper extends SQLiteOpenHelper {
	public static final int VESTION = 1;
	public static final String DB_DBNAME = "Message.db";

	public static final String MSG_TABLE_NAME = "msg_table";
	public static final String ALARM_TABLE_NAME = "alarm_table";

	public static final String CREATE_TABLE_ALARM = "CREATE TABLE "
			+ ALARM_TABLE_NAME
			+ " ("
			+ BaseColumns._ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ " alarm_id TEXT,"
			+ " type_id TEXT,"
			+ "  TEXT,"
			+ " alarm_code TEXT,"
			+ " alarm_name TEXT,"
			+ " alarm_type TEXT,"
			+ " style_target TEXT,"
			+ " dev_icon TEXT,"
			+ " dialog_is_force INTEGER NOT NULL DEFAULT 1,"
			+ " dialog_hide_time INTEGER NOT NULL DEFAULT 0,"
			+ " button_text TEXT,"
			+ " button_color TEXT,"
			+ " button_text_color TEXT,"
			+ " button_pop_class TEXT,"
			+ " sound_type TEXT,"
			+ " sound_times TEXT,"
			+ " sound_is_force INTEGER INTEGER NOT NULL DEFAULT 1,"
			+ " alarm_description TEXT,"
			+ " alarm_description_en TEXT,"
			+ " alarm_suggest TEXT,"
			+ " alarm_suggest_en TEXT,"
			+ " alarm_after_sale INTEGER NOT NULL DEFAULT 0,"
			+ " alarm_detail_color TEXT" + ")";

	/**
	 * UNIQUE(message_id) makes SQLite reject a second row with the same message_id under the
	 * default conflict handling, so callers that may repeat a message must replace or ignore it
	 * explicitly. Columns left unset take the listed defaults, for example hide_time 15 and
	 * dialog_is_force and as_read 1.
	 */
	public static final String CREATE_TABLE_MSG = "CREATE TABLE " + MSG_TABLE_NAME
			+ "(" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
			+ ", error TEXT" + ", error_info TEXT" + ", message_id TEXT" + ", message_type TEXT"
			+ ", message_from TEXT" + ", message_date TEXT"
			+ ", message_author TEXT" + ", local TEXT NOT NULL DEFAULT notification"
			+ ", remote TEXT NOT NULL DEFAULT none "
			+ ", dialog_is_force INTEGER  NOT NULL DEFAULT 1"
			+ ", hide_time INTEGER  NOT NULL DEFAULT 15" + ", type TEXT NOT NULL DEFAULT notification"
			+ ", times TEXT NOT NULL DEFAULT once" + ", sound_is_force INTEGER  NOT NULL DEFAULT 1"
			+ ", title_text TEXT" + ", content_text TEXT" + ", as_read INTEGER  NOT NULL DEFAULT 1" + ", UNIQUE ("
			+ "message_id" + "))";

	public MessageDBHelper(Context context, String name) {
		super(context, name, null, VESTION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_MSG);
		db.execSQL(CREATE_TABLE_ALARM);

		// The index on alarm_id supports lookups of alarms by that column. It is created after
		// CREATE_TABLE_ALARM has run because it refers to that table.
		db.execSQL("CREATE INDEX " + "alarm_id_index" + " ON " + ALARM_TABLE_NAME + " ("
				+ "alarm_id" + ");");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
