package com.galdarix.uhome.activity.setting.model;

/**
 * 一次开关门记录
 */
public class FridgeDoorOpenInfo {

    private String doorName;
    private int status;
    private long time;

    public String getDoorName() {
        return doorName;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }
}
