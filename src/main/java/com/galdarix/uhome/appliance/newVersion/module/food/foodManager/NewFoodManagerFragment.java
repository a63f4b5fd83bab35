/*
 * Runs the refrigerator food-management screen. It picks the current device, builds the
 * compartment tabs, loads the food list from the server into the local FoodDao, and draws
 * freshness and category donut charts with top-food and recipe suggestions. Device choice flows
 * from initViewData into requestNoDevice, requestOnlyDevice or the spinner listener. Each of these
 * rebuilds mFridgeList, builds one NewFoodsFragment page per tab through initFragment, then
 * requests foods. Presenter callbacks such as showResult then rewrite the database and refresh
 * charts and counts. Public static fields (device, MAC, tab list and index, isAdd) hold shared
 * state, and RxBus events switch the food pages in and out of a select mode used for deleting
 * foods or grouping them into recipes.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvelio.tools.GridViewLayout;
import com.syvelio.tools.Toasts;
import com.syvelio.tools.UIswitch;
import com.syvelio.tools.UnitUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.electronicscale.ElectronicScaleMainActivity;
import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.activity.nutrition.bean.FoodBean;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.CookCateActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.body.CateDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.SearchCookActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodSelectActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.adapter.FoodFragmentPagerAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.NewCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.presenter.FoodAddFridgeFoodPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.view.FoodAddFridgeFragmentView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter.FidgeRoomAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter.FoodDeviceChoiceAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter.FoodRecipeAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter.FoodTopAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.DataBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeRoomInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.NutritionIndex;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.AllCookBookBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.DeleteFoodBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodTopBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.GetFridgeFoodBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.fragment.NewFoodsFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.presenter.FoodManagePresenter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.presenter.FoodRecipesPresenter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.view.FrmFoodView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.view.RecipesView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.widget.FoodRecipesView;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.GroupFoodsActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.body.GroupFoodBody1;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.presenter.GroupFoodsPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.view.IGroupFoodsView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.DeviceManagerFragment;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.util.AccessToken;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;
import com.galdarix.uhome.appliance.newVersion.util.ScreenUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.appliance.newVersion.util.UserUtils;
import com.galdarix.uhome.appliance.newVersion.util.netstate.NetWorkUtil;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.operateDao.FoodDao;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements the view callbacks of several presenters and the two NewFoodsFragment interfaces, so
 * each asynchronous result arrives as a method call on this instance and touches views bound in
 * onCreateView.
 */
public class NewFoodManagerFragment extends BaseFragment implements FoodAddFridgeFragmentView, NewFoodsFragment.FoodDeleteManager, NewFoodsFragment.FoodManagerInterface, FrmFoodView, RecipesView, IGroupFoodsView {
    /**
     * RxBus String action that, like a login success, makes initRxBus rebuild the whole screen
     * when isStartLogin is true.
     */
    public static final String DEVICE_BIND_STATUS_CHANGE = "device bind status change";
    private String TAG = NewFoodManagerFragment.class.getCanonicalName();
    private Context mContext;
    //    header
    @BindView(R.id.nav_head_title)
    TextView mTitleTextView;
    @BindView(R.id.nav_head_back)
    ImageView mNavBack;

    /**
     * Handles food list, delete and top-list requests; it is created and attached in initView, so
     * it is null until onCreateView has run.
     */
    private FoodManagePresenter mPresenter;
    @BindView(R.id.foodmanage_fridgeroom_gridview)
    GridView mFridgeRoomGridview;
    @BindView(R.id.foodmanage_fridgeroom_horizontalview)
    HorizontalScrollView mFridgeHorizontalView;

    @BindView(R.id.foodmanage_viewPager)
    ViewPager mViewPager;

    @BindView(R.id.foodmanage_addfood)
    ImageView mAddFoodImageView;
    @BindView(R.id.foodmanage_header)
    LinearLayout mHeadLinearLayout;
    @BindView(R.id.ll_device)
    LinearLayout mDeviceChoiceLayout;
    @BindView(R.id.foodmanage_pulltorefresh)
    PullToRefreshView pull_to_refresh;
    /**
     * Set only when showFoodTop receives a non-empty list; showTopFail treats a null adapter as
     * nothing ever shown.
     */
    FoodTopAdapter topAdapter;
    /**
     * Set only when showRecipes has recipes to show; getRecipesFail hides the block only while
     * this is still null.
     */
    FoodRecipeAdapter menuAdapter;
    @BindView(R.id.smart_foods_layout)
    LinearLayout mGroupFoodsLayout;//智能组菜
    @BindView(R.id.delete_food_layout)
    LinearLayout mDeleteFoodsLayout;//删除食材
    @BindView(R.id.food_cancel_text)
    TextView mCancelText;//取消删除
    @BindView(R.id.select_food_num_text)
    TextView mSeleteFoodNumText; //选中食材个数
    @BindView(R.id.food_recipes_layout)
    FoodRecipesView mFoodRecipesView; //智能菜谱View
    private FoodAddFridgeFoodPresenterImpl mFoodAddFridgeFoodPresenterImpl;
    private FoodRecipesPresenter mFoodReceipesPresenter;
    private Map<Integer, String> mIceBarRoom;

