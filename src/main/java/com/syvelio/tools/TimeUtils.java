/*
 * Static helpers that parse, shift and format dates held as strings, mostly in the yyyy-MM-dd
 * pattern, and map dates to weekday indexes or names. weekDay builds a date range by calling
 * calendarCalcuate twice, and the substring helpers cut fixed positions out of a yyyy-MM-dd
 * HH-mm-ss string. Date parse failures are caught inside each method, which then falls back to a
 * default such as the current time, an empty string or zero.
 */
package com.syvelio.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
	
	/**
	 * Indexed 0 to 6 from Sunday to Saturday, matching the value getDayOfWeek returns.
	 */
	static String[] weekString = new String[]{"星期天","星期一","星期二","星期三","星期四","星期五","星期六"};

	/**
	 * Reads the first two characters as a week count and converts it to days, e.g. "12+3" gives
	 * 12*7 = 84; a string of three characters or fewer yields 0.
	 */
	public static int pregencyDay(String preWeek){
		return preWeek.length()>3?Integer.parseInt(preWeek.substring(0, 2))*7:0;
	}
	/**
	 * 
	 * @param lastCircleDate yyyy-MM-dd
	 * @param preWeek xx+zz
	 * @return 开始日期~结束日期, 格式 yyyy-MM-dd~yyyy-MM-dd
	 */
	public static String weekDay(String lastCircleDate,String preWeek) {
		// With a preWeek of at most three characters only beginWeek is read and endWeek stays 0.
		int beginWeek = 0;
		int endWeek = 0;
		if(preWeek.length()>3){
			beginWeek = Integer.parseInt(preWeek.substring(0,2));
			// Takes up to two characters after the separator at index 3, so both "12+3" and
			// "12+03" give 3.
			endWeek = Integer.parseInt(preWeek.substring(3,Math.min(5, preWeek.length())));
		}else {
			beginWeek = Integer.parseInt(preWeek.substring(0,2));
		}
		// An endWeek of 0, whether absent or parsed, yields a seven-day range, e.g. beginWeek 12
		// shifts lastCircleDate back 7*29 = 203 and 7*28 = 196 days; otherwise the end moves back
		// 7*(41-endWeek) days, so "12+03" gives -203 and -266 days.
		return endWeek == 0 ? calendarCalcuate(lastCircleDate,-7*(41-beginWeek))+"~"+calendarCalcuate(lastCircleDate,-7*(40-beginWeek)):calendarCalcuate(lastCircleDate,-7*(41-beginWeek))+"~"+calendarCalcuate(lastCircleDate,-7*(41-endWeek)) ;
	};

	/**
	 * 字符串转Calendar
	 * yyyy-MM-dd
	 * @param time
	 * @return
	 */
	public static Calendar stringToCalendar(String time){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// If parsing fails the stack trace is printed and the calendar keeps the current time set
		// by getInstance.
		Calendar cal = Calendar.getInstance();
		try {
			Date date = sdf.parse(time);
			cal.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return cal;
	}
	/**
	 * yyyy-MM-dd HH-mm-ss  --> MM-dd
	 * @param datetime
	 * @return
	 */
	public static String allToMonthDay(String datetime){
		// Characters 5 to 9 are the MM-dd part; inputs shorter than 10 characters give an empty
		// string instead of throwing.
		return datetime.length() < 10 ? "" : datetime.substring(5, 10);
	}
	/**
	 * yyyy-MM-dd HH-mm-ss  --> HH:mm
	 * @param datetime
	 * @return
	 */
	public static String allToHourMinue(String datetime){
		// Positions 11 to 15 follow the date and one separator; the hour-minute separator is kept
		// as it appears in the input, and inputs shorter than 16 characters give an empty string.
		return datetime.length() < 16 ? "" : datetime.substring(11, 16);
	}
	/**
	 * yyyy-MM-dd HH-mm-ss  --> yyyy-MM-dd
	 * @param datetime
	 * @return
	 */
	public static String allToYearMonthDay(String datetime){
		return datetime.length() < 10 ? "" : datetime.substring(0, 10);
	}
	private static String hourMinusSecond(String httdate){
		return systemTime("HH-mm-ss");
		
	}
	
	private static String yearMonthDay(String httdate){
		return systemTime("yyyy-MM-dd");
	}
	/**
	 * Formats the current moment with the given pattern in the default time zone; an invalid
	 * pattern makes the SimpleDateFormat constructor throw IllegalArgumentException.
	 */
	public static String systemTime(String format){
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date());
	}

	/**
	 * 
	 * @param startDate  开始计算的日期 必须是yyyy-MM-dd
	 * @param dayAdd
	 * @return
	 */
	public static  String calendarCalcuate(String startDate,int dayAdd){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Stays empty when startDate cannot be parsed, so a caller such as weekDay gets an empty
		// side of its range.
		String calcuateDate = "";
		try {
			Date date = sdf.parse(startDate);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			// Calendar.add carries into month and year, so a negative dayAdd crosses those
			// boundaries as well.
			cal.add(Calendar.DAY_OF_YEAR, dayAdd);
			calcuateDate = sdf.format(cal.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calcuateDate ;
	}
  
  /**
   * 计算两个时间差，返回的是的秒s
   * @param date1 后一个时间
   * @param date2 前一个时间
   * @return
   */
  public static long between(String date1,String date2) {
    long min = 0;
    // Only the time of day is parsed, so both values share the same base day and the result is
    // date1 minus date2 in whole seconds, e.g. 10:00:30 and 10:00:00 give 30; a later date2 gives
    // a negative value and any failure leaves 0.
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
    try {
    	Date mydate1 = sdf.parse(date1);
    	Date mydate2 = sdf.parse(date2);
    	min = (mydate1.getTime() - mydate2.getTime()) / 1000;
    } catch (Exception e) {
    }
    return min;
  }
  
  public static long dayBetween(String date1,String date2) {
    long min = 0;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    try {
    	Date mydate1 = sdf.parse(date1);
    	Date mydate2 = sdf.parse( date2);
    	// Dividing by 24000 then 3600 equals dividing by 86,400,000 ms per day; long division
    	// truncates toward zero, dropping any partial day.
    	min = (mydate1.getTime() - mydate2.getTime()) / 24000 / 3600;
    } catch (Exception e) {
    }
    return min;
  }
  
  /**
   * 获取指定时间是一周的第几天
   * @param date
   * @return  0-6 星期天-星期六
   */
  public static int getDayOfWeek(Date date){
	  Calendar cal = Calendar.getInstance(); 
	  cal.setTime(date);
	  // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 gives 0 for Sunday
	  // through 6 for Saturday whatever the locale's first day of week.
	  int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
	  if (cal.getFirstDayOfWeek() == Calendar.SUNDAY) {
	   	 dayOfWeek = dayOfWeek-1;
	  }else {
		  dayOfWeek = dayOfWeek-1;
	  }
	  return dayOfWeek ;
	 }
  
  public static String getDayOfWeekString(Date date){
	  Calendar cal = Calendar.getInstance(); 
	  cal.setTime(date);
	  int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
	  if (cal.getFirstDayOfWeek() == Calendar.SUNDAY) {
	   	 dayOfWeek = dayOfWeek-1;
	  }else {
		  dayOfWeek = dayOfWeek-1;
	  }
	  // Uses the same 0-6 index as getDayOfWeek to pick the Sunday-first name.
	  return weekString[dayOfWeek] ;
	 }
//   时间戳 yyyy-mm-dd hh:mm:ss 的格式 String dateline
  public static Long getMillionSeconds(String patten,String dateline){
	  Long millionseconds = 0L;
	  SimpleDateFormat sdf = new SimpleDateFormat(patten);
	  try {
	   // Parses with the caller's pattern and yields epoch milliseconds; an unparsable value
	   // prints the trace and returns 0.
	   Date d = sdf.parse(dateline);
	   millionseconds  = d.getTime();
	   
	  } catch (ParseException e) {
	   e.printStackTrace();
	  }
	  return millionseconds;
	 }
}
