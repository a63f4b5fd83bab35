/*
 * Shows the food stored in one fridge cabin as a grid, filling it first from the local FoodDao
 * cache and then from either the food service or the Beijing server, depending on
 * FoodFrom.getFromLvLian(). Loading is started by setUserVisibleHint and an internal Handler.
 * Presenter callbacks such as showResult rewrite both the cache and the grid, then report the new
 * item count to a parent Handler. Selection and deletion are steered by broadcasts that set the
 * static Trash mode, which every instance shares, and each tap checks that mode. For cabin -1 the
 * fragment also computes a freshness figure, broadcasts the list, and runs a confirm-driven sync
 * that re-adds the user's custom foods under the device id and then submits them for deletion
 * under "ha" plus the user id.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseFragment;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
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
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FrmFoodManage;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter.FoodlistAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.DataBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.NutritionIndex;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.DeleteFoodBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.GetFridgeFoodBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.presenter.FoodManagePresenter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.view.FrmFoodView;
import com.galdarix.uhome.appliance.newVersion.util.AccessToken;
import com.galdarix.uhome.appliance.newVersion.util.AnimDialog;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.OutTime;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.operateDao.FoodDao;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.helper.AlertDialogHelper;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for three presenters: the food-manage presenter for listing, deleting and
 * syncing, the fridge-food presenter for fetching custom foods, and the custom-food presenter for
 * submitting add and delete lists.
 */
public class WholefoodFragment extends BaseFragment implements FoodAddDiyView, FoodAddFridgeFragmentView, FrmFoodView {

    private String TAG = WholefoodFragment.class.getCanonicalName();
    /**
     * True until delallfood first runs; showFoodDiyAdd uses it to tell the response to the add
     * request apart from the response to the follow-up delete request.
     */
    private boolean isonedelall = true;

    /**
     * The parent handler receives what-0 messages from sendMessage carrying this tab's position
     * and item count; if none is set, counts are not reported.
     */
    public void setHandler(Handler handler) {
        parentHandler = handler;
    }

    /**
     * Static, so every instance shares one mode: with "0" a tap opens details, and with "1" or "2"
     * a tap toggles selection. Receiver sets the mode from broadcasts and puts it back to "0"
     * after a cancel ("3") or a delete ("2").
     */
    public static String Trash = "0";
    private FoodAddDiyFoodPresenterImpl foodadddiyfoodpresenterimp;
    private ImageView mNullImageview;
    private ReceiverEmpty mReceiverEmpty;
    private Receiver mReceiver;
    private GridView gv_qfood;
    private FoodManagePresenter mPresenter;
    /**
     * Handler code that reloads the cache; it differs from REQUEST (7) and from the 200 and 400
     * codes handled in the same switch.
     */
    private static final int INITCACHE = 9090;
    /**
     * Overwritten in onCreate from the "room" argument; -1 is the value that turns on the
     * freshness broadcast and the custom-food sync.
     */
    private int cabin = -1;
    private Context context;
    private Handler parentHandler;
    private nowNmber nmber;
    /**
     * Index of this tab in FrmFoodManage.mFridgeList, whose init flag stops repeat loads; it is
     * also the arg1 of every count message.
     */
    private int position;
    FoodAddFridgeFoodPresenterImpl mFoodAddFridgeFoodPresenterImpl;

    public interface nowNmber{
        void nowNum(int num);
    }

    public void setNowNumber(nowNmber s){
        nmber = s;
    }


