/*
 * Turns a tap on a fridge function tile into an action. Special tiles open the message board, the
 * album, the cloud camera images or the sterilization-mode dialog. Ordinary tiles pass through
 * per-model guards and then switch a function on or off through USDKDeviceHelper. Instances hold
 * the layout, context, fridge description and UI handler. The static half fetches camera images:
 * getServerImage posts on a worker thread, parses the file list, fills the shared imagetime list
 * and hands the file ids to ServerImageDownloadTask. showServerImage later reads those times, and
 * destroy stops the latest thread and task when the loading dialog is dismissed.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.activity.control.ControlManageActivityUtil;
import com.galdarix.uhome.activity.mine.MainMessageBoard;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.FridgeHelper;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.album.MainAlbumActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.ImageDownloadBean;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog.CategoryControlDialog;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog.SeparateStorageDialog;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog.TemperatureControlDialog;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.FridgeFunctionLayout;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.MoreDialog;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.result.ImageResult;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.Common;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataForBCB476WTFT;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataForTFT451;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.ControlCommand;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain.SPECIAL_TYPE;
import com.galdarix.uhome.html.HttpHelper;
import com.galdarix.uhome.tx.util.SPUtils;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Instance members serve switchFridgeFunction and its helpers. The static members (task, thread,
 * imagetime) are shared by every instance and every image fetch.
 */
public class FridgeFunctionListClickUtil {
    /**
     * Used for strings, toasts, dialogs, saved preferences and starting activities, so it must be
     * able to show dialogs.
     */
    private Context mContext;
    private static String TAG=FridgeFunctionListClickUtil.class.getSimpleName();
    /**
     * Holds the most recent download task so destroy can cancel it; each fetch that finds files
     * replaces it.
     */
    private static ServerImageDownloadTask task;
    private FridgeDescribeDomain fridgeDomain;
    private FridgeFunctionLayout fridgeFunctionLayout;
    public static final int GET_SERVER_IMG_NEWSUCESS=0x111101;
    /**
     * Only the thread from the latest getServerImage call is kept, so destroy interrupts that one
     * alone.
     */
    private static Thread thread;
    /**
     * Static and shared across fetches: it is cleared when each fetch starts and filled in the
     * same order as the file ids, so entry i belongs to the i-th image passed to MoreDialog.
     */
    private static List<String> imagetime = new ArrayList<>();//图片上传时间
    /**
     * Passed on to the control dialogs and to the image fetch, which report their results through
     * it.
     */
    private Handler uiHandler;

    /**
     * Only stores the references; nothing is read from the device until a tile is tapped.
     */
    public FridgeFunctionListClickUtil(FridgeFunctionLayout fridgeFunctionLayout, Context context, FridgeDescribeDomain fridgeDomain, Handler handler) {
        this.fridgeFunctionLayout = fridgeFunctionLayout;
        this.mContext = context;
        this.fridgeDomain = fridgeDomain;
        this.uiHandler = handler;
    }


