package com.hs.biz.kitcheninfo.bean;

/**
 * Holds the same three strings as KitchenInfo (kitchen id, name and picture), each with a plain
 * getter and setter and null until set.
 */
public class UserKitchenInfo {
    private String cookhouseId;
    private String cookhouseName;
    private String cookhousePic;

    public String getCookhouseId() {
        return cookhouseId;
    }

    public void setCookhouseId(String cookhouseId) {
        this.cookhouseId = cookhouseId;
    }

    public String getCookhouseName() {
        return cookhouseName;
    }

    public void setCookhouseName(String cookhouseName) {
        this.cookhouseName = cookhouseName;
    }

    public String getCookhousePic() {
        return cookhousePic;
    }

    public void setCookhousePic(String cookhousePic) {
        this.cookhousePic = cookhousePic;
    }
}
