/*
 * Opens the uAnalytics.db SQLite database at schema version 3 and defines its single
 * uanalytics_table. Any version change, up or down, drops the table and recreates it empty, so
 * stored events are lost. The overridden getters take a fair read or write lock only while the
 * handle is obtained and release it before returning.
 */
package com.galdarix.uhome.uAnalytics.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EventDbHelper extends SQLiteOpenHelper{
	
	/**
	 * true makes the lock fair, granting waiting threads in arrival order.
	 */
	private ReadWriteLock rwLock=new ReentrantReadWriteLock(true);
	private Lock readLock = rwLock.readLock();
	private Lock writeLock = rwLock.writeLock();
	
	public EventDbHelper(Context context) {
		super(context, "uAnalytics.db", null, 3);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTable(db);   
	}
	
	public void createTable(SQLiteDatabase db){
		String sql = "create TABLE IF NOT EXISTS uanalytics_table(item_id integer PRIMARY KEY autoincrement, session bigint," +
				"contentdata byte,uid TEXT, timedate time, cmd int)";
		db.execSQL(sql);		
	}
	
	public void dropTable(SQLiteDatabase db){
		String sql="drop table uanalytics_table";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(oldVersion < newVersion){
        	dropTable(db);
        	createTable(db);
		}
	}
	
	@Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(oldVersion > newVersion){
        	dropTable(db);
        	createTable(db);
		}
    }
	
	@Override
	public SQLiteDatabase getReadableDatabase() {
		readLock.lock();
		try {
			return super.getReadableDatabase();
		} finally {
			readLock.unlock();
		}
		
	}
	
	@Override
	public SQLiteDatabase getWritableDatabase() {
		writeLock.lock();
		try {
			return super.getWritableDatabase();
		} finally {
			writeLock.unlock();
		}
		
	}
}
