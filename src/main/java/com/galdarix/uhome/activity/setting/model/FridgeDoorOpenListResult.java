/*
 * Holds a list of fridge-door opening records returned by getFridgeDoorList, which Gson fills from
 * the JSON key "openlist".
 */
package com.galdarix.uhome.activity.setting.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FridgeDoorOpenListResult{

    @SerializedName("openlist")
    private List<FridgeDoorOpenInfo> infoList;

    public List<FridgeDoorOpenInfo> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<FridgeDoorOpenInfo> infoList) {
        this.infoList = infoList;
    }
}
