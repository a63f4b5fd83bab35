/*
 * Shows the user's bound appliances as ViewPager pages, with service panels below that match the
 * main type of the page in view. onCreateView binds views, registers with EventBus and loads the
 * device list. initViewPagerAdapter rebuilds the pager from DeviceManagerHelper's list; when
 * devices exist, initDeviceList fires per-type config, command and description requests whose
 * replies return as numbered messages on uiHandler. An RxBus subscription made in initView reacts
 * to login, bind, unbind, device status and kettle events, and setFunctionVisibilityMainType
 * chooses which panels show. onDestroyView releases the subscriptions, helpers and EventBus
 * registration.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import com.galdarix.uhome.activity.setting.model.DeviceCommand;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.activity.setting.model.FridgeDoorSwitchData;
import com.galdarix.uhome.activity.setting.model.FridgeDoorTodayStatistics;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.kitchen.BreakingActivity;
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
import com.galdarix.uhome.appliance.newVersion.helper.ViewPagerAdapterHelper;
import com.galdarix.uhome.appliance.newVersion.helper.ViewUtil;
import com.galdarix.uhome.appliance.newVersion.helper.ZhenWeiHelper;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.activity.CommonProblemActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.device.AddDeviceActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFridge;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceKettle;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;
import com.galdarix.uhome.appliance.newVersion.module.device.VirtualDeviceActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.bean.RecipesCategory;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.utils.PoBiJiHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.ZhenWeiLikeModel;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.view.RecipesCategoryHolderView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.AlphaPageTransformer;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.ScaleInTransformer;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.XTextView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.activity.FoodCardDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.activity.FoodCardListActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.adapter.FoodCardAdapter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean.FoodCardDetail;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.presenter.SmartKitchenPresenter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.view.ISmartKitchenView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.widget.FridgeServiceLayout;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;
import com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook.CookbookDetailsActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook.CookbookPresenter;
import com.galdarix.uhome.appliance.xinxiaochubeijing.view.CookbookEntranceView;
import com.galdarix.uhome.appliance.xinxiaochubeijing.view.CookbookViewData;
import com.galdarix.uhome.appliance.xinxiaochubeijing.yscookbook.YshCookbookActivity;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.smart.haier.zhenwei.baselistfragment.ListContract;
import com.smart.haier.zhenwei.model.LocationInfoMode;
import com.smart.haier.zhenwei.utils.ListUtil;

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

/**
 * Implements ISmartKitchenView so SmartKitchenPresenter can deliver food cards through
 * showFoodCardList and report errors through onFailure.
 */
public class DeviceManagerFragment extends BaseFragment implements ISmartKitchenView {
    private Context mContext;

    @BindView(R.id.broken_machine_recipes_layout)
    LinearLayout mBrokenMachineRecipeLayout;

    @BindView(R.id.ysh_cookbook_entrance)
    CookbookEntranceView yshCookbookEntrance;

    @BindView(R.id.guess_you_like_layout)
    LinearLayout mGuessYouLikeLayout;

    @BindView(R.id.fridge_service_layout)
    FridgeServiceLayout mFridgeServiceLayout;

    @BindView(R.id.guess_like_list_view)
    ListViewForScrollView mGuessLikeListView;

    @BindView(R.id.fruit_juice_selection_list_view)
    ListView mFruitJuiceListView;
    private ViewPagerAdapterHelper viewPagerAdapterHelper;
    /**
     * Pager positions index into this list, and it is replaced on every initViewPagerAdapter call.
     * Code that reads it by position must check the size first.
     */
    private List<DeviceBean> currentDeviceList = DeviceManagerHelper.getInstance().getDeviceListInfo();
    /**
     * Pobiji config received by message 104. initDeviceInfo needs it, together with devicePoBiJi,
     * before it will apply attribute updates for main type "28".
     */
    private DevicePoBiJi devicePoBiJiJson;
    /**
     * Freezer config received by message 117. initDeviceInfo updates its cabins from device
     * attributes and pushes it back to the adapter.
     */
    private DeviceFreezer deviceFreezerJson;

    /**
     * Set by RxBus login or logout events and consumed once by the next onResume, which then
     * refreshes the device list.
     */
    private boolean isLogin;
    private boolean isUnbind;
    /**
     * Last mode list received by message 112. It is stored before the empty check, so an empty
     * reply still replaces the previous list.
     */
    private List<String> stringList;

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    @BindView(R.id.xtv_is_zhi)
    XTextView xtv_is_zhi;
    /**
     * Set by doKettleRequest and the kettle-bind event; the rename, status-off and status-bean
     * events read it.
     */
    private DeviceBean deviceKettle;

    /**
     * Static, so the flag is shared by every instance and outlives this fragment.
     */
    public static boolean isLoadDevices = false; // set true in onCreateView
    /**
     * The RxBus subscription from initView; it is unsubscribed in onDestroyView so events stop
     * reaching destroyed views.
     */
    private Subscription rxSubscribe;
    /**
     * Collects the door-statistics requests. clear() in onDestroyView unsubscribes the pending
     * ones, and the composite stays usable if a new view is created.
     */
    private final CompositeSubscription mDoorSubscription = new CompositeSubscription();
    /**
     * Fridge description domains keyed by MAC. Message 103 keeps only the first domain per MAC,
     * and initViewPagerAdapter empties the map on each rebuild.
     */
    private Map<String, FridgeDescribeDomain> domainMap = new HashMap<>();
    /**
     * Fridge configs keyed by getFridgeID(). onKeyCheckVisibility and
     * setIntelligentManagerVisibility look entries up by the device's typeId, so an entry is found
     * only when the two values match.
     */
    private Map<String, DeviceFridge> deviceFridgeMap = new HashMap<>();

    @BindView(R.id.incl_fridge_door)
    View layoutFridgeDoorStatistics; // 冰箱门开关统计

    @BindView(R.id.txt_door_total_count)
    TextView txtDoorTotalCount;  // 冰箱门开关次数

    @BindView(R.id.txt_door_frogot_count)
    TextView txtDoorFrogotCount;  // 冰箱门开关忘记关闭次数

