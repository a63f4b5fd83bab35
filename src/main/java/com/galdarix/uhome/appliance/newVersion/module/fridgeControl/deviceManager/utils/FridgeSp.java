/*
 * Writes a fridge state string under the key "state" into one of three private SharedPreferences
 * files, one file per method. Each method only writes, through apply(), which saves asynchronously
 * and replaces any earlier value.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 冰箱SP
 *
 */
@Deprecated
public class FridgeSp {
    public static void getFridge401Sp(Context context, String state){
        // The files 401Fridge, 461Fridge and 251Fridge are separate, so each file holds its own
        // "state" value.
        SharedPreferences sharedPreferences = context.getSharedPreferences("401Fridge", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("state",state).apply();
    }
    public static void getFridge461Sp(Context context,String state){
        SharedPreferences sharedPreferences = context.getSharedPreferences("461Fridge", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("state",state).apply();
    }
    public static void getFridge251Sp(Context context,String state){
        SharedPreferences sharedPreferences = context.getSharedPreferences("251Fridge", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("state",state).apply();
    }
}
