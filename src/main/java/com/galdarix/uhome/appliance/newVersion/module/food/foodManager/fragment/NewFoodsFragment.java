/*
 * Shows the stored foods of one fridge compartment in a grid, or of every compartment when cabin
 * is -1, loaded from the local FoodDao. Tapping an item opens its detail screen, or in selection
 * mode ticks it for deletion. The selection itself lives in the parent NewFoodManagerFragment,
 * reached through FoodDeleteManager, and is mirrored into each FoodInfo's choose flag: "1" ticked,
 * "0" unticked, "" outside selection mode. RxBus events drive reloads and deletions. A refresh of
 * the all-compartment view can start a one-time cloud sync that chains presenter calls and
 * callbacks: fetch foods, fetch custom foods, prompt the user, then upload. cabin and position are
 * static, so every instance of this fragment shares them.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.syvelio.tools.SharedPreference;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseFragment;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.presenter.FoodAddDiyFoodPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.view.FoodAddDiyView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.AddFoodDiyBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.presenter.FoodAddFridgeFoodPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.view.FoodAddFridgeFragmentView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.FoodDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.NewFoodManagerFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter.FoodGridView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter.FoodlistAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.DataBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.NutritionIndex;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.presenter.FoodManagePresenter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.view.FrmFoodView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.util.AnimDialog;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.operateDao.FoodDao;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.helper.AlertDialogHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements three presenter view interfaces so one fragment receives all their callbacks; only
 * the sync-related ones do anything.
 */
public class NewFoodsFragment extends BaseFragment implements FoodAddDiyView, FoodAddFridgeFragmentView, FrmFoodView {
    private String TAG = NewFoodsFragment.class.getCanonicalName();

    private Context mContext;
    private FoodGridView gv_qfood; //显示全部的

    public static final String INTENT_ROOM = "roomCabin";
    public static final String INTENT_FOOD_LIST = "foodList";
    public static final String INTENt_POSITION = "position";
    public FoodlistAdapter foodlistAdapter;
    /**
     * Backing list of foodlistAdapter, which is built with this same reference, so loads must
     * clear and refill it in place; assigning a new list would leave the grid showing stale data.
     */
    public List<FoodInfo> foodList = new ArrayList<>(); //用户所有的食材
    /**
     * Cloud food list received in promptSynchronizeFood and kept until the user confirms the sync
     * dialog in showFoodDiy.
     */
    private List<FoodInfo> listSynchronize_or = new ArrayList<>();


    private Subscription deleteSubscription;//删除
    private Subscription refreshSubscription;  //刷新

    private ImageView mNullImageview;

    private Boolean mSynchronizeFood = true;


    /**
     * The parent fragment seen through the deletion interface; it stays null until onCreateView
     * runs, and getLocalFoodList and the click handler dereference it.
     */
    private FoodDeleteManager foodDeleteManager;

    private FoodManagePresenter mPresenter;
    private FoodAddFridgeFoodPresenterImpl mFoodAddFridgeFoodPresenterImpl; //拉取云服务器的食材操作
    //自定义
    private FoodAddDiyFoodPresenterImpl mFoodadddiyfoodpresenterimp;
    /**
     * Static, so a value set for one page, or by a refresh event, applies to every instance.
     */
    private static int cabin = -1;    //间室，-1为全部
    /**
     * Index into NewFoodManagerFragment.mFridgeList used to read and set that entry's init flag,
     * and compared with fridgeRoomIndex to decide which page reloads.
     */
    private static int position = 0;
    private AnimDialog animDialog; //进度条
    /**
     * Cleared when synchronFood starts a cloud fetch, so later refresh events in this instance no
     * longer enter synchronFood.
     */
    private boolean ofsynchronize = true;
    /**
     * Counts how many sources (cloud list, custom list) are non-empty in showFoodDiy, so one
     * prompt covers both; it is reset to 0 before the dialog opens.
     */
    int oropen=0; //如果自定义  同步任务都存在的情况下   dialog仅出现一次
    /**
     * Custom foods kept from the confirmed dialog so delallfood can build its second upload from
     * them.
     */
    List<DataBean> list_lod=new ArrayList<>();

    private NewFoodManagerFragment foodManagerFragment;

