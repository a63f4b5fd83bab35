package com.galdarix.uhome.account.model.geamodel;

/**
 * A permission a user holds on a device.
 */
public class GEAPermission {
}
