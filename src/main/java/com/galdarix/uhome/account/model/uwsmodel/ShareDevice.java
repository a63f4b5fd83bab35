package com.galdarix.uhome.account.model.uwsmodel;

import com.galdarix.library.a.a.b_2;

/**
 * A shared device with its sharer, owners and permission. Getters return the stored objects, not
 * copies.
 */
public class ShareDevice {

    @b_2(b = "devInfo")
    private DeviceBriefInfo devInfo;

     @b_2(b = "devName")
    private String devName;

    @b_2(b = "devFamilyId")
    private String devFamilyId;

    @b_2(b = "devShareUser")
    private UserBriefInfo devShareUser;

    /**
     * Only the owners come as an array, while devShareUser is a single user. The array may be null
     * or empty and is returned as stored.
     */
    @b_2(b = "devOwner")
    private UserBriefInfo[] devOwner;

    @b_2(b = "permission")
    private Permission permission;


    public DeviceBriefInfo getDevInfo() {
        return devInfo;
    }

    public void setDevInfo(DeviceBriefInfo devInfo) {
        this.devInfo = devInfo;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public UserBriefInfo getDevShareUser() {
        return devShareUser;
    }

    public void setDevShareUser(UserBriefInfo devShareUser) {
        this.devShareUser = devShareUser;
    }

    public String getDevFamilyId() {
        return devFamilyId;
    }

    public void setDevFamilyId(String devFamilyId) {
        this.devFamilyId = devFamilyId;
    }

    public UserBriefInfo[] getDevOwner() {
        return devOwner;
    }

    public void setDevOwner(UserBriefInfo[] devOwner) {
        this.devOwner = devOwner;
    }

    public Permission getPermission() {
        return permission;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }
}
