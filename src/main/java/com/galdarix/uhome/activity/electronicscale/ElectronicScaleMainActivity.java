/*
 * Runs the electronic scale screen: it shows weights that arrive as RxBus events, keeps a list of
 * chosen foods with their weights, and shows up to three recommended recipes. onCreate binds the
 * views, then initView builds the unit dialog and click handlers. initDate then sets up Bluetooth,
 * a clear-data broadcast receiver, the weight-event subscription and a first recipe request for a
 * random food name. Foods come back through onActivityResult and are appended to foodList, which
 * weight events and the receiver also change; onResume then requests recipes for the chosen name.
 * onDestroy undoes the subscription and the receiver registration made in initDate.
 */
package com.galdarix.uhome.activity.electronicscale;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.electronicscale.adapter.HRecyclerViewAdapter;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.EventHelper;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.SearchCookActivity;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.HotwordData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.body.DataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.contract.RecipeListContract;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.presenter.RecipeListPresenter;
import com.galdarix.uhome.appliance.newVersion.module.device.BleHelperUtil;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodAddFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.BluetoothDeviceManager;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.GsonUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.vise.baseble.ViseBle;
import com.vise.baseble.utils.BleUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Subscription;
import rx.functions.Action1;

public class ElectronicScaleMainActivity extends AppCompatActivity implements View.OnClickListener, RecipeListContract.IRecipeListView {
    private static final String TAG = "ElectronicScaleMainActivity";
    @BindView(R.id.iv_scale_back)
    ImageView iv_back;
    @BindView(R.id.iv_scale_unite)
    ImageView iv_scale_unite;
    @BindView(R.id.tv_scale_title)
    TextView tv_scale_title;
    @BindView(R.id.tv_rni)
    TextView tv_rni;
    @BindView(R.id.search_et_input)
    TextView search_et_input;
    @BindView(R.id.tv_weight_show)
    TextView tv_weight_show;
    @BindView(R.id.tv_nutritional_sum)
    TextView tv_nutritional_sum;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.rv_menu_recommend)
    RecyclerView rv_menu_recommend;

    /**
     * Feeds the horizontal recommendation row; showRecipeList passes it at most three recipes.
     */
    HRecyclerViewAdapter hRecyclerViewAdapter;
    /**
     * Kept so onDestroy can stop the weight-event subscription made in initDate.
     */
    private Subscription rxSubscribe;

    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private Button btn_sure;
    private Button btn_cancle;
    private Receiver receiver;
    /**
     * Foods picked by the user, oldest first and capped at nine; a new weight is always written to
     * the last entry.
     */
    private List<CataLogFoodInfoNew> foodList = new ArrayList<>();
    /**
     * Weight received while foodList is empty; it is given to the next food added in
     * onActivityResult, and it is reset to empty once a weight goes straight onto a listed food.
     */
    private String weightstr;
    //获取服务器的菜谱列表
    private RecipeListPresenter recipeListPresenter;
    /**
     * Filled in initDate from the device store, filtered by the logged-in user's real name.
     */
    private List<DeviceBean> devicelist = new ArrayList<DeviceBean>();//登录用户绑定的智能电子秤

    @Override
    protected void onCreate(@Nullable Bundle bundle) {//---开始创建
        super.onCreate(bundle);
        setContentView(R.layout.activity_electornic_scale_layout);
        // Binding must come before initView, which sets listeners on the bound fields.
        ButterKnife.bind(this);
        initView();
        // initDate follows initView because weight events and the recipe result write to the views
        // and the adapter that initView prepares.
        initDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so after a food is picked its name is already in
        // the field and recipes are fetched for it; when the field is empty nothing is requested.
        if (!TextUtils.isEmpty(search_et_input.getText().toString())) {
            // The loading dialog shown next is closed by showRecipeList or onFailure once the
            // presenter answers.
            BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new DataBody("" + search_et_input.getText(), 1, 10), true);
            DialogHelper.showRoundProcessDialog(this, getApplication().getString(R.string.data_loading), false);
            recipeListPresenter.getRecipeListByFood("http://cookbook.example:8888/CookbookResourcePlatform-api/v1/cookbook/", bjDataBody);
        }
    }

    private void initView() {
        // Built first so that alertDialog exists before iv_scale_unite can be tapped; the dialog's
        // two buttons also route to onClick.
        showUniteDialog();

        iv_back.setOnClickListener(this);
        iv_scale_unite.setOnClickListener(this);
        tv_rni.setOnClickListener(this);
        search_et_input.setOnClickListener(this);
        tv_nutritional_sum.setOnClickListener(this);
        tv_more.setOnClickListener(this);

        //推荐菜谱
        hRecyclerViewAdapter = new HRecyclerViewAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal list with variable item size for the recommended recipes.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_menu_recommend.setLayoutManager(layoutManager);
        rv_menu_recommend.setHasFixedSize(false);
        rv_menu_recommend.setAdapter(hRecyclerViewAdapter);
        //设置adapter的点击事件
        hRecyclerViewAdapter.setOnItemClickListener(new HRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    //初始化数据
    private void initDate() {
        BluetoothDeviceManager.getInstance().init(this);
        // The permission answer may arrive later through AndPermission's callback, so Bluetooth
        // can be turned on after the rest of this method has run.
        checkBluetoothPermission();
        //清空数据
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with this action empties the food list through Receiver.
        intentFilter.addAction("com.galdarix.clear.data");
        receiver = new Receiver();
        registerReceiver(receiver, intentFilter);

        //监听电子秤秤重
        rxSubscribe = RxBus.getDefault().toObservable(BaseEvent.class).subscribe(new Action1<BaseEvent>() {
            @Override
            public synchronized void call(final BaseEvent baseEvent) {
                LogUtil.e(TAG + "  call =  " + baseEvent.getType() + "," + baseEvent.getObject());
                final String[] weight = new String[1];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Type 47 shows the payload text without the unit label and changes no
                        // stored data.
                        if (baseEvent.getType() == 47) {
                            weight[0] = (String) baseEvent.getObject();
                            tv_unit.setVisibility(View.GONE);
                            tv_weight_show.setText(weight[0]);
                        } else if (baseEvent.getType() == 46) {
                            weight[0] = (String) baseEvent.getObject();
                            tv_unit.setVisibility(View.VISIBLE);
                            tv_weight_show.setText(weight[0]);
                            //获得实时重量
                            if (foodList.size() > 0) {
                                weightstr = "";
                                foodList.get(foodList.size() - 1).setWeight(weight[0]);
                            } else {
                                weight[0] = (String) baseEvent.getObject();
                                weightstr = weight[0];
                            }
                        } else if (baseEvent.getType() == 48) {

                        } else if (baseEvent.getType() == 49) {

                        }

                    }
                });
            }
        });


        //获取登录用户绑定的智能电子秤
        devicelist = DeviceDaoUtils.getDeviceListInfoFilter(UserLoginConstant.getRealName());
        recipeListPresenter = new RecipeListPresenter();
        // The presenter must be attached before the first request, so that its result reaches
        // showRecipeList or onFailure on this view.
        recipeListPresenter.attachView(this);

        // The first load uses a random food name from getMaterial, because no food has been chosen
        // yet.
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new DataBody(getMaterial(), 1, 10), true);
        DialogHelper.showRoundProcessDialog(this, getApplication().getString(R.string.data_loading), false);
        recipeListPresenter.getRecipeListByFood("http://cookbook.example:8888/CookbookResourcePlatform-api/v1/cookbook/", bjDataBody);
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        // Passes the click to VdsAgent before the switch handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_scale_back://返回
                finish();
                break;
            case R.id.iv_scale_unite://选择单位
                // Shows the dialog built once in showUniteDialog.
                VdsAgent.showDialog(alertDialog);
                break;
            case R.id.btn_cancle://选择单位--取消
                alertDialog.dismiss();
                break;
            case R.id.tv_rni://编辑个人资料
                Intent intent = new Intent(this, PersonDataActivity.class);
                startActivity(intent);
                break;
            case R.id.search_et_input://搜索
                Intent intent2 = new Intent(this, FoodAddFridgeActivity.class);
                intent2.putExtra("deviceBean", new DeviceBean());
                intent2.putExtra("isES", true);
                startActivityForResult(intent2, 100);
                break;
            case R.id.btn_sure: //解绑
                // Records whether Bluetooth was on before clearing ViseBle and closes Bluetooth
                // only in that case. It then sends the unbind event with the fixed type id and
                // leaves the screen.
                boolean enable = BleUtil.isBleEnable(this);
                ViseBle.getInstance().clear();
                if (enable) {
                    BleUtil.closeBle();
                }
                EventHelper.getInstance().sendUnBindSuccess("dianzichengtypeid2018518");
                finish();
                break;
            case R.id.tv_nutritional_sum://计算菜谱营养成分------------------------------------------------------
                // Refused when no food is chosen, or when the only food has no weight. Otherwise
                // each food goes into the intent as food0, food1 and so on, with the count under
                // size; for example, three foods give food0 to food2 and size 3.
                if (foodList.size() == 0) {
                    VdsAgent.showToast(Toast.makeText(ElectronicScaleMainActivity.this, "请选择食材和称重！", Toast.LENGTH_SHORT));
                } else if (foodList.size() == 1 && TextUtils.isEmpty(foodList.get(0).getWeight())) {
                    VdsAgent.showToast(Toast.makeText(ElectronicScaleMainActivity.this, "请对食材进行称重！", Toast.LENGTH_SHORT));
                } else {
                    Intent intent1 = new Intent(this, NutritionalContentSumActivity.class);
                    for (int i = 0; i < foodList.size(); i++) {
                        intent1.putExtra("food" + i, foodList.get(i));
                    }
                    intent1.putExtra("size", foodList.size());
                    startActivity(intent1);
                }
                break;
            case R.id.tv_more://查看更多菜谱
                // Uses the shown food name for the recipe search, or a random one from getMaterial
                // when the field is empty.
                if (!TextUtils.isEmpty(search_et_input.getText().toString())) {
                    Intent intent4 = new Intent(this, SearchCookActivity.class);
                    intent4.putExtra("activate", search_et_input.getText() + "");
                    startActivity(intent4);
                } else {
                    Intent intent4 = new Intent(this, SearchCookActivity.class);
                    intent4.putExtra("activate", getMaterial());
                    startActivity(intent4);
                }
                break;


            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 and 0 are RESULT_OK and RESULT_CANCELED. requestCode 1 is the Bluetooth enable
        // request from enableBluetooth. A cancelled Bluetooth enable request closes this
        // screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                enableBluetooth();
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == 1) {
            finish();
        }
        // Result codes 101 and 102 are handled whatever the request code, so any started activity
        // that returns them adds a food.
        if (resultCode == 101) {//食材
            if (data != null) {
                CataLogFoodInfoNew cataLogFoodInfoNew = (CataLogFoodInfoNew) data.getSerializableExtra("value");
                if (cataLogFoodInfoNew != null) {
                    // A weight taken before any food was in the list is given to this food.
                    if (!TextUtils.isEmpty(weightstr)) {
                        cataLogFoodInfoNew.setWeight(weightstr);
                    }
                    // Cap of nine: the oldest food is dropped first, then an unweighted last food
                    // is removed, so the list never grows past nine. Example: nine foods with the
                    // last one unweighted become eight, then seven, then eight after the add.
                    if (foodList.size() >= 9) {
                        foodList.remove(0);
                    }
                    //上一个食材未称重时将其移除
                    if (foodList.size() != 0) {
                        if (TextUtils.isEmpty(foodList.get(foodList.size() - 1).getWeight())) {
                            foodList.remove(foodList.size() - 1);
                        }
                    }

                    foodList.add(cataLogFoodInfoNew);
                    // Setting the name here lets onResume, which runs next, fetch recipes for it.
                    search_et_input.setText(cataLogFoodInfoNew.getName());
                }
            }
        } else if (resultCode == 102) {//搜索结果
            if (null != data) {
                SearchFoodInfo searchFoodInfo = (SearchFoodInfo) data.getSerializableExtra("searchfood");
                if (null != searchFoodInfo) {
                    search_et_input.setText(searchFoodInfo.getName());
                    //------搜索关键词-->构造食材对象-->存入食材发送对象集合----
                    CataLogFoodInfoNew catalogfoodinfoit = new CataLogFoodInfoNew();
                    if (!TextUtils.isEmpty(searchFoodInfo.getFoodId())) {
                        // Integer.valueOf throws NumberFormatException for a non-numeric id; an
                        // empty id leaves the id unset.
                        catalogfoodinfoit.setId(Integer.valueOf(searchFoodInfo.getFoodId()));
                    }
                    catalogfoodinfoit.setName(searchFoodInfo.getName());
                    catalogfoodinfoit.setPicUrl(searchFoodInfo.getImgUrl());
                    catalogfoodinfoit.setShelfLife(searchFoodInfo.getShelfLife());
                    //必要的解析变成json再转换
                    if (!TextUtils.isEmpty(searchFoodInfo.getElement_json())) {
                        catalogfoodinfoit.setElement(GsonUtils.jsonToArrayList(searchFoodInfo.getElement_json(), CataLogFoodInfoNew.ElementBean.class));
                    }
                    if (!TextUtils.isEmpty(searchFoodInfo.getRelativeFood_json())) {
                        catalogfoodinfoit.setRelativeFood(GsonUtils.jsonToArrayList(searchFoodInfo.getRelativeFood_json(), CataLogFoodInfoNew.RelativeFoodBean.class));
                    }
                    if (!TextUtils.isEmpty(searchFoodInfo.getTogetherFood_json())) {
                        catalogfoodinfoit.setTogetherFood(GsonUtils.jsonToArrayList(searchFoodInfo.getTogetherFood_json(), CataLogFoodInfoNew.TogetherFoodBean.class));
                    }
                    if (!TextUtils.isEmpty(weightstr)) {
                        catalogfoodinfoit.setWeight(weightstr);
                    }
                    // Same cap and the same rule on an unweighted last food as in the 101 branch,
                    // applied before the new food is added.
                    if (foodList.size() >= 9) {
                        foodList.remove(0);
                    }
                    //上一个食材未称重时将其移除
                    if (foodList.size() != 0) {
                        if (TextUtils.isEmpty(foodList.get(foodList.size() - 1).getWeight())) {
                            foodList.remove(foodList.size() - 1);
                        }
                    }
                    foodList.add(catalogfoodinfoit);
                }
            }
        }
    }

    private void showUniteDialog() {
        // The dialog is built once and reused by every tap on iv_scale_unite; its cancel button
        // closes it.
        builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_unite_layout, null);
        alertDialog = builder.create();
        btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(this);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(this);
        alertDialog.setView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops weight events from reaching the views of a destroyed activity; the unregister call
        // pairs with registerReceiver in initDate.
        if (rxSubscribe != null && !rxSubscribe.isUnsubscribed()) {
            rxSubscribe.unsubscribe();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    //内部广播类：清空数据
    class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Clears both the food list and the shown name, so a later onResume does not fetch
            // recipes for a removed food.
            if ("com.galdarix.clear.data".equals(intent.getAction())) {
                if (foodList != null || foodList.size() != 0) {
                    foodList.clear();
                    search_et_input.setText("");
                }
            }
        }

    }

    @Override
    public void onFailure(Throwable e) {
        // Only closes the loading dialog; the recipe row keeps whatever it showed before.
        DialogHelper.cancelRoundDialog();

    }

    @Override
    public void showRecipeList(RecipeListData data) {//菜谱推荐结果
        DialogHelper.cancelRoundDialog();
        // Null or empty results leave the adapter unchanged, and more than three recipes are cut
        // to the first three; for example, ten recipes become indexes 0 to 2.
        if (data != null && data.getCookbook_list() != null && data.getCookbook_list().size() != 0) {
            if (data.getCookbook_list().size() <= 3) {
                hRecyclerViewAdapter.setDate(data.getCookbook_list());
            } else {
                hRecyclerViewAdapter.setDate(data.getCookbook_list().subList(0, 3));
            }
        }
    }

    @Override
    public void showHotTag(HotwordData data) {

    }

    /**
     * 校验Android 6.0的蓝牙权限
     */
    private void checkBluetoothPermission() {
        // On Android 6.0 and later, coarse location is requested first and enableBluetooth runs
        // only once it is granted; a denial leaves Bluetooth untouched. Older versions go straight
        // to enableBluetooth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //校验是否已具有模糊定位权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                AndPermission.with(this)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                enableBluetooth();
                            }
                        }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                }).start();
            } else {
                enableBluetooth();
            }
        } else {
            enableBluetooth();
        }
    }

    /**
     * 校验蓝牙是否可用并进行连接
     */
    private void enableBluetooth() {
        //判断手机蓝牙是否可用
        if (!BleUtil.isBleEnable(this)) {
            // Asks the user to turn Bluetooth on with request code 1. onActivityResult calls this
            // method again on success and closes the screen on cancel, so the connection is
            // started on that second pass.
            BleUtil.enableBluetooth(this, 1);
        } else {
            // Its result is ignored; only the second enabled check decides whether to start
            // connecting.
            BleUtil.isSupportBle(this);
            if (BleUtil.isBleEnable(this)) {
                //蓝牙连接设备
                BleHelperUtil.getInstance(HaierApp.getContext()).startConnect();
            }
        }
    }

    /**
     * Returns one of five fixed names chosen at random, used as the search term when no food name
     * is set; each call may give a different name.
     */
    public String getMaterial() {
        String[] sources = {"土豆", "白菜", "虾", "鱼", "香菇"};
        String source = sources[new Random().nextInt(5)];
        return source;
    }
}
