package com.galdarix.uhome.account.model.uwsmodel;

/**
 * Short description of a shared device.
 */
public class DeviceBriefInfo {
}
