/*
 * Application subclass that sets up process-wide services when the app process starts. onCreate
 * configures Umeng push handling and the logger, then stores the instance and application context
 * in statics. It opens the greenDAO database and loads city and local food data on a background
 * thread, configures Universal Image Loader, Volley, HTTP error codes and the crash handler, and
 * records the install time on first launch. The static accessors (getContext, getRequestQueue,
 * getDaoSession) read mContext, so they only work once onCreate has assigned it.
 */
package com.galdarix.uhome.application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.galdarix.uhome.bbs.common.BitmapCache;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.cache.USDKCache;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.NotificationUtil;
import com.galdarix.uhome.common.util.ResolutionTool;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.db.LocalFoodDBManager;
import com.galdarix.uhome.db.greenDao.DaoMaster;
import com.galdarix.uhome.db.greenDao.DaoSession;
import com.galdarix.uhome.domain.http.service.HttpResultCodeConst;
import com.galdarix.uhome.volley.VolleyIMPL;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class HaierApp extends Application {
    /**
     * Set in onCreate and returned by getInstance; it stays null until the framework has created
     * the application.
     */
    private static HaierApp instance = null;
    private BitmapCache bitmapCache;
    //获取当前应用的context
    private static Context mContext;
    private CommDBDAO commDBDAO;
    /**
     * Both are lazily built and shared by every caller of getDaoSession, so the whole process
     * works with one database connection and one session.
     */
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private String TAG = HaierApp.class.getSimpleName();
    private int notifyId = 0;

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate() {
        //分包
        MultiDex.install(this);
        LogUtil.d(TAG, "------onCreate-------");
        super.onCreate();
        MobclickAgent.openActivityDurationTrack(false);
        // Runs before mContext is assigned; this is fine because the handlers it registers read
        // mContext only later, when a push message arrives.
        initUmeng();
        //初始化Logger，隐藏线程信息
        Logger.init("HaierApp").hideThreadInfo();
        instance = this;
        //应用的context
        mContext = getApplicationContext();
        // Must come after mContext is set, because getDaoMaster and CommDBDAO.getInstance both
        // take mContext.
        initDB();
        init();
        //初始化UIL
        initImageLoader(mContext);
        VolleyIMPL.initRequestQueue();
        //初始化错误码
        HttpResultCodeConst.initErrorResultCode(mContext);
        //初始化错误捕获
        CrashHandler.getInstance().init(mContext);
        // The flag is cleared as soon as it is seen, so the install time is written only once and
        // later launches keep the first timestamp.
        if (AppInfoCache.getFristLunch(mContext)) {
            AppInfoCache.setFristLunch(mContext, false);
            AppInfoCache.setInstallTime(mContext, System.currentTimeMillis());
        }
    }

    private PushAgent mPushAgent;

    /**
     * Registers two callbacks with the push agent: custom messages become forum notifications, and
     * custom click actions show their payload as a toast.
     */
    private void initUmeng() {
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDebugMode(false);

        //设置消息处理
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // new Handler() binds to the Looper of the thread that delivered the message, so
                // the parsing and notification run later on that thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        //自定义消息的内容
                        LogUtil.e(TAG, "接收到的信息：" + msg.custom + "--title:" + msg.title);

                        // An empty custom payload is only logged; nothing is shown.
                        if (!TextUtils.isEmpty(msg.custom)) {
                            long subjectId = 0;
                            // The payload must be JSON with a numeric topicId. For example,
                            // {"topicId":42} posts a notification for subject 42. Invalid JSON or
                            // a missing key throws JSONException, and the message is dropped.
                            try {
                                JSONObject josnResultObject = new JSONObject(msg.custom);
                                subjectId = josnResultObject.getLong("topicId");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                            // A topicId of -1 marks a message with no subject, so no notification
                            // is posted.
                            if (-1 == subjectId) {
                                LogUtil.e(TAG, "subjectId为空，不处理");
                                return;
                            } else {
                                NotificationUtil.showNotifyBBS(mContext, msg.title, subjectId);
                            }
                        }
                    }
                });
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                switch (msg.builder_id) {
                    case 1:
                        break;
                    default:
                        break;
                }
                // Every builder_id falls through to the library's default notification.
                return super.getNotification(context, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
        /**
         * 自定义通知栏样式的点击处理类
         */
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // For a custom action, the raw custom payload is shown as a long toast.
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }

    private void initDB() {
        getDaoMaster();
        commDBDAO = CommDBDAO.getInstance(mContext);
        // City data and the local food database are handled off the main thread. The food database
        // is opened and closed straight away, with no reads in between.
        new Thread() {
            public void run() {
                commDBDAO.initCityData();
                LocalFoodDBManager.getInstance(mContext).openDatabase();
                LocalFoodDBManager.getInstance(mContext).closeDatabase();
            }
        }.start();
    }

    /**
     * A NameNotFoundException from UserLoginConstant.init is only printed; startup goes on and
     * still starts the SDK.
     */
    private void init() {
        //初始化分辨率工具类
        ResolutionTool.init(mContext);
        try {
            //初始化用户登录常量
            UserLoginConstant.init(this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //启动uSDK
        LogUtil.e(TAG, "开始启动USDK");
        USDKCache.getInstance(mContext).startUSDK();
    }

    public static HaierApp getInstance() {
        return instance;
    }

    private static volatile RequestQueue rq;

    /**
     * Double-checked locking on the volatile field makes concurrent first callers build only one
     * queue. It needs mContext, so it must not be called before onCreate.
     */
    public static RequestQueue getRequestQueue() {
        if (rq == null) {
            synchronized (HaierApp.class) {
                if (rq == null) {
                    rq = Volley.newRequestQueue(mContext);
                }
            }
        }
        return rq;
    }

    /**
     * Built on first call and reused after that.
     */
    public BitmapCache getBitmapCache() {
        if (bitmapCache == null) {
            bitmapCache = new BitmapCache();
        }
        return bitmapCache;
    }

    /**
     * Loader threads run at priority NORM_PRIORITY - 2 = 3. Only one size per image URI is kept in
     * memory, and disk files are named by MD5. LIFO order loads the most recently requested images
     * first. The weak memory cache is capped at 2 * 1024 * 1024 = 2,097,152 bytes.
     */
    public static void initImageLoader(Context context) {
        // This configuration tuning is custom. You can tune every option, you
        // may tune some of them,
        // or you can create default configuration by
        // ImageLoaderConfiguration.createDefault(this);
        // method.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(2 * 1024 * 1024)
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    private static final String DB_NAME = "alarms_audio.db";

    /**
     * 获取dao对象
     */
    private static DaoMaster getDaoMaster() {
        // The first call opens the writable database file on the calling thread. onCreate triggers
        // this on the main thread through initDB.
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(mContext, DB_NAME, null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * 获取dao session对象
     */
    public static DaoSession getDaoSession() {
        // Creates one session from the master on first use and returns that same session
        // afterwards.
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }

        return daoSession;
    }
}
