/*
 * Process-wide cache of analytics events in the uanalytics_table SQLite table, reached through
 * getInstance. saveEvent inserts one row stamped with the current time, getUids and
 * getSessionEvents read rows back by uid and session, and deleteEvents removes rows by item_id.
 * Every method opens the database through EventDbHelper and closes it before returning. The
 * instance methods are synchronized on the one instance.
 */
package com.galdarix.uhome.uAnalytics.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EventCache {

	private EventDbHelper dbHelper;
	private static volatile EventCache instance;
	
	private EventCache(Context context){
		dbHelper=new EventDbHelper(context);
	}
	
	private void execSql(String sql){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			// A failing statement is dropped silently; finally still closes the handle when the
			// catch block returns.
			db.execSQL(sql);
		} catch (SQLException e){
			return;
		} finally {
			db.close();
		}
	}
	
	private void execSqlWithArgs(String sql, Object[] args){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			db.execSQL(sql, args);
		} catch (SQLException e){
			return;
		} finally {
			db.close();
		}
	}
	
	public synchronized static EventCache getInstance(Context context){
		if(instance != null){
			return instance;
		} else {
			synchronized (EventCache.class){
				if(instance == null){
					instance = new EventCache(context);
					// Runs once, when the singleton is first created, deleting rows whose timedate
					// is more than 30 days before now.
					instance.execSql("delete from uanalytics_table where timedate < datetime('now', '-30 day')");
				}
			}
			
			return instance;
		}
		
	}
	
	public synchronized void saveEvent(EventRecord record){

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// A null item_id lets SQLite assign the next autoincrement key.
		execSqlWithArgs("insert into uanalytics_table (item_id,session, contentdata, uid, timedate, cmd) values (?,?,?,?,?,?)", 
                new Object[]{null, record.getSession(), record.getContentData(), record.getUid(), format.format(new Date())    
,record.getCmd()});	
	}

	
	public synchronized void deleteEvents(ArrayList<EventRecord> records){
		// The early return matters: with no ids the string stays empty and substring(0, -1) would
		// throw.
		if(records.size() == 0) {
			return;
		}
		
		String ids = "";
		
		for(int i=0;i<records.size();i++){
			EventRecord record = records.get(i);
			ids += record.getItemId() + ",";
		}
			
	    // Ids 3, 7 and 9 build "3,7,9,", and cutting the trailing comma gives "in(3,7,9)".
	    execSql("delete from uanalytics_table where item_id in(" + ids.substring(0,ids.length() -1)+")"); 	
	}
	
	public synchronized ArrayList getUids(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		ArrayList result = new ArrayList<String>();
		Cursor cur = db.rawQuery("select DISTINCT uid from uanalytics_table", new String[]{});
		while(cur.moveToNext()){
			result.add(cur.getString(cur.getColumnIndex("uid")));
		}
		
		cur.close();
		db.close();
		return result;
	}
	
	public synchronized Map getSessionEvents(String uid){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		Map result = new HashMap<String, ArrayList<EventRecord>>();
		// One row per distinct session of this uid; only its session column is used.
		Cursor panelCur = db.rawQuery("select * from uanalytics_table where uid=? group by session", new String[]{uid});

		while(panelCur.moveToNext()){
			// Each session yields at most 50 rows, lowest item_id first.
			Cursor cur = db.rawQuery("select * from uanalytics_table where session=? and uid=? order by item_id LIMIT 50", new String[]{panelCur.getLong(panelCur.getColumnIndex("session")) + "", uid});
			ArrayList panelData = new ArrayList<EventRecord>();
			while(cur.moveToNext()){
				EventRecord record = new EventRecord();
				record.setItemId(cur.getInt(cur.getColumnIndex("item_id"))); 
				record.setSession(cur.getLong(cur.getColumnIndex("session")));
				record.setContentData(cur.getBlob(cur.getColumnIndex("contentdata")));
				record.setUid(cur.getString(cur.getColumnIndex("uid")));
				record.setCmd(cur.getInt(cur.getColumnIndex("cmd")));
				panelData.add(record);
			}
			cur.close();
			// The map key is the session number in decimal text, such as "42" for session 42.
			result.put(panelCur.getLong(panelCur.getColumnIndex("session")) + "", panelData);
		}
		
		panelCur.close();
		db.close();
		
		return result;
	}
}
