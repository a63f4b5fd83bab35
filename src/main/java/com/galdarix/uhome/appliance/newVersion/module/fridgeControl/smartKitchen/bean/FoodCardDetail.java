/*
 * Holds one food item's record as plain fields: ids, a name, an image id, nutrient values kept as
 * strings, creating and updating user ids and int time values, and several free-text fields.
 * Values go in through either constructor or the setters and come out through the getters and
 * toString, with no checks or conversions. FoodCardAdapter reads only the image id, the food name
 * and the effect description. Implementing Serializable lets Java serialization write instances,
 * and every field is an int or a String.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean;

import java.io.Serializable;

/**
 * 食材卡片详情
 */

public class FoodCardDetail implements Serializable{

    /**
     * Stays 0 unless set; the one-argument constructor sets only this field.
     */
    private int foodId;
    private String foodName;
    private String groupChar;
    private int categoryId;
    /**
     * A String, not an int; FoodCardAdapter appends it to a base image address to form the URL, so
     * a null here becomes the text null in that URL.
     */
    private String imageId;
    private String idCode;
    /**
     * The nutrient values from here through water are Strings, so this class applies no numeric
     * parsing, unit or range to them.
     */
    private String carbohydrate;
    private String protein;
    private String fat;
    private String vitamine;
    private String microelement;
    private String water;
    /**
     * qualityPeriod and the create and update time fields are plain ints, and this class fixes no
     * unit for them.
     */
    private int qualityPeriod;
    private int creatUserId;
    private int creatTime;
    private int updateUserId;
    private int updateTime;
    /**
     * level, parentId and sort are ints stored as given; nothing in this class orders records or
     * builds a tree from them.
     */
    private int level;
    private String unit;
    private String taboo;
    private String suitable;
    private String aliases;
    private int parentId;
    private int sort;
    /**
     * price and num are ints, so a fractional amount cannot be held here.
     */
    private int price;
    private int num;
    private String numUnit;
    /**
     * Kept separately from categoryId; nothing in this class relates the two.
     */
    private int foodCategoryId;
    private String nutritionDesc;
    private String storeWay;
    private String chooseDesc;
    private String instructionDesc;
    private String foodDesc;
    /**
     * FoodCardAdapter shows this in the row's effect text view.
     */
    private String effectDesc;

    /**
     * Sets only foodId, so int fields stay 0 and String fields stay null; new
     * FoodCardDetail(7).toString() begins FoodCardDetail{foodId=7, foodName='null'.
     */
    public FoodCardDetail(int foodId) {
        this.foodId = foodId;
    }

    /**
     * Takes all 34 fields as positional parameters in declaration order and stores each one as
     * given, nulls included. Many neighbouring parameters share a type, so swapping two arguments
     * still compiles.
     */
    public FoodCardDetail(int foodId, String foodName, String groupChar, int categoryId, String imageId, String idCode, String carbohydrate, String protein, String fat, String vitamine, String microelement, String water, int qualityPeriod, int creatUserId, int creatTime, int updateUserId, int updateTime, int level, String unit, String taboo, String suitable, String aliases, int parentId, int sort, int price, int num, String numUnit, int foodCategoryId, String nutritionDesc, String storeWay, String chooseDesc, String instructionDesc, String foodDesc, String effectDesc) {
        this.foodId = foodId;
        this.foodName = foodName;
        this.groupChar = groupChar;
        this.categoryId = categoryId;
        this.imageId = imageId;
        this.idCode = idCode;
        this.carbohydrate = carbohydrate;
        this.protein = protein;
        this.fat = fat;
        this.vitamine = vitamine;
        this.microelement = microelement;
        this.water = water;
        this.qualityPeriod = qualityPeriod;
        this.creatUserId = creatUserId;
        this.creatTime = creatTime;
        this.updateUserId = updateUserId;
        this.updateTime = updateTime;
        this.level = level;
        this.unit = unit;
        this.taboo = taboo;
        this.suitable = suitable;
        this.aliases = aliases;
        this.parentId = parentId;
        this.sort = sort;
        this.price = price;
        this.num = num;
        this.numUnit = numUnit;
        this.foodCategoryId = foodCategoryId;
        this.nutritionDesc = nutritionDesc;
        this.storeWay = storeWay;
        this.chooseDesc = chooseDesc;
        this.instructionDesc = instructionDesc;
        this.foodDesc = foodDesc;
        this.effectDesc = effectDesc;
    }

    /**
     * Getters return the stored value; for Strings that is the same reference the setter or
     * constructor received.
     */
    public int getFoodId() {
        return foodId;
    }

    /**
     * Setters assign directly with no validation, so an instance stays mutable after construction.
     */
    public void setFoodId(int foodId) {
        this.foodId = foodId;
    }

    /**
     * FoodCardAdapter reads this as the row title.
     */
    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getGroupChar() {
        return groupChar;
    }

