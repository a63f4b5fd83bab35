/* Stand-in for the maker's shared library device helper (com.galdarix.library.common.util.DeviceUtil): the id prefix of this phone is its ANDROID_ID in upper case. */
package com.galdarix.library.common.util;

import android.content.Context;
import android.provider.Settings;

import java.util.Locale;

public class DeviceUtil {

    public static String getDevIdPrefix(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id.toUpperCase(Locale.US);
    }
}
