/*
 * Local SQLite store for food items, kept in the database file "Food.db". One shared writable
 * handle serves all calls: items go into "add_food_table" (and "my_food_table" for fridge items),
 * and are then read back as ObtainFoodItemDomain objects by name substring, by catalog id or in
 * full. Other operations count rows, delete rows by catalog name or clear the table. Each read
 * builds its result from a Cursor, which it closes before returning.
 */
package com.galdarix.uhome.food;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galdarix.uhome.domain.food.GetFoodDomain;
import com.galdarix.uhome.domain.food.ObtainFoodItemDomain;

import java.util.ArrayList;
import java.util.List;

public class AddFoodDAO {
	private static AddFoodDAO instance = null;
	private Context context;
	public  FridgeDBHelper FridgeDBHelper;
	/**
	 * Static, so every AddFoodDAO built replaces the handle seen by all instances; it stays null
	 * until the first constructor call.
	 */
	public  static SQLiteDatabase dbInstance = null;
	public static SQLiteDatabase msgDBInstance = null;

	/**
	 * Returns the shared static handle, or null if no AddFoodDAO has been built yet.
	 */
	public SQLiteDatabase getMDb() {
		return dbInstance;
	}
	
	/**
	 * Uses the application context so the helper does not hold an Activity, then opens the
	 * database for writing at once.
	 */
	public AddFoodDAO(Context context) {
		this.context = context.getApplicationContext();
		FridgeDBHelper = new FridgeDBHelper(this.context, "Food.db");
		dbInstance = FridgeDBHelper.getWritableDatabase();
	}

	/**
	 * Lazily creates the single instance; synchronized so two threads cannot both see null and
	 * build two.
	 */
	public synchronized static  AddFoodDAO getInstance(Context context) {
		if (instance == null) {
			instance = new AddFoodDAO(context);
		}
		return instance;
	}
	
	
	/**
	 * Inserts all non-null items into "my_food_table" inside one transaction; marking it
	 * successful before ending it commits the rows, otherwise they would roll back. A null list
	 * does nothing.
	 */
	public void insertFridgeFood(List<GetFoodDomain> mylist){
		if (mylist != null){
			dbInstance.beginTransaction();
			    for (GetFoodDomain t : mylist) {
			    	ContentValues values = new ContentValues();
			        if (t != null) {
			            values.put("id", t.getId());
			            values.put("deviceId", t.getDeviceId());
			            values.put("name", t.getName());
			            values.put("createTime", t.getcreateTime());
			            values.put("shelfLife", t.getShelfLife());
			            values.put("efficacy", t.getEfficacy());
			            values.put("desc", t.getDesc());
			            values.put("imgUrl", t.getImgUrl());
			            values.put("location", t.getLocation());
			            values.put("dateOfProduct", t.getDateOfProduct());
                        dbInstance.insert("my_food_table", null, values);
			        }
			    }
			dbInstance.setTransactionSuccessful();
			dbInstance.endTransaction();
		}
	}
	
	
	/**
	 * Unlike insertFridgeFood there is no transaction here, so each row is committed on its own;
	 * null items are skipped.
	 */
	public void insertFood(List<ObtainFoodItemDomain> mylist){
		if (mylist != null){
		    for (ObtainFoodItemDomain t : mylist) {
		        ContentValues values = new ContentValues();
		        if (t != null) {
		        	values.put("catalogId", t.getCatalogId());
		            values.put("catalogName", t.getCatalogName());
		            values.put("name", t.getName());
		            
		            values.put("picUrl_l", t.getPicUrl_l());
		            values.put("picUrl_m", t.getPicUrl_m());
		            values.put("picUrl_h", t.getPicUrl_h());
		            
		            values.put("shelfLife", t.getShelfLife());
		            values.put("imgUrl", t.getImgUrl());
		            values.put("efficacy", t.getEfficacy());
		            
		            values.put("desc", t.getDesc());
		            values.put("recomStoreArea", t.getRecomStoreArea());
		            dbInstance.insert("add_food_table", null, values);
		        }
		    }
		}
	}
	