    private static final int INITCACHE = 9090;
    /**
     * The handler is bound to the looper of the thread that builds the fragment, so posting
     * INITCACHE runs the load on a later pass of the message loop, after the current lifecycle
     * call returns.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INITCACHE:
                    // Loads for the parent's current device MAC, not the one from GetDeviceInfo.
                    getLocalFoodList(NewFoodManagerFragment.currentMac);

                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = getActivity();
        // Created once and reused for every progress display in this instance.
        if (animDialog==null){
            animDialog=new AnimDialog();
        }
        getArguments();
        LogUtil.d(TAG,"onCreate:cabin--"+cabin);

    }

    /**
     * 初始化NewFoodManagerFragment实例
     */
    private NewFoodManagerFragment
    getFoodManagerInstance() {
        // The lookup result is cached; it is null if the activity holds no fragment tagged
        // "NewFoodManagerFragment", and the cache is then retried on the next call.
        if (foodManagerFragment == null) {
            // The result is later stored as a FoodDeleteManager, which compiles only because
            // NewFoodManagerFragment implements that interface.
            foodManagerFragment = (NewFoodManagerFragment)getActivity().
                    getSupportFragmentManager().findFragmentByTag("NewFoodManagerFragment");
        }

        return foodManagerFragment;
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The order matters: initView creates the grid and adapter that RxBus handlers and loads
        // touch, and foodDeleteManager is assigned last, before the initial load below runs.
        View view = inflater.inflate(R.layout.frm_wholefood, container,
                false);
        initView(view);
        initRxBus();
        //创建将要使用的presenter
        mPresenter = new FoodManagePresenter(mContext, this);
        mPresenter.attachView(this);

        mFoodAddFridgeFoodPresenterImpl = new FoodAddFridgeFoodPresenterImpl(this);
        mFoodAddFridgeFoodPresenterImpl.attachView(this);
        //自定义
        mFoodadddiyfoodpresenterimp = new FoodAddDiyFoodPresenterImpl(this);
        mFoodadddiyfoodpresenterimp.attachView(this);

        foodDeleteManager = getFoodManagerInstance();//用来获取删除de值 是否被选中过

        // First load happens here only for the page already visible whose fridge entry is not yet
        // initialized; get(position) throws if position is outside mFridgeList.
        if (getUserVisibleHint() && NewFoodManagerFragment.mFridgeList.get(position).getInit() == false) {
            // Posted rather than called directly, so the load runs after onCreateView has
            // returned; the init flag is set at once so setUserVisibleHint's delayed check does
            // not load a second time.
            handler.obtainMessage(INITCACHE).sendToTarget();
            NewFoodManagerFragment.mFridgeList.get(position).setInit(true);
        }

        return view;
    }

    public static void setCabin(int cabin1) {
        cabin = cabin1;
    }

    public static void setPostion(int postion) {
        position = postion;
    }

    /**
     * The pager can call this before or after the view exists, so both cases are handled.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            getArguments();
            LogUtil.d(TAG,"onCreate:cabin--"+cabin);
            setNullImage();

            // View already built: reload every time the page becomes visible, without checking the
            // init flag.
            if (gv_qfood != null) {

                handler.obtainMessage(INITCACHE).sendToTarget();
                NewFoodManagerFragment.mFridgeList.get(position).setInit(true);

            } else {
                // View not built yet: retry after 100 ms, loading only if onCreateView has run
                // (foodDeleteManager set) and has not already done its own first load.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (foodDeleteManager != null
                                && NewFoodManagerFragment.mFridgeList.get(position).getInit() == false) {
                            getLocalFoodList(NewFoodManagerFragment.currentMac);
                            NewFoodManagerFragment.mFridgeList.get(position).setInit(true);
                        }
                    }
                }, 100);

            }
        }

        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Same as the overload below, except the MAC comes from GetDeviceInfo instead of the parent
     * fragment.
     */
    private void getLocalFoodList() {
        GetDeviceInfo deviceInfo=new GetDeviceInfo(mContext);

        foodList.clear();
        List<FoodInfo> allFoodInfoList;
        if (cabin == -1) { //全部的
            allFoodInfoList = FoodDao.getAllFood(deviceInfo.getMac());

        } else { //部分的
            allFoodInfoList = FoodDao.getDataByRoom(cabin,deviceInfo.getMac());
        }

        // In selection mode the ticks are rebuilt from the parent's selected ids, so reloading or
        // switching compartments keeps them; e.g. with selected ids {a} and foods a and b, a gets
        // "1" and b gets "0". Outside selection mode the flags keep whatever the DAO returned.
        if (foodDeleteManager.isSelect()) {

            // Tests the size of getSelectFoods but membership in getSelectFoodIds, so it relies on
            // the parent keeping both lists in step.
            if (foodDeleteManager.getSelectFoods().size() > 0) {

                for (int i = 0; i < allFoodInfoList.size(); i++) {
                    if (foodDeleteManager.getSelectFoodIds().contains(allFoodInfoList.get(i).getFoodId())) {
                        allFoodInfoList.get(i).setChoose("1");

                    } else {
                        allFoodInfoList.get(i).setChoose("0");
                    }
                }

            } else {

                for (int i = 0; i < allFoodInfoList.size(); i++) {
                    allFoodInfoList.get(i).setChoose("0");
                }

            }
        }


        foodList.addAll(allFoodInfoList);

        if (foodlistAdapter != null) {
            foodlistAdapter.notifyDataSetChanged();
        }
        setNullImage();
        setMove();
    }

