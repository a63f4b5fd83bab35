/*
 * Shows one food category as a grid for choosing foods to add to a fridge, and keeps each row's
 * choose flag in step with FoodAddFridgeActivity.chooseFoodList. The category comes from the "id"
 * argument. Id "6" is the user-defined category: its list starts with an add tile (isover true)
 * and is filled from the RxBus UserEvent or a DIY request. When the page becomes visible,
 * setUserVisibleHint either loads cached rows from CatalogFoodDao or posts REQUEST to the handler.
 * The handler asks the presenter for data from one of two sources, picked by
 * FoodFrom.getFromLvLian(). Results come back through showFoodViewNew, showFoodDiy or onFailure,
 * and grid clicks go to a FragmentClickListener with a CLICK, DIYCLICK or LONGCLICK tag.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.syvelio.tools.FindView;
import com.syvelio.tools.Toasts;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.control.ControlManageActivityUtil;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseFragment;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.view.FoodAddDiyActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodAddFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.adapter.CatologFoodAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.AddFoodDiyBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.FoodByCatagoryBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.FoodRequestBodyEntity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.presenter.FoodAddFridgeFoodPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.view.FoodAddFridgeFragmentView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.DataBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.util.AnimDialog;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.operateDao.CatalogFoodDao;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class FoodFragment extends BaseFragment implements FoodAddFridgeFragmentView {

    /**
     * Set from getActivity in onCreate before regist runs, because regist registers the receiver
     * on it; onDestroy unregisters on the same context.
     */
    private Context context;
    /**
     * Public because showFoodDiy refreshes the adapter of whichever FoodFragment is last in the
     * activity's fragment list.
     */
    public CatologFoodAdapter mAdapter;
    private Receiver mReceiver;
    /**
     * Rows behind the grid. The adapter holds this same list, so every update uses clear/addAll or
     * in-place edits and never a new list.
     */
    public List<CataLogFoodInfoNew> list_new = new ArrayList<>();
    /**
     * Static, so one list is shared by every FoodFragment instance.
     */
    public static List<CatalogFoodInfo> list_f = new ArrayList<>();
    /**
     * Static store of the raw user-defined foods. showFoodDiy appends to it, so the UserEvent
     * subscriber clears it before each refill.
     */
    public static List<DataBean> diylist = new ArrayList<>();

    private GridView mGridView;
    private ImageView nullImg;

    /**
     * Tags passed to FragmentClickListener.itemClick; REQUEST is not a click tag but the handler
     * message code that starts a server fetch.
     */
    public static final int CLICK = 1;
    public static final int LONGCLICK = 2;
    public static final int DIYCLICK = 3;
    public static final int REQUEST = 0;
    AnimDialog animDialog;
    private FoodAddFridgeFoodPresenterImpl mFoodAddFridgeFoodPresenterImpl;
    private String id;
    /**
     * Add tile that showFoodDiy puts at position 0 of the DIY list.
     */
    CataLogFoodInfoNew old1;

    /**
     * Subscribed in onCreate and released in onDestroy, so it lives as long as the fragment.
     */
    Subscription rxSubscription;
    /**
     * Subscribed in initView and released in onDestroyView, so it lives as long as the view.
     */
    Subscription rxSubscription1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments, or no "id" key, the category defaults to "0".
        id = arguments != null
                ? arguments.getString("id", "0")
                : "0";
        context = getActivity();
        regist();
        rxSubscription =RxBus.getDefault().toObservable(FoodAddDiyActivity.UserEvent.class)
                .subscribe(new Action1<FoodAddDiyActivity.UserEvent>() {
                    @Override
                    public void call(FoodAddDiyActivity.UserEvent userEvent) {
                        // Only the DIY category (id "6") rebuilds its grid from the edited user
                        // list; other categories ignore the event.
                        if (!"6".equals(id)) return;
                        diylist.clear();
                        showFoodDiy(userEvent.getList());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isUnsubscribed checks matter because onDestroyView may already have released
        // rxSubscription1.
        if(rxSubscription!=null&&!rxSubscription.isUnsubscribed()) rxSubscription.unsubscribe();
        if(rxSubscription1!=null&&!rxSubscription1.isUnsubscribed()) rxSubscription1.unsubscribe();
        if (mReceiver != null){
            context.unregisterReceiver(mReceiver);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the returned view is not attached to container here.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_foodaddfridge, null);
        initView(inflate);
        // A new presenter is made for each view and detached again in onDestroyView.
        mFoodAddFridgeFoodPresenterImpl = new FoodAddFridgeFoodPresenterImpl(this);
        mFoodAddFridgeFoodPresenterImpl.attachView(this);
        // Created only once, so the same dialog survives when the view is recreated.
        if (animDialog==null){
            animDialog = new AnimDialog();
        }
        return inflate;
    }

    private void initView(View view) {
        nullImg = FindView.byId(view, R.id.fragment_foodaddfridge_null);
        mGridView = FindView.byId(view, R.id.fragment_foodaddfridge_gridview);
        mAdapter = new CatologFoodAdapter(context, list_new);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new itemClickListener());
        mGridView.setOnItemLongClickListener(new itemLongClickListener());
        // Toggles choose on every row whose name equals the event's name. For example, a chosen
        // "Apple" becomes unchosen, and rows with duplicate names all flip together.
        rxSubscription1 = RxBus.getDefault().toObservable(CataLogFoodInfoNew.class)
                .subscribe(new Action1<CataLogFoodInfoNew>() {
                    @Override
                    public void call(CataLogFoodInfoNew clfin) {
                       if(clfin!=null&&clfin.getName()!=null){
                           Logger.t("catalog---->").d("删除的食材"+clfin.getName()+list_new.size()+"數量");
                           for (int i = 0; i < list_new.size(); i++) {
                               if(list_new.get(i)!=null&&list_new.get(i).getName()!=null&&list_new.get(i).getName().equals(clfin.getName())){
                                   if(list_new.get(i).getChoose()){
                                       list_new.get(i).setChoose(false);
                                   }else {
                                       list_new.get(i).setChoose(true);
                                   }
                               }
                           }
                           mAdapter.notifyDataSetChanged();
                       }
                    }
                });
    }

    //注册广播接收器
    private void regist(){
        Log.e(ControlManageActivityUtil.TAG, "regist:===> 跑了=====regist" );
        // The null check stops a second call from registering the receiver twice.
        if (mReceiver == null){
            Log.e(ControlManageActivityUtil.TAG, "regist:===> 跑了=====regist" );
            mReceiver = new Receiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.galdarix.uhome.appliance.newVersion.module.food." +
                    "WholefoodFragment.Receiver.Cancle");
            context.registerReceiver(mReceiver,intentFilter);
        }
    }

    /**
     * Does the same name-matched choose toggle as the RxBus path, but is driven by a broadcast
     * that carries a CatalogFoodInfo in the "catalog" extra.
     */
    public class Receiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            CatalogFoodInfo catalog= (CatalogFoodInfo)intent.getSerializableExtra("catalog");
            Logger.t("catalog---->").d("删除的食材"+catalog.getName()+list_new.size()+"數量");
            for (int i = 0; i < list_new.size(); i++) {
                if(list_new.get(i).getName()!=null&&list_new.get(i).getName().equals(catalog.getName())){
                    if(list_new.get(i).getChoose()){
                        list_new.get(i).setChoose(false);
                    }else {
                        list_new.get(i).setChoose(true);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * There are three cases when the page becomes visible: the view exists and has rows, the view
     * exists but is empty, or the view is not created yet (nullImg still null).
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser){
            if(nullImg!=null){
                if (list_new.size()>0){
                    // The DIY category keeps its current rows and skips both the cache reload and
                    // the re-marking.
                    if(id.equals("6")){
                        return;
                    }else{
                        // Reloads the cache, then marks rows whose names are in chooseFoodList, so
                        // choices made in other tabs show up here.
                        initCacheData();
                        for (int i = 0; i < list_new.size(); i++) {
                            for (int j = 0; j < FoodAddFridgeActivity.chooseFoodList.size(); j++) {
                                if(list_new.get(i).getName().equals(FoodAddFridgeActivity.chooseFoodList.get(j).getName())){
                                    list_new.get(i).setChoose(true);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        nullImg.setVisibility(View.GONE);
                        return;
                    }
                }else {
                    // With no rows, cached data is shown at once and a server request is queued to
                    // follow.
                    initCacheData();
                    handler.obtainMessage(REQUEST).sendToTarget();
                }
            }else {
                // The view is not built yet, so a background thread waits 100 ms. It then checks
                // the rows again and sends either INITCACHE or REQUEST to the handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (list_new.size()>0){
                            nullImg.setVisibility(View.GONE);
                        }else {
                                if (animDialog == null){
                                    animDialog = new AnimDialog();
                                }
                                // This check always reads the "lvlian" cache, whichever source
                                // FoodFrom selects. If cached rows exist, the cache is loaded; if
                                // not, a server request is made.
                                if (CatalogFoodDao.getValue("lvlian", "" + id).size()>0){
                                    animDialog.dismiss();
                                    handler.obtainMessage(INITCACHE).sendToTarget();
                                }else {
                                    animDialog.dismiss();
                                    handler.obtainMessage(REQUEST).sendToTarget();
                                }
                    }
                    }
                })
                        .start();
            }
            }else {
            // When the page is hidden, only the loading dialog is closed.
            if(animDialog!=null){
                animDialog.dismiss();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 初始化缓存数据
     */
    private void initCacheData() {
        // With the "lvlian" source, the cache always replaces the rows, even when it is empty.
        // With the "beijing" source, the cache is used only if the grid is empty or the cache has
        // rows, so an empty cache never wipes rows already shown.
        if(FoodFrom.getFromLvLian()){
            List<CataLogFoodInfoNew> valuelv = CatalogFoodDao.getValue("lvlian", "" + id);
            showFoodViewNew(valuelv);
        }else {
            List<CataLogFoodInfoNew> valuebj = CatalogFoodDao.getValue("beijing", "" + id);
            if (list_new.size()==0||valuebj.size()>0){
                showFoodViewNew(valuebj);
            }
        }

    }

    @Override
    public void showFoodView(List<CatalogFoodInfo> list) {
        // Results in the older bean type are not displayed; the method only closes the loading
        // dialog.
        animDialog.dismiss();
    }

    @Override
    public void showFoodViewNew(List<CataLogFoodInfoNew> list) {
        animDialog.dismiss();
        list_new.clear();
        list_new.addAll(list);
        // The empty-state image is shown only when the new list has no rows.
        if (list_new.size()>0){
            nullImg.setVisibility(View.GONE);
        }else {
            nullImg.setVisibility(View.VISIBLE);
        }
        // Marks rows chosen by comparing names with every entry in chooseFoodList. Rows with no
        // match keep their existing flag.
        for (int i = 0; i < list_new.size(); i++) {
            for (int j = 0; j < FoodAddFridgeActivity.chooseFoodList.size(); j++) {
                if(FoodAddFridgeActivity.chooseFoodList.get(j).getName().equals(list_new.get(i).getName())){
                    list_new.get(i).setChoose(true);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFoodDiy(List<DataBean> list) {
        animDialog.dismiss();
        list_new.clear();
        // The add tile has no name and isover true. Because it is always added, list_new is never
        // empty here and the empty-state image stays hidden.
        old1 = new CataLogFoodInfoNew();
        old1.setIsdiy(true);
        old1.setIsover(true);
        list_new.add(old1);
        for (int i = 0; i < list.size(); i++) {
            CataLogFoodInfoNew clfin = new CataLogFoodInfoNew();
            clfin.setName(list.get(i).getName());
            clfin.setClassifyFaceName(list.get(i).getCatalogName());
            clfin.setClassifyFaceId(list.get(i).getCatalogId());
            clfin.setShelfLife(list.get(i).getShelfLife());
            clfin.setPicUrl(list.get(i).getImgUrl());
            clfin.setIntroducte(list.get(i).getDesc());
            clfin.setFitUser(list.get(i).getEfficacy());
            clfin.setStoreArea(list.get(i).getRecomStoreArea());
            clfin.setIsdiy(true);
            clfin.setIsover(false);
            // Stops at the first name match with choose true. Each mismatch before that sets
            // false, and if chooseFoodList is empty the loop never runs, so choose keeps its
            // default.
            for (int j = 0; j < FoodAddFridgeActivity.chooseFoodList.size(); j++) {
                if(FoodAddFridgeActivity.chooseFoodList.get(j).getName().equals(list.get(i).getName())){
                    clfin.setChoose(true);
                    break;
                }else {
                    clfin.setChoose(false);
                }
            }
            list_new.add(clfin);
        }
        Logger.t("listSize---->").d("自定石材的個數"+list_new.size());
        if (list_new.size()>0){
            nullImg.setVisibility(View.GONE);
        }else {
            nullImg.setVisibility(View.VISIBLE);
        }
        // Refreshes the adapter of the last entry in FoodAddFridgeActivity.fragments, not
        // necessarily this fragment. The cast needs that entry to be a FoodFragment.
        FoodFragment foodFragment = (FoodFragment)FoodAddFridgeActivity.fragments.get(FoodAddFridgeActivity.fragments.size()-1);
        foodFragment.mAdapter.notifyDataSetChanged();
        Log.e(ControlManageActivityUtil.TAG, "showFoodDiy: =====>"+list.toString() );
        diylist.addAll(list);
    }

    @Override
    public void showCateloglv(List<FoodCatalogName> lv) {

    }

    @Override
    public void showCatelogbj(FoodCatalogBean bj) {

    }

    /**
     * Handler message code that loads the cache on the handler's thread; its value is kept apart
     * from REQUEST (0).
     */
    public static final int INITCACHE = 80;

    String ofone ="1";
    /**
     * Messages posted from the background thread in setUserVisibleHint run here, on the thread
     * that created the fragment.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case REQUEST:
                    ofone ="2";
                    if(FoodFrom.getFromLvLian()){
                        // For the DIY category, the key is the device id in lower case, or "ha"
                        // plus the lower-cased user id when the device has no id. The request body
                        // holds this key and three empty food lists.
                        if (id.equals("6")){
                            UserLoginConstant.getRealName();
                            DeviceBean deviceBean = FoodAddFridgeActivity.mReceiveBean;
                            String r = "";
                            if(deviceBean.getDeviceId()!=null){
                                r = deviceBean.getDeviceId().toLowerCase();
                            }else {
                                r = "ha"+UserLoginConstant.getUserID().toLowerCase();
                            }
                            List<AddFoodDiyBody> body = new ArrayList<>();
                            ArrayList<FoodInfo> foodLongTime = new ArrayList<>();
                            ArrayList<FoodInfo> foodMediumTime = new ArrayList<>();
                            ArrayList<FoodInfo> foodShortTime = new ArrayList<>();
                            AddFoodDiyBody addFoodDiyBody = new AddFoodDiyBody(r,foodLongTime,foodMediumTime,foodShortTime);
                            body.add(addFoodDiyBody);
                            Log.e(ControlManageActivityUtil.TAG, "addFoodDiyBody==================>: "+addFoodDiyBody.toString() );
                            mFoodAddFridgeFoodPresenterImpl.getDiyFoodlist("http://fridge-api.example:8100/service/",UserLoginConstant.getFoodManageToken(),addFoodDiyBody);

                        }
                        else{
                            // Other categories on this source send the app version code as
                            // updateDate, together with the category id.
                            FoodRequestBodyEntity foodRequestBodyEntity = new FoodRequestBodyEntity();
                            String softwareVersion = UserLoginConstant.appVersionCode;
                            foodRequestBodyEntity.setUpdateDate(softwareVersion);
                            foodRequestBodyEntity.setClassifyFaceId(id);
                            mFoodAddFridgeFoodPresenterImpl.getCatalogFoodListNew("http://fridge-api.example:8100/service/",UserLoginConstant.getFoodManageToken(),foodRequestBodyEntity);
                        }
                    }else{
                        // On the other source, a request is sent only when the device's fridge id
                        // is not empty. It asks for page 1 with up to 1000 items in this category.
                        DeviceBean deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
                        if (!"".equals(deviceBean.getFridge_id())) {
                            FoodByCatagoryBody foodByCataBody =
                                    new FoodByCatagoryBody(deviceBean.getFridge_id(), UserLoginConstant.getNew_userid(), 1, 1000, id);
                            mFoodAddFridgeFoodPresenterImpl.getFoodByCatagory(HttpConstant.URL_BEIJING_FOOD, BJServerBodyUtils.getBjDataBody(foodByCataBody, false));
                        }
                    }
                    break;
                case INITCACHE:
                    initCacheData();
                    break;
            }
        }
    };

    /**
     * Only the first listener set is kept; later calls to setFragmentClickListener are ignored.
     */
    FragmentClickListener fragmentClickListener = null;

    public void setFragmentClickListener(FragmentClickListener fragmentClickListener){
        if (this.fragmentClickListener == null){
            this.fragmentClickListener = fragmentClickListener;
        }
    }

    /**
     * Does nothing when no listener is set. Otherwise it reports DIYCLICK for the add tile (after
     * logging events) or CLICK for any other row, then flips that row's choose flag.
     */
    class itemClickListener implements AdapterView.OnItemClickListener{

        @Instrumented
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            VdsAgent.onItemClick(this, parent, view, position, id);
            if (fragmentClickListener != null){
                if (list_new.get(position).getIsover()){
                    ClickEffectiveUtils.onEvent(context, "1003000007");
                    MobEventHelper.onEvent(context, "1003000007");
                    fragmentClickListener.itemClick(DIYCLICK,list_new.get(position));
                }else {
                    fragmentClickListener.itemClick(CLICK,list_new.get(position));
                }
                if(list_new.get(position).getChoose()){
                    list_new.get(position).setChoose(false);
                }else {
                    list_new.get(position).setChoose(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reports LONGCLICK only for DIY rows. It always returns true, which consumes the long press
     * so no normal click follows.
     */
    class itemLongClickListener implements AdapterView.OnItemLongClickListener{

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (fragmentClickListener != null){
                if (list_new.get(position).isIsdiy()){

                    ClickEffectiveUtils.onEvent(context, "1003000008");
                    MobEventHelper.onEvent(context, "1003000008");
                    fragmentClickListener.itemClick(LONGCLICK,list_new.get(position));
                }
            }
          return true;
        }
    }

    /**
     * Rows already shown are kept; the empty-state image appears only when there are none, and an
     * error toast is shown.
     */
    @Override
    public void onFailure(Throwable msg) {
        animDialog.dismiss();
        if (list_new.size()>0){
            nullImg.setVisibility(View.GONE);
        }else {
            nullImg.setVisibility(View.VISIBLE);
        }
        Toasts.show(context, getString(R.string.server_wrong));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view-scoped subscription from initView and detaches the presenter created
        // in onCreateView.
        if(rxSubscription1!=null&&!rxSubscription1.isUnsubscribed()) rxSubscription1.unsubscribe();
        mFoodAddFridgeFoodPresenterImpl.detachView();
    }
}
