/*
 * Shows the control screen for one fridge device. onCreate reads the device bean, name and fridge
 * description from the launching intent, then builds the title bar, the cabin scroller with its
 * arrows and the function grid, and queries the device's properties. Device data comes back
 * through call(BaseEvent): query and attribute events tagged "01" reload attributes through
 * initDeviceInfo, which updates the description and rebuilds the grid adapter.
 * updateFrigdeFunction then fills switchFuncList, which the grid click listener indexes by
 * position. Commands go out through grid clicks, sendCommandBySetting and the handler, and
 * deviceBean is dereferenced throughout without a null check.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.helper.BindingHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.helper.FridgeHelper;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.helper.SystemBarHelper;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushUnbindBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.contract.FoodPushContract;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.presenter.FoodPushPresenter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter.FrigdeFunctionAdapter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.VisbleKillSelectedEvent;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeFuncMap;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeFunctionListClickUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FunctionListUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.FridgeFunctionLayout;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.ItemPopWindow;
import com.galdarix.uhome.appliance.newVersion.widget.XCaseFunctionLayout;
import com.galdarix.uhome.appliance.newVersion.widget.XDeviceLine;
import com.galdarix.uhome.appliance.newVersion.widget.XOpenDoorLayout;
import com.galdarix.uhome.appliance.newVersion.widget.XRandomMenuLayout;
import com.galdarix.uhome.appliance.newVersion.widget.XSaleService;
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
import com.tmall.wireless.tangram.view.HorizontalScrollViewExt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 冰箱调整
 */
