/*
 * Turns uSDK attribute reports from appliances into status labels, stored preference values and
 * bus events, and answers the guard checks that screens run before sending commands. For the
 * blender device (PoBiJi), updatePoBiJiDeviceAttrs makes several passes over one attribute map.
 * Each pass matches attributes against the device's JSON description and writes results under
 * SP_POBIJI, or per typeId, through GlobalSPUtil, posting events through EventHelper. The static
 * isXxx and getXxxStatus methods read those same keys back, so they only show what the last update
 * wrote and what clearPobijiInfo has not removed. The remaining helpers copy freezer attributes
 * onto cabin and switch beans, check whether a device is online, and keep fridge records as Gson
 * JSON in SPUtils.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.module.device.CommonAlarm;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFridge;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;
import com.galdarix.uhome.appliance.newVersion.module.device.HttpAsynTask;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.domain.device.DeviceType;
import com.galdarix.uhome.tx.util.SPUtils;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Eagerly created singleton. Its only instance state is attr_maps, which is filled once in the
 * constructor, so every call made through getInstance() shares that table.
 */
public class DeviceUtil {
    /**
     * Used only as the log tag in getProgressStatus.
     */
    protected static String TAG = DeviceUtil.class.getSimpleName();

    /**
     * Maps a raw mode attribute value, "1" to "9", to the special-mode label that
     * setSpecialModeStatus(Context, String) stores. Any value outside this table gives null, and
     * then nothing is stored.
     */
    private HashMap<String, String> attr_maps = new HashMap<>();

    /**
     * Preference file that holds the four blender state keys MODE_SPECIAL, PROGRESS_SPECIAL,
     * DIY_SPECIAL and ORDER_SPECIAL.
     */
    public static final String SP_POBIJI = "sp_pobiji";

    /**
     * SP_FRIDGE holds one JSON record per lower-cased fridge id. SP_FRIDGE_LIST serves as both the
     * file name and the key for the whole fridge list.
     */
    public static final String SP_FRIDGE = "sp_fridge";
    public static final String SP_FRIDGE_LIST = "sp_fridge_list";

    public static final String MODE_SPECIAL = "mode_special";
    /**
     * Equals the label that attr_maps gives to "3". getModeSpecialStatus compares the stored label
     * against it to decide whether to return a message.
     */
    public static final String MODE_LOCK = "童锁"; // , 请解锁
    public static final String PROGRESS = "progress";
    public static final String PROGRESS_SPECIAL = "progress_special";
    public static final String DIY_SPECIAL = "diy_special";
    public static final String ORDER_SPECIAL = "order_special";

    public static final String AUTO_CHECK_DIALOG_SHOW = "auto_check_dialog_show";

    /**
     * Built at class load, so initMap has already filled the table before getInstance can return.
     */
    private static final DeviceUtil ourInstance = new DeviceUtil();

    public static DeviceUtil getInstance() {
        return ourInstance;
    }

    private DeviceUtil() {
        initMap();
    }

    /**
     * "4" and "9" map to the same label, so either value stores the same MODE_SPECIAL text.
     */
    private void initMap() {
        attr_maps.put("1", "休眠");
        attr_maps.put("2", "待机");
        attr_maps.put("3", "童锁");
        attr_maps.put("4", "点动");
        attr_maps.put("5", "保护");
        attr_maps.put("6", "手工");
        attr_maps.put("7", "便携手工");
        attr_maps.put("8", "云食谱");
        attr_maps.put("9", "点动");
    }

