/*
 * Shows one fridge's management screen: its name, logo and online status, a grid of function
 * switches and a function layout, with pull-to-refresh, unbind, scan and rename actions. onCreate
 * reads the device bean, name and fridge description from the launching intent and builds helpers.
 * initViews then queries the device's properties and draws its cached attribute map. Later updates
 * arrive through call, which reacts to query, attribute, status, rename, special-mode and unbind
 * events. They also arrive through handler, which is handed to the click utility and to the
 * command sender. When the intent has no fridge description, the click utility, the function
 * layout data and the attribute update are all skipped.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.helper.BindingHelper;
import com.galdarix.uhome.appliance.newVersion.helper.CaptureHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.helper.FridgeHelper;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushUnbindBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.contract.FoodPushContract;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.presenter.FoodPushPresenter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter.FrigdeFunctionAdapter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.VisbleKillSelectedEvent;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeFuncMap;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeFunctionListClickUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.FridgeFunctionLayout;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.MoreDialog;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.domain.control.IconDomain;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the view for FoodPushPresenter and as the callback that FridgeFunctionLayout uses
 * to get the data adapter and send commands.
 */
public class DeviceFridgeActivity extends BaseTitleActivity implements FoodPushContract.IFoodPushView, FridgeFunctionLayout.FridgeFunctionInterface {

    //设备相关
    private DeviceBean deviceBean;
    /**
     * Shown as read from the intent; initViews concatenates it with an empty string, so a null
     * name appears as the text null.
     */
    private String deviceName;

    //食物管理
    FoodPushPresenter foodPushPresenter;
    /**
     * Holds this fridge model's function description; when it is null, no click utility is built
     * and the layout and attribute updates are skipped.
     */
    private FridgeDescribeDomain fridgeDomain;

    /**
     * Backs the grid: item clicks index into this list, and updateFrigdeFunction replaces its
     * contents.
     */
    private List<FridgeFunctionDomain> switchFuncList = new ArrayList<>();
    /**
     * Icon lookup built by FridgeFuncMap for the grid adapter; it is rebuilt on every
     * initFridgeData call.
     */
    private HashMap<String,IconDomain> switch_ic_map;

    //相关对象
    private FridgeFunctionListClickUtil fridgeFunctionListClickUtil;
    private BindingHelper bindingHelper;
    //对不同控件的实例
    private FrigdeFunctionAdapter frigdeFunctionAdapter;
    /**
     * Remains null until initFridgeData first runs, and getFridgeControlDataAdapter hands it to
     * FridgeFunctionLayout.
     */
    private FridgeControlDataAdapter fridgeControlDataAdapter;
    /**
     * These fields are assigned directly by DeviceFridgeActivity$$ViewBinder, so they cannot be
     * private.
     */
    @BindView(R.id.gv_device_fridge)       HeaderGridView gv_device_fridge;
    @BindView(R.id.fridge_control_device_name)TextView fridge_control_device_name;
    @BindView(R.id.fridge_control_device_status)TextView fridge_control_device_status;
    @BindView(R.id.nav_head_right_tv)  TextView nav_head_right_tv;
    @BindView(R.id.iv_fc_devices_info_logo)         ImageView iv_fc_devices_info_logo;
    @BindView(R.id.ffl_fridge)         FridgeFunctionLayout ffl_fridge;
    @BindView(R.id.pull_to_refresh_fridge)         PullToRefreshView pull_to_refresh_fridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceBean = IntentHelper.getDeviceBean(this);
        deviceName = IntentHelper.getDeviceName(this);
        fridgeDomain = IntentHelper.getFridgeDomain(this);

