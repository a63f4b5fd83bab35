package com.galdarix.food;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import java.util.ArrayList;
import java.util.List;

/**
 * Read and write access to my_food_table in Food.db.
 */
public class FridgeDBDAO
{

	 /**
	  * Static and shared. Each constructor call opens the database again and replaces dbInstance.
	  */
	 public static SQLiteDatabase dbInstance = null;
     public static SQLiteDatabase msgDBInstance = null;
     public SQLiteDatabase getMDb(){return dbInstance;}

    public FridgeDBHelper FridgeDBHelper;
    private Context context;
    public FridgeDBDAO(Context context)
    {
        // Holds the application context so the singleton does not keep an activity alive.
        this.context = context.getApplicationContext();
        FridgeDBHelper = new FridgeDBHelper(this.context,
                FridgeDBHelper.DB_DBNAME);
        dbInstance = FridgeDBHelper.getWritableDatabase();
    }

    private static FridgeDBDAO instance = null;

    /**
     * 使用单例
     */
    public static synchronized FridgeDBDAO getInstance(
            Context context)
    {
        if (instance == null)
            instance = new FridgeDBDAO(context);

        return instance;
    }








    public FoodDomainlist getFood() {

        // Always returns null.
        return null;
    }


    /**
     * Inserts one row per non-null item by reading fields directly; null items are skipped. There
     * is no unique key on Id, so saving the same list twice duplicates the rows. storeDate goes
     * into the createTime column.
     */
    public void saveFood(FoodDomainlist foodDomainlist) {
        if(foodDomainlist!=null){
            List<MyFoodDomain> mFoodDomain=foodDomainlist.getFoodList();
            for (MyFoodDomain foodDomain : mFoodDomain) {
                ContentValues values = new ContentValues();
                if (foodDomain != null)
                {
                    values.put("Id",
                            foodDomain.Id);
                    values.put(
                            "deviceId",
                            foodDomain.deviceId);
                    values.put(
                            "name",
                            foodDomain.name);
                    values.put(
                            "createTime",
                            foodDomain.storeDate);
                    values.put(
                            "shelfLife",
                            foodDomain.shelfLife);
                    values.put(
                            "imgUrl",
                            foodDomain.imgUrl);
                    values.put(
                            "efficacy",
                            foodDomain.efficacy);
                    values.put(
                            "desc",
                            foodDomain.desc);
                    values.put(
                            "location",
                            foodDomain.location);

                    values.put(
                            "dateOfProduct",
                            foodDomain.dateOfProduct);

                    dbInstance.insert(
                            FridgeDBHelper.FOOD_TABLE_NAME,
                            null, values);

                }
            }
        }
    }

    /**
     * Same columns as saveFood, read through getters. A null list inserts nothing.
     */
    public void insertFood(List<MyFoodDomain> mMyFoodDomain){
        if(mMyFoodDomain!=null){
            for (MyFoodDomain foodDomain : mMyFoodDomain) {
                ContentValues values = new ContentValues();
                if (foodDomain != null)
                {
                    values.put("Id",
                            foodDomain.getId());
                    values.put(
                            "deviceId",
                            foodDomain.getDeviceId());
                    values.put(
                            "name",
                            foodDomain.getName());
                    values.put(
                            "createTime",
                            foodDomain.getStoreDate());
                    values.put(
                            "shelfLife",
                            foodDomain.getShelfLife());
                    values.put(
                            "imgUrl",
                            foodDomain.getImgUrl());
                    values.put(
                            "efficacy",
                            foodDomain.getEfficacy());
                    values.put(
                            "desc",
                            foodDomain.getDesc());

                    values.put(
                            "dateOfProduct",
                            foodDomain.getDateOfProduct());

                    values.put(
                            "location",
                            foodDomain.getLocation());

                    dbInstance.insert(
                            FridgeDBHelper.FOOD_TABLE_NAME,
                            null, values);

                }
            }
        }

    }

