/*
 * Hosts the app's main screen: a bottom bar of five tabs whose fragments are created on first use
 * and then only shown or hidden in one container, plus the background work that starts with it. On
 * creation it arms a daily expiry-reminder alarm, restarts the uSDK device SDK, asks for
 * permissions, picks the start tab from intent extras and checks for an app update. About 15
 * seconds later, if an access token is present, it requests food expiry lists. Most asynchronous
 * results arrive as a Message on the single handler field, keyed by its what code: update checks,
 * food lists, bind and unbind outcomes, device list changes, fetched push messages and the
 * double-back exit timer. QR scans return through onActivityResult: fridge codes may unbind the
 * current fridge before binding, while one-key-login codes go through CodeLogin475Activity and
 * then OnkeyLoginImpl.
 */
package com.galdarix.uhome.activity.main;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdarix.uhome.activity.MainTitleActivity;
import com.galdarix.uhome.activity.foodsoutdate.FoodsOutDateActivity;
import com.galdarix.uhome.activity.main.presenter.OnkeyLoginImpl;
import com.galdarix.uhome.activity.main.view.OnkeyLoginView;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.contant.ServiceAddr;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.appUpdate.getNewApp.NewAppBean;
import com.galdarix.uhome.appliance.newVersion.module.appUpdate.utils.AppUpdateUtil;
import com.galdarix.uhome.appliance.newVersion.module.community.CommunityH5Fragment;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook.MainCookBookPage;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FrmFoodManage;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.FridgeDeviceManagerFragment;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.home.HomePage;
import com.galdarix.uhome.appliance.newVersion.module.home.activity.CodeLogin475Activity;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.MyMallFragment;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;
import com.galdarix.uhome.appliance.newVersion.util.AccessToken;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.CodeUtils;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.OutTime;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.common.util.NotificationUtil;
import com.galdarix.uhome.common.util.SharedPreferencesUtils;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.food.GetFoodDomain;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.domain.message.HttpMessageDomain;
import com.galdarix.uhome.domain.message.MessageIdDomain;
import com.galdarix.uhome.helper.InitHeader;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.service.FoodDateNotification;
import com.galdarix.uhome.tx.util.AlarmAlertWakeLock;
import com.galdarix.uhome.tx.util.SPUtil;
import com.galdarix.uhome.tx.util.SPUtils;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKCallback;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKDeviceManagerListener;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKManagerListener;
import com.galdarix.uhome.usdk.api.uSDKCloudConnectionState;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceInfo;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.galdarix.uhome.usdk.api.uSDKLogLevelConst;
import com.galdarix.uhome.usdk.api.uSDKManager;
import com.galdarix.uhome.usdk.api.uSDKState;
import com.galdarix.uhome.wifi.WifiUtil;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.tsz.afinal.annotation.view.ViewInject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Besides being the activity, it implements OnkeyLoginView and IBaseView, so OnkeyLoginImpl
 * reports back through onkeylogin and onFailure. It also implements
 * MyMallFragment.BackHandlerInterface, through which the mall fragment hands itself over in
 * setbrackFragment.
 */
public class MainActivity extends MainTitleActivity implements OnClickListener, OnkeyLoginView, IBaseView, MyMallFragment.BackHandlerInterface {

    private String TAG = MainActivity.class.getSimpleName();

    /**
     * Matched with indexOf anywhere in a scanned string. onActivityResult sends such codes to
     * CodeLogin475Activity, and on return it parses mac and clientid from text after this exact
     * prefix.
     */
    public final static String URL_ONEKEY = "http://qrcode.example/download.html?biz_code=1003"; //一键推送的二维码规则
    /**
     * Also matched as a substring. When found on return from request 475, the string is split on
     * '&' and its clientid= and mac= parts go to OnKeyLogin with type 2.
     */
    public final static String URL_binding = "biz_code=1004"; //绑定冰箱的二维码规则
    /**
     * Static, so the last scanned text outlives this activity instance. It is written on scan
     * result 1001 and read again when CodeLogin475Activity returns with request code 475.
     */
    public static String URLresult = ""; //二维码

    @ViewInject(id = R.id.title_layout)
    View title_layout;

    @ViewInject(id = R.id.main_menu_layout)
    View main_menu_layout; //主界面底部导航

    /**
     * A click selects tab 0. onCreate marks this view selected before any tab switch, so the bar
     * starts on the home tab.
     */
    @ViewInject(click = "onClick", id = R.id.huodong)
    View menu_huodong; //发现

    @ViewInject(click = "onClick", id = R.id.quanquan)
    View menu_quanquan; //穿搭

    /**
     * Bound to R.id.fridge. A click selects tab 2, which setTabSelection fills with MyMallFragment
     * (mminepage).
     */
    @ViewInject(click = "onClick", id = R.id.fridge)
    View menu_remind; //我的商城

    /**
     * A click selects tab 3, the FrmFoodManage fragment.
     */
    @ViewInject(click = "onClick", id = R.id.foodmanage)
    View menu_foodmanage; //冰箱控制

    /**
     * A click selects tab 4, the FridgeDeviceManagerFragment held in mRemindPage.
     */
    @ViewInject(click = "onClick", id = R.id.wode)
    View menu_wode; //我的


    private FragmentManager fragmentManager;
    /**
     * Index 0–4 of the tab on show. onResume uses it to pick which fragment gets
     * setUserVisibleHint(true), and onKeyDown checks it before driving the mall WebView.
     */
    public int currentTab = 0;
    private HomePage mHomePage;//首页
    private MainCookBookPage mMainCookBookPage;//美食书
    private CommunityH5Fragment mCommunityFragment;//社区
    private FridgeDeviceManagerFragment mRemindPage;//冰箱控制

    /**
     * Created on the first visit to tab 2, or replaced by the fragment passed to setbrackFragment.
     * onResume takes its WebView for back navigation.
     */
    private MyMallFragment mminepage;//我的
    private FrmFoodManage mfoodmanage;//食材管理

    private MyMallFragment mallFragment;//我的商城

    /**
     * Holds one flag per tab index 0–4, written by tabInitViewInitData. The first visit sets the
     * flag true for tabs 0, 2 and 4; tab 1 is stored as false and tab 3 is never touched.
     */
    private boolean[] tabInitValue = new boolean[5];
    /**
     * True only during the two-second window after a first back press. ON_BACK_FIRST sets it and
     * ON_BACK_SECOND clears it in the handler. A back press while it is true exits the process.
     */
    private boolean exit_status = false;//是否退出程序

    //冰箱二维码  绑定  解绑  成功  和  失败
    public static final int BIND_SUCCESS = 101;
    public static final int NOTICICATION_CODE = 20;

    /**
     * The location permission request in onCreate also uses 1, so that request's result is the one
     * doNext reacts to.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    private static final int GET_CODE_FAILED = 34;
    private static final int SEND_MESSAGE = 45;

    private Context mContext;

    public static final int UN_BIND_SUCCESS = 1101;
    public static final int UN_BIND_FAILED = 1102;
    public static final int BIND_FAILED = 102;
    public static final int BJ_BIND_FAILED = 104;
    private DeviceBean deviceBean;
    /**
     * Records which kind of fridge the last scanned code was for, judged by code length.
     * doBindDevice only issues the bind call when this is false.
     */
    private boolean isBindingBJFridge;
    /**
     * Kept from the last fridge scan so the handler can call doBindDevice again once
     * UN_BIND_SUCCESS arrives after an unbind.
     */
    private CodeUtils mCodeUtils;

    private NotificationCompat.Builder mBuilder;
    Calendar mCalendar;
    private String devId;
    public List<GetFoodDomain> mDatamain;