public class NewDeviceFridgeActivity extends BaseTitleActivity implements
        FoodPushContract.IFoodPushView, FridgeFunctionLayout.FridgeFunctionInterface{


    /**
     * Fridge description from the intent; when it is null, the click helper, the function layout
     * data and the attribute update are all skipped.
     */
    private FridgeDescribeDomain fridgeDomain;
    /**
     * Assigned in initFridgeData, so it stays null until a non-null device has been loaded;
     * sendCommandBySetting and getFridgeControlDataAdapter hand it out.
     */
    private FridgeControlDataAdapter fridgeControlDataAdapter;
    private FrigdeFunctionAdapter frigdeFunctionAdapter;
    private BindingHelper bindingHelper;
    private DeviceBean deviceBean;
    /**
     * Backs the grid's positions: updateFrigdeFunction rebuilds it and passes the same list to the
     * adapter, so a clicked position indexes the item that is shown.
     */
    private List<FridgeFunctionDomain> switchFuncList = new ArrayList<>();
    /**
     * Created in onCreate only when fridgeDomain is present.
     */
    private FridgeFunctionListClickUtil fridgeFunctionListClickUtil;
    private String deviceName;

    @BindView(R.id.gv_device_fridge)
    HeaderGridView gv_device_fridge;
    @BindView(R.id.ffl_fridge)
    FridgeFunctionLayout ffl_fridge;
    @BindView(R.id.x_cabin_h_sv)
    HorizontalScrollViewExt x_cabin_h_sv;
    @BindView(R.id.x_cabin_arrow_left)
    View x_cabin_arrow_left;
    @BindView(R.id.x_cabin_arrow_right)
    View x_cabin_arrow_right;
    @BindView(R.id.x_case_function)
    XCaseFunctionLayout x_case_function;
    @BindView(R.id.x_device_control)
    XDeviceLine x_device_control;
    @BindView(R.id.x_open_door_layout)
    XOpenDoorLayout x_open_door_layout;
    @BindView(R.id.x_sale_service)
    XSaleService x_sale_service;
    @BindView(R.id.x_random_menu_layout)
    XRandomMenuLayout x_random_menu_layout;

    /**
     * Icon map built in initFridgeData and handed to the grid adapter.
     */
    private HashMap<String, IconDomain> switch_ic_map;

    /**
     * Created on the activity's thread, so messages run there. Message 1001 reloads the device,
     * and messages 69889 and 69890 share one branch that sends a batch of commands.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    // The device is looked up again by id for each message rather than cached, so
                    // the latest instance is used.
                    uSDKDevice mWifiCookDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
                    initDeviceInfo(mWifiCookDevice);
                    break;
                // 69889 has no break and falls through, so both codes run the same command-sending
                // code.
                case 69889:
                case 69890:
                    // msg.obj must be a Map of String to String for these codes; any other type
                    // fails the cast.
                    Map<String,String> contentMaps = (Map<String, String>) msg.obj;
                    uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
                    Set<Map.Entry<String, String>> entrySet = contentMaps.entrySet();
                    for (Map.Entry<String, String> entry : entrySet) {
                        // One command is sent per map entry, each tagged "01", in the map's own
                        // iteration order.
                        USDKDeviceHelper.getInstance().sendCommand(mContext,usdkDevice,entry.getKey(),entry.getValue(),"01");
                    }
            }
        }
    };

    /**
     * The position is used directly as an index into switchFuncList, which matches the adapter's
     * data only because updateFrigdeFunction sets both from the same list.
     */
    private AdapterView.OnItemClickListener gridviewItemListener = new AdapterView.OnItemClickListener() {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reports the click to the analytics agent before the click is handled.
            VdsAgent.onItemClick(this, parent, view, position, id);
            FridgeFunctionDomain funDomain = switchFuncList.get(position);
            // Logs an event carrying the clicked function's name, then asks the click helper to
            // switch that function for this device.
            MobEventHelper.onEvent(activity,MobEventStringUtils.FRIDGEHADDLE,new String[]{funDomain.func_name});
            fridgeFunctionListClickUtil.switchFridgeFunction(funDomain, deviceBean);
        }
    };
    FoodPushPresenter foodPushPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so they must be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        SystemBarHelper.applyKitKatTranslucency(this, this.getResources().getColor(R.color.device_new_bg));
        // These three intent values feed everything below; the device name only reaches the title.
        deviceBean = IntentHelper.getDeviceBean(this);
        deviceName = IntentHelper.getDeviceName(this);
        fridgeDomain = IntentHelper.getFridgeDomain(this);
        foodPushPresenter=new FoodPushPresenter();
        // Attaching this view lets the presenter report results to this activity, for example the
        // food unbind sent on a REFRESH_UNBIND event.
        foodPushPresenter.attachView(this);
        bindingHelper = new BindingHelper(this);
        gv_device_fridge.setDrawLine(false);
        if (fridgeDomain!=null){
            fridgeFunctionListClickUtil = new FridgeFunctionListClickUtil(ffl_fridge,this,fridgeDomain,handler);
            List<FridgeFunctionDomain> selectFuncList = FunctionListUtil.getInstance(mContext, fridgeDomain).getSelectFuncList();
            // The right arrow is shown only for more than three selected functions: four makes it
            // visible, while three leaves the layout's default visibility.
            if (selectFuncList!=null && selectFuncList.size()>3){
                x_cabin_arrow_right.setVisibility(View.VISIBLE);
            }
        }
        // initViews also queries the device and builds the grid, so it needs deviceBean and the
        // bound views.
        initViews();
        x_case_function.setCurrentDeviceBean(deviceBean);
        x_device_control.setLineText("控制场景").setXDeviceLinePadding();
        x_open_door_layout.initDoorData(deviceBean.getDeviceId()).setLayoutOnClick();
        //是否需要显示随机菜单
        if (!x_random_menu_layout.getLayoutIsVisible()) {
            x_random_menu_layout.initData("-2");
            x_random_menu_layout.setDelayedtHide(true);
        }
        x_sale_service.setQuestionTypeId(4);
        //这些型号隐藏柜门小图片
        if ("200861051c408504012800618005294400000000000061800721000000000040".equals(deviceBean.getTypeId())|| "111c120024000810010200618002594300000000000000000000000000000000".equals(deviceBean.getTypeId())||"200861051c408504012896af1d8fed000000ea8296e7e1b2054049233fa70d40".equals(deviceBean.getTypeId())){
            x_open_door_layout.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the message count and expired-food data are refreshed each time
        // the screen returns.
        x_case_function.setLayoutMessageNum();
        x_case_function.getOutTimeFood();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The destroy call is made only when the click helper was created, which happens only when
        // fridgeDomain was present.
        if (fridgeFunctionListClickUtil!=null){
            FridgeFunctionListClickUtil.destroy();
        }
        if (handler != null) {
            // Removes pending reload messages so none arrives after the activity is gone, then
            // drops the handler.
            handler.removeMessages(1001);
            handler = null;
        }

        if (x_case_function!=null){
            x_case_function.onDestroyView();
        }

    }


    /**
     * The left arrow resets the scroller to the start. The right arrow scrolls by measured width /
     * ROW_NUM: with a width of 900 and a ROW_NUM of 3, it scrolls to x = 300.
     */
    @OnClick({R.id.x_cabin_arrow_left, R.id.x_cabin_arrow_right})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.x_cabin_arrow_left:
                x_cabin_h_sv.scrollTo(0, 0);
                break;
            case R.id.x_cabin_arrow_right:
                x_cabin_h_sv.scrollTo(x_cabin_h_sv.getMeasuredWidth() / FridgeUtils.ROW_NUM, 0);
                break;
        }
    }

    /**
     * Sets up the title bar actions and the scroller listener, then loads the device's current
     * state once.
     */
    private void initViews() {
        //ActionBar
        mActionBar.setTitleText(deviceName + "")
                .setTitleTextColor(getResources().getColor(R.color.white))
                .setRightImage(R.drawable.new_device_more)
                .setLeftImage(R.drawable.new_device_arrow)
                .setTitleRightIcon(R.drawable.ic_edit)
                .setActionBarBackgroundColor(getResources().getColor(R.color.device_new_bg));
        // The divider under the bar is hidden, and the edit icon next to the title opens nickname
        // editing for this device.
        mActionBar.getBarDivide().setVisibility(View.GONE);
        mActionBar.getTitleRightIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                bindingHelper.updateNickName(NewDeviceFridgeActivity.this, deviceBean);
            }
        });
        mActionBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Shows a two-item popup anchored to the bar; only position 0 starts the unbind,
                // and any other position does nothing here.
                ItemPopWindow.getInstance().init(mContext)
                        .setItemString(new String[]{"解绑", "取消"})
                        .setItemClickCallBack(new ItemPopWindow.OnItemClickCallBack() {
                            @Override
                            public void onClick(int position) {
                                if (position == 0) {
                                    bindingHelper.unbindHandleData(deviceBean);
                                }
                            }
                        }).showAsLocation(mActionBar);
            }
        });
        x_cabin_h_sv.setOnScrollChangedListenerExt(new HorizontalScrollViewExt.OnScrollChangedListenerExt() {
            @Override
            public void onScrollChangedExt(int l, int t, int oldl, int oldt) {
                HorizontalScrollViewExt source = x_cabin_h_sv;
                // Once the scroll reaches width / ROW_NUM (for example 300 for a width of 900 and
                // a ROW_NUM of 3), the arrows swap to left-only. Within 10 px of the start, they
                // swap to right-only, and between the two thresholds they stay as they were.
                int scrollX = source.getScrollX();
                if (scrollX >= source.getWidth() / FridgeUtils.ROW_NUM) {
                    x_cabin_arrow_left.setVisibility(View.VISIBLE);
                    x_cabin_arrow_right.setVisibility(View.GONE);
                }
                if (scrollX <= 10) {
                    x_cabin_arrow_right.setVisibility(View.VISIBLE);
                    x_cabin_arrow_left.setVisibility(View.GONE);
                }
            }
        });
        // The device may be null when the SDK does not know it yet; the status call then receives
        // null, and initDeviceInfo skips its work.
        uSDKDevice device = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
        // The query is tagged "01", and call() waits for events carrying that same tag before
        // reloading.
        USDKDeviceHelper.getInstance().querySmartDeviceProperties(device, "01", deviceBean.getTypeId());
        FridgeUtils.initDeviceStatus(mContext, mActionBar.getTitleLeftIcon(), device==null?null: device.getStatus());
        initDeviceInfo(device);

    }

    /**
     * 初始化设备信息
     *
     * @param device
     */
    public synchronized void initDeviceInfo(uSDKDevice device) {
        // Synchronized because both the handler and call() invoke it. A null device leaves the
        // screen unchanged.
        if (device != null) {
            HashMap<String, uSDKDeviceAttribute> attributeMap = device.getAttributeMap();
            // Logs each attribute name and value before anything is applied.
            for (Map.Entry<String, uSDKDeviceAttribute> entry : attributeMap.entrySet()) {
                uSDKDeviceAttribute attr = entry.getValue();
                Log.e(TAG, "initDeviceInfo: " + attr.getAttrName() + " ," + attr.getAttrValue());
            }
            FridgeControlDataAdapter deviceFCDA = FridgeControlDataAdapter.getInstance(this,deviceBean.getTypeId());
            if (fridgeDomain!=null){
                // The description is updated from the attribute map only when it exists, before
                // the grid is rebuilt.
                FridgeUtils.updateDeviceAttrs(this,deviceFCDA,attributeMap,fridgeDomain,deviceBean.getTypeId());
            }
            initFridgeData(device);
        }
    }


    /**
     * 初始化冰箱数据
     *
     * @param device
     */
    private void initFridgeData(uSDKDevice device) {
        // The control-data adapter is fetched by the device's type id.
        fridgeControlDataAdapter = FridgeControlDataAdapter.getInstance(this,deviceBean.getTypeId());
        switch_ic_map = FridgeFuncMap.initSwichIconMap(activity);
        // A new grid adapter replaces the old one on each reload, and it shows nothing until
        // updateFrigdeFunction gives it data.
        frigdeFunctionAdapter = new FrigdeFunctionAdapter(this, switch_ic_map);
        gv_device_fridge.setAdapter(frigdeFunctionAdapter);
        if (fridgeDomain!=null){
            // Passes this activity as the layout's FridgeFunctionInterface, so the layout can call
            // back into getFridgeControlDataAdapter, sendCommandBySetting and
            // updateFrigdeFunction.
            ffl_fridge.setFridgeData(fridgeDomain, deviceBean, this, true);
        }
        gv_device_fridge.setOnItemClickListener(gridviewItemListener);
    }


    @Override
    public int getContentViewId() {
        // Layout resource that is inflated for this activity.
        return R.layout.activity_device_fridge_new;
    }

    @Override
    public synchronized void call(BaseEvent event) {
        super.call(event);
        // The event object is cast to String and must equal "01", the tag of the query sent in
        // initViews; the loading dialog is dismissed before reloading.
        if ((event.getType() == BaseEvent.STRING_DEVICE_QUERY || event.getType() == BaseEvent.STRING_DEVICE_ATTR) && ((String) event.getObject()).equals("01")) {
            DialogHelper.cancelRoundDialog();
            initDeviceInfo(USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId()));
        }
        // 修改昵称
        if (event.getType() == BaseEvent.UPDATE_DEVICE_NAME) {
            // A rename updates the bean, the title and the stored device record together, so all
            // three stay in step.
            String name = (String) event.getObject();
            deviceBean.setName(name);
            mActionBar.setTitleText(name);
            DeviceDaoUtils.updateDeviceInfo(deviceBean);
        }
        //设备在线/离线变化
        if (event.getType() == BaseEvent.REFRESH_DEVICE_STATUS && ((String) event.getObject()).equals("01")) {
            uSDKDevice uSDKDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
            if (uSDKDevice!=null){
                FridgeUtils.initDeviceStatus(mContext, mActionBar.getTitleLeftIcon(), uSDKDevice.getStatus());
            }
        }

        //杀菌显示
        if (event.getType() == BaseEvent.VISABLE_KILL_MODE && event instanceof VisbleKillSelectedEvent) {//选中杀菌选项
            int chioceType = ((VisbleKillSelectedEvent) event).getChioceType();
            // A choice of -1 is sent as 0, while other values pass through unchanged: -1 becomes 0
            // and 2 stays 2.
            int keyTypeNum = chioceType == -1 ? 0 : chioceType;
            uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
            // The special command is sent only when the fridge reports that it can be controlled.
            if (FridgeUtils.isFridgeCanControl(usdkDevice,deviceBean.getDeviceId()))
                FridgeHelper.getInstance().sendSpecialCommand(mContext,deviceBean, keyTypeNum,usdkDevice);
        }

        if (event.getType() == BaseEvent.REFRESH_UNBIND){
            // On unbind, the food push binding is removed using the phone's MAC and the user id in
            // both id slots, the device is disconnected if it is known, and the activity finishes
            // after a delay.
            FoodPushUnbindBody foodPushUnbindBody=new FoodPushUnbindBody(new GetDeviceInfo(mContext).getMac(), UserLoginConstant.getUserID(),UserLoginConstant.getUserID());
            foodPushPresenter.foodUnbind("http://food-push.example:8100/service/",UserLoginConstant.getFoodManageToken(),foodPushUnbindBody);
            uSDKDevice uSDKDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
            if (uSDKDevice!=null){
                DeviceManagerHelper.getInstance().disConnectDevice(uSDKDevice);
            }

            DeviceManagerHelper.getInstance().postDelayFinsh(this);

        }



    }


    /**
     * Returns null until initFridgeData has run.
     */
    @Override
    public FridgeControlDataAdapter getFridgeControlDataAdapter() {
        return fridgeControlDataAdapter;
    }

    @Override
    public void sendCommandBySetting(FridgeFunctionDomain fridgeFunctionDomain,String datapoint) {
        uSDKDevice device = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
        if (device!=null){
            FridgeUtils.sendControlComond(fridgeFunctionDomain, fridgeControlDataAdapter, device, this, device.getUplusId(), handler);
        }
    }

    @Override
    public void updateFrigdeFunction(List<FridgeFunctionDomain> funcList) {
        // The list is cleared and refilled rather than replaced, so the grid listener keeps
        // indexing the same list. Only the subset returned by x_case_function is kept.
        if (switchFuncList == null) {
            switchFuncList = new ArrayList<>();
        }
        switchFuncList.clear();
        List<FridgeFunctionDomain> mainFridgeFuncs = x_case_function.showSpecialTypeCase(funcList);
        switchFuncList.addAll(mainFridgeFuncs);
        // The grid is updated only after initFridgeData has run, since that method creates both
        // adapters.
        if (fridgeControlDataAdapter!=null){
            frigdeFunctionAdapter.setData(switchFuncList,deviceBean);
        }
    }

    @Override
    public void onFailure(Throwable e) {

    }
}
