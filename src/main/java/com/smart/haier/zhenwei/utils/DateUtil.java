package com.smart.haier.zhenwei.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * <pre>
 *   desc   : Android 系统日期格式化大全
 * </pre>
 */
public class DateUtil {

    private DateUtil() {

    }

    /**
     * Retained only in source; the constants are the pattern letters, and case matters: MM is
     * month and mm is minute.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Pattern {

        String yyyy = "yyyy";
        String MM = "MM";
        String dd = "dd";
        String HH = "HH";
        String mm = "mm";
        String ss = "ss";
    }

    /**
     * " yyyy-MM-dd HH:mm:ss " 获取，默认分隔符 -
     *
     * @param separator 自定义分隔符
     * @return 格式
     */
    public static String getPatternYMD_HMS(String separator) {

        separator = chekSeparator(separator);
        return Pattern.yyyy + separator + Pattern.MM + separator + Pattern.dd + " " + Pattern.HH + ":" + Pattern.mm + ":" + Pattern.ss;
    }

    /**
     * " yyyy-MM-dd HH:mm " 获取，默认分隔符 -
     *
     * @param separator 自定义分隔符
     * @return 格式
     */
    public static String getPatternYMD_HM(String separator) {

        separator = chekSeparator(separator);
        return Pattern.yyyy + separator + Pattern.MM + separator + Pattern.dd + " " + Pattern.HH + ":" + Pattern.mm;
    }

    /**
     * " yyyy-MM-dd " 获取，默认分隔符 -
     *
     * @param separator 自定义分隔符
     * @return 格式
     */
    public static String getPatternYMD(String separator) {

        separator = chekSeparator(separator);
        return Pattern.yyyy + separator + Pattern.MM + separator + Pattern.dd;
    }

    /**
     * " MM-dd " 获取，默认分隔符 -
     *
     * @param separator 自定义分隔符
     * @return 格式
     */
    public static String getPatternMD(String separator) {

        separator = chekSeparator(separator);
        return Pattern.MM + separator + Pattern.dd;
    }

    @NonNull
    private static String chekSeparator(String separator) {
        // A null or empty separator falls back to "-"; for example, getPatternYMD("/") gives
        // "yyyy/MM/dd" and getPatternYMD(null) gives "yyyy-MM-dd".
        if (TextUtils.isEmpty(separator)) {
            separator = "-";
        }
        return separator;
    }

    /**
     * 将时间核心参数装换成字符串，变成新的样子
     *
     * @param pattern   时间格式  DateUtil.getPatternMD
     * @param timeMills 时间(核心参数)
     * @return 根据样式显示的日期字符串
     */
    public static String dateFormat(String pattern, long timeMills) {

        timeMills = checkTime(timeMills);
        return dateFormat(pattern, new Date(timeMills));
    }


    /**
     * 将时间核心参数装换成字符串，变成新的样子
     *
     * @param pattern  时间格式  DateUtil.getPatternMD
     * @param dateTime Date 类型的时间
     * @return 根据样式显示的日期字符串
     */
    public static String dateFormat(String pattern, Date dateTime) {

        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(dateTime);
    }

    /**
     * 将字符串的时间装换成 Date 类型的时间
     *
     * @param pattern  时间样式
     * @param dateTime 字符串类型的时间
     * @return Date 类型的时间
     * @throws ParseException 装换异常
     */
    public static Date parseDate(String pattern, String dateTime) throws ParseException {

        // Throws ParseException when the start of the text does not match the pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.parse(dateTime);
    }

    /**
     * 将字符串的时间装换成 long 类型的时间
     *
     * @param pattern  时间样式
     * @param dateTime 字符串类型的时间
     * @return long 类型的时间
     * @throws ParseException 装换异常
     */
    public static long parseDateToLong(String pattern, String dateTime) throws ParseException {

        Date date = parseDate(pattern, dateTime);
        return date.getTime();
    }

    /**
     * 获取指定己知日期上 N 天的日期，传入的日期（单位毫秒）
     *
     * @param date  指定的毫秒
     * @param count 天数
     * @return Date
     */
    public static Date add(long date, int count) {

        // Seconds are converted to milliseconds before adding; a negative count moves back that
        // many days.
        date = checkTime(date);
        Date sourceTime = new Date(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sourceTime);
        //前一天使用 -1，后一天使用 1
        calendar.add(Calendar.DAY_OF_MONTH, count);
        return calendar.getTime();
    }

    // 10 位的秒级时间戳转换为毫秒
    private static long checkTime(long date) {

        // Any value with exactly 10 characters is treated as seconds; for example, 1234567890
        // becomes 1234567890000. Other lengths are left as milliseconds.
        if (String.valueOf(date).length() == 10) {
            date = date * 1000L;
        }
        return date;
    }

}
