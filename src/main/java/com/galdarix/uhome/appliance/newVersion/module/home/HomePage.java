/*
 * Drives the home-screen fragment: looping banners, a paged function menu, the bound fridge's card
 * with zone temperatures and message preview, a food grid, a weekly nutrition chart, a diary
 * teaser and a recipe grid. onCreateView binds views, attaches presenters with this fragment as
 * their view, and starts the banner, diary, recipe and chart loads. onResume adds a hidden
 * FridgeDeviceManagerFragment and runs getServerDevcie, which reads the bound device from the
 * local database or queries the server. Helpers report through the shared handler, whose what
 * codes pick the next step, while presenters call back into the view methods. currentDevice must
 * be set before the description, message-board and control steps run.
 */
package com.galdarix.uhome.appliance.newVersion.module.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.syvelio.tools.TimeUtils;
import com.syvelio.tools.Toasts;
import com.syvelio.tools.UIswitch;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.binding.BindingWelcomActivity2;
import com.galdarix.uhome.activity.diary.SearchDetailsAcitivity;
import com.galdarix.uhome.activity.diary.SearchDiaryActivity;
import com.galdarix.uhome.activity.diary.model.DiaryDate;
import com.galdarix.uhome.activity.diary.model.DiaryModel;
import com.galdarix.uhome.activity.diary.presenter.DiaryPresenterIml;
import com.galdarix.uhome.activity.diary.view.DiaryVIew;
import com.galdarix.uhome.activity.loop.FrmLoopList;
import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.activity.main.MainActivity;
import com.galdarix.uhome.activity.mine.CaptureActivity;
import com.galdarix.uhome.activity.mine.MainMessageBoard;
import com.galdarix.uhome.activity.nutrition.Freshindex;
import com.galdarix.uhome.adapter.HomePageFoodsAdapter;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.album.MainAlbumActivity;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.activity.CommonProblemActivity;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.presenter.CommunityPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.community.community.view.CommunityView;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.CookDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook.MainCookBookPage;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook.constract.MainCookBookContract;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook.presenter.MainCookBookPresenter;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.TagBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.NutritionIndex;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.AllCookBookBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.GetFridgeFoodBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.NutritionIndexBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.NutritionIndexSubBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.presenter.FoodManagePresenter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.view.FrmFoodView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.FridgeDeviceManagerFragment;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.VirtualFridgeExperienceActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.home.activity.HomePageUtil;
import com.galdarix.uhome.appliance.newVersion.module.home.adapter.HomeMemuAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter.RecipeAdapter;
import com.galdarix.uhome.appliance.newVersion.module.home.adapter.ViewPagerAdapter;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerData;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerDetail;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerItem;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.MsgBean;
import com.galdarix.uhome.appliance.newVersion.module.home.body.HomeBannerListData;
import com.galdarix.uhome.appliance.newVersion.module.home.contract.HomePageContract;
import com.galdarix.uhome.appliance.newVersion.module.home.presenter.HomePagePresenter;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.MainManageActivity;
import com.galdarix.uhome.appliance.newVersion.module.salemap.SaleMapActivity;
import com.galdarix.uhome.appliance.newVersion.util.AccessToken;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.ClickCount;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;
import com.galdarix.uhome.appliance.newVersion.util.OutTime;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.appliance.newVersion.widget.AutoGridView;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.db.greenBean.BannerBean;
import com.galdarix.uhome.db.greenBean.MessagBoardBean;
import com.galdarix.uhome.db.greenBean.RecipeBean;
import com.galdarix.uhome.db.operateDao.BannerDao;
import com.galdarix.uhome.db.operateDao.FoodTypeDao;
import com.galdarix.uhome.db.operateDao.MessageBoardDao;
import com.galdarix.uhome.db.operateDao.RecipeDao;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.feedbacks.FeedbacksChat;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.security.DownloadPicturesDto;
import com.galdarix.uhome.tx.util.SPUtils;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.wifi.WifiUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.prilador.FlowIndicator;
import com.prilador.SlideShowView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements several view contracts so that every presenter can call back into this one fragment.
 * Many of the callbacks these contracts require are left empty or return null, because the home
 * page uses only part of each contract.
 */
