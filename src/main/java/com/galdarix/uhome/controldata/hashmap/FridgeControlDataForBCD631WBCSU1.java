/*
 * Another fridge model that changes only the variable-zone display table and otherwise keeps every
 * base table. Reported variable-zone values are six-character codes rather than small level
 * numbers. Because initMutativeattrArgs does not call its base version, whatever that base method
 * adds is not run by this override.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

public class FridgeControlDataForBCD631WBCSU1 extends FridgeCommonControlData {


    /**
     * Single shared instance; getInstance creates it on first use with the context passed then.
     */
    private static FridgeControlDataForBCD631WBCSU1 mInstance = null;

    protected FridgeControlDataForBCD631WBCSU1(Context mContext) {
        super(mContext);
    }

    @Override
    protected void initMutativeattrArgs() {
        //变化区
        fridge_mutative_attrArgs.put("301000", "OF");
        // Codes with "D" count down and codes with "U" count up: after "D", digits 1 to 9 give -1
        // to -9 and letters "a" to "k" give -10 to -20 (e.g. "3010Dk" is -20). After "U", digits
        // give 0 to 9 and "3010Ua" gives 10. "301000" shows "OF".
        fridge_mutative_attrArgs.put("3010Dk", "-20");
        fridge_mutative_attrArgs.put("3010Dj", "-19");
        fridge_mutative_attrArgs.put("3010Di", "-18");
        fridge_mutative_attrArgs.put("3010Dh", "-17");
        fridge_mutative_attrArgs.put("3010Dg", "-16");
        fridge_mutative_attrArgs.put("3010Df", "-15");
        fridge_mutative_attrArgs.put("3010De", "-14");
        fridge_mutative_attrArgs.put("3010Dd", "-13");
        fridge_mutative_attrArgs.put("3010Dc", "-12");
        fridge_mutative_attrArgs.put("3010Db", "-11");
        fridge_mutative_attrArgs.put("3010Da", "-10");
        fridge_mutative_attrArgs.put("3010D9", "-9");
        fridge_mutative_attrArgs.put("3010D8", "-8");
        fridge_mutative_attrArgs.put("3010D7", "-7");
        fridge_mutative_attrArgs.put("3010D6", "-6");
        fridge_mutative_attrArgs.put("3010D5", "-5");
        fridge_mutative_attrArgs.put("3010D4", "-4");
        fridge_mutative_attrArgs.put("3010D3", "-3");
        fridge_mutative_attrArgs.put("3010D2", "-2");
        fridge_mutative_attrArgs.put("3010D1", "-1");
        fridge_mutative_attrArgs.put("3010U0", "0");
        fridge_mutative_attrArgs.put("3010U1", "1");
        fridge_mutative_attrArgs.put("3010U2", "2");
        fridge_mutative_attrArgs.put("3010U3", "3");
        fridge_mutative_attrArgs.put("3010U4", "4");
        fridge_mutative_attrArgs.put("3010U5", "5");
        fridge_mutative_attrArgs.put("3010U6", "6");
        fridge_mutative_attrArgs.put("3010U7", "7");
        fridge_mutative_attrArgs.put("3010U8", "8");
        fridge_mutative_attrArgs.put("3010U9", "9");
        fridge_mutative_attrArgs.put("3010Ua", "10");
    }

    /**
     * The productID argument is not read; the first context passed decides the instance.
     */
    public static FridgeControlDataForBCD631WBCSU1 getInstance(Context mContext, String productID) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD631WBCSU1(mContext);
        }
        return mInstance;
    }
}
