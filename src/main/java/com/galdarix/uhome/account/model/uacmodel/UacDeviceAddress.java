package com.galdarix.uhome.account.model.uacmodel;

/**
 * The address of a device of the account service.
 */
public class UacDeviceAddress {
}
