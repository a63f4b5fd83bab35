package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body;

/**
 * Parameters of the fridge bind request to the fridge server: fridge mac, phone and user id.
 */
public class BJDeviceBindParamBody {
    private String fridge_mac;
    private String phone;
    private String user_id;

    public void setFridge_mac(String fridge_mac) {
        this.fridge_mac = fridge_mac;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
