// Stand-in for the Umeng push SDK handler com.umeng.message.UmengMessageHandler. The app subclasses
// it; the stand-in push agent hands it only what its deliver hook is given, so these defaults are
// reached only by a subclass calling super.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** Null means no custom notification: the default one is used. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