public class HomePage extends BaseFragment implements ViewPager.OnPageChangeListener, DiaryVIew, CommunityView
        , MainCookBookContract.IMainCookBookView, FrmFoodView, HomePageContract.IHomePageView {
    private static final String TAG = HomePage.class.getSimpleName();
    @BindView(R.id.myPull)
    PullToRefreshView myPull;

    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    @BindView(R.id.ll_points)
    LinearLayout llHomePoint;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.re_no_login)
    RelativeLayout noLoginRel; // 未登录提示
    @BindView(R.id.re_add_food)
    RelativeLayout noAddRel; // 未添加
    @BindView(R.id.login_btn)
    Button loginBtn; // 登录按钮
    @BindView(R.id.add_btn)
    Button addBtn; // 添加食材

    /**
     * Grid of up to three recipes, filled from cookBooks by showAllCookBook or showCookNoNet. Its
     * item clicks index straight into cookBooks, so the grid and the list must stay in the same
     * order.
     */
    @BindView(R.id.gv_recipe)
    AutoGridView gvRecipe;
    @BindView(R.id.tv_recipceTitle)
    TextView tvRecipceTitle;
    @BindView(R.id.tv_recipceMore)
    TextView tvRecipceMore;
    @BindView(R.id.rl_gallery)
    RelativeLayout rlGallery;
    @BindView(R.id.my_fridge)
    RelativeLayout myFridge;
    /**
     * The device card. It is made visible whenever a bound device is shown, and hidden in the
     * no-device, failed-query and logged-out states, where virtualFridge and addFridge are shown
     * instead.
     */
    @BindView(R.id.my_fridge_ll)
    LinearLayout myFridges;
    @BindView(R.id.fridge_name)
    TextView fridgeName;
    @BindView(R.id.fridge_image)
    ImageView fridgeImage;
    @BindView(R.id.rl_nodevcies_scan)
    RelativeLayout rlNodevciesScan;
    /**
     * rlScreen and rlNoscreen are toggled as a pair. rlScreen is shown when the device's special
     * functions include the message board "留言板", and rlNoscreen in the other device layouts.
     */
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.rl_noscreen)
    RelativeLayout rlNoscreen;
    @BindView(R.id.ll_cookbook)
    LinearLayout llCookbook;
    @BindView(R.id.iv_diary_image)
    ImageView ivDiaryImage;
    @BindView(R.id.tv_diary_text)
    TextView tvDiaryText;
    @BindView(R.id.tv_dairy_right)
    TextView tvDairyRight;
    @BindView(R.id.ll_nodevice)
    RelativeLayout llNodevice;
    @BindView(R.id.iv_nodevice)
    ImageView ivNodevice;
    @BindView(R.id.message_board)
    LinearLayout messageBoard;
    @BindView(R.id.basket)
    LinearLayout basket;
    @BindView(R.id.tv_messagebord)
    TextView tvMessagebord;
    @BindView(R.id.tv_fresh)
    TextView tvFresh;
    /**
     * Rebuilt by initDevicesDesc with one room view per temperature-zone function and a divider
     * line between neighbouring zones.
     */
    @BindView(R.id.fridge_control_room_layout)
    LinearLayout fridge_control_room_layout;
    @BindView(R.id.tv_fridge)
    TextView tvFridge;
    /**
     * tvCang, tvDong and tvBian show the values stored under the keys cang, dong and bian of the
     * "FridgeUtils" preferences. tvBianTxt and tvCText label the variable zone, and they are
     * switched when the zone is the small variable one ("小变温").
     */
    @BindView(R.id.tv_cang)
    TextView tvCang;
    @BindView(R.id.tv_dong)
    TextView tvDong;
    @BindView(R.id.tv_cText)
    TextView tvCText;
    @BindView(R.id.tv_bian)
    TextView tvBian;
    @BindView(R.id.tv_bianTxt)
    TextView tvBianTxt;
    @BindView(R.id.tv_nodevice)
    TextView tvNodevice;
    @BindView(R.id.tv_tobang)
    TextView tvToBang;
    /**
     * Freshness percentage, written only by handler case 802. It is a different view from tvFresh
     * above.
     */
    @BindView(R.id.tv_freshData)
    TextView tv_fresh;
    @BindView(R.id.ll_device)
    LinearLayout llDevice; // 设备布局,含所有设备
    @BindView(R.id.tv_message)
    TextView tvMessage;  // 留言文字
    @BindView(R.id.iv_noMsg)
    ImageView ivNoMsg;   // 留言无网络时显示图片
    /**
     * Holds the HomeLineView chart. listData removes and re-adds the chart on every data change,
     * so this layout holds at most one chart view.
     */
    @BindView(R.id.ll_chart)
    LinearLayout line;


    /**
     * Entry to VirtualFridgeExperienceActivity. It is visible in the logged-out, no-device and
     * failed-query layouts, and hidden once a device card is shown.
     */
    @BindView(R.id.iv_virtual_image)
    ImageView virtualFridge;

    /**
     * Four-column food grid configured in onCreateView. It is hidden when logged out, when the
     * device query fails, or when a food result comes back empty.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewFoods;

    @BindView(R.id.ll_foods_container)
    LinearLayout llFoodsContainer;
    @BindView(R.id.tv_foods_more)
    TextView tvFoodsMore;

    @BindView(R.id.catalog_01)
    TextView catalog01;
    @BindView(R.id.catalog_02)
    TextView catalog02;
    @BindView(R.id.catalog_03)
    TextView catalog03;
    @BindView(R.id.catalog_04)
    TextView catalog04;

    @BindView(R.id.tv_fridge_add)
    TextView addFridge;

    /**
     * Placed on the first menu page only when photoAlbumIsShow is "1"; otherwise initMenuView
     * hides it.
     */
    @BindView(R.id.album_menu)
    LinearLayout albumMenu;


    /**
     * Pages through llMenu1 and llMenu2, whose children initMenuView rebuilds. llMenuPoints gets
     * one dot per page, but only when there are two or more pages.
     */
    @BindView(R.id.menuPager)
    ViewPager menuPager;
    @BindView(R.id.ll_menu_points)
    LinearLayout llMenuPoints;
    @BindView(R.id.ll_menu1)
    LinearLayout llMenu1;
    @BindView(R.id.ll_menu2)
    LinearLayout llMenu2;
    @BindView(R.id.nutrient_index)
    LinearLayout nutrientIndex;
    @BindView(R.id.common_problem)
    LinearLayout commonProblem;
    @BindView(R.id.after_sale)
    LinearLayout afterSale;

    /**
     * What codes for handler. The success code carries a List<DownloadPicturesDto> in msg.obj. The
     * fail code has no case of its own and falls through to default. New codes must not reuse the
     * values the handler already switches on: 1, 3, 4, 5, 6, 10, 200, 802 and 1001.
     */
    public static final int GET_SERVER_IMG_SUCESS = 31;
    public static final int GET_SERVER_IMG_FAIL = 32;
    /**
     * Live device handle chosen by getSelecteduSDKDevice. It may stay null, and handler case 1001
     * refreshes the display only when it is set.
     */
    public uSDKDevice usdkDevice;

    /**
     * Built in handler case 1 from the current device's type id, then passed to homePageUtil for
     * connecting and for parsing attributes.
     */
    private FridgeControlDataAdapter mControlData; //控制功能数据
    /**
     * Instance created in onCreateView. getSelecteduSDKDevice reads its usdkDevice field first and
     * asks the device manager only when that field is null.
     */
    FridgeDeviceManagerFragment fridgeDeviceManagerFragment;
    /*banner数据*/
    private String advertID;
    /**
     * advertID, advertTitle and imageUrl hold the last diary entry from showDiary. A tap on the
     * diary image passes them as extras to SearchDetailsAcitivity.
     */
    private String advertTitle;
    private String imageUrl;
    DiaryPresenterIml diaryPresenterIml;

    // 轮播、banner
    private MyTimeTask myTask;
    /**
     * Number of banners. initPoints draws this many dots and onPageSelected wraps positions by it,
     * so it must be set before initGallery runs.
     */
    private int imgNum = 0;// 轮番播放图片数量
    /**
     * Next banner page. MyTimeTask writes it on the Timer thread and handler case 3 reads it on
     * the main thread.
     */
    private int index = 0;// 开始编号
    /**
     * Written by onPageSelected only when the position had to be wrapped.
     */
    private int currentItem = 0; // 当前图片的索引号

    /**
     * Turns true once showDiary receives at least one entry. The diary-image tap opens details
     * only when this flag and the network check both pass.
     */
    private boolean isConnectTrue = false;
    /**
     * Bound fridge read from the local device database, keyed by the user's real name; null means
     * no device. Most device paths read fields from it.
     */
    private DeviceBean currentDevice = null;
    /**
     * Zone functions collected by initDevicesDesc in function_list order. The list is cleared on
     * each rebuild.
     */
    private List<FridgeFunctionDomain> selectFuncList = new ArrayList<>();
    private List<DiaryModel.AdvertlistBean> advertlistBeen = new ArrayList<>();

    private boolean mSynchronizeFood = true;


    Context mContext;
    HomePagePresenter presenter;
    FridgeDescribeDomain fridgeDescribeDomain;
    List<FridgeFunctionDomain> specialFunctionList;
    /**
     * Shared Timer for banner auto-advance. onDestroyView cancels it and sets it to null, and
     * initGallery schedules only while it is non-null.
     */
    Timer timer;
    MessagBoardBean boardBean;
    List<BannerItem> bannerItems;
    /**
     * Static, so its contents are shared by every HomePage instance. initGallery clears it on each
     * banner load.
     */
    public static List<ImageView> lists = new ArrayList<>();
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Server pictures whose camera id is "5". Its first entry decides what the message board
     * shows.
     */
    List<DownloadPicturesDto> picturesList_liuyan;
    /**
     * Compared with the first picture's creation time to choose between the picture and the text
     * message. When it is null or empty, the picture is shown.
     */
    String msgDate;
    HomePageUtil homePageUtil;

    private HomePageFoodsAdapter mAdapter;
    private FoodManagePresenter mFoodsPresenter;

    //存放食材的数据列表
    private List<FoodInfo> mData = new ArrayList<>();

    /**
     * Second FoodManagePresenter, used here only for nutrition-index requests. mFoodsPresenter
     * handles the food-list requests.
     */
    FoodManagePresenter mPresenter;
    /**
     * Local weekly amounts from FoodTypeDao for the chart. Each is raised to 0.08 when it is at or
     * below zero, then multiplied by 0.9, so 0 becomes 0.072 and 10 becomes 9.0.
     */
    float localWeek1;
    float localWeek2;
    float localWeek3;
    float localWeek4;
    /**
     * Per-week sums built by getNutritionIndex. max_standard_num is 1.5 times the largest sum, and
     * each standard_percent is one sum divided by that value.
     */
    float standard_num01;
    float standard_num02;
    float standard_num03;
    float standard_num04;
    float max_standard_num;
    /**
     * initLineView sets these to 1.2 before the server answers, so the first chart draws every
     * standard bar at 1.2.
     */
    float standard_percent01;
    float standard_percent02;
    float standard_percent03;
    float standard_percent04;
    /**
     * Catalog sent to the nutrition service. The catalog buttons 01 to 04 set "2", "3", "1" and
     * "4" in that order, while FoodTypeDao is queried with 1 to 4 for the same buttons.
     */
    private String catalogId = "2";

    CommunityPresenterImpl mCommunityPresenterImpl;

    //主食新增
    MainCookBookPresenter cookPresenter;
    RecipeAdapter cookAdapter;
    List<CookBook> cookBooks;
    /**
     * Set by getFreshData when it has to ask for a food-manage token first. Handler case 200 then
     * also requests the fresh index and clears the flag, so the follow-up runs once.
     */
    boolean hasManageToken = false;
    /**
     * Chooses the category that showMyCategiry opens: 0 takes list index 3 and any other value
     * takes index 1.
     */
    private int bannner = 0; //用来区分社区帖子和官方帖子
    /**
     * Online config value read in onCreateView. "1" puts the album entry on the first menu page,
     * and the value is also passed to every getSpecialFunctionByFridgeType call.
     */
    String photoAlbumIsShow = "1";
    /**
     * Only "1" adds the after-sale entry to the second menu page.
     */
    String hasMap = "0";
    /**
     * Attach listener to get add frigde delegate
     */
    private MainActivity.OnHomePageAddFrigdeClickListener mAddListener;

    /**
     * Main-thread router for results from helper classes and the banner timer. The what value
     * chooses the step: 1 device description, 3 banner advance, 4 and 5 device-list result and
     * failure, 6 no message, 10 end refresh, 200 food list with token, 802 freshness counts, 1001
     * status refresh, and GET_SERVER_IMG_SUCESS pictures.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Device description in msg.obj. This stops the refresh spinner, builds
                // mControlData from currentDevice's type id, picks the live handle, rebuilds the
                // zone row and opens the remote connection. currentDevice must already be non-null
                // here.
                case 1:
                    myPull.onHeaderRefreshComplete();
                    fridgeDescribeDomain = (FridgeDescribeDomain) msg.obj;
                    mControlData = FridgeControlDataAdapter.getInstance(getActivity(), currentDevice.getTypeId());
                    // Runs before connectRemoteServer so that the call receives the current
                    // usdkDevice rather than a stale one.
                    getSelecteduSDKDevice();
                    // 2.加载设备的功能模块
                    initDevicesDesc(fridgeDescribeDomain);
                    // The views returned by getRoomViewByFunction are discarded in this loop; the
                    // views that are kept were added by initDevicesDesc just above.
                    List<FridgeFunctionDomain> function_list2 = fridgeDescribeDomain.getFunction_list();
                    for (int i = 0; i < function_list2.size(); i++) {
                        FridgeUtils.getRoomViewByFunction(function_list2.get(i), currentDevice, mContext, TAG);
                    }
                    // 开启连接
                    homePageUtil.connectRemoteServer(currentDevice, usdkDevice, handler, mContext, mControlData, fridgeDescribeDomain);

                    // Each label takes its stored preference value, with func_param_time_value as
                    // the default when the key is absent. initDevicesDesc removed those keys just
                    // before, so a stored value shows only if it was written again since. The
                    // small variable zone instead shows its mode, shows "果蔬" as "冷藏", and hides
                    // tvCText.
                    List<FridgeFunctionDomain> function_list1 = fridgeDescribeDomain.getFunction_list();
                    for (int i = 0; i < function_list1.size(); i++) {
                        FridgeFunctionDomain domain = function_list1.get(i);
                        LogUtil.d(TAG, "设置冰箱温度 ===domain:" + domain.toString());
                        // 展示数据  "冷藏"   "冷冻"   "变温"
                        if (domain.func_name.equals("冷藏")) {
                            LogUtil.d(TAG, "11111冷藏" + domain.func_param_time_value);
                            tvCang.setText((String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "cang", domain.func_param_time_value));
                        } else if (domain.func_name.equals("冷冻")) {
                            tvDong.setText((String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "dong", domain.func_param_time_value));
                        } else if (domain.func_name.equals("变温")) {
                            LogUtil.d(TAG, "变温" + domain.func_param_time_value);
                            tvBian.setText((String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "bian", domain.func_param_time_value));
                        } else if (domain.func_name.equals("小变温")) {
                            tvBianTxt.setText("小变温:");
                            if (domain.func_param_value.equals("果蔬")) {
                                tvBian.setText("冷藏");
                            } else {
                                tvBian.setText(domain.func_param_value);
                            }
                            tvCText.setVisibility(View.GONE);
                        }

                    }

                    break;
                // Timer tick posted by MyTimeTask. index is the current page plus one and can go
                // past imgNum - 1; onPageSelected reduces such positions modulo imgNum for the
                // dots.
                case 3:
                    myViewPager.setCurrentItem(index);
                    break;
                // Status refresh for the live device: it parses the attribute map into the
                // description, then redraws the zones and temperature labels. Nothing happens when
                // usdkDevice is null.
                case 1001:
                    if (usdkDevice != null) {
                        LogUtil.d(TAG, "查询成功后，刷新usdk设备状态属性");
                        homePageUtil.initDeviceInfo(usdkDevice.getAttributeMap(), currentDevice, mContext, mControlData, fridgeDescribeDomain);

                        if (fridgeDescribeDomain != null) {
                            initDevicesDesc(fridgeDescribeDomain);
                        }
                        // Applies the same label rule as case 1 to the refreshed functions.
                        List<FridgeFunctionDomain> function_list = fridgeDescribeDomain.getFunction_list();

                        for (int i = 0; i < function_list.size(); i++) {
                            FridgeFunctionDomain domain = function_list.get(i);
                            LogUtil.d(TAG, "domain:" + domain.toString());
                            // 展示数据  "冷藏"   "冷冻"   "变温"
                            if (domain.func_name.equals("冷藏")) {
                                tvCang.setText((String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "cang", domain.func_param_time_value));
                            } else if (domain.func_name.equals("冷冻")) {
                                tvDong.setText((String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "dong", domain.func_param_time_value));
                            } else if (domain.func_name.equals("变温")) {
                                tvBian.setText((String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "bian", domain.func_param_time_value));
                            } else if (domain.func_name.equals("小变温")) {
                                tvBianTxt.setText("小变温:");
                                if (domain.func_param_value.equals("果蔬")) {
                                    tvBian.setText("冷藏");
                                } else {
                                    tvBian.setText(domain.func_param_value);
                                }
                                tvCText.setVisibility(View.GONE);
                            }

                        }
                    }
                    break;
                // Device-list query finished, so the bound device is read again from the database.
                // With none, the virtual-fridge and add entries are shown and foods are loaded by
                // user id. Otherwise the device card is shown, the description is fetched, and
                // foods are requested.
                case 4:
                    currentDevice = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
                    if (currentDevice == null) {
                        myPull.onHeaderRefreshComplete();

                        LogUtil.w(TAG, "设备为空");

                        virtualFridge.setVisibility(View.VISIBLE);
                        addFridge.setVisibility(View.VISIBLE);
                        myFridges.setVisibility(View.GONE);

                        llNodevice.setVisibility(View.GONE);
                        llDevice.setVisibility(View.GONE);
                        getSingleFoolList();
                    } else {
                        LogUtil.w(TAG, "设备不为空");
                        FridgeUtils.initDeviceNameAndLogo(fridgeImage, fridgeName, currentDevice);

                        // Both branches fetch the description the same way. They differ only in
                        // that the branch with no special functions also hides addFridge.
                        specialFunctionList = FridgeUtils.getSpecialFunctionByFridgeType(currentDevice.getTypeId(),
                                currentDevice.getBrand(),photoAlbumIsShow);
                        if (specialFunctionList != null && specialFunctionList.size() != 0) {

                            virtualFridge.setVisibility(View.GONE);
                            llNodevice.setVisibility(View.GONE);
                            myFridges.setVisibility(View.VISIBLE);
                            rlScreen.setVisibility(View.GONE);
                            rlNoscreen.setVisibility(View.VISIBLE);
                            homePageUtil.getDeviceXml(currentDevice, handler, mContext);

                        } else {
                            virtualFridge.setVisibility(View.GONE);
                            llNodevice.setVisibility(View.GONE);
                            addFridge.setVisibility(View.GONE);
                            myFridges.setVisibility(View.VISIBLE);
                            rlScreen.setVisibility(View.GONE);
                            rlNoscreen.setVisibility(View.VISIBLE);

                            homePageUtil.getDeviceXml(currentDevice, handler, mContext);
                        }

                        recyclerViewFoods.setVisibility(View.VISIBLE);
                        request();
                    }
                    break;
                // Device query failed. The page falls back to the no-device layout, hides the food
                // grid and asks the user to retry.
                case 5:
                    myPull.onHeaderRefreshComplete();

                    llDevice.setVisibility(View.GONE);
                    llNodevice.setVisibility(View.GONE);
                    virtualFridge.setVisibility(View.VISIBLE);
                    addFridge.setVisibility(View.VISIBLE);

                    myFridges.setVisibility(View.GONE);
                    recyclerViewFoods.setVisibility(View.GONE);
                    Toast failToast = Toast.makeText(mContext, "获取设备信息失败，请点击重试", Toast.LENGTH_SHORT);
                    // Toasts are shown through VdsAgent.showToast so the GrowingIO agent sees
                    // them. The same pattern repeats for every toast and for the dialog below.
                    if (failToast instanceof Toast) {
                        VdsAgent.showToast(failToast);
                    } else {
                        failToast.show();
                    }
                    break;
                // No message is available, so the placeholder image is shown instead of the text.
                case 6:
                    myPull.onHeaderRefreshComplete();
                    tvMessage.setVisibility(View.GONE);
                    ivNoMsg.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    myPull.onHeaderRefreshComplete();
                    break;

                // Fetches the food list with the food-manage token and this phone's MAC, using -1
                // as the last argument. When getFreshData set hasManageToken, this step also
                // requests the fresh index for currentDevice.
                case 200:
                    mFoodsPresenter.getFoodList(
                            "http://food.example:8100/service/",
                            UserLoginConstant.getFoodManageToken(),
                            new GetDeviceInfo(getContext()).getMac(), -1);

                    if (hasManageToken) {
                        new OutTime().getFoodbyHome(handler, UserLoginConstant.getFoodManageToken(), currentDevice.getDeviceId());
                        hasManageToken = false;
                    }

                    break;

                // msg.obj holds two counts. The index is new_num[0] / new_num[1], formatted to two
                // decimals and multiplied by 100; 3 of 4 gives 0.75 and "75.0%". Nothing is shown
                // when the divisor is 0, and arg1 must be 1 or 2 for the label to change.
                case 802:
                    int news = msg.arg1;
                    int[] new_num = (int[]) msg.obj;
                    Logger.d("新鲜指数：");
                    if (new_num[1] != 0) {
                        if (news == 1) {
                            float fresh = ((float) new_num[0] / (float) new_num[1]);
                            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                            float fresh2 = Float.valueOf(df.format(fresh));
                            tv_fresh.setText(fresh2 * 100 + "%");
                        } else if (news == 2) {
                            float fresh = ((float) new_num[0] / (float) new_num[1]);
                            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                            float fresh2 = Float.valueOf(df.format(fresh));
                            tv_fresh.setText(fresh2 * 100 + "%");
                        }
                    }
                    // Resets the static OutTime.fresh after every result, whether or not the label
                    // changed.
                    OutTime.fresh = 0;
                    break;

                // Keeps only pictures whose camera id is "5". Each one is copied field by field
                // into a new DTO, in the order the server sent them.
                case GET_SERVER_IMG_SUCESS:
                    List<DownloadPicturesDto> picturesList = (List<DownloadPicturesDto>) msg.obj;
                    picturesList_liuyan = new ArrayList<>();
                    for (int i = 0; i < picturesList.size(); i++) {
                        if (picturesList.get(i).getCameraId().equals("5")) {
                            DownloadPicturesDto dto = new DownloadPicturesDto();
                            dto.setCameraId(picturesList.get(i).getCameraId());
                            dto.setPictureData(picturesList.get(i).getPictureData());
                            dto.setPictureName(picturesList.get(i).getPictureName());
                            dto.setCreateTime(picturesList.get(i).getCreateTime());
                            picturesList_liuyan.add(dto);
                            Log.e(TAG, "i=" + i + ",cameraID:======>" + picturesList.get(i).getCreateTime());
                        }
                    }

                    // Uses the first kept picture. With no msgDate the picture is shown; otherwise
                    // it is shown only when created strictly after msgDate, and the text message
                    // stays visible in the other case.
                    if (picturesList_liuyan != null && picturesList_liuyan.size() != 0) {

                        DownloadPicturesDto dto = picturesList_liuyan.get(0);

                        SimpleDateFormat dateFormat = new SimpleDateFormat();
                        Date date = new Date(dto.getCreateTime());

                        if (msgDate == null || msgDate.equals("")) {
                            tvMessage.setVisibility(View.GONE);
                            ivNoMsg.setVisibility(View.VISIBLE);
                            ivNoMsg.setImageBitmap(dto.getPicture());
                        } else {
                            // The deprecated Date(String) constructor throws
                            // IllegalArgumentException on text it cannot parse, and nothing here
                            // catches that.
                            Date date2 = new Date(msgDate);
                            if (date.getTime() > date2.getTime()) {
                                tvMessage.setVisibility(View.GONE);
                                ivNoMsg.setVisibility(View.VISIBLE);
                                ivNoMsg.setImageBitmap(dto.getPicture());
                            } else {
                                tvMessage.setVisibility(View.VISIBLE);
                                ivNoMsg.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private MainActivity.OnHomePageMoreFoodsClickListener mListener;

    /**
     * Shows the text message taken from the "content" key of the message's Bundle. It handles
     * every message the same way, whatever its what value.
     */
    Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            myPull.onHeaderRefreshComplete();
            ivNoMsg.setVisibility(View.GONE);
            tvMessage.setVisibility(View.VISIBLE);
            Bundle bundle = msg.getData();
            tvMessage.setText(bundle.getString("content"));
        }
    };
    /**
     * RxBus subscription created in onCreateView and unsubscribed in onDestroy.
     */
    Subscription subscription;
    Typeface typeface;

    /**
     * Must be set before the more-foods link is tapped, because the throttled click handler calls
     * mListener without a null check.
     */
    public void setOnMoreFoodsClickListener(MainActivity.OnHomePageMoreFoodsClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Optional listener: the add-fridge tap checks it for null before calling it.
     */
    public void setOnAddFridgeClickListener(MainActivity.OnHomePageAddFrigdeClickListener listener) {
        this.mAddListener = listener;
    }

    /**
     * The order of steps matters. Views are bound and mContext is set before presenters attach,
     * photoAlbumIsShow is read before initMenuView uses it, and the timer exists before
     * initAllData may start the banner.
     */
    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup,
                             Bundle paramBundle) {

        View layout = paramLayoutInflater.inflate(R.layout.home_page, paramViewGroup, false);
        ButterKnife.bind(this, layout);
        mContext = getActivity();
        // The bold typeface loaded from the assets font is applied only to the message-board text.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/KaiShu.ttf");
        // Remote config value for "family_album". initMenuView compares it with "1" and passes it
        // to the special-function lookups.
        photoAlbumIsShow = OnlineConfigAgent.getInstance().getConfigParams(getActivity().getApplicationContext(),
                "family_album");
        tvMessage.setTypeface(typeface, Typeface.BOLD);
        presenter = new HomePagePresenter();
        presenter.attachView(this);
        // mFoodsPresenter and mPresenter are two separate FoodManagePresenter instances, each with
        // this fragment as its view.
        mFoodsPresenter = new FoodManagePresenter(getContext(), this);
        mFoodsPresenter.attachView(this);
        diaryPresenterIml = new DiaryPresenterIml(this);
        diaryPresenterIml.attachView(this);
        mPresenter = new FoodManagePresenter(mContext, this);
        mPresenter.attachView(this);
        homePageUtil = new HomePageUtil();
        fridgeDeviceManagerFragment = new FridgeDeviceManagerFragment();
        cookPresenter = new MainCookBookPresenter();
        cookPresenter.attachView(this);
        mCommunityPresenterImpl = new CommunityPresenterImpl(mContext, this);
        mCommunityPresenterImpl.attachView(this);
        cookBooks = new ArrayList<>();

        //设置每一行4个
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        // Four items per row. SpaceItemDecoration hard-codes the same column count as a literal 4,
        // so both must change together.
        recyclerViewFoods.setLayoutManager(layoutManager);
        recyclerViewFoods.addItemDecoration(new SpaceItemDecoration(25, 14));
        // Created before initAllData because showBannerNoNet, when offline, calls initGallery
        // synchronously, and initGallery schedules on this timer.
        timer = new Timer();
        initMenuView();
        initAllData();

        // Reacts to events from other screens. "obtain" reloads the fridge and freezer values with
        // "0" as default, "bian" restores the variable-zone label and shows tvCText, and "xiao"
        // switches to the small variable-zone label and hides it.
        subscription = RxBus.getDefault().toObservable(MsgBean.class).subscribe(new Action1<MsgBean>() {
            @Override
            public void call(MsgBean msgbean) {
                if (msgbean.getMsg() != null && msgbean.getMsg().equals("obtain")) {
                    tvCang.setText((String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "cang", "0"));
                    tvDong.setText((String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "dong", "0"));
                }
                if (msgbean.getMsg() != null && msgbean.getMsg().equals("bian")) {
                    tvBianTxt.setText("变温室");
                    tvBian.setText((String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "bian", "0"));
                    tvCText.setVisibility(View.VISIBLE);
                }
                if (msgbean.getMsg() != null && msgbean.getMsg().equals("xiao")) {
                    tvBianTxt.setText("小变温:");
                    tvBian.setText((String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "bian", "0"));
                    tvCText.setVisibility(View.GONE);

                }
            }
        });

        // Draws the chart with local data first, then asks the server for the standard bars of
        // catalogId.
        initLineView();

        // throttleFirst passes the first tap and drops any further taps within one second of it.
        RxView.clicks(tvFoodsMore).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mListener.onClick();
            }
        });

        initRefreshView();
        return layout;
    }

    /**
     * Detaches the five menu entries and adds them back. With the album shown, page one holds
     * message board, album, nutrition and basket, and page two holds common problems plus optional
     * after-sale. Without it, page one holds message board, nutrition, basket and common problems,
     * and page two exists only for after-sale.
     */
    public void initMenuView() {
        LogUtil.d(TAG, "photoAlbumIsShow=" + photoAlbumIsShow);
        menuList = new ArrayList<>();
        // Every view is removed from its parent before addView, because Android throws
        // IllegalStateException when a view that already has a parent is added again.
        ViewParent viewParent0 = messageBoard.getParent();
        if (viewParent0 != null) {
            ((ViewGroup) viewParent0).removeView(messageBoard);
        }
        ViewParent viewParent1 = nutrientIndex.getParent();
        if (viewParent0 != null) {
            ((ViewGroup) viewParent1).removeView(nutrientIndex);
        }
        ViewParent viewParent2 = basket.getParent();
        if (viewParent0 != null) {
            ((ViewGroup) viewParent2).removeView(basket);
        }
        ViewParent viewParent3 = commonProblem.getParent();
        if (viewParent0 != null) {
            ((ViewGroup) viewParent3).removeView(commonProblem);
        }

        ViewParent viewParent4 = afterSale.getParent();
        if (viewParent0 != null) {
            ((ViewGroup) viewParent4).removeView(afterSale);
        }
                    if (photoAlbumIsShow.equals("1")) {
                        llMenu1.addView(messageBoard, 0);
                        ViewParent viewParent = albumMenu.getParent();
                        if (viewParent0 != null) {
                            ((ViewGroup) viewParent).removeView(albumMenu);
                        }
                        llMenu1.addView(albumMenu, 1);
                        llMenu1.addView(nutrientIndex, 2);
                        llMenu1.addView(basket, 3);
                        llMenu2.addView(commonProblem, 0);
                        if (hasMap.equals("1")) {
                            llMenu2.addView(afterSale, 1);
                        }
                        menuList.add(llMenu1);
                        menuList.add(llMenu2);
                    } else {
                        llMenu1.addView(messageBoard, 0);
                        llMenu1.addView(nutrientIndex, 1);
                        llMenu1.addView(basket, 2);
                        llMenu1.addView(commonProblem, 3);
                        menuList.add(llMenu1);
                        albumMenu.setVisibility(View.GONE);
                        if (hasMap.equals("1")) {
                            llMenu2.addView(afterSale, 0);
                            menuList.add(llMenu2);
                        } else {
                            llMenu2.setVisibility(View.GONE);
                        }
                    }
                    // The adapter is created only while the field is null, so it keeps the
                    // menuList passed on that first call.
                    if (homeMemuAdapter == null) {
                        homeMemuAdapter = new HomeMemuAdapter(menuList, mContext, llMenuPoints);
                        menuPager.setAdapter(homeMemuAdapter);
                    }
                    menuPager.setOnPageChangeListener(new MenuPagerChangeListner());
                    menuPager.setCurrentItem(0);
                    // Dots are rebuilt after setCurrentItem(0), so the first dot is the one drawn
                    // as selected.
                    initMenuPoints();
                }

                HomeMemuAdapter homeMemuAdapter;
                private List<LinearLayout> menuList;

                /**
                 * Creates one dot per menu page with the first one selected, but adds them only
                 * when there are two or more pages. MenuPagerChangeListner later finds these dots
                 * by page index.
                 */
                void initMenuPoints() {
                    llMenuPoints.removeAllViews();
                    for (int i = 0; i < menuList.size(); i++) {
                        ImageView imageView = new ImageView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(8, 0, 0, 0);
                        // addView below is given LinearLayout params, which replace these 7x7
                        // params, so the WRAP_CONTENT size with an 8-pixel left margin is what
                        // takes effect.
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(7, 7));

                        if (i == 0) {
                            imageView.setImageResource(R.drawable.point_home_sel);

                        } else
                            imageView.setImageResource(R.drawable.point_home_nor);
                        if (menuList.size() > 1)
                            llMenuPoints.addView(imageView, layoutParams);  // 只有一页时不添加指示点
                    }
                }

                /**
                 * A pull reloads the device state and then the banner, diary and recipe data.
                 * Several of those paths call onHeaderRefreshComplete to end the spinner.
                 */
                private void initRefreshView() {
                    myPull.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

                        @Override
                        public void onHeaderRefresh(PullToRefreshView view) {
                            getServerDevcie();
                            initAllData();
                        }
                    });
                }

                /**
                 * Banners and recipes are fetched only while their lists are empty, so a pull
                 * reloads them only after an earlier load left them empty. The diary is requested
                 * on every call.
                 */
                public void initAllData() {
                    if (bannerItems == null || bannerItems.size() == 0) {
                        getBannerData();
                    }

                    DiaryDate diaryDate = new DiaryDate(4);
                    BjDataBody diaryCookBody = BJServerBodyUtils.getBjDataBody(diaryDate, false);
                    // 1.走心日记
                    diaryPresenterIml.getDiary("https://cms.example/v2/cms/", diaryCookBody);

                    // 加载主食 === 菜谱
                    if (cookBooks == null || cookBooks.size() == 0) {
                        getAllCookBook(1);
                    }

                }

                /**
                 * Each resume makes sure the hidden device manager fragment exists and runs
                 * getServerDevcie again, so device state is refreshed whenever the page comes
                 * back.
                 */
                @Override
                public void onResume() {
                    LogUtil.e(TAG, "onResume");
                    super.onResume();
                    MobEvent.onResume(getActivity());
                    MobclickAgent.onPageStart("首页"); //统计页面
                    MobclickAgent.onResume(getActivity());
                    getFridgeDetail();

                    getServerDevcie();
                }

                @Override
                public void onPause() {
                    super.onPause();
                    MobEvent.onPause(getActivity());
                    MobclickAgent.onPageEnd("首页");
                    MobclickAgent.onPause(getActivity());
                }

                /**
                 * Unsubscribes the RxBus listener so it stops writing to this fragment's views.
                 * mFoodsPresenter is detached earlier, in onDestroyView.
                 */
                @Override
                public void onDestroy() {
                    if (!subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                    }
                    diaryPresenterIml.detachView();
                    super.onDestroy();
                }


                /**
                 * When the page becomes visible again after being hidden, devices and foods are
                 * reloaded; hiding it triggers nothing.
                 */
                @Override
                public void onHiddenChanged(boolean hidden) {
                    LogUtil.d(TAG, "HomePage=====onHiddenChanged():" + hidden);
                    super.onHiddenChanged(hidden);
                    if (!hidden) {
                        getServerDevcie();
                        request();
                    }
                }

                /**
                 * 获取默认设备信息
                 */
                public void getFridgeDetail() {

                    LogUtil.d(TAG, "=====getFridgeDetail");

                    // The class-name tag lets later calls find the fragment and return early, so
                    // resumes do not add copies. Because the transaction goes on the back stack, a
                    // back press can pop it, and the next resume then adds a new one.
                    String fragmentTag = FridgeDeviceManagerFragment.class.getSimpleName();
                    if (getFragmentManager().findFragmentByTag(fragmentTag) != null) {
                        return;
                    }
                    FragmentTransaction transaction = getFragmentManager()
                            .beginTransaction();
                    FridgeDeviceManagerFragment fragment = new FridgeDeviceManagerFragment();
                    transaction.add(R.id.main_content, fragment, fragmentTag);
                    transaction.hide(fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }

                /**
                 * Binds bannerItems to the pager: the adapter is created on the first call, and
                 * later calls replace its list. It then resets to page 0, rebuilds the dots from
                 * imgNum, and restarts auto-advance with a 5000 ms delay and period.
                 */
                public void initGallery() {
                    lists.clear();
                    if (viewPagerAdapter == null) {
                        viewPagerAdapter = new ViewPagerAdapter(bannerItems, mContext, llHomePoint);
                        myViewPager.setAdapter(viewPagerAdapter);
                    } else {
                        viewPagerAdapter.setList(bannerItems);
                        viewPagerAdapter.notifyDataSetChanged();
                    }
                    myViewPager.setOnPageChangeListener(this);
                    myViewPager.setCurrentItem(0);
                    initPoints();
                    if (timer != null) {
                        if (myTask != null) {
                            // Cancelling the old task stops repeated loads from stacking several
                            // advance tasks on the one timer. A fresh instance is needed because a
                            // cancelled TimerTask cannot be scheduled again.
                            myTask.cancel();
                        }
                        myTask = new MyTimeTask();
                        timer.schedule(myTask, 5000, 5000);
                    }

                }

                /**
                 * Picks usdkDevice for currentDevice. It prefers the handle held by
                 * fridgeDeviceManagerFragment and otherwise asks the uSDK manager using the device
                 * id. With no device or no id it returns early and leaves usdkDevice as it was.
                 */
                public void getSelecteduSDKDevice() {
                    LogUtil.d(TAG, "获取远程设备1111");

                    if (null == currentDevice) {
                        LogUtil.d(TAG, "null == currentDevice");
                        return;
                    }

                    String deviceMac = currentDevice.getDeviceId();

                    if (deviceMac == null) {
                        return;
                    }

                    if (fridgeDeviceManagerFragment.usdkDevice == null) {
                        usdkDevice = uSDKDeviceManager.getSingleInstance().getDevice(deviceMac);
                        LogUtil.d(TAG, "usdkDevice" + usdkDevice);
                    } else {
                        usdkDevice = fridgeDeviceManagerFragment.usdkDevice;
                        LogUtil.d(TAG, "冰箱控制页面的usdkDevice" + usdkDevice);
                    }

                    if (usdkDevice == null) {
                        LogUtil.e(TAG, "usdk未找到该设备:");
                    } else {
                        LogUtil.d(TAG, "发现远程设备:" + usdkDevice);
                    }
                }

                /**
                 * Chooses the device-card layout from the special functions. Entries before the
                 * message board each set the no-screen layout, and the loop stops at the message
                 * board. Online and logged in asks the server for pictures, online with no user
                 * shows the placeholder, and offline shows the first stored message for this user
                 * and device.
                 */
                public void displayMsgBoard() {
                    specialFunctionList = FridgeUtils.getSpecialFunctionByFridgeType(currentDevice.getTypeId(), currentDevice.getBrand(), photoAlbumIsShow);

                    if (specialFunctionList != null && specialFunctionList.size() != 0) {
                        for (int i = 0; i < specialFunctionList.size(); i++) {
                            if (specialFunctionList.get(i).func_name.equals("留言板")) {

                                virtualFridge.setVisibility(View.GONE);
                                llNodevice.setVisibility(View.GONE);
                                addFridge.setVisibility(View.GONE);
                                myFridges.setVisibility(View.VISIBLE);
                                rlScreen.setVisibility(View.VISIBLE);
                                rlNoscreen.setVisibility(View.GONE);
                                if (WifiUtil.isNetworkAvailable(getActivity())) {
                                    if (UserLoginConstant.getUserID() == null || UserLoginConstant.getUserID().equals("")) {
                                        tvMessage.setVisibility(View.GONE);
                                        ivNoMsg.setVisibility(View.VISIBLE);
                                    } else {
                                        homePageUtil.getServerImage(currentDevice, handler);

                                    }

                                } else {
                                    List<MessagBoardBean> messagBoards = MessageBoardDao.queryUserProfileByUserIdAndMac(UserLoginConstant.getUserID(), currentDevice.getDeviceId());
                                    LogUtil.d(TAG, "messagBoards.size = " + messagBoards.size());
                                    if (messagBoards == null || messagBoards.size() == 0) {
                                        ivNoMsg.setVisibility(View.VISIBLE);
                                        tvMessage.setVisibility(View.GONE);
                                    } else {
                                        tvMessage.setVisibility(View.VISIBLE);
                                        MessagBoardBean boardBean = messagBoards.get(0);
                                        tvMessage.setText(boardBean.getContent());
                                    }
                                }
                                break;
                            } else {
                                // 如果没有留言板功能

                                virtualFridge.setVisibility(View.GONE);
                                addFridge.setVisibility(View.GONE);
                                llNodevice.setVisibility(View.GONE);
                                myFridges.setVisibility(View.VISIBLE);
                                llDevice.setVisibility(View.GONE);
                                rlScreen.setVisibility(View.GONE);
                                rlNoscreen.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {
                        addFridge.setVisibility(View.GONE);
                        virtualFridge.setVisibility(View.GONE);
                        llNodevice.setVisibility(View.GONE);
                        myFridges.setVisibility(View.VISIBLE);
                        rlScreen.setVisibility(View.GONE);
                        rlNoscreen.setVisibility(View.VISIBLE);
                    }

                }


                //先用本地保存的配置显示，再从服务器获取配置
                public void getDeviceXml() {
                    LogUtil.d(TAG, "getDeviceXml()");
                    // Two-step load. Cached XML on the device record is parsed and the zone
                    // temperatures are shown at once, then the server is always asked through
                    // homePageUtil, with handler passed for the reply.
                    String xmlString = currentDevice.getXml();
                    if (xmlString != null && !xmlString.equals("")) {
                        fridgeDescribeDomain = HomePageUtil.revertXml(xmlString, currentDevice, mContext);
                        if (fridgeDescribeDomain.getFunction_list() != null
                                && fridgeDescribeDomain.getFunction_list().size() != 0) {
                            List<FridgeFunctionDomain> function_list2 = fridgeDescribeDomain.getFunction_list();
                            for (int i = 0; i < function_list2.size(); i++) {
                                FridgeFunctionDomain domain = function_list2.get(i);
                                FridgeUtils.getRoomViewByFunction(domain, currentDevice, mContext, TAG);
                                LogUtil.d(TAG, "本地 domain:" + domain.toString());

                                // 展示数据
                                if (domain.func_name.equals("冷藏")) {
                                    tvCang.setText((String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "cang", domain.func_param_time_value));
                                } else if (domain.func_name.equals("冷冻")) {
                                    tvDong.setText((String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "dong", domain.func_param_time_value));
                                } else if (domain.func_name.equals("变温")) {
                                    tvBian.setText((String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "bian", domain.func_param_time_value));
                                } else if (domain.func_name.equals("小变温")) {
                                    tvBianTxt.setText("小变温:");
                                    if (domain.func_param_value.equals("果蔬")) {
                                        tvBian.setText("冷藏");
                                    } else {
                                        tvBian.setText(domain.func_param_value);
                                    }
                                    tvCText.setVisibility(View.GONE);
                                }

                            }
                        }
                        // Both branches make the same server call; parsing the cached XML only
                        // gives an earlier display.
                        homePageUtil.getDeviceXml(currentDevice, handler, mContext);
                    } else {
                        homePageUtil.getDeviceXml(currentDevice, handler, mContext);
                    }

                }

                /**
                 * Draws one dot per banner from imgNum, with the first one selected.
                 * onPageSelected finds dots by index, so imgNum must equal the adapter's banner
                 * count.
                 */
                void initPoints() {
                    llHomePoint.removeAllViews();
                    for (int i = 0; i < imgNum; i++) {
                        ImageView imageView = new ImageView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(8, 0, 0, 0);
                        // The LinearLayout params passed to addView below replace this 15x3 size.
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(15, 3));
                        if (i == 0) {
                            imageView.setImageResource(R.drawable.icon_home_point_sel);

                        } else

                            imageView.setImageResource(R.drawable.icon_home_point_nor);
                        llHomePoint.addView(imageView, layoutParams);
                    }
                }

                /**
                 * 定时器
                 *
                 */
                class MyTimeTask extends TimerTask {
                    /**
                     * Runs on the Timer thread, so it only computes the next page and posts what
                     * 3; the page change itself happens in handler on the main thread. For
                     * example, page 2 gives index 3.
                     */
                    @Override
                    public void run() {

                        Message message = new Message();
                        message.what = 3;
                        index = myViewPager.getCurrentItem();
                        ++index;
                        handler.sendMessage(message);

                    }
                }

                /**
                 * Offline, banners saved by the last successful load are shown. Online, the list
                 * is requested from the home-page endpoint and the answer arrives in
                 * showBannerList.
                 */
                public void getBannerData() {

                    if (!WifiUtil.isNetworkAvailable(getActivity())) {
                        showBannerNoNet();
                    } else {
                        BjDataBody dataBody = BJServerBodyUtils.getBjDataBody(new HomeBannerListData(3), false);
                        presenter.getBannerList(HttpConstant.HOME_PAGE, dataBody);
                    }
                }

                //离线或者无网时，获取本地数据显示
                public void showBannerNoNet() {
                    myPull.onHeaderRefreshComplete();
                    // With nothing stored, only the spinner is stopped. Otherwise imgNum always
                    // takes the stored count, but bannerItems is rebuilt from the rows only when
                    // it is empty.
                    List<BannerBean> bannerBeans = BannerDao.getAllData();
                    if (bannerBeans == null || bannerBeans.size() == 0) {
                        return;
                    }
                    imgNum = bannerBeans.size();
                    if (bannerItems == null || bannerItems.size() == 0) {
                        bannerItems = new ArrayList<>();
                        for (int i = 0; i < bannerBeans.size(); i++) {

                            BannerItem bannerItem = bannerItemConvert(bannerBeans.get(i));
                            bannerItems.add(bannerItem);
                        }
                    }
                    initGallery();
                }

                //bannerBean转成BannerItem
                private BannerItem bannerItemConvert(BannerBean bannerBean) {
                    // Copies only aid, banner and title, the three fields that
                    // BannerDao.insertData stores.
                    BannerItem bannerItem = new BannerItem();
                    bannerItem.setAid(bannerBean.getAid());
                    bannerItem.setBanner(bannerBean.getBanner());
                    bannerItem.setTitle(bannerBean.getTitle());
                    return bannerItem;
                }


                @Override
                public void showBannerList(BannerData bannerData) {
                    if (bannerData != null) {

                        // bannerItems is replaced before the empty check, so an empty or null
                        // server list returns with the field replaced while the stored table and
                        // the adapter's list stay as they were.
                        bannerItems = bannerData.getAdvertlist();
                        if (bannerItems == null || bannerItems.size() == 0) {
                            return;
                        }

                        // Clears the table before inserting, so the stored rows mirror only the
                        // latest server list.
                        BannerDao.deletAlldata();   //先清空表，再存数据
                        for (int i = 0; i < bannerItems.size(); i++) {
                            BannerItem bannerItem = bannerItems.get(i);
                            BannerDao.insertData(bannerItem.getAid(), bannerItem.getBanner(), bannerItem.getTitle());
                        }

                        List<BannerBean> bannerBeans = BannerDao.getAllData();
                        if (bannerBeans != null && bannerBeans.size() != 0) {
                            // Refills the response's own list object from the database, so the
                            // list that is shown matches the stored rows.
                            bannerItems.clear();
                            for (int i = 0; i < bannerBeans.size(); i++) {
                                BannerItem bannerItem = bannerItemConvert(bannerBeans.get(i));
                                bannerItems.add(bannerItem);
                            }
                        }
                        imgNum = bannerItems.size();
                        initGallery();
                    }
                }


                @Override
                public void showBannerDetail(BannerDetail bannerDetail) {

                }

                @Override
                public void getBannerListFailure() {

                }

                /**
                 * Any presenter failure that reaches here only closes the round progress dialog.
                 */
                @Override
                public void onFailure(Throwable arg0) {
                    DialogHelper.cancelRoundDialog();
                }


                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                //当前的处于的页面
                @Override
                public void onPageSelected(int arg0) {
                    // Wraps positions past the last banner: with 3 banners, position 4 becomes 4 %
                    // 3 = 1 and dot 1 is selected. llHomePoint must have imgNum children for these
                    // getChildAt calls.
                    if (arg0 > imgNum - 1) {
                        arg0 = arg0 % imgNum;
                        currentItem = arg0;
                    }
                    for (int i = 0; i < imgNum; i++) {

                        if (i == arg0) {

                            ((ImageView) llHomePoint.getChildAt(i)).setImageResource(R.drawable.icon_home_point_sel);
                        } else {
                            ((ImageView) llHomePoint.getChildAt(i)).setImageResource(R.drawable.icon_home_point_nor);

                        }
                    }
                }

                //0 代表没有动作与触摸；1代表ViewPager在缓慢移动；2代表用户一触摸或滑动之中的一段固定效果；
                @Override
                public void onPageScrollStateChanged(int arg0) {}

                /**
                 * Dispatches every bound click by view id. Entries that need an account check the
                 * access token and send logged-out users to LoginMainActivity. Several entries
                 * reopen MainActivity with a "web" extra: the fridge card areas use "2", and the
                 * food and freshness areas use "3".
                 */
                @OnClick({R.id.iv_mine, R.id.message_board, R.id.album_menu, R.id.nutrient_index, R.id.basket, R.id.after_sale,
                        R.id.common_problem, R.id.login_btn, R.id.add_btn, R.id.tv_fridge_add, R.id.iv_virtual_image,
                        R.id.my_fridge_ll, R.id.rl_nodevcies_scan, R.id.rl_screen, R.id.rl_noscreen, R.id.rl_fresh,
                        R.id.iv_diary_image, R.id.tv_dairy_right, R.id.tv_recipceMore})
@Instrumented
                public void onClick(View v) {

                    // Reports the click to the GrowingIO agent before the click is handled.
                    VdsAgent.onClick(this, v);
                    Intent intent;

                    switch (v.getId()) {

                        case R.id.iv_mine:
                            MobEventHelper.onEvent(getActivity(), "UM_HOME_08");
                            ClickEffectiveUtils.onEvent(getActivity(), "1005000000");
                            intent = new Intent();
                            intent.setClass(getActivity(), MainManageActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.message_board:
                                if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                                    Intent intent1 = new Intent(getActivity(), LoginMainActivity.class);
                                    startActivity(intent1);
                                } else {
                                    if (null != DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName())) {

                                        // Needs a token and a bound device. The message board
                                        // opens only for a special function named "留言板", with the
                                        // database device's id as deviceMac. When special
                                        // functions exist but none matches, the tap does nothing.
                                        // The lookup uses currentDevice while the id is read again
                                        // from the database.
                                        List<FridgeFunctionDomain> specialFunctionList8 = FridgeUtils.getSpecialFunctionByFridgeType(currentDevice.getTypeId(), currentDevice.getBrand(), photoAlbumIsShow);

                                        if (specialFunctionList8 != null && specialFunctionList8.size() != 0) {
                                            for (int i = 0; i < specialFunctionList8.size(); i++) {
                                                if (specialFunctionList8.get(i).func_name.equals("留言板")) {
                                                    MobEventHelper.onEvent(getActivity(), "1000001002");
                                                    ClickEffectiveUtils.onEvent(mContext, "1000001002");
                                                    Intent intentBoard = new Intent(getActivity(), MainMessageBoard.class);
                                                    intentBoard.putExtra("deviceMac", DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName()).getDeviceId());
                                                    startActivity(intentBoard);
                                                }
                                            }
                                        } else {
                                            Toast t = Toast.makeText(mContext, "抱歉,不支持留言功能,请尝试其他功能", Toast.LENGTH_SHORT);
                                            if (t instanceof Toast) {
                                                VdsAgent.showToast(t);
                                            } else {
                                                t.show();
                                            }
                                        }
                                    } else {
                                        Toast t = Toast.makeText(mContext, "暂未绑定冰箱", Toast.LENGTH_SHORT);
                                        if (t instanceof Toast) {
                                            VdsAgent.showToast(t);
                                        } else {
                                            t.show();
                                        }
                                    }
                                }
                            break;

                        case R.id.album_menu:
                            MobEventHelper.onEvent(getActivity(), "1000001003");
                            ClickEffectiveUtils.onEvent(mContext, "1000001003");

                            if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                                Intent i = new Intent(getActivity(), LoginMainActivity.class);
                                startActivity(i);
                            } else {
                                // Opens the album only when a special function named "家庭相册"
                                // exists. When special functions exist but none matches, the tap
                                // does nothing.
                                if (currentDevice != null) {
                                    specialFunctionList = FridgeUtils.getSpecialFunctionByFridgeType(currentDevice.getTypeId(), currentDevice.getBrand(),photoAlbumIsShow);

                                    if (specialFunctionList != null && specialFunctionList.size() != 0) {
                                        for (int j = 0; j < specialFunctionList.size(); j++) {
                                            if (specialFunctionList.get(j).func_name.equals("家庭相册")) {
                                                Intent i2 = new Intent(getActivity(), MainAlbumActivity.class);
                                                startActivity(i2);
                                            }
                                        }
                                    } else {
                                        Toast t2 = Toast.makeText(mContext, "抱歉,不支持家庭相册功能,请尝试其他功能", Toast.LENGTH_SHORT);
                                        if (t2 instanceof Toast) {
                                            VdsAgent.showToast(t2);
                                        } else {
                                            t2.show();
                                        }
                                    }
                                } else {
                                    Toast t2 = Toast.makeText(mContext, "暂未绑定冰箱", Toast.LENGTH_SHORT);
                                    if (t2 instanceof Toast) {
                                        VdsAgent.showToast(t2);
                                    } else {
                                        t2.show();
                                    }
                                }
                            }
                            break;

                        case R.id.nutrient_index: // 新鲜指数
                            MobEventHelper.onEvent(getActivity(), "1000001004");
                            ClickEffectiveUtils.onEvent(mContext, "1000001004");
                            if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                                Intent i = new Intent(getActivity(), LoginMainActivity.class);
                                startActivity(i);
                            } else {
                                Intent i = new Intent(getActivity(), Freshindex.class);
                                startActivity(i);
                            }
                            break;

                        case R.id.basket:
                            MobEventHelper.onEvent(getActivity(), "1005000004");
                            ClickEffectiveUtils.onEvent(mContext, "1005000004");
                            // Checks the network first and returns early when offline. Then a
                            // non-empty token opens FeedbacksChat and an empty one opens login.
                            boolean isWiFi = WifiUtil.isNetworkAvailable(mContext);
                            if (!isWiFi) {
                                Toast t2 = Toast.makeText(mContext, "暂未联网", Toast.LENGTH_SHORT);
                                if (t2 instanceof Toast) {
                                    VdsAgent.showToast(t2);
                                } else {
                                    t2.show();
                                }
                                return;
                            }
                            if (!UserLoginConstant.getAccessToken().isEmpty()) {
                                ClickEffectiveUtils.onEvent(mContext, "1005000004");
                                intent = new Intent();
                                intent.setClass(mContext, FeedbacksChat.class);
                                startActivity(intent);

                            } else {
                                intent = new Intent(mContext, LoginMainActivity.class);
                                startActivity(intent);

                            }
                            break;

                        case R.id.after_sale:
                            // Opens SaleMapActivity with no login check.
                            Intent slae = new Intent(getActivity(),SaleMapActivity.class);
                            startActivity(slae);
                            break;

                        case R.id.common_problem:
                            ClickEffectiveUtils.onEvent(mContext, "1000001012");
                            // i is declared in this case and reused by the cases below; Java
                            // allows this because the whole switch body is one scope.
                            Intent i = new Intent(getActivity(), CommonProblemActivity.class);
                            startActivity(i);
                            break;

                        case R.id.login_btn: // 登录
                            i = new Intent(getActivity(), LoginMainActivity.class);
                            startActivity(i);
                            break;

                        case R.id.add_btn: // 添加食材
                            intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("web", "3");
                            startActivity(intent);
                            break;

                        case R.id.tv_fridge_add: // 未登录先登录,已登录则添加冰箱
                            if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                                MobEventHelper.onEvent(getActivity(), "1000001007");
                                ClickEffectiveUtils.onEvent(mContext, "1000001007");
                                i = new Intent(getActivity(), LoginMainActivity.class);
                                startActivity(i);

                            } else {
                                if (mAddListener != null) {
                                    mAddListener.onClick();
                                }
                            }
                            break;

                        case R.id.iv_virtual_image: // 虚拟冰箱体验
                            ClickEffectiveUtils.onEvent(mContext, "1006000001");
                            i = new Intent(getActivity(), VirtualFridgeExperienceActivity.class);
                            startActivity(i);
                            break;

                        case R.id.my_fridge_ll:
                            intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("web", "2");
                            startActivity(intent);
                            break;

                        case R.id.rl_nodevcies_scan:
                            if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                                i = new Intent(getActivity(), LoginMainActivity.class);
                                startActivity(i);
                            } else {
                                intent = new Intent(getActivity(), MainActivity.class);
                                intent.putExtra("web", "2");
                                startActivity(intent);
                            }
                            break;

                        case R.id.rl_screen: // 点击留言详情
                            intent = new Intent(getActivity(), MainMessageBoard.class);
                            // Passes currentDevice's id as deviceMac.
                            intent.putExtra("deviceMac", currentDevice.getDeviceId());
                            startActivity(intent);
                            break;

                        case R.id.rl_noscreen:
                            intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("web", "2");
                            startActivity(intent);
                            break;

                        case R.id.rl_fresh: // 点击新鲜指数--->食材
                            intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("web", "3");
                            startActivity(intent);
                            break;

                        case R.id.tv_dairy_right: //点击搜索走心日记图标
                            intent = new Intent(getActivity(), SearchDiaryActivity.class);
                            startActivity(intent);
                            break;

                        case R.id.iv_diary_image: //走心日记详情
                            // Opens details only when the network is up and showDiary has loaded
                            // an entry; otherwise the server-error string is shown.
                            if (NetUtil.isNetworkOk(mContext) && isConnectTrue) {
                                intent = new Intent(getActivity(), SearchDetailsAcitivity.class);
                                intent.putExtra("advertId", advertID);
                                intent.putExtra("advertTitle", advertTitle);
                                intent.putExtra("imageUrl", imageUrl);
                                startActivity(intent);
                            } else {
                                Toasts.show(mContext, getString(R.string.server_wrong));
                            }
                            break;

                        case R.id.tv_recipceMore://菜谱更多
                            ClickEffectiveUtils.onEvent(getActivity(), "1001000000");
                            intent = new Intent(getActivity(), MainCookBookPage.class);
                            startActivity(intent);
                            break;
                    }
                }

                /**
                 * Builds the three-option binding dialog. The first listener starts the smart
                 * binding flow, the second opens the QR scanner when camera permission is granted
                 * or shows a permission hint otherwise, and the third listener is null.
                 */
                private void showDialog() {
                    Dialog threeOptionDialog = DialogHelper.getThreeOptionDialog(getActivity(),
                            "智能互联绑定", "扫一扫", true,
                            //三个监听器
                            new View.OnClickListener() {
                                @Override
@Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    LogUtil.d(TAG, "智能互联点击后操作");
                                    ClickEffectiveUtils.onEvent(mContext, "1006000003");

                                    Intent intent = new Intent(getActivity(), BindingWelcomActivity2.class);
                                    getActivity().startActivity(intent);
                                }
                            },

                            new View.OnClickListener() {
                                @Override
@Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    if (PermissionHelper.checkPermission(getActivity(), "android.permission.CAMERA")) {
                                        ClickEffectiveUtils.onEvent(mContext, "1006000002");

                                        Intent intent = new Intent();
                                        intent.setClass(getActivity(), CaptureActivity.class);
                                        // Started from the activity, so the 1001 result goes to
                                        // the activity's onActivityResult, not to this fragment.
                                        getActivity().startActivityForResult(intent, 1001);
                                    } else {
                                        // 暂无权限，需要授权
                                        ToastUtils.showShort(getActivity(),
                                                String.format(getString(R.string.permission_help_text), getString(R.string.camera)));
                                    }
                                }
                            },

                            null
                    );
                    if (threeOptionDialog instanceof Dialog) {
                        VdsAgent.showDialog(threeOptionDialog);
                    } else {
                        threeOptionDialog.show();
                    }
                }

                @OnItemClick(R.id.gv_recipe)
                public void searchLiteItemClick(int position) {
                    ClickEffectiveUtils.onEvent(mContext, "1001002003");
                    Intent searchDetailsIntent = new Intent();
                    searchDetailsIntent.setClass(mContext, CookDetailActivity.class);
                    // position indexes cookBooks directly, which relies on the adapter showing
                    // cookBooks in list order.
                    searchDetailsIntent.putExtra("cookbook_id", cookBooks.get(position).getCookbook_id());
                    startActivity(searchDetailsIntent);
                }

                /**
                 * Central device refresh. Logged out shows the virtual-fridge and login prompts.
                 * Logged in warns when offline but goes on: with no device in the local database
                 * it queries the server list, and otherwise it loads the stored device and redraws
                 * its card.
                 */
                public void getServerDevcie() {
                    LogUtil.d(TAG, "getServerDevcie()");

                    if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {  //1未登录时
                        myPull.onHeaderRefreshComplete();

                        virtualFridge.setVisibility(View.VISIBLE);
                        myFridges.setVisibility(View.GONE);
                        addFridge.setVisibility(View.VISIBLE);
                        llNodevice.setVisibility(View.GONE);
                        noLoginRel.setVisibility(View.VISIBLE);
                        noAddRel.setVisibility(View.GONE);
                        recyclerViewFoods.setVisibility(View.GONE);
                        llDevice.setVisibility(View.GONE);
                    } else {  // 2 已登录
                        if (!WifiUtil.isNetworkAvailable(getActivity())) { // 无网络时
                            Toast t2 = Toast.makeText(mContext, "网络连接异常，请检查网络", Toast.LENGTH_SHORT);
                            if (t2 instanceof Toast) {
                                VdsAgent.showToast(t2);
                            } else {
                                t2.show();
                            }
                        }
                        // 2.1本地无设备数据，查询接口
                        if (DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName()) == null) {
                            LogUtil.d(TAG, "getServerDevcie()=====查询接口设备列表");
                            // Passes 4 and 5 as the handler codes; the handler treats 4 as the
                            // list result and 5 as the failure.
                            DeviceControlUtils.bindQueryList(getActivity(), handler, null, null, 4, 5);

                        } else {  //2.2 数据不为空，直接获取本地的数据
                            LogUtil.d(TAG, "getServerDevcie()=====本地数据库");
                            // currentDevice must be assigned first, because request,
                            // displayMsgBoard and getDeviceXml all read from it.
                            currentDevice = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
                            request();
                            FridgeUtils.initDeviceNameAndLogo(fridgeImage, fridgeName, currentDevice);
                            displayMsgBoard();  // 留言板显示
                            getDeviceXml();   // 加载设备
                        }
                    }
                }


                /**
                 * FoodFrom.getFromLvLian chooses the food source. True uses the token-based
                 * service through getFoodList. False posts the stored device's fridge id with the
                 * constants 1 and 1000, and is skipped when there is no device or the fridge id is
                 * empty.
                 */
                private void request() {
                    LogUtil.d(TAG, "request()");
                    if (FoodFrom.getFromLvLian()) {
                        LogUtil.d(TAG, "getFoodList()");
                        getFoodList();
                    } else {
                        LogUtil.d(TAG, " bj getFridgeFood");
                        DeviceBean deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
                        if (deviceBean != null){
                            if(deviceBean.getFridge_id() != null &&  !"".equals(deviceBean.getFridge_id())) {
                                GetFridgeFoodBody body = new GetFridgeFoodBody(deviceBean.getFridge_id(), UserLoginConstant.getNew_userid(), 1, 1000);
                                mFoodsPresenter.getFridgeFood(HttpConstant.URL_BEIJING_FOOD, BJServerBodyUtils.getBjDataBody(body, false));
                            }
                        }
                    }
                }


                @Override
                public void onCreate(@Nullable Bundle paramBundle) {
                    super.onCreate(paramBundle);
                }

                @Override
                public void onViewCreated(View paramView, @Nullable Bundle paramBundle) {
                    super.onViewCreated(paramView, paramBundle);
                }

                /**
                 * Left empty; this page fills its recipe grid through showAllCookBook instead.
                 */
                @Override
                public void showRecipe(List<CookBook> list) {

                }


                @Override
                public DeviceBean getDeviceDomain() {
                    return null;
                }

                @Override
                public void setDeviceDomain(DeviceBean deviceDomain) {

                }

                /**
                 * @explain：显示食材列表
                 */
                @Override
                public void getFoodList() {
                    // Without a food-manage token, one is requested through AccessToken with
                    // handler passed, and case 200 then makes the same fetch with the token. With
                    // a token, the list is fetched directly using this phone's MAC.
                    if (TextUtils.isEmpty(UserLoginConstant.getFoodManageToken())) {

                        AccessToken.get(handler);
                    } else {
                        mFoodsPresenter.getFoodList(
                                "http://food.example:8100/service/",
                                UserLoginConstant.getFoodManageToken(),
                                new GetDeviceInfo(getContext()).getMac(), -1);
                    }
                }

                @Override
                public void getSingleFoolList() {
                    // Used when no device is bound. The list is keyed by "ha" plus the user id
                    // instead of a MAC, so user id 42 gives "ha42".
                    String macNew = "ha" +UserLoginConstant.getUserID();
                    mFoodsPresenter.getSingleFoodList(
                            "http://food.example:8100/service/",
                            UserLoginConstant.getFoodManageToken(),
                            macNew, -1);
                }


                @Override
                public void showResult(List<FoodInfo> listData, int size) {
                    DialogHelper.cancelRoundDialog();

                    // An empty or null result shows the add-food prompt and hides the grid.
                    // Otherwise the prompts are hidden and the sorted foods are shown.
                    if (listData == null || listData.isEmpty()) {

                        noAddRel.setVisibility(View.VISIBLE);
                        noLoginRel.setVisibility(View.GONE);
                        recyclerViewFoods.setVisibility(View.GONE);

                    } else {
                        recyclerViewFoods.setVisibility(View.VISIBLE);
                        noAddRel.setVisibility(View.GONE);
                        noLoginRel.setVisibility(View.GONE);

                        // Shows at most the first 8 foods: 11 foods show 8 and 5 show all 5.
                        // subList is a view backed by listData, so mData shares its storage. The
                        // adapter is built on the first result, and later results go through
                        // addAll.
                        sortFoodList(listData);
                        if (mAdapter == null) {
                            if (listData.size() >= 8) {
                                mData = listData.subList(0, 8);
                                mAdapter = new HomePageFoodsAdapter(getActivity(), mData);
                            } else {
                                mData = listData;
                                mAdapter = new HomePageFoodsAdapter(getActivity(), mData);
                            }
                            recyclerViewFoods.setAdapter(mAdapter);
                        } else {
                            if (listData.size() >= 8) {
                                mData = listData.subList(0, 8);
                                mAdapter.addAll(mData);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mData = listData;
                                mAdapter.addAll(mData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void getFoodListFail() {

                }


                @Override
                public void promptSynchronizeFood(List<FoodInfo> listData) {
                    // Same display rule as showResult, but capped at 4 items. It leaves mData as
                    // it is and does not close the progress dialog.
                    if (listData == null || listData.isEmpty()) {
                        noAddRel.setVisibility(View.VISIBLE);
                        noLoginRel.setVisibility(View.GONE);
                        recyclerViewFoods.setVisibility(View.GONE);

                    } else {
                        recyclerViewFoods.setVisibility(View.VISIBLE);
                        noAddRel.setVisibility(View.GONE);
                        noLoginRel.setVisibility(View.GONE);

                        sortFoodList(listData);
                        if (mAdapter == null) {
                            if (listData.size() >= 4) {
                                List<FoodInfo> sublist = listData.subList(0, 4);
                                mAdapter = new HomePageFoodsAdapter(getActivity(), sublist);
                            } else {
                                mAdapter = new HomePageFoodsAdapter(getActivity(), listData);
                            }
                            recyclerViewFoods.setAdapter(mAdapter);
                        } else {
                            if (listData.size() >= 4) {
                                mAdapter.addAll(listData.subList(0, 4));
                            } else {
                                mAdapter.addAll(listData);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }



                @Override
                public void getorDelete(List<FoodInfo> response) {

                }

                @Override
                public void deleteFridgeFood() {

                }


                @Override
                public void showFoodTop(List<FoodInfo> response) {

                }

                @Override
                public void showTopFail(Throwable arg0) {


                }

                @Override
                public void onDestroyView() {
                    super.onDestroyView();
                    mFoodsPresenter.detachView();
                    // Stops auto-advance and sets timer to null, so initGallery will not schedule
                    // again until onCreateView creates a new timer.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    // Drops pending advance messages so no what 3 reaches the pager after its view
                    // is destroyed.
                    handler.removeMessages(3);

                }

                public void initLineView() {
                    // Always reads local catalog 1, whatever catalogId currently holds, using
                    // today's date formatted as yyyy-MM-dd.
                    float[] localdata = FoodTypeDao.getAllData(1, TimeUtils.systemTime("yyyy-MM-dd"));
                    localWeek1 = localdata[0];
                    localWeek2 = localdata[1];
                    localWeek3 = localdata[2];
                    localWeek4 = localdata[3];
                    // Raises non-positive values to 0.08 before scaling, so every bar keeps a
                    // small visible height.
                    notzero(localWeek1, localWeek2, localWeek3, localWeek4);
                    localWeek1 = (float) (localWeek1 * 0.9);
                    localWeek2 = (float) (localWeek2 * 0.9);
                    localWeek3 = (float) (localWeek3 * 0.9);
                    localWeek4 = (float) (localWeek4 * 0.9);
                    LogUtil.e(TAG, "localWeek1+++++>" + localWeek1);
                    // Placeholder standards until getNutritionIndex replaces them with
                    // server-derived values and redraws.
                    standard_percent01 = (float) 1.2;
                    standard_percent02 = (float) 1.2;
                    standard_percent03 = (float) 1.2;
                    standard_percent04 = (float) 1.2;
                    listData();
                    NutritionIndexSubBody subBody = new NutritionIndexSubBody(catalogId);
                    NutritionIndexBody indexBody = new NutritionIndexBody(subBody);
                    mPresenter.getNutritionIndex("http://nutrition.example/linkcook/service/", indexBody);
                }

                /**
                 * Tests its arguments but writes the fields, so the caller must pass the fields
                 * themselves. For example, localWeek2 = -3 becomes 0.08, while 5 is left
                 * unchanged.
                 */
                private void notzero(float localWeek12, float localWeek22, float localWeek32, float localWeek42) {
                    if (localWeek12 <= 0) {
                        localWeek1 = (float) 0.08;
                    }
                    if (localWeek22 <= 0) {
                        localWeek2 = (float) 0.08;
                    }
                    if (localWeek32 <= 0) {
                        localWeek3 = (float) 0.08;
                    }
                    if (localWeek42 <= 0) {
                        localWeek4 = (float) 0.08;
                    }

                }

                @OnClick({R.id.catalog_01, R.id.catalog_02, R.id.catalog_03, R.id.catalog_04})
                public void foodType(View v) {
                    // Highlights the tapped catalog, loads that catalog's local weekly data with
                    // the same 0.08 floor and 0.9 scale, and redraws. The standard bars keep their
                    // previous values until the server reply for the new catalogId arrives.
                    switch (v.getId()) {
                        case R.id.catalog_01:
                            catalog01.setTextColor(getResources().getColor(R.color.color_blue));
                            catalog02.setTextColor(getResources().getColor(R.color.color_common));
                            catalog03.setTextColor(getResources().getColor(R.color.color_common));
                            catalog04.setTextColor(getResources().getColor(R.color.color_common));
                            catalogId = "2";
                            float[] localdata = FoodTypeDao.getAllData(1, TimeUtils.systemTime("yyyy-MM-dd"));
                            localWeek1 = localdata[0];
                            localWeek2 = localdata[1];
                            localWeek3 = localdata[2];
                            localWeek4 = localdata[3];
                            notzero(localWeek1, localWeek2, localWeek3, localWeek4);
                            localWeek1 = (float) (localWeek1 * 0.9);
                            localWeek2 = (float) (localWeek2 * 0.9);
                            localWeek3 = (float) (localWeek3 * 0.9);
                            localWeek4 = (float) (localWeek4 * 0.9);

                            listData();
                            break;
                        case R.id.catalog_02:
                            catalog02.setTextColor(getResources().getColor(R.color.color_blue));
                            catalog01.setTextColor(getResources().getColor(R.color.color_common));
                            catalog03.setTextColor(getResources().getColor(R.color.color_common));
                            catalog04.setTextColor(getResources().getColor(R.color.color_common));
                            catalogId = "3";
                            float[] localdata2 = FoodTypeDao.getAllData(2, TimeUtils.systemTime("yyyy-MM-dd"));

                            localWeek1 = localdata2[0];
                            localWeek2 = localdata2[1];
                            localWeek3 = localdata2[2];
                            localWeek4 = localdata2[3];
                            notzero(localWeek1, localWeek2, localWeek3, localWeek4);
                            localWeek1 = (float) (localWeek1 * 0.9);
                            localWeek2 = (float) (localWeek2 * 0.9);
                            localWeek3 = (float) (localWeek3 * 0.9);
                            localWeek4 = (float) (localWeek4 * 0.9);
                            listData();
                            break;
                        case R.id.catalog_03:
                            catalog03.setTextColor(getResources().getColor(R.color.color_blue));
                            catalog02.setTextColor(getResources().getColor(R.color.color_common));
                            catalog01.setTextColor(getResources().getColor(R.color.color_common));
                            catalog04.setTextColor(getResources().getColor(R.color.color_common));
                            catalogId = "1";
                            float[] localdata3 = FoodTypeDao.getAllData(3, TimeUtils.systemTime("yyyy-MM-dd"));

                            localWeek1 = localdata3[0];
                            localWeek2 = localdata3[1];
                            localWeek3 = localdata3[2];
                            localWeek4 = localdata3[3];
                            notzero(localWeek1, localWeek2, localWeek3, localWeek4);
                            localWeek1 = (float) (localWeek1 * 0.9);
                            localWeek2 = (float) (localWeek2 * 0.9);
                            localWeek3 = (float) (localWeek3 * 0.9);
                            localWeek4 = (float) (localWeek4 * 0.9);
                            listData();
                            break;
                        case R.id.catalog_04:
                            catalog04.setTextColor(getResources().getColor(R.color.color_blue));
                            catalog02.setTextColor(getResources().getColor(R.color.color_common));
                            catalog03.setTextColor(getResources().getColor(R.color.color_common));
                            catalog01.setTextColor(getResources().getColor(R.color.color_common));
                            catalogId = "4";
                            float[] localdata4 = FoodTypeDao.getAllData(4, TimeUtils.systemTime("yyyy-MM-dd"));

                            localWeek1 = localdata4[0];
                            localWeek2 = localdata4[1];
                            localWeek3 = localdata4[2];
                            localWeek4 = localdata4[3];
                            notzero(localWeek1, localWeek2, localWeek3, localWeek4);
                            localWeek1 = (float) (localWeek1 * 0.9);
                            localWeek2 = (float) (localWeek2 * 0.9);
                            localWeek3 = (float) (localWeek3 * 0.9);
                            localWeek4 = (float) (localWeek4 * 0.9);
                            listData();
                            break;
                    }
                    // Runs after whichever case matched, so every catalog tap also requests fresh
                    // standards from the nutrition service.
                    NutritionIndexSubBody subBody = new NutritionIndexSubBody(catalogId);
                    NutritionIndexBody indexBody = new NutritionIndexBody(subBody);
                    mPresenter.getNutritionIndex("http://nutrition.example/linkcook/service/", indexBody);
                }


                private void listData() {
                    line.removeAllViews();
                    float fifthVlaue1 = localWeek4;
                    float fifthVlaue2 = localWeek3;
                    float fifthVlaue3 = localWeek2;
                    float fifthVlaue4 = localWeek1;
                    // Local values go in reverse field order (week 4 first) while standards go in
                    // forward order (01 first).
                    float[] local = {fifthVlaue1, fifthVlaue2, fifthVlaue3, fifthVlaue4};
                    float[] standard = {standard_percent01, standard_percent02, standard_percent03, standard_percent04};
                    HomeLineView myview = new HomeLineView(getActivity(), local, standard);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    myview.setLayoutParams(layoutParams);
                    line.addView(myview);
                }

                @Override
                public void getNutritionIndex(List<NutritionIndex> result) {
                    // Reset first because the loops below add with +=, and sums from an earlier
                    // reply would otherwise carry over.
                    standard_num01 = 0;
                    standard_num02 = 0;
                    standard_num03 = 0;
                    standard_num04 = 0;
                    LogUtil.e(TAG, "result=====================>" + result);
                    // An empty reply shows a timeout toast and keeps the previous chart.
                    if (result.isEmpty()) {
                        Toasts.show(mContext, "网络超时，请重试");
                        return;
                    }
                    // The last entry's date anchors the weeks. dayForWeek gives its weekday number
                    // w, and bucket 1 sums the last w entries.
                    String time = result.get(result.size() - 1).getCredate();
                    try {
                        int week1End = com.galdarix.uhome.appliance.newVersion.util.TimeUtils.dayForWeek(time);
                        // With 30 entries and w = 3, bucket 1 sums indices 27 to 29, bucket 2
                        // indices 19 to 25, bucket 3 indices 12 to 18 and bucket 4 indices 5 to
                        // 11. With too few entries an index goes negative, get throws, and the
                        // catch keeps the previous standards.
                        int week1Start = (result.size() - 1) - week1End;
                        // 本周：从最后一天往前累加到周一
                        if (week1End == 7) {
                            for (int j = result.size() - 1; j > week1Start; j--) {
                                standard_num01 += Float.parseFloat(result.get(j).getNum());
                            }
                        } else {
                            for (int j = result.size() - 1; j > week1Start; j--) {
                                standard_num01 += Float.parseFloat(result.get(j).getNum());
                            }
                        }
                        int week2End = ((result.size() - 1) - week1End - 7);
                        for (int j = week2End; j != ((result.size() - 1) - week1End); j++) {
                            standard_num02 += Float.parseFloat(result.get(j).getNum());
                        }
                        int week3End = ((result.size() - 1) - week1End - 14);
                        for (int j = week3End; j != week2End; j++) {
                            standard_num03 += Float.parseFloat(result.get(j).getNum());
                        }
                        int week4End = ((result.size() - 1) - week1End - 21);
                        for (int j = week4End; j != week3End; j++) {
                            standard_num04 += Float.parseFloat(result.get(j).getNum());
                        }

                        List<Float> standard_num = new ArrayList<Float>();
                        LogUtil.e(TAG, "standard_num01" + standard_num01);
                        standard_num.add(standard_num01);
                        standard_num.add(standard_num02);
                        standard_num.add(standard_num03);
                        standard_num.add(standard_num04);
                        max_standard_num = Collections.max(standard_num);
                        max_standard_num = (float) (max_standard_num*1.5);
                        // Each sum is divided by 1.5 times the largest one, so the largest bar
                        // reads about 0.667. When all sums are 0, the divisor is set to 1 and
                        // every bar gets 0 instead of a division by zero.
                        if (max_standard_num == 0) {
                            max_standard_num = 1;
                        }
                        standard_percent01 = standard_num01 / max_standard_num;
                        standard_percent02 = standard_num02 / max_standard_num;
                        standard_percent03 = standard_num03 / max_standard_num;
                        standard_percent04 = standard_num04 / max_standard_num;
                        listData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void showDiary(DiaryModel diaryModel) {
                    // Uses the last entry of the list, so 4 entries give index 3. An empty list
                    // returns before isConnectTrue is set, which keeps the diary image from
                    // opening details.
                    advertlistBeen = diaryModel.getAdvertlist();
                    int size = advertlistBeen.size();
                    if (size == 0) {
                        return;
                    }
                    isConnectTrue = true;

                    int advert = size - 1;
                    advertID = advertlistBeen.get(advert).getAid();
                    advertTitle = advertlistBeen.get(advert).getTitle();
                    imageUrl = advertlistBeen.get(advert).getBanner();

                    tvDiaryText.setText(advertTitle);
                    GlideUtils.display(ivDiaryImage, imageUrl);

                }

                private void sortFoodList(List<FoodInfo> listData) {
                    // Sorts in place by the status OutTime.getFoodType computes from production
                    // date and shelf life, highest status first. Equal statuses keep their order
                    // because Collections.sort is stable. A new OutTime is created for each
                    // comparison.
                    Collections.sort(listData, new Comparator<FoodInfo>() {
                        @Override
                        public int compare(FoodInfo fisrt, FoodInfo second) {
                            OutTime time = new OutTime();
                            int firstStatus = time.getFoodType(fisrt.getDateOfProduct(), fisrt.getShelfLife());
                            int secondStatus = time.getFoodType(second.getDateOfProduct(), second.getShelfLife());
                            if (firstStatus > secondStatus) {
                                return -1;
                            } else if (firstStatus == secondStatus) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }
                    });
                }
                //获取新鲜指数
                public void getFreshData() {
                    // Follows the same FoodFrom switch as request. The token path either asks for
                    // a token first and sets hasManageToken so case 200 follows up, or calls
                    // OutTime directly with currentDevice's id. Both paths pass handler, and the
                    // chart is redrawn afterwards.
                    if (FoodFrom.getFromLvLian()) {
                        if (UserLoginConstant.getFoodManageToken().equals("")) {
                            AccessToken.get(handler);
                            hasManageToken = true;
                        } else {
                            new OutTime().getFoodbyHome(handler, UserLoginConstant.getFoodManageToken(), currentDevice.getDeviceId());
                        }
                    } else {
                        new OutTime().getBeiJingFoodByHome(handler);
                    }
                    initLineView();

                }

                /**
                 * 冰箱所有食谱
                 */

                public void getAllCookBook(int isVerify) {

                    // Offline falls back to the recipes cached by showAllCookBook. Online requests
                    // the list with the constants 2 and 10 around isVerify.
                    if (!WifiUtil.isNetworkAvailable(getActivity())) {
                        showCookNoNet();
                    } else {
                        AllCookBookBody body = new AllCookBookBody(2, isVerify, 10);
                        BjDataBody dataBody = BJServerBodyUtils.getBjDataBody(body, true);
                        cookPresenter.getAllCookBook("http://nutrition.example:8888/CookbookResourcePlatform-api/v1/cookbook/", dataBody);
                    }
                }


                @Override
                public void showAllCookBook(RecipeListData recipeListData) {
                    // Caches every returned recipe after clearing the table, in server order. It
                    // then shuffles and appends up to 3 to cookBooks, so 7 recipes give 3 random
                    // ones and 2 give both. An empty or null answer hides the recipe section.
                    if (recipeListData != null) {
                        if (recipeListData.getCookbook_list() != null && recipeListData.getCookbook_list().size() != 0) {
                            List<CookBook> lists = recipeListData.getCookbook_list();
                            // 存数据库
                            RecipeDao.deletAlldata();
                            for (int i = 0; i < lists.size(); i++) {
                                RecipeBean recipe = cookConvert(lists.get(i));
                                RecipeDao.insertData(recipe);
                            }
                            // The local lists and imgNum shadow the fields of the same names, so
                            // the banner count is untouched.
                            int imgNum = (lists.size() > 3) ? 3 : lists.size();
                            Collections.shuffle(lists);
                            for (int i = 0; i < imgNum; i++) { // 随机获取三张图片
                                CookBook list = lists.get(i);
                                cookBooks.add(list);
                            }
                            cookAdapter = new RecipeAdapter(cookBooks, mContext);
                            gvRecipe.setAdapter(cookAdapter);
                        } else {
                            llCookbook.setVisibility(View.GONE);

                        }
                    } else {
                        llCookbook.setVisibility(View.GONE);
                    }
                    rlGallery.setFocusable(true);
                    rlGallery.setFocusableInTouchMode(true);
                    rlGallery.requestFocus();

                }

                //CookBook转成RecipeBean
                public RecipeBean cookConvert(CookBook lists) {
                    // Flattens a CookBook into a RecipeBean row. Tags are joined with commas
                    // without a trailing comma, so tags A and B become "A,B"; with no tags the
                    // description is empty.
                    RecipeBean recipe = new RecipeBean();
                    recipe.setRecipeId(lists.getCookbook_id());
                    recipe.setName(lists.getCookbook_name());
                    recipe.setDescImgUrl(lists.getCookbook_image());

                    String tag = "";
                    if (lists.getTag_list() != null && lists.getTag_list().size() != 0) {
                        List<TagBean> list1 = lists.getTag_list();
                        for (int i = 0; i < list1.size(); i++) {
                            TagBean tagBean = list1.get(i);
                            if (i == list1.size() - 1) {
                                tag += tagBean.getTag_name();
                            } else {
                                tag += tagBean.getTag_name() + ",";
                            }
                        }
                    }
                    recipe.setDesc(tag);
                    // have_video is stored as its decimal string in the DougouUrl column, and
                    // recipeConvert parses it back.
                    recipe.setDougouUrl(String.valueOf(lists.getHave_video()));
                    return recipe;
                }

                public CookBook recipeConvert(RecipeBean recipeBean) {
                    // Reverses cookConvert. An empty description becomes one tag with an empty
                    // name, because splitting "" on commas yields one empty element.
                    CookBook recipe = new CookBook();
                    recipe.setCookbook_id(recipeBean.getRecipeId());
                    recipe.setCookbook_name(recipeBean.getName());
                    recipe.setCookbook_image(recipeBean.getDescImgUrl());
                    String[] tags = recipeBean.getDesc().split(",");
                    List<TagBean> list = new ArrayList<TagBean>();
                    for (int i = 0; i < tags.length; i++) {
                        TagBean bean = new TagBean();
                        bean.setTag_name(tags[i]);
                        list.add(bean);
                    }
                    recipe.setTag_list(list);
                    // Integer.valueOf throws NumberFormatException when the stored text is not a
                    // number.
                    recipe.setHave_video(Integer.valueOf(recipeBean.getDougouUrl()));
                    return recipe;
                }

                /**
                 * Appends the first 3 cached recipes in stored order, or fewer if fewer are
                 * stored. The adapter is created on the first one and refreshed after each later
                 * one.
                 */
                public void showCookNoNet() {
                    List<RecipeBean> recipeBeans = RecipeDao.getAllData();
                    if (recipeBeans == null || recipeBeans.size() == 0) {
                        return;
                    }
                    for (int j = 0; j < 3 && j < recipeBeans.size(); j++) {
                        CookBook recipe = recipeConvert(recipeBeans.get(j));
                        cookBooks.add(recipe);
                        if (cookAdapter == null) {
                            cookAdapter = new RecipeAdapter(cookBooks, mContext);
                            gvRecipe.setAdapter(cookAdapter);
                        } else {
                            cookAdapter.setList(cookBooks);
                            cookAdapter.notifyDataSetChanged();
                        }
                    }

                }

                @Override
                public void showCookFailure() {
                    Toast t2 = Toast.makeText(mContext, "网络连接异常，请检查网络", Toast.LENGTH_SHORT);
                    if (t2 instanceof Toast) {
                        VdsAgent.showToast(t2);
                    } else {
                        t2.show();
                    }
                }

                @Override
                public PullToRefreshView getRefreshView() {
                    // These CommunityView getters return null because the page supplies no
                    // refresh, slide-show or list views of its own.
                    return null;
                }

                @Override
                public SlideShowView getSlideShowView() {
                    return null;
                }

                @Override
                public FlowIndicator getFlowIndicator() {
                    return null;
                }

                @Override
                public LinearLayout getMyLinearLayout() {
                    return null;
                }

                @Override
                public LinearLayout getOtherLinearLayout() {
                    return null;
                }

                @Override
                public ListView getMyListview() {
                    return null;
                }

                @Override
                public void getMyFail() {

                }

                @Override
                public ListView getOtherListview() {
                    return null;
                }

                @Override
                public void showMyCategiry(List<CommunityCategoryBean> categoryList) {
                    // Opens FrmLoopList for one category with attention set to 1. It needs at
                    // least 4 entries when bannner is 0 and at least 2 otherwise, or get throws.
                    if (categoryList != null && categoryList.size() > 0) {
                        if (bannner == 0) {
                            CommunityCategoryBean categoryBean = categoryList.get(3);
                            ClickCount.someEvents(mContext, categoryBean);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("category", categoryBean);
                            bundle.putInt("attention", 1);
                            UIswitch.bundle(mContext, FrmLoopList.class, bundle);
                        } else {
                            CommunityCategoryBean categoryBean = categoryList.get(1);
                            ClickCount.someEvents(mContext, categoryBean);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("category", categoryBean);
                            bundle.putInt("attention", 1);
                            UIswitch.bundle(mContext, FrmLoopList.class, bundle);
                        }
                    }
                }

                /**
                 * Stores the description, then rebuilds the zone row when there is a current
                 * device. Switch, one-page and environment functions are left out, and the last
                 * two get a specialType tag. Every other function becomes a room view, in list
                 * order.
                 */
                public void initDevicesDesc(FridgeDescribeDomain fridgeDescribeDomain) {
                    LogUtil.d(TAG, "加载设备功能 :" + currentDevice);
                    for (FridgeFunctionDomain domain : fridgeDescribeDomain.getFunction_list()) {
                        LogUtil.d(TAG, "domain:" + domain.toString());
                    }
                    this.fridgeDescribeDomain = fridgeDescribeDomain;
                    if (currentDevice != null) {
                        selectFuncList.clear();
                        fridge_control_room_layout.removeAllViews();
                        // 开关、单页、环境类功能不作为温区显示
                        for (FridgeFunctionDomain domain : fridgeDescribeDomain.getFunction_list()) {
                            // Any type not in these three constants counts as a temperature zone.
                            if (!TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_SWITCH)
                                    && !TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ONEPAGE)
                                    && !TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ENVIRONMENT)) {
                                selectFuncList.add(domain);
                            } else if (TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ONEPAGE)) {
                                domain.specialType = FridgeFunctionDomain.SPECIAL_TYPE.TYPE_ONEPAG;
                            } else if (TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ENVIRONMENT)) {
                                domain.specialType = FridgeFunctionDomain.SPECIAL_TYPE.TYPE_ENVIRONMENT;
                            }
                        }
                        for (int i = 0; i < selectFuncList.size(); i++) {
                            FridgeFunctionDomain domain = selectFuncList.get(i);
                            // Removed once per zone inside the loop, so values saved before this
                            // call are gone by the time each room view is built.
                            SPUtils.remove(getActivity().getApplicationContext(), "FridgeUtils", "cang");
                            SPUtils.remove(getActivity().getApplicationContext(), "FridgeUtils", "dong");
                            SPUtils.remove(getActivity().getApplicationContext(), "FridgeUtils", "bian");
                            View roomView = FridgeUtils.getRoomViewByFunction(domain, currentDevice, mContext, TAG);
                            fridge_control_room_layout.addView(roomView);
                            // Dividers go only between zones, so 3 zones give 3 room views and 2
                            // lines.
                            if (i != selectFuncList.size() - 1) {
                                // 温区之间加分割线
                                fridge_control_room_layout.addView(FridgeUtils.getRoomLineView(mContext));
                            }
                        }
                    }
                }


                /**
                 * Spacing for the 4-column food grid: hSpace on each item's left and vSpace below
                 * it.
                 */
                public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
                    private int hSpace;
                    private int vSpace;

                    public SpaceItemDecoration(int hSpace, int vSpace) {
                        this.hSpace = hSpace;
                        this.vSpace = vSpace;
                    }

                    //获取所有的view的偏移量，view之间的间距
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


                        // Items whose layout position is a multiple of 4, such as 0, 4 and 8,
                        // start a row and get no left space, so rows line up with the grid's edge.
                        outRect.left = hSpace;
                        outRect.bottom = vSpace;
                        // 每行第一个view左边距设为0
                        if (parent.getChildLayoutPosition(view) % 4 == 0) {
                            outRect.left = 0;
                        }

                    }
                }

                /**
                 * Keeps the menu dots in step with the page: the dot at the selected index is
                 * drawn as selected and the others as normal.
                 */
                class MenuPagerChangeListner implements ViewPager.OnPageChangeListener{

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Finds dots by page index, so it relies on initMenuPoints having added
                        // one dot per menu page.
                        for (int i = 0; i < menuList.size(); i++) {

                            if (i == position) {
                                ((ImageView) llMenuPoints.getChildAt(i)).setImageResource(R.drawable.point_home_sel);
                            } else
                                ((ImageView) llMenuPoints.getChildAt(i)).setImageResource(R.drawable.point_home_nor);

                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }
            }
