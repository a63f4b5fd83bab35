package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body;

/**
 * 按分类获取食材的请求
 */
public class FoodRequestBodyEntity {

    private String classifyFaceId;
    private String updateDate;

    public FoodRequestBodyEntity() {
    }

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
