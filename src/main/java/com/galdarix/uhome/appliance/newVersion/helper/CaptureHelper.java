/*
 * Launches the QR-code scan screen from the main activity and forwards decoded text to
 * EventHelper. Both start methods resolve the main activity class via IntentHelper, require
 * AppManager to hold a live instance of it, log an analytics event, then call
 * startActivityForResult, so the scan result returns to that main activity. Any failed lookup
 * makes them return silently.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.app.Activity;
import android.content.Intent;

import com.galdarix.uhome.activity.mine.CaptureActivity;
import com.galdarix.uhome.appliance.newVersion.util.AppManager;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;

/**
 * 描述:扫描帮助类
 */
public class CaptureHelper {

    /**
     * Created at class load, so getInstance never returns null.
     */
    private static CaptureHelper ourInstance = new CaptureHelper();

    public static CaptureHelper getInstance() {
        return ourInstance;
    }

    private CaptureHelper() {
    }

    /**
     * 启动二维码扫描页面
     *
     * @param show 第一个值作为 "show" 参数传给扫描页面
     */
    public void startCaptureActivity(Boolean... show) {
        Class mainActivityClass = IntentHelper.getMainActivityClass();
        if (mainActivityClass == null) {
            return;
        }
        if (!AppManager.getAppManager().containsActivity(mainActivityClass)) {
            return;
        }

        Activity mainActivity = AppManager.getAppManager().getContainsActivity(mainActivityClass);
        if (mainActivity == null) {
            return;
        }
        Intent intent = new Intent();
        MobEventHelper.onEventNew(mainActivity, MobEventStringUtils.FRIDGESCANVIEW[0], MobEventStringUtils.FRIDGESCANVIEW[1]);
        intent.setClass(mainActivity, CaptureActivity.class);
        // Only the first vararg is read; calling with no arguments leaves "show" out of the
        // intent.
        if (show != null && show.length > 0) {
            intent.putExtra("show", show[0]);
        }
        // Request code 1001 is the value the main activity's onActivityResult has to match to
        // receive the scan result.
        mainActivity.startActivityForResult(intent, 1001);
    }

    /**
     * Unlike startCaptureActivity, this always puts "show", even if null, and also adds mainType.
     */
    public void startCaptureActivityNew(Boolean show, String mainType) {
        Class mainActivityClass = IntentHelper.getMainActivityClass();
        if (mainActivityClass == null) {
            return;
        }

        if (!AppManager.getAppManager().containsActivity(mainActivityClass)) {
            return;
        }

        Activity mainActivity = AppManager.getAppManager().getContainsActivity(mainActivityClass);
        if (mainActivity == null) {
            return;
        }

        Intent intent = new Intent();
        MobEventHelper.onEventNew(mainActivity, MobEventStringUtils.FRIDGESCANVIEW[0], MobEventStringUtils.FRIDGESCANVIEW[1]);
        intent.setClass(mainActivity, CaptureActivity.class);
        intent.putExtra("show", show);
        intent.putExtra("mainType", mainType);
        mainActivity.startActivityForResult(intent, 1001);
    }

    /**
     * Passes both strings unchanged to EventHelper.
     */
    public void startHandleDecode(String result, String content) {
        EventHelper.getInstance().sendStringDecode(result, content);
    }

}
