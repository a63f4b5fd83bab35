/*
 * Static date helpers: weekday numbering, a leap-year test, date ordering, and the current time in
 * milliseconds as text.
 */
package com.galdarix.uhome.appliance.newVersion.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
	// 计算星期几
	public static int dayForWeek(String pTime) throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.setTime(format.parse(pTime));
		if (c.get(Calendar.DAY_OF_WEEK) == 1) {
			return 7;
		}
		return c.get(Calendar.DAY_OF_WEEK) - 1;

	}
	// 判断是否为闰年
	public static boolean isLeapyear(long y) {
		boolean leap;

		// Uses the Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
		leap = (y % 4 == 0 && y % 100 != 0) || (y % 400 == 0) ? true : false;
		return leap;
	}

	public static boolean compareDate(Date d1, Date d2) {

		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(d1);
		c2.setTime(d2);
		// True when d1 is the same instant as d2 or later.
		if (c1.compareTo(c2) >= 0) return true;
		else return false;
	}

	/**
	 * 获取当前时间戳
	 */
	public static String getNowTime() {
		// Milliseconds since the epoch, written as a decimal string.
		long nowTime = new Date().getTime();
		return nowTime + "";
	}

}
