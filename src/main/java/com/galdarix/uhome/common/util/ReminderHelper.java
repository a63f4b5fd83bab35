/*
 * Posts a bare reminder notification with sound, vibration and a blue light, and stores reminder,
 * threshold and ringtone choices in the default SharedPreferences. reminderNullMessage is the
 * public entry point. It builds a minimal Notification and hands it to showNotification, which
 * picks the sound from NotificationConfig's static fields, falls back to the system notification
 * ringtone, and posts under NOTI_ID. The preference setters and getters stand apart, because the
 * alert path reads NotificationConfig rather than these stored keys.
 */
package com.galdarix.uhome.common.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.PreferenceManager;

/**
 * 类说明：消息提醒设置
 */
public class ReminderHelper {

    private static final String TAG = "ReminderHelper";

    public static final String MESSAGE_REMINDER = "message_reminder";

    public static final String MESSAGE_THRESHOLD = "message_threshold";

    public static final String RINGTONE_PATH = "ringtone_path";

    public static final String RINGTONE_NAME = "ringtone_name";

    /**
     * 没有提醒
     */
    public static final int NO_REMINDER = 0b00;

    /**
     * 语音提醒
     */
    public static final int REMINDER_VOICE = 0b01;

    /**
     * 震动提醒
     */
    public static final int REMINDER_VIBRATE = 0b10;

    /**
     * 语音、震动提醒
     */
    public static final int REMINDER_VOICE_VIBRATE = 0b11;

    /**
     * String.hashCode is defined by the language, so this id is the same on every run, and
     * cancelNotification can clear the reminder by passing it.
     */
    public static final int NOTI_ID = "haierFridge".hashCode();

    private static Uri NOTI_VOICE_URI = null;

    private static Uri NOTI_SMS_VOICE_URI= null;

    /**
     * Read as a vibrate pattern: wait 800 ms, vibrate 100 ms, pause 500 ms, then vibrate 80 ms.
     */
    private static final long[] VIBRATE = new long[]{800, 100, 500, 80};

    /**
     * 新通知的间隔时间，默认5秒
     */
    private static long NOTI_PERIOD = 5 * 1000;

    /**
     * 上次通知的时间
     */
    private static long lastNotiTimestamp = 0;

    /**
     * commit writes synchronously on the calling thread and returns false if the write fails; that
     * result is dropped here.
     */
    public static void saveReminderPrefer(Context context, int reminderType) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(ReminderHelper.MESSAGE_REMINDER, reminderType);
        editor.commit();
    }

    public static void setMessageThreshold(Context context, int threshold) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(MESSAGE_THRESHOLD, threshold);
        editor.commit();
    }

    public static int getMessageThreshold(Context context) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Returns 0 when no threshold has been saved.
        return preferences.getInt(MESSAGE_THRESHOLD, 0);
    }

    public static void reminderNullMessage(Context context, int reminder) {
        Notification notification = new Notification();
        notification.icon = context.getApplicationInfo().icon;
        // Assigned before showNotification runs. The later |= keeps FLAG_AUTO_CANCEL while adding
        // FLAG_SHOW_LIGHTS, whereas a plain assignment there would drop it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        showNotification(context, NOTI_ID, notification, reminder);
    }

    private static void showNotification(Context context, int notiId,
                                         Notification notification, int reminder) {
        Uri sound = null;
        String path;

        // A non-empty custom path wins. A null or empty path falls back to the system default
        // notification ringtone, which is also cached in NOTI_VOICE_URI.
        if ((path = NotificationConfig.SYS_MSG_RINGTONE_PATH) != null && path.length() > 0) {
            sound = Uri.parse(path);
        } else {
            NOTI_VOICE_URI = RingtoneManager.getActualDefaultRingtoneUri(
                    context, RingtoneManager.TYPE_NOTIFICATION);
            sound = NOTI_VOICE_URI;
        }

        // reminder is compared with ==, not as a bit mask. So when the global flag is off, only
        // the exact value REMINDER_VOICE attaches sound; REMINDER_VOICE_VIBRATE does not.
        if (NotificationConfig.SYS_MSG_SOUND == 1 || reminder == REMINDER_VOICE) {
            notification.sound = sound;
        }

        // Vibration depends only on the global flag; the reminder argument plays no part.
        if (NotificationConfig.SYS_MSG_VIBRATOR == 1) {
            notification.vibrate = VIBRATE;
        }
        /**
         * 记录通知时间
         */
        lastNotiTimestamp = System.currentTimeMillis();

        // Makes the LED blink blue, one second on and one second off; it shows only because
        // FLAG_SHOW_LIGHTS is set below.
        notification.ledARGB = Color.BLUE;
        notification.ledOnMS = 1000;
        notification.ledOffMS = 1000;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notiId, notification);
    }

    private static void showSoundAndVibrate(Context context, int reminder) {
        Uri sound = null;
        String path;
        if ((path = NotificationConfig.SYS_MSG_RINGTONE_PATH) != null && path.length() > 0) {
            sound = Uri.parse(path);
        } else {
            NOTI_VOICE_URI = RingtoneManager.getActualDefaultRingtoneUri(
                    context, RingtoneManager.TYPE_NOTIFICATION);
            sound = NOTI_VOICE_URI;
        }

        if (NotificationConfig.SYS_MSG_SOUND == 1 || reminder == REMINDER_VOICE) {
            // Whenever this branch runs, the player uses the system default notification ringtone,
            // not the custom path resolved above.
            sound = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
            MediaPlayer mMediaPlayer = MediaPlayer.create(context, sound);

            mMediaPlayer.setLooping(false);
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }

            mMediaPlayer.start();

        }
        if (NotificationConfig.SYS_MSG_VIBRATOR == 1) {
            Vibrator vibrator = (Vibrator) context
                    .getSystemService(Context.VIBRATOR_SERVICE);
            // A single fixed 500 ms buzz, unlike the pattern attached to notifications.
            vibrator.vibrate(500);
        }
    }

    public static void cancelNotification(Context context, int notiId) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notiId);
    }

    public static void saveRingtonePreference(Context context, String path, String name) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Written to the default preferences. showNotification takes its path from
        // NotificationConfig.SYS_MSG_RINGTONE_PATH, not from this key.
        editor.putString(RINGTONE_PATH, path);
        editor.putString(ReminderHelper.RINGTONE_NAME, name);
        editor.commit();
    }
}
