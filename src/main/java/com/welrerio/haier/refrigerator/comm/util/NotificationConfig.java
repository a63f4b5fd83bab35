/*
 * Holds process-wide notification and dial settings as mutable static fields. ReminderHelper reads
 * the sound, vibrator and ringtone-path fields each time it posts, so changes apply to the next
 * notification.
 */
package com.welrerio.haier.refrigerator.comm.util;

public class NotificationConfig {

    public static int CALLLOG_TYPE_ALL = 0;

    public static int CALLLOG_TYPE_INCOME = 1;

    public static int CALLLOG_TYPE_OUT = 2;

    public static int CALLLOG_TYPE_MISS = 3;

    public static boolean SMARTDIAL_LOADDATA = false;

    public static int SMARTDIAL_KEYBOARD = 0;

    public static int SMARTDIAL_KEYBOARD_SOUND_TIME = 180;

    public static int SMARTDIAL_KEYBOARD_SOUND_SIZE = 70;
    

    /**
     * For the SYS_MSG switches, 1 means on; ReminderHelper treats any other value as off.
     */
    public static int SYS_MSG_DND = 1;

    public static int SYS_MSG_SOUND = 1;

    public static int SYS_MSG_VIBRATOR = 1;

    /**
     * A null or empty path makes ReminderHelper use the system default notification sound.
     */
    public static String SYS_MSG_RINGTONE_PATH = null;

    public static String SYS_MSG_RINGTONE_NAME = null;

    public static String SYS_SMS_RINGTONE_PATH = null;

    public static String SYS_SMS_RINGTONE_NAME = null;

}
