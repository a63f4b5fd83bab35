/*
 * Lists foods that are near expiry or already expired under two tabs, and deletes the ticked ones
 * after confirmation. Callers start it through startActivityFromBeiJing or
 * startActivityFromLvLian, and handleIntent reads the lists from the intent, converting
 * FridgeFoodBean items to FoodInfo so one adapter serves both sources. Tab clicks swap in a new
 * adapter over the other list, and the eat button hands the current tab's ticked items to
 * FoodManagePresenter. Its callbacks getorDelete and deleteFridgeFood then remove those items,
 * refresh the counters and close the screen once both lists are empty, so the ticks must stay set
 * until a callback arrives.
 */
package com.galdarix.uhome.activity.foodsoutdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvelio.tools.TimeUtils;
import com.syvelio.tools.Toasts;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.adapter.FoodExpirationReminderAdapter;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.BaseEvent;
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
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 过期提醒
 */
public class FoodExpirationReminderActivity extends TitleActivity implements FrmFoodView {

    @BindView(R.id.line_near)
    LinearLayout nearLine;//临期
    @BindView(R.id.text_near)
    TextView textNearNum;//临期数量
    @BindView(R.id.line_out)
    LinearLayout outLine;//过期
    @BindView(R.id.text_out)
    TextView textOutNum;//过期数量
    @BindView(R.id.view_near)
    View viewNear;//临期下面的线
    @BindView(R.id.view_out)
    View viewOut;//过期下面的线
    @BindView(R.id.list_food)
    RecyclerView recyclerView;
    @BindView(R.id.eat_btn)
    Button eatBtn;//吃掉按钮

    /**
     * Swapped for a new instance on every tab click; the delete callbacks refresh whichever one is
     * current, which shows the list matching clickTab.
     */
    FoodExpirationReminderAdapter adapter = null;
    /**
     * Static, so one value is shared by every instance; handleIntent replaces it with the intent's
     * from extra when that extra is present.
     */
    private static int from;//数据来源：1 北京，2 绿联
    private FoodManagePresenter mPresenter;
    private ArrayList<FridgeFoodBean> fridgeFoodBeens;//北京过期食物
    private ArrayList<FridgeFoodBean> nearFoodBeens;//北京临期食物
    /**
     * The two FoodInfo lists are what the adapters show, what the counters count and what deletes
     * shrink; for source 1 they are new lists built from the bean lists above.
     */
    private ArrayList<FoodInfo> nearFoodInfos;//从食物管理传过来临期数据
    private ArrayList<FoodInfo> foodInfos;//从食物管理传过来过期数据
    /**
     * 1 selects the near tab and any other value the expired tab; it picks both the list eat_btn
     * deletes from and the list the delete callbacks trim.
     */
    private int clickTab = 1;//刚进入是临期被选中
    private int type;

    /**
     * The argument named type is the near-expiry list: handleIntent reads the "type" extra into
     * the near lists and "foods" into the expired ones. Both lists travel in the intent as
     * Serializable extras.
     */
    public static void startActivityFromBeiJing(Activity context, ArrayList<FridgeFoodBean> foods, ArrayList<FridgeFoodBean> type) {
        Intent intent = new Intent(context, FoodExpirationReminderActivity.class);
        intent.putExtra("foods", foods);
        intent.putExtra("type", type);
        intent.putExtra("from", 1);
        context.startActivity(intent);
        from = 1;
    }

    /**
     * Same key layout as startActivityFromBeiJing, but the lists are already FoodInfo and are used
     * without conversion.
     */
    public static void startActivityFromLvLian(Activity context, ArrayList<FoodInfo> foods, ArrayList<FoodInfo> type) {
        Intent intent = new Intent(context, FoodExpirationReminderActivity.class);
        intent.putExtra("foods", foods);
        intent.putExtra("type", type);
        intent.putExtra("from", 2);
        context.startActivity(intent);
        from = 2;
    }

