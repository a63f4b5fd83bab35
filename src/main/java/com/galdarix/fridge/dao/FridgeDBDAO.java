/*
 * Keeps a local copy of a list of activity records in activities_list_table of Activities.db and
 * downloads each record's image to external storage. The constructor opens a writable database
 * once and keeps it in the static dbInstance, which both getActivities and saveActivities use
 * without closing. saveActivities replaces the whole table with the given list, storing with each
 * row the path of its saved PNG. getActivities reads the rows back into a FridgeActivitieslist.
 */
package com.galdarix.fridge.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.galdarix.fridge.http.FridgeActivities;
import com.galdarix.fridge.http.FridgeActivitieslist;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class FridgeDBDAO{
	public FridgeDBHelper FridgeDBHelper;
	private Context context ;
	private static FridgeDBDAO instance = null;
	/**
	 * Image directory under the external storage root, computed once when the class is loaded.
	 */
	public static final String USER_ICON_URL = Environment
			.getExternalStorageDirectory() + "/activitiesicon/";
	/**
	 * Static, so building another FridgeDBDAO through the public constructor replaces the database
	 * that every instance reads and writes.
	 */
	public static SQLiteDatabase dbInstance = null;
	public static SQLiteDatabase msgDBInstance = null;
	
	public SQLiteDatabase getMDb() {
		return dbInstance;
	}
	
	public FridgeDBDAO(Context ctx) {

		// Only the application context is kept, so this long-lived object does not hold on to the
		// caller's possibly short-lived context.
		this.context = ctx.getApplicationContext();
		FridgeDBHelper = new FridgeDBHelper(context,
				"Activities.db");
		dbInstance = FridgeDBHelper.getWritableDatabase();
	}
	
	/**
	 * Synchronized so that concurrent first calls create a single instance; once it exists, ctx is
	 * ignored.
	 */
	public static synchronized FridgeDBDAO getInstance(Context ctx) {
		if(instance == null) {
			instance = new FridgeDBDAO(ctx);
		}
		return instance;
	}
	
	public FridgeActivitieslist getActivities() {
		FridgeActivitieslist mFridgeActivitieslist = new FridgeActivitieslist();
		FridgeActivities mfridgeactivities;
		ArrayList<FridgeActivities> activitys = new ArrayList<FridgeActivities>();
		Cursor c = dbInstance.query(FridgeDBHelper.ACTIVITIES_LIST_TABLE_NAME, null, null, null,
				null, null, null);
		// An empty table returns null rather than an empty list, so callers must check for null.
		if (c == null || c.getCount() == 0) {
			if(c !=null){
				c.close();
			}
			return null;
		}else{
			while (c.moveToNext()) {
			mfridgeactivities = new FridgeActivities();
				mfridgeactivities.activityType = c.getString(c
						.getColumnIndex("activityType"));
				mfridgeactivities.activityName = c.getString(c
						.getColumnIndex("activityName"));
				mfridgeactivities.activityDesc = c.getString(c
						.getColumnIndex("activityDesc"));
				mfridgeactivities.activityStartTime = c.getString(c
						.getColumnIndex("activityStartTime"));
				mfridgeactivities.activityEndTime = c.getString(c
						.getColumnIndex("activityEndTime"));
				mfridgeactivities.activityImage = c.getString(c
						.getColumnIndex("activityImage"));
				mfridgeactivities.activityUrl = c.getString(c
						.getColumnIndex("activityUrl"));
				mfridgeactivities.localUrl = c.getString(c
						.getColumnIndex("localUrl"));
				
				if (mfridgeactivities!=null) {
					activitys.add(mfridgeactivities);
				}
			}
			c.close();
		}
		mFridgeActivitieslist.setFridgeactivities(activitys);
		return mFridgeActivitieslist;
	}	
	
	public void saveActivities(FridgeActivitieslist fridgeactivitieslist) {
		ContentValues values;
		String ActivityIcon;
		// A null list, or one whose inner activity list is null, leaves the table and image folder
		// untouched.
		if (fridgeactivitieslist==null||fridgeactivitieslist.getFridgeactivities()==null) {
			Log.e("fridgedbdao", "++++++++++++saveActivities----1******************");
			return;
		}
		File d = new File(USER_ICON_URL);
		if (!d.exists()) {
			d.mkdirs();
		}
		// All existing rows are cleared before the loop, so afterwards the table holds only this
		// list's activities.
		dbInstance.delete(FridgeDBHelper.ACTIVITIES_LIST_TABLE_NAME, null, null);
		
		Log.e("fridgedbdao", "++++++++++++saveActivities00000******************");
		for (FridgeActivities fridgeActivities : fridgeactivitieslist
				.getFridgeactivities()) {
			Log.e("fridgedbdao", "++++++++++++saveActivities1111******************");
			// Image bytes come from Http2Service.getHeadStream for the activity's image address; a
			// null result leaves userBitmap null and no file is written.
			byte[] headByte = Http2Service.getHeadStream(fridgeActivities.getActivities_Image());
			if (headByte!=null) {
				Log.e("headByte", "headByte--------------!=null"
						+"+headByte.length:"
						+headByte.length);
			}
			Bitmap userBitmap = null;
			if (headByte!=null) {
				userBitmap = BitmapFactory.decodeByteArray(headByte, 0, headByte.length);
			}
			
			// The file name is the current time in milliseconds plus .png. It is stored as
			// localUrl even when no bitmap was saved, so localUrl can name a file that does not
			// exist.
			ActivityIcon=USER_ICON_URL + Calendar.getInstance().getTimeInMillis() + ".png";
			FileOutputStream fos;
			try {
				if (userBitmap!=null) {
					Log.e("userBitmap", "-----userBitmap--------------!=null");
					fos = new FileOutputStream(ActivityIcon);
					// PNG is lossless, so the quality value of 100 has no effect on the output.
					userBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			values = new ContentValues();
			if (fridgeActivities!=null) {
				values.put("activityType",fridgeActivities.getActivities_Type());
				values.put("activityName",fridgeActivities.getActivities_Name());
				values.put("activityDesc",fridgeActivities.getActivities_Desc());
				values.put("activityStartTime",fridgeActivities.getActivities_StartTime());
				values.put("activityEndTime",fridgeActivities.getActivities_EndTime());
				values.put("activityImage",fridgeActivities.getActivities_Image());
				values.put("activityUrl",fridgeActivities.getActivities_Url());
				values.put("localUrl",ActivityIcon);
				dbInstance.insert(FridgeDBHelper.ACTIVITIES_LIST_TABLE_NAME, null, values);	
				
			}
			
		}
	}
	
}
