package com.telbevan.telbevan.bean;

/**
 * 设备状态
 */
public enum DeviceStatus {
    ONLINE,
    OFFLINE,
    NEW_DEVICE,
    ERROR_PASSWORD
}
