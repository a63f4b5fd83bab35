package com.galdarix.uhome.tx.domain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.galdarix.uhome.db.greenBean.AlarmBean;
import com.galdarix.uhome.db.operateDao.TaskAlarmDao;

import java.util.Calendar;
import java.util.List;

/**
 * Stores task alarms and keeps the one system alarm set for the next of them to go off.
 * <p>
 * An alarm's alarmtime is the time of the task itself; the alert goes off pretime milliseconds
 * before it. A one-time alarm (repeat 0) happens at its year, month (0-based) and day; a repeating
 * one (repeat 1) on each day of its DaysOfWeek from that date on.
 */
public class Alarms {

    public static final String ALARM_ALERT_ACTION = "com.galdarix.uhome.appliance.ALARM_ALERT";

    /** Stores a new alarm and sets the next alert. */
    public static void addAlarm(Context context, AlarmBean alarm) {
        TaskAlarmDao.insertTask(alarm);
        setNextAlert(context);
    }

    /** Stores the changes of an existing alarm and sets the next alert. */
    public static void setAlarm(Context context, AlarmBean alarm) {
        TaskAlarmDao.updateTask(alarm);
        setNextAlert(context);
    }

    /**
     * The time of the task: for a one-time alarm its date and time, for a repeating one the first
     * day of its week set, on or after its date, whose alert is still ahead.
     */
    public static long calculateAlarm(Context context, AlarmBean alarm) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, value(alarm.getYear()));
        c.set(Calendar.MONTH, value(alarm.getMonth()));
        c.set(Calendar.DAY_OF_MONTH, value(alarm.getDay()));
        c.set(Calendar.HOUR_OF_DAY, value(alarm.getHour()));
        c.set(Calendar.MINUTE, value(alarm.getMinutes()));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (value(alarm.getRepeat()) == 0) {
            return c.getTimeInMillis();
        }
        DaysOfWeek days = new DaysOfWeek(value(alarm.getDaysofweek()));
        if (days.getCoded() == 0) {
            return c.getTimeInMillis();
        }
        long preTime = alarm.getPretime() == null ? 0 : alarm.getPretime();
        long now = System.currentTimeMillis();
        // Whole days are added until the day is in the set and its alert lies ahead.
        while (!days.isSet(dayIndex(c)) || c.getTimeInMillis() - preTime <= now) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis();
    }

    /** "HH:mm", followed by the repeat days when there are any. */
    public static String formatTime(Context context, int hour, int minutes, DaysOfWeek daysOfWeek) {
        String time = String.format("%02d:%02d", hour, minutes);
        String days = daysOfWeek == null ? "" : daysOfWeek.toString(context, false);
        return days.length() == 0 ? time : time + " " + days;
    }

    /**
     * Moves repeating alarms whose alert has passed to their next day, then sets the system alarm
     * for the enabled alarm whose alert comes first, or cancels it when there is none.
     */
    public static void setNextAlert(Context context) {
        long now = System.currentTimeMillis();
        AlarmBean next = null;
        long nextAlert = Long.MAX_VALUE;
        List<AlarmBean> alarms = TaskAlarmDao.queryAlldata();
        if (alarms != null) {
            for (AlarmBean alarm : alarms) {
                if (value(alarm.getEnabled()) != 1 || alarm.getAlarmtime() == null) {
                    continue;
                }
                long preTime = alarm.getPretime() == null ? 0 : alarm.getPretime();
                if (alarm.getAlarmtime() - preTime <= now && value(alarm.getRepeat()) != 0) {
                    alarm.setAlarmtime(calculateAlarm(context, alarm));
                    TaskAlarmDao.updateTask(alarm);
                }
                long alert = alarm.getAlarmtime() - preTime;
                if (alert > now && alert < nextAlert) {
                    nextAlert = alert;
                    next = alarm;
                }
            }
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ALARM_ALERT_ACTION);
        intent.setClassName(context, "com.galdarix.uhome.tx.receiiver.AlarmReceiver");
        if (next == null) {
            PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            am.cancel(sender);
            return;
        }
        intent.putExtra("TASK_ID", next.getId().longValue());
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        am.set(AlarmManager.RTC_WAKEUP, nextAlert, sender);
    }

    /** The DaysOfWeek index of the calendar's day: Monday 0 ... Sunday 6. */
    private static int dayIndex(Calendar c) {
        int day = c.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SUNDAY ? 6 : day - 2;
    }

    private static int value(Integer i) {
        return i == null ? 0 : i;
    }
}
