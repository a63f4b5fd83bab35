/*
 * Supplies the lookup tables a fridge control screen uses for one model, keyed by the codes
 * "20101m", "20101n" and "20101o". Reported levels are turned into display values through the
 * *_attrArgs tables and getFridgeAttrValue, and chosen display values are turned back into levels
 * through the *_command tables that fridge_command_map routes each code to.
 * fridge_cold_command_name maps a zone name back to its code, which is the reverse of
 * device_attrNames. Each init override calls its base version first and then adds entries, so an
 * entry here replaces any base entry with the same key.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.common.util.LogUtil;

public class FridgeControlDataForBCD630WDIBU1 extends FridgeCommonControlData {

    /**
     * Tag used only by the log call in getFridgeAttrValue.
     */
    private String TAG = FridgeControlDataForBCD630WDIBU1.class.getSimpleName();
    /**
     * Single shared instance handed out by getInstance.
     */
    private static FridgeControlDataForBCD630WDIBU1 mInstance = null;

    protected FridgeControlDataForBCD630WDIBU1(Context mContext) {
        super(mContext);
    }

    /**
     * Builds the instance from the first context passed; later calls return that same instance
     * whatever context or productID they pass.
     */
    public static FridgeControlDataForBCD630WDIBU1 getInstance(Context mContext, String productID) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD630WDIBU1(mContext);
        }
        return mInstance;
    }

    @Override
    protected void initCommandMap() {
        super.initCommandMap();
        // Each zone code is routed to the table of display value to level filled in below, e.g.
        // "20101n" resolves through fridge_freeze_command.
        fridge_command_map.put("20101m", fridge_cold_command);
        fridge_command_map.put("20101n", fridge_freeze_command);
        fridge_command_map.put("20101o", fridge_mutative_command);
    }

    @Override
    protected void initDeviceattrNames() {

        super.initDeviceattrNames();
        device_attrNames.put("20101m", "冷藏");
        device_attrNames.put("20101n", "冷冻");
        //变化区
        device_attrNames.put("20101o", "变温");
    }

    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
        // Reverse of the names added in initDeviceattrNames, so "冷冻" resolves to "20101n" and
        // back.
        fridge_cold_command_name.put("冷藏", "20101m");
        fridge_cold_command_name.put("冷冻", "20101n");
        fridge_cold_command_name.put("变温", "20101o");
    }

    @Override
    protected void initMutativeattrArgs() {
        // Adds nothing beyond the base entries; the variable-zone values for this model are filled
        // in initFridgeattrArgs instead.
        super.initMutativeattrArgs();
    }

    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();

        //冷冻
        fridge_freeze_attrArgs.put("0", "-24");
        // Freeze levels 0 to 9 show as one degree per step from -24 up, so level n reads as n -
        // 24, e.g. "6" gives "-18".
        fridge_freeze_attrArgs.put("1", "-23");
        fridge_freeze_attrArgs.put("2", "-22");
        fridge_freeze_attrArgs.put("3", "-21");
        fridge_freeze_attrArgs.put("4", "-20");
        fridge_freeze_attrArgs.put("5", "-19");
        fridge_freeze_attrArgs.put("6", "-18");
        fridge_freeze_attrArgs.put("7", "-17");
        fridge_freeze_attrArgs.put("8", "-16");
        fridge_freeze_attrArgs.put("9", "-15");

        // Cold level "0" shows as "OF"; levels 1 to 9 show as their own number.
        fridge_cold__attrArgs.put("0", "OF");
        fridge_cold__attrArgs.put("1", "1");
        fridge_cold__attrArgs.put("2", "2");
        fridge_cold__attrArgs.put("3", "3");
        fridge_cold__attrArgs.put("4", "4");
        fridge_cold__attrArgs.put("5", "5");
        fridge_cold__attrArgs.put("6", "6");
        fridge_cold__attrArgs.put("7", "7");
        fridge_cold__attrArgs.put("8", "8");
        fridge_cold__attrArgs.put("9", "9");

        //变温
        fridge_mutative_attrArgs.put("4", "-20");
        // Variable-zone levels run from 4 to 29 with the same n - 24 offset as the freezer, so
        // "24" gives "0"; levels 0 to 3 have no entry here.
        fridge_mutative_attrArgs.put("5", "-19");
        fridge_mutative_attrArgs.put("6", "-18");
        fridge_mutative_attrArgs.put("7", "-17");
        fridge_mutative_attrArgs.put("8", "-16");
        fridge_mutative_attrArgs.put("9", "-15");
        fridge_mutative_attrArgs.put("10", "-14");
        fridge_mutative_attrArgs.put("11", "-13");
        fridge_mutative_attrArgs.put("12", "-12");
        fridge_mutative_attrArgs.put("13", "-11");
        fridge_mutative_attrArgs.put("14", "-10");
        fridge_mutative_attrArgs.put("15", "-9");
        fridge_mutative_attrArgs.put("16", "-8");
        fridge_mutative_attrArgs.put("17", "-7");
        fridge_mutative_attrArgs.put("18", "-6");
        fridge_mutative_attrArgs.put("19", "-5");
        fridge_mutative_attrArgs.put("20", "-4");
        fridge_mutative_attrArgs.put("21", "-3");
        fridge_mutative_attrArgs.put("22", "-2");
        fridge_mutative_attrArgs.put("23", "-1");
        fridge_mutative_attrArgs.put("24", "0");
        fridge_mutative_attrArgs.put("25", "1");
        fridge_mutative_attrArgs.put("26", "2");
        fridge_mutative_attrArgs.put("27", "3");
        fridge_mutative_attrArgs.put("28", "4");
        fridge_mutative_attrArgs.put("29", "5");
    }

    @Override
    public String getFridgeAttrValue(String attNmae, String key) {
        // Logs every lookup, including codes that fall through to the base class.
        LogUtil.d(TAG, "attNmae:" + attNmae + "--key:" + key);
        // Every branch below overwrites this default, so the result is whatever the chosen table
        // returns for the key.
        String value = "";
        // Picks the table by zone code; any other code is left to the base implementation.
        if ("20101m".equals(attNmae)) {
            value = fridge_cold__attrArgs.get(key);
        } else if ("20101n".equals(attNmae)) {
            value = fridge_freeze_attrArgs.get(key);
        } else if ("20101o".equals(attNmae)) {
            value = fridge_mutative_attrArgs.get(key);
        } else {
            value = super.getFridgeAttrValue(attNmae, key);
        }
        return value;
    }

    @Override
    protected void initControl() {
        super.initControl();
    }

    @Override
    protected void initColdCommand() {
        super.initColdCommand();
        // Inverse of the cold display table: "OF" sends level "0", and 1 to 9 send themselves.
        fridge_cold_command.put("OF", "0");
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
    protected void initFreezeCommand() {
        // The entries below invert fridge_freeze_attrArgs: a temperature t becomes level t + 24,
        // so "-18" sends "6", which getFridgeAttrValue("20101n", "6") turns back into "-18".
        super.initFreezeCommand();
        //-24~-15

        fridge_freeze_command.put("-24", "0");
        fridge_freeze_command.put("-23", "1");
        fridge_freeze_command.put("-22", "2");
        fridge_freeze_command.put("-21", "3");
        fridge_freeze_command.put("-20", "4");
        fridge_freeze_command.put("-19", "5");
        fridge_freeze_command.put("-18", "6");
        fridge_freeze_command.put("-17", "7");
        fridge_freeze_command.put("-16", "8");
        fridge_freeze_command.put("-15", "9");

    }

    @Override
    protected void initMutativeCommand() {
        super.initMutativeCommand();
        // Same t + 24 rule as the freezer over -20 to 5, e.g. "-20" sends "4" and "5" sends "29";
        // temperatures outside that span have no entry.
        fridge_mutative_command.put("-20", "4");
        fridge_mutative_command.put("-19", "5");
        fridge_mutative_command.put("-18", "6");
        fridge_mutative_command.put("-17", "7");
        fridge_mutative_command.put("-16", "8");
        fridge_mutative_command.put("-15", "9");

        fridge_mutative_command.put("-14", "10");
        fridge_mutative_command.put("-13", "11");
        fridge_mutative_command.put("-12", "12");
        fridge_mutative_command.put("-11", "13");
        fridge_mutative_command.put("-10", "14");
        fridge_mutative_command.put("-9", "15");
        fridge_mutative_command.put("-8", "16");
        fridge_mutative_command.put("-7", "17");
        fridge_mutative_command.put("-6", "18");
        fridge_mutative_command.put("-5", "19");

        fridge_mutative_command.put("-4", "20");
        fridge_mutative_command.put("-3", "21");
        fridge_mutative_command.put("-2", "22");
        fridge_mutative_command.put("-1", "23");
        fridge_mutative_command.put("0", "24");

        fridge_mutative_command.put("1", "25");
        fridge_mutative_command.put("2", "26");
        fridge_mutative_command.put("3", "27");
        fridge_mutative_command.put("4", "28");
        fridge_mutative_command.put("5", "29");


    }
}
