/*
 * Runs the app's main screen: a bottom menu of six buttons that switches among six fragments, each
 * created on its first visit and then kept in one container. Tab indexes 0 to 5 map to device
 * control, shop, food management, life circle, personal and the zhidao home. setTabSelection is
 * the single switch point, reached from menu clicks, launch and new intents, a broadcast, EventBus
 * TabPosition events and the ITabSelector interface. onCreate requests permissions, attaches the
 * two food presenters, registers receivers and starts background requests whose replies come back
 * on handler and tokenHandler, then picks a tab from intent extras. Food catalog replies fill two
 * public static lists.
 */
package com.galdarix.uhome.appliance.newVersion;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.xiaoneng.uiapi.Ntalker;

import com.bumptech.glide.Glide;
import com.galdarix.uhome.activity.MainTitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.InituSDKHelper;
import com.galdarix.uhome.appliance.newVersion.helper.KettleHelper;
import com.galdarix.uhome.appliance.newVersion.helper.LoginStatusHelper;
import com.galdarix.uhome.appliance.newVersion.helper.MainActivityHelper;
import com.galdarix.uhome.appliance.newVersion.helper.XNHelper;
import com.galdarix.uhome.appliance.newVersion.helper.ZhenWeiHelper;
import com.galdarix.uhome.appliance.newVersion.module.device.HttpAsynTask;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.FoodByCatagoryBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.FoodRequestBodyEntity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.presenter.FoodAddFridgeFoodPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.view.FoodAddFridgeFragmentView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.NewFoodManagerFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.DataBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.contract.FoodPushContract;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.presenter.FoodPushPresenter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodOutTime.util.FoodOutTimeUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.DeviceManagerFragment2;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.module.login.NewLoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.util.AccessToken;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.appliance.newVersion.util.UserProtocolDialog;
import com.galdarix.uhome.appliance.newVersion.util.netstate.NetChangeObserver;
import com.galdarix.uhome.appliance.newVersion.util.netstate.NetWorkUtil;
import com.galdarix.uhome.appliance.newVersion.util.netstate.NetworkStateReceiver;
import com.galdarix.uhome.appliance.xinxiaochubeijing.service.AdvertisingImageDownService;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.tx.util.AlarmAlertWakeLock;
import com.galdarix.uhome.tx.util.SPUtil;
import com.galdarix.uhome.tx.util.SPUtils;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.hs.life_main.fragment.LifeFragment;
import com.hs.personal.fragment.ITabSelector;
import com.hs.personal.fragment.PersonalFragment;
import com.hs.shop.index.ShopIndexFragment;
import com.hs.utils.UserUtils;
import com.hs.zhidao_home_3.ZhiDaoHome3Fragment;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.statistical.StatisticalEvent;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the food presenters' view callbacks so their replies arrive here, and ITabSelector so
 * other code can read and set the current tab.
 */