	/**
	 * Substring search on name; name must be non-null or replace throws.
	 */
	public List<ObtainFoodItemDomain> curseData(String name){
		List<ObtainFoodItemDomain> list=new ArrayList<ObtainFoodItemDomain>();
		// Each single quote becomes the character "1" so the value cannot end the SQL string
		// literal, e.g. "a'b" is searched as "a1b".
		String temp_name=name.replace("'", "1");
		// The % wildcards on both sides match any name containing temp_name; % or _ inside the
		// input also act as wildcards.
		String sql="select * from add_food_table where name LIKE '%"+temp_name+"%';";
		Cursor cursor = dbInstance.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			ObtainFoodItemDomain item=new ObtainFoodItemDomain();
			item.setCatalogId(cursor.getInt(cursor.getColumnIndex("catalogId")));
			item.setName(cursor.getString(cursor.getColumnIndex("name")));
			item.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
			item.setImgUrl(cursor.getString(cursor.getColumnIndex("imgUrl")));
			item.setCatalogName(cursor.getString(cursor.getColumnIndex("catalogName")));
			item.setEfficacy(cursor.getString(cursor.getColumnIndex("efficacy")));
			item.setPicUrl_h(cursor.getString(cursor.getColumnIndex("picUrl_h")));
			item.setPicUrl_l(cursor.getString(cursor.getColumnIndex("picUrl_l")));
			item.setPicUrl_m(cursor.getString(cursor.getColumnIndex("picUrl_m")));
			item.setShelfLife(cursor.getInt(cursor.getColumnIndex("shelfLife")));
			item.setRecomStoreArea(cursor.getString(cursor.getColumnIndex("recomStoreArea")));
			list.add(item);
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Reads every row of "add_food_table"; returns an empty list when the table is empty.
	 */
	public List<ObtainFoodItemDomain> getData(){
		List<ObtainFoodItemDomain> list=new ArrayList<ObtainFoodItemDomain>();
		String sql="select * from add_food_table;";
		Cursor cursor = dbInstance.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			ObtainFoodItemDomain item=new ObtainFoodItemDomain();
			item.setCatalogId(cursor.getInt(cursor.getColumnIndex("catalogId")));
			item.setName(cursor.getString(cursor.getColumnIndex("name")));
			item.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
			item.setImgUrl(cursor.getString(cursor.getColumnIndex("imgUrl")));
			item.setCatalogName(cursor.getString(cursor.getColumnIndex("catalogName")));
			item.setEfficacy(cursor.getString(cursor.getColumnIndex("efficacy")));
			item.setPicUrl_h(cursor.getString(cursor.getColumnIndex("picUrl_h")));
			item.setPicUrl_l(cursor.getString(cursor.getColumnIndex("picUrl_l")));
			item.setPicUrl_m(cursor.getString(cursor.getColumnIndex("picUrl_m")));
			item.setShelfLife(cursor.getInt(cursor.getColumnIndex("shelfLife")));
			item.setRecomStoreArea(cursor.getString(cursor.getColumnIndex("recomStoreArea")));
			list.add(item);
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Deletes by catalogName, not by id, so all rows in that catalog go; returns the number of
	 * rows removed.
	 */
	public int deleteMyFoodById(String name) {
        return  dbInstance.delete("add_food_table", 
        "catalogName=?", new String[] { name });
	}
	
	/**
	 * Returns the new row id, or -1 if SQLite rejects the insert.
	 */
	public long insertMyFood(ObtainFoodItemDomain mySearchDeviceDomain) {
		ContentValues values = new ContentValues();
		values.put("catalogId", mySearchDeviceDomain.getCatalogId());
		values.put("catalogName", mySearchDeviceDomain.getCatalogName());
		values.put("name", mySearchDeviceDomain.getName());
		values.put("picUrl_h", mySearchDeviceDomain.getPicUrl_h());
		values.put("shelfLife", mySearchDeviceDomain.getShelfLife());
		values.put("imgUrl", mySearchDeviceDomain.getImgUrl());
		values.put("efficacy", mySearchDeviceDomain.getEfficacy());
		values.put("desc", mySearchDeviceDomain.getDesc());
		values.put("picUrl_m", mySearchDeviceDomain.getPicUrl_m());
		values.put("picUrl_l", mySearchDeviceDomain.getPicUrl_l());
		values.put("recomStoreArea", mySearchDeviceDomain.getRecomStoreArea());
		return dbInstance.insert("add_food_table", null, values);
	}
	
	public int getFoodCount(){//获取数据数
		// An aggregate query always yields exactly one row, so moveToFirst is enough; the result
		// column is labelled "count()", which is the name looked up below.
		String sql="select count() from add_food_table";
		Cursor c= dbInstance.rawQuery(sql, null);
		c.moveToFirst();
		int count = c.getInt(c.getColumnIndex("count()"));
		c.close();
		return count;
	}
	
	public List<ObtainFoodItemDomain> selectCata(int catalogId){
		List<ObtainFoodItemDomain> list=new ArrayList<ObtainFoodItemDomain>();
		// The int is appended as digits, e.g. catalogId 3 gives "WHERE catalogId = 3;".
		String sql="SELECT * FROM  add_food_table WHERE catalogId = "+catalogId+";";
		Cursor cursor = dbInstance.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			ObtainFoodItemDomain item=new ObtainFoodItemDomain();
			item.setCatalogId(cursor.getInt(cursor.getColumnIndex("catalogId")));
			item.setName(cursor.getString(cursor.getColumnIndex("name")));
			item.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
			item.setImgUrl(cursor.getString(cursor.getColumnIndex("imgUrl")));
			item.setCatalogName(cursor.getString(cursor.getColumnIndex("catalogName")));
			item.setEfficacy(cursor.getString(cursor.getColumnIndex("efficacy")));
			item.setPicUrl_h(cursor.getString(cursor.getColumnIndex("picUrl_h")));
			item.setPicUrl_l(cursor.getString(cursor.getColumnIndex("picUrl_l")));
			item.setPicUrl_m(cursor.getString(cursor.getColumnIndex("picUrl_m")));
			item.setShelfLife(cursor.getInt(cursor.getColumnIndex("shelfLife")));
			item.setRecomStoreArea(cursor.getString(cursor.getColumnIndex("recomStoreArea")));
			list.add(item);
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Removes all rows but keeps the table, so later inserts still work.
	 */
	public void deleteTable() {
		dbInstance.execSQL("delete from "+"add_food_table");
	}
}
