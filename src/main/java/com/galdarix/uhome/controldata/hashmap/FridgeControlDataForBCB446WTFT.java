/*
 * Supplies the lookup tables for one refrigerator model on top of FridgeCommonControlData: each
 * init override calls the base version first and then adds this model's entries. The tables work
 * in pairs. Outgoing tables turn a display choice into the value sent to the device, covering the
 * refrigerator, freezer and variable-room levels and the on/off modes. The attrArgs tables turn a
 * reported value back into a display string. getFridgeAttrValue picks the reverse table by
 * attribute name, while device_attrNames and getColdCommandName translate between device attribute
 * names and display labels.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

import java.util.HashSet;

public class FridgeControlDataForBCB446WTFT extends FridgeCommonControlData {
    /**
     * Single shared instance of this class, created lazily by getInstance.
     */
    private static FridgeControlDataForBCB446WTFT mInstance;

    protected FridgeControlDataForBCB446WTFT(Context ctx) {
        super(ctx);
    }

    /**
     * Builds the instance on the first call only; later calls return that same object whatever
     * Context or moudleName they pass.
     */
    public static FridgeControlDataForBCB446WTFT getInstance(Context ctx, String moudleName) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCB446WTFT(ctx);
        }

        return mInstance;
    }

    /**
     * 初始化命令名称HashMap，得到每个命令的相应值的HashMap
     */
    @Override
    protected void initCommandMap() {
        // Links each target-level attribute to the table that turns a chosen display value into
        // the device value; the variable-room attribute uses the table filled by
        // initMutativeCommand.
        super.initCommandMap();
        fridge_command_map.put("refrigeratorTargetTempLevel", fridge_cold_command);
        fridge_command_map.put("freezerTargetTempLevel", fridge_freeze_command);
        fridge_command_map.put("vtRoomTargetTempLevel", fridge_mutative_command);
    }


    @Override
    protected void initDeviceattrNames() {
        // Maps device attribute names to display labels. Several attributes share one label (three
        // cleaning attributes share a label, and refrigeratorOnOffStatus shares the refrigerator
        // target label), so this table cannot be inverted one-to-one.
        super.initDeviceattrNames();
        device_attrNames.put("refrigeratorTargetTempLevel", "冷藏");
        device_attrNames.put("refrigeratorOnOffStatus", "冷藏");
        device_attrNames.put("freezerTargetTempLevel", "冷冻");
        device_attrNames.put("vtRoomTargetTempLevel", "干区分储");
        device_attrNames.put("intelligenceMode", "人工智能");
        device_attrNames.put("holidayMode", "假日");
        device_attrNames.put("quickRefrigeratingMode", "速冷");
        device_attrNames.put("quickFreezingMode", "速冻");
        device_attrNames.put("speedFreezerStatus", "急冷");
        device_attrNames.put("strongCleaningStatus", "强效净化");
        device_attrNames.put("cleaningStatus", "强效净化");
        device_attrNames.put("customClear", "强效净化");
        device_attrNames.put("breezeRoad", "智能控温");

        // Groups two labels under the key of the first; initColdCommandName maps both of them to
        // breezeRoad.
        HashSet<String> fridge_funcName_set3 = new HashSet<>();
        fridge_funcName_set3.add("智能控温");
        fridge_funcName_set3.add("分层精控");
        fridge_funcName_map.put("智能控温", fridge_funcName_set3);

    }

    @Override
    protected void initColdCommandName() {
        // Goes the opposite way from device_attrNames: from a display label to the device
        // attribute a command is sent to. Two labels resolve to breezeRoad, and a label without an
        // entry here is not found by getColdCommandName.
        super.initColdCommandName();
        fridge_cold_command_name.put("冷藏", "refrigeratorTargetTempLevel");
        fridge_cold_command_name.put("冷冻", "freezerTargetTempLevel");
        fridge_cold_command_name.put("干区分储", "vtRoomTargetTempLevel");
        fridge_cold_command_name.put("人工智能", "intelligenceMode");
        fridge_cold_command_name.put("假日", "holidayMode");
        fridge_cold_command_name.put("速冷", "quickRefrigeratingMode");
        fridge_cold_command_name.put("速冻", "quickFreezingMode");
        fridge_cold_command_name.put("急冷", "speedFreezerStatus");
        fridge_cold_command_name.put("智能控温", "breezeRoad");
        fridge_cold_command_name.put("分层精控", "breezeRoad");

    }

    /**
     * 根据命令名称和设备上报值得到相应的显示值
     *
     * @param attrName 命令名称
     * @param attrVlue 设备上报值
     */
    @Override
    public String getFridgeAttrValue(String attrName, String attrVlue) {
        // Each known attribute selects its own reverse table, e.g. freezerTargetTempLevel with
        // reported value "12" returns "-18". The four mode switches share fridge_attrArgs, so
        // "true" shows as "ON". A value missing from the chosen table is not passed on to the base
        // class; only unknown attribute names fall through to super.
        if (("refrigeratorTargetTempLevel".equals(attrName))) {
            return fridge_cold__attrArgs.get(attrVlue);
        } else if ("freezerTargetTempLevel".equals(attrName)) {
            return fridge_freeze_attrArgs.get(attrVlue);
        } else if ("vtRoomTargetTempLevel".equals(attrName)) {
            return fridge_mutative_attrArgs.get(attrVlue);
        } else if ("intelligenceMode".equals(attrName)) {
            return fridge_attrArgs.get(attrVlue);
        } else if ("quickRefrigeratingMode".equals(attrName)) {
            return fridge_attrArgs.get(attrVlue);
        } else if ("quickFreezingMode".equals(attrName)) {
            return fridge_attrArgs.get(attrVlue);
        } else if ("speedFreezerStatus".equals(attrName)) {
            return fridge_attrArgs.get(attrVlue);
        } else {
            return super.getFridgeAttrValue(attrName, attrVlue);
        }
    }

    @Override
    protected void initColdCommand() {
        super.initColdCommand();
        // Display levels 1..9 are sent as device values 2..10 (display + 1). For example, level 5
        // sends "6", and fridge_cold__attrArgs maps "6" back to "5". "OFF" sends "false", and the
        // reverse table maps "false" back to "OFF".
        fridge_cold_command.put("OFF", "false");
        fridge_cold_command.put("1", "2");
        fridge_cold_command.put("2", "3");
        fridge_cold_command.put("3", "4");
        fridge_cold_command.put("4", "5");
        fridge_cold_command.put("5", "6");
        fridge_cold_command.put("6", "7");
        fridge_cold_command.put("7", "8");
        fridge_cold_command.put("8", "9");
        fridge_cold_command.put("9", "10");
    }

    @Override
    protected void initFreezeCommand() {
        super.initFreezeCommand();
        // Freezer display temperatures -24..-15 are sent as temperature + 30, e.g. -18 becomes
        // "12"; fridge_freeze_attrArgs holds the exact inverse.
        fridge_freeze_command.put("-24", "6");
        fridge_freeze_command.put("-23", "7");
        fridge_freeze_command.put("-22", "8");
        fridge_freeze_command.put("-21", "9");
        fridge_freeze_command.put("-20", "10");
        fridge_freeze_command.put("-19", "11");
        fridge_freeze_command.put("-18", "12");
        fridge_freeze_command.put("-17", "13");
        fridge_freeze_command.put("-16", "14");
        fridge_freeze_command.put("-15", "15");
    }

    @Override
    protected void initMutativeCommand() {
        super.initMutativeCommand();
        fridge_mutative_command.put("干区分储", "vtRoomTargetTempLevel");
        // Variable-room modes are sent as fixed codes; fridge_mutative_attrArgs maps the same
        // three codes back to these labels.
        fridge_mutative_command.put("0°保鲜", "31");
        fridge_mutative_command.put("珍品", "35");
        fridge_mutative_command.put("果蔬", "36");
    }

    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();

        // Inverse of initFreezeCommand: the device value minus 30 gives the displayed temperature,
        // e.g. "6" shows as "-24". An entry added to only one of the two tables would have no
        // match in the other direction.
        fridge_freeze_attrArgs.put("6", "-24");
        fridge_freeze_attrArgs.put("7", "-23");
        fridge_freeze_attrArgs.put("8", "-22");
        fridge_freeze_attrArgs.put("9", "-21");
        fridge_freeze_attrArgs.put("10", "-20");
        fridge_freeze_attrArgs.put("11", "-19");
        fridge_freeze_attrArgs.put("12", "-18");
        fridge_freeze_attrArgs.put("13", "-17");
        fridge_freeze_attrArgs.put("14", "-16");
        fridge_freeze_attrArgs.put("15", "-15");

        fridge_cold__attrArgs.put("2", "1");
        fridge_cold__attrArgs.put("3", "2");
        fridge_cold__attrArgs.put("4", "3");
        fridge_cold__attrArgs.put("5", "4");
        fridge_cold__attrArgs.put("6", "5");
        fridge_cold__attrArgs.put("7", "6");
        fridge_cold__attrArgs.put("8", "7");
        fridge_cold__attrArgs.put("9", "8");
        fridge_cold__attrArgs.put("10", "9");
        fridge_cold__attrArgs.put("false", "OFF");

        fridge_mutative_attrArgs.put("31", "0°保鲜");
        fridge_mutative_attrArgs.put("35", "珍品");
        fridge_mutative_attrArgs.put("36", "果蔬");

        // Shared on/off table used by getFridgeAttrValue for all four mode switches.
        fridge_attrArgs.put("true", "ON");
        fridge_attrArgs.put("false", "OFF");


    }

    @Override
    protected void initControl() {
        super.initControl();

        // Each toggle feature gets a ControlCommand built from "true" and "false", the same
        // strings fridge_attrArgs shows as ON and OFF.
        fridge_control_command.put("速冷", new ControlCommand("true", "false"));
        fridge_control_command.put("人工智能", new ControlCommand("true", "false"));
        fridge_control_command.put("假日", new ControlCommand("true", "false"));
        fridge_control_command.put("速冻", new ControlCommand("true", "false"));
        fridge_control_command.put("急冷", new ControlCommand("true", "false"));
        fridge_control_command.put("智能控温", new ControlCommand("breezeRoad", "1"));
        fridge_control_command.put("分层精控", new ControlCommand("breezeRoad", "1"));
    }

    /**
     * 根据功能名称得到命令名称
     *
     * @param attrName 功能名称
     * @return 命令名称，功能名称为空时返回null
     */
    @Override
    public String getColdCommandName(String attrName) {
        // TextUtils.isEmpty treats null and "" alike, so both return null without a map lookup.
        if (TextUtils.isEmpty(attrName)) {
            return null;
        } else {
            return fridge_cold_command_name.get(attrName);
        }
    }
}