    /**
     * Returns a standby or working label taken from the first attribute named mode in the map's
     * iteration order. For the three listed device ids, the values 1, 2 and 5 mean standby; for
     * every other device, 8 and 9 do. For example, mode "2" gives standby on a listed id but
     * working on an unlisted one. Null input, or a map with no mode attribute, also gives standby.
     */
    public String updatePoBiJiDeviceState(HashMap<String, uSDKDeviceAttribute> map, uSDKDevice usdkDevice) {

        if (map == null || usdkDevice == null) {
            return "待机中";
        }
        for (Map.Entry<String,uSDKDeviceAttribute> entry:map.entrySet()){
            uSDKDeviceAttribute value = entry.getValue();
              if (value.getName().equals("mode")) {
                  if ("2010338b2020c0342809744bdb436a000000e260f4651650cc2fbd1f7b625cc0".equals(usdkDevice.getUplusId()) || "202042c63c50c5382805d03c857d59144359c1a1171b098dfa9023ebc6fe9dc0".equals(usdkDevice.getUplusId()) || "202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0".equals(usdkDevice.getUplusId())) {
                      if (value.getValue().equals("1") || value.getValue().equals("2") || value.getValue().equals("5")) {
                          return "待机中";
                      } else {
                          return "制作中";
                      }
                  } else {
                      if (value.getValue().equals("8") || value.getValue().equals("9")) {
                          return "待机中";
                      } else {
                          return "制作中";
                      }
                  }
              }
          }
        return "待机中";
    }

    /**
     * Checks the attribute named 209004. The values 309001, 309002 and 309003 give the working
     * label; any other value, or no such attribute, gives standby.
     */
    public String updateSmokerDeviceState(HashMap<String, uSDKDeviceAttribute> map, uSDKDevice usdkDevice) {

        if (map == null || usdkDevice == null) {
            return "待机中";
        }

        for (Map.Entry<String, uSDKDeviceAttribute> entry : map.entrySet()) {
            uSDKDeviceAttribute value = entry.getValue();
            if (value.getName().equals("209004")) {
                if (value.getValue().equals("309001") || value.getValue().equals("309002") || value.getValue().equals("309003")){
                    return "工作中";
                } else {
                    return "待机中";
                }
            }
        }
        return "待机中";
    }