    /**
     * 获取传过来的数据
     */
    void handleIntent() {
        Intent intent = this.getIntent();
        // The start helpers put a "from" extra, which picks the branch below; the static value is
        // only a fallback.
        from = intent.getIntExtra("from", from);

        // Any from value other than 1 or 2 leaves both FoodInfo lists null, so the counters keep
        // their layout text and the adapter starts with a null list.
        if (from == 1) {
            fridgeFoodBeens = (ArrayList<FridgeFoodBean>) intent.getSerializableExtra("foods");
            foodInfos = new ArrayList<>();
            // For source 1 both extras must be present, since size() is called on them directly;
            // each bean is copied field by field into a new FoodInfo.
            for (int i = 0; i < fridgeFoodBeens.size(); i++) {
                FridgeFoodBean temp = fridgeFoodBeens.get(i);
                FoodInfo info = new FoodInfo();
                info.setName(temp.getFood_name());
                info.setImgUrl(temp.getFood_image());
                info.setFoodId(temp.getFridge_food_id());
                // Product and create times both come from the start date, parsed with the
                // yyyy-MM-dd pattern into milliseconds.
                info.setDateOfProduct(TimeUtils.getMillionSeconds("yyyy-MM-dd", temp.getFood_start_time()));
                info.setCreateTime(TimeUtils.getMillionSeconds("yyyy-MM-dd", temp.getFood_start_time()));
                // Shelf life is the day count TimeUtils.dayBetween gives for the end and start
                // dates, narrowed to int; food_fresh becomes the quantity.
                info.setShelfLife((int) TimeUtils.dayBetween(temp.getFood_end_time(), temp.getFood_start_time()));
                info.setQuantity(temp.getFood_fresh());
                foodInfos.add(info);

            }
            nearFoodBeens = (ArrayList<FridgeFoodBean>) intent.getSerializableExtra("type");
            nearFoodInfos = new ArrayList<>();
            // Identical conversion for the near list, so a change to the field mapping must be
            // made in both loops.
            for (int i = 0; i < nearFoodBeens.size(); i++) {
                FridgeFoodBean temp = nearFoodBeens.get(i);
                FoodInfo info = new FoodInfo();
                info.setName(temp.getFood_name());
                info.setImgUrl(temp.getFood_image());
                info.setFoodId(temp.getFridge_food_id());
                info.setDateOfProduct(TimeUtils.getMillionSeconds("yyyy-MM-dd", temp.getFood_start_time()));
                info.setCreateTime(TimeUtils.getMillionSeconds("yyyy-MM-dd", temp.getFood_start_time()));
                info.setShelfLife((int) TimeUtils.dayBetween(temp.getFood_end_time(), temp.getFood_start_time()));
                info.setQuantity(temp.getFood_fresh());
                nearFoodInfos.add(info);
            }
        } else if (from == 2) {
            foodInfos = (ArrayList<FoodInfo>) intent.getSerializableExtra("foods");
            nearFoodInfos = (ArrayList<FoodInfo>) intent.getSerializableExtra("type");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewById(R.layout.food_expiration_reminder);
        ButterKnife.bind(this);
        initTitle();
        // The presenter is given this activity both at construction and through attachView; its
        // results come back through the FrmFoodView methods below.
        mPresenter = new FoodManagePresenter(this, this);
        mPresenter.attachView(this);

        // Runs after binding and before the adapter is built, because the adapter starts on
        // nearFoodInfos, matching clickTab's initial value of 1.
        handleIntent();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(15));
        // Ticks are read later from each FoodInfo's choose value being "1", not from this
        // listener.
        adapter = new FoodExpirationReminderAdapter(this, nearFoodInfos, new OnItemSelectdListenr() {
            @Override
            public void onItemSelected() {
                if (clickTab == 1) {
                    if (getSelectedNearFoods().size() > 0) {
                    }
                } else {
                    if (getSelectedFoods().size() > 0) {
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // A count is set only for a list that arrived; e.g. 3 expired and 2 near items show "3"
        // and "2".
        if (foodInfos != null) {
            textOutNum.setText(foodInfos.size() + "");
        }
        if (nearFoodInfos != null) {
            textNearNum.setText(nearFoodInfos.size() + "");
        }
    }

    /**
     * 初始化顶部条
     */
    private void initTitle() {
        // leftBtn, title and rightBtn come from TitleActivity; the back button only finishes the
        // screen.
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick reports the click to the analytics agent before the handler
                // acts, as in each View click handler in this class.
                VdsAgent.onClick(this, v);
                FoodExpirationReminderActivity.this.finish();
            }
        });
        title.setText("过期提醒");
        rightBtn.setVisibility(View.GONE);
    }

    @OnClick({R.id.line_near, R.id.line_out, R.id.eat_btn})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Tab clicks move the underline, set clickTab and rebuild the adapter; ticks on the list
        // being left are reset to "0", so returning to that tab shows nothing ticked and a delete
        // there cannot pick up stale choices.
        switch (view.getId()) {
            case R.id.line_near:
                viewNear.setVisibility(View.VISIBLE);
                viewOut.setVisibility(View.INVISIBLE);
                if (nearFoodInfos.size() != 0 && getSelectedNearFoods().size() != 0 && nearFoodInfos.size() > 0 && getSelectedNearFoods().size() > 0) {
                }
                clickTab = 1;
                if (foodInfos != null && foodInfos.size() != 0) {
                    for (int i = 0; i < foodInfos.size(); i++) {
                        foodInfos.get(i).setChoose("0");
                    }
                }
                // The adapter field itself must be replaced, not only the RecyclerView's adapter,
                // because getorDelete and deleteFridgeFood notify the field.
                adapter = new FoodExpirationReminderAdapter(this, nearFoodInfos, new OnItemSelectdListenr() {
                    @Override
                    public void onItemSelected() {
                    }
                });
                recyclerView.setAdapter(adapter);
                break;
            case R.id.line_out:
                viewNear.setVisibility(View.INVISIBLE);
                viewOut.setVisibility(View.VISIBLE);
                clickTab = 2;

                if (nearFoodInfos != null && nearFoodInfos.size() != 0) {
                    for (int i = 0; i < nearFoodInfos.size(); i++) {
                        nearFoodInfos.get(i).setChoose("0");
                    }
                }
                adapter = new FoodExpirationReminderAdapter(this, foodInfos, new OnItemSelectdListenr() {
                    @Override
                    public void onItemSelected() {
                    }
                });
                recyclerView.setAdapter(adapter);
                break;
            case R.id.eat_btn:
                // With no network only a toast appears and nothing is deleted; otherwise clickTab
                // chooses between the near and expired delete paths.
                if (!NetUtil.isNetworkOk(this)) {
                    Toasts.show(this, getString(R.string.non_wifi));
                } else {
                    if (clickTab == 1) {
                        deleteNearFoods();
                    } else {
                        deleteFoods();
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showRecipe(List<CookBook> result) {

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
    public void showResult(List<FoodInfo> food, int foodNumTotal) {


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

    /**
     * Presenter callback: the foods argument is ignored and the current tab's ticked items are
     * removed instead, then the adapter is told the data changed and that tab's counter is
     * updated.
     */
    @Override
    public void getorDelete(List<FoodInfo> foods) {

        // The event is posted before this screen updates, even when the screen then finishes.
        RxBus.getDefault().send(new BaseEvent(1048580));

        if (clickTab == 1) {
            // removeAll drops the same objects getSelectedNearFoods returned; e.g. 5 near items
            // with 2 ticked leave 3, and the counter shows "3".
            nearFoodInfos.removeAll(getSelectedNearFoods());
            adapter.notifyDataSetChanged();
            textNearNum.setText(nearFoodInfos.size() + "");
            // The screen closes only when both lists are empty; a null expired list counts as
            // empty.
            if (nearFoodInfos.size() == 0 && (foodInfos == null || foodInfos.size() == 0)) {
                finish();
            }
        } else {
            foodInfos.removeAll(getSelectedFoods());
            adapter.notifyDataSetChanged();
            textOutNum.setText(foodInfos.size() + "");
            if (foodInfos.size() == 0 && (nearFoodInfos == null || nearFoodInfos.size() == 0)) {
                finish();
            }
        }
    }

    /**
     * Mirrors getorDelete step for step, so a change to one should be made in both.
     */
    @Override
    public void deleteFridgeFood() {

        RxBus.getDefault().send(new BaseEvent(1048580));
        if (clickTab == 1) {
            nearFoodInfos.removeAll(getSelectedNearFoods());
            adapter.notifyDataSetChanged();
            textNearNum.setText(nearFoodInfos.size() + "");
            if (nearFoodInfos.size() == 0 && (foodInfos == null || foodInfos.size() == 0)) {
                finish();
            }
        } else {
            foodInfos.removeAll(getSelectedFoods());
            adapter.notifyDataSetChanged();
            textOutNum.setText(foodInfos.size() + "");
            if (foodInfos.size() == 0 && (nearFoodInfos == null || nearFoodInfos.size() == 0)) {
                finish();
            }
        }
    }

    @Override
    public void showFoodTop(List<FoodInfo> foodInfos) {

    }

    @Override
    public void showTopFail(Throwable e) {

    }

    /**
     * Each presenter failure shows the same generic toast and leaves lists and ticks untouched, so
     * the user can try the delete again.
     */
    @Override
    public void onFailure(Throwable e) {
        ToastUtils.showShort(FoodExpirationReminderActivity.this, getResources().getString(R.string.error_n2));
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        /**
         * Offsets are in pixels: with space 15 each row gets 15 on left, right and bottom, and row
         * 0 also gets 15 on top, so the list starts 15 below its edge.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Add top margin only for the first item to avoid double space between items
            if (parent.getChildPosition(view) == 0)
                outRect.top = space;
        }
    }

    private void deleteFoods() {
        // Deletes ticked expired items after confirmation, and with none ticked it only shows a
        // toast. The request path follows FoodFrom.getFromLvLian(), not the from value this screen
        // was started with.
        final List<FoodInfo> listDelete = getSelectedFoods();
        if (listDelete == null || listDelete.isEmpty()) {
            ToastUtils.showShort(FoodExpirationReminderActivity.this, "请选择要删除的食材");
            return;
        }
        Dialog mDialog = DialogHelper.getBaseDialogWithText(this, "确定要删除吗？", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // This path sends the FoodInfo list itself, along with the food-manage token and
                // the value of GetDeviceInfo's getMac().
                if (FoodFrom.getFromLvLian()) {
                    mPresenter.delete_Food("http://fridge.service.example:8100/service/", UserLoginConstant.getFoodManageToken(), new GetDeviceInfo(FoodExpirationReminderActivity.this).getMac(), listDelete);
                } else {
                    // The other path joins food ids with commas, e.g. ids 7, 9 and 12 become
                    // "7,9,12", then wraps them with the fridge id and user id into a
                    // DeleteFoodBody.
                    StringBuffer ids = new StringBuffer();
                    for (int i = 0; i < listDelete.size(); i++) {
                        ids.append(listDelete.get(i).getFoodId());
                        ids.append(",");
                    }
                    // The trailing comma is trimmed whenever anything was appended.
                    if (ids.length() > 0) {
                        ids.deleteCharAt(ids.length() - 1);
                    }
                    DeviceBean device = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
                    // Nothing is sent when the stored device has an empty fridge id, and no
                    // message tells the user.
                    if (!"".equals(device.getFridge_id())) {
                        DeleteFoodBody sendBody = new DeleteFoodBody(device.getFridge_id(), UserLoginConstant.getNew_userid(), ids.toString());
                        mPresenter.deleteFridgeFood(HttpConstant.URL_BEIJING_FOOD, BJServerBodyUtils.getBjDataBody(sendBody, false));
                    }
                }
            }
        }, null);
        // mDialog is declared as Dialog, so any non-null dialog is shown through
        // VdsAgent.showDialog.
        if (mDialog instanceof Dialog) {
            VdsAgent.showDialog(mDialog);
        } else {
            mDialog.show();
        }
    }

    private void deleteNearFoods() {
        // Same flow as deleteFoods over the near list, so edits to one dialog callback belong in
        // both.
        final List<FoodInfo> listDelete = getSelectedNearFoods();
        if (listDelete == null || listDelete.isEmpty()) {
            ToastUtils.showShort(FoodExpirationReminderActivity.this, "请选择要删除的食材");
            return;
        }
        Dialog mDialog = DialogHelper.getBaseDialogWithText(this, "确定要删除吗？", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (FoodFrom.getFromLvLian()) {
                    mPresenter.delete_Food("http://fridge.service.example:8100/service/", UserLoginConstant.getFoodManageToken(), new GetDeviceInfo(FoodExpirationReminderActivity.this).getMac(), listDelete);
                } else {
                    StringBuffer ids = new StringBuffer();
                    for (int i = 0; i < listDelete.size(); i++) {
                        ids.append(listDelete.get(i).getFoodId());
                        ids.append(",");
                    }
                    if (ids.length() > 0) {
                        ids.deleteCharAt(ids.length() - 1);
                    }
                    DeviceBean device = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
                    if (!"".equals(device.getFridge_id())) {
                        DeleteFoodBody sendBody = new DeleteFoodBody(device.getFridge_id(), UserLoginConstant.getNew_userid(), ids.toString());
                        mPresenter.deleteFridgeFood(HttpConstant.URL_BEIJING_FOOD, BJServerBodyUtils.getBjDataBody(sendBody, false));
                    }
                }
            }
        }, null);
        if (mDialog instanceof Dialog) {
            VdsAgent.showDialog(mDialog);
        } else {
            mDialog.show();
        }
    }

    /**
     * 获取过期选中食物
     *
     * @return
     */
    private List<FoodInfo> getSelectedFoods() {
        // Returns a new list of the expired items whose choose is exactly "1"; being a separate
        // list, it stays valid while the callbacks remove its items from foodInfos. foodInfos must
        // not be null here.
        List<FoodInfo> foodList = new ArrayList<>();
        for (int i = 0; i < foodInfos.size(); i++) {
            if ("1".equals(foodInfos.get(i).getChoose())) {
                foodList.add(foodInfos.get(i));
            }
        }
        return foodList;
    }

    /**
     * 获取临期选中食物
     *
     * @return
     */
    private List<FoodInfo> getSelectedNearFoods() {
        // Same as getSelectedFoods, for nearFoodInfos, which must not be null either.
        List<FoodInfo> foods = new ArrayList<>();
        for (int i = 0; i < nearFoodInfos.size(); i++) {
            if ("1".equals(nearFoodInfos.get(i).getChoose())) {
                foods.add(nearFoodInfos.get(i));
            }
        }
        return foods;
    }

    /**
     * 点击食材选择的监听
     */
    public interface OnItemSelectdListenr {
        /**
         * Takes no arguments, so a listener learns what is ticked only by reading choose values
         * from the lists.
         */
        void onItemSelected();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics call here has a partner in onPause, and onPageStart uses the same page
        // name as onPageEnd there.
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("过期提醒");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("过期提醒");
        MobclickAgent.onPause(this);
    }

}
