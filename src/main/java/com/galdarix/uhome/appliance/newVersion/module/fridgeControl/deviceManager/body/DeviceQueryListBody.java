package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body;

/**
 * Body of the device list query; the request carries no fields.
 */
public class DeviceQueryListBody {
}
