/*
 * Adds selection and entry state to SearchFoodInfo: a chosen flag, a custom flag, an over flag, a
 * location, a hand-entered start time and a production date, each with a plain getter and setter.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean;

import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;

public class CatalogFoodInfo extends SearchFoodInfo {
    private Boolean choose = false;
    private boolean isdiy = false;
    private Boolean isover = false;
    private int location;
    private String startTime;//手动选择后的输入时间
    /**
     * A value of 0 means no production date was set, since a long cannot be null.
     */
    private long dateOfProduct = 0;//生产日期

    public Boolean getChoose() {
        return choose;
    }

    public void setChoose(Boolean choose) {
        this.choose = choose;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public long getDateOfProduct() {
        return dateOfProduct;
    }

    public void setDateOfProduct(long dateOfProduct) {
        this.dateOfProduct = dateOfProduct;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * A boolean getter with a get prefix; JavaBeans introspection still derives a property named
     * isdiy from it.
     */
    public boolean getisdiy() {
        return isdiy;
    }

    public void setIsdiy(boolean isdiy) {
        this.isdiy = isdiy;
    }

    public Boolean getIsover() {
        return isover;
    }

    public void setIsover(Boolean isover) {
        this.isover = isover;
    }

    /**
     * Prints only the fields declared in this class. SearchFoodInfo's fields are left out because
     * super.toString() is not called.
     */
    @Override
    public String toString() {
        return "CatalogFoodInfo{" +
                "choose=" + choose +
                ", isdiy=" + isdiy +
                ", isover=" + isover +
                ", location=" + location +
                ", startTime='" + startTime + '\'' +
                ", dateOfProduct=" + dateOfProduct +
                '}';
    }
}
