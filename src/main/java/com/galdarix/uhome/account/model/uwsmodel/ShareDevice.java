/*
 * Describes a shared device: a DeviceBriefInfo, a display name and a family id string, the sharing
 * user as one UserBriefInfo, any number of owners as a UserBriefInfo array, and a Permission.
 * Accessors read or write fields directly, and all of them may be null.
 */
package com.galdarix.uhome.account.model.uwsmodel;

import com.galdarix.library.json.JsonField;

public class ShareDevice {

    @JsonField(name = "devInfo")
    private DeviceBriefInfo devInfo;

     @JsonField(name = "devName")
    private String devName;

    @JsonField(name = "devFamilyId")
    private String devFamilyId;

    @JsonField(name = "devShareUser")
    private UserBriefInfo devShareUser;

    /**
     * An array, unlike the single devShareUser, so one shared device can list several owners.
     */
    @JsonField(name = "devOwner")
    private UserBriefInfo[] devOwner;

    @JsonField(name = "permission")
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

    /**
     * Returns the stored array itself, so changes to its elements affect this object; it is null
     * when never set.
     */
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
