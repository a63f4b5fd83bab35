package com.galdarix.uhome.appliance.newVersion.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的 SharedPreferences，在 Application 中 init
 */
public class SP {

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("sp", Context.MODE_PRIVATE);
    }
}
