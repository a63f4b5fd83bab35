package com.galdarix.uhome.account.model.uwsmodel;

/**
 * What the user a device is shared with may do with it.
 */
public class Permission {
}