    /**
     * Devices read from the local device table for the logged-in user; its size chooses the
     * no-device, single-device or spinner path in initViewData, and spinner positions index into
     * it.
     */
    private List<DeviceBean> mSpinnerData = new ArrayList<>();
    private FoodDeviceChoiceAdapter mFoodDeviceChoiceAdapter;
    @BindView(R.id.spinner_device)
    Spinner mDeviceSpinner;
    @BindView(R.id.error_image)
    ImageView error_image;
    @BindView(R.id.error_text)
    TextView error_text;
    @BindView(R.id.in_error)
    LinearLayout in_error;
    @BindView(R.id.fl_addfood)
    FrameLayout flAddFood;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.title_text)
    TextView title_text;
    /**
     * Read in onCreateView for the back arrow and in showResult to keep the chosen tab, so
     * setBackShow must be called before the view is created to affect the arrow.
     */
    private boolean isShowBack;
    /**
     * Device to preselect in the spinner; initViewData compares its device id with each spinner
     * entry, so it must be set before onCreateView.
     */
    private DeviceBean mReceiveDeviceBean;

    public void setBackShow(boolean isShowBack) {
        this.isShowBack = isShowBack;
    }

    public void setReceiveDeviceBean(DeviceBean deviceBean) {
        this.mReceiveDeviceBean = deviceBean;
    }

    /**
     * Tabs in display order, with the "全部" entry (key -1) always first. Its index matches both the
     * ViewPager page and numList. The device paths assign a new list rather than clearing this
     * one, so a holder of the old reference keeps the old tabs.
     */
    public static List<FridgeRoomInfo> mFridgeList = new ArrayList<>();
    private FidgeRoomAdapter adapter;
    /**
     * Selected tab index; it is reset to 0 whenever the device changes or the screen rebuilds, and
     * refreshFragment and showResult move the pager back to it.
     */
    public static int fridgeRoomIndex = 0;
    /**
     * One NewFoodsFragment per entry of mFridgeList, rebuilt together with the pager adapter in
     * initFragment.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Food count per tab, kept the same length as mFridgeList by initFragment; initCacheFood fills
     * it and refreshFragment zeroes it.
     */
    private List<Integer> numList = new ArrayList<>();
    /**
     * Chooses whether chart data reads every food for the MAC or the room -1 query.
     */
    public static boolean isUseNewFoodManager = true;
    /**
     * Device whose foods are shown; FoodFrom.getFridgeFromLvLian on it chooses between the
     * token-based food service and the body-based one in requestFoodInfo, deleteFood and
     * showResult.
     */
    public static DeviceBean mCurrentDeviceBean = new DeviceBean();
    public static String db_mac = "";
    /**
     * Read and cleared in showResult: when true, the refresh keeps the current tab instead of
     * jumping back to the first.
     */
    public static boolean isAdd = false;
    /**
     * Gates the full rebuild that the String RxBus actions trigger in initRxBus.
     */
    public static boolean isStartLogin = true;

    @BindView(R.id.lv_top)
    ListViewForScrollView lvTop;
    @BindView(R.id.gv_recipe)
    GridView gvRecipe;
    @BindView(R.id.ll_fresh)
    LinearLayout ll_fresh;
    @BindView(R.id.pc_fresh)
    PieChart mFreshChart;
    @BindView(R.id.pc_cate)
    PieChart mCateChart;
    @BindView(R.id.food_search_text)
    TextView food_search_text;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_recipe)
    LinearLayout llRecipe;
    @BindView(R.id.tv_cate)
    TextView tv_cate;
    @BindView(R.id.tv_freshindex)
    TextView tv_freshindex;
    @BindView(R.id.lv_top_add)
    LinearLayout llTopAdd;
    @BindView(R.id.spinner_arrow)
    ImageView spinner_arrow;
    private String deviceflag;
    /**
     * Latest food list from the server or the delete callback; its size is the whole for category
     * percentages, and its first names feed the recipe query when there is no top list.
     */
    List<FoodInfo> fridgeFoods = new ArrayList<>();
    //  新鲜度
    public List<FoodBean> listFoodBeanFresh = new ArrayList<>();
    /**
     * The four freshness buckets are refilled by initChartData; the fresh chart gives the fresh
     * bucket its own slice and merges the other three.
     */
    public List<FoodBean> listFoodBeanNormal = new ArrayList<>();
    public List<FoodBean> listFoodBeanFastOld = new ArrayList<>();
    public List<FoodBean> listFoodBeanOld = new ArrayList<>();
    FoodBean foodBean;
    /**
     * Midnight of today in milliseconds, set in initChartData; createTime holds one food's
     * production time while that food is bucketed.
     */
    long currentTime;
    long createTime;
    /**
     * Day-only pattern used to strip the time of day from the current moment.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    //  菜谱列表
    private List<CookBook> cookBookList = new ArrayList<>();
    //  cate
    List<FoodCatalogName> lvCateList = new ArrayList<>();
    /**
     * Filled by showCatelogbj; the charts here group by bjCateFoodList instead.
     */
    List<NewCatalogName> bjCateList = new ArrayList<>();
    /**
     * Foods grouped by catalog, one inner list per distinct catalog name, built by initCateChart
     * and read by the category chart; each inner list built there holds at least the food that
     * created the group.
     */
    List<List<FoodInfo>> bjCateFoodList = new ArrayList<>();
    /**
     * Home categories from getHomeCateSuccess; a non-empty map stops requestHomeCate from asking
     * again.
     */
    private HashMap<String, Object> cateMap = new HashMap<>();
    //top
    List<FoodInfo> topInfos = new ArrayList<>();
    //登录退出刷新
    private Subscription loginSubscription;
    /**
     * All three subscriptions are created in initRxBus and released in onDestroy, so the bus stops
     * calling into this fragment after it is destroyed.
     */
    private Subscription refreshSubscription;
    /**
     * Lets onResume ask the device helper to load server devices at most once per fragment
     * instance.
     */
    private boolean isLoadDevices = true;
    /**
     * True while a recipe request is in flight; see requestRecipes.
     */
    private boolean isLoadRecipes = false;
    private GroupFoodsPresenterImpl groupFoodsPresenter;

    //设备绑定状态
    private Subscription deviceSubscription;
    /**
     * Device id of the current device; food queries and FoodDao reads, counts and deletes all
     * filter on it.
     */
    public static String currentMac;
    /**
     * Compartment config of the current device when its main type is "3A"; uiHandler stores it and
     * addFridgeFood passes it to FoodSelectActivity.
     */
    public static DeviceFreezer deviceFreezerJson;
    // 舱室排序用的优先级
    public static Map<Integer, Integer> softMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            // Values are ranks, lower first. This map is used for a four-tab layout containing key
            // 5, so keys -1, 1, 2, 5 sort to -1, 1, 5, 2 through SoftByKey.
            put(-1, 1);  //  全部
            put(1, 2);
            put(2, 4);
            put(5, 3);

        }
    };
    /**
     * Ranks for a four-tab layout whose key 4 is named "下冷冻室"; keys -1, 1, 3, 4 keep ascending
     * order.
     */
    public static Map<Integer, Integer> soMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            put(-1, 1);  //  全部
            put(1, 2);
            put(3, 3);
            put(4, 4);

        }
    };
    /**
     * Ranks used when a tab is named "右冷冻室"; keys -1, 1, 2, 3 sort in ascending order.
     */
    public static Map<Integer, Integer> sorRightMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            put(-1, 1);  //  全部
            put(1, 2);
            put(2, 3);
            put(3, 4);

        }
    };

    /**
     * Ranks used when key 4 is named "变温室"; keys -1, 1, 2, 4 sort to -1, 1, 4, 2.
     */
    public static Map<Integer, Integer> softBMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            put(-1, 1);  //  全部
            put(1, 2);
            put(4, 3);
            put(2, 4);

        }
    };

    /**
     * Binds views, wires the back arrow and title, builds presenters and the device and tab data,
     * then subscribes to RxBus. The top, recipe and freshness blocks start hidden on both
     * branches; only the getFridgeFromLvLian branch asks for the top list, whose callbacks may
     * show them again. The group and delete bars stay hidden until showResult sees foods.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_food_manager, null);
        ButterKnife.bind(this, view);
        //返回键
        if (isShowBack) {
            iv_back.setVisibility(View.VISIBLE);
        } else {
            iv_back.setVisibility(View.GONE);
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick reports the click to the instrumentation agent before the real
                // action; the same call opens each click handler in this class.
                VdsAgent.onClick(this, v);
                getActivity().finish();
                isShowBack = false;
            }
        });
        title_text.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(getActivity(), ElectronicScaleMainActivity.class));
            }
        });
        currentMac = new GetDeviceInfo(mContext).getMacOneDevice();
        // initView must run before initFridgeData, because it sets mContext and creates the
        // presenters that the data paths call.
        initView(view);
        // 初始化数据
        initFridgeData();
        // 注册消息
        initRxBus();
        // This presenter serves the recipe-by-food queries made in showFoodTop.
        groupFoodsPresenter = new GroupFoodsPresenterImpl(this);
        groupFoodsPresenter.attachView(this);
        if (FoodFrom.getFridgeFromLvLian(mCurrentDeviceBean)) {
            ll_top.setVisibility(View.GONE);
            llRecipe.setVisibility(View.GONE);
            ll_fresh.setVisibility(View.GONE);
            getTopList();
        } else {
            ll_fresh.setVisibility(View.GONE);
            ll_top.setVisibility(View.GONE);
            llRecipe.setVisibility(View.GONE);
        }
        mGroupFoodsLayout.setVisibility(View.GONE);
        mDeleteFoodsLayout.setVisibility(View.GONE);
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        netCheck();
        MobEvent.onResume(getActivity());
        MobclickAgent.onPageStart("菜谱");
        MobclickAgent.onResume(getActivity());
        // Device loading runs only with network, a logged-in user and DeviceManagerFragment not
        // already loading; isLoadDevices is cleared first, so later resumes skip it.
        if (isLoadDevices && NetUtil.isNetworkOk(mContext) && UserUtils.isLogin(mContext)
                && !DeviceManagerFragment.isLoadDevices) {
            isLoadDevices = false;
            DeviceManagerHelper.getInstance().getServerDevcieAndInitSDKDevice(mContext);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobEvent.onPause(getActivity());
        MobclickAgent.onPageEnd("菜谱");
        MobclickAgent.onPause(getActivity());
    }

    /**
     * Re-running netCheck on visibility and hidden changes keeps the error panel in step with
     * network and login state when the tab is switched rather than resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        netCheck();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        netCheck();
    }

    /**
     * Each subscription is checked before unsubscribing, so a field that was never set is skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginSubscription != null && !loginSubscription.isUnsubscribed()) {
            loginSubscription.unsubscribe();
        }
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
        if (deviceSubscription != null && !deviceSubscription.isUnsubscribed()) {
            deviceSubscription.unsubscribe();
        }
    }

    @OnClick(R.id.fl_addfood)
    public void addFoodFromTop() {

    }

    @OnClick(R.id.food_search_text)
    public void searchFood() {
        Intent intent = new Intent();
        intent.setClass(mContext, SearchCookActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.tv_cate)
    public void menuFood() {
        Intent intent = new Intent();
        intent.setClass(mContext, CookCateActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * While either select-mode flag is set, the add button confirms the selection instead of
     * opening the add screen, and netCheck keeps the action bars hidden.
     */
    private boolean isDelete = false;
    private boolean isGroupFoods = false;

    /**
     * Enters group mode only when not already in it, swaps the add icon to the finish icon, and
     * switches the food pages into selection.
     */
    @OnClick(R.id.smart_foods_layout)
    public void groupFoods() {
        MobEventHelper.onEventWithoutPro(getActivity(), "SmartSetFoodClick");
        if (!isGroupFoods) { //  智能组菜
            isGroupFoods = true;
            mAddFoodImageView.setBackgroundResource(R.drawable.ic_finish_group_food);
            startSelectFoods();
        }
    }

    /**
     * Enters delete mode without checking the current flag, hides the group bar and shows the
     * delete icon on the add button.
     */
    @OnClick(R.id.delete_food_layout)
    public void deleteFoods() {
        MobEventHelper.onEvent(getActivity(), "UM_HOME_037");
        isDelete = true;//  删除食材
        mGroupFoodsLayout.setVisibility(View.GONE);
        mAddFoodImageView.setBackgroundResource(R.drawable.ic_food_delete);
        startSelectFoods();
        MobEventHelper.onEventWithoutPro(mContext,"DeleteFood");
    }

    //开始删除或智能组菜
    private void startSelectFoods() {
        // Hides the delete bar and shows cancel; the "select_food" event on DELETE_FOOD_TYPE
        // switches the food pages into selection.
        mDeleteFoodsLayout.setVisibility(View.GONE);
        mCancelText.setVisibility(View.VISIBLE);
        RxBus.getDefault().send(new BaseEvent(BaseEvent.DELETE_FOOD_TYPE, "select_food"));
    }

    /**
     * Leaves select mode, drops every selection, and sends "cancel_delete" so the pages clear
     * their checks as well.
     */
    @OnClick(R.id.food_cancel_text)
    public void cancelSelect() {
        stopSelectFoods();
        selectList.clear();
        selectFoodIds.clear();

        RxBus.getDefault().send(new BaseEvent(BaseEvent.DELETE_FOOD_TYPE, "cancel_delete"));
    }

    //停止删除或智能组菜
    private void stopSelectFoods() {
        // Clears one flag per call, group mode first; both bars return, and the count text becomes
        // INVISIBLE so it keeps its space.
        if (isGroupFoods) {
            isGroupFoods = false;
        } else if (isDelete) {
            isDelete = false;
        }
        mDeleteFoodsLayout.setVisibility(View.VISIBLE);
        mGroupFoodsLayout.setVisibility(View.VISIBLE);
        mCancelText.setVisibility(View.GONE);
        mSeleteFoodNumText.setVisibility(View.INVISIBLE);
        mAddFoodImageView.setBackgroundResource(R.drawable.ic_add_food);
    }

    //删除食材
    private void confirmDeleteFood() {
        // An empty selection only shows a toast; otherwise the confirmation dialog decides.
        if (selectList.size() <= 0) {
            ToastUtils.show(getContext(), "请选择要删除的食材", Toast.LENGTH_SHORT);
        } else {
            showDialog("确定要删除食材吗？");
        }
    }

    /**
     * Opens the login screen when the network is up; otherwise shows the no-network text.
     */
    @OnClick(2131757084)
    public void notLogin() {
        if (NetUtil.isNetworkOk(mContext)) {
            UIswitch.single(mContext, LoginMainActivity.class);
        } else {
            Toasts.show(mContext, getString(R.string.non_wifi));
        }
    }

    //选中编辑并智能组菜
    private void confirmGroupFood() {
        if (selectList.size() <= 0) {
            ToastUtils.show(getContext(), "请选择要组菜的食材", Toast.LENGTH_SHORT);
        } else {
            String foodName = "";
            String foodId = "";
            // Joins names and ids with single spaces and no trailing space: egg (id 11) and tomato
            // (id 12) give "egg tomato" and "11 12".
            for (int i = 0; i < selectList.size(); i++) {
                foodName = foodName + selectList.get(i).getName();
                foodId = foodId + selectList.get(i).getFoodId();
                if (i != selectList.size() - 1) {
                    foodName += " ";//  空格分隔
                    foodId += " ";
                }
            }
            Map<String, String> map = new HashMap<>();
            map.put("foodNames", foodName);
            map.put("foodIDs", foodId);
            MobEventHelper.onEventMap(mContext, "SmartSetFoodConfirom", map);
            // The reset and the cancel event run before the activity starts so the pages leave
            // selection; the names survive in local strings, since restGroupFood clears
            // selectList.
            restGroupFood();
            RxBus.getDefault().send(new BaseEvent(BaseEvent.DELETE_FOOD_TYPE, "cancel_delete"));
            Intent intent = new Intent(getActivity(), GroupFoodsActivity.class);
            intent.putExtra("FoodNames", foodName);
            startActivity(intent);
        }
    }

    /**
     * Same reset as cancelSelect but without the event; the caller sends it.
     */
    private void restGroupFood() {
        stopSelectFoods();
        selectList.clear();
        selectFoodIds.clear();
    }

    /**
     * The add button has three roles: confirm a delete, confirm a grouping, or open
     * FoodSelectActivity. Without network none of them runs, and outside select mode a logged-out
     * user gets no response.
     */
    @OnClick(R.id.foodmanage_addfood)
    public void addFridgeFood() {
        // 连网状态下
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            ToastUtils.show(mContext, "请检查网络", Toast.LENGTH_SHORT);
        } else {
            if (isDelete) {
                confirmDeleteFood();
            } else if (isGroupFoods) {
                confirmGroupFood();
            } else {
                if (UserUtils.isLogin(mContext)) {
                    MobEventHelper.onEventWithoutPro(getActivity(), "AddFood");
                    ClickEffectiveUtils.onEvent(getActivity(), "1000001000");
                    Intent intent = new Intent(getActivity(), FoodSelectActivity.class);
                    Bundle bundle = new Bundle();
                    // For main type "3A" the compartment config also goes along; it is only set
                    // once uiHandler has received the config for such a device.
                    if ("3A".equals(mCurrentDeviceBean.getMainType())) {
                        bundle.putParcelable("deviceiceBarBean", deviceFreezerJson);
                    }
                    bundle.putParcelable("deviceBean", mCurrentDeviceBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Confirming sends "delete_food" to the pages and leaves select mode before deleteFood runs;
     * stopSelectFoods does not touch selectList, so deleteFood still sees the chosen foods. The
     * cancel handler only reports the click.
     */
    public void showDialog(String message) {
        Dialog dialog = DialogHelper.getBaseDialogWithText(getActivity(), message, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                RxBus.getDefault().send(new BaseEvent(BaseEvent.DELETE_FOOD_TYPE, "delete_food"));
                stopSelectFoods();
                deleteFood();
            }
        }, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        if (dialog instanceof Dialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
    }

    /**
     * Sets mContext from the hosting activity, which later steps rely on, and attaches this
     * fragment as the view of all three presenters.
     */
    private void initView(View view) {
        mContext = getActivity();
        // 初始化header
        initListener();
        mTitleTextView.setText(getString(R.string.main_menu1));

        mNavBack.setVisibility(View.INVISIBLE);
        mPresenter = new FoodManagePresenter(mContext, this);
        mPresenter.attachView(this);
        mFoodAddFridgeFoodPresenterImpl = new FoodAddFridgeFoodPresenterImpl(this);
        mFoodAddFridgeFoodPresenterImpl.attachView(this);
        mFoodReceipesPresenter = new FoodRecipesPresenter(this, mContext);
        mFoodReceipesPresenter.attachView(this);
    }


    private void initFridgeData() {
        initViewData();
    }

    /**
     * Rebuilds the screen from the device list. With zero or one device the spinner row hides and
     * the tabs are built at once; with more, the spinner's selection callback builds them. A
     * device given through setReceiveDeviceBean is matched by id and selected in the spinner.
     */
    private void initViewData() {
        // initFragment here uses whatever mFridgeList holds now; the device path below builds the
        // list again and calls initFragment once more.
        fragmentList.clear();
        initFragment();//  初始化列表
        mSpinnerData = DeviceDaoUtils.getDeviceListInfoFilter(UserLoginConstant.getRealName());
        if (mSpinnerData != null) {
            mFoodDeviceChoiceAdapter = new FoodDeviceChoiceAdapter(getActivity(), mSpinnerData);
            mDeviceSpinner.setAdapter(mFoodDeviceChoiceAdapter);
            if (mSpinnerData.size() == 1 || mSpinnerData.size() == 0) {//如果只有一个设备就隐藏
                mDeviceChoiceLayout.setVisibility(View.GONE);
                if (mSpinnerData.size() == 1) {
                    requestOnlyDevice();
                } else if (mSpinnerData.size() == 0) {
                    requestNoDevice();
                }
            } else {
                mDeviceChoiceLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mDeviceSpinner.setVisibility(View.GONE);
            spinner_arrow.setVisibility(View.GONE);
        }
        if (mSpinnerData != null) {
            for (int i = 0; i < mSpinnerData.size(); i++) {
                if (mReceiveDeviceBean != null) {
                    // With a received device the row becomes INVISIBLE for any non-empty spinner
                    // list, whether or not an id matches.
                    mDeviceChoiceLayout.setVisibility(View.INVISIBLE);
                    //判断设备是否一致 ，一致则让Spinner选中
                    if (mReceiveDeviceBean.getDeviceId().equals(mSpinnerData.get(i).getDeviceId())) {
                        // Resets the pages' cabin to -1, the "全部" key, before selecting the
                        // matching position.
                        NewFoodsFragment.setCabin(-1);
                        mDeviceSpinner.setSelection(i, true);
                        break;
                    }
                }

            }
        }
        //添加Item点击监听
        mDeviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Each selection resets tab index, cabin and page position to the "全部" tab and makes
            // the chosen entry the current device and MAC. "3A" devices wait for uiHandler to
            // build the tabs; the others build them here from getFridgeRoom and load foods through
            // requestFoodInfo.
            @Override
            @Instrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemSelected(this, parent, view, position, id);
                fridgeRoomIndex = 0;
                cabin = -1;
                NewFoodsFragment.setPostion(0);
                //      获取选择的设备类型，如果是3A重新请求获取Icebar请求
                //          如果不是，更新全局mac和设备信息
                List<DeviceBean> mSpinnerData1 = DeviceDaoUtils.getDeviceListInfoFilter(UserLoginConstant.getRealName());
                if ("3A".equals(mSpinnerData1.get(position).getMainType())) {
                    currentMac = mSpinnerData.get(position).getDeviceId();
                    mCurrentDeviceBean = mSpinnerData.get(position);
                    doIcebarRequest(mSpinnerData.get(position));
                    deviceflag = "3A";
                } else {
                    currentMac = mSpinnerData.get(position).getDeviceId();
                    mCurrentDeviceBean = mSpinnerData.get(position);
                    if (FoodFrom.getFridgeFromLvLian(mCurrentDeviceBean)) {
                        mFridgeHorizontalView.setVisibility(View.VISIBLE);
                    } else {
                        mFridgeHorizontalView.setVisibility(View.GONE);
                    }
                    // A new list object, not a cleared one; tabs follow the fixed "全部" entry with
                    // key -1 in ascending key order from sortMapByKey.
                    mFridgeList = new ArrayList<>();
                    mHeadLinearLayout.setVisibility(View.VISIBLE);
                    Map<Integer, String> mFreezerMap = sortMapByKey(new GetDeviceInfo(mContext).getFridgeRoom(mCurrentDeviceBean));
                    FridgeRoomInfo roomInfo = new FridgeRoomInfo(-1, "全部", false, true, true);
                    mFridgeList.add(roomInfo);
                    for (Integer key : mFreezerMap.keySet()) {
                        FridgeRoomInfo fridgeRoomInfo = new FridgeRoomInfo(key, mFreezerMap.get(key), false, false, false);
                        mFridgeList.add(fridgeRoomInfo);
                    }
                    // Only four-tab layouts are reordered. The scan stops at the first tab that
                    // picks a rule: key 5, key 4 named "下冷冻室", key 4 named "变温室", or any tab named
                    // "右冷冻室". For keys -1, 1, 2, 5 the key 5 rule gives -1, 1, 5, 2.
                    if (mFridgeList != null && mFridgeList.size() == 4) {
                        // 对舱室进行排序
                        for (int i = 0; i < mFridgeList.size(); i++)
                        {
                            if (mFridgeList.get(i).getKey() == 5) {
                                Collections.sort(mFridgeList, new SoftByKey());
                                break;
                            } else if (mFridgeList.get(i).getKey() == 4 && mFridgeList.get(i).getValue().equals("下冷冻室")) {
                                Collections.sort(mFridgeList, new SoftKey());
                                break;
                            } else if (mFridgeList.get(i).getKey() == 4 && mFridgeList.get(i).getValue().equals("变温室")) {
                                Collections.sort(mFridgeList, new SoftBKey());
                                break;
                            } else if (mFridgeList.get(i).getValue().equals("右冷冻室")) {
                                Collections.sort(mFridgeList, new SoftRightKey());
                                break;
                            }
                        }
                    }
                    adapter = new FidgeRoomAdapter(getActivity(), mFridgeList);
                    mFridgeRoomGridview.setAdapter(adapter);
                    // When 90 dp per tab is wider than the screen, each tab gets 120 dp; otherwise
                    // the grid fills the screen. If 90 dp is 270 px on a 1080 px screen, four tabs
                    // (1080) just fill it and five (1350) get 5 × 360 = 1800 px to scroll.
                    int width = UnitUtils.dip2px(mContext, 90) * mFridgeList.size() > ScreenUtils.getScreenWidth(mContext) ? UnitUtils.dip2px(mContext, 120) * mFridgeList.size() : ScreenUtils.getScreenWidth(mContext);
                    GridViewLayout.size(mFridgeRoomGridview, width, mFridgeList.size(), adapter);
                    adapter.notifyDataSetChanged();
                    // Pages are rebuilt after the tab list so the pager has one page per tab;
                    // foods are requested only after that.
                    initFragment();
                    requestFoodInfo();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A tap tells NewFoodsFragment which cabin key and position to show, moves the pager and
        // redraws the highlight; the index is kept for refreshFragment and showResult.
        mFridgeRoomGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NewFoodsFragment.setCabin(mFridgeList.get(position).getKey());
                NewFoodsFragment.setPostion(position);
                mViewPager.setCurrentItem(position);
                clearChoose();
                setChoose(position);
                fridgeRoomIndex = position;
            }
        });
    }

    /**
     * With no bound device, a DeviceBean of main type "01" is built from the MAC GetDeviceInfo
     * returns, so the tab and food paths still have a device. Unlike the other paths, no four-tab
     * reordering runs here.
     */
    private void requestNoDevice() {
        fridgeRoomIndex = 0;
        currentMac = new GetDeviceInfo(getActivity()).getMacOneDevice();
        mCurrentDeviceBean = new DeviceBean();
        mCurrentDeviceBean.setMainType("01");
        mCurrentDeviceBean.setDeviceId(currentMac);
        mFridgeList = new ArrayList<>();
        mHeadLinearLayout.setVisibility(View.VISIBLE);
        // 手动加个 全部选项
        Map<Integer, String> mFreezerMap = sortMapByKey(new GetDeviceInfo(mContext).getFridgeRoom(mCurrentDeviceBean));
        FridgeRoomInfo roomInfo = new FridgeRoomInfo(-1, "全部", false, true, true);
        mFridgeList.add(roomInfo);
        for (Integer key : mFreezerMap.keySet()) {
            FridgeRoomInfo fridgeRoomInfo = new FridgeRoomInfo(key, mFreezerMap.get(key), false, false, false);
            mFridgeList.add(fridgeRoomInfo);
        }
        adapter = new FidgeRoomAdapter(getActivity(), mFridgeList);
        mFridgeRoomGridview.setAdapter(adapter);
        int width = UnitUtils.dip2px(mContext, 90) * mFridgeList.size() > ScreenUtils.getScreenWidth(mContext) ? UnitUtils.dip2px(mContext, 120) * mFridgeList.size() : ScreenUtils.getScreenWidth(mContext);
        GridViewLayout.size(mFridgeRoomGridview, width, mFridgeList.size(), adapter);
        adapter.notifyDataSetChanged();
        initFragment();
        // refreshFragment runs after initFragment, so numList already has one slot per tab when it
        // is zeroed and the first tab is highlighted.
        refreshFragment();
        requestFoodInfo();
    }

    /**
     * Three subscriptions: String actions (login success or DEVICE_BIND_STATUS_CHANGE) rebuild
     * everything, the food-manager BaseEvent REFRESH_TYPE only re-requests foods, and base
     * BaseEvent types 5, 8 and 14 rebuild the device data. Each full rebuild resets the tab index
     * to 0 first.
     */
    private void initRxBus() {
        loginSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String action) {
                        if (action == "Login Success" || action == DEVICE_BIND_STATUS_CHANGE) {
                            if (isStartLogin) {
                                fridgeRoomIndex = 0;
                                initViewData();
                            }
                        }
                    }
                });
        refreshSubscription = RxBus.getDefault().toObservable(BaseEvent.class)
                .subscribe(new Action1<BaseEvent>() {
                    @Override
                    public void call(BaseEvent event) {
                        if (event.getType() == BaseEvent.REFRESH_TYPE) {
                            requestFoodInfo();
                        }
                    }
                });
        deviceSubscription = RxBus.getDefault().toObservable(com.galdarix.uhome.appliance.newVersion.base.BaseEvent.class)
                .subscribe(new Action1<com.galdarix.uhome.appliance.newVersion.base.BaseEvent>() {
                    @Override
                    public void call(com.galdarix.uhome.appliance.newVersion.base.BaseEvent event) {
                        if (event.getType() != 0) {
                            if (event.getType() == 5 || event.getType() == 8 || event.getType() == 14) {
                                fridgeRoomIndex = 0;
                                initFridgeData();
                            }
                        }
                    }
                });
    }

    /**
     * Sets the search and category click listeners and the pull-to-refresh handlers.
     */
    private void initListener() {
        food_search_text.setOnClickListener(searchFoodClickListener);
        tv_cate.setOnClickListener(cookCateClickListener);
        //设置下拉刷新、上拉加载的监听
        pull_to_refresh.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                netCheck();
                initViewData();
                // The header indicator closes after a fixed 2000 ms, not when the requests started
                // by initViewData finish.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pull_to_refresh.onHeaderRefreshComplete();
                    }
                }, 2000);
            }
        });
        pull_to_refresh.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // A footer pull has nothing to load, so the indicator closes on the next pass of
                // the message loop.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pull_to_refresh.onFooterRefreshComplete();
                    }
                }, 0);
            }
        });
        pull_to_refresh.setFooter(true);
    }

    /**
     * Logs the search click before opening SearchCookActivity.
     */
    private View.OnClickListener searchFoodClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            MobEventHelper.onEventWithoutPro(mContext, "MenuSearchClick");
            Intent intent = new Intent();
            intent.setClass(mContext, SearchCookActivity.class);
            mContext.startActivity(intent);
        }
    };
    /**
     * Logs the category click under two analytics keys, then opens CookCateActivity.
     */
    private View.OnClickListener cookCateClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            MobEventHelper.onEventWithoutPro(mContext, "MenuCategory");
            ClickEffectiveUtils.onEvent(mContext, "1001002002");
            Intent intent = new Intent();
            intent.setClass(mContext, CookCateActivity.class);
            mContext.startActivity(intent);
        }
    };

    /**
     * Marks every tab as not yet loaded, zeroes the counts, and returns the pager and highlight to
     * fridgeRoomIndex.
     */
    public void refreshFragment() {
        LogUtil.d(TAG, "refreshFragment():刷新fragment");
        for (int i = 0; i < mFridgeList.size(); i++) {
            mFridgeList.get(i).setInit(false);
        }
        for (int i = 0; i < numList.size(); i++) {
            if (numList.size() > 0 && numList != null) {
                numList.set(i, 0);
            }
        }
        mViewPager.setCurrentItem(fridgeRoomIndex);
        clearChoose();
        setChoose(fridgeRoomIndex);
    }

    //  各舱室食材数量
    public void initCacheFood() {
        // Counts come from FoodDao per tab key and current MAC, so this must run after the
        // database is rewritten; numList must already be as long as mFridgeList, which
        // initFragment ensures.
        if (mFridgeList.size() > 0 && mFridgeList != null) {
            for (int i = 0; i < mFridgeList.size(); i++) {
                int size = FoodDao.getFoodCount(mFridgeList.get(i).getKey(), currentMac);
                if (numList.size() > 0 && numList != null) {
                    numList.set(i, size);
                }
            }
        }
    }

    //网络请求食材信息 fridgeFood
    private void requestFoodInfo() {
        // 获取菜谱数据
        requestRecipes();
        // Recipes are requested first and need no login; foods need both network and login.
        // REFRESH_START_TYPE goes out to the pages before either food request starts.
        if (NetUtil.isNetworkOk(mContext) && UserUtils.isLogin(mContext)) {
            RxBus.getDefault().send(new BaseEvent(BaseEvent.REFRESH_START_TYPE));
            LogUtil.d(TAG, "request()");
            // getFridgeFromLvLian devices use the token-based food list for the current cabin; the
            // others post a body built from the device model and user id, and nothing is sent when
            // the model is null or empty.
            if (FoodFrom.getFridgeFromLvLian(mCurrentDeviceBean)) {
                LogUtil.d(TAG, "getFoodList()");
                getFoodList();
            } else {
                LogUtil.d(TAG, " bj getFridgeFood");
                DeviceBean deviceBean = mCurrentDeviceBean;
                if (deviceBean != null && deviceBean.getModel() != null && !"".equals(deviceBean.getModel())) {
                    GetFridgeFoodBody getFridgeFoodBody = new GetFridgeFoodBody(deviceBean.getModel(), UserLoginConstant.getNew_userid(), 1, 1000);
                    mPresenter.getFridgeFood(HttpConstant.URL_BEIJING_FOOD, BJServerBodyUtils.getBjDataBody(getFridgeFoodBody, false));
                }
            }
        }
    }

    // Icebar图标请求 并处理
    void doIcebarRequest(DeviceBean deviceBean3) {
        // Asks DeviceManagerHelper for the device config; the answer reaches uiHandler, so the
        // tabs for this device are built later on the handler's thread.
        if (deviceBean3 != null) {
            DeviceManagerHelper.getInstance().getDeviceConfigJson(getActivity(), deviceBean3, uiHandler);
        }
    }

    /**
     * Only message 119 is acted on: it stores the config in deviceFreezerJson, builds tabs from
     * getIceBarRoom with "全部" first, and loads foods. No four-tab reordering runs here, and
     * getFoodList is called directly, so this path makes no recipe request and no login check.
     */
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 119:
                    Log.e(TAG, "handleMessage: 获取icebar_json功能成功");
                    deviceFreezerJson = (DeviceFreezer) msg.obj;
                    mFridgeList = new ArrayList<>();
                    Map<Integer, String> mFreezerMap = sortMapByKey(new GetDeviceInfo(mContext).getIceBarRoom(deviceFreezerJson));
                    FridgeRoomInfo roomInfo = new FridgeRoomInfo(-1, "全部", false, true, true);
                    mFridgeList.add(roomInfo);
                    // 获取温度名称
                    for (Integer key : mFreezerMap.keySet()) {
                        FridgeRoomInfo fridgeRoomInfo = new FridgeRoomInfo(key, mFreezerMap.get(key), false, false, false);
                        mFridgeList.add(fridgeRoomInfo);
                    }
                    // initFragment runs before the adapter is set, so pages and tabs come from the
                    // same new list.
                    initFragment();
                    mFridgeHorizontalView.setVisibility(View.VISIBLE);
                    mHeadLinearLayout.setVisibility(View.VISIBLE);
                    adapter = new FidgeRoomAdapter(getActivity(), mFridgeList);
                    mFridgeRoomGridview.setAdapter(adapter);
                    int width = UnitUtils.dip2px(mContext, 90) * mFridgeList.size() > ScreenUtils.getScreenWidth(mContext) ? UnitUtils.dip2px(mContext, 120) * mFridgeList.size() : ScreenUtils.getScreenWidth(mContext);
                    GridViewLayout.size(mFridgeRoomGridview, width, mFridgeList.size(), adapter);
                    adapter.notifyDataSetChanged();
                    getFoodList();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Requests the recipe list only once until it arrives or fails. showAllCookBook and
     * showCookFailure clear isLoadRecipes, and a non-empty list stops further requests.
     */
    private void requestRecipes() {
        if (NetUtil.isNetworkOk(mContext) && (cookBookList == null || cookBookList.size() <= 0) && !isLoadRecipes) {
            isLoadRecipes = true;
            BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new AllCookBookBody(2, 1, 10), true);
            mFoodReceipesPresenter.getAllCookBook("http://recipehost.example:8888/CookbookResourcePlatform-api/v1/cookbook/", bjDataBody);
        }
    }

    private void requestHomeCate() {
        if (NetUtil.isNetworkOk(mContext) && cateMap.size() <= 0) {
            String fridgeId = "";
            DeviceBean deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
            if (deviceBean != null) {
                fridgeId = deviceBean.getFridge_id();
                LogUtil.d(TAG, "fridgeId=" + fridgeId);
            }
            BjDataBody bjDataBody;
            if (fridgeId != null && !fridgeId.equals("")) {
                CateDataBody cateToBody = new CateDataBody(fridgeId, UserLoginConstant.getNew_userid());
                bjDataBody = BJServerBodyUtils.getBjDataBody(cateToBody, true);
            } else {
                CateDataBody cateToBody = new CateDataBody("", UserLoginConstant.getNew_userid());
                bjDataBody = BJServerBodyUtils.getBjDataBody(cateToBody, true);
            }
            mFoodReceipesPresenter.getHomeCate("http://recipehost.example:8888/CookbookResourcePlatform-api/v1/cookbook/", bjDataBody);
        }
    }

    // 网络状态检查
    private void netCheck() {
        // Three states. Online and logged in shows the pager and add button and keeps the action
        // bars hidden in select mode. Logged out shows the login image and hides the pager, the
        // add button and the three info blocks. Offline shows the no-network image and hides the
        // pager and add button. The error texts are set but stay GONE.
        if (NetUtil.isNetworkOk(mContext)) {
            if (UserUtils.isLogin(mContext)) {
                in_error.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
                flAddFood.setVisibility(View.VISIBLE);
                Log.e(TAG,"isDelete="+isDelete+",isGroupFoods="+isGroupFoods);
                if(isDelete || isGroupFoods){
                    mGroupFoodsLayout.setVisibility(View.GONE);
                    mDeleteFoodsLayout.setVisibility(View.GONE);
                }
            } else {  //未登录
                error_image.setBackgroundResource(R.drawable.no_food_login);
                error_text.setVisibility(View.GONE);
                error_text.setText("没有登录");
                in_error.setVisibility(View.VISIBLE);
                flAddFood.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_fresh.setVisibility(View.GONE);
                ll_top.setVisibility(View.GONE);
                llRecipe.setVisibility(View.GONE);
            }
        } else {   // 没有连接上网络
            error_image.setBackgroundResource(R.drawable.nowork_food);
            error_text.setVisibility(View.GONE);
            error_text.setText("没有连接到网络");
            in_error.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            flAddFood.setVisibility(View.GONE);
        }
    }


    // 初始化厨房名 data
    private void initFridgeRoom() {
        mFridgeList.clear();
        if (FoodFrom.getFridgeFromLvLian(mCurrentDeviceBean)) {
            FridgeRoomInfo roomInfo;
            mHeadLinearLayout.setVisibility(View.VISIBLE);
            if ("3A".equals(mCurrentDeviceBean.getMainType())) {
                currentMac = mCurrentDeviceBean.getDeviceId();
                doIcebarRequest(mCurrentDeviceBean);
                deviceflag = "3A";
            } else {
                Map<Integer, String> mFreezerMap = sortMapByKey(new GetDeviceInfo(mContext).getFridgeRoom(mCurrentDeviceBean));
                roomInfo = new FridgeRoomInfo(-1, "全部", false, true, true);
                mFridgeList.add(roomInfo);
                for (Integer key : mFreezerMap.keySet()) {
                    FridgeRoomInfo fridgeRoomInfo = new FridgeRoomInfo(key, mFreezerMap.get(key), false, false, false);
                    mFridgeList.add(fridgeRoomInfo);
                }
                if (mFridgeList != null && mFridgeList.size() == 4) {
                    // 对舱室进行排序
                    for (int i = 0; i < mFridgeList.size(); i++)
                    {
                        if (mFridgeList.get(i).getKey() == 5) {
                            Collections.sort(mFridgeList, new SoftByKey());
                            break;
                        } else if (mFridgeList.get(i).getKey() == 4 && mFridgeList.get(i).getValue().equals("下冷冻室")) {
                            Collections.sort(mFridgeList, new SoftKey());
                            break;
                        } else if (mFridgeList.get(i).getKey() == 4 && mFridgeList.get(i).getValue().equals("变温室")) {
                            Collections.sort(mFridgeList, new SoftBKey());
                            break;
                        } else if (mFridgeList.get(i).getValue().equals("右冷冻室")) {
                            Collections.sort(mFridgeList, new SoftRightKey());
                            break;
                        }
                    }
                }
            }
        } else {
            mHeadLinearLayout.setVisibility(View.GONE);
            // 手动加个 全部选项
            FridgeRoomInfo roomInfo;
            roomInfo = new FridgeRoomInfo(-1, "全部", false, true, true);
            mFridgeList.add(roomInfo);
        }
    }

    private void initFridgeRoomView() {
        adapter = new FidgeRoomAdapter(getActivity(), mFridgeList);
        mFridgeRoomGridview.setAdapter(adapter);
        int width = UnitUtils.dip2px(mContext, 90) * mFridgeList.size() > ScreenUtils.getScreenWidth(mContext) ? UnitUtils.dip2px(mContext, 120) * mFridgeList.size() : ScreenUtils.getScreenWidth(mContext);
        GridViewLayout.size(mFridgeRoomGridview, width, mFridgeList.size(), adapter);
        mFridgeRoomGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NewFoodsFragment.setCabin(mFridgeList.get(position).getKey());
                NewFoodsFragment.setPostion(position);
                mViewPager.setCurrentItem(position);
                clearChoose();
                setChoose(position);
                fridgeRoomIndex = position;
            }
        });
    }

    /**
     * Creates one NewFoodsFragment per tab, with its cabin key as a string under "roomCabin" and
     * its index under "position", and installs a new pager adapter. An exception while building
     * the adapter is caught and ignored. Afterwards the highlight is cleared and numList is reset
     * to one zero per tab.
     */
    private void initFragment() {
        LogUtil.d(TAG, "initFragment()");
        fragmentList.clear();
        for (int i = 0; i < mFridgeList.size(); i++) {
            NewFoodsFragment fragment = new NewFoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("roomCabin", mFridgeList.get(i).getKey() + "");
            LogUtil.d(TAG, "initFragment() 舱室id:" + mFridgeList.get(i).getKey() + "--position :" + i);
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        if (getChildFragmentManager() != null) {
            try {
                FoodFragmentPagerAdapter foodFragmentPagerAdapter = new FoodFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
                mViewPager.setAdapter(foodFragmentPagerAdapter);
            } catch (Exception e) {
            }
        }
        clearChoose();
        numList.clear();
        for (int i = 0; i < mFridgeList.size(); i++) {
            numList.add(0);
        }
    }

    /**
     * Clears both the highlight and the hidden divider on every tab; setChoose then marks one tab.
     */
    private void clearChoose() {
        for (int i = 0; i < mFridgeList.size(); i++) {
            mFridgeList.get(i).setChoose(false);
            mFridgeList.get(i).setLineGone(false);
        }
    }

    /**
     * Marks the tab and hides its divider and the divider of the tab to its left, so no line
     * borders the selected tab; position must lie inside mFridgeList.
     */
    private void setChoose(int position) {
        mFridgeList.get(position).setChoose(true);
        mFridgeList.get(position).setLineGone(true);
        if (position != 0) {
            mFridgeList.get(position - 1).setLineGone(true);
        }
        if (position != 0) {
            mFridgeList.get(position - 1).setLineGone(true);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the map into a TreeMap so iteration runs in ascending key order: {5:"a", 1:"b"}
     * iterates 1 and then 5. A null or empty map gives null, not an empty map.
     */
    public static Map<Integer, String> sortMapByKey(Map<Integer, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        Map<Integer, String> sortMap = new TreeMap<Integer, String>();
        sortMap.putAll(map);
        return sortMap;
    }

    /**
     * Writes the static index, so every instance sees the change.
     */
    public void setFridgeRoomIndex(int fridgeRoomIndex) {
        NewFoodManagerFragment.fridgeRoomIndex = fridgeRoomIndex;
    }

    @Override
    public void onFailure(Throwable e) {
    }

    @Override
    public void getNutritionIndex(List<NutritionIndex> indices) {
    }

    //执行删除食材
    private void deleteFood() {
        // getFridgeFromLvLian devices send the selected FoodInfo list with token and MAC. The
        // others send the ids joined by commas, with ids 11 and 12 giving "11,12" once the
        // trailing comma is removed. An empty fridge id returns before both the request and the
        // analytics event.
        if (FoodFrom.getFridgeFromLvLian(NewFoodManagerFragment.mCurrentDeviceBean)) {
            mPresenter.delete_Food("http://foodhost.example:8100/service/", UserLoginConstant.getFoodManageToken(), currentMac, selectList);
        } else {
            StringBuffer lsz = new StringBuffer();
            for (int i = 0; i < selectList.size(); i++) {
                lsz.append(selectList.get(i).getFoodId());
                lsz.append(",");
            }
            if (lsz.length() > 0)
                lsz.deleteCharAt(lsz.length() - 1);
            DeviceBean deviceBean = mCurrentDeviceBean;
            if (deviceBean != null && "".equals(deviceBean.getFridge_id()))
                return;
            DeleteFoodBody deleteFoodBody = new DeleteFoodBody(deviceBean.getFridge_id(), UserLoginConstant.getNew_userid(), lsz.toString());
            mPresenter.deleteFridgeFood(HttpConstant.URL_BEIJING_FOOD, BJServerBodyUtils.getBjDataBody(deleteFoodBody, false));
        }
        // Analytics record names, ids and shelf lives as they were when the request was sent;
        // foodType follows FoodFrom.getFromLvLian(), which takes no device, not the device check
        // used above.
        if (selectList != null && selectList.size() > 0) {
            List<String> nameList = new ArrayList<>();
            List<String> idList = new ArrayList<>();
            List<String> shelfLifeList = new ArrayList<>();
            for (FoodInfo food : selectList) {
                nameList.add(food.getName());
                idList.add(food.getFoodId());
                shelfLifeList.add(food.getShelfLife() + "");
            }
            Map map = new HashMap<>();
            map.put("foodsName", nameList.toString());
            map.put("foodsID", idList.toString());
            map.put("foodsShelfLifeArr", shelfLifeList);
            if(FoodFrom.getFromLvLian()){
                map.put("foodType", "优越");
            }else{
                map.put("foodType", "北京");
            }
            MobEventHelper.onEventMap(mContext, "DeleteFoodSuccess", map);
        }
    }

    //处理删除食材
    private void updateFoodDB() {
        // Called from both delete success callbacks: removes each selected food from FoodDao by
        // id, location and MAC, clears the selection, then recounts each tab. For devices outside
        // getFridgeFromLvLian, an empty database hides the group and delete bars.
        String currentMac = NewFoodManagerFragment.currentMac;
        for (int i = 0; i < selectList.size(); i++) {
            FoodDao.deletData(selectList.get(i).getFoodId(), selectList.get(i).getLocation(), currentMac);
        }
        selectList.clear();
        selectFoodIds.clear();
        initCacheFood();        //  更新各舱室食材数量
        List<FoodInfo> allData = FoodDao.getAllFood(NewFoodManagerFragment.currentMac);
        if (!FoodFrom.getFridgeFromLvLian(mCurrentDeviceBean)) { //  如果北京设备
            Log.e(TAG, "cate from bj");
            if (allData == null || allData.size() == 0) { //  本地数据库没有数据，隐藏相关布局
                mGroupFoodsLayout.setVisibility(View.GONE);
                mDeleteFoodsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Delete success for getFridgeFromLvLian devices, carrying the remaining foods. updateFoodDB
     * runs first because initChartData reads FoodDao. With foods left both charts are rebuilt;
     * with none the fresh block and bars hide and the top list is requested again.
     */
    @Override
    public void getorDelete(List<FoodInfo> info) {
        ToastUtils.show(getContext(), "删除食材成功", Toast.LENGTH_SHORT);
        updateFoodDB();
        fridgeFoods = info;
        Log.e(TAG,"cate getorDelete size="+info.size());
        if (info.size() != 0) {
            initChartData();
            pieChartConfiguration(mFreshChart, "fresh");
            initCateChart("lv", info);
            pieChartConfiguration(mCateChart, "cate");
        } else {
            ll_fresh.setVisibility(View.GONE);
            getTopList();
            mGroupFoodsLayout.setVisibility(View.GONE);
            mDeleteFoodsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Delete success for the other devices; no chart is rebuilt on this path.
     */
    @Override
    public void deleteFridgeFood() {
        ToastUtils.show(getContext(), "删除食材成功", Toast.LENGTH_SHORT);
        updateFoodDB();
    }

    /**
     * Foods chosen in select mode, in the order picked; selectFoodIds holds their ids. Both are
     * cleared on cancel, after grouping and after a confirmed delete.
     */
    private List<FoodInfo> selectList = new ArrayList<>();
    private List<String> selectFoodIds = new ArrayList<>();
    /**
     * Compartment key sent with getFoodList; -1 is the "全部" key, and spinner selection resets it
     * to -1.
     */
    private int cabin = -1;

    /**
     * 选中食材
     *
     * @param foodInfo
     */
    @Override
    public void addSelectFood(FoodInfo foodInfo) {
        selectList.add(foodInfo);
        selectFoodIds.add(foodInfo.getFoodId());
        showSelectCount();
    }

    /**
     * Fills the count format string with the current size; at zero the text becomes INVISIBLE so
     * the layout does not shift.
     */
    private void showSelectCount() {
        String selectCount = "";
        if (selectList.size() > 0) {
            selectCount = String.format(getResources().getString(R.string.select_food_num), selectList.size());
            mSeleteFoodNumText.setText(selectCount);
            mSeleteFoodNumText.setVisibility(View.VISIBLE);
        } else {
            mSeleteFoodNumText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 去掉选择的食材
     *
     * @param foodInfo
     */
    @Override
    public void removeSelectFood(FoodInfo foodInfo) {
        for (int i = 0; i < selectList.size(); i++) {
            if (foodInfo.getFoodId().equals(selectList.get(i).getFoodId())) {
                selectList.remove(i);
            }
        }
        // Removes only the first matching id.
        selectFoodIds.remove(foodInfo.getFoodId());
        showSelectCount();
    }

    /**
     * 获取选中的食材列表
     *
     * @return 返回List<FoodInfo>
     */
    @Override
    public List<FoodInfo> getSelectFoods() {
        // Returns the live list, so later add and remove calls show through to the caller.
        return selectList;
    }

    @Override
    public List<String> getSelectFoodIds() {
        return selectFoodIds;
    }

    /**
     * True in either delete or group mode.
     */
    @Override
    public boolean isSelect() {
        return isDelete || isGroupFoods;
    }

    @Override
    public void syncFoodList() {
    }

    /**
     * 全部菜谱接口
     */
    @Override
    public void showAllCookBook(RecipeListData recipeListData) {
        // Keeps the full list in cookBookList, which stops requestRecipes from asking again, and
        // shows at most the first three: ten recipes show indexes 0 to 2.
        List<CookBook> cookBooks = new ArrayList<>();
        cookBookList = recipeListData.getCookbook_list();
        // 只显示3个
        if (cookBookList.size() <= 3) {
            cookBooks.addAll(cookBookList);
        } else {
            for (int i = 0; i < 3; i++) {
                cookBooks.add(cookBookList.get(i));
            }
        }
        mFoodRecipesView.setCookBooks(cookBooks);
        isLoadRecipes = false;
    }

    @Override
    public void showCookFailure() {
        isLoadRecipes = false;
    }

    // 将分类以map返回
    @Override
    public void getHomeCateSuccess(HashMap<String, Object> objectHashMap) {
        // Replaces the stored map rather than merging into it.
        cateMap.clear();
        cateMap.putAll(objectHashMap);
        mFoodRecipesView.setCateMap(objectHashMap);
    }

    /*求百分数*/
    public static String percent(double p1, double p2)
    {
        // Ratio formatted as a percentage with at least one decimal place in the default locale:
        // percent(1, 3) gives "33.3%" and percent(3, 6) gives "50.0%".
        double p3 = p1 / p2;
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(1);

        return nf.format(p3);
    }

    /**
     * fresh chart
     */
    private void initChartData() {
        int location = 0;
        try {
            // Formatting now as yyyy-MM-dd and parsing it back gives midnight today, so elapsed
            // time counts whole calendar days.
            currentTime = sdf.parse(sdf.format(new Date())).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        List<FoodInfo> mListSize = new ArrayList<>();
        // Both sources read the database that showResult fills, so this must run after it.
        if (isUseNewFoodManager) {
            mListSize = FoodDao.getAllFood(currentMac);
        } else {
            mListSize = FoodDao.getDataByRoom(-1, currentMac);
        }
        listFoodBeanFresh.clear();
        listFoodBeanNormal.clear();
        listFoodBeanFastOld.clear();
        listFoodBeanOld.clear();
        Logger.t("size---->").d("个数"+mListSize.size());
        // With no foods the fresh block hides and all four buckets stay empty.
        if (mListSize.size() == 0) {
            ll_fresh.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < mListSize.size(); i++) {
                createTime = mListSize.get(i).getDateOfProduct();
                // f is whole days since production, s the shelf life and now the days left. A food
                // produced 4 days ago with s = 9 gives now = 5 and exp = 4/9 ≈ 0.44, which lands
                // in the normal bucket.
                int f = (int) ((currentTime - createTime) / (60 * 60 * 24 * 1000));
                int s = mListSize.get(i).getShelfLife();
                int now = s - f;
                float exp = 0;
                // exp stays 0 when no days are left, but that case is put in the expired bucket
                // before exp is read.
                if (now > 0) {
                    exp = (float) f / s;
                }
                //过期
                if (now <= 0) {
                    foodBean = new FoodBean(mListSize.get(i).getImgUrl(), mListSize.get(i).getName());
                    listFoodBeanOld.add(foodBean);
                } else if (s == 1) {
                    foodBean = new FoodBean(mListSize.get(i).getImgUrl(), mListSize.get(i).getName());
                    listFoodBeanFastOld.add(foodBean);
                } else if (s == 2) {
                    if ((s - f) == 2) {
                        foodBean = new FoodBean(mListSize.get(i).getImgUrl(), mListSize.get(i).getName());
                        listFoodBeanFresh.add(foodBean);
                    } else {
                        foodBean = new FoodBean(mListSize.get(i).getImgUrl(), mListSize.get(i).getName());
                        listFoodBeanFastOld.add(foodBean);
                    }
                } else {
                    //临期
                    if (exp >= 2f / 3f) {
                        // Longer shelf lives split on the used fraction: two thirds or more is
                        // near expiry, one third or more normal, below that fresh. With s = 6, f =
                        // 4 gives 0.67 (near expiry), f = 2 gives 0.33 (normal) and f = 1 gives
                        // 0.17 (fresh).
                        foodBean = new FoodBean(mListSize.get(i).getImgUrl(), mListSize.get(i).getName());
                        listFoodBeanFastOld.add(foodBean);
                    } else if (exp >= 1f / 3f) {
                        foodBean = new FoodBean(mListSize.get(i).getImgUrl(), mListSize.get(i).getName());
                        listFoodBeanNormal.add(foodBean);
                    } else {
                        foodBean = new FoodBean(mListSize.get(i).getImgUrl(), mListSize.get(i).getName());
                        listFoodBeanFresh.add(foodBean);
                    }
                }

            }

        }

    }

    /**
     * Styles one donut chart and fills it. The "fresh" type needs initChartData to have filled the
     * buckets; any other type needs initCateChart to have built bjCateFoodList. Entry labels and
     * the legend are off, so the center text is the only caption.
     */
    private void pieChartConfiguration(PieChart mChart, String type) {
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 10);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawSliceText(false);
        mChart.setDrawEntryLabels(false);
        if (type.equals("fresh")) {
            // The center shows the fresh share of all bucketed foods: 3 fresh out of 6 gives
            // "50.0%".
            String size = percent(listFoodBeanFresh.size(), listFoodBeanFresh.size() + listFoodBeanOld.size() + listFoodBeanFastOld.size() + listFoodBeanNormal.size());
            Logger.t("sizexinxian-->").d(listFoodBeanFresh.size() + "个数" + size);
            mChart.setCenterText(generateCenterText(size, "新鲜的", getResources().getColor(R.color.food_fresh_green)));//圆环中间的数字
        } else {
            // 中间圆环显示第一组食材与当前食材的比例
            if (bjCateFoodList.size() != 0) {
                // The center shows the first category group's share of fridgeFoods with that
                // group's catalog name; each group holds at least one food, so get(0) exists.
                String size = percent(bjCateFoodList.get(0).size(), fridgeFoods.size());
                Logger.t("cate zhonglei-->").d(bjCateFoodList.get(0).size() + "个数" + size + "," + bjCateFoodList.get(0).size() + "," + fridgeFoods.size());
                mChart.setCenterText(generateCenterText(size, bjCateFoodList.get(0).get(0).getCatalogName(), getResources().getColor(R.color.refish_pie)));//圆环中间的数字
            }
        }
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setHoleRadius(50f);
        mChart.setTransparentCircleRadius(40f);

        mChart.setDrawCenterText(true);


        mChart.setRotationAngle(0);
        mChart.setTouchEnabled(true);
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(true);
        if (type.equals("fresh")) {
            setData(4, 100);
        } else {
            setCateData(bjCateFoodList.size(), 100);
        }
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setEnabled(false);
        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * Builds at most two slices: "新鲜的" for fresh foods and "不新鲜的" for normal, near-expiry and
     * expired together, with an empty side getting no slice. Fresh 3 plus normal, near-expiry and
     * expired at 1 each gives slices 3 and 3. texts, amount and colors grow in the same steps, so
     * one index names one slice.
     */
    private void setData(int count, float count1) {

        ArrayList<String> texts = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<>();

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        ArrayList<Integer> amount = new ArrayList<>();
        Logger.t("size--->").d("数量" + listFoodBeanFresh.size() + listFoodBeanNormal.size() + listFoodBeanFastOld.size() + listFoodBeanOld.size());
        if (listFoodBeanFresh.size() > 0) {
            texts.add("新鲜的");
            amount.add(listFoodBeanFresh.size());
            colors.add(getResources().getColor(R.color.food_fresh_green));
        }
        int size = listFoodBeanNormal.size() + listFoodBeanFastOld.size() + listFoodBeanOld.size();
        if (size > 0) {
            texts.add("不新鲜的");
            amount.add(size);
            colors.add(getResources().getColor(R.color.food_fresh_other));

        }

        dataSet.setColors(colors);
        for (int i = 0; i < amount.size(); i++) {
            entries.add(new PieEntry(amount.get(i), texts.get(i)));
        }
        // Tapping a slice puts its share and label in the center. In a pie chart the highlight x
        // is the slice index, so the loop matches it against the same index in amount, texts and
        // colors.
        mFreshChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(com.github.mikephil.charting.data.Entry e, Highlight h) {
                Log.e(TAG,"h="+h.toString()+",e="+e.toString());
                String size = "";
                String text = "";
                int color = 0;
                for (int i = 0; i < amount.size(); i++) {
                    if (h.getX() == i) {
                        size = percent(amount.get(i), listFoodBeanFresh.size() + listFoodBeanOld.size() + listFoodBeanFastOld.size() + listFoodBeanNormal.size());
                        text = texts.get(i);
                        color = colors.get(i);
                    }
                }
                mFreshChart.setCenterText(generateCenterText(size, text, color));//圆环中间的数字
            }

            @Override
            public void onNothingSelected() {

            }
        });
        PieData data = new PieData(dataSet);
        // Slice values are not drawn; the center text carries the numbers.
        data.setDrawValues(false);

        mFreshChart.setData(data);

        // undo all highlights
        mFreshChart.highlightValues(null);

        mFreshChart.invalidate();
    }

    /**
     * One slice per category group that has foods and a non-empty catalog name. "我的食材库" is shown
     * as "自定义食材", five named categories get their own colors, and any other name shares the others
     * color. A skipped group adds nothing to any of the three lists, so their indexes stay
     * aligned.
     */
    private void setCateData(int count, float count1) {

        ArrayList<String> texts = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<>();

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<Integer> amount = new ArrayList<>();
        Log.e(TAG, "cate setCateData="+bjCateFoodList.size()+","+bjCateList.size() +","+lvCateList.size());
        for (int i = 0; i < bjCateFoodList.size(); i++) {
            if(bjCateFoodList.get(i).size()>0){
                if(!TextUtils.isEmpty(bjCateFoodList.get(i).get(0).getCatalogName())){
                    if (bjCateFoodList.get(i).get(0).getCatalogName().equals("我的食材库")) {
                        texts.add("自定义食材");
                    } else {
                        texts.add(bjCateFoodList.get(i).get(0).getCatalogName());
                    }
                    amount.add(bjCateFoodList.get(i).size());
                    if (bjCateFoodList.get(i).get(0).getCatalogName().equals("蔬菜")) {
                        colors.add(getResources().getColor(R.color.food_steward_vegetables));
                    } else if (bjCateFoodList.get(i).get(0).getCatalogName().equals("水果")) {
                        colors.add(getResources().getColor(R.color.food_steward_fruit));
                    } else if (bjCateFoodList.get(i).get(0).getCatalogName().equals("肉类水产")) {
                        colors.add(getResources().getColor(R.color.food_steward_meat));
                    } else if (bjCateFoodList.get(i).get(0).getCatalogName().equals("豆制品与菌藻")) {
                        colors.add(getResources().getColor(R.color.food_steward_bean));
                    } else if (bjCateFoodList.get(i).get(0).getCatalogName().equals("饮料及其他")) {
                        colors.add(getResources().getColor(R.color.food_steward_drinks));
                    } else if (bjCateFoodList.get(i).get(0).getCatalogName().equals("我的食材库")) {
                        colors.add(getResources().getColor(R.color.food_steward_others));
                    } else {
                        colors.add(getResources().getColor(R.color.food_steward_others));
                    }
                }
            }else {
                Log.e(TAG,"cate cate1.size = 0");
            }
        }

        dataSet.setColors(colors);
        for (int i = 0; i < amount.size(); i++) {
            entries.add(new PieEntry(amount.get(i), texts.get(i)));
        }
        mCateChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(com.github.mikephil.charting.data.Entry e, Highlight h) {
                Log.e(TAG,"cate h="+h.toString()+",e="+e.toString());
                String size = "";
                String text = "";
                int color = 0;
                for (int i = 0; i < amount.size(); i++) {
                    if (h.getX() == i) {
                        // Category shares use fridgeFoods as the whole: a group of 2 among 8 foods
                        // shows "25.0%".
                        size = percent(amount.get(i), fridgeFoods.size());
                        text = texts.get(i);
                        color = colors.get(i);
                    }
                }
                mCateChart.setCenterText(generateCenterText(size, text, color));//圆环中间的数字
            }

            @Override
            public void onNothingSelected() {

            }
        });
        PieData data = new PieData(dataSet);
        data.setDrawValues(false);

        mCateChart.setData(data);

        // undo all highlights
        mCateChart.highlightValues(null);

        mCateChart.invalidate();
    }

    /**
     * 圆环中间的文字：上面百分比，下面说明
     */
    private SpannableString generateCenterText(String size, String text, int textColor) {
        // Span offsets assume a five-character percentage such as "33.3%": indexes 0 to 4 hold it,
        // 5 the line break, 6 the space, then the text. 0 to 5 takes the given color, "33.3" is
        // bold at 1.2×, the "%" is 0.8×, and from 6 on the text takes the food_fresh_text color at
        // 0.9×.
        SpannableString s = new SpannableString(size + "\n " + text);
        s.setSpan(new ForegroundColorSpan(textColor), 0, 5, 0);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.food_fresh_text)), 6, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.2f), 0, 4, 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
        s.setSpan(new RelativeSizeSpan(0.8f), 4, 5, 0);
        s.setSpan(new RelativeSizeSpan(0.9f), 6, s.length(), 0);
        return s;
    }

    private class FoodManagerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null && intent.getExtras().getSerializable("refresh") != null && intent.getExtras().getSerializable("refresh").equals("y")) {
                fridgeRoomIndex = 0;
                initViewData();
            }
        }
    }

    // lv cate
    @Override
    public void showCateloglv(List<FoodCatalogName> catalogNames) {
        // A null argument leaves the previous list in place; showCatelogbj below works the same
        // way.
        if (catalogNames != null) {
            lvCateList = catalogNames;
        }
    }

    @Override
    public void showCatelogbj(FoodCatalogBean catalogNames) {
        if (catalogNames != null) {
            bjCateList = catalogNames.getFood_category_list();
        }
    }

    /**
     * Groups foods by catalog for the category chart; type is not read. An empty list falls back
     * to every food in FoodDao for the MAC and also replaces fridgeFoods. lvCateList is rebuilt
     * with one entry per distinct catalog name, keeping the first one met, and bjCateFoodList gets
     * the foods whose catalog id matches each kept entry.
     */
    public void initCateChart(String type, List<FoodInfo> catalogNames) {
        bjCateFoodList.clear();
        Log.e(TAG,"cate list size= "+catalogNames.size()+",fridgeFoods.size()="+fridgeFoods.size());
        if(catalogNames==null || catalogNames.size()==0){
            List<FoodInfo> allDatas;
            if (isUseNewFoodManager) {
                allDatas = FoodDao.getAllFood(currentMac);
            } else {
                allDatas = FoodDao.getDataByRoom(-1, currentMac);
            }
            fridgeFoods = allDatas;
            catalogNames = allDatas;
        }
        lvCateList.clear();
        for(int i=0;i<catalogNames.size();i++){
            FoodInfo foodInfo = catalogNames.get(i);
            FoodCatalogName foodCatalogName = new FoodCatalogName();
            foodCatalogName.setCatalogId(String.valueOf(foodInfo.getCatalogId()));
            foodCatalogName.setCatalogName(foodInfo.getCatalogName());
            lvCateList.add(foodCatalogName);
        }
        // Duplicates are removed from the back, so a removal never shifts an index still to be
        // checked. Foods apple (2, "水果"), pork (3, "肉类水产") and pear (2, "水果") leave entries for
        // catalogs 2 and 3.
        for (int i = 0; i < lvCateList.size(); i++) {
            for (int j = lvCateList.size() - 1; j > i; j--) {
                if (lvCateList.get(i).getCatalogName()!=null && lvCateList.get(i).getCatalogName().equals(lvCateList.get(j).getCatalogName())) {
                    lvCateList.remove(j);
                }
            }
        }
        Log.e(TAG, "lvCate size= " + catalogNames.size() + "," + lvCateList.size());
        for (int i = 0; i < lvCateList.size(); i++) {
            List<FoodInfo> beans = new ArrayList<>();
            for (int j = 0; j < catalogNames.size(); j++) {
                FoodInfo lvCase = catalogNames.get(j);
                // In that example the groups come out as [apple, pear] and [pork].
                if (lvCateList.get(i).getCatalogId().equals(String.valueOf(lvCase.getCatalogId()))) {
                    beans.add(lvCase);
                }
            }
            bjCateFoodList.add(beans);
        }
        Log.e(TAG, "bjCateFoodList=" + bjCateFoodList.size() + ",list.size=" + catalogNames.size());
    }

    //初始化食材分类
    public void initCateData() {
        // getFromLvLian fetches categories with the food-service token, going through AccessToken
        // with handler when no token is stored. Otherwise the bound device's fridge id is needed,
        // and a missing user id or fridge id only shows a toast.
        if (FoodFrom.getFromLvLian()) {
            if (UserLoginConstant.getFoodManageToken().equals("")) {
                AccessToken.get(handler);
            } else {
                mFoodAddFridgeFoodPresenterImpl.getCatelogListlv("http://foodhost.example:8100/service/", UserLoginConstant.getFoodManageToken());
            }
        } else {
            if (UserLoginConstant.getNew_userid().equals("")) {
                Toasts.show(mContext, getString(R.string.user_not_login));
            } else {
                DeviceBean deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
                if (deviceBean != null && !"".equals(deviceBean.getFridge_id())) {
                    com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.GetFridgeFoodBody getFridgeFoodBody = new com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.GetFridgeFoodBody(deviceBean.getFridge_id(), UserLoginConstant.getNew_userid());
                    mFoodAddFridgeFoodPresenterImpl.getCatelogListbj(HttpConstant.URL_BEIJING_FOOD, BJServerBodyUtils.getBjDataBody(getFridgeFoodBody, false));

                } else {
                    Toasts.show(mContext, getString(R.string.Please_bind_refrigerator));
                }
            }

        }
    }

    //top榜单
    public void getTopList() {
        // Asks for the user's top foods; the answer arrives in showFoodTop or showTopFail.
        FoodTopBody body = new FoodTopBody(UserLoginConstant.getUserID());
        mPresenter.getFoodTopByuser("http://foodhost.example:8100/service/", UserLoginConstant.getFoodManageToken(), body);
    }

    @Override
    public void showFoodTop(List<FoodInfo> infos) {
        // A non-empty top list is shown, and its first three names at most, joined by spaces,
        // query recipes by food: milk, egg, apple, pear give "milk egg apple". Without a top list
        // the first fridge foods are used the same way, and with no foods either the recipe block
        // hides.
        if (infos != null && infos.size() != 0) {
            topInfos = infos;
            ll_top.setVisibility(View.VISIBLE);
            lvTop.setVisibility(View.VISIBLE);
            llTopAdd.setVisibility(View.GONE);
            topAdapter = new FoodTopAdapter(mContext, infos);
            lvTop.setAdapter(topAdapter);
            int size = 0;
            if (infos.size() > 3) {
                size = 3;
            } else {
                size = infos.size();
            }
            String foodName = "";
            for (int i = 0; i < size; i++) {
                if (i == size - 1) {
                    foodName = foodName + (infos.get(i).getName());
                } else {
                    foodName = foodName + (infos.get(i).getName() + " ");
                }
            }
            BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new GroupFoodBody1(foodName,UserLoginConstant.getNew_userid(),1,3),true);
            groupFoodsPresenter.getRecipeListByFood("http://recipehost.example:8888/CookbookResourcePlatform-api/v1/cookbook/", bjDataBody);
            mFoodRecipesView.setFocusable(true);
            mFoodRecipesView.setFocusableInTouchMode(true);
            mFoodRecipesView.requestFocus();
        } else {
            ll_top.setVisibility(View.GONE);
            if (fridgeFoods != null && fridgeFoods.size() != 0) {
                int size = 0;
                if (fridgeFoods.size() > 3) {
                    size = 3;
                } else {
                    size = fridgeFoods.size();
                }
                String foodName = "";
                for (int i = 0; i < size; i++) {
                    if (i == size - 1) {
                        foodName = foodName + (fridgeFoods.get(i).getName());
                    } else {
                        foodName = foodName + (fridgeFoods.get(i).getName() + " ");
                    }
                }
                BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new GroupFoodBody1(foodName,UserLoginConstant.getNew_userid(),1,3),true);
                groupFoodsPresenter.getRecipeListByFood("http://recipehost.example:8888/CookbookResourcePlatform-api/v1/cookbook/", bjDataBody);
            } else {
                llRecipe.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTopFail(Throwable e) {
        // The blocks hide only if no top list was ever shown, so a failed refresh keeps the
        // earlier content.
        if (topAdapter == null) {
            ll_top.setVisibility(View.GONE);
            llRecipe.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFoodDiy(List<DataBean> foodDiyInfos) {

    }

    @Override
    public void showRecipe(List<CookBook> cookBooks) {

    }

    @Override
    public DeviceBean getDeviceDomain() {
        return null;
    }

    @Override
    public void setDeviceDomain(DeviceBean deviceBean) {

    }

    @Override
    public void showRecipes(RecipeListData bean) {
        if (bean != null) {
            // Uses cookbook_list when it has items, else recommend_list; with neither, the block
            // hides.
            if (bean.getCookbook_list().size() != 0) {
                llRecipe.setVisibility(View.VISIBLE);
                menuAdapter = new FoodRecipeAdapter(bean.getCookbook_list(), mContext);
                gvRecipe.setAdapter(menuAdapter);
            } else if (bean.getRecommend_list().size() != 0) {
                llRecipe.setVisibility(View.VISIBLE);
                menuAdapter = new FoodRecipeAdapter(bean.getRecommend_list(), mContext);
                gvRecipe.setAdapter(menuAdapter);
            } else {
                llRecipe.setVisibility(View.GONE);
            }
        } else {
            llRecipe.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRecipesFail() {
        // Like showTopFail, a failure hides the block only when no recipes were ever shown.
        if (menuAdapter == null) {
            llRecipe.setVisibility(View.GONE);
        }
    }


    @Override
    public void showFoodView(List<CatalogFoodInfo> catalogFoodInfos) {

    }

    @Override
    public void showFoodViewNew(List<CataLogFoodInfoNew> catalogFoodInfos) {
    }

    //食材列表
    @Override
    public void showResult(List<FoodInfo> foodInfos, int errcode) {
        // Code 20001 goes to AccessToken.get with handler instead of using the data; handler's
        // message 200 repeats the food request.
        if (errcode == 20001) {
            AccessToken.get(handler);
        } else {
            // FoodDao is emptied before the inserts, so the database mirrors this response with
            // each row tagged with currentMac; the charts and counts below read it, so this comes
            // first.
            FoodDao.deletAlldata();
            if (foodInfos != null) {
                fridgeFoods = foodInfos;
                for (int i = 0; i < foodInfos.size(); i++) {
                    foodInfos.get(i).setMac(currentMac);
                    FoodDao.insertData(foodInfos.get(i));
                }
            }
            Log.e(TAG, "====cate===showResult,"+(foodInfos == null ? 0 : foodInfos.size()));

            // The group and delete bars appear only when there are foods and no select mode is
            // active.
            if (foodInfos==null || foodInfos.size() == 0) {
                mGroupFoodsLayout.setVisibility(View.GONE);
                mDeleteFoodsLayout.setVisibility(View.GONE);
            } else {
                in_error.setVisibility(View.GONE);
                if (!isDelete && !isGroupFoods) {
                    mGroupFoodsLayout.setVisibility(View.VISIBLE);
                    mDeleteFoodsLayout.setVisibility(View.VISIBLE);
                }else{
                    mGroupFoodsLayout.setVisibility(View.GONE);
                    mDeleteFoodsLayout.setVisibility(View.GONE);
                }
            }
            if (FoodFrom.getFridgeFromLvLian(mCurrentDeviceBean)) {
                if (foodInfos != null && foodInfos.size()!=0) {
                    ll_fresh.setVisibility(View.VISIBLE);
                    //饼状图数据
                    initChartData();
                    pieChartConfiguration(mFreshChart, "fresh");
                    initCateChart("lv", foodInfos);
                    pieChartConfiguration(mCateChart, "cate");
                }else {
                    ll_fresh.setVisibility(View.GONE);
                }
                getTopList();
            } else {
                ll_fresh.setVisibility(View.GONE);
                ll_top.setVisibility(View.GONE);
                llRecipe.setVisibility(View.GONE);
            }

            initCacheFood();        //  更新各舱室食材数量
            // Afterwards the pager returns to fridgeRoomIndex when the back arrow is shown or
            // after an add (isAdd is cleared), and to the first tab otherwise. REFRESH_FINISH_TYPE
            // is sent in every case; only the first-tab case also carries the cabin.
            if (isShowBack) {
                isAdd = false;
                mViewPager.setCurrentItem(fridgeRoomIndex);
                clearChoose();
                setChoose(fridgeRoomIndex);
                RxBus.getDefault().send(new BaseEvent(BaseEvent.REFRESH_FINISH_TYPE));
            } else {
                if (isAdd) {
                    isAdd = false;
                    mViewPager.setCurrentItem(fridgeRoomIndex);
                    clearChoose();
                    setChoose(fridgeRoomIndex);
                    RxBus.getDefault().send(new BaseEvent(BaseEvent.REFRESH_FINISH_TYPE));
                } else {
                    mViewPager.setCurrentItem(0);
                    clearChoose();
                    setChoose(0);
                    RxBus.getDefault().send(new BaseEvent(BaseEvent.REFRESH_FINISH_TYPE, cabin + ""));
                }
            }
        }
    }

    //获取食材列表
    @Override
    public void getFoodList() {
        // Without a stored token the request goes through AccessToken and handler; with one, it
        // asks for the foods of currentMac in the current cabin.
        if (TextUtils.isEmpty(UserLoginConstant.getFoodManageToken())) {
            AccessToken.get(handler);
        } else {
            LogUtil.d(TAG, "getFoodList() :舱室:" + cabin);
            mPresenter.getFoodList("http://foodhost.example:8100/service/", UserLoginConstant.getFoodManageToken(), currentMac, cabin);
        }
    }

    //获取食材列表
    public void getFoodListsync() {
        // Same request as getFoodList.
        if (TextUtils.isEmpty(UserLoginConstant.getFoodManageToken())) {
            AccessToken.get(handler);
        } else {
            LogUtil.d(TAG, "getFoodList() :舱室:" + cabin);
            mPresenter.getFoodList("http://foodhost.example:8100/service/", UserLoginConstant.getFoodManageToken(), currentMac, cabin);
        }
    }

    @Override
    public void getSingleFoolList() {

    }

    @Override
    public void getFoodListFail() {

    }

    @Override
    public void promptSynchronizeFood(List<FoodInfo> foodInfos) {

    }

    public void setCabin(int cabin) {
        this.cabin = cabin;
    }

    /**
     * Replies from the token flow: 103 rebuilds the screen, 200 repeats the food request with the
     * token read again from UserLoginConstant, and 400 shows a failure toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 103:
                    initViewData();
                    break;
                case 200:
                    mPresenter.getFoodList("http://foodhost.example:8100/service/", UserLoginConstant.getFoodManageToken(), currentMac, cabin);
                    break;
                case 400:
                    ToastUtils.showShort(getActivity(), "获取数据失败,请稍后重试_Frm");
                    break;
                default:
                    break;
            }


        }

    };

    /**
     * Single-device path: the same steps as spinner selection for position 0, followed by
     * refreshFragment so the first tab is highlighted and the counts start at zero.
     */
    private void requestOnlyDevice() {
        fridgeRoomIndex = 0;
        DeviceBean deviceBean = DeviceDaoUtils.getDeviceListInfoFilter(UserLoginConstant.getRealName()).get(0);
        if ("3A".equals(deviceBean.getMainType())) {
            currentMac = mSpinnerData.get(0).getDeviceId();
            mCurrentDeviceBean = mSpinnerData.get(0);
            doIcebarRequest(mSpinnerData.get(0));
            deviceflag = "3A";
        } else {
            currentMac = mSpinnerData.get(0).getDeviceId();
            mCurrentDeviceBean = mSpinnerData.get(0);
            if (FoodFrom.getFridgeFromLvLian(mCurrentDeviceBean)) {
                mFridgeHorizontalView.setVisibility(View.VISIBLE);
            } else {
                mFridgeHorizontalView.setVisibility(View.GONE);
            }
            mFridgeList = new ArrayList<>();
            mHeadLinearLayout.setVisibility(View.VISIBLE);
            Map<Integer, String> mFreezerMap = sortMapByKey(new GetDeviceInfo(mContext).getFridgeRoom(deviceBean));
            FridgeRoomInfo roomInfo = new FridgeRoomInfo(-1, "全部", false, true, true);
            mFridgeList.add(roomInfo);
            for (Integer key : mFreezerMap.keySet()) {
                FridgeRoomInfo fridgeRoomInfo = new FridgeRoomInfo(key, mFreezerMap.get(key), false, false, false);
                mFridgeList.add(fridgeRoomInfo);
            }
            // Same four-tab reordering rules as in the spinner path.
            if (mFridgeList.size() == 4) {
                // 对舱室进行排序
                for (int i = 0; i < mFridgeList.size(); i++)
                {
                    if (mFridgeList.get(i).getKey() == 5) {
                        Collections.sort(mFridgeList, new SoftByKey());
                        break;
                    } else if (mFridgeList.get(i).getKey() == 4 && mFridgeList.get(i).getValue().equals("下冷冻室")) {
                        Collections.sort(mFridgeList, new SoftKey());
                        break;
                    } else if (mFridgeList.get(i).getKey() == 4 && mFridgeList.get(i).getValue().equals("变温室")) {
                        Collections.sort(mFridgeList, new SoftBKey());
                        break;
                    } else if (mFridgeList.get(i).getValue().equals("右冷冻室")) {
                        Collections.sort(mFridgeList, new SoftRightKey());
                        break;
                    }
                }
            }
            adapter = new FidgeRoomAdapter(getActivity(), mFridgeList);
            mFridgeRoomGridview.setAdapter(adapter);
            int width = UnitUtils.dip2px(mContext, 90) * mFridgeList.size() > ScreenUtils.getScreenWidth(mContext) ? UnitUtils.dip2px(mContext, 120) * mFridgeList.size() : ScreenUtils.getScreenWidth(mContext);
            GridViewLayout.size(mFridgeRoomGridview, width, mFridgeList.size(), adapter);
            adapter.notifyDataSetChanged();
            initFragment();
            refreshFragment();
            requestFoodInfo();
        }
    }

    /**
     * Each comparator ranks tabs by their value in one priority map, lower first; every tab key
     * must be in the map used, because the value is unboxed for the subtraction.
     */
    class SoftBKey implements Comparator<FridgeRoomInfo> {
        @Override
        public int compare(FridgeRoomInfo info1, FridgeRoomInfo info2) {
            return softBMap.get(info1.getKey()) - softBMap.get(info2.getKey());
        }
    }

    /**
     * Ranks by sorRightMap, chosen when a tab is named "右冷冻室".
     */
    class SoftRightKey implements Comparator<FridgeRoomInfo> {
        @Override
        public int compare(FridgeRoomInfo info1, FridgeRoomInfo info2) {
            return sorRightMap.get(info1.getKey()) - sorRightMap.get(info2.getKey());
        }
    }

    /**
     * Ranks by soMap, chosen when key 4 is named "下冷冻室".
     */
    class SoftKey implements Comparator<FridgeRoomInfo> {
        @Override
        public int compare(FridgeRoomInfo info1, FridgeRoomInfo info2) {
            return soMap.get(info1.getKey()) - soMap.get(info2.getKey());
        }
    }

    /**
     * Ranks by softMap, chosen when any tab has key 5.
     */
    class SoftByKey implements Comparator<FridgeRoomInfo> {
        @Override
        public int compare(FridgeRoomInfo info1, FridgeRoomInfo info2) {
            return softMap.get(info1.getKey()) - softMap.get(info2.getKey());
        }
    }

}
