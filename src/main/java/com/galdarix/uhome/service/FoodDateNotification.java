/*
 * Posts one local notification about food items that are near or past their expiry date each time
 * the service is started. onStartCommand calls isShouldNotification, which reads two counts from
 * shared preferences into fields. createNotification then builds the notification text from those
 * counts, and nothing is posted when both counts are zero.
 */
package com.galdarix.uhome.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.galdarix.uhome.activity.main.WelcomeActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.tx.util.SPUtil;

public class FoodDateNotification extends Service {
    private static final String TAG = "notification";
    /**
     * A fixed id, so each new notification replaces the previous one instead of adding another.
     */
    private static final int NOTIFICATION_DOWNLOAD_PROGRESS_ID = 1;
    private int foodNear;
    private int foodOut;
    Context mContext;
    public void onCreate() {
        super.onCreate();
        LogUtil.d(TAG, "onCreate()");
        mContext = getApplicationContext();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(TAG, "onStartCommand()");
        if(isShouldNotification()){
            createNotification(foodNear,foodOut);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The text depends on which counts are positive. If both were zero, contentText would stay
     * null, but onStartCommand calls this only when at least one count is positive.
     */
    public void createNotification(int foodNear,int foodOut) {
        String contentText=null;
        if(foodNear>0 && foodOut>0){
            contentText="近期您有"+foodNear+"种食材即将过期、"+foodOut+"种食材已过期，建议马上处理哟!";
        }else if(foodNear>0){
            contentText="近期您有"+foodNear+"种食材即将过期建议马上处理哟!";
        }else if(foodOut>0){
            contentText="近期您有"+foodOut+"种食材已过期建议马上处理哟!";
        }
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, WelcomeActivity.class);
        // Tapping the notification opens the welcome screen, and CLEAR_TOP removes any activities
        // above an existing instance of it. FLAG_CANCEL_CURRENT replaces any earlier PendingIntent
        // for this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pending = PendingIntent.getActivity(this, 0, intent,PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle("食材")
                .setContentText(contentText)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setTicker("您有新消息!")
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setOngoing (false)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pending);

        manager.notify(NOTIFICATION_DOWNLOAD_PROGRESS_ID, builder.build());
    }

    /**
     * Must run before createNotification, because it fills the foodNear and foodOut fields that
     * onStartCommand passes on. Missing preference keys default to 0, which means no notification.
     */
    public Boolean isShouldNotification(){
        foodNear= SPUtil.get(this,"foodNear",0);
        foodOut=SPUtil.get(this,"foodOut",0);
        LogUtil.d(TAG,"foodNear"+foodNear);
        LogUtil.d(TAG,"foodOut"+foodOut);
        if(foodNear>0 || foodOut>0){
            return true;
        }else {
            return false;
        }
    }

}
