package com.galdarix.uhome.common.util;

/**
 *
 * 本地通知设置
 */
public class NotificationConfig {
	/** 新消息来电免打扰 */
	public static int SYS_MSG_DND=1;
	/** 新消息铃声 */
	public static int SYS_MSG_SOUND=1;
	/** 新消息震动 */
	public static int SYS_MSG_VIBRATOR=1;
	/** 新消息铃声路径 */
	public static String SYS_MSG_RINGTONE_PATH;
	/** 新消息铃声名称 */
	public static String SYS_MSG_RINGTONE_NAME;
	/** 新消息短信铃声路径 */
	public static String SYS_SMS_RINGTONE_PATH;
	/** 新消息短信铃声名称 */
	public static String SYS_SMS_RINGTONE_NAME;

	/** 通话记录类别,默认全部 */
	public static int CALLLOG_TYPE_ALL = 0x00;
	/**
	 * These are plain sequential codes, not bit flags. MISS (3) equals INCOME | OUT numerically,
	 * so the values cannot be combined.
	 */
	public static int CALLLOG_TYPE_INCOME = 0x01;
	public static int CALLLOG_TYPE_OUT = 0x02;
	public static int CALLLOG_TYPE_MISS = 0x03;

	/** 第一次加载联系人智能搜索条件 */
	public static boolean SMARTDIAL_LOADDATA = false;
	/** 虚拟键盘和短信键盘 默认为虚拟键盘 0:虚拟键盘 1:短信键盘 */
	public static int SMARTDIAL_KEYBOARD = 0;
	/**
	 * 键盘音量音长大小 0-100 范围 70-80(中小音量) 40-60(大音量) 因各设备音量不同数据均为参考值
	 */
	public static int SMARTDIAL_KEYBOARD_SOUND_TIME = 180;
	/**
	 * 70 falls in the 70-80 band the comment above gives as medium-low volume.
	 */
	public static int SMARTDIAL_KEYBOARD_SOUND_SIZE = 70;
}