    /**
     * The text is bound as a parameter and wrapped in %, so "egg" becomes "%egg%" and matches
     * "Boiled egg". A % or _ typed by the user still acts as a wildcard, and a null argument
     * searches for "%null%".
     */
    public List<MyFoodDomain> curseData(String searchEditext){
        List<MyFoodDomain> myFoodDomains=new ArrayList<MyFoodDomain>();
        String sql="select * FROM "+FridgeDBHelper.FOOD_TABLE_NAME+" where name LIKE ?;";
        Cursor cursor =dbInstance.rawQuery(sql,new String[]{"%"+searchEditext+"%"});
        while(cursor.moveToNext()){
            MyFoodDomain myFoodDomain=new MyFoodDomain();
            myFoodDomain.setId(cursor.getString(cursor.getColumnIndex("Id")));
            myFoodDomain.setName(cursor.getString(cursor.getColumnIndex("name")));
            myFoodDomain.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
            myFoodDomain.setImgUrl(cursor.getString(cursor.getColumnIndex("imgUrl")));
            myFoodDomain.setDeviceId(cursor.getString(cursor.getColumnIndex("deviceId")));
            myFoodDomain.setEfficacy(cursor.getString(cursor.getColumnIndex("efficacy")));
            // location and shelfLife are text columns. getInt relies on SQLite converting the
            // stored text to a number. createTime is never read back, so storeDate is lost on
            // load.
            myFoodDomain.setLocation(cursor.getInt(cursor.getColumnIndex("location")));
            myFoodDomain.setShelfLife(cursor.getInt(cursor.getColumnIndex("shelfLife")));
            myFoodDomain.setDateOfProduct(cursor.getString(cursor.getColumnIndex("dateOfProduct")));
            myFoodDomains.add(myFoodDomain);
        }
        cursor.close();
        return myFoodDomains;
    }
    /**
     * Returns every row. Without ORDER BY, the row order is not defined.
     */
    public List<MyFoodDomain> curseData(){
        List<MyFoodDomain> myFoodDomains=new ArrayList<MyFoodDomain>();
        String sql="select * from "+FridgeDBHelper.FOOD_TABLE_NAME+";";
        Cursor cursor =dbInstance.rawQuery(sql,null);
        while(cursor.moveToNext()){
            MyFoodDomain myFoodDomain=new MyFoodDomain();
            myFoodDomain.setId(cursor.getString(cursor.getColumnIndex("Id")));
            myFoodDomain.setName(cursor.getString(cursor.getColumnIndex("name")));
            myFoodDomain.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
            myFoodDomain.setImgUrl(cursor.getString(cursor.getColumnIndex("imgUrl")));
            myFoodDomain.setDeviceId(cursor.getString(cursor.getColumnIndex("deviceId")));
            myFoodDomain.setEfficacy(cursor.getString(cursor.getColumnIndex("efficacy")));
            myFoodDomain.setLocation(cursor.getInt(cursor.getColumnIndex("location")));
            myFoodDomain.setShelfLife(cursor.getInt(cursor.getColumnIndex("shelfLife")));
            myFoodDomain.setDateOfProduct(cursor.getString(cursor.getColumnIndex("dateOfProduct")));
            myFoodDomains.add(myFoodDomain);
        }
        cursor.close();
        return myFoodDomains;
    }


    /**
     * Matches on deviceId, not Id, so it removes every row for that device. Returns the number of
     * rows deleted.
     */
    public int deleteMyFoodById(String deviceId)
    {
        int ret = dbInstance
                .delete(FridgeDBHelper.FOOD_TABLE_NAME,
                        "deviceId=?",
                        new String[]
                                {
                                        deviceId
                                });
        return ret;
    }


    /**
     * Returns the new _id, or -1 if the insert fails.
     */
    public long insertMyFood(MyFoodDomain myFoodDomain)
    {

        ContentValues cv = new ContentValues();
        cv.put("Id", myFoodDomain.Id);
        cv.put("deviceId", myFoodDomain.deviceId);
        cv.put("name", myFoodDomain.name);
        cv.put("createTime", myFoodDomain.storeDate);
        cv.put("shelfLife", myFoodDomain.shelfLife);
        cv.put("imgUrl", myFoodDomain.imgUrl);
        cv.put("efficacy", myFoodDomain.efficacy);
        cv.put("desc", myFoodDomain.desc);
        cv.put("location", myFoodDomain.location);
        cv.put("dateOfProduct", myFoodDomain.dateOfProduct);
        long ret = dbInstance.insert(FridgeDBHelper.FOOD_TABLE_NAME,
                null, cv);
        return ret;
    }

    public int getFoodCount(){
        int count=0;

        // The result column is named literally "count()", which is why the next lookup uses that
        // string.
        String sql="select count() FROM "+ FridgeDBHelper.FOOD_TABLE_NAME;
        Cursor cursor =dbInstance.rawQuery(sql,null);
        cursor.moveToFirst();
        count = cursor.getInt(cursor.getColumnIndex("count()"));
        cursor.close();
        return count;

    }
}
