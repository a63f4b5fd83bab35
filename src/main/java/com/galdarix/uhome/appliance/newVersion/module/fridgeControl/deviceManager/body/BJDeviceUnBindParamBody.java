package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body;

/**
 * Parameters of the fridge unbind request to the fridge server: fridge id, phone and user id.
 */
public class BJDeviceUnBindParamBody {
    private String fridge_id;
    private String phone;
    private String user_id;

    public void setFridge_id(String fridge_id) {
        this.fridge_id = fridge_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
