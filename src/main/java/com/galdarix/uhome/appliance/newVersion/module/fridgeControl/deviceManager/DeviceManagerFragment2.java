/*
 * Shows the user's appliances as pages of a ViewPager, together with weather, kitchen name and
 * background, an ad banner and a prize-draw dialog. initDeviceList rebuilds currentDeviceList and
 * the pager adapter, then asks DeviceManagerHelper for each device type's config, XML or command
 * list. Replies arrive as numbered uiHandler messages that fill the shared per-type fields and
 * maps (domainMap, deviceFridgeMap, the device JSON objects) and push them into
 * viewPagerAdapterHelper. Device changes from elsewhere come in as RxBus events, and presenter
 * callbacks fill the header, banner and dialog. The pager adapter must exist before most handler
 * cases run, because they write into it unchecked.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.activity.setting.model.FridgeDoorSwitchData;
import com.galdarix.uhome.activity.setting.model.FridgeDoorTodayStatistics;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.api.KettleStatusBean;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.data.DataManager;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.BindingHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceUtil;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.helper.KettleHelper;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.helper.ViewPagerAdapterHelper2;
import com.galdarix.uhome.appliance.newVersion.helper.ViewUtil;
import com.galdarix.uhome.appliance.newVersion.helper.ZhenWeiHelper;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.activity.CommonProblemActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.ActivateBean;
import com.galdarix.uhome.appliance.newVersion.module.device.AddDeviceActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFridge;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceKettle;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceSmoker;
import com.galdarix.uhome.appliance.newVersion.module.device.VirtualDeviceActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.utils.PoBiJiHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.ZhenWeiLikeModel;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.activity.FoodCardDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.activity.FoodCardListActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.adapter.FoodCardAdapter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean.FoodCardDetail;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.presenter.SmartKitchenPresenter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.view.ISmartKitchenView;
import com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook.CookbookPresenter;
import com.galdarix.uhome.appliance.xinxiaochubeijing.view.CookbookEntranceView;
import com.galdarix.uhome.appliance.xinxiaochubeijing.yscookbook.YshCookbookActivity;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.biz.kitcheninfo.bean.Ad;
import com.hs.biz.kitcheninfo.bean.KitchenInfo;
import com.hs.biz.kitcheninfo.presenter.AdsPresenter;
import com.hs.biz.kitcheninfo.presenter.KitchenInfoPresenter;
import com.hs.biz.kitcheninfo.view.IAdView;
import com.hs.biz.kitcheninfo.view.IKitchenInfoView;
import com.hs.biz.weather.bean.Weather;
import com.hs.biz.weather.presenter.WeatherPresenter;
import com.hs.biz.weather.view.IWeatherView;
import com.hs.biz_price.bean.PrizeChanceBean;
import com.hs.biz_price.bean.PrizeResultBean;
import com.hs.biz_price.bean.PrizeTimesBean;
import com.hs.biz_price.presenter.PrizeChancePresenter;
import com.hs.biz_price.presenter.PrizeResultPresenter;
import com.hs.biz_price.presenter.PrizeTimesPresenter;
import com.hs.biz_price.view.IPrizeChanceView;
import com.hs.biz_price.view.IPrizeResultView;
import com.hs.biz_price.view.IPrizeTimesView;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.hs.life_main.activity.InforFlowDetailActivity;
import com.hs.utils.SpUtils;
import com.hs.utils.UserUtils;
import com.hs.utils.data.DataProvider;
import com.hs.zhidao_homepager.view.ViewPagerTransform;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.model.LocationInfoMode;
import com.smart.haier.zhenwei.ui.activity.PermissionManagerActivity;
import com.smart.haier.zhenwei.utils.AMapUtils;
import com.smart.haier.zhenwei.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class DeviceManagerFragment2 extends BaseFragment implements ISmartKitchenView, IAdView, IKitchenInfoView,
         IWeatherView, IPrizeChanceView, IPrizeResultView, IPrizeTimesView {
    /**
     * Assigned from getActivity() near the end of onCreateView; the click listeners created before
     * that assignment read it only when clicked, by which time it is set.
     */
    private Context mContext;
    TextView mWeatherNoticeTextView;
    TextView mWeatherTextView;
    View mWeatherSignView;
    ImageView mWeatherImageView;
    TextView mTemperatureTextView;
    TextView mAreaTextView;
    ImageView mBgImageView;
    TextView mKitchenNameTextView;
    /**
     * Declared as a plain ViewPager but filled with a ViewPagerTransform cast in onCreateView; its
     * current item indexes currentDeviceList.
     */
    ViewPager vp_devices;
    /**
     * Shared by handler cases 117 and 119, so whichever config arrived last is the one that
     * initDeviceInfo updates for both main types "16" and "3A".
     */
    private DeviceFreezer deviceFreezerJson;
    /**
     * Static, so the flag set in onCreateView is seen by every instance and by other classes; this
     * class only ever writes true to it.
     */
    public static boolean isLoadDevices = false;
    /**
     * isLogin is raised by RxBus LOGIN or LOGOUT events and consumed once in onResume, which then
     * refreshes from the server. isUnbind is raised before a refresh and cleared by handler case
     * 103 after it broadcasts the bind-status change.
     */
    private boolean isLogin, isUnbind;
    private TextView tv_priceResult;
    private TextView tv_priceResultDetails;
    /**
     * Remaining draws shown in the prize dialog; set from the server remainder and lowered by one
     * on each accepted click.
     */
    private int prizeTimes;
    private TextView tv_prizeTimes;
    private LinearLayout ll_item_prize;
    private Dialog mDialog;
    /**
     * The spin of the prize background; created per click and ended by the prize result callbacks.
     */
    private ObjectAnimator mPrizeBgAnimator;

    //数组长度
    public static int[] iceBarLengs = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13
            , 14, 15, 16, 17, 18, 19, 20};
    //数组温度
    public static int[] iceBarDong = {-20, -19, -18, -17, -16, -15, -14,
            -13, -12 , -11, -10};

    public int[] iceBarZhen = new int[]{};
    /**
     * The device on the selected page; onPageSelected sets it, and setFunctionVisibility falls
     * back to the first list entry while it is still null.
     */
    private DeviceBean mPositionDeviceBean;//当前现实冰箱

    //默认设备管理页面
    private View mCenterNontContainerView;
    //设备管理页面
    private View mCenterContainerView;
    /**
     * Created in onCreateView and released with destoryBindingHelper in onDestroyView; the RxBus
     * STRING_DECODE branch forwards decoded MAC and binding strings to it.
     */
    private BindingHelper bindingHelper;
    /**
     * The devices shown as pages, in page order. It is the same list object handed to
     * viewPagerAdapterHelper, and initViewPagerAdapter, removeActivate and addActiviate replace it
     * with a fresh list from DeviceManagerHelper.
     */
    private List<DeviceBean> currentDeviceList;
    /**
     * Mode names for the pages, taken from handler case 112 or from the command list of case 111.
     */
    private List<String> stringList;
    private DevicePoBiJi devicePoBiJiJson;
    private DeviceSmoker deviceSmokerJson;
    /**
     * Null until a device list with at least one entry has been shown; each rebuild creates a new
     * adapter and the handler cases write into the current one.
     */
    private ViewPagerAdapterHelper2 viewPagerAdapterHelper;
    /**
     * Fridge XML descriptions keyed by device id. Only the first description per id is kept, and
     * the map is cleared whenever initViewPagerAdapter rebuilds the list, so descriptions are
     * fetched again.
     */
    private Map<String, FridgeDescribeDomain> domainMap = new HashMap<>();
    /**
     * Entries are stored under DeviceFridge.getFridgeID() and read back with
     * DeviceBean.getTypeId(); a lookup finds an entry only when those two strings are equal.
     */
    private Map<String, DeviceFridge> deviceFridgeMap = new HashMap<>();

    /**
     * The PoBiJi, kettle and smoker entries of currentDeviceList, found by the matching do*Request
     * method; deviceKettle can also be set from kettle events or from the DAO.
     */
    private DeviceBean devicePoBiJi;
    private DeviceBean deviceKettle;
    private DeviceBean deviceSmoker;

    /**
     * Kept as one list object and refilled in place, so an adapter built on it and the click
     * listener see the same entries.
     */
    private List<FoodCardDetail> foodCardDetailList = new ArrayList<FoodCardDetail>();
    /**
     * The RxBus subscription from initView, cancelled in onDestroyView.
     */
    private Subscription rxSubscribe;
    /**
     * Holds the door-statistics requests from refreshDoorData; clear() in onDestroyView cancels
     * them and still allows new ones to be added later.
     */
    private final CompositeSubscription mDoorSubscription = new CompositeSubscription();
    /**
     * 开门总时间
     */
    private long openDoorTotalTime;
    /**
     * 菜品
     */
    private FoodCardAdapter foodCardAdapter;
    /**
     * Created only when a PoBiJi device is found, and replaced on every such request.
     */
    private SmartKitchenPresenter smartKitchenPresenter;
    private ImageView mRecommendImageView;
    private TextView mRecommendTextView;
    /**
     * The last banner from onAd; the banner click routes by its URL and URL type.
     */
    private Ad mAd;
    private View mDialogView;


    /**
     * These presenter fields are assigned nowhere else in this class; the AnnotionProcessor call
     * in the constructor is the only step that can fill them before onResume and the callbacks use
     * them.
     */
    @Autowired
    private KitchenInfoPresenter mKithenPresenter;
    @Autowired
    private AdsPresenter mAdPresenter;
    @Autowired
    private WeatherPresenter mWeatherPresenter;
    @Autowired
    private PrizeChancePresenter mPrizeChancePresenter;
    @Autowired
    private PrizeResultPresenter mPrizeResultPresenter;
    @Autowired
    private PrizeTimesPresenter mPrizeTimesPresenter;

    public DeviceManagerFragment2() {
        AnnotionProcessor.of(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied against the container.
        View layout = inflater.inflate(R.layout.fragment_device_control2, null);
        // Routes these eight views to clickEvent. iv_add_device gets a new listener further down,
        // and setOnClickListener keeps only the last one, so its clicks go to that later listener,
        // not to clickEvent.
        for (int id : new int[]{R.id.nav_head_right_tv, R.id.rl_fc_no_devcies, R.id.iv_add_device, R.id.rl_fc_no_devcies_2,
                R.id.tv_control_pobiji, R.id.tv_control_frigde, R.id.tv_virtual_device, R.id.nav_head_qustion}) {
            layout.findViewById(id).setOnClickListener(this::clickEvent);
        }
        mWeatherSignView = layout.findViewById(R.id.tv_kitchen_temperature_sign);
        mTemperatureTextView = (TextView) layout.findViewById(R.id.tv_kitchen_temperature);
        mAreaTextView = (TextView) layout.findViewById(R.id.tv_kitchen_area);
        mWeatherTextView = (TextView) layout.findViewById(R.id.tv_kitchen_weather);
        mWeatherImageView = (ImageView) layout.findViewById(R.id.iv_kitchen_weather);
        mWeatherNoticeTextView = (TextView) layout.findViewById(R.id.tv_kitchen_weather_notice);
        mBgImageView = (ImageView) layout.findViewById(R.id.iv_kitchen_bg);
        mKitchenNameTextView = (TextView) layout.findViewById(R.id.tv_kitchen_name);
        // The layout must hold a ViewPagerTransform under this id, or the cast throws
        // ClassCastException.
        vp_devices = (ViewPagerTransform) layout.findViewById(R.id.vp_devices);
        mRecommendImageView = layout.findViewById(R.id.iv_recommend_logo);
        mRecommendTextView = layout.findViewById(R.id.tv_recommend_title);
        mCenterContainerView = layout.findViewById(R.id.ll_center);
        mCenterNontContainerView = layout.findViewById(R.id.ll_center_none);
        // Shows the default background right away; onResume and onKitchenInfo may replace it with
        // the user's own picture.
        Glide.with(this).load(R.drawable.ic_kitchen_bg).into(mBgImageView);
        // A logged-out user is sent to the login screen through an implicit intent action; a
        // logged-in one opens KitchenManagerActivity with the name currently shown passed as the
        // "name" extra.
        mKitchenNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isUserLogined()) {
                    Intent intent = new Intent("before.NewLoginMainActivity");
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, KitchenManagerActivity.class);
                    intent.putExtra("name", mKitchenNameTextView.getText().toString());
                    startActivity(intent);
                }
            }
        });
        layout.findViewById(R.id.ll_recommend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAd != null && !TextUtils.isEmpty(mAd.getUrl())) {
                    // A URL starting with "http" opens the web detail page whatever its URL type.
                    // Otherwise type "1" and type "8" need an all-digit URL and open the shop or
                    // subject detail, while a non-digit URL of those types does nothing. Any other
                    // type also opens the web detail page.
                    if (mAd.getUrl().startsWith("http")) {
                        String url = mAd.getUrl();
                        Intent intent = new Intent(mContext, InforFlowDetailActivity.class);
                        intent.putExtra("outUrl", url);
                        mContext.startActivity(intent);
                    } else if ("1".equals(mAd.getUrl_type())) {
                        if (TextUtils.isDigitsOnly(mAd.getUrl())) {
                            Intent intent = new Intent();
                            intent.setAction("com.hs.shopdetail");
                            // Integer.parseInt accepts digit strings up to Integer.MAX_VALUE; a
                            // longer all-digit URL throws NumberFormatException here, whereas type
                            // "8" below parses into a long.
                            intent.putExtra("pid", Integer.parseInt(mAd.getUrl()));
                            mContext.startActivity(intent);
                        }
                    } else if ("8".equals(mAd.getUrl_type())) {
                        if (TextUtils.isDigitsOnly(mAd.getUrl())) {
                            Intent intent = new Intent();
                            intent.setAction("com.galdarix.detail");
                            intent.putExtra("subject_id", Long.parseLong(mAd.getUrl()));
                            intent.putExtra("from", "nofooterMessage");
                            mContext.startActivity(intent);
                        }
                    } else {
                        String url = mAd.getUrl();
                        Intent intent = new Intent(mContext, InforFlowDetailActivity.class);
                        intent.putExtra("outUrl", url);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        // Sends the two analytics events, then gates the add-device screen on login in the same
        // way as the kitchen name.
        layout.findViewById(R.id.iv_add_machine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobEventHelper.onEvent(getActivity(), "Fridge_Control_206");
                ClickEffectiveUtils.onEvent(getActivity(), "1005003000");
                if (!UserUtils.isUserLogined()) {
                    Intent intent = new Intent("before.NewLoginMainActivity");
                    getActivity().startActivity(intent);
                } else {
                    IntentHelper.startActivityIsLogin(getActivity(), AddDeviceActivity.class);
                }
            }
        });
        // This listener replaces the clickEvent one set in the loop above, so a logged-out user
        // goes to login instead of straight to IntentHelper.
        layout.findViewById(R.id.iv_add_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobEventHelper.onEvent(getActivity(), "Fridge_Control_206");
                ClickEffectiveUtils.onEvent(getActivity(), "1005003000");
                if (!UserUtils.isUserLogined()) {
                    Intent intent = new Intent("before.NewLoginMainActivity");
                    getActivity().startActivity(intent);
                } else {
                    IntentHelper.startActivityIsLogin(getActivity(), AddDeviceActivity.class);
                }
            }
        });
        // Opens the virtual device screen whether or not the user is logged in.
        layout.findViewById(R.id.tv_virtual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobEventHelper.onEvent(getActivity(), "1006000001");
                getActivity().startActivity(new Intent(getActivity(), VirtualDeviceActivity.class));
            }
        });
        mContext = getActivity();
        // Clears the cached PoBiJi info and the saved like model each time the view is built, so
        // handler case 109 saves a fresh model after the next refresh.
        DeviceUtil.getInstance().clearPobijiInfo(mContext);
        AppHelper.clearLikeModel(mContext);

        // initView needs vp_devices found above and uses bindingHelper only when an event arrives.
        initView();
        bindingHelper = new BindingHelper(getActivity());
        DeviceManagerFragment2.isLoadDevices = true;
        // Paired with unregister in onDestroyView; EventBus throws if the same object is
        // registered twice without an unregister in between.
        EventBus.getDefault().register(this);

        return layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver is registered before the permission request, so the result broadcast is not
        // missed; onDestroy unregisters it.
        getActivity().registerReceiver(mPermissionReceiver, new IntentFilter("com.smart.haier.zhenwei.permission"));
        // Requests both location permissions under this fragment's tag, which the receiver
        // compares to pick out the reply to this request.
        PermissionManagerActivity.requestPermissions(getActivity(), tag, new PermissionManagerActivity.Permission("android.permission.ACCESS_COARSE_LOCATION", true, "我们需要定位权限来\"匹配离您最近的配送仓库\""), new PermissionManagerActivity.Permission("android.permission.ACCESS_FINE_LOCATION", true, "我们需要定位权限来\"匹配离您最近的配送仓库\""));
    }

    @Override
    public void onDestroyView() {
        Log.e(TAG, "onDestroyView: ");
        super.onDestroyView();
        // Cancels the RxBus subscription first, so no event reaches the views or handlers after
        // they are gone.
        if (rxSubscribe != null && !rxSubscribe.isUnsubscribed()) {
            rxSubscribe.unsubscribe();
        }
        // Cancels door-statistics requests still in flight, so onNext does not run for a destroyed
        // view.
        mDoorSubscription.clear();
        if (bindingHelper != null) {
            bindingHelper.destoryBindingHelper();
        }
        // Tells the DeviceManagerHelper and KettleHelper singletons to shut down; the next
        // onCreateView and doKettleRequest start them again.
        DeviceManagerHelper.getInstance().onDestroy();
        EventBus.getDefault().unregister(this);
        KettleHelper.getInstance().onDestroy();
    }

    /**
     * Created during construction, but it reads tag only inside onReceive, after tag has been set
     * by its own field initializer.
     */
    private BroadcastReceiver mPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.smart.haier.zhenwei.permission".equals(intent.getAction())) {
                PermissionManagerActivity.PermissionResult permissionResult = intent.getParcelableExtra("extra");
                // Only the result with this fragment's tag is used, and only permissionState 1
                // starts location; every other state does nothing.
                if (permissionResult != null && permissionResult.tag.equals(tag)) {
                    switch (permissionResult.permissionState) {
                        case 1://申请通过
                            //开始定位
                            AMapUtils.getInstance().startLocation(AppZhenWei.getContext(), new AMapUtils.OnLocationFinish() {
                                @Override
                                public void preLocation() {

                                }

                                @Override
                                public void locationSuccess(AMapLocation result) {
                                    // Stores the coordinates in DataProvider before the weather
                                    // request, so weather is requested only after a location
                                    // succeeds; a failed location is logged and the weather header
                                    // stays as it was.
                                    DataProvider.setLatitude(result.getLatitude());
                                    DataProvider.setLongitude(result.getLongitude());
                                    mWeatherPresenter.weather();
                                }

                                @Override
                                public void locationFailed(String message) {
                                    L.d("高德地图定位失败: " + message);
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Logged out, the header falls back to the default background and the fixed kitchen title;
        // logged in, the kitchen info reply updates both later.
        if (!UserUtils.isUserLogined()) {
            Glide.with(this).load(R.drawable.ic_kitchen_bg).into(mBgImageView);
            mKitchenNameTextView.setText("智慧厨房");
        } else {
            mKithenPresenter.kitchenInfo(UserUtils.userId());
        }
        // Requests the banner on every resume with these two fixed arguments.
        mAdPresenter.ads("82", "58");
        // The device list and pager are rebuilt, and every device type's config requested, each
        // time the fragment resumes.
        initDeviceList();
        Log.e(TAG, "onResume: " + isLogin);
        // A login or logout seen on RxBus while away is handled once here by pulling the device
        // list from the server.
        if (isLogin) {
            isLogin = false;
            refreshDeviceData();
        }
        // The size check keeps a current item beyond a shrunk list from being read: with 2 devices
        // and current item 3 the block is skipped. For main type "01" the door statistics of that
        // page's device are fetched.
        if (currentDeviceList != null && currentDeviceList.size() > vp_devices.getCurrentItem()) {
            String mainType = currentDeviceList.get(vp_devices.getCurrentItem()).getMainType();
            setFunctionVisibilityMainType(mainType);
            if (mainType.equals("01")) {
                String deviceId = currentDeviceList.get(vp_devices.getCurrentItem()).getDeviceId();
                refreshDoorData(deviceId);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: ");
        // Stops any video that ViewUtil is playing when the fragment is no longer visible.
        ViewUtil.getInstance().stopVideo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationInfoMode messageEvent) {
    }


    /**
     * The simple class name, used as the permission request tag and matched against the tag in the
     * permission broadcast.
     */
    private String tag = getClass().getSimpleName();
    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    /**
     * Loads the PoBiJi recipe categories and builds a new SmartKitchenPresenter with this fragment
     * as its view.
     */
    private void initPoBiJiViewData() {
        PoBiJiHelper.getAllRecipeCategoryList(getActivity());
        smartKitchenPresenter = new SmartKitchenPresenter(getActivity(), this);
        smartKitchenPresenter.attachView(this);
    }

    private ActivateBean activateBean;

    private void initView() {
        // Gap of 10 pixels between device pages.
        vp_devices.setPageMargin(10);
        vp_devices.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mPositionDeviceBean on the selected device, then applies that device's
                // main type to the function area and, for "01", fetches its door statistics; any
                // exception is caught and printed so a bad position does not crash the page
                // change.
                try {
                    Log.e(TAG, "onPageSelected: " + position);
                    mPositionDeviceBean = currentDeviceList.get(position);
                    if (currentDeviceList == null) {
                        return;
                    }
                    String mainType = currentDeviceList.get(position).getMainType();
                    setFunctionVisibilityMainType(mainType);
                    if (mainType.equals("01")) {
                        String deviceId = currentDeviceList.get(position).getDeviceId();
                        refreshDoorData(deviceId);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each if below tests one event type, and a branch that returns ends handling for that
        // event. The call method is synchronized on this Action1 object, not on the fragment, so
        // it does not share a lock with refreshDeviceData or initDeviceInfo.
        rxSubscribe = RxBus.getDefault().toObservable(BaseEvent.class).
                subscribe(new Action1<BaseEvent>() {
                    @Override
                    public synchronized void call(BaseEvent event) {
                        LogUtil.e(TAG + "  call =  " + event.getType() + "," + event.getObject() + "," + event.getOther());

                        // A decoded string event carries the MAC as its object and the binding
                        // string as its other value.
                        if (event.getType() == BaseEvent.STRING_DECODE) {
                            if (event instanceof BaseEvent.StringEvent) {
                                String mac = (String) event.getObject();
                                String binding = (String) event.getOther();
                                bindingHelper.bindHandleData(mac, binding);
                            }
                        }

                        // Only marks the change; onResume does the actual refresh.
                        if (event.getType() == BaseEvent.LOGIN || event.getType() == BaseEvent.LOGOUT) {
                            isLogin = true;
                        }
                        // Setting isUnbind first makes handler case 103 broadcast the bind-status
                        // change once the fridge data for the new list arrives.
                        if (event.getType() == BaseEvent.REFRESH_BIND || event.getType() == BaseEvent.UPDATE_DEVICE_NAME) {
                            isUnbind = true;
                            refreshDeviceData();
                        }
                        // The "activate" flag is stored before the request because addActiviate,
                        // reached through handler case 121, returns without doing anything while
                        // the flag is false.
                        if (event.getType() == BaseEvent.REFRESH_ACTIVATE_BEAN) {
                            SpUtils.get(getActivity()).put("activate", true);
                            doActivateRequest();
                        }
                        // Starts the prize chain: chance reply, then remaining times, then the
                        // prize dialog, all keyed by the bound device's MAC and the user id.
                        if (event.getType() == BaseEvent.REFRESH_BIND_BEAN) {
                            uSDKDevice uSDKDevice = (uSDKDevice) event.getObject();
                            mPrizeChancePresenter.getPriceChance(uSDKDevice.getDeviceMac(), UserUtils.userId());
                            Log.d("mac------------------>", uSDKDevice.getIp() + "mac" + uSDKDevice.getDeviceMac());
                        }

                        // Unbinding the scale type id only removes the scale page and returns; any
                        // other type id triggers a full refresh.
                        if (event.getType() == BaseEvent.REFRESH_UNBIND) {
                            String typeId = (String) event.getObject();
                            if ("dianzichengtypeid2018518".equals(typeId)) {
                                removeActivate();
                                return;
                            }
                            isUnbind = true;
                            refreshDeviceData();
                        }

                        // The event's object string is passed as initDeviceInfo's mainType
                        // argument, so a page is updated only when that string equals one of the
                        // main-type codes compared there.
                        if (event.getType() == BaseEvent.STRING_DEVICE_QUERY || event.getType() == BaseEvent.STRING_DEVICE_ATTR) {
                            if (event instanceof BaseEvent.StringEvent) {
                                String mac = (String) event.getObject();
                                uSDKDevice uSDKDevice = (uSDKDevice) event.getOther();
                                initDeviceInfo(uSDKDevice, mac);
                            }
                        }

                        //更新设备状态
                        if (event.getType() == BaseEvent.REFRESH_DEVICE_STATUS) {
                            // The device is looked up twice, by its id in lower and in upper case,
                            // so a stored id in either case is matched; updateDeviceStatus ignores
                            // a null lookup.
                            uSDKDevice uSDKDevice = (uSDKDevice) event.getOther();
                            DeviceBean deviceBean = DeviceDaoUtils.getDeviceByDeviceMac(uSDKDevice.getDeviceId().toLowerCase());
                            updateDeviceStatus(uSDKDevice, deviceBean);
                            deviceBean = DeviceDaoUtils.getDeviceByDeviceMac(uSDKDevice.getDeviceId().toUpperCase());
                            updateDeviceStatus(uSDKDevice, deviceBean);
                        }

                        // Only main types "01", "16" and "3A" bring up DeviceManagerHelper's alarm
                        // for the device id in the event's other value.
                        if (event.getType() == BaseEvent.DEVICE_ALARM) {
                            String mainType = (String) event.getObject();
                            String deviceId = (String) event.getOther();
                            if (mainType.equals("01") ||
                                    mainType.equals("16")
                                    || mainType.equals("3A")) {
                                DeviceManagerHelper.getInstance().showDeviceAlarm(mContext
                                        , deviceId, mainType);
                            }
                            if (mainType.equals("28")) {
                            }
                        }

                        // After binding a kettle the pager is rebuilt; if the new list holds a
                        // kettle, probing starts with the event's model and its config (case 116)
                        // and command list "4" (case 111) are requested.
                        if (event.getType() == BaseEvent.DEVICE_KETTLE_BIND) {
                            DeviceModelData model = (DeviceModelData) event.getObject();
                            ZhenWeiHelper.getInstance().createUserDeviceInfo(mContext);
                            initViewPagerAdapter();
                            deviceKettle = DeviceControlUtils.getDeviceKettle(currentDeviceList);
                            if (deviceKettle != null) {
                                KettleHelper.getInstance().startProbe(getActivity().getApplicationContext(), model);
                                DeviceManagerHelper.getInstance().getDeviceConfigJson(getActivity(), deviceKettle, uiHandler);
                                DeviceManagerHelper.getInstance().getDeviceCommand(uiHandler, "4");
                            }
                        }
                        // A kettle not yet known is loaded from the DAO by the user's real name,
                        // and a null status is ignored. runOnUiThread runs the update at once on
                        // the main thread, or posts it there from any other thread.
                        if(event.getType() == BaseEvent.DEVICE_KETTLE_BEAN){
                            final KettleStatusBean kettleStatusBean =(KettleStatusBean) event.getObject();
                            if( deviceKettle == null){
                                deviceKettle = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
                            }
                            if(kettleStatusBean==null){
                                return;
                            }

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateDeviceStatus(deviceKettle, kettleStatusBean);
                                }
                            });

                        }
                        // The event's object string becomes the kettle's name, and the pages are
                        // redrawn.
                        if(event.getType() == BaseEvent.DEVICE_KETTLE_NAME){
                            String deviceId = (String) event.getObject();
                            if(deviceKettle!=null&&viewPagerAdapterHelper!=null){
                                deviceKettle.setName(deviceId);
                                viewPagerAdapterHelper.setDeviceStatusChanged(currentDeviceList);
                            }
                        }
                        //重置绑定
                        if(event.getType() == BaseEvent.DEVICE_KETTLE_UNBIND){
                            // Rebuilds the pager from DeviceManagerHelper without asking the
                            // server again.
                            isUnbind = true;
                            initViewPagerAdapter();
                        }
                        // Marks the kettle offline on the main thread, redraws the pages and
                        // persists the new status; nothing happens before a kettle and an adapter
                        // exist.
                        if(event.getType() == BaseEvent.DEVICE_KETTLE_STATUS_OFF){
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(deviceKettle!=null&&viewPagerAdapterHelper!=null){
                                        deviceKettle.setStatus(false);
                                        viewPagerAdapterHelper.setDeviceStatusChanged(currentDeviceList);
                                        DeviceDaoUtils.updateDeviceInfo(deviceKettle);
                                    }

                                }
                            });
                        }
                    }
                });

    }

    /***
     * 获取设备最新信息
     */
    synchronized void refreshDeviceData() {
        // Synchronized on the fragment, the same lock initDeviceInfo uses. Both helpers report
        // back through uiHandler messages handled below.
        DeviceManagerHelper.getInstance().getServerDevcie(getActivity(), uiHandler);
        ZhenWeiHelper.getInstance().getUserDeviceInfo(mContext, uiHandler);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment; every
     * case below runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message code is one kind of reply from the helpers or a delayed step sent from
            // this class.
            switch (msg.what) {
                // Rebuilds the list and requests every type's config again.
                case 102:
                    initDeviceList();
                    break;
                // Case 103 carries a fridge's XML description.
                case 103:
                    Log.e(TAG, "handleMessage: 获取xml功能成功");
                    FridgeDescribeDomain domain = (FridgeDescribeDomain) msg.obj;
                    // The first description for a MAC is stored and later ones are not: if MAC
                    // "A1" arrives twice, domainMap keeps the first object, but setFridgeData
                    // below still runs for the second.
                    if (domain != null) {
                        FridgeDescribeDomain fridgeDescribeDomain = domainMap.get(domain.getMac());
                        if (fridgeDescribeDomain == null) {
                            domainMap.put(domain.getMac(), domain);
                        }
                        //先获取本地设备
                        DeviceBean fridgeDeviceInfo = getDeviceFridgeByMac(domain.getMac());
                        if (fridgeDeviceInfo != null) {
                            viewPagerAdapterHelper.setFridgeData(domainMap, fridgeDeviceInfo);
                            // The bind-status change is broadcast only once per refresh, by the
                            // first fridge description that resolves to a device.
                            if (isUnbind) {
                                isUnbind = false;
                                RxBus.getDefault().send("device bind status change");
                            }

                            // Applies the device's current attributes right away, using the
                            // device's own main type, so the page does not wait for the next
                            // attribute event.
                            uSDKDevice uSDKDevice = USDKDeviceHelper.getInstance().getUsdkDevice(domain.getMac());

                            initDeviceInfo(uSDKDevice, fridgeDeviceInfo.getMainType());
                        }
                    }
                    break;
                // Stores the fridge config under its fridge id, then re-applies the fridge
                // function visibility for the selected device.
                case 118:
                    Log.e(TAG, "handleMessage: 获取fridge-json功能成功");
                    DeviceFridge deviceFridgeJson = (DeviceFridge) msg.obj;
                    deviceFridgeMap.put(deviceFridgeJson.getFridgeID(), deviceFridgeJson);
                    setFunctionVisibilityMainType("01");
                    break;
                // A null or empty list still replaces stringList, but only a non-empty one reaches
                // the adapter.
                case 112:
                    stringList = (List<String>) msg.obj;
                    if (stringList != null && stringList.size() > 0) {
                        viewPagerAdapterHelper.setPoBiJiModeData(stringList);
                    }
                    break;
                // Case 104 carries the PoBiJi config; the device id comes from the first list
                // entry whose type id equals the config's type id.
                case 104:
                    Log.e(TAG, "handleMessage: 获取pobiji-json功能成功");
                    devicePoBiJiJson = (DevicePoBiJi) msg.obj;
                    String deviceId = "";
                    for (DeviceBean deviceBean : currentDeviceList) {
                        if (devicePoBiJiJson.getTypeId().equals(deviceBean.getTypeId())) {
                            deviceId = deviceBean.getDeviceId();
                            break;

                        }
                    }

                    // With no connected uSDK device for that id, the page is not updated and the
                    // marked mode is not requested.
                    uSDKDevice uSDKDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceId);
                    if (uSDKDevice != null) {
                        HashMap<String, uSDKDeviceAttribute> attriMap = uSDKDevice.getAttributeMap();
                        String deviceStatus = DeviceUtil.getInstance().updatePoBiJiDeviceState(attriMap, uSDKDevice);
                        viewPagerAdapterHelper.setPoBiJiData(devicePoBiJiJson, deviceStatus);
                        setFunctionVisibilityMainType("28");
                        DeviceManagerHelper.getInstance().getMarkPoBiJiMode(getActivity(), uiHandler);
                    }
                    break;
                // Cases 117 and 119 store into the same deviceFreezerJson and differ only in the
                // main type whose function visibility they apply.
                case 117:
                    //冷柜控制
                    Log.e(TAG, "handleMessage: 获取freezer-json功能成功");
                    deviceFreezerJson = (DeviceFreezer) msg.obj;
                    viewPagerAdapterHelper.setFreezerData(deviceFreezerJson);
                    setFunctionVisibilityMainType("16");
                    break;
                case 119:
                    Log.e(TAG, "handleMessage: 获取icebar_json功能成功");
                    deviceFreezerJson = (DeviceFreezer) msg.obj;

                    viewPagerAdapterHelper.setFreezerData(deviceFreezerJson);
                    setFunctionVisibilityMainType("3A");
                    break;
                // The smoker config resolves its device id the same way as case 104 but leaves the
                // function visibility unchanged.
                case 120:
                    Log.e(TAG, "handleMessage: 获取smoker-json功能成功");
                    deviceSmokerJson = (DeviceSmoker) msg.obj;
                    String deviceSmokerId = "";
                    for (DeviceBean deviceBean : currentDeviceList) {
                        if (deviceSmokerJson.getTypeId().equals(deviceBean.getTypeId())) {
                            deviceSmokerId = deviceBean.getDeviceId();
                            break;
                        }
                    }
                    uSDKDevice smokerusdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceSmokerId);
                    if (smokerusdkDevice != null) {
                        HashMap<String, uSDKDeviceAttribute> attriMap = smokerusdkDevice.getAttributeMap();
                        String deviceStatus = DeviceUtil.getInstance().updateSmokerDeviceState(attriMap, smokerusdkDevice);
                        viewPagerAdapterHelper.setSmokerData(deviceSmokerJson, deviceStatus);
                    }
                    break;
                // arg1 is an int, so the main type passed on is its decimal text, for example 4
                // becomes "4".
                case 111:
                    if (msg.obj != null) {
                        int mainType = msg.arg1;
                        String mainTypeStr = String.valueOf(mainType);
                        List modeCommandList = (List) msg.obj;
                        // The same list object fills both the command data and the mode data; the
                        // cast to List<String> is unchecked.
                        if(modeCommandList!=null&&modeCommandList.size()>0){
                            viewPagerAdapterHelper.setDeviceCommandData(modeCommandList, mainTypeStr);
                            //命令列表同时作为模式列表处理
                            stringList = (List<String>) msg.obj;
                            viewPagerAdapterHelper.setPoBiJiModeData(stringList);
                        }
                    }
                    break;

                // Case 116 carries the kettle config. initKettleTang needs getView() to return the
                // inflated layout, so it runs only while the view exists.
                case 116:
                    Log.e(TAG, "handleMessage: 获取kettle-json功能成功");
                    DeviceKettle deviceKettleJson = (DeviceKettle) msg.obj;
                    viewPagerAdapterHelper.setKettleData(deviceKettleJson);
                    setFunctionVisibilityMainType("100");
                    initKettleTang((CookbookEntranceView) getView().findViewById(R.id.ysh_cookbook_entrance));
                    break;

                // Keeps the scale config and hands it to addActiviate, which acts only while the
                // stored "activate" flag is true.
                case 121:
                    Log.e(TAG, "handleMessage: 获取activate-json功能成功");
                    activateBean= (ActivateBean) msg.obj;
                    addActiviate(activateBean);
                    break;
                // Sent by the kettle status update 3000 ms after status 1 is reported.
                case 1:
                    Log.e(TAG, "run: 开机");
                    KettleHelper.getInstance().setTurnOn();

                    break;
                // A failed device request changes the layout only through setLayoutVisible.
                case 101:
                    Log.e(TAG, "handleMessage: 请求设备失败");
                    setLayoutVisible(View.VISIBLE, View.GONE);

                    break;
                // Stores the like model for reuse; a null model is not saved.
                case 109:
                    ZhenWeiLikeModel zhenWeiLikeModel = (ZhenWeiLikeModel) msg.obj;
                    if(zhenWeiLikeModel!=null) {
                        //保存好记录
                        AppHelper.saveLikeModel(mContext, zhenWeiLikeModel);
                    }
                    break;
            }
        }
    };


    /**
     * 点击事件
     */
    public void clickEvent(View view) {
        // Clicks from the views wired in onCreateView's loop; the question view opens the common
        // problems screen, and the two virtual entries open their experience screens without a
        // login check.
        switch (view.getId()) {
            case R.id.nav_head_right_tv:
                MobEventHelper.onEvent(getActivity(), "Fridge_Control_206");
                ClickEffectiveUtils.onEvent(getActivity(), "1005003000");
                IntentHelper.startActivityIsLogin(getActivity(), AddDeviceActivity.class);
                break;
            case R.id.rl_fc_no_devcies:
            case R.id.iv_add_device:
            case R.id.rl_fc_no_devcies_2:
                MobEventHelper.onEvent(getActivity(), "Fridge_Control_206");
                ClickEffectiveUtils.onEvent(getActivity(), "1005003000");
                IntentHelper.startActivityIsLogin(getActivity(), AddDeviceActivity.class);
                break;
            case R.id.tv_control_pobiji:
                MobEventHelper.onEvent(getActivity(), "1006000001");
                getActivity().startActivity(new Intent(getActivity(), VirtualPoBiJiActivity.class));
                break;
            case R.id.tv_control_frigde:
                MobEventHelper.onEvent(getActivity(), "1006000001");
                getActivity().startActivity(new Intent(getActivity(), VirtualFridgeExperienceActivity.class));
                break;
            case R.id.tv_virtual_device:
                getActivity().startActivity(new Intent(getActivity(), VirtualDeviceActivity.class));
                break;
            case R.id.nav_head_qustion:
                MobEventHelper.onEvent(getActivity(), "Fridge_Control_210");
                Intent qIntent = new Intent(getActivity(), CommonProblemActivity.class);
                startActivity(qIntent);
                break;
        }
    }

    /**
     * Compares each page's device id with the MAC using case-sensitive equals and returns the
     * first match. If none matches, the DAO lookup by MAC decides, so a fridge stored but not
     * shown still resolves. currentDeviceList must be non-null.
     */
    private DeviceBean getDeviceFridgeByMac(String mac) {
        DeviceBean deviceBean = null;
        for (int i = 0; i < currentDeviceList.size(); i++) {
            deviceBean = currentDeviceList.get(i);
            Log.v("zhangsan", "deviceBean1=" + deviceBean.getDeviceId() + ",mac=" + mac);
            if (deviceBean.getDeviceId().equals(mac)) {
                return deviceBean;
            }
        }
        Log.v("zhangsan", "deviceBean2=" + (deviceBean == null ? null : deviceBean.getDeviceId()) + ",mac=" + mac);
        deviceBean = DeviceDaoUtils.getDeviceByDeviceMac(mac);
        Log.v("zhangsan", "deviceBean3=" + (deviceBean == null ? null : deviceBean.getDeviceId()));
        return deviceBean;
    }

    /**
     * The type requests run only when there is at least one device, and each one checks whether
     * its type is in currentDeviceList; doActivateRequest has no such check and always asks for
     * the scale config.
     */
    void initDeviceList() {
        // Must run first: it replaces currentDeviceList, which every request below reads.
        boolean isNoDevice = initViewPagerAdapter();
        if (!isNoDevice) {
            doSmokerRequest();
            doPoBiJiRequest();
            doFridgeRequest();
            doKettleRequest();
            doFreezerRequest();
            doIcebarRequest();
            doActivateRequest();
            DeviceManagerHelper.getInstance().connectRemoteServer();
        }
    }


    /**
     * 冷柜设备
     */
    void doFreezerRequest() {
        // A freezer asks for its config (case 117) and the command list "-1" (case 111).
        DeviceBean freezerBean = DeviceControlUtils.getDeviceFreezer(currentDeviceList);
        if (freezerBean != null) {
            DeviceManagerHelper.getInstance().getDeviceConfigJson(getActivity(), freezerBean, uiHandler);
            DeviceManagerHelper.getInstance().getDeviceCommand(uiHandler, "-1");
        }
    }

    /**
     * An icebar asks only for its config, which comes back as case 119.
     */
    void doIcebarRequest() {
        DeviceBean icebarBean = DeviceControlUtils.getDeviceIcebar(currentDeviceList);
        if (icebarBean != null) {
            DeviceManagerHelper.getInstance().getDeviceConfigJson(getActivity(), icebarBean, uiHandler);
        }
    }

    /**
     * Keeps the found device in devicePoBiJi, which initDeviceInfo needs before it updates PoBiJi
     * pages.
     */
    void doPoBiJiRequest() {
        devicePoBiJi = DeviceControlUtils.getDevicePoBiJi(currentDeviceList);
        if (devicePoBiJi != null) {

            initPoBiJiViewData();
            DeviceManagerHelper.getInstance().getDeviceConfigJson(getActivity(), devicePoBiJi, uiHandler);
            // The command main type comes from PoBiJiHelper.mPoBiJiTypeMap by the device's type
            // id; a type id missing from the map passes null.
            DeviceManagerHelper.getInstance().getDeviceCommand(uiHandler, PoBiJiHelper.mPoBiJiTypeMap.get(devicePoBiJi.getTypeId()));
        }
    }

    /**
     * Builds a DeviceBean for the scale only to describe the request; it is not stored, and its
     * device id is the type id itself. The reply is case 121.
     */
    void doActivateRequest() {
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.setName("电子秤");
        deviceBean.setTypeId("dianzichengtypeid2018518");
        deviceBean.setDeviceId("dianzichengtypeid2018518");
        deviceBean.setMainType("AA");
        DeviceManagerHelper.getInstance().getDeviceConfigJson(getActivity(), deviceBean, uiHandler);
    }

    /**
     * Keeps the found smoker in deviceSmoker, which initDeviceInfo needs for main type "09".
     */
    void doSmokerRequest() {
        deviceSmoker = DeviceControlUtils.getDeviceSmoker(currentDeviceList);
        if (deviceSmoker != null) {
            DeviceManagerHelper.getInstance().getDeviceConfigJson(getActivity(), deviceSmoker, uiHandler);
        }
    }

    /***
     * 冰箱设备
     */
    void doFridgeRequest() {
        // The fridge list comes from DeviceControlUtils by main type "01", not from
        // currentDeviceList; each fridge asks for its XML (case 103) and its config (case 118).
        List<DeviceBean> deviceBeanLIst = DeviceControlUtils.getDevice("01");
        Log.v("zhangsan", "doFridgeRequest deviceBeanLIst.size()=" + deviceBeanLIst.size());
        // With no fridge, the bind-status change is broadcast at once, because no case 103 will
        // come to send it.
        if (deviceBeanLIst != null && deviceBeanLIst.size() > 0) {
            for (DeviceBean deviceBean : deviceBeanLIst) {
                DeviceManagerHelper.getInstance().getDeviceXml(getActivity(), deviceBean, uiHandler);
                DeviceManagerHelper.getInstance().getDeviceConfigJson(getActivity(), deviceBean, uiHandler);
            }
        } else {
            RxBus.getDefault().send("device bind status change");
        }
    }

    /***
     * 智能水壶设备
     */
    void doKettleRequest() {
        // Keeps the found kettle in deviceKettle, which the kettle events and status updates use.
        deviceKettle = DeviceControlUtils.getDeviceKettle(currentDeviceList);
        if (deviceKettle != null) {

            KettleStatusBean statusBean = KettleHelper.getInstance().getKettleStatusBean();
            //如果socket没有连接，就启动
            boolean createLocalSocket =KettleHelper.getInstance().createLocalSocket;
            boolean createRemoteSocket =KettleHelper.getInstance().createRemoteSocket;
            // KettleHelper is started only while it has no status yet and at least one socket is
            // missing; with the local socket created and the remote one not, onCreate still runs.
            if(statusBean==null){
                if(!createLocalSocket||!createRemoteSocket)
                KettleHelper.getInstance().onCreate(getActivity().getApplicationContext());
            }
            DeviceManagerHelper.getInstance().getDeviceConfigJson(getActivity(), deviceKettle, uiHandler);
            DeviceManagerHelper.getInstance().getDeviceCommand(uiHandler, "4");
        }
    }


    /**
     * Returns true when there are no devices, which tells initDeviceList to skip all requests.
     */
    @SuppressLint("NewApi")
    boolean initViewPagerAdapter() {
        boolean isNoDevice = false;
        // Empties the old list, which is the object the previous adapter holds, and clears
        // domainMap, so fridge descriptions are fetched again for the new list.
        if (currentDeviceList != null) {
            currentDeviceList.clear();
            domainMap.clear();
        }
        currentDeviceList = DeviceManagerHelper.getInstance().getDeviceListInfo();
        // No devices: the empty center view is shown and no adapter is created, so
        // viewPagerAdapterHelper keeps whatever it held before.
        if (currentDeviceList == null || currentDeviceList.size() == 0) {
            Log.e(TAG, "handleMessage: 无设备");
            mCenterContainerView.setVisibility(View.GONE);
            mCenterNontContainerView.setVisibility(View.VISIBLE);
            setLayoutVisible(View.VISIBLE, View.GONE);
            isNoDevice = true;
        } else {
            // The function area and door statistics follow the first device, which is the page a
            // new adapter opens on.
            setLayoutVisible(View.GONE, View.VISIBLE);
            if (currentDeviceList != null && currentDeviceList.size() > 0) {
                String mainType = currentDeviceList.get(0).getMainType();
                setFunctionVisibilityMainType(mainType);
                if (mainType.equals("01")) {
                    String deviceId = currentDeviceList.get(0).getDeviceId();
                    refreshDoorData(deviceId);
                }
            }
            mCenterContainerView.setVisibility(View.VISIBLE);
            mCenterNontContainerView.setVisibility(View.GONE);
            //初始化ViewPager
            viewPagerAdapterHelper = new ViewPagerAdapterHelper2(getActivity(), currentDeviceList);
            vp_devices.setAdapter(viewPagerAdapterHelper);
            // Keeps every page alive: with 3 devices the offscreen limit is 3, so updates reach
            // pages that are not on screen.
            vp_devices.setOffscreenPageLimit(currentDeviceList.size());
        }
        return isNoDevice;
    }

    private void setLayoutVisible(int visibleEmpty, int visibleContent) {
    }


    /**
     * 更新设备信息
     */
    public synchronized void initDeviceInfo(uSDKDevice uSDKDevice, String mainType) {

        // A null device, an empty attribute map or a missing device list leaves every page
        // unchanged.
        if (uSDKDevice != null) {
            HashMap<String, uSDKDeviceAttribute> attriMap = uSDKDevice.getAttributeMap();
            if (attriMap == null || attriMap.isEmpty() || currentDeviceList == null) {
                return;
            }

            for (Map.Entry<String, uSDKDeviceAttribute> entry : attriMap.entrySet()) {
                uSDKDeviceAttribute value = entry.getValue();
                Log.d(TAG, "initDeviceInfo: " + value.getAttrName() + " ," + value.getAttrValue());
            }

            // The device is looked up in the DAO by the uSDK device id; without a stored device
            // nothing is updated.
            DeviceBean deviceBean = DeviceDaoUtils.getDeviceByDeviceMac(uSDKDevice.getDeviceId());
            if (deviceBean != null) {
                String typeId = deviceBean.getTypeId();
                // A fridge page is updated only after case 103 has stored its description in
                // domainMap under the same device id.
                if (mainType.equals("01")) {
                    FridgeControlDataAdapter fridgeDataAdapter = FridgeControlDataAdapter.getInstance(getActivity(), typeId);
                    FridgeDescribeDomain fridgeDescribeDomain = domainMap.get(deviceBean.getDeviceId());
                    if (fridgeDescribeDomain != null) {
                        FridgeUtils.updateDeviceAttrs(getActivity(), fridgeDataAdapter, attriMap, fridgeDescribeDomain, typeId);
                        viewPagerAdapterHelper.setFridgeData(domainMap, deviceBean);
                    }
                }
                // A PoBiJi page needs both the config from case 104 and the device from
                // doPoBiJiRequest; the state is read before the attributes are written into the
                // config.
                if (mainType.equals("28")) {//破壁机
                    if (devicePoBiJiJson == null || devicePoBiJi == null) {
                        return;
                    }
                    //更新状态
                    String deviceStatus = DeviceUtil.getInstance().updatePoBiJiDeviceState(attriMap, uSDKDevice);
                    //修改属性
                    DeviceUtil.getInstance().updatePoBiJiDeviceAttrs(mContext, devicePoBiJiJson, attriMap, devicePoBiJi);
                    viewPagerAdapterHelper.setPoBiJiData(devicePoBiJiJson, deviceStatus);
                }
                // Main types "16" and "3A" both update the single deviceFreezerJson, which must
                // have been loaded by case 117 or 119.
                if (mainType.equals("16")) {
                    if (deviceFreezerJson == null) {
                        return;
                    }
                    DeviceUtil.getInstance().updateDeviceCabins(deviceFreezerJson, attriMap);
                    viewPagerAdapterHelper.setFreezerData(deviceFreezerJson);

                }
                if (mainType.equals("3A")) {//冰吧
                    if (deviceFreezerJson == null) {
                        return;
                    }
                    DeviceUtil.getInstance().updateDeviceCabins(deviceFreezerJson, attriMap);
                    viewPagerAdapterHelper.setFreezerData(deviceFreezerJson);

                }
                // Main type "09" needs the smoker config from case 120 and the device from
                // doSmokerRequest.
                if (mainType.equals("09")) {
                    if (deviceSmokerJson == null || deviceSmoker == null) {
                        return;
                    }
                    //更新状态
                    String deviceStatus = DeviceUtil.getInstance().updateSmokerDeviceState(attriMap, uSDKDevice);
                    viewPagerAdapterHelper.setSmokerData(deviceSmokerJson, deviceStatus);
                }
            }

        }

    }

    /**
     * Does nothing until the pager adapter exists and the uSDK device reports a status.
     */
    private void updateDeviceStatus(uSDKDevice uSDKDevice, DeviceBean deviceBean) {
        if (uSDKDevice == null || deviceBean == null || uSDKDevice.getStatus() == null || viewPagerAdapterHelper == null) {
            return;
        }
        // Every listed device with the same type id as deviceBean takes the new state, not only
        // deviceBean itself: two fridges of one type both go online or offline together.
        for (DeviceBean bean : currentDeviceList) {
            // Only READY and CONNECTED count as online; any other status marks the matching
            // devices offline.
            if (uSDKDevice.getStatus() == uSDKDeviceStatusConst.STATUS_READY || uSDKDevice.getStatus() == uSDKDeviceStatusConst.STATUS_CONNECTED) {
                if (!TextUtils.isEmpty(bean.getTypeId()) && bean.getTypeId().equals(deviceBean.getTypeId())) {
                    bean.setStatus(true);
                }
            } else {
                if (!TextUtils.isEmpty(bean.getTypeId()) && bean.getTypeId().equals(deviceBean.getTypeId())) {
                    bean.setStatus(false);
                }
            }
        }
        viewPagerAdapterHelper.setDeviceStatusChanged(currentDeviceList);
    }

    private void updateDeviceStatus(DeviceBean deviceBean, KettleStatusBean statusBean) {
        if(currentDeviceList==null||deviceBean == null){
            Log.e(TAG, "updateDeviceStatus: is null" );
            return;
        }
        for (DeviceBean bean : currentDeviceList) {
            if (bean.getDeviceId().equals(deviceBean.getDeviceId())) {
                // Acts on the first listed device with the kettle's id and then stops. statusBean
                // is non-null here because the event branch returns on null.
                int kettleStatus = statusBean.getKettleStatus();
                //状态为0或1时视为离线，为1时延时开机
                if(kettleStatus==0||kettleStatus==1){
                    if(bean.getStatus()){
                        bean.setStatus(false);
                        viewPagerAdapterHelper.setDeviceStatusChanged(currentDeviceList);
                        DeviceDaoUtils.updateDeviceInfo(bean);
                    }
                    // Status 1 also schedules handler message 1, which turns the kettle on after
                    // 3000 ms.
                    if(kettleStatus==1){
                        uiHandler.sendEmptyMessageDelayed(1, 3000);
                    }
                }else {
                        if(!bean.getStatus()){
                            bean.setStatus(true);
                            viewPagerAdapterHelper.setDeviceStatusChanged(currentDeviceList);
                            DeviceDaoUtils.updateDeviceInfo(bean);
                        }


                }
                break;
            }
        }
    }

    /**
     * Main types other than the five listed, such as "09" or "AA", leave the function area as it
     * is.
     */
    private void setFunctionVisibilityMainType(String mainType) {

        // "16" and "3A" map to the same freezer flags.
        if (mainType.equals("01")) {
            setFunctionVisibility(true, false, false, false);
        } else if (mainType.equals("28")) {
            setFunctionVisibility(false, true, false, false);
        } else if (mainType.equals("100")) {
            setFunctionVisibility(false, false, true, false);
        } else if (mainType.equals("16")) {
            setFunctionVisibility(false, false, false, true);
        } else if (mainType.equals("3A")) {
            setFunctionVisibility(false, false, false, true);
        }
    }

    /**
     * 控制相应功能类型是否隐藏或显示
     */
    private void setFunctionVisibility(boolean showFridge, boolean showPoBiJi, boolean showKettle, boolean showFreezer) {

        // Only the fridge flag is read here; with no selected device yet, the first listed device
        // is used.
        if (showFridge) {
            if (mPositionDeviceBean == null && currentDeviceList != null) {
                mPositionDeviceBean = currentDeviceList.get(0);
            }
            onKeyCheckVisibility(mPositionDeviceBean);
            setIntelligentManagerVisibility(mPositionDeviceBean);
        }
    }

    /**
     * deviceBean must be non-null; the fridge config is found by type id, and the alarm list is
     * read only when its key-inspection flag is "1".
     */
    private void onKeyCheckVisibility(DeviceBean deviceBean) {
        String typeId = deviceBean.getTypeId();
        DeviceFridge deviceFridge = deviceFridgeMap.get(typeId);
        if (deviceFridge != null&& "1".equals(deviceFridge.getHasKeyInspection())) {
            List<DeviceFridge.AlarmsBean> alarmsBeanList = deviceFridge.getAlarms();
            if (alarmsBeanList != null && alarmsBeanList.size() > 0) {
            }
        }
    }

    /**
     * deviceBean must be non-null; the check reads the config's intelligent-manager flag, which is
     * "1" when set.
     */
    private void setIntelligentManagerVisibility(DeviceBean deviceBean) {
        String typeId = deviceBean.getTypeId();
        DeviceFridge deviceFridge = deviceFridgeMap.get(typeId);
        if (deviceFridge != null&& "1".equals(deviceFridge.getHasIntelligentManager())) {
        }
    }


    /**
     * The full class name, which the presenters receive as this view's identifier.
     */
    @Override
    public String getIdentifier() {
        return this.getClass().getName();
    }

    @Override
    public void showFoodCardList(List<FoodCardDetail> foodCardDetails) {
        // The list object is kept and refilled, so foodCardAdapter, which notifyDataSetChanged
        // below redraws, shows the new cards.
        foodCardDetailList.clear();
        foodCardDetailList.addAll(foodCardDetails);
        foodCardAdapter.notifyDataSetChanged();
    }

    /**
     * Any smart-kitchen failure shows one generic error toast.
     */
    @Override
    public void onFailure(Throwable e) {
        Toast.makeText(getActivity(), getResources().getString(R.string.error_n2), Toast.LENGTH_LONG).show();
    }

    private AdapterView.OnItemClickListener onFoodCardClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_217");
            // position indexes foodCardDetailList, and the card is passed as a Serializable under
            // "food_card_info".
            FoodCardDetail foodCardDetail = foodCardDetailList.get(position);
            Intent intent = new Intent(getActivity(), FoodCardDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("food_card_info", foodCardDetail);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    /**
     * 更多点击
     */
    private View.OnClickListener onMoreClickListener = new View.OnClickListener() {
        // Sends the analytics event, then opens the full food card list.
        @Override
        public void onClick(View view) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_216");
            Intent intent = new Intent(getActivity(), FoodCardListActivity.class);
            getActivity().startActivity(intent);
        }
    };


    /**
     * Sets the entrance title and its right-hand "更多" link, which opens the soup cookbook screen.
     */
    private void initKettleTang(final CookbookEntranceView cookbook) {
        cookbook.setTextTitle("养生汤集");
        cookbook.setTextRight("更多", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YshCookbookActivity.startActivity(getActivity());
            }
        });

        String TOP_COOKBOOK_PATH = "http://cookbook.example:8888/CookbookResourcePlatform-api/v1/cookbook/cookbook.all.get";

        // The presenter is given a callback that holds this fragment and the entrance view, so its
        // results are drawn into that view; start() begins the load.
        new CookbookPresenter(new DeviceManagerFragment2$7(this, cookbook), TOP_COOKBOOK_PATH, "", 4).start();
    }

    private void refreshDoorData(final String mac) {
        // Today's date in local time as yyyyMMdd, the day whose door statistics are requested.
        String mFrom = AppHelper.getFormatTime(System.currentTimeMillis(), "yyyyMMdd");
        CompositeSubscription mSubscription = mDoorSubscription;
        // Added to mDoorSubscription so onDestroyView cancels it; errors are dropped and leave
        // openDoorTotalTime unchanged.
        mSubscription.add(DataManager.getInstance().getFridgeDoorTodayStatistics(
                HttpConstant.BASE_URL, mac, mFrom)
                .subscribe(new Subscriber<FridgeDoorSwitchData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FridgeDoorSwitchData data) {
                        // Missing data, door data or today's figures reset openDoorTotalTime to 0.
                        if (data != null && data.getDoorData() != null && data.getDoorData().getToday() != null) {
                            FridgeDoorTodayStatistics todayStatistics = data.getDoorData().getToday();
                            long openTime = todayStatistics.getTime();
                            // Splits the total by 60: 135 gives 2 and a remainder of 15;
                            // openDoorTotalTime keeps the undivided total.
                            long minuteTime = openTime / 60;
                            long ms = openTime % 60;
                            openDoorTotalTime = openTime;
                            DeviceBean bean = DeviceDaoUtils.getDeviceByDeviceMac(mac);
                            if (bean != null) {
                                // The analytics event takes the device name, model, today's open
                                // count, the forgot count and the total open time as text.
                                MobEventHelper.onEvent(mContext, MobEventStringUtils.INTELLIGENCEMANAGERDETAI,
                                        new String[]{bean.getName(), bean.getModel(), String.valueOf(todayStatistics.getOpenCount()),
                                                String.valueOf(data.getForgotCount()), String.valueOf(openDoorTotalTime)});
                            }
                        } else {
                            openDoorTotalTime = 0;
                        }
                    }
                }));
    }


    @Override
    public void onWeather(Weather weather) {
        mWeatherSignView.setVisibility(View.VISIBLE);
        mTemperatureTextView.setText(weather.getTmp());
        mAreaTextView.setText(weather.getCity());
        mWeatherNoticeTextView.setText(weather.getQlty());
        String stateName = weather.getTxt();
        mWeatherTextView.setText(weather.getTxt());
        // The two exact names are tested first, then substrings in the order "雨", "雪", "雷", "阴",
        // so the first hit wins: a text holding both "雨" and "雪" gets ic_weather_3. Any other text
        // keeps ic_weather_1.
        int icon = R.drawable.ic_weather_1;
        if ("晴".equals(stateName)) {
            icon = R.drawable.ic_weather_1;
        } else if ("多云".equals(stateName)) {
            icon = R.drawable.ic_weather_2;
        } else if (stateName.contains("雨")) {
            icon = R.drawable.ic_weather_3;
        } else if (stateName.contains("雪")) {
            icon = R.drawable.ic_weather_4;
        } else if (stateName.contains("雷")) {
            icon = R.drawable.ic_weather_5;
        } else if (stateName.contains("阴")) {
            icon = R.drawable.ic_weather_6;
        }
        mWeatherImageView.setImageResource(icon);
    }

    @Override
    public void onKitchenInfo(KitchenInfo kitchenInfo) {
        // A non-empty picture is saved under "wallpaper" and shown with the default background as
        // placeholder; an empty one leaves the current background.
        if (!TextUtils.isEmpty(kitchenInfo.getCookhousePic())) {
            SpUtils.get(mContext).put("wallpaper", kitchenInfo.getCookhousePic());
            GlideOptions glideOptions = new GlideOptions(R.drawable.ic_kitchen_bg, 0);
            GlideUtil.display(this, mBgImageView, kitchenInfo.getCookhousePic(), glideOptions);
        }
        String name = kitchenInfo.getCookhouseName();
        // Name fallback order: the kitchen name, then the nickname plus "的厨房", then the first
        // three characters of the real name plus "***的厨房". For example, "abcdef" gives
        // "abc***的厨房". A real name shorter than three characters is used whole.
        if (TextUtils.isEmpty(name)) {
            name = UserUtils.nickName();
            if (TextUtils.isEmpty(name)) {
                name = UserUtils.getUserRealName();
                name = name.substring(0, Math.min(3, name.length())) + "***的厨房";
            } else {
                name = name + "的厨房";
            }
        }
        mKitchenNameTextView.setText(name);
    }

    @Override
    public void onAd(Ad ad) {
        // Kept for the banner click, which routes by its URL.
        mAd = ad;
        GlideUtil.display(this, mRecommendImageView, ad.getPic_url());
        mRecommendTextView.setText(ad.getAdname());
    }

    @Override
    public void onAdFailed() {

    }

    @Override
    public void onWeatherFailed(String message) {

    }

    @Override
    public void onKitchenInfoFailed(String message) {
        // On failure the header goes back to the fixed title and default background, the same as
        // the logged-out state.
        mKitchenNameTextView.setText("智慧厨房");
        Glide.with(this).load(R.drawable.ic_kitchen_bg).into(mBgImageView);
    }

    @Override
    public void onDestroy() {
        // Undoes the registerReceiver from onActivityCreated; it runs before super.onDestroy while
        // getActivity() is still set.
        getActivity().unregisterReceiver(mPermissionReceiver);
        super.onDestroy();
    }

    @Override
    public void onPriceChanceSuccess(PrizeChanceBean bean, boolean isLoadMore) {
        // Only a non-null chance with a nonzero aid asks for the remaining draws, passing that aid
        // as text.
        if (bean != null && bean.getAid() != 0) {
            mPrizeTimesPresenter.getPriceTimes(bean.getAid() + "", UserUtils.userId());
        }
    }

    @Override
    public void onPriceChanceFailed(String message) {

    }

    @Override
    public void onPriceTimesSuccess(final PrizeTimesBean bean, boolean isLoadMore) {
        // Each reply builds a new dialog and replaces mDialog and the dialog views kept in fields.
        mDialog = new Dialog(getActivity(), R.style.Dialog_bocop_helft);
        mDialogView = View.inflate(getActivity(), R.layout.dialog_prize, null);
        mDialog.setContentView(mDialogView);
        // Not cancelable, so the back key and outside touches leave it open; only the back image
        // dismisses it.
        mDialog.setCancelable(false);
        VdsAgent.showDialog(mDialog);
        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        // Sets the dialog to the full width of the default display.
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        mDialog.getWindow().setAttributes(p);     //设置生效
        // remainder is shown as the count; with 0 the draw button only shows a toast.
        prizeTimes = bean.getAward_info().getRemainder();
        tv_prizeTimes = mDialogView.findViewById(R.id.dialog_tv_cjjh);
        tv_prizeTimes.setText("" + bean.getAward_info().getRemainder());

        final ImageView im_prizeBg = mDialogView.findViewById(R.id.dialog_iv_cj);
        ll_item_prize = (LinearLayout) mDialogView.findViewById(R.id.ll_item_prize);
        tv_priceResult = mDialogView.findViewById(R.id.dialog_prize_result);
        tv_priceResultDetails = mDialogView.findViewById(R.id.dialog_prize_resultDetails);
        Button btn_ljcj = mDialogView.findViewById(R.id.dialog_btn_ljcj);

        ImageView back = mDialogView.findViewById(R.id.dialog_back);
        // Dismisses the dialog; an animator still running keeps going until a result callback ends
        // it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        btn_ljcj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prizeTimes <= 0) {
                    Toast.makeText(getActivity(), "您已没有抽奖次数", Toast.LENGTH_LONG).show();
                } else {
                    // The count is read back from the shown text, so field and text stay equal:
                    // "3" becomes 2.
                    prizeTimes = Integer.parseInt(tv_prizeTimes.getText().toString()) - 1;
                    tv_prizeTimes.setText("" + prizeTimes);

                    // One linear 360-degree turn of the background lasts 3000 ms. The result is
                    // requested once at the start, the turn repeats, and onPriceResultSuccess or
                    // onPriceResultFailed ends the animator.
                    mPrizeBgAnimator = ObjectAnimator.ofFloat(im_prizeBg, "rotation", 0, 360);
                    mPrizeBgAnimator.setDuration(3000);
                    mPrizeBgAnimator.setInterpolator(new LinearInterpolator());
                    mPrizeBgAnimator.start();
                    mPrizeResultPresenter.getPriceResult(bean.getAward_info().getAid() + "", UserUtils.userId());

                    mPrizeBgAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mPrizeBgAnimator.start();
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onPriceTimesFailed(String message) {
        VdsAgent.showToast(Toast.makeText(getActivity(), message, Toast.LENGTH_LONG));
    }

    /**
     * Ends the spin, then shows the prize: goodsType 0 shows the thank-you text, 1 the title, 2
     * and 3 the title with a pointer to coupons or balance. Any other value leaves the texts as
     * they were.
     */
    @RequiresApi(api = 19)
    @Override
    public void onPriceResultSuccess(PrizeResultBean bean, boolean isLoadMore) {
        // the result is in: ending the spin must not ask for another one
        mPrizeBgAnimator.removeAllListeners();
        mPrizeBgAnimator.end();
        // Shows the result area; the text depends on goodsType.
        ll_item_prize.setVisibility(View.VISIBLE);
        int goodsType = bean.getAward_info().getGoodsType();
        //0：没有中奖， 1: 实物奖品， 2 ： 优惠券， 3 ： 余额
        if (0 == goodsType) {
            tv_priceResult.setText("谢谢参与~");
            tv_priceResultDetails.setText("");
        } else if (1 == goodsType) {
            tv_priceResult.setText(bean.getAward_info().getTitle());
            tv_priceResultDetails.setText("");
        } else if (2 == goodsType) {
            tv_priceResult.setText(bean.getAward_info().getTitle());
            tv_priceResultDetails.setText("请在\"个人中心-优惠券\"中查看");
        } else if (3 == goodsType) {
            tv_priceResult.setText(bean.getAward_info().getTitle());
            tv_priceResultDetails.setText("请在\"个人中心-余额\"中查看");
        }
    }

    @Override
    public void onPriceResultFailed(String message) {
        // A failed request shows the same text as a no-win result.
        // the result is in: ending the spin must not ask for another one
        mPrizeBgAnimator.removeAllListeners();
        mPrizeBgAnimator.end();
        // Shows the result area with the thank-you text and empty details.
        ll_item_prize.setVisibility(View.VISIBLE);
        tv_priceResult.setText("谢谢参与~");
        tv_priceResultDetails.setText("");
    }

    /**
     * 删除激活
     */
    public void removeActivate() {
        // Clears the flag first, so a later case 121 reply no longer re-adds the scale.
        SpUtils.get(getActivity()).put("activate", false);
        // Deletes the first listed scale, reloads the list from DeviceManagerHelper, redraws the
        // pages and stops; the adapter must already exist.
        for (DeviceBean deviceBean : currentDeviceList) {
            if (deviceBean.getTypeId().equals("dianzichengtypeid2018518")) {
                DeviceDaoUtils.deleteDevice(deviceBean);
                currentDeviceList = DeviceManagerHelper.getInstance().getDeviceListInfo();
                viewPagerAdapterHelper.setDeviceStatusChanged(currentDeviceList);

                break;
            }
        }
    }

    /**
     * 添加激活
     * @param activateBean
     */
    public void addActiviate(ActivateBean activateBean) {
        // Acts only while the "activate" flag stored by the RxBus event is true.
        boolean activate = (boolean) SpUtils.get(getActivity()).get("activate", false);
        if (!activate) {
            return;
        }
        // If the scale is already listed, its page gets the config and the "工作中" status and the
        // method returns; the adapter is created first if none exists.
        for (DeviceBean deviceBean : currentDeviceList) {
            if (deviceBean.getTypeId().equals("dianzichengtypeid2018518")) {
                if (viewPagerAdapterHelper == null) {
                    viewPagerAdapterHelper = new ViewPagerAdapterHelper2(getActivity(), currentDeviceList);
                    vp_devices.setAdapter(viewPagerAdapterHelper);
                }
                viewPagerAdapterHelper.setActivateData(activateBean, "工作中");
                viewPagerAdapterHelper.setDeviceStatusChanged(currentDeviceList);
                return;
            }
        }

        // Otherwise a scale device is stored with the user's real name, the type id as its device
        // id and main type "AA", and the list is reloaded so it includes it.
        DeviceBean bean = new DeviceBean();
        bean.setName("智慧厨房秤");
        bean.setUserName(UserLoginConstant.getRealName());
        bean.setTypeId("dianzichengtypeid2018518");
        bean.setDeviceId("dianzichengtypeid2018518");
        bean.setMainType("AA");
        DeviceDaoUtils.insertDevice(bean);
        currentDeviceList = DeviceManagerHelper.getInstance().getDeviceListInfo();

        // These visibility changes hold only until initViewPagerAdapter below runs, which shows
        // the device center again because the list now holds the scale.
        mCenterContainerView.setVisibility(View.GONE);
        mCenterNontContainerView.setVisibility(View.VISIBLE);
        setLayoutVisible(View.VISIBLE, View.GONE);

        if (viewPagerAdapterHelper == null) {
            viewPagerAdapterHelper = new ViewPagerAdapterHelper2(getActivity(), currentDeviceList);
            vp_devices.setAdapter(viewPagerAdapterHelper);
        }
        viewPagerAdapterHelper.setActivateData(activateBean, "工作中");
        viewPagerAdapterHelper.setDeviceStatusChanged(currentDeviceList);
        // Rebuilds the pager from the stored list, creating a new adapter and re-applying
        // visibility for the first device.
        initViewPagerAdapter();
    }
}
