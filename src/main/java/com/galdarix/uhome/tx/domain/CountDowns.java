package com.galdarix.uhome.tx.domain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.galdarix.uhome.db.greenBean.CountDownBean;
import com.galdarix.uhome.db.operateDao.CountDownDao;

import java.util.List;

/**
 * Stores countdowns and keeps the one system alarm set for the running countdown (keeppause 1)
 * that ends first; a countdown ends at its millisecond.
 */
public class CountDowns {

    public static final String COUNT_DOWN_ALERT_ACTION = "com.galdarix.uhome.appliance.COUNT_DOWN_ALERT";

    /** Whether the duration is longer than zero. */
    public static boolean isSetCountDown(int hour, int minute, int second) {
        return hour * 3600L + minute * 60L + second > 0;
    }

    /** Stores a new countdown and sets the next alert. */
    public static void addCountDowns(Context context, CountDownBean countDown) {
        CountDownDao.insertData(countDown);
        setNextEnableCountDown(context);
    }

    /**
     * Sets the system alarm for the running countdown that ends first after now, or cancels it when
     * there is none.
     */
    public static void setNextEnableCountDown(Context context) {
        long now = System.currentTimeMillis();
        CountDownBean next = null;
        List<CountDownBean> countDowns = CountDownDao.getAllData();
        if (countDowns != null) {
            for (CountDownBean countDown : countDowns) {
                if (countDown.getKeeppause() == null || countDown.getKeeppause() != 1
                        || countDown.getMillisecond() == null || countDown.getMillisecond() <= now) {
                    continue;
                }
                if (next == null || countDown.getMillisecond() < next.getMillisecond()) {
                    next = countDown;
                }
            }
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(COUNT_DOWN_ALERT_ACTION);
        intent.setClassName(context, "com.galdarix.uhome.tx.receiiver.AlarmReceiver");
        if (next == null) {
            am.cancel(PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT));
            return;
        }
        intent.putExtra("COUNT_DOWN_ID", next.getId().longValue());
        PendingIntent sender = PendingIntent.getBroadcast(context, 1, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        am.set(AlarmManager.RTC_WAKEUP, next.getMillisecond(), sender);
    }
}
