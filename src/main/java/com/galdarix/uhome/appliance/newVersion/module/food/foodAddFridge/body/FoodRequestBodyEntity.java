package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body;

public class FoodRequestBodyEntity {
    private String classifyFaceId;
    private String updateDate;

    public String getClassifyFaceId() {
        return classifyFaceId;
    }

    public void setClassifyFaceId(String classifyFaceId) {
        this.classifyFaceId = classifyFaceId;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
