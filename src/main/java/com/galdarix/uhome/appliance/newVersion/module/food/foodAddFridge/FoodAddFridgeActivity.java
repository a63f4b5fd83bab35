/*
 * Screen where the user gathers foods into the static chooseFoodList, shown as a horizontal grid
 * at the bottom, and submits them to a fridge. onCreate reads the device from the intent, binds
 * views and creates the presenter with this activity's handler. When the network is up, it calls
 * initView and then loads the food catalog from one of two backends chosen by
 * FoodFrom.getFridgeFromLvLian. Foods are submitted either by addFood, as one request with
 * comma-joined ids, or by tapping a fridge room in FridgeItemClick, as one record per food
 * carrying that room. The presenter's success callbacks clear the choices in every FoodFragment,
 * record today's date per food, broadcast a refresh on RxBus and finish. The handler switches tabs
 * and, after a token fetch, either reloads the catalog or resends the last room add.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syvelio.tools.FindView;
import com.syvelio.tools.SharedPreference;
import com.syvelio.tools.TimeUtils;
import com.syvelio.tools.Toasts;
import com.syvelio.tools.UIswitch;
import com.syvelio.tools.UnitUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.electronicscale.ElectronicScaleMainActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.EditFoodActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.view.FoodAddDiyActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.adapter.ChooseFoodAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.adapter.FridgeAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.AddFood;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.AddFoodResultBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogAddFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.AddFoodBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.GetFridgeFoodBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.fragment.FoodFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.fragment.FragmentClickListener;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.presenter.FoodAddFridgePresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.view.FoodAddFridgeView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.NewFoodManagerFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.FoodSearchActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.util.AccessToken;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.ScreenUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.operateDao.FoodTypeDao;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.wifi.WifiUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * - 功能描述：添加食材入口
 */