    /**
     * Applies one batch of blender attributes in a fixed order of passes: progress, special modes,
     * menu order, custom menu, then normal models. Progress comes first because an accepted
     * progress value returns from the whole method, so the later passes never run for that batch.
     * A null description or an empty map leaves everything unchanged.
     */
    public void updatePoBiJiDeviceAttrs(Context mContext, final DevicePoBiJi devicePoBiJi, HashMap<String, uSDKDeviceAttribute> map, DeviceBean mDevice) {

        if (devicePoBiJi != null && map != null && !map.isEmpty()) {

            List<DevicePoBiJi.ModelsBean> models = devicePoBiJi.getModels();

            DevicePoBiJi.ProgressBean progress = devicePoBiJi.getProgress();

            for (Map.Entry<String, uSDKDeviceAttribute> entry : map.entrySet()) {
                uSDKDeviceAttribute value = entry.getValue();


                // Progress is matched by attribute name. For the one listed type id it is never
                // stored or posted here, so that device's batches always reach the later passes.
                if (progress.getInstructionKey().equals(value.getAttrName())) {
                    /**
                     * 进度
                     */
                    if (!devicePoBiJi.getTypeId().equals("202042c63c50c5382805d03c857d59144359c1a1171b098dfa9023ebc6fe9dc0")) {

                        // setProgressStatus stores the value and returns true only when it is
                        // non-empty and is neither "0" nor "100". So "45" posts
                        // DEVICE_POBIJI_PROGRESS and ends the update, while "100" falls through to
                        // the other passes.
                        if (getInstance().setProgressStatus(mContext, value.getAttrValue())) {
                            EventHelper.getInstance().sendEventObject(value.getAttrValue(), BaseEvent.DEVICE_POBIJI_PROGRESS);
                            return;
                        }
                    }
                }
            }

            // Every attribute goes to the special-mode handler. If the description has a
            // SpecialMode list, both key and value are matched. Otherwise the raw value alone is
            // looked up in attr_maps, whatever the attribute's name.
            for (Map.Entry<String, uSDKDeviceAttribute> entry : map.entrySet()) {
                uSDKDeviceAttribute attributePoBiJi = entry.getValue();
                List<DevicePoBiJi.SpecialModeBean> specialModeBeanList = devicePoBiJi.getSpecialMode();
                if (devicePoBiJi.getSpecialMode() != null) {
                    getInstance().setSpecialModeStatus(mContext, attributePoBiJi.getAttrName(), attributePoBiJi.getAttrValue(), specialModeBeanList);
                } else {
                    getInstance().setSpecialModeStatus(mContext, attributePoBiJi.getAttrValue());

                }

            }

            /**
             * 预约,DIY
             */
            for (Map.Entry<String, uSDKDeviceAttribute> entry : map.entrySet()) {
                uSDKDeviceAttribute attributePoBiJi = entry.getValue();
                DevicePoBiJi.MenuOrderBean menuOrderBean = devicePoBiJi.getMenuOrder();
                // Menu-order handling is skipped for this one listed type id, as well as for
                // descriptions that have no menu order.
                if (menuOrderBean != null && !devicePoBiJi.getTypeId().equals("202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0")) {
                    getInstance().setMenuOrderStatus(mContext, attributePoBiJi.getAttrName(), attributePoBiJi.getAttrValue(), menuOrderBean.getProcedureOrder());
                }
            }



            //自定义
            for (Map.Entry<String, uSDKDeviceAttribute> entry : map.entrySet()) {
                uSDKDeviceAttribute attributePoBiJi = entry.getValue();
                DevicePoBiJi.MenuBean menuBean = devicePoBiJi.getMenu();
                if (menuBean != null && menuBean.getProcedureXCook() != null) {
                    getInstance().setMenuStatus(mContext, attributePoBiJi.getAttrName(), attributePoBiJi.getAttrValue(), menuBean.getProcedureXCook());
                }
            }

            /**
             * 普通
             */

            String poBiJiAttrName;
            // Sets every model flag for this typeId to "false" before matching. Because the
            // matching loops return on the first hit, this call leaves at most one model flag at
            // "true".
            getInstance().setModeStatusOff(mContext, mDevice, models);
            // For the two listed type ids, models are matched on their show instruction; for all
            // others, on their control instruction. Either way, the first matching attribute in
            // map iteration order wins.
            if (devicePoBiJi.getTypeId().equals("202042c63c50c5382805d03c857d59144359c1a1171b098dfa9023ebc6fe9dc0") || devicePoBiJi.getTypeId().equals("202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0")) {

                for (Map.Entry<String,uSDKDeviceAttribute> entry:map.entrySet()){
                    uSDKDeviceAttribute value = entry.getValue();
                     poBiJiAttrName = getInstance().getPoBiJiCasteAttrName(models, value.getAttrName(), value.getAttrValue());
                    if (poBiJiAttrName != null) {
                        // The flag is stored in the file named by the DeviceBean's typeId, with
                        // the model name as the key, and is read back as the text "true" or
                        // "false".
                        GlobalSPUtil.put(mContext, mDevice.getTypeId(), poBiJiAttrName, "true");
                        return;
                    }
                }

            } else {

                for (Map.Entry<String,uSDKDeviceAttribute> entry:map.entrySet()){
                    uSDKDeviceAttribute value = entry.getValue();
                     poBiJiAttrName = getInstance().getPoBiJiAttrName(models, value.getAttrName(), value.getAttrValue());
                    if (poBiJiAttrName != null) {
                        GlobalSPUtil.put(mContext, mDevice.getTypeId(), poBiJiAttrName, "true");
                        return;
                    }
                }
            }

        }
    }


