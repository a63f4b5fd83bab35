package utils;

import android.app.Activity;

import helper.ShareUtilsBridge;

/**
 * Shares the user's invitation code through the app's share dialog.
 */
public class ShareUtils2 {

    public static void share(Activity activity, String shareCode) {
        ShareUtilsBridge.shareContent(activity, "", "邀请码", "我的邀请码：" + shareCode, "");
    }
}
