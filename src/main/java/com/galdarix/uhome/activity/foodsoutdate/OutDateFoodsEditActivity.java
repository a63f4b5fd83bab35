/*
 * Shows a four-column grid of foods and lets the user select some and delete them. A caller starts
 * it through one of two static starters that put the food list, source and type into the intent.
 * onCreate binds views, handleIntent turns the extras into a FoodInfo list, initTitle sets the
 * title and the edit toggle, and then the adapter and click handlers are wired. Selection lives in
 * each FoodInfo's choose flag ("1" selected), which getSelectedFoods reads. Deletes go through
 * FoodManagePresenter, and its success callbacks drop the selected items and finish once the list
 * is empty.
 */
package com.galdarix.uhome.activity.foodsoutdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvelio.tools.TimeUtils;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.adapter.OutDateFoodsEditAdapter;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.NutritionIndex;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.DeleteFoodBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.presenter.FoodManagePresenter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.view.FrmFoodView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.hs.biz.personal.R;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class OutDateFoodsEditActivity extends TitleActivity implements FrmFoodView {


    OutDateFoodsEditAdapter adapter = null;
    /**
     * The list handed to the adapter. Select-all, the edit toggle and the delete callbacks change
     * its items or contents and then notify the adapter.
     */
    private ArrayList<FoodInfo> foodInfos;
    /**
     * Drives the select-all label. The item callback sets it and each select-all click flips it.
     */
    private boolean isSelectedAll;
    /**
     * Picks the title in initTitle. It is -1 when the intent has no "type" extra, and then no
     * title text is set.
     */
    private int type;
    /**
     * False at start. The right title button flips it, which shows or hides the bottom bar and
     * switches the adapter's edit mode.
     */
    private boolean isEdit;
    private ArrayList<FridgeFoodBean> fridgeFoodBeens;
    private FoodManagePresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(com.galdarix.uhome.appliance.R.id.tv_selected_all)
    TextView tvSelectedAll;
    @BindView(com.galdarix.uhome.appliance.R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;

    /**
     * Static; handleIntent() takes it from the intent's "from" extra when present. Any value other than 1
     * or 2 leaves foodInfos null.
     */
    private static int from;//1:北京来源 ,2:绿联来源

    /**
     * Starts with request code 1 and also sets the static from, which handleIntent uses as a
     * fallback.
     */
    public static void startActivityFromBeiJing(Activity activity, ArrayList<FridgeFoodBean> foodsList, int type) {
        Intent intent = new Intent(activity, OutDateFoodsEditActivity.class);
        intent.putExtra("foods", foodsList);
        intent.putExtra("from", 1);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 1);
        from = 1;
    }

    public static void startActivityFromLvLian(Activity activity, ArrayList<FoodInfo> foodsList, int type) {
        Intent intent = new Intent(activity, OutDateFoodsEditActivity.class);
        intent.putExtra("foods", foodsList);
        intent.putExtra("from", 2);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 1);
        from = 2;
    }

    void handleIntent() {
        Intent intent = getIntent();
        // The intent extra wins, and the static value is used only when the extra is absent.
        from = intent.getIntExtra("from", from);
        if (from == 1) {
            fridgeFoodBeens = (ArrayList<FridgeFoodBean>) intent.getSerializableExtra("foods");
            //来自北京，把北京的数据结构转换为FoodInfo
            foodInfos = new ArrayList<>();
            // Converts each bean. Production and create time both come from the start time parsed
            // as yyyy-MM-dd. Shelf life is TimeUtils.dayBetween of the end and start times, cast
            // to int, so ten days apart gives 10. Quantity comes from food_fresh.
            for (int i = 0; i < fridgeFoodBeens.size(); i++) {
                FridgeFoodBean fridgeFoodBean = fridgeFoodBeens.get(i);
                FoodInfo foodInfo = new FoodInfo();
                foodInfo.setName(fridgeFoodBean.getFood_name());
                foodInfo.setImgUrl(fridgeFoodBean.getFood_image());
                foodInfo.setFoodId(fridgeFoodBean.getFridge_food_id());
                foodInfo.setDateOfProduct(TimeUtils.getMillionSeconds("yyyy-MM-dd", fridgeFoodBean.getFood_start_time()));
                foodInfo.setCreateTime(TimeUtils.getMillionSeconds("yyyy-MM-dd", fridgeFoodBean.getFood_start_time()));
                foodInfo.setShelfLife((int) TimeUtils.dayBetween(fridgeFoodBean.getFood_end_time(), fridgeFoodBean.getFood_start_time()));
                foodInfo.setQuantity(fridgeFoodBean.getFood_fresh());
                foodInfos.add(foodInfo);
            }
        } else if (from == 2) {
            foodInfos = (ArrayList<FoodInfo>) intent.getSerializableExtra("foods");
        }
        type = intent.getIntExtra("type", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewById(com.galdarix.uhome.appliance.R.layout.activity_out_date_foods_edit);
        // Views must be bound before the adapter and listeners use them. handleIntent must run
        // before initTitle, which reads type, and before the adapter, which is given foodInfos.
        ButterKnife.bind(this);
        handleIntent();
        initTitle();

        //初始化presenter
        mPresenter = new FoodManagePresenter(this, this);
        // The presenter reports results back through the FrmFoodView methods below.
        mPresenter.attachView(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OutDateFoodsEditAdapter(this, foodInfos, new OnItemSelectdListenr() {
            @Override
            public void onItemSelected() {
                // With 5 foods and all 5 flagged, isSelectedAll becomes true and the label offers
                // to deselect all. With 4 of 5 flagged it resets to false and the plain select-all
                // label.
                if (foodInfos.size() == getSelectedFoods().size()) {
                    isSelectedAll = true;
                    tvSelectedAll.setText("取消全选");
                } else {
                    isSelectedAll = false;
                    tvSelectedAll.setText("全选");
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setEdit(isEdit);
        // throttleFirst ignores further clicks for one second after a handled click.
        RxView.clicks(tvSelectedAll)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        //设置foods选中模式
                        for (int i = 0; i < foodInfos.size(); i++) {
                            // isSelectedAll is read before it is flipped below. When everything is
                            // selected, every flag is cleared to "0"; otherwise every flag is set
                            // to "1". The label is set inside the loop, so an empty list flips the
                            // flag but leaves the label unchanged.
                            if (isSelectedAll) {
                                foodInfos.get(i).setChoose("0");
                                tvSelectedAll.setText("全选");
                            } else {
                                foodInfos.get(i).setChoose("1");
                                tvSelectedAll.setText("取消全选");
                            }
                        }
                        isSelectedAll = !isSelectedAll;
                        adapter.notifyDataSetChanged();
                    }
                });

        RxView.clicks(tvConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        deleteFoods();
                    }
                });
    }

    void initTitle() {
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> {
            setResult(2);
            finish();
        });
        // Type 1 and 2 choose one of two title texts, and any other value keeps the default title.
        if (type == 1) {
            title.setText("已过期食材");
        } else if (type == 2) {
            title.setText("即将过期食材");
        }
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setBackgroundResource(com.galdarix.uhome.appliance.R.drawable.delete_trash_icon);

        // Each edit toggle clears every item's choose flag and resets the label, so selections
        // never carry over between edit sessions.
        RxView.clicks(rightBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        isEdit = !isEdit;
                        if (isEdit) {
                            llBottom.setVisibility(View.VISIBLE);
                        } else {
                            llBottom.setVisibility(View.GONE);
                        }

                        for (int i = 0; i < foodInfos.size(); i++) {
                            foodInfos.get(i).setChoose("0");
                            tvSelectedAll.setText("全选");
                        }

                        // The adapter is created later in onCreate, after initTitle, so this check
                        // covers a click that arrives before it exists.
                        if (adapter != null) {
                            adapter.setEdit(isEdit);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * The callback handed to the adapter. onCreate's implementation recomputes the select-all
     * state from the current flags.
     */
    public interface OnItemSelectdListenr {
        void onItemSelected();
    }


    //============================无用的回调函数==========================
    @Override
    public void showRecipe(List<CookBook> cookBook) {

    }

    @Override
    public DeviceBean getDeviceDomain() {
        return null;
    }

    @Override
    public void setDeviceDomain(DeviceBean deviceDomain) {

    }

    @Override
    public void getFoodList() {

    }

    @Override
    public void getSingleFoolList() {

    }

    @Override
    public void showResult(List<FoodInfo> foodInfos, int position) {

    }

    @Override
    public void getFoodListFail() {

    }

    @Override
    public void promptSynchronizeFood(List<FoodInfo> foodInfos) {

    }

    @Override
    public void getNutritionIndex(List<NutritionIndex> nutritionIndex) {

    }


    //=======================删除食材==================

    private void deleteFoods() {
        //获取选中的食材
        final List<FoodInfo> listDelete = getSelectedFoods();

        // getSelectedFoods always returns a list, so an empty selection shows a toast and opens no
        // dialog.
        if (listDelete == null || listDelete.isEmpty()) {
            ToastUtils.showShort(OutDateFoodsEditActivity.this, "请选择要删除的食材");
            return;
        }
        Dialog dialog = DialogHelper.getBaseDialogWithText(this, "确定要删除吗？", v -> {
            // The backend is chosen by FoodFrom.getFromLvLian(), not by this activity's from
            // value.
            if (FoodFrom.getFromLvLian()) {
                mPresenter.delete_Food("http://fridge.service.example:8100/service/", UserLoginConstant.getFoodManageToken(), new GetDeviceInfo(this).getMac(), listDelete);
            } else {
                // Joins the ids with commas and trims the trailing one, so ids 3, 7 and 9 give
                // "3,7,9".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < listDelete.size(); i++) {
                    stringBuffer.append(listDelete.get(i).getFoodId());
                    stringBuffer.append(",");
                }
                if (stringBuffer.length() > 0) {
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                }
                DeviceBean deviceInfo = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
                // When the device's fridge id is empty, no request is sent and the user gets no
                // message.
                if (!"".equals(deviceInfo.getFridge_id())) {
                    DeleteFoodBody deleteFoodBody = new DeleteFoodBody(deviceInfo.getFridge_id(), UserLoginConstant.getNew_userid(), stringBuffer.toString());
                    mPresenter.deleteFridgeFood(HttpConstant.URL_BEIJING_FOOD, BJServerBodyUtils.getBjDataBody(deleteFoodBody, false));
                }
            }

        }, null);

        dialog.show();
    }

    @Override
    public void getorDelete(List<FoodInfo> foodInfos) {
        // Removes the items that are still flagged as selected rather than the passed list.
        // Emptying the list closes the screen.
        this.foodInfos.removeAll(getSelectedFoods());
        adapter.notifyDataSetChanged();
        if (this.foodInfos != null && this.foodInfos.size() == 0) {
            finish();
        }
    }

    @Override
    public void deleteFridgeFood() {
        // Same removal as getorDelete, for the other server's delete path.
        this.foodInfos.removeAll(getSelectedFoods());
        adapter.notifyDataSetChanged();
        if (this.foodInfos != null && this.foodInfos.size() == 0) {
            finish();
        }
    }


    @Override
    public void showFoodTop(List<FoodInfo> foods) {

    }

    @Override
    public void showTopFail(Throwable e) {

    }

    @Override
    public void onFailure(Throwable e) {

    }
    //=====================删除食材End======================

    private List<FoodInfo> getSelectedFoods() {
        // Keeps display order. An empty list here means nothing is selected.
        List<FoodInfo> listDelete = new ArrayList<>();
        for (int i = 0; i < foodInfos.size(); i++) {
            if ("1".equals(foodInfos.get(i).getChoose())) {
                listDelete.add(foodInfos.get(i));
            }
        }
        return listDelete;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets result 2 on any key before normal handling, matching the left title button.
        setResult(2);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        // Sends "delete" to RxBus subscribers on every stop, whether or not anything was deleted.
        RxBus.getDefault().send("delete");
        super.onStop();
    }
}
