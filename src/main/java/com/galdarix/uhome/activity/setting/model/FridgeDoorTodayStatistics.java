package com.galdarix.uhome.activity.setting.model;

/**
 * 今日开门统计
 */
public class FridgeDoorTodayStatistics {

    private int openCount;
    private long time;

    public int getOpenCount() {
        return openCount;
    }

    public long getTime() {
        return time;
    }
}