    @BindView(R.id.txt_door_total_time)
    TextView txtDoorTotalTime;   // 冰箱门打开总时长

    /**
     * Filled by refreshDoorData and reset to 0 when today's data is missing. clickEvent passes it
     * to DoorListActivity as "total_time".
     */
    private long openDoorTotalTime; // 冰箱门打开总时长(秒)

    /**
     * The pobiji device found in currentDeviceList by doPoBiJiRequest, or null if the list has
     * none.
     */
    private DeviceBean devicePoBiJi;

    /**
     * Created in onCreateView after initView has subscribed to RxBus, and used there for
     * STRING_DECODE events.
     */
    private BindingHelper bindingHelper;

    /**
     * showFoodCardList refills this list in place instead of replacing it, and the food-card click
     * listener indexes into it by position.
     */
    private List<FoodCardDetail> foodCardDetailList = new ArrayList<>();
    private FoodCardAdapter foodCardAdapter;

    @BindView(R.id.fruit_juice_more_layout)
    LinearLayout mFruitJuiceMoreLayout;

    /**
     * Created in initPoBiJiViewData, which only runs when a pobiji device is present.
     */
    private SmartKitchenPresenter smartKitchenPresenter;

    @BindView(R.id.device_control_refreshview)
    PullToRefreshView device_control_refreshview;
    @BindView(R.id.nav_head_right_tv)
    TextView nav_head_right_tv;
    @BindView(R.id.rl_control_no_devices)
    RelativeLayout rl_control_no_devices;
    @BindView(R.id.nav_head_qustion)
    ImageView nav_head_qustion;
    @BindView(R.id.ll_control_devices_info)
    LinearLayout ll_control_devices_info;
    @BindView(R.id.rl_add_layout)
    RelativeLayout rl_add_layout;
    @BindView(R.id.vp_devices)
    ViewPager vp_devices;
    @BindView(R.id.nav_head_back)
    ImageView mNavHeadBack;
    @BindView(R.id.nav_head_title)
    TextView mNavHeadTitle;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent and returned as this fragment's view.
        View view = inflater.inflate(R.layout.fragment_device_control, null);
        // Has to run before initView, which dereferences the bound views straight away.
        ButterKnife.bind(this, view);
        // The host activity; initView and the helpers below use it as their Context.
        mContext = getActivity();

        // Clears the stored pobiji info and like model before any request is made, so the replies
        // below start from empty caches.
        DeviceUtil.getInstance().clearPobijiInfo(mContext);
        AppHelper.clearLikeModel(mContext);
        initView();
        // A new helper is created per view; onDestroyView destroys it.
        bindingHelper = new BindingHelper(getActivity());
        // Marks the static flag once views exist and device loading is about to start.
        isLoadDevices =true;
        // Needed because onEventMainThread is a @Subscribe method. It is paired with unregister in
        // onDestroyView; EventBus rejects a second registration of the same object.
        EventBus.getDefault().register(this);
        // Last step, because it relies on the views, uiHandler targets and the RxBus subscription
        // set up above.
        initDeviceList();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        Log.e(TAG, "onDestroyView: " );

        super.onDestroyView();
        // The RxBus subscription is released only if it is still active.
        if (rxSubscribe != null && !rxSubscribe.isUnsubscribed()) {
            rxSubscribe.unsubscribe();
        }
        mDoorSubscription.clear();

        if (bindingHelper != null) {
            bindingHelper.destoryBindingHelper();
        }

        // Both singleton helpers are told to shut down when the view goes, even though they
        // outlive this fragment.
        DeviceManagerHelper.getInstance().onDestroy();
        EventBus.getDefault().unregister(this);
        KettleHelper.getInstance().onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: " + isLogin);
        // The flag is reset before the refresh, so one login or logout event causes one reload.
        if (isLogin) { // 登录或注册时刷新设备列表
            isLogin = false;
            refreshDeviceData();
        }

        // Guards against a current page index past the end of the list, for example after the list
        // has shrunk.
        if (currentDeviceList !=null && currentDeviceList.size() > vp_devices.getCurrentItem()) {
            String typeId = currentDeviceList.get(vp_devices.getCurrentItem()).getMainType();
            setFunctionVisibilityMainType(typeId);
            // Only main type "01" has door statistics, so only that type triggers a door-data
            // request on resume.
            if (typeId.equals("01")) {

                refreshDoorData(currentDeviceList.get(vp_devices.getCurrentItem()).getDeviceId());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: " );
        // Stops video playback whenever the fragment leaves the screen.
        ViewUtil.getInstance().stopVideo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationInfoMode locationInfoMode) {
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    /**
     * Loads the pobiji panel: recipe category pages go into the banner, then a presenter is set up
     * and asked for two food cards. Its results arrive through showFoodCardList or onFailure. Each
     * call creates a new presenter and adapter.
     */
    private void initPoBiJiViewData() {
        List<List<RecipesCategory>> mRecipesCategoryList = PoBiJiHelper.getAllRecipeCategoryList(getActivity());
        // Each element of the outer list becomes one banner page, and its holder is built by
        // RecipesCategoryHolderView.
        convenientBanner.setPages(
                new CBViewHolderCreator<RecipesCategoryHolderView>() {
                    @Override
                    public RecipesCategoryHolderView createHolder() {
                        return new RecipesCategoryHolderView(mContext);
                    }
                }, mRecipesCategoryList)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.ic_point_0, R.drawable.ic_point_1})
                        //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // 智慧厨房
        smartKitchenPresenter = new SmartKitchenPresenter(getActivity(), this);
        // The presenter receives this view both in its constructor and through attachView.
        smartKitchenPresenter.attachView(this);

        // The adapter is built over foodCardDetailList, the list that showFoodCardList later
        // refills.
        foodCardAdapter = new FoodCardAdapter(getActivity(), foodCardDetailList);
        mFruitJuiceListView.setAdapter(foodCardAdapter);

        // The request is asynchronous; the result or error comes back through the
        // ISmartKitchenView callbacks.
        smartKitchenPresenter.getTwoFoodCards(HttpConstant.PERSON_BASE);
    }

