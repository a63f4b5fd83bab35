/*
 * Static helpers that parse and format dates with SimpleDateFormat patterns, compare moments with
 * the current time, and turn date parts into epoch milliseconds. Every formatter is created inside
 * the call that uses it, so no format object is shared between threads. Months passed in as int
 * are zero-based like Calendar.MONTH, and every timestamp is in milliseconds since the epoch.
 */
package com.galdarix.uhome.tx.util;

import android.annotation.SuppressLint;

import com.galdarix.uhome.db.greenBean.AlarmBean;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

	/**
	 * 全格式
	 */
	public static final String DATE_FULL_STR = "yyyy-MM-dd HH:mm:ss";
	/**
	 * 时分格式
	 */
	public static final String DATE_HOUR_STR = "HH:mm:ss";

	/**
	 * 年月格式
	 */
	public static final String DATE_JFP_STR = "yyyyMM";

	/**
	 * Two-digit year followed by month, day, hour, minute and second, with no separators.
	 */
	public static final String DATE_KEY_STR = "yyMMddHHmmss";

	/**
	 * 只到天
	 */
	public static final String DATE_SMALL_STR = "yyyy-MM-dd";

	/**
	 * 格式化时间字符串到时间
	 * 
	 * @param dateStr
	 *            时间字符串
	 * @return date对象
	 */
	public static Date parse(String dateStr) {
		return parse(dateStr, DATE_FULL_STR);
	}

	/**
	 * 根据指定格式的字符串返回Date
	 * 
	 * @param dateStr
	 *            时间字符串
	 * @param pattern
	 *            指定的格式
	 * @return 返回一个Date
	 */
	public static Date parse(String dateStr, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		Date retDate = null;
		try {
			// On a ParseException the stack trace is printed and null is returned.
			retDate = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return retDate;
	}

	public static Calendar parseCalender(String dateStr, String pattern) {
		Calendar instance = Calendar.getInstance();
		Date parse = parse(dateStr, pattern);
		// parse yields null for text that does not match the pattern, and setTime then throws a
		// NullPointerException.
		instance.setTime(parse);

		return instance;
	}

	public static int compareDateWithNow(Date date1) {
		Date date2 = new Date();
		// Negative when date1 is before now, zero when equal, positive when after, as
		// Date.compareTo defines.
		int rnum = date1.compareTo(date2);
		return rnum;
	}

	/**
	 * 比较UnixTimestamp和当前时间
	 * 
	 * @param unixtimestamp
	 *            时间戳形式的日期
	 * @return 1表示传入时间大，-1表示当前时间大，0轻易不会发生
	 */
	public static int compareDateWithNow(long unixtimestamp) {
		// Both values are milliseconds from Date.getTime, not seconds.
		long now = dateToUnixTimestamp();
		if (unixtimestamp > now) {
			return 1;
		} else if (unixtimestamp < now) {
			return -1;
		} else {
			return 0;
		}

	}

	/**
	 * 获取当前时间
	 * 
	 * @return yyyy-MM-dd HH:mm:ss
	 */
	public static String getNowTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date();
		return formatter.format(curDate);
	}

	/**
	 * 根据传入的字符串生成式样返回当前时间
	 * 
	 * @param patt
	 */
	public static String getNowTime(String patt) {
		SimpleDateFormat formatter = new SimpleDateFormat(patt);
		Date curDate = new Date();
		return formatter.format(curDate);
	}

	/**
	 * 当前年月
	 * 
	 * @return yyyyMM
	 */
	public static String getJFPTime() {
		SimpleDateFormat formatter = new SimpleDateFormat(DATE_JFP_STR);
		Date curDate = new Date();
		return formatter.format(curDate);
	}

	/**
	 * 可用
	 * 
	 * @param dateStr
	 * @return long
	 */
	public static long dateToUnixTimestamp(String dateStr) {
		return dateToUnixTimestamp(dateStr, DATE_FULL_STR);
	}

	public static long dateToUnixTimestamp(String dateStr, String pattern) {
		long unixTimestamp = 0;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			// If parsing fails the method returns 0, the initial value.
			unixTimestamp = sdf.parse(dateStr).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return unixTimestamp;
	}

	/**
	 * 获取自1970年1月1日到现在的毫秒
	 */
	public static long dateToUnixTimestamp() {
		Date date = new Date();
		return date.getTime();
	}

	/**
	 * 可用
	 * 
	 * @param unixTimestamp
	 * @return 格式： yyyy-MM-dd HH:mm:ss
	 */
	@SuppressLint("SimpleDateFormat")
	public static String unixTimestampToDate(long unixTimestamp) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FULL_STR);
		Date date = new Date(unixTimestamp);
		return sdf.format(unixTimestamp);
	}

	/**
	 * 比较时间
	 * 
	 * @param year
	 * @param month
	 * @param day
	 */
	public static boolean isOld(int year, int month, int day) {
		boolean isOld = false;
		long currentTime = System.currentTimeMillis();
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(currentTime);
		int currYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so the month argument must be too; January is 0.
		int currMonth = calendar.get(Calendar.MONTH);
		int currDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Compares year, then month, then day; the result is true only when today is strictly
		// after the given day, so the given day itself is not old.
		if (currYear > year) {
			isOld = true;
		} else if (currYear == year) {
			if (currMonth > month) {
				isOld = true;
			} else if (currMonth == month) {
				if (currDay > day) {
					isOld = true;
				}
			}
		}
		return isOld;
	}

	/**
	 * 比较时间
	 * 
	 * @param alarmBean
	 *            对象
	 * @return 是否结束
	 */
	public static boolean isOld(AlarmBean alarmBean) {
		long currentTime = System.currentTimeMillis();
		// getAlarmtime() is compared as epoch milliseconds; an alarm at exactly the current
		// millisecond is not yet old.
		return alarmBean.getAlarmtime() < currentTime;
	}

	/**
	 * 比较time 之前的时间
	 * 
	 * @param windowMillSecondes
	 *            传入时间之前的毫秒数
	 * @return 是否结束
	 */
	public static boolean isOld(int year, int month, int day, int hour, int minute, long windowMillSecondes) {
		Calendar currentCalendar = Calendar.getInstance();
		currentCalendar.setTimeInMillis(System.currentTimeMillis());
		// Truncating now to the whole minute makes a target of 10:30 count as reached anywhere
		// from 10:30:00 to 10:30:59.
		currentCalendar.set(Calendar.SECOND, 0);
		currentCalendar.set(Calendar.MILLISECOND, 0);
		long currentTime = currentCalendar.getTimeInMillis();

		// reuses the same calendar so seconds and milliseconds stay zeroed
		currentCalendar.set(Calendar.YEAR, year);
		currentCalendar.set(Calendar.MONTH, month);
		currentCalendar.set(Calendar.DAY_OF_MONTH, day);

		currentCalendar.set(Calendar.HOUR_OF_DAY, hour);
		currentCalendar.set(Calendar.MINUTE, minute);

		// Example: a target of 10:30 with windowMillSecondes 300000 (five minutes) gives true from
		// 10:25 onward, and a window of 0 gives true from 10:30.
		return currentTime >= (currentCalendar.getTimeInMillis() - windowMillSecondes);
	}

	public static String formatTime(long time) {
		StringBuilder mRecycle = new StringBuilder();

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		mRecycle.append(calendar.get(Calendar.YEAR));
		mRecycle.append("-");
		// Calendar.MONTH is zero-based, so one is added for display.
		mRecycle.append(calendar.get(Calendar.MONTH) + 1);
		mRecycle.append("-");
		mRecycle.append(calendar.get(Calendar.DAY_OF_MONTH));
		mRecycle.append("  ");
		String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();

		// DAY_OF_WEEK runs from 1 to 7, matching the indices of getShortWeekdays, whose slot 0 is
		// empty; the short names follow the default locale.
		mRecycle.append(shortWeekdays[calendar.get(Calendar.DAY_OF_WEEK)]);

		mRecycle.append("  ");
		// The hour is not padded but the minute is, so 9 and 5 give "9:05".
		mRecycle.append(calendar.get(Calendar.HOUR_OF_DAY));
		mRecycle.append(":");
		if (calendar.get(Calendar.MINUTE) < 10)
			mRecycle.append(0);
		mRecycle.append(calendar.get(Calendar.MINUTE));

		return mRecycle.toString();
	}

	public static Long formatTimeToLong(int year, int month, int day, int houre, int minute, int sencond) {

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.HOUR_OF_DAY, houre);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, sencond);
		// Seconds come from the arguments, but milliseconds from the current clock would remain
		// unless cleared here.
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	public static Long formatTimeToLong(int houre, int minute, int sencond) {

		Long time = 0L;
		// Offset in milliseconds: 1 h 2 min 3 s gives 3600000 + 120000 + 3000 = 3723000, and the
		// long literals keep each product in long arithmetic.
		time += houre * 3600000L;
		time += minute * 60000L;
		time += sencond * 1000L;
		return time;
	}

}