        foodPushPresenter = new FoodPushPresenter();
        foodPushPresenter.attachView(this);
        bindingHelper = new BindingHelper(this);
        if(fridgeDomain != null){
            // ffl_fridge is used here, so the views must already be bound when super.onCreate
            // returns; messages the utility posts to handler arrive in handleMessage below.
            fridgeFunctionListClickUtil = new FridgeFunctionListClickUtil(ffl_fridge,this, fridgeDomain,handler);
        }
        initViews();
    }

    /**
     * Destroys the click utility, then drops queued refresh and more-dialog messages so
     * handleMessage does not touch the finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //分别销毁
        if(fridgeFunctionListClickUtil != null){
            fridgeFunctionListClickUtil.destroy();
        }
        if (handler != null) {
            handler.removeMessages(1118465);
            handler.removeMessages(1001);
            handler = null;
        }

    }

    /**
     * Registers pull-to-refresh, asks the device for its properties, sets the name and logo, then
     * draws whatever attributes are already cached; the query's answer is handled later in call.
     */
    private void initViews() {
        mActionBar.setTitleText("设备管理");
        fridge_control_device_name.setText(""+deviceName);//初始化

        pull_to_refresh_fridge.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // A refresh re-reads the cached attribute map instead of querying the device
                // again, and it closes the header at once.
                uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
                initDeviceInfo(usdkDevice);
                pull_to_refresh_fridge.onHeaderRefreshComplete();
            }
        });

        uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
        // call only handles query and attribute events whose payload is the string "01", the same
        // string passed here.
        USDKDeviceHelper.getInstance().querySmartDeviceProperties(usdkDevice, "01",deviceBean.getTypeId());

        // Sets the logo and name from the stored device bean, after the intent's name has already
        // been shown.
        FridgeUtils.initDeviceNameAndLogo(iv_fc_devices_info_logo, fridge_control_device_name, deviceBean);
        initDeviceInfo(usdkDevice);

    }
    /**
     * Synchronized on the activity together with call, so refreshes from pull-to-refresh, events
     * and the handler cannot interleave; it does nothing when USDKDeviceHelper has no device for
     * the id.
     */
    public synchronized void initDeviceInfo(uSDKDevice usdkDevice) {

        if (usdkDevice != null) {
            HashMap<String, uSDKDeviceAttribute> map = usdkDevice.getAttributeMap();
            Iterator<Map.Entry<String, uSDKDeviceAttribute>> entries = map.entrySet().iterator();
            // Logs every attribute name and value, for diagnostics only.
            while (entries.hasNext()) {
                Map.Entry<String, uSDKDeviceAttribute> entry = entries.next();
                uSDKDeviceAttribute ud = entry.getValue();
                Log.e(TAG, "initDeviceInfo: "+ud.getAttrName()+" ,"+ud.getAttrValue());
            }
            // This local variable shadows the field; the field is assigned separately in
            // initFridgeData from the same getInstance call.
            FridgeControlDataAdapter fridgeControlDataAdapter = FridgeControlDataAdapter.getInstance(this, deviceBean.getTypeId());
            if(fridgeDomain != null )
                FridgeUtils.updateDeviceAttrs(this,fridgeControlDataAdapter,map,fridgeDomain,deviceBean.getTypeId());
            initFridgeData(usdkDevice);
        }
    }
    /**
     * Runs on every attribute refresh, each time rebuilding the status text, icon map and a new
     * grid adapter, and re-attaching the item listener; the grid's rows come from
     * updateFrigdeFunction.
     */
    private void initFridgeData(uSDKDevice usdkDevice) {
        //默认初始化状态
        FridgeUtils.initDeviceStatus(this, fridge_control_device_status, usdkDevice.getStatus());

        fridgeControlDataAdapter = FridgeControlDataAdapter.getInstance(this, deviceBean.getTypeId());
        switch_ic_map = FridgeFuncMap.initSwichIconMap(activity);
        frigdeFunctionAdapter = new FrigdeFunctionAdapter(this, switch_ic_map);
        gv_device_fridge.setAdapter(frigdeFunctionAdapter);

        // Passes this activity as the layout's FridgeFunctionInterface, so the layout calls back
        // into getFridgeControlDataAdapter and sendCommandBySetting.
        if (fridgeDomain != null)
            ffl_fridge.setFridgeData(fridgeDomain, deviceBean, this);
        gv_device_fridge.setOnItemClickListener(gridviewItemListener);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_device_fridge;
    }

    //控件监听事件
    @OnClick({R.id.nav_head_right_tv, R.id.nav_head_sao_tv, R.id.fridge_control_device_edit})
    public void clickEvent(View v) {
        // Dispatches on the view id; any id other than these three falls through with no action.
        switch (v.getId()) {
            case R.id.nav_head_right_tv://解绑
                bindingHelper.unbindHandleData(deviceBean);
                break;
            case R.id.nav_head_sao_tv:
                CaptureHelper.getInstance().startCaptureActivity();
                break;
            case R.id.fridge_control_device_edit: //编辑设备名称
                bindingHelper.updateNickName(this, deviceBean);
                break;
        }
    }

    @Override
    public synchronized void call(BaseEvent event) {
        super.call(event);
        //设备控制网络监听
        if ((event.getType() == BaseEvent.STRING_DEVICE_QUERY || event.getType() == BaseEvent.STRING_DEVICE_ATTR) && ((String) event.getObject()).equals("01")) {
            // The payload is cast to String before the "01" check, and the loading dialog is
            // closed once the device answers.
            DialogHelper.cancelRoundDialog();
            uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
            initDeviceInfo(usdkDevice);
        }
        //修改设备名称之后
        if (event.getType() == BaseEvent.UPDATE_DEVICE_NAME) {
            // Updates the label, the in-memory bean and the stored copy through DeviceDaoUtils, so
            // all three keep the new name.
            String name = (String) event.getObject();
            fridge_control_device_name.setText(name);
            deviceBean.setName(name);
            DeviceDaoUtils.updateDeviceInfo(deviceBean);
        }
        //设备状态更新
        if (event.getType() == BaseEvent.REFRESH_DEVICE_STATUS && ((String) event.getObject()).equals("01")) {
            uSDKDevice uDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
            if (uDevice != null) {
                FridgeUtils.initDeviceStatus(this, fridge_control_device_status, uDevice.getStatus());
            }

        }
        // Every if in call is tested independently against the same event; here the instanceof
        // check guards the cast.
        if(event.getType() == BaseEvent.VISABLE_KILL_MODE && event instanceof VisbleKillSelectedEvent){
           int modeType = ((VisbleKillSelectedEvent)event).getChioceType();
            // A choice of -1 is sent as mode 0, while other values pass unchanged, for example 2
            // stays 2.
            if(-1==modeType) {
                modeType = 0;
            }

            uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
            // The special command is sent only when FridgeUtils judges the device controllable.
            if (FridgeUtils.isFridgeCanControl(usdkDevice,deviceBean.getDeviceId())) {
                FridgeHelper.getInstance().sendSpecialCommand(mContext,deviceBean,modeType,usdkDevice);
               }
        }
        //推送解绑接口
        if(event.getType() == BaseEvent.REFRESH_UNBIND){

            // The body carries the phone's MAC from GetDeviceInfo and passes the user id in both
            // user arguments.
            FoodPushUnbindBody foodPushUnbindBody = new FoodPushUnbindBody(new GetDeviceInfo(mContext).getMac(), UserLoginConstant.getUserID(),UserLoginConstant.getUserID());

            // The disconnect and delayed finish below do not use this request's result; they run
            // right after it is issued.
            foodPushPresenter.foodUnbind("http://fridge-api.example:8100/service/", UserLoginConstant.getFoodManageToken(),foodPushUnbindBody);
            uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
            if(usdkDevice != null){
                DeviceManagerHelper.getInstance().disConnectDevice(usdkDevice);
            }

            DeviceManagerHelper.getInstance().postDelayFinsh(this);
        }
    }

    /**
     * Created during activity construction, so it uses that thread's looper. Message 1001 re-reads
     * the attributes, 69889 and 69890 carry a key-to-value map sent as commands, and 1118465
     * carries the strings for the more-options dialog.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
                    initDeviceInfo(usdkDevice);
                    break;
                case 69889:
                case 69890:
                    // The device is looked up once, and then each map entry becomes one
                    // sendCommand call tagged "01".
                    Map<String, String> maps = (Map<String, String>) msg.obj;
                    uSDKDevice uSDKDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
                    Iterator<Map.Entry<String, String>> map = maps.entrySet().iterator();
                    while (map.hasNext()){
                        Map.Entry<String, String> obj = map.next();
                        USDKDeviceHelper.getInstance().sendCommand(mContext, uSDKDevice, obj.getKey(), obj.getValue(), "01");
                    }
                    break;
                case 1118465://更多操作
                    List<String> stringList = (List<String>) msg.obj;
                    //更多的对话框
                    MoreDialog alertDialog = new MoreDialog(DeviceFridgeActivity.this, R.style.Dialog, stringList, FridgeFunctionListClickUtil.getImagetime());
                    if (!(alertDialog instanceof Dialog)) {
                        alertDialog.show();
                    } else {
                        VdsAgent.showDialog((Dialog) alertDialog);
                    }
                    DialogHelper.cancelRoundDialog();
                    break;
            }
        }
    };

    /**
     * Returns null until initFridgeData has run at least once.
     */
    @Override
    public FridgeControlDataAdapter getFridgeControlDataAdapter() {
        return fridgeControlDataAdapter;
    }

    /**
     * The string argument is not used; the command is built from the function domain and sent only
     * when the device is known, with handler passed along.
     */
    @Override
    public void sendCommandBySetting(FridgeFunctionDomain fridgeFunctionDomain, String s) {
        uSDKDevice uDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
        if (uDevice != null) {
            FridgeUtils.sendControlComond(fridgeFunctionDomain, fridgeControlDataAdapter, uDevice, this,uDevice.getUplusId(),handler);
        }
    }

    /**
     * position indexes switchFuncList, so the grid adapter must show that same list in the same
     * order.
     */
    private AdapterView.OnItemClickListener gridviewItemListener = new AdapterView.OnItemClickListener() {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Analytics tracking runs first, then the click is recorded under the function's name
            // before the function is switched.
            VdsAgent.onItemClick(this, parent, view, position, id);
            FridgeFunctionDomain bean = switchFuncList.get(position);
            MobEventHelper.onEvent(activity, MobEventStringUtils.FRIDGEHADDLE,new String[]{bean.func_name}); //统计冰箱热点
            fridgeFunctionListClickUtil.switchFridgeFunction(bean, deviceBean);
        }
    };
    @Override
    public void onFailure(Throwable t) {//接口请求失败 不需要做任何处理
    }

    /**
     * Replaces switchFuncList's contents in place, so the field keeps the same list object. It
     * then gives the new list to the grid adapter once initFridgeData has set
     * fridgeControlDataAdapter.
     */
    @Override
    public void updateFrigdeFunction(List<FridgeFunctionDomain> switchList) {
        if(switchFuncList == null)
            switchFuncList = new ArrayList<>();
        switchFuncList.clear();
        switchFuncList.addAll(switchList);
        if (fridgeControlDataAdapter != null) {
            frigdeFunctionAdapter.setData(switchList, deviceBean);
        }
    }
}
