package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body;

/**
 * 查询设备列表的请求
 */
public class DeviceQueryListBody {

}