    /**
     * 处理冰箱功能项点击
     *
     * @param domain
     */
    public synchronized void switchFridgeFunction(final FridgeFunctionDomain domain, final DeviceBean deviceBean) {
        // A non-null specialType marks a tile that opens a screen or dialog; null marks an
        // ordinary on/off function, handled in the else branch.
        SPECIAL_TYPE special = domain.specialType;
        // The SDK device is looked up by device id, and the commands and dialogs below use it; the
        // command table at the next line is chosen by type id.
        uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
        FridgeControlDataAdapter controlData = FridgeControlDataAdapter.getInstance(mContext, deviceBean.getTypeId());
        // Only used to build the display name in the close-confirmation message further down.
        Map<String, String> showNameMap = ControlManageActivityUtil.initShowNameMap(mContext);
        if (special != null) {
            if (SPECIAL_TYPE.MESSAGE == special) {
                FridgeFunctionListClickUtil.startMessageBoardActivity(mContext, deviceBean);
            } else if (SPECIAL_TYPE.ALBUM == special) {
                FridgeFunctionListClickUtil.startAlbumActivity(mContext, deviceBean);
            } else if (SPECIAL_TYPE.CAMERA_IN == special) {
                // The camera tile does not open a screen directly; it starts the cloud image
                // fetch, and results arrive on uiHandler.
                FridgeFunctionListClickUtil.startServerImage(mContext, deviceBean, uiHandler);
            } else if (SPECIAL_TYPE.TYPE_ONEPAG == special) {
                // The sterilization branch needs the SDK device to read attributes, so it stops
                // quietly when either object is missing.
                if (null == deviceBean || null == usdkDevice) {
                    LogUtil.d(TAG, "null == currentDevice ");
                    return;
                }
                LogUtil.d(TAG, "跳转杀菌模式");
                // checkStatus returns true when blocked (no network or fridge not controllable),
                // so the dialog opens only when control is possible.
                if (!checkStatus(deviceBean, usdkDevice)) {
                    // The current sterilization mode is read per model: two model groups go
                    // through FridgeHelper, one model reads the attribute named by the BCB476WTFT
                    // table for "可视化杀菌", and all others use the TFT451 table.
                    String onePagMode;
                    HashMap<String, uSDKDeviceAttribute> attrMap = usdkDevice.getAttributeMap();
                    if (deviceBean.getTypeId().equalsIgnoreCase("111c120024000810010100618005970000000000000000000000000000000000")) {
                        onePagMode = FridgeHelper.getInstance().get553AttrValue(domain);
                    } else if (deviceBean.getTypeId().equalsIgnoreCase("2010f0c2107387200121006180059741000000000000618004674600000000c0")
                            || deviceBean.getTypeId().equalsIgnoreCase("2010f0c21073872001210061800597430000000f0000618006140000000f00c0")) {
                        onePagMode = FridgeHelper.getInstance().get551AttrValue(domain);
                    } else if (deviceBean.getTypeId().equalsIgnoreCase("2010f0c21073872001210061800347460000000f0000000000000000000f00c0")) {
                        uSDKDeviceAttribute onePagAttr = attrMap.get(FridgeControlDataForBCB476WTFT.getInstance(mContext, "").getColdCommandName("可视化杀菌"));
                        onePagMode = onePagAttr == null ? null : onePagAttr.getAttrValue();
                    } else {
                        uSDKDeviceAttribute onePagAttr = attrMap.get(FridgeControlDataForTFT451.getInstance(mContext, "").getColdCommandName("可视化杀菌"));
                        onePagMode = onePagAttr == null ? null : onePagAttr.getAttrValue();
                    }
                    // A missing or unparsable value leaves 0, and 0 becomes -1 for the dialog
                    // position. For example, attribute "3" gives position 3, while null becomes
                    // "0" and then -1. "abc" makes parseInt throw, so value stays 0 and becomes
                    // -1.
                    Integer value = 0;
                    try {
                        value = Integer.parseInt(onePagMode == null ? "0" : onePagMode);
                    } catch (Exception e) {
                    }
                    LogUtil.d(TAG, "当前杀菌模式值：" + value);
                    if (value == 0) {
                        value = -1;
                    }
                    int position = value;
                    VisibleKillDialogHelper.getFridgeModeDialogForReal(mContext, position, deviceBean.getTypeId());
                }
            } else if (SPECIAL_TYPE.TYPE_ENVIRONMENT == special) {
                // Ambient temperature tiles are display only, so the tap is just logged.
                LogUtil.d(TAG, "环境温度只显示，无点击");
            }
        } else {//普通功能
            LogUtil.d(TAG, "普通功能：" + domain.func_name);
            // Every ordinary function needs network and a controllable fridge; checkStatus has
            // already shown the matching toast when it returns true.
            if (checkStatus(deviceBean, usdkDevice)) {
                return;
            }
            // These four model ids (the first two compared case-sensitively, the last two ignoring
            // case) send smart, category, layered, dry-area and wet-area tiles to their own
            // handling. Any other tile falls through to the generic command path below.
            if ("111c120024000810010100618005970000000000000000000000000000000000".equals(deviceBean.getTypeId())
                    || "2010f0c21073872001210061800597430000000f0000618006140000000f00c0".equals(deviceBean.getTypeId())
                    || "111C120024000810010200618005094201000000000000000000000000000000".equalsIgnoreCase(deviceBean.getTypeId())
                    || "111c120024000810012100618005974400000000000061800504430000000000".equalsIgnoreCase(deviceBean.getTypeId())) {
                // When the saved flag "20100e" is true, isShowDialog asks to turn the
                // refrigerating chamber on first, offering attribute "20100f" with value "20100f",
                // and the tap goes no further.
                if (isShowDialog(usdkDevice, "20100e", "20100f", "20100f", domain.func_name))
                    return;
                // The existing comment explains the per-model command name; when func_param_value
                // equals it, smart control is treated as running, and only a toast is shown.
                if (domain.func_name.equals(mContext.getString(R.string.smart_control))) {
                    FridgeControlDataAdapter.getInstance(mContext, usdkDevice.getTypeIdentifier());
                    String mSmartTemp = FridgeControlDataAdapter.DataInstance.getColdCommandName(domain.func_name);//智能在不同型号中的指令值不一致，定义这个变量区分不同型号指令
                    if (domain.func_param_value.equals(mSmartTemp)) {
                        Toast.makeText(mContext, "智能控温运行中，冰箱会自动关闭该功能哟", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ControlCommand controlCommand = controlData.getControlCommand(domain.func_name);
                    // Smart control sends the command's control_on and control_off as name and
                    // value rather than going through turnOn/turnOff.
                    USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, controlCommand.control_on, controlCommand.control_off, "01");
                    return;
                } else if (domain.func_name.equals(mContext.getString(R.string.category_control))) {
                    CategoryControlDialog categoryControlDialog = new CategoryControlDialog(mContext, usdkDevice, uiHandler, domain);
                    categoryControlDialog.show();
                    return;
                } else if (domain.func_name.equals(mContext.getString(R.string.layered_control))) {
                    TemperatureControlDialog temperatureControlDialog = new TemperatureControlDialog(mContext, usdkDevice, uiHandler, domain);
                    temperatureControlDialog.show();
                    return;
                } else if (domain.func_name.equals(mContext.getString(R.string.dry_area))) {
                    SeparateStorageDialog separateStorageDialog = new SeparateStorageDialog(mContext, usdkDevice, uiHandler, domain);
                    separateStorageDialog.show();
                    return;
                } else if (domain.func_name.equals(mContext.getString(R.string.wet_area))) {
                    SeparateStorageDialog separateStorageDialog = new SeparateStorageDialog(mContext, usdkDevice, uiHandler, domain);
                    separateStorageDialog.show();
                    return;
                }
            }
            // Same routing for a single model whose guard uses the saved key and attribute
            // "refrigeratorOnOffStatus" with value "true". This id is also the one isShowDialog
            // exempts for "急冷".
            if ("2010f0c2107387200121006180059741000000000000618004674600000000c0".equals(deviceBean.getTypeId())) {
                if (isShowDialog(usdkDevice, "refrigeratorOnOffStatus", "refrigeratorOnOffStatus", "true", domain.func_name))
                    return;
                if (domain.func_name.equals(mContext.getString(R.string.smart_control))) {
                    // On this model, running smart control is recognised by the fixed param value
                    // "301000" instead of a table lookup.
                    if ("301000".equals(domain.func_param_value)) {
                        Toast.makeText(mContext, "智能控温运行中，冰箱会自动关闭该功能哟", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ControlCommand controlCommand = controlData.getControlCommand(domain.func_name);
                    USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, controlCommand.control_on, controlCommand.control_off, "01");
                    return;
                } else if (domain.func_name.equals(mContext.getString(R.string.category_control))) {
                    CategoryControlDialog categoryControlDialog = new CategoryControlDialog(mContext, usdkDevice, uiHandler, domain);
                    categoryControlDialog.show();
                    return;
                } else if (domain.func_name.equals(mContext.getString(R.string.layered_control))) {
                    TemperatureControlDialog temperatureControlDialog = new TemperatureControlDialog(mContext, usdkDevice, uiHandler, domain);
                    temperatureControlDialog.show();
                    return;
                }
            }
            // This model has no refrigerating-off guard and only special-cases smart and layered
            // control.
            if ("111c120024000810010200618005094200000000000000000000000000000000".equals(deviceBean.getTypeId())) {
                if (domain.func_name.equals(mContext.getString(R.string.smart_control))) {
                    FridgeControlDataAdapter.getInstance(mContext, usdkDevice.getTypeIdentifier());
                    String mSmartTemp = FridgeControlDataAdapter.DataInstance.getColdCommandName(domain.func_name);//智能在不同型号中的指令值不一致，定义这个变量区分不同型号指令
                    if (domain.func_param_value.equals(mSmartTemp)) {
                        Toast.makeText(mContext, "智能控温运行中，冰箱会自动关闭该功能哟", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ControlCommand controlCommand = controlData.getControlCommand(domain.func_name);
                    USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, controlCommand.control_on, controlCommand.control_off, "01");
                    return;
                } else if (domain.func_name.equals(mContext.getString(R.string.layered_control))) {
                    TemperatureControlDialog temperatureControlDialog = new TemperatureControlDialog(mContext, usdkDevice, uiHandler, domain);
                    temperatureControlDialog.show();
                    return;
                }
            }
            if ("200861051c408504012800618005294400000000000061800721000000000040".equals(deviceBean.getTypeId())){
                // On this model the "日常" mode cannot be switched off by tapping it while it is ON;
                // the user gets a toast instead.
                if (domain.func_name.equals("日常")&&"ON".equals(domain.func_param_value)){
                    ToastUtils.show(mContext,"该模式不能直接关闭”",Toast.LENGTH_SHORT);
                    return;
                }
            }
            if ("201c120024000810012100618006440000000000000061800525480000000040".equals(deviceBean.getTypeId())) {
                // The "key_420" flag is saved elsewhere and defaults to false. When true, "珍品" is
                // refused with a toast.
                boolean flag = (boolean) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "key_420", false);
                if (domain.func_name.equals("珍品") && flag) {
                    ToastUtils.show(mContext, "变温室温度<0度，不可调节“珍品”", Toast.LENGTH_SHORT);
                    return;
                }
            }
            // On this model, "智能" and "速冷" need the "冷藏" tile on. Its current value is found in
            // the selected function list, and OFF blocks the tap.
            if ("200861051c408504012400618003475400000000000061800312520000000040".equals(deviceBean.getTypeId())) {
                List<FridgeFunctionDomain> listAllFun = new ArrayList<>();
                FunctionListUtil functionListUtil = FunctionListUtil.getInstance(mContext, fridgeDomain);
                listAllFun = functionListUtil.getSelectFuncList();
                for (int j = 0; j < listAllFun.size(); j++) {
                    FridgeFunctionDomain column = listAllFun.get(j);
                    if (column.func_name.equals("冷藏")) {
                        String power = column.func_param_value;
                        Log.v("devlog", "value=" + power);
                        if (power.equals("OFF") && (domain.func_name.equals("智能")
                                || domain.func_name.equals("速冷"))) {
                            ShowToast.showToast("冷藏处于关闭状态，请先打开冷藏！", mContext);
                            return;
                        }
                    }
                }
            }
            LogUtil.d(TAG, "mControlData：" + controlData);
            // Generic path for every tile not handled above: the function name is looked up in the
            // model's command table. A missing entry shows "指令异常！" and sends nothing.
            ControlCommand controlCommand = controlData.getControlCommand(domain.func_name);
            LogUtil.e(TAG, "domain.func_name= " + domain.func_name +
                    " , control_on= " + (controlCommand == null ? null : controlCommand.control_on)
                    + " , control_off= " + (controlCommand == null ? null : controlCommand.control_off));
            if (controlCommand == null) {
                ShowToast.showToast("指令异常！", mContext);
                return;
            }

            // func_param_value holds the current state, so any value but "OFF" (null included)
            // means the function is on and this tap turns it off. For example, "ON" gives flag
            // true and uses turnOff(), while "OFF" gives flag false and uses turnOn().
            final boolean flag;
            if (!"OFF".equals(domain.func_param_value)) {
                flag = true;//功能开
            } else {
                flag = false; //功能关
            }
            if (flag) {
                // relationFunction3 checks dependencies on other functions using the layout's
                // switch states and the closed flags. A non-null map means a conflict, so a hint
                // dialog is shown and no command is sent.
                Map<String, String> relation = ControlManageActivityUtil.relationFunction3(domain, flag, mContext, fridgeFunctionLayout.switchStatusMap,
                        fridgeDomain.isMutativeClose, fridgeDomain.isColdClose, deviceBean.getTypeId());
                if (relation != null) {
                    Iterator<Map.Entry<String, String>> iterator = relation.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        // An entry valued "OFF" names a function that must be opened first; any
                        // other value names one that must be closed first.
                        if ("OFF".equals(entry.getValue())) {
                            AlertDialog singleButtonDialogWithText = DialogHelper.getSingleButtonDialogWithText(mContext,
                                    mContext.getString(R.string.Please_open_the) + " \"" + entry.getKey() + "\" ", null, mContext.getString(R.string.dialog_sure));
                            if (!(singleButtonDialogWithText instanceof AlertDialog)) {
                                singleButtonDialogWithText.show();
                            } else {
                                VdsAgent.showDialog(singleButtonDialogWithText);
                            }

                        } else {
                            AlertDialog singleButtonDialogWithText = DialogHelper.getSingleButtonDialogWithText(mContext,
                                    mContext.getString(R.string.Please_close) + " \"" + entry.getKey() + "\" ", null, mContext.getString(R.string.dialog_sure));
                            if (!(singleButtonDialogWithText instanceof AlertDialog)) {
                                singleButtonDialogWithText.show();
                            } else {
                                VdsAgent.showDialog(singleButtonDialogWithText);
                            }
                        }
                        // Only the first conflicting entry is reported per tap.
                        break;
                    }
                } else {
                    // Turning off the refrigerating chamber, the big refrigerating room or the
                    // variable room asks for confirmation. The name shown comes from showNameMap,
                    // falling back to func_name.
                    if (mContext.getString(R.string.refrigerating_chamber).equals(domain.func_name)
                            || mContext.getString(R.string.big_ref).equals(domain.func_name) || mContext.getString(R.string.variable_greenhouse).equals(domain.func_name)) {
                        String name = showNameMap.get(domain.func_name);
                        if (TextUtils.isEmpty(name)) {
                            name = domain.func_name;
                        }
                        final String message = mContext.getString(R.string.OK_to_close) + " " + "\"" + name + "\"" + " ?";
                        // The off command is computed before the dialog and captured by the
                        // listener, so "yes" sends it and "no" sends nothing.
                        final String command = controlCommand.turnOff();
                        AlertDialog controlDialogWithText = DialogHelper.getControlDialogWithText(mContext, message, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendCommand(deviceBean, usdkDevice, domain, command);
                            }
                        }, null, mContext.getString(R.string.yes), mContext.getString(R.string.no));
                        if (!(controlDialogWithText instanceof AlertDialog)) {
                            controlDialogWithText.show();
                        } else {
                            VdsAgent.showDialog(controlDialogWithText);
                        }
                    } else if (deviceBean.getTypeId().equalsIgnoreCase("200861051c408504012100618005254d00000000000061800530450000000040") && domain.func_name.equals("净化")) {
                        String powerOffState = (String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "BCD_450WDVMU1", "");
                        if (powerOffState.equals("ON") && !powerOffState.equals("")) {
                            ShowToast.showToast(mContext.getString(R.string.Please_close) + " \"强效净化\" ", mContext);
                        } else {
                            // Click statistics are recorded before the command is sent, on each
                            // path that sends directly.
                            FunctionClickUtil.umengClickAgent(true, mContext, domain.func_name);
                            FunctionClickUtil.ujClickAgent(mContext, domain.func_name);
                            sendCommand(deviceBean, usdkDevice, domain, controlCommand.turnOff());
                        }
                    } else {
                        FunctionClickUtil.umengClickAgent(true, mContext, domain.func_name);
                        FunctionClickUtil.ujClickAgent(mContext, domain.func_name);
                        sendCommand(deviceBean, usdkDevice, domain, controlCommand.turnOff());
                    }
                }
            } else {
                // Turning on runs the same dependency check with flag false; the conflict dialogs
                // match the ones above.
                Map<String, String> relation = ControlManageActivityUtil.relationFunction3(domain, flag, mContext, fridgeFunctionLayout.switchStatusMap,
                        fridgeDomain.isMutativeClose, fridgeDomain.isColdClose, deviceBean.getTypeId());
                if (relation != null) {
                    Iterator<Map.Entry<String, String>> iterator = relation.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        if ("OFF".equals(entry.getValue())) {
                            AlertDialog singleButtonDialogWithText = DialogHelper.getSingleButtonDialogWithText(mContext,
                                    mContext.getString(R.string.Please_open_the) + " \"" + entry.getKey() + "\" ", null, mContext.getString(R.string.dialog_sure));
                            if (!(singleButtonDialogWithText instanceof AlertDialog)) {
                                singleButtonDialogWithText.show();
                            } else {
                                VdsAgent.showDialog(singleButtonDialogWithText);
                            }

                        } else {
                            AlertDialog singleButtonDialogWithText = DialogHelper.getSingleButtonDialogWithText(mContext,
                                    mContext.getString(R.string.Please_close) + " \"" + entry.getKey() + "\" ", null, mContext.getString(R.string.dialog_sure));
                            if (!(singleButtonDialogWithText instanceof AlertDialog)) {
                                singleButtonDialogWithText.show();
                            } else {
                                VdsAgent.showDialog(singleButtonDialogWithText);
                            }
                        }
                        break;
                    }
                } else {
                    // For "净化" on this model, a saved "BCD_549WDVWU1" state of ON blocks the on
                    // command with the same hint.
                    if (deviceBean.getTypeId().equalsIgnoreCase("200861051c408504012896af1d8fed000000ea8296e7e1b2054049233fa70d40") && domain.func_name.equals("净化")) {
                        String powerOffState = (String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "BCD_549WDVWU1", "");
                        if (powerOffState.equals("ON")) {
                            ShowToast.showToast(mContext.getString(R.string.Please_close) + " \"强效净化\" ", mContext);
                        } else {
                            FunctionClickUtil.umengClickAgent(true, mContext, domain.func_name);
                            FunctionClickUtil.ujClickAgent(mContext, domain.func_name);
                            sendCommand(deviceBean, usdkDevice, domain, controlCommand.turnOn());
                        }

                    } else if (mContext.getString(R.string.big_ref).equals(domain.func_name)) {
                        String message = mContext.getString(R.string.Open_the_refrigerator_freezer_will_become_cold_room_determined_to_open);
                        final String command = controlCommand.turnOn();
                        AlertDialog controlDialogWithText = DialogHelper.getControlDialogWithText(mContext, message, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MobEventHelper.onEvent(mContext, "Fridge_Control_27");
                                sendCommand(deviceBean, usdkDevice, domain, command);
                            }
                        }, null, mContext.getString(R.string.yes), mContext.getString(R.string.no));
                        if (!(controlDialogWithText instanceof AlertDialog)) {
                            controlDialogWithText.show();
                        } else {
                            VdsAgent.showDialog(controlDialogWithText);
                        }
                    } else {
                        // Treasures on this model cannot be turned on while the saved "BCD_345"
                        // state is ON; the user is asked to close "急冷" first.
                        if (mContext.getString(R.string.treasures).equals(domain.func_name)
                                && "111c1200240008100103006180044600000000000000618002454d0000000000".equals(deviceBean.getTypeId())) {
                            String powerOffState = (String) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", "BCD_345", "");
                            if (powerOffState.equals("ON") && !powerOffState.equals("")) {
                                ShowToast.showToast(mContext.getString(R.string.Please_close) + " \"急冷\" ", mContext);
                                return;
                            }
                        }
                        // The on command is sent whatever isRoomViewEnable returns; false only
                        // adds an error log.
                        boolean roomViewEnable = fridgeFunctionLayout.isRoomViewEnable(true, domain, deviceBean.getTypeId());
                        if (roomViewEnable) {
                            FunctionClickUtil.umengClickAgent(true, mContext, domain.func_name);
                            FunctionClickUtil.ujClickAgent(mContext, domain.func_name);
                            sendCommand(deviceBean, usdkDevice, domain, controlCommand.turnOn());
                        } else {
                            Log.e(TAG, "isRoomViewEnable == false");
                            FunctionClickUtil.umengClickAgent(true, mContext, domain.func_name);
                            FunctionClickUtil.ujClickAgent(mContext, domain.func_name);
                            sendCommand(deviceBean, usdkDevice, domain, controlCommand.turnOn());
                        }
                    }
                }
            }
        }
    }

    /**
     * 说明是否可以发送指令
     *
     * @param device
     * @param usdkDevice
     * @return true不可以发送指令，false可以发送指令
     */
    private boolean checkStatus(DeviceBean device, uSDKDevice usdkDevice) {
        // Returns true to block sending. Network is checked first, and
        // FridgeUtils.isFridgeCanControl is asked only when the network is up, so at most one
        // toast appears.
        boolean flag = false;
        boolean networkOk = NetUtil.isNetworkOk(mContext);
        if (!networkOk) {
            Toast.makeText(mContext, mContext.getString(R.string.network_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT).show();
            flag = true;
        } else {
            boolean canControl = FridgeUtils.isFridgeCanControl(usdkDevice, device.getDeviceId());
            if (!canControl) {
                Toast.makeText(mContext, mContext.getString(R.string.refrigerator_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT).show();
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Static so it can be called without an instance. A null bean does nothing; otherwise three
     * analytics events are recorded, and then the cloud image fetch starts.
     */
    public static void startServerImage(Context mContext, DeviceBean bean, Handler uiHandler) {
        if (bean == null) {
            return;
        }
        LogUtil.d(TAG, "跳转内部摄像头");
        MobEventHelper.onEvent(mContext, "Fridge_Control_31");
        MobEventHelper.onEvent(mContext, MobEventStringUtils.FRIDGECAMEARA, new String[]{bean.getTypeId()});
        ClickEffectiveUtils.onEvent(mContext, "1007000031");
        getServerImage(mContext,uiHandler);
    }

    public static void startAlbumActivity(Context mContext, DeviceBean bean) {
        // A non-empty access token counts as logged in and opens the album with the device id as
        // "mac". Without it, the login screen opens instead.
        if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            MobEventHelper.onEvent(mContext, "Fridge_Control_32");
            Intent intent = new Intent();
            intent.putExtra("mac", bean.getDeviceId());
            intent.setClass(mContext, MainAlbumActivity.class);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, LoginMainActivity.class);
            mContext.startActivity(intent);
        }
    }

    public static void startMessageBoardActivity(Context mContext, DeviceBean deviceBean) {
        String token = UserLoginConstant.getAccessToken();
        // Same login gate as the album. An empty ArrayList goes in as the "list" extra; the cast
        // works because ArrayList is Serializable.
        if (!TextUtils.isEmpty(token)) {
            List<String> list = new ArrayList<>();
            MobEventHelper.onEvent(mContext, "Fridge_Control_10");
            Intent intent = new Intent();
            intent.putExtra("deviceMac", deviceBean.getDeviceId());
            intent.putExtra("list", (Serializable) list);
            intent.setClass(mContext, MainMessageBoard.class);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, LoginMainActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * 判断是否显示弹窗
     *
     * @param currentDevice
     * @return
     */
    boolean isShowDialog(uSDKDevice currentDevice, String spKey, String controlKey, String controlValue, String funcName) {
        // The saved flag at spKey defaults to false, so a device with nothing saved is never
        // blocked. Returns true when the dialog is shown, and callers then stop handling the tap.
        boolean powerOffState = (boolean) SPUtils.get(mContext.getApplicationContext(), "FridgeUtils", spKey, false);
        boolean isFreeze = true;
        // On the one model whose uplus id matches, "急冷" is exempt, so isFreeze false lets that tap
        // pass even when the saved flag is true.
        if (currentDevice.getUplusId().equalsIgnoreCase("2010f0c2107387200121006180059741000000000000618004674600000000c0") &&
                funcName.equalsIgnoreCase("急冷")) {
            isFreeze = false;
        }
        if (powerOffState && isFreeze) {
            AlertDialog dialog = DialogHelper.getControlDialogWithText(mContext, "请先开启 \"" + "冷藏" + "\" ?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming sends controlKey with controlValue; the tapped function itself is
                    // not sent, so the user taps again afterwards.
                    USDKDeviceHelper.getInstance().sendCommand(mContext, currentDevice, controlKey, controlValue, "01");
                }
            }, null, mContext.getString(R.string.yes), mContext.getString(R.string.no));
            if (!(dialog instanceof AlertDialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog(dialog);
            }
            return true;
        }
        return false;
    }

    /**
     * Builds MoreDialog from the downloaded images plus the shared imagetime list filled by
     * getServerImage, then closes the round progress dialog.
     */
    public static void showServerImage(Context mContext, List<ImageResult> list) {
        MoreDialog moreDialog = new MoreDialog(mContext, R.style.Dialog, list,getImagetime());
        if (!(moreDialog instanceof Dialog)) {
            moreDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) moreDialog);
        }
        DialogHelper.cancelRoundDialog();
    }
    /**
     * Static and synchronized on the class, so two fetches never set thread and task at the same
     * moment. The times list is cleared before the progress dialog appears.
     */
    private static synchronized void getServerImage(Context context, Handler handler) {
        imagetime.clear();
        Dialog dialog = DialogHelper.showRoundProcessDialog(context, "加载中", false);

        // The HTTP post runs on a new thread because Android does not allow network calls on the
        // main thread. The other work is parsing, list building and starting the download task.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String json = HttpHelper.jsonDataHttpPost2("http://uws.vendor.example/css/v1/fileListByMeta");//获取云端文件
                List<ImageResult> imageResultList = new ArrayList<>();
                // A failed request still posts an empty list to the handler, so the waiting UI
                // gets a reply.
                if (json == null) {
                    ServerImageDownloadTask.sendMessage(handler, imageResultList);
                    return;
                }

                ImageDownloadBean imageDownloadBean;
                // Malformed JSON leaves the bean null, which falls into the empty-list branch
                // below.
                try {
                    imageDownloadBean = new Gson().fromJson(json, ImageDownloadBean.class);
                } catch (JsonParseException e) {
                    imageDownloadBean = null;
                }
                // Every level of the response is null-checked; a missing file list, missing infos
                // or zero entries all end in the empty-list message.
                if (imageDownloadBean != null&&imageDownloadBean.getFileList() != null &&imageDownloadBean.getFileList().getInfos()!=null&& imageDownloadBean.getFileList().getInfos().size() > 0) {

                    List<ImageDownloadBean.FileListBean.InfosBean> infos = imageDownloadBean.getFileList().getInfos();

                    List<String> imageIdlist = new ArrayList<>();


                    // Cleared again right before filling, so the list holds only this response's
                    // times.
                    imagetime.clear();


                    // Ids and creation times are added in the same loop, so index i in both lists
                    // refers to the same file; the id is turned into a string by concatenation.
                    for (int i = 0; i< infos.size(); i++) {
                        imageIdlist.add(infos.get(i).getFileId() + "");
                        imagetime.add(infos.get(i).getCreateTime());

                    }
                    String[] fileIdList = imageIdlist.toArray(new String[imageIdlist.size()]);
                    // The task is stored in the static field before execute, so destroy can cancel
                    // it while it runs.
                    task = new ServerImageDownloadTask(context, handler);
                    task.execute(fileIdList);
                } else {
                    ServerImageDownloadTask.sendMessage(handler, new ArrayList<>());

                }

            }
        });
        thread.start();
        // Dismissing the loading dialog calls destroy, which stops the latest fetch thread and any
        // running download task.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {//dialog消失时,关闭线程
                Log.e(TAG, "onDismiss: getServerImage");
                destroy();
            }
        });
    }

    /**
     * Returns the static list itself, so callers see later clears and refills.
     */
    public static List<String> getImagetime() {
        return imagetime;
    }
    private void sendCommand(DeviceBean device, uSDKDevice usdkDevice, FridgeFunctionDomain domain, String command) {
        // Models using the new command format send the attribute name from the command table plus
        // the value. Others send the command string as both name and value, e.g. sendCommand(ctx,
        // dev, cmd, cmd, "01").
        if (Common.isNewCommand(device.getTypeId())) {
            String commandName = FridgeControlDataAdapter.getInstance(mContext, device.getTypeId()).getColdCommandName(domain.func_name);
            Log.e(TAG, "sendCommand: commandName="+commandName);
            USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, commandName, command, "01");
        } else {
            USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, command, command, "01");
        }
    }

    /**
     * interrupt only sets the thread's interrupt flag and does not force a blocking HTTP call to
     * end. The task is cancelled only while RUNNING, so a pending or finished task is left as it
     * is.
     */
    public static void destroy(){
        if (thread != null) {
            thread.interrupt();
        }
        if (task != null&&task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }
    }

}
