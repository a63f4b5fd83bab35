/*
 * Posts the app's message notifications and stores reminder settings in the default
 * SharedPreferences. The public reminder methods build a Notification and pass it to
 * showNotification. That method picks the sound from NotificationConfig (a non-empty ringtone
 * path, else the system default notification sound), adds vibration and a blinking blue LED, and
 * posts under the fixed NOTI_ID. Because every notification uses that one id, each new one
 * replaces the last, and cancelNotification with NOTI_ID clears it. The preference helpers read
 * and write int and string keys with synchronous commits.
 */
package com.welrerio.haier.refrigerator.comm.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.welrerio.haier.refrigerator.ui.activity.msg.MsgDetailActivity;
import com.galdarix.uhome.appliance.R;

public class ReminderHelper {
    private static final String TAG = "ReminderHelper";

    /**
     * The hash of a fixed string, used both as the notification id and as the PendingIntent
     * request code.
     */
    public static final int NOTI_ID = ("haierFridge").hashCode();

    private static Uri NOTI_VOICE_URI = null;

    private static Uri NOTI_SMS_VOICE_URI = null;

    /**
     * Pattern for Notification.vibrate: wait 800 ms, vibrate 100 ms, pause 500 ms, then vibrate 80
     * ms.
     */
    private static final long[] VIBRATE = {
            800L, 100L, 500L, 80L
    };

    private static long NOTI_PERIOD = 5 * 1000L;
    
    private static long lastNotiTimestamp = 0;

    public static final String MESSAGE_REMINDER = "message_reminder";

    public static final String MESSAGE_THRESHOLD = "message_threshold";

    public static final String RINGTONE_PATH = "ringtone_path";

    public static final String RINGTONE_NAME = "ringtone_name";

    public static final int NO_REMINDER = 0;

    public static final int REMINDER_VOICE = 1;

    public static final int REMINDER_VIBRATE = 2;

    public static final int REMINDER_VOICE_VIBRATE = 3;

    /**
     * Stores one of the NO_REMINDER to REMINDER_VOICE_VIBRATE codes (0 to 3); the value is not
     * range-checked.
     */
    public static void saveReminderPrefer(Context ctx, int messageReminder) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(MESSAGE_REMINDER, messageReminder);
        editor.commit();
    }

    public static void setMessageThreshold(Context ctx, int threshold) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(MESSAGE_THRESHOLD, threshold);
        editor.commit();
    }

    /**
     * Returns 0 when no threshold has been saved.
     */
    public static int getMessageThreshold(Context ctx) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
        int threshold = settings.getInt(MESSAGE_THRESHOLD, 0);
        return threshold;
    }

    /**
     * Tapping opens MsgDetailActivity with "from" as the msgid extra, and FLAG_AUTO_CANCEL removes
     * the notification after the tap.
     */
    public static void reminderNewMessage(Context ctx, String from, String ticker, String message, int msgType) {
        Notification notification = new Notification(R.drawable.ic_launcher, ticker, System.currentTimeMillis());
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        PendingIntent contentIntent = makeChatIntent(ctx, from, msgType);
        notification.setLatestEventInfo(ctx, ticker, message, contentIntent);
        showNotification(ctx, NOTI_ID, notification, msgType);
    }

    /**
     * Posts a notification with only the app icon and no title, text or tap intent, so it carries
     * just the sound, vibration and light effects.
     */
    public static void reminderNullMessage(Context ctx, int msgType) {
        Notification notification = new Notification();
        notification.icon = ctx.getApplicationInfo().icon;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        showNotification(ctx, NOTI_ID, notification, msgType);
    }

    private static PendingIntent makeChatIntent(Context ctx, String id, int msgType) {
        Intent chatIntent = new Intent();
        chatIntent.putExtra("msgid", id);
        chatIntent.setClass(ctx, MsgDetailActivity.class);
        // NEW_TASK lets the activity start from the notification outside an existing task.
        // SINGLE_TOP delivers the intent to a MsgDetailActivity already on top instead of creating
        // another one.
        chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentIntent = PendingIntent
                .getActivity(ctx, NOTI_ID, chatIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return contentIntent;
    }

    private static void showNotification(Context ctx, int id, Notification noti, int msgType) {
        Uri ringtone_uri = null;
        String ringtone_path = NotificationConfig.SYS_MSG_RINGTONE_PATH;
        if (ringtone_path != null && ringtone_path.length() > 0) {
            ringtone_uri = Uri.parse(ringtone_path);
        } else {
            NOTI_VOICE_URI = RingtoneManager.getActualDefaultRingtoneUri(ctx, RingtoneManager.TYPE_NOTIFICATION);
            ringtone_uri = NOTI_VOICE_URI;
        }

        // A msgType of 1 plays the sound even when SYS_MSG_SOUND is off.
        if (NotificationConfig.SYS_MSG_SOUND == 1 || msgType == 1) {
            noti.sound = ringtone_uri;
        }

        if (NotificationConfig.SYS_MSG_VIBRATOR == 1) {
            noti.vibrate = VIBRATE;
        }

        lastNotiTimestamp = System.currentTimeMillis();
        noti.ledARGB = 0xFF0000FF;
        noti.ledOnMS = 1000;
        noti.ledOffMS = 1000;

        // The OR keeps the FLAG_AUTO_CANCEL set by the callers while adding the LED flag.
        noti.flags |= Notification.FLAG_SHOW_LIGHTS;
        NotificationManager notificationManager = (NotificationManager) ctx
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Posting with an id that is already showing replaces that notification.
        notificationManager.notify(id, noti);
    }

    /**
     * Plays the default notification sound through a new MediaPlayer when sound is on or msgType
     * is 1. Then vibrates once for 500 ms when vibration is on. No notification is posted.
     */
    private static void showSoundAndVibrate(Context ctx, int msgType) {
        Uri ringtone_uri = null;
        String ringtone_path = NotificationConfig.SYS_MSG_RINGTONE_PATH;
        if (ringtone_path != null && ringtone_path.length() > 0) {
            ringtone_uri = Uri.parse(ringtone_path);
        } else {
            NOTI_VOICE_URI = RingtoneManager.getActualDefaultRingtoneUri(ctx, RingtoneManager.TYPE_NOTIFICATION);
            ringtone_uri = NOTI_VOICE_URI;
        }

        if (NotificationConfig.SYS_MSG_SOUND == 1 || msgType == 1) {
            MediaPlayer mMediaPlayer = MediaPlayer.create(ctx, RingtoneManager
                    .getActualDefaultRingtoneUri(ctx, RingtoneManager.TYPE_NOTIFICATION));

            mMediaPlayer.setLooping(false);
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.start();
        }

        if (NotificationConfig.SYS_MSG_VIBRATOR == 1) {
            Vibrator vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(500L);
        }

    }

    /**
     * Removes the notification with this id; pass NOTI_ID for the ones posted by this class.
     */
    public static void cancelNotification(Context ctx, int id) {
        NotificationManager notificationManager = (NotificationManager) ctx
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    /**
     * Writes the path and the name in one commit, so both keys change together.
     */
    public static void saveRingtonePreference(Context ctx, String path, String ringtoneName) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(RINGTONE_PATH, path);
        editor.putString(RINGTONE_NAME, ringtoneName);
        editor.commit();
    }
}
