/*
 * Holds the fridge-door statistics that getFridgeDoorTodayStatistics returns inside
 * FridgeDoorResponseResult. It carries a forgotten-door count and, under the JSON key
 * "openCloseCount", a nested object with separate today and history figures.
 */
package com.galdarix.uhome.activity.setting.model;

import com.google.gson.annotations.SerializedName;

public class FridgeDoorSwitchData{

    public class FridgeDoorSwitchDetailData{

        private FridgeDoorTodayStatistics today;

        public FridgeDoorTodayStatistics getToday() {
            return today;
        }

        public void setToday(FridgeDoorTodayStatistics today) {
            this.today = today;
        }

        public FridgeDoorTodayStatistics getHistory() {
            return history;
        }

        public void setHistory(FridgeDoorTodayStatistics history) {
            this.history = history;
        }

        private FridgeDoorTodayStatistics history;
    }

    @SerializedName("openCloseCount")
    private FridgeDoorSwitchDetailData doorData;
    /**
     * This field has no SerializedName, so with Gson's default field naming it is read from the
     * key "forgotCount" and stays 0 if that key is missing.
     */
    private int forgotCount;

    public FridgeDoorSwitchDetailData getDoorData() {
        return doorData;
    }

    public void setDoorData(FridgeDoorSwitchDetailData doorData) {
        this.doorData = doorData;
    }

    public int getForgotCount() {
        return forgotCount;
    }

    public void setForgotCount(int forgotCount) {
        this.forgotCount = forgotCount;
    }
}
