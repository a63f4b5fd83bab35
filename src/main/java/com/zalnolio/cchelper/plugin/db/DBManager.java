package com.zalnolio.cchelper.plugin.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's local database: one table per configured class, one column per field (see DBProxy).
 * init, then setDBConfig, then getDBProxy.
 */
public class DBManager {

	private static final String DB_NAME = "cchelper.db";
	private static final int DB_VERSION = 1;

	private static volatile DBManager instance;

	private Context context;
	private DBProxy proxy;

	private DBManager() {
	}

	public static DBManager getInstance() {
		if (instance == null) {
			synchronized (DBManager.class) {
				if (instance == null) {
					instance = new DBManager();
				}
			}
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext();
	}

	/** The classes kept in the database; each gets its table on first use. */
	public synchronized void setDBConfig(final Class<?>... tables) {
		SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				for (Class<?> table : tables) {
					db.execSQL(DBProxy.createTableSql(table));
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}

			@Override
			public void onOpen(SQLiteDatabase db) {
				for (Class<?> table : tables) {
					db.execSQL(DBProxy.createTableSql(table));
				}
			}
		};
		proxy = new DBProxy(helper);
	}

	public synchronized DBProxy getDBProxy() {
		return proxy;
	}
}
