package com.galdarix.uhome.account.model.uacmodel;

/**
 * Where a device of the account service stands.
 */
public class UacDeviceLocation {
}
