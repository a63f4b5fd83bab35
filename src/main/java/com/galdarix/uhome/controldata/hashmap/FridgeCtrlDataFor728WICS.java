/*
 * Adds nothing of its own: every table comes from FridgeCommonControlData, and getInstance returns
 * one shared instance built from the first caller's context, ignoring type.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

public class FridgeCtrlDataFor728WICS extends FridgeCommonControlData {
    private static FridgeCtrlDataFor728WICS mInstance;

    protected FridgeCtrlDataFor728WICS(Context context) {
        super(context);
    }

    public static FridgeCtrlDataFor728WICS getInstance(Context context, String type) {
        if (null == mInstance) {
            mInstance = new FridgeCtrlDataFor728WICS(context);
        }
        return mInstance;
    }
}
