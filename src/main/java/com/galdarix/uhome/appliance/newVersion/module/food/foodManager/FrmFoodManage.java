/*
 * Fragment that manages fridge food by compartment: it shows a tab per compartment with one
 * WholefoodFragment page each, a recipe grid, a freshness value and a four-week nutrition line
 * chart. onCreateView binds views, loads cached weekly values from FoodTypeDao, builds the static
 * mFridgeList of compartments (the key -1 entry always first), creates the matching pages and
 * numList counters, registers two broadcast receivers and an RxBus subscription, and requests
 * catalog foods. The child pages talk back through broadcasts (food lists, refresh requests,
 * selection counts) and through the shared handler (per-page food counts). This fragment drives
 * them with broadcasts carrying a "Trash" code. Presenter callbacks fill the recipe grid and, in
 * getNutritionIndex, sum daily values into four weekly totals that listData draws.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvelio.tools.GridViewLayout;
import com.syvelio.tools.SharedPreference;
import com.syvelio.tools.TimeUtils;
import com.syvelio.tools.Toasts;
import com.syvelio.tools.UIswitch;
import com.syvelio.tools.UnitUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.CookDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodAddFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodSelectActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.adapter.FoodFragmentPagerAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.FoodByCatagoryBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.FoodRequestBodyEntity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.presenter.FoodAddFridgeFoodPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.view.FoodAddFridgeFragmentView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter.FidgeRoomAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter.RecipeAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.DataBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeRoomInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.NutritionIndex;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.CookBookByFoodBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.NutritionIndexBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.NutritionIndexSubBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.fragment.WholefoodFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.presenter.FoodManagePresenter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.view.FrmFoodView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.util.AnimDialog;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.LineView;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;
import com.galdarix.uhome.appliance.newVersion.util.ScreenUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.appliance.newVersion.util.UserUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.operateDao.FoodTypeDao;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 功能：食物列表
 */
