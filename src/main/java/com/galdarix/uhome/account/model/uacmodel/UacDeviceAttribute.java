package com.galdarix.uhome.account.model.uacmodel;

/**
 * Attributes (brand, model) of a device of the account service.
 */
public class UacDeviceAttribute {
}
