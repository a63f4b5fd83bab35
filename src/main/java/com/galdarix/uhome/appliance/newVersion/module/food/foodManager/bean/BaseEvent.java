/*
 * Carries an event as an int type code plus an optional operation string; the class only stores
 * the two values and checks neither against the constants it declares.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

public class BaseEvent {

    //删除食材的msgType type
    public static final int DELETE_FOOD_TYPE = 0x00100001;

    //开始刷新数据type
    public static final int REFRESH_START_TYPE = 0x00100002;

    //刷新结束的type
    public static final int REFRESH_FINISH_TYPE = 0x00100003;

    //刷新数据type
    public static final int REFRESH_TYPE = 0x00100004;

    /**
     * No check ties this to the *_TYPE constants; the no-arg constructor leaves it 0, which equals
     * none of them.
     */
    private int type;

    private String operation;

    public static final String SELECT_FOOD = "select_food";

    public static final String CANCEL_DELETE = "cancel_delete";

    public static final String DELETE_FOOD = "delete_food";

    public BaseEvent() {
    }

    public BaseEvent(int type, String operation) {
        this.type = type;
        this.operation = operation;
    }

    /**
     * Leaves operation null.
     */
    public BaseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
