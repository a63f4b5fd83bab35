/*
 * Bootstraps the app process when Android creates it: onCreate sets up the database DAO, caches,
 * the device SDK, the food bank and image preloading, copies notification preferences into
 * NotificationConfig, logs an analytics start and installs the crash handler. Several static
 * fields (the activity registry, tizhiMap, userSelectMap, the data source) are shared process-wide
 * and stay null until onCreate has run. Database seeding and image preloading run on their own
 * threads, so onCreate returns before they finish. Activities register, unregister and get
 * finished through the static trio of methods keyed by a string.
 */
package com.welrerio.haier.refrigerator.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.USDKCache;
import com.welrerio.haier.refrigerator.comm.tool.ImageLoader;
import com.welrerio.haier.refrigerator.comm.util.NotificationConfig;
import com.welrerio.haier.refrigerator.comm.util.ResolutionTool;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.food.FoodBank;
import com.welrerio.haier.refrigerator.domain.health.data.DataService;
import com.welrerio.haier.refrigerator.domain.health.data.DataSource;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultCodeConst;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.fridge.app.CrashExcepiton;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class HaierApp extends Application {

    public static Map<String, String> tizhiMap;
    /**
     * Created empty in init; nothing in this class writes to it afterwards.
     */
    public static HashMap<String, Integer> userSelectMap;

    private Context mContext;
    private CommDBDAO commDBDAO;
    private FoodBank mFoodBank;
    private ImageLoader imageLoader;
    /**
     * Registry of live activities keyed by a caller-chosen string; it holds one activity per key,
     * so adding under an existing key replaces the earlier activity.
     */
    public static Map<String, Activity> map;
    /**
     * Static but assigned in onCreate, so getDataSource returns null if it is called before the
     * application has been created.
     */
    private static DataSource mDataSource;
    private static DataService mDataService;

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate() {
        // Order matters: initDB sets commDBDAO before FoodBank.getInstance uses it, and init
        // creates the static maps before any activity can register.
        super.onCreate();
        mContext = getApplicationContext();
        initDB();
        init();
        mDataSource = new DataSource(this);
        HttpResultCodeConst.initErrorResultCode(mContext);
        mFoodBank = FoodBank.getInstance(commDBDAO);
        initImageLoader();
        // 获取系统消息全局配置项
        getSystemSettings(mContext);

        // format(Object) accepts a Number and treats it as epoch milliseconds, so the long is
        // passed without wrapping it in a Date; the pattern yields a 19-character string.
        long timeStr = System.currentTimeMillis();
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String retStrFormatNowDate = sdFormatter.format(timeStr);
        MobEvent.onAppStartEvent(mContext, retStrFormatNowDate, null);
        MobEvent.onUserLogout(mContext);

        //捕获程序异常
        CrashExcepiton crashExcepiton = CrashExcepiton.getInstance();
        crashExcepiton.init(mContext);

    }

    private void initImageLoader() {
        imageLoader = ImageLoader.getInstance(getApplicationContext());
        // Preloading runs off the main thread. mFoodBank is assigned before this method is called
        // in onCreate, so the null check only matters if FoodBank.getInstance returned null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (null != mFoodBank) imageLoader.initCache(mFoodBank.getFoodMap());
            }
        }).start();

    }

    public static void addActivityTask(String packageName, Activity activity) {
        map.put(packageName, activity);
    }

    public DataSource getDataSource() {
        return mDataSource;
    }

    /**
     * Created on the first call and reused after that; the field is static, so every caller gets
     * the same instance.
     */
    public DataService getDataService() {
        if (mDataService == null) {
            mDataService = new DataService(this);
        }

        return mDataService;
    }

    public static void removeActivityTask(String packageName) {
        if (map.containsKey(packageName)) map.remove(packageName);
    }

    /**
     * Finishes the activity but leaves its entry in the map, which only removeActivityTask drops;
     * a key that is not in the map is ignored.
     */
    public static void finishActivity(String packageName) {
        if (map.containsKey(packageName)) {
            Activity activity = map.get(packageName);
            activity.finish();
        }
    }

    private void initDB() {
        commDBDAO = CommDBDAO.getInstance(mContext);
        // The three init calls run on a background thread so they don't hold up onCreate; the
        // printed number is their elapsed time in milliseconds.
        new Thread() {
            @Override
            public void run() {
                long time1 = System.currentTimeMillis();
                commDBDAO.initFoodData();
                commDBDAO.initCityData();
                commDBDAO.initFoodBankTypeDate();
                long time2 = System.currentTimeMillis();
                System.out.println("-----init---" + (time2 - time1));
            }
        }.start();
    }

    private void init() {
        ResolutionTool.init(mContext);
        // A NameNotFoundException is only printed, so startup goes on with AppInfoCache in
        // whatever state init left it.
        try {
            AppInfoCache.init(mContext);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        USDKCache.getInstance(mContext).startUSDK();

        map = new HashMap<String, Activity>();

        tizhiMap = new HashMap<>();
        tizhiMap.put("A", "平和质");
        tizhiMap.put("B", "气虚质");
        tizhiMap.put("C", "阳虚质");
        tizhiMap.put("D", "阴虚质");
        tizhiMap.put("E", "痰湿质");
        tizhiMap.put("F", "湿热质");
        tizhiMap.put("G", "血瘀质");
        tizhiMap.put("H", "气郁质");
        tizhiMap.put("I", "特禀质");

        userSelectMap = new HashMap<>();
    }

    /**
     * 获取系统消息配置项
     */
    private void getSystemSettings(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("system_config",
                MODE_PRIVATE);
        // Each value falls back to a default when its key is absent: do-not-disturb 0, sound and
        // vibration 1, ringtone names "default", ringtone paths empty. They are read once here at
        // startup into static fields.
        NotificationConfig.SYS_MSG_DND = sp.getInt("sys_msg_dnd",
                0);
        NotificationConfig.SYS_MSG_SOUND = sp.getInt("sys_msg_sound",
                1);
        NotificationConfig.SYS_MSG_VIBRATOR = sp.getInt("sys_msg_vibrator",
                1);
        NotificationConfig.SYS_MSG_RINGTONE_NAME = sp.getString(
                "sys_msg_ringtone_name", "default");
        NotificationConfig.SYS_MSG_RINGTONE_PATH = sp.getString(
                "sys_msg_ringtone_path", "");
        NotificationConfig.SYS_SMS_RINGTONE_NAME = sp.getString(
                "sys_sms_ringtone_name", "default");
        NotificationConfig.SYS_SMS_RINGTONE_PATH = sp.getString(
                "sys_sms_ringtone_path", "");
    }

}
