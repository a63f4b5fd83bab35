/*
 * Extends NewFoodInfo with six string fields for a food item's RFID, fridge record id, start and
 * end times, freshness and tag list, each a plain getter/setter pair with no checks.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.NewFoodInfo;

public class FridgeFoodBean extends NewFoodInfo {

    private String food_rfid;

    private String fridge_food_id;

    /**
     * Start and end times are held as strings; nothing here parses or orders them, so comparing
     * the two is left to callers.
     */
    private String food_start_time;

    private String food_end_time;

    private String food_fresh;

    /**
     * Stored as one String rather than a List; any splitting into tags happens outside this class.
     */
    private String food_tag_list;

    public String getFood_rfid() {
        return food_rfid;
    }

    public void setFood_rfid(String food_rfid) {
        this.food_rfid = food_rfid;
    }

    public String getFridge_food_id() {
        return fridge_food_id;
    }

    public void setFridge_food_id(String fridge_food_id) {
        this.fridge_food_id = fridge_food_id;
    }

    public String getFood_start_time() {
        return food_start_time;
    }

    public void setFood_start_time(String food_start_time) {
        this.food_start_time = food_start_time;
    }

    public String getFood_end_time() {
        return food_end_time;
    }

    public void setFood_end_time(String food_end_time) {
        this.food_end_time = food_end_time;
    }

    public String getFood_fresh() {
        return food_fresh;
    }

    public void setFood_fresh(String food_fresh) {
        this.food_fresh = food_fresh;
    }

    public String getFood_tag_list() {
        return food_tag_list;
    }

    public void setFood_tag_list(String food_tag_list) {
        this.food_tag_list = food_tag_list;
    }
}