    /**
     * Reloads foodList from the DAO for one MAC, either filtered by cabin or unfiltered when cabin
     * is -1, then refreshes the grid, the empty placeholder and the scroll flag.
     */
    private void getLocalFoodList(String mac) {
        foodList.clear();
        List<FoodInfo> allFoodInfoList;
        if (cabin == -1) { //全部的
            allFoodInfoList = FoodDao.getAllFood(mac);
        } else { //部分的
            allFoodInfoList = FoodDao.getDataByRoom(cabin,mac);
        }

        // Selection-mode ticks are rebuilt exactly as in the overload above, e.g. selected ids {a}
        // over foods a and b give a "1" and b "0".
        if (foodDeleteManager.isSelect()) {

            if (foodDeleteManager.getSelectFoods().size() > 0) {

                for (int i = 0; i < allFoodInfoList.size(); i++) {
                    if (foodDeleteManager.getSelectFoodIds().contains(allFoodInfoList.get(i).getFoodId())) {
                        allFoodInfoList.get(i).setChoose("1");
                    } else {
                        allFoodInfoList.get(i).setChoose("0");
                    }
                }

            } else {

                for (int i = 0; i < allFoodInfoList.size(); i++) {
                    allFoodInfoList.get(i).setChoose("0");
                }

            }
        }


        foodList.addAll(allFoodInfoList);

        if (foodlistAdapter != null) {
            foodlistAdapter.notifyDataSetChanged();
        }
        setNullImage();
        setMove();
    }

    /**
     * Null-guarded because it can run from setUserVisibleHint before initView has found the
     * placeholder.
     */
    private void setNullImage() {
        if (mNullImageview != null) {
            if (foodList.size() > 0) {
                mNullImageview.setVisibility(View.GONE);
            } else {
                mNullImageview.setVisibility(View.VISIBLE);
            }
        }
    }


    //同步食材
    private void synchronFood() {
        Log.e(TAG, "synchronFood: "+SharedPreference.getMap(mContext, "synchronFood", "false") );
        // Runs only when the stored preference "synchronFood" is the string "true" (default
        // "false") and FoodFrom.getFromLvLian() is true.
        if (SharedPreference.getMap(mContext, "synchronFood", "false")
                .equals("true")&& FoodFrom.getFromLvLian()) {
            // Skips the fetch when the device MAC equals "ha" plus the user id, the same value
            // getSingleFoolList sends as its MAC.
            if (!new GetDeviceInfo(mContext).getMac().equals("ha"+ UserLoginConstant.getUserID())){//假案例无法同步
                Log.e(TAG, "synchronFood: 跑了几遍=======================");
                // Both flags are cleared before the request, so the sync starts at most once until
                // the preference is set to "true" again.
                ofsynchronize=false;
                SharedPreference.setMap(mContext, "synchronFood", "false");
                getSingleFoolList();//用来更新数据库食材 和取出云端数据
            }
        }
        // Dismissed on every path, whether or not a fetch started.
        animDialog.dismiss();
    }

