/*
 * Opens a SQLite file named Food.db through a helper and offers inserts, searches, a count and
 * deletes on add_food_table, plus a batched insert into my_food_table. The constructor stores the
 * writable database in a static field that every method uses, so an instance must exist before any
 * query runs. The three readers map each row column by column into an ObtainFoodItemDomain in the
 * same way and differ only in their WHERE clause.
 */
package com.galdarix.food;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class AddFoodDAO {

	/**
	 * Static and shared by all instances; because the constructor is public, each new instance
	 * replaces it with its own database.
	 */
	public  static SQLiteDatabase dbInstance = null;
	public  static SQLiteDatabase msgDBInstance = null;
	 public FridgeDBHelper FridgeDBHelper ;
	private static AddFoodDAO instance = null;
	 
	public SQLiteDatabase getMDb(){
         return dbInstance; 
	}
	private Context context;
	/**
	 * Keeps the application context rather than the one passed in, so the long-lived instance does
	 * not hold the caller's context.
	 */
	public AddFoodDAO(Context ctx) {
		context = ctx.getApplicationContext();
		FridgeDBHelper = new FridgeDBHelper(context,"Food.db");
		dbInstance = FridgeDBHelper.getWritableDatabase();
		
	
	}
	
  /**
   * Synchronized so two threads cannot each build an instance; only the first call's context is
   * used and later ones are ignored.
   */
  public static synchronized AddFoodDAO getInstance(Context ctx){
		
		if(instance == null){
			instance = new AddFoodDAO(ctx);
		}
		
		return instance;
	}
  /**
   * Inserts every non-null item into my_food_table inside one transaction that is marked
   * successful once after the loop, so the rows are committed together; null items are skipped and
   * a null list does nothing.
   */
  public void insertFridgeFood(List<GetFoodDomain> list){
  	if(list!=null){
  		dbInstance.beginTransaction();
      for (GetFoodDomain myfooddomain : list ) {
	    ContentValues values = new ContentValues();
			if (myfooddomain!=null) {
		values.put("id",myfooddomain.getId());
		values.put("deviceId",myfooddomain.getDeviceId());
		values.put("name",myfooddomain.getName());
		values.put("createTime", myfooddomain.getcreateTime());
		values.put("shelfLife", myfooddomain.getShelfLife());
		values.put("efficacy", myfooddomain.getEfficacy());
		values.put("desc", myfooddomain.getDesc());
		values.put("imgUrl", myfooddomain.getImgUrl());
		values.put("location", myfooddomain.getLocation());
		values.put("dateOfProduct", myfooddomain.getDateOfProduct());
		
		
		// insert returns -1 on a failed row, and that result is not checked here.
		dbInstance.insert("my_food_table", null, values);
			}}
      dbInstance.setTransactionSuccessful();
      dbInstance.endTransaction();
  	}
	 
}
  /**
   * Unlike insertFridgeFood this runs without a transaction, so each row is written on its own;
   * null items are skipped and a null list does nothing.
   */
  public void insertFood(List<ObtainFoodItemDomain> list){
    	if(list!=null){
    		
        for (ObtainFoodItemDomain myfooddomain : list ) {
  	    ContentValues values = new ContentValues();
  			if (myfooddomain!=null) {
  		values.put("catalogId",myfooddomain.getCatalogId());
  		values.put("catalogName",myfooddomain.getCatalogName());
  		values.put("name",myfooddomain.getName());
  		values.put("picUrl_l", myfooddomain.getPicUrl_l());
  		values.put("picUrl_m", myfooddomain.getPicUrl_m());
  		values.put("picUrl_h", myfooddomain.getPicUrl_h());
  		values.put("shelfLife", myfooddomain.getShelfLife());
  		values.put("imgUrl", myfooddomain.getImgUrl());
  		values.put("efficacy", myfooddomain.getEfficacy());
  		values.put("desc", myfooddomain.getDesc());
  		
  		values.put("recomStoreArea", myfooddomain.getRecomStoreArea());
  		dbInstance.insert("add_food_table", null, values);
  			}}
    	}
  	 
  }
  
  /**
   * Substring search on name, e.g. "apple" becomes the pattern "%apple%" and matches "green
   * apple". The value is bound as an argument, so quotes in it cannot change the SQL, but % and _
   * in it act as wildcards, and a null name becomes the pattern "%null%".
   */
  public List<ObtainFoodItemDomain> curseData(String foodName){
  	List<ObtainFoodItemDomain> domains =new ArrayList<ObtainFoodItemDomain>();
      String sql = "select * from add_food_table where name LIKE ?;";
      Cursor c = dbInstance.rawQuery(sql,new String[] { "%"+foodName+"%" });
      while(c.moveToNext()){
      	ObtainFoodItemDomain domain =new ObtainFoodItemDomain();
      	domain.setCatalogId(c.getInt(c.getColumnIndex("catalogId")));
      	domain.setName(c.getString(c.getColumnIndex("name")));
      	domain.setDesc(c.getString(c.getColumnIndex("desc")));
      	domain.setImgUrl(c.getString(c.getColumnIndex("imgUrl")));
      	domain.setCatalogName(c.getString(c.getColumnIndex("catalogName")));
     	domain.setEfficacy(c.getString(c.getColumnIndex("efficacy")));
      	domain.setPicUrl_h(c.getString(c.getColumnIndex("picUrl_h")));
      	domain.setPicUrl_l(c.getString(c.getColumnIndex("picUrl_l")));
      	domain.setPicUrl_m(c.getString(c.getColumnIndex("picUrl_m")));
      	domain.setShelfLife(c.getInt(c.getColumnIndex("shelfLife")));
      	domain.setRecomStoreArea(c.getString(c.getColumnIndex("recomStoreArea")));
          domains.add(domain);
      }
      c.close(); 
      return domains;
  }
  /**
   * Returns every row of add_food_table, or an empty list when the table is empty.
   */
  public List<ObtainFoodItemDomain> getData(){
  	List<ObtainFoodItemDomain> domains =new ArrayList<ObtainFoodItemDomain>();
      String sql = "select * from add_food_table;";
      Cursor c = dbInstance.rawQuery(sql,null);
      while(c.moveToNext()){
      	ObtainFoodItemDomain domain =new ObtainFoodItemDomain();
      	domain.setCatalogId(c.getInt(c.getColumnIndex("catalogId")));
      	domain.setName(c.getString(c.getColumnIndex("name")));
      	domain.setDesc(c.getString(c.getColumnIndex("desc")));
      	domain.setImgUrl(c.getString(c.getColumnIndex("imgUrl")));
      	domain.setCatalogName(c.getString(c.getColumnIndex("catalogName")));
     	domain.setEfficacy(c.getString(c.getColumnIndex("efficacy")));
      	domain.setPicUrl_h(c.getString(c.getColumnIndex("picUrl_h")));
      	domain.setPicUrl_l(c.getString(c.getColumnIndex("picUrl_l")));
      	domain.setPicUrl_m(c.getString(c.getColumnIndex("picUrl_m")));
      	domain.setShelfLife(c.getInt(c.getColumnIndex("shelfLife")));
      	domain.setRecomStoreArea(c.getString(c.getColumnIndex("recomStoreArea")));
          domains.add(domain);
      }
      c.close(); 
      return domains;
  }
	//删除
		public int deleteMyFoodById(String food_id) {
			// The argument is compared with catalogName, not with an id column, so every row with
			// that catalog name is removed; the return value is the number of rows deleted.
			return dbInstance.delete("add_food_table", "catalogName=?",
					new String[] { food_id });
		}
	  /**
	   * Writes one row and returns its row id, or -1 if the insert fails; a null argument throws
	   * NullPointerException on the first getter.
	   */
	  public long insertMyFood(ObtainFoodItemDomain myfooddomain){
			ContentValues values = new ContentValues();
			values.put("catalogId",myfooddomain.getCatalogId());
			values.put("catalogName",myfooddomain.getCatalogName());
			values.put("name",myfooddomain.getName());
			values.put("picUrl_h", myfooddomain.getPicUrl_h());
			values.put("shelfLife", myfooddomain.getShelfLife());
			values.put("imgUrl", myfooddomain.getImgUrl());
			values.put("efficacy", myfooddomain.getEfficacy());
			values.put("desc", myfooddomain.getDesc());
			values.put("picUrl_m", myfooddomain.getPicUrl_m());
			values.put("picUrl_l", myfooddomain.getPicUrl_l());
			values.put("recomStoreArea", myfooddomain.getRecomStoreArea());
			
			
			
			//值将键值对添加到Map当中键是表中的列名，值是希望插入到这一列的值，值的类型必须和数据表的列的类型一致
			return dbInstance.insert("add_food_table",null,values);
			
			
		}
	  public int getFoodCount(){
			// count() with no argument counts all rows, and the result column is literally named
			// "count()", which is why getColumnIndex looks it up by that text.
			String sql = "select count() from add_food_table";
			Cursor c = dbInstance.rawQuery(sql,null); 
			// An aggregate query always returns exactly one row, so moving to the first row cannot
			// fail even on an empty table.
			c.moveToFirst();
			int co=c.getInt(c.getColumnIndex("count()"));
			c.close();
			return co;
		}
	  public List<ObtainFoodItemDomain> selectCata(int catalogId) {
		  List<ObtainFoodItemDomain> alist = new ArrayList<ObtainFoodItemDomain>();
			// The id is concatenated straight into the SQL; since it is an int only digits and a
			// sign can appear, e.g. 3 gives "SELECT * FROM  add_food_table WHERE catalogId = 3;".
			String  sql = "SELECT * FROM " +" add_food_table" +" WHERE " +"catalogId" +" = " + catalogId +";";
			Cursor c = dbInstance.rawQuery(sql,null);
			while(c.moveToNext()){
				ObtainFoodItemDomain adomain = new ObtainFoodItemDomain();
				adomain.setCatalogId(c.getInt(c.getColumnIndex("catalogId")));
				adomain.setName(c.getString(c.getColumnIndex("name")));
				adomain.setDesc(c.getString(c.getColumnIndex("desc")));
				adomain.setImgUrl(c.getString(c.getColumnIndex("imgUrl")));
				adomain.setCatalogName(c.getString(c.getColumnIndex("catalogName")));
				adomain.setEfficacy(c.getString(c.getColumnIndex("efficacy")));
				adomain.setPicUrl_h(c.getString(c.getColumnIndex("picUrl_h")));
				adomain.setPicUrl_l(c.getString(c.getColumnIndex("picUrl_l")));
				adomain.setPicUrl_m(c.getString(c.getColumnIndex("picUrl_m")));
				adomain.setShelfLife(c.getInt(c.getColumnIndex("shelfLife")));
				adomain.setRecomStoreArea(c.getString(c.getColumnIndex("recomStoreArea")));	
	            alist.add(adomain);
			}
			c.close();			
			return alist;
	 }
	  public void deleteTable() {
		  // Removes all rows but keeps the table and its schema.
		  final String sql = "delete from " + "add_food_table";    
		  dbInstance.execSQL(sql);
	  }
}
