/*
 * Listens for in-app login and logout broadcasts and turns them into EventHelper login and logout
 * events; a successful login also triggers an alarm-status request through HttpAsynTask. The
 * single shared instance keeps the Context passed to registerLoginReceiver.
 * unRegisterLoginReceiver later uses that same Context to drop both receivers and clear a stored
 * preference entry, so registration must come first. A food receiver keeps a persistent counter in
 * the same preference file.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.galdarix.uhome.appliance.newVersion.module.device.HttpAsynTask;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.common.util.LogUtil;

public class LoginStatusHelper {
    private static final String TAG = LoginStatusHelper.class.getSimpleName();
    private LoginInReceiver loginInReceiver;
    private LoginOutReceiver loginOutReceiver;
    private Context mContext;
    /**
     * Created as soon as the class loads, and the private constructor blocks any other instance,
     * so the receiver fields and mContext are shared by every caller.
     */
    private static final LoginStatusHelper ourInstance = new LoginStatusHelper();

    public static LoginStatusHelper getInstance() {
        return ourInstance;
    }

    private LoginStatusHelper() {
    }

    public void registerLoginReceiver(Context context) {
        mContext = context;
        //注册登录广播
        loginInReceiver = new LoginInReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.mymallFragment.Receiver");
        // Each receiver listens for one action string only; for the login receiver, the intent's
        // msg extra decides what happens.
        registerNotExported(context, loginInReceiver, intentFilter);

        //注册退出登录广播
        loginOutReceiver = new LoginOutReceiver();
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("com.galdarix.uhome.appliance.loginout");
        registerNotExported(context, loginOutReceiver, intentFilter1);
    }

    /**
     * From API 33 (TIRAMISU), a receiver registered at runtime for non-system broadcasts must
     * declare its export mode, and RECEIVER_NOT_EXPORTED limits it to broadcasts from this app;
     * older releases lack the flag, so the plain overload is used there.
     */
    private static void registerNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unRegisterLoginReceiver() {
        // Each receiver is unregistered only if registration created it and a Context was stored.
        if (mContext != null && loginInReceiver != null) {
            mContext.unregisterReceiver(loginInReceiver);
        }
        if (mContext != null && loginOutReceiver != null) {
            mContext.unregisterReceiver(loginOutReceiver);
        }

        // Clears change_key from the sp_count_num preferences, using the Context saved at
        // registration.
        GlobalSPUtil.remove(mContext, "sp_count_num", "change_key");
    }

    /**
     * 退出登录
     */
    public class LoginOutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e(TAG, "接收到退出登录广播");
            EventHelper.getInstance().sendLogout();
        }
    }

    /**
     * 登录
     */
    public class LoginInReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("msg");
            LogUtil.e(TAG, "接收到登录广播 " + msg);
            // Only a msg ending in login counts as success: user_login sends the login event and
            // then the alarm-status request, while logout does not end in login and is only
            // logged.
            if (msg.endsWith("login")) {
                //如果登录成功
                EventHelper.getInstance().sendLogin();
                //请求设备列表数据时，去请求报警状态
                HttpAsynTask.getInstance().requestAlarmStatus(context);
            }
        }
    }


    class FoodReceiver extends BroadcastReceiver {
        @Override
        public synchronized void onReceive(Context context, Intent intent) {

            // The read, increment and write happen under the class lock, so two deliveries cannot
            // both read the same value; with food_key absent, the default 0 is read and 1 is
            // stored.
            synchronized (LoginStatusHelper.class) {
                int foodCount = (int) GlobalSPUtil.get(mContext, "sp_count_num", "food_key", 0);
                foodCount++;
                GlobalSPUtil.put(mContext, "sp_count_num", "food_key", foodCount);
            }
        }
    }
}
