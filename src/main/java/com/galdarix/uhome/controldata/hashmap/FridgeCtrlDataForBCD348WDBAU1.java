/*
 * Adds three named variable-temperature presets to the FridgeControlDataForCommon tables.
 * fridge_mutative_command sends each name as a code, and fridge_mutative_attrArgs reads that code
 * back as the same name. getInstance hands out one shared instance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

public class FridgeCtrlDataForBCD348WDBAU1 extends FridgeControlDataForCommon {

    private static FridgeCtrlDataForBCD348WDBAU1 mInstance;

    protected FridgeCtrlDataForBCD348WDBAU1(Context context) {
        super(context);
    }

    public static FridgeCtrlDataForBCD348WDBAU1 getInstance(Context context, String type) {
        if (null == mInstance) {
            mInstance = new FridgeCtrlDataForBCD348WDBAU1(context);
        }
        return mInstance;
    }


    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();
        //变温 attrs
        fridge_mutative_attrArgs.put("39", "珍品");
        fridge_mutative_attrArgs.put("36", "果蔬");
        fridge_mutative_attrArgs.put("31", "0°保鲜");
    }

    @Override
    protected void initMutativeattrArgs() {
        //变温指令
        fridge_mutative_attrArgs.put("39", "珍品");
        // Repeats the three entries from initFridgeattrArgs. Putting an equal key and value again
        // leaves the map unchanged, so the result does not depend on which hook runs.
        fridge_mutative_attrArgs.put("36", "果蔬");
        fridge_mutative_attrArgs.put("31", "0°保鲜");
    }

    @Override
    protected void initMutativeCommand() {
        super.initMutativeCommand();
        //变温命令
        fridge_mutative_command.put("珍品", "39");
        // For example, 果蔬 goes out as "36", which fridge_mutative_attrArgs turns back into 果蔬.
        fridge_mutative_command.put("果蔬", "36");
        fridge_mutative_command.put("0°保鲜", "31");

    }
}
