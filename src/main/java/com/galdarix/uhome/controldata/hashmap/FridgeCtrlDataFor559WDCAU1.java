/*
 * Builds the conversion tables for the 559WDCAU1 variant on top of FridgeCommonControlData,
 * addressing attributes by short codes such as 20101m rather than named keys. Refrigerated and
 * frozen setpoints use fridge_cold_command and fridge_freeze_command with their *_attrArgs
 * inverses. The variable-temperature tables hold named presets and humidity levels instead of
 * numeric temperatures. initMutativeattrArgs and initColdCommandName do not call super, so those
 * two methods contribute none of the parent's entries. getInstance hands out one shared instance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.domain.control.ControlCommand;

/**
 * 559WDCAU1 control data
 */

public class FridgeCtrlDataFor559WDCAU1 extends FridgeCommonControlData {
    private static FridgeCtrlDataFor559WDCAU1 mInstance;

    /**
     * Builds the instance from the first caller's context only; the type argument is not read.
     */
    public static FridgeCtrlDataFor559WDCAU1 getInstance(Context context, String type) {
        if (null == mInstance) {
            mInstance = new FridgeCtrlDataFor559WDCAU1(context);
        }
        return mInstance;
    }

    protected FridgeCtrlDataFor559WDCAU1(Context context) {
        super(context);
    }

    @Override
    protected void initCommandMap() {
        super.initCommandMap();

        // Routes codes 20101m and 20101n, which fridge_cold_command_name assigns to 冷藏 and 冷冻, to
        // the refrigerated and frozen display-to-device tables.
        fridge_command_map.put("20101m", fridge_cold_command);
        fridge_command_map.put("20101n", fridge_freeze_command);
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();

        // Two codes share each of the labels 急冻 and 珍品, and initControl pairs those same two codes
        // per label in one ControlCommand.
        device_attrNames.put("201007", "急冻");
        device_attrNames.put("201017", "急冻");
        device_attrNames.put("20101c", "珍品");
        device_attrNames.put("20101d", "珍品");

        device_attrNames.put("20101o", "干区分储");
        device_attrNames.put("20101w", "湿区分储");
    }

    @Override
    protected void initFridgeattrArgs() {
        // These are the reverse tables. Frozen device values read back as display = device - 26
        // (device 3 reads as -23), and refrigerated values pass through unchanged.
        // Variable-temperature codes read back as preset names, and humidity codes 301001 to
        // 301003 read back as low, medium and high.
        super.initFridgeattrArgs();

        //冷冻 - * attr
        fridge_freeze_attrArgs.put("3", "-23");
        fridge_freeze_attrArgs.put("4", "-22");
        fridge_freeze_attrArgs.put("5", "-21");
        fridge_freeze_attrArgs.put("6", "-20");
        fridge_freeze_attrArgs.put("7", "-19");
        fridge_freeze_attrArgs.put("8", "-18");
        fridge_freeze_attrArgs.put("9", "-17");
        fridge_freeze_attrArgs.put("10", "-16");
        fridge_freeze_attrArgs.put("11", "-15");


        //冷藏 attrs
        fridge_cold__attrArgs.put("1", "1");
        fridge_cold__attrArgs.put("2", "2");
        fridge_cold__attrArgs.put("3", "3");
        fridge_cold__attrArgs.put("4", "4");
        fridge_cold__attrArgs.put("5", "5");
        fridge_cold__attrArgs.put("6", "6");
        fridge_cold__attrArgs.put("7", "7");
        fridge_cold__attrArgs.put("8", "8");
        fridge_cold__attrArgs.put("9", "9");

        //变温 attrs
        fridge_mutative_attrArgs.put("21", "0°保鲜");
        fridge_mutative_attrArgs.put("24", "母婴");
        fridge_mutative_attrArgs.put("25", "珍品");

        //干湿区 attrs
        fridge_moisture_attrArgs.put("301001", "低湿");
        fridge_moisture_attrArgs.put("301002", "中湿");
        fridge_moisture_attrArgs.put("301003", "高湿");
    }

    /**
     * 变温指令
     */
    @Override
    protected void initMutativeattrArgs() {
        //干湿区 command
        fridge_mutative_command.put("湿区分储", "20101w");
        // Preset and humidity names map to codes that fridge_mutative_attrArgs or device_attrNames
        // turn back into the same names; for example, 母婴 goes out as "24" and "24" reads back as
        // 母婴.
        fridge_mutative_command.put("低湿", "301001");
        fridge_mutative_command.put("中湿", "301002");
        fridge_mutative_command.put("高湿", "301003");
        fridge_mutative_command.put("干区分储", "20101o");

        //变温命令
        fridge_mutative_command.put("0°保鲜", "21");
        fridge_mutative_command.put("母婴", "24");
        fridge_mutative_command.put("珍品", "25");
    }


    @Override
    protected void initControl() {
        super.initControl();
        // For each label, the first code is the one listed first for it in device_attrNames, and
        // both codes map back to that label.
        fridge_control_command.put("急冻", new ControlCommand("201007", "201017"));
        fridge_control_command.put("珍品", new ControlCommand("20101c", "20101d"));
    }


    //---------------------------{ 559WDCAU1 复写父类方法
    @Override
    protected void initColdCommandName() {
        // Only these two labels are registered here because super is not called. The log text
        // names the parent even though this is the override.
        LogUtil.i("control", "parent initColdCommandName");
        fridge_cold_command_name.put("冷藏", "20101m");
        fridge_cold_command_name.put("冷冻", "20101n");
    }

    //冷藏值映射
    protected void initColdCommand() {
        super.initColdCommand();
        //冷藏
        fridge_cold_command.put("1", "1");
        // Refrigerated levels 1 to 9 are sent unchanged, matching the identity entries in
        // fridge_cold__attrArgs.
        fridge_cold_command.put("2", "2");
        fridge_cold_command.put("3", "3");
        fridge_cold_command.put("4", "4");
        fridge_cold_command.put("5", "5");
        fridge_cold_command.put("6", "6");
        fridge_cold_command.put("7", "7");
        fridge_cold_command.put("8", "8");
        fridge_cold_command.put("9", "9");
    }


    @Override
    protected void initFreezeCommand() {
        super.initFreezeCommand();
        //冷冻
        fridge_freeze_command.put("-23", "3");
        // Converts frozen setpoints over -23 to -15 with device = display + 26, so -18 goes out as
        // "8"; initFridgeattrArgs holds the reverse.
        fridge_freeze_command.put("-22", "4");
        fridge_freeze_command.put("-21", "5");
        fridge_freeze_command.put("-20", "6");
        fridge_freeze_command.put("-19", "7");
        fridge_freeze_command.put("-18", "8");
        fridge_freeze_command.put("-17", "9");
        fridge_freeze_command.put("-16", "10");
        fridge_freeze_command.put("-15", "11");
    }

}
