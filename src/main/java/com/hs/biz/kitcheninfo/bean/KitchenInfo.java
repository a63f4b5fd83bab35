package com.hs.biz.kitcheninfo.bean;

/**
 * Kitchen details returned by the kitchen-info endpoint: id, name and picture, held as plain
 * strings with getters and setters.
 */
public class KitchenInfo {

    /**
     * These names match the cookhouseName and cookhousePic keys that UpdKitchenInfoPresenter sends
     * when updating.
     */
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
