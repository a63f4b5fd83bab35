/*
 * Holds call log types, smart dial and message alert settings as public static, non-final fields,
 * so any code can read or change them, changes are seen app-wide, and they are lost when the
 * process ends.
 */
package com.galdarix.fridge.utils;

public class NotificationConfig {

	// calllog type
	public static int CALLLOG_TYPE_ALL = 0;
	public static int CALLLOG_TYPE_INCOME = 1;
	public static int CALLLOG_TYPE_OUT = 2;
	public static int CALLLOG_TYPE_MISS = 3;

	// smartdial
	public static boolean SMARTDIAL_LOADDATA = false;
	public static int SMARTDIAL_KEYBOARD = 0;
	public static int SMARTDIAL_KEYBOARD_SOUND_TIME = 180;
	public static int SMARTDIAL_KEYBOARD_SOUND_SIZE = 70;
	
	//system message switch
	public static int SYS_MSG_DND = 1;
	public static int SYS_MSG_SOUND = 1;
	public static int SYS_MSG_VIBRATOR = 1;
	public static String SYS_MSG_RINGTONE_PATH = null;
	public static String SYS_MSG_RINGTONE_NAME = null;
	
	//sms message config
	public static String SYS_SMS_RINGTONE_PATH = null;
	public static String SYS_SMS_RINGTONE_NAME = null;
}
