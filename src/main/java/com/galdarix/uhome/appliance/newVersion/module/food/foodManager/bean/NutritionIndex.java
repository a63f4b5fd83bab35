/*
 * Holds one nutrition-index record as plain mutable state: a creation-date string, a food id, a
 * record id and a value kept as text. Both constructors and the setters write the same four fields
 * that the getters read back, and toString prints all four.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

public class NutritionIndex {

    private String credate;
    private int foodId;
    private int id;
    /**
     * num is stored as text, so any arithmetic on it needs parsing first.
     */
    private String num;

    /**
     * Leaves both strings null and both ints zero until the setters run.
     */
    public NutritionIndex() {
    }

    public NutritionIndex(String credate, int foodId, int id, String num) {
        this.credate = credate;
        this.foodId = foodId;
        this.id = id;
        this.num = num;
    }

    public void setCredate(String credate) {
        this.credate = credate;
    }

    public void setFoodId(int foodId) {
        this.foodId = foodId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "NutritionIndex{" +
                "credate='" + credate + '\'' +
                ", foodId=" + foodId +
                ", id=" + id +
                ", num='" + num + '\'' +
                '}';
    }

    public String getCredate() {
        return credate;
    }

    public int getFoodId() {
        return foodId;
    }

    public int getId() {
        return id;
    }

    public String getNum() {
        return num;
    }
}
