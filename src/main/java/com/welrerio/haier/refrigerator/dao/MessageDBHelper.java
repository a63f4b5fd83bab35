/*
 * Defines a separate SQLite database holding a message table and an alarm table; both are created,
 * together with an index on alarm_id, when the database is first created. The caller passes in the
 * file name. With VESTION at 1, onUpgrade has no steps, so raising the version alone leaves
 * existing tables as they are.
 */
package com.welrerio.haier.refrigerator.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MessageDBHelper extends SQLiteOpenHelper {
    public static final String DB_DBNAME = "Message.db";
    public static final int VESTION = 1;
    public static final String MSG_TABLE_NAME = "msg_table";
    public static final String ALARM_TABLE_NAME = "alarm_table";  
    
    /**
     * message_id is UNIQUE, so a second insert with the same id conflicts; the flag and timing
     * columns are NOT NULL with defaults, so an insert that omits them still gets a value.
     */
    public static final String CREATE_TABLE_MSG = "CREATE TABLE " + MSG_TABLE_NAME
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "error TEXT, "
			+ "error_info TEXT, "
			+ "message_id TEXT, "
			+ "message_type TEXT, "
			+ "message_from TEXT, "
			+ "message_date TEXT, "
			+ "message_author TEXT, "
			+ "local TEXT NOT NULL DEFAULT notification, "
			+ "remote TEXT NOT NULL DEFAULT none , "
			+ "dialog_is_force INTEGER  NOT NULL DEFAULT 1, "
			+ "hide_time INTEGER  NOT NULL DEFAULT 15, "
			+ "type TEXT NOT NULL DEFAULT notification, "
			+ "times TEXT NOT NULL DEFAULT once, "
			+ "sound_is_force INTEGER  NOT NULL DEFAULT 1, "
			+ "title_text TEXT, "
			+ "content_text TEXT, "
			+ "as_read INTEGER  NOT NULL DEFAULT 1, "
			+ "UNIQUE (message_id))";
    
    public static final String CREATE_TABLE_ALARM = "CREATE TABLE "
			+ ALARM_TABLE_NAME
			+ " ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "alarm_id TEXT, "
			+ "type_id TEXT, "
			+ " TEXT, "
			+ "alarm_code TEXT, "
			+ "alarm_name TEXT, "
			+ "alarm_type TEXT, "
			+ "style_target TEXT, "
			+ "dev_icon TEXT, "
			+ "dialog_is_force INTEGER NOT NULL DEFAULT 1, "
			+ "dialog_hide_time INTEGER NOT NULL DEFAULT 0, "
			+ "button_text TEXT, "
			+ "button_color TEXT, "
			+ "button_text_color TEXT, "
			+ "button_pop_class TEXT, "
			+ "sound_type TEXT, "
			+ "sound_times TEXT, "
			+ "sound_is_force INTEGER INTEGER NOT NULL DEFAULT 1, "
			+ "alarm_description TEXT, "
			+ "alarm_description_en TEXT, "
			+ "alarm_suggest TEXT, "
			+ "alarm_suggest_en TEXT, "
			+ "alarm_after_sale INTEGER NOT NULL DEFAULT 0, "
			+ "alarm_detail_color TEXT" + ")";
    
    
	public MessageDBHelper(Context context, String name) {
		super(context, name, null, VESTION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		 db.execSQL(CREATE_TABLE_MSG);
		 db.execSQL(CREATE_TABLE_ALARM);
		 
	        // The index needs alarm_table to exist, so it must follow CREATE_TABLE_ALARM; it lets
	        // SQLite find rows by alarm_id, which is not declared unique.
	        String sql_index_update = "CREATE INDEX " + "alarm_id_index"
					+ " ON " + ALARM_TABLE_NAME + " (" + "alarm_id" + ");";
			db.execSQL(sql_index_update);
		
	}

	/**
	 * Does nothing for any pair of versions, so a schema change needs both a higher VESTION and
	 * steps added here.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
