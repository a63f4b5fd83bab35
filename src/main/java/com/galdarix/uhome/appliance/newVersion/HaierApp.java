/*
 * Application entry point that starts the appliance SDK, analytics, two push services, logging,
 * local databases, the image loader and the HTTP layer when the process starts. onCreate runs
 * these steps in a fixed order, and only part way through does it publish the static instance and
 * application context that the lazy database and request-queue getters below depend on. The two
 * greenDAO sessions and the Volley queue are static and created on first use, so they all depend
 * on mContext already being set. Push messages arrive through Umeng handlers, which turn a topic
 * id in a custom payload into a notification.
 */
package com.galdarix.uhome.appliance.newVersion;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.stetho.Stetho;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.InituSDKHelper;
import com.galdarix.uhome.appliance.newVersion.helper.XNHelper;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.util.SP;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.appliance.xinxiaochubeijing.util.UtilTools;
import com.galdarix.uhome.bbs.common.BitmapCache;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.NotificationUtil;
import com.galdarix.uhome.common.util.ResolutionTool;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.db.LocalFoodDBManager;
import com.galdarix.uhome.db.greenDao.DaoMaster;
import com.galdarix.uhome.db.greenDao.DaoSession;
import com.galdarix.uhome.domain.http.service.HttpResultCodeConst;
import com.galdarix.uhome.tx.util.SPUtil;
import com.galdarix.uhome.usdk.api.uSDKManager;
import com.galdarix.uhome.volley.VolleyIMPL;
import com.hs.base.app.ModuleInitializer;
import com.hs.statistics.u.StatisticsUtils;
import com.hs.utils.SpUtils;
import com.telbevan.telbevan.common.BaseApplication;
import com.meituan.android.walle.WalleChannelReader;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.ui.body.ZhenWeiUserInfoConstant;
import com.smart.haier.zhenwei.utils.L;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class HaierApp extends BaseApplication {
    /**
     * Application context shared through getContext() and used by every lazy static getter; it
     * stays null until onCreate reaches its assignment, so nothing should call those getters
     * before that point.
     */
    private static Context mContext;
    static private HaierApp instance = null;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static com.galdarix.uhome.dbDevice.greenDao.DaoMaster deviceDaoMaster;
    private static com.galdarix.uhome.dbDevice.greenDao.DaoSession deviceDaoSession;
    private String TAG = HaierApp.class.getSimpleName();
    private BitmapCache bitmapCache;
    private int notifyId = 0;
    private PushAgent mPushAgent;
    private CommDBDAO commDBDAO;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate() {
        super.onCreate();
        //usdk
        uSDKManager.getSingleInstance().init(this);
        // The appliance SDK manager is initialised and given its default feature set before the
        // helper continues its own setup on the same singleton.
        uSDKManager.getSingleInstance().enableFeatures(uSDKManager.SDK_FEATURE_DEFAULT);
        InituSDKHelper helper = new InituSDKHelper(this);
        helper.initUsdk();
        Log.e(TAG, "BuildConfig.DEBUG: false");

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        GrowingIO.startWithConfiguration(this, new Configuration()
                .useID()
                .trackAllFragments()
                .setTestMode(false)
                .setDebugMode(false)
                .setChannel(WalleChannelReader.getChannel(this.getApplicationContext()))
                .setTrackerHost("https://vds.example")
                .setDataHost("https://udg.example")
                .setGtaHost("https://gta.example")
                .setHybridJSSDKUrlPrefix("https://assets.growingio.com/sdk/hybrid")
        );

        XNHelper.getInstance().init(getApplicationContext());
        ModuleInitializer.init(this, false, R.drawable.icon_loading);
        SP.init(this);
        com.galdarix.uhome.common.util.LogUtil.d(TAG, "------onCreate-------");

        Stetho.initializeWithDefaults(this);

        //镇问
        AppZhenWei.initialize(this, LoginMainActivity.class.getName());
        MobclickAgent.openActivityDurationTrack(false);
        initUmeng();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        Set<String> tagSet = new HashSet<String>();
        // The tag set holds a single entry, the current version name; concatenating with an empty
        // string turns a null versionName into the text "null" rather than passing null.
        tagSet.add("" + getVersionName());
        JPushInterface.setTags(getApplicationContext(), tagSet, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String tags, Set<String> alias) {

            }
        });

        // This logger setup is replaced later in onCreate when initLogger calls Logger.init again
        // with full log level and a method count of three.
        Logger.init("HaierApp")
                .hideThreadInfo();
        instance = this;
        mContext = getApplicationContext();

        //注册全局统计监听事件
        StatisticsUtils.init(HaierApp.this);
        // A value from UtilTools.getNum19() is stored under "uuid" only when none is stored yet,
        // so it is created once and kept until the app's preferences are cleared.
        if (TextUtils.isEmpty(SPUtil.get(this, "uuid", ""))) {
            SPUtil.put(this, "uuid", UtilTools.getNum19());
        }
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // These calls come after mContext is assigned because initDB, init and initImageLoader all
        // read it.
        initDB();
        init();
        initLogger();
        initImageLoader(mContext);
        VolleyIMPL.initRequestQueue();
        HttpResultCodeConst.initErrorResultCode(mContext);
    }

    // 模拟自动获取到refreshtoken后自动登录功能
    private void mockUserLogined() {
        Log.d("MockLogin", "---" + !TextUtils.isEmpty(SpUserInfoUtils.getInstance(this).getRefreshToken()));
        SpUserInfoUtils.getInstance(this).setRefreshToken("YOUR_REFRESH_TOKEN");
        SpUserInfoUtils.getInstance(this).setToken("YOUR_ACCESS_TOKEN");

        UserLoginConstant.setLogin(true);
        UserLoginConstant.setRefresh_token("YOUR_REFRESH_TOKEN");
        UserLoginConstant.setAccessToken("YOUR_ACCESS_TOKEN");
        //本地镇问刷新token接口需要的两个参数
        ZhenWeiUserInfoConstant.setAccessToken("YOUR_ACCESS_TOKEN");
        ZhenWeiUserInfoConstant.setNew_userid("YOUR_USER_ID");
        new SpUtils.SpExt(new SpUtils(this, "user_info")).add("SP_USER_ID", "YOUR_USER_ID")
                .add("SP_USER_FACE_IMAGE", "http://files.example/avatar//storage/emulated/0/icon/15132356493171513235649899.jpg")
                .add("SP_USER_NICK_NAME", "测试用户")
                .apply();
    }

    /**
     * Called after the first Logger.init in onCreate, so its settings (full level, three stack
     * methods, no thread info) are the ones that stay in effect.
     */
    private void initLogger() {
        Logger.init("HaierApp")
                .methodCount(3)
                .logLevel(LogLevel.FULL)
                .hideThreadInfo();
    }

    /**
     * 友盟推送初始化配置
     */

    private void initUmeng() {
        // Registration runs asynchronously; the callback only logs the returned registration id
        // and does not store it.
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.enable(new IUmengRegisterCallback() {
            @Override
            public void onRegistered(String registrationId) {
                LogUtil.e(TAG, "umeng注册返回结果：" + registrationId);
            }
        });
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             * */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {


                // The payload is handled inside a Runnable posted to a Handler built on the
                // calling thread, so processing happens after this callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e(TAG, "接收到的信息：" + msg.custom+"--title:"+msg.title);

                        // An empty payload shows nothing. Otherwise the payload must be JSON with
                        // a numeric "topicId"; if the JSON is malformed or the key is missing, a
                        // JSONException returns early with no notification. For example
                        // {"topicId":42} gives subjectId 42 and a forum notification for topic 42.
                        if (!TextUtils.isEmpty(msg.custom)) {
                            long subjectId=-1L;
                            try {
                                subjectId=  new JSONObject(msg.custom).getLong("topicId");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                            // A topicId equal to -1 is treated the same as a missing id, because
                            // -1 is also the starting value.
                            if (-1L==subjectId){
                                LogUtil.e(TAG,"subjectId为空，不处理");
                                return;
                            }
                            NotificationUtil.showNotifyBBS(mContext, msg.title, subjectId);
                        }
                    }
                });
            }

            /**
             * 自定义通知栏样式的回调方法
             * */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // The builder id is read but not used, so every message gets the library's default
                // notification.
                int id = msg.builder_id;
                return super.getNotification(context, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

    /**
     * 自定义行为的回调处理
     * */
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Tapping a notification that carries a custom action only shows its raw custom
                // payload in a long toast.
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    public static Context getContext() {
        return mContext;
    }

    private void initDB() {
        // The main database is opened on the calling thread; the city data load and the food
        // database open/close run on a new background thread, so they may still be running after
        // onCreate returns.
        getDaoMaster();
        commDBDAO = CommDBDAO.getInstance(mContext);
        new Thread() {
            @Override
            public void run() {
                commDBDAO.initCityData();
                LocalFoodDBManager.getInstance(mContext).openDatabase();
                LocalFoodDBManager.getInstance(mContext).closeDatabase();
            }
        }.start();
    }

    private void init() {
        ResolutionTool.init(mContext);
        try {
            // A NameNotFoundException from UserLoginConstant.init is printed and ignored, so
            // start-up carries on whatever state that init left behind.
            UserLoginConstant.init(this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static HaierApp getInstance() {
        return instance;
    }

    private static RequestQueue queue = null;

    /**
     * Creates the shared Volley queue once, using double-checked locking on the class; every later
     * call returns that same queue.
     */
    public static RequestQueue getRequestQueueHaier() {
        if (queue == null) {
            synchronized (HaierApp.class) {
                if (queue == null) {
                    queue = Volley.newRequestQueue(mContext);
                }
            }
        }
        return queue;
    }

    /**
     * Creates the cache on first call and returns the same instance after that; the check is not
     * synchronized.
     */
    public BitmapCache getBitmapCache() {
        if (bitmapCache == null) {
            bitmapCache = new BitmapCache();
        }
        return bitmapCache;
    }

    /**
     * 初始化ImageLoader
     */
    public static void initImageLoader(Context context) {
        // Decoding threads run at NORM_PRIORITY - 2 = 3, LIFO means the most recently requested
        // image is loaded first, memory holds a single size per image in a weak cache capped at 2
        // * 1024 * 1024 = 2097152 bytes, and disk cache file names are MD5 hashes.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new WeakMemoryCache()).memoryCacheSize(2 * 1024 * 1024)
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    private static DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // Opens "alarms_audio.db" writable on first call; greenDAO's DevOpenHelper drops and
            // recreates all tables when the schema version increases, so data from before an
            // upgrade is lost.
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(
                    mContext, "alarms_audio.db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * Reuses one session for the life of the process, creating the master first if it does not
     * exist yet.
     */
    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 设备库
     */
    public static com.galdarix.uhome.dbDevice.greenDao.DaoSession getDeviceDaoSession() {
        // Same lazy pattern as getDaoSession, but against a separate "device.db" file with its own
        // generated DAO classes.
        if (deviceDaoSession == null) {

            if (deviceDaoMaster == null && deviceDaoMaster == null) {
                com.galdarix.uhome.dbDevice.greenDao.DaoMaster.OpenHelper helper = new com.galdarix.uhome.dbDevice.greenDao.DaoMaster.DevOpenHelper(
                        mContext, "device.db", null);
                deviceDaoMaster = new com.galdarix.uhome.dbDevice.greenDao.DaoMaster(helper.getWritableDatabase());
            }
            deviceDaoSession = deviceDaoMaster.newSession();
        }
        return deviceDaoSession;
    }

    /**
     * 获取版本名称
     *
     * @return 版本名称
     */
    public String getVersionName() {
        // Returns an empty string if the package lookup fails, so callers get either the manifest
        // version name or "".
        String version = "";
        PackageManager pManager = getPackageManager();
        PackageInfo pInfo;
        try {
            pInfo = pManager.getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Each recognised trim level only writes a debug log describing it; no cache or resource
        // is released here, and any other level is ignored.
        if (level == Application.TRIM_MEMORY_UI_HIDDEN) {
            L.d("Application" + " onTrimMemory() TRIM_MEMORY_UI_HIDDEN " + "应用所有UI组件被隐藏");
        } else if (level == Application.TRIM_MEMORY_RUNNING_MODERATE) {
            L.d("Application" + " onTrimMemory() TRIM_MEMORY_RUNNING_MODERATE " + "你的app正在运行并且不会被列为可杀死的。但是设备此时正运行于低内存状态下，系统开始触发杀死LRU Cache中的Process的机制。");
        } else if (level == Application.TRIM_MEMORY_RUNNING_LOW) {
            L.d("Application" + " onTrimMemory() TRIM_MEMORY_RUNNING_LOW " + "你的app正在运行且没有被列为可杀死的。但是设备正运行于更低内存的状态下，你应该释放不用的资源用来提升系统性能（但是这也会直接影响到你的app的性能）。");
        } else if (level == Application.TRIM_MEMORY_RUNNING_CRITICAL) {
            L.d("Application" + " onTrimMemory() TRIM_MEMORY_RUNNING_CRITICAL " + "你的app仍在运行，但是系统已经把LRU Cache中的大多数进程都已经杀死，因此你应该立即释放所有非必须的资源。如果系统不能回收到足够的RAM数量，系统将会清除所有的LRU缓存中的进程，并且开始杀死那些之前被认为不应该杀死的进程，例如那个包含了一个运行态Service的进程。");
        } else if (level == Application.TRIM_MEMORY_BACKGROUND) {
            L.d("Application" + " onTrimMemory() TRIM_MEMORY_BACKGROUND " + "系统正运行于低内存状态并且你的进程正处于LRU缓存名单中最不容易杀掉的位置。尽管你的app进程并不是处于被杀掉的高危险状态，系统可能已经开始杀掉LRU缓存中的其他进程了。你应该释放那些容易恢复的资源，以便于你的进程可以保留下来，这样当用户回退到你的app的时候才能够迅速恢复。");
        } else if (level == Application.TRIM_MEMORY_MODERATE) {
            L.d("Application" + " onTrimMemory() TRIM_MEMORY_MODERATE " + "系统正运行于低内存状态并且你的进程已经已经接近LRU名单的中部位置。如果系统开始变得更加内存紧张，你的进程是有可能被杀死的。");
        } else if (level == Application.TRIM_MEMORY_COMPLETE) {
            L.d("Application" + " onTrimMemory() TRIM_MEMORY_COMPLETE " + "系统正运行与低内存的状态并且你的进程正处于LRU名单中最容易被杀掉的位置。你应该释放任何不影响你的app恢复状态的资源。");
        }
    }
}
