/*
 * Builds a horizontal row of fridge compartment views from a fridge description and a device, and,
 * when a callback is supplied, makes each compartment a tappable control. setFridgeData gets the
 * compartment and switch function lists from FunctionListUtil, creates one view per compartment
 * through FridgeUtils, and attaches a click handler that checks switch states before opening
 * either a two-level menu dialog or a temperature dialog. Confirming the temperature dialog runs
 * cross-compartment temperature checks for one device type id, then hands the function to the
 * callback to send. After the views are built, the switch states are refreshed and kept in
 * switchStatusMap, which isRoomViewEnable reads on each later click.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.control.ControlManageActivityUtil;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.EventHelper;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog.TempControlDialog;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog.TwoMenuDialog;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FunctionClickUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FunctionListUtil;
import com.galdarix.uhome.appliance.newVersion.util.ScreenUtils;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.tx.util.SPUtils;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FridgeFunctionLayout extends LinearLayout {

    /**
     * Used as the log tag and also passed to FridgeUtils.getRoomViewByFunction when building
     * normal-mode compartment views.
     */
    private String TAG = FridgeFunctionLayout.class.getSimpleName();
    //用来创建children
    private Context mContext;
    //浮层
    private TempControlDialog tempControlDialog;
    //每个房间的功能点
    private List<FridgeFunctionDomain> selectFuncList = new ArrayList<>();
    //可以开关的功能点
    private List<FridgeFunctionDomain> switchFuncList = new ArrayList<>();
    //当前的冰箱设备
    public DeviceBean deviceBean;
    //功能点开关标志
    public Map<String, String> switchStatusMap;
    //开关功能点名字map
    private Map<String, String> show_name_map;
    //屏幕宽度
    private final int screenWidth;

    //控制端是否确定标志
    private int flag = 0;

    private String funcValue = "";

    private Map<String,String> keyValue = new HashMap<>();

    /**
     * Holds the most recently opened two-level menu dialog so a later setFridgeData call can
     * refresh it with updateInfo.
     */
    private TwoMenuDialog twoMenuDialog;

    public FridgeFunctionLayout(Context context) {
        this(context, null);
    }

    public FridgeFunctionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FridgeFunctionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(LinearLayout.HORIZONTAL);
        screenWidth = ScreenUtils.getScreenWidth(context);
    }


    /**
     * Passes a null callback, so no click listeners are attached and the switch status refresh at
     * the end is skipped; the empty varargs array selects normal (non-cold-water) mode.
     */
    public void setFridgeData(FridgeDescribeDomain currentFridge, DeviceBean currentDevice) {
        setFridgeData(currentFridge, currentDevice, null);
    }

    /**
     * Synchronized so two refreshes cannot interleave their removeAllViews and addView calls on
     * this layout; each call rebuilds every child from scratch. A null device returns early and
     * leaves the current views and fields untouched.
     */
    public synchronized void setFridgeData(FridgeDescribeDomain currentFridge, DeviceBean currentDevice, FridgeFunctionInterface fridgeFunctionInter, boolean... isColdWater) {
        if (currentDevice == null) {
            return;
        }
        // Stored in a field as well as captured by the listeners; the device-id lookup at click
        // time reads this field, so it follows the latest device passed in.
        deviceBean = currentDevice;
        removeAllViews();

        FunctionListUtil functionListUtil = FunctionListUtil.getInstance(mContext, currentFridge);
        selectFuncList = functionListUtil.getSelectFuncList();
        switchFuncList = functionListUtil.getSwitchFuncList();
        //开关name的map
        show_name_map = ControlManageActivityUtil.initShowNameMap(mContext);
        for (int index = 0; index < selectFuncList.size(); index++) {
            final FridgeFunctionDomain functionBean = selectFuncList.get(index);
            //清除前否显示记录
            SPUtils.remove(mContext, "FridgeUtils", "cang");
            SPUtils.remove(mContext, "FridgeUtils", "dong");
            SPUtils.remove(mContext, "FridgeUtils", "bian");
            View roomView;
            // The varargs array may be null or empty; only an explicit true in its first slot
            // selects the evenly divided layout, which needs the screen width and room count to
            // size each view.
            if (isColdWater != null && isColdWater.length > 0 && isColdWater[0]) {
                //获取平均显示diff模式的房间view
                roomView = FridgeUtils.getRoomViewByFunction2(functionBean, currentDevice, mContext, screenWidth, selectFuncList.size());
            } else {
                //获取正常模式的房间view
                roomView = FridgeUtils.getRoomViewByFunction(functionBean, currentDevice, mContext, TAG);
            }

            // Dialogs left open from an earlier call are refreshed in place on every pass of the
            // loop rather than recreated, so a device update shows in them without the user
            // reopening.
            if (tempControlDialog != null) {
                Log.e(TAG, "setFridgeData: 1");
                tempControlDialog.updateInfo(functionBean);
            }
            if (twoMenuDialog != null) {
                Log.e(TAG, "setFridgeData: 1");
                twoMenuDialog.updateInfo();
            }
            if (fridgeFunctionInter != null) {
                roomView.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);

                        // Taps within 200 ms of the previous one are dropped, so a double tap
                        // cannot open two dialogs.
                        if (ClickEffectiveUtils.isFastDoubleClick(200)) {
                            return;
                        }
                        // Passing true means the check may block and show a toast; only when it
                        // allows the tap is any open temperature dialog dismissed before a new one
                        // is created.
                        if (!isRoomViewEnable(true, functionBean, currentDevice.getTypeId())) {
                            LogUtil.d(TAG, "当前模式下不可操作");
                            return;
                        }else{
                            dismissDialog();
                        }

                        uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
                        EventHelper.getInstance().sendDeviceAttributeChange(usdkDevice, "01");
                        //    umeng 用户点击设置
                        FunctionClickUtil.umengClickAgent(false, mContext, functionBean.func_name);
                        FunctionClickUtil.ujClickAgent(mContext, functionBean.func_name);
                        MobEventHelper.onEvent(mContext, MobEventStringUtils.FRIDGESEECABININFO, currentDevice.getTypeId(), functionBean.func_name, functionBean.func_param_value);

                        LogUtil.d(TAG, "设置温度：" + functionBean.func_param_value + "--实际温度：" + functionBean.func_param_time_value);
                        // A compartment with a second-level parameter list opens a menu of those
                        // parameters' names; any other compartment opens the temperature dialog,
                        // which needs the callback's data adapter.
                        if (functionBean.onePageParameter_list != null) {
                            List<FridgeFunctionDomain> secondList = functionBean.onePageParameter_list;
                            List<String> listMap = new ArrayList<>();
                            for (int i = 0; i < secondList.size(); i++) {
                                listMap.add(secondList.get(i).func_name);
                            }
                            Log.v("menu_debug", "listMap.size=" + listMap.size());
                            twoMenuDialog = new TwoMenuDialog( mContext , functionBean,listMap ,deviceBean.getDeviceId());
                            if (!(twoMenuDialog instanceof Dialog)) {
                                twoMenuDialog.show();
                            } else {
                                VdsAgent.showDialog((Dialog) twoMenuDialog);
                            }
                            Log.v("menu_debug", "for test");
                        } else {
                            tempControlDialog = new TempControlDialog(mContext, functionBean, currentDevice.getTypeId(), fridgeFunctionInter.getFridgeControlDataAdapter());
                            if (!(tempControlDialog instanceof Dialog)) {
                                tempControlDialog.show();
                            } else {
                                VdsAgent.showDialog((Dialog) tempControlDialog);
                            }
                            funcValue = functionBean.func_param_value;
                            //关闭
                            tempControlDialog.setCancelListener(new OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View view) {
                                    VdsAgent.onClick(this, view);
                                    if (tempControlDialog.isShowing())
                                        tempControlDialog.dismiss();

                                }
                            });
                            //设置
                            tempControlDialog.setConfirmListener(new OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View view) {
                                    VdsAgent.onClick(this, view);

                                    LogUtil.d(TAG, "执行确定，发送命令");
                                    // Checked again at confirm time because a later setFridgeData
                                    // call can replace switchStatusMap while the dialog is open,
                                    // so a mode switched on meanwhile still blocks the command.
                                    if (!isRoomViewEnable(true, functionBean, currentDevice.getTypeId())) {
                                        LogUtil.d(TAG, "当前模式下不可操作");
                                        return;
                                    }

                                    //判断此时是否可进行操作
                                    //变温室
                                    if (currentDevice != null && currentDevice.getTypeId().equals(
                                            "111c120024000810010300618002455100000001000061800296440000000000")
                                            && functionBean.func_name.equals("变温")) {
                                        int temperatureCold = 0;
                                        //注意根据具体的类型做判断
                                        for (int i = 0; i < selectFuncList.size(); i++) {
                                            if (selectFuncList.get(i).func_name.equals("冷冻")) {
                                                temperatureCold = Math.abs(Integer.parseInt(selectFuncList.get(i).func_param_value));
                                                break;
                                            }
                                        }
                                        if (Math.abs(Integer.parseInt(functionBean.func_param_value)) > temperatureCold) {
                                            Toast toast = Toast.makeText(mContext, "变温室温度不可低于冷冻室，温度设置失败", Toast.LENGTH_SHORT);
                                            if (!(toast instanceof Toast)) {
                                                toast.show();
                                            } else {
                                                VdsAgent.showToast(toast);
                                            }
                                            flag = 1;
                                            return;
                                        }
                                    }
                                    //冷冻室
                                    if (currentDevice != null && currentDevice.getTypeId().equals("111c120024000810010300618002455100000001000061800296440000000000")
                                            && functionBean.func_name.equals("冷冻")) {
                                        int temperatureAdz = 0;
                                        for (int i = 0; i < selectFuncList.size(); i++) {
                                            if (selectFuncList.get(i).func_name.equals("变温")) {
                                                temperatureAdz = Integer.parseInt(selectFuncList.get(i).func_param_value);
                                                break;
                                            }
                                        }
                                        if (Integer.parseInt(functionBean.func_param_value) > temperatureAdz) {
                                            Toast toast = Toast.makeText(mContext, "冷冻室温度不能高于变温室温度，温度设置失败", Toast.LENGTH_SHORT);
                                            if (!(toast instanceof Toast)) {
                                                toast.show();
                                            } else {
                                                VdsAgent.showToast(toast);
                                            }
                                            flag = 1;
                                            return;
                                        }
                                    }
                                    flag = 0;

                                    MobEventHelper.onEvent(mContext, MobEventStringUtils.FRIDGECHANGECABININFO, currentDevice.getTypeId(), functionBean.func_name, functionBean.func_param_value, functionBean.func_param_time_value);
                                    //发送命令

                                    fridgeFunctionInter.sendCommandBySetting(functionBean, currentDevice.getDeviceId());

                                    if (tempControlDialog != null && tempControlDialog.isShowing())
                                        tempControlDialog.dismiss();
                                }
                            });
                        }
                    }
                });
            }
            addView(roomView);
            // In normal mode a divider goes between neighbouring compartments but not after the
            // last, so three compartments give five children: room, line, room, line, room.
            if ((isColdWater == null || isColdWater.length <= 0 ||  !isColdWater[0]) && index != selectFuncList.size() - 1)//宽度全屏分，所以无需横线分割
                addView(FridgeUtils.getRoomLineView(mContext));
        }

        // Only done with a callback: the switch states are recalculated from the device and the
        // online parameter, the updated switch list is pushed to the callback, and the resulting
        // map becomes the state that click checks use.
        if (fridgeFunctionInter != null) {
            functionListUtil.setSwitchStatus(currentDevice, getPhoneIsShow());//更新
            fridgeFunctionInter.updateFrigdeFunction(functionListUtil.getSwitchFuncList());//更新
            switchStatusMap = functionListUtil.getSwitchStatusMap();
        }

    }

    /**
     * Reads the "family_album" online configuration value through OnlineConfigAgent and passes it
     * on to FunctionListUtil.setSwitchStatus.
     */
    private String getPhoneIsShow(){
        // 获取友盟在线参数
        String showType = OnlineConfigAgent.getInstance().getConfigParams(mContext, "family_album");
        Log.e(TAG, "getPhoneIsShow: "+ showType);
        return showType;
    }

    /**
     * Callback through which the layout sends a confirmed compartment setting, supplies the data
     * adapter for the temperature dialog, and receives the refreshed switch function list after
     * each rebuild.
     */
    public interface FridgeFunctionInterface {
        void sendCommandBySetting(FridgeFunctionDomain domain, String deviceID);

        FridgeControlDataAdapter getFridgeControlDataAdapter();

        void updateFrigdeFunction(List<FridgeFunctionDomain> switchFuncList);
    }

    /***
     * 判断当前模式下该房间是否可操作，不可操作时提示需要开启或关闭的功能
     * */
    public boolean isRoomViewEnable(boolean needCheck, FridgeFunctionDomain domain, String typeId) {


        // A non-null result means some switch conflicts with this compartment; each entry maps a
        // switch's display name to a state, where "OFF" leads to a prompt to turn that switch on
        // and anything else to a prompt to turn it off.
        Map<String, String> switchErrorMap = ControlManageActivityUtil.relationFunction2(domain, mContext, switchStatusMap, show_name_map);
        // Any non-null map ends in false unless the exemption below applies, including an empty
        // map, a false needCheck, or a compartment other than "冷藏", "冷冻" or "变温"; those cases
        // return false without a toast.
        if (switchErrorMap != null) {
            for (Map.Entry<String, String> entry : switchErrorMap.entrySet()) {
                //判断冷藏、冷冻、变温室来屏蔽
                if (!needCheck || (!domain.func_name.equals("冷藏") && !domain.func_name.equals("冷冻") && !domain.func_name.equals("变温"))) {
                    continue;
                }

                // For this device type id the conflicting switch is ignored, but only for the
                // three listed compartments when needCheck is true.
                if("200861051c408504012300618001384400000000000061800140b00000000040".equals(typeId)) {
                    return true;
                }
                if ("OFF".equals(entry.getValue())) {
                    ShowToast.showToast(mContext.getString(R.string.Please_open_the) + " \"" + entry.getKey() + "\" ", mContext);
                } else {
                    ShowToast.showToast(mContext.getString(R.string.Please_close) + " \"" + entry.getKey() + "\" ", mContext);
                }
                // Only the first qualifying entry is toasted, so the user sees one prompt per tap
                // even when several switches conflict.
                break;
            }
            return false;
        }

        return true;
    }

    /**
     * Dismisses only the temperature dialog; an open two-level menu dialog is left showing.
     */
    public void dismissDialog(){
        if (tempControlDialog != null && tempControlDialog.isShowing())
            tempControlDialog.dismiss();
    }

    private class SecondMenuDialog extends Dialog{

        public SecondMenuDialog( @NonNull Context context ) {
            super( context );
        }

        @Override
        protected void onCreate( Bundle savedInstanceState ) {
            super.onCreate( savedInstanceState );
        }
    }
}
