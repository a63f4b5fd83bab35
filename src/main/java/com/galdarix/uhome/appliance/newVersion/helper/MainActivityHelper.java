/*
 * Does two start-up jobs for the Activity it holds. startRemind schedules the next 10:00 (GMT+8)
 * wakeup, which starts the FoodDateNotification service. checkUpateDate compares a server-reported
 * version against the installed one and offers an upgrade. startRemind computes the trigger time
 * with a Calendar and hands a PendingIntent to AlarmManager. checkUpateDate receives the version
 * bean inside a Message and, when the server version is newer, shows a dialog whose button records
 * a click event and starts the download through AppUpdateUtil.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.newVersion.module.appUpdate.getNewApp.NewAppBean;
import com.galdarix.uhome.appliance.newVersion.module.appUpdate.utils.AppUpdateUtil;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.service.FoodDateNotification;

import java.util.Calendar;
import java.util.TimeZone;

public class MainActivityHelper {

    private String TAG = MainActivityHelper.class.getSimpleName();
    private Activity activity;
    private Calendar mCalendar;

    public MainActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 每天10点启动提醒服务
     */
    public void startRemind() {
        //启动定时器
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());

        // Captured before the calendar fields change, so the comparison below uses the moment of
        // the call.
        long systemTime = System.currentTimeMillis();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        // 设置时区为东八区
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // 选择的定时时间
        mCalendar.set(Calendar.HOUR_OF_DAY, 10);
        // Hour, minute, second and millisecond are all set so the trigger lands exactly on
        // 10:00:00.000 in GMT+8, on the calendar's current date in that zone.
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);

        // 判断当前时间是否大于选择时间,如果大于,则推迟一天
        if (systemTime > mCalendar.getTimeInMillis()) {
            // Example: called at 11:30 GMT+8, today's 10:00 has passed, so the alarm moves to
            // 10:00 tomorrow; called at 09:15, it stays today.
            mCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        //得到AlarmManager实例
        Intent intent = new Intent(activity, FoodDateNotification.class);
        // Request code 0 and no flags: the same service intent maps to the same PendingIntent, so
        // a later call replaces the pending alarm instead of adding a second one.
        PendingIntent sender = PendingIntent.getService(activity, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device; set schedules one
        // delivery, not a repeating one.
        alarmManager.set(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), sender);
    }

    public void checkUpateDate(final Message msg) {
        //发现新的就去弹出版本升级框
        final NewAppBean versionUpdata = (NewAppBean) msg.obj;
        if (null != versionUpdata) {
            //获取当前versionCode
            PackageManager packageManager = activity.getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = null;
            try {
                // Flag 0 asks only for this app's basic PackageInfo, which carries versionCode.
                packInfo = packageManager.getPackageInfo(
                        activity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // versionCode
            if (versionUpdata != null && versionUpdata.getVersion_no() > packInfo.versionCode) {
                /**Prompt dialog box*/
                if (activity.isFinishing()) {
                    // Showing a dialog on a finishing Activity can fail with a bad window token,
                    // so the prompt is skipped and only logged.
                    LogUtil.d(TAG, "已经finish了，不弹出");
                } else {
                    // Reached only when the server's version_no exceeds the installed versionCode,
                    // for example 205 against 204; equal or lower numbers go to the up-to-date
                    // log.
                    Dialog dialog = DialogHelper.getBaseDialogWithTextAndTitle("新版本", activity,
                            versionUpdata.getDiscription(), new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    // Records the upgrade click under a fixed event id before the
                                    // download starts.
                                    ClickEffectiveUtils.onEvent(activity, "1005002001");
                                    LogUtil.e("Welcome", "调用下载" + versionUpdata.getUrl());
                                    //开始升级下载
                                    AppUpdateUtil.upgrade(versionUpdata.getUrl());
                                }
                            }, null);
                    // dialog is typed Dialog, so any non-null value passes instanceof and is shown
                    // through VdsAgent.showDialog.
                    if (!(dialog instanceof Dialog)) {
                        dialog.show();
                    } else {
                        VdsAgent.showDialog(dialog);
                    }
                }
            } else {
                LogUtil.d(TAG, "已经是最新版本了");
            }
        }
    }
}
