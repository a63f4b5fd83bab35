/*
 * Application subclass that sets up process-wide state at start-up: the database and its
 * background city-data load, the SDK cache, the data source, error codes, notification settings,
 * start and logout analytics events, and the crash handler. It then records the first-launch time
 * or checks whether seven days have passed since install. Other code reaches it through the static
 * getContext and getInstance, which return null until onCreate has run. A private preferences file
 * keeps the last member id and a user name, and the current MemberModel is held in memory.
 */
package com.galdarix.fridge.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.android.volley.toolbox.ImageLoader;
import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.USDKCache;
import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.comm.util.NotificationConfig;
import com.welrerio.haier.refrigerator.comm.util.ResolutionTool;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultCodeConst;
import com.galdarix.bridge.data.DataService;
import com.galdarix.bridge.data.DataSource;
import com.galdarix.fridge.dao.DBUtil;
import com.galdarix.fridge.model.MemberModel;
import com.galdarix.uhome.uAnalytics.MobEvent;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class HaierApp extends Application {
    private static final String TAG = HaierApp.class.getSimpleName();
    private static Context mContext;

    private static DataSource mDataSource;

    public static int flag=1;

    private CommDBDAO commDBDAO;
    private static DataService mDataService;

    public static Map<String, String> tizhiMap;

    public static String username;
    public static String nowname;

    private static HaierApp instance = null;
    private ImageLoader imageLoader;

    public MemberModel memberModel = new MemberModel();

    private SharedPreferences sp = null;
    private final String PREFS_NAME = "MyInfo";

    public static Context getContext() {
        return mContext;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d(TAG, "------onCreate-------");
        // Set first, because initDB, init and the later calls all read this static context.
        mContext = this.getApplicationContext();

        // City data loads on a separate thread, so onCreate returns before that load is done.
        initDB();
        init();

        mDataSource = new DataSource(this);

        HttpResultCodeConst.initErrorResultCode(mContext);
        getSystemSettings(mContext);

        long timeStr = System.currentTimeMillis();
        SimpleDateFormat sdFormatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String retStrFormatNowDate = sdFormatter.format(timeStr);
        MobEvent.onAppStartEvent(mContext, retStrFormatNowDate, null);

        MobEvent.onUserLogout(mContext);

        // The crash handler is installed only after the start and logout events are sent, so a
        // crash before this line is not reported.
        CrashExcepiton crashExcepiton = CrashExcepiton.getInstance();
        crashExcepiton.init(mContext);

        // getInstance returns null until this point.
        instance = this;

        // Must run before getLastMember, setLastMember, setUserName or getUserName, which all use
        // sp.
        initSharedPreferences();

        if (AppInfoCache.getFristLunch(mContext)) {
            AppInfoCache.setFristLunch(mContext, false);
            AppInfoCache.setInstallTime(mContext, System.currentTimeMillis());
        } else {
            long time = AppInfoCache.getInstallTime(mContext);
            // 1000*60*60*24*7 = 604,800,000 ms, which is one week and fits in an int. If more time
            // than that has passed since the stored install time, isExperience is cleared.
            if ((System.currentTimeMillis() - time) > 1000 * 60 * 60 * 24 * 7) {
                AppInfoCache.isExperience = false;
            }
        }
    }



    public DataSource getDataSource() {
        return mDataSource;
    }

    /**
     * Built lazily on first call and then kept in a static field for the rest of the process.
     */
    public DataService getDataService() {
        if (mDataService == null) {
            mDataService = new DataService(this);
        }
        return mDataService;
    }

    private void initDB() {
        commDBDAO = CommDBDAO.getInstance(mContext);
        new Thread() {
            @Override
            public void run() {
                commDBDAO.initCityData();
            }
        }.start();
    }

    private void init() {
        ResolutionTool.init(mContext);
        try {
            AppInfoCache.init(mContext);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        USDKCache.getInstance(mContext).startUSDK();
        tizhiMap = new HashMap<String, String>();
        tizhiMap.put("A", "平和质");
        tizhiMap.put("B", "气虚质");
        tizhiMap.put("C", "阳虚质");
        tizhiMap.put("D", "阴虚质");
        tizhiMap.put("E", "痰湿质");
        tizhiMap.put("F", "湿热质");
        tizhiMap.put("G", "血瘀质");
        tizhiMap.put("H", "气郁质");
        tizhiMap.put("I", "特禀质");

    }

    /**
     * Copies the system_config preferences into NotificationConfig statics. If a key is missing,
     * do-not-disturb is 0, sound and vibration are 1, and the ringtone names are "default".
     */
    private void getSystemSettings(Context ctx){
        SharedPreferences sp = ctx.getSharedPreferences("system_config", Context.MODE_PRIVATE);

        NotificationConfig.SYS_MSG_DND=sp.getInt("sys_msg_dnd", 0);
        NotificationConfig.SYS_MSG_SOUND = sp.getInt("sys_msg_sound", 1);
        NotificationConfig.SYS_MSG_VIBRATOR = sp.getInt("sys_msg_vibrator", 1);


        NotificationConfig.SYS_MSG_RINGTONE_NAME = sp.getString("sys_msg_ringtone_name", "default");
        NotificationConfig.SYS_MSG_RINGTONE_PATH = sp.getString("sys_msg_ringtone_path", "");
        NotificationConfig.SYS_SMS_RINGTONE_NAME = sp.getString("sys_sms_ringtone_name", "default");
        NotificationConfig.SYS_SMS_RINGTONE_PATH = sp.getString("sys_sms_ringtone_path", "");
    }

    private void initSharedPreferences(){
        sp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    }

    public void setCurrentMemberModel(MemberModel memberModel){
        this.memberModel = memberModel;
    }


    public MemberModel getCurrentMemberModel(){
        return memberModel;
    }

    public MemberModel getLastMember(){
        // If no member id was saved, the empty default is passed to the database lookup as is.
        String lastUserName = sp.getString("memberId", "");
        DBUtil db = new DBUtil(getApplicationContext());
        MemberModel model =  db.getMemberById(lastUserName);
        return model;
    }

    public void setLastMember(MemberModel memberModel){
        // Prefixing with "" turns the member id into a string. commit writes to disk before it
        // returns.
        sp.edit().putString("memberId",""+memberModel.getMemberid()).commit();
    }
    /**
     * Looks up the member with id "0" and stores that member's name under "username". The name
     * argument is not what gets written.
     */
    public void setUserName(String name){
        DBUtil db = new DBUtil(getApplicationContext());
        MemberModel model =  db.getMemberById("0");
        String username = model.getName();
        sp.edit().putString("username",username).commit();
    }
    public String getUserName(){
        String username = sp.getString("username", "");
        return username;
    }

    public static HaierApp getInstance() {
        return instance;
    }
}