    public final int GET_DEVICE_SUCCESS = 11;
    public final int GET_DEVICE_FAILED = 12;

    //标记食物的型号
    private String foodMac = "-1";
    /**
     * These three notification extras are refreshed from the intent in onNewIntent and in the
     * NOTICICATION_CODE handler case.
     */
    private String notiFlag = "";
    private String outFlag = "";
    private String notAndOut = "";

    private SharedPreferences sp;

    /**
     * Survives recreation through the "variable" key, which onSaveInstanceState writes and
     * onCreate reads back, defaulting to 0.
     */
    private int mCustomVariable;
    private NotificationManager notiManager;
    private long time;
    private boolean switchMessage = false;
    private boolean switchVoice = false;
    private boolean switchVibrate = false;
    private String myhome = null;
    /**
     * Gates the unbind dialog. An RxBus "解绑" event clears it so the next onDeviceUnBind stays
     * silent, and every onDeviceUnBind sets it back to true afterwards.
     */
    private Boolean isShow = true;

    /**
     * All what codes share one handler, so they must stay distinct. The handler's cases are 1, 2,
     * 11, 12, 20, 21, 23, 101, 102, 104, 200, 800, 1101 and 1102.
     */
    public static final int GET_MSG_BY_USDK = 23;
    private static final int ON_BACK_FIRST = 1;
    private static final int ON_BACK_SECOND = 2;
    private String userId;
    /**
     * Assigned only in onResume while tab 2 is current. onKeyDown may therefore see null, or the
     * WebView from an earlier resume.
     */
    WebView webView;

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE. onResume always resets
     * the bar to visible.
     */
    public void setButtomNav(int type) {
        main_menu_layout.setVisibility(type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");
        setContentViewById(R.layout.activity_main);
        // Arms the daily expiry-reminder alarm each time the activity is created. AlarmManager.set
        // replaces an earlier alarm that used an equal PendingIntent.
        startRemind();
        if (savedInstanceState != null) {
            mCustomVariable = savedInstanceState.getInt("variable", 0);
        }
        // Restarts uSDK if it is already running. Once started it connects to the gateway, but
        // only when an access token is present at that moment.
        initUsdk();
        OnlineConfigAgent.getInstance().updateOnlineConfig(this.getApplicationContext());
        mContext = this;
        // Must be set before initView, because setTabSelection opens fragment transactions through
        // it.
        fragmentManager = getSupportFragmentManager();

        //摄像权限申请
        RxPermissions.getInstance(this).request("android.permission.CAMERA").subscribe(new Action1<Boolean>() {
            // The camera grant result is not acted on here; the request only prompts the user.
            @Override
            public void call(Boolean aBoolean) {

            }
        });

        /**
         * android6.0以上要权限申请
         * 先检查有没有权限，没有就申请
         */
        if (!PermissionHelper.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)){
            // Uses request code 1, which onRequestPermissionsResult routes to doNext.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }

        //最初就是发现
        menu_huodong.setSelected(true);
        title.setText(getResources().getString(R.string.main_menuhome));

        // Local device record for the logged-in user's name. The bind checks in onActivityResult
        // read a fresh copy instead of this field.
        deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());

        sp = getSharedPreferences(UserLoginConstant.HaierSharePre, Context.MODE_PRIVATE);
        notiManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mDatamain = new ArrayList<>();

        mBuilder = new NotificationCompat.Builder(this);
        initView();

        // Each of the extras flags, flag and and triggers autoLogin. When more than one extra is
        // present, autoLogin runs once per extra.
        if (getIntent().getStringExtra("flags") != null) { //接收到一键推送的消息
            autoLogin();
        }
        if (getIntent().getStringExtra("flag") != null) {  //只接收到一键推送的的一个二维码
            autoLogin();
        }
        if (getIntent().getStringExtra("and") != null) {
            autoLogin();
        }

        // Registers the current user ID as the JPush alias so pushes can target this user. The
        // callback only logs the result text.
        JPushInterface.setAlias(getApplicationContext(), UserLoginConstant.getUserID(), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Logger.d("s=" + s);
            }
        });

        // Storage permissions are requested only while write access is missing.
        if (!PermissionHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            RxPermissions.getInstance(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                        }
                    });
        }
        //检查更新
        checkUpdate();
        // Loads the message, sound and vibration switches from SharedPreferencesUtils into the
        // three switch fields.
        getMessage();
        // Only the value "yes" opens the food tab through myhome(). Other values leave the start
        // tab as initView chose it.
        if (getIntent().getStringExtra("myhome") != null) {  //接收到我的冰箱
            myhome = getIntent().getStringExtra("myhome");
            if (myhome.equals("yes")) {
                myhome();
            } else if (myhome == null) {

            }
        }

        // Food expiry data is requested once, 15 seconds from now, and only if an access token
        // exists at that moment.
        initTimer();

        // Created before any QR result can reach OnKeyLogin, which calls onekeylogin on it.
        // Replies come back through onkeylogin or onFailure.
        onkeyloginimpl = new OnkeyLoginImpl(this);
        onkeyloginimpl.attachView(this);

    }

    //权限被授予的回调函数
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // doNext only reacts to request code 1 with a non-empty grant array.
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) { //grantResults[],我们可以使用这个方法来实现当用户授权的时候再去做的一些操作
        // An empty grantResults array, which Android passes when a request is cancelled, is
        // ignored.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogUtil.d(TAG, "Granted");
            } else {
                LogUtil.d(TAG, "Denied");  //denied拒绝
                Toast.makeText(mContext, "您已拒绝位置权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores mCustomVariable so onCreate can restore it from the same key.
        outState.putInt("variable", mCustomVariable);
    }


    private void initTimer() {
        // A one-thread scheduler used for a single delayed run.
        final ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1);

        // TimerTask is used only as a Runnable here. The scheduler runs it once, after 15 seconds,
        // on its own thread.
        newScheduledThreadPool.schedule(new TimerTask() {
            public void run() {
                // With an empty access token nothing happens, and the check is not repeated.
                if (!UserLoginConstant.getAccessToken().equals("")) {
                    foodOutTime();
                    newScheduledThreadPool.shutdownNow();
                }

            }
        }, 15, TimeUnit.SECONDS);
        // shutdown still lets the already scheduled delayed task run, by the default
        // ScheduledThreadPoolExecutor policy, but accepts no new tasks. The pool's thread ends
        // after the task.
        newScheduledThreadPool.shutdown();
    }


    private void foodOutTime() {
        // Picks the food source. The LvLian path needs a food-manage token; the other path calls
        // getBeiJingFood. Both paths are given the handler.
        if (FoodFrom.getFromLvLian()) {

            if (UserLoginConstant.getFoodManageToken().equals("")) {

                // Without a food-manage token, AccessToken.get is called with the handler instead
                // of getFood. Handler case 200 repeats the getFood call below with whatever token
                // UserLoginConstant then holds.
                AccessToken.get(handler);

            } else {
                new OutTime().getFood(handler, UserLoginConstant.getFoodManageToken(), new GetDeviceInfo(mContext).getMac());
            }

        } else {
            new OutTime().getBeiJingFood(handler);
        }
    }

    /**
     * 一件推送后重新登录
     */
    private void autoLogin() {
        // Refreshes UserLoginConstant's login data before the login, network and user-name checks
        // below.
        UserLoginConstant.initUserLoginBean();

        if (UserLoginConstant.isLogin()) {
            if (WifiUtil.isNetworkAvailable(this)) {

                if (!TextUtils.isEmpty(UserLoginConstant.getRealName())) {

                    Long ctime = System.currentTimeMillis();
                    Random r = new Random();
                    String const_a = String.valueOf(ctime);
                    int suiji = r.nextInt(1000);

                    final StringBuffer uf = new StringBuffer();
                    uf.append(ServiceAddr.SECURITY_HOST).append("/security/idssso/userlogin");

                    final Map<String, String> map = new HashMap<String, String>();
                    // sequenceId is "UH" plus the current millis plus a random 0–999, with no
                    // padding. For ctime 123456 and suiji 7 it is "UH1234567".
                    map.put("sequenceId", "UH" + const_a + suiji);
                    map.put("loginId", UserLoginConstant.getRealName());
                    map.put("password", UserLoginConstant.getPwd());
                    map.put("accType", String.valueOf(UserLoginConstant.getAccTypeLogin()));
                    map.put("thirdpartyAppId", UserLoginConstant.getAppIdThird());
                    map.put("thirdpartyAccessToken", UserLoginConstant.getAccTokenThird());
                    map.put("loginType", String.valueOf(UserLoginConstant.getIdTypeLogin()));


                    InitHeader.getHeader(false);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {//切到冰箱
        super.onNewIntent(intent);
        // setIntent is needed so that later getIntent() calls read this new intent, not the one
        // that started the activity. This applies here, in onResume and in the handler.
        setIntent(intent);
        outFlag = getIntent().getStringExtra("flags");
        notiFlag = getIntent().getStringExtra("flag");
        notAndOut = getIntent().getStringExtra("and");
        LogUtil.e(TAG, "*****" + notiFlag + "outFlag=" + outFlag);
        // && binds tighter than ||, so any one pair matches: and == "and", flags == "no" or flag
        // == "ok". For example, flags "no" alone sets UserLoginConstant.current to 1 and switches
        // to tab 3 with the main_menu4 title.
        if (!TextUtils.isEmpty(notAndOut) && "and".equals(notAndOut) || !TextUtils.isEmpty(outFlag) && "no".equals(outFlag) || !TextUtils.isEmpty(notiFlag) && "ok".equals(notiFlag)) {
            UserLoginConstant.current = 1;
            title.setText(getResources().getString(R.string.main_menu4));
            setTabSelection(3);
            currentTab = 3;
            tabInitViewInitData(currentTab);
        }
        // Checked independently, so a myhome of "yes" switches to tab 3 with the main_menu3 title
        // even after the block above ran.
        myhome = getIntent().getStringExtra("myhome");
        if (myhome != null && !myhome.equals("")) {
            if (myhome.equals("yes")) {
                title.setText(getResources().getString(R.string.main_menu3));
                setTabSelection(3);
                currentTab = 3;
                tabInitViewInitData(currentTab);
            }
        }


    }

    /**
     * The same tab switch as the myhome branch of onNewIntent, used from onCreate.
     */
    private void myhome() {
        title.setText(getResources().getString(R.string.main_menu3));
        setTabSelection(3);
        currentTab = 3;
        tabInitViewInitData(currentTab);
    }


    private void getMessage() {
        switchMessage = SharedPreferencesUtils.getInstance(this).getRecevieMsg();
        switchVoice = SharedPreferencesUtils.getInstance(this).getRecevieVoice();
        switchVibrate = SharedPreferencesUtils.getInstance(this).getRecevieVibration();
        LogUtil.e(TAG, "switchMessage = " + switchMessage);
    }

    private void initView() {
        // The intent must carry a "web" extra, since equals is called on it directly. Value "1"
        // and any other value both end on tab 0; the first branch only adds an extra
        // tabInitViewInitData call.
        if (getIntent().getStringExtra("web").equals("1")) {
            currentTab = 0;
            setTabSelection(0);
            tabInitViewInitData(currentTab);
        } else {
            setTabSelection(0);
        }
        // Every tab switch except the fridge button writes false here, so start-up resets it the
        // same way.
        SPUtils.put(this, "share_data", "isTaskResum", false);
        LogUtil.e(TAG, "show(fragmentList.get(0))");

        tabInitViewInitData(currentTab);
    }

    private void tabInitViewInitData(int position) {//下面四个切换选中不同fragment，title变化

        // Position 3 is skipped entirely. Position 1 is always stored as false, and the others
        // become true on their first visit.
        if (!tabInitValue[position] && position != 3) {
            if (position == 1) {
                tabInitValue[position] = false;
            } else {
                tabInitValue[position] = true;
            }
        }
        // Every tab index 0–4 takes the else branch, so the title bar is hidden for all five tabs.
        // Only an index outside that range would show it.
        if (position != 2 && position != 1 && position != 3 && position != 4 && position != 0) {
            title_layout.setVisibility(View.VISIBLE);
        } else {
            title_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 监听
     */
    @Override
    public void onClick(View v) {
        // Each case writes the "isTaskResum" preference, logs its click event, sets currentTab and
        // switches tabs. Only the fridge button stores true.
        switch (v.getId()) {
            case R.id.huodong://首页
                SPUtils.put(this, "share_data", "isTaskResum", false);
                ClickEffectiveUtils.onEvent(this, "1001000000");
                title.setText(getResources().getString(R.string.main_menuhome));

                currentTab = 0;
                setTabSelection(currentTab);
                tabInitViewInitData(currentTab);
                break;
            case R.id.quanquan://帖子
                SPUtils.put(this, "share_data", "isTaskResum", false);
                ClickEffectiveUtils.onEvent(this, "1002000000");
                title.setText(getResources().getString(R.string.main_menu2));

                currentTab = 1;
                setTabSelection(currentTab);
                tabInitViewInitData(currentTab);
                break;
            case R.id.fridge://冰箱控制
                SPUtils.put(this, "share_data", "isTaskResum", true);
                title.setText(getResources().getString(R.string.main_menu5));

                ClickEffectiveUtils.onEvent(this, "1007000000");

                currentTab = 2;
                setTabSelection(currentTab);
                tabInitViewInitData(currentTab);
                break;
            case R.id.foodmanage://食材
                SPUtils.put(this, "share_data", "isTaskResum", false);
                ClickEffectiveUtils.onEvent(this, "1003000000");

                currentTab = 3;
                setTabSelection(currentTab);

                tabInitViewInitData(currentTab);
                break;
            case R.id.wode://我的
                SPUtils.put(this, "share_data", "isTaskResum", false);
                ClickEffectiveUtils.onEvent(this, "1006000000");

                currentTab = 4;
                setTabSelection(currentTab);
                tabInitViewInitData(currentTab);
                break;
            default:
                break;
        }
    }

    /**
     * @param index 每个tab页对应的下标。0 = 首页，1 = 社区，2 = 商城，3 = 食材管理，4 = 冰箱控制
     */
    private void setTabSelection(int index) {
        // Clears every bottom-bar selection; the chosen one is set again below.
        clearSelection();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 隐藏所有Fragment
        hideFragments(transaction);
        // By the code, 0 shows HomePage, 1 CommunityH5Fragment, 2 MyMallFragment, 3 FrmFoodManage
        // and 4 FridgeDeviceManagerFragment. Each fragment is created and added to main_content
        // only on its first visit and is later just shown, so it keeps its state between switches.
        // Any other index only clears the selection and hides the fragments.
        switch (index) {
            case 0:
                menu_huodong.setSelected(true);
                // 如果mHomePage为空，则创建一个并添加到界面上
                if (mHomePage == null) {
                    mHomePage = new HomePage();
                    // The home page's two shortcuts switch tabs through this activity: more foods
                    // goes to tab 3 and add fridge goes to tab 4.
                    mHomePage.setOnMoreFoodsClickListener(new OnHomePageMoreFoodsClickListener() {
                        @Override
                        public void onClick() {
                            currentTab = 3;
                            setTabSelection(currentTab);
                            tabInitViewInitData(currentTab);
                        }
                    });
                    mHomePage.setOnAddFridgeClickListener(new OnHomePageAddFrigdeClickListener() {
                        @Override
                        public void onClick() {
                            currentTab = 4;
                            setTabSelection(currentTab);
                            tabInitViewInitData(currentTab);
                        }
                    });
                    transaction.add(R.id.main_content, mHomePage);
                } else {
                    // 如果mHomePage不为空，则直接将它显示出来
                    transaction.show(mHomePage);
                }
                break;
            case 1:
                menu_quanquan.setSelected(true);
                if (mCommunityFragment == null) {
                    mCommunityFragment = new CommunityH5Fragment();
                    transaction.add(R.id.main_content, mCommunityFragment);
                } else {
                    transaction.show(mCommunityFragment);
                }
                break;
            case 2:
                menu_remind.setSelected(true);
                if (mminepage == null) {
                    mminepage = new MyMallFragment();
                    transaction.add(R.id.main_content, mminepage);
                } else {
                    transaction.show(mminepage);
                }
                break;
            case 3:
                menu_foodmanage.setSelected(true);

                if (mfoodmanage == null) {
                    mfoodmanage = new FrmFoodManage();
                    transaction.add(R.id.main_content, mfoodmanage);
                } else {
                    transaction.show(mfoodmanage);
                }
                break;
            case 4:
                menu_wode.setSelected(true);
                if (mRemindPage == null) {
                    mRemindPage = new FridgeDeviceManagerFragment();
                    transaction.add(R.id.main_content, mRemindPage);
                } else {
                    // 如果mRemindPage不为空，则直接将它显示出来
                    transaction.show(mRemindPage);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch run even after the state has been saved, as can
        // happen from the handler or onActivityResult. Such a change is simply not kept in the
        // saved state.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        menu_huodong.setSelected(false);
        menu_quanquan.setSelected(false);
        menu_remind.setSelected(false);
        menu_foodmanage.setSelected(false);
        menu_wode.setSelected(false);
    }


    /**
     * 将所有的Fragment都置为隐藏状态。
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Hides every fragment created so far. setTabSelection shows the chosen one again in the
        // same transaction.
        if (mHomePage != null) {
            transaction.hide(mHomePage);
        }
        if (mCommunityFragment != null) {
            transaction.hide(mCommunityFragment);
        }
        if (mRemindPage != null) {
            transaction.hide(mRemindPage);
        }
        if (mfoodmanage != null) {
            transaction.hide(mfoodmanage);
        }
        if (mminepage != null) {
            transaction.hide(mminepage);
        }
    }


    /**
     * 添加二维码绑定方式  onActivityResult() 里面。
     *
     * @param requestCode 1001 为扫描二维码的 请求码
     * @param resultCode
     * @param data
     *            <p/>
     *            如果二维码是多联所需要 return 页面
     *
     *            return 页面请求码： 475
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "onActivityResult-requestCode:" + requestCode);
        // Without extras nothing is handled, including the social SSO callback below.
        if (data == null || data.getExtras() == null) {
            return;
        }
            // Hands the result to the Umeng social SSO handler registered for this request code,
            // if there is one, before the app's own codes are checked.
            UMSsoHandler ssoHandler = SocializeConfig.getSocializeConfig().getSsoHandler(
                    requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
            // 添加二维码绑定方式
            if (requestCode == 1001) {

                // 扫描二维码回传

                String result = data.getExtras().getString("result");// 二维码数据
                // Kept in the static URLresult so the 475 branch can parse it after
                // CodeLogin475Activity returns.
                URLresult = result; //二维码

                // The scan duration reported by the scanner. It is sent with every bind event in
                // this method and in the handler.
                time = data.getExtras().getLong("time"); //扫描二维码用时
                LogUtil.i("扫描二维码信息:" + result);

                // With no network the bind is abandoned at once and a no-network bind event is
                // logged.
                if (!NetUtil.isNetworkOk(MainActivity.this)) {
                    ShowToast.showToast("网络连接异常！", this);
                    MobEventHelper.onEvent(this, "1006000022");
                    ClickEffectiveUtils.onBindEvent(this, "1006000022", "", String.valueOf(time), "app_er_no_network");
                    return;
                }

                // This local CodeUtils shadows the field. It is copied to the field only when a
                // fridge bind starts.
                final CodeUtils mCodeUtils = new CodeUtils(result);
                DeviceBean currentFridge = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());

                // Invalid codes only show a toast and log an error event. Valid codes are checked
                // against the two one-key-login patterns first; any other valid code is treated as
                // a fridge code.
                if (mCodeUtils.isRightCode()) {
                    if (result.indexOf(URL_ONEKEY) != -1) {

                        Intent intents = new Intent();
                        intents.setClass(this, CodeLogin475Activity.class);
                        startActivityForResult(intents, 475);
                    } else if (result.indexOf(URL_binding) != -1) {
                        //扫描条码

                        Intent intents = new Intent();
                        intents.setClass(this, CodeLogin475Activity.class);
                        startActivityForResult(intents, 475);

                    } else {
                        // 根据二维码长度判断是北京还是优悦
                        if (mCodeUtils.isBJLength()) {
                            // 绑定北京点
                            LogUtil.e(TAG, "开始绑定北京冰箱");
                            // For a code that passes isBJLength, doBindDevice makes no bind call,
                            // because isBindingBJFridge is now true.
                            isBindingBJFridge = true;
                            this.mCodeUtils = mCodeUtils;
                            // isBindingFridge returns true when it has handled the code itself,
                            // either because the fridge is already bound or because an unbind has
                            // started. Only when it returns false does the bind start directly
                            // here.
                            if (!isBindingFridge(mCodeUtils, currentFridge)) {
                                DialogHelper.showRoundProcessDialog(this, "正在绑定，请稍候...", false);
                                doBindDevice(mCodeUtils);
                            }
                        } else {
                            // 绑定优悦点
                            LogUtil.e(TAG, "开始绑定优悦冰箱");
                            isBindingBJFridge = false;
                            this.mCodeUtils = mCodeUtils;
                            if (!isBindingFridge(mCodeUtils, currentFridge)) {
                                DialogHelper.showRoundProcessDialog(this, "正在绑定，请稍候...", false);
                                doBindDevice(mCodeUtils);
                            }
                        }

                    }

                } else {// 二维码不正确
                    ShowToast.showToast("请扫描正确的二维码！", this);

                    MobEventHelper.onEvent(this, "1006000022");
                    ClickEffectiveUtils.onBindEvent(this, "1006000022", "", String.valueOf(time), "app_er_error");

                }
            } else if (requestCode == 475) {
                //一键登录
                if (data.getExtras().getString("islogin").equals("1")) {
                    // One-key login with the 1003 prefix. clientId is everything after
                    // "clientid=", and mac is the text between "mac=" and "&clientid". For
                    // "...&mac=0A1B&clientid=XY" that gives clientId "XY" and mac "0A1B", so mac
                    // must come before clientid.
                    if (URLresult.indexOf("http://qrcode.example/download.html?biz_code=1003") != -1) {
                        int indexof = URLresult.indexOf("clientid=");
                        int clientid = indexof + 9;
                        int length = URLresult.length();
                        String clientId = URLresult.substring(clientid, length);
                        int indexof1 = URLresult.indexOf("mac=");
                        int v = indexof1 + 4;
                        int indexof2 = URLresult.indexOf("&clientid");
                        int length1 = URLresult.length();
                        String mac = URLresult.substring(v, indexof2);
                        OnKeyLogin(clientId, mac, 1);
                    } else if (URLresult.indexOf("biz_code=1004") != -1) {
                        // For 1004 codes each &-separated part is searched. A part containing
                        // clientid= or mac= has that prefix removed, and a later match overwrites
                        // an earlier one.
                        String[] urls = URLresult.split("&");
                        String clientId = "";
                        String mac = "";
                        for (int b = 0; b < urls.length; b++) {
                            if (urls[b].indexOf("clientid=") != -1) {
                                String mokClientId = urls[b];
                                clientId = mokClientId.replace("clientid=", "");
                            }
                            if (urls[b].indexOf("mac=") != -1) {
                                String mokClientId = urls[b];
                                mac = mokClientId.replace("mac=", "");
                            }
                        }
                        OnKeyLogin(clientId, mac, 2);

                    }
                }
            }

    }


    /**
     * Binds through DeviceControlUtils with the current access token. The handler then receives
     * BIND_SUCCESS or BIND_FAILED as the success and failure codes.
     */
    private void doBindDevice(CodeUtils mCodeUtils) {
        // uSDK 绑定接口
        if(!isBindingBJFridge){
            final String qrCodeString = mCodeUtils.getQrCodeString();
            // The QR payload must be at least 76 characters long. Characters 0–63 are the key and
            // 64–75 are the 12-character mac, which is upper-cased. A shorter string throws
            // StringIndexOutOfBoundsException.
            String key = qrCodeString.substring(0, 64);
            String mac = qrCodeString.substring(64, 76).toUpperCase();
            DeviceControlUtils.bindDevice(this, handler, UserLoginConstant.getAccessToken(), DeviceControlUtils.createDevcieByMac(mac, key, null, false, ""), BIND_SUCCESS, BIND_FAILED);
        }
    }

    /**
     * Returns false, so the caller binds directly, when the code or the stored fridge is null, or
     * when either has no mac or device ID.
     */
    private boolean isBindingFridge(CodeUtils mCodeUtils, DeviceBean currentFridge) {
        if (mCodeUtils == null || currentFridge ==null || mCodeUtils.getMac() ==null || currentFridge.getDeviceId() == null){
            return false;
        }
        // The scanned mac, upper-cased, is compared with the stored deviceId. If they are equal
        // the fridge is already bound, so the user is told and nothing else happens.
        if (mCodeUtils.getMac().toUpperCase().equals(currentFridge.getDeviceId())) {
            ToastUtils.showShort(this, "已经绑定此冰箱");
            return true;
        }else {
            Log.e(TAG, "onActivityResult: 未绑定");

            DialogHelper.showRoundProcessDialog(this, "正在绑定，请稍候...", false);
            // If tab 4 has not been shown yet, mRemindPage is created and added hidden here, with
            // the fridge to unbind.
            if (mRemindPage == null) {
                mRemindPage = new FridgeDeviceManagerFragment();
                fragmentManager.beginTransaction().add(R.id.main_content, mRemindPage).hide(mRemindPage).commitAllowingStateLoss();
                // executePendingTransactions runs the add at once, so the fragment is attached
                // before doUnbindRequest is called on it.
                fragmentManager.executePendingTransactions();
                mRemindPage.currentDevice = currentFridge;
            }
            // Starts the unbind. The handler's UN_BIND_SUCCESS case rebinds with the saved
            // mCodeUtils, and its UN_BIND_FAILED case closes the dialog.
            mRemindPage.doUnbindRequest(handler);
            // This event clears isShow in the RxBus subscriber, so the unbind it causes does not
            // pop up the unbind dialog.
            RxBus.getDefault().send("解绑");
            // Returns true so the caller does not start a second bind; the bind follows the unbind
            // through the handler.
            return true;
        }

    }

    /**
     * 早安云 一键登录
     *
     * @param deviceId
     * @param mac
     * @param type     1,代表使用BizCode    biz_code=1003
     */
    private void OnKeyLogin(String deviceId, String mac, int type) {
        // Collects the tokens and IDs that are sent along with the scanned device's ID and mac.
        String accesstoken = UserLoginConstant.getAccessToken();
        String sdAccessToken = UserLoginConstant.getSDAccessToken();
        String userid = UserLoginConstant.getClientId();
        String new_userid = UserLoginConstant.getNew_userid();

        DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
        List<String> list = new ArrayList();
        list.add(deviceId);

        OnkeyLoginBody.MessageBean.BodyBean.ExtDataBean.ApiBean.ParamsBean paramsBean;

        // Type 1 sends biz code "1003"; any other type sends "1004".
        if (type == 1) {
            paramsBean = new OnkeyLoginBody.MessageBean.BodyBean.ExtDataBean.ApiBean.ParamsBean(accesstoken, sdAccessToken, new_userid, "1003", userid, mac, deviceId);
        } else {
            paramsBean = new OnkeyLoginBody.MessageBean.BodyBean.ExtDataBean.ApiBean.ParamsBean(accesstoken, sdAccessToken, new_userid, "1004", userid, mac, deviceId);
        }
        // The nested body is built from the inside out: params, then the FRIDGE_QRCODE api, ext
        // data, body and message, and finally the destination holding the single deviceId.
        OnkeyLoginBody.MessageBean.BodyBean.ExtDataBean.ApiBean apiBean = new OnkeyLoginBody.MessageBean.BodyBean.ExtDataBean.ApiBean("FRIDGE_QRCODE", paramsBean);
        OnkeyLoginBody.MessageBean.BodyBean.ExtDataBean extDataBean = new OnkeyLoginBody.MessageBean.BodyBean.ExtDataBean(0, apiBean);
        OnkeyLoginBody.MessageBean.BodyBean bodyBean = new OnkeyLoginBody.MessageBean.BodyBean(extDataBean);
        OnkeyLoginBody.MessageBean messageBean = new OnkeyLoginBody.MessageBean(bodyBean, "5", "FRIDGE_QRCODE");
        OnkeyLoginBody.DstBean dstBean = new OnkeyLoginBody.DstBean(0, list);
        OnkeyLoginBody onkeyloginbody = new OnkeyLoginBody(messageBean, dstBean, 120);
        Log.e(TAG, "OnKeyLogin: =======================>" + BJServerBodyUtils.getBjDataBody(onkeyloginbody, true).toString());
        // Wrapped for the server by BJServerBodyUtils. The Gson text below is only logged.
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(onkeyloginbody, true);
        Gson gson = new Gson();
        String o = gson.toJson(bjDataBody);
        Log.e(TAG, "OnKeyLoginGson: =============+>" + o);

        // Sent through OnkeyLoginImpl. A reply reaches onkeylogin and a failure reaches onFailure.
        onkeyloginimpl.onekeylogin(com.galdarix.uhome.appliance.newVersion.contant.HttpConstant.URL_CODE, bjDataBody);

    }


    @Override
    protected void onPause() {
        super.onPause();

        // Ends the page and session timing that onResume starts for Umeng analytics.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setButtomNav(View.VISIBLE);
        LogUtil.i("MainActivity - OnResume");
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);

        // Expects the fragment for currentTab to exist already. setTabSelection guarantees this
        // for each tab it has shown.
        switch (currentTab) {
            case 0:
                mHomePage.setUserVisibleHint(true);
                break;
            case 1:
                mCommunityFragment.setUserVisibleHint(true);
                break;
            case 2:
                mminepage.setUserVisibleHint(true);
                // Captures the mall WebView so onKeyDown can drive its history.
                webView= mminepage.getWebviewForMain();
                break;
            case 3:
                mfoodmanage.setUserVisibleHint(true);
                break;
            case 4:
                mRemindPage.setUserVisibleHint(true);
                break;
            default:
                break;

        }

        // A "web" extra of "2" opens tab 4 and "3" opens tab 3, once. The extra is blanked so
        // later resumes do not repeat the switch.
        String xuanzhespw=getIntent().getStringExtra("web");
        if(xuanzhespw.equals("2")){
            getIntent().putExtra("web","");
            setTabSelection(4);
            tabInitViewInitData(4);
        }else if (xuanzhespw.equals("3")){
            getIntent().putExtra("web","");
            setTabSelection(3);
            tabInitViewInitData(3);
        }



    }

    /**
     * 双击退出方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always handled here and the method returns true for it, so the default back
        // behaviour never finishes the activity; other keys get the default handling. Exit happens
        // only through System.exit below.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Back navigates the mall WebView only on a first, non-repeated press while on tab 2,
            // and only when the WebView has history and is not on MyMallFragment.URL.
            // setFlag(false) is called before goBack.
            if (webView != null && event.getRepeatCount() == 0 && currentTab == 2 && webView.canGoBack()
                    && !webView.getUrl().equals(MyMallFragment.URL)) {
                mminepage.setFlag(false);
                webView.goBack();
            } else if (!exit_status) {
                ShowToast.showToast("再按一次退出程序", this);
                handler.sendEmptyMessage(ON_BACK_FIRST);
            } else {
                // Reports the process end to analytics before System.exit, because exit leaves no
                // later chance to do so.
                MobclickAgent.onKillProcess(MainActivity.this);
                System.exit(0);
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    /**
     * 检查更新
     */
    private void checkUpdate() {
        // 获取最新的app
        DeviceControlUtils.getNewAppBJ(handler);
    }


    /**
     *  handler 消息处理
     */
    private Handler handler = new Handler() {
        // Created on the main thread during construction, so every message is handled on the UI
        // thread, where views and fragments may be touched. This includes messages posted from the
        // getCommonMessage worker thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Arms exit_status and schedules its reset in 2000 ms.
                case ON_BACK_FIRST: {
                    exit_status = true;
                    handler.sendEmptyMessageDelayed(ON_BACK_SECOND, 2000);
                }
                break;
                case ON_BACK_SECOND: {
                    exit_status = false;
                }
                break;

                // A pushed message fetched by getCommonMessage. Only content types ending in "025"
                // raise the feedback notification; others are logged.
                case GET_MSG_BY_USDK: {
                    //message
                    HttpMessageDomain.OriginalMessage messageBody = (HttpMessageDomain.OriginalMessage) msg.obj;
                    LogUtil.d(TAG, "GET_MSG_BY_USDK,提示消息通知-" + messageBody.body.messageContent.title.text);
                    String type = messageBody.body.messageContent.content.type;
                    if (type.endsWith("025")) {
                        NotificationUtil.showNotifyFeedBack(getApplication(), messageBody.body.messageContent.title.text);
                    } else {
                        LogUtil.d(TAG, "该推送消息非 意见反馈");
                    }
                }
                break;
                // The unbind is done, so if a scanned code is pending the bind now follows.
                case UN_BIND_SUCCESS: {
                    Log.e(TAG, "handleMessage: UN_BIND_SUCCESS");
                    if (mCodeUtils != null) {
                        // 请求绑定
                        doBindDevice(mCodeUtils);
                    }
                }
                break;
                case UN_BIND_FAILED: {
                    Log.e(TAG, "handleMessage: UN_BIND_FAILED");
                    ShowToast.showToast("绑定失败", MainActivity.this);
                    DialogHelper.cancelRoundDialog();
                }
                break;
                // Refreshes the device lists of the fridge and home pages, if they exist, and
                // around that closes the dialog and shows success.
                case BIND_SUCCESS: { // 绑定成功
                    MobEventHelper.onEvent(MainActivity.this, "1006000032");
                    ClickEffectiveUtils.onBindEvent(MainActivity.this, "1006000032", "", String.valueOf(time), "");

                    if (mRemindPage != null)
                        mRemindPage.getServerDevcie();
                    DialogHelper.cancelRoundDialog();
                    ShowToast.showToast("绑定成功", MainActivity.this);
                    if (mHomePage != null) {
                        mHomePage.getServerDevcie();
                    }
                }
                break;
                case BIND_FAILED: { // 绑定失败
                    DialogHelper.cancelRoundDialog();
                    MobEventHelper.onEvent(MainActivity.this, "1006000042");
                    ClickEffectiveUtils.onBindEvent(MainActivity.this, "1006000042", "", String.valueOf(time), "app_api_err");
                    // obj may be null or an HttpResultDomain. When its retInfo is present it is
                    // appended to the failure message.
                    HttpResultDomain result = (HttpResultDomain) msg.obj;
                    if (result != null) {
                        ShowToast.showToast("绑定失败：" + (result.retInfo == null ? "" : result.retInfo), MainActivity.this);
                    } else {
                        ShowToast.showToast("绑定失败", MainActivity.this);
                    }
                }
                break;
                case BJ_BIND_FAILED: {
                    LogUtil.d(TAG,"BJ_BIND_FAILED:北京接口绑定失败");
                    ShowToast.showToast("绑定失败", MainActivity.this);
                    MobEventHelper.onEvent(MainActivity.this, "1006000042");
                    ClickEffectiveUtils.onBindEvent(MainActivity.this, "1006000042", "", String.valueOf(time), "app_api_err");
                    DialogHelper.cancelRoundDialog();
                }
                break;
                // Each of the extras flags, flag and and present on the current intent sets
                // UserLoginConstant.current to 1 and switches to tab 3 with the main_menu4 title.
                case NOTICICATION_CODE: {
                    if (getIntent().getStringExtra("flags") != null) {
                        outFlag = getIntent().getStringExtra("flags");
                        UserLoginConstant.current = 1;
                        title.setText(getResources().getString(R.string.main_menu4));
                        setTabSelection(3);
                        currentTab = 3;
                        tabInitViewInitData(currentTab);
                    }
                    if (getIntent().getStringExtra("flag") != null) {
                        notiFlag = getIntent().getStringExtra("flag");
                        UserLoginConstant.current = 1;
                        title.setText(getResources().getString(R.string.main_menu4));
                        setTabSelection(3);
                        currentTab = 3;
                        tabInitViewInitData(currentTab);
                    }
                    if (getIntent().getStringExtra("and") != null) {
                        notAndOut = getIntent().getStringExtra("and");
                        UserLoginConstant.current = 1;
                        title.setText(getResources().getString(R.string.main_menu4));
                        setTabSelection(3);
                        currentTab = 3;
                        tabInitViewInitData(currentTab);
                    }

                }
                break;
                // Repeats the LvLian getFood call from foodOutTime with whatever food-manage token
                // UserLoginConstant then holds.
                case 200: {
                    new OutTime().getFood(handler, UserLoginConstant.getFoodManageToken(), new GetDeviceInfo(mContext).getMac());
                }
                break;
                // Food expiry result. arg1 picks the source: 1 uses startActivityBeiJing and 2
                // uses startActivityFromLvLian. obj is an array of two lists.
                case 800: {
                    ClickEffectiveUtils.onEvent(MainActivity.this, "1000001013");
                    //按钮
                    int type = msg.arg1;
                    ArrayList[] lists = (ArrayList[]) msg.obj;
                    if (type == 1) {
                        //北京服务
                        ArrayList outlist = lists[0];
                        ArrayList outedlist = lists[1];

                        // The list screen opens if either list has entries. Both sizes are then
                        // stored under "foodNear" and "foodOut", so both lists must be non-null at
                        // that point.
                        if ((outlist != null && !outlist.isEmpty()) || (outedlist != null && !outedlist.isEmpty())) {
                            FoodsOutDateActivity.startActivityBeiJing(MainActivity.this, outlist, outedlist);
                            SPUtil.put(MainActivity.this, "foodNear", outlist.size());
                            SPUtil.put(MainActivity.this, "foodOut", outedlist.size());
                        }

                    } else if (type == 2) {
                        //绿联服务
                        ArrayList outlist = lists[0];
                        ArrayList outedlist = lists[1];

                        if ((outlist != null && !outlist.isEmpty()) || (outedlist != null && !outedlist.isEmpty())) {
                            FoodsOutDateActivity.startActivityFromLvLian(MainActivity.this, outlist, outedlist);

                            SPUtil.put(MainActivity.this, "foodNear", outlist.size());
                            SPUtil.put(MainActivity.this, "foodOut", outedlist.size());
                        }

                    }
                }
                break;
                // uSDK saw a bind or unbind and the device list was fetched again, so the fridge
                // page reloads if it exists.
                case GET_DEVICE_SUCCESS: {
                    LogUtil.d(TAG, "设备列表变化，同步成功");
                    if (mRemindPage != null) {
                        mRemindPage.initData();
                    }
                }
                break;
                case GET_DEVICE_FAILED: {
                    LogUtil.d(TAG, "设备列表变化，同步成功");
                }
                break;
                // Update check result. A dialog is shown only when the server's version number
                // exceeds the installed versionCode, for example 42 over 40; an equal or lower
                // number is only logged. The dialog is not shown while the activity is finishing,
                // and its button starts AppUpdateUtil.upgrade with the given URL.
                case 21: {
                    NewAppBean data = (NewAppBean) msg.obj;
                    if (data != null) {
                        PackageInfo packageInfo = null ;
                        PackageManager packageManager = getPackageManager();
                        try {
                            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (data != null && data.getVersion_no() > packageInfo.versionCode) {
                            if (isFinishing()) {
                                LogUtil.d(TAG, "已经finish了，不弹出");
                            } else {
                                DialogHelper.getBaseDialogWithTextAndTitle("新版本", MainActivity.this, data.getDiscription(), new OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        ClickEffectiveUtils.onEvent(MainActivity.this, "1005002001");
                                        LogUtil.e("Welcome", "调用下载" + data.getUrl());
                                        AppUpdateUtil.upgrade(data.getUrl());
                                    }
                                }, null).show();
                            }
                        } else {
                            LogUtil.d(TAG, "已经是最新版本了");
                        }
                    }
                }
                break;
            }
        }
    };

    /**
     * Callback that HomePage receives from setTabSelection to jump to tab 3.
     */
    public interface OnHomePageMoreFoodsClickListener {
        void onClick();
    }

    /**
     * Callback that HomePage receives from setTabSelection to jump to tab 4.
     */
    public interface OnHomePageAddFrigdeClickListener {
        void onClick();
    }

    /**
     * 开启定时提醒通知
     */
    private void startRemind() {
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());

        long currentTime = System.currentTimeMillis();

        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        // Fields are set in GMT+8, so the target is 10:00 there regardless of the device's time
        // zone.
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        mCalendar.set(Calendar.HOUR_OF_DAY, 10);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        //判断如果超过10点，设置为第二天10点
        if (currentTime > mCalendar.getTimeInMillis()) {
            // After today's 10:00 the alarm moves to tomorrow. At 11:30 it fires at 10:00 the next
            // day; at 09:00 it fires in an hour.
            mCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        Intent intentService = new Intent(MainActivity.this, FoodDateNotification.class);
        // Request code 0 with an equal intent yields the same PendingIntent on every call.
        // Re-creating the activity therefore replaces the pending alarm instead of adding another.
        PendingIntent pi = PendingIntent.getService(MainActivity.this, 0, intentService, 0);

        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // A one-shot RTC_WAKEUP alarm that starts FoodDateNotification. It is armed again only
        // when onCreate runs.
        am.set(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), pi);
    }

    /**
     * Only a non-200 code is shown to the user, as a toast with the server message; success stays
     * silent.
     */
    @Override
    public void onkeylogin(HomeResult homeResult) {
        String message = homeResult.getMessage();
        int code = homeResult.getCode();
        if (code != 200) {
            ToastUtils.show(this, message, 0);
        }
    }

    /**
     * Created and attached to this view at the end of onCreate.
     */
    OnkeyLoginImpl onkeyloginimpl;

    /**
     * Any one-key-login failure only closes the progress dialog.
     */
    @Override
    public void onFailure(Throwable e) {
        DialogHelper.cancelRoundDialog();
    }

    /**
     * MyMallFragment passes itself here. From then on tab 2, onResume and the back-key WebView
     * handling use that instance.
     */
    @Override
    public void setbrackFragment(MyMallFragment fragment) {
        this.mminepage=fragment;

    }

    /**
     * Every call resets the Resources configuration to defaults before returning it; setToDefaults
     * gives a font scale of 1.0, so text and sizes ignore the system font size setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    private View view;

    /**
     * Shown when uSDK reports an unbind that isBindingFridge did not start. Its OK button
     * dismisses it and posts a Refresh event of type 2 with object true on RxBus.
     */
    private void unDeviceDialog() {

        final Dialog dialog = new Dialog(this, R.style.Dialog);
        view = LayoutInflater.from(this).inflate(R.layout.device_unbind_dialog, null);

        view.findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                BaseEvent.Refresh refresh = new BaseEvent.Refresh();
                refresh.setType(2);
                refresh.setObject(true);
                RxBus.getDefault().send(refresh);
            }
        });

        RelativeLayout.LayoutParams margin = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(view, margin);

        dialog.show();
    }

    /**
     * 启动usdk
     */

    private void initUsdk() {
        LogUtil.e(TAG, "开始启动usdk");
        // A running SDK is stopped first and started again from the stop callback, so start-up
        // always goes through startUsdk.
        if (uSDKManager.getSingleInstance().getSDKState() == uSDKState.STATE_STARTED) {
            LogUtil.d(TAG, "正在启动，开始停止");
            uSDKManager.getSingleInstance().stopSDK(new IuSDKCallback() {
                @Override
                public void onCallback(uSDKErrorConst error) {
                    LogUtil.e(TAG, "停止结果：" + error);
                    startUsdk();
                }
            });
        } else {
            LogUtil.d(TAG, "没有启动，开始启动");
            startUsdk();
        }
    }

    /**
     * 启动uSDK，成功后初始化日志并连接网关
     */
    private void startUsdk() {
        uSDKManager.getSingleInstance().startSDK(new IuSDKCallback() {
            @Override
            public void onCallback(uSDKErrorConst error) {
                LogUtil.d(TAG, "启动结果：" + error);
                // Only a successful start turns on debug logging and connects to the gateway; any
                // other result is just logged.
                if (error == uSDKErrorConst.RET_USDK_OK) {
                    String usdkVersion = uSDKManager.getSingleInstance().getuSDKVersion();
                    LogUtil.d(TAG, "uSDK启动状态：启动成功－－版本：" + usdkVersion);
                    uSDKManager.getSingleInstance().initLog(uSDKLogLevelConst.USDK_LOG_DEBUG, true, new IuSDKCallback() {
                        @Override
                        public void onCallback(uSDKErrorConst error) {
                            LogUtil.d(TAG, "initLog：" + error);
                        }
                    });
                    connectToGateway();
                }
                LogUtil.d(TAG, "USDK当前状态：：" + uSDKManager.getSingleInstance().getSDKState());
            }
        });
    }

    /**
     * 连接到网关，使用token
     */

    Subscription rxSubscription;

    private void connectToGateway() {
        // Skipped entirely when there is no access token, so no listener, subscription or
        // connection is set up.
        if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            // Kept in rxSubscription so onDestroy can unsubscribe. The only string acted on is
            // "解绑", sent by isBindingFridge.
            rxSubscription = RxBus.getDefault().toObservable(String.class).subscribe(new Action1<String>() {
                @Override
                public void call(String name) {
                    Logger.t("jiebang----").d(name + "名字");
                    if (name.equals("解绑")) {
                        isShow = false;
                    }
                }
            });
            //usdk设备管理代理
            uSDKDeviceManager.getSingleInstance().setDeviceManagerListener(new IuSDKDeviceManagerListener() {
                // Bind and unbind notices both fetch the device list again, reporting to the
                // handler with GET_DEVICE_SUCCESS or GET_DEVICE_FAILED.
                @Override
                public void onDeviceBind(String sn) {
                    LogUtil.e(TAG, "onDeviceBind():" + sn);
                    DeviceControlUtils.bindQueryList(
                            MainActivity.this, handler, null, null, GET_DEVICE_SUCCESS,
                            GET_DEVICE_FAILED);
                }

                @Override
                public void onDeviceUnBind(String sn) {
                    LogUtil.e(TAG, "onDeviceUnBind():" + sn);
                    // Shows the unbind dialog unless isBindingFridge's event has just suppressed
                    // it. Resetting isShow afterwards limits the suppression to one unbind.
                    if (isShow) {
                        unDeviceDialog();
                    }
                    isShow = true;
                    DeviceControlUtils.bindQueryList(
                            MainActivity.this, handler, null, null, GET_DEVICE_SUCCESS,
                            GET_DEVICE_FAILED);
                }

                @Override
                public void onDevicesAdd(List<uSDKDevice> list) {
                    LogUtil.d(TAG, "onDevicesAdd():" + list);
                }

                @Override
                public void onDevicesRemove(List<uSDKDevice> list) {
                    LogUtil.d(TAG, "onDevicesRemove():" + list);
                }

                @Override
                public void onCloudConnectionStateChange(uSDKCloudConnectionState state) {
                    LogUtil.d(TAG, "用户接入了云平台状态：" + state);
                    // Message subscription starts only after the cloud connection is reported as
                    // connected, and it runs again on each such report.
                    if (uSDKCloudConnectionState.CLOUD_CONNECTION_STATE_CONNECTED == state) {
                        LogUtil.d(TAG, "用户已经接入了云平台");
                        subUsdkBusiness();
                    }
                }
            });
            ArrayList<uSDKDeviceInfo> list = new ArrayList<>();
            // Connects with the access token and an empty device info list. The result is only
            // logged; state changes arrive through the listener above.
            uSDKDeviceManager.getSingleInstance().connectToGateway(UserLoginConstant.getAccessToken(), "gw.haier.net", 56811, list, new IuSDKCallback() {
                @Override
                public void onCallback(uSDKErrorConst error) {
                    LogUtil.d(TAG, "接入结果：" + error);
                    if (error == uSDKErrorConst.RET_USDK_OK) {
                        LogUtil.d(TAG, "用户接入云平台");
                    }
                }
            });
        }
    }

    /**
     * 主动订阅 Usdk
     */
    private void subUsdkBusiness() {
        // 监听其他业务代理
        uSDKManager.getSingleInstance().setManagerListener(new IuSDKManagerListener() {
            // A session loss is only logged.
            @Override
            public void onSessionException(String msg) {
                LogUtil.e(TAG, "session:失效" + msg);
            }

            @Override
            public void onBusinessMessage(String msg) {
                LogUtil.e(TAG, "接收到消息：" + msg);
                // Messages are JSON, and only msgtype "1" carries a message ID to fetch. Parse
                // errors and any other exception are caught and printed, so this SDK callback
                // never throws.
                try {
                    Gson gson = new Gson();
                    MessageIdDomain messageIdDomain = gson.fromJson(msg, MessageIdDomain.class);
                    if (messageIdDomain == null) {
                        LogUtil.e(TAG, "messageIdDomain：" + messageIdDomain);
                    } else {
                        String type = messageIdDomain.getMsgtype();
                        if ("1".equals(type)) {
                            getCommonMessage(messageIdDomain.getMsg());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LogUtil.d(TAG, "执行消息订阅完成");
    }

    /**
     * 使用接口或者之类进一步的解析消息
     *
     * @param msgID 消息ID
     */
    private void getCommonMessage(final String msgID) {
        // The HTTP lookup runs on a new thread so it stays off the SDK and UI threads. The result
        // goes back through the handler.
        new Thread() {
            @Override
            public void run() {
                HttpMessageDomain domain = Http2Service.getMessageByID(msgID, UserLoginConstant.getUserID());
                // Only retCode "00000" with a non-empty data list is used, and only its first
                // entry is posted.
                if (domain != null && "00000".equals(domain.retCode)) {
                    if (domain.getData() != null && !domain.getData().isEmpty()) {
                        HttpMessageDomain.OriginalMessage body = domain.getData().get(0);
                        LogUtil.e(TAG, "--" + body.body.messageContent.content.text);
                        Message msg = new Message();
                        msg.obj = body;
                        msg.what = GET_MSG_BY_USDK;
                        handler.sendMessage(msg);
                    }
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops uSDK, drops the RxBus subscription and releases the CPU wake lock before the base
        // class tears down.
        stopUsdk();
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        AlarmAlertWakeLock.releaseCpuLock();

        super.onDestroy();
    }

    private void stopUsdk() {
        // Stops the SDK only when it is started; the stop result is just logged.
        if (uSDKState.STATE_STARTED == uSDKManager.getSingleInstance().getSDKState()) {
            uSDKManager.getSingleInstance().stopSDK(new IuSDKCallback() {
                @Override
                public void onCallback(uSDKErrorConst error) {
                    LogUtil.d(TAG, "停止usdk结果：" + error);
                }
            });
        }
    }

    /**
     * Listeners that fragments register via getActivity(). Each one receives every touch before
     * normal dispatch.
     */
    private ArrayList<MyOnTouchListener> myTouchListeners = new ArrayList<MyOnTouchListener>();

    /**
     * 提供给Fragment通过getActivity()方法来注册自己的触摸事件的方法
     *
     * @param listener
     */
    public void registerMyTouchListener(MyOnTouchListener listener) {
        myTouchListeners.add(listener);
    }

    /**
     * 提供给Fragment通过getActivity()方法来取消注册自己的触摸事件的方法
     *
     * @param listener
     */
    public void unRegisterMyTouchListener(MyOnTouchListener listener) {
        myTouchListeners.remove(listener);
    }

    /**
     * 分发从中央控制器activity获得的触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each listener sees the event in registration order and its return value is ignored, so
        // listeners can observe a touch but never consume it. The list is iterated directly with
        // ArrayList's fail-fast iterator, so listeners must not register or unregister from within
        // onTouchEvent.
        Iterator<MyOnTouchListener> iterator = myTouchListeners.iterator();


        while (iterator.hasNext()) {
            MyOnTouchListener listener = iterator.next();
            listener.onTouchEvent(ev);
        }
        // Normal dispatch always follows, whatever the listeners did.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Implemented by fragments that want the activity's raw touch events.
     */
    public interface MyOnTouchListener {
        public boolean onTouchEvent(MotionEvent ev);
    }
}