    public void setGroupChar(String groupChar) {
        this.groupChar = groupChar;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * FoodCardAdapter reads this each time it builds a row, so a changed id takes effect when that
     * row is next drawn.
     */
    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(String carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getFat() {
        return fat;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public String getVitamine() {
        return vitamine;
    }

    public void setVitamine(String vitamine) {
        this.vitamine = vitamine;
    }

    public String getMicroelement() {
        return microelement;
    }

    public void setMicroelement(String microelement) {
        this.microelement = microelement;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public int getQualityPeriod() {
        return qualityPeriod;
    }

    public void setQualityPeriod(int qualityPeriod) {
        this.qualityPeriod = qualityPeriod;
    }

    public int getCreatUserId() {
        return creatUserId;
    }

    public void setCreatUserId(int creatUserId) {
        this.creatUserId = creatUserId;
    }

    /**
     * Returns the int as stored; no conversion to a date happens here.
     */
    public int getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(int creatTime) {
        this.creatTime = creatTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTaboo() {
        return taboo;
    }

    public void setTaboo(String taboo) {
        this.taboo = taboo;
    }

    public String getSuitable() {
        return suitable;
    }

    public void setSuitable(String suitable) {
        this.suitable = suitable;
    }

    public String getAliases() {
        return aliases;
    }

    public void setAliases(String aliases) {
        this.aliases = aliases;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getNumUnit() {
        return numUnit;
    }

    public void setNumUnit(String numUnit) {
        this.numUnit = numUnit;
    }

    /**
     * This is separate from getCategoryId, and the caller chooses which one to read.
     */
    public int getFoodCategoryId() {
        return foodCategoryId;
    }

    public void setFoodCategoryId(int foodCategoryId) {
        this.foodCategoryId = foodCategoryId;
    }

    public String getNutritionDesc() {
        return nutritionDesc;
    }

    public void setNutritionDesc(String nutritionDesc) {
        this.nutritionDesc = nutritionDesc;
    }

    public String getStoreWay() {
        return storeWay;
    }

    public void setStoreWay(String storeWay) {
        this.storeWay = storeWay;
    }

    public String getChooseDesc() {
        return chooseDesc;
    }

    public void setChooseDesc(String chooseDesc) {
        this.chooseDesc = chooseDesc;
    }

    public String getInstructionDesc() {
        return instructionDesc;
    }

    public void setInstructionDesc(String instructionDesc) {
        this.instructionDesc = instructionDesc;
    }

    public String getFoodDesc() {
        return foodDesc;
    }

    public void setFoodDesc(String foodDesc) {
        this.foodDesc = foodDesc;
    }

    /**
     * FoodCardAdapter reads this for the row's effect text.
     */
    public String getEffectDesc() {
        return effectDesc;
    }

    /**
     * Plain assignment; a null passed here is stored and later returned as null.
     */
    public void setEffectDesc(String effectDesc) {
        this.effectDesc = effectDesc;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, with String values in single quotes and no
        // escaping, and ints left bare. For example, foodId=3 with foodName Egg gives
        // FoodCardDetail{foodId=3, foodName='Egg', and so on, and a null String prints as 'null'.
        return "FoodCardDetail{" +
                "foodId=" + foodId +
                ", foodName='" + foodName + '\'' +
                ", groupChar='" + groupChar + '\'' +
                ", categoryId=" + categoryId +
                ", imageId='" + imageId + '\'' +
                ", idCode='" + idCode + '\'' +
                ", carbohydrate='" + carbohydrate + '\'' +
                ", protein='" + protein + '\'' +
                ", fat='" + fat + '\'' +
                ", vitamine='" + vitamine + '\'' +
                ", microelement='" + microelement + '\'' +
                ", water='" + water + '\'' +
                ", qualityPeriod=" + qualityPeriod +
                ", creatUserId=" + creatUserId +
                ", creatTime=" + creatTime +
                ", updateUserId=" + updateUserId +
                ", updateTime=" + updateTime +
                ", level=" + level +
                ", unit='" + unit + '\'' +
                ", taboo='" + taboo + '\'' +
                ", suitable='" + suitable + '\'' +
                ", aliases='" + aliases + '\'' +
                ", parentId=" + parentId +
                ", sort=" + sort +
                ", price=" + price +
                ", num=" + num +
                ", numUnit='" + numUnit + '\'' +
                ", foodCategoryId=" + foodCategoryId +
                ", nutritionDesc='" + nutritionDesc + '\'' +
                ", storeWay='" + storeWay + '\'' +
                ", chooseDesc='" + chooseDesc + '\'' +
                ", instructionDesc='" + instructionDesc + '\'' +
                ", foodDesc='" + foodDesc + '\'' +
                ", effectDesc='" + effectDesc + '\'' +
                '}';
    }
}
