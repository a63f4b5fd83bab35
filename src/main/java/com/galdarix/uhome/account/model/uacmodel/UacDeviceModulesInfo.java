package com.galdarix.uhome.account.model.uacmodel;

/**
 * The modules of a device of the account service.
 */
public class UacDeviceModulesInfo {
}