    /**
     * Sets up the static view state and listeners. It runs once per onCreateView, after binding
     * and before the device list loads.
     */
    private void initView() {
        mNavHeadBack.setVisibility(View.GONE);
        // INVISIBLE keeps the space reserved. Message 109 or setFunctionVisibility makes it
        // visible later.
        mGuessYouLikeLayout.setVisibility(View.INVISIBLE);
        mNavHeadTitle.setText(getString(R.string.device_control_header_title));
        // Tapping the header title opens BreakingActivity.
        mNavHeadTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, BreakingActivity.class));
            }
        });

        // The XTextView builder calls are chained because each setter returns the view.
        xtv_is_zhi.setUnLine().setTextColor(mContext,R.color.color_blue).setClickToFuncActivity(mContext, R.drawable.ic_zhihuichufang);

        // A pull refresh reloads from the server. Message 101 or initDeviceList (message 102)
        // later calls onHeaderRefreshComplete.
        device_control_refreshview.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                refreshDeviceData();
            }
        });

        // Every RxBus BaseEvent passes through the blocks below. Each block tests its own type, so
        // one event runs only the blocks for its type. call is synchronized, and the kettle status
        // blocks post their UI work with runOnUiThread because the callback runs on the sending
        // thread.
        rxSubscribe = RxBus.getDefault()
                .toObservable(BaseEvent.class)
                .subscribe(new Action1<BaseEvent>() {
                    @Override
                    public synchronized void call(BaseEvent e) {
                        LogUtil.e(TAG + "  call =  " + e.getType());
                        if (e.getType() == BaseEvent.STRING_DECODE && e instanceof BaseEvent.StringEvent) {
                            // For STRING_DECODE the event's object carries the network SSID and
                            // its other field carries the password; both go to bindingHelper.
                            String ssid = (String) e.getObject();
                            String password = (String) e.getOther();
                            bindingHelper.bindHandleData(ssid, password);
                        }

                        // Only sets the flag; the reload waits for the next onResume.
                        if (e.getType() == BaseEvent.LOGIN || e.getType() == BaseEvent.LOGOUT) {
                            isLogin = true;
                        }

                        if (e.getType() == BaseEvent.REFRESH_BIND || e.getType() == BaseEvent.UPDATE_DEVICE_NAME) {
                            isUnbind = true;
                            refreshDeviceData();
                        }

                        // Unbinding triggers the same full server reload as a bind refresh.
                        if (e.getType() == BaseEvent.REFRESH_UNBIND) {
                            String mac = (String) e.getObject();

                            isUnbind = true;
                            refreshDeviceData();
                        }

                        // The object is passed on as initDeviceInfo's mac argument, which that
                        // method compares against main type codes.
                        if ((e.getType() == BaseEvent.STRING_DEVICE_QUERY || e.getType() == BaseEvent.STRING_DEVICE_ATTR) && e instanceof BaseEvent.StringEvent) {
                            String mac = (String) e.getObject();
                            uSDKDevice uSDKDevice = (uSDKDevice) e.getOther();

                            initDeviceInfo(uSDKDevice, mac);
                        }

                        if (e.getType() == BaseEvent.REFRESH_DEVICE_STATUS) {
                            uSDKDevice uSDKDevice = (uSDKDevice) e.getOther();

                            // The DB lookup uses the uSDK device id as the MAC. If no record is
                            // found, updateDeviceStatus returns without changes.
                            updateDeviceStatus(uSDKDevice, DeviceDaoUtils.getDeviceByDeviceMac(uSDKDevice.getDeviceId()));
                        }

                        if (e.getType() == BaseEvent.DEVICE_ALARM) {
                            String mainType = (String) e.getObject();
                            String sub = (String) e.getOther();
                            // Alarms are shown only for main types "01" and "16".
                            if (mainType.equals("01") || mainType.equals("16")) {
                                DeviceManagerHelper.getInstance().showDeviceAlarm(mContext, sub, mainType);
                            }

                            if (mainType.equals("28")) {
                            }
                        }

                        // Rebuilds the pager so the new kettle appears, then re-finds the kettle
                        // in the new list. Probing and config requests start only if the kettle is
                        // found.
                        if (e.getType() == BaseEvent.DEVICE_KETTLE_BIND) {
                            DeviceModelData deviceModelData = (DeviceModelData) e.getObject();
                            ZhenWeiHelper.getInstance().createUserDeviceInfo(mContext);
                            initViewPagerAdapter();

                            deviceKettle = DeviceControlUtils.getDeviceKettle(currentDeviceList);
                            if (deviceKettle != null) {
                                KettleHelper.getInstance().startProbe(getActivity().getApplicationContext(), deviceModelData);

                                DeviceManagerHelper.getInstance().getDeviceConfigJson(getActivity(), deviceKettle, uiHandler);
                                // "4" is the command type requested for the kettle, the same value
                                // doKettleRequest uses.
                                DeviceManagerHelper.getInstance().getDeviceCommand(uiHandler, "4");
                            }
                        }

                        if (e.getType() == BaseEvent.DEVICE_KETTLE_BEAN) {
                            KettleStatusBean kettleStatusBean = (KettleStatusBean) e.getObject();

                            // If no kettle is known yet, it falls back to the DB record looked up
                            // by the user's real name.
                            if (deviceKettle == null) {
                                deviceKettle = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
                            }

                            // A null status bean ends the whole callback for this event.
                            if (kettleStatusBean == null) {
                                return;
                            }

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateDeviceStatus(deviceKettle, kettleStatusBean);
                                }
                            });
                        }

                        if (e.getType() == BaseEvent.DEVICE_KETTLE_NAME) {
                            String name = (String) e.getObject();

                            // The rename changes the bean in place, and the adapter is told to
                            // redraw all pages.
                            if (deviceKettle != null && viewPagerAdapterHelper != null) {
                                deviceKettle.setName(name);
                                viewPagerAdapterHelper.setDeviceStatusChanged(currentDeviceList);
                            }
                        }

                        if (e.getType() == BaseEvent.DEVICE_KETTLE_UNBIND) {
                            isUnbind = true;
                            // Only the pager is rebuilt here; there is no server reload as in the
                            // other unbind cases.
                            initViewPagerAdapter();
                        }

                        if (e.getType() == BaseEvent.DEVICE_KETTLE_STATUS_OFF) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The checks run on the UI thread at the time of posting, so a
                                    // kettle or adapter that is missing by then skips the update.
                                    if (deviceKettle != null && viewPagerAdapterHelper != null) {
                                        deviceKettle.setStatus(false);
                                        viewPagerAdapterHelper.setDeviceStatusChanged(currentDeviceList);
                                        DeviceDaoUtils.updateDeviceInfo(deviceKettle);
                                    }
                                }
                            });
                        }

                    }
                });

        // The two transformers are combined, and true asks ViewPager to draw pages in reverse
        // order.
        vp_devices.setPageTransformer(true, new ScaleInTransformer(new AlphaPageTransformer()));
        vp_devices.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e(TAG, "onPageSelected: " + position);
                mPositionDeviceBean = currentDeviceList.get(position);
                if (currentDeviceList !=null) {
                    String typeId = currentDeviceList.get(position).getMainType();
                    setFunctionVisibilityMainType(typeId);
                    if (typeId.equals("01")) {
                        String id = currentDeviceList.get(position).getDeviceId();
                        refreshDoorData(id);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Food cards and the "more" row use the field listeners defined further down.
        mFruitJuiceListView.setOnItemClickListener(onFoodCardClickListener);

        mFruitJuiceMoreLayout.setOnClickListener(onMoreClickListener);
    }

    /**
     * Asks for the server device list and the user's like model; both replies come back as
     * messages on uiHandler.
     */
    synchronized void refreshDeviceData() {
        DeviceManagerHelper.getInstance().getServerDevcie(getActivity(), uiHandler);
        ZhenWeiHelper.getInstance().getUserDeviceInfo(mContext, uiHandler);
    }

    /**
     * Built in a field initializer with no Looper argument, so it uses the looper of the thread
     * that constructs the fragment. Each case handles one message code produced by the requests in
     * this class.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 is sent 3000 ms after a kettle status of 1 is seen in
                // updateDeviceStatus; it switches the kettle on.
                case 1:
                    Log.e(TAG, "run: 开机");
                    KettleHelper.getInstance().setTurnOn();
                    break;

                case 101:
                    Log.e(TAG, "handleMessage: 请求设备失败" );
                    device_control_refreshview.onHeaderRefreshComplete();
                    // 0 and 8 are View.VISIBLE and View.GONE, so a failed request shows the
                    // no-device layout.
                    setLayoutVisible(0, 8);
                    break;
                case 104:
                    Log.e(TAG, "handleMessage: 获取pobiji-json功能成功");

                    devicePoBiJiJson = (DevicePoBiJi) msg.obj;
                    // Assumes initViewPagerAdapter has already created the adapter.
                    viewPagerAdapterHelper.setPoBiJiData(devicePoBiJiJson);

                    setFunctionVisibilityMainType("28");

                    // Then requests the pobiji mode list, which returns as message 112.
                    DeviceManagerHelper.getInstance().getMarkPoBiJiMode(getActivity(), uiHandler);
                    break;
                case 118:
                    Log.e(TAG, "handleMessage: 获取fridge-json功能成功");
                    DeviceFridge deviceFridgeJson = (DeviceFridge) msg.obj;
                    // Keyed by fridge ID, so configs for several fridges can be held at once.
                    deviceFridgeMap.put(deviceFridgeJson.getFridgeID(), deviceFridgeJson);
                    setFunctionVisibilityMainType("01");
                    break;
                case 117:
                    Log.e(TAG, "handleMessage: 获取freezer-json功能成功");
                    deviceFreezerJson = (DeviceFreezer) msg.obj;
                    viewPagerAdapterHelper.setFreezerData(deviceFreezerJson);
                    setFunctionVisibilityMainType("16");
                    break;
                case 116:
                    Log.e(TAG, "handleMessage: 获取kettle-json功能成功");

                    DeviceKettle deviceKettleJson = (DeviceKettle) msg.obj;
                    viewPagerAdapterHelper.setKettleData(deviceKettleJson);

                    // Main type "100" shows only the cookbook entrance, which initKettleTang then
                    // fills.
                    setFunctionVisibilityMainType("100");
                    initKettleTang(yshCookbookEntrance);
                    break;
                case 103:
                    Log.e(TAG, "handleMessage: 获取xml功能成功");
                    FridgeDescribeDomain fridgeDescribeDomain = (FridgeDescribeDomain) msg.obj;

                    if (fridgeDescribeDomain != null) {
                        // Only the first domain received for a MAC is stored. A later one for the
                        // same MAC is dropped, but the adapter is still refreshed from the map.
                        FridgeDescribeDomain tempDomain = domainMap.get(fridgeDescribeDomain.getMac());
                        if (tempDomain == null) {
                            domainMap.put(fridgeDescribeDomain.getMac(), fridgeDescribeDomain);
                        }

                        DeviceBean curDeviceBean = DeviceDaoUtils.getDeviceByDeviceMac(fridgeDescribeDomain.getMac());
                        viewPagerAdapterHelper.setFridgeData(domainMap, curDeviceBean);
                        RxBus.getDefault().send("device bind status change");

                        uSDKDevice mUSDKDevice = USDKDeviceHelper.getInstance().getUsdkDevice(fridgeDescribeDomain.getMac());
                        // The device's main type, not its MAC, goes into initDeviceInfo's mac
                        // argument, where it selects the update branch.
                        initDeviceInfo(mUSDKDevice, curDeviceBean.getMainType());
                    }
                    break;
                case 111:
                    // The command type comes in arg1 as an int and becomes the string key the
                    // adapter expects; for example 4 becomes "4".
                    String type = String.valueOf(msg.arg1);
                    List<DeviceCommand.RetResultBean> strings = (List<DeviceCommand.RetResultBean>) msg.obj;

                    // return leaves handleMessage without touching the adapter, which has the same
                    // effect as break here.
                    if (strings == null || strings.size() <= 0) {
                        return;
                    }
                    viewPagerAdapterHelper.setDeviceCommandData(strings, type);
                    break;
                case 112:
                    stringList = (List<String>) msg.obj;

                    if (stringList == null || stringList.size() <= 0) {
                        return;
                    }

                    viewPagerAdapterHelper.setPoBiJiModeData(stringList);
                    break;

                case 109:
                    ZhenWeiLikeModel zhenWeiLikeModel = (ZhenWeiLikeModel) msg.obj;

                    // The like panel appears only once a non-null model arrives, and the model is
                    // also saved for later.
                    if (zhenWeiLikeModel != null) {
                        AppHelper.saveLikeModel(mContext, zhenWeiLikeModel);
                        mGuessYouLikeLayout.setVisibility(View.VISIBLE);
                        ZhenWeiHelper.handleDeviceLikeList(mContext, mGuessLikeListView, zhenWeiLikeModel);
                    }
                    break;

                case 102:
                    initDeviceList();
                    break;
            }

        }
    };

    /**
     * Ends any running pull refresh, then rebuilds the pager. initViewPagerAdapter returns true
     * only when there are no devices; with three devices it returns false, and all four per-type
     * requests fire, each skipping itself if its type is absent, followed by the remote server
     * connect.
     */
    void initDeviceList() {
        device_control_refreshview.onHeaderRefreshComplete();
        if (!initViewPagerAdapter()){
            doPoBiJiRequest();
            doFridgeRequest();
            doKettleRequest();
            doFreezerRequest();
            DeviceManagerHelper.getInstance().connectRemoteServer();
        }
    }

    /**
     * The freezer found in currentDeviceList gets a config request (reply 117) and a command
     * request of type "-1" (reply 111).
     */
    void doFreezerRequest() {
        DeviceBean deviceFreezer = DeviceControlUtils.getDeviceFreezer(currentDeviceList);
        if (deviceFreezer!=null) {
            DeviceManagerHelper.getInstance().getDeviceConfigJson(getActivity(), deviceFreezer, uiHandler);
            DeviceManagerHelper.getInstance().getDeviceCommand(uiHandler, "-1");
        }
    }

    /**
     * The banner and presenter are set up first. The command type is looked up by the device's
     * typeId in PoBiJiHelper.mPoBiJiTypeMap.
     */
    void doPoBiJiRequest() {
        devicePoBiJi = DeviceControlUtils.getDevicePoBiJi(currentDeviceList);
        if (devicePoBiJi != null) {
            initPoBiJiViewData();

            DeviceManagerHelper.getInstance().getDeviceConfigJson(getActivity(), devicePoBiJi, uiHandler);
            DeviceManagerHelper.getInstance().getDeviceCommand(uiHandler, PoBiJiHelper.mPoBiJiTypeMap.get(devicePoBiJi.getTypeId()));

        }
    }

    void doFridgeRequest() {
        // Unlike the other request methods, fridges come from DeviceControlUtils.getDevice("01"),
        // not from currentDeviceList. Each fridge gets a description request (103) and a config
        // request (118).
        List<DeviceBean> fridgeDeviceList = DeviceControlUtils.getDevice("01");
        if (fridgeDeviceList != null && fridgeDeviceList.size() > 0) {
            for (DeviceBean deviceBean : fridgeDeviceList) {
                DeviceManagerHelper.getInstance().getDeviceXml(getActivity(), deviceBean, uiHandler);
                DeviceManagerHelper.getInstance().getDeviceConfigJson(getActivity(), deviceBean, uiHandler);
            }
        } else {
            // With no fridges, the status-change notice is sent directly, since no message 103
            // will send it.
            RxBus.getDefault().send("device bind status change");
        }
    }

    void doKettleRequest() {
        deviceKettle = DeviceControlUtils.getDeviceKettle(currentDeviceList);
        if (deviceKettle != null) {
            KettleStatusBean kettleStatusBean = KettleHelper.getInstance().getKettleStatusBean();
            boolean localSocket = KettleHelper.getInstance().createLocalSocket;
            boolean remoteSocket = KettleHelper.getInstance().createRemoteSocket;

            // Sockets are recreated only when there is no cached status and at least one socket is
            // missing. For example, a null status with local true and remote false calls onCreate;
            // any cached status skips it.
            if (kettleStatusBean == null && (!localSocket || !remoteSocket)) {
                KettleHelper.getInstance().onCreate(getActivity().getApplicationContext());
            }

            DeviceManagerHelper.getInstance().getDeviceConfigJson(getActivity(), deviceKettle, uiHandler);
            DeviceManagerHelper.getInstance().getDeviceCommand(uiHandler, "4");
        }
    }

    /**
     * Replaces currentDeviceList with the helper's list. It returns true and shows the no-device
     * layout when the list is empty; otherwise it chooses panels for the first device, builds a
     * new adapter and returns false.
     */
    @SuppressLint("NewApi")
    boolean initViewPagerAdapter() {
        // 刷新设备
        if (currentDeviceList != null) {
            currentDeviceList.clear();
            // domainMap is emptied because message 103 keeps only the first domain per MAC;
            // without this, descriptions fetched after a refresh would be ignored.
            domainMap.clear();
        }
        currentDeviceList = DeviceManagerHelper.getInstance().getDeviceListInfo();

        if (currentDeviceList == null || currentDeviceList.size() == 0) {
            Log.e(TAG, "handleMessage: 无设备");
            setLayoutVisible(0, 8);

            return true;
        }

        // The reverse of the empty case: the device area and add button are shown, and the
        // no-device layout is hidden.
        setLayoutVisible(8, 0);

        if (currentDeviceList != null && currentDeviceList.size() > 0) {
            String typeId = currentDeviceList.get(0).getMainType();
            setFunctionVisibilityMainType(typeId);
            if (typeId.equals("01")) { // 初始化冰箱门开关状态
                String mac = currentDeviceList.get(0).getDeviceId();
                refreshDoorData(mac);
            }
        }

        // A fresh adapter is built over the new list each time, so adapter data set by earlier
        // messages does not carry over.
        viewPagerAdapterHelper = new ViewPagerAdapterHelper(getActivity(), currentDeviceList);

        vp_devices.setAdapter(viewPagerAdapterHelper);
        // The limit equals the device count, so every page stays alive instead of being recreated
        // while swiping.
        vp_devices.setOffscreenPageLimit(currentDeviceList.size());

        return false;
    }

    @OnClick({R.id.nav_head_right_tv, R.id.rl_fc_no_devcies, R.id.nav_head_qustion, R.id.tv_control_pobiji, R.id.tv_control_frigde, R.id.tv_virtual_device, R.id.rl_fc_no_devcies_2, R.id.incl_fridge_door, R.id.iv_add_device})
    public void clickEvent(View view){
        // The four "add device" ids share one branch that logs two analytics events and opens
        // AddDeviceActivity through the login check.
        switch (view.getId()){
            case R.id.tv_virtual_device:
                getActivity().startActivity(new Intent(getActivity(), VirtualDeviceActivity.class));
                break;
            case R.id.nav_head_right_tv:
            case R.id.rl_fc_no_devcies:
            case R.id.iv_add_device:
            case R.id.rl_fc_no_devcies_2:
                MobEventHelper.onEvent(getActivity(), "Fridge_Control_206");
                ClickEffectiveUtils.onEvent(getActivity(), "1005003000");
                IntentHelper.startActivityIsLogin(getActivity(), AddDeviceActivity.class);
                break;

            case R.id.tv_control_pobiji: // 虚拟设备
                MobEventHelper.onEvent(getActivity(), "1006000001");
                getActivity().startActivity(new Intent(getActivity(), VirtualPoBiJiActivity.class));
                break;

            case R.id.tv_control_frigde: // 虚拟设备
                MobEventHelper.onEvent(getActivity(), "1006000001");
                getActivity().startActivity(new Intent(getActivity(), VirtualFridgeExperienceActivity.class));
                break;

            case R.id.incl_fridge_door:
                Intent intent = new Intent(getActivity(), DoorListActivity.class);
                // Uses the device recorded by onPageSelected or setFunctionVisibility. The counts
                // are passed as the text currently shown, and total_time as seconds.
                intent.putExtra("mac", mPositionDeviceBean.getDeviceId());
                intent.putExtra("open_count", txtDoorTotalCount.getText());
                intent.putExtra("forgot_count", txtDoorFrogotCount.getText());
                intent.putExtra("total_time", openDoorTotalTime);
                startActivity(intent);
                break;
            case R.id.nav_head_qustion:
                MobEventHelper.onEvent(getActivity(), "Fridge_Control_210");
                startActivity(new Intent(getActivity(), CommonProblemActivity.class));
                break;
        }
    }

    /**
     * The list becomes visible only when cards arrive, and its contents are replaced rather than
     * appended.
     */
    @Override
    public void showFoodCardList(List<FoodCardDetail> foodCardDetailList) {
        mFruitJuiceListView.setVisibility(View.VISIBLE);

        this.foodCardDetailList.clear();
        this.foodCardDetailList.addAll(foodCardDetailList);

        foodCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable e) {
        // Any presenter failure shows the same long toast.
        Toast.makeText(getActivity(), getResources().getString(R.string.error_n2), Toast.LENGTH_LONG).show();
    }

    private AdapterView.OnItemClickListener onFoodCardClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_217");

            // The clicked position indexes straight into foodCardDetailList, so the list and the
            // adapter must stay in step.
            FoodCardDetail foodCardDetail = foodCardDetailList.get(position);
            Intent intent = new Intent(getActivity(), FoodCardDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("food_card_info", foodCardDetail);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    private View.OnClickListener onMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MobEventHelper.onEvent(getActivity(), "Fridge_Control_216");

            getActivity().startActivity(new Intent(getActivity(), FoodCardListActivity.class));
        }
    };

    /**
     * Fills the cookbook entrance with a title, a "more" link and a random set of recipes. The
     * recipes are fetched by a CookbookPresenter whose anonymous view parses the reply off the UI
     * thread and posts the result back.
     */
    private void initKettleTang(CookbookEntranceView cookbookEntranceView) {

        cookbookEntranceView.setTextTitle("养生汤集");
        cookbookEntranceView.setTextRight("更多", view -> {
            YshCookbookActivity.startActivity(getActivity());
        });

        CookbookPresenter presenter = new CookbookPresenter(new ListContract.View() {
            @Override
            public void showData(String result, boolean hasMore, String errorMessage) {
            }

            @Override
            public void responseOnBackgroundThread(String response, boolean hasMore) {
                // The reply is parsed on the background thread. A missing data object or an empty
                // cookbook list takes the branch below, which clears the entrance.
                RecipeListData recipeListData = CookbookPresenter.parseResult(response).getData();
                List<CookBook> list;
                if (recipeListData == null
                        || ListUtil.isEmpty(list = recipeListData.getCookbook_list())
                        || list.size() <= 0) {

                    // The fragment may have been detached before the reply arrives; a null
                    // activity skips the UI update.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> cookbookEntranceView.setDatas(null, null));
                    }
                    return;
                }

                // 随机挑选若干菜谱展示
                int maxLimit = list.size();
                SparseIntArray rands = new SparseIntArray();
                // rands.get(i) reads the value stored under key i. The loop therefore relies on
                // random having filled keys 0 through size minus 1 with positions in [0,
                // maxLimit).
                AppHelper.random(0, maxLimit, rands);
                int randomCount = rands.size();
                CookbookViewData[] datas = new CookbookViewData[randomCount];
                View.OnClickListener[] listeners = new View.OnClickListener[randomCount];

                for (int i = 0; i < randomCount; i++) {
                    CookBook cookBook = list.get(rands.get(i));
                    datas[i] = new CookbookViewData(cookBook.getCookbook_image(), cookBook.getCookbook_name());
                    // cookBook is a new local on every pass, so each listener opens its own recipe
                    // with source code 4.
                    listeners[i] = v -> CookbookDetailsActivity.startActivity(getActivity(), cookBook.getCookbook_id(), 4);
                }

                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> cookbookEntranceView.setDatas(datas, listeners));
                }
            }

            @Override
            public void setPresenter(ListContract.Presenter presenter) {

            }

            @Override
            public boolean isActive() {
                // Always reports active, so the presenter delivers replies regardless of the
                // fragment's state.
                return true;
            }
        },
                "http://recipes.example:8888/CookbookResourcePlatform-api/v1/cookbook/cookbook.all.get",
                "",
                4);
        // Starts the request; results arrive only through responseOnBackgroundThread.
        presenter.start();
    }

    /**
     * Both arguments are View visibility constants. (0, 8) shows the empty layout and question
     * icon, hides the device area and add button, and uses the image background; (8, 0) does the
     * reverse with a white background.
     */
    private void setLayoutVisible(int noDeviceVisbile, int visible) {
        rl_control_no_devices.setVisibility(noDeviceVisbile);
        nav_head_qustion.setVisibility(noDeviceVisbile);

        ll_control_devices_info.setVisibility(visible);
        nav_head_right_tv.setVisibility(visible);

        if (visible == 8) {
            device_control_refreshview.setBackgroundResource(R.drawable.ic_no_device_bg);
        } else {
            device_control_refreshview.setBackgroundColor(getResources().getColor(R.color.activity_bg_white));
        }
    }

    /**
     * Applies live uSDK attributes to the cached config for the device's type. It returns early on
     * a null device, empty attributes, a null list or an unknown DB record. The mac argument is
     * compared with main type codes: "01", "28" and "16" each take their own branch, and any other
     * value does nothing.
     */
    public synchronized void initDeviceInfo(uSDKDevice uSDKDevice, String mac) {
        if (uSDKDevice == null) {
            return;
        }
        HashMap<String, uSDKDeviceAttribute> attr = uSDKDevice.getAttributeMap();
        if (attr == null || attr.isEmpty()) {
            return;
        }

        if (currentDeviceList == null) {
            return;
        }

        // This loop only logs each attribute.
        for (Map.Entry<String, uSDKDeviceAttribute> entry : attr.entrySet()) {
            uSDKDeviceAttribute attribute = entry.getValue();
            Log.d(TAG, "initDeviceInfo: " + attribute.getAttrName() + " ," + attribute.getAttrValue());
        }

        DeviceBean currentDeviceBean = DeviceDaoUtils.getDeviceByDeviceMac(uSDKDevice.getDeviceId());
        if (currentDeviceBean == null) {
            return;
        }

        String modelId = currentDeviceBean.getTypeId();

        if (mac.equals("01")) {
            FridgeControlDataAdapter fridgeControlDataAdapter = FridgeControlDataAdapter.getInstance(getActivity(), modelId);
            // Until message 103 has stored a domain under this device id, fridge attribute updates
            // are dropped.
            FridgeDescribeDomain domain = domainMap.get(currentDeviceBean.getDeviceId());

            if (domain == null) {
                return;
            }
            FridgeUtils.updateDeviceAttrs(getActivity(), fridgeControlDataAdapter, attr, domain, modelId);

            viewPagerAdapterHelper.setFridgeData(domainMap, currentDeviceBean);
        } else if (mac.equals("28")) {
            if (devicePoBiJiJson == null || devicePoBiJi == null) {
                return;
            }
            DeviceUtil.getInstance().updatePoBiJiDeviceAttrs(mContext, devicePoBiJiJson, attr, devicePoBiJi);

            viewPagerAdapterHelper.notifyDataSetChanged();
        } else if (mac.equals("16")) {
            if (deviceFreezerJson == null) {
                return;
            }

            DeviceUtil.getInstance().updateDeviceCabins(deviceFreezerJson, attr);
            viewPagerAdapterHelper.setFreezerData(deviceFreezerJson);
        }
    }

    /**
     * Uses the device's status to set every list entry whose typeId matches tmpDeviceBean's
     * typeId. For example, with CONNECTED and typeId X, in the list [A(X), B(Y)] A becomes online
     * and B stays unchanged. Any status other than READY or CONNECTED sets matching entries
     * offline.
     */
    private void updateDeviceStatus(uSDKDevice device, DeviceBean tmpDeviceBean) {

        if (device == null || tmpDeviceBean == null || device.getStatus() == null || viewPagerAdapterHelper == null) {
            return;
        }

        for (DeviceBean deviceBean : currentDeviceList) {
            if (device.getStatus() == uSDKDeviceStatusConst.STATUS_READY || device.getStatus() == uSDKDeviceStatusConst.STATUS_CONNECTED) {
                if (!TextUtils.isEmpty(deviceBean.getTypeId()) && deviceBean.getTypeId().equals(tmpDeviceBean.getTypeId())) {
                    deviceBean.setStatus(true);
                }
                continue;
            }

            if (!TextUtils.isEmpty(deviceBean.getTypeId()) && deviceBean.getTypeId().equals(tmpDeviceBean.getTypeId())) {
                deviceBean.setStatus(false);
            }
        }

        viewPagerAdapterHelper.setDeviceStatusChanged(currentDeviceList);

    }

    /**
     * Finds the kettle's entry in currentDeviceList and uses that instance, so the change shows on
     * the displayed bean. Status 0 or 1 means offline, and 1 also schedules message 1 after 3000
     * ms; any other status means online. The pager and DB are updated only when the flag actually
     * changes.
     */
    private void updateDeviceStatus(DeviceBean deviceKettle, KettleStatusBean kettleStatusBean) {

        if (currentDeviceList == null || deviceKettle == null) {
            Log.e(TAG, "updateDeviceStatus: is null");
            return;
        }

        boolean isAdd = false;

        for (DeviceBean deviceBean : currentDeviceList) {
            if (deviceBean.getDeviceId().equals(deviceKettle.getDeviceId())) {
                deviceKettle = deviceBean;
                isAdd = true;
                break;
            }
        }
        // A kettle not in the current list is ignored.
        if (!isAdd) {
            return;
        }
        int kettleStatus = kettleStatusBean.getKettleStatus();
        if (kettleStatus == 0 || kettleStatus == 1) {
            if (deviceKettle.getStatus()) {
                deviceKettle.setStatus(false);
                viewPagerAdapterHelper.setDeviceStatusChanged(currentDeviceList);
                DeviceDaoUtils.updateDeviceInfo(deviceKettle);
            }

            if (kettleStatus == 1) {
                uiHandler.sendEmptyMessageDelayed(1, 3000);
            }
            return;
        }

        if (!deviceKettle.getStatus()) {
            deviceKettle.setStatus(true);
            viewPagerAdapterHelper.setDeviceStatusChanged(currentDeviceList);
            DeviceDaoUtils.updateDeviceInfo(deviceKettle);
        }
    }

    /**
     * Maps a main type code to the single panel group it shows. An unknown code leaves every panel
     * as it is.
     */
    private void setFunctionVisibilityMainType(String typeId) {
        if (typeId.equals("01")) {
            setFunctionVisibility(true, false, false, false);
        } else if (typeId.equals("28")) {
            setFunctionVisibility(false, true, false, false);
        } else if (typeId.equals("100")) {
            setFunctionVisibility(false, false, true, false);
        } else if (typeId.equals("16")) {
            setFunctionVisibility(false, false, false, true);
        }
    }
    // 冰箱 传入true
    private void setFunctionVisibility(boolean visible, boolean percy, boolean bugen, boolean jky) {
        mBrokenMachineRecipeLayout.setVisibility(View.GONE);
        yshCookbookEntrance.setVisibility(View.GONE);
        mFridgeServiceLayout.setVisibility(View.GONE);
        mGuessYouLikeLayout.setVisibility(View.VISIBLE);
        layoutFridgeDoorStatistics.setVisibility(View.GONE);
        // 初始化服务功能
        if (visible) {
            // Before any page has been selected, the first device is used. This needs a non-empty
            // list.
            if (mPositionDeviceBean == null && currentDeviceList !=null) {
                mPositionDeviceBean = currentDeviceList.get(0);
            }

            onKeyCheckVisibility(mPositionDeviceBean);
            setIntelligentManagerVisibility(mPositionDeviceBean);
            mFridgeServiceLayout.setVisibility(View.VISIBLE);
        } else if (percy) {
            mBrokenMachineRecipeLayout.setVisibility(View.VISIBLE);
            mFridgeServiceLayout.setVisibility(View.GONE);
        } else if (bugen) {
            yshCookbookEntrance.setVisibility(View.VISIBLE);
        } else if (jky) {
            mFridgeServiceLayout.setVisibility(View.VISIBLE);
            mGuessYouLikeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The device on the selected page; set by onPageSelected or defaulted in
     * setFunctionVisibility, and read by the door-statistics click.
     */
    private DeviceBean mPositionDeviceBean;
    /**
     * Passes the device's ids to the service layout. The one-key check row is shown only when this
     * typeId's config has HasKeyInspection "1" and at least one alarm; otherwise it is GONE.
     */
    private void onKeyCheckVisibility(DeviceBean deviceBean) {

        mFridgeServiceLayout.setCustomerCheckLayout(deviceBean.getTypeId(), deviceBean.getDeviceId());

        int visibility = View.GONE;
        String modelId = deviceBean.getTypeId();
        DeviceFridge deviceFridge = deviceFridgeMap.get(modelId);
        if (deviceFridge != null && "1".equals(deviceFridge.getHasKeyInspection())) {
            List<DeviceFridge.AlarmsBean> alarmsBeans = deviceFridge.getAlarms();
            if (alarmsBeans != null && alarmsBeans.size() > 0) {
                visibility = View.VISIBLE;
            }
        }
        mFridgeServiceLayout.setOneKeyLayoutVisibility(visibility);
    }

    /**
     * Only ever shows the door statistics. setFunctionVisibility has already hidden them, so a
     * config without HasIntelligentManager "1" leaves them hidden.
     */
    private void setIntelligentManagerVisibility(DeviceBean deviceBean) {
        String modelId = deviceBean.getTypeId();
        DeviceFridge deviceFridge = deviceFridgeMap.get(modelId);
        if (deviceFridge != null && "1".equals(deviceFridge.getHasIntelligentManager())) {
            layoutFridgeDoorStatistics.setVisibility(View.VISIBLE);
        }
    }

    private void refreshDoorData(String id) {
        // Statistics are requested for today's date in yyyyMMdd form.
        String time = AppHelper.getFormatTime(System.currentTimeMillis(), "yyyyMMdd");

        mDoorSubscription.add(DataManager.getInstance().getFridgeDoorTodayStatistics(HttpConstant.BASE_URL, id, time)
                .subscribe(new Subscriber<FridgeDoorSwitchData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides the door panel and keeps the previous values in
                        // the text fields.
                        layoutFridgeDoorStatistics.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(FridgeDoorSwitchData fridgeDoorSwitchData) {
                        if (fridgeDoorSwitchData == null || fridgeDoorSwitchData.getDoorData() == null
                                || fridgeDoorSwitchData.getDoorData().getToday() == null) {
                            // Missing data resets the stored seconds, so a later click passes 0 as
                            // total_time.
                            openDoorTotalTime = 0L;
                            layoutFridgeDoorStatistics.setVisibility(View.GONE);
                        } else {
                            txtDoorFrogotCount.setText(String.valueOf(fridgeDoorSwitchData.getForgotCount())); // 忘记关闭冰箱门次数
                            FridgeDoorTodayStatistics todayStatistics = fridgeDoorSwitchData.getDoorData().getToday();
                            txtDoorTotalCount.setText(String.valueOf(todayStatistics.getOpenCount())); // 冰箱门开关次数

                            long lTotalTime = todayStatistics.getTime();
                            // Seconds are split into minutes and remainder; for example, 135
                            // becomes 2 and 15 and is shown as 2'15".
                            long nMin = lTotalTime / 60;
                            long nSecond = lTotalTime % 60;

                            txtDoorTotalTime.setText(nMin + "'" + nSecond + "\"");
                            openDoorTotalTime = lTotalTime;

                            // The analytics event is sent only when the device has a DB record.
                            DeviceBean deviceBean = DeviceDaoUtils.getDeviceByDeviceMac(id);
                            if (deviceBean != null) {
                                MobEventHelper.onEvent(mContext, MobEventStringUtils.INTELLIGENCEMANAGERDETAI,
                                        new String[]{deviceBean.getName(), deviceBean.getModel(), String.valueOf(todayStatistics.getOpenCount()),
                                                String.valueOf(fridgeDoorSwitchData.getForgotCount()), String.valueOf(openDoorTotalTime)});
                            }
                        }
                    }
                }));
    }


}
