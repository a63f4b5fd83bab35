/*
 * Stores short text entries and pages through them in a SQLite database file opened directly by a
 * fixed path, outside greenDAO. Each method opens the file, runs one statement against the
 * my_wishes table and then closes it. Reads return only the neirong column, 20 rows per page,
 * taken from all rows or from those of one type.
 */
package com.galdarix.uhome.db.operateDao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class WishesDao
{
    /**
     * Reassigned at the start of every method, so no connection state carries from one call to the
     * next.
     */
    private SQLiteDatabase db = null;
    
    /**
     * Nothing is set up here; each method opens the database file itself.
     */
    public WishesDao(Context context)
    {
    }
    
    /***************************************************************************
     * 插入一条心愿数据
     * 
     */
    
    public void insertData(String type, String content, String level)
    {
        db = SQLiteDatabase.openOrCreateDatabase("/data/data/com.galdarix.uhome.appliance/wishes_db.db", null);
        
        // Values go in as bound parameters, and content is stored in the neirong column.
        db.execSQL("insert into my_wishes (type, neirong ,level) values (?,?,?)",
                new Object[] {type, content, level});
        db.close();
        
    }
    
    /***************************************************************************
     * 分页请求全部数据，每页20条
     * 
     */
    
    public List<String> getAlldata(Context context, int ye)
    {
        // Pages start at 0 and hold 20 rows: ye = 2 gives offset 40, so rows 41 to 60 are read.
        String tid_num = String.valueOf(ye * 20);
        
        db = SQLiteDatabase.openOrCreateDatabase("/data/data/com.galdarix.uhome.appliance/wishes_db.db",
                null);
        
        List<String> v_namelist = null;
        
        Cursor cursor =
                db.rawQuery("select * from " + "my_wishes" + " limit 20 offset ?",
                        new String[] {tid_num});
        
        // An empty page returns null rather than an empty list, so callers must check for null
        // before iterating.
        if (cursor == null || cursor.getCount() == 0)
        {
            if (cursor != null)
            {
                cursor.close();
                db.close();
                db = null;
            }
            v_namelist = null;
            return v_namelist;
        }
        else
        {
            
            v_namelist = new ArrayList<String>();
            while (cursor.moveToNext())
            {
                // Only neirong is collected; the other columns read by select * are dropped.
                String go_id_ = cursor.getString(cursor.getColumnIndex("neirong"));
                
                v_namelist.add(go_id_);
                
            }
            
            if (cursor != null)
            {
                cursor.close();
                db.close();
                db = null;
            }
            return v_namelist;
        }
        
    }
    
    /***************************************************************************
     * 按分类查找出相应的数据
     * 
     */
    
    public List<String> getTwdata(Context context, String type, int ye)
    {
        String abc = "";
        String[] args;
        
        String tid_num = String.valueOf(ye * 20);
        
        // The type value "全部" selects the unfiltered query, the same one getAlldata runs; any
        // other value is matched exactly against the type column.
        if (type.equals("全部"))
        {
            abc = "select * from my_wishes limit 20 offset ?";
            args = new String[] {tid_num};
            
        }
        else
        {
            abc = "select * from my_wishes where type = ? limit 20 offset ?";
            // The order of args must follow the placeholders: type first, then the offset.
            args = new String[] {type, tid_num};
            
        }
        
        db = SQLiteDatabase.openOrCreateDatabase("/data/data/com.galdarix.uhome.appliance/wishes_db.db",
                null);
        
        List<String> v_namelist = null;
        
        Cursor cursor = db.rawQuery(abc, args);
        
        if (cursor == null || cursor.getCount() == 0)
        {
            if (cursor != null)
            {
                cursor.close();
                db.close();
                db = null;
            }
            v_namelist = null;
            return v_namelist;
        }
        v_namelist = new ArrayList<String>();
        while (cursor.moveToNext())
        {
            
            String go_id_ = cursor.getString(cursor.getColumnIndex("neirong"));
            
            v_namelist.add(go_id_);
        }
        
        if (cursor != null)
        {
            cursor.close();
            db.close();
            db = null;
        }
        return v_namelist;
    }
    
}
