package com.hs.life_main.view.mycalendar.bean;

/**
 * A day of the calendar: {year, month, day}.
 */
public class DateBean {

    private final int[] solar;

    public DateBean(int year, int month, int day) {
        solar = new int[]{year, month, day};
    }

    public int[] getSolar() {
        return solar;
    }
}
