/*
 * Holds the command and value tables for a fridge model with three temperature zones (cold, freeze
 * and variable) plus two on/off switches. Each init override extends the table the parent already
 * filled. initCommandMap files each zone's command table under that zone's attribute code. The
 * value tables turn raw numbers back into degrees: the freeze zone uses an offset of 26 and the
 * variable zone an offset of 21. getFridgeAttrValue picks the table for a reported code by its
 * zone and leaves every other code to the parent. getInstance returns one cached instance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD560WDGTU1 extends FridgeCommonControlData {
    private static FridgeControlDataForBCD560WDGTU1 mInstance;

    protected FridgeControlDataForBCD560WDGTU1(Context context) {
        super(context);
    }

    /**
     * Creates the instance on the first call only; every later call returns that same object.
     */
    public static FridgeControlDataForBCD560WDGTU1 getInstance(
            Context context, String currentDevcieID) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD560WDGTU1(context);
        }
        return mInstance;
    }

    @Override
    protected void initCommandMap() {
        super.initCommandMap();

        // Only three zones are registered here. These codes must match those in
        // fridge_cold_command_name, device_attrNames and getFridgeAttrValue.
        fridge_command_map.put("20101m", fridge_cold_command);
        fridge_command_map.put("20101n", fridge_freeze_command);
        fridge_command_map.put("20101o", fridge_mutative_command);
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        //control
        device_attrNames.put("20100t", "急冷");
        // Both the on code and the off code of each switch map to the same label, so a report of
        // either code is credited to that control.
        device_attrNames.put("20100u", "急冷");
        device_attrNames.put("20101e", "强效净化");
        device_attrNames.put("20101f", "强效净化");
        //temperture
        device_attrNames.put("20101m", "冷藏");
        // Names each zone code for display. These are the same three codes used in initCommandMap.
        device_attrNames.put("20101n", "冷冻");
        device_attrNames.put("20101o", "变温");
    }

    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();

        // Lets a caller find a zone's attribute code from its display name, for example 变温 gives
        // 20101o.
        fridge_cold_command_name.put("冷藏", "20101m");
        fridge_cold_command_name.put("冷冻", "20101n");
        fridge_cold_command_name.put("变温", "20101o");

    }

    /**
     * Looks up the zone-specific value tables; other attributes fall back to the common table.
     */
    @Override
    public String getFridgeAttrValue(String attNmae, String key) {
        // Zone codes are matched exactly. A key missing from the chosen zone table does not fall
        // back to the parent table.
        if ("20101m".equals(attNmae)) {
            return fridge_cold__attrArgs.get(key);
        } else if ("20101n".equals(attNmae)) {
            return fridge_freeze_attrArgs.get(key);
        } else if ("20101o".equals(attNmae)) {
            return fridge_mutative_attrArgs.get(key);
        } else {
            return super.getFridgeAttrValue(attNmae, key);
        }
    }

    @Override
    protected void initFreezeCommand() {
        super.initFreezeCommand();
        // The freeze temperatures -23 to -15 are sent as the temperature plus 26, so -18 goes out
        // as "8". This is the inverse of fridge_freeze_attrArgs.
        fridge_freeze_command.put("-23", "3");
        fridge_freeze_command.put("-22", "4");
        fridge_freeze_command.put("-21", "5");
        fridge_freeze_command.put("-20", "6");
        fridge_freeze_command.put("-19", "7");
        fridge_freeze_command.put("-18", "8");
        fridge_freeze_command.put("-17", "9");
        fridge_freeze_command.put("-16", "10");
        fridge_freeze_command.put("-15", "11");
    }

    @Override
    protected void initColdCommand() {
        super.initColdCommand();
        // Cold-zone settings 1 to 9 are sent unchanged.
        fridge_cold_command.put("1", "1");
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
    protected void initMutativeCommand() {
        super.initMutativeCommand();
        // Variable-zone temperatures -20 to 5 are sent as the temperature plus 21. For example,
        // -20 gives "1", 0 gives "21" and 5 gives "26". Any temperature outside this range has no
        // entry.
        fridge_mutative_command.put("-20", "1");
        fridge_mutative_command.put("-19", "2");
        fridge_mutative_command.put("-18", "3");
        fridge_mutative_command.put("-17", "4");
        fridge_mutative_command.put("-16", "5");
        fridge_mutative_command.put("-15", "6");
        fridge_mutative_command.put("-14", "7");
        fridge_mutative_command.put("-13", "8");
        fridge_mutative_command.put("-12", "9");
        fridge_mutative_command.put("-11", "10");
        fridge_mutative_command.put("-10", "11");
        fridge_mutative_command.put("-9", "12");
        fridge_mutative_command.put("-8", "13");
        fridge_mutative_command.put("-7", "14");
        fridge_mutative_command.put("-6", "15");
        fridge_mutative_command.put("-5", "16");
        fridge_mutative_command.put("-4", "17");
        fridge_mutative_command.put("-3", "18");
        fridge_mutative_command.put("-2", "19");
        fridge_mutative_command.put("-1", "20");
        fridge_mutative_command.put("0", "21");
        fridge_mutative_command.put("1", "22");
        fridge_mutative_command.put("2", "23");
        fridge_mutative_command.put("3", "24");
        fridge_mutative_command.put("4", "25");
        fridge_mutative_command.put("5", "26");
    }

    @Override
    protected void initMutativeattrArgs() {
        // Adds nothing here; the variable-zone values are filled in initFridgeattrArgs instead.
        super.initMutativeattrArgs();
    }

    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();

        // The raw freeze values 3 to 11 become the raw value minus 26, for example 8 becomes -18.
        fridge_freeze_attrArgs.put("3", "-23");
        fridge_freeze_attrArgs.put("4", "-22");
        fridge_freeze_attrArgs.put("5", "-21");
        fridge_freeze_attrArgs.put("6", "-20");
        fridge_freeze_attrArgs.put("7", "-19");
        fridge_freeze_attrArgs.put("8", "-18");
        fridge_freeze_attrArgs.put("9", "-17");
        fridge_freeze_attrArgs.put("10", "-16");
        fridge_freeze_attrArgs.put("11", "-15");

        // Cold-zone values are shown as reported.
        fridge_cold__attrArgs.put("1", "1");
        fridge_cold__attrArgs.put("2", "2");
        fridge_cold__attrArgs.put("3", "3");
        fridge_cold__attrArgs.put("4", "4");
        fridge_cold__attrArgs.put("5", "5");
        fridge_cold__attrArgs.put("6", "6");
        fridge_cold__attrArgs.put("7", "7");
        fridge_cold__attrArgs.put("8", "8");
        fridge_cold__attrArgs.put("9", "9");
        
        // The inverse of the variable-zone command table: the temperature equals the raw value
        // minus 21. For example, "21" reads as 0 and "1" reads as -20.
        fridge_mutative_attrArgs.put("1", "-20");
        fridge_mutative_attrArgs.put("2", "-19");
        fridge_mutative_attrArgs.put("3", "-18");
        fridge_mutative_attrArgs.put("4", "-17");
        fridge_mutative_attrArgs.put("5", "-16");
        fridge_mutative_attrArgs.put("6", "-15");
        fridge_mutative_attrArgs.put("7", "-14");
        fridge_mutative_attrArgs.put("8", "-13");
        fridge_mutative_attrArgs.put("9", "-12");
        fridge_mutative_attrArgs.put("10", "-11");
        fridge_mutative_attrArgs.put("11", "-10");
        fridge_mutative_attrArgs.put("12", "-9");
        fridge_mutative_attrArgs.put("13", "-8");
        fridge_mutative_attrArgs.put("14", "-7");
        fridge_mutative_attrArgs.put("15", "-6");
        fridge_mutative_attrArgs.put("16", "-5");
        fridge_mutative_attrArgs.put("17", "-4");
        fridge_mutative_attrArgs.put("18", "-3");
        fridge_mutative_attrArgs.put("19", "-2");
        fridge_mutative_attrArgs.put("20", "-1");
        fridge_mutative_attrArgs.put("21", "0");
        fridge_mutative_attrArgs.put("22", "1");
        fridge_mutative_attrArgs.put("23", "2");
        fridge_mutative_attrArgs.put("24", "3");
        fridge_mutative_attrArgs.put("25", "4");
        fridge_mutative_attrArgs.put("26", "5");
        
        // The ON and OFF texts for each code of the two switch pairs registered in initControl.
        fridge_attrArgs.put("20100t", "ON");
        fridge_attrArgs.put("20100u", "OFF");
        fridge_attrArgs.put("20101e", "ON");
        fridge_attrArgs.put("20101f", "OFF");
    }

    @Override
    protected void initControl() {
        super.initControl();
        // Each pair holds a switch's on code first and its off code second, which matches the ON
        // and OFF entries in fridge_attrArgs.
        fridge_control_command.put("急冷", new ControlCommand("20100t", "20100u"));
        fridge_control_command.put("强效净化", new ControlCommand("20101e", "20101f"));
    }
}