    /**
     * 柜子温度及开关冲突状态设置
     */
    public void updateDeviceCabins(DeviceFreezer data, HashMap<String, uSDKDeviceAttribute> map) {
        // Mutates the beans in place. First it copies temperatures onto cabins. Then it copies
        // switch values onto switches and derives each cabin's conflict entries: a conflict entry
        // whose name equals a switch's name gets "1" when that switch's value is "true", and "0"
        // otherwise, including when the value is null.
        if (data != null) {

            // An attribute named by a cabin's read id becomes its current temperature; one named
            // by its set id becomes its setting temperature. One attribute can update several
            // cabins.
            for (Map.Entry<String, uSDKDeviceAttribute> entry : map.entrySet()) {
                uSDKDeviceAttribute value = entry.getValue();
                for (DeviceFreezer.CabinsBean cabinsBean : data.getCabins()) {
                    if (cabinsBean.getRedCommID().equals(value.getAttrName())) {
                        cabinsBean.setCurrentTep(value.getAttrValue());
                    }
                    if (cabinsBean.getSetCommID().equals(value.getAttrName())) {
                        cabinsBean.setSettingTep(value.getAttrValue());
                    }
                }
            }

            for (Map.Entry<String, uSDKDeviceAttribute> entry : map.entrySet()) {
                uSDKDeviceAttribute value = entry.getValue();
                // Conflict states are recomputed for every switch on every attribute entry. After
                // the last entry, each state therefore reflects the switch's latest value. An
                // empty map leaves all conflict states as they were.
                for (DeviceFreezer.SwitchesBean switchesBean : data.getSwitches()) {
                    if (switchesBean.getSetCommID().equals(value.getAttrName())) {
                        switchesBean.setInstructionValue(value.getAttrValue());
                    }
                    for (DeviceFreezer.CabinsBean cabinsBean : data.getCabins()) {
                        for (DeviceFreezer.CabinsBean.ConflictSwitchesBean conflictSwitchesBean : cabinsBean.getConflictSwitches()) {
                            String instructionValue = switchesBean.getInstructionValue();
                            if (switchesBean.getName().equals(conflictSwitchesBean.getName())) {
                                if ("true".equals(instructionValue)) {
                                    conflictSwitchesBean.setConflictState("1");
                                } else {
                                    conflictSwitchesBean.setConflictState("0");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the mode name of the first model, in list order, whose control instruction key and
     * value both equal the attribute. Returns null when none match, and the caller then moves on
     * to the next attribute.
     */
    public String getPoBiJiAttrName(List<DevicePoBiJi.ModelsBean> modelList, String attrName, String attrValue) {
            /**
             * 普通条目
             */
            for (DevicePoBiJi.ModelsBean item : modelList) {
                DevicePoBiJi.ModelsBean.ControlInstructionBean controlInstruction = item.getControlInstruction();
                if (controlInstruction.getInstructionKey().equals(attrName) && controlInstruction.getInstructionValue().equals(attrValue)) {
                    return item.getModeName();
                }
            }
            return null;
    }

    /**
     * Same lookup as getPoBiJiAttrName, but compares against each model's show instruction instead
     * of its control instruction.
     */
    public String getPoBiJiCasteAttrName(List<DevicePoBiJi.ModelsBean> modelList, String attrName, String attrValue) {
            /**
             * 普通条目
             */
            for (DevicePoBiJi.ModelsBean item : modelList) {
                DevicePoBiJi.ModelsBean.ControlInstructionBean controlInstruction = item.getShowInstruction();
                if (controlInstruction.getInstructionKey().equals(attrName) && controlInstruction.getInstructionValue().equals(attrValue)) {
                    return item.getModeName();
                }
            }
        return null;
    }


    /**
     * 按属性值查找特殊模式
     * @param attrValue
     * @return
     */

    public boolean setSpecialModeStatus(Context context, String attrValue) {
        // Looks the value up in attr_maps. For example, "3" gives the lock label, which clearMode
        // stores while dropping the stored progress. An unknown value gives null and returns false
        // without touching preferences.
        final String modeString = attr_maps.get(attrValue);
        return clearMode(context , modeString);
    }


    /**
     * Each special-mode entry is checked on its own, so one attribute can trigger several actions.
     * A key and value match stores that entry's name through clearMode. The write entry named 停止
     * then also wipes all four keys and posts DEVICE_POBIJI_STOP; since this runs after clearMode
     * in the same iteration, MODE_SPECIAL ends up removed. The read entries named 预约 and 进度 match
     * on key only and store the raw value as ORDER_SPECIAL and DIY_SPECIAL, and 进度 skips "0".
     */
    public void setSpecialModeStatus(Context mContext, String attrName, String attrValue, List<DevicePoBiJi.SpecialModeBean> specialModeBeanList) {

        /**
         * 特殊模式
         */
        for (DevicePoBiJi.SpecialModeBean item : specialModeBeanList) {
            if (item.getInstructionKey().equals(attrName) && item.getInstructionValue().equals(attrValue)) {
                clearMode(mContext , item.getModeName());
            }

            /**
             * 停止恢复
             */
            if (item.getIOType().equals("write") && item.getModeName().equals("停止") && item.getInstructionKey().equals(attrName) && item.getInstructionValue().equals(attrValue)) {
                    /*恢复默认*/
                clearPobijiInfo(mContext);
                EventHelper.getInstance().sendEvent(BaseEvent.DEVICE_POBIJI_STOP);
            }

            if (item.getIOType().equals("read") && item.getModeName().equals("预约") && item.getInstructionKey().equals(attrName)) {
                GlobalSPUtil.put(mContext, SP_POBIJI, ORDER_SPECIAL, attrValue);
            }

            if (item.getIOType().equals("read") && item.getModeName().equals("进度") && item.getInstructionKey().equals(attrName) && !"0".equals(attrValue)) {
                GlobalSPUtil.put(mContext, SP_POBIJI, DIY_SPECIAL, attrValue);
            }
        }
    }

    /**
     * 预约时间
     *
     * 自定义,
     */

    private void setMenuOrderStatus(Context mContext, String attrName, String attrValue, List<DevicePoBiJi.MenuBean.ProcedureXCookBean.StepBean> stepBeanList) {
        // For steps whose description holds "模式", both attrValue and the step's max are parsed as
        // ints once the key matches. A value for a matching key must therefore be numeric.
        if (stepBeanList != null && !stepBeanList.isEmpty() && !TextUtils.isEmpty(attrValue)) {

            // Steps are sorted by their description text, checked in the order 模式, 分钟, 小时, so a
            // description that contains 模式 never reaches the time branches. Example: with max "3",
            // the value "5" posts ORDER_STOP and removes ORDER_SPECIAL, while "2" posts ORDER_MODE
            // carrying "2".
            for (DevicePoBiJi.MenuBean.ProcedureXCookBean.StepBean item : stepBeanList) {

                String description = item.getDescription();
                String instructionKey = item.getInstructionKey();

                if (description.contains("模式")) {

                    if (instructionKey.equals(attrName)) {
                        int modelNumber = Integer.parseInt(attrValue);

                        int maxNumber = Integer.parseInt(item.getMax());

                        if (modelNumber > maxNumber) {
                            EventHelper.getInstance().sendEvent(BaseEvent.DEVICE_POBIJI_ORDER_STOP);
                            GlobalSPUtil.remove(mContext, SP_POBIJI, ORDER_SPECIAL);
                        } else {
                            EventHelper.getInstance().sendEventObject(attrValue, BaseEvent.DEVICE_POBIJI_ORDER_MODE);
                        }
                    }
                } else if (description.contains("分钟")) {
                    if (instructionKey.equals(attrName)) {
                        EventHelper.getInstance().sendEventObject(attrValue, BaseEvent.DEVICE_POBIJI_ORDER_MIN);
                    }
                } else if (description.contains("小时")) {
                    if (instructionKey.equals(attrName)) {
                        EventHelper.getInstance().sendEventObject(attrValue, BaseEvent.DEVICE_POBIJI_ORDER_HOUR);
                    }
                }
            }
        }
    }


    /**
     * 自定义
     *
     * @param attrName
     * @param attrValue
     * @param procedureXCookBeanList
     */
    private void setMenuStatus(Context mContext, String attrName, String attrValue, List<DevicePoBiJi.MenuBean.ProcedureXCookBean> procedureXCookBeanList) {
        // Only the first procedure in the list is used. Its speed-or-temperature, seconds and
        // minutes steps are each compared with the attribute name, and the raw value is posted as
        // the matching DIY event. One attribute can match more than one step.
        if (procedureXCookBeanList != null && !procedureXCookBeanList.isEmpty()) {

            DevicePoBiJi.MenuBean.ProcedureXCookBean procedureXCookBean = procedureXCookBeanList.get(0);

            DevicePoBiJi.MenuBean.ProcedureXCookBean.StepBean timeSecond = procedureXCookBean.getTimeSecond();
            DevicePoBiJi.MenuBean.ProcedureXCookBean.StepBean timeMin = procedureXCookBean.getTimeMin();

            if (procedureXCookBean.getSpeedOrTep().getInstructionKey().equals(attrName)) {
                EventHelper.getInstance().sendEventObject(attrValue, BaseEvent.DEVICE_POBIJI_DIY_SPEEDORTEP);
            }

            if (timeSecond.getInstructionKey().equals(attrName)) {
                EventHelper.getInstance().sendEventObject(attrValue, BaseEvent.DEVICE_POBIJI_DIY_SECOND);
            }

            if (timeMin.getInstructionKey().equals(attrName)) {
                EventHelper.getInstance().sendEventObject(attrValue, BaseEvent.DEVICE_POBIJI_DIY_MIN);
            }
        }
    }

    /**
     * Stores a non-empty label as MODE_SPECIAL and removes PROGRESS_SPECIAL, so getProgressStatus
     * stops reporting a running state; it then returns true. A null or empty label changes nothing
     * and returns false.
     */
    private boolean clearMode(Context mContext , String modeString) {
        if(!TextUtils.isEmpty(modeString)){
            GlobalSPUtil.put(mContext ,  SP_POBIJI, MODE_SPECIAL, modeString);
            GlobalSPUtil.remove(mContext ,  SP_POBIJI, PROGRESS_SPECIAL);
            return true;
        }
        return false;
    }

    /**
     * 停止
     */
    public Map<String, String> getInstructionStop(DevicePoBiJi devicePoBiJi) {
        // Builds a map holding one command, taken from the first write entry named 停止 or 待机 in
        // list order; the break stops it from adding more. If there is no such entry, it returns
        // an empty map.
        List<DevicePoBiJi.SpecialModeBean> specialModeList = devicePoBiJi.getSpecialMode();

        Map<String, String> instructionMap = new HashMap<>();
        for (DevicePoBiJi.SpecialModeBean item : specialModeList) {
            if ((item.getIOType().equals("write") && item.getModeName().equals("停止")) || (item.getIOType().equals("write") && item.getModeName().equals("待机"))) {
                instructionMap.put(item.getInstructionKey(), item.getInstructionValue());
                break;
            }
        }
        return instructionMap;
    }

    /**
     * Writes "false" under the device's typeId for each model name, so flags left over from an
     * earlier batch are reset before a new mode is marked.
     */
    public void setModeStatusOff(Context mContext, DeviceBean mDevice, List<DevicePoBiJi.ModelsBean> modelList) {
        for (DevicePoBiJi.ModelsBean item : modelList) {
            GlobalSPUtil.put(mContext, mDevice.getTypeId(), item.getModeName(), "false");
        }
    }

    /**
     * 保存破壁机进度
     * @return
     */
    public boolean setProgressStatus(Context context, String attrValue) {
        // An empty value, "0" or "100" is not stored and returns false. Any other value, for
        // example "45", is stored as PROGRESS_SPECIAL and returns true.
        if (!TextUtils.isEmpty(attrValue) && !"0".equals(attrValue) && !"100".equals(attrValue)) {
            GlobalSPUtil.put(context , SP_POBIJI, PROGRESS_SPECIAL, attrValue);
            return true;
        }
        return false;

    }


    /**
     * 特殊模式
     *
     * @param context
     * @return
     */

    public String getModeSpecialStatus(Context context) {
        // Returns a message only when the stored label equals MODE_LOCK, with the unlock hint
        // appended. Any other stored label, or no label, returns null.
        String modeSpecial = (String) GlobalSPUtil.get(context ,  SP_POBIJI, MODE_SPECIAL, "");
        if (!TextUtils.isEmpty(modeSpecial)) {
            String message = "破壁机处于" + modeSpecial + "状态";
            if (MODE_LOCK.equals(modeSpecial)) {
                return message + ",请解锁";
            }
        }
        return null;
    }

    /**
     * Same check as isPoBiJiOrderStatus2, plus a toast asking the user to cancel the booking when
     * one is active.
     */
    public static boolean isPoBiJiOrderStatus(Context context){
        if(isPoBiJiOrderStatus2(context)){
            ToastUtils.show(context, "请先取消预约!", Toast.LENGTH_SHORT);
            return true;
        }
        return false;
    }

    public static boolean isPoBiJiOrderStatus2(Context context) {
        // A booking counts as active when ORDER_SPECIAL holds anything other than empty or "0".
        String modeSpecial = (String) GlobalSPUtil.get(context, DeviceUtil.SP_POBIJI, ORDER_SPECIAL, "");
        if (!TextUtils.isEmpty(modeSpecial) && !"0".equals(modeSpecial)) {
            return true;
        }
        return false;
    }


    public static boolean isPoBiJiDIYStatus(Context context){
        // Returns false and shows a running toast when DIY_SPECIAL holds a value other than empty
        // or "0"; otherwise it returns true, so callers go ahead on true.
        String modeSpecial = (String) GlobalSPUtil.get(context, DeviceUtil.SP_POBIJI, DIY_SPECIAL, "");
        if (!TextUtils.isEmpty(modeSpecial) && !"0".equals(modeSpecial)) {
            ToastUtils.show(context, "设备正在运行中!", Toast.LENGTH_SHORT);
            return false;
        }
        return true;


    }


    /**
     * Any non-empty stored progress gives the fixed running message, and the raw value is logged.
     */
    public String getProgressStatus(Context context) {
        String specialPoBiJiAttrName = (String) GlobalSPUtil.get(context ,  SP_POBIJI, PROGRESS_SPECIAL, "");
        if (!TextUtils.isEmpty(specialPoBiJiAttrName)) {
            Log.e(TAG, "specialPoBiJiAttrName: " + specialPoBiJiAttrName);
            String message = "破壁机处于运行中";
            return message;
        }
        return null;
    }

    /**
     * Same test as getProgressStatus, but returns a boolean and shows no toast.
     */
    public static boolean isProgressStatus(Context context) {
        String specialPoBiJiAttrName = (String) GlobalSPUtil.get(context ,  SP_POBIJI, PROGRESS_SPECIAL, "");
        if (!TextUtils.isEmpty(specialPoBiJiAttrName)) {
            return true;
        }
        return false;
    }


    public boolean isLockSpecialMode(Context mContext) {

        // Progress is checked first. If it is set, its toast shows and the short-circuit skips the
        // mode check and its toast.
        if (isPoBiJiProgress(mContext) || isModeSpecial(mContext)) {
            return true;
        }
        return false;
    }

    /**
     * True only while the lock label is stored, because getModeSpecialStatus returns null for
     * every other label.
     */
    public static boolean isModeSpecialNoToast(Context mContext) {
        String modeStatus = getInstance().getModeSpecialStatus(mContext);
        return !TextUtils.isEmpty(modeStatus);
    }

    public static boolean isModeSpecial(Context mContext) {
        String specialModeStatus = getInstance().getModeSpecialStatus(mContext);
        boolean isModeSpecial = !TextUtils.isEmpty(specialModeStatus);
        if (isModeSpecial) {
            ToastUtils.show(mContext, specialModeStatus, Toast.LENGTH_SHORT);
        }
        return isModeSpecial;
    }

    public static boolean isPoBiJiProgress(Context mContext) {
        String progressStatus = getInstance().getProgressStatus(mContext);
        boolean isProgressSpecial = !TextUtils.isEmpty(progressStatus);
        if (isProgressSpecial) {
            ToastUtils.show(mContext, progressStatus, Toast.LENGTH_SHORT);
        }
        return isProgressSpecial;
    }

    /**
     * Removes all four blender keys, so every later isXxx and getXxxStatus check reports idle
     * until the next update writes them again.
     */
    public void clearPobijiInfo(Context context) {
        GlobalSPUtil.remove(context ,  SP_POBIJI, PROGRESS_SPECIAL);
        GlobalSPUtil.remove(context ,  SP_POBIJI, MODE_SPECIAL);
        GlobalSPUtil.remove(context ,  SP_POBIJI, ORDER_SPECIAL);
        GlobalSPUtil.remove(context ,  SP_POBIJI, DIY_SPECIAL);
    }

    /**
     * Matches only the exact lowercase texts; "TRUE" or null gives false.
     */
    public static boolean isBoolean(String attrValue){
        return "true".equals(attrValue)  || "false".equals(attrValue);
    }


    /**
     * Online means the status is either CONNECTED or READY; every other status counts as offline.
     */
    public static boolean isOnline(uSDKDevice device) {

        if (device.getStatus() == uSDKDeviceStatusConst.STATUS_CONNECTED ||
                device.getStatus() == uSDKDeviceStatusConst.STATUS_READY) {
            return true;
        }
        return false;
    }

    /**
     * Shows a not-connected toast when the device is offline, then returns false.
     */
    public static boolean isOnline(uSDKDevice device, Context context) {
        if (isOnline(device)) {
            return true;
        } else {
            ToastUtils.show(context, "设备未连接", Toast.LENGTH_SHORT);
        }
        return false;
    }

    /**
     * Hands the device XML to XmlHelper and returns its result; returns null when the XML is null
     * or empty.
     */
    public static String getDeviceBeanModel(Context context , DeviceBean deviceBean){

        String xml = deviceBean.getXml();
        if(!TextUtils.isEmpty(xml)){
            String typeId = XmlHelper.getInstance().handleXml(context,xml);
            return typeId;
        }
       return null;
    }


    /**
     * "1" gives smartLink and "2" gives softAP; any other input, null included, gives SmartAP.
     */
    public static String getBindWay(String bindWay) {
        if ("1".equals(bindWay)) {
            bindWay = "smartLink";
        } else if ("2".equals(bindWay)) {
            bindWay = "softAP";
        } else {
            bindWay = "SmartAP";
        }
        return bindWay;
    }

    /**
     * Returns null when the device has no type info.
     */
    public static String getDeviceTypeId(Device device) {
        String typeId = null;
        DeviceType typeInfo = device.getTypeInfo();
        if (typeInfo != null) {
            typeId = typeInfo.getTypeId();
        }
        return typeId;
    }

    /**
     * Request code 3101 gives smartLink; every other code gives scanl.
     */
    public static String getDeviceReSource(int requestCode){
        String source = null;
        if(requestCode == 3101){
            source = "smartLink";
        }else{
            source = "scanl";
        }
        return source;
    }




    /**
     * The key is the lower-cased fridge id, which getDeviceFridgeJSON also lower-cases, so lookups
     * ignore case.
     */
    public static void saveDeviceFridgeJSON(DeviceFridge record) {
        Gson gson = new Gson();
        String json = gson.toJson(record);
        SPUtils.put(HaierApp.getContext(), SP_FRIDGE, record.getFridgeID().toLowerCase(), json);
    }

    /**
     * The TypeToken gives Gson the list's element type, so the read side can rebuild
     * DeviceModelData objects.
     */
    public static void saveDeviceFridgeListJSON(List<DeviceModelData> record) {
        Type type = new TypeToken<ArrayList<DeviceModelData>>() {
        }.getType();
        Gson gson = new Gson();
        String json = gson.toJson(record, type);
        SPUtils.put(HaierApp.getContext(), SP_FRIDGE_LIST, SP_FRIDGE_LIST, json);
    }

    /**
     * Returns null when nothing is stored for the id.
     */
    public static DeviceFridge getDeviceFridgeJSON(String fridgeID) {
        String json = (String) SPUtils.get(HaierApp.getContext(), SP_FRIDGE, fridgeID.toLowerCase(), "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            DeviceFridge record = gson.fromJson(json, DeviceFridge.class);
            return record;
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when no list has been saved.
     */
    public static synchronized List<DeviceModelData> getDeviceFridgeListJSON() {

        String json = (String) SPUtils.get(HaierApp.getContext(), SP_FRIDGE_LIST, SP_FRIDGE_LIST, "");
        List<DeviceModelData> devices = null;
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<ArrayList<DeviceModelData>>() {
            }.getType();
            Gson gson = new Gson();
            devices = gson.fromJson(json, type);
        }
        return devices;
    }

    /**
     * Reads the local alarm.json through HttpAsynTask, parses it as a CommonAlarm, and returns
     * that object's alarm list.
     */
    public static List<DeviceFridge.AlarmsBean> getCommonFridgeAlarms(Context mContext){
        List<DeviceFridge.AlarmsBean> alarms = null;

        String localDeviceJsonData = HttpAsynTask.getInstance().getLocalDeviceJsonData(mContext, "alarm.json");
        Gson gson = new Gson();
        CommonAlarm commonAlarm = gson.fromJson(localDeviceJsonData, CommonAlarm.class);

        alarms = commonAlarm.getAlarms();
        return alarms;
    }

}
