/*
 * Holds the lookup tables for a refrigerator model that uses the same "20101m"/"20101n"/"20101v"
 * temperature codes and has two switches: "珍品" (codes "20101c"/"20101d") and "净化" (codes
 * "20101e"/"20101f"). Each init override runs the base version first and then adds this model's
 * entries to the inherited maps. The variable-temperature zone is set by mode rather than by
 * degrees. Its outgoing table maps a mode label to a code, and getFridgeAttrValue maps a reported
 * code back to the label. One shared instance comes from getInstance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.domain.control.ControlCommand;

/**
 * 冰箱的控制数据 BCD_461W
 */
public class FridgeControlDataForBCD461W extends FridgeCommonControlData {


    private String TAG = FridgeControlDataForBCD461W.class.getSimpleName();

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FridgeControlDataForBCD461W mInstance = null;

    protected FridgeControlDataForBCD461W(Context context) {
        super(context);
    }

    /**
     * Only the first call constructs. Any later context argument is not used, so the first one
     * stays.
     */
    public static FridgeControlDataForBCD461W getInstance(Context context, String deviceType) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD461W(context);
        }
        return mInstance;
    }

    /**
     * 初始化常用指令
     */
    @Override
    protected void initCommandMap() {
        super.initCommandMap();
        // 冷藏
        fridge_command_map.put("20101m", fridge_cold_command);
        // 冷冻
        fridge_command_map.put("20101n", fridge_freeze_command);
        // 变温
        fridge_command_map.put("20101v", fridge_mutative_command);
    }

    /**
     * 初始化指令
     */
    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        device_attrNames.put("20101m", "冷藏");
        device_attrNames.put("20101n", "冷冻");
        device_attrNames.put("20101v", "变温");
        // Each switch has two codes that share one display label.
        device_attrNames.put("20101c", "珍品");
        device_attrNames.put("20101d", "珍品");
        device_attrNames.put("20101e", "净化");
        device_attrNames.put("20101f", "净化");
    }

    /**
     * 初始化冷藏指令名
     */
    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
        fridge_cold_command_name.put("冷藏", "20101m");
        fridge_cold_command_name.put("冷冻", "20101n");
        fridge_cold_command_name.put("变温", "20101v");
    }

    /**
     * 初始化变温间隔
     */
    @Override
    protected void initMutativeattrArgs() {
        // Empty beyond the base call. The mode labels for the variable zone are added in
        // initFridgeattrArgs.
        super.initMutativeattrArgs();
    }

    /**
     * 初始化冷藏和冷冻间隔
     */
    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();
        // Freezer codes 0 to 8 decode as degrees = code - 24, so "0" gives "-24". The refrigerator
        // codes below equal their degree value.
        fridge_freeze_attrArgs.put("0", "-24");
        fridge_freeze_attrArgs.put("1", "-23");
        fridge_freeze_attrArgs.put("2", "-22");
        fridge_freeze_attrArgs.put("3", "-21");
        fridge_freeze_attrArgs.put("4", "-20");
        fridge_freeze_attrArgs.put("5", "-19");
        fridge_freeze_attrArgs.put("6", "-18");
        fridge_freeze_attrArgs.put("7", "-17");
        fridge_freeze_attrArgs.put("8", "-16");

        fridge_cold__attrArgs.put("2", "2");
        fridge_cold__attrArgs.put("3", "3");
        fridge_cold__attrArgs.put("4", "4");
        fridge_cold__attrArgs.put("5", "5");
        fridge_cold__attrArgs.put("6", "6");
        fridge_cold__attrArgs.put("7", "7");
        fridge_cold__attrArgs.put("8", "8");

        // The variable zone reports a mode, not a temperature. Code "3", "2" or "1" decodes to a
        // label string, which getFridgeAttrValue returns unchanged.
        fridge_mutative_attrArgs.put("3", "冷藏");
        fridge_mutative_attrArgs.put("2", "0°");
        fridge_mutative_attrArgs.put("1", "软冷冻");

        // ON/OFF keyed by switch code, matching the code pairs passed to ControlCommand in
        // initControl.
        fridge_attrArgs.put("20101c", "ON");
        fridge_attrArgs.put("20101d", "OFF");
        fridge_attrArgs.put("20101e", "ON");
        fridge_attrArgs.put("20101f", "OFF");
    }

    /**
     * 根据名称和key得到具体的值
     */
    @Override
    public String getFridgeAttrValue(String attName, String key) {
        LogUtil.d(TAG, "attNmae:" + attName + "--key:" + key);
        // Decodes only the three zone codes here. Any other attribute, the switch codes included,
        // is passed to the base class.
        if ("20101m".equals(attName)) {
            return fridge_cold__attrArgs.get(key);
        } else if ("20101n".equals(attName)) {
            return fridge_freeze_attrArgs.get(key);
        } else if ("20101v".equals(attName)) {
            return fridge_mutative_attrArgs.get(key);
        }
        return super.getFridgeAttrValue(attName, key);
    }

    /**
     * 初始化冷藏
     */
    @Override
    protected void initColdCommand() {
        super.initColdCommand();
        fridge_cold_command.put("2", "2");
        fridge_cold_command.put("3", "3");
        fridge_cold_command.put("4", "4");
        fridge_cold_command.put("5", "5");
        fridge_cold_command.put("6", "6");
        fridge_cold_command.put("7", "7");
        fridge_cold_command.put("8", "8");
    }

    /**
     * 冷冻
     */
    @Override
    protected void initFreezeCommand() {
        super.initFreezeCommand();
        fridge_freeze_command.put("-24", "0");
        fridge_freeze_command.put("-23", "1");
        fridge_freeze_command.put("-22", "2");
        fridge_freeze_command.put("-21", "3");
        fridge_freeze_command.put("-20", "4");
        fridge_freeze_command.put("-19", "5");
        fridge_freeze_command.put("-18", "6");
        fridge_freeze_command.put("-17", "7");
        fridge_freeze_command.put("-16", "8");
    }

    /**
     * 变温
     */
    @Override
    protected void initMutativeCommand() {
        super.initMutativeCommand();
        // Inverse of the mode entries in initFridgeattrArgs, so the label "0°" sends code "2".
        fridge_mutative_command.put("冷藏", "3");
        fridge_mutative_command.put("0°", "2");
        fridge_mutative_command.put("软冷冻", "1");
    }

    /**
     * 初始化控制指令。
     */
    @Override
    protected void initControl() {
        super.initControl();
        // Codes are given in the same order as their ON and OFF entries in fridge_attrArgs.
        fridge_control_command.put("珍品", new ControlCommand(
                "20101c", "20101d"));
        fridge_control_command.put("净化", new ControlCommand(
                "20101e", "20101f"));
    }

}
