/*
 * Wraps one private preferences file, "food_model", which holds notification switches and security
 * settings. getInstance builds a single instance on first call, and its constructor fills the
 * static SharedPreferences and one shared Editor that every setter reuses. Each setter puts one
 * value and commits at once, returning commit's result. Each getter reads the same file,
 * defaulting to true for switches and to an empty string for text.
 */
package com.galdarix.uhome.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description :系统SharedPreferences工具类
 *
 */
public class SharedPreferencesUtils {
	private static final String TAG = SharedPreferencesUtils.class.getSimpleName();
	public static final String SHAREDPREFERENCES = "food_model";
	public static final String IS_RECEVIE_MSG = "food_model_is_receive_msg";
	public static final String IS_SECURITY_TIME = "food_model_is_security_time";
	public static final String IS_SECURITY_MSG = "food_model_is_security_msg";
	public static final String IS_SECURITY_RED = "food_model_is_security_red";
	public static final String RECEVIE_VOICE = "food_model_receive_voice";
	public static final String RECEVIE_VIBRATION = "food_model_receive_vibration";
	public static final String IS_SECURITY_ALARM = "food_model_is_security_alarm";
	public static final String SECURITY_ID = "food_model_security_id";
	public static final String SECURITY_UBD = "food_model_security_ubd";
	/**
	 * Static so the file handle and editor belong to the class; they are set only once, while
	 * still null.
	 */
	private static SharedPreferences sharedPreferences = null;
	private static SharedPreferencesUtils mSharedPreferencesUtils = null;
	private static SharedPreferences.Editor mEditor = null;


	/**
	 * synchronized so two threads cannot both see null and build two instances. The Context of the
	 * first call opens the file, and later Contexts are ignored.
	 */
	public static synchronized SharedPreferencesUtils getInstance(Context context) {
		if (mSharedPreferencesUtils == null) {
			mSharedPreferencesUtils = new SharedPreferencesUtils(context);
		}
		return mSharedPreferencesUtils;
	}

	private SharedPreferencesUtils(Context context) {

		if (sharedPreferences == null) {
			sharedPreferences = context.getSharedPreferences(SHAREDPREFERENCES, Context.MODE_PRIVATE);
			// One Editor is kept for the life of the process, and every setter writes through it.
			mEditor = sharedPreferences.edit();
		}
	}

	/**
	 * 通知
	 * @param isReceviemsg
	 * @return
     */
	public  boolean setRecevieMsg(boolean isReceviemsg) {
		mEditor.putBoolean(IS_RECEVIE_MSG, isReceviemsg);
		// commit writes synchronously and returns false on failure, so callers can check the
		// returned boolean.
		return mEditor.commit();
	}
	public  boolean getRecevieMsg() {
		// Defaults to true, so messages count as allowed until switched off; UmengUtil reads this
		// to decide whether to enable push.
		return sharedPreferences.getBoolean(IS_RECEVIE_MSG, true);
	}

	/**
	 * 安防时间段
	 * @param securityTime
	 * @return
     */
	public  boolean setSecurityTime(String securityTime) {
		mEditor.putString(IS_SECURITY_TIME, securityTime);
		return mEditor.commit();
	}

	public  String getSecurityTime() {
		// Returns an empty string, not null, when nothing was stored.
		return sharedPreferences.getString(IS_SECURITY_TIME, "");
	}

	/**
	 * 安防消息
	 * @param isSecurityAlarm
	 * @return
     */
	public  boolean setSecurityMsg(boolean isSecurityAlarm) {
		mEditor.putBoolean(IS_SECURITY_MSG, isSecurityAlarm);
		return mEditor.commit();
	}

	public  boolean getSecurityMsg() {
		return sharedPreferences.getBoolean(IS_SECURITY_MSG, true);
	}

	/**
	 * 安防设备
	 * @param securityId
	 * @return
     */
	public  boolean setSecurityId(String securityId) {
		mEditor.putString(SECURITY_ID, securityId);
		return mEditor.commit();
	}

	public  String getSecurityId() {
		return sharedPreferences.getString(SECURITY_ID, "");
	}

	/**
	 * 安防开启标记
	 * @param securityUbd
	 * @return
     */
	public  boolean setSecurityUbd(String securityUbd) {
		mEditor.putString(SECURITY_UBD, securityUbd);
		return mEditor.commit();
	}

	public  String getSecurityUbd() {
		return sharedPreferences.getString(SECURITY_UBD, "");
	}

	/**
	 * 防置红线
	 * @param isSecurityRed
	 * @return
     */
	public  boolean setSecurityRed(String isSecurityRed) {
		mEditor.putString(IS_SECURITY_RED, isSecurityRed);
		return mEditor.commit();
	}

	public  String getSecurityRed() {
		return sharedPreferences.getString(IS_SECURITY_RED, "");
	}

	/**
	 * 声音
	 * @param isRecevieVoice
	 * @return
     */
	public  boolean setRecevieVoice(boolean isRecevieVoice) {
		mEditor.putBoolean(RECEVIE_VOICE, isRecevieVoice);
		return mEditor.commit();
	}
	public  boolean getRecevieVoice() {
		// Read by NotificationUtil.getNotificationType, whose return value does not depend on it.
		return sharedPreferences.getBoolean(RECEVIE_VOICE, true);
	}

	/**
	 * 震动
	 * @param RecevieVibration
	 * @return
     */
	public  boolean setRecevieVibration(boolean RecevieVibration) {
		mEditor.putBoolean(RECEVIE_VIBRATION, RecevieVibration);
		return mEditor.commit();
	}
	public  boolean getRecevieVibration() {
		return sharedPreferences.getBoolean(RECEVIE_VIBRATION, true);
	}


	/**
	 * 安防报警通知
	 * @param recevieAlarm
	 * @return
     */
	public  boolean setRecevieAlarm(boolean recevieAlarm) {
		mEditor.putBoolean(IS_SECURITY_ALARM, recevieAlarm);
		return mEditor.commit();
	}
	public  boolean getRecevieAlarm() {
		return sharedPreferences.getBoolean(IS_SECURITY_ALARM, true);
	}
}
