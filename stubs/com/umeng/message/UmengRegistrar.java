// Stand-in for the Umeng push SDK 1.x/2.x com.umeng.message.UmengRegistrar. With no push service the
// device never registers, so the registration id is empty, as the SDK answers before registering.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

    public static String getRegistrationId(Context context) {
        return "";
    }
}
