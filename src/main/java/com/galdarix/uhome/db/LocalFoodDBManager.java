/*
 * Attaches a preparation hint and icon to purchase order items, taken from a prebuilt SQLite file
 * bundled as a raw resource. A single shared instance copies that resource into the app's data
 * folder whenever the file is missing, then opens it. It keeps the handle in database until
 * closeDatabase clears it. getAlldata and getOnedata each open the file, look up items in
 * food_bank_table by exact name or alias, write the match onto the bean and close again, so the
 * file is open only during a lookup.
 */
package com.galdarix.uhome.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.domain.food.PurchaseOrderBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**本地数据库--菜加工方式提示*/
public class LocalFoodDBManager {

    /**
     * Created lazily by getInstance and never replaced, so the context passed on the first call is
     * the one later used to read the raw resource.
     */
    private static LocalFoodDBManager dbManager;
    private static String TAG = LocalFoodDBManager.class.getSimpleName();

    private SQLiteDatabase database;
    //每次从资源中读400k字节

    private final int BUFFER_SIZE = 400000;
    //保存的数据库文件名
    public final String DB_NAME = "local_food.db";
    //在手机里存放数据库的位置
    public final String PACKAGE_NAME = "com.galdarix.uhome.appliance";
    /**
     * Prepends "/data" to the platform data directory and appends the package name. openDatabase
     * writes the database file straight into that folder.
     */
    public final String DB_PATH = "/data"
            + Environment.getDataDirectory().getAbsolutePath() + "/"
            + PACKAGE_NAME;

    private Context context;

    private LocalFoodDBManager(Context context) {
        this.context = context;
    }

    public static LocalFoodDBManager getInstance(Context context){
        if (dbManager == null) {
            dbManager = new LocalFoodDBManager(context);
        }
        return dbManager;
    }

    //在DB_PATH路径下打开数据库
    public void openDatabase(){
        // Stores the result, so after a failed open database stays null and both lookups skip
        // their work.
        this.database = this.openDatabase(DB_PATH + "/" + DB_NAME);
    }

    //在路径为dbpath下打开数据库，如果数据库文件不存在，就从资源文件中拷贝
    public SQLiteDatabase openDatabase(String dbfile) {
		SQLiteDatabase db = null;

		if (database != null) {
			db = database;
		} else {
			try {
				if (!(new File(dbfile).exists())) {
					LogUtil.e(TAG, "开始复制数据库文件");
					InputStream is = this.context.getResources().openRawResource(
							R.raw.local_food);
					FileOutputStream fos = new FileOutputStream(dbfile);
					byte[] buffer = new byte[BUFFER_SIZE];
					int count = 0;
					//循环从输入流读取buffer字节
					while ((count = is.read(buffer)) > 0) {
						//数据写入到文件的缓冲区，并非直接写到磁盘
						fos.write(buffer, 0, count);
					}
					fos.close();
					is.close();
				}
				// Reached only after the copy finished or was not needed; an IOException skips it
				// and null is returned.
				db = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
			} catch (FileNotFoundException e) {
				LogUtil.e(TAG, "File not found");
				e.printStackTrace();
			} catch (IOException e) {
				LogUtil.e(TAG, "IO exception");
				e.printStackTrace();
			}
		}
        return db;
    }

    public void closeDatabase(){
        if (this.database != null) {
            this.database.close();
            // Nulling the field matters because openDatabase hands back any held handle without
            // checking it is open. Without this, the next lookup would reuse a closed database.
            this.database=null;
        }
    }
    /**
     * For each item only the first returned row is used. The LIKE pattern wraps the name in %, so
     * otherName only has to contain it, and the exact checks below confirm the hit. For example,
     * name A against a row with name B and otherName "AB、C" passes the query. Splitting on "、"
     * gives AB and C, neither equals A, so the bean is left unchanged.
     */
    public void getAlldata(List<PurchaseOrderBean> list, Context context){
        openDatabase();
        if (database != null) {
            for(PurchaseOrderBean  purchaseOrderBean:list) {
                String foodName= purchaseOrderBean.getName();
                String sql = "select * from food_bank_table where name = ? or otherName like ?";
                Cursor cursor = database.rawQuery(sql, new String[] {foodName, "%"+ foodName +"%"});
                if (cursor != null && cursor.getCount() != 0 ){
                }else if(cursor != null){
                    cursor.close();
                }
                if (cursor.moveToNext()){
                    String otherName = cursor.getString(cursor.getColumnIndex("otherName"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    int foodId = cursor.getInt(cursor.getColumnIndex("foodId"));
                    String pickMethod = cursor.getString(cursor.getColumnIndex("pickMethod"));

                    // For foodId 12 this gives food_12_640. getIdentifier returns 0 when no
                    // drawable has that name, and the bean then gets 0 as its icon.
                    String icon = "food_" + foodId + "_640";
                    int imgId = context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
                    if (!foodName.equals(name)){//按别名匹配
                        String[] otherNames = otherName.split("、");
                        for (String item: otherNames){
                            if (foodName.equals(item)){
                                purchaseOrderBean.setFoodTag(pickMethod);
                                purchaseOrderBean.setShowBtn(true);
                                purchaseOrderBean.setFoodIcon(imgId);
                                break;
                            }
                        }
                    }else {
                        purchaseOrderBean.setFoodTag(pickMethod);
                        purchaseOrderBean.setShowBtn(true);
                        purchaseOrderBean.setFoodIcon(imgId);
                    }
                    if (cursor != null){
                        cursor.close();
                    }
                }
            }
        }
        // Closes once after the loop, so one open serves every item in the list.
        closeDatabase();
    }
    /**
     * Uses the same matching as getAlldata, for one bean. Any exception is caught and printed
     * without rethrowing, so the caller cannot tell a failed lookup from no match.
     */
    public void getOnedata(PurchaseOrderBean purchaseOrderBean, Context context){
        try {
            openDatabase();
            if (database != null) {
                String foodName = purchaseOrderBean.getName();
                String sql = "select * from food_bank_table where name = ? or otherName like ?";
                Cursor cursor = database.rawQuery(sql, new String[]{foodName, "%" + foodName + "%"});
                if (cursor != null && cursor.getCount() != 0) {
                } else if (cursor != null) {
                    cursor.close();
                }
                if (cursor.moveToNext()) {
                    String otherName = cursor.getString(cursor.getColumnIndex("otherName"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    int foodId = cursor.getInt(cursor.getColumnIndex("foodId"));
                    String pickMethod = cursor.getString(cursor.getColumnIndex("pickMethod"));

                    String icon = "food_" + foodId + "_640";
                    int imgId = context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
                    if (!foodName.equals(name)) {//按别名匹配
                        String[] otherNames = otherName.split("、");
                        for (String item : otherNames) {
                            if (foodName.equals(item)) {
                                purchaseOrderBean.setFoodTag(pickMethod);
                                purchaseOrderBean.setShowBtn(true);
                                purchaseOrderBean.setFoodIcon(imgId);
                                break;
                            }
                        }
                    } else {
                        purchaseOrderBean.setFoodTag(pickMethod);
                        purchaseOrderBean.setShowBtn(true);
                        purchaseOrderBean.setFoodIcon(imgId);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            closeDatabase();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