public class NewMainActivity extends MainTitleActivity implements View.OnClickListener,
        FoodAddFridgeFragmentView, FoodPushContract.IFoodPushView, ITabSelector {

    /**
     * Has the value 1, the same code as SDK_PERMISSION_REQUEST and the location request in
     * onCreate, so all three land in the same onRequestPermissionsResult case.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    /**
     * The annotation binds each field to the view with the given id and names onClick as its click
     * handler; these six are the bottom menu buttons that clearSelection resets.
     */
    @ViewInject(click = "onClick", id = R.id.quanquan)
    View menu_quanquan;
    @ViewInject(click = "onClick", id = R.id.zhidao)
    View menu_zhidao;
    @ViewInject(click = "onClick", id = R.id.foodmanage)
    View menu_foodmanage;
    @ViewInject(click = "onClick", id = R.id.shop)
    View menu_shop;
    @ViewInject(click = "onClick", id = R.id.control)
    View menu_control;
    @ViewInject(click = "onClick", id = R.id.ll_information_flow)
    View menu_information_flow;

    /**
     * Hidden by tabInitViewInitData for every tab index from 0 to 5, and shown only for other
     * values.
     */
    @ViewInject(id = R.id.title_layout)
    View title_layout;
    @ViewInject(id = R.id.img_quanquan)
    ImageView img_quanquan; //泉泉图标
    /**
     * Bottom menu container; fragments can hide it through setButtomNav, and onResume always makes
     * it visible again.
     */
    @ViewInject(id = R.id.main_menu_layout)
    View main_menu_layout;

    private NewMainActivity mContext;
    private FragmentManager fragmentManager;
    /**
     * One flag per tab index 0 to 5, written by tabInitViewInitData when a tab is first shown.
     */
    private boolean[] tabInitValue = new boolean[6];
    /**
     * Public and static, so the catalog survives this activity and can be read by other classes;
     * showFoodView replaces its contents.
     */
    public static List<CatalogFoodInfo> allFoodList = new ArrayList();
    /**
     * Filled by showFoodViewNew; requestAllFoodList fetches only while this list is empty, so a
     * filled list stops further fetches.
     */
    public static List<CataLogFoodInfoNew> allFoodList_new = new ArrayList<>();
    private PersonalFragment mMineFragment; // 我的
    private LifeFragment mFlowFragment; // 生活圈
    private ZhiDaoHome3Fragment mZhiDaoFragment; // 智导
    private ShopIndexFragment mShopIndexFragment; // 商城
    private NewFoodManagerFragment mfoodmanage;
    /**
     * Holds a DeviceManagerFragment2 once deviceTab has run; null until then.
     */
    private Fragment mControlFragment;
    /**
     * Tab chosen at launch from the "whichFragment" extra, with 1 (shop) as the default.
     */
    private int initTab;
    //标识当前tab
    private int currentTab;
    /**
     * Saved in onSaveInstanceState and restored in onCreate under the key "variable".
     */
    private int mCustomVariable;
    private FoodPushPresenter foodPushPresenter;
    /**
     * Last "fromPushType" extra seen by onNewIntent; -1 means the intent asked for no tab.
     */
    private int whichFragment;
    private DeviceBean deviceBean;

    private SharedPreferences sp;
    private FoodAddFridgeFoodPresenterImpl mFoodAddFridgeFoodPresenterImpl;
    private String TAG = NewMainActivity.class.getSimpleName();
    private MainActivityHelper mainActivityHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate: " + System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        setContentViewById(R.layout.activity_main_new);
        mContext = this;
        MobclickAgent.setDebugMode(false);
        // Registered before any event can be posted to this activity and unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        mainActivityHelper = new MainActivityHelper(this);
        mainActivityHelper.startRemind();
        //恢复原参数
        if (savedInstanceState != null) {
            mCustomVariable = savedInstanceState.getInt("variable", 0);
        }
        OnlineConfigAgent.getInstance().updateOnlineConfig(getApplicationContext());
        //注册登陆状态广播接收器、
        LoginStatusHelper.getInstance().registerLoginReceiver(this);
        mContext = this;
        // Must be set before initView, because setTabSelection opens its transaction on this
        // manager.
        fragmentManager = getSupportFragmentManager();
        // Asks for the camera; the result is ignored here.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                });
        // Uses request code 1, so its result posts a TryFresh event to the shop fragment.
        if (!PermissionHelper.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
        sp = getSharedPreferences(UserLoginConstant.HaierSharePre, MODE_PRIVATE);
        // The default of 1 opens the shop tab when the starter gave no tab.
        initTab = getIntent().getIntExtra("whichFragment", 1);
        initView(initTab);
        if (!PermissionHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            RxPermissions.getInstance(this)
                    .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                    });
        }

        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,  //电话权限
                Manifest.permission.RECORD_AUDIO,  //录音权限
                Manifest.permission.SYSTEM_ALERT_WINDOW,  //悬浮窗权限
        };
        // Asks for phone state, audio and overlay permissions with request code 200, which
        // onRequestPermissionsResult does not handle.
        Ntalker.getInstance().getPermissions(this, 200, permissions);


        foodPushPresenter = new FoodPushPresenter();
        foodPushPresenter.attachView(NewMainActivity.this);
        FoodOutTimeUtil.getInsatnce(this).initTimer();

        mFoodAddFridgeFoodPresenterImpl = new FoodAddFridgeFoodPresenterImpl(this);
        mFoodAddFridgeFoodPresenterImpl.attachView(NewMainActivity.this);

        // Replies from this call and the two device queries below arrive as messages on handler.
        DeviceControlUtils.getNewAppBJ(this.handler);
        NetworkStateReceiver.registerNetworkStateReceiver(NewMainActivity.this);
        NetworkStateReceiver.registerObserver(observer);

        startService(new Intent(NewMainActivity.this, AdvertisingImageDownService.class));
        ZhenWeiHelper.getInstance().getUserDeviceInfo(mContext, this.handler);
        DeviceControlUtils.bindQueryList(this,handler, null, null, 11,12);
        // Resets the auto-check dialog flag on every creation of this activity.
        SPUtil.put(HaierApp.getContext(), "auto_check_dialog_show", false);
        registerBoradcastReceiver();
        HttpAsynTask.getInstance().requestAlarmStatus(this);
        XNHelper.getInstance().initSDK(this); //初始化小能SDK
        // Runs after both presenters are attached, because it may call
        // foodPushPresenter.bindSimple straight away.
        initAccodingFrom();
        isShowPrococol();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
        MobEvent.onPause(this);
    }

    /**
     * Set to "onResume" by onResume; tokenHandler reads it and resets it to choose between
     * fetching catalogs and binding push.
     */
    private String status = "";

    @Override
    protected void onResume() {
        super.onResume();
        status = "onResume";
        LogUtil.d("NewMainActivity - OnResume");
        // Restores the bottom menu, which a fragment may have hidden before another screen was
        // opened.
        setButtomNav(View.VISIBLE);
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        MobEvent.onResume(this);
        MobEvent.setAutoLocation(this);
    }

    /**
     * Binds the push alias to the user, starts the food token or push binding, then may pick a tab
     * again from the launch intent, overriding the one initView chose.
     */
    private void initAccodingFrom() {
        //推送用到的，注册的时候，绑定userid
        JPushInterface.setAlias(getApplicationContext(), UserLoginConstant.getUserID(), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                switch (i) {
                    case 0:
                        Log.i("JPush", "Set tag and alias success. alias = " + s);
                        break;
                    case 6002:
                        Log.i("JPush", "Failed to set alias and tags due to timeout. Try again after 60s.");
                        break;
                    default:
                        Log.e("JPush", "Failed with errorCode = " + i);
                }
            }

        });
        // A non-empty access token means a logged-in user; without a food token one is fetched and
        // tokenHandler continues, otherwise the device is bound for food push at once.
        if (!UserLoginConstant.getAccessToken().equals("")) {
            if (UserLoginConstant.getFoodManageToken().equals("")) {
                AccessToken.get(tokenHandler);
            } else {
                FoodPushBean fodBean = new FoodPushBean(new GetDeviceInfo(mContext).getMac(), UserLoginConstant.getUserID(),
                        UserLoginConstant.getRealName(), UserLoginConstant.getUserID(), "android");

                foodPushPresenter.bindSimple("http://fridge.example:8100/service/",
                        UserLoginConstant.getFoodManageToken(), fodBean);

            }
        }
        String web_value = getIntent().getStringExtra("web");
        // A "web" value of "3" opens the food tab; the extra is then cleared so a later read of
        // the same intent does not reroute.
        if (!TextUtils.isEmpty(web_value) && web_value.equals("3") && getIntent() != null) {
            getIntent().putExtra("web", "");
            {
                setTabSelection(2);
                tabInitViewInitData(2);
            }
        } else {
            // 如果是从消息列表或者从广播那边过来的。告诉第几个tab显示
            if (getIntent() != null) {

                Intent intent = getIntent();
                // Set by the message list or broadcast that started the activity; -1 means no tab
                // was asked for.
                int fromPushType = intent.getIntExtra("fromPushType", -1);
                if (fromPushType != -1) {
                    setTabSelection(fromPushType);
                    tabInitViewInitData(fromPushType);

                } else {
                    //从uri scheme 启动
                    String uriScheme = intent.getDataString();
                    // Only this exact scheme string opens the zhidao tab; any other data URI
                    // leaves the current tab.
                    if (!TextUtils.isEmpty(uriScheme) && "xinxiaochu://knowledge".equals(uriScheme)) {
                        setTabSelection(5);
                        tabInitViewInitData(5);
                    }
                }
            }
        }
    }


    /**
     * Same value as the other request codes, so any permission result with code 1 takes this case.
     */
    private final int SDK_PERMISSION_REQUEST = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDK_PERMISSION_REQUEST:
                // Tells the shop fragment to refresh, whichever permission this code-1 result was
                // for.
                EventBus.getDefault().post(new ShopIndexFragment.TryFresh());
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras.
        setIntent(intent);
        // 如果是从消息列表或者从广播那边过来的。告诉第几个tab显示
        whichFragment = intent.getIntExtra("fromPushType", -1);
        if (whichFragment != -1) {
            SPUtils.put(mContext, "share_data", "isTaskResum", false);
            setTabSelection(whichFragment);
            // Reads the same extra again; the default of 0 is never used here because the value is
            // already known not to be -1.
            tabInitViewInitData(getIntent().getIntExtra("fromPushType", 0));
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the SDK and frees the CPU wake lock before the activity is torn down.
        InituSDKHelper.stop();
        //释放wakelock
        AlarmAlertWakeLock.releaseCpuLock();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LoginStatusHelper.getInstance().unRegisterLoginReceiver();
        // Pairs with registerBoradcastReceiver in onCreate; unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(mBroadcastReceiver);
        NetworkStateReceiver.unregisterObserver(observer);
    }


    /**
     * Static, so the first-press state is shared by every instance; mHandler clears it after the
     * delay.
     */
    private static boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to exit(), and super is not called for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Its only message clears isExit, ending the two-second window for a second back press.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * First press at 0 ms shows a toast and sets the flag; a second press before 2000 ms finishes,
     * reports the kill to analytics and ends the process; after 2000 ms the next press starts
     * over.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            this.finish();
            MobclickAgent.onKillProcess(this);
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());      //获取PID
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setButtomNav(int statuts) {
        main_menu_layout.setVisibility(statuts);
    }

    /**
     * A "web" extra of "1" forces the device tab; otherwise the given index is shown. Either way
     * the task-resume flag is cleared.
     */
    private void initView(int fromPushType) {
        currentTab = fromPushType;
        String web_value = getIntent().getStringExtra("web");
        if (!TextUtils.isEmpty(web_value) && web_value.equals("1")) {
            currentTab = 0;
            setTabSelection(0);
            tabInitViewInitData(currentTab);
        } else {
            setTabSelection(fromPushType);
        }
        SPUtils.put(this, "share_data", "isTaskResum", false);
        LogUtil.e(TAG, "show(fragmentList.get(0))");
        tabInitViewInitData(currentTab);
    }

    /**
     * For index 2 the flag at 2 becomes true and the title is hidden; index 1 keeps false, index 3
     * is not touched; index 7 skips the array and shows the title.
     */
    private void tabInitViewInitData(int position) {

        if (position >= 0 && position < tabInitValue.length && !tabInitValue[position]) {
            if (position != 3)
                tabInitValue[position] = (position == 1) ? false : true;
        }
        if (position == 2 || position == 1 ||
                position == 3 || position == 4 ||
                position == 0 || position == 5) {
            title_layout.setVisibility(View.GONE);
        } else {
            title_layout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Lets the tab methods mark exactly one button as selected.
     */
    private void clearSelection() { // 清空Button的选择状态
        menu_quanquan.setSelected(false);
        menu_zhidao.setSelected(false);
        menu_information_flow.setSelected(false);
        menu_shop.setSelected(false);
        menu_foodmanage.setSelected(false);
        menu_control.setSelected(false);

    }

    /**
     * Each fragment is null until its tab is first opened, so only those already added are hidden.
     */
    private void hideFragments(FragmentTransaction transaction) { // 隐藏所有Fragment
        if (mFlowFragment != null) {
            transaction.hide(mFlowFragment);
        }
        if (mZhiDaoFragment != null) {
            transaction.hide(mZhiDaoFragment);

        }
        if (mShopIndexFragment != null) {
            transaction.hide(mShopIndexFragment);
        }
        if (mfoodmanage != null) {
            transaction.hide(mfoodmanage);
        }
        if (mControlFragment != null) {
            transaction.hide(mControlFragment);

        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }

    /**
     * Only mCustomVariable is written to the bundle here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //保存现有参数
        outState.putInt("variable", mCustomVariable);

    }

    /**
     * Hides all fragments, then shows or creates the one for the index; unknown indexes show the
     * device tab. For index 9 the device fragment appears, currentTab becomes 9 and the title
     * stays visible.
     */
    @Override
    public void setTabSelection(int index) { // 选择的时候隐藏Fragment，选择判断Button
        // 开启一个transaction
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        switch (index) {

            case 0:
                deviceTab(transaction);
                break;
            case 1:
                mallTab(transaction);
                break;
            case 2:
                foodTab(transaction);
                break;
            case 3:
                sethome(transaction);
                break;
            case 4:
                meTab(transaction);
                break;
            case 5:
                zhidaoTab(transaction);
                break;

            default:
                deviceTab(transaction);
                break;
        }
        // 提交transaction
        transaction.commitAllowingStateLoss();
        // Index 4 for a logged-out user only opens the login screen, so the current tab and title
        // are left as they were.
        if (index != 4 || UserLoginConstant.isLogin()) {
            currentTab = index;
            tabInitViewInitData(currentTab);
        }
    }

    @Override
    public int getTabSelection() {
        return currentTab;
    }

    /**
     * Logged-out users are sent to the login activity instead, and the transaction commits with no
     * change.
     */
    private void meTab(FragmentTransaction transaction) {
        if (UserLoginConstant.isLogin()) {
            MobEventHelper.onEventWithoutPro(mContext, "MineHomePage");
            clearSelection();
            hideFragments(transaction);
            // The information-flow button is the one that leads to the personal tab.
            menu_information_flow.setSelected(true);

            // Added once and then only shown or hidden, so each fragment keeps its state between
            // tab switches.
            if (mMineFragment == null) {
                mMineFragment = new PersonalFragment();
                transaction.add(R.id.main_content, mMineFragment);
            } else {
                transaction.show(mMineFragment);
            }
        } else {
            Intent intent = new Intent(NewMainActivity.this, NewLoginMainActivity.class);
            startActivity(intent);
        }
    }

    private void deviceTab(FragmentTransaction transaction) {
        clearSelection();
        hideFragments(transaction);
        menu_control.setSelected(true);

        if (mControlFragment == null) {
            mControlFragment = new DeviceManagerFragment2();
            transaction.add(R.id.main_content, mControlFragment);
        } else {
            transaction.show(mControlFragment);
        }
    }

    private void foodTab(FragmentTransaction transaction) {
        clearSelection();
        hideFragments(transaction);
        menu_foodmanage.setSelected(true);

        if (mfoodmanage == null) {
            mfoodmanage = new NewFoodManagerFragment();
            // The tag lets the fragment manager find this fragment later by that name.
            transaction.add(R.id.main_content, mfoodmanage, "NewFoodManagerFragment");
        } else {
            transaction.show(mfoodmanage);
        }
        MobEventHelper.onEventWithoutPro(this, "FoodAdminMenu");
    }

    private void mallTab(FragmentTransaction transaction) {
        MobEventHelper.onEventWithoutPro(mContext, "Shopping_HomePage");
        clearSelection();
        hideFragments(transaction);
        menu_shop.setSelected(true);

        if (mShopIndexFragment == null) {
            mShopIndexFragment = new ShopIndexFragment();
            transaction.add(R.id.main_content, mShopIndexFragment);
        } else {
            transaction.show(mShopIndexFragment);
        }
    }

    private void zhidaoTab(FragmentTransaction transaction) {
        MobEventHelper.onEventWithoutPro(mContext, "Knowhome");
        clearSelection();
        hideFragments(transaction);
        menu_zhidao.setSelected(true);

        if (mZhiDaoFragment == null) {
            mZhiDaoFragment = new ZhiDaoHome3Fragment();
            transaction.add(R.id.main_content, mZhiDaoFragment);
        } else {
            transaction.show(mZhiDaoFragment);

        }

    }

    /**
     * Opens the life circle tab behind the quanquan button and logs two analytics events for it.
     */
    private void sethome(FragmentTransaction transaction) {
        MobEventHelper.onEvent(this, "UM_HOME_063");
        clearSelection();
        hideFragments(transaction);
        menu_quanquan.setSelected(true);

        if (mFlowFragment == null) {
            mFlowFragment = new LifeFragment();
            transaction.add(R.id.main_content, mFlowFragment);
        } else {
            transaction.show(mFlowFragment);
        }
        MobEventHelper.onEventWithoutPro(mContext, "CommHomePage");
    }

    /**
     * Each button sets the task-resume flag, true only for the shop, then switches tab; some cases
     * also log a click code first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quanquan:
                SPUtils.put(mContext, "share_data", "isTaskResum", false);
                currentTab = 3;
                setTabSelection(3);
                break;
            case R.id.foodmanage:
                SPUtils.put(mContext, "share_data", "isTaskResum", false);
                ClickEffectiveUtils.onEvent(mContext, "1003000000");
                setTabSelection(2);
                break;
            case R.id.control:
                SPUtils.put(mContext, "share_data", "isTaskResum", false);
                ClickEffectiveUtils.onEvent(mContext, "1006000000");
                currentTab = 0;
                setTabSelection(0);
                tabInitViewInitData(currentTab);
                break;
            case R.id.shop:
                SPUtils.put(mContext, "share_data", "isTaskResum", true);
                setTabSelection(1);
                break;
            case R.id.zhidao:
                SPUtils.put(mContext, "share_data", "isTaskResum", false);
                setTabSelection(5);
                break;

            case R.id.ll_information_flow:
                SPUtils.put(mContext, "share_data", "isTaskResum", false);
                ClickEffectiveUtils.onEvent(mContext, "1006000000");
                setTabSelection(4);
                break;


        }
    }

    /**
     * False while the loading animation plays in the quanquan icon.
     */
    boolean isMenu_quanquanEnable = true;

    /**
     * On the device tab it shows the animated loading image and marks the icon busy; otherwise the
     * static icon. If the icon was already busy, the static one is restored after one second.
     */
    private void setQuanQuanIcon() {
        if (!isMenu_quanquanEnable) {
            img_quanquan.postDelayed(new Runnable() {
                @Override
                public void run() {
                    img_quanquan.setImageResource(R.drawable.haier_btn_quanquan_xml);
                    isMenu_quanquanEnable = true;
                }
            }, 1000);
        }
        if (currentTab == 0) {
            Glide.with(getApplicationContext())
                    .load(R.drawable.quanquan_loading)
                    .into(img_quanquan);

            isMenu_quanquanEnable = false;
        } else {
            img_quanquan.setImageResource(R.drawable.haier_btn_quanquan_xml);
            isMenu_quanquanEnable = true;
        }
    }


    /**
     * Rebuilds the configuration from defaults on every call, so the system font scale is ignored
     * and text stays at the normal size.
     */
    @Override
    public Resources getResources() {
        // 设置字体大小为正常字体大小
        Resources res = super.getResources();
        Configuration conf = new Configuration();
        conf.setToDefaults();
        res.updateConfiguration(conf, res.getDisplayMetrics());
        return res;
    }


    @Override
    public void onFailure(Throwable e) {

    }

    /**
     * Replaces the whole list with the reply.
     */
    @Override
    public void showFoodView(List<CatalogFoodInfo> body) {
        allFoodList.clear();
        allFoodList.addAll(body);
    }

    /**
     * Appends to the list, so repeated replies add to what is already held.
     */
    @Override
    public void showFoodViewNew(List<CataLogFoodInfoNew> body) {
        allFoodList_new.addAll(body);
    }

    @Override
    public void showFoodDiy(List<DataBean> body) {

    }

    @Override
    public void showCateloglv(List<FoodCatalogName> body) {

    }

    @Override
    public void showCatelogbj(FoodCatalogBean body) {

    }

    /**
     * Registered in onCreate to log connect and disconnect events; it does nothing else.
     */
    public class MyNetChngeOberver implements NetChangeObserver {

        @Override
        public void onConnect(NetWorkUtil.NetType type) {
            LogUtil.e("onConnect");

        }

        @Override
        public void onDisConnect() {
            LogUtil.e("onDisConnect");

        }
    }

    /**
     * Launches this activity on the given tab index, which initView reads as "whichFragment".
     */
    public static void startActivity(Context context, int whichFragment) {
        Intent intent = new Intent(context, NewMainActivity.class);
        intent.putExtra("whichFragment", whichFragment);
        context.startActivity(intent);
    }

    public MyNetChngeOberver observer = new MyNetChngeOberver();


    /**
     * Message 102 starts the kettle probe; message 21 hands the message to the update check and
     * then requests the food list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    KettleHelper.getInstance().startProbe(mContext);
                    break;
                case 21:
                    mainActivityHelper.checkUpateDate(msg);
                    requestAllFoodList();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 200 is a successful food token fetch and 400 a failed one; other codes are ignored.
     */
    Handler tokenHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    // When onResume has not run since the last reset, the five catalog requests
                    // are sent; otherwise status is cleared and the device is bound for food push.
                    if (status.equals("") || !status.equals("onResume")) {
                        // Requests catalogs for classify ids "0" to "4", one request each.
                        for (int i = 0; i < 5; i++) {
                            if (mFoodAddFridgeFoodPresenterImpl != null) {
                                FoodRequestBodyEntity requestBodyEntity = new FoodRequestBodyEntity();
                                requestBodyEntity.setUpdateDate(UserLoginConstant.appVersionCode);
                                requestBodyEntity.setClassifyFaceId(i + "");
                                mFoodAddFridgeFoodPresenterImpl.getCatalogFoodListNew("http://fridge.example:8100/service/",
                                        UserLoginConstant.getFoodManageToken(), requestBodyEntity);
                            }
                        }
                    } else {
                        status = "";
                        FoodPushBean fodBean = new FoodPushBean(new GetDeviceInfo(mContext).getMac(), UserLoginConstant.getUserID(),
                                UserLoginConstant.getRealName(), UserLoginConstant.getUserID(), "android");

                        foodPushPresenter.bindSimple("http://fridge.example:8100/service/",
                                UserLoginConstant.getFoodManageToken(), fodBean);

                    }

                    break;
                // Shows the server error string from resources.
                case 400:
                    ToastUtils.showShort(mContext, getString(R.string.server_wrong));
                    break;

            }
        }
    };

    /**
     * Forwards activity resume (3) and pause (2) events to analytics for the activity named in the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventActiviytLifecycle(AppZhenWei.ActivityLifecycleEvent event) {
        if (event.lifeCycle == 3) {
            MobclickAgent.onResume(event.activity);
        } else if (event.lifeCycle == 2) {
            MobclickAgent.onPause(event.activity);
        }
    }


    /**
     * Logs each action only when a top activity exists and the array is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventZhenweiStatistical(StatisticalEvent event) {
        if (AppZhenWei.getTopActivity() != null && event.action != null && event.action.length > 0) {
            for (String action : event.action) {
                MobEventHelper.onEvent(this, action);
            }
        }
    }

    /**
     * On its action, switches to the tab in the "toPage" extra, with 0 (device) as the default.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals("根据推送消息跳转")) {
                return;
            }
            if (intent != null) {
                setTabSelection(intent.getIntExtra("toPage", 0));
                tabInitViewInitData(intent.getIntExtra("toPage", 0));

            }
        }
    };

    /**
     * On API 33 and up the receiver must state whether it is exported; it is registered as not
     * exported, so broadcasts from other apps do not reach it.
     */
    public void registerBoradcastReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("根据推送消息跳转");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, filter);
        }
    }

    /**
     * Fetches only with a working network and an empty new-style list. One branch uses the food
     * token and five classify requests; the other asks the Beijing server by fridge id.
     */
    private void requestAllFoodList() {
        if (NetUtil.isNetworkOk(mContext) && allFoodList_new.size() <= 0) {
            if (FoodFrom.getFromLvLian()) {
                if (TextUtils.isEmpty(UserLoginConstant.getFoodManageToken())) {
                    // Without a token, the fetch is deferred to tokenHandler's 200 case.
                    AccessToken.get(tokenHandler);
                } else {
                    for (int i = 0; i < 5; i++) {
                        FoodRequestBodyEntity requestBodyEntity = new FoodRequestBodyEntity();
                        requestBodyEntity.setUpdateDate(UserLoginConstant.appVersionCode);
                        requestBodyEntity.setClassifyFaceId(i + "");
                        mFoodAddFridgeFoodPresenterImpl.getCatalogFoodListNew("http://fridge.example:8100/service/",
                                UserLoginConstant.getFoodManageToken(), requestBodyEntity);
                    }
                }
            } else {
                DeviceBean deviceInfo = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
                // Skipped when there is no stored device or its fridge id is null or empty.
                if (deviceInfo != null && deviceInfo.getFridge_id() != null && !"".equals(deviceInfo.getFridge_id())) {
                    FoodByCatagoryBody body = new FoodByCatagoryBody(deviceInfo.getFridge_id(), UserLoginConstant.getNew_userid(), 1, 1000, "");
                    mFoodAddFridgeFoodPresenterImpl.getFoodByCatagory(HttpConstant.URL_BEIJING_FOOD, BJServerBodyUtils.getBjDataBody(body, false));
                }
            }
        }
    }

    /**
     * Lets any code switch tabs by posting a TabPosition; it runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabPosition event) {
        setTabSelection(event.position);

    }


    /**
     * Carries the tab index, 0 to 5, for onEvent.
     */
    public static class TabPosition {
        public int position;

        public TabPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Shows the user agreement dialog only to logged-in users who have no stored agreement key.
     */
    private void isShowPrococol() {
        if (!UserUtils.isUserLogined()) {
            return;
        }
        if (!GlobalSPUtil.contains(mContext, "user_procotol", "user_key")) {
            UserProtocolDialog userProtocolDialog = new UserProtocolDialog(this, "首页", this);
            userProtocolDialog.show();
        }
    }

}