public class FrmFoodManage extends BaseFragment implements FoodAddFridgeFragmentView, FrmFoodView,
        FloatingActionMenu.MenuStateChangeListener {
    /**
     * Registered in regist and unregistered in onDestroy; it handles food-list and refresh
     * broadcasts from the child pages.
     */
    Receiver foodReceiver;
    /**
     * Static, so it outlives this fragment instance and is shared through
     * FrmFoodManage.mFridgeList. Index 0 is always the key -1 entry, and the positions match
     * fragmentList, numList, the ViewPager pages and the compartment grid.
     */
    public static List<FridgeRoomInfo> mFridgeList = new ArrayList<>();
    FoodManagePresenter mPresenter;
    /**
     * Weekly sums computed in getNutritionIndex: 01 is the current, partial week and 02 to 04 are
     * the three full weeks before it.
     */
    float standard_num01;
    float standard_num02;
    float standard_num03;
    float standard_num04;
    /**
     * Each weekly sum divided by max_standard_num and passed to LineView; they start at 1.2 and
     * keep that value until the first successful nutrition result.
     */
    float standard_percent01;
    float standard_percent02;
    float standard_percent03;
    float standard_percent04;
    /**
     * Four stored weekly values for the selected catalog, read from FoodTypeDao, raised to 0.08
     * when not positive and then multiplied by 0.9 before drawing.
     */
    float localWeek1;
    float localWeek2;
    float localWeek3;
    float localWeek4;
    /**
     * One and a half times the largest weekly sum, or 1 when all sums are zero, so the percentages
     * never divide by zero.
     */
    float max_standard_num;
    ReceiverListSize receiverListSize;
    FloatingActionMenu itemMenu;
    @BindView(R.id.ll_chart)
    LinearLayout line;
    RecipeAdapter mRecipeAdapter;
    @BindView(R.id.recipegridview)
    GridView recipeGridView;
    @BindView(R.id.tv_nutritionIndex)
    TextView tv_nutritionIndex;
    @BindView(R.id.foodmanage_fridgeroom_gridview)
    GridView mFridgeRoomGridview;
    @BindView(R.id.nav_head_back)
    ImageView mNavBack;
    @BindView(R.id.nav_head_title)
    TextView mTitleTextView;
    @BindView(R.id.foodmanage_pulltorefresh)
    PullToRefreshView pull_to_refresh;
    AnimDialog animDialog;
    @BindView(R.id.num_tv)
    TextView num_tv;
    @BindView(R.id.foodmanage_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.foodmanage_fridgeroom_horizontalview)
    HorizontalScrollView mFridgeHorizontalView;
    @BindView(R.id.foodmanage_header)
    LinearLayout mHeadLinearLayout;
    private String TAG = FrmFoodManage.class.getCanonicalName();
    @BindView(R.id.nutrition_title)
    LinearLayout nutritionTitle;
    @BindView(R.id.nutrition_content)
    HorizontalScrollView nutritionContent;
    @BindView(R.id.catalog_01)
    TextView catalog01;
    @BindView(R.id.catalog_02)
    TextView catalog02;
    @BindView(R.id.catalog_03)
    TextView catalog03;
    @BindView(R.id.catalog_04)
    TextView catalog04;
    @BindView(R.id.lin_eat)
    LinearLayout lin_eat;
    /**
     * Selection count from ReceiverListSize. -1 means no count since the last reset, and both -1
     * and 0 block the delete confirmation.
     */
    private int size = -1;
    @BindView(R.id.foodmanage_delete)
    Button mDeleteButton;
    @BindView(R.id.foodmanage_delete_text)
    TextView mDeleteTextView;
    @BindView(R.id.tv_castaway)
    TextView tv_castaway;
    Context mContext;
    private boolean isDelete = false;
    /**
     * Catalog id sent with the nutrition request. The tabs map 01 to "2", 02 to "3", 03 to "1" and
     * 04 to "4", so the default "2" matches the first tab.
     */
    private String catalogId = "2";
    private List<CookBook> recipeList = new ArrayList<>();
    /**
     * Static index of the selected compartment page. It survives fragment re-creation and is reset
     * to 0 after a login success message.
     */
    private static int fridgeRoomIndex = 0;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Food count per compartment page, kept the same size as mFridgeList by initFragment and
     * filled by the handler.
     */
    private List<Integer> numList = new ArrayList<>();
    /**
     * True in normal mode and false in delete mode; it decides whether the add button opens food
     * selection or leaves delete mode, and whether the menu and the castaway text prompt for
     * deletion.
     */
    private Boolean isAddFood = true;
    @BindView(R.id.foodmanager_addfood)
    ImageView mAddFoodImageView;
    private ImageView error_image;
    private TextView error_text;
    LinearLayout in_error;
    @BindView(R.id.view)
    View view_zhanwei;
    /**
     * When false, onMenuClosed skips its delete prompt; every menu close started by this class
     * sets it false first.
     */
    boolean nodel = true;

    /**
     * Counts the size broadcasts that carried extras.
     */
    private int BroadRecive = 0;
    /**
     * 此变量用于记录默认的普通冷藏室，刷新界面，切换tab，默认选中第一个的时候numList的值
     */
    private int normalCarban = 0;
    private FoodAddFridgeFoodPresenterImpl mFoodAddFridgeFoodPresenterImpl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the container supplies the layout params when the view is
        // attached.
        View f = inflater.inflate(R.layout.frm_food_manage_tab, null);
        ButterKnife.bind(this, f);
        FoodTypeDao.deletData(TimeUtils.systemTime("yyyy-MM-dd"));//删除当天数据
        // Indexes 0 to 3 are read, so the stored result must have four entries. Catalog 1 is used
        // here because the first tab is selected by default, the same as the catalog_01 branch of
        // foodType.
        float[] f1 = FoodTypeDao.getAllData(1, TimeUtils.systemTime("yyyy-MM-dd"));
        localWeek1 = f1[0];
        localWeek2 = f1[1];
        localWeek3 = f1[2];
        localWeek4 = f1[3];

        notzero(localWeek1,localWeek2,localWeek3,localWeek4);

        localWeek1 = (float) (localWeek1 * 0.9);
        localWeek2 = (float) (localWeek2 * 0.9);
        localWeek3 = (float) (localWeek3 * 0.9);
        localWeek4 = (float) (localWeek4 * 0.9);

        LogUtil.e(TAG,"localWeek1+++++>" +localWeek1);

        // Placeholder percentages shown until getNutritionIndex computes real ones from server
        // data.
        standard_percent01 = (float) 1.2;
        standard_percent02 = (float) 1.2;
        standard_percent03 = (float) 1.2;
        standard_percent04 = (float) 1.2;

        // initView sets mContext, which the presenter constructor and netCheck read, and it looks
        // up the error views that netCheck changes, so it must run before them.
        initView(f);
        mPresenter = new FoodManagePresenter(mContext, this);
        mPresenter.attachView(this);
        // Both receivers are registered on the hosting activity, so onDestroy must unregister them
        // through the same activity.
        regist();
        registSIze();
        netCheck();

        mFoodAddFridgeFoodPresenterImpl = new FoodAddFridgeFoodPresenterImpl(this);
        mFoodAddFridgeFoodPresenterImpl.attachView(this);
        UserLoginConstant.getFoodManageToken();
        // Created before the catalog requests because their callbacks, showFoodView and
        // showFoodViewNew, dismiss it.
        if (animDialog == null) {
            animDialog = new AnimDialog();
        }

        // Sends one catalog request per classify face id, 0 to 4. showFoodViewNew appends each
        // response to alllist_new, so the five results accumulate instead of replacing each other.
        if (FoodFrom.getFromLvLian()) {
            for (int i = 0; i < 5; i++) {
                FoodRequestBodyEntity entity = new FoodRequestBodyEntity();
                entity.setUpdateDate(UserLoginConstant.appVersionCode);
                entity.setClassifyFaceId(i + "");
                mFoodAddFridgeFoodPresenterImpl.getCatalogFoodListNew("http://food-api.example:8100/service/", UserLoginConstant.getFoodManageToken(), entity);
            }
        } else {
            // Otherwise foods are requested by category for the fridge id stored for the current
            // user's device, on the server used by the else branch.
            DeviceBean mDeviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
            if ("".equals(mDeviceBean.getFridge_id())) {
            }
            FoodByCatagoryBody body = new FoodByCatagoryBody(mDeviceBean.getFridge_id(),
                    UserLoginConstant.getNew_userid(),
                    1,
                    1000,
                    "");
            mFoodAddFridgeFoodPresenterImpl.getFoodByCatagory(HttpConstant.URL_BEIJING_FOOD, BJServerBodyUtils.getBjDataBody(body, false));
        }
        // Subscribed last, once the views and presenters it relies on are ready.
        initRxBus();
        return f;
    }

    private void initRxBus() {
        // On the login success message it returns to the first compartment and refreshes;
        // onDestroy unsubscribes it.
        loginRxSubscription = RxBus.getDefault().toObservable(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (s == "Login Success") {
                    fridgeRoomIndex = 0;
                    refreshFragment();
                }
            }
        });
    }

    /**
     * Checks the values passed in but writes the fields directly, so it must be called with the
     * four localWeek fields in order. Example: weeks 0, 3, -1, 2 become 0.08, 3, 0.08, 2 and,
     * after the 0.9 factor, 0.072, 2.7, 0.072, 1.8.
     */
    private void notzero(float...local){
        if(local[0]<=0){
            localWeek1 = (float) 0.08;
        }
        if(local[1]<=0){
            localWeek2 = (float) 0.08;
        }
        if(local[2]<=0){
            localWeek3 = (float) 0.08;
        }
        if(local[3]<=0){
            localWeek4 = (float) 0.08;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (SharedPreference.getMap(mContext, "addfood","").equals("add")){
            refreshFragment();
            SharedPreference.setMap(mContext,"addfood","");
        }
        netCheck();
    }

    private void initView(View f) {
        // The order matters: the compartment list must exist before the grid adapter is built over
        // it, and initFragment calls setChoose, which uses that adapter.
        mContext = getActivity();
        in_error = (LinearLayout) f.findViewById(R.id.in_error);
        error_image = (ImageView) f.findViewById(R.id.error_image);
        error_text = (TextView) f.findViewById(R.id.error_text);
        initFridgeRoom();
        initFrideRoomView();
        initFragment();
    }

    /**
     * Shows one of three states: pager and recipes when online and logged in, the login prompt
     * when online but logged out, and the no-network prompt otherwise.
     */
    private void netCheck() {
        //判断网络是否可用
        if (NetUtil.isNetworkOk(mContext)) {
            //判断登录
            if (UserUtils.isLogin(mContext)) {
                in_error.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
                recipeGridView.setVisibility(View.VISIBLE);
            } else {
                error_image.setBackground(getResources().getDrawable(R.drawable.notfood));
                error_text.setText("没有登录");
                in_error.setVisibility(View.VISIBLE);
                recipeGridView.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
            }
        } else {
            error_image.setBackground(getResources().getDrawable(R.drawable.notwork));
            error_text.setText("没有连接到网络");
            in_error.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            recipeGridView.setVisibility(View.GONE);
        }
    }


    public void refreshFragment() {
        // Only the page at index 0 gets a direct reload broadcast. Every compartment's init flag
        // and count are cleared, the saved page is selected again, and the screen returns to
        // normal (non-delete) mode.
        LogUtil.d(TAG, "refreshFragment():刷新fragment");
        if (fridgeRoomIndex == 0) {
            Intent intent = new Intent("com.galdarix.uhome.appliance.newVersion.module.food.WholefoodFragment.Receiver");
            intent.putExtra("refresh", "y");
            getActivity().sendBroadcast(intent);//刷新食物列表
        }
        for (int i = 0; i < mFridgeList.size(); i++) {
            mFridgeList.get(i).setInit(false);//是否已经初始化的标志标为false
        }

        for (int i = 0; i < numList.size(); i++) {
            numList.set(i, 0);
        }
        recipeList.clear();//清空食谱列表信息
        mViewPager.setCurrentItem(fridgeRoomIndex);//跳转到选择的冰箱页卡
        clearChoose();//清除所有文本设置选中状态
        setChoose(fridgeRoomIndex);//设置相应位置的文本为选中状态
        // nodel is cleared before the close so onMenuClosed does not treat this close as a delete
        // request.
        if (itemMenu != null) {
            nodel = false;
            itemMenu.close(false);//关闭item
        }
        isAddFood = true;
        mDeleteButton.setVisibility(View.VISIBLE);
        mDeleteTextView.setVisibility(View.GONE);
        mAddFoodImageView.setBackgroundResource(R.drawable.jia);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Analytics page tracking; each start here is paired with the end in onPause.
        MobEvent.onResume(getActivity());
        MobclickAgent.onPageStart("食材管理");
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();

        MobEvent.onPause(getActivity());
        MobclickAgent.onPageEnd("食材管理");
        MobclickAgent.onPause(getActivity());
    }

    /**
     * 在你需要销毁的时候执行该方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes what onCreateView and onHiddenChanged set up: both presenters, both receivers and
        // both RxBus subscriptions.
        mPresenter.detachView();
        mFoodAddFridgeFoodPresenterImpl.detachView();
        if (foodReceiver != null)
            getActivity().unregisterReceiver(foodReceiver);
        if (receiverListSize != null)
            getActivity().unregisterReceiver(receiverListSize);
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        if (loginRxSubscription != null && !(loginRxSubscription.isUnsubscribed())) {
            loginRxSubscription.unsubscribe();
        }
    }

    /**
     * 删除按钮点击删除事件
     */
    @OnClick(R.id.foodmanage_delete)
    public void delete() {
        // Enters delete mode: the "Trash" code "1" goes to the child pages, the delete button
        // swaps for the cancel text, the add button is hidden and the eat/castaway bar is shown.
        isDelete = true;
        if (itemMenu != null) {
            nodel = false;
            itemMenu.close(false);//关闭item
        }
        Intent intent = new Intent("com.galdarix.uhome.appliance.newVersion.module.food.WholefoodFragment.Receiver");
        intent.putExtra("Trash", "1");
        mDeleteButton.setVisibility(View.GONE);
        mDeleteTextView.setVisibility(View.VISIBLE);
        mAddFoodImageView.setBackgroundResource(R.drawable.foodmanage_delete);
        isAddFood = false;
        // Reset so the delete prompt refuses until a child page reports how many items are
        // selected.
        size = -1;
        getActivity().sendBroadcast(intent);
        //屏蔽掉占位
        view_zhanwei.setVisibility(View.GONE);
        mAddFoodImageView.setVisibility(View.GONE);
        lin_eat.setVisibility(View.VISIBLE);
    }

    /**
     * 删除文本点击取消事件
     */
    @OnClick(R.id.foodmanage_delete_text)
    public void cancle() {
        // Leaves delete mode: it sends "Trash" code "3", then the Empty broadcast, and restores
        // the normal button, spacer and add-button state.
        isDelete = false;
        if (itemMenu != null) {
            nodel = false;
            itemMenu.close(false);//关闭item
        }
        Intent intent = new Intent("com.galdarix.uhome.appliance.newVersion.module.food.WholefoodFragment.Receiver");
        intent.putExtra("Trash", "3");
        mDeleteButton.setVisibility(View.VISIBLE);
        mDeleteTextView.setVisibility(View.GONE);
        mDeleteButton.setVisibility(View.VISIBLE);
        mDeleteTextView.setVisibility(View.GONE);
        isAddFood = true;
        mAddFoodImageView.setBackgroundResource(R.drawable.jia);

        getActivity().sendBroadcast(intent);

        Intent intent2 = new Intent("com.galdarix.uhome.appliance.newVersion.module.food." +
                "WholefoodFragment.Receiver.Empty");
        getActivity().sendBroadcast(intent2);

        view_zhanwei.setVisibility(View.VISIBLE);
        mAddFoodImageView.setVisibility(View.VISIBLE);
        lin_eat.setVisibility(View.GONE);
    }


    /**
     * The most recent food list received from a child page.
     */
    ArrayList<FoodInfo> list = new ArrayList<>();
    ArrayList<String> food = new ArrayList<>();

    /**
     * Handles two kinds of broadcast: a serialized food list, which starts a recipe search and
     * updates the freshness text, or a "refresh" extra equal to "y", which rebuilds the
     * compartments.
     */
    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                //第一个判断Fragment传过来的食材集合
                if (intent.getExtras().getSerializable("list") != null) {
                    list = (ArrayList<FoodInfo>) intent.getExtras().getSerializable("list");

                    // Only the first four names are joined, each followed by a comma. For example,
                    // egg, milk, rice, beef, fish gives "egg,milk,rice,beef,".
                    int _size = list.size() <= 4 ? list.size() : 4;
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < _size; i++) {
                        sb.append(list.get(i).getName());
                        sb.append(",");
                    }
                    // An empty list sends no request and leaves the freshness text and food count
                    // unchanged.
                    if (sb.length() > 0) {
                        CookBookByFoodBody body = new CookBookByFoodBody(sb.toString());
                        mPresenter.getCookBookByFood("http://recipe-api.example:8888/CookbookResourcePlatform-api/v1/cookbook/", BJServerBodyUtils.getBjDataBody(body, false));
                        // The freshness shown is WholefoodFragment's static freshValue times 100.
                        tv_nutritionIndex.setText("新鲜指数：" + WholefoodFragment.freshValue * 100 + "%");
                        foodsizelist.clear();
                        // The list is reduced to a single entry: the full food count, which is not
                        // capped at four like the recipe query.
                        foodsizelist.add(list.size() + "");
                    }

                } else {
                    //如果集合没传过来判断传过来的是否是刷新
                    if (intent.getExtras().getSerializable("refresh") != null) {
                        // A refresh rebuilds the compartment list, the grid width and all pages
                        // through getDeviceFoodData.
                        if (intent.getExtras().getSerializable("refresh").equals("y")) {
                            getDeviceFoodData();
                        }
                    }
                }
            }
        }
    }


    /**
     * Each tab highlights itself and greys the others, sets catalogId, reloads its four stored
     * weeks from FoodTypeDao catalog 1 to 4 (in tab order), applies the same floor and 0.9 factor
     * as onCreateView, and redraws with the current percentages. The nutrition request sent at the
     * end later recomputes the percentages and redraws again.
     */
    @OnClick({R.id.catalog_01, R.id.catalog_02, R.id.catalog_03, R.id.catalog_04})
    public void foodType(View view) {
        switch (view.getId()) {
            case R.id.catalog_01:
                catalog01.setTextColor(getResources().getColor(R.color.color_blue));
                catalog02.setTextColor(getResources().getColor(R.color.color_common));
                catalog03.setTextColor(getResources().getColor(R.color.color_common));
                catalog04.setTextColor(getResources().getColor(R.color.color_common));
                // The server catalog id does not follow tab order; only tab 04 uses the same
                // number for FoodTypeDao and the server.
                catalogId = "2";

                float[] f2 = FoodTypeDao.getAllData(1, TimeUtils.systemTime("yyyy-MM-dd"));
                localWeek1 = f2[0];
                localWeek2 = f2[1];
                localWeek3 = f2[2];
                localWeek4 = f2[3];

                notzero(localWeek1,localWeek2,localWeek3,localWeek4);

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

                float[] f3 = FoodTypeDao.getAllData(2, TimeUtils.systemTime("yyyy-MM-dd"));
                localWeek1 = f3[0];
                localWeek2 = f3[1];
                localWeek3 = f3[2];
                localWeek4 = f3[3];

                notzero(localWeek1,localWeek2,localWeek3,localWeek4);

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

                float[] f4 = FoodTypeDao.getAllData(3, TimeUtils.systemTime("yyyy-MM-dd"));
                localWeek1 = f4[0];
                localWeek2 = f4[1];
                localWeek3 = f4[2];
                localWeek4 = f4[3];

                notzero(localWeek1,localWeek2,localWeek3,localWeek4);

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

                float[] f5 = FoodTypeDao.getAllData(4, TimeUtils.systemTime("yyyy-MM-dd"));
                localWeek1 = f5[0];
                localWeek2 = f5[1];
                localWeek3 = f5[2];
                localWeek4 = f5[3];

                notzero(localWeek1,localWeek2,localWeek3,localWeek4);

                localWeek1 = (float) (localWeek1 * 0.9);
                localWeek2 = (float) (localWeek2 * 0.9);
                localWeek3 = (float) (localWeek3 * 0.9);
                localWeek4 = (float) (localWeek4 * 0.9);

                listData();
                break;
            default:
                break;
        }
        // Sent for every tab; getNutritionIndex receives the result, replaces the percentages and
        // redraws.
        mPresenter.getNutritionIndex("http://recipe-api.example/linkcook/service/", new NutritionIndexBody(new NutritionIndexSubBody(catalogId)));
    }

    /**
     * 登录按钮
     */
    @OnClick(R.id.foodmanage_error)
    public void notLogin() {
        // The login screen opens only when the network is up; otherwise a no-network toast is
        // shown.
        if (NetUtil.isNetworkOk(mContext)) {
            UIswitch.single(mContext, LoginMainActivity.class);
        } else {
            Toasts.show(mContext, getString(R.string.non_wifi));
        }
    }

    public void onclickislog() {
        // Logs the click event and opens FoodAddFridgeActivity only for a logged-in user; for
        // logged-out users it does nothing.
        if (UserUtils.isLogin(mContext)) {
            ClickEffectiveUtils.onEvent(mContext, "1003000001");//事件埋点
            UIswitch.single(mContext, FoodAddFridgeActivity.class);
        }
    }

    /**
     * 跳转添加食材
     */
    @OnClick(R.id.foodmanager_addfood)
    public void addFridgeFood() {
        // Does nothing while logged out. In normal mode it opens food selection. In delete mode it
        // sends "Trash" code "2" and restores the normal buttons, spacer and add icon.
        if (UserUtils.isLogin(mContext)) {
            if (isAddFood) {
                MobEventHelper.onEvent(getActivity(), "1000001000");
                ClickEffectiveUtils.onEvent(getActivity(), "1000001000");
                startActivity(new Intent(getActivity(), FoodSelectActivity.class));//添加食材
            } else {
                //点击取消删除事件
                ClickEffectiveUtils.onEvent(getActivity(), "1003000005");
                MobEventHelper.onEvent(getActivity(), "1003000005");
                Intent intent = new Intent("com.galdarix.uhome.appliance.newVersion.module.food.WholefoodFragment.Receiver");
                intent.putExtra("Trash", "2");
                getActivity().sendBroadcast(intent);
                mDeleteButton.setVisibility(View.VISIBLE);
                mDeleteTextView.setVisibility(View.GONE);
                lin_eat.setVisibility(View.GONE);
                view_zhanwei.setVisibility(View.VISIBLE);
                mAddFoodImageView.setVisibility(View.VISIBLE);
                isAddFood = true;
                mAddFoodImageView.setBackgroundResource(R.drawable.jia);
            }
        }
    }

    /**
     * Ranks used by SoftByKey: -1 to 1, 1 to 2, 5 to 3 and 2 to 4, so compartments sort as -1, 1,
     * 5, 2. The comparator subtracts ranks, so every key in the sorted list must be in this map.
     */
    public static Map<Integer, Integer> softMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            put(-1, 1);
            put(1, 2);
            put(2, 4);
            put(5, 3);
        }
    };

    /**
     * 按照key值排序，map为空时返回null
     */
    public static Map<Integer, String> sortMapByKey(Map<Integer, String> map) {
        // Copies the entries into a TreeMap, so iteration follows ascending key order; for
        // example, keys 4, 1, 2 come out as 1, 2, 4.
        if (map == null || map.isEmpty()) {
            return null;
        }

        Map<Integer, String> sortMap = new TreeMap<Integer, String>();

        sortMap.putAll(map);

        return sortMap;
    }

    /**
     * Orders compartments by their rank in softMap; the ranks are small, so subtracting them
     * cannot overflow.
     */
    class SoftByKey implements Comparator<FridgeRoomInfo> {
        @Override
        public int compare(FridgeRoomInfo o1, FridgeRoomInfo o2) {
            return (softMap.get(o1.getKey()) - softMap.get(o2.getKey()));
        }
    }

    /**
     * Ranks for SoftKey, giving the order -1, 1, 3, 4.
     */
    public static Map<Integer, Integer> soMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            put(-1, 1);
            put(1, 2);
            put(3, 3);
            put(4, 4);
        }
    };

    class SoftKey implements Comparator<FridgeRoomInfo> {
        @Override
        public int compare(FridgeRoomInfo o1, FridgeRoomInfo o2) {
            return (soMap.get(o1.getKey()) - soMap.get(o2.getKey()));
        }
    }

    /**
     * Ranks for SoftBKey, giving the order -1, 1, 4, 2.
     */
    public static Map<Integer, Integer> softBMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            put(-1, 1);
            put(1, 2);
            put(4, 3);
            put(2, 4);
        }
    };

    class SoftBKey implements Comparator<FridgeRoomInfo> {
        @Override
        public int compare(FridgeRoomInfo o1, FridgeRoomInfo o2) {
            return (softBMap.get(o1.getKey()) - softBMap.get(o2.getKey()));
        }
    }

    /**
     * Ranks for SoftRightKey, giving the order -1, 1, 2, 3.
     */
    public static Map<Integer, Integer> sorRightMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            put(-1, 1);
            put(1, 2);
            put(2, 3);
            put(3, 4);
        }
    };

    class SoftRightKey implements Comparator<FridgeRoomInfo> {
        @Override
        public int compare(FridgeRoomInfo o1, FridgeRoomInfo o2) {
            return (sorRightMap.get(o1.getKey()) - sorRightMap.get(o2.getKey()));
        }
    }

    /**
     * 初始化fridge room 数据
     */
    private void initFridgeRoom() {
        // The static list is cleared and refilled in place, not replaced. In the first branch the
        // key -1 entry comes first, then the device rooms in ascending key order. With exactly
        // four entries, the first entry that matches a key or room-name check picks one ordering.
        // Example: keys -1, 1, 2, 5 match nothing until the key 5 entry, so SoftByKey sorts them
        // to -1, 1, 5, 2. In the other branch only the key -1 entry exists and the compartment
        // header is hidden.
        mFridgeList.clear();
        if (FoodFrom.getFromLvLian()) {
            mHeadLinearLayout.setVisibility(View.VISIBLE);
            GetDeviceInfo mGetDeviceInfo = new GetDeviceInfo(mContext);

            Map<Integer, String> map = mGetDeviceInfo.getRoom();
            Map<Integer, String> map1 = sortMapByKey(map);
            FridgeRoomInfo mFridgeRoomInfo = null;

            mFridgeRoomInfo = new FridgeRoomInfo(-1, "全部", false, true, true);
            mFridgeList.add(mFridgeRoomInfo);

            for (int key : map1.keySet()) {
                mFridgeRoomInfo = new FridgeRoomInfo();

                mFridgeRoomInfo.setKey(key);
                mFridgeRoomInfo.setValue(map1.get(key));
                mFridgeRoomInfo.setInit(false);
                mFridgeRoomInfo.setChoose(false);
                mFridgeRoomInfo.setLineGone(false);
                mFridgeList.add(mFridgeRoomInfo);
            }
            //位置排序
            if (mFridgeList.size() == 4) {
                for (int i = 0; i < mFridgeList.size(); i++) {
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
        } else {
            mHeadLinearLayout.setVisibility(View.GONE);
            FridgeRoomInfo mFridgeRoomInfo = new FridgeRoomInfo(-1, "全部", false, true, true);
            mFridgeList.add(mFridgeRoomInfo);
        }

    }


    /**
     * Static accumulators filled by the presenter callbacks below; this class only appends to
     * them.
     */
    public static List<CatalogFoodInfo> alllist = new ArrayList<CatalogFoodInfo>();
    public static List<CataLogFoodInfoNew> alllist_new = new ArrayList<CataLogFoodInfoNew>();
    public static ArrayList<String> foodsizelist = new ArrayList<>();//食材个数

    @Override
    public void showFoodView(List<CatalogFoodInfo> list) {
        animDialog.dismiss();
        alllist.addAll(list);
    }

    @Override
    public void showCateloglv(List<FoodCatalogName> list) {

    }

    @Override
    public void showCatelogbj(FoodCatalogBean data) {

    }

    @Override
    public void showFoodViewNew(List<CataLogFoodInfoNew> list) {
        animDialog.dismiss();
        alllist_new.addAll(list);
    }

    @Override
    public void showFoodDiy(List<DataBean> list) {

    }

    FidgeRoomAdapter adapter;

    /**
     * Builds the compartment grid over mFridgeList and sizes it so all compartments fit in a
     * single row.
     */
    private void initFrideRoomView() {
        adapter = new FidgeRoomAdapter(getActivity(), mFridgeList);
        mFridgeRoomGridview.setAdapter(adapter);

        // If 90dp per compartment would exceed the screen width, each column gets 120dp and the
        // grid scrolls; otherwise the grid spans the screen. For example, at 2 pixels per dp with
        // a 1080px screen, 4 compartments (720px) use 1080px, while 7 (1260px) use 7 × 240 =
        // 1680px.
        long colesize = mFridgeList.size() * UnitUtils.dip2px(mContext, 90);
        //用于设置gridview布局
        int width = colesize > ScreenUtils.getScreenWidth(mContext) ? mFridgeList.size() * UnitUtils.dip2px(mContext, 120) : ScreenUtils.getScreenWidth(mContext);
        GridViewLayout.size(mFridgeRoomGridview, width
                , mFridgeList.size(), adapter);
        //点击事件-page滚动监听事件同步相应内容
        mFridgeRoomGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a tab moves the pager, marks the tab, remembers its position in
                // normalCarban, fridgeRoomIndex and size, shows its stored count, and leaves
                // delete mode the same way cancle does.
                VdsAgent.onItemClick(this, parent, view, position, id);
                mViewPager.setCurrentItem(position);
                clearChoose();//清除所有文本设置选中状态
                setChoose(position);//设置相应位置的文本为选中状态
                normalCarban = position;
                size = -1;
                fridgeRoomIndex = position;
                //刷新
                textclock(numList.get(position));
                if (itemMenu != null) {
                    // 关闭item菜单
                    nodel = false;
                    itemMenu.close(false);
                }
                Intent intent = new Intent("com.galdarix.uhome.appliance.newVersion.module.food.WholefoodFragment.Receiver");
                intent.putExtra("Trash", "3");
                mDeleteButton.setVisibility(View.VISIBLE);
                mDeleteTextView.setVisibility(View.GONE);
                isAddFood = true;
                mAddFoodImageView.setBackgroundResource(R.drawable.jia);

                getActivity().sendBroadcast(intent);

                Intent intent2 = new Intent("com.galdarix.uhome.appliance.newVersion.module.food." +
                        "WholefoodFragment.Receiver.Empty");
                getActivity().sendBroadcast(intent2);

                view_zhanwei.setVisibility(View.VISIBLE);
                mAddFoodImageView.setVisibility(View.VISIBLE);
                lin_eat.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void pull() {
        pull_to_refresh.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                refreshFragment();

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
     * 清除图文的包括线段都选中状态
     */
    private void clearChoose() {
        // Clears both flags on every entry; setChoose must follow to mark the new selection.
        for (int i = 0; i < mFridgeList.size(); i++) {
            mFridgeList.get(i).setChoose(false);
            mFridgeList.get(i).setLineGone(false);
        }
    }

    /**
     * 设置图文以及线段状态
     */
    private void setChoose(int position) {
        // Flags the chosen entry and the one before it (skipped for position 0), then redraws the
        // grid; position must be a valid index into mFridgeList.
        mFridgeList.get(position).setChoose(true);
        mFridgeList.get(position).setLineGone(true);
        if (position != 0)
            mFridgeList.get(position - 1).setLineGone(true);
        if (position != 0)
            mFridgeList.get(position - 1).setLineGone(true);
        adapter.notifyDataSetChanged();
    }


    //展示食材种类个数
    public void textclock(int num) {
        // Styles the first and last characters with food_sc_text_1 and the number between them
        // with food_sc_text_2. For example, for a count of 12 the text is 4 characters long: index
        // 0 and index 3 get style 1, and indexes 1 to 2 get style 2.
        num_tv.setText("共" + num + "种");

        String ssaf = num_tv.getText().toString();
        SpannableString sd = new SpannableString(ssaf);
        sd.setSpan(new TextAppearanceSpan(getActivity(), R.style.food_sc_text_1), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sd.setSpan(new TextAppearanceSpan(getActivity(), R.style.food_sc_text_1),
                ssaf.length() - 1, ssaf.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sd.setSpan(new TextAppearanceSpan(getActivity(), R.style.food_sc_text_2), 1,
                ssaf.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        num_tv.setText(sd, TextView.BufferType.SPANNABLE);
    }

    /**
     * Creates one WholefoodFragment per compartment, passing its key as the "room" string and its
     * index as "position". All pages share handler to report their counts. numList is then reset
     * to one zero per compartment, so handler indexes line up with mFridgeList.
     */
    private void initFragment() {
        LogUtil.d(TAG, "initFragment()");
        fragmentList.clear();

        //按舱室填充fragmentList数据
        for (int i = 0; i < mFridgeList.size(); i++) {
            WholefoodFragment allFragment = new WholefoodFragment();
            Bundle bundle = new Bundle();
            bundle.putString("room", mFridgeList.get(i).getKey() + "");
            LogUtil.d(TAG, "initFragment() 舱室id:" + mFridgeList.get(i).getKey() + "--position :" + i);
            bundle.putInt("position", i);
            allFragment.setArguments(bundle);
            allFragment.setHandler(handler);
            fragmentList.add(allFragment);

        }

        // A new pager adapter is built on the activity's fragment manager every time this runs,
        // for example after a refresh rebuilds the compartments.
        FoodFragmentPagerAdapter adapter = new FoodFragmentPagerAdapter(getActivity()
                .getSupportFragmentManager(), fragmentList
        );
        mViewPager.setAdapter(adapter);

        clearChoose();
        setChoose(0);

        numList.clear();
        //初始化食材的存放个数集合
        for (int j = 0; j < mFridgeList.size(); j++) {
            numList.add(0);
        }
    }

    /**
     * Replaces the chart view. The weekly values are passed localWeek4 first, while the
     * percentages are passed in 01 to 04 order.
     */
    private void listData() {
        //重新绘制折线图
        line.removeAllViews();
        float[] maxvalue = {localWeek4, localWeek3, localWeek2, localWeek1};
        float[] percent = {standard_percent01, standard_percent02, standard_percent03, standard_percent04};
        LineView lineView_02 = new LineView(getActivity(), maxvalue, percent);
        lineView_02.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        line.addView(lineView_02);
    }


    @Override
    public void onFailure(Throwable e) {
        Toasts.show(mContext, getString(R.string.server_wrong));
    }


    private class recipeItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            VdsAgent.onItemClick(this, parent, view, position, id);
            Bundle bundle = new Bundle();
            bundle.putString("cookbook_id", recipeList.get(position).getCookbook_id());
            UIswitch.bundle(mContext, CookDetailActivity.class, bundle);
        }
    }

    @Override
    public void showRecipe(List<CookBook> list) {
        recipeList.clear();
        recipeList.addAll(list);
        int num = recipeList.size();
        int with = UnitUtils.dip2px(mContext, 107);
        int space = UnitUtils.dip2px(mContext, 6);
        GridViewLayout.size(recipeGridView, with, num, space, mRecipeAdapter);
    }


    //菜单打开
    @Override
    public void onMenuOpened(FloatingActionMenu menu) {
        Log.e(TAG, "onMenuOpened: 点击了打开");
        // In delete mode, opening the menu closes it again at once and either asks the user to
        // select items (no count, or zero) or shows the delete confirmation.
        if (!isAddFood) {
            itemMenu.close(false);
            if (size == 0 || size == -1) {
                ToastUtils.show(getContext(), "请选择要删除的食材", Toast.LENGTH_SHORT);
            } else {
                showDialog("确定要删除食材吗？");
            }
        }
        if (!str) {
            itemMenu.close(true);
            str = true;
        }

    }


    Boolean str = true;

    //菜单关闭
    @Override
    public void onMenuClosed(FloatingActionMenu menu) {
        Log.e(TAG, "onMenuOpened: 点击了关闭");
        // Same prompt as onMenuOpened, but only when the close was not started by this class
        // (nodel still true) and delete mode is on.
        if (nodel && !isAddFood) {
            itemMenu.close(false);
            if (size == 0 || size == -1) {
                ToastUtils.show(getContext(), "请选择要删除的食材", Toast.LENGTH_SHORT);
            } else {
                showDialog("确定要删除食材吗？");
            }
        }
    }

    Subscription rxSubscription;
    Subscription loginRxSubscription;

    public void setDeviceId(String device) {

    }

    @Override
    public DeviceBean getDeviceDomain() {
        return null;
    }

    @Override
    public void setDeviceDomain(DeviceBean deviceBean) {
    }

    @Override
    public void getFoodList() {

    }

    @Override
    public void getSingleFoolList() {

    }

    @Override
    public void showResult(List<FoodInfo> list, int total) {

    }

    @Override
    public void getFoodListFail() {

    }

    @Override
    public void promptSynchronizeFood(List<FoodInfo> list) {

    }

    @Override
    public void getNutritionIndex(List<NutritionIndex> result) {
        standard_num01 = 0;
        standard_num02 = 0;
        standard_num03 = 0;
        standard_num04 = 0;

        LogUtil.e(TAG, "result=====================>" + result);
        if (result.isEmpty()) {
            Toasts.show(mContext, "网络超时，请重试");
            return;
        }
        // The result is read as daily entries, oldest first; the weekday of the last entry decides
        // how many entries belong to the current week.
        String date = result.get(result.size() - 1).getCredate();

        try {
            int w = com.galdarix.uhome.appliance.newVersion.util.TimeUtils.dayForWeek(date);
            // Example with 28 entries and w = 3: week4 = 24, so num01 sums indexes 27 to 25, num02
            // sums 24 to 18, num03 17 to 11 and num04 10 to 4. This needs at least w + 21 entries.
            // With fewer, an index goes negative, the catch prints the exception and the chart is
            // not redrawn.
            int week4 = result.size() - 1-w;
            // The current week sums the last w entries, from index size-w up to size-1.
            if(w==7){
                for (int i = result.size() - 1; i > week4; i--) {
                    this.standard_num01 += Float.parseFloat(result.get(i).getNum());
                }
            }else{
                for (int i = result.size() - 1; i > week4; i--) {
                    this.standard_num01 += Float.parseFloat(result.get(i).getNum());
                }
            }



            int week3 = week4 - 7;
            for (int i = week4; i > week3; i--) {
                standard_num02 += Float.parseFloat(result.get(i).getNum());
            }
            int week2 = week3 - 7;
            for (int i = week3; i > week2; i--) {
                standard_num03 += Float.parseFloat(result.get(i).getNum());
            }
            int week1 = week2 - 7;
            for (int i = week2; i > week1; i--) {
                standard_num04 += Float.parseFloat(result.get(i).getNum());
            }
            List<Float> nums = new ArrayList<>();
            LogUtil.e(TAG,"standard_num01"+standard_num01);
            nums.add(standard_num01);
            nums.add(standard_num02);
            nums.add(standard_num03);
            nums.add(standard_num04);

            // Example: sums 10, 20, 30 and 15 give a max of 30 × 1.5 = 45, so the percentages are
            // about 0.22, 0.44, 0.67 and 0.33. All-zero sums give a max of 1 and all percentages
            // 0.
            max_standard_num = (float) Collections.max(nums);
            max_standard_num = (float) (max_standard_num * 1.5);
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
    public void getorDelete(List<FoodInfo> list) {

    }

    @Override
    public void deleteFridgeFood() {

    }

    @Override
    public void showFoodTop(List<FoodInfo> list) {

    }

    @Override
    public void showTopFail(Throwable e) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 初始化fridge room 数据并且
     * 刷新页面
     * 关闭item菜单
     */
    private void getDeviceFoodData() {
        // Rebuilds the compartment list and grid width, then refreshFragment resets the state
        // against the old numList. initFragment then rebuilds the pages and resizes numList to the
        // new compartment count.
        initFridgeRoom();
        long colesize = mFridgeList.size() * UnitUtils.dip2px(mContext, 90);
        //用于设置gridview布局
        int width = colesize > ScreenUtils.getScreenWidth(mContext) ? mFridgeList.size() * UnitUtils.dip2px(mContext, 120) : ScreenUtils.getScreenWidth(mContext);
        GridViewLayout.size(mFridgeRoomGridview, width
                , mFridgeList.size(), adapter);
        refreshFragment();
        initFragment();
    }

    private void regist() {
        // Listens on the foodManager Receiver action, which differs from the WholefoodFragment
        // action this class broadcasts on.
        foodReceiver = new Receiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galdarix.uhome.appliance.newVersion.module.food.foodManager.Receiver");
        getActivity().registerReceiver(foodReceiver, intentFilter);
    }

    private void registSIze() {
        // Receives the selection counts that the delete prompts check.
        receiverListSize = new ReceiverListSize();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galdarix.uhome.appliance.newVersion.module.food.WholefoodFragment.Receiver.Refresh");
        getActivity().registerReceiver(receiverListSize, intentFilter);
    }

    /**
     * Stores the "listSize" extra in size, or -1 when the extra is missing, which blocks the
     * delete confirmation.
     */
    public class ReceiverListSize extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                BroadRecive++;
                size = intent.getIntExtra("listSize", -1);
                Logger.t("size").d(size + "个数");

                int sizeSc = intent.getIntExtra("listSizeNormal", -1);
                if (sizeSc != -1) {

                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the fragment closes the menu. On every call the previous delete subscription is
        // dropped before a new one is made, so only one is ever active. A "delete" message
        // refreshes the list, and the empty error handler keeps stream errors from reaching the
        // default handler.
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (itemMenu != null) {
                itemMenu.close(true);//关闭item
            }
        }
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        rxSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String arg0) {
                        if (arg0.equals("delete")) {
                            refreshFragment();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        netCheck();
    }

    /**
     * Confirming sends "Trash" code "2", restores normal mode and refreshes the list; cancelling
     * only records the click.
     */
    public void showDialog(String titile) {
        Dialog dialog = DialogHelper.getBaseDialogWithText(getActivity(), titile,
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent("com.galdarix.uhome.appliance.newVersion.module.food.WholefoodFragment.Receiver");
                        intent.putExtra("Trash", "2");
                        getActivity().sendBroadcast(intent);
                        mDeleteButton.setVisibility(View.VISIBLE);
                        mDeleteTextView.setVisibility(View.GONE);
                        lin_eat.setVisibility(View.GONE);
                        view_zhanwei.setVisibility(View.VISIBLE);
                        mAddFoodImageView.setVisibility(View.VISIBLE);
                        isAddFood = true;
                        mAddFoodImageView.setBackgroundResource(R.drawable.jia);
                        refreshFragment();
                    }
                }
                , new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                });
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }

    @OnClick(R.id.tv_castaway)
    public void tv_castaway() {
        // Acts only in delete mode, with the same rule as the menu: no count or zero shows a
        // toast, otherwise the confirmation appears.
        if (!isAddFood) {
            if (size == 0 || size == -1) {
                ToastUtils.show(getContext(), "请选择要删除的食材", Toast.LENGTH_SHORT);
            } else {
                showDialog("确定要删除食材吗？");
            }
        }

    }

    /**
     * 这个handler用于接收各舱室食材个数
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 carries a page index in arg1 and its food count in arg2. Indexes outside
            // numList are ignored. The label and the nutrition section follow the count at
            // normalCarban, not the page that just reported.
            switch (msg.what) {
                case 0: {
                    int i;
                    int num;
                    i = msg.arg1;
                    num = msg.arg2;

                    if (i < numList.size()) {
                        numList.set(i, num);
                        Logger.t("cangshi----->").d(i + "位置" + num + "个数");
                        //用于防止获取device id为空
                        if (getDeviceId().equals("null")) {
                            normalCarban = 0;
                        }
                        textclock(numList.get(normalCarban));
                        // A zero count for the page being followed hides the nutrition title and
                        // chart.
                        if (numList.get(normalCarban) == 0) {
                            //冷藏室个数为0的时候，不显示营养指数
                            nutritionTitle.setVisibility(View.GONE);
                            nutritionContent.setVisibility(View.GONE);
                        } else {
                            nutritionTitle.setVisibility(View.VISIBLE);
                            nutritionContent.setVisibility(View.VISIBLE);
                        }
                    }
                }
                default:
                    break;
            }

        }
    };

    /**
     * Returns the literal "null" rather than a null reference, so callers can call equals on the
     * result without a null check.
     */
    public String getDeviceId() {
        DeviceBean mDeviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
        if (mDeviceBean == null) {
            return "null";
        } else {
            return mDeviceBean.getDeviceId().toLowerCase().toLowerCase();
        }
    }
}
