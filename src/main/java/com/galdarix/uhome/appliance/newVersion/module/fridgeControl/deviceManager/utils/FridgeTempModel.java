/*
 * Holds one shared instance with a string-to-string attribute map that callers fill through
 * putAttrMap. getInstance creates the instance lazily on the first call and replaces its stored
 * context on every call.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FridgeTempModel {
    public static FridgeTempModel model = null;
    private Context mContext;
    private Map<String,String> attrMap = new HashMap<>();

    public static FridgeTempModel getInstance(Context context) {
        if (null == model) {
            model = new FridgeTempModel();
        }
        model.mContext = context;

        return model;
    }

    public void putAttrMap(String key ,String value){
        // A repeated key replaces its earlier value.
        attrMap.put(key,value);
    }

    public void getAttrMap(){
    }
}
