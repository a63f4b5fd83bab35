package com.galdarix.uhome.tx.domain;

import android.content.Context;

import com.galdarix.uhome.appliance.R;

import java.text.DateFormatSymbols;

/**
 * The days an alarm repeats on, coded as a bit set: bit 0 is Monday, bit 1 Tuesday, ... bit 6
 * Sunday.
 */
public class DaysOfWeek {

    /** Calendar day numbers in bit order, Monday first. */
    private static final int[] DAY_MAP = new int[]{
            java.util.Calendar.MONDAY,
            java.util.Calendar.TUESDAY,
            java.util.Calendar.WEDNESDAY,
            java.util.Calendar.THURSDAY,
            java.util.Calendar.FRIDAY,
            java.util.Calendar.SATURDAY,
            java.util.Calendar.SUNDAY,
    };

    private int mDays;

    public DaysOfWeek(int days) {
        mDays = days;
    }

    /**
     * The days by name, joined; "every day" when all seven are set, and "never" (when showNever)
     * or an empty text when none is.
     */
    public String toString(Context context, boolean showNever) {
        StringBuilder ret = new StringBuilder();
        if (mDays == 0) {
            return showNever ? context.getText(R.string.older_repeat_never).toString() : "";
        }
        if (mDays == 0x7f) {
            return context.getText(R.string.older_repeat_every_day).toString();
        }
        int dayCount = 0;
        int days = mDays;
        while (days > 0) {
            if ((days & 1) == 1) {
                dayCount++;
            }
            days >>= 1;
        }
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] dayList = (dayCount > 1) ? dfs.getShortWeekdays() : dfs.getWeekdays();
        for (int i = 0; i < 7; i++) {
            if ((mDays & (1 << i)) != 0) {
                ret.append(dayList[DAY_MAP[i]]);
                dayCount -= 1;
                if (dayCount > 0) {
                    ret.append(context.getText(R.string.older_repeat_day_concat));
                }
            }
        }
        return ret.toString();
    }

    private boolean isSet(int day, int days) {
        return ((days & (1 << day)) > 0);
    }

    public boolean isSet(int day) {
        return isSet(day, mDays);
    }

    public void set(int day, boolean set) {
        if (set) {
            mDays |= (1 << day);
        } else {
            mDays &= ~(1 << day);
        }
    }

    public void set(DaysOfWeek dow) {
        mDays = dow.mDays;
    }

    public int getCoded() {
        return mDays;
    }
}