    /**
     * 获取用户所有的食材
     */
    @Override
    public void getSingleFoolList() {
        // Requests all foods for the "ha"-prefixed user id, filtered by the shared cabin value;
        // the result comes back asynchronously through this class's view callbacks.
        String mac = "ha"+ UserLoginConstant.getUserID() ;
        mPresenter.getSingleFoodList("http://fridge.example:8100/service/", UserLoginConstant.getFoodManageToken(),
                mac, cabin);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending INITCACHE messages and the 100 ms runnable so neither touches the fragment
        // after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        // One null check covers all three presenters because onCreateView creates them together.
        if (mPresenter != null) {
            mPresenter.detachView();
            mFoodAddFridgeFoodPresenterImpl.detachView();
            mFoodadddiyfoodpresenterimp.detachView();
        }

        // Unsubscribing stops the RxBus handlers from reloading or deleting on a destroyed
        // fragment.
        if (null != refreshSubscription && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }

        if (null != deleteSubscription && !deleteSubscription.isUnsubscribed()) {
            deleteSubscription.unsubscribe();
        }

    }

    private void initView(View view) {


        mNullImageview = view.findViewById(R.id.foodmanage_empty_food);

        gv_qfood = view.findViewById(R.id.foodmanage_food_gridview);

        // The adapter and this fragment share foodList, which is why loads refill it in place.
        foodlistAdapter = new FoodlistAdapter(mContext, foodList);
        gv_qfood.setAdapter(foodlistAdapter);
        foodlistAdapter.notifyDataSetChanged();

        gv_qfood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Normal mode opens the detail screen; in selection mode the tap toggles the item
                // instead.
                if (!foodDeleteManager.isSelect()) {
                    MobEventHelper.onEvent(getActivity(), "UM_HOME_039");
                    Intent inten = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("f", foodList.get(position));
                    bundle.putParcelable("currentBean", NewFoodManagerFragment.mCurrentDeviceBean);

                    // Compartment data from deviceFreezerJson is added only when the current
                    // device's main type is "3A".
                    if (null != NewFoodManagerFragment.mCurrentDeviceBean
                            && "3A".equals(NewFoodManagerFragment.mCurrentDeviceBean.getMainType())) {
                        bundle.putParcelable("iceBarRoom", NewFoodManagerFragment.deviceFreezerJson);
                    }

                    inten.putExtras(bundle);
                    inten.setClass(getActivity(), FoodDetailActivity.class);
                    startActivity(inten);

                } else {

                    // Only a flag of exactly "0" counts as unticked; any other value, including
                    // "", takes the else branch, which sets "0" and asks the parent to remove the
                    // item.
                    if (foodList.get(position).getChoose().equals("0")) {
                        LogUtil.d(TAG,"删除的这个"+String.valueOf(foodList.get(position)));
                        foodList.get(position).setChoose("1");  //相当于选中
                        foodDeleteManager.addSelectFood(foodList.get(position));  //食材的加加减减
                    } else {
                        foodList.get(position).setChoose("0");
                        foodDeleteManager.removeSelectFood(foodList.get(position));
                    }

                    foodlistAdapter.notifyDataSetChanged();

                }
            }

        });
    }

    /**
     * Old subscriptions are dropped first, so a second onCreateView does not leave duplicate
     * handlers on the bus.
     */
    private void initRxBus() {
        if (null != refreshSubscription && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
        if (null != deleteSubscription && !deleteSubscription.isUnsubscribed()) {
            deleteSubscription.unsubscribe();
        }
        //刷新食材数据
        refreshSubscription = RxBus.getDefault().
                toObservable(BaseEvent.class).
                subscribe(new Action1<BaseEvent>() {
                    @Override
                    public void call(BaseEvent baseEvent) {

                        if (null != baseEvent && baseEvent.getType() == BaseEvent.REFRESH_FINISH_TYPE) {
                            // Only the page whose position matches fridgeRoomIndex reloads; a
                            // non-empty operation is parsed with Integer.valueOf as the new
                            // compartment, so "2" sets cabin to 2, and a non-numeric value throws.
                            if (position==NewFoodManagerFragment.fridgeRoomIndex){
                                if (null != baseEvent.getOperation() && !baseEvent.getOperation().equals("")) {
                                    cabin = Integer.valueOf(baseEvent.getOperation());//更改间室
                                }
                                getLocalFoodList(NewFoodManagerFragment.currentMac);
                            }
                            // Checked on every page receiving the event, since cabin is static; it
                            // reaches synchronFood only while this instance's ofsynchronize is
                            // still true.
                            if (cabin==-1&&ofsynchronize){
                                synchronFood();
                            }
                        }
                    }
                });

        //进行食材删除
        deleteSubscription = RxBus.getDefault().
                toObservable(BaseEvent.class).
                subscribe(new Action1<BaseEvent>() {
                    @Override
                    public void call(BaseEvent baseEvent) {

                        if (null != baseEvent && baseEvent.getType() == BaseEvent.DELETE_FOOD_TYPE) {

                            // "select_food" enters selection mode with every item set to "0",
                            // "cancel_delete" sets every flag to "", and "delete_food" removes the
                            // ticked items from the grid.
                            if (baseEvent.getOperation() == "select_food") {
                                for (int i = 0; i < foodList.size(); i++) {
                                    foodList.get(i).setChoose("0");
                                }
                                foodlistAdapter.notifyDataSetChanged();

                            } else if (baseEvent.getOperation() == "cancel_delete") { //取消删除
                                for (int i = 0; i < foodList.size(); i++) {
                                    foodList.get(i).setChoose("");
                                }

                                foodlistAdapter.notifyDataSetChanged();

                            } else if (baseEvent.getOperation() == "delete_food") { //删除

                                //在此进行删除
                                updateFoodList();

                            }
                        }
                    }
                });

    }


    //进行删除的列表更新
    private void updateFoodList() {
        // 删除列表
        List<FoodInfo> needRemoveFoodList = new ArrayList<>();  //list 去删除
        // Matches are collected first and removed in one removeAll call, so indices do not shift
        // while the loop walks the list.
        for (int i = 0; i < foodList.size(); i++) {

            if (foodDeleteManager.getSelectFoodIds().contains(foodList.get(i).getFoodId())) {  //包含就删除
                needRemoveFoodList.add(foodList.get(i));
            }
        }
        foodList.removeAll(needRemoveFoodList);

        // The remaining items leave selection mode with an empty flag.
        for (int i = 0; i < foodList.size(); i++) {  //没包含就更改成未选中
            foodList.get(i).setChoose("");
        }

        foodlistAdapter.notifyDataSetChanged();

        if (foodList.size() > 0) {
            mNullImageview.setVisibility(View.GONE);
        } else {
            mNullImageview.setVisibility(View.VISIBLE);

        }

        setMove();
    }


    /**
     * After the presenter finishes fetching the server list, the dialog is closed and the parent
     * is asked to sync its local data.
     */
    @Override
    public void getFoodList() {
        animDialog.dismiss();
        foodDeleteManager.syncFoodList();   //继续更新本地数据
    }

    @Override
    public void getFoodListFail() {

    }

    @Override
    public void showCateloglv(List<FoodCatalogName> list) {

    }

    @Override
    public void showRecipe(List<CookBook> list) {

    }

    /**
     * Returns no device; callers receive null.
     */
    @Override
    public DeviceBean getDeviceDomain() {
        return null;
    }

    @Override
    public void setDeviceDomain(DeviceBean bean) {

    }

    @Override
    public void showResult(List<FoodInfo> list, int position) {

    }


    @Override
    public void promptSynchronizeFood(List<FoodInfo> list) {  //拉取后台的食材
        // Stored for showFoodDiy, which counts it and uploads it if the user confirms.
        listSynchronize_or = list;

        // Only the user id is lower-cased; the "ha" prefix is already lower case.
        String deviceId_from_lower_case = "ha"+ UserLoginConstant.getUserID().toLowerCase();
        List<AddFoodDiyBody> listada = new ArrayList<>();
        List<FoodInfo> listmy = new ArrayList<>();
        List<FoodInfo> listIfbm = new ArrayList<>();
        List<FoodInfo> listRedisLog = new ArrayList<>();

        // The request carries only the device id, with all three food lists empty.
        AddFoodDiyBody addFoodDiyBody = new AddFoodDiyBody(deviceId_from_lower_case,
                listmy,
                listIfbm,
                listRedisLog);
        listada.add(addFoodDiyBody);

        //拉取自定义的食材数据库
        mFoodAddFridgeFoodPresenterImpl.getDiyFoodlist("http://fridge.example:8100/service/",
                UserLoginConstant.getFoodManageToken(),
                addFoodDiyBody);
    }


    @Override
    public void onFailure(Throwable t) {

    }

    /**
     * Runs after each custom-food upload. The first completion (isonedelall true) starts
     * delallfood's second upload; its completion then closes the dialog and shows the toast.
     * Nothing sets isonedelall back to true, so later completions in this instance go straight to
     * the toast.
     */
    @Override
    public void showFoodDiyAdd(List<DataBean> list) { //删除自定义数据



        if (isonedelall){
            delallfood();
        }else{
            if (animDialog!=null){
                animDialog.dismiss();
            }
            ToastUtils.show(getActivity(),"自定义食材更新完毕",2000);
        }


    }
    private boolean isonedelall=true;
    /**
     * Rebuilds the same FoodInfo entries as setalldiyfood from list_lod, but puts them in the
     * second list slot of AddFoodDiyBody and uses the "ha"-prefixed user id rather than
     * getDeviceId.
     */
    public void delallfood(){
        isonedelall=false;
        String deviceId_from_lower_case = "ha"+ UserLoginConstant.getUserID().toLowerCase();
        List<AddFoodDiyBody> listada = new ArrayList<>();
        List<FoodInfo> listmy = new ArrayList<>();
        List<FoodInfo> listIfbm = new ArrayList<>();
        List<FoodInfo> listRedisLog = new ArrayList<>();

        for (int i=0;i<list_lod.size();i++){
            FoodInfo foodinfo = new FoodInfo();
            foodinfo.setPicUrl_h(list_lod.get(i).getPicUrl_h());// 服务器地址
            foodinfo.setPicUrl_l(list_lod.get(i).getPicUrl_l());// 服务器地址
            foodinfo.setPicUrl_m(list_lod.get(i).getPicUrl_m());//服务器地址
            foodinfo.setImgUrl(list_lod.get(i).getImgUrl());//图片地址
            foodinfo.setShelfLife(list_lod.get(i).getShelfLife());// 保质期
            foodinfo.setCatalogName("我的食材库");// 食材的添加来源
            // Every rebuilt entry gets the same fixed catalog name and catalog id 99; description,
            // efficacy and storage area are blank and the alias list is empty.
            foodinfo.setCatalogId(99);// 食材的添加来源
            foodinfo.setName(list_lod.get(i).getName());// 食材的名字
            List<String> list = new ArrayList<>();
            foodinfo.setAlias(list);
            foodinfo.setDesc("");
            foodinfo.setEfficacy("");
            foodinfo.setRecomStoreArea("");
            listmy.add(foodinfo);
        }

        AddFoodDiyBody addFoodDiyBody = new AddFoodDiyBody(deviceId_from_lower_case,
                listIfbm,
                listmy,
                listRedisLog);
        listada.add(addFoodDiyBody);

        mFoodadddiyfoodpresenterimp.addfooddiy("http://fridge.example:8100/service/",
                UserLoginConstant.getFoodManageToken(),
                addFoodDiyBody);
    }

    @Override
    public void showFoodDiy(List<DataBean> list_diy) { //增加自定义数据
        // One count per non-empty source; e.g. 3 cloud foods and 0 custom foods give 1, so the
        // dialog shows once, while two empty lists show nothing.
        if (!listSynchronize_or.isEmpty()){
            oropen++;
        }
        if (!list_diy.isEmpty()){
            oropen++;
        }
        if (oropen>0){
            oropen=0;
            AlertDialogHelper.showPromptDialog(mContext,
                    "",
                    mContext.
                            getString(R.string.prompt_synchronize_food),
                    mContext.
                            getString(R.string.do_ok),
                    mContext.
                            getString(R.string.do_cancel),
                    new AlertDialogHelper.CallBackAlertDialogHelper() {
                        @Override
                        public void doPositive() {
                            // The progress dialog opened here is closed by getFoodList, by
                            // setalldiyfood's early return or by the last showFoodDiyAdd.
                            animDialog.show(NewFoodsFragment.this.getActivity());
                            if (!listSynchronize_or.isEmpty()){

                                // Uploads the cloud list for the device MAC from getMacOneDevice.
                                mPresenter.synchronizeFood("http://fridge.example:8100/service/",
                                        UserLoginConstant.getFoodManageToken(),
                                        new GetDeviceInfo(mContext).getMacOneDevice(),
                                        listSynchronize_or);  //上传服务器云端


                            }
                            if (!list_diy.isEmpty()){
                                // Kept so delallfood can rebuild the same foods for its upload.
                                list_lod=list_diy;
                                setalldiyfood(list_diy);
                            }
                        }

                        @Override
                        public void doNegative() {
                        }
                    });

        }

    }


    @Override
    public void showFoodView(List<CatalogFoodInfo> list) {

    }

    @Override
    public void showFoodViewNew(List<CataLogFoodInfoNew> list) {

    }

    @Override
    public void getNutritionIndex(List<NutritionIndex> list) {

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
    public void showTopFail(Throwable msg) {

    }

    @Override
    public void showCatelogbj(FoodCatalogBean catelog) {

    }

    /**
     * Reassigned to a new object on each loop pass, so every entry added to listmy is a distinct
     * FoodInfo.
     */
    FoodInfo foodinfo;

    private void setalldiyfood(List<DataBean> list_diy) {
        // Stops and closes the dialog when there is no device record for the user's real name;
        // this also protects getDeviceId, which dereferences that record.
        if (DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName()) == null) {
            animDialog.dismiss();
            return;
        }
        List<AddFoodDiyBody> listada = new ArrayList<>();

        List<FoodInfo> listmy = new ArrayList<>();
        List<FoodInfo> listIfbm = new ArrayList<>();
        List<FoodInfo> listRedisLog = new ArrayList<>();

        for (int i = 0; i < list_diy.size(); i++) {    //diy
            foodinfo = new FoodInfo();
            foodinfo.setPicUrl_h(list_diy.get(i).getPicUrl_h());// 服务器地址
            foodinfo.setPicUrl_l(list_diy.get(i).getPicUrl_l());// 服务器地址
            foodinfo.setPicUrl_m(list_diy.get(i).getPicUrl_m());//服务器地址
            foodinfo.setImgUrl(list_diy.get(i).getImgUrl());//图片地址
            foodinfo.setShelfLife(list_diy.get(i).getShelfLife());// 保质期

            foodinfo.setCatalogName("我的食材库");// 食材的添加来源
            foodinfo.setCatalogId(99);// 食材的添加来源
            foodinfo.setName(list_diy.get(i).getName());// 食材的名字
            List<String> list = new ArrayList<>();
            foodinfo.setAlias(list);
            foodinfo.setDesc("");
            foodinfo.setEfficacy("");
            foodinfo.setRecomStoreArea("");
            listmy.add(foodinfo);
        }


        // Unlike delallfood, this upload is keyed by the stored device's id and places the foods
        // in the first list slot.
        String deviceId_from_lower_case = getDeviceId();
        AddFoodDiyBody addFoodDiyBody = new AddFoodDiyBody(deviceId_from_lower_case,
                listmy,
                listIfbm,
                listRedisLog);
        listada.add(addFoodDiyBody);
        Log.e(TAG, "allbody==============================> " + listada.toString());
        mFoodadddiyfoodpresenterimp.addfooddiy("http://fridge.example:8100/service/",
                UserLoginConstant.getFoodManageToken(),
                addFoodDiyBody);
    }

    /**
     * Returns the lower-cased device id of the user's stored device; it throws if no record
     * exists, so callers check first, as setalldiyfood does.
     */
    public String getDeviceId() {
        DeviceBean deviceBean = null;
        deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
        String deviceId_from_lower_case = deviceBean.getDeviceId().toLowerCase().toLowerCase();

        return deviceId_from_lower_case;
    }

    /**
     * 食材多于8个时允许滑动
     */
    private void setMove() {
        // Scrolling is allowed only above 8 items: 9 foods set isMove true, 8 set it false.
        if (gv_qfood != null) {
            if (foodList.size() > 8) {
                gv_qfood.isMove = true;
            } else {
                gv_qfood.isMove = false;
            }
        }
    }

    public interface FoodDeleteManager {  //食材删除的管理接口
        boolean isSelect();

        List<String> getSelectFoodIds();

        List<FoodInfo> getSelectFoods();

        void syncFoodList();

        void addSelectFood(FoodInfo foodInfo);

        void removeSelectFood(FoodInfo foodInfo);

    }

    public interface FoodManagerInterface{
        
    }

}