    /**
     * Static, so all instances share it; it is written only when cabin is -1 and is rounded to two
     * decimals.
     */
    public static float freshValue = 0;
    /**
     * Passed to the adapter in initView, so every update clears or edits this same list in place
     * and then calls notifyDataSetChanged.
     */
    public ArrayList<FoodInfo> listFood = new ArrayList<>();
    /**
     * Trimmed copies of the server items, made in showResult before their location is overwritten
     * with cabin; a tapped item is taken from here when LvLian is on and both lists have the same
     * size.
     */
    public ArrayList<FoodInfo> listFood_xg = new ArrayList<>();
    private DeviceBean mDeviceDomain;
    /**
     * Items selected for deletion; ReceiverEmpty and a refresh broadcast clear it, and the delete
     * callbacks remove its items from listFood.
     */
    private List<FoodInfo> listDelete = new ArrayList<>();
    private Boolean mSynchronizeFood = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as the Context handed to the presenters, the adapter and every GetDeviceInfo
        // lookup.
        context=getActivity();
        if (animDialog==null){
            animDialog = new AnimDialog();
        }
        Bundle bundle = getArguments();
        // Needs arguments with a numeric "room" string: a null bundle, or a value that is absent
        // or not a number, throws here.
        cabin = Integer.parseInt(bundle.getString("room"));
        LogUtil.d(TAG, "onCreate:cabin--" + cabin);
        position=bundle.getInt("position");

