/*
 * Pairs an int key with a string value and three Boolean flags, init, choose and lineGone, each
 * starting false.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

public class FridgeRoomInfo {

    /**
     * Primitive, so the no-arg constructor leaves it 0.
     */
    private int key;

    private String value;

    /**
     * Boxed, so although the initializer sets false, the full constructor or setter can store
     * null, and unboxing a null getter result throws NullPointerException.
     */
    private Boolean init = false;

    private Boolean choose = false;

    private Boolean lineGone = false;

    public FridgeRoomInfo() {
    }

    /**
     * Overwrites all three flag defaults with the arguments.
     */
    public FridgeRoomInfo(int key, String value, Boolean init, Boolean choose, Boolean lineGone) {
        this.key = key;
        this.value = value;
        this.init = init;
        this.choose = choose;
        this.lineGone = lineGone;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean getInit() {
        return init;
    }

    public void setInit(Boolean init) {
        this.init = init;
    }

    public Boolean getChoose() {
        return choose;
    }

    public void setChoose(Boolean choose) {
        this.choose = choose;
    }

    public Boolean getLineGone() {
        return lineGone;
    }

    public void setLineGone(Boolean lineGone) {
        this.lineGone = lineGone;
    }
}
