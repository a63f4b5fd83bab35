/*
 * Models a device as JSON-mapped fields: id, name, attributes, type info, module array, location,
 * address and an online status flag. Every getter returns the stored reference and every setter
 * replaces it without validation, so null is accepted everywhere and shared objects are not
 * copied. Only status has a starting value.
 */
package com.galdarix.uhome.account.model.uacmodel;

import com.galdarix.library.json.JsonField;

/**
 * UAC设备
 */
public class UacDevice {
    /**
     * 设备ID
     */

    @JsonField(name = "id")
    private String id;

    /**
     * 设备名称
     */
    @JsonField(name = "name")
    private String name;

    /**
     * 设备属性
     */

    @JsonField(name = "attrs")
    private UacDeviceAttribute attrs;

    /**
     * 类型信息
     */

    @JsonField(name = "typeInfo")
    private UacDeviceTypeInfo typeInfo;

    /**
     * 设备模块信息
     */

    @JsonField(name = "deviceModules")
    private UacDeviceModulesInfo[] deviceModules;

    /**
     * 设备分组
     */

    @JsonField(name = "location")
    private UacDeviceLocation location;

    /**
     * 地址信息
     */

    @JsonField(name = "address")
    private UacDeviceAddress address;

    /**
     * 设备在线状态
     */
    @JsonField(name = "status")
    private Boolean status = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UacDeviceAttribute getAttrs() {
        return attrs;
    }

    public void setAttrs(UacDeviceAttribute attrs) {
        this.attrs = attrs;
    }

    public UacDeviceTypeInfo getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(UacDeviceTypeInfo typeInfo) {
        this.typeInfo = typeInfo;
    }

    /**
     * Returns the array held by this object, not a copy; it is null when the deviceModules key was
     * never filled in.
     */
    public UacDeviceModulesInfo[] getDeviceModules() {
        return deviceModules;
    }

    /**
     * Stores the given array reference directly, so later changes the caller makes to that array
     * are visible here.
     */
    public void setDeviceModules(UacDeviceModulesInfo[] deviceModules) {
        this.deviceModules = deviceModules;
    }

    public UacDeviceLocation getLocation() {
        return location;
    }

    public void setLocation(UacDeviceLocation location) {
        this.location = location;
    }

    public UacDeviceAddress getAddress() {
        return address;
    }

    public void setAddress(UacDeviceAddress address) {
        this.address = address;
    }

    /**
     * Returns false for a new instance because the field starts at false, but returns null after
     * setStatus(null).
     */
    public Boolean getStatus() {
        return status;
    }

    /**
     * Takes a boxed Boolean, so null is allowed and replaces the false starting value.
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

}
