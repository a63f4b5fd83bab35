package com.syvelio.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Items for the month and day wheels: "1" to "12", and "1" to the month's last day.
 */
public class LeapYear {

    private static final LeapYear INSTANCE = new LeapYear();

    private LeapYear() {
    }

    public static LeapYear getInstance() {
        return INSTANCE;
    }

    public List<String> getMonthData() {
        List<String> months = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) {
            months.add(String.valueOf(i));
        }
        return months;
    }

    /**
     * Days in the month (1 to 12) of the year; February has 29 in a leap year.
     */
    public int getLastDay(int year, int month) {
        switch (month) {
            case 2:
                return isLeapYear(year) ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    public List<String> getDayData(int lastDay) {
        List<String> days = new ArrayList<String>();
        for (int i = 1; i <= lastDay; i++) {
            days.add(String.valueOf(i));
        }
        return days;
    }

    private static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }
}