        // Both receivers are registered on the activity here and unregistered in onDestroy, so
        // they listen for the fragment's whole life, not only while it is visible.
        regist();
        registEmpty();
        mFoodAddFridgeFoodPresenterImpl = new FoodAddFridgeFoodPresenterImpl(this);
        mFoodAddFridgeFoodPresenterImpl.attachView(this);
        //自定义食材
        foodadddiyfoodpresenterimp = new FoodAddDiyFoodPresenterImpl(this);
        foodadddiyfoodpresenterimp.attachView(this);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_wholefood, container, false);
        // The manage presenter is created with the view rather than in onCreate, so request() and
        // the receivers depend on onCreateView having run.
        mPresenter = new FoodManagePresenter(context, this);
        mPresenter.attachView(this);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Work happens only when the tab becomes visible; each tab loads once until its init flag
        // is cleared, which getorDelete does for all tabs.
        if (isVisibleToUser) {
            if (mNullImageview!=null){
                if (this.listFood.size()>0){
                    mNullImageview.setVisibility(View.GONE);
                } else {
                    mNullImageview.setVisibility(View.VISIBLE);
                }
            }

            if (gv_qfood != null) {
                //解决第一次打开程序时多次获取数据问题
                if (FrmFoodManage.mFridgeList.get(position).getInit()) {
                    return;
                } else {
                    // The cache is loaded first so the grid fills at once, and REQUEST is queued
                    // so the network load runs after this call returns.
                    initCacheData();
                    handler.obtainMessage(REQUEST).sendToTarget();
                    FrmFoodManage.mFridgeList.get(position).setInit(true);
                }
            } else {
                // Before onCreateView the grid is null, so this runnable re-posts itself every 100
                // ms until the grid exists. It checks the init flag again because another path may
                // have loaded in the meantime.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (gv_qfood == null) {
                            handler.postDelayed(this, 100);
                            return;
                        }
                        if (!FrmFoodManage.mFridgeList.get(position).getInit()) {
                            handler.obtainMessage(INITCACHE).sendToTarget();
                            handler.obtainMessage(REQUEST).sendToTarget();
                            FrmFoodManage.mFridgeList.get(position).setInit(true);
                        }
                    }
                }, 100);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Created once in onCreate if absent; the load and sync paths dismiss it, and confirming the
     * sync dialog shows it.
     */
    AnimDialog animDialog;

    private void request() {
        LogUtil.d(TAG, "request()");
        // The source is chosen per call: the food service through getFoodList, or the Beijing
        // server with the stored fridge id and the user id.
        if (FoodFrom.getFromLvLian()) {
            LogUtil.d(TAG, "getFoodList()");
            getFoodList();
        } else {
            // 未开通lVlian 时，使用北京服务器数据
            LogUtil.d(TAG, " bj getFridgeFood");
            DeviceBean deviceInfo = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
            // Without a stored device or fridge id nothing is requested, and the grid keeps its
            // cached items.
            if (deviceInfo == null || deviceInfo.getFridge_id() == null || "".equals(deviceInfo.getFridge_id())) {
                return;
            }
            GetFridgeFoodBody param = new GetFridgeFoodBody(deviceInfo.getFridge_id(), UserLoginConstant.getNew_userid(), 1, 1000);
            mPresenter.getFridgeFood(HttpConstant.URL_BEIJING_FOOD, BJServerBodyUtils.getBjDataBody(param, false));
        }
    }

    private void synchronFood() {
        // Runs only when this device's MAC differs from "ha" plus the user id, the key
        // getSingleFoolList reads under. oftongbu is cleared so getFoodList does not repeat the
        // sync, but handler case 200 calls here without that check. The loading dialog is
        // dismissed either way.
        if (mSynchronizeFood && !new GetDeviceInfo(context).getMac().equals("ha" + UserLoginConstant.getUserID())) {
            Log.e(TAG, "synchronFood: 跑了几遍=======================");
            oftongbu = false;
            getSingleFoolList();
        }
        animDialog.dismiss();
    }

    private final int REQUEST = 7;
    /**
     * Orders the load steps. REQUEST loads from the chosen source, INITCACHE reloads the cache,
     * 200 repeats the food-service list request and the sync, and 400 shows a failure toast.
     * getFoodList passes this handler to AccessToken.get when no token is stored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST:
                    request();
                    break;
                case 200:
                    mPresenter.getFoodList("http://fridge.service.example:8100/service/",
                            UserLoginConstant.getFoodManageToken(),
                            new GetDeviceInfo(context).getMac(), cabin);
                    synchronFood();
                    break;
                case INITCACHE:
                    initCacheData();
                    break;
                case 400:
                    ToastUtils.showShort(getActivity(), "获取数据失败,请稍后重试_Frm");
                    break;
                default:
                    break;
            }

        }
    };

    private void initCacheData() {
        listFood.clear();
        // Reads the rows stored under this cabin and this device's MAC, the two values showResult
        // and getorDelete stamp on each row before inserting it.
        List<FoodInfo> loadData = FoodDao.getDataByRoom(cabin,new GetDeviceInfo(context).getMac());
        listFood.addAll(loadData);
        if (listFood.size()>0){
            mNullImageview.setVisibility(View.GONE);
        }else {
            mNullImageview.setVisibility(View.VISIBLE);
        }
        foodlistAdapter.notifyDataSetChanged();

        // Each pass overwrites value, so it ends as the last item's freshness count. That count is
        // divided by the item count and rounded half up to two places; for example, a count of 3
        // over 4 items gives 0.75. The size check prevents division by zero, and OutTime.fresh is
        // reset afterwards.
        if (cabin == -1) {
            float value = 0;
            for (FoodInfo foodInfo : loadData) {
                value = new OutTime().getFreshCount(foodInfo.getCreateTime(), foodInfo.getShelfLife());
            }
            if (loadData.size() != 0) {
                float f = value / loadData.size();
                BigDecimal b = new BigDecimal(f);
                freshValue = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                OutTime.fresh = 0;
            }
        }
        // Reports the count to the parent even when it is zero.
        sendMessage(0);
    }

    /**
     * A new Message is built for each send, carrying arg1 = position and arg2 = item count; it is
     * dropped when no parent handler is set.
     */
    private void sendMessage(int what) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = position;
        if (listFood != null && parentHandler != null) {
            msg.arg2 = listFood.size();
            parentHandler.sendMessage(msg);
        }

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
    public void onDestroy() {
        super.onDestroy();
        // Removes queued REQUEST and INITCACHE messages and the 100 ms polling runnable so none of
        // them run after destruction.
        handler.removeCallbacksAndMessages(null);
        mPresenter.detachView();
        mFoodAddFridgeFoodPresenterImpl.detachView();
        foodadddiyfoodpresenterimp.detachView();
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
        if (mReceiverEmpty != null) {
            getActivity().unregisterReceiver(mReceiverEmpty);
        }
    }

    private void initView(View view) {
        mNullImageview = (ImageView) view.findViewById(R.id.foodmanage_empty_food);
        gv_qfood = (GridView) view.findViewById(R.id.foodmanage_food_gridview);

        // The adapter receives listFood itself, which is why updates mutate that list instead of
        // replacing it.
        foodlistAdapter = new FoodlistAdapter(context, listFood);
        gv_qfood.setAdapter(foodlistAdapter);
        gv_qfood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
                VdsAgent.onItemClick(this, arg0, view, arg2, arg3);
                LogUtil.d(TAG, "onItemClick:" + arg2 + " -Trash: " + Trash);
                Logger.t("trash----->").d("trash是什么" + Trash);
                // Trash becomes null when a broadcast lacks the extra, so null is treated here as
                // "0".
                if (Trash == null){
                    Trash = "0";
                }
                Log.e(TAG, "listFooditem:=================> "+listFood.get(arg2).toString());
                if (Trash.equals("0")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // listFood_xg is used only when its size matches listFood, so the same index
                    // points to the same server item; otherwise the cached item is passed.
                    if (FoodFrom.getFromLvLian() && listFood_xg.size() == listFood.size()) {
                        bundle.putSerializable("f", listFood_xg.get(arg2));
                    } else {
                        bundle.putSerializable("f", listFood.get(arg2));
                    }
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), FoodDetailActivity.class);
                    startActivity(intent);
                } else if (Trash.equals("1") || Trash.equals("2")) {
                    if (listFood.get(arg2).getChoose().equals("0")) {
                        LogUtil.d(TAG, "删除的这个" + String.valueOf(listFood.get(arg2)));
                        listFood.get(arg2).setChoose("1");
                        listDelete.add(listFood.get(arg2));
                    } else {
                        listFood.get(arg2).setChoose("0");
                        listDelete.remove(listFood.get(arg2));
                    }
                    foodlistAdapter.notifyDataSetChanged();
                    //发送删除食材列表,用于显示已选择的食材
                    Intent intent = new Intent("com.galdarix.uhome.appliance.newVersion.module.food.WholefoodFragment.Receiver.Refresh");
                    // The broadcast carries only the selection count.
                    intent.putExtra("listSize", listDelete.size());
                    getActivity().sendBroadcast(intent);
                }
            }
        });
    }

    @Override
    public void getFoodList() {
        // With no token, AccessToken.get receives the handler and no list request is made here.
        // Otherwise the sync runs once per instance for cabin -1, before the list request.
        if (TextUtils.isEmpty(UserLoginConstant.getFoodManageToken())) {
            AccessToken.get(handler);
        } else {
            if (oftongbu && cabin == -1) {
                synchronFood();
            }

            LogUtil.d(TAG, "getFoodList() :舱室:" + cabin);
            mPresenter.getFoodList("http://fridge.service.example:8100/service/",
                    UserLoginConstant.getFoodManageToken(),
                    new GetDeviceInfo(context).getMac(), cabin);
        }
        animDialog.dismiss();
    }

    @Override
    public void getSingleFoolList() {
        // Asks for the food stored under "ha" plus the user id for this room, not under this
        // device's MAC.
        String if_equal = "ha" + UserLoginConstant.getUserID();
        int room = cabin;
        mPresenter.getSingleFoodList("http://fridge.service.example:8100/service/",
                UserLoginConstant.getFoodManageToken(),
                if_equal, room);
    }

    public FoodlistAdapter foodlistAdapter;

    @Override
    public void onFailure(Throwable e) {
        if (listFood.size()>0){
            mNullImageview.setVisibility(View.GONE);
        }else {
            mNullImageview.setVisibility(View.VISIBLE);
            foodlistAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRecipe(List<CookBook> recipe) {

    }

    @Override
    public DeviceBean getDeviceDomain() {
        return mDeviceDomain;
    }

    @Override
    public void setDeviceDomain(DeviceBean bean) {
        mDeviceDomain = bean;
    }

    @Override
    public void showResult(List<FoodInfo> foodInfos, int shelflife) {
        // A null result is treated as an empty list, which clears both the grid and this cabin's
        // cache.
        if (foodInfos == null) {
            foodInfos = new ArrayList<>();
        }
        listFood.clear();
        listFood_xg.clear();
        // The cabin's cache rows are deleted before re-inserting, so the server list fully
        // replaces them.
        FoodDao.deletData(cabin);
        // Copies are taken before the next loop overwrites location with cabin, so listFood_xg
        // keeps the location the server sent.
        for (int i = 0; i < foodInfos.size(); i++) {
            FoodInfo foodInfo = new FoodInfo();
            foodInfo.setName(foodInfos.get(i).getName());
            foodInfo.setShelfLife(foodInfos.get(i).getShelfLife());
            foodInfo.setImgUrl(foodInfos.get(i).getImgUrl());
            foodInfo.setLocation(foodInfos.get(i).getLocation());
            foodInfo.setDateOfProduct(foodInfos.get(i).getDateOfProduct());
            listFood_xg.add(foodInfo);
        }
        // Each server item is stamped with this cabin and MAC so initCacheData can find it later;
        // these same objects then go into listFood.
        for (int i = 0; i < foodInfos.size(); i++) {
            foodInfos.get(i).setLocation(cabin);
            foodInfos.get(i).setMac(new GetDeviceInfo(context).getMac());
            FoodDao.insertData(foodInfos.get(i));
        }

        // Only a cabin -1 instance computes freshValue and broadcasts the list, copied into an
        // ArrayList because putExtra needs a Serializable type.
        if (cabin == -1) {
            Intent intent = new Intent("com.galdarix.uhome.appliance.newVersion.module.food.foodManager.Receiver");
            float value = 0;
            for (FoodInfo foodInfo : foodInfos) {
                value = new OutTime().getFreshCount(foodInfo.getCreateTime(), foodInfo.getShelfLife());
            }
            if (foodInfos.size() != 0) {
                float f = value / foodInfos.size();
                BigDecimal b = new BigDecimal(f);
                freshValue = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                OutTime.fresh = 0;
            }
            ArrayList<FoodInfo> a = new ArrayList<>();
            a.addAll(foodInfos);
            intent.putExtra("list", a);
            getActivity().sendBroadcast(intent);
        }

        listFood.addAll(foodInfos);
        if (listFood.size()>0){
            mNullImageview.setVisibility(View.GONE);
        }else {
            mNullImageview.setVisibility(View.VISIBLE);
        }
        foodlistAdapter.notifyDataSetChanged();
        sendMessage(0);
    }

    @Override
    public void getFoodListFail() {
    }


    List<FoodInfo> listSynchronize_tb = new ArrayList<>();
    Boolean ofpy = true;
    List<FoodInfo> listSynchronize_or = new ArrayList<>();
    public List<CatalogFoodInfo> list = new ArrayList<>();

    @Override
    public void promptSynchronizeFood(List<FoodInfo> listSynchronize) {
        // The list is kept for the sync dialog, and then the custom foods stored under "ha" plus
        // the lowercased user id are requested; showFoodDiy reads this stored list later.
        listSynchronize_or = listSynchronize;

        AddFoodDiyBody addFoodDiyBody = new AddFoodDiyBody("ha" + UserLoginConstant.getUserID().toLowerCase(),
                new ArrayList<FoodInfo>(), new ArrayList<FoodInfo>(), new ArrayList<FoodInfo>());
        List<AddFoodDiyBody> addlist = new ArrayList<>();
        addlist.add(addFoodDiyBody);

        mFoodAddFridgeFoodPresenterImpl.getDiyFoodlist("http://fridge.service.example:8100/service/",
                UserLoginConstant.getFoodManageToken(), addFoodDiyBody);
    }


    @Override
    public void getNutritionIndex(List<NutritionIndex> nutritionIndex) {

    }

    @Override
    public void getorDelete(List<FoodInfo> list) {
        //获取状态之后重新刷新页面
        listFood.removeAll(listDelete);
        listDelete.clear();
        FoodDao.deletData(cabin);
        for (int i = 0; i < listFood.size(); i++) {
            listFood.get(i).setLocation(cabin);
            listFood.get(i).setMac(new GetDeviceInfo(context).getMac());
            FoodDao.insertData(listFood.get(i));
        }
        for (int i = 0; i < listFood.size(); i++) {
            listFood.get(i).setChoose("");
        }
        foodlistAdapter.notifyDataSetChanged();
        sendMessage(0);

        // Every tab's init flag is cleared, so each tab reloads the next time it becomes visible.
        for (int i = 0; i < FrmFoodManage.mFridgeList.size(); i++) {
            FrmFoodManage.mFridgeList.get(i).setInit(false);
        }
        if (listFood.size()>0){
            mNullImageview.setVisibility(View.GONE);
        }else {
            mNullImageview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteFridgeFood() {
        // On the Beijing-server delete path, unlike getorDelete, this leaves the cache, the init
        // flags and listDelete as they are.
        listFood.removeAll(listDelete);
        for (int i = 0; i < listFood.size(); i++) {
            listFood.get(i).setChoose("");
        }
        foodlistAdapter.notifyDataSetChanged();
        if (listFood.size()>0){
            mNullImageview.setVisibility(View.GONE);
        }else {
            mNullImageview.setVisibility(View.VISIBLE);
        }
        sendMessage(0);
    }

    @Override
    public void showFoodTop(List<FoodInfo> result) {

    }

    @Override
    public void showTopFail(Throwable result) {

    }

    @Override
    public void showFoodView(List<CatalogFoodInfo> result) {

    }

    @Override
    public void showFoodViewNew(List<CataLogFoodInfoNew> result) {

    }

    List<DataBean> list_lod = new ArrayList<>();
    int oropen = 0;

    @Override
    public void showFoodDiy(final List<DataBean> list_diy) {
        // oropen counts how many of the two lists have items; any count above zero shows the
        // prompt once and resets the counter. Confirming syncs the stored food list and re-adds
        // the custom foods, keeping them in list_lod so delallfood can later submit the same set
        // for deletion.
        if (!listSynchronize_or.isEmpty()) {
            oropen++;
        }

        if (!list_diy.isEmpty()) {
            oropen++;
        }
        if (oropen > 0) {
            oropen = 0;
            AlertDialogHelper.showPromptDialog(context, "",
                    context.getString(R.string.prompt_synchronize_food),
                    context.getString(R.string.do_ok),
                    context.getString(R.string.do_cancel), new AlertDialogHelper.CallBackAlertDialogHelper() {
                        @Override
                        public void doPositive() {
                            animDialog.show(getActivity());
                            if (!listSynchronize_or.isEmpty()){
                                mPresenter.synchronizeFood("http://fridge.service.example:8100/service/",
                                        UserLoginConstant.getFoodManageToken(),
                                        new GetDeviceInfo(context).getMac(), listSynchronize_or);
                            }
                            if (!list_diy.isEmpty()){
                                list_lod = list_diy;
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
    public void showCateloglv(List<FoodCatalogName> list3) {

    }

    @Override
    public void showCatelogbj(FoodCatalogBean foodcatalogbean) {

    }

    private void setalldiyfood(List<DataBean> list_diy) {
        // Without a stored device record there is no device id to add under, so the loading dialog
        // is closed and nothing is sent.
        if (DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName()) == null) {
            animDialog.dismiss();
            return;
        }
        List<AddFoodDiyBody> addFoodBody = new ArrayList<>();
        List<FoodInfo> addself = new ArrayList<>();
        // Each custom item becomes a FoodInfo in catalog 99 with empty alias, description,
        // efficacy and storage area. All of them go into the add list of a body keyed by the
        // lowercased device id, with empty delete and update lists.
        for (int icd = 0; icd < list_diy.size(); icd++) {
            foodinfo = new FoodInfo();
            foodinfo.setPicUrl_h(list_diy.get(icd).getPicUrl_h());
            foodinfo.setPicUrl_l(list_diy.get(icd).getPicUrl_l());
            foodinfo.setPicUrl_m(list_diy.get(icd).getPicUrl_m());
            foodinfo.setImgUrl(list_diy.get(icd).getImgUrl());
            foodinfo.setShelfLife(list_diy.get(icd).getShelfLife());
            foodinfo.setCatalogName("我的食材库");
            foodinfo.setCatalogId(99);
            foodinfo.setName(list_diy.get(icd).getName());
            ArrayList<String> alias_list = new ArrayList<>();
            foodinfo.setAlias(alias_list);
            foodinfo.setDesc("");
            foodinfo.setEfficacy("");
            foodinfo.setRecomStoreArea("");
            addself.add(foodinfo);
        }
        AddFoodDiyBody addFoodDiyBody = new AddFoodDiyBody(getDeviceId(), addself, new ArrayList<FoodInfo>(), new ArrayList<FoodInfo>());
        addFoodBody.add(addFoodDiyBody);
        Log.e(TAG, "allbody==============================> "+addFoodBody.toString() );
        foodadddiyfoodpresenterimp.addfooddiy("http://fridge.service.example:8100/service/", UserLoginConstant.getFoodManageToken(), addFoodDiyBody);

    }

    FoodInfo foodinfo;

    public String getDeviceId() {
        // Throws if no device record is stored; setalldiyfood checks for the record before calling
        // this.
        return DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName()).getDeviceId().toLowerCase().toLowerCase();
    }

    @Override
    public void showFoodDiyAdd(List<DataBean> list_diyadd) {

        // The first response after setalldiyfood's add calls delallfood, which clears isonedelall.
        // The response to that delete request then closes the dialog and shows the completion
        // toast.
        if (!isonedelall) {
            if (animDialog!=null){
                animDialog.dismiss();
            }
            ToastUtils.show(getActivity(),"自定义食材更新完毕",2000);
        } else {
            delallfood();
        }
    }


    public void delallfood() {
        // Cleared first so that the response to this request is handled as the final one.
        isonedelall = false;
        String if_equal = "ha" + ((UserLoginConstant.getUserID()).toLowerCase());
        List<AddFoodDiyBody> addslist = new ArrayList<>();
        List<FoodInfo> delself = new ArrayList<>();
        ArrayList<FoodInfo> updateself = new ArrayList<>();
        List<FoodInfo> addself = new ArrayList<>();
        //把旧的自定义食材全部放入第三个列表提交
        for (int lod = 0; lod < list_lod.size(); lod++) {
                FoodInfo foodinfo = new FoodInfo();
                foodinfo.setPicUrl_h(list_lod.get(lod).getPicUrl_h());
                foodinfo.setPicUrl_l(list_lod.get(lod).getPicUrl_l());
                foodinfo.setPicUrl_m(list_lod.get(lod).getPicUrl_m());
                foodinfo.setImgUrl(list_lod.get(lod).getImgUrl());
                foodinfo.setShelfLife(list_lod.get(lod).getShelfLife());
                foodinfo.setCatalogName("我的食材库");
                foodinfo.setCatalogId(99);
                foodinfo.setName(list_lod.get(lod).getName());
                ArrayList<String> alias_list = new ArrayList<>();
                foodinfo.setAlias(alias_list);
                foodinfo.setDesc("");
                foodinfo.setEfficacy("");
                foodinfo.setRecomStoreArea("");
                delself.add(foodinfo);
        }
        // The body is keyed by "ha" plus the lowercased user id, holds the rebuilt list_lod items
        // as its delete list, and carries empty add and update lists.
        AddFoodDiyBody addFoodDiyBody = new AddFoodDiyBody(if_equal, addself, delself, updateself);
        addslist.add(addFoodDiyBody);
        foodadddiyfoodpresenterimp.addfooddiy("http://fridge.service.example:8100/service/", UserLoginConstant.getFoodManageToken(), addFoodDiyBody);

    }

    private void regist() {
        Log.e(TAG, "regist:===> 跑了=====regist" );
        // Registers only while mReceiver is null, so a second call adds no second registration.
        if (mReceiver == null) {
            Log.e(TAG, "regist:===> 跑了=====regist" );
            mReceiver = new Receiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.galdarix.uhome.appliance.newVersion.module.food.WholefoodFragment.Receiver");
            getActivity().registerReceiver(mReceiver, filter);
        }
    }

    private void registEmpty() {
        // Unlike regist, this registers on every call; onCreate calls it once and onDestroy
        // unregisters it once.
        if (mReceiverEmpty == null) {
            mReceiverEmpty = new ReceiverEmpty();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galdarix.uhome.appliance.newVersion.module.food.WholefoodFragment.Receiver.Empty");
        getActivity().registerReceiver(mReceiverEmpty, filter);
    }


    private boolean isChoose=false;
    public boolean oftongbu = true;
    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When the Trash extra is absent, the same broadcast is read as a refresh request
            // through its "refresh" extra.
            Trash = intent.getExtras().getString("Trash");
            if (Trash != null) {
                // Mode "1" enters select mode by setting every item's choose to "0", so taps can
                // toggle items.
                if (Trash.equals("1")) {
                    for (int i = 0; i < listFood.size(); i++) {
                        listFood.get(i).setChoose("0");
                    }
                    isChoose=true;
                    foodlistAdapter.notifyDataSetChanged();
                } else if (Trash.equals("3")) {
                    for (int i = 0; i < listFood.size(); i++) {
                        listFood.get(i).setChoose("");
                    }
                    isChoose=false;
                    foodlistAdapter.notifyDataSetChanged();
                    Trash = "0";
                } else if (Trash.equals("2")) {
                    if (FoodFrom.getFromLvLian()) {
                        mPresenter.delete_Food("http://fridge.service.example:8100/service/",
                                UserLoginConstant.getFoodManageToken(),
                                new GetDeviceInfo(context).getMac(), listDelete);
                    } else {
                        // Builds a comma-joined id string, for example ids 12 and 15 give "12,15";
                        // the trailing comma is removed only when something was appended.
                        StringBuffer result = new StringBuffer();
                        for (int i = 0; i < listDelete.size(); i++) {
                            result.append(listDelete.get(i).getFoodId()).append(",");
                        }
                        if (result.length() > 0) {
                            result = result.deleteCharAt(result.length() - 1);
                        }
                        DeviceBean deviceInfo = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
                        if (deviceInfo == null || "".equals(deviceInfo.getFridge_id())) {
                            return;
                        }
                        DeleteFoodBody deleteFood = new DeleteFoodBody(deviceInfo.getFridge_id(), UserLoginConstant.getNew_userid(), result.toString());

                        mPresenter.deleteFridgeFood(HttpConstant.URL_BEIJING_FOOD, BJServerBodyUtils.getBjDataBody(deleteFood, false));
                    }
                    // After the delete request Trash goes back to "0", so taps open details again.
                    Trash = "0";
                }
            } else {
                String refrsh = intent.getExtras().getString("refresh");
                // A "y" refresh reloads from the chosen source and drops any pending selection.
                if (refrsh.equals("y")) {
                    //判断是否为联联账号
                    request();
                    listDelete.clear();
                }
            }
        }
    }

    public class ReceiverEmpty extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops the pending delete selection without resetting the items' choose flags.
            listDelete.clear();
            Logger.t("broadcast--->").d("收到取消的");
        }
    }


}