public class FoodAddFridgeActivity extends BaseAppCompatActivity implements ChooseFoodAdapter.CloseFood, FragmentClickListener,
        FoodAddFridgeView {

    /**
     * Request code for the search screen in electronic-scale mode; onActivityResult does not check
     * it and reacts to resultCode 101 alone.
     */
    private static final int KEY_MSG = 0x64;
    /**
     * tab显示个数
     */
    private final int ITEMNUM = 4;
    // fragment集合
    public static ArrayList<Fragment> fragments = new ArrayList<>();
    //头部标语布局集合
    public static List<RelativeLayout> headList = new ArrayList<>();
    //标语显示宽度
    private int iTemWidth = 0;
    @BindView(R.id.food_choose_gridview)
    GridView chooseFoodGridView;
    @BindView(R.id.food_fridge_gridview)
    GridView fridgeGridView;
    @BindView(R.id.nav_head_title)
    TextView titleTextView;
    @BindView(R.id.nav_head_right)
    ImageView rightImageView;
    @BindView(R.id.foodaddfride_line)
    View lineView;
    //底部选择食材布局
    @BindView(R.id.foodaddfride_buttom)
    LinearLayout buttomLayout;
    //添加食材按钮
    @BindView(R.id.food_fridge_add_btn)
    Button mAddBtn;
    // 选择食材GV 宽度
    private final int GRIDVIEWITEM_WIDTH = 65;
    //底部GV右边宽度
    private final int GRIDVIEW_RIGHT = 20;
    private final int ZERO = 20;
    // 冰箱间室列表
    List<Map<String, String>> fridgeList = new ArrayList<>();
    /**
     * Width in dp of one room column; initView uses it to decide whether the room grid is wider
     * than the screen.
     */
    private final int FRIDGEITEM_WIDTH = 120;
    private FridgeAdapter fridgeAdpter;
    ChooseFoodAdapter chooseFoodAdapter;
    /**
     * Shelf life of the last food chosen or closed, kept as a string and forwarded to
     * EditFoodActivity.
     */
    private String shelflife;
    //位置
    private int pos = -1;
    private Context context;

    //分类佬接口
    private FoodAddFridgePresenterImpl mFoodAddFridgePresenterImpl;

    private String TAG = FoodAddFridgeActivity.class.getSimpleName();
    // 是否是电子秤
    private boolean isES;
    //跳转过来的冰箱信息
    public static DeviceBean mReceiveBean;
    /**
     * Read only when the device main type is "3A"; when non-null it also selects the
     * three-argument FridgeAdapter.
     */
    private DeviceFreezer mReceiveFreezerJson;
    /**
     * Created in initView and cleared before each catalog load in onCreate, so initView has to run
     * before those clear calls.
     */
    private List<CatalogFoodInfo> mCacheCatalogList;
    /**
     * Set once a room tap has submitted; handler message 200 uses it to choose between reloading
     * the catalog and resending the add.
     */
    boolean isAddFood = false;
    /**
     * Room name of the last tapped room, reused for the resend in the handler and for the
     * analytics map.
     */
    String fridgeCang = "";

    //已选择的食材
    public static List<CataLogFoodInfoNew> chooseFoodList = new ArrayList<>();

    /**
     * 添加食材按钮，提交已选择的食材
     */
    @OnClick(R.id.food_fridge_add_btn)
    public void addFood() {
        // Analytics events are sent before the double-click filter, so they fire even for taps
        // that are ignored.
        ClickEffectiveUtils.onEvent(this, "1003000004");
        MobEventHelper.onEvent(this, "UM_HOME_034");
        if (ClickEffectiveUtils.isFastDoubleClick()) {
            LogUtil.d(TAG, "频繁点击不处理");
        } else if (chooseFoodList.size() == 0) {
            Toasts.show(context, getString(R.string.foodadd_null));
        } else {
            // Builds the id string with a trailing comma: ids 12 and 34 give "12,34,". Each food
            // also becomes an AddFood carrying its start time and shelf life.
            List<AddFood> addFoodList = new ArrayList<>();
            StringBuffer foodIds = new StringBuffer();
            for (CataLogFoodInfoNew food : chooseFoodList) {
                foodIds.append(food.getId());
                foodIds.append(",");
                // A missing start time defaults to today in yyyy-MM-dd and is written back into
                // the food, so a later submit sends the same date.
                if (food.getStartTime() == null) {
                    food.setStartTime(TimeUtils.systemTime("yyyy-MM-dd"));
                }
                addFoodList.add(new AddFood(food.getId() + "", food.getStartTime(), food.getShelfLife() + ""));
            }
            // fastjson converts the list into its JSON object form, which the body carries
            // alongside the model and the user id.
            Object foods = JSON.toJSON(addFoodList);
            // The request is sent only when a device was received and its fridge id is not "",
            // otherwise the user is asked to bind a fridge.
            if (mReceiveBean != null && !"".equals(mReceiveBean.getFridge_id())) {
                AddFoodBody addFoodBody = new AddFoodBody(mReceiveBean.getModel(), UserLoginConstant.getUserID(), foodIds.toString(), foods);
                mFoodAddFridgePresenterImpl.addFoodToFridge(HttpConstant.URL_BEIJING_FOOD, BJServerBodyUtils.getBjDataBody(addFoodBody, true));
            } else {
                Toasts.show(context, getString(R.string.Please_bind_refrigerator));
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodaddfridge);

        // isES switches back, search and item clicks into electronic-scale mode; freezer data is
        // read only for main type "3A".
        if (this.getIntent() != null) {
            isES = this.getIntent().getBooleanExtra("isES", false);
            mReceiveBean = this.getIntent().getParcelableExtra("deviceBean");
            if ("3A".equals(mReceiveBean.getMainType())) {
                mReceiveFreezerJson = this.getIntent().getParcelableExtra("deviceiceBarBean");
            }
        }
        context = FoodAddFridgeActivity.this;
        // Binding must come before initView, which reads the bound grids and title view.
        ButterKnife.bind(this);
        // Four tabs share the screen width; see ITEMNUM.
        iTemWidth = ScreenUtils.getScreenWidth(context) / ITEMNUM;
        chooseFoodList.clear();

        // The presenter gets the handler, so its messages (what 110, 200, 400) arrive in
        // handleMessage on the main thread.
        mFoodAddFridgePresenterImpl = new FoodAddFridgePresenterImpl(this, context, handler, iTemWidth);
        mFoodAddFridgePresenterImpl.attachView(this);
        // Offline, initView is skipped and chooseFoodAdapter stays null, which is why onResume
        // checks it before notifying.
        if (!WifiUtil.isNetworkAvailable(this)) {
            ToastUtils.showShort(this, getString(R.string.non_wifi));
        } else {
            initView();
            //首先判断是否属于绿联食材管理
            if (FoodFrom.getFridgeFromLvLian(mReceiveBean)) {
                mCacheCatalogList.clear();
                if (UserLoginConstant.getFoodManageToken().equals("")) {
                    AccessToken.get(handler);
                } else {
                    mFoodAddFridgePresenterImpl.getFoodCatalogNameListNew("http://foodmanage.example:8100/service/", UserLoginConstant.getFoodManageToken());
                }
            } else {
                // The other backend needs a logged-in new user id and a locally stored device,
                // looked up by real name, that has a fridge id.
                if (UserLoginConstant.getNew_userid().equals("")) {
                    Toasts.show(context, getString(R.string.user_not_login));
                } else {
                    DeviceBean deviceInfo = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
                    if (deviceInfo != null && !"".equals(deviceInfo.getFridge_id())) {
                        mCacheCatalogList.clear();
                        GetFridgeFoodBody getBeijinfoBindFridBody = new GetFridgeFoodBody(deviceInfo.getFridge_id(), UserLoginConstant.getNew_userid());
                        mFoodAddFridgePresenterImpl.getAllFood(HttpConstant.URL_BEIJING_FOOD, BJServerBodyUtils.getBjDataBody(getBeijinfoBindFridBody, false));
                    } else {
                        Toasts.show(context, getString(R.string.Please_bind_refrigerator));
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Same layout that onCreate passes to setContentView.
        return R.layout.activity_foodaddfridge;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Must exist before onCreate clears it right after this call returns.
        mCacheCatalogList = new ArrayList<>();
        titleTextView.setText(getResources().getString(R.string.foodaddfridge_title));
        rightImageView.setVisibility(View.VISIBLE);
        // Cached here, so getHeadLayout, getViewPager and getHorizontalScrollView can return them
        // without another window lookup.
        mHorizontalScrollView = (HorizontalScrollView) FindView.byId(getWindow(), R.id.foodcontrol_head_horizontal);
        mLinearLayout = (LinearLayout) FindView.byId(getWindow(), R.id.foodcontrol_head_layout);
        mViewPager = (ViewPager) FindView.byId(getWindow(), R.id.foodpager);
        // 已选择食材适配器
        chooseFoodAdapter = new ChooseFoodAdapter(context, chooseFoodList, this);
        chooseFoodGridView.setAdapter(chooseFoodAdapter);

        // Tapping a chosen food opens EditFoodActivity with type "1" and the device. pos remembers
        // the index, so onResume can write the edited dates and shelf life back to that entry.
        chooseFoodGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                pos = position;
                Intent _Intent = new Intent();
                _Intent.putExtra("foodInfo", chooseFoodList.get(position));
                _Intent.putExtra("shelflife", shelflife);
                _Intent.putExtra("type", "1");
                Bundle mBundle = new Bundle();
                mBundle.putParcelable("deviceBean", mReceiveBean);
                _Intent.putExtras(mBundle);
                _Intent.setClass(context, EditFoodActivity.class);
                FoodAddFridgeActivity.this.startActivity(_Intent);
            }
        });


        /*
          展示冰箱
         */
        if ("3A".equals(mReceiveBean.getMainType())) {
            // For main type "3A" the rooms come from the freezer data; keys are Integers turned
            // into strings, in the map's key iteration order.
            fridgeList.clear();
            Map fridgeRoom = new GetDeviceInfo(context).getIceBarRoom(mReceiveFreezerJson);
            Iterator iter = fridgeRoom.keySet().iterator();
            int fri = 0;
            while (iter.hasNext()) {
                fri = (Integer) iter.next();
                Map<String, String> map = new HashMap<String, String>();
                map.put("key", fri + "");
                map.put("value", (String) fridgeRoom.get(fri));
                fridgeList.add(map);
            }

        } else {
            fridgeList.clear();
            GetDeviceInfo getDeviceInfo = new GetDeviceInfo(context);
            if (getDeviceInfo == null) {
                return;
            }
            // Other devices take their rooms from getFridgeRoom on the received bean, copied into
            // fridgeList in the same way.
            Map fridgeRoom = getDeviceInfo.getFridgeRoom(mReceiveBean);
            Iterator iter = fridgeRoom.keySet().iterator();
            int fri = 0;
            while (iter.hasNext()) {
                fri = (Integer) iter.next();
                Map<String, String> map = new HashMap<String, String>();
                map.put("key", fri + "");
                map.put("value", (String) fridgeRoom.get(fri));
                fridgeList.add(map);
            }
            // Only three-room fridges are reordered, and the first entry that matches picks the
            // comparator. With keys 1, 2 and 5, key "5" selects SoftByKey, whose ranks 1→1, 5→2,
            // 2→3 give the order 1, 5, 2.
            if (fridgeList.size() == 3) {
                for (int i = 0; i < fridgeList.size(); i++) {
                    if (fridgeList.get(i).get("key").equals("5")) {
                        Collections.sort(fridgeList, new SoftByKey());//排序
                        break;
                    } else if (fridgeList.get(i).get("key").equals("4") && fridgeList.get(i).get("value").equals("下冷冻室")) {
                        Collections.sort(fridgeList, new SoftKey());//排序
                        break;
                    } else if (fridgeList.get(i).get("key").equals("4") && fridgeList.get(i).get("value").equals("变温室")) {
                        Collections.sort(fridgeList, new SoftBKey());//排序
                        break;
                    } else if (fridgeList.get(i).get("value").equals("右冷冻室")) {
                        Collections.sort(fridgeList, new SoftRightKey());//排序
                        break;
                    }
                }
            }

        }

        // 已选择食材类型适配器
        if (mReceiveFreezerJson != null) {//解析到了json串数据
            // A non-null freezer object, only set for "3A", selects the three-argument adapter.
            fridgeAdpter = new FridgeAdapter(context, fridgeList, mReceiveFreezerJson);
        } else {//没有解析到json串
            fridgeAdpter = new FridgeAdapter(context, fridgeList);

        }

        // Width is the larger of rooms × 120 dp and the screen width. If dip2px gives 360 px for
        // 120 dp, three rooms need 1080 px, and on a 1440 px screen the grid takes 1440 px
        // instead.
        int widthL = fridgeList.size() * UnitUtils.dip2px(context, FRIDGEITEM_WIDTH) > ScreenUtils.getScreenWidth(context) ? (fridgeList.size() * UnitUtils.dip2px(context, FRIDGEITEM_WIDTH)) : ScreenUtils.getScreenWidth(context);
        LinearLayout.LayoutParams fridgeParams = new LinearLayout.LayoutParams(
                widthL,
                LinearLayout.LayoutParams.MATCH_PARENT);
        fridgeGridView.setLayoutParams(fridgeParams);
        // One column per room, so all rooms sit in a single scrollable row.
        fridgeGridView.setNumColumns(fridgeList.size());
        fridgeGridView.setAdapter(fridgeAdpter);

        fridgeGridView.setOnItemClickListener(new FridgeItemClick());
    }

    @Override
    public void closefood(CatalogFoodInfo search, int position) {

    }

    @Override
    public void closefood(CataLogFoodInfoNew search, int position) {

        // The food is already in the list, so the name toggle removes it. RxBus then tells the
        // category panel to flip its chosen state.
        refreshChooseFoodLayout(search);
        shelflife = search.getShelfLife().toString();
        //通知食材分类面板食材状态转换
        RxBus.getDefault().send(search);
    }

    /**
     * 已选择食材适配刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        //搜索页面返回控制发生变化的食材并响应
        CatalogFoodInfo foodInfo = SharedPreference.getObject(context, "searchfood", CatalogFoodInfo.class);
        if (foodInfo != null) {
            CataLogFoodInfoNew catalogFoodInfo = new CataLogFoodInfoNew();
            catalogFoodInfo.setName(foodInfo.getName());
            catalogFoodInfo.setClassifyFaceId(foodInfo.getCatalogId());
            // foodId is parsed only when non-empty; Integer.valueOf would throw on text that is
            // not a number.
            if (!TextUtils.isEmpty(foodInfo.getFoodId())) {
                catalogFoodInfo.setId(Integer.valueOf(foodInfo.getFoodId()));
            }
            catalogFoodInfo.setClassifyFaceName(foodInfo.getCatalogName());
            catalogFoodInfo.setShelfLife(foodInfo.getShelfLife());
            catalogFoodInfo.setDateOfProduct(foodInfo.getDateOfProduct());
            Logger.t("shelflife---->").d(foodInfo.getShelfLife() + "食材录入");
            catalogFoodInfo.setPicUrl(foodInfo.getImgUrl());
            refreshChooseFoodLayout(catalogFoodInfo);
            SharedPreference.removeMap(context, "searchfood");
            Logger.t("size---->").d("个数" + fragments.size());
            Logger.t("size---->").d("名字" + foodInfo.getName());
            // Marks matching names as chosen in each fragment. In the last fragment j+1 is read,
            // so its first entry is never checked: a list of 5 checks indexes 1 to 4.
            for (int i = 0; i < fragments.size(); i++) {
                if (i == fragments.size() - 1) {
                    for (int j = 0; j < ((FoodFragment) fragments.get(i)).list_new.size() - 1; j++) {
                        if (((FoodFragment) fragments.get(i)).list_new.get(j + 1).getName() != null) {
                            if (fragments.get(i) != null && ((FoodFragment) fragments.get(i)).list_new.get(j + 1).getName().equals(foodInfo.getName())) {
                                ((FoodFragment) fragments.get(i)).list_new.get(j + 1).setChoose(true);
                                ((FoodFragment) fragments.get(i)).mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    for (int j = 0; j < ((FoodFragment) fragments.get(i)).list_new.size(); j++) {
                        if (((FoodFragment) fragments.get(i)).list_new.get(j).getName() != null) {
                            if (fragments.get(i) != null && ((FoodFragment) fragments.get(i)).list_new.get(j).getName().equals(foodInfo.getName())) {
                                ((FoodFragment) fragments.get(i)).list_new.get(j).setChoose(true);
                                ((FoodFragment) fragments.get(i)).mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

            }
        }

        //修改食材之后的回调
        if (pos != -1 && SharedPreference.getObject(context, "editFoodNew", CataLogFoodInfoNew.class) != null) {
            CataLogFoodInfoNew chooseFood = SharedPreference.getObject(context, "editFoodNew", CataLogFoodInfoNew.class);
            Long time = chooseFood.getDateOfProduct();
            LogUtil.d(TAG, "time:" + time);
            chooseFoodList.get(pos).setDateOfProduct(time);
            chooseFoodList.get(pos).setStartTime(chooseFood.getStartTime());
            chooseFoodList.get(pos).setShelfLife(chooseFood.getShelfLife());
            LogUtil.d(TAG, "设置生产日期:" + chooseFoodList.get(pos).getDateOfProduct());
            LogUtil.d(TAG, "设置创建日期:" + chooseFoodList.get(pos).getStartTime());
            LogUtil.d(TAG, "设置保质期:" + chooseFoodList.get(pos).getShelfLife());
            SharedPreference.removeMap(context, "editFoodNew");
            pos = -1;
        }
        // Null when onCreate skipped initView for lack of network.
        if (chooseFoodAdapter != null) {
            chooseFoodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 头部分类标签布局
     */
    private LinearLayout mLinearLayout;

    @Override
    public LinearLayout getHeadLayout() {
        // Falls back to a window lookup when initView has not cached the layout, as after an
        // offline start.
        if (mLinearLayout == null) {
            return (LinearLayout) FindView.byId(getWindow(), R.id.foodcontrol_head_layout);
        } else {
            return mLinearLayout;
        }
    }

    /**
     * view传递实现接口
     */
    private HorizontalScrollView mHorizontalScrollView;
    private ViewPager mViewPager;

    // viewPager请求
    @Override
    public ViewPager getViewPager() {
        if (mViewPager == null) {
            return (ViewPager) FindView.byId(getWindow(), R.id.foodpager);
        } else {
            return mViewPager;
        }
    }

    // 获取横向滑动View
    @Override
    public HorizontalScrollView getHorizontalScrollView() {
        if (mHorizontalScrollView == null) {
            return (HorizontalScrollView) FindView.byId(getWindow(), R.id.foodcontrol_head_horizontal);
        } else {
            return mHorizontalScrollView;
        }
    }

    @Override
    public View getLineView() {

        if (lineView == null) {
            return FindView.byId(getWindow(), R.id.foodaddfride_line);
        } else {
            return lineView;
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // Every presenter failure gets the same network-error toast, whatever the throwable.
        Toasts.show(context, "网络连接异常，请检查网络");
    }

    /**
     * 返回事件
     */
    @OnClick(R.id.nav_head_back)
    public void back() {
        // In electronic-scale mode the scale screen is started again before this one finishes.
        if (isES) {
            startActivity(new Intent(this, ElectronicScaleMainActivity.class));
            this.finish();
        } else {
            this.finish();
        }
    }

    /**
     * 界面跳转制定到搜索食材页面
     */
    @OnClick(R.id.nav_head_right)
    public void UiSwitch() {
        MobEventHelper.onEventWithoutPro(this, "SearchFood");
        ClickEffectiveUtils.onEvent(context, "1003000002");
        // In electronic-scale mode the search is started for a result, so onActivityResult can
        // pass the pick on up; otherwise it is a plain start.
        if (isES) {
            Intent _Intent = new Intent(context, FoodSearchActivity.class);
            _Intent.putExtra("isES", isES);
            startActivityForResult(_Intent, KEY_MSG);
        } else {
            UIswitch.single(FoodAddFridgeActivity.this.context, FoodSearchActivity.class);
        }
    }

    /**
     * Room tap handler; it stamps every chosen food with the tapped room and submits them one
     * record per food.
     */
    private class FridgeItemClick implements AdapterView.OnItemClickListener {

        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // VdsAgent.onItemClick is notified before any other handling.
            VdsAgent.onItemClick(this, parent, view, position, id);
            isAdd = true;
            new GetDeviceInfo(context);
            MobEventHelper.onEvent(FoodAddFridgeActivity.this, "UM_HOME_035");

            if (ClickEffectiveUtils.isFastDoubleClick()) {
                LogUtil.d(TAG, "频繁点击不处理");
            } else {
                if (chooseFoodList.size() == 0) {
                    ToastUtils.showShort(FoodAddFridgeActivity.this, getResources().getString(R.string.foodadd_null));
                } else {

                    List<String> foodname = new ArrayList<>();
                    List<String> foodShelife = new ArrayList<>();
                    // Every food gets the tapped room's key as its location. A production date of
                    // 0 becomes now + i + 1, so at time T three foods get T+1, T+2 and T+3.
                    for (int i = 0; i < chooseFoodList.size(); i++) {
                        foodname.add(chooseFoodList.get(i).getName());
                        foodShelife.add(chooseFoodList.get(i).getShelfLife() + "");
                        // 设置位置
                        chooseFoodList.get(i).setLocation(Integer.parseInt(fridgeList.get(position).get("key")));
                        if (chooseFoodList.get(i).getDateOfProduct() == 0) {
                            LogUtil.e(TAG, "创建时间为0,设置创建时间、生产日期");
                            chooseFoodList.get(i).setDateOfProduct(System.currentTimeMillis() + i + 1);
                        }
                        //保质期为整数时转为浮点数
                        if (chooseFoodList.get(i).getShelfLife() instanceof Integer) {
                            float temp = Float.parseFloat(chooseFoodList.get(i).getShelfLife() + "");
                            chooseFoodList.get(i).setShelfLife(temp);
                        }
                    }

                    Log.e(TAG, "onItemClick: " + fridgeList.get(position).get("value") + "===========>");
                    fridgeCang = fridgeList.get(position).get("value");
                    // Remembered so a token refresh through handler message 200 resends this add
                    // to fridgeCang instead of reloading the catalog.
                    isAddFood = true;
                    // The device id is used when present; otherwise the MAC from GetDeviceInfo
                    // identifies the device.
                    if (!TextUtils.isEmpty(mReceiveBean.getDeviceId())) {
                        List<CatalogAddFoodInfo> nowaddFoodInfoList3s = new ArrayList<>();
                        for (CataLogFoodInfoNew food : chooseFoodList) {
                            CatalogFoodInfo catalogfoodInfo = new CatalogFoodInfo();
                            CatalogAddFoodInfo catalogAddFoodInfo = new CatalogAddFoodInfo();
                            catalogAddFoodInfo.setDeviceId(mReceiveBean.getDeviceId());
                            catalogAddFoodInfo.setName(food.getName());
                            catalogAddFoodInfo.setOpen(0);
                            // Shelf life goes through its string form into a Double and is then
                            // truncated, so 7.5 is sent as 7.
                            catalogAddFoodInfo.setShelfLife(Double.valueOf(food.getShelfLife() + "").intValue());
                            catalogAddFoodInfo.setEfficacy("");
                            catalogAddFoodInfo.setDesc("");
                            catalogAddFoodInfo.setImgUrl(food.getPicUrl());
                            catalogAddFoodInfo.setLocation(food.getLocation());
                            catalogAddFoodInfo.setQuantity("1");
                            catalogAddFoodInfo.setUnit("个");
                            catalogAddFoodInfo.setSource("local");
                            nowaddFoodInfoList3s.add(catalogAddFoodInfo);

                        }
                        mFoodAddFridgePresenterImpl.addFridgeFood("http://foodmanage.example:8100/service/", UserLoginConstant.getFoodManageToken(), mReceiveBean.getDeviceId(), fridgeList.get(position).get("value"), nowaddFoodInfoList3s);
                    } else {
                        List<CatalogAddFoodInfo> nowaddFoodInfoList3s = new ArrayList<>();
                        for (CataLogFoodInfoNew food : chooseFoodList) {
                            CatalogAddFoodInfo catalogAddFoodInfo = new CatalogAddFoodInfo();
                            catalogAddFoodInfo.setDeviceId(new GetDeviceInfo(mContext).getMac());
                            catalogAddFoodInfo.setName(food.getName());
                            catalogAddFoodInfo.setOpen(0);
                            catalogAddFoodInfo.setShelfLife(Double.valueOf(food.getShelfLife() + "").intValue());
                            catalogAddFoodInfo.setEfficacy("");
                            catalogAddFoodInfo.setDesc("");
                            catalogAddFoodInfo.setImgUrl(food.getPicUrl());
                            catalogAddFoodInfo.setLocation(food.getLocation());
                            catalogAddFoodInfo.setQuantity("1");
                            catalogAddFoodInfo.setUnit("个");
                            catalogAddFoodInfo.setSource("local");

                            nowaddFoodInfoList3s.add(catalogAddFoodInfo);
                        }
                        mFoodAddFridgePresenterImpl.addFridgeFood("http://foodmanage.example:8100/service/", UserLoginConstant.getFoodManageToken(), new GetDeviceInfo(mContext).getMac(), fridgeList.get(position).get("value"), nowaddFoodInfoList3s);
                    }
                    // Analytics record the room, the food names, the shelf lives and which backend
                    // served the add.
                    Map<String, Object> event_map = new HashMap<>();
                    event_map.put("cabinName", fridgeCang);
                    event_map.put("foodsName", foodname.toString());
                    event_map.put("foodsShelife", foodShelife);
                    if (FoodFrom.getFridgeFromLvLian(mReceiveBean)) {
                        event_map.put("foodType", "优越");
                    } else {
                        event_map.put("foodType", "北京");
                    }
                    MobEventHelper.onEventMap(mContext, "AddFoodSuccess", event_map);
                }

            }

        }

    }

    // 已选择食材栏长按
    private class ChooseFoodItemLongClick implements AdapterView.OnItemLongClickListener {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Like the grid's item click, but without the "type" extra and without the device
            // bundle.
            pos = position;
            Intent _Intent = new Intent();
            _Intent.putExtra("foodInfo", chooseFoodList.get(position));
            _Intent.putExtra("shelflife", shelflife);
            _Intent.setClass(context, EditFoodActivity.class);
            FoodAddFridgeActivity.this.startActivity(_Intent);
            return true;
        }
    }

    @BindView(R.id.food_fridge_horizontal)
    HorizontalScrollView mFrideHorizontal;

    @Override
    public LinearLayout getButtomLayout() {
        // Hands the presenter the bottom bar that refreshChooseFoodLayout shows and onKeyDown
        // hides.
        return buttomLayout;
    }

    /**
     * 处理页签切换、获取令牌后的请求及服务器错误提示
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 110 carries the tab index in arg1: the pager moves, the header colors are
            // reset, and the tab is highlighted.
            switch (msg.what) {
                case 110:
                    if (mFoodAddFridgePresenterImpl != null) {
                        int pos = msg.arg1;
                        mViewPager.setCurrentItem(pos);
                        mFoodAddFridgePresenterImpl.cleanNavColor();
                        int finalPos = pos;
                        mFoodAddFridgePresenterImpl.setHeadSelect(finalPos);
                    }
                    break;
                // Message 200 follows a token fetch. Before any room add it reloads the catalog;
                // after one it rebuilds the records with the current device id and resends them to
                // fridgeCang.
                case 200:
                    if (mFoodAddFridgePresenterImpl != null) {
                        if (!isAddFood) {
                            mFoodAddFridgePresenterImpl.getFoodCatalogNameListNew("http://foodmanage.example:8100/service/", UserLoginConstant.getFoodManageToken());
                            break;
                        } else {
                            String resendDeviceId = !TextUtils.isEmpty(mReceiveBean.getDeviceId()) ? mReceiveBean.getDeviceId() : new GetDeviceInfo(context).getMac();
                            List<CatalogAddFoodInfo> nowaddFoodInfoList3s = new ArrayList<>();
                            for (CataLogFoodInfoNew food : chooseFoodList) {
                                CatalogAddFoodInfo catalogAddFoodInfo = new CatalogAddFoodInfo();
                                catalogAddFoodInfo.setDeviceId(resendDeviceId);
                                catalogAddFoodInfo.setName(food.getName());
                                catalogAddFoodInfo.setOpen(0);
                                catalogAddFoodInfo.setShelfLife(Double.valueOf(food.getShelfLife() + "").intValue());
                                catalogAddFoodInfo.setEfficacy("");
                                catalogAddFoodInfo.setDesc("");
                                catalogAddFoodInfo.setImgUrl(food.getPicUrl());
                                catalogAddFoodInfo.setLocation(food.getLocation());
                                catalogAddFoodInfo.setQuantity("1");
                                catalogAddFoodInfo.setUnit("个");
                                catalogAddFoodInfo.setSource("local");
                                nowaddFoodInfoList3s.add(catalogAddFoodInfo);
                            }
                            mFoodAddFridgePresenterImpl.addFridgeFood("http://foodmanage.example:8100/service/", UserLoginConstant.getFoodManageToken(), resendDeviceId, fridgeCang, nowaddFoodInfoList3s);
                        }
                    }
                    break;
                // Message 400 only shows the server-error toast.
                case 400:
                    ToastUtils.showShort(context, getString(R.string.server_wrong));
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 101 with a SearchFoodInfo is handled. It is passed to the caller with result
        // 102 and this screen finishes.
        if (resultCode == 101 && data != null) {
            SearchFoodInfo value = (SearchFoodInfo) data.getSerializableExtra("searchfood");
            //将数据传递至上一级activity
            if (value != null) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("searchfood", value);
                setResult(102, resultIntent);
                finish();
            }
        }
    }

    /**
     * 北京版本添加食材按钮调用
     *
     * @param addResult
     */
    @Override
    public void showAddResult(String addResult) {
        // The count is read before chooseFoodList is cleared below, so it reports the number of
        // foods just added.
        Toasts.show(context, context.getString(R.string.foodaddfridge_result_1) + chooseFoodList.size() + context.getString(R.string.foodaddfridge_result_2) + addResult);
        // Unchecks every chosen item in every category fragment and refreshes its adapter.
        for (int i = 0; i < fragments.size(); i++) {
            for (int j = 0; j < ((FoodFragment) fragments.get(i)).list_new.size(); j++) {
                if (((FoodFragment) fragments.get(i)).list_new.get(j).getChoose()) {
                    ((FoodFragment) fragments.get(i)).list_new.get(j).setChoose(false);
                    ((FoodFragment) fragments.get(i)).mAdapter.notifyDataSetChanged();
                }
            }
        }
        // Stores today's date in milliseconds per food, keyed by category and MAC. When
        // FoodFrom.getFromLvLian() is true, category 0 is stored as 1.
        for (CataLogFoodInfoNew addFoodInfo : chooseFoodList) {
            // 保存本次食材添加日期
            if (FoodFrom.getFromLvLian() && addFoodInfo.getClassifyFaceId() == 0) {
                FoodTypeDao.insertData(TimeUtils.getMillionSeconds("yyyy-MM-dd", TimeUtils.systemTime("yyyy-MM-dd")), 1, new GetDeviceInfo(context).getMac());
            } else {
                FoodTypeDao.insertData(TimeUtils.getMillionSeconds("yyyy-MM-dd", TimeUtils.systemTime("yyyy-MM-dd")), addFoodInfo.getClassifyFaceId(), new GetDeviceInfo(context).getMac());
            }
        }
        chooseFoodList.clear();
        //添加返回数据之后，通知食材分类面板刷新食材状态
        RxBus.getDefault().send(new BaseEvent(BaseEvent.REFRESH_TYPE));
        finish();
    }

    @Override
    public void showAddResultLv(AddFoodResultBean addResult, String addName) {
        // Only errorno 0 counts as success. 20001 triggers a token fetch that hands off to the
        // handler; any other code shows the server error toast.
        if (addResult.getErrorno() == 0) {//添加成功

            // As in showAddResult, the size is read before the clear. Here the dates are stored
            // under the device id instead of the MAC.
            Toasts.show(context, context.getString(R.string.foodaddfridge_result_1) + chooseFoodList.size() + context.getString(R.string.foodaddfridge_result_2) + addName);
            for (int i = 0; i < fragments.size(); i++) {
                for (int j = 0; j < ((FoodFragment) fragments.get(i)).list_new.size(); j++) {
                    if (((FoodFragment) fragments.get(i)).list_new.get(j).getChoose()) {
                        ((FoodFragment) fragments.get(i)).list_new.get(j).setChoose(false);
                        ((FoodFragment) fragments.get(i)).mAdapter.notifyDataSetChanged();
                    }
                }
            }
            for (CataLogFoodInfoNew addFoodInfo : chooseFoodList) {
                // 保存本次食材添加日期
                if (FoodFrom.getFromLvLian() && addFoodInfo.getClassifyFaceId() == 0) {
                    FoodTypeDao.insertData(TimeUtils.getMillionSeconds("yyyy-MM-dd", TimeUtils.systemTime("yyyy-MM-dd")), 1, mReceiveBean.getDeviceId());
                } else {
                    FoodTypeDao.insertData(TimeUtils.getMillionSeconds("yyyy-MM-dd", TimeUtils.systemTime("yyyy-MM-dd")), addFoodInfo.getClassifyFaceId(), mReceiveBean.getDeviceId());
                }
            }
            chooseFoodList.clear();
            // These static flags on NewFoodManagerFragment are set before finishing and returning
            // to the list.
            NewFoodManagerFragment.isAdd = true;
            NewFoodManagerFragment.isStartLogin = false;
            //添加返回数据之后，通知食材分类面板刷新食材状态
            RxBus.getDefault().send(new BaseEvent(BaseEvent.REFRESH_TYPE));
            finish();
        } else if (addResult.getErrorno() == 20001) {
            AccessToken.get(handler);
        } else {
            ToastUtils.showShort(context, getString(R.string.server_wrong));
        }
    }

    @Override
    public void itemClick(int i, Object o) {
        // The cast runs before the mode check. In electronic-scale mode the tapped food goes back
        // with result 101, whatever i is.
        CataLogFoodInfoNew item = (CataLogFoodInfoNew) o;
        //电子秤界面跳转页面回传
        if (isES) {
            Intent intent = new Intent();
            intent.putExtra("value", item);
            setResult(101, intent);
            finish();
        } else {
            //普通类型回显
            switch (i) {
                // i selects the action. 1 toggles the food into the bottom bar; 2 opens
                // FoodAddDiyActivity with "of" "1" to edit a DIY food; 3 opens it with "of" "2" to
                // create one.
                case 1:
                    refreshChooseFoodLayout((CataLogFoodInfoNew) o);
                    shelflife = ((CataLogFoodInfoNew) o).getShelfLife() + "";
                    break;
                case 2:  //编辑分类中的diy食材
                    // Copies the fields FoodAddDiyActivity reads into a CatalogFoodInfo, because
                    // that screen receives the older type as a Serializable.
                    CatalogFoodInfo fi = new CatalogFoodInfo();
                    fi.setIsdiy(item.isIsdiy());
                    fi.setChoose(item.getChoose());
                    fi.setImgUrl(item.getPicUrl());
                    fi.setIsover(item.getIsover());
                    fi.setName(item.getName());
                    fi.setCatalogId(item.getClassifyFaceId());
                    fi.setShelfLife(item.getShelfLife());
                    fi.setFoodId(item.getId() + "");
                    Log.e(TAG, "itemClick:=====> " + o);
                    Intent _Intent = new Intent(context, FoodAddDiyActivity.class);
                    Bundle _Bundle = new Bundle();
                    _Bundle.putSerializable("obj", fi);
                    _Bundle.putString("of", "1");
                    _Intent.putExtras(_Bundle);
                    startActivity(_Intent);
                    break;
                case 3:
                    ClickEffectiveUtils.onEvent(this, "1003000006");
                    MobEventHelper.onEvent(this, "UM_HOME_038");
                    Intent _Intent1 = new Intent(context, FoodAddDiyActivity.class);
                    Bundle _Bundle1 = new Bundle();
                    _Bundle1.putString("of", "2");
                    _Intent1.putExtras(_Bundle1);
                    startActivity(_Intent1);
                    Log.e(TAG, "itemClick: 点击了DIY添加按钮");
                    break;
            }
        }
    }

    /**
     * 刷新底部栏
     *
     * @param innput
     */
    private void refreshChooseFoodLayout(CataLogFoodInfoNew innput) {
        // Toggles by name: matching entries are removed, otherwise the food goes to the front of
        // the list.
        Boolean tag = true;
        for (int j = 0; j < chooseFoodList.size(); j++) {
            if (chooseFoodList.get(j).getName().equals(innput.getName())) {
                chooseFoodList.remove(j);
                tag = false;
            }
        }
        if (tag) {
            chooseFoodList.add(0, innput);
        }
        // Width is n × 65 dp + 20 dp, so three foods need 215 dp; with NO_STRETCH and n columns
        // the grid scrolls instead of squeezing.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                UnitUtils.dip2px(context, GRIDVIEWITEM_WIDTH) * chooseFoodList.size()
                        + UnitUtils.dip2px(context, GRIDVIEW_RIGHT),
                LinearLayout.LayoutParams.MATCH_PARENT);
        chooseFoodGridView.setLayoutParams(params);
        chooseFoodGridView.setColumnWidth(UnitUtils.dip2px(context, GRIDVIEWITEM_WIDTH));
        chooseFoodGridView.setStretchMode(GridView.NO_STRETCH);
        chooseFoodGridView.setNumColumns(chooseFoodList.size());
        chooseFoodAdapter.notifyDataSetChanged();
        buttomLayout.setVisibility(View.VISIBLE);
        // Which submit control stays visible depends on the backend: when getFridgeFromLvLian is
        // true the add button is hidden and room taps submit; otherwise the room row is hidden and
        // the add button submits.
        if (FoodFrom.getFridgeFromLvLian(mReceiveBean)) {
            mAddBtn.setVisibility(View.GONE);
        } else {
            mFrideHorizontal.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view attached in onCreate, so the presenter stops calling back into this
        // activity.
        mFoodAddFridgePresenterImpl.detachView();
    }

    private boolean isAdd = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press only hides the bottom bar and consumes the key. Later presses in
        // electronic-scale mode also start the scale screen before the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (buttomLayout.getVisibility() == View.VISIBLE) {
                buttomLayout.setVisibility(View.GONE);
                return true;
            } else {
                if (isES) {
                    startActivity(new Intent(this, ElectronicScaleMainActivity.class));
                    this.finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Sort ranks by room key for SoftByKey: key 1 first, key 5 second, key 2 third.
     */
    public static Map<Integer, Integer> softMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            put(1, 1);
            put(5, 2);
            put(2, 3);
        }
    };
    /**
     * Sort ranks for SoftKey: keys 1, 3 and 4 in that order.
     */
    public static Map<Integer, Integer> soMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            put(1, 1);
            put(3, 2);
            put(4, 3);
        }
    };
    /**
     * Sort ranks for SoftRightKey are the keys themselves, so 1, 2 and 3 sort ascending.
     */
    public static Map<Integer, Integer> soRightMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            put(1, 1);
            put(2, 2);
            put(3, 3);
        }
    };
    /**
     * Sort ranks for SoftBKey: key 1 first, key 4 second, key 2 third.
     */
    public static Map<Integer, Integer> softBMap = new HashMap<Integer, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            put(1, 1);
            put(4, 2);
            put(2, 3);
        }
    };

    /**
     * Chosen in initView when any room has key "5"; it orders entries by the difference of their
     * softMap ranks.
     */
    class SoftByKey implements Comparator<Map<String, String>> {


        @Override
        public int compare(Map<String, String> object1, Map<String, String> object2) {
            return softMap.get(Integer.parseInt(object1.get("key"))) - softMap.get(Integer.parseInt(object2.get("key")));
        }
    }

    /**
     * Chosen when room key "4" is named "下冷冻室"; it orders by soMap ranks.
     */
    class SoftKey implements Comparator<Map<String, String>> {


        @Override
        public int compare(Map<String, String> object1, Map<String, String> object2) {
            return soMap.get(Integer.parseInt(object1.get("key"))) - soMap.get(Integer.parseInt(object2.get("key")));
        }
    }

    /**
     * Chosen when a room is named "右冷冻室"; it orders by soRightMap ranks.
     */
    class SoftRightKey implements Comparator<Map<String, String>> {


        @Override
        public int compare(Map<String, String> object1, Map<String, String> object2) {
            return soRightMap.get(Integer.parseInt(object1.get("key"))) - soRightMap.get(Integer.parseInt(object2.get("key")));
        }
    }

    /**
     * Chosen when room key "4" is named "变温室"; it orders by softBMap ranks.
     */
    class SoftBKey implements Comparator<Map<String, String>> {


        @Override
        public int compare(Map<String, String> object1, Map<String, String> object2) {
            return softBMap.get(Integer.parseInt(object1.get("key"))) - softBMap.get(Integer.parseInt(object2.get("key")));
        }
    }
}
